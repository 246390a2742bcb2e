/*
 * Shows one product project for a student as two swipeable tabs, and lets the user phone support
 * or go on to buy. init reads the project id and the student bean from the launching intent, then
 * calls GetProductInfo(true). That first successful response builds both tab fragments once and
 * sets the buy button's state. Picking a sex in the first tab writes it into the student bean,
 * re-requests the info with isfirst false, and asks the second tab to reload its introduction.
 * mcloseDetailsBean holds the latest non-null response and supplies the values liji_buy passes on.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duanqu.qupaisdk.tools.DeviceUtils;
import com.gxz.PagerSlidingTabStrip;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.View.NoScrollViewPager;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.CloseDetailsBean;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.fragment.GoodsDetailFragment;
import com.mt.campusstation.ui.activity.newclose_dinggou.fragment.GoodsInfoFragment;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.ItemTitlePagerAdapter;
import com.mt.campusstation.utils.weight.CustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShopDetailsActivity extends BaseActivity {
    public PagerSlidingTabStrip psts_tabs;
    public NoScrollViewPager vp_content;
    public TextView tv_title;
    private ImageView mcall_kefu;
    private TextView mliji_buy;
    /**
     * Bound by ButterKnife in onCreate. It is made visible when the info request fails with status
     * "-1" or succeeds with no body.
     */
    @BindView(R.id.linear_js)
    LinearLayout mlinear_js;
    private GoodsInfoFragment goodsInfoFragment;
    private GoodsDetailFragment goodsDetailFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String SchoolId = "";
    private String Sex = "";
    private String Studnetid = "";
    private String Projectid = "";
    /**
     * Starts as an empty bean so liji_buy has an object to read before any response arrives.
     */
    private CloseDetailsBean mcloseDetailsBean = new CloseDetailsBean();
    /**
     * Replaced by the intent's bean in init. Its sex is overwritten on each sex change, and its
     * school id, sex and student id become the request parameters.
     */
    private StudnetInfoBean studnetInfoBean = new StudnetInfoBean();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdetails);
        // Binding needs the layout that setContentView inflated, so it must come after it.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // initView runs before the request, so vp_content, psts_tabs and mliji_buy are already set
        // when the response callback uses them.
        initView();
        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent and the tabs stay empty.
        if (extras != null) {
            Projectid = extras.getString(AppConact.Projectid);
            studnetInfoBean = (StudnetInfoBean) extras.getSerializable(AppConact.ENEITY);
            GetProductInfo(true);

        }
    }

    private void initFragment(CloseDetailsBean bean, String mSex) {
        goodsInfoFragment = new GoodsInfoFragment();
        goodsInfoFragment.setOnCheckSex(new GoodsInfoFragment.OnCheckSex() {
            @Override
            public void change(String sex) {
                // The sex is stored in studnetInfoBean before the request because GetProductInfo
                // reads the sex parameter from that bean.
                Sex = sex;
                studnetInfoBean.setSex(Sex);
                GetProductInfo(false);
                // fragmentList already holds both fragments when this listener can fire, since
                // they are added before the pager adapter is set, so index 1 is the detail tab.
                if (fragmentList.get(1) != null) {

                    GoodsDetailFragment tyblFragment =  (GoodsDetailFragment) fragmentList.get(1);
                    tyblFragment.GetProductIntroduction(Sex);
                }
            }
        });
        // The same Bundle goes to both fragments, so both receive the response bean, the project
        // id and the student bean.
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConact.ENEITY, bean);
        bundle.putString(AppConact.Projectid, Projectid);
        bundle.putSerializable(AppConact.StudentENEITY, studnetInfoBean);
        goodsInfoFragment.setArguments(bundle);
        goodsDetailFragment = new GoodsDetailFragment();
        goodsDetailFragment.setArguments(bundle);
        fragmentList.add(goodsInfoFragment);
        fragmentList.add(goodsDetailFragment);

        vp_content.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情"}));
        // With only two pages, a limit of 3 keeps both fragments retained while the user swipes
        // between them.
        vp_content.setOffscreenPageLimit(3);//ViewPager的缓存为3帧;
        psts_tabs.setViewPager(vp_content);
    }

    private void initView() {
        psts_tabs = (PagerSlidingTabStrip) findViewById(R.id.psts_tabs);
        vp_content = (NoScrollViewPager) findViewById(R.id.vp_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mcall_kefu = (ImageView) findViewById(R.id.call_kefu);
        mliji_buy = (TextView) findViewById(R.id.liji_buy);
    }

    @OnClick(R.id.call_layout)
    void call_layout() {
        CustomDialog dialog = new CustomDialog(ShopDetailsActivity.this, "客服电话", getString(R.string.phone), "拨打电话", "取消");
        dialog.setOnDialogClickListener(new CustomDialog.OnDialogClickListener() {
            @Override
            public void onCustomDialogOKClick() {
                dialog.dismiss();
            }

            @Override
            public void onCustomDialogCancelClick() {
                DeviceUtils.callPhone(ShopDetailsActivity.this, getString(R.string.phone));
            }
        });
        dialog.show();
    }

    @OnClick(R.id.liji_buy)
    void liji_buy() {
        // When the intent carried no student bean, tapping buy opens nothing.
        if (studnetInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString(AppConact.ProductId, mcloseDetailsBean.getProjectId());
            bundle.putSerializable(AppConact.ENEITY, studnetInfoBean);
            // The sex passed on comes from GoodsInfoFragment's static Sex field, not from this
            // activity's Sex field.
            bundle.putSerializable(AppConact.Sex, GoodsInfoFragment.Sex);
            bundle.putSerializable(AppConact.Studnetid, Studnetid);
            bundle.putString(AppConact.Tips, mcloseDetailsBean.getTips());
            // The quote is cast to Serializable to fit the Bundle; the cast throws
            // ClassCastException if the returned object is not Serializable.
            bundle.putSerializable(AppConact.SKUENEITY, (Serializable) mcloseDetailsBean.getQuote());
            startBundleActivity(PostureNewActivity.class, bundle);
        }

    }

    /**
     * Sends the school id, sex and student id from studnetInfoBean plus Projectid as a GET.
     * isfirst only decides whether the success handler also builds the tabs and the buy button.
     */
    private void GetProductInfo(boolean isfirst) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("schoolId", studnetInfoBean.getSchoolId());
        map.put("Sex", studnetInfoBean.getSex());
        map.put("StudentId", studnetInfoBean.getStudentId());
        map.put("Projectid", Projectid);
        entity.setTag("Uniform/GetUniformInfo?");
        entity.setMap(map);
        // The request is tagged with this activity.
        GetRequest request = (GetRequest) HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<CloseDetailsBean>(ShopDetailsActivity.this, false) {

            @Override
            public void onFailure(TentativeJson tentativeJson) {
                // Only status "-1" reveals mlinear_js; other failure codes change nothing on this
                // screen.
                if ("-1".equals(tentativeJson.getStatusCode())) {
                    mlinear_js.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(CloseDetailsBean closeDetailsBean, Call call, Response response) {
                if (closeDetailsBean == null) {
                    mlinear_js.setVisibility(View.VISIBLE);
                    return;
                }
                // Stored before the isfirst check, so a later sex change still refreshes what
                // liji_buy sends, even though the tabs keep the first bean.
                mcloseDetailsBean = closeDetailsBean;
                // Fragments are built only on the first response. Rebuilding them on each sex
                // change would append two more entries to fragmentList.
                if (isfirst) {
                    initFragment(closeDetailsBean, studnetInfoBean.getSex());
                    if (mcloseDetailsBean.isCanBuy()) {
                        mliji_buy.setText("立即购买");
                        mliji_buy.setClickable(true);
                        mliji_buy.setBackgroundResource(R.drawable.buy_btn);
                    } else {
                        // The click listener was attached at bind time, so clearing clickable here
                        // stops taps from reaching it. For example, when isCanBuy is false the
                        // button shows getDeadline on the nobuy_btn background.
                        mliji_buy.setClickable(false);
                        mliji_buy.setText(mcloseDetailsBean.getDeadline());
                        mliji_buy.setBackgroundResource(R.drawable.nobuy_btn);

                    }
                }

            }


        });
    }

    @OnClick(R.id.app_title_back_root)
    void app_title_back_root() {
        finish();
    }
}
