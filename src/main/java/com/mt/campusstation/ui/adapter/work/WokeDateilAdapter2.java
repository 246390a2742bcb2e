/*
 * Shows each string item as a full-width image row, loaded by Glide from the server prefix joined
 * to the item. A row is a bare ImageView, reused when the list passes one back.
 */
package com.mt.campusstation.ui.adapter.work;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The images a student handed in, one under the other; their paths are on the school's server.
 */
public class WokeDateilAdapter2 extends ArrayAdapter<String> {

    public WokeDateilAdapter2(Context context, List<String> paths) {
        super(context, 0, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            // Width fills the list and height wraps, so adjustViewBounds lets each row keep the
            // picture's aspect ratio.
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // The item is appended straight to the host prefix, so it needs a leading slash, e.g.
        // "/hw/1.jpg".
        Glide.with(getContext()).load("http://api.school.example" + getItem(position)).into(image);
        return image;
    }
}
