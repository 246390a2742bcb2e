/*
 * Binds MsgModel notices to rows of activity_notify_items for one kind of list, fixed by type at
 * construction. That one type decides, for every row, whether the read_status marker shows, which
 * state text appears, and its colour. A row tap reports the model and the holder's current layout
 * position to XrItemListener, which must be set before rows can be tapped. Holder finds a row's
 * views once, when it is created.
 */
package com.mt.campusstation.ui.adapter.msgadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.utils.ToolsUtils;

import java.util.List;

/**
 * Rows of notices: title, time, content, and the read state ("0" unread, "1" read) or, for sent
 * ones ("2"), how many of the receivers answered.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {
    private Context context;
    private List<MsgModel> data;
    /**
     * One value applies to the whole adapter, not to each message.
     */
    private String type;
    private XrItemListener itemListener;

    public MsgAdapter(Context context, List<MsgModel> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setXrItemListener(XrItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.activity_notify_items, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final MsgModel msgModel = data.get(position);
        holder.name.setText(msgModel.getINFORMTITLE());
        holder.time.setText(ToolsUtils.FormatDateCurTime(msgModel.getPUBLISHTIME()));
        holder.content.setText(msgModel.getINFORMCONTENT());
        // The read_status view is shown only for type "0" and hidden for all other types.
        holder.readStatus.setVisibility("0".equals(type) ? View.VISIBLE : View.GONE);
        if ("2".equals(type)) {
            // For type "2", the state shows the label followed by getYHZ() + "/" + getRS(). For
            // example, YHZ 3 and RS 10 end the text with "3/10".
            holder.state.setText("已回执 " + msgModel.getYHZ() + "/" + msgModel.getRS());
        } else {
            // Any type other than "0" and "2" gets the same text as "1".
            holder.state.setText("0".equals(type) ? "未读" : "已读");
        }
        // Only type "0" uses color_f1735d; type "2" and every other type use color_999999.
        holder.state.setTextColor(ContextCompat.getColor(context, "0".equals(type) ? R.color.color_f1735d : R.color.color_999999));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the position follows the row if
                // items move, while msgModel stays the model bound to it.
                itemListener.itemClick(msgModel, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView content;
        TextView state;
        View readStatus;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.notify_type_name);
            time = (TextView) itemView.findViewById(R.id.notify_type_time);
            content = (TextView) itemView.findViewById(R.id.notify_type_content);
            state = (TextView) itemView.findViewById(R.id.readAndUnread);
            readStatus = itemView.findViewById(R.id.read_status);
        }
    }

    public interface XrItemListener {
        void itemClick(MsgModel msgModel, int position);
    }
}
