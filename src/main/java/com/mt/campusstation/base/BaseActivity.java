/*
 * Registers each screen with MyApplication on create, and on destroy dismisses any loading dialog
 * it showed before removing itself. Screen starts go through SystemUtils, and the for-result start
 * also applies its transition. The dial and SMS questions both go through askThenOpen, which
 * starts the intent only after confirmation.
 */
package com.mt.campusstation.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.CustomDialogSecond;
import com.mt.campusstation.utils.weight.LoadingProDialog;

/**
 * Base of the app's screens: joins the application's activity stack, and offers the loading
 * dialog, toasts, screen starts and the dial and SMS questions.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * At most one loading dialog is tracked; showProgressDialog dismisses the previous one before
     * making a new one.
     */
    private LoadingProDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog is not left on the window of a finishing activity.
        dismissProgressDialog();
        MyApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public void showProgressDialog() {
        dismissProgressDialog();
        mDialog = new LoadingProDialog(this);
        mDialog.isCancelable(true);
        mDialog.show();
    }

    public void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> activity) {
        // A null bundle starts the screen with no extras.
        startActivity(activity, null);
    }

    public void startActivity(Class<?> activity, Bundle bundle) {
        startBundleActivity(activity, bundle);
    }

    public void startBundleActivity(Class<?> cls, Bundle bundle) {
        SystemUtils.getInstance().showActivity(cls, bundle, this);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        // Extras are copied only when a bundle is given.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        SystemUtils.getInstance().applyActivityAnim(this);
    }

    /** Asks whether to call the number, then opens the dialer with it. */
    public void dialShowDialog(String name, final String phone) {
        // ACTION_DIAL only fills in the number in the dialer; the user still places the call.
        askThenOpen(name, "是否拨打电话 " + phone + "？", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Asks whether to text the number, then opens the SMS screen with it. */
    public void sendMessageShowDialog(String name, final String phone) {
        askThenOpen(name, "是否发送短信给 " + phone + "？", new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }

    private void askThenOpen(String title, String message, final Intent intent) {
        // The positive button, labelled cancel, has no listener and only closes the dialog; the
        // confirming action sits on the negative button.
        new CustomDialogSecond.Builder(this)
                .setTitle(title)
                .setTitleColor(R.color.color_333333)
                .setMessage(message)
                .setPositiveButton("取消", null)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The intent was captured final so this later click can start it.
                        startActivity(intent);
                    }
                }).create().show();
    }
}
