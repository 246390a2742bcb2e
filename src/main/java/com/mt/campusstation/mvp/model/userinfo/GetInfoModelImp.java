/*
 * Fetches a GetInfoEntity from one of two Retrofit endpoints, getInfo or getInfoOldHttp, and
 * applies the same handling to both. Each stream goes through BaseModel's composeFunction. The
 * status flag then splits the reply into requestSuccess or requestFailure, errors go to
 * requestError, and a normal end goes to requestComplete, always with the caller's tag. The two
 * methods differ in one more way: getGetInfo hands its Disposable to the callback through
 * requestSubscribe, which lets the caller hold on to the request, while getGetInfoOldHttp does
 * not.
 */
package com.mt.campusstation.mvp.model.userinfo;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GetInfoModelImp extends BaseModel implements IGetInfoModel {

    /**
     * Obtained once per instance from the inherited retrofitManager and shared by both request
     * methods.
     */
    private IRetrofitService mIRetrofitService;

    public GetInfoModelImp(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    /**
     * Because the class implements the raw IGetInfoModel, the map and callback are untyped here.
     * requestSubscribe arrives first, before any other callback for this tag.
     */
    @Override
    public void getGetInfo(HashMap mHashMap, final IBaseRequestCallBack mIBaseRequestCallBack, final int requestTag) {
        Observable<GetInfoEntity> obGetInfo = mIRetrofitService.getInfo(mHashMap);
        obGetInfo.compose(composeFunction).subscribe(new Observer<GetInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {          //注册监听
                mIBaseRequestCallBack.requestSubscribe(d, requestTag);       //这个在外面设置的是为了把监听传给外面的Presenter层

            }

            @Override
            public void onNext(GetInfoEntity value) {
                // A status-false reply passes only its code and text to requestFailure; the entity
                // is not handed on in that case.
                if (value.isStatus()) {
                    mIBaseRequestCallBack.requestSuccess(value, requestTag); //这个在外面设置的是为了把监听传给外面的Presenter层

                } else {
                    mIBaseRequestCallBack.requestFailure(value.getScode(), value.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                mIBaseRequestCallBack.requestError(e, requestTag); //这个在外面设置的是为了把监听传给外面的Presenter层
            }

            @Override
            public void onComplete() {
                mIBaseRequestCallBack.requestComplete(requestTag); //这个在外面设置的是为了把监听传给外面的Presenter层
            }
        });
    }

    /**
     * Same handling as getGetInfo but against the getInfoOldHttp endpoint, and without
     * requestSubscribe, so the caller gets only the result callbacks.
     */
    @Override
    public void getGetInfoOldHttp(HashMap mHashMap, final IBaseRequestCallBack mIBaseRequestCallBack, final int requestTag) {
        Observable<GetInfoEntity> obGetInfo = mIRetrofitService.getInfoOldHttp(mHashMap);
        obGetInfo.compose(composeFunction).subscribe(new Observer<GetInfoEntity>() {
            // The Disposable is ignored here, unlike in getGetInfo.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetInfoEntity value) {
                if (value.isStatus()) {
                    mIBaseRequestCallBack.requestSuccess(value, requestTag); //这个在外面设置的是为了把监听传给外面的Presenter层

                } else {
                    mIBaseRequestCallBack.requestFailure(value.getScode(), value.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                mIBaseRequestCallBack.requestError(e, requestTag); //这个在外面设置的是为了把监听传给外面的Presenter层
            }

            // Reached only after a normal end of the stream, never together with requestError.
            @Override
            public void onComplete() {
                mIBaseRequestCallBack.requestComplete(requestTag); //这个在外面设置的是为了把监听传给外面的Presenter层
            }
        });
    }

}
