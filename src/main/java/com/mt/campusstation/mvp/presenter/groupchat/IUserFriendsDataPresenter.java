/*
 * Contract for requesting user friends data with a parameter map and a flag.
 */
package com.mt.campusstation.mvp.presenter.groupchat;

import java.util.HashMap;

public interface IUserFriendsDataPresenter {
    void getUserFriendsData(HashMap<String, String> map, int flag);
}
