// Stand-in for Qupai live record SDK (DQLiveEventSubscriber): ties an event id to its response.
package com.duanqu.qupai.sdk.qupailiverecord.event;

public class DQLiveEventSubscriber {

    private final int eventType;
    private final DQLiveEventResponse response;

    public DQLiveEventSubscriber(int eventType, DQLiveEventResponse response) {
        this.eventType = eventType;
        this.response = response;
    }

    public int getEventType() {
        return eventType;
    }

    public DQLiveEventResponse getEventResponse() {
        return response;
    }
}
