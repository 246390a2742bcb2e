/*
 * Sends three message requests (detail, reply submission and reply list) through the Retrofit
 * service held from BaseModel's retrofitManager. Each request runs through the inherited
 * composeFunction and is subscribed with an RxJava Observer that turns the stream into callback
 * calls. A response whose status flag is true goes to requestSuccess. A false status sends the
 * server's scode and stext to requestFailure. Transport errors go to requestError and normal
 * completion goes to requestComplete, and every one of these calls carries the caller's requestTag
 * unchanged. The three methods share no state, so they may be called in any order.
 */
package com.mt.campusstation.mvp.model.msg;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.MsgDetatilModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MsgDetailModelImpl extends BaseModel implements IMsgDetailModel {
    /**
     * This field initializer runs only after the BaseModel constructor returns, so it relies on
     * retrofitManager being usable by then.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();


    public MsgDetailModelImpl(Context context) {
        super(context);
    }

    //留言详情
    @Override
    public void getMsgDetail(HashMap<String, String> map, final IBaseRequestCallBack<MsgDetatilModel> callBack, final int requestTag) {
        mIRetrofitService.getMsgDetail(map).compose(composeFunction).subscribe(new Observer<MsgDetatilModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MsgDetatilModel msgLookModel) {
                // A body with status false is a rejection from the server, not a stream error:
                // onComplete still fires afterwards, so the caller sees requestFailure followed by
                // requestComplete.
                if (msgLookModel.isStatus()) {
                    callBack.requestSuccess(msgLookModel, requestTag);
                } else {
                    callBack.requestFailure(msgLookModel.getScode(), msgLookModel.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava ends a stream with either onError or onComplete, never both, so a failed
                // request reaches requestError but never requestComplete.
                callBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                callBack.requestComplete(requestTag);
            }
        });
    }

    //评论
    @Override
    public void subReplyContent(HashMap<String, String> map, final IBaseRequestCallBack<MsgDetatilModel> callBack, final int requestTag) {
        // Same flow as getMsgDetail, against the reply-submission endpoint; the parameter map is
        // passed through to the service untouched.
        mIRetrofitService.subReplyContent(map).compose(composeFunction).subscribe(new Observer<MsgDetatilModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MsgDetatilModel subReplyContentModel) {
                // The submitted reply is accepted only when status is true; otherwise the server's
                // code and text are handed to requestFailure.
                if (subReplyContentModel.isStatus()) {
                    callBack.requestSuccess(subReplyContentModel, requestTag);
                } else {
                    callBack.requestFailure(subReplyContentModel.getScode(), subReplyContentModel.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                callBack.requestComplete(requestTag);
            }
        });
    }

    //评论列表
    @Override
    public void getReplyList(HashMap<String, String> map, final IBaseRequestCallBack<MsgDetatilModel> callBack, final int requestTag) {
        // Same flow again for the reply list; the whole MsgDetatilModel, not just its list,
        // reaches requestSuccess.
        mIRetrofitService.getReplyList(map).compose(composeFunction).subscribe(new Observer<MsgDetatilModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MsgDetatilModel replylistModel) {
                if (replylistModel.isStatus()) {
                    callBack.requestSuccess(replylistModel, requestTag);
                } else {
                    callBack.requestFailure(replylistModel.getScode(), replylistModel.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                callBack.requestComplete(requestTag);
            }
        });
    }

}
