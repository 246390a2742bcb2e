package com.mt.campusstation.mvp.model.work;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 作业详情
 *
 * @param <T>
 */
public interface IWorkDetailModel<T> {
    /**
     * 作业详情
     * map 请求参数
     * callBack 请求结果返回处理
     * requestTag 请求标识
     */
    public void getWorkDetail(HashMap<String, String> map, final IBaseRequestCallBack<T> callBack, int requestTag);
}
