/*
 * Package-private holder that XiaoFuOrderAdapter stores in each row's tag so recycled rows skip
 * repeated view lookups.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class hodlerview {
    TextView tv_box_t;
    TextView tv_box_m;
    LinearLayout linear_add;
    LinearLayout linear_jj;
    EditText edit_num;
    ImageView img_box;
    TextView mchima_sex; //男女
    TextView mchima;  //尺码
    TextView mcount;
    LinearLayout mtehaoDingZhi;
    TextView look_box_detail;
    TextView box_change;
}
