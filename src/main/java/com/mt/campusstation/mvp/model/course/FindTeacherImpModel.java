/*
 * Runs the teacher lookup. The Retrofit service, taken from the inherited retrofitManager, returns
 * an observable of a BaseOneModel wrapping a list of TercherHomonymEntity. That observable is
 * passed through the inherited composeFunction and subscribed. Each emitted wrapper is checked for
 * its status flag: it is forwarded whole to requestSuccess, or reduced to scode and stext for
 * requestFailure. Stream errors are logged and go to requestError, and normal completion goes to
 * requestComplete.
 */
package com.mt.campusstation.mvp.model.course;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.TercherHomonymEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class FindTeacherImpModel extends BaseModel implements FindTeacherCallModel {
    private IRetrofitService mIRetrofitService;

    public FindTeacherImpModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getFindTeacherClass(HashMap args, IBaseRequestCallBack iBaseRequestCallBack, int requestTag) {
        Observable<BaseOneModel<List<TercherHomonymEntity>>> classEntityObservable = mIRetrofitService.getfindTeacher(args);
        classEntityObservable.compose(composeFunction).subscribe(new Observer<BaseOneModel<List<TercherHomonymEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseOneModel<List<TercherHomonymEntity>> classEntity) {
                // RxJava 2 forbids null items, so the wrapper is non-null here. A false status is
                // still a delivered reply, and completion follows the failure call.
                if (classEntity.isStatus()) {
                    iBaseRequestCallBack.requestSuccess(classEntity, requestTag);
                } else {
                    iBaseRequestCallBack.requestFailure(classEntity.getScode(), classEntity.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("hcc", "e-->>>" + e.toString());
                iBaseRequestCallBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }
}
