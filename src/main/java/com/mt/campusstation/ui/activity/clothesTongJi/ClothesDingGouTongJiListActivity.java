/*
 * Shows an order-statistics screen as a three-page ViewPager with three tab labels and a sliding
 * indicator line beneath them. onCreate binds the views, then initVpViews reads the project and
 * class ids from the intent and builds the three fragments, and only after that initListener
 * attaches the tab clicks. A tab click moves the pager to its page. The pager's onPageSelected
 * callback then recolours the tabs and animates the indicator, so tabs and indicator change only
 * through page selection.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.ui.fragment.dinggou_tongji.GeRenHuiZongFragment;
import com.mt.campusstation.ui.fragment.dinggou_tongji.MoneyDetailsFragment;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;

public class ClothesDingGouTongJiListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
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
     * Last measured width of parent_line, refreshed on every page selection before the indicator
     * offset is computed.
     */
    int w;
    /**
     * Both stay empty when the intent carries no extras; with extras but a missing key,
     * Bundle.getString returns null and that null is passed on to every fragment.
     */
    String Projectid = "", ClassId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clothsdinggou_tongji);
        ButterKnife.bind(this);
        initVpViews();
        initListener();
    }

    /**
     * Resets all three tab labels to the unselected colour so that selectBtn can highlight exactly
     * one.
     */
    private void initBtn() {
        txt_readless.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        txt_read.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        txt_release.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    /**
     * Registers the activity itself as click handler for the tabs; onClick maps each tab id to a
     * pager index.
     */
    private void initListener() {
        txt_readless.setOnClickListener(this);
        txt_read.setOnClickListener(this);
        txt_release.setOnClickListener(this);
    }

    /**
     * Positions 0 to 2 match the fragment order in initVpViews; any other position leaves every
     * tab in the unselected colour.
     */
    private void selectBtn(int position) {
        initBtn();
        switch (position) {
            case 0:
                txt_readless.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                break;
            case 1:
                txt_read.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                break;
            case 2:
                txt_release.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                break;
        }
    }

    /**
     * Only changes the pager page; colours and indicator follow through onPageSelected, which the
     * pager calls on a page change.
     */
    @Override
    public void onClick(View v) {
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

    /**
     * Animates translationX to an absolute offset over 500 ms, so repeated selections move the
     * line to a target rather than adding to its current position.
     */
    private void ani(float offset) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator_line, "translationX", offset);
        animator.setDuration(500);
        animator.start();
    }


    /**
     * Each fragment gets its own Bundle with the same project and class ids plus an INT value of
     * 1, 2 or 3. The first page uses MoneyDetailsFragment and the other two share
     * GeRenHuiZongFragment, told apart only by that INT.
     */
    private void initVpViews() {
        Bundle getbundle = getIntent().getExtras();
        if (getbundle != null) {
            Projectid = getbundle.getString(AppConact.Projectid);
            ClassId = getbundle.getString(AppConact.CLassID);
        }
        msg_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });
        ArrayList<Fragment> views = new ArrayList<Fragment>();
        MoneyDetailsFragment wentiListFragment = new MoneyDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.Projectid, Projectid);
        bundle.putString(AppConact.CLassID, ClassId);
        bundle.putInt(AppConact.INT, 1);
        wentiListFragment.setArguments(bundle);
        GeRenHuiZongFragment wentiListFragment1 = new GeRenHuiZongFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString(AppConact.Projectid, Projectid);
        bundle1.putString(AppConact.CLassID, ClassId);
        bundle1.putInt(AppConact.INT, 2);
        wentiListFragment1.setArguments(bundle1);
        GeRenHuiZongFragment wentiListFragment2 = new GeRenHuiZongFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString(AppConact.Projectid, Projectid);
        bundle2.putString(AppConact.CLassID, ClassId);
        bundle2.putInt(AppConact.INT, 3);
        wentiListFragment2.setArguments(bundle2);


        // Insertion order fixes the page index of each fragment, which must stay in step with the
        // tab cases in onClick and selectBtn.
        views.add(wentiListFragment);
        views.add(wentiListFragment1);
        views.add(wentiListFragment2);
        MyPagerAdapter vpMsgAdapter = new MyPagerAdapter(getSupportFragmentManager(), views);
        vp_msg.setAdapter(vpMsgAdapter);
        vp_msg.addOnPageChangeListener(this);
        // A limit of 3 covers every page away from any current one, so none of the three fragments
        // is torn down while the user switches pages.
        vp_msg.setOffscreenPageLimit(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the indicator and highlights the matching tab. Measured widths are read here rather
     * than in onCreate because layout has finished by the time a page is selected.
     */
    @Override
    public void onPageSelected(int position) {
        w = parent_line.getMeasuredWidth();
        // Equals (w - indicatorWidth) * position / 2, spreading the line evenly from the left edge
        // to the right edge. With w = 900 and an indicator 300 wide: position 0 gives 0, position
        // 1 gives 300, position 2 gives 600.
        float aa = w * position * 0.5F - indicator_line.getMeasuredWidth() * (position * 0.5F);
        Log.i("pwx", "动态位移： " + aa);
        selectBtn(position);
        ani(aa);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the pre-built fragment instances by index instead of creating new ones, so each page
     * keeps the arguments set in initVpViews.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragmentlist;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.fragmentlist = list;
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }
    }
}
