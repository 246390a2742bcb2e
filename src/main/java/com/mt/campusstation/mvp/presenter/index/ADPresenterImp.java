/*
 * Presenter for the advertisement list that builds an ADModelImpl from the Context. On getAdList
 * it calls onResume and then beforeRequest with the tag, and only then hands the map, itself and
 * the tag to the model. The base class is typed with a BaseBean wrapping a list of IADModel.
 */
package com.mt.campusstation.mvp.presenter.index;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.mvp.model.index.ADModelImpl;
import com.mt.campusstation.mvp.model.index.IADModel;
import com.mt.campusstation.mvp.view.IADView;

import java.util.HashMap;
import java.util.List;

public class ADPresenterImp extends BasePresenterImp<IADView, BaseBean<List<IADModel>>> implements IADPresenter {

    private Context mContext;
    private IADModel iadModel;

    public ADPresenterImp(IADView mView, Context context) {
        super(mView);
        this.mContext = context;
        iadModel = new ADModelImpl(context);
    }

    @Override
    public void getAdList(HashMap<String, String> hashMap, int tag) {
        onResume();
        beforeRequest(tag);
        iadModel.getAdList(hashMap,this,tag);
    }
}
