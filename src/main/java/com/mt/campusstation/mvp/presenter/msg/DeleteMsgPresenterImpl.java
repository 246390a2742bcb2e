/*
 * Runs the delete-message request for an IMsgView through a DeleteMesgModelImpl built from the
 * given Context. getDeleteMsg calls onResume, then beforeRequest with the tag, and then hands the
 * map, this presenter and the same tag to the model.
 */
package com.mt.campusstation.mvp.presenter.msg;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.mvp.model.msg.DeleteMesgModelImpl;
import com.mt.campusstation.mvp.model.msg.IDeleteMsgModel;
import com.mt.campusstation.mvp.view.IMsgView;

import java.util.HashMap;

/**
 * Results are typed as a single MsgModel.
 */
public class DeleteMsgPresenterImpl extends BasePresenterImp<IMsgView,MsgModel> implements IDeleteMsgPresenter{
    private  Context  mContext;
    private IDeleteMsgModel iMsgModel;
    public DeleteMsgPresenterImpl(IMsgView iMsgView,Context  context) {
        super(iMsgView);
        this.mContext=context;
        iMsgModel=new DeleteMesgModelImpl(mContext);
    }

    @Override
    public void getDeleteMsg(HashMap<String, String> map, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        iMsgModel.getDeleteMsgread(map,this,RequestTag);
    }
}
