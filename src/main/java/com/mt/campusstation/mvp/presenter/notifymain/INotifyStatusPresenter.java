/*
 * Contract for sending a notification-status request from a parameter map and a tag.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import java.util.HashMap;

public interface INotifyStatusPresenter {
    void getNotifyStatus(HashMap<String, String> map, int requestTag);
}
