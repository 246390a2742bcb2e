/*
 * Lists MsgDetailReplyListModel entries as CustomMsgReplyView rows, each with the person's name,
 * the formatted receipt time, and the text from content(). content() returns the reply text here,
 * and a subclass can override it to show other text, such as a receipt state.
 */
package com.mt.campusstation.ui.adapter.msgadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mt.campusstation.bean.entity.MsgDetailReplyListModel;
import com.mt.campusstation.ui.mview.CustomMsgReplyView;
import com.mt.campusstation.utils.ToolsUtils;

import java.util.List;

/**
 * Replies to a sent notice: who, when, and what.
 */
public class MsgReleaseReplyListAdapter extends BaseAdapter {
    private Context context;
    private List<MsgDetailReplyListModel> list;

    public MsgReleaseReplyListAdapter(Context context, List<MsgDetailReplyListModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are built in code and reused when recycled; a recycled view is assumed to be a
        // CustomMsgReplyView made by this adapter.
        CustomMsgReplyView view = convertView == null ? new CustomMsgReplyView(context) : (CustomMsgReplyView) convertView;
        MsgDetailReplyListModel model = list.get(position);
        // getNAME() fills both name slots of the row.
        view.setName1(model.getNAME());
        view.setName2(model.getNAME());
        view.setTime(ToolsUtils.FormatDateCurTime(model.getRECEIPTTIME()));
        view.setcontent(content(model));
        return view;
    }

    /**
     * This is the only per-row hook for subclasses; the rest of getView stays the same.
     */
    protected String content(MsgDetailReplyListModel model) {
        return model.getRECEIPTCONTENT();
    }
}
