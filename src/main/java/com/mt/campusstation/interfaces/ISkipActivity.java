package com.mt.campusstation.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/***
 * 通用方法接口类--活动跳转
 *
 */

public interface ISkipActivity {


    /**
     * 跳转到另一个XActivity
     * <p>
     * 直接跳转
     *
     * @param clazz    另一个XActivity的字节码文件
     * @param activity 打开窗口所在的上下文
     */
    void skipActivity(Class<?> clazz, Activity activity);

    /**
     * 通过Bundle携带参数跳转到另一个XActivity
     *
     * @param clazz    另一个XActivity的字节码文件
     * @param bundle   传递的参数
     * @param activity 打开窗口所在的上下文
     */
    void skipActivity(Class<?> clazz, Bundle bundle, Activity activity);

    /**
     * 通过Intent传递数据跳转到另一个XActivity
     *
     * @param intent   意图对象
     * @param activity 打开窗口所在的上下文
     */
    void skipActivity(Intent intent, Activity activity);

    /**
     * 关闭一个XActivity
     *
     * @param activity 要关闭的XActivity
     */
    void finishActivity(Activity activity);


    /**
     * 跳转到另一个XActivity
     */
    void showActivity(Intent intent, Activity baseActivity);

    /**
     * 跳转到另一个XActivity
     */
    void showActivity(Class<?> clazz, Activity baseActivity);

    /**
     * 跳转到另一个XActivity
     * <p>
     *
     * @param bundle       传递的参数
     * @param baseActivity 打开窗口所在的上下文
     */
    void showActivity(Class<?> clazz, Bundle bundle, Activity baseActivity);
}
