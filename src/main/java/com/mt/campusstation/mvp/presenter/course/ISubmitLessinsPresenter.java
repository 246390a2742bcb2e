/*
 * Declares one submission that takes an OkHttp RequestBody and an int type code.
 */
package com.mt.campusstation.mvp.presenter.course;

import okhttp3.RequestBody;

public interface ISubmitLessinsPresenter<T> {


    void getSubmitLessins( RequestBody params, int type);
}
