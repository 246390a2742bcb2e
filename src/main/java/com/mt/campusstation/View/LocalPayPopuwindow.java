/*
 * Base for pop-up windows that take their content layout from a subclass, fill the screen over a
 * half-transparent backdrop and leave with an exit animation. The constructor builds the views in
 * init, binds the subclass's annotated fields with ButterKnife, calls the subclass's initData, and
 * only then loads inAnim and outAnim. show works as a toggle: it opens the window at the bottom of
 * the anchor's window or as a drop-down, and a call while it is showing starts the animated
 * dismiss instead. isDismissing keeps repeated dismiss calls from restarting the exit animation.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public abstract class LocalPayPopuwindow extends PopupWindow {
    private Context context;
    private View conentView;
    private Animation inAnim;
    private Animation outAnim;
    private boolean isDismissing;
    private View outLayout;
    private LinearLayout moutView;
    /**
     * Sets both the view tree built in init and how show places the window. Any value other than
     * Top takes the container branch, but only Bottom uses showAtLocation, so a type of 0 gets the
     * container and still opens as a drop-down.
     */
    private int type;
    public static final int Top = 1;
    public static final int Bottom = 2;

    public LocalPayPopuwindow(Context context, int type) {
        super();
        this.context = context;
        this.type = type;
        // init calls getPopuwindowLayout and initData while construction is still under way, so
        // subclass fields that have initializers or constructor arguments are not yet set there,
        // and inAnim and outAnim stay null until the next line.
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
        // With Top, the subclass layout itself becomes the content and its own background, if it
        // has one, gets alpha 150 of 255. Otherwise the layout is placed in share_big, which must
        // have a background, and a click on the share_layout root dismisses.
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
        initData();

    }

    public abstract int getPopuwindowLayout();

    public void show(View view) {
        if (!this.isShowing()) {
            if(type==Bottom){
                showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }else {
                this.showAsDropDown(view, 0, 0);
            }
            // Only the subclass content animates in, not the dimmed container around it.
            conentView.startAnimation(inAnim);
        } else {
            this.dismiss();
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
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The removal is posted to the current thread's looper, so it runs
                            // after the animation callback has returned rather than inside it.
                            LocalPayPopuwindow.super.dismiss();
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
