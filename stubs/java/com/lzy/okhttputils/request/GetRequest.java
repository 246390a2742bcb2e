// Stand-in for okhttputils (GetRequest), written from this app's callers.
package com.lzy.okhttputils.request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }
}
