/*
 * Simpler base for subclass-supplied pop-ups that always open as a full-size drop-down under an
 * anchor view, with the layout's own background dimmed. The constructor inflates and binds the
 * subclass layout, then loads the enter and exit animations. show either opens the window or, if
 * it is already showing, runs the animated dismiss, which removes the window only after outAnim
 * ends.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.mt.campusstation.R;

abstract class LocalPopuwindow extends PopupWindow {
    private Context context;
    private View conentView;
    private Animation inAnim;
    private Animation outAnim;
    private boolean isDismissing;

    public LocalPopuwindow(Context context) {
        super();
        this.context = context;
        this.init();
        this.initAnim();
    }

    private void init() {
        // This runs before the subclass's own fields are initialized, so implementations should
        // return a constant layout id.
        conentView = LayoutInflater.from(context).inflate(
                getPopuwindowLayout(), null);
        if (conentView.getBackground() !=null)
            conentView.getBackground().setAlpha(150);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setContentView(conentView);
        // Fills the subclass's @BindView fields from views inside the content. They can be used
        // once the constructor returns.
        ButterKnife.bind(this, conentView);

    }

    public Context getContext() {
        return context;
    }

    public abstract int getPopuwindowLayout();

    public void show(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 0);
            conentView.startAnimation(inAnim);
        } else {
            // Calling show a second time closes the window, so one button can both open and close
            // it.
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // isDismissing is set when outAnim starts and cleared when it ends, so calls during the
        // animation do nothing.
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
                            // The removal is deferred to a later looper pass instead of running
                            // inside onAnimationEnd.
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
}
