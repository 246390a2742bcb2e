/*
 * Shows one product's details: a carousel of head images with a page counter, the name, tips,
 * per-SKU prices, grades, deadline and an HTML introduction in a web view. setArguments stores the
 * product, student and project id, and onCreateView later builds the screen from them through
 * initView and then initListener. Tapping a sex option updates the static Sex field, tells the
 * optional OnCheckSex listener, and requests both the introduction and the product info again. A
 * successful info response goes back through setData, which refills the carousel and the text
 * fields. Slide status changes from the details layout switch the host ShopDetailsActivity's pager
 * scrolling, title and tabs.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.AppConfig;
import com.mt.campusstation.R;
import com.mt.campusstation.View.AppProgressWebView;
import com.mt.campusstation.View.SlideDetailsLayout;
import com.mt.campusstation.View.ViewPagerNoTouch;
import com.mt.campusstation.bean.dinggou.CloseDetailsBean;
import com.mt.campusstation.bean.dinggou.ProductImage;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.ShopDetailsActivity;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsInfoFragment extends Fragment implements View.OnClickListener, SlideDetailsLayout.OnSlideDetailsListener {

    /**
     * Image list behind the carousel; setData clears and refills it, so it only holds the latest
     * product's images.
     */
    List<ProductImage> data = new ArrayList<>();
    private TextView mshop_name;
    private TextView mxiaoffu_danjia;
    private TextView mxiaoffu_shiyong_year;
    private TextView mxiaoffu_jiezhi_time;
    private AppProgressWebView mapp_webview;
    private LinearLayout mlinear_js;
    private ScrollView sv_goods_info;
    public LinearLayout ll_pull_up;
    public ShopDetailsActivity activity;
    private CloseDetailsBean bean = new CloseDetailsBean();
    private PagerSlidingTabStrip psts_tabs;
    private SlideDetailsLayout sv_switch;
    private ViewPagerNoTouch minfinite_anim_circle;
    private FloatingActionButton fab_up_slide;
    private TextView mImageNum, mtip;
    private StudnetInfoBean studnetInfoBean = new StudnetInfoBean();
    LinearLayout msex_man, msex_woman;
    ImageView msex_man_image, msex_woman_image;
    /**
     * Static, so every instance shares it; setArguments copies the student's sex here and setcheck
     * overwrites it with "1" (man) or "2" (woman).
     */
    public static String Sex = "";
    private String ProjectId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's own layout params from the XML are not
        // applied by a container.
        View rootView = inflater.inflate(R.layout.fragment_goods_info, null);
        initView(rootView);
        initListener();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to a ShopDetailsActivity, whose vp_content,
        // tv_title and psts_tabs are changed in onStatucChanged.
        activity = (ShopDetailsActivity) context;

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing entry gives null here, which initListener treats as "no product". The student
        // bean, however, must be present because getSex is called on it at once.
        bean = (CloseDetailsBean) args.getSerializable(AppConact.ENEITY);
        studnetInfoBean = (StudnetInfoBean) args.getSerializable(AppConact.StudentENEITY);
        Sex = studnetInfoBean.getSex();
        ProjectId = args.getString(AppConact.Projectid);

    }

    private void initListener() {
        fab_up_slide.setOnClickListener(this);
        ll_pull_up.setOnClickListener(this);
        sv_switch.setOnSlideDetailsListener(this);
        // With no product only mlinear_js is made visible, and no carousel, text or network
        // request is set up.
        if (bean == null) {
            mlinear_js.setVisibility(View.VISIBLE);

        } else {
            // With no head images the carousel stays empty, but setData and the introduction
            // request still run.
            if (bean.getHeadImgs() != null)
            for (int i = 0; i < bean.getHeadImgs().size(); i++) {
                data.add(new ProductImage(bean.getHeadImgs().get(i)));
            }
            initViewPagerImageView(data);
            setData(bean);
            // The introduction is requested with the project id from the arguments and the
            // student's stored sex.
            GetProductIntroduction(ProjectId, studnetInfoBean.getSex());

        }

    }


    private void initView(View rootView) {
        psts_tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.psts_tabs);
        fab_up_slide = (FloatingActionButton) rootView.findViewById(R.id.fab_up_slide);
        sv_switch = (SlideDetailsLayout) rootView.findViewById(R.id.sv_switch);
        sv_goods_info = (ScrollView) rootView.findViewById(R.id.sv_goods_info);
        ll_pull_up = (LinearLayout) rootView.findViewById(R.id.ll_pull_up);
        mImageNum = (TextView) rootView.findViewById(R.id.goods_detail_top_img_num_id);
        minfinite_anim_circle = (ViewPagerNoTouch) rootView.findViewById(R.id.infinite_anim_circle);
        mlinear_js = (LinearLayout) rootView.findViewById(R.id.linear_js);
        // The button starts hidden and is shown only while the details panel is open, see
        // onStatucChanged.
        fab_up_slide.hide();

        mshop_name = (TextView) rootView.findViewById(R.id.shop_name);
        mtip = (TextView) rootView.findViewById(R.id.tip);

        mxiaoffu_danjia = (TextView) rootView.findViewById(R.id.xiaoffu_danjia);
        mxiaoffu_shiyong_year = (TextView) rootView.findViewById(R.id.xiaoffu_shiyong_year);
        mxiaoffu_jiezhi_time = (TextView) rootView.findViewById(R.id.xiaoffu_jiezhi_time);
        mapp_webview = (AppProgressWebView) rootView.findViewById(R.id.app_webview);
        // Applies the app's shared web view settings before any introduction HTML is loaded.
        AppConfig.setWebivewSetting(mapp_webview);


        msex_man_image = (ImageView) rootView.findViewById(R.id.sex_man_image);
        msex_woman_image = (ImageView) rootView.findViewById(R.id.sex_woman_image);
        msex_man = (LinearLayout) rootView.findViewById(R.id.sex_man);
        // Both sex handlers read the sex for the two requests from studnetInfoBean, not from the
        // static Sex that setcheck has just set.
        msex_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckSex !=null)
                    onCheckSex.change("1");
                setcheck(true);
                GetProductIntroduction(ProjectId, studnetInfoBean.getSex());
                GetProductInfo();

            }
        });
        msex_woman = (LinearLayout) rootView.findViewById(R.id.sex_woman);
        msex_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckSex !=null)
                    onCheckSex.change("2");
                setcheck(false);
                GetProductIntroduction(ProjectId, studnetInfoBean.getSex());
                GetProductInfo();
            }
        });
        // Any value other than "1", including null, preselects the woman option.
        if ("1".equals(studnetInfoBean.getSex()))
            setcheck(true);
        else
            setcheck(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The pull-up strip opens the details panel; the floating button scrolls the info back
            // to the top and closes the panel.
            case R.id.ll_pull_up://打开详情
                sv_switch.smoothOpen(true);
                break;
            case R.id.fab_up_slide://回到顶部
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;
        }
    }


    public void setData(CloseDetailsBean bean) {
        data.clear();
        if (bean.getHeadImgs() != null)
        for (int i = 0; i < bean.getHeadImgs().size(); i++) {
            data.add(new ProductImage(bean.getHeadImgs().get(i)));//放入轮播图 图片集合
        }
        initViewPagerImageView(data);

        mshop_name.setText(bean.getProjectName());//产品名称

        mtip.setText(bean.getTips());
        StringBuilder buffer = new StringBuilder();


        // Builds one price line per quote. For quotes A at 100 and B at 120 the text is "A:100/套
        // B:120/套  ". The try covers only the append, so a null quote list still fails at size().
        for (int i = 0; i < bean.getQuote().size(); i++) {
            try {
                buffer.append(bean.getQuote().get(i).getSkuName() + ":" + bean.getQuote().get(i).getPrice() + "/套" + "  ");

            } catch (Exception e) {

            }
        }
        mxiaoffu_danjia.setText(buffer.toString());
        mxiaoffu_shiyong_year.setText(bean.getGrades());
        mxiaoffu_jiezhi_time.setText(bean.getDeadline());
    }


    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // While the details are open, the host's pager is locked against swiping, its title is
        // shown and its tabs are hidden; any other status reverses all three.
        if (status == SlideDetailsLayout.Status.OPEN) {
            fab_up_slide.show();


            activity.vp_content.setNoScroll(true);
            activity.tv_title.setVisibility(View.VISIBLE);
            activity.psts_tabs.setVisibility(View.GONE);

        } else {
            fab_up_slide.hide();

            activity.vp_content.setNoScroll(false);
            activity.tv_title.setVisibility(View.GONE);
            activity.psts_tabs.setVisibility(View.VISIBLE);


        }
    }

    private void initViewPagerImageView(final List<ProductImage> data) {//初始化轮播图
        // An empty list, or a fragment with no activity, shows "0/0" and hides the pager without
        // replacing its current adapter.
        if (data == null || data.size() == 0 || getActivity() == null) {
            mImageNum.setText("0/0");
            minfinite_anim_circle.setVisibility(View.INVISIBLE);
            return;
        }
        minfinite_anim_circle.setVisibility(View.VISIBLE);
        List<ImageView> list = new ArrayList<>();
        // The tag holds the image count that the counter text reads. With three images the label
        // starts at "1/3", and selecting position 2 shows "3/3".
        mImageNum.setTag(data.size());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < data.size(); i++) {
            ImageView img = new ImageView(getActivity());
            img.setLayoutParams(lp);
            Glide.with(getActivity())
                    .load(data.get(i).getThumbUrl())

                    .placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(img);
            list.add(img);
            // The tag stores the page index that the click handler reads back.
            img.setTag(i);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each click appends the full image URL of every carousel entry to the shared
            // AppConfig.mAppPicImage, creating the list first if it is null.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (AppConfig.mAppPicImage == null) AppConfig.mAppPicImage = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        AppConfig.mAppPicImage.add(data.get(i).getImageUrl());
                    }
                }
            });
        }
        mImageNum.setText("1/" + mImageNum.getTag());//设置显示第几张轮播图
        ViewPagerAdapter adapter = new ViewPagerAdapter(list);
        minfinite_anim_circle.setAdapter(adapter);
        // A new listener is added on each call, so repeated setData calls leave several listeners,
        // each writing the same counter text.
        minfinite_anim_circle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mImageNum.setText((position + 1) + "/" + mImageNum.getTag());//设置显示第几张轮播图
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取商品详情
     */
    private void GetProductIntroduction(String ProductId, String sex) {


        // Query for the introduction endpoint. The entity tag carries the endpoint path, and the
        // map carries project, student and sex.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId", ProductId);
        map.put("StudentId", studnetInfoBean.getStudentId());
        map.put("Sex", sex);
        entity.setTag("Uniform/GetUniformIntroduction?");
        entity.setMap(map);

        ((GetRequest) HttpUtils.get(entity).tag(this)).execute(new DialogCallback<CloseDetailsBean>(getActivity(), false) {

            @Override
            public void onSuccess(CloseDetailsBean closeDetailsBean, Call call, Response response) {
                // The returned introduction is loaded as an HTML string declared as UTF-8;
                // failures are ignored, which leaves the previous content in place.
                mapp_webview.loadData(closeDetailsBean.getIntroduction(), "text/html; charset=UTF-8", null);

            }

            @Override
            public void onFailure(TentativeJson json) {


            }

        });
    }

    /**
     * Clears both marks first so that exactly one option appears checked, then records the choice
     * in the static Sex.
     */
    private void setcheck(boolean ismancheck) {

        msex_man_image.setImageResource(R.drawable.check_no);
        msex_woman_image.setImageResource(R.drawable.check_no);
        if (ismancheck) {
            Sex = "1";
            msex_man_image.setImageResource(R.drawable.check_yes);
        } else {
            Sex = "2";
            msex_woman_image.setImageResource(R.drawable.check_yes);
        }
    }


    /**
     * 获取商品详情
     */
    private void GetProductInfo() {

        // Info request keyed by school, student and the bean's sex; a success redraws everything
        // through setData, including the carousel, and a failure changes nothing.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("schoolId", studnetInfoBean.getSchoolId());
        map.put("StudentId",    studnetInfoBean.getStudentId());
        map.put("Sex", studnetInfoBean.getSex());
        entity.setTag("Uniform/GetUniformInfo?");
        entity.setMap(map);

        ((GetRequest) HttpUtils.get(entity).tag(this)).execute(new DialogCallback<CloseDetailsBean>(getActivity(), false) {

            @Override
            public void onSuccess(CloseDetailsBean closeDetailsBean, Call call, Response response) {
                setData(closeDetailsBean);
            }

            @Override
            public void onFailure(TentativeJson json) {

            }

        });
    }

    /**
     * Serves prebuilt ImageViews. instantiateItem adds the view itself and returns it as the page
     * key, which is why isViewFromObject only compares identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {


        //界面列表
        List<ImageView> pages = null;

        ViewPagerAdapter(List<ImageView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            return pages.get(position);
        }
    }

    /**
     * Optional listener that is told "1" or "2" when a sex option is tapped; it is null-checked
     * before each call.
     */
    OnCheckSex onCheckSex;

    public void setOnCheckSex(OnCheckSex onCheckSex) {
        this.onCheckSex = onCheckSex;
    }

    public interface OnCheckSex {
        void change(String sex);
    }
}
