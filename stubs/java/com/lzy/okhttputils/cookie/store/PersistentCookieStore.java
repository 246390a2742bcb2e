// Stand-in for okhttputils (PersistentCookieStore, cookies kept in SharedPreferences per host), written from this app's callers.
package com.lzy.okhttputils.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Needs OkHttpUtils.init to have run first. */
public class PersistentCookieStore implements CookieJar {
    private final SharedPreferences prefs =
            OkHttpUtils.getContext().getSharedPreferences("okhttputils_cookie", Context.MODE_PRIVATE);

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> all = load(url);
        for (Cookie cookie : cookies) all.put(key(cookie), cookie);
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : all.values()) sb.append(cookie).append('\n');
        // Cookies are stored as Cookie.toString text lines per host, unlike the library's
        // serialized form, so cookies saved by okhttputils cannot be read back here.
        prefs.edit().putString(url.host(), sb.toString()).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : load(url).values()) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    private Map<String, Cookie> load(HttpUrl url) {
        Map<String, Cookie> map = new LinkedHashMap<>();
        for (String line : prefs.getString(url.host(), "").split("\n")) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null) map.put(key(cookie), cookie);
        }
        return map;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
