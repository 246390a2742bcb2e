/*
 * Sends a work submission as an OkHttp RequestBody together with an integer request code.
 */
package com.mt.campusstation.mvp.presenter.work;

import okhttp3.RequestBody;

public interface ISubmitWorkPresenter<T> {

    void getSubmitWork(RequestBody requestBody, int requestcode);
}
