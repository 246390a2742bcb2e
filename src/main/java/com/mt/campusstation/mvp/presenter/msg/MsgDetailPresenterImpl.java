/*
 * Drives the three message-detail requests for an IMsgDetailView through one MsgDetailModelImpl,
 * which the constructor creates from the given Context. Each public method keeps the same order:
 * onResume, then beforeRequest with the tag, then the matching model call with the map, this
 * presenter and the same tag. The base class is typed on MsgDetatilModel, so all three requests
 * share that result type.
 */
package com.mt.campusstation.mvp.presenter.msg;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.MsgDetatilModel;
import com.mt.campusstation.mvp.model.msg.IMsgDetailModel;
import com.mt.campusstation.mvp.model.msg.MsgDetailModelImpl;
import com.mt.campusstation.mvp.view.IMsgDetailView;

import java.util.HashMap;

public class MsgDetailPresenterImpl extends BasePresenterImp<IMsgDetailView, MsgDetatilModel> implements IMsgDetailPresenter {
    private Context mContext;
    private IMsgDetailModel iMsgDetailModel;

    public MsgDetailPresenterImpl(IMsgDetailView view, Context context) {
        super(view);
        this.mContext = context;
        iMsgDetailModel = new MsgDetailModelImpl(mContext);

    }

    @Override
    public void getMsgDetail(HashMap<String, String> msgmap, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        iMsgDetailModel.getMsgDetail(msgmap, this, RequestTag);
    }

    @Override
    public void subReplyContent(HashMap<String, String> msgmap, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        iMsgDetailModel.subReplyContent(msgmap, this, RequestTag);
    }

    /**
     * Follows the same sequence as the two methods above; only the model method called is
     * different.
     */
    @Override
    public void getReplyList(HashMap<String, String> msgmap, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        iMsgDetailModel.getReplyList(msgmap, this, RequestTag);
    }
}
