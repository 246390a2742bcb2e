// Stand-in for Qupai live record SDK (OnRecordStatusListener): receives camera device and session changes.
package com.duanqu.qupai.sdk.qupailiverecord.live;

public interface OnRecordStatusListener {

    void onDeviceAttach();

    void onDeviceAttachFailed(int errorCode);

    void onDeviceDetach();

    void onSessionAttach();

    void onSessionDetach();

    void onIllegalOutputResolution();
}
