/*
 * Contract for requesting the message read list from a parameter map and a tag.
 */
package com.mt.campusstation.mvp.presenter.msg;

import java.util.HashMap;

public interface IMsgPresenter {
    void getMsgreadList(HashMap<String, String> map, int requstTag);

}
