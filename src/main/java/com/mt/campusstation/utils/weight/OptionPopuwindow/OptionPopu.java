/*
 * Shows a full-screen popup that lists GradeClassEntity rows in a ListView over a partly
 * transparent backdrop, and slides the list in and out. The constructor builds the views with init
 * and then loads both animations with initAnim, so everything is ready once construction returns.
 * show works as a toggle: if the popup is hidden it anchors it to a view and plays the in
 * animation, otherwise it calls dismiss. dismiss only plays the out animation, and the real
 * PopupWindow dismiss runs when that animation ends. A row tap is passed by position to the
 * listener given through setPopuWindClick.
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
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.ui.adapter.OptionAdapter;

import java.util.List;

public class OptionPopu extends PopupWindow {

    /**
     * The list panel inflated from option_popup_menu; both animations run on this view, and it
     * sits inside mdemo.
     */
    private View conentView;
    /**
     * Container taken from share_layout that becomes the popup's content; its background alpha is
     * set to 150 out of 255, so the backdrop is partly see-through.
     */
    LinearLayout mdemo;
    View view;
    ListView recyclerView;
    Context context;
    private List<GradeClassEntity> entityList;
    OnPupuWindowClick onPupuWindowClick;
    private String type;
    /**
     * Always BOTTOM here, so AnimateUtil hands back menu_in and menu_out; for any other gravity it
     * would return -1.
     */
    private int gravity = Gravity.BOTTOM;
    /** 进入的动作 */
    private Animation inAnim;
    /** 出去的动作 */
    private Animation outAnim;
    /** 是否正在消失 */
    private boolean isDismissing;
    public OptionPopu(Context context, List<GradeClassEntity> entityList,String type){
        this.context = context;
        this.entityList = entityList;
        this.type = type;
        // Views are built before the animations are loaded; dismiss and show both depend on the
        // animation fields set by initAnim.
        init();
        initAnim();
    }

    private void initAnim() {
         inAnim = getInAnimation();
         outAnim = getOutAnimation();
    }

    private void init() {
        // "layout_inflater" is the string value of Context.LAYOUT_INFLATER_SERVICE.
        view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.share_layout, null);
        mdemo = (LinearLayout) view.findViewById(R.id.share_big);
        conentView = LayoutInflater.from(context).inflate(
                R.layout.option_popup_menu, null);

        // A click on the share_layout root goes through the overridden dismiss, so the list
        // animates out instead of vanishing at once.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPopu.this.dismiss();
            }
        });
        recyclerView = (ListView) conentView.findViewById(R.id.popu_recyView);
        // The adapter gets the same list and type string that were passed to the constructor.
        OptionAdapter adapter = new OptionAdapter(context, entityList,type);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made before setPopuWindClick is called are dropped; position is the row's
                // index in entityList.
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
        // Touches outside the window do not close it; the window is MATCH_PARENT in both
        // directions.
        this.setOutsideTouchable(false);
        // 0x00 is fully transparent, so only mdemo's own background shows.
        ColorDrawable dw = new ColorDrawable(0x00);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);

        setContentView(mdemo);
    }
    @Override
    public void dismiss() {
        // While the out animation is running, further calls do nothing, so the listener is set
        // only once and super.dismiss runs once per close.
        if (!isDismissing) {
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Cleared before the real dismiss so the popup can be shown and closed again
                    // later.
                    isDismissing = false;
                    // Calls PopupWindow's own dismiss; calling this override here would start the
                    // out animation again instead of closing.
                    OptionPopu.super.dismiss();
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
            // Anchors the popup below the given view, moved 20 pixels left and 20 pixels up.
            showAsDropDown(view, -20, -20);
            conentView.startAnimation(inAnim);
        }else{
            // Calling show while the popup is visible closes it with the out animation.
            dismiss();
        }

    }
    /**
     * Each call loads a new Animation object from the resource chosen for the current gravity.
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
     * Receives the zero-based position of the row that was tapped.
     */
    public interface OnPupuWindowClick {
        void onpopuclick(int position);
    }

    public void setPopuWindClick(OnPupuWindowClick onPupuWindowClick) {
        this.onPupuWindowClick = onPupuWindowClick;
    }
}
