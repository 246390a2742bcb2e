/*
 * Declares how to request the latest app version: callers pass request parameters and receive a
 * BaseBean holding a list of AppVersionInfoModel through the tagged callback.
 */
package com.mt.campusstation.mvp.model.version;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.AppVersionInfoModel;

import java.util.HashMap;
import java.util.List;

public interface IAppVersionInfoModel {
    /**
     * 获取APP最新版本信息
     *
     * @param map
     * @param callBack   请求结果返回处理
     * @param requestTag 请求标识
     */
    void getVersionInfo(HashMap<String, String> map, IBaseRequestCallBack<BaseBean<List<AppVersionInfoModel>>> callBack, int requestTag);
}
