/*
 * Contract whose single method shares the name getSchTrendList with ISchTrendModel, taking a
 * parameter map and an untyped callback.
 */
package com.mt.campusstation.mvp.model.index;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IEduTrendModel{
    public void getSchTrendList(HashMap<String,String> params, IBaseRequestCallBack iBaseRequestCallBack, int requestTag);
}
