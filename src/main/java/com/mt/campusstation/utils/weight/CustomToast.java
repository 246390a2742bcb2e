/*
 * Shows a centered toast with a custom layout and reuses one static instance. Each call cancels
 * any pending hide, inflates a fresh view and swaps it in, schedules the cancel runnable, then
 * shows. The runnable cancels the toast and clears the instance, so the next call builds a new
 * one. The Handler is created at class load with the current thread's Looper.
 */
package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mt.campusstation.R;

public class CustomToast extends Toast {
	private static CustomToast mToast;

	public CustomToast(Context context) {
		super(context);

	}

	private static Handler mHandler = new Handler();
	private static Runnable r = new Runnable() {
		public void run() {
			mToast.cancel();
			mToast = null;
		}
	};

	public static void makeText(Context context, String txt) {
		// Null text is ignored here, but the three-argument overload has no such check.
		if (txt != null) {
			mHandler.removeCallbacks(r);
			View view = View.inflate(context, R.layout.layout_tost, null);
			TextView tv = (TextView) view.findViewById(R.id.tv_tost);
			// Alpha is on the 0–255 drawable scale, so 100 makes the background partly
			// see-through.
			tv.getBackground().setAlpha(100);
			tv.setText(txt);
			if (mToast == null) {
				mToast = new CustomToast(context);
				mToast.setDuration(Toast.LENGTH_SHORT);
				// The toast is centered, then shifted 100 px down.
				mToast.setGravity(Gravity.CENTER, 0, 100);
			}
			mToast.setView(view);
			mHandler.postDelayed(r, 1500);

			mToast.show(); 
		}

	}

	public static void makeText(Context context, int stringId) {
		 
			// Resolves the resource and delegates, so the null check above still applies.
			String txt=context.getString(stringId);
			 makeText(context, txt); 
	}

	public static void makeText(Context context, String txt, int time) {

		mHandler.removeCallbacks(r);
		View view = View.inflate(context, R.layout.layout_tost, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_tost);
		tv.getBackground().setAlpha(100);
		tv.setText(txt);
		if (mToast == null) {
			mToast = new CustomToast(context);
			mToast.setDuration(Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 100);
		}
		mToast.setView(view);
		// time is in milliseconds and replaces the fixed 1500 ms delay of the other overload.
		mHandler.postDelayed(r, time);

		mToast.show();  
	}

}
