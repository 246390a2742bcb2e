/*
 * Per-caller wrapper that builds a GsonRequest, adds it to the application's request queue and
 * routes its outcome to one HttpCallBackUi. Set the callback, body, content type and URL
 * parameters first. cloneRequest reads them when it builds the request, and they stay in place for
 * later calls on the same object.
 */
package com.mt.campusstation.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.base.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpRequestTool<T> {
    private final Gson mGson = new Gson();
    private HttpCallBackUi<T> mCallBackUi;
    /**
     * Holds only the most recent request, because each cloneRequest call replaces it;
     * cencalRequest therefore cancels just the latest one.
     */
    private GsonRequest<T> mRequest;
    private String requestBody;
    private String mUrlParamer = "";
    private String ContentType;


    private void addRequest(Request<T> req) {
        MyApplication.getRequestQueue().add(req);
    }

    /**
     * 请求取消
     *
     * @param tag 标识
     */
    public void cancelRequest(Object tag) {
        if (tag != null) {
            // Works because cloneRequest tags each request with its type string, so passing that
            // string cancels every queued request sharing it.
            MyApplication.getRequestQueue().cancelAll(tag);
        }
    }

    public void setContentTYpe(String contenttype) {
        ContentType = contenttype;
    }

    public GsonRequest<T> cloneRequest(int method, String url, final TypeToken<T> toke,
            final String type) {
        try {
            Log.i("MMT", url);

            //正则匹配url ,将中文字符替换成 UTF-8格式
            String regex = "([\u4e00-\u9fa5]+)";
            // ([\u4e00-\u9fa5]+)正则表达式可以匹配所有的汉字
            Matcher matcher = Pattern.compile(regex).matcher(url);
            // The matcher reads the original url while replace rewrites the local copy, so
            // matching is unaffected, and replace changes every occurrence of the run. A run of
            // two characters in this range becomes six percent escapes, because each character
            // takes three bytes in UTF-8.
            while (matcher.find()) {
                String dd = matcher.group(0);
                try {
                    String temp = URLEncoder.encode(dd, "UTF-8");
                    url = url.replace(dd, temp);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // The encoded parameter string is appended directly and starts with '&', so url must
            // already carry a query string, as the action URLs do.
            mRequest = new GsonRequest<T>(method, url + mUrlParamer,
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            if (mRequest != null) {
                                synchronized (mRequest) {
                                    if (mCallBackUi != null) {
                                        // requestType is sent first on both paths, so the callback
                                        // knows which request the following success or failure
                                        // belongs to.
                                        mCallBackUi.requestType(type);
                                    }
                                    if (mCallBackUi != null) {
                                        mCallBackUi.success(response);
                                    }
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            synchronized (mRequest) {
                                if (mCallBackUi != null) {
                                    mCallBackUi.requestType(type);
                                }
                                if (mCallBackUi != null) {
                                    mCallBackUi.failed(error);
                                }
                            }
                        }
                    }
            );
            // The type string doubles as the Volley tag used by cancelRequest.
            mRequest.setTag(type);

            System.out.println("url--->" + url);

            mRequest.setTypeToke(toke);
            mRequest.setBodyContentType(ContentType);
            if (!TextUtils.isEmpty(requestBody)) {
                mRequest.setRequestString(requestBody);
            }
            mRequest.setRetryPolicy(new MyDefaultRetryPolicy());
            addRequest(mRequest);
        } catch (Exception e) {

        }
        // If building the request throws, the exception is swallowed and the request from an
        // earlier call, or null, is returned.
        return mRequest;
    }


    public <E> void setBodyData(E e) {
        requestBody = mGson.toJson(e);
    }

    public void setBodyData(String str) {
        requestBody = str;
    }

    public void setParamber(Map<String,String> para){
        mUrlParamer = getUrlParamsByMap(para);
    }


    /**
     * Builds "&k1=v1&k2=v2", URL-encoding the values but not the keys. For a map with a=1 and b="x
     * y", the loop gives "a=1&b=x+y&", then the trailing '&' moves to the front to give
     * "&a=1&b=x+y"; entry order follows the map's iteration. A null or empty map gives "".
     */
    private String getUrlParamsByMap(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8"));
                sb.append("&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String s = sb.toString();
        if (TextUtils.isEmpty(s)) {
            s = "";
        }else if (s.endsWith("&")) {
            s = "&" + s.substring(0, s.length() - 1);
        }
        return s;
    }


    public void cencalRequest() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    public void setHttpCallBackUi(HttpCallBackUi<T> cal) {
        mCallBackUi = cal;
    }
}
