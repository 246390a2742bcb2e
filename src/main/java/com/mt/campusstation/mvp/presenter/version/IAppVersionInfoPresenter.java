/*
 * Requests version info with a string parameter map and an integer tag.
 */
package com.mt.campusstation.mvp.presenter.version;

import java.util.HashMap;

public interface IAppVersionInfoPresenter {

    void getVersionInfo(HashMap<String, String> hashMap, int tag);
}
