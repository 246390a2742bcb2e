package com.mt.campusstation.ui.fragment.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.mvp.presenter.msg.IMsgPresenter;
import com.mt.campusstation.mvp.presenter.msg.MsgPresenterImpl;
import com.mt.campusstation.mvp.view.IMsgView;
import com.mt.campusstation.ui.activity.msg.MsgDetailActivity;
import com.mt.campusstation.ui.adapter.msgadapter.MsgAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread notices of the user (InformList type "0"), reloaded each time the screen comes back; a
 * row opens the notice. ReadFragment and MsgReleaseFragment show the other two lists.
 */
public class ReadlessFragment extends BaseFragment implements IMsgView, MsgAdapter.XrItemListener, XRecyclerView.LoadingListener {
    XRecyclerView xr_msg_readless_list;
    private List<MsgModel> msgModels = new ArrayList<>();
    private MsgAdapter adapter;
    private IMsgPresenter msgPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_readless, container, false);
        xr_msg_readless_list = (XRecyclerView) view.findViewById(R.id.xr_msg_readless_list);
        xr_msg_readless_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        xr_msg_readless_list.setLoadingMoreEnabled(false);
        xr_msg_readless_list.setLoadingListener(this);
        adapter = new MsgAdapter(getActivity(), msgModels, getType());
        adapter.setXrItemListener(this);
        xr_msg_readless_list.setAdapter(adapter);
        msgPresenter = new MsgPresenterImpl(this, getActivity());
        return view;
    }

    /** "0" unread, "1" read, "2" sent by the user. */
    protected String getType() {
        return "0";
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Constants.map.clear();
        Constants.map.put("action", "InformList");
        Constants.map.put("AccountInfoID", SharePrefenceUtils.readString(getActivity(), "sp_user_info", "sp_uid"));
        Constants.map.put("Type", getType());
        msgPresenter.getMsgreadList(Constants.map, 1);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void itemClick(MsgModel msgModel, int position) {
        Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
        intent.putExtra("msgModel", msgModel);
        startActivity(intent);
    }

    @Override
    public void showProgress(int requestTag) {
    }

    @Override
    public void hideProgress(int requestTag) {
        xr_msg_readless_list.refreshComplete();
    }

    @Override
    public void loadDataSuccess(BaseBean<List<MsgModel>> data, int requestTag) {
        msgModels.clear();
        msgModels.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
    }
}
