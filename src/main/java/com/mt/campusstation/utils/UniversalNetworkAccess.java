/*
 * Shared entry point for a student-info request whose result reaches one listener. getInstance
 * creates the object on the first call. GetStudentInfo sends studentId under the
 * Student/GetStudentInfo? tag through HttpUtils with a DialogCallback, and a successful
 * StudnetInfoBean is passed to whichever OnCollectionSuccess was set last.
 */
package com.mt.campusstation.utils;

import android.app.Activity;
import android.content.Context;

import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class UniversalNetworkAccess {

    private static UniversalNetworkAccess instance = null;
    private List advList;
    OnCollectionSuccess onCollectionSuccess;

    public static UniversalNetworkAccess getInstance() {
        if (instance == null) {
            instance = new UniversalNetworkAccess();
        }
        return instance;
    }

    /**
     * 获取学生信息
     * @param studentId
     * @param context
     */
    public void GetStudentInfo(String studentId, Context context) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("studentId", studentId);
        entity.setTag("Student/GetStudentInfo?");
        entity.setMap(map);
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        HttpUtils.get(entity).tag(this)
                .execute(new DialogCallback<StudnetInfoBean>((Activity) context,true) {


                    // Failures do nothing here, so the listener hears only about successes.
                    @Override
                    public void onFailure(TentativeJson json) {
                    }

                    @Override
                    public void onSuccess(StudnetInfoBean studnetInfoBean, Call call, Response response) {
                        if (onCollectionSuccess != null) {
                            onCollectionSuccess.success(studnetInfoBean);
                        }
                    }
                });
    }



    public interface OnCollectionSuccess {
        void success(Object T);
    }

    /**
     * One listener for the whole singleton; each call replaces the previous listener for every
     * caller.
     */
    public void setOnCollectionListen(UniversalNetworkAccess.OnCollectionSuccess onCancleListen) {
        onCollectionSuccess = onCancleListen;
    }

}
