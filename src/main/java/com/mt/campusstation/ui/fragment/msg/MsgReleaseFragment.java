package com.mt.campusstation.ui.fragment.msg;

import android.content.Intent;

import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.ui.activity.msg.MsgReleaseDetailActivity;

/**
 * Notices the user has sent; a row opens them with type "my", which offers delete.
 */
public class MsgReleaseFragment extends ReadlessFragment {
    @Override
    protected String getType() {
        return "2";
    }

    @Override
    public void itemClick(MsgModel msgModel, int position) {
        Intent intent = new Intent(getActivity(), MsgReleaseDetailActivity.class);
        intent.putExtra("msgModel", msgModel);
        intent.putExtra("type", "my");
        startActivity(intent);
    }
}
