/*
 * Static two-level registry of live requests, keyed first by a root tag and then by a key, so one
 * request per key can be kept and a whole root cancelled at once.
 */
package com.mt.campusstation.http;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Iterator;

public class HttpRequestManager {
    private static HashMap<String, HashMap<String, Request>> mRequestManager = new HashMap<>();

    /**
     * @param root 第一层标签（一般为activity）
     * @param key 第二层标签 （一般为请求标识）
     * @param req 请求
     */
    public static void put(String root, String key, Request req) {
        if (req != null) {
            if (mRequestManager.containsKey(root)) {
                // Putting under an existing root and key first cancels and drops the older
                // request, so at most one request per key stays registered. A null request changes
                // nothing.
                cencalRequest(root, key);
            }
            HashMap<String, Request> re = mRequestManager.containsKey(root) ? mRequestManager.get(root) : new HashMap<String, Request>();
            re.put(key, req);
            mRequestManager.put(root, re);
        }
    }

    /**
     * 取消 activity 所有请求
     *
     * @param root
     */
    public static void finishActivity(String root) {
        HashMap<String, Request> map = mRequestManager.get(root);
        if (map != null) {
            for (Iterator<String> key = map.keySet().iterator(); key.hasNext(); ) {
                String temp = key.next();
                // Every request under the root is cancelled, and then the root entry is removed
                // entirely.
                mRequestManager.get(root).get(temp).cancel();
                key.remove();
            }
            map.clear();
            mRequestManager.remove(root);
        }
    }

    /**
     * 取消 root 下 key 标识的请求
     *
     * @param root
     * @param key
     */
    public static void cencalRequest(String root, String key) {
        // Unknown roots or keys are ignored.
        if (mRequestManager.get(root) != null && mRequestManager.get(root).containsKey(key)) {
            mRequestManager.get(root).get(key).cancel();
            mRequestManager.get(root).remove(key);
        }
    }

}
