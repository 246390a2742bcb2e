// Stand-in for Qupai live record SDK (DQLiveMediaRecorderFactory): makes a new recorder.
package com.duanqu.qupai.sdk.qupailiverecord.live;

public class DQLiveMediaRecorderFactory {

    public static DQLiveMediaRecorder createMediaRecorder() {
        return new DQLiveMediaRecorder();
    }
}
