/*
 * Date picker dialog with its own theme whose title follows the picked date in Chinese
 * year/month/day form. Type DATE titles only the year and month and hides one field of the picker.
 * DEF titles the full date. Only the six-argument constructor sets type. The others leave it at 0
 * (DEF), so after a change their titles also show the full date.
 */
package com.mt.campusstation.utils.weight;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.mt.campusstation.R;

public class DateDialog extends DatePickerDialog {

	private int type;
	public final static int DEF = 0;
	public final static int DATE = 3;

	public DateDialog(Context context, OnDateSetListener callBack, int year,
			int monthOfYear, int dayOfMonth, int type) {
		super(context, R.style.datedialog, callBack, year, monthOfYear,
				dayOfMonth);
		this.type = type;
		switch (type) {
		case DEF:
			break;
		case DATE:
			// monthOfYear is 0-based, so 2 becomes "3月".
			setTitle(year + "年" + (monthOfYear + 1) + "月");
			// Walks the picker's first child and that child's first child, then hides the view at
			// index 2. This relies on the picker's internal layout and is repeated in
			// onDateChanged.
			ViewGroup layout1 = (ViewGroup) ((ViewGroup) this.getDatePicker()
					.getChildAt(0)).getChildAt(0);
			layout1.getChildAt(2).setVisibility(View.GONE);
			break;
		}

	}

	public DateDialog(Context context, OnDateSetListener callBack, int year,
			int monthOfYear, int dayOfMonth) {
		super(context, R.style.datedialog, callBack, year, monthOfYear,
				dayOfMonth);
		setTitle(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
	}

	public DateDialog(Context context, int theme, OnDateSetListener listener,
			int year, int monthOfYear, int dayOfMonth) {
		super(context, theme, listener, year, monthOfYear, dayOfMonth);
		setTitle(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		// Any type other than DEF or DATE leaves the title unchanged.
		switch (type) {
		case DEF:
			setTitle(year + "年" + (month + 1) + "月" + day + "日");
			break;
		case DATE:
			setTitle(year + "年" + (month + 1) + "月");
			ViewGroup layout1 = (ViewGroup) ((ViewGroup) this.getDatePicker()
					.getChildAt(0)).getChildAt(0);
			layout1.getChildAt(2).setVisibility(View.GONE);
			break;
		}
	}
}
