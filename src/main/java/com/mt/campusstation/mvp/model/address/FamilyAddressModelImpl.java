/*
 * Requests the family address list from the Retrofit service and reports it as an
 * AddressBookFamilyModel. The single method sends the params map unchanged and applies the
 * composeFunction inherited from BaseModel. The reply's status flag then chooses between
 * requestSuccess and requestFailure. Stream errors go to requestError and normal completion goes
 * to requestComplete, and each event is tagged with the caller's requestCode.
 */
package com.mt.campusstation.mvp.model.address;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.AddressBookFamilyModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FamilyAddressModelImpl extends BaseModel implements IFamilyAddressModel {

    public FamilyAddressModelImpl(Context context) {
        super(context);
    }

    /**
     * Set after super(context) returns; it reads the retrofitManager inherited from BaseModel.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getAddressListData(HashMap<String, String> params, IBaseRequestCallBack<AddressBookFamilyModel> iBaseRequestCallBack, int requestCode) {
        // onSubscribe discards the Disposable, so this method gives no way to cancel a request
        // once it is sent.
        mIRetrofitService.getFamilyAddressList(params)
                .compose(composeFunction)
                .subscribe(new Observer<AddressBookFamilyModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressBookFamilyModel addressGroupModel) {
                        // On a false status only scode and stext are passed on, so the callback
                        // never receives the body in that case.
                        if (addressGroupModel.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(addressGroupModel, requestCode);
                        }else{
                            iBaseRequestCallBack.requestFailure(addressGroupModel.getScode(),addressGroupModel.getStext(),requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Terminal event: after requestError, requestComplete is not called for
                        // this request.
                        iBaseRequestCallBack.requestError(e, requestCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(requestCode);
                    }
                });
    }
}
