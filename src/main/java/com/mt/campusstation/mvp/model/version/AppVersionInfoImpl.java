/*
 * Fetches the app's latest version information from the server and hands the outcome to an
 * IBaseRequestCallBack. getVersionInfo sends the parameter map through the shared Retrofit service
 * and applies the inherited composeFunction. An anonymous Observer then routes each emission,
 * error or completion to one of the callback's four methods, each time passing back the caller's
 * requestTag.
 */
package com.mt.campusstation.mvp.model.version;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.AppVersionInfoModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class AppVersionInfoImpl extends BaseModel implements IAppVersionInfoModel {

    /**
     * Initialised from the inherited retrofitManager when the instance is built, so every call on
     * this object uses the same service.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public AppVersionInfoImpl(Context context) {
        super(context);
    }

    @Override
    public void getVersionInfo(HashMap<String, String> map, final IBaseRequestCallBack<BaseBean<List<AppVersionInfoModel>>> callBack, final int requestTag) {
        mIRetrofitService.getVersion(map).compose(composeFunction)
                .subscribe(new Observer<BaseBean<List<AppVersionInfoModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<List<AppVersionInfoModel>> listBaseBean) {
                        // A response that arrived without a transport error can still be a
                        // server-side rejection; isStatus decides, and on false the server's scode
                        // and stext go to requestFailure.
                        if (listBaseBean.isStatus()) {
                            callBack.requestSuccess(listBaseBean, requestTag);
                        } else {
                            callBack.requestFailure(listBaseBean.getScode(), listBaseBean.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the RxJava Observer contract, onComplete does not follow an error,
                        // so requestComplete is not called after requestError.
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                        callBack.requestComplete(requestTag);
                    }
                });
    }
}
