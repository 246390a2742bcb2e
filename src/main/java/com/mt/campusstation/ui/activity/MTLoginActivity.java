/*
 * The login screen. onCreate binds the two inputs and the buttons and creates the user presenter.
 * onClick checks the fields and sends the login request, and the IUserView callbacks handle the
 * answer. On success the user's fields are written key by key into shared preferences, the chat
 * service is logged in with the lowercased account id, the main platform opens and this screen
 * closes. Failures and errors close the progress dialog and show a toast.
 */
package com.mt.campusstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.mvp.presenter.userinfo.IUserPresenter;
import com.mt.campusstation.mvp.presenter.userinfo.ImpUserPresenter;
import com.mt.campusstation.mvp.view.IUserView;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.CustomToast;

/**
 * Login with account and password. On success the teacher's keys go to "sp_user_info" and the
 * main platform opens.
 */
public class MTLoginActivity extends BaseActivity implements IUserView {

    /**
     * The request tag passed to getLogin and echoed back in every callback. This screen sends no
     * other request, so the callbacks ignore requestCode.
     */
    private static final int LOGIN = 1001;
    private EditText login_user_ed;
    private EditText login_pwd_ed;
    private IUserPresenter mUserPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        login_user_ed = (EditText) findViewById(R.id.login_user_ed);
        login_pwd_ed = (EditText) findViewById(R.id.login_pwd_ed);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.forget_pwd_tv).setOnClickListener(this);
        // The activity is both the context and the IUserView that receives the results.
        mUserPresenter = new ImpUserPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd_tv:
                SystemUtils.getInstance().showActivity(MTForgetPwdActivity.class, this);
                break;
            case R.id.btn_login:
                String name = login_user_ed.getText().toString().trim();
                String pwd = login_pwd_ed.getText().toString().trim();
                // Both values are trimmed first, so a field of only spaces counts as empty. The
                // account is checked before the password, so at most one toast is shown per click.
                if (TextUtils.isEmpty(name)) {
                    CustomToast.makeText(this, getString(R.string.txt_no_phone));
                } else if (TextUtils.isEmpty(pwd)) {
                    CustomToast.makeText(this, getString(R.string.txt_no_pass));
                } else {
                    // Constants.map is a static map; clearing it first removes keys left over from
                    // any earlier request that filled it.
                    Constants.map.clear();
                    Constants.map.put("action", "login");
                    Constants.map.put("mobile", name);
                    Constants.map.put("password", pwd);
                    mUserPresenter.getLogin(Constants.map, LOGIN);
                }
                break;
        }
    }

    @Override
    public void showProgress(int requestCode) {
        showProgressDialog();
    }

    @Override
    public void hideProgress(int requestCode) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(BaseBean<UserEntity> data, int requestCode) {
        // Dismissed here because in BasePresenterImp a success does not hide the progress itself.
        dismissProgressDialog();
        // The envelope's data must be non-null here, because every following line reads from it.
        UserEntity user = data.getData();
        String sp = "sp_user_info";
        SharePrefenceUtils.write(this, sp, "sp_uid", user.getAccountInfoID());
        SharePrefenceUtils.write(this, sp, "sp_schoolinfoid", user.getSchoolInfoID());
        SharePrefenceUtils.write(this, sp, "sp_schoolteacherid", user.getSchoolTeacherID());
        // true only when Classlist is non-null and holds at least one entry.
        SharePrefenceUtils.write(this, sp, "sp_is_head_teacher", user.getClasslist() != null && !user.getClasslist().isEmpty());
        SharePrefenceUtils.write(this, sp, "SchoolName", user.getSchoolName());
        SharePrefenceUtils.write(this, sp, "SchoolCode", user.getSchoolCode());
        SharePrefenceUtils.write(this, sp, "sp_isadmin", user.getIsAdmin());
        SharePrefenceUtils.write(this, sp, "sp_user_name", user.getName());
        SharePrefenceUtils.write(this, sp, "sp_role_type", user.getRoleType());
        // The lists are stored as Gson JSON strings. A null list is written as the text null,
        // which readers must handle when parsing.
        SharePrefenceUtils.write(this, sp, "Classlist", new Gson().toJson(user.getClasslist()));
        SharePrefenceUtils.write(this, sp, "Subjectlist", new Gson().toJson(user.getSubjectlist()));
        SharePrefenceUtils.write(this, sp, "SP_IS_Attendance", user.getIsAttendance());
        // The chat login uses the lowercased account id, so chat ids are lowercase whatever case
        // the backend returns.
        EMChatManager.getInstance().login(user.getAccountInfoID().toLowerCase());
        SystemUtils.getInstance().showActivity(MainPlatfromActivity.class, this);
        // Finishing takes the login screen off the back stack, so Back from the main platform does
        // not return here.
        finish();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestCode) {
        dismissProgressDialog();
        // Shows the server's message text as it is; code is not used.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadDataError(Throwable ex, int requestCode) {
        dismissProgressDialog();
        // Every network or parsing error gets the same fixed message. The Throwable itself is
        // neither shown nor logged.
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }
}
