/*
 * Contract for sending a delete-message request from a parameter map and a tag.
 */
package com.mt.campusstation.mvp.presenter.msg;

import java.util.HashMap;

public interface IDeleteMsgPresenter {
   void getDeleteMsg(HashMap<String, String> map, int requstTag);
}
