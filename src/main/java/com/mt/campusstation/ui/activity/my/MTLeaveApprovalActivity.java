/*
 * Shows three leave-approval lists as pages of a ViewPager, with three tab labels and a sliding
 * indicator line above them. onCreate binds the views, reads the screen width, builds the pager in
 * initData and then attaches the click and page listeners in listener(). Tapping a label only
 * changes the pager page. The page-change listener then recolours the labels and moves the
 * indicator, so labels and indicator follow both taps and swipes. The top bar's left button
 * finishes the activity.
 */
package com.mt.campusstation.ui.activity.my;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.ui.fragment.leave.AlreadyApproveFragment;
import com.mt.campusstation.ui.fragment.leave.ReusedApproveFragment;
import com.mt.campusstation.ui.fragment.leave.StayApproveFragment;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;

public class MTLeaveApprovalActivity extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.txt_readless)
    TextView txt_readless;
    @BindView(R.id.txt_read)
    TextView txt_read;
    @BindView(R.id.txt_release)
    TextView txt_release;
    @BindView(R.id.pager_approva)
    ViewPager mypager;
    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;
    @BindView(R.id.indicator_line)
    View indicator_line;
    @BindView(R.id.parent_line)
    LinearLayout parent_line;
    /**
     * These fragments are added to the list in page order: 0 stay, 1 already, 2 reused. This order
     * must match the label ids handled in onClick and selectBtn.
     */
    private StayApproveFragment stayFragment;
    private AlreadyApproveFragment alreadyFragment;
    private ReusedApproveFragment reusedApproveFragment;

    private int widthPixels;
    int parentWidth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        widthPixels = metric.widthPixels;  // 屏幕宽度（像素）
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        initData();
        listener();
    }

    /**
     * Backs MyPagerAdapter; its size gives the page count and its order gives the page positions.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    MyPagerAdapter pagerAdapter;

    private void initData() {
        // Cleared first so the list holds exactly the three new fragments.
        fragments.clear();
        stayFragment = new StayApproveFragment();
        alreadyFragment = new AlreadyApproveFragment();
        reusedApproveFragment = new ReusedApproveFragment();
        fragments.add(stayFragment);
        fragments.add(alreadyFragment);
        fragments.add(reusedApproveFragment);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        mypager.setAdapter(pagerAdapter);
        // The page listener is attached later in listener(), so these two calls do not run
        // onPageSelected. The labels and indicator keep their layout state until the first page
        // change, and the pager ends on page 0.
        mypager.setCurrentItem(1);
        mypager.setCurrentItem(0);
    }

    private void main(View newView, View oldView) {
        TranslateAnimation animation = new TranslateAnimation(oldView.getLeft(), newView.getLeft(), 0.0F, 0.0F);
        animation.setFillAfter(true);
        animation.setDuration(300L);
    }


    private void listener() {
        txt_readless.setOnClickListener(this);
        txt_read.setOnClickListener(this);
        txt_release.setOnClickListener(this);
        forget_top.setOnTopBarClickListener(this);
        mypager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parent width is read when a page is selected, after layout, so the measured
                // widths are set by then.
                parentWidth = parent_line.getMeasuredWidth();
                // This works out to position × (parentWidth − indicatorWidth) / 2. Example: with a
                // parent of 1080 and an indicator of 360, pages 0, 1 and 2 give 0, 360 and 720, so
                // on the last page the indicator's right edge meets the parent's right edge.
                float aa = parentWidth * position * 0.5f - indicator_line.getMeasuredWidth() * (position * 0.5f);
                Log.i("pwx", "动态位移： " + aa);
                selectBtn(position);
                animateIndicator(aa);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each label id maps to a page index; selecting the page then runs onPageSelected, which
        // does the highlighting.
        switch (view.getId()) {
            case R.id.txt_readless:
                mypager.setCurrentItem(0);
                break;
            case R.id.txt_read:
                mypager.setCurrentItem(1);
                break;
            case R.id.txt_release:
                mypager.setCurrentItem(2);
                break;
        }


    }

    /**
     * Resets all three labels to grey, so that selectBtn leaves exactly one label highlighted.
     */
    private void initBtn() {
        txt_readless.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_333333));
        txt_read.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_333333));
        txt_release.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_333333));
    }

    private void selectBtn(int position) {
        initBtn();
        switch (position) {
            case 0:
                txt_readless.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_1d8ae7));
                break;
            case 1:
                txt_read.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_1d8ae7));
                break;
            case 2:
                txt_release.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_1d8ae7));
                break;
        }

    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * Serves pages straight from the given list; getCount follows the list's size, which is three
     * after initData.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }


    /**
     * With a single value, the animator starts from the line's current translationX and moves to
     * the given absolute offset over 500 ms. Quick page changes therefore start each move from
     * wherever the line is at that moment.
     */
    private void animateIndicator(float ent) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator_line, "translationX", new float[]{ent});
        animator.setDuration(500L);
        animator.start();
    }

}
