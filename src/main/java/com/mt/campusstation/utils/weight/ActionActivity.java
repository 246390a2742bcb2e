/*
 * Gives one view-lookup API over either an inflated layout or an activity window. With the layout
 * constructor, lookups search the inflated view. With the activity constructor, they search the
 * activity's decor view.
 */
package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActionActivity {
	private FragmentActivity activity;
	private View view = null;

	public ActionActivity(Context context, int resource, ViewGroup root) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// When root is non-null, inflate attaches the layout to root and returns root, so view
		// then holds root and not the layout itself.
		view = mInflater.inflate(resource, root);
	}

	public ActionActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {
		if (view == null)
			return (T) activity.getWindow().getDecorView().findViewById(id);
		else
			return (T) view.findViewById(id);
	}

	public View getView() {
		if (view != null)
			return view;
		else
			return activity.getWindow().getDecorView();
	}

	/**
	 * In activity mode this returns the application context, not the activity.
	 */
	public Context getContext() {
		if (view != null)
			return view.getContext();
		else
			return activity.getApplicationContext();
	}
}
