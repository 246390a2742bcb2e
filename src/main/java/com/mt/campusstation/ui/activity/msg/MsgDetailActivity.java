/*
 * Shows one notice and its replies, and sends a new reply. When the screen opens, it posts a read
 * signal on EventBus and requests the notice detail (tag 10). A successful detail response fills
 * the header and chains a reply-list request (tag 13). Sending a reply (tag 12) also reloads the
 * list. All three requests share the static Constants.map, and loadDataSuccess routes each
 * response by its tag.
 */
package com.mt.campusstation.ui.activity.msg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.MsgDetailContentModel;
import com.mt.campusstation.bean.entity.MsgDetailReplyListModel;
import com.mt.campusstation.bean.entity.MsgDetatilModel;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.bean.notify.NotifyNotReadEntity;
import com.mt.campusstation.mvp.presenter.msg.IMsgDetailPresenter;
import com.mt.campusstation.mvp.presenter.msg.MsgDetailPresenterImpl;
import com.mt.campusstation.mvp.view.IMsgDetailView;
import com.mt.campusstation.ui.mview.CustomMsgReplyView;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgDetailActivity extends BaseActivity implements IMsgDetailView, TopBarViewWithLayout.onTopBarClickListener {
    /**
     * These tags are echoed back to loadDataSuccess, whose cases use the literals 10, 12 and 13,
     * so the two must stay in step.
     */
    private int RequestTag = 10;
    private int RequestTag2 = 12;
    private int RequestTag13 = 13;
    MsgModel msgModel;
    private IMsgDetailPresenter iMsgDetailPresenter;

    /**
     * Filled from preferences in initDetail. getReply reuses it, so a reply-list request relies on
     * initDetail or reply having run first.
     */
    String uid = "";

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_pname)
    TextView tv_pname;

    @BindView(R.id.tv_ptime)
    TextView tv_ptime;

    @BindView(R.id.tv_pcontent)
    TextView tv_pcontent;

    @BindView(R.id.et_reply)
    EditText et_reply;

    @BindView(R.id.tb_top)
    TopBarViewWithLayout tb_top;

    @BindView(R.id.btn_reply)
    Button btn_reply;

    @BindView(R.id.ll_tv_reply)
    LinearLayout ll_tv_reply;
    @BindView(R.id.ll_item_reply)
    LinearLayout ll_item_reply;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);

        // Subscribers receive an entity with isGetMessage set to 1 as soon as the screen opens,
        // before any server response.
        NotifyNotReadEntity notReadEntity = new NotifyNotReadEntity();
        notReadEntity.setIsGetMessage(1);
        EventBus.getDefault().post(notReadEntity);
        initListener();

        // msgModel must be set before initDetail, which dereferences it. A missing "msgModel"
        // extra leaves it null and stops there.
        msgModel = (MsgModel) getIntent().getParcelableExtra("msgModel");
        initDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
        // The button's listener is the activity itself, so taps reach onClick, which passes them
        // to BaseActivity first.
        btn_reply.setOnClickListener(this);
        tb_top.setOnTopBarClickListener(this);
    }

    private void initDetail() {
        // The activity serves as both the view and the context for the presenter, so all three
        // requests report back here.
        iMsgDetailPresenter = new MsgDetailPresenterImpl(this, this);

        uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");

        Constants.map.clear();
        Constants.map.put("action", "InformInfo");
        Constants.map.put("InformID", msgModel.getINFORMID());
        Constants.map.put("AccountInfoID", uid);

        iMsgDetailPresenter.getMsgDetail(Constants.map, RequestTag);
    }

    /**
     * The reply text is sent as typed, even when empty; the field is not cleared after sending.
     */
    private void reply() {
        String replyContent = et_reply.getText().toString();
        uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        Constants.map.clear();
        Constants.map.put("action", "InformReceipt");
        Constants.map.put("InformID", msgModel.getINFORMID());
        Constants.map.put("ReceiptContent", replyContent);
        Constants.map.put("AccountInfoID", uid);

        iMsgDetailPresenter.subReplyContent(Constants.map, RequestTag2);
    }

    private void getReply() {

        Constants.map.clear();
        Constants.map.put("action", "InformReceiptContentList");
        Constants.map.put("InformID", msgModel.getINFORMID());
        Constants.map.put("AccountInfoID", uid);

        iMsgDetailPresenter.getReplyList(Constants.map, RequestTag13);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_reply:
                reply();
                break;
        }
    }

    @Override
    public void showProgress(int requestTag) {
    }

    @Override
    public void hideProgress(int requestTag) {
    }

    @Override
    public void loadDataSuccess(MsgDetatilModel data, int requestTag) {

        // data.getData() is serialized back to JSON so it can be re-read as a typed list; the list
        // type depends on which request answered.
        Gson gson = new Gson();

        String json = gson.toJson(data.getData());

        Log.i("pwx", " json-->>" + json);

        switch (requestTag) {
            case 10:
                Type userType = new TypeToken<List<MsgDetailContentModel>>() {
                }.getType();

                List<MsgDetailContentModel> msgModels = gson.fromJson(json, userType);
                if (msgModels == null || msgModels.isEmpty()) {
                    break;
                }

                // Only the first element is used; an empty detail response leaves the screen
                // unfilled.
                tv_title.setText(msgModels.get(0).getINFORMTITLE());
                tv_pname.setText(msgModels.get(0).getTEACHERNAME());

                // The publish time is parsed with a literal T between date and time, then shown
                // only as year-month-day.
                Date time = ToolsUtils.parseStringToDate(msgModels.get(0).getPUBLISHTIME(), "yyyy-MM-dd'T'HH:mm:ss");


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String timestr = sdf.format(time);
                tv_ptime.setText(timestr);
                tv_pcontent.setText(msgModels.get(0).getINFORMCONTENT());

                // The reply list is requested only after the header is filled, so the two requests
                // never overlap on Constants.map.
                getReply();

                break;

            case 12:
                Toast.makeText(this, data.getStext(), Toast.LENGTH_SHORT).show();
                // The server's text is toasted, and the list is reloaded so the new reply shows
                // up.
                getReply();
                break;

            case 13:
                // Old rows are removed first, so a reload after replying does not append
                // duplicates.
                ll_tv_reply.removeAllViews();
                Type userType2 = new TypeToken<List<MsgDetailReplyListModel>>() {
                }.getType();
                List<MsgDetailReplyListModel> msgModels2 = gson.fromJson(json, userType2);
                if (msgModels2 != null && msgModels2.size() > 0) {
                    // ll_item_reply is hidden once at least one reply exists. Nothing here makes
                    // it visible again.
                    ll_item_reply.setVisibility(View.GONE);
                }
                if (msgModels2 == null) {
                    break;
                }
                for (MsgDetailReplyListModel listModel : msgModels2) {
                    CustomMsgReplyView customMsgReplyView = new CustomMsgReplyView(this);
                    customMsgReplyView.setName1(listModel.getNAME());
                    // Both name slots of the row take the same NAME value.
                    customMsgReplyView.setName2(listModel.getNAME());
                    customMsgReplyView.setcontent(listModel.getRECEIPTCONTENT());
                    String t = ToolsUtils.FormatDateCurTime(listModel.getRECEIPTTIME());
                    customMsgReplyView.setTime(t);
                    ll_tv_reply.addView(customMsgReplyView);

                }
                break;
        }


    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {

    }

    @Override
    public void onClickLeftButton() {
        // Only the left top-bar button is handled; the right one does nothing here.
        finish();
    }

    @Override
    public void onClickRightButton() {

    }
}
