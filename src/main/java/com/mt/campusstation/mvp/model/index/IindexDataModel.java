/*
 * Contract for loading IndexDataModel from a parameter map, with results delivered to a callback
 * typed to that class and tagged with the request.
 */
package com.mt.campusstation.mvp.model.index;

import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.IndexDataModel;

import java.util.HashMap;

public interface IindexDataModel {
    public void getIndexData(HashMap<String,String> params, IBaseRequestCallBack<IndexDataModel> iBaseRequestCallBack, int requestTag);
}
