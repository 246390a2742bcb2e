/*
 * Shows a full-screen confirm dialog with a text view and two buttons, and reports which button
 * was tapped through a callback before it dismisses itself. The views are looked up only when the
 * dialog attaches to its window. Text given to setDialogButtonText is stored and applied at that
 * point. setDialogTitle uses the title view directly, so it needs the dialog to be attached first.
 * With buttonNum 1 the left button is hidden, leaving a single confirm button.
 */
package com.mt.campusstation.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.StringUtil;

/**
 * 通用提示框
 */
public class AppConfirmDeleteDialog extends Dialog implements View.OnClickListener {
	private String mLeftText;
	private String mRightText;
	private String mMessage;
	private Button mLeftButton;
	private deleteConfirmCallInvike mDdeleteConfirmCall;
	public void setDeleteConfirmCall(deleteConfirmCallInvike d){
		mDdeleteConfirmCall= d;
	}
	/**
	 * This constructor leaves mButtonVisable at 0, so both buttons stay visible.
	 */
	public AppConfirmDeleteDialog(Context context) {
		super(context);
		createDialog(context);
	}

	public AppConfirmDeleteDialog(Context context, int theme,int buttonNum) {
		super(context, theme);
		mButtonVisable=buttonNum;
		createDialog(context);
	}
	/**
	 * A value of 1 hides the left button; any other value keeps both.
	 */
	private int mButtonVisable;
	private Button mRightButton;
	private TextView mTitle;
	private void createDialog(Context context) {
		setContentView(R.layout.dialog_shopping_delete_confirm_layout);
		Window window = getWindow();
		LayoutParams params = window.getAttributes();
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	@Override
	public void onAttachedToWindow() {
		// init runs before the super call, so views and stored texts are in place as the window
		// attaches.
		init();
		super.onAttachedToWindow();
	}

	public void setDialogTitle(String s) {
		if (!StringUtil.isEmptyString(s)) {
			mTitle.setText(s);
		}
	}

	public void setDialogButtonText(String leftText, String RighrText,
			String message) {
		mLeftText = leftText;
		mRightText = RighrText;
		mMessage = message;
	}

	private void init() {
		mTitle=(TextView)findViewById(R.id.dialog_title_id);
		// The lookup happens before mLeftButton is assigned. The hidden button still gets its
		// listener and text below.
		if (mButtonVisable==1) {
			findViewById(R.id.delete_cencal_click_id).setVisibility(View.GONE);
		}
		mLeftButton=(Button)findViewById(R.id.delete_cencal_click_id);
		mRightButton=(Button)findViewById(R.id.delete_confirm_click_id);
		mLeftButton.setOnClickListener(this);
		mRightButton.setOnClickListener(this);
		if (!StringUtil.isEmptyString(mLeftText)) {
			mLeftButton.setText(mLeftText);
		}
		if (!StringUtil.isEmptyString(mRightText)) {
			mRightButton.setText(mRightText);
		}
		// The message goes into the same view as the title, so it replaces that view's layout text
		// and any earlier title.
		if (!StringUtil.isEmptyString(mMessage)) {
			mTitle.setText(mMessage);
		}
	}

	@Override
	public void onClick(View v) {
		// The callback gets 0 for the left button and 1 for the right. The dialog dismisses
		// whether or not a callback was set.
		switch(v.getId()){
			case  R.id.delete_cencal_click_id:
				if(mDdeleteConfirmCall!=null){
					mDdeleteConfirmCall.call(0);
				}
				dismiss();
				break;
			case  R.id.delete_confirm_click_id:
				if(mDdeleteConfirmCall!=null){
					mDdeleteConfirmCall.call(1);
				}
				dismiss();
				break;
		}
	}
	//0 左边的取消按钮,  1 右边的确定按钮
	public interface deleteConfirmCallInvike{
		public void call(int type);
	}
}
