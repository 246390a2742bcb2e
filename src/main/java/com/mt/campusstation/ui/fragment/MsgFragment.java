/*
 * Hosts a three-page message screen: a ViewPager holds ReadlessFragment, ReadFragment and
 * MsgReleaseFragment, and three text tabs above it switch between them. A tab click only sets the
 * pager's current item. The pager's onPageSelected callback then recolors the tabs and slides the
 * indicator line, so tab clicks and swipes take the same path. The top bar's right button opens
 * the publish screen and is shown only when the stored admin value is "1".
 */
package com.mt.campusstation.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.ui.activity.msg.MTMsgPublishActivity;
import com.mt.campusstation.ui.adapter.VpMsgAdapter;
import com.mt.campusstation.ui.fragment.msg.MsgReleaseFragment;
import com.mt.campusstation.ui.fragment.msg.ReadFragment;
import com.mt.campusstation.ui.fragment.msg.ReadlessFragment;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment implements ViewPager.OnPageChangeListener, TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.vp_msg)
    ViewPager vp_msg;
    @BindView(R.id.indicator_line)
    View indicator_line;
    @BindView(R.id.parent_line)
    LinearLayout parent_line;
    @BindView(R.id.txt_readless)
    TextView txt_readless;
    @BindView(R.id.txt_read)
    TextView txt_read;
    @BindView(R.id.txt_release)
    TextView txt_release;
    @BindView(R.id.msg_top)
    TopBarViewWithLayout msg_top;

    /**
     * Width of parent_line, measured again on every page selection; it stays 0 until a page is
     * first selected.
     */
    int w;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
        // Binding must come before the two init calls, because both use the bound view fields.
        ButterKnife.bind(this, view);
        initVpViews();
        initListener();
        return view;
    }

    private void initVpViews() {
        // The right top-bar button is shown only for the exact string "1"; a missing value (null)
        // or any other string hides it.
        String isAdmin = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_isadmin");
        if (isAdmin != null && isAdmin.equals("1")) {
            msg_top.setrightLayoutShow(true);
        } else {
            msg_top.setrightLayoutShow(false);
        }
        msg_top.setLeftLayoutShow(false);
        msg_top.setOnTopBarClickListener(this);
        // The order of the pages fixes the index used by onClick and selectBtn: 0
        // ReadlessFragment, 1 ReadFragment, 2 MsgReleaseFragment.
        List<Fragment> views = new ArrayList<>();
        FragmentManager fm = getFragmentManager();
        views.add(new ReadlessFragment());
        views.add(new ReadFragment());
        views.add(new MsgReleaseFragment());
        VpMsgAdapter vpMsgAdapter = new VpMsgAdapter(fm, views);
        vp_msg.setAdapter(vpMsgAdapter);
        vp_msg.addOnPageChangeListener(this);
        // A limit of 3 covers every neighbour of every page, so none of the three pages is torn
        // down while switching.
        vp_msg.setOffscreenPageLimit(3);
    }

    private void initListener() {
        txt_readless.setOnClickListener(this);
        txt_read.setOnClickListener(this);
        txt_release.setOnClickListener(this);
    }

    /*
     *  功能：回复按钮原色
     *
     */
    private void initBtn() {
        txt_readless.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        txt_read.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        txt_release.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));

    }

    /*
     *  功能：切换时按钮颜色变化
     *
     */
    private void selectBtn(int position) {
        // Resetting all three tabs first leaves exactly one highlighted; a position outside 0–2
        // leaves none highlighted.
        initBtn();
        switch (position) {
            case 0:
                txt_readless.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
                break;
            case 1:
                txt_read.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
                break;
            case 2:
                txt_release.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the pager position changes here; the tab colors and the indicator move follow in
        // onPageSelected.
        switch (v.getId()) {
            case R.id.txt_readless:
                vp_msg.setCurrentItem(0);
                break;
            case R.id.txt_read:
                vp_msg.setCurrentItem(1);
                break;
            case R.id.txt_release:
                vp_msg.setCurrentItem(2);
                break;
        }
    }

    /*
     *  功能：属性动画
     *
     */
    private void ani(float aa) {
        // With a single end value the animator starts from the line's current translationX, so
        // each move ends at an absolute offset wherever the last one stopped.
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator_line, "translationX", aa);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        w = parent_line.getMeasuredWidth();
        // This equals position × (w − indicatorWidth) / 2. With w = 1080 and an indicator 360
        // wide, position 0 gives 0, position 1 gives 360 and position 2 gives 720, so the line
        // starts at each third. Before layout both widths are 0 and the offset is 0.
        float aa = w * position * 0.5f - indicator_line.getMeasuredWidth() * (position * 0.5f);
        Log.i("dev", "动态位移： " + aa);
        selectBtn(position);
        ani(aa);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClickLeftButton() {

    }


    @Override
    public void onClickRightButton() {
        SystemUtils.getInstance().showActivity(MTMsgPublishActivity.class, getActivity());
    }
}
