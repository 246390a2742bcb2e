// Stand-in for Qupai live record SDK (OnLiveRecordErrorListener): receives recorder error codes.
package com.duanqu.qupai.sdk.qupailiverecord.live;

public interface OnLiveRecordErrorListener {
    void onError(int errorCode);
}
