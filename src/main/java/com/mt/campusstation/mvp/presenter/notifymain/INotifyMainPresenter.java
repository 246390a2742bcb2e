/*
 * Contract for fetching the main notification data from a parameter map and a tag.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import java.util.HashMap;

public interface INotifyMainPresenter {
    void getNotifyMain(HashMap<String, String> map, int requestTag);
}
