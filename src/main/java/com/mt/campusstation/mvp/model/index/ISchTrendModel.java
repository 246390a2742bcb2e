/*
 * Contract for the list behind getSchTrendList, fetched from a parameter map and reported to an
 * untyped, tagged callback.
 */
package com.mt.campusstation.mvp.model.index;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface ISchTrendModel {
    public void getSchTrendList(HashMap<String,String> params, IBaseRequestCallBack iBaseRequestCallBack,int requestTag);
}
