/*
 * Sends a school work submission as an OkHttp RequestBody plus an integer request code.
 */
package com.mt.campusstation.mvp.presenter.work;

import okhttp3.RequestBody;

public interface ISubmitSchoolWorkPresenter<T> {

    void getSubmitSchoolWork(RequestBody requestBody, int requestcode);
}
