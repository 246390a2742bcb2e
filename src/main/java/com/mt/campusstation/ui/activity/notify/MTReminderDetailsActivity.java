/*
 * Shows one received message passed in the intent extra "data" as a NotifyMainEntity: its content,
 * its time formatted as yyyy-MM-dd HH:mm:ss, and its remark text as the publisher. On creation it
 * posts a NotifyNotReadEntity with isGetMessage set to 1 on EventBus for any subscriber. When the
 * entity's read status is a non-empty string, it asks ImpNotifyStatusPresenter for the message's
 * read status using the shared Constants.map. Every view callback here is empty, so nothing on
 * screen depends on the reply.
 */
package com.mt.campusstation.ui.activity.notify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.bean.entity.NotifyMainEntity;
import com.mt.campusstation.bean.notify.NotifyNotReadEntity;
import com.mt.campusstation.mvp.presenter.notifymain.INotifyStatusPresenter;
import com.mt.campusstation.mvp.presenter.notifymain.ImpNotifyStatusPresenter;
import com.mt.campusstation.mvp.view.INotifyStatusView;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MTReminderDetailsActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener,
        INotifyStatusView {

    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;

    @BindView(R.id.release_content)
    TextView release_content;

    @BindView(R.id.release_time)
    TextView release_time;

    @BindView(R.id.release_name_before)
    TextView release_name_before;


    @BindView(R.id.release_name)
    TextView release_name;
    private Context context;
    private List<String> data = new ArrayList<>();
    /**
     * Passed to the presenter with the request; the callbacks here ignore the tag.
     */
    private int RequestTag = 0x71;

    private INotifyStatusPresenter notifyStatusPresenter;
    NotifyMainEntity entity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_details);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        NotifyNotReadEntity notReadEntity = new NotifyNotReadEntity();
        notReadEntity.setIsGetMessage(1);
        // Posted before the extra is read, so it goes out even when the intent carries no entity.
        EventBus.getDefault().post(notReadEntity);
        // May be null when the extra is absent, and initView then leaves every text view unset.
        entity = (NotifyMainEntity) getIntent().getSerializableExtra("data");
        context = this;
        initData();
        initView();
        initListenner();
    }

    private void initData() {
    }

    private void initView() {
        if (entity != null) {
            LogUtil.e("YYYY" + entity.getReadStatus());
        }
        forget_top.setrightLayoutShow(true);
        if (entity != null) {
            release_name_before.setText("发布人：");
            release_content.setText(entity.getMessageContent());
            release_time.setText(ToolsUtils.formatDateToString(new Date(entity.getMessageDateTime()), "yyyy-MM-dd HH:mm:ss"));
            release_name.setText(entity.getRemarkInfo());
            // An empty read status skips the server request altogether.
            if (!entity.getReadStatus().equals("")) {
                requestData();
            }
        }
    }

    private void requestData() {
        notifyStatusPresenter = new ImpNotifyStatusPresenter(this, this);
        // Constants.map is shared with other screens, so it is emptied before the two keys for
        // this request are added.
        Constants.map.clear();
        Constants.map.put("action", "GetUserMessageDataReadStatus");
        Constants.map.put("UserMessageDataID", entity.getUserMessageDataID());
        // The presenter is created per request and holds this activity as both context and view.
        notifyStatusPresenter.getNotifyStatus(Constants.map, RequestTag);
    }

    private void initListenner() {
        forget_top.setOnTopBarClickListener(this);
    }

    @Override
    public void onClickLeftButton() {
        onBackPressed();
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(BaseBean data, int requestTag) {

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {

    }
}
