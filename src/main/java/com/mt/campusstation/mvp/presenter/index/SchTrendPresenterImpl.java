/*
 * Presenter for the school trend list. It creates a SchTrendImpl from the Context and types the
 * base class with a BaseBean holding a list of IndexSchTrendModel. getSchTrendList follows the
 * same sequence as the other index presenters: onResume, then beforeRequest with the tag, then the
 * model call.
 */
package com.mt.campusstation.mvp.presenter.index;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.mvp.model.index.ISchTrendModel;
import com.mt.campusstation.mvp.model.index.SchTrendImpl;
import com.mt.campusstation.mvp.view.ISchTrendView;

import java.util.HashMap;
import java.util.List;

public class SchTrendPresenterImpl extends BasePresenterImp<ISchTrendView, BaseBean<List<IndexSchTrendModel>>>
implements ISchTrendPresenter {

    private Context mContext;
    private ISchTrendModel iSchTrendModel;

    public SchTrendPresenterImpl(ISchTrendView iSchTrendView, Context context){
        super(iSchTrendView);
        this.mContext = context;
        iSchTrendModel = new SchTrendImpl( context);

    }

    @Override
    public void getSchTrendList(HashMap<String, String> hashMap, int tag) {
        onResume();
        beforeRequest(tag);
        // The tag given here is the one passed to beforeRequest, so both refer to the same
        // request.
        iSchTrendModel.getSchTrendList(hashMap,this,tag);
    }

}
