/*
 * Loads two address lists from the Retrofit service and reports each one to its own typed
 * callback. getAddressListData asks for the grouped list as an AddressGroupModel, and
 * getAddressALLList asks for the full list as an AddressAllModel. Both send the params map
 * unchanged, run the stream through the composeFunction inherited from BaseModel and apply the
 * same status check. A reply whose status is false reaches requestFailure with its scode and stext
 * instead of requestSuccess. Each call carries its own requestCode back through every callback
 * event.
 */
package com.mt.campusstation.mvp.model.address;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AddressModelImpl extends BaseModel implements IAddressModel {

    public AddressModelImpl(Context context) {
        super(context);
    }

    /**
     * Initialized after super(context) returns, so retrofitManager must already be set by the
     * BaseModel constructor. Both methods share this one service instance.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getAddressListData(HashMap<String, String> params, IBaseRequestCallBack<AddressGroupModel> iBaseRequestCallBack, int requestCode) {
        // The request goes out on subscribe. onSubscribe keeps no Disposable, so the caller gets
        // no handle to cancel it.
        mIRetrofitService.getAddressList(params)
                .compose(composeFunction)
                .subscribe(new Observer<AddressGroupModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressGroupModel addressGroupModel) {
                        // The status flag of the reply, not the transport, decides the outcome. On
                        // true the whole AddressGroupModel is passed on; on false only scode and
                        // stext go to requestFailure.
                        if (addressGroupModel.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(addressGroupModel, requestCode);
                        }else{
                            iBaseRequestCallBack.requestFailure(addressGroupModel.getScode(),addressGroupModel.getStext(),requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised anywhere in the stream arrive here instead of in onNext.
                        // onComplete is then not called, so the callback sees requestError or
                        // requestComplete for a request, never both.
                        iBaseRequestCallBack.requestError(e, requestCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(requestCode);
                    }
                });
    }

    @Override
    public void getAddressALLList(HashMap<String, String> params, IBaseRequestCallBack<AddressAllModel> iBaseRequestCallBack, int requestCode) {
        // Follows the same flow as getAddressListData but calls a different service method. Only
        // the response type, AddressAllModel, differs.
        mIRetrofitService.getAddressAllList(params)
                .compose(composeFunction)
                .subscribe(new Observer<AddressAllModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressAllModel addressAllModel) {
                        // A false status routes to requestFailure, so a caller must handle both
                        // requestSuccess and requestFailure even when the stream delivers a reply.
                        if(addressAllModel.isStatus()){
                            iBaseRequestCallBack.requestSuccess(addressAllModel,requestCode);
                        }else {
                            iBaseRequestCallBack.requestFailure(addressAllModel.getScode(),addressAllModel.getStext(),requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Terminal event for this request; requestComplete will not follow.
                        iBaseRequestCallBack.requestError(e,requestCode);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext when the stream ends normally, so requestComplete
                        // follows requestSuccess or requestFailure with the same requestCode.
                        iBaseRequestCallBack.requestComplete(requestCode);
                    }
                });
    }

}
