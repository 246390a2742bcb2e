/*
 * Shows a class's signing status as a two-page ViewPager under two tab labels and a sliding
 * indicator line. initVpViews reads the class and project ids from the intent extras and fetches
 * the signed and unsigned counts into the labels. It also builds a YiQianYueFragment and a
 * MoneyDetailsFragment with the same ids. Tapping a label moves the pager, and onPageSelected,
 * which fires for taps and swipes alike, recolors the labels and animates the indicator, so the
 * labels and the pager stay in step either way.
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
import com.mt.campusstation.bean.SignPlanEntity;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.fragment.dinggou_tongji.MoneyDetailsFragment;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.DensityUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 签阅情况
 */

public class SignReadNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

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
    @BindView(R.id.msg_top)
    TopBarViewWithLayout msg_top;
    /**
     * ClassId and Projectid stay empty strings when the intent has no extras. Both fragments
     * receive them either way.
     */
    String ClassId = "";
    String Projectid = "";
    int w;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siginread_new);
        ButterKnife.bind(this);
        initVpViews();
        initListener();
    }

    /**
     * Handles the tab labels registered in initListener: txt_readless opens page 0 and txt_read
     * opens page 1.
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
        }
    }

    //获取签阅情况总数
    private void GetContractSituationStudentCount() {
        // The count request sends only ClassId. The tag holds the endpoint path with its trailing
        // question mark, and the map supplies the parameters.
        Map<String, String> map = new HashMap<String, String>();
        HttpEntity he = new HttpEntity();
        map.put("ClassId", ClassId);
        he.setTag("UniformReport/GetContractSituationStudentCount?");
        he.setMap(map);
        // The call is tagged with this activity. On success, the signed count goes into
        // txt_readless and the unsigned count into txt_read; for example, 20 and 5 give labels
        // ending in (20) and (5).
        HttpUtils.get(he).tag(SignReadNewActivity.this)
                .execute(new DialogCallback<SignPlanEntity>(SignReadNewActivity.this, true) {
                    @Override
                    public void onSuccess(SignPlanEntity entity, Call call, Response response) {
                        txt_readless.setText("已签阅(" + entity.getSignedCount() + ")");
                        txt_read.setText("未签阅(" + entity.getUnsignedCount() + ")");
                    }

                    // Failure changes nothing, so the labels keep their layout text.
                    @Override
                    public void onFailure(TentativeJson json) {
                    }
                });
    }

    private void initVpViews() {
        Bundle getbundle = getIntent().getExtras();
        // Without extras, the count request is skipped entirely.
        if (getbundle != null) {
            ClassId = getbundle.getString(AppConact.CLassID);
            Projectid = getbundle.getString(AppConact.Projectid);
            GetContractSituationStudentCount();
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

        ArrayList<Fragment> views = new ArrayList<>();

        // Page 0 gets INT 1 and page 1 gets INT 4 in its arguments. The order of the views.add
        // calls fixes which page each tab index opens.
        YiQianYueFragment yiQianYueFragment = new YiQianYueFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.CLassID, ClassId);
        bundle.putString(AppConact.Projectid, Projectid);
        bundle.putInt(AppConact.INT, 1);
        yiQianYueFragment.setArguments(bundle);
        views.add(yiQianYueFragment);

        MoneyDetailsFragment wentiListFragment2 = new MoneyDetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString(AppConact.CLassID, ClassId);
        bundle2.putString(AppConact.Projectid, Projectid);
        bundle2.putInt(AppConact.INT, 4);
        wentiListFragment2.setArguments(bundle2);
        views.add(wentiListFragment2);

        MyPagerAdapter vpMsgAdapter = new MyPagerAdapter(getSupportFragmentManager(), views);
        vp_msg.setAdapter(vpMsgAdapter);
        vp_msg.addOnPageChangeListener(this);
        // A limit of 2 covers both pages, so neither fragment's view is torn down while the other
        // is shown.
        vp_msg.setOffscreenPageLimit(2);

    }

    @Override
    public void onPageSelected(int position) {
        float w_left = 0;
        // Page 1's target is half the parent's measured width plus 18 dp in pixels; with a 720 px
        // parent and density 2, that is 360 + 36 = 396. The halving is integer division, so a 721
        // px parent also gives 360.
        float w_right = 0 + parent_line.getMeasuredWidth() / 2 + DensityUtils.dip2px(this, 18);
        float to = position == 0 ? w_left : w_right;
        Log.i("SignReadNew", "动态位移： " + to);
        selectBtn(position);
        ani(to);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 初始化按钮状态
     */
    private void initBtn() {
        txt_readless.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        txt_read.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    private void initListener() {
        txt_readless.setOnClickListener(this);
        txt_read.setOnClickListener(this);
    }

    //选中
    private void selectBtn(int position) {
        // Both labels are reset to the plain color first, and then only the selected one is
        // recolored. Any position other than 0 or 1 leaves both plain.
        initBtn();
        switch (position) {
            case 0:
                txt_readless.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                break;
            case 1:
                txt_read.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                break;
        }
    }

    private void ani(float dis) {
        // translationX is animated to an absolute target over 500 ms, so selecting the same page
        // again does not move the line any further.
        ObjectAnimator oa = ObjectAnimator.ofFloat(indicator_line, "translationX", dis);
        oa.setDuration(500);
        oa.start();

    }

    //viewpager适配器
    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The adapter serves fragments built in advance instead of creating them in getItem. Its
         * count is the list size, which is two here.
         */
        private ArrayList<Fragment> fragmentlist;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentlist) {
            super(fm);
            this.fragmentlist = fragmentlist;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }
    }
}
