/*
 * Contract for loading a page detail as IndexDetailModel. The parameter map keeps the name parmas,
 * and results come back through a typed, tagged callback.
 */
package com.mt.campusstation.mvp.model.index;

import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.IndexDetailModel;

import java.util.HashMap;

public interface IindexDetailModel {
    public void getPageDetail(HashMap<String, String> parmas, IBaseRequestCallBack<IndexDetailModel> iBaseRequestCallBack, int requestTag);
}
