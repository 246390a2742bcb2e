package com.mt.campusstation.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The view shown in place of a list that has nothing to show.
 */
public class ExceptionView extends TextView {

    public ExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText("暂无数据");
        }
    }
}
