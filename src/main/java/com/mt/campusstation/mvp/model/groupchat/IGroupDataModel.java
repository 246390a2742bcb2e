/*
 * Contract for group chat network calls. It reads group state and a user's friends data from
 * parameter maps, and calls setIsGag with a prebuilt request body, which answers with
 * GroupSetting. Each call reports to a typed callback along with a request tag.
 */
package com.mt.campusstation.mvp.model.groupchat;

import com.chat.bean.GroupSetting;
import com.chat.bean.GroupState;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

import okhttp3.RequestBody;

//群聊
public interface IGroupDataModel {
    public void getGroupData(HashMap<String, String> params, IBaseRequestCallBack<GroupState> callBack, int requestTag);

    public void getUserFriendsData(HashMap<String, String> parms,IBaseRequestCallBack<BaseBean> callBack, int requestTag);

    public void setIsGag(RequestBody body, IBaseRequestCallBack<GroupSetting> callBack, int requestTag);
}
