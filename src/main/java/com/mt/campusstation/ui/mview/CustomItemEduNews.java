/*
 * List row for a news item that inflates item_edu_news into itself and fills the image, title,
 * time and view-count views. Only the one- and two-argument constructors inflate the layout and
 * bind the fields. Each setter ignores null or empty input and leaves whatever the view already
 * shows. The image is fetched by Glide from the given URL.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;

/**
 * 校园资讯item
 */

public class CustomItemEduNews extends LinearLayout {
    @BindView(R.id.news_img)
    ImageView news_img;
    @BindView(R.id.news_title)
    TextView news_title;
    @BindView(R.id.news_time)
    TextView news_time;
    @BindView(R.id.news_views)
    TextView news_views;

    public CustomItemEduNews(Context context) {
        super(context);

        View v = LayoutInflater.from(context).inflate(R.layout.item_edu_news, this);
        // Inflating with this view as parent attaches the layout and returns this view, so the
        // bind fills this object's fields.
        ButterKnife.bind(v);
    }

    public CustomItemEduNews(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.item_edu_news, this);
        ButterKnife.bind(v);
    }

    public CustomItemEduNews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String power) {
        if (power != null && !"".equals(power))
            news_title.setText(power);
    }

    public void setDateStr(String date) {
        if (date != null && !"".equals(date))
            news_time.setText(date);
    }

    public void setViewsStr(String views) {
        if (views != null && !"".equals(views))
            news_views.setText(views);
    }

    /**
     * A null or empty URL leaves the previous image in place.
     */
    public void setImg(String img_url) {
        if (img_url != null && !"".equals(img_url))
            Glide.with(getContext()).load(img_url).into(news_img);
    }
}
