/*
 * Shows a reminder screen headed "校服征订", with a status bar tinted to the app's blue and a top bar
 * whose left button closes the screen. The activity receives both top-bar callbacks and the clicks
 * on the two text views, which onClick tells apart by view id.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class ClothStateActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, View.OnClickListener {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout tv_top;
    @BindView(R.id.tv_now_c)
    TextView tv_now_c;
    @BindView(R.id.tv_now__n)
    TextView tv_now__n;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder);
        // The status-bar color is set right after the content view, before binding the fields.
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The right-hand area of the top bar is hidden, so there is nothing on screen to trigger
        // onClickRightButton.
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("校服征订");
        // Both text views share the activity as their listener; onClick tells them apart by id.
        tv_now_c.setOnClickListener(this);
        tv_now__n.setOnClickListener(this);
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_now_c:
                break;
            case R.id.tv_now__n:
                break;
        }
    }
}
