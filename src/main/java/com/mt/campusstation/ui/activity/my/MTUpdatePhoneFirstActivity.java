/*
 * First step of changing the account's mobile number: it asks the server to send an SMS code to
 * the current number and passes the code the user enters on to the second step. Tapping the code
 * label puts a NewGetMcode request into the shared Constants.map with the current mobile number
 * and account ID, and sends it with tag 1002. On success a countdown runs on that label and a
 * notice shows the number passed through ToolsUtils.miXian. Tapping the submit button checks only
 * that the code field is not empty, then opens MTUpdatePhoneSecondActivity with the code under
 * "oldMcode"; no check of the code against the server happens here.
 */
package com.mt.campusstation.ui.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.TimerUtil;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.CustomToast;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * 手机变更
 */
@SuppressLint("StringFormatMatches")
public class MTUpdatePhoneFirstActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.update_phone_first_top)
    TopBarViewWithLayout update_phone_first_top;
    @BindView(R.id.sms_code_ed)
    EditText sms_code_ed;
    @BindView(R.id.check_code_tv)
    TextView check_code_tv;
    @BindView(R.id.already_send_sms_tv)
    TextView already_send_sms_tv;
    @BindView(R.id.btn_upload)
    TextView btn_upload;

    /**
     * Set in initNet, which runs after initView in onCreate; it must be set before the code
     * label's click is handled.
     */
    private IGetInfoPresenter mGetInfoPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_first);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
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
                Toast.makeText(MTUpdatePhoneFirstActivity.this,"发送验证码成功",Toast.LENGTH_SHORT).show();
                // A new TimerUtil is made for each successful send and runs its countdown on the
                // code label, using the Remaining_txt string.
                TimerUtil timerUtil = new TimerUtil(MTUpdatePhoneFirstActivity.this,check_code_tv,getString(R.string.Remaining_txt));
                timerUtil.runTimer();
                already_send_sms_tv.setVisibility(View.VISIBLE);
                // Builds the sent-notice from the sms_already_send resource and the number passed
                // through ToolsUtils.miXian; it assumes the user info is still present after the
                // request.
                String messageTxt = String.format(getResources().getString(R.string.sms_already_send, ToolsUtils.miXian(MyApplication.getmUserInfoEntity().getMobile())));
                // The notice text goes to ToolsUtils.formatStringWithColor together with the
                // markers "至" and "," and the colour #ff3a30.
                already_send_sms_tv.setText(ToolsUtils.formatStringWithColor(messageTxt,"至",",","#ff3a30"));
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                // An error only closes the dialog and shows no message, so the code label stays as
                // it was and can be tapped again.
                dismissProgressDialog();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                // A server-side failure shows the message the server returned.
                Toast.makeText(MTUpdatePhoneFirstActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // The right layout is hidden, which is why onClickRightButton has nothing to do.
        update_phone_first_top.setrightLayoutShow(false);
        check_code_tv.setOnClickListener(this);
        update_phone_first_top.setOnTopBarClickListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_code_tv:
                // Without user info no request is sent and nothing is shown to the user.
                if (MyApplication.getmUserInfoEntity()!=null){
                    // The shared map is cleared so keys left from an earlier request are not sent
                    // with this one.
                    Constants.map.clear();
                    Constants.map.put("action", "NewGetMcode");
                    Constants.map.put("type", "modifyMobile-oldMcode");
                    Constants.map.put("mobile", MyApplication.getmUserInfoEntity().getMobile());
                    Constants.map.put("uid",MyApplication.getmUserInfoEntity().getAccountInfoID());
                    mGetInfoPresenter.getGetInfo(Constants.map, 1002);
                }
                break;
            case R.id.btn_upload:
                // Trimmed before the check, so a field holding only spaces counts as empty.
                String smsCode = sms_code_ed.getText().toString().trim();
                if (checkInput(smsCode)){
                    Bundle bundle = new Bundle();
                    bundle.putString("oldMcode",smsCode);
                    SystemUtils.getInstance().showActivity(MTUpdatePhoneSecondActivity.class,bundle,this);
                }
                break;
        }
    }

    /**
     * Returns true for any non-empty code and shows the txt_no_code toast otherwise; length and
     * format are not checked.
     */
    private boolean checkInput(String code) {
        if (TextUtils.isEmpty(code)) {
            CustomToast.makeText(this, getString(R.string.txt_no_code));
            return false;
        } else {
            return true;
        }
    }
}
