/*
 * Size picker pop-up that lists size labels in a 4-column grid and reports the tapped one through
 * OnDialogClickListener. Each constructor fills StringSize, then init inflates the dimmed
 * share_layout container, puts size_dialog inside it and wires the grid, the close button and the
 * backdrop. The enter and exit animations come from AnimateUtil for the bottom gravity. show
 * toggles between opening the pop-up and starting the animated dismiss, and both the close button
 * and a tap on the container route through that dismiss.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.SizeDialogAdapter;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.utils.weight.OptionPopuwindow.AnimateUtil;

import java.util.ArrayList;
import java.util.List;

public class SizePopwindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View conentView;
    private Animation inAnim;
    private Animation outAnim;
    private boolean isDismissing;
    OnDialogClickListener onDialogClickListener;
    private FrameLayout qrcode_close;
    private RecyclerView mRecyclerview;
    private SizeDialogAdapter sizeDialogAdapter;
    private View view;
    private LinearLayout mdemo;
    /**
     * gravity is only ever BOTTOM in this class, so both animations are always the bottom-gravity
     * pair.
     */
    private int gravity = Gravity.BOTTOM;
    private String clothesSuitID;
    private List<SpectableDataBean> sizeList = new ArrayList<>();
    /**
     * The adapter gets this list in init, so it must be filled before init runs, as each
     * constructor does.
     */
    private List<String> StringSize = new ArrayList<>();


    /**
     * With this constructor the grid has no entries.
     */
    public SizePopwindow(Context context) {
        super();
        this.context = context;
        this.init();
        this.initAnim();
    }


    /**
     * The grid lists the sizes' explanations, in sizeList's order. With the first constructor it
     * stays empty.
     */
    public SizePopwindow(Context context, List<SpectableDataBean> sizeList) {

        this.context = context;
        this.sizeList = sizeList;
        for (SpectableDataBean bean : sizeList) {
            StringSize.add(bean.getSpecExplain());
        }
        // initAnim needs only context and the gravity initializer, so it can run before or after
        // init.
        this.initAnim();
        this.init();
    }



    public SizePopwindow(List<String> sizeList,Context context) {
   this.context=context;
        // The field holds the caller's own list, not a copy.
        this.StringSize=sizeList;
        this.initAnim();
        this.init();
    }

    int valuewidth = 0;

    private void init() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(
                R.layout.share_layout, null);
        mdemo = (LinearLayout) view.findViewById(R.id.share_big);
        conentView = LayoutInflater.from(context).inflate(
                R.layout.size_dialog, null);

        qrcode_close = (FrameLayout) conentView.findViewById(R.id.qrcode_close);
        mRecyclerview = (RecyclerView) conentView.findViewById(R.id.mRecyclerview);
        // With 4 columns, for example, 6 labels give two rows: 4 in the first and 2 in the second.
        WrappingGridLayoutManager manager = new WrappingGridLayoutManager(context, 4);  //参数1为上下文环境,参数2为列数
        manager.setOrientation(RecyclerView.VERTICAL);                                             //列表滚动的方向
        manager.setSmoothScrollbarEnabled(true);                                                   //设置是否以平滑的方式滚动
        mRecyclerview.setLayoutManager(manager);                                                   //设置girdlayout管理器
        mRecyclerview.setHasFixedSize(true);                                                       //设置是否为固定的高度
        mRecyclerview.setNestedScrollingEnabled(false);                                            //设置是否可以嵌套滚动

        sizeDialogAdapter = new SizeDialogAdapter(StringSize,context);
        sizeDialogAdapter.setOnItemClickListener(new SizeDialogAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, String spectableDataBean, int position) {
                // The tapped position becomes the adapter's selection, and a full refresh redraws
                // both the old and the new choice.
                sizeDialogAdapter.setPosition(position);
                sizeDialogAdapter.notifyDataSetChanged();
                // The caller receives the tapped label and its position. A listener must be set
                // before the user can tap an item.
                onDialogClickListener.mOnItemClickListener(v, spectableDataBean, position);
            }
        });

        mRecyclerview.setAdapter(sizeDialogAdapter);
        mdemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        qrcode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // share_big must have a background in share_layout, because its alpha is set to 150 of 255
        // to dim the screen behind the dialog.
        mdemo.addView(conentView);
        mdemo.getBackground().setAlpha(150);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Unlike the other pop-ups, outside touches are not passed to the window's dismiss. The
        // container's click listener covers taps on the backdrop instead.
        this.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setContentView(mdemo);

    }



    private void initAnim() {
        inAnim = this.getInAnimation();
        outAnim = this.getOutAnimation();
    }

    /**
     * 获取进入动画
     */
    public Animation getInAnimation() {
        // true selects the enter animation for the given gravity, and false in getOutAnimation
        // selects the exit animation.
        int res = AnimateUtil.getAnimationResource(
                this.gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    /**
     * 获取退出动画
     */
    public Animation getOutAnimation() {
        int res = AnimateUtil.getAnimationResource(
                this.gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }


    @Override
    public void onClick(View v) {

    }

    public void dismiss() {
        // The window is removed when outAnim ends, and isDismissing blocks new calls until then.
        if (!isDismissing) {
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isDismissing = false;
                    // Here the window is removed directly inside the animation-end callback, with
                    // no posting to a Handler.
                    SizePopwindow.super.dismiss();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            conentView.startAnimation(outAnim);
            isDismissing = true;
        }
    }


    public void show(View view) {
        if (!this.isShowing()) {
            // Uses the platform's showAsDropDown with the window's full-screen size, because the
            // anchor-based height adjustment exists only in ToptoDownPopuwindow.
            this.showAsDropDown(view);
            conentView.startAnimation(inAnim);
        } else {
            this.dismiss();
        }
    }


    public void setOnDialogClickListener(OnDialogClickListener clickListener) {
        onDialogClickListener = clickListener;
    }

    public interface OnDialogClickListener {

        /**
         * The second argument is the label string from StringSize, not a SpectableDataBean.
         */
        void mOnItemClickListener(View v, String spectableDataBean, int position);
    }
}
