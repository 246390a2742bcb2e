/*
 * Contract for requesting group data with a parameter map and a flag.
 */
package com.mt.campusstation.mvp.presenter.groupchat;

import java.util.HashMap;

public interface IGroupDataPresenter {
    void getGroupData(HashMap<String, String> map, int flag);
}
