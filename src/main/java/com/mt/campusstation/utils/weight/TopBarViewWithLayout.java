/*
 * Inflates the title bar layout into itself, keeps its parts, and sends taps on the left and right
 * areas to one onTopBarClickListener. The title and the right text are read from the XML
 * attributes at construction; with no right text, the right area stays hidden until setRightText
 * or setRightImageRecource shows it. The show methods hide with INVISIBLE rather than GONE, so a
 * hidden side still takes up its space.
 */
package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.campusstation.R;

/**
 * Title bar of a screen: a back button on the left, the title, and an optional right button with
 * a text or an image. The title and right text may come from the layout (topTitle, topRightText).
 */
public class TopBarViewWithLayout extends RelativeLayout implements View.OnClickListener {

    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView titleText;
    private TextView rightText;
    /**
     * Null until set; taps before then are ignored.
     */
    private onTopBarClickListener listener;

    public interface onTopBarClickListener {
        void onClickLeftButton();

        void onClickRightButton();
    }

    public TopBarViewWithLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_top_bar, this, true);
        leftLayout = (LinearLayout) findViewById(R.id.top_bar_left);
        rightLayout = (LinearLayout) findViewById(R.id.top_bar_right);
        leftImage = (ImageView) findViewById(R.id.top_bar_left_img);
        rightImage = (ImageView) findViewById(R.id.top_bar_right_img);
        titleText = (TextView) findViewById(R.id.top_bar_title);
        rightText = (TextView) findViewById(R.id.top_bar_right_txt);
        // Both areas share this class as click handler, and onClick tells them apart by identity.
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        // Reads topTitle and topRightText from the XML tag; getString returns null for an
        // attribute that is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopBarViewWithLayout);
        titleText.setText(ta.getString(R.styleable.TopBarViewWithLayout_topTitle));
        String right = ta.getString(R.styleable.TopBarViewWithLayout_topRightText);
        // Recycled as soon as both values are read; the TypedArray must not be used after this.
        ta.recycle();
        if (right != null) {
            setRightText(right);
        } else {
            // With no right text in the XML, the whole right area is hidden, image included.
            setrightLayoutShow(false);
        }
    }

    public void setOnTopBarClickListener(onTopBarClickListener listener) {
        this.listener = listener;
    }

    public void setTvTitle(String title) {
        titleText.setText(title);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Shows both the text and its area, because the constructor may have hidden the area.
        rightText.setVisibility(VISIBLE);
        rightLayout.setVisibility(VISIBLE);
    }

    public void setRightTextDrawable(Drawable drawable) {
        // Places the drawable to the right of the text at its intrinsic size; it does not make the
        // right area visible.
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setLeftImageRecource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightImageRecource(int resId) {
        rightImage.setImageResource(resId);
        // Like setRightText, this shows the area that the constructor may have hidden.
        rightImage.setVisibility(VISIBLE);
        rightLayout.setVisibility(VISIBLE);
    }

    public void setLeftLayoutShow(boolean show) {
        leftLayout.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setrightLayoutShow(boolean show) {
        rightLayout.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftLayout) {
            listener.onClickLeftButton();
        } else {
            listener.onClickRightButton();
        }
    }
}
