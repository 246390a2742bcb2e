/*
 * Fetches family address book data for an IAddressFamilyView through a FamilyAddressModelImpl
 * built from the Context. getAddressListData runs onResume and beforeRequest for the request code,
 * then forwards the parameters, this presenter and that code to the model.
 */
package com.mt.campusstation.mvp.presenter.address;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.AddressBookFamilyModel;
import com.mt.campusstation.mvp.model.address.FamilyAddressModelImpl;
import com.mt.campusstation.mvp.model.address.IFamilyAddressModel;
import com.mt.campusstation.mvp.view.IAddressFamilyView;

import java.util.HashMap;

public class FamilyAddressPresenterImpl extends BasePresenterImp<IAddressFamilyView, AddressBookFamilyModel> implements IFamilyAddressPresenter {
    private Context mContext;
    /**
     * Despite its name, this field is typed as the family model interface, not IAddressModel.
     */
    private IFamilyAddressModel iAddressModel;

    public FamilyAddressPresenterImpl(IAddressFamilyView view, Context context) {
        super(view);
        this.mContext = context;
        this.iAddressModel = new FamilyAddressModelImpl(context);
    }

    @Override
    public void getAddressListData(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        iAddressModel.getAddressListData(params, this, requestCode);

    }

    /**
     * Only defers to the base class's onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
