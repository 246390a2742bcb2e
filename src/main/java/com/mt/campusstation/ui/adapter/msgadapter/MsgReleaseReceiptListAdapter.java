package com.mt.campusstation.ui.adapter.msgadapter;

import android.content.Context;

import com.mt.campusstation.bean.entity.MsgDetailReplyListModel;

import java.util.List;

/**
 * Every receiver of a sent notice, with whether they have answered it.
 */
public class MsgReleaseReceiptListAdapter extends MsgReleaseReplyListAdapter {
    public MsgReleaseReceiptListAdapter(Context context, List<MsgDetailReplyListModel> list) {
        super(context, list);
    }

    @Override
    protected String content(MsgDetailReplyListModel model) {
        return model.getRECEIPTSTATUS() == 1 ? "已回执" : "未回执";
    }
}
