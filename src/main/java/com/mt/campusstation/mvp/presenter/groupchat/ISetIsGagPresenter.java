/*
 * Contract for sending a set-gag request body together with a flag.
 */
package com.mt.campusstation.mvp.presenter.groupchat;

import okhttp3.RequestBody;

public interface ISetIsGagPresenter {
    void setIsGag(RequestBody requestBody, int flag);
}
