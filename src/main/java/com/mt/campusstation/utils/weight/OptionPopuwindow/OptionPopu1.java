/*
 * Shows a full-screen popup that lists ClassData rows through OptionAdapter1 over a partly
 * transparent backdrop, and slides the list in and out. init inflates the layouts, wires the click
 * handlers and sets the window size, and initAnim then loads the in and out animations. show
 * toggles between anchoring the popup with the in animation and calling dismiss. dismiss only
 * starts the out animation, and the real close happens in that animation's end callback. Row taps
 * reach the caller's OnPupuWindowClick as a position.
 */
package com.mt.campusstation.utils.weight.OptionPopuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.ClassData;
import com.mt.campusstation.ui.adapter.OptionAdapter1;

import java.util.List;

public class OptionPopu1 extends PopupWindow {

    /**
     * The list panel from option_popup_menu; it is nested into mdemo, and show and dismiss animate
     * it.
     */
    private View conentView;
    /**
     * Content container from share_layout; setting its background alpha to 150 of 255 leaves the
     * backdrop about 59% opaque.
     */
    LinearLayout mdemo;
    View view;
    ListView recyclerView;
    Context context;
    private List<ClassData> entityList;
    OnPupuWindowClick onPupuWindowClick;
    private String type;
    /**
     * Fixed at BOTTOM, which is the only gravity for which AnimateUtil returns real animation
     * resources rather than -1.
     */
    private int gravity = Gravity.BOTTOM;
    /** 进入的动作 */
    private Animation inAnim;
    /** 出去的动作 */
    private Animation outAnim;
    /** 是否正在消失 */
    private boolean isDismissing;
    public OptionPopu1(Context context, List<ClassData> entityList, String type){
        this.context = context;
        this.entityList = entityList;
        this.type = type;
        // Builds the views first and then loads the animations; dismiss reads outAnim, so both are
        // set before the object is used.
        init();
        initAnim();
    }

    private void initAnim() {
         inAnim = getInAnimation();
         outAnim = getOutAnimation();
    }

    private void init() {
        // "layout_inflater" equals Context.LAYOUT_INFLATER_SERVICE.
        view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.share_layout, null);
        mdemo = (LinearLayout) view.findViewById(R.id.share_big);
        conentView = LayoutInflater.from(context).inflate(
                R.layout.option_popup_menu, null);

        // Clicks on the share_layout root close the popup through the animated dismiss below.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPopu1.this.dismiss();
            }
        });
        recyclerView = (ListView) conentView.findViewById(R.id.popu_recyView);
        // The caller's list and type are handed unchanged to OptionAdapter1.
        OptionAdapter1 adapter = new OptionAdapter1(context, entityList,type);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing happens on a tap until a listener is set; the index given matches the
                // position in entityList.
                if (onPupuWindowClick != null) {
                    onPupuWindowClick.onpopuclick(position);
                }
            }
        });
        mdemo.addView(conentView);
        mdemo.getBackground().setAlpha(150);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Touching outside the window does not close it.
        this.setOutsideTouchable(false);
        // An alpha of zero makes this drawable fully transparent.
        ColorDrawable dw = new ColorDrawable(0x00);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);

        setContentView(mdemo);
    }
    @Override
    public void dismiss() {
        // Ignores repeat calls while the out animation is still playing, so the end callback
        // closes the window only once.
        if (!isDismissing) {
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Reset first so that a later show and dismiss work again.
                    isDismissing = false;
                    // Goes straight to PopupWindow.dismiss; calling the override would only
                    // restart the animation.
                    OptionPopu1.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            conentView.startAnimation(outAnim);
            isDismissing = true;
        }
    }

    public void show(View view){
        if (!isShowing()) {
            // Drops the popup below the anchor, offset by -20 pixels in x and in y.
            showAsDropDown(view, -20, -20);
            conentView.startAnimation(inAnim);
        }else{
            // A second show while the popup is visible closes it.
            dismiss();
        }

    }
    /**
     * Returns a newly loaded Animation on every call, picked by gravity through AnimateUtil.
     */
    public Animation getInAnimation() {
        int res = AnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }
    public Animation getOutAnimation() {
        int res = AnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }
    /**
     * Callback for list taps, given the row position.
     */
    public interface OnPupuWindowClick {
        void onpopuclick(int position);
    }

    public void setPopuWindClick(OnPupuWindowClick onPupuWindowClick) {
        this.onPupuWindowClick = onPupuWindowClick;
    }
}
