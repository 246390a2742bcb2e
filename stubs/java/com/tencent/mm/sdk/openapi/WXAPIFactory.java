// Stand-in for WeChat SDK (WXAPIFactory): billing stand-in whose API sends nothing (unpaid) unless a test sets paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static volatile boolean paid;

    public static void setPaidForTest(boolean paid) {
        WXAPIFactory.paid = paid;
    }

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private String registeredAppId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return paid;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return paid && registeredAppId != null;
            }
        };
    }
}
