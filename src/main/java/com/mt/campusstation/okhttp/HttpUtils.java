/*
 * Builds lzy OkHttpUtils GET and POST requests from an HttpEntity, adding fixed platform and
 * version headers and the user id read from shared preferences. post chooses between a file upload
 * with form fields and a JSON body built from the parameter map. postJson sends the entity's
 * prepared JSON string, and get encodes the map into a sorted query string. Requests carry the
 * entity tag so cancelTag can abort them, and a non-empty cache key makes a failed request fall
 * back to the cached response.
 */
package com.mt.campusstation.okhttp;

import com.android.volley.updown.util.LogUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.mt.campusstation.AppUtils;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.utils.SharePrefenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    public  static PostRequest post(HttpEntity entity) {

        // The uid header is read on every call, so it reflects whichever user id is stored at that
        // moment.
        PostRequest request = OkHttpUtils.post(entity.getUrl())
                .tag(entity.getTag())
                .connTimeOut(10000)
                .headers("Content-Type", "application/json")
                .headers("PlatformType", "2")
                .headers("AppVersion", "138")
                .headers("FromType", "2").headers("uid", SharePrefenceUtils.readString(MyApplication.getContext(),
                      "sp_user_info","sp_uid")
                );
        // Cache mode is set only when a key exists; otherwise the request keeps the global
        // NO_CACHE default from OkHttpManager.
        if (entity.getCache().length() > 0) {
            request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).cacheKey(entity.getCache());
        }
        // With files present, each FileEntity is added under its file type and the map is sent as
        // form parameters, skipped when empty. Without files, the whole map becomes the JSON body,
        // so an empty map sends "{}".
        if (entity != null && !AppUtils.isNullOrEmpty(entity.getFiles())) {
            for (FileEntity fileEntity : entity.getFiles()) {
                if (!AppUtils.isNullOrEmpty(fileEntity.getFiles())) {
                    request.addFileParams(fileEntity.getFileType(), fileEntity.getFiles());
                }
            }
            Map<String, String> map = entity.getMap();
            if (map.size() > 0) {
                request.params(map);
            }
        } else {
            String json = getJsonStr(entity.getMap()).toString();
            request.upJson(json);
        }
        return request;
    }

    public  static GetRequest get(HttpEntity entity) {
        String uid = SharePrefenceUtils.readString(MyApplication.getContext(),
                "sp_user_info","sp_uid"
        );
        // The encoded map is appended straight after the tag with no separator added here, and the
        // uid and FromType pairs follow, each prefixed with "&". An empty map contributes nothing.
        String url=entity.getUrl() + mapToString(entity.getMap());
        LogUtils.e("sys:" +url);
        GetRequest request = OkHttpUtils.get(url
                + "&uid="+uid
                +"&FromType=2"
        )
                .tag(entity.getTag())
                .connTimeOut(10000)
                .headers("Content-Type", "application/json")
                .headers("PlatformType", "2")
                .headers("AppVersion", "138");
        if (entity.getCache().length() > 0) {
            request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).cacheKey(entity.getCache());
        }
        return request;
    }

    public static PostRequest postJson(HttpEntity entity){
        // Unlike post, this sends no FromType header, and the body comes from getJsonObject, so
        // setJsonObject must be called first or toString throws.
        PostRequest request = OkHttpUtils.post(entity.getUrl())
                .tag(entity.getTag())
                .connTimeOut(10000)
                .headers("Content-Type", "application/json")
                .headers("PlatformType", "2")
                .headers("AppVersion", "138")
                .headers("uid", SharePrefenceUtils.readString(MyApplication.getContext(),
                        "sp_user_info","sp_uid")
                );
        if (entity.getCache().length() > 0) {
            request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).cacheKey(entity.getCache());
        }
        String json = entity.getJsonObject().toString();
        request.upJson(json);
        return request;
    }
    /**
     * Aborts every pending request created with this tag; the builders above set it from the
     * entity tag.
     */
    public static void cancelTag(Object tag) {

        OkHttpUtils.getInstance().cancelTag(tag);

    }
    /**
     * Sorts keys with a Chinese-locale Collator, lower-cases each key after sorting, and joins
     * key=value pairs with URL-encoded values. For {"b":"x y","A":"1"} the result is "a=1&b=x+y".
     * Null or empty maps give an empty string.
     */
    public static String mapToString(Map<String, String> params) {
        String S = "";
        if (params != null && params.size() >= 1) {
            S = "";
            String[] arrays = new String[params.size()];
            int i=0;
            for (String key:params.keySet()) {
                arrays[i] = key  ;
                i++;
            }
            Comparator com=Collator.getInstance(Locale.CHINA);
            Arrays.sort(arrays,com);
            for (int x = 0; x < arrays.length; x++) {
                S += arrays[x].toLowerCase() + "=" + encodeValue(params.get(arrays[x])) + "&";
            }
            if (params.size() > 0) {
                // Drops the trailing "&" the loop leaves after the last pair.
                S = S.substring(0, S.length() - 1);
            }
            LogUtils.e("map拼Str升序:" +S);
        }

        return S;
    }
    /**
     * A null value is sent as the text "null"; if UTF-8 were unsupported, the value would be sent
     * unencoded.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }
    /**
     * Copies each entry into a JSONObject, casting keys to String. An empty map yields "{}", and a
     * JSONException from put is printed and an empty string returned.
     */
    public static String getJsonStr(Map params) {
        String str = "";
        JSONObject object = new JSONObject();
        try {
            Iterator iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                object.put((String) entry.getKey(), entry.getValue());
            }
            str = object.toString();
            LogUtils.e("map转json:" + str);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
}
