/*
 * Presenter for home page data, typed with IndexDataModel as the result and backed by an
 * indexDataImpl created from the Context. getIndexData calls onResume and beforeRequest with the
 * tag, then asks the model for the data.
 */
package com.mt.campusstation.mvp.presenter.index;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.IndexDataModel;
import com.mt.campusstation.mvp.model.index.IindexDataModel;
import com.mt.campusstation.mvp.model.index.indexDataImpl;
import com.mt.campusstation.mvp.view.IindexDataView;

import java.util.HashMap;

public class indexDataPresenterImpl extends BasePresenterImp<IindexDataView, IndexDataModel> implements IindexDataPresenter {
    private Context mContext;
    private IindexDataModel iindexDataModel;

    public indexDataPresenterImpl(IindexDataView mView, Context context) {
        super(mView);
        this.mContext = context;
        iindexDataModel = new indexDataImpl(context);
    }

    // 首页
    @Override
    public void getIndexData(HashMap<String, String> hashMap, int tag) {
        onResume();
        beforeRequest(tag);

        // This presenter is passed as the callback so the model's result comes back here under the
        // same tag.
        iindexDataModel.getIndexData(hashMap,this,tag);
    }
}
