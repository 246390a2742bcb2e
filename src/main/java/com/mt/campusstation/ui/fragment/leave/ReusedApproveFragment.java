/*
 * Shows a pull-to-refresh list of leave approval records requested with status "2", with phone and
 * send_message actions on each row. onCreateView only inflates and binds, keeping the Unbinder.
 * onActivityCreated then configures the list and calls refresh(), which reaches onRefresh and
 * requestData. Replies come back through the ILeaveApprovalView callbacks and refill LAData in
 * place. onDestroyView unbinds the views, so every callback first checks refreshListView for null
 * and skips replies that arrive after the view is gone.
 */
package com.mt.campusstation.ui.fragment.leave;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.bean.LeaveApprovalEntity;
import com.mt.campusstation.interfaces.OnItemSonClickListener;
import com.mt.campusstation.mvp.presenter.approval.ILeaveApprovalPresenter;
import com.mt.campusstation.mvp.presenter.approval.ImpLeaveApprovalPresenter;
import com.mt.campusstation.mvp.view.ILeaveApprovalView;
import com.mt.campusstation.ui.adapter.LeaveApprovalAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReusedApproveFragment extends Fragment implements OnItemSonClickListener, ILeaveApprovalView, XRecyclerView.LoadingListener {

    List<LeaveApprovalEntity> LAData = new ArrayList<>();
    private LeaveApprovalAdapter adapter;

    /*出来数据为空的页面*/
    @BindView(R.id.layout_no_data)
    LinearLayout none_data;
    @BindView(R.id.image_none)
    ImageView image_none;
    @BindView(R.id.text_none)
    TextView text_none;

    private View myView;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.refreshListView)
    XRecyclerView refreshListView;
    String uid = "";
    private ILeaveApprovalPresenter mLeaveApprovalPresenter;
    private int RequestTag = 112;//网络请求标签

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_approval, null);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
        //初始化ButterKnife
        unbinder = ButterKnife.bind(this, myView);//ButterKnife注入
        return myView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is configured here, once the activity exists; the views it uses were already
        // bound in onCreateView.
        int spacingInPixels =  getResources().getDimensionPixelSize(R.dimen.space);
        refreshListView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

        refreshListView.setRefreshProgressStyle(22);
        refreshListView.setLoadingMoreProgressStyle(7);
        refreshListView.setArrowImageView(R.drawable.iconfont_downgrey);
        refreshListView.setLoadingListener(this);
        refreshListView.setLoadingMoreEnabled(false);//关闭上拉加载
        adapter = new LeaveApprovalAdapter(getActivity(),LAData);
        // State 2 pairs with the status value "2" sent by requestData.
        adapter.setState(2);
        adapter.setSonClickListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        refreshListView.setLayoutManager(llm);
        refreshListView.setAdapter(adapter);
        // Through the listener set above, this calls onRefresh, which issues the first request.
        refreshListView.refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Sets every @BindView field to null; the callbacks below rely on that null to detect
            // a destroyed view.
            unbinder.unbind();
            unbinder = null;
        }
        myView = null;
    }

    private void requestData() {
        mLeaveApprovalPresenter = new ImpLeaveApprovalPresenter(this, getActivity());
        uid = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_uid");
        // The static Constants.map is shared with other requests, so it is emptied before this
        // request's three keys are put in.
        Constants.map.clear();
        Constants.map.put("action", "getWaitingPendingLeaveData");
        Constants.map.put("uid", uid);
        Constants.map.put("status", "2");
        mLeaveApprovalPresenter.getLeaveApproval(Constants.map, RequestTag);
    }

    @Override
    public void onItemSonClick(int position, View view) {
        // position counts one past the LAData index: position 1 selects LAData.get(0).
        LeaveApprovalEntity entity = LAData.get(position-1);
        switch (view.getId()){
            // Both actions need the host context to be a BaseActivity; the cast fails otherwise.
            case R.id.phone:
                ((BaseActivity)getContext()).dialShowDialog(entity.getName(),entity.getMobile());
                break;

            case R.id.send_message:
                ((BaseActivity)getContext()).sendMessageShowDialog(entity.getName(),entity.getMobile());
                break;

            default:
                break;
        }
    }

    private void agreeRequest(String studentLeaveID, int position, int state) {

    }



    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(BaseBean<List<LeaveApprovalEntity>> data, int requestTag) {
        // A reply may arrive after onDestroyView has unbound the views; returning here avoids
        // touching the nulled fields.
        if (refreshListView == null) {
            return;
        }
        // Stopped before the data is applied, so the indicator ends even if the code below throws.
        refreshListView.refreshComplete();

        try {
            List<LeaveApprovalEntity> signPlanEntities = data.getData();


            // If getData() returns null, the list is left empty and the empty-state view is shown.
            LAData.clear();
            if (signPlanEntities != null) {
                LAData.addAll(signPlanEntities);
            }

            // An empty reply shows the empty-state layout; any rows hide it.
            if (LAData.size() > 0) {
                none_data.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                none_data.setVisibility(View.VISIBLE);
            }


            // Runs for the empty case too, so rows from the last load disappear.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Same guard as in loadDataSuccess. Failures only stop the refresh animation and keep the
        // old rows.
        if (refreshListView == null) {
            return;
        }
        refreshListView.refreshComplete();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        if (refreshListView == null) {
            return;
        }
        refreshListView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * Not expected to run, because load-more is disabled in onActivityCreated.
     */
    @Override
    public void onLoadMore() {

    }
}
