/*
 * Shows education news items in a RecyclerView, one inflated row per IndexEduTrendModel. Each row
 * shows the title, a formatted date, an image loaded with Glide and a read count. Its holder's
 * views are filled through the ButterKnife binding class for EduTrendAdapter.ViewHolder. A tap on
 * a row is passed, with its model and position, to the listener set through setXrItemListener.
 */
package com.mt.campusstation.ui.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.IndexEduTrendModel;
import com.mt.campusstation.utils.ToolsUtils;

import java.util.List;

public class EduTrendAdapter extends RecyclerView.Adapter<EduTrendAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    private List<IndexEduTrendModel> msgModels;

    public EduTrendAdapter(Context context, List<IndexEduTrendModel> msgModels) {
        this.context = context;
        this.msgModels = msgModels;
        mInflater = LayoutInflater.from(context);

    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.news_img)
        ImageView news_img;
        @BindView(R.id.news_title)
        TextView news_title;
        @BindView(R.id.news_time)
        TextView news_time;
        @BindView(R.id.news_views)
        TextView news_views;
        @BindView(R.id.view_item)
        LinearLayout view_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view. After this line, onBindViewHolder can
            // use them without a null check.
            ButterKnife.bind(this, itemView);
        }

    }

    public void setXrItemListener(XrItemListener listener) {
        itemListener = listener;
    }

    /***
     * 点击事件
     */
    private XrItemListener itemListener;

    public interface XrItemListener {
        void itemClick(IndexEduTrendModel model, int postion);
    }

    @Override
    public EduTrendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent so its layout parameters apply, but it is not
        // attached, because RecyclerView adds it itself.
        View view = mInflater.inflate(R.layout.item_edu_news, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final EduTrendAdapter.ViewHolder holder, final int position) {
        final IndexEduTrendModel msgModel = msgModels.get(position);
        holder.news_title.setText(msgModel.getADVISORYTITLE());
        String[] ss = ToolsUtils.FormatDateToString(msgModel.getCREATETIME());
        // The date is set only when the formatter returns at least one element. Otherwise
        // news_time is cleared, and the first element is the shown
        // date.
        if (ss != null && ss.length > 0) {
            holder.news_time.setText(ss[0]);
        } else {
            holder.news_time.setText("");
        }
        holder.view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // Reports the model and the position passed to this bind. Both are captured
                    // when the row is bound, not when it is tapped.
                    itemListener.itemClick(msgModel, position);
                }
            }
        });
        // Glide loads the image from the model's address into the row's image view.
        Glide.with(context).load(msgModel.getIMAGEADDRESS()).into(holder.news_img);
        // Appending an empty string makes the value a String, so the setText(CharSequence)
        // overload is used.
        holder.news_views.setText(msgModel.getREADQTY() + "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called to read from it.
        return msgModels == null ? 0 : msgModels.size();
    }


}
