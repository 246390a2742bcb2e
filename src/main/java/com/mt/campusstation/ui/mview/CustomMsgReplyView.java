/*
 * Reply row in a message detail list: a round badge showing the last character of the sender's
 * name on one of four backgrounds, followed by the name, time and content text. Only the
 * one-argument constructor inflates the layout, binds the fields and fills the background array;
 * the other constructors leave them unset.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;

import java.util.Random;

/**
 * 消息详情回复列表
 */

public class CustomMsgReplyView extends LinearLayout {
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Four badge backgrounds; randomColor returns one of these drawable ids, not a color.
     */
    private int[] dra;
    private Context context;

    public CustomMsgReplyView(Context context) {
        super(context);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.item_msg_detail_reply, this);
        ButterKnife.bind(v);
        dra = new int[]{R.drawable.bg_readuis_circle_addr1,R.drawable.bg_readuis_circle_addr2,R.drawable.bg_readuis_circle_addr3,R.drawable.bg_readuis_circle_addr4};
    }

    public CustomMsgReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomMsgReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * "Zhang" shows "g", "A" shows "A", and null or "" shows an empty badge; a new background is
     * chosen at random on each call.
     */
    public void setName1(String name) {
        String uname = "";
        if (name != null) {
            if (2 <= name.length()) {
                uname = name.substring(name.length() - 1, name.length());
            } else if (2 > name.length()) {
                uname = name;
            }
        }
        tv_name1.setText(uname);
        tv_name1.setBackground(ContextCompat.getDrawable(context, randomColor()));
    }

    public void setName2(String name) {
        tv_name.setText(name);
    }

    public void setTime(String t) {
        tv_time.setText(t);
    }
    public void setcontent(String c) {
        tv_content.setText(c);
    }

    private int randomColor() {
        // Creates a new Random on each call; each of the four ids is equally likely.
        Random random = new Random();
        int index = random.nextInt(dra.length);
        return dra[index];
    }

}
