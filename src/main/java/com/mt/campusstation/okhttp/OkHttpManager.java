/*
 * Configures the shared OkHttpUtils client once with the Application: 60000 connect, read and
 * write timeouts, no caching by default, cache entries that never expire, and a persistent cookie
 * store. getInstance only hands back the library singleton, which the requests built by HttpUtils
 * use with their own 10000 connect timeout.
 */
package com.mt.campusstation.okhttp;

import android.app.Application;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;

public class OkHttpManager {
    private static Application context;

    private OkHttpManager() {
    }

    public static void init(Application app) {
        OkHttpUtils.init(app);
        // Configuration errors are printed and swallowed, so whatever settings were applied before
        // the failure remain in effect.
        try {
            OkHttpUtils.getInstance()
                    .debug("MT",true).setConnectTimeout(60000)               //全局的连接超时时间
                    .setReadTimeOut(60000)                  //全局的读取超时时间
                    .setWriteTimeOut(60000)                 //全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1L)    //缓存永不过期
                    .setCookieStore(new PersistentCookieStore());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static OkHttpUtils getInstance(){
        return OkHttpUtils.getInstance();
    }

}
