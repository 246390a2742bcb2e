/*
 * A RecyclerView adapter that lists ClothesInfo items in the same row layout. The constructor's
 * type picks which item field becomes the row label, and row taps are forwarded with the item and
 * its position to an optional XrItemListener. Rows are created in onCreateViewHolder, and their
 * views are bound by the ViewHolder through ButterKnife.
 */
package com.mt.campusstation.View.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.ClothesInfo;

import java.util.List;

public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ViewHolder> {

    private Context context;
    private List<ClothesInfo> msgModels;
    private LayoutInflater mInflater;
    /**
     * The constructor always overwrites the 999 default; 0 shows class names, 1 shows project
     * names, and any other value sets no label text.
     */
    private int type = 999;

    public ChooseAdapter(Context context, List<ClothesInfo> msgModels, int type) {
        this.context = context;
        this.msgModels = msgModels;
        mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    private ChooseAdapter.XrItemListener itemListener;

    public void setXrItemListener(ChooseAdapter.XrItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface XrItemListener {
        void itemClick(ClothesInfo item, int position);
    }

    @Override
    public ChooseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.choose_item, parent, false);
        ChooseAdapter.ViewHolder viewHolder = new ChooseAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChooseAdapter.ViewHolder holder, final int position) {
        // msgModels must be non-null here; getItemCount returns 0 for a null list, so binding is
        // never reached in that case.
        final ClothesInfo msgModel = msgModels.get(position);

        // The item and position are captured when the row is bound, so a tap reports the values
        // from that moment, not any later change in the list.
        holder.view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.itemClick(msgModel, position);
                }
            }
        });
        // Example: with type 0 a row shows getClassName(), and with type 1 it shows
        // getProjectName() for the same item.
        if (type == 0) {
            holder.choose_name.setText(msgModel.getClassName());
        } else if (type == 1) {
            holder.choose_name.setText(msgModel.getProjectName());
        }
    }

    @Override
    public int getItemCount() {
        return msgModels == null ? 0 : msgModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_item)
        LinearLayout view_item;
        @BindView(R.id.choose_name)
        TextView choose_name;
        @BindView(R.id.choose_view)
        View choose_view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
