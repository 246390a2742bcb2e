/*
 * Binds suit summary entries to list rows. Each row shows the remark as its title, the price with
 * a yuan sign in front, and an image that Glide loads. Row views are reused through a holder
 * stored in the view's tag. Tapping the image calls the optional listener set through setOnclick.
 * That callback carries no position, so the receiver cannot tell which row was tapped.
 * SubscriptionAdapter builds one of these per outer row and opens a detail page on that tap.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.SchoolClothBean;
import com.squareup.picasso.Transformation;

import java.util.List;

public class ItemSubScriptionAdapter extends BaseAdapter {
    Context c;
    List<SchoolClothBean.SuitSummaryBean> suitSummary;



    public ItemSubScriptionAdapter(Context c, List<SchoolClothBean.SuitSummaryBean> suitSummary){
        this.c = c;
        this.suitSummary = suitSummary;
    }
    @Override
    public int getCount() {
        return suitSummary.size();
    }

    @Override
    public Object getItem(int position) {
        return suitSummary.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder keeps the three child views found on first inflation, so a recycled
        // convertView skips the findViewById lookups.
        viewhode hodle ;
        if(convertView == null){
            hodle = new viewhode();
            convertView = View.inflate(c, R.layout.subscription_app, null);
            hodle.title = (TextView) convertView.findViewById(R.id.School_uniforms_suit_title);
            hodle.price = (TextView) convertView.findViewById(R.id.tv_money_subscription_xf);
            hodle.imageView = (ImageView) convertView.findViewById(R.id.img_subscription_xf);
            convertView.setTag(hodle);
        }else{
            hodle = (viewhode) convertView.getTag();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // This is the screen width in pixels. It is final because the anonymous Transformation
        // below captures it.
        final int targetWidth = c.getResources().getDisplayMetrics().widthPixels;

        hodle.title.setText(suitSummary.get(position).getRemark());
        hodle.price.setText("￥"+suitSummary.get(position).getPrice());
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                // Scales to targetWidth and keeps the height-to-width ratio. For example, a
                // 400x300 source with a 1080 px screen gives 1080 * 0.75 = 810 px high.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // createScaledBitmap can return the source itself when the size already matches.
                // Recycling in that case would destroy the bitmap being returned.
                if (result != source) {
                    source.recycle();
                }
                return result;
            }
            @Override
            public String key() {
                return "transformation" + " desiredWidth";
            }
        };
       // Glide shows the default loading drawable while the image loads and the same drawable if
       // loading fails.
       Glide.with(c).load(suitSummary.get(position).getUrl())
               .placeholder(R.drawable.default_loading_bg)
               .error(R.drawable.default_loading_bg)
               .into(hodle.imageView);
        // The listener is replaced on every bind, so a recycled row never keeps a stale callback.
        // Taps are ignored while no listener is set.
        hodle.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnclick != null) {
                    setOnclick.onItemClick();
                }
            }
        });
        return convertView;
    }
   setOnclick setOnclick;
    public void setOnclick(setOnclick onclick) {
        setOnclick = onclick;
    }

    /**
     * The interface is package-private, so only code in this package, such as SubscriptionAdapter,
     * can implement it.
     */
    interface setOnclick{
        void onItemClick();
    }


    class viewhode{
        TextView title;
        TextView price;
        ImageView imageView;
    }
}
