package com.mt.campusstation.ui.adapter.index;

import com.mt.campusstation.bean.entity.IndexSchTrendModel;

public class SchTrendAdapter {

    public interface XrItemListener {
        void itemClick(IndexSchTrendModel msgModel, int position);
    }
}
