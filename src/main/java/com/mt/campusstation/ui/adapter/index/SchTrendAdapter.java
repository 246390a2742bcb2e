/*
 * Shows IndexSchTrendModel items as school-news rows, each a CustomItemSchInfo built in code. Each
 * row is filled with the item's title and the formatted publish time. A row tap reports the model
 * and its bind-time position to the XrItemListener, if one is set.
 */
package com.mt.campusstation.ui.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.ui.mview.CustomItemSchInfo;
import com.mt.campusstation.utils.ToolsUtils;

import java.util.List;

/**
 * The school news list: one CustomItemSchInfo row per item, with its title and day.
 */
public class SchTrendAdapter extends RecyclerView.Adapter<SchTrendAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference. A null list gives zero items.
     */
    private final List<IndexSchTrendModel> msgModels;
    private XrItemListener itemListener;

    public interface XrItemListener {
        void itemClick(IndexSchTrendModel model, int postion);
    }

    public SchTrendAdapter(Context context, List<IndexSchTrendModel> msgModels) {
        this.context = context;
        this.msgModels = msgModels;
    }

    public void setXrItemListener(XrItemListener listener) {
        itemListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomItemSchInfo item;

        ViewHolder(CustomItemSchInfo item) {
            super(item);
            this.item = item;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomItemSchInfo item = new CustomItemSchInfo(context);
        // Rows built in code have no layout params, so full width and wrapped height are set here
        // for the RecyclerView.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final IndexSchTrendModel model = msgModels.get(position);
        holder.item.HideNew(true);
        holder.item.setTitle(model.getINFORMTITLE());
        if (model.getPUBLISHDATETIME() != null) {
            // Only the first element of the array returned by FormatDateToString is shown.
            holder.item.setDateStr(ToolsUtils.FormatDateToString(model.getPUBLISHDATETIME())[0]);
        } else {
            // setDateStr ignores "", so the row's time view is cleared directly.
            ((TextView) holder.item.findViewById(R.id.txt_time)).setText("");
        }
        // A new listener is set on each bind, replacing the one a recycled row had.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // The position is the value captured at bind time, and the model is the one
                    // bound to this row.
                    itemListener.itemClick(model, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return msgModels == null ? 0 : msgModels.size();
    }
}
