/*
 * Requests the message read list for an IMsgView through an MsgModelImpl built from the given
 * Context. getMsgreadList calls onResume and beforeRequest with the tag, then passes the map,
 * itself and the tag to the model.
 */
package com.mt.campusstation.mvp.presenter.msg;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.mvp.model.msg.IMsgModel;
import com.mt.campusstation.mvp.model.msg.MsgModelImpl;
import com.mt.campusstation.mvp.view.IMsgView;

import java.util.HashMap;
import java.util.List;

/**
 * The result type is a BaseBean wrapping a list of MsgModel, not a single MsgModel.
 */
public class MsgPresenterImpl extends BasePresenterImp<IMsgView, BaseBean<List<MsgModel>>> implements IMsgPresenter {
    private Context mContext;
    private IMsgModel iMsgModel;

    public MsgPresenterImpl(IMsgView mMsgVew, Context mContext) {
        super(mMsgVew);
        this.mContext = mContext;
        iMsgModel = new MsgModelImpl(mContext);
    }

    @Override
    public void getMsgreadList(HashMap<String, String> map, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        iMsgModel.getMsgreadList(map, this, RequestTag);
    }
}
