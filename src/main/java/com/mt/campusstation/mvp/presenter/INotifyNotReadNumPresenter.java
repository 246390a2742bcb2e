/*
 * Declares the request for a count of unread notifications, taking string parameters and a request
 * code.
 */
package com.mt.campusstation.mvp.presenter;

import java.util.HashMap;

public interface INotifyNotReadNumPresenter {
    void getNotifyNotReadNum(HashMap<String, String> params, int requestCode);
}
