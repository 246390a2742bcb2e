/*
 * Callback pair for a tapped or long-pressed item, given its view and position; only the long
 * press returns a boolean.
 */
package com.mt.campusstation.interfaces;

import android.view.View;

/**
 * recycleview整体点击监听
 */

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    /**
     * 注意这里使用getAdapterPosition()方法来获取当前被点击的条目位置，从而获取到相应的数据。
     */
    boolean onItemLongClick(View view, int position);
}
