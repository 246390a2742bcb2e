/*
 * Shows the chosen AddressGroupModel.InfoBean receivers as item_textview rows, with each name in
 * the user_role text. A tap hands the bean and the holder's layout position at click time to
 * XrItemListener, which must be set before rows can be tapped.
 */
package com.mt.campusstation.ui.adapter.notifyadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.AddressGroupModel;

import java.util.List;

/**
 * The chosen receivers as a row of name chips; tapping a chip is passed to the listener.
 */
public class NotifyReceiveAdapter extends RecyclerView.Adapter<NotifyReceiveAdapter.Holder> {
    private Context context;
    /**
     * The list is kept by reference, so added or removed receivers show once the adapter is
     * notified.
     */
    private List<AddressGroupModel.InfoBean> data;
    private XrItemListener itemListener;

    public NotifyReceiveAdapter(Context context, List<AddressGroupModel.InfoBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setXrItemListener(XrItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AddressGroupModel.InfoBean entity = data.get(position);
        holder.name.setText(entity.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entity is the bean bound to this row, while the position is read when the tap
                // happens.
                itemListener.itemClick(entity, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView name;

        Holder(View itemView) {
            super(itemView);
            // The text view is found once per holder and reused each time the row is rebound.
            name = (TextView) itemView.findViewById(R.id.user_role);
        }
    }

    public interface XrItemListener {
        void itemClick(AddressGroupModel.InfoBean entity, int position);
    }
}
