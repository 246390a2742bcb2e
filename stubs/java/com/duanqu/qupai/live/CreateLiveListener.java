// Stand-in for Qupai live SDK (CreateLiveListener): receives the result of LiveService.createLive.
package com.duanqu.qupai.live;

public interface CreateLiveListener {

    void onCreateLiveError(int errorCode, String message);

    void onCreateLiveSuccess(String pushUrl, String playUrl);
}
