/*
 * Changes the signed-in user's login password using an SMS code sent to the account's stored
 * number. Pressing the code button requests a code for that number without any input check;
 * pressing submit runs checkInput on the code and both password fields, then sends the change.
 * Both requests fill the shared Constants.map and go through one presenter, and the IGetInfoView
 * built in initNet branches on the request tag. After a successful change the stored user info is
 * cleared, every tracked activity closes and the login screen opens.
 */
package com.mt.campusstation.ui.activity.my;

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
import com.mt.campusstation.ui.activity.MTLoginActivity;
import com.mt.campusstation.utils.IndentifyAuth;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.TimerUtil;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.CustomToast;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * Silences lint's format-argument check for the sms_already_send formatting in loadDataSuccess.
 */
@SuppressLint("StringFormatMatches")
public class MTUpdatePwdActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {
    @BindView(R.id.already_send_sms_tv)
    TextView already_send_sms_tv;
    @BindView(R.id.update_pwd_top)
    TopBarViewWithLayout update_pwd_top;
    @BindView(R.id.check_code_tv)
    TextView check_code_tv;
    @BindView(R.id.new_hide_chk)
    CheckBox new_hide_chk;
    @BindView(R.id.new_pwd_ed)
    EditText new_pwd_ed;
    @BindView(R.id.re_pwd_ed)
    EditText re_pwd_ed;
    @BindView(R.id.re_hide_chk)
    CheckBox re_hide_chk;
    @BindView(R.id.sms_code_ed)
    EditText sms_code_ed;
    @BindView(R.id.btn_upload)
    TextView btn_upload;

