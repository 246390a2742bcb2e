/*
 * Volley request that sends a string body, signs it in its headers and turns the reply into an
 * object with Gson. Callers set a TypeToken and a body after construction and before the queue
 * sends the request. getHeaders then signs whatever body is current, getBody sends that same text,
 * and parseNetworkResponse decodes the reply with the token.
 */
package com.mt.campusstation.http;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.AppConfig;
import com.mt.campusstation.utils.MD5;
import com.mt.campusstation.utils.TDevice;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends JsonRequest<T> {
    private final Gson mGson = new Gson();
    private final Response.Listener<T> mListener;
    private TypeToken<T> mTypeToken;
    /**
     * Starts empty, so a request with no body is sent as zero bytes and signed over the empty
     * string.
     */
    private String requestBody = "";

    public GsonRequest(int method, String url, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        // The null body handed to JsonRequest is never used, because getBody below returns
        // requestBody instead.
        super(method, url, null, listener, errorListener);
        mListener = listener;
        this.setShouldCache(true);
    }

    public void setTypeToke(TypeToken<T> typeToken) {
        mTypeToken = typeToken;
    }

    private String bodyContentType;

    public void setBodyContentType(String contentType) {
        bodyContentType = contentType;
    }

    @Override
    public String getBodyContentType() {
        // A null override falls back to JsonRequest's own JSON content type.
        return bodyContentType == null ? super.getBodyContentType() : bodyContentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Charset", "UTF-8");// 设置字符编码
        headers.put("User-Agent",
                "XYYZ/" + TDevice.getVersionName() + " Android/" + Build.VERSION.RELEASE);
        // The same time text goes into both the TimeStamp header and the signature, so the two
        // always agree.
        String time =  AppConfig.getCurrentAndServiewTimeZone().getTime() +"";
        headers.put("TimeStamp",time);
        try {
            // The signature is the upper-cased MD5 of the body, then the timestamp, then a fixed
            // suffix; the concatenation order is part of the value, so any reordering gives a
            // different SIGN. If hashing throws, this header is left out and the other headers are
            // still sent.
            headers.put("SIGN", MD5.encryptMD5(requestBody+time+"YOUR_SIGN_SECRET").toUpperCase());
        }catch (Exception e){
            e.printStackTrace();
        }
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String strJson = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            System.out.println("json--->>>" + strJson);
            // Without a type token the request still succeeds but delivers null; with one, Gson
            // maps the decoded text to T.
            return Response.success(
                    mTypeToken == null ? null : mGson.fromJson(strJson, mTypeToken.getType()),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    /**
     * 自定义 序列化HttpBody
     */
    public <E> void setRequestBody(E e) {
        requestBody = mGson.toJson(e);
        System.out.println("---json>>>" + requestBody);
    }

    public void setRequestString(String st) {
        if (!TextUtils.isEmpty(st)) {
            // Null or empty input is ignored, and the earlier body stays.
            requestBody = st;
        }
        System.out.println("---requestBody>>>" + requestBody);
    }

    @Override
    public byte[] getBody() {
        byte[] jsonBody = null;
        try {
            jsonBody = requestBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return jsonBody;
    }

}
