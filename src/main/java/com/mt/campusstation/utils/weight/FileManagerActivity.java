/*
 * Full-screen paged preview of the FileEntity list passed in the intent, opened at the given start
 * index. A counter shows "n/total" and fades out over 2 s each time a page is selected.
 * dispatchTouchEvent tells a quick, still tap from a drag. A tap closes the preview only when the
 * shown entity's type is 1, while the exit button always closes it. The delete button is hidden.
 */
package com.mt.campusstation.utils.weight;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.dapter.FileManagerPagerAdapter;
import com.mt.campusstation.utils.weight.entity.FileEntity;

import java.util.ArrayList;

public class FileManagerActivity extends Activity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	private FileManagerPagerAdapter myGalleryAdapter;
	private ArrayList<FileEntity> entities = new ArrayList<FileEntity>();
	private int position = 0;
	private ViewPager previewViewPager;
	private ImageButton preview_ivbtn_exit;
	private TextView image_preview_tv_num;
	private Button imagePreviewDelete;
	private Runnable mLongPressRunnable;
	/**
	 * Stays true for a gesture until it moves more than 10 px on either axis.
	 */
	private boolean pushStatus = true;
	private float startX;
	private float startY;
	/**
	 * Down time in milliseconds, reset to 0 on each up.
	 */
	private long dowTIme;
	private long upTime;
	private int isDeletet = 0;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing false clears the translucent-status flag, so the status bar is not translucent.
		setTranslucentStatus(false);
		setContentView(R.layout.imagepreview);
		isDeletet = getIntent().getIntExtra("NotDeleted", 0);
		// Replaces the empty default list with the intent's list through an unchecked cast.
		entities = (ArrayList<FileEntity>) getIntent().getSerializableExtra(
				"entity");
		// Start page index, defaulting to 0 when the extra is absent.
		position = getIntent().getIntExtra("position", 0);
		previewViewPager = (ViewPager) findViewById(R.id.previewViewPager);
		myGalleryAdapter = new FileManagerPagerAdapter(this, entities,
				previewViewPager);
		previewViewPager.setAdapter(myGalleryAdapter);
		// Leaves a 10 px gap between pages.
		previewViewPager.setPageMargin(10);
		previewViewPager.setCurrentItem(position);
		imagePreviewDelete = (Button) findViewById(R.id.imagePreviewDelete);
		imagePreviewDelete.setOnClickListener(this);
		imagePreviewDelete.setVisibility(View.GONE);
		previewViewPager.setOnPageChangeListener(this);
		preview_ivbtn_exit = (ImageButton) findViewById(R.id.preview_ivbtn_exit);
		preview_ivbtn_exit.setOnClickListener(this);
		image_preview_tv_num = (TextView) findViewById(R.id.image_preview_tv_num);
		setTextViewNum(position);
		mLongPressRunnable = new Runnable() {
			@Override
			public void run() {

			}
		};
		mfinsish = new Runnable() {
			@Override
			public void run() {
				finish();
			}
		};
	}

	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			// Clearing with the inverted mask removes only this flag and keeps the other window
			// flags.
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			pushStatus = true;
			startX = ev.getX();
			startY = ev.getY();
			dowTIme = System.currentTimeMillis();
			upTime = 0;
			// The long-press runnable is scheduled 800 ms after the touch goes down. A move over
			// 10 px or an up cancels it.
			previewViewPager.postDelayed(mLongPressRunnable, 800);
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (Math.abs(ev.getX() - startX) > 10
					|| Math.abs(ev.getY() - startY) > 10) {
				pushStatus = false;
				previewViewPager.removeCallbacks(mLongPressRunnable);
			}
		}

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			upTime = System.currentTimeMillis();
			// 短按单击时关闭预览
			if (upTime - dowTIme < 300) {
				// Passes only when both axes moved less than 3 px, so both axes need to stay
				// still.
				if (Math.abs(ev.getX() - startX) < 3
						&& Math.abs(ev.getY() - startY) < 3) {
					// Closes only for type 1. For example, down at (100,100) and up at (101,102)
					// after 200 ms passes both checks.
					if (entities.get(position).getType() == 1) {
						finish(); 
					}
				}
			}
			previewViewPager.removeCallbacks(mLongPressRunnable);
			// Resetting to 0 makes a stray up without a down give a huge gap, so it never counts
			// as a tap.
			dowTIme = 0;
		}

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (pushStatus) {
                
            }
		}
		// The event is always passed on, so the pager still scrolls and pages.
		return super.dispatchTouchEvent(ev);
	}

	public void showDialog() {
	}

	private Runnable mfinsish;

	private void setTextViewNum(int i) {
		// i is 0-based and i + 1 is added before the string join, so i 0 with 5 entities shows
		// "1/5".
		image_preview_tv_num.setText(i + 1 + "/" + entities.size());
		AnimationToAlpha();
	}

	@TargetApi(11)
	private void AnimationToAlpha() {
		// Fades from fully opaque to invisible over 2000 ms. The counter stays hidden until the
		// next page change restarts the fade.
		ObjectAnimator oa = ObjectAnimator.ofFloat(image_preview_tv_num,
				"alpha", 1f, 0f);
		oa.setDuration(2000);
		oa.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.preview_ivbtn_exit: // 退出预览
			finish();
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps position in step with the pager, so the tap check reads the entity on screen.
		this.position = position;
		setTextViewNum(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
