/*
 * Uploads work as an OkHttp RequestBody, tagged with an integer request tag.
 */
package com.mt.campusstation.mvp.presenter.work;

import okhttp3.RequestBody;

public interface IUpWorkPresenter<T> {

    void getUpWork(RequestBody requestBody, int requestTag);
}
