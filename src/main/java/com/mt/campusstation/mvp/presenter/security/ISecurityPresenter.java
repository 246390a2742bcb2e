/*
 * Declares the single request that loads the security list, with parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.security;

import java.util.HashMap;

/**
 * Presenter 接口
 */

public interface ISecurityPresenter {
    void getSecurity(HashMap<String, String> param, int requestCode);
}
