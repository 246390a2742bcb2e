/*
 * Drives a two-step password reset for the phone number passed in the launching intent: a tap on
 * the code button asks the server for an SMS code, and a tap on the submit button sends that code
 * with the new password. Both requests go through one presenter and the shared static
 * Constants.map, which is cleared and refilled before each call. The integer tag given with each
 * call comes back in the callbacks and tells the two responses apart. A code response starts a
 * countdown on the code button and shows a notice, and a reset response closes the activity stack.
 */
package com.mt.campusstation.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.mvp.presenter.userinfo.GetInfoPresenterImp;
import com.mt.campusstation.mvp.presenter.userinfo.IGetInfoPresenter;
import com.mt.campusstation.mvp.view.IGetInfoView;
import com.mt.campusstation.utils.IndentifyAuth;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.TimerUtil;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.CustomToast;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

@SuppressLint("StringFormatMatches")
public class MTResetPwdActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {
    @BindView(R.id.sms_code_ed)
    EditText sms_code_ed;
    @BindView(R.id.reset_pwd_ed)
    EditText reset_pwd_ed;
    @BindView(R.id.check_code_tv)
    TextView check_code_tv;
    @BindView(R.id.already_send_sms_tv)
    TextView already_send_sms_tv;
    @BindView(R.id.reset_top)
    TopBarViewWithLayout reset_top;
    @BindView(R.id.show_hide_chk)
    CheckBox show_hide_chk;
    @BindView(R.id.btn_upload)
    TextView btn_upload;
    /**
     * Phone number read from the launching intent and sent with both requests.
     */
    private String mobile;
    private IGetInfoPresenter mGetInfoPresenter;
    private String mcode;
    /**
     * Request tags passed to the presenter and handed back in loadDataSuccess; the two values must
     * differ so a reset response (1001) can be told from a code response (1002).
     */
    private int updatePwdTag = 1001;
    private int getMCodeTag = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
        // The presenter is built here in onCreate, so it exists before any click can reach
        // onClick.
        initNet();
    }

    private void initView() {
        // Requires a "phone" extra; if the intent carries no extras bundle, getExtras() returns
        // null and this line throws.
        mobile = getIntent().getExtras().getString("phone");
        // The activity itself is the click listener for both views, and onClick tells them apart
        // by id.
        btn_upload.setOnClickListener(this);
        check_code_tv.setOnClickListener(this);
        reset_top.setOnTopBarClickListener(this);
        //设置密码明和暗文
        show_hide_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, unchecked masks it again.
                if (isChecked) {
                    reset_pwd_ed.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Places the cursor at the end of the trimmed text after the input type
                    // changes.
                    reset_pwd_ed.setSelection(reset_pwd_ed.getText().toString().trim().length());
                } else {
                    reset_pwd_ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    reset_pwd_ed.setSelection(reset_pwd_ed.getText().toString().trim().length());
                }
            }
        });
    }

    private void initNet() {
        mGetInfoPresenter = new GetInfoPresenterImp(this, new IGetInfoView() {
            @Override
            public void showProgress(int requestTag) {
                showProgressDialog();
            }

            @Override
            public void hideProgress(int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataSuccess(GetInfoEntity getInfoEntity, int requestTag) {
                dismissProgressDialog();
                Gson gson = new Gson();
                // getData() arrives untyped, so it is written back to JSON and parsed again as a
                // GetInfoEntity so that mcode and uid can be read from it.
                GetInfoEntity getInfoEntity1=gson.fromJson(gson.toJson(getInfoEntity.getData()), GetInfoEntity.class);
                if (requestTag == getMCodeTag) {
                    mcode = getInfoEntity1.getMcode();
                    new TimerUtil(MTResetPwdActivity.this, check_code_tv, getString(R.string.Remaining_txt)).runTimer();
                    already_send_sms_tv.setVisibility(View.VISIBLE);
                    // getString fills the format argument with the number as returned by
                    // ToolsUtils.miXian; the outer String.format then runs over the already-filled
                    // text with no arguments.
                    String messageTxt = String.format(getResources().getString(R.string.sms_already_send, ToolsUtils.miXian(mobile)));
                    // Passes the finished notice, two delimiter strings and a red hex colour to
                    // ToolsUtils.formatStringWithColor, and sets the text it returns on the view.
                    already_send_sms_tv.setText(ToolsUtils.formatStringWithColor(messageTxt, "至", ",", "#ff3a30"));
                }
                if (requestTag == updatePwdTag) {
                    SharePrefenceUtils.write(MTResetPwdActivity.this,"sp_user_info","sp_uid",getInfoEntity1.getUid());
                    // Closes this screen and the login screen, clears the sp_user_info preference
                    // store, then calls MyApplication.finishAllActivity before showing the success
                    // toast.
                    SystemUtils.getInstance().finishActivity(MTResetPwdActivity.this);
                    MyApplication.finishSingleActivityByClass(MTLoginActivity.class);
                    SharePrefenceUtils.clean(MyApplication.getContext(), "sp_user_info");
                    MyApplication.finishAllActivity();
                    Toast.makeText(MTResetPwdActivity.this, "密码重置成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                // This callback carries a Throwable and gets a fixed network-failure toast, while
                // loadDataFailure below shows the server's own message.
                dismissProgressDialog();
                Toast.makeText(MTResetPwdActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(MTResetPwdActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_code_tv:
                // Constants.map is shared and static, so it is emptied first; otherwise keys from
                // an earlier call, such as mcode and newPassword after a reset attempt, would be
                // sent along with this code request.
                Constants.map.clear();
                Constants.map.put("action", "NewGetMcode");
                Constants.map.put("type", "forgotLoginPassword");
                Constants.map.put("mobile", mobile);
                mGetInfoPresenter.getGetInfo(Constants.map, getMCodeTag);
                break;
            case R.id.btn_upload:
                //提交验证码
                String smsCode = sms_code_ed.getText().toString().trim();
                // Both inputs are trimmed, so a field holding only spaces counts as empty in
                // checkInput.
                String pwd = reset_pwd_ed.getText().toString().trim();
                if (checkInput(smsCode,pwd)) {
                    Constants.map.clear();
                    Constants.map.put("action", "forgotPassword");
                    Constants.map.put("mobile", mobile);
                    Constants.map.put("mcode", smsCode);
                    Constants.map.put("newPassword", pwd);
                    mGetInfoPresenter.getGetInfo(Constants.map, updatePwdTag);
                }
                break;
        }
    }

    /**
     * Returns true only when the code is non-empty, the password is non-empty and
     * IndentifyAuth.isPassword accepts it; otherwise it shows a toast for the first failing check
     * only, so with both fields empty the user sees just the missing-code message.
     */
    private boolean checkInput(String smsCode,String pwd) {
        if (TextUtils.isEmpty(smsCode)) {
            CustomToast.makeText(this, getString(R.string.txt_no_code));
        } else if (TextUtils.isEmpty(pwd)) {
            CustomToast.makeText(this, getString(R.string.txt_no_pass));
        } else if (!IndentifyAuth.isPassword(pwd)) {
            CustomToast.makeText(this, getString(R.string.pwd_less_six_txt));
        }else {
            return true;
        }
        return false;
    }

    @Override
    public void onClickLeftButton() {
        // The left top-bar button closes only this screen, through SystemUtils.
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }
}
