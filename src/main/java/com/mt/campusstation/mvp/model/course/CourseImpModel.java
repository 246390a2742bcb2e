/*
 * Fetches course data over the Retrofit service and turns the RxJava stream into callback calls.
 * The constructor takes the service from the inherited retrofitManager. getCourseClass subscribes
 * through the inherited composeFunction and splits each emitted ClassEntity by its status flag
 * into success or failure. Stream errors go to requestError, and a normal end of the stream goes
 * to requestComplete.
 */
package com.mt.campusstation.mvp.model.course;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.ClassEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CourseImpModel extends BaseModel implements CourseCallModel {
    /**
     * Set once in the constructor; each request this model makes goes through it.
     */
    private IRetrofitService mIRetrofitService;
    public CourseImpModel(Context context) {
        super(context);
         mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getCourseClass(HashMap args, IBaseRequestCallBack iBaseRequestCallBack, int requestTag) {
        Observable<ClassEntity> classEntityObservable = mIRetrofitService.getCourse(args);
        classEntityObservable.compose(composeFunction).subscribe(new Observer<ClassEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClassEntity classEntity) {
                // Example: a reply whose status is false calls requestFailure with its scode and
                // stext, and the following onComplete still calls requestComplete.
                if(classEntity.isStatus()){
                    iBaseRequestCallBack.requestSuccess(classEntity,requestTag);
                }else{
                    iBaseRequestCallBack.requestFailure(classEntity.getScode(),classEntity.getStext(),requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("hcc","e-->>>"+e.toString());
                iBaseRequestCallBack.requestError(e,requestTag);
            }

            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }
}
