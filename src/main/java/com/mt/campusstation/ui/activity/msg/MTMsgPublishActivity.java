/*
 * A form for composing and publishing a notice to receivers picked elsewhere. The chosen receivers
 * live in two static lists on MyApplication: beanListn holds the picked entries, and beanArrayList
 * is its display copy, which backs the horizontal receiver strip. setHeadViewHide2 copies the
 * first list into the second and refreshes the strip. It runs on resume, after a receiver is
 * removed and after a successful publish. Publishing validates the input, fills the shared
 * Constants.map with the notice fields and hands it to the info presenter, whose callbacks clear
 * both lists and close the screen.
 */
package com.mt.campusstation.ui.activity.msg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.google.common.base.Joiner;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.mvp.presenter.userinfo.GetInfoPresenterImp;
import com.mt.campusstation.mvp.presenter.userinfo.IGetInfoPresenter;
import com.mt.campusstation.mvp.view.IGetInfoView;
import com.mt.campusstation.ui.activity.addressbook.AddressBookSelectActivity;
import com.mt.campusstation.ui.adapter.notifyadapter.NotifyReceiveAdapter;
import com.mt.campusstation.ui.mview.SlideSwitch;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.CustomToast;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布短信
 */
public class MTMsgPublishActivity extends BaseActivity
        implements SlideSwitch.SlideListener , TopBarViewWithLayout.onTopBarClickListener, NotifyReceiveAdapter.XrItemListener {

    @BindView(R.id.switch_layout) SlideSwitch switch_layout ;
    @BindView(R.id.msg_publish_top) TopBarViewWithLayout msg_publish_top ;
    @BindView(R.id.msg_subject_ed) EditText msg_subject_ed ;
    @BindView(R.id.msg_content_id) EditText msg_content_id ;
    @BindView(R.id.msg_number_id) TextView msg_number_id ;
    @BindView(R.id.receiver_num) TextView receiver_num ;
    @BindView(R.id.select_receiver_layout) RelativeLayout select_receiver_layout ;
    @BindView(R.id.receiver_show) TextView receiver_show ;
    @BindView(R.id.receive_grid) RecyclerView receive_grid ;

    /**
     * Receipt flag, 0 or 1, kept in step with the slide switch by open and close and sent verbatim
     * as IsNeedReceipt.
     */
    private int isCallBack = 0 ;
    private IGetInfoPresenter mGetInfoPresenter;
    // 接收人信息的适配器
    NotifyReceiveAdapter adapter ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_publish);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy. EventBus rejects a class with no
        // @Subscribe method, so responseReceiver must exist for this call to succeed.
        EventBus.getDefault().register(this);
        initView();
        // The presenter is built after the views, so it is ready before the publish button can be
        // clicked.
        initNetListener();
    }

    /**
     * 网络监听
     */
    private void initNetListener() {
        // Every callback closes the progress dialog. Only a success clears the receiver lists and
        // ends the screen; errors and failures just toast and leave the form intact for another
        // try.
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
                // Both shared lists are emptied so the next compose screen starts with no
                // receivers.
                MyApplication.beanListn.clear();
                MyApplication.beanArrayList.clear();
                Toast.makeText(MTMsgPublishActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                SystemUtils.getInstance().finishActivity(MTMsgPublishActivity.this);
                // Runs after finishing: with beanListn now empty it copies nothing, and the strip
                // is refreshed and hidden because beanArrayList is empty.
                setHeadViewHide2();
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(MTMsgPublishActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(MTMsgPublishActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // 设置标题栏右侧按钮的显示
        msg_publish_top.setrightLayoutShow(true);
        msg_publish_top.setOnTopBarClickListener(this);
        // 开关的监听
        switch_layout.setSlideListener(this);
        // isCallBack is still 0 here, so the switch always starts in the off state.
        switch_layout.setState(isCallBack == 1);
        receive_grid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is handed the shared beanArrayList. setHeadViewHide2 refills that list in
        // place and never reassigns it, then calls notifyDataSetChanged.
        adapter = new NotifyReceiveAdapter(this, MyApplication.beanArrayList);
        adapter.setXrItemListener(this);
        receive_grid.setAdapter(adapter);
        // 设置edittext的最大字数
        msg_content_id.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("hcc"," MyApplication.beanListn-->>"+MyApplication.beanListn.size());
        // Returning from the address book picker lands here. The count label shows the size of
        // beanListn; for example, 3 picked entries give the receiver_number string with "3".
        if (MyApplication.beanListn.size() > 0){
            receiver_num.setVisibility(View.VISIBLE);
            receiver_num.setText(getString(R.string.receiver_number, "" + MyApplication.beanListn.size()));
        }else{
            receiver_num.setVisibility(View.GONE);
        }
        setHeadViewHide2();
    }

    /**
     * 开关开
     */
    @Override
    public void open() {
        isCallBack = 1;
    }

    /**
     * 开关关
     */
    @Override
    public void close() {
        isCallBack = 0;
    }

    @Override
    public void onClickLeftButton() {
        MyApplication.beanListn.clear();
        MyApplication.beanArrayList.clear();
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        // 验证标题和内容以及接收人
        String subjectStr = msg_subject_ed.getText().toString();
        String msgContent = msg_content_id.getText().toString();
        String schoolInfoID = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
        String creater = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        // checkInput shows its own toast on failure, so nothing else happens when it returns
        // false.
        if (checkInput(subjectStr, msgContent)) {

            // Receiver ids are rebuilt from the display list on each publish. For example, entries
            // with ids 12 and 34 join to "12,34" for ReceiverMan.
            MyApplication.receiverIdList.clear();
            for (int i = 0; i < MyApplication.beanArrayList.size(); i++) {
                MyApplication.receiverIdList.add(""+MyApplication.beanArrayList.get(i).getAccountInfoID());
            }
            String receiverId = Joiner.on(",").join(MyApplication.receiverIdList);
            LogUtil.e("QQQQ"+MyApplication.receiverIdList.size());

            // Constants.map is a shared static map that other screens also fill. It is cleared
            // first so keys left by a previous request are not sent with this one.
            Constants.map.clear();
            Constants.map.put("action","CreateInform");
            Constants.map.put("SchoolInfoID",schoolInfoID);
            Constants.map.put("InformTitle", subjectStr);
            Constants.map.put("InformContent", msgContent);
            Constants.map.put("IsNeedReceipt", ""+isCallBack);
            Constants.map.put("Creater", creater);
            Constants.map.put("ReceiverMan", receiverId);
            // Tag 1009 is passed back to the IGetInfoView callbacks in initNetListener.
            mGetInfoPresenter.getGetInfo(Constants.map,1009);

        }
    }

    /**
     * 验证输入
     */
    private boolean checkInput(String subjectStr, String msgContent) {
        // Checks run in order: title, then content, then receivers. Only the first missing item is
        // reported.
        boolean isInputLegal = false;
        if (TextUtils.isEmpty(subjectStr)) {
            CustomToast.makeText(this, "请输入通知标题");
        } else if (TextUtils.isEmpty(msgContent)) {
            CustomToast.makeText(this, "请输入通知内容");
        } else if (MyApplication.beanArrayList == null || MyApplication.beanArrayList.size() == 0) {
            CustomToast.makeText(this, "请选择接收人");
        } else {
            isInputLegal = true;
        }
        return isInputLegal;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the picker screen, which fills the MyApplication lists read back in onResume.
     */
    @OnClick(R.id.select_receiver_layout)
    public void clickGetReceiver(){
        SystemUtils.getInstance().showActivity(AddressBookSelectActivity.class, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void responseReceiver(AddressAllModel addressAllModel){

    }

    @Override
    public void itemClick(AddressGroupModel.InfoBean entity, int position) {
        // The clicked entity is removed from both lists. The label then shows the remaining count
        // of beanListn; for example, removing one of 3 shows 2. If beanListn is already empty,
        // only the label is hidden.
        if (MyApplication.beanListn != null && MyApplication.beanListn.size() > 0){
            MyApplication.beanListn.remove(entity);
            MyApplication.beanArrayList.remove(entity);
            receiver_num.setVisibility(View.VISIBLE);
            receiver_num.setText(getString(R.string.receiver_number, "" + MyApplication.beanListn.size()));
        }else{
            receiver_num.setVisibility(View.GONE);
        }
        setHeadViewHide2();
    }

    /**
     * Copies beanListn into beanArrayList and shows the strip only when the copy is non-empty.
     * When beanListn is empty, beanArrayList is left as it is rather than cleared.
     */
    public void setHeadViewHide2(){

        if (MyApplication.beanListn!=null&&MyApplication.beanListn.size()>0){

            Iterator<AddressGroupModel.InfoBean> it = MyApplication.beanListn.iterator();
            MyApplication.beanArrayList.clear();
            while (it.hasNext()){
                AddressGroupModel.InfoBean bean = it.next();
                MyApplication.beanArrayList.add(bean);
            }
        }
        // receive_grid is null if the views are not bound, and the adapter is only created after
        // binding, so this guard also protects the adapter call.
        if (receive_grid != null){
            adapter.notifyDataSetChanged();
            if (MyApplication.beanArrayList.size()>0){
                receive_grid.setVisibility(View.VISIBLE);
            }else{
                receive_grid.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Keeps the counter label current and caps the content at 1000 characters. temp is captured in
     * onTextChanged and read in afterTextChanged.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart ;
        private int editEnd ;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = msg_content_id.getSelectionStart();
            editEnd = msg_content_id.getSelectionEnd();
            // The counter shows the length before trimming, so the 1001st character briefly gives
            // "1001/1000"; the re-entrant change callbacks then refresh it.
            msg_number_id.setText(temp.length() + "/1000");
            if (temp.length() > 1000) {
                // Removes the character just before the cursor. Typing at the end of a
                // 1000-character text gives cursor 1001, so delete(1000, 1001) brings the length
                // back to 1000 and the cursor is set to 1000.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                // Setting the text and the selection fires this watcher again; the length is then
                // at most 1000, so the branch is skipped and the recursion stops.
                msg_content_id.setText(s);
                msg_content_id.setSelection(tempSelection);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key drops the shared selection; every key then defers to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && MyApplication.beanListn!= null){
            MyApplication.beanListn.clear();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && MyApplication.beanArrayList!=null){
            MyApplication.beanArrayList.clear();
        }
        // The key event is never consumed here, so the default back handling still closes the
        // screen.
        return super.onKeyDown(keyCode,event);
    }
}
