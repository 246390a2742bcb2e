/*
 * Declares the parent meeting list request, taking string parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter;

import java.util.HashMap;

public interface IParentMeetPresenter {
    /**
     * 家长会
     *
     * @param params
     */
    void getParentMeetList(HashMap<String, String> params, int requestCode);
}
