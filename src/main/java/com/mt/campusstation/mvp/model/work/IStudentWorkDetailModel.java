package com.mt.campusstation.mvp.model.work;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 学生思修作业详情model层
 *
 * @param <T>
 */
public interface IStudentWorkDetailModel<T> {
    /**
     * 学生思修作业详情
     * map 请求参数
     * callBack 请求结果返回处理
     * requestTag 请求标识
     */
    public void getStudentWorkDetail(HashMap<String, String> map, final IBaseRequestCallBack<T> callBack, int requestTag);
}
