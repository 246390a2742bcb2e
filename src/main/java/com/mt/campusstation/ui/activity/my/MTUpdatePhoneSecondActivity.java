/*
 * Second step of changing the account's phone number: the user types a new number, requests an SMS
 * code for it, then submits both together with the old code passed in from the launching screen.
 * Clicks go through onClick, which validates with checkInput, fills the shared Constants.map and
 * hands it to one presenter with a request tag. Results come back through the IGetInfoView built
 * in initNet, which branches on that tag. A code success starts a countdown on the code button and
 * shows the notice line; an update success closes this screen and MTUpdatePhoneFirstActivity.
 */
package com.mt.campusstation.ui.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.mvp.presenter.userinfo.GetInfoPresenterImp;
import com.mt.campusstation.mvp.presenter.userinfo.IGetInfoPresenter;
import com.mt.campusstation.mvp.view.IGetInfoView;
import com.mt.campusstation.utils.IndentifyAuth;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.TimerUtil;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.CustomToast;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * Silences lint's format-argument check, which would otherwise flag the sms_already_send
 * formatting in loadDataSuccess.
 */
@SuppressLint("StringFormatMatches")
public class MTUpdatePhoneSecondActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {
    @BindView(R.id.update_phone_second_top)
    TopBarViewWithLayout update_phone_second_top;
    @BindView(R.id.phone_num_ed)
    EditText phone_num_ed;
    @BindView(R.id.sms_code_ed)
    EditText sms_code_ed;
    @BindView(R.id.check_code_tv)
    TextView check_code_tv;
    @BindView(R.id.btn_upload)
    TextView btn_upload;

    @BindView(R.id.already_send_sms_tv)
    TextView already_send_sms_tv;

    /**
     * Request tags: loadDataSuccess compares the tag it receives against these two to decide
     * whether a code was sent or the number was changed, so they must stay distinct.
     */
    private int getMsgTag = 1001;
    private int updateTag = 1002;
    /**
     * Old-number code read from the launching intent's oldMcode extra; it stays null when the
     * intent has no extras and is put into the update request as it is.
     */
    private String oldmcode;
    private IGetInfoPresenter mGetInfoPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_second);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initNet();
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
            public void loadDataSuccess(GetInfoEntity data, int requestTag) {
                dismissProgressDialog();
                if (requestTag == getMsgTag) {
                    Toast.makeText(MTUpdatePhoneSecondActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    TimerUtil util = new TimerUtil(MTUpdatePhoneSecondActivity.this, check_code_tv, getString(R.string.Remaining_txt));
                    util.runTimer();
                    already_send_sms_tv.setVisibility(View.VISIBLE);
                    // Uses phoneNum as captured by the most recent onClick, so the notice shows
                    // the number that was in the field when the last button was pressed.
                    String messageTxt = String.format(getResources().getString(R.string.sms_already_send, ToolsUtils.miXian(phoneNum)));
                    already_send_sms_tv.setText(ToolsUtils.formatStringWithColor(messageTxt, "至", ",", "#ff3a30"));
                }
                if (requestTag == updateTag) {
                    Toast.makeText(MTUpdatePhoneSecondActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // Finishing the first step as well means neither screen of this flow remains
                    // open after the change.
                    MyApplication.finishSingleActivityByClass(MTUpdatePhoneFirstActivity.class);
                    SystemUtils.getInstance().finishActivity(MTUpdatePhoneSecondActivity.this);
                }
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                Log.e("hcc", "e-->>>" + e.toString());
                Toast.makeText(MTUpdatePhoneSecondActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                // Server-side failures show the message passed in, unlike thrown errors, which get
                // the fixed network-failure text.
                dismissProgressDialog();
                Toast.makeText(MTUpdatePhoneSecondActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        if (getIntent().getExtras() != null) {
            oldmcode = getIntent().getExtras().getString("oldMcode");
        }
        // The right side of the top bar is hidden, matching the empty onClickRightButton.
        update_phone_second_top.setrightLayoutShow(false);
        check_code_tv.setOnClickListener(this);
        update_phone_second_top.setOnTopBarClickListener(this);
        btn_upload.setOnClickListener(this);
    }

    /**
     * Refreshed from the inputs on every click, before the switch, and read again later by the
     * success callback.
     */
    String phoneNum;
    String smsCode;

    @Override
    public void onClick(View v) {
        phoneNum = phone_num_ed.getText().toString().trim();
        smsCode = sms_code_ed.getText().toString().trim();
        switch (v.getId()) {
            case R.id.check_code_tv:
                if (checkInput(phoneNum)) {
                    // Constants.map is a shared static map, so it is cleared first to keep keys
                    // from an earlier request, such as newmobile, out of this one.
                    Constants.map.clear();
                    Constants.map.put("action", "NewGetMcode");
                    Constants.map.put("type", "modifyMobile-newMcode");
                    Constants.map.put("mobile", phone_num_ed.getText().toString().trim());
                    Constants.map.put("uid", MyApplication.getmUserInfoEntity().getAccountInfoID());
                    mGetInfoPresenter.getGetInfo(Constants.map, getMsgTag);
                }
                break;
            case R.id.btn_upload:
                if (checkInput(phoneNum, smsCode)) {
                    Constants.map.clear();
                    Constants.map.put("action", "modifyMobile");
                    Constants.map.put("oldmobile", MyApplication.getmUserInfoEntity().getMobile());
                    Constants.map.put("oldmcode", oldmcode);
                    Constants.map.put("newmobile", phoneNum);
                    Constants.map.put("newmcode", smsCode);
                    mGetInfoPresenter.getGetInfo(Constants.map, updateTag);
                }
                break;
        }
    }

    /**
     * Checks in order and stops at the first problem, showing one toast: empty number, number
     * rejected by IndentifyAuth.isMobile, then empty code. For example, a blank number with code
     * 1234 reports only the missing number and returns false.
     */
    private boolean checkInput(String phoneNum, String code) {
        boolean result = false;
        if (TextUtils.isEmpty(phoneNum)) {
            CustomToast.makeText(this, getString(R.string.txt_no_user_phone));
        } else if (!IndentifyAuth.isMobile(phoneNum)) {
            CustomToast.makeText(this, getString(R.string.txt_phone_vali));
        } else if (TextUtils.isEmpty(code)) {
            CustomToast.makeText(this, getString(R.string.txt_no_code));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Same checks as the two-argument form without the code check, used before requesting a code,
     * when no code exists yet.
     */
    private boolean checkInput(String phoneNum) {
        boolean result = false;
        if (TextUtils.isEmpty(phoneNum)) {
            CustomToast.makeText(this, getString(R.string.txt_no_user_phone));
        } else if (!IndentifyAuth.isMobile(phoneNum)) {
            CustomToast.makeText(this, getString(R.string.txt_phone_vali));
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onClickLeftButton() {
        // Only this screen closes; MTUpdatePhoneFirstActivity stays open.
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }
}
