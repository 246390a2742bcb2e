/*
 * Shows the signed-in teacher's profile page, with name, phone, role badges and app version, and
 * sends taps on its rows to the password, phone, feedback, about and login screens or to
 * confirmation dialogs. onCreateView binds the views, then initNet builds the user-info presenter
 * and loadData requests the teacher record; onResume requests it again. On success the record is
 * stored in MyApplication and drawn by updateUI. Checking for updates sends a version request
 * whose callback compares version codes and shows an optional or a forced update dialog. Accepting
 * either one binds and starts DownloadService with the connection prepared just before, and
 * onDestroy unbinds every connection recorded in boundConnections. Both requests reuse the shared
 * Constants.map, clearing it first.
 */
package com.mt.campusstation.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AppVersionInfoModel;
import com.mt.campusstation.bean.entity.UserInfoEntity;
import com.mt.campusstation.mvp.presenter.userinfo.IUserInfoPresenter;
import com.mt.campusstation.mvp.presenter.userinfo.UserInfoPresenterImp;
import com.mt.campusstation.mvp.presenter.version.AppVersionInfoPresenterImpl;
import com.mt.campusstation.mvp.presenter.version.IAppVersionInfoPresenter;
import com.mt.campusstation.mvp.view.IAppVersionInfoView;
import com.mt.campusstation.mvp.view.IUserInfoView;
import com.mt.campusstation.service.VersionUpdateSerivce;
import com.mt.campusstation.ui.activity.MTLoginActivity;
import com.mt.campusstation.ui.activity.my.MTAboutUsActivity;
import com.mt.campusstation.ui.activity.my.MTFaceBackActivity;
import com.mt.campusstation.ui.activity.my.MTUpdatePhoneFirstActivity;
import com.mt.campusstation.ui.activity.my.MTUpdatePwdActivity;
import com.mt.campusstation.update.DownloadService;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.StringUtil;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.CustomDialogSecond;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PresonFragment extends BaseFragment {


    /**
     * Created in initNet. loadData dereferences it, so loadData works only after initNet; onResume
     * relies on onCreateView having already run.
     */
    private IUserInfoPresenter mUserInfoPresenter;
    /**
     * Trimmed subject names without duplicates, in order of first appearance; cleared and rebuilt
     * on each updateUI that has subjects.
     */
    private ArrayList<String> roleStr = new ArrayList<String>();
    /**
     * Binder handed back by the download service in onServiceConnected; it is used there to start
     * the download.
     */
    private VersionUpdateSerivce.UpdateBinder updateBinder;
    /**
     * Connection built by the most recent _initServiceConn call. Each update dialog replaces it,
     * so _startService binds whichever connection was built last.
     */
    private ServiceConnection serviceConnection;
    /**
     * Every connection passed to bindService, each held once, so that onDestroy can unbind them
     * all.
     */
    private List<ServiceConnection> boundConnections = new ArrayList<ServiceConnection>();

    @BindView(R.id.myself_top)
    TopBarViewWithLayout myself_top;

    @BindView(R.id.user_name_last)
    TextView user_name_last;//用户名字最后一个字
    @BindView(R.id.user_name_all)
    TextView user_name_all;//名字全部
    @BindView(R.id.user_role)
    TextView user_role;//角色
    @BindView(R.id.user_teach)
    TextView user_teach;//教学事务
    @BindView(R.id.user_teach_two)
    TextView user_teach_two;//教学事务
    @BindView(R.id.user_teach_three)
    TextView user_teach_three;//教学事务


    @BindView(R.id.phone_layout)
    RelativeLayout phone_layout;//换绑手机号的布局

    @BindView(R.id.update_pwd__layout)
    RelativeLayout update_pwd_layout;//修改密码布局

    @BindView(R.id.aboutUs_layout)
    RelativeLayout aboutUs_layout;//关于我们 布局

    @BindView(R.id.support_layout)
    RelativeLayout support_layout;//技术支持 布局

    @BindView(R.id.faceback_layout)
    RelativeLayout faceback_layout;//添加反馈布局

    @BindView(R.id.phone_num_tv)
    TextView phone_num_tv;//用户手机号码

    @BindView(R.id.support_num_tv)
    TextView support_num_tv;//技术支持的号码

    @BindView(R.id.role_layout)
    FlexboxLayout role_layout;//角色的横向 线性布局

    @BindView(R.id.logout_layout)
    RelativeLayout logout_layout;//退出登录的 布局

    @BindView(R.id.current_version_txt)
    TextView current_version_txt;//当前版本

    @BindView(R.id.check_update_layout)
    RelativeLayout check_update_layout;//检查更新


    /**
     * Tag sent with the user-info request; the callbacks below ignore it.
     */
    int requestUserInfoTag = 1002;

    /**
     * Callbacks for the version request. Only loadDataSuccess acts on the payload; the error and
     * failure paths just close the progress dialog.
     */
    IAppVersionInfoView iAppVersionInfoView = new IAppVersionInfoView() {
        @Override
        public void showProgress(int requestTag) {
            // hideProgress does nothing, so every other callback must dismiss this dialog itself.
            showProgressDialog(getActivity());
        }

        @Override
        public void hideProgress(int requestTag) {

        }

        @Override
        public void loadDataSuccess(BaseBean<List<AppVersionInfoModel>> data, int requestTag) {
            dismissProgressDialog();
            // Serializes the payload and parses it back with an explicit List<AppVersionInfoModel>
            // type token, so the list is typed by that token whatever element objects getData
            // holds.
            Gson gson = new Gson();
            String json = gson.toJson(data.getData());
            Type userType = new TypeToken<List<AppVersionInfoModel>>() {
            }.getType();

            List<AppVersionInfoModel> msgModels = gson.fromJson(json, userType);
            // A null or empty list shows nothing, not even the "already latest" toast; only the
            // first entry is compared.
            if (msgModels != null && !msgModels.isEmpty()) {
                AppVersionInfoModel appVersionInfoModel = msgModels.get(0);
                updateContorl(appVersionInfoModel);
            }

        }

        @Override
        public void loadDataError(Throwable e, int requestTag) {
            dismissProgressDialog();

        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {
            dismissProgressDialog();

        }
    };
    /**
     * Blocks a second optional-update dialog while one is open. It is set when the dialog is shown
     * and cleared by either button or the back key.
     */
    private boolean isShowDialog = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myself, container, false);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));


        // Must precede initView and initNet, because binding fills the @BindView fields they write
        // to.
        ButterKnife.bind(this, view);
        initView();
        initNet();

        return view;
    }

    private void initView() {
        myself_top.setLeftLayoutShow(false);
        myself_top.setrightLayoutShow(false);
        // faceback_layout is the only row routed through onClick(View); the other rows get their
        // listeners from the @OnClick bindings.
        faceback_layout.setOnClickListener(this);

        String version = SystemUtils.getVersionName(getActivity());
        // For example, a version name of 2.1 is shown as "V 2.1".
        current_version_txt.setText("V " + version);
    }

    private void initNet() {

        //个人信息
        mUserInfoPresenter = new UserInfoPresenterImp(getContext(), new IUserInfoView() {
            @Override
            public void showProgress(int requestTag) {
            }

            @Override
            public void hideProgress(int requestTag) {

            }

            @Override
            public void loadDataSuccess(BaseBean<UserInfoEntity> data, int requestTag) {
                try {

                    // Exceptions from reading the record or from updateUI are caught, so a
                    // malformed record leaves the screen partly filled instead of crashing.
                    dismissProgressDialog();
                    if (data != null) {
                        Gson gson = new Gson();
                        UserInfoEntity userInfoEntity = data.getData();
                        // The feedback, password and phone rows check this cached entity before
                        // opening, so they stay blocked until a request succeeds.
                        MyApplication.setmUserInfoEntity(userInfoEntity);
                        updateUI(userInfoEntity);
                    }

                } catch (Exception e) {

                }


            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                // Only a server failure shows its message; a transport error just closes the
                // dialog.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });

        loadData();

    }


    public void loadData() {
        // Reads the stored teacher id (held in a variable named token) from the "sp_user_info"
        // preferences, the same file that logOut clears.
        String token = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_schoolteacherid");
        // Constants.map is shared with getVersioniInfo; clearing it first keeps keys from an
        // earlier request, such as SystemFlag, out of this one.
        Constants.map.clear();
        Constants.map.put("action", "TeacherInfo");
        Constants.map.put("SchoolTeacherID", token);


        mUserInfoPresenter.getUserInfo(Constants.map, requestUserInfoTag);
    }


    /**
     * 用户信息表 赋值
     */
    private void updateUI(UserInfoEntity userInfoEntity) {
        // The avatar shows only the last character of the name.
        user_name_last.setText(StringUtil.getLastChar(userInfoEntity.getName()));
        user_name_all.setText(userInfoEntity.getName());
        phone_num_tv.setText(userInfoEntity.getMobile());
        // Old badges are removed first because updateUI runs again on every resume.
        role_layout.removeAllViews();
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(20, 0, 20, 0);
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null, false);
        view.setLayoutParams(lp);
        final TextView textView = (TextView) view.findViewById(R.id.user_role);
        try {
            // A head-teacher badge is added first, and only when the class list is non-empty.
            if (userInfoEntity.getClasslist() != null && userInfoEntity.getClasslist().size() != 0) {
                textView.setText("班主任");
                role_layout.addView(view);
            }
        } catch (Exception e) {
        }


        // For example, the subjects "Math ", "Math" and "English" become roleStr ["Math",
        // "English"], which gives two badges.
        if (userInfoEntity.getSubjectlist() != null && userInfoEntity.getSubjectlist().size() != 0) {
            roleStr.clear();
            for (int i = 0; i < userInfoEntity.getSubjectlist().size(); i++) {
                if (!roleStr.contains(userInfoEntity.getSubjectlist().get(i).getSubjectName().trim())) {
                    roleStr.add(userInfoEntity.getSubjectlist().get(i).getSubjectName().trim());
                }
            }
            //最多只显示6个科目
            for (int j = 0; j < roleStr.size(); j++) {
                // At most six subject badges, so eight unique subjects still show six. Together
                // with the head-teacher badge, that is up to seven.
                if (j < 6) {
                    final LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout viewText = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null, false);
                    lineLp.setMargins(20, 0, 20, 0);
                    viewText.setLayoutParams(lineLp);
                    final TextView text = (TextView) viewText.findViewById(R.id.user_role);
                    text.setText(roleStr.get(j).toString());
                    role_layout.addView(viewText);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the teacher record again each time the fragment resumes, so details changed on
        // other screens appear on return.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Unbinds each connection bound by _startService; clearing the list afterwards keeps a
        // later pass from unbinding them again.
        for (ServiceConnection conn : boundConnections) {
            getActivity().unbindService(conn);
        }
        boundConnections.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faceback_layout://意见反馈

                if (MyApplication.getmUserInfoEntity() != null) {
                    SystemUtils.getInstance().showActivity(MTFaceBackActivity.class, getActivity());
                } else {
                    Toast.makeText(getActivity(), "还未获取到您的信息哟，检查下网看看", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //修改密码
    @OnClick(R.id.update_pwd__layout)
    public void updatePwd() {
        if (MyApplication.getmUserInfoEntity() != null) {
            SystemUtils.getInstance().showActivity(MTUpdatePwdActivity.class, getActivity());
        } else {
            Toast.makeText(getActivity(), "还未获取到您的信息哟，检查下网看看", Toast.LENGTH_SHORT).show();
        }
    }

    //换绑手机号
    @OnClick(R.id.phone_layout)
    public void updatePhone() {
        if (MyApplication.getmUserInfoEntity() != null) {
            SystemUtils.getInstance().showActivity(MTUpdatePhoneFirstActivity.class, getActivity());
        } else {
            Toast.makeText(getActivity(), "还未获取到您的信息哟，检查下网看看", Toast.LENGTH_SHORT).show();
        }
    }

    //退出登录
    @OnClick(R.id.logout_layout)
    public void logOut() {
        // The positive slot carries the cancel label and does nothing; the negative slot confirms
        // the logout.
        new CustomDialogSecond.Builder(getContext())
                .setTitle("提示")
                .setTitleColor(R.color.color_ff3a30)
                .setMessage("您确定要退出登录吗？")
                .setBtnColor(R.color.white)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the stored teacher id, then logs out of the chat service before
                        // opening the login screen.
                        SharePrefenceUtils.clean(getActivity(), "sp_user_info");
                        EMChatManager.getInstance().logout();
                        SystemUtils.getInstance().showActivity(MTLoginActivity.class, getActivity());
                    }
                }).create().show();
    }


    //技术支持电话
    @OnClick(R.id.support_layout)
    public void aboutUsCall() {
        new CustomDialogSecond.Builder(getContext())
                .setTitle("提示")
                .setTitleColor(R.color.color_ff3a30)
                .setMessage("是否要拨打技术号码？")
                .setBtnColor(R.color.white)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number shown in support_num_tv
                        // filled in; the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + support_num_tv.getText().toString()));
                        startActivity(intent);
                    }
                }).create().show();

    }


    //关于我们
    @OnClick(R.id.aboutUs_layout)
    public void aboutUsInfo() {
        SystemUtils.getInstance().showActivity(MTAboutUsActivity.class, getActivity());
    }


    //检查更新
    @OnClick(R.id.check_update_layout)
    public void checkoutVersion() {
        getVersioniInfo();
    }


    /**
     * 获取当前版本信息
     */
    public void getVersioniInfo() {
        // A new presenter is built on each tap, but all of them report to the shared
        // iAppVersionInfoView.
        IAppVersionInfoPresenter iAppVersionInfoPresenter = new AppVersionInfoPresenterImpl(iAppVersionInfoView, getActivity());
        Constants.map.clear();
        Constants.map.put("action", "GetVer");
        Constants.map.put("SystemFlag", "1");
        iAppVersionInfoPresenter.getVersionInfo(Constants.map, 1150);
    }


    /**
     * 判断是否更新
     *
     * @param appVersionInfoModel
     */
    private void updateContorl(AppVersionInfoModel appVersionInfoModel) {
        // Compares integer version codes, not names. If the installed code is 12 and the server
        // code is 13, a dialog is chosen; at 13 against 13 the toast appears. A flag of 0 means
        // optional and 1 means forced; any other value shows nothing.
        int version = SystemUtils.getVersionCode(getActivity());
        //检测是否需要判断提示框
        Log.i("pwx", "当前版本:" + version + ", " + "更新版本:" + appVersionInfoModel.getVERSIONINNERNUMBER() + ", 是否强制： " + appVersionInfoModel.getISFORCEUPDATE());
        if (version < appVersionInfoModel.getVERSIONINNERNUMBER()) {
            switch (appVersionInfoModel.getISFORCEUPDATE()) {
                case 0:
                    AppUpdate(appVersionInfoModel);
                    break;
                case 1:
                    AppUpdate2(appVersionInfoModel);
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "已经是最新版本了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提示更新，不强制
     */
    private void AppUpdate(final AppVersionInfoModel data) {
        // The connection is built before the dialog, so tapping update binds a connection that
        // downloads this same model.
        _initServiceConn(data);
        CustomDialogSecond customDialogSecond = new CustomDialogSecond.Builder(getActivity())
                .setTitle("提示")
                .setTitleColor(R.color.color_ff3a30)
                .setMessage(data.getUPDATEEXPLAIN())
                .setBtnColor(R.color.white)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _startService(data.getDOWNLOADADDRESS());
                        isShowDialog = false;
                    }


                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowDialog = false;
                    }
                }).create();
        // Touches outside do not dismiss the dialog. The key listener consumes back, so the dialog
        // stays open while the flag is cleared.
        customDialogSecond.setCanceledOnTouchOutside(false);
        customDialogSecond.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
                    isShowDialog = false;
                    return true;
                }
                return false;
            }
        });
        // The dialog is built on every call but shown only when no optional dialog is already up.
        if (!isShowDialog) {
            isShowDialog = true;
            customDialogSecond.show();
        }


    }

    /**
     * 提示更新，强制
     */
    private void AppUpdate2(final AppVersionInfoModel data) {
        // Forced variant: there is no isShowDialog guard, and only the update button acts.
        _initServiceConn(data);
        new CustomDialogSecond.Builder(getActivity())
                .setTitle("提示")
                .setTitleColor(R.color.color_ff3a30)
                .setMessage(data.getUPDATEEXPLAIN())
                .setBtnColor(R.color.white)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _startService(data.getDOWNLOADADDRESS());
                    }


                }).setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }


    /**
     * 绑定并启动下载服务
     */

    private void _startService(String data) {
        Intent intent = new Intent(getActivity(), DownloadService.class);
        intent.putExtra("url", data);
        // BIND_AUTO_CREATE creates the service if needed, and onServiceConnected then starts the
        // download. The startService call keeps the service running after onDestroy unbinds.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // The contains check records each connection once, even if update is tapped twice on the
        // same dialog.
        if (!boundConnections.contains(serviceConnection)) {
            boundConnections.add(serviceConnection);
        }
        getActivity().startService(intent);
    }


    /**
     * 新版本
     */
    private void _initServiceConn(final AppVersionInfoModel data) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast requires the service to return a VersionUpdateSerivce.UpdateBinder; any
                // other binder type throws ClassCastException here.
                updateBinder = (VersionUpdateSerivce.UpdateBinder) service;
                //开始下载新版本
                updateBinder.downLoad(data);

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

}
