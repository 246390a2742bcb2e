// Stand-in for Qupai live record SDK (DQLiveEventResponse): handles one recorder event.
package com.duanqu.qupai.sdk.qupailiverecord.event;

public interface DQLiveEventResponse {
    void onEvent(DQLiveEvent event);
}
