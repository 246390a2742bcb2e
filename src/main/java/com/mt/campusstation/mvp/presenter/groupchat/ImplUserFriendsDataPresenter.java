/*
 * Presenter that fetches user friends data through ImplGroupDataModel, with BaseBean as the
 * base-class result type. getUserFriendsData passes the map, itself and the flag straight to the
 * model's getUserFriendsData. No base-class hook runs first, the same as in the other group-chat
 * presenters.
 */
package com.mt.campusstation.mvp.presenter.groupchat;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.mvp.model.groupchat.IGroupDataModel;
import com.mt.campusstation.mvp.model.groupchat.ImplGroupDataModel;

import java.util.HashMap;

public class ImplUserFriendsDataPresenter extends BasePresenterImp<IBaseView<BaseBean>, BaseBean> implements IUserFriendsDataPresenter {
    private Context context;
    private IGroupDataModel iGroupDataModel;

    public ImplUserFriendsDataPresenter(Context context, IBaseView<BaseBean> iBaseView) {
        super(iBaseView);
        this.context = context;
        iGroupDataModel = new ImplGroupDataModel(context);
    }

    @Override
    public void getUserFriendsData(HashMap<String, String> map, int flag) {
        iGroupDataModel.getUserFriendsData(map, this, flag);
    }
}
