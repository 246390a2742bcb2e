/*
 * Connects a SecurityView to a SecurityImpModel that supplies SecurityListBean results. The
 * constructor builds the model from the given Context. getSecurity runs onResume and beforeRequest
 * from BasePresenterImp, in that order, and then hands the parameters to the model, with the
 * presenter itself as the callback.
 */
package com.mt.campusstation.mvp.presenter.security;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.SecurityListBean;
import com.mt.campusstation.mvp.model.security.SecurityCallModel;
import com.mt.campusstation.mvp.model.security.SecurityImpModel;
import com.mt.campusstation.mvp.view.SecurityView;

import java.util.HashMap;

/**
 * Presenter实现类，用于 Model 与 View 的数据交互
 */

public class ImpSecurityPresenter extends BasePresenterImp<SecurityView,SecurityListBean> implements ISecurityPresenter {

    Context  context;
    SecurityCallModel scoreMoDel;

    public ImpSecurityPresenter(SecurityView baseView, Context context) {
        super(baseView);
        this.context = context;
        scoreMoDel=new SecurityImpModel(context);
    }

    @Override
    public void getSecurity(HashMap<String, String> param, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        // The same requestCode goes to beforeRequest and to the model, so the preparation step and
        // the model call share one identifier.
        scoreMoDel.getSecurityList(param,this,requestCode);
    }
}
