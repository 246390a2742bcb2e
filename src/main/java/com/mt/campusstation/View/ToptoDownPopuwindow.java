/*
 * Base for subclass-supplied pop-ups that drop down under an anchor or sit at the bottom of the
 * screen, over a half-transparent backdrop. The constructor builds and binds the views and calls
 * the subclass's initData, then loads the animations. show toggles the window and starts inAnim on
 * the content. dismiss plays outAnim first and removes the window afterwards. The one-argument
 * showAsDropDown is overridden so that, on newer platforms, the window only covers the screen
 * below the anchor.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.mt.campusstation.R;

public abstract class ToptoDownPopuwindow extends PopupWindow {
    private Context context;
    private View conentView;
    private Animation inAnim;
    private Animation outAnim;
    private boolean isDismissing;
    private View outLayout;
    private LinearLayout moutView;
    private int type;
    public static final int Top = 1;
    public static final int Bottom = 2;

    public ToptoDownPopuwindow(Context context, int type) {
        super();
        this.context = context;
        this.type = type;
        this.init();
        this.initAnim();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        outLayout = inflater.inflate(
                R.layout.share_layout, null);
        moutView = (LinearLayout) outLayout.findViewById(R.id.share_big);
        conentView = LayoutInflater.from(context).inflate(
                getPopuwindowLayout(), null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Top uses the subclass layout as the content directly. Every other type wraps it in
        // share_big, whose background must exist because it is dimmed to alpha 150, and a click on
        // the share_layout root dismisses.
        if (type == Top) {
            if (conentView.getBackground()!=null)
                conentView.getBackground().setAlpha(150);
            this.setContentView(conentView);
            ButterKnife.bind(this, conentView);
        } else {
            moutView.addView(conentView);
            moutView.getBackground().setAlpha(150);
            this.setContentView(moutView);
            ButterKnife.bind(this, moutView);
            outLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // This runs inside the base constructor, so bound views are ready here, but subclass
        // fields and inAnim and outAnim are not.
        initData();

    }

    public abstract int getPopuwindowLayout();

    public void show(View view) {
        if (!this.isShowing()) {
            if(type==Bottom){
                showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }else {
                // Any type other than Bottom goes through the showAsDropDown override below.
                this.showAsDropDown(view);
            }
            conentView.startAnimation(inAnim);
        } else {
            this.dismiss();
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // From API 24, height is set to the display height minus the anchor's visible bottom edge.
        // For example, 1920 - 300 = 1620 pixels, which fills the screen from just below the
        // anchor. The new height stays in effect for later shows.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

            setHeight(height);
        }

        super.showAsDropDown(anchor);
    }


    @Override
    public void dismiss() {
        // If the window is not showing, no exit animation is started and isDismissing is left
        // unchanged.
        if (!isShowing()) {
            return;
        }
        if (!isDismissing) {
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isDismissing = false;
                    // The removal runs on a later pass of the current thread's looper instead of
                    // inside the animation callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToptoDownPopuwindow.super.dismiss();
                        }

                    });

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            conentView.startAnimation(outAnim);
            isDismissing = true;
        }
    }


    public void initAnim() {
        inAnim = getInAnimation();
        outAnim = getOutAnimation();
    }

    public Animation getInAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.push_top_in);
    }

    public Animation getOutAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.push_top_out);
    }

    public Context getContext() {
        return context;
    }

    public abstract void initData();
}
