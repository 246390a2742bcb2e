/*
 * Presenter for a home page detail, typed with IndexDetailModel as the result. It holds the
 * concrete IndexDetailImpl rather than an interface, built from the Context. getPageDetail calls
 * onResume and beforeRequest with the tag, then passes the map, itself and the tag to the model.
 */
package com.mt.campusstation.mvp.presenter.index;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.IndexDetailModel;
import com.mt.campusstation.mvp.model.index.IndexDetailImpl;
import com.mt.campusstation.mvp.view.IindexPageDetailView;

import java.util.HashMap;

public class IndexDetailPresenterImpl extends BasePresenterImp<IindexPageDetailView, IndexDetailModel>
        implements IindexDetailPresenter {

    private Context mContext;
    private IndexDetailImpl indexDetail;

    public IndexDetailPresenterImpl(IindexPageDetailView mView, Context context){
        super(mView);
        this.mContext = context;
        indexDetail = new IndexDetailImpl(context);
    }


    @Override
    public void getPageDetail(HashMap<String, String> hashMap, int tag) {
        onResume();
        beforeRequest(tag);
        indexDetail.getPageDetail(hashMap,this,tag);
    }
}
