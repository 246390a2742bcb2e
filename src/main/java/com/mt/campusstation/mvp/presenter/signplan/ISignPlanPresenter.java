/*
 * Declares the request that loads the sign plan list, with parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.signplan;

import java.util.HashMap;

public interface ISignPlanPresenter {
    void getSignPlan(HashMap<String, String> param, int requestCode); // 计划列表
}