    private IGetInfoPresenter mGetInfoPresenter;
    /**
     * Set from the mcode field of the code request's response.
     */
    private String mcode; //--验证码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Must run after setContentView so the views exist, and before initView, which attaches
        // listeners to the bound fields.
        ButterKnife.bind(this);
        initView();
        initNet();
    }

    private void initView() {
        btn_upload.setOnClickListener(this);
        check_code_tv.setOnClickListener(this);
        update_pwd_top.setOnTopBarClickListener(this);
        // Each checkbox toggles its own field between shown and masked text: checked shows the
        // characters, unchecked masks them. The cursor is then set to the trimmed text's length,
        // which never exceeds the real length, so the index stays in range; with trailing spaces
        // it lands before them.
        new_hide_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new_pwd_ed.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    new_pwd_ed.setSelection(new_pwd_ed.getText().toString().trim().length());
                } else {
                    new_pwd_ed.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    new_pwd_ed.setSelection(new_pwd_ed.getText().toString().trim().length());
                }
            }
        });
        // Same toggle for the confirmation field, driven by re_hide_chk independently of the first
        // field.
        re_hide_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    re_pwd_ed.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    re_pwd_ed.setSelection(re_pwd_ed.getText().toString().trim().length());
                } else {
                    re_pwd_ed.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    re_pwd_ed.setSelection(re_pwd_ed.getText().toString().trim().length());
                }
            }
        });
    }

    /**
     * Tags tell loadDataSuccess which request finished. The numbers are the reverse of the phone
     * screen's, with 1001 as the update here; they only need to differ within this activity.
     */
    private int updatePwdTag = 1001;
    private int getMCodeTag = 1002;

    private void initNet() {
        mGetInfoPresenter = new GetInfoPresenterImp(this, new IGetInfoView() {
            @Override
            public void showProgress(int requestTag) {
                showProgressDialog();
            }

            // The dialog is dismissed in the result callbacks instead.
            @Override
            public void hideProgress(int requestTag) {

            }

            @Override
            public void loadDataSuccess(GetInfoEntity getInfoEntity, int requestTag) {
                dismissProgressDialog();
                Gson gson = new Gson();
                // The getData() payload is written to JSON and read back as a GetInfoEntity,
                // turning whatever object Gson produced for it into a typed entity whose getMcode
                // and getUid can be read. This runs before the tag check, so it happens for both
                // requests.
                GetInfoEntity getInfoEntity1 = gson.fromJson(gson.toJson(getInfoEntity.getData()), GetInfoEntity.class);
                if (requestTag == getMCodeTag) {
                    mcode = getInfoEntity1.getMcode();
                    Toast.makeText(MTUpdatePwdActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    TimerUtil util = new TimerUtil(MTUpdatePwdActivity.this, check_code_tv, getString(R.string.Remaining_txt));
                    util.runTimer();
                    already_send_sms_tv.setVisibility(View.VISIBLE);
                    // The notice shows the account's stored number, the same one the code request
                    // used.
                    String messageTxt = String.format(getResources().getString(R.string.sms_already_send, ToolsUtils.miXian(MyApplication.getmUserInfoEntity().getMobile())));
                    already_send_sms_tv.setText(ToolsUtils.formatStringWithColor(messageTxt, "至", ",", "#ff3a30"));
                }
                if (requestTag == updatePwdTag) {
                    // Order: save the returned uid under sp_uid, close this screen, clear the
                    // sp_user_info preferences, close every activity the application tracks, then
                    // open MTLoginActivity from this context.
                    SharePrefenceUtils.write(MTUpdatePwdActivity.this, "sp_user_info", "sp_uid", getInfoEntity1.getUid());
                    SystemUtils.getInstance().finishActivity(MTUpdatePwdActivity.this);
                    SharePrefenceUtils.clean(MyApplication.getContext(), "sp_user_info");
                    MyApplication.getInstance().finishAllActivity();
                    SystemUtils.getInstance().showActivity(MTLoginActivity.class, MTUpdatePwdActivity.this);
                    Toast.makeText(MTUpdatePwdActivity.this, "密码更新成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                // Thrown errors show a fixed toast; server failures below show the message they
                // carry.
                Toast.makeText(MTUpdatePwdActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(MTUpdatePwdActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload:
                // The fields are read only for submit; the code request uses none of them.
                String smsCode = sms_code_ed.getText().toString().trim();
                String pwd = new_pwd_ed.getText().toString().trim();
                String repwd = re_pwd_ed.getText().toString().trim();
                if (checkInput(smsCode, pwd, repwd)) {
                    Constants.map.clear();
                    // Constants.map is a shared static map, cleared first so keys from earlier
                    // requests, such as type and uid from a code request, are not sent with this
                    // one.
                    Constants.map.put("action", "modifyLoginPassword");
                    Constants.map.put("mobile", MyApplication.getmUserInfoEntity().getMobile());
                    Constants.map.put("mcode", smsCode);
                    Constants.map.put("newPassword", pwd);
                    mGetInfoPresenter.getGetInfo(Constants.map, updatePwdTag);
                }
                break;
            case R.id.check_code_tv:
                Constants.map.clear();
                Constants.map.put("action", "NewGetMcode");
                Constants.map.put("type", "modifyLoginPassword");
                Constants.map.put("mobile", MyApplication.getmUserInfoEntity().getMobile());
                Constants.map.put("uid", MyApplication.getmUserInfoEntity().getAccountInfoID());
                mGetInfoPresenter.getGetInfo(Constants.map, getMCodeTag);
                break;
        }
    }

    /**
     * Stops at the first failing check and shows one toast: empty code, empty password, empty
     * confirmation, password rejected by IndentifyAuth.isPassword, then mismatch. Emptiness is
     * checked before format, so an empty confirmation is reported even when the password is
     * invalid. Example: code 1234, pwd abc123, repwd abc124, with abc123 accepted by isPassword,
     * fails only on the mismatch.
     */
    private boolean checkInput(String smsCode, String pwd, String repwd) {
        boolean result = false;
        if (TextUtils.isEmpty(smsCode)) {
            CustomToast.makeText(this, getString(R.string.txt_no_code));
        } else if (TextUtils.isEmpty(pwd)) {
            CustomToast.makeText(this, getString(R.string.txt_no_pass));
        } else if (TextUtils.isEmpty(repwd)) {
            CustomToast.makeText(this, getString(R.string.re_input_pwd_txt));
        } else if (!IndentifyAuth.isPassword(pwd)) {
            CustomToast.makeText(this, getString(R.string.pwd_less_six_txt));
        } else if (!pwd.equals(repwd)) {
            CustomToast.makeText(this, getString(R.string.input_differente_pwd));
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onClickLeftButton() {
        // Only closes this screen; no request is sent.
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }
}
