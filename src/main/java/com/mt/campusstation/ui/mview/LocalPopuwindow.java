/*
 * Abstract base for full-screen popups that animate in and out. The constructor inflates the
 * subclass layout from getPopuwindowLayout, binds the subclass's annotated fields, calls initData
 * and then loads the animations. All of this runs before the subclass constructor body and field
 * initializers, so those overrides must not rely on state set there. Top shows the content itself
 * as a drop-down; other types place it inside the share_big container with a translucent
 * background and show it at the bottom of the window. show toggles between showing and dismissing,
 * and dismiss waits for the out animation before closing.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.mt.campusstation.R;

/**
 * 共用popuwindow,不可实例化
 */

public abstract class LocalPopuwindow extends PopupWindow {
    private Context context;
    public static final int Top = 1;
    public static final int Bottom = 2;
    private int type;

    private View conentView;
    private Animation inAnim;
    private Animation outAnim;
    /**
     * true while the out animation runs, so repeated dismiss calls do not restart it.
     */
    private boolean isDismissing;

    public LocalPopuwindow(Context context, int type) {
        this.context = context;
        this.type = type;
        init();
        initAnim();
    }

    private void init() {
        outLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_layout, null);
        moutView = (LinearLayout) outLayout.findViewById(R.id.share_big);
        conentView = LayoutInflater.from(context).inflate(getPopuwindowLayout(), null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, which leaves the content's own background visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);

        if (type == Top) {
            // Alpha 150 of 255 leaves the background about 59% opaque.
            if (conentView.getBackground() != null)
                conentView.getBackground().setAlpha(150);
            setContentView(conentView);
            ButterKnife.bind(this, conentView);
        } else {
            moutView.addView(conentView);
            // Unlike the Top branch, this assumes share_big has a background.
            moutView.getBackground().setAlpha(150);
            setContentView(moutView);
            ButterKnife.bind(this, moutView);
            outLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }
        // Runs after binding, so initData can use the bound views.
        initData();
    }

    private LinearLayout moutView;
    private View outLayout;

    public void show(View view) {
        // Bottom uses the view only to find the window; the other type drops down below the view.
        if (!isShowing()) {
            if (type == Bottom) {
                showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else {
                showAsDropDown(view, 0, 0);

            }
            conentView.startAnimation(inAnim);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (!isDismissing) {
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isDismissing = false;
                    // The real close is posted so it runs after the animation callback returns,
                    // and it calls PopupWindow's dismiss directly so the override is not entered
                    // again.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            LocalPopuwindow.super.dismiss();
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

    /**
     * 初始页面显示数据
     */
    public abstract void initData();

    public abstract int getPopuwindowLayout();


    /**
     * Called from the constructor after init, so subclass overrides of the two getters below
     * decide the animations.
     */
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
}
