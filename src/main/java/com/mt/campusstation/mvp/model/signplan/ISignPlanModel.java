/*
 * Declares the call that fetches the sign plan from string parameters and reports the result to a
 * typed callback, tagged with the given code.
 */
package com.mt.campusstation.mvp.model.signplan;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface ISignPlanModel<T> {
    void getSignPlan(HashMap<String, String> mHashMap, IBaseRequestCallBack<T> mIBaseRequestCallBack, int IRecordQuery);
}
