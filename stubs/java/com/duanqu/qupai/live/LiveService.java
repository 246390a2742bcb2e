// Stand-in for Qupai live SDK (LiveService): creates a live room by making push and play addresses from its inputs.
package com.duanqu.qupai.live;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class LiveService {

    private static LiveService instance;
    private CreateLiveListener listener;

    public static synchronized LiveService getInstance() {
        if (instance == null) {
            instance = new LiveService();
        }
        return instance;
    }

    public void setCreateLiveListener(CreateLiveListener listener) {
        this.listener = listener;
    }

    public void createLive(final String accessToken, final String space, final String domain) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String host = domain == null ? null : Uri.parse(domain).getHost();
                if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(space) || TextUtils.isEmpty(host)) {
                    listener.onCreateLiveError(-1, "invalid access token, space or domain");
                    return;
                }
                String path = host + "/" + space + "/" + Long.toHexString(System.currentTimeMillis());
                listener.onCreateLiveSuccess("rtmp://" + path + "?auth_key=" + accessToken, "rtmp://" + path);
            }
        });
    }
}
