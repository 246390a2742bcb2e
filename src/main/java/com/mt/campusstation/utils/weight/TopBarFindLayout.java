/*
 * Inflates the search title bar into itself, vertically centred on a fixed background colour, and
 * gives the screen its back button, search button and search box. The screen reacts to the
 * keyboard action through setETSearchListemer and reads the query with getString.
 */
package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.campusstation.R;

/**
 * Title bar of a search screen: a back button and the search box.
 */
public class TopBarFindLayout extends LinearLayout {

    private EditText searchEdit;

    public TopBarFindLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.color_1d8ae7);
        // Because attachToRoot is true, the layout's views become children of this bar, so the
        // findViewById calls here find them.
        LayoutInflater.from(context).inflate(R.layout.layout_top_find, this, true);
        searchEdit = (EditText) findViewById(R.id.top_find_edit);
    }

    public void setLeftClick(View.OnClickListener listener) {
        findViewById(R.id.top_find_left).setOnClickListener(listener);
    }

    public void setETSearchListemer(TextView.OnEditorActionListener listener) {
        searchEdit.setOnEditorActionListener(listener);
    }

    public void setEditHint(String hint) {
        searchEdit.setHint(hint);
    }

    public View getRightSearchBtn() {
        return findViewById(R.id.top_find_right);
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    /**
     * Trims spaces at both ends, so a query of only spaces comes back as an empty string.
     */
    public String getString() {
        return searchEdit.getText().toString().trim();
    }
}
