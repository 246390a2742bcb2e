/*
 * Shows the about screen: a top bar whose left button closes it, and a text made of the app name,
 * " V " and the version name.
 */
package com.mt.campusstation.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * About us: the app's name and version.
 */
public class MTAboutUsActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.about_us_top)
    TopBarViewWithLayout about_us_top;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Binding comes after setContentView so the annotated top bar exists in the layout being
        // searched, and the listener set below needs that field to be non-null.
        ButterKnife.bind(this);
        about_us_top.setOnTopBarClickListener(this);
        ((TextView) findViewById(R.id.about_us_version)).setText(getString(R.string.app_name) + " V " + SystemUtils.getVersionName(this));
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    /**
     * Required by the listener interface. The right button does nothing on this screen.
     */
    @Override
    public void onClickRightButton() {
    }
}
