/*
 * Contract for two parent-meeting requests: fetching the list and uploading a meeting, each with
 * parameters and a tag.
 */
package com.mt.campusstation.mvp.presenter.parentmeet;

import java.util.HashMap;

public interface IParentMeetPresenter {
    void getParentMeetList(HashMap<String, String> params, int RequestTag);

    void uploadParentMeet(HashMap<String, String> params, int RequestTag);
}
