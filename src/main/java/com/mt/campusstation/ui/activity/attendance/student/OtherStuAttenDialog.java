/*
 * Bottom-anchored, full-width dialog showing a student's name, a parent phone number and that
 * student's attendance entries. init inflates the layout, styles the window and shares one list
 * with the adapter. setEntities later refills that list in place, refreshes the adapter and shows
 * the dialog. The cancel icon dismisses the dialog, and the phone and message icons are handed to
 * an external click listener. A tapped row is resolved back to its entry and passed to
 * SelectItemListener; listeners that are still null are skipped.
 */
package com.mt.campusstation.ui.activity.attendance.student;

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
import com.mt.campusstation.bean.entity.StuAttendanceState;
import com.mt.campusstation.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OtherStuAttenDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

  private TextView tv_name;

  private TextView parent_phone;

  private ImageView iv_cancel;

  private ImageView btn_tel;

  private ImageView btn_msg;

  private RecyclerView signList;

  private OtherStuAttenDetailsAdapter adapter;

  /**
   * Shared with the adapter by reference, so it must be cleared and refilled, never reassigned, or
   * the adapter would keep showing the old list.
   */
  private List<StuAttendanceState.ListBean> entities = new ArrayList<>();

  private View.OnClickListener listener;

  private SelectItemListener selectItemListener;

  public OtherStuAttenDialog(Context context) {
    super(context);
    init();
  }

  public OtherStuAttenDialog(Context context, int themeResId) {
    super(context, themeResId);
    init();
  }

  private void init() {
    View root = View.inflate(getContext(), R.layout.dialog_studend_attendance, null);
    setContentView(root);
    initWindow();
    tv_name = (TextView) root.findViewById(R.id.dialog_name);
    parent_phone = (TextView) root.findViewById(R.id.parent_phone);
    iv_cancel = (ImageView) root.findViewById(R.id.dialog_cancel);
    btn_tel = (ImageView) root.findViewById(R.id.dialog_phone);
    btn_msg = (ImageView) root.findViewById(R.id.dialog_msg);
    signList = (RecyclerView) root.findViewById(R.id.dialog_recycler);
    signList.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new OtherStuAttenDetailsAdapter(getContext(), entities);
    adapter.setItemClickListener(this);
    signList.setAdapter(adapter);
    btn_tel.setOnClickListener(this);
    btn_msg.setOnClickListener(this);
    iv_cancel.setOnClickListener(this);
    // Taps outside the window no longer close it, so the cancel icon is the in-dialog way out.
    setCanceledOnTouchOutside(false);
  }

  /**
   * An empty or null name or phone leaves the previous text in place. The list must be non-null,
   * since it is passed to addAll. Each call also shows the dialog.
   */
  public void setEntities(String name, String phone, List<StuAttendanceState.ListBean> entities) {
    if (!TextUtils.isEmpty(name)) {
      tv_name.setText(name);
    }
    if (!TextUtils.isEmpty(phone)) {
      parent_phone.setText(phone);
    }
    // Clearing and refilling keeps the instance the adapter holds, which is what makes
    // notifyDataSetChanged show the new rows.
    this.entities.clear();
    this.entities.addAll(entities);
    adapter.notifyDataSetChanged();
    show();
  }

  /**
   * The transparent background lets the layout's own shape show. Setting the width to the
   * display's pixel width with bottom gravity makes the dialog span the screen along its bottom
   * edge.
   */
  private void initWindow() {
    Window dialogWindow = getWindow();
    dialogWindow.setWindowAnimations(R.style.stuAttenAnim);
    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    DisplayMetrics d = getContext().getResources().getDisplayMetrics();
    lp.width = d.widthPixels;
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_cancel:
        dismiss();
        break;
      case R.id.dialog_msg:
        if(listener != null){
          listener.onClick(v);
        }
        break;
      // The phone icon is forwarded to the same external listener as the message icon; the
      // receiver tells them apart by the view id.
      case R.id.dialog_phone:
        if(listener != null){
          listener.onClick(v);
        }
        if (entities.size() < 1) {
        }
        break;
      default:
        break;
    }
  }

  public void setListener(View.OnClickListener listener){
    this.listener = listener;
  }

  public void setSelectItemListener(SelectItemListener selectItemListener) {
    this.selectItemListener = selectItemListener;
  }

  /**
   * The position comes from the adapter's layout position and indexes the same list the adapter
   * displays.
   */
  @Override
  public void onItemClick(View view, int position) {
    if (selectItemListener != null) {
      selectItemListener.onSelectItem(entities.get(position));
    }
  }

  @Override
  public boolean onItemLongClick(View view, int position) {
    return false;
  }

  /**
   * Receives the attendance entry of the row the user tapped.
   */
  public interface SelectItemListener {

    public void onSelectItem(StuAttendanceState.ListBean code);
  }

}
