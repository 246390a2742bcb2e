/*
 * Base fragment that reports page start and end to StatService under a fixed page name and keeps a
 * single loading dialog. It also wraps activity launches so each one applies the shared animation
 * from SystemUtils. onResume and onPause pair the page-start and page-end calls. Both show methods
 * dismiss and drop any current dialog before building a new one, so mDialog holds at most one
 * dialog.
 */
package com.mt.campusstation.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.LoadingProDialog;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Cancelable setting for the one-argument showProgressDialog; it is never reassigned in this
     * class, so that dialog is always cancelable.
     */
    private boolean flag = true;
    private LoadingProDialog mDialog; //自定义进度条
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(),"MingThink");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "MingThink");
    }


    /**
     * 初始化自定义对话框
     * @param context
     */
    public  void showProgressDialog(Context context){
        // The old dialog is dismissed first so it does not stay on screen after its reference is
        // replaced.
        if (mDialog!=null){
            mDialog.dismiss();
            mDialog=null;
        }
        mDialog =new LoadingProDialog(context);
        mDialog.isCancelable(flag);
        mDialog.show();
    }

    /**
     * 初始化自定义对话框
     * @param context
     */
    public  void showProgressDialog(Context context,String msg,boolean flag){
        if (mDialog!=null){
            mDialog.dismiss();
            mDialog=null;
        }
        // A null msg falls back to the dialog's default constructor.
        if (msg!=null){
            mDialog =new LoadingProDialog(context,msg);
        }else{
            mDialog =new LoadingProDialog(context);
        }
        // This is the parameter, which shadows the field, so the field has no effect here.
        mDialog.isCancelable(flag);
        mDialog.show();
    }

    /**
     * 隐藏对应的自定义Dailog
     */
    public void dismissProgressDialog(){
        // The reference is kept after dismissing; the next show call replaces it.
        if (mDialog!=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    /**
     * Empty default so subclasses override only the clicks they handle.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 跳转页面
     *
     * @param activity 页面
     */
    public void startActivity(Class activity) {
        // Passes a null bundle to the two-argument overload below.
        startActivity(activity, null);
    }
    /**
     * 跳转页面
     *
     * @param activity
     * @param requestCode
     */
    public void startActivityForResult(Class activity, int requestCode) {
        startActivityForResult(activity, requestCode, null);
    }
    /**
     * 跳转页面(带信息)
     *
     * @param activity 页面
     * @param bundle   携带信息
     */
    public void startActivity(Class activity, Bundle bundle) {
        // getActivity() returns null when the fragment is detached, so these helpers assume it is
        // attached.
        Intent to = new Intent(getActivity(), activity);
        startActivity(to, bundle);
        SystemUtils.getInstance().applyActivityAnim(getActivity());
    }

    /**
     * 跳转页面(带信息)
     *
     * @param activity    activity
     * @param requestCode 请求code
     * @param bundle      携带信息
     */
    public void startActivityForResult(Class activity, int requestCode, Bundle bundle) {
        Intent to = new Intent(getActivity(), activity);
        startActivityForResult(to, requestCode, bundle);
        SystemUtils.getInstance().applyActivityAnim(getActivity());
    }

    /**
     * 跳转Activity
     * @param cls       跳转到的Activity类名
     * @param bundle    传入携带参数
     */
    public void startBundleActivity(Class<?> cls, Bundle bundle)
    {
        Intent intent = new Intent();
        intent.setClass(getActivity(),cls);
        if(bundle!=null)
        {
            // Extras are copied only when a bundle is given; a null bundle launches with none.
            intent.putExtras(bundle);
        }
        startActivity(intent);
        SystemUtils.getInstance().applyActivityAnim(getActivity());
    }
}
