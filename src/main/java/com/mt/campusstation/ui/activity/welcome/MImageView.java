/*
 * One guide page: a LinearLayout that inflates item_flow_guide into itself and offers a setter for
 * its image and a toggle for its tv_go button. Only the one-argument constructor inflates and
 * binds, so callers must use it before setBgRes or isShowGo, which read iv_img and tv_go.
 */
package com.mt.campusstation.ui.activity.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;

public class MImageView extends LinearLayout {

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_go)
    TextView tv_go;

    public MImageView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout as children of this view, and the
        // returned view is this instance.
        View view= LayoutInflater.from(context).inflate(R.layout.item_flow_guide,this);
        // Binding on that view fills iv_img and tv_go from the inflated children.
        ButterKnife.bind(view);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setBgRes(int res){
        iv_img.setImageResource(res);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    public void isShowGo(boolean is){
        if (is){
            tv_go.setVisibility(VISIBLE);
        }else {
            tv_go.setVisibility(GONE);
        }
    }
}
