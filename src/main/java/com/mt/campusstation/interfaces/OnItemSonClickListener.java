package com.mt.campusstation.interfaces;

import android.view.View;

/**
 * Recycleview内监听
 *
 */

public interface OnItemSonClickListener {
    //item子控件的点击事件
    void onItemSonClick(int position, View view);
}
