package com.mt.campusstation.interfaces;

import android.content.Context;

/***
 * 通用方法接口类--吐司
 *
 */

public interface IShowToastMessage {

    /**
     * 以特定的方式  呈现自定义提示信息（短提示）
     *
     * @param context 上下文
     * @param strText
     * @param gravity
     */
    void showToast(Context context, String strText, int gravity);

    /**
     * 以特定的方式  呈现自定义提示信息（短提示）
     *
     * @param context
     * @param resId
     * @param gravity
     */
    void showToast(Context context, int resId, int gravity);

    /**
     * 呈现自定义提示信息（短提示）
     *
     * @param context 上下文
     * @param strText 字符
     */
    void showShortToast(Context context, String strText);

    /**
     * 呈现自定义提示信息（短提示）
     *
     * @param context 上下文
     * @param resId   字符资源ID
     */
    void showShortToast(Context context, int resId);

    /**
     * 呈现自定义提示信息（长提示）
     *
     * @param context 上下文
     * @param strText
     */
    void showLongToast(Context context, String strText);

    /**
     * 呈现自定义提示信息（长提示）
     *
     * @param context 上下文
     * @param resId   字符资源ID
     */
    void showLongToast(Context context, int resId);
}
