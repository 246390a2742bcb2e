/*
 * Declares two personal-info requests with the same parameters: getGetInfo and getGetInfoOldHttp.
 */
package com.mt.campusstation.mvp.presenter.userinfo;

import java.util.HashMap;

public interface IGetInfoPresenter<T> {
    void getGetInfo(HashMap<String, String> param, int requestCode); // 获取个人信息

    void getGetInfoOldHttp(HashMap<String, String> param, int requestCode);
}
