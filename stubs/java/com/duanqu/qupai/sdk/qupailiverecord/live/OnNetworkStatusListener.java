// Stand-in for Qupai live record SDK (OnNetworkStatusListener): receives push connection changes.
package com.duanqu.qupai.sdk.qupailiverecord.live;

public interface OnNetworkStatusListener {

    boolean onNetworkReconnect();

    void onNetworkBusy();

    void onNetworkFree();

    void onConnectionStatusChange(int connectId);
}
