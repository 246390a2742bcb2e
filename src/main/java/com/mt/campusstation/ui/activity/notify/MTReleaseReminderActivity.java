/*
 * Lets the user write a reminder of at most 1000 characters, shows the chosen receivers and sends
 * the reminder through a presenter. The receivers live in two static lists on MyApplication:
 * beanListn holds the working selection, and setHeadViewHide2 copies it into beanArrayList, which
 * feeds a horizontal RecyclerView, on each resume and after a receiver is tapped. The top bar's
 * right button checks for text and receivers, asks for confirmation, and then toReleaseData fills
 * the shared Constants.map and calls the presenter. The view callbacks close the progress dialog
 * and report the result, and leaving by the back key, the left button or a successful send clears
 * both lists.
 */
package com.mt.campusstation.ui.activity.notify;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.google.common.base.Joiner;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.bean.notify.ReleaseReminderEntity;
import com.mt.campusstation.mvp.presenter.notifymain.IReleaseReminderPresenter;
import com.mt.campusstation.mvp.presenter.notifymain.ImpReleaseReminderPresenter;
import com.mt.campusstation.mvp.view.IReleaseReminderView;
import com.mt.campusstation.ui.activity.addressbook.AddressBookSelectActivity;
import com.mt.campusstation.ui.adapter.notifyadapter.NotifyReceiveAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.view.dialog.CustomDialog;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MTReleaseReminderActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener,
        IReleaseReminderView, NotifyReceiveAdapter.XrItemListener {

    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;

    @BindView(R.id.release_edt)
    EditText release_edt;

    @BindView(R.id.release_tv_number)
    TextView release_tv_number;

    @BindView(R.id.receive_grid)
    RecyclerView receive_grid;

    @BindView(R.id.select_man)
    TextView select_man;

    @BindView(R.id.select_man_line)
    RelativeLayout select_man_line;

    @BindView(R.id.receiver_num)
    TextView receiver_num;
    private Context context;
    NotifyReceiveAdapter adapter;
    /**
     * Passed to the presenter with the request; the callbacks in this class do not check the tag
     * they get back.
     */
    private int RequestTag = 0x71;
    private IReleaseReminderPresenter reminderPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_reminder);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        // EventBus rejects registering an object with no @Subscribe method, so responseReceiver
        // must stay declared even though it is empty; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        initView();
        initListenner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again each time this screen comes back to the front, so a changed selection is
        // reflected here, e.g. three entries in beanListn shows the receiver_number text filled
        // with "3".
        if (MyApplication.beanListn.size() > 0) {
            receiver_num.setVisibility(View.VISIBLE);
            receiver_num.setText(getString(R.string.receiver_number, "" + MyApplication.beanListn.size()));
        } else {
            receiver_num.setVisibility(View.GONE);
        }
        setHeadViewHide2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("as", "asd");


    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("as", "asd");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        forget_top.setrightLayoutShow(true);
        receive_grid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built once from beanArrayList; later changes reach the screen only
        // through notifyDataSetChanged in setHeadViewHide2.
        adapter = new NotifyReceiveAdapter(context, MyApplication.beanArrayList);
        adapter.setXrItemListener(this);
        receive_grid.setAdapter(adapter);
    }

    private void initListenner() {
        forget_top.setOnTopBarClickListener(this);
        select_man_line.setOnClickListener(this);
        release_edt.addTextChangedListener(mTextWatcher);
    }


    @Override
    public void onClickLeftButton() {
        // The lists are cleared after onBackPressed is requested, so a later visit to this screen
        // starts with no receivers.
        onBackPressed();
        if (MyApplication.beanListn != null) {
            MyApplication.beanListn.clear();
            MyApplication.beanArrayList.clear();
        }
    }

    @Override
    public void onClickRightButton() {
        // Content is checked before receivers, so with both missing only the content prompt is
        // shown.
        if (release_edt.getText().length() > 0) {
            if (MyApplication.beanArrayList != null && MyApplication.beanArrayList.size() > 0) {
                // The button set through setPositiveButton only closes the dialog; the one set
                // through setNegativeButton starts the release with the text as it is when tapped.
                new CustomDialog.Builder(this).setMessage("确认发布提醒吗？")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        toReleaseData(release_edt.getText().toString());
                    }
                }).create().show();
            } else {
                showToast("您还没有选择接收人哦！");
            }
        } else {
            showToast("请输入发布内容！");
        }

    }

    /**
     * A new presenter is built on every send, so reminderPresenter only ever holds the latest one.
     */
    private void toReleaseData(String content) {
        reminderPresenter = new ImpReleaseReminderPresenter(this, this);
        String schoolInfoID = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
        String userName = SharePrefenceUtils.readString(this, "sp_user_info", "sp_user_name");
        String creater = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        MyApplication.receiverIdList.clear();
        // Receiver IDs are rebuilt from beanArrayList each time and joined with commas, e.g. IDs
        // 12 and 34 become "12,34".
        for (int i = 0; i < MyApplication.beanArrayList.size(); i++) {
            MyApplication.receiverIdList.add("" + MyApplication.beanArrayList.get(i).getAccountInfoID());
        }
        String receiverId = Joiner.on(",").join(MyApplication.receiverIdList);
        LogUtil.e("QQQQ" + MyApplication.receiverIdList.size());
        // Constants.map is shared with other screens, so it is emptied first to drop keys left
        // over from an earlier request.
        Constants.map.clear();
        Constants.map.put("action", "ReleaseAwake");
        Constants.map.put("SchoolInfoID", schoolInfoID);
        Constants.map.put("CreaterName", userName);
        Constants.map.put("Creater", creater);
        Constants.map.put("AwakeID", receiverId);
        Constants.map.put("AwakeContent", content);
        reminderPresenter.getReleaseReminder(Constants.map, RequestTag);
        // The dialog is closed again by whichever of the three load callbacks the presenter calls.
        showProgressDialog();
    }

    /**
     * Keeps the counter below the editor in step with the text and trims text that goes past 1000
     * characters.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = release_edt.getSelectionStart();
            editEnd = release_edt.getSelectionEnd();
            // The counter is set before trimming, so it can show 1001/1000 until the trimmed text
            // is set back and this method runs again.
            release_tv_number.setText(temp.length() + "/1000");
            if (temp.length() > 1000) {
                // Removes the characters just before the cursor, e.g. typing the 1001st character
                // with the cursor at 1001 deletes the range 1000 to 1001 and puts the cursor back
                // at 1000.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                release_edt.setText(s);
                release_edt.setSelection(tempSelection);
            }


        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // No result is read back from the picker; onResume rereads the shared beanListn when
            // this screen returns.
            case R.id.select_man_line:
                //跳转至选择收件人界面
                SystemUtils.getInstance().showActivity(AddressBookSelectActivity.class, MTReleaseReminderActivity.this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(ReleaseReminderEntity data, int requestTag) {
        dismissProgressDialog();
        // Besides finishing itself, the activity is also removed through SystemUtils, and only
        // then are both receiver lists emptied for the next reminder.
        finish();
        showToast("发布成功");
        SystemUtils.getInstance().finishActivity(this);
        MyApplication.beanListn.clear();
        MyApplication.beanArrayList.clear();

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        showToast("发布失败");
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        showToast("发布失败");
    }

    /**
     * Present only so that EventBus registration succeeds; incoming address events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void responseReceiver(final AddressAllModel addressAllModel) {

    }

    /**
     * Tapping a receiver removes it from both lists and updates the count; when beanListn is
     * already empty, the count is just hidden.
     */
    @Override
    public void itemClick(AddressGroupModel.InfoBean entity, int position) {

        if (MyApplication.beanListn != null && MyApplication.beanListn.size() > 0) {
            MyApplication.beanListn.remove(entity);
            MyApplication.beanArrayList.remove(entity);
            receiver_num.setVisibility(View.VISIBLE);
            receiver_num.setText(getString(R.string.receiver_number, "" + MyApplication.beanListn.size()));
        } else {
            receiver_num.setVisibility(View.GONE);
        }
        setHeadViewHide2();
    }

    /**
     * Refills beanArrayList from beanListn, then refreshes the adapter and hides the list when it
     * is empty; if beanListn is null or empty, beanArrayList is left as it was.
     */
    public void setHeadViewHide2() {
        if (MyApplication.beanListn != null && MyApplication.beanListn.size() > 0) {
            Iterator<AddressGroupModel.InfoBean> it = MyApplication.beanListn.iterator();
            MyApplication.beanArrayList.clear();
            while (it.hasNext()) {
                MyApplication.beanArrayList.add(it.next());
            }
        }
        // The view field is null before binding and after unbinding, so the refresh is skipped
        // then.
        if (receive_grid != null) {
            adapter.notifyDataSetChanged();
            if (MyApplication.beanArrayList.size() > 0) {
                receive_grid.setVisibility(View.VISIBLE);
            } else {
                receive_grid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the shared receiver lists when Back reaches this method, before default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MyApplication.beanListn != null) {
                MyApplication.beanListn.clear();
            }
            if (MyApplication.beanArrayList != null) {
                MyApplication.beanArrayList.clear();
            }
        }
        return super.onKeyDown(keyCode, event);

    }
}
