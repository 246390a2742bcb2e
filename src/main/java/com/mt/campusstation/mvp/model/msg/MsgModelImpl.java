/*
 * Fetches the message list through the Retrofit service held from BaseModel's retrofitManager,
 * piping it through the inherited composeFunction. The Observer sends the full BaseBean to
 * requestSuccess when its status is true, and otherwise sends its scode and stext to
 * requestFailure. Errors reach requestError and completion reaches requestComplete, each with the
 * caller's requestTag.
 */
package com.mt.campusstation.mvp.model.msg;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class MsgModelImpl extends BaseModel implements IMsgModel {
    /**
     * Initialised after the BaseModel constructor, so retrofitManager must already be set there.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();


    public MsgModelImpl(Context context) {
        super(context);
    }

    /*
    * 留言列表信息
    * */
    @Override
    public void getMsgreadList(HashMap<String, String> map, final IBaseRequestCallBack<BaseBean<List<MsgModel>>> callBack, final int requestTag) {
       mIRetrofitService.getMsgList(map).compose(composeFunction).subscribe(new Observer<BaseBean<List<MsgModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<List<MsgModel>> msgModels) {
                if (msgModels.isStatus()) {
                    // Each successful response logs its data at error level under the tag "hcc";
                    // String.valueOf prints "null" rather than throwing when getData returns null.
                    Log.e("hcc", "sss-->>>"+ String.valueOf(msgModels.getData()));
                    callBack.requestSuccess(msgModels, requestTag);
                } else {
                    callBack.requestFailure(msgModels.getScode(), msgModels.getStext(), requestTag);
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
