/*
 * Shows one student's attendance records in a full-width dialog anchored to the bottom of the
 * screen. init inflates dialog_studend_attendance, sizes the window and backs a RecyclerView with
 * the entities list. setEntities copies new records into that list, refreshes the adapter and
 * shows the dialog. The cancel icon dismisses the dialog, while taps on the phone and message
 * icons go to whatever listener setListener installed.
 */
package com.mt.campusstation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.StudentInfoEntity;
import com.mt.campusstation.ui.adapter.StuAttenDetailsAdapter;
import com.mt.campusstation.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生考勤记录情况dialog框
 */

public class StuAttenDialog extends Dialog implements View.OnClickListener {
    private TextView tv_name;
    private RecyclerView signList;
    private ImageView iv_cancel, btn_tel, btn_msg;
    private StuAttenDetailsAdapter adapter;
    /**
     * Handed to the adapter once in init; after that it is only cleared and refilled, never
     * reassigned.
     */
    private List<StudentInfoEntity> entities = new ArrayList<>();
    private View.OnClickListener listener;


    public StuAttenDialog(Context context) {
        super(context);
        init();
    }

    public StuAttenDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        View root = View.inflate(getContext(), R.layout.dialog_studend_attendance, null);
        this.setContentView(root);

        initWindow();

        tv_name = (TextView) root.findViewById(R.id.dialog_name);
        iv_cancel = (ImageView) root.findViewById(R.id.dialog_cancel);

        btn_tel = (ImageView) root.findViewById(R.id.dialog_phone);
        btn_msg = (ImageView) root.findViewById(R.id.dialog_msg);

        signList = (RecyclerView) root.findViewById(R.id.dialog_recycler);
        signList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StuAttenDetailsAdapter(getContext(), entities);
        signList.setAdapter(adapter);

        btn_tel.setOnClickListener(this);
        btn_msg.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        // Touching outside no longer closes the dialog; the cancel icon still does.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置内容
     *
     * @param entities 签到数据
     */
    public void setEntities(List<StudentInfoEntity> entities) {
        // The title comes from the first record; an empty list only shows a toast and leaves the
        // dialog hidden, and a null list throws.
        if (entities.size() > 0) {
            setEntities(entities.get(0).getName(), entities);
        } else {
            SystemUtils.getInstance().showShortToast(getContext(), "暂无记录");
        }
    }

    /**
     * 设置内容
     *
     * @param name     学生名称
     * @param entities 签到数据
     */
    public void setEntities(String name, List<StudentInfoEntity> entities) {
        // An empty or null name keeps the previous title instead of clearing it.
        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        }
        this.entities.clear();
        this.entities.addAll(entities);
        adapter.notifyDataSetChanged();
        // Each call shows the dialog, so callers do not need to call show themselves.
        this.show();
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.stuAttenAnim);
        //去除padding
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //隐藏键盘，窗口平移
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The full screen width in pixels, together with bottom gravity, makes the dialog span the
        // screen at its foot; the transparent background set above removes the default inset.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Taps on all three icons arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.dialog_cancel:
                this.dismiss();
                break;
            case R.id.dialog_msg:
                // The listener receives the icon view itself, so it can tell message from phone by
                // id; with no listener set, these taps do nothing.
                if (listener != null) listener.onClick(view);
                break;
            case R.id.dialog_phone:
                if (listener != null) listener.onClick(view);
                if (entities.size() < 1) return;

                break;
        }
    }

    /**
     * Replaces any earlier listener; it applies to the message and phone icons only.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
