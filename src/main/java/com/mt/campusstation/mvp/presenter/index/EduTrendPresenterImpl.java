/*
 * Presenter for the education trend list. It builds an EduTrendImpl from the Context and types the
 * base class with a BaseBean holding a list of IndexEduTrendModel. getEduhTrendList runs onResume
 * and beforeRequest with the tag before the model call.
 */
package com.mt.campusstation.mvp.presenter.index;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.IndexEduTrendModel;
import com.mt.campusstation.mvp.model.index.EduTrendImpl;
import com.mt.campusstation.mvp.model.index.IEduTrendModel;
import com.mt.campusstation.mvp.view.IEduTrendView;

import java.util.HashMap;
import java.util.List;

public class EduTrendPresenterImpl extends BasePresenterImp<IEduTrendView, BaseBean<List<IndexEduTrendModel>>>
implements IEduTrendPresenter{
    private Context mContext;
    private IEduTrendModel iEduTrendModel;

    public EduTrendPresenterImpl(IEduTrendView mView, Context context) {
        super(mView);
        this.mContext = context;
        iEduTrendModel = new EduTrendImpl(context);

    }

    @Override
    public void getEduhTrendList(HashMap<String, String> hashMap, int tag) {
        onResume();
        beforeRequest(tag);
        // The request goes out through the model's getSchTrendList, the only request method this
        // presenter uses on IEduTrendModel, with itself as the callback.
        iEduTrendModel.getSchTrendList(hashMap,this,tag);
    }
}
