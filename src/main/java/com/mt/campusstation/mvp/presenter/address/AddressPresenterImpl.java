/*
 * Fetches grouped address book data for an IAddressGroupView through an AddressModelImpl built
 * from the Context. getAddressListData calls onResume, then beforeRequest with the request code,
 * then the model's getAddressListData with the parameters, this presenter and that code.
 */
package com.mt.campusstation.mvp.presenter.address;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.mvp.model.address.AddressModelImpl;
import com.mt.campusstation.mvp.model.address.IAddressModel;
import com.mt.campusstation.mvp.view.IAddressGroupView;

import java.util.HashMap;

public class AddressPresenterImpl extends BasePresenterImp<IAddressGroupView, AddressGroupModel> implements IAddressPresenter {
    private Context mContext;
    private IAddressModel iAddressModel;

    public AddressPresenterImpl(IAddressGroupView view, Context context) {
        super(view);
        this.mContext = context;
        this.iAddressModel = new AddressModelImpl(context);
    }

    @Override
    public void getAddressListData(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        iAddressModel.getAddressListData(params, this, requestCode);

    }

    /**
     * This override adds nothing, so teardown is whatever the base presenter does.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
