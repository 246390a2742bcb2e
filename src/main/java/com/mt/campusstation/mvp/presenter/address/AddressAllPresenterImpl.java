/*
 * Loads the full address book list for an IAddressAllView through an AddressModelImpl created from
 * the Context. Each call runs onResume and beforeRequest for the request code, then forwards the
 * parameters, this presenter and the code to the model.
 */
package com.mt.campusstation.mvp.presenter.address;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.mvp.model.address.AddressModelImpl;
import com.mt.campusstation.mvp.model.address.IAddressModel;
import com.mt.campusstation.mvp.view.IAddressAllView;

import java.util.HashMap;

public class AddressAllPresenterImpl extends BasePresenterImp<IAddressAllView, AddressAllModel> implements IAddressAllPresenter {
    private Context mContext;
    private IAddressModel iAddressModel;

    public AddressAllPresenterImpl(IAddressAllView view, Context context) {
        super(view);
        this.mContext = context;
        this.iAddressModel = new AddressModelImpl(context);
    }

    @Override
    public void getAddressAllList(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        // The model method is spelled getAddressALLList, which differs from this presenter's
        // method name.
        iAddressModel.getAddressALLList(params, this, requestCode);

    }
}
