/*
 * Loads grade and class data through the Retrofit service's getGradeClass, obtained from the
 * inherited retrofitManager. The observable passes through the inherited composeFunction. Each
 * GradeClassEntity is routed by its status flag to requestSuccess or requestFailure. Errors are
 * logged with Stetho's LogUtil before they reach requestError, and completion reaches
 * requestComplete.
 */
package com.mt.campusstation.mvp.model.gradeclass;

import android.content.Context;

import com.facebook.stetho.common.LogUtil;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ImplGradeClassModel extends BaseModel implements IGradeClassModel {
    private IRetrofitService mIRetrofitService;

    public ImplGradeClassModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getGradeClass(HashMap<String, String> params, final IBaseRequestCallBack<GradeClassEntity> iBaseRequestCallBack, final int requestTag) {
        Observable<GradeClassEntity> gradeClass = mIRetrofitService.getGradeClass(params);
        gradeClass.compose(composeFunction).subscribe(new Observer<GradeClassEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GradeClassEntity entity) {
                // Example: an entity with status false yields requestFailure(scode, stext, tag),
                // and then requestComplete(tag) when the stream finishes.
                if (entity.isStatus()) {
                    iBaseRequestCallBack.requestSuccess(entity, requestTag);
                } else {
                    iBaseRequestCallBack.requestFailure(entity.getScode(), entity.getStext(), requestTag);
                }

            }

            @Override
            public void onError(Throwable e) {
                // After this line no requestComplete follows, since onError ends the stream.
                LogUtil.e(e.toString());
                iBaseRequestCallBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });

    }
}
