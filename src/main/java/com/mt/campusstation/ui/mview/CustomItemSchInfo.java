/*
 * List row for a school information item: it inflates item_sch_info into itself and binds a title,
 * a time, a "new" marker and a divider line. Only the one- and two-argument constructors inflate
 * and bind. The text setters skip null or empty input, and the two visibility methods read their
 * flag in opposite senses.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;

/**
 * 校园信息item
 */

public class CustomItemSchInfo extends LinearLayout {
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_new)
    TextView txt_new;
    @BindView(R.id.ll_line)
    LinearLayout ll_line;

    public CustomItemSchInfo(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.item_sch_info, this);
        ButterKnife.bind(v);
    }

    public CustomItemSchInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.item_sch_info, this);
        ButterKnife.bind(v);
    }

    public CustomItemSchInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true removes the marker with GONE, which also frees its space; false shows it.
     */
    public void HideNew(boolean isHide) {
        if (!isHide) {
            txt_new.setVisibility(View.VISIBLE);
        } else {
            txt_new.setVisibility(View.GONE);
        }
    }
    /**
     * Here true shows the line and false removes it.
     */
    public void HideLine(boolean isHide) {
        if (isHide) {
            ll_line.setVisibility(View.VISIBLE);
        } else {
            ll_line.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty input keeps the current title.
     */
    public void setTitle(String power) {
        if (power != null && !"".equals(power))
            txt_title.setText(power);
    }

    public void setDateStr(String date) {
        if (date != null && !"".equals(date))
            txt_time.setText(date);
    }
}
