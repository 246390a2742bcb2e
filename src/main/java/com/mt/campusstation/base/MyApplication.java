/*
 * Holds state for the whole process. onCreate stores the application instance, builds the Volley
 * queue and initialises OkHttpManager, and the static getters hand these out, so they return null
 * before onCreate has run. Activities register themselves in a shared list so that all of them, or
 * those of one class, can be finished together. The teacher info and the address-book selection
 * lists are plain static fields that any screen can read or replace.
 */
package com.mt.campusstation.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.bean.entity.UserInfoEntity;
import com.mt.campusstation.okhttp.OkHttpManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The application: keeps the open activities, the loaded teacher info, the people chosen in the
 * address book, and the Volley request queue.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    /**
     * Each registered activity stays referenced here until removeActivity or one of the finish
     * methods takes it out.
     */
    private static final List<Activity> activityList = new LinkedList<>();
    private static UserInfoEntity mUserInfoEntity;
    private static RequestQueue requestQueue;

    /** People ticked in the address book, and the chosen receivers with their account ids. */
    public static List<AddressGroupModel.InfoBean> beanListn = new ArrayList<>();
    public static List<AddressGroupModel.InfoBean> beanArrayList = new ArrayList<>();
    public static List<String> receiverIdList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
        OkHttpManager.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public static UserInfoEntity getmUserInfoEntity() {
        return mUserInfoEntity;
    }

    public static void setmUserInfoEntity(UserInfoEntity userInfoEntity) {
        mUserInfoEntity = userInfoEntity;
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public static void finishAllActivity() {
        // Iterates over a copy, so the list may change during the loop, for instance through
        // removeActivity, without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    public static void finishSingleActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            // Matches the exact class only, so subclasses of cls are neither finished nor removed.
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityList.remove(activity);
            }
        }
    }
}
