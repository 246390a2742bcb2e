/*
 * Runs the first step of password recovery: the user enters a phone number and the text shown in a
 * captcha image drawn by CodeUtils. onCreate binds the views, then initView draws the first
 * captcha and routes clicks to onClick. Tapping the image draws a new one. Tapping next runs
 * checkInput and, only when it passes, opens MTResetPwdActivity with the phone stored under
 * "phone".
 */
package com.mt.campusstation.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.CodeUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.CustomToast;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/***************
 * 忘记密码功能的实现
 ***************/
public class MTForgetPwdActivity extends BaseActivity implements
        TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.check_code_img)
    ImageView check_code_img;
    @BindView(R.id.btn_next_step)
    TextView btn_next_step;
    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;
    @BindView(R.id.user_name_ed)
    EditText user_name_ed;
    @BindView(R.id.check_num_ed)
    EditText check_num_ed;

    //图形验证码工具类
    private CodeUtils codeUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        // Binding must come before initView, which uses the bound views; calling it later would
        // leave them null.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        initView();
    }

    private void initView() {
        // createBitmap is called on this same instance on every refresh and after every failed
        // check, and checkInput compares against its getCode.
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        check_code_img.setImageBitmap(bitmap);

        // The activity handles clicks for both views itself and tells them apart by view id in
        // onClick.
        check_code_img.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        forget_top.setOnTopBarClickListener(this);
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_code_img:
                //将图形验证码进行置换
                Bitmap bitmap = codeUtils.createBitmap();
                check_code_img.setImageBitmap(bitmap);
                break;
            case R.id.btn_next_step:
                // Both inputs are trimmed, so surrounding spaces never count as content or as part
                // of the captcha.
                String name = user_name_ed.getText().toString().trim();
                String num = check_num_ed.getText().toString().trim();
                if(checkInput(name, num)){
                    //数据上传到下一个页面
                    Bundle bundle = new Bundle();
                    // Only the phone number is passed on; the captcha text is not sent to the next
                    // screen.
                    bundle.putString("phone", name);
                    SystemUtils.getInstance().showActivity(MTResetPwdActivity.class, bundle, this);
                }
                break;
        }
    }

    /**
     * userpwd receives the captcha text. Checks run in order and stop at the first failure, each
     * with its own toast: empty phone, then empty captcha, then a case-insensitive match, so
     * typing "ab3d" for a code "AB3D" passes. A wrong code also draws a fresh image, so the user
     * must read a new one.
     */
    private boolean checkInput(String username, String userpwd) {
        boolean isCanGoNext = false;
        if (TextUtils.isEmpty(username)) {
            CustomToast.makeText(this, getString(R.string.txt_no_phone));
        } else if (TextUtils.isEmpty(userpwd)) {
            CustomToast.makeText(this, getString(R.string.txt_no_pass));
        } else if (!codeUtils.getCode().toLowerCase().equals(userpwd.toLowerCase())) {
            CustomToast.makeText(this, getString(R.string.txt_error_code));
            check_code_img.setImageBitmap(codeUtils.createBitmap());
        } else {
            isCanGoNext = true;
        }
        return isCanGoNext;
    }
}
