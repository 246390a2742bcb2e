/*
 * Shows a full-screen, swipeable run of five guide images with a row of indicator dots, and on the
 * last page reveals a button that marks the guide as seen and opens the login screen. onCreate
 * binds the views, builds the dots, then builds one MImageView per drawable and hands them to
 * FlowAdapter, which serves those prebuilt views to the ViewPager. onPageSelected redraws every
 * dot, fills the current one and, for the final page only, shows and wires the go button. Both the
 * dot count and the page count come from imgs, so the two stay equal.
 */
package com.mt.campusstation.ui.activity.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.MTLoginActivity;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.SystemUtils;

public class FlowGuideActiviy extends Activity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.vp_flow)
    ViewPager vp_flow;
    @BindView(R.id.p_img)
    LinearLayout p_img;

    /**
     * Drawables in page order; the length of this array fixes both the number of pages and the
     * number of dots.
     */
    private int[] imgs={R.drawable.flow_one,R.drawable.flow_two,R.drawable.flow_three,R.drawable.flow_four,R.drawable.flow_five};
    /**
     * One view per page, created once in initData and reused by FlowAdapter rather than inflated
     * again for each page.
     */
    private MImageView[] imageViews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_flow_guide);
        ButterKnife.bind(this);

        // Dots must exist before initData, because setting the current item there fires
        // onPageSelected, which reads p_img's children by position.
        initPoint();
        initData();
    }

    private void initData() {
        imageViews=new MImageView[imgs.length];
        for (int i = 0; i < imageViews.length; i++) {
            MImageView vimg=new MImageView(this);
            vimg.setBgRes( imgs[i]);
            imageViews[i]=vimg;
        }
        vp_flow.setAdapter(new FlowAdapter());
        vp_flow.addOnPageChangeListener(this);
        // Stepping to page 1 and back to 0 makes the pager report page 0 as selected, so the first
        // dot is filled through onPageSelected.
        vp_flow.setCurrentItem(1);
        vp_flow.setCurrentItem(0);
    }

    private void initPoint() {
        // Clearing first keeps exactly imgs.length dots, since onPageSelected calls this again on
        // every page change.
        p_img.removeAllViews();
        // Size and margins are raw pixels, not dp; one LayoutParams object is shared by every dot.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(15,15);
        lp.leftMargin=12;
        lp.rightMargin=12;

        for (int i = 0; i < imgs.length; i++) {
            ImageView img=new ImageView(this);
            img.setLayoutParams(lp);
            img.setImageResource(R.drawable.p_blue_k);
            p_img.addView(img);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Rebuilding all dots in the hollow style wipes the previous highlight before the current
        // dot is filled.
        initPoint();
        ((ImageView)p_img.getChildAt(position)).setImageResource(R.drawable.p_blue);
        // Only the last index shows and wires the go button: with five images that is position 4.
        if(position==imageViews.length-1){
            imageViews[position].isShowGo(true);
            imageViews[position].tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing false under sp_app/appflow is what makes WelcomeActivity skip the
                    // guide next time, since it reads that key with a default of true.
                    SharePrefenceUtils.write(FlowGuideActiviy.this, "sp_app", "appflow", false);
                    SystemUtils.getInstance().showActivity(MTLoginActivity.class,FlowGuideActiviy.this);
                    // Finishing takes the guide off the back stack, so Back from login does not
                    // return here.
                    finish();
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Serves the prebuilt imageViews; each page's key object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    class FlowAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

         @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions given by the pager lie below getCount(), so the modulo returns them
            // unchanged, e.g. 3 % 5 = 3.
            container.removeView(imageViews[position%getCount()]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inserting at index 0 places the page first among the container's children; the same
            // view is returned so isViewFromObject can match it.
            container.addView(imageViews[position%getCount()],0);
            return imageViews[position%getCount()];
        }
    }
}
