package com.mt.campusstation.ui.activity.mainbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.notify.NotifyNotReadEntity;
import com.mt.campusstation.mvp.presenter.ImpNotifyNotReadNumPresenter;
import com.mt.campusstation.mvp.view.INotifyNotReadNumView;
import com.mt.campusstation.ui.fragment.MsgFragment;
import com.mt.campusstation.ui.fragment.NotifyFragment;
import com.mt.campusstation.ui.fragment.OfficeFragment;
import com.mt.campusstation.ui.fragment.PresonFragment;
import com.mt.campusstation.utils.SharePrefenceUtils;

/**
 * The main platform: four tabs (office, messages, notices, profile) shown in frag_contaner, with
 * the unread counts of notices, messages and chat on their badges.
 */
public class MainPlatfromActivity extends BaseActivity implements INotifyNotReadNumView {

    @BindView(R.id.frag_contaner)
    FrameLayout frag_contaner;
    @BindView(R.id.btn_office)
    LinearLayout btn_office;
    @BindView(R.id.img_office)
    ImageView img_office;
    @BindView(R.id.txt_office)
    TextView txt_office;
    @BindView(R.id.btn_msg)
    LinearLayout btn_msg;
    @BindView(R.id.img_msg)
    ImageView img_msg;
    @BindView(R.id.txt_msg)
    TextView txt_msg;
    @BindView(R.id.btn_notify)
    LinearLayout btn_notify;
    @BindView(R.id.img_notify)
    ImageView img_notify;
    @BindView(R.id.txt_notify)
    TextView txt_notify;
    @BindView(R.id.btn_preson)
    LinearLayout btn_preson;
    @BindView(R.id.img_preson)
    ImageView img_preson;
    @BindView(R.id.txt_preson)
    TextView txt_preson;
    @BindView(R.id.notifyReadNumMain)
    TextView notifyReadNumMain;
    @BindView(R.id.msgReadNumMain)
    TextView msgReadNumMain;
    @BindView(R.id.hxMsgReadNumMain)
    TextView unreadLabel;

    /** Set when the chat account is logged in elsewhere; the office tab then stops refreshing. */
    public boolean isConflict = false;

    /** The tabs' fragments in button order. */
    private final Fragment[] fragments = {new OfficeFragment(), new MsgFragment(), new NotifyFragment(), new PresonFragment()};
    private LinearLayout[] buttons;
    private TextView[] titles;
    private int current = -1;
    private ImpNotifyNotReadNumPresenter notReadNumPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_platfrom);
        ButterKnife.bind(this);
        buttons = new LinearLayout[]{btn_office, btn_msg, btn_notify, btn_preson};
        titles = new TextView[]{txt_office, txt_msg, txt_notify, txt_preson};
        for (LinearLayout button : buttons) {
            button.setOnClickListener(this);
        }
        notReadNumPresenter = new ImpNotifyNotReadNumPresenter(this, this);
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        noifyNoReadNumData();
        updateUnreadLabel();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < buttons.length; i++) {
            if (v == buttons[i]) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.frag_contaner, fragments[index]);
        }
        ft.commit();
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_1d8ae7 : R.color.color_999999));
            buttons[i].setSelected(i == index);
        }
        current = index;
    }

    /** Asks the server for the unread notice and message counts of this user. */
    public void noifyNoReadNumData() {
        Constants.map.clear();
        Constants.map.put("action", "getUnReadCount");
        Constants.map.put("uid", SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid"));
        notReadNumPresenter.getNotifyNotReadNum(Constants.map, 1);
    }

    public int getUnreadMsgCountTotal() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    public boolean getCurrentAccountRemoved() {
        return false;
    }

    /** The chat count on the Office button and, once the Office tab has its view, on its 更多应用 entry. */
    private void updateUnreadLabel() {
        showCount(unreadLabel, getUnreadMsgCountTotal());
        if (fragments[0].getView() != null) {
            ((OfficeFragment) fragments[0]).updateUnreadLabel();
        }
    }

    private static void showCount(TextView badge, int count) {
        if (count > 0) {
            badge.setText(count < 100 ? String.valueOf(count) : "99+");
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProgress(int requestCode) {
    }

    @Override
    public void hideProgress(int requestCode) {
    }

    @Override
    public void loadDataSuccess(NotifyNotReadEntity data, int requestCode) {
        showCount(notifyReadNumMain, data.getUNMESSAGECOUNT());
        showCount(msgReadNumMain, data.getUNINFORMCOUNT());
    }

    @Override
    public void loadDataFailure(String code, String message, int requestCode) {
    }

    @Override
    public void loadDataError(Throwable ex, int requestCode) {
    }

    @Override
    protected void onDestroy() {
        notReadNumPresenter.onDestroy();
        super.onDestroy();
    }
}
