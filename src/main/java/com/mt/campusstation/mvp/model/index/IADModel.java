/*
 * Contract for fetching the ad list from a parameter map, using an untyped callback and a request
 * tag.
 */
package com.mt.campusstation.mvp.model.index;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IADModel {
    public void getAdList(HashMap<String,String> params, IBaseRequestCallBack iBaseRequestCallBack,int requestTag);
}
