/*
 * Contract for sending a notification-delete request from a parameter map and a tag.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import java.util.HashMap;

public interface INotifyDeletePresenter {
    void getNotifyDelete(HashMap<String, String> map, int requestTag);
}
