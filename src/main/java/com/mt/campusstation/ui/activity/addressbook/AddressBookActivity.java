/*
 * Shows the address book as two pages, all contacts and groups, in a ViewPager kept in step with a
 * pair of radio buttons: checking a button moves the pager, and a page change checks the matching
 * button. Both fragments report taps back through onOption with the tapped view and its contact
 * model, and the view id picks the action. What a tap on a contact row does depends on the
 * KEY_BOOK_TYPE intent extra, while the phone and message icons open the dial or send-message
 * dialog in every mode.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chat.activity.ChatActivity;
import com.chat.utils.CommonUtils;
import com.facebook.stetho.common.LogUtil;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.interfaces.OnAddressBookOptionListener;
import com.mt.campusstation.ui.adapter.VpMsgAdapter;
import com.mt.campusstation.ui.fragment.addressbook.AddressListAllFragment;
import com.mt.campusstation.ui.fragment.addressbook.AddressListGroupFragment;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressBookActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnAddressBookOptionListener
{
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.vp_address)
    ViewPager vp_address;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_group)
    RadioButton rb_group;
    @BindView(R.id.btn_back)
    ImageView btn_back;

    /**
     * Intent extra that picks the tap mode, read as CODE_DEFAULT when absent; only
     * CODE_SELECT_USER and CODE_SEND_MESSAGE change what clickItem does.
     */
    public static final String KEY_BOOK_TYPE = "book_type";
    public static final int CODE_DEFAULT = 0;
    public static final int CODE_SELECT_USER = 1;
    public static final int CODE_SEND_MESSAGE = 2;
    public static final int CODE_FORWORD_MESSAGE = 3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressbook);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initListener();
        initVpViews();
        // The pager starts on page 0, so moving to page 1 and back makes onPageSelected run for
        // page 0, which checks rb_all; the page-change listener is already attached in
        // initListener.
        vp_address.setCurrentItem(1);
        vp_address.setCurrentItem(0);
    }

    @Override
    public void onOption(View v, AddressAllModel dataBean)
    {
        switch (v.getId()){
            // Ids of views outside these three cases are ignored.
            case R.id.item_parent://点击一条数据
                clickItem(dataBean);
                break;
            case R.id.iv_phone://点击打电话
                clickItemPhone(dataBean);
                break;
            case R.id.iv_msg://点击发消息
                clickItemMsg(dataBean);
                break;
        }
    }

    private void initVpViews()
    {
        // The list order fixes the page index: 0 is all contacts and 1 is groups, matching the
        // radio-button mapping and onPageSelected.
        List<Fragment> views = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        AddressListAllFragment allFragment = new AddressListAllFragment();
        allFragment.setOptionListener(this);
        AddressListGroupFragment groupFragment = new AddressListGroupFragment();
        groupFragment.setOptionListener(this);
        views.add(allFragment);
        views.add(groupFragment);
        VpMsgAdapter vpMsgAdapter = new VpMsgAdapter(fm, views);
        vp_address.setAdapter(vpMsgAdapter);
    }

    private void initListener()
    {

        // The activity is the click listener, and onClick finishes the screen on btn_back.
        btn_back.setOnClickListener(this);
        vp_address.addOnPageChangeListener(this);

        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.i("pwx","哈哈哈哈哈哈哈");
                // The checked id read from the group decides the page; an id other than the two
                // buttons leaves the pager where it is.
                int btnId = group.getCheckedRadioButtonId();
                switch (btnId) {
                    case R.id.rb_all:
                        vp_address.setCurrentItem(0);
                        break;
                    case R.id.rb_group:
                        vp_address.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // BaseActivity handles the click first, then this class handles the back button.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        Log.i("pwx","来了冷冷的开口打开的");
        // Keeps the radio buttons in step when the user swipes between pages.
        switch (position){
            case 0:
                rb_all.setChecked(true);
                break;
            case 1:
                rb_group.setChecked(true);

                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    /**
     * 点击了item一条数据
     */
    private void clickItem(AddressAllModel dataBean)
    {
        // The mode comes from the launching intent; with no extra it is CODE_DEFAULT and a row tap
        // does nothing, as does CODE_FORWORD_MESSAGE, which has no case. Example: launched with
        // KEY_BOOK_TYPE 1, the tapped contact is posted on the default EventBus and this screen
        // closes.
        int code = getIntent().getIntExtra(KEY_BOOK_TYPE, CODE_DEFAULT);
        LogUtil.e("--->>code="+code);
        switch (code)
        {
            case CODE_SELECT_USER://选择某个用户
                EventBus.getDefault().post(dataBean);
                SystemUtils.getInstance().finishActivity(this);
                break;
            case CODE_SEND_MESSAGE://点击和这个人发消息
                // The chat opens only when CommonUtils.isChatIn accepts the contact's account id;
                // otherwise the tap has no effect.
                if(CommonUtils.isChatIn(dataBean.getAccountInfoID()))
                {
                    Bundle bundle = new Bundle();
                    // The chat screen receives the account id in lower case under the key userId.
                    bundle.putString("userId", dataBean.getAccountInfoID().toLowerCase());
                    SystemUtils.getInstance().showActivity(ChatActivity.class, bundle,this);
                }
                break;
        }

    }

    private void clickItemPhone(AddressAllModel dataBean)
    {
        // The mode is only read and logged; the dial dialog opens whatever its value.
        int code = getIntent().getIntExtra(KEY_BOOK_TYPE, CODE_DEFAULT);
        LogUtil.e("----->>code="+code);
        dialShowDialog(dataBean.getName(),dataBean.getMobile());
    }
    private void clickItemMsg(AddressAllModel dataBean)
    {
        // As with the phone icon, the mode only goes to the log.
        int code = getIntent().getIntExtra(KEY_BOOK_TYPE, CODE_DEFAULT);
        LogUtil.e("---->>>code="+code);
        sendMessageShowDialog(dataBean.getName(),dataBean.getMobile());
    }
}
