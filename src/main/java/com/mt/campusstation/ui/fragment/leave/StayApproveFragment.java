/*
 * Lists leave approval records requested with status "0" and lets the user approve or refuse each
 * one, besides the phone and send_message actions. Loading follows the same path as the other
 * lists: onActivityCreated configures the list and calls refresh(), onRefresh runs requestData,
 * and loadDataSuccess refills LAData. The submit_record and btn_refuse buttons open a confirmation
 * dialog, and confirming calls agreeRequest with status 1 or 2. agreeRequest sends its request
 * through a second presenter whose replies reach the inner iAgreeApprovalView. That callback
 * removes the row whose index was stored in posi, so posi must be set before the request goes out.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.bean.ApprovalAgreeEntity;
import com.mt.campusstation.bean.LeaveApprovalEntity;
import com.mt.campusstation.interfaces.OnItemSonClickListener;
import com.mt.campusstation.mvp.presenter.approval.IAgreeApprovalPresenter;
import com.mt.campusstation.mvp.presenter.approval.ILeaveApprovalPresenter;
import com.mt.campusstation.mvp.presenter.approval.ImpAgreeApprovalPresenter;
import com.mt.campusstation.mvp.presenter.approval.ImpLeaveApprovalPresenter;
import com.mt.campusstation.mvp.view.IAgreeApprovalView;
import com.mt.campusstation.mvp.view.ILeaveApprovalView;
import com.mt.campusstation.ui.adapter.LeaveApprovalAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.view.dialog.AppConfirmDeleteDialog;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StayApproveFragment extends Fragment implements OnItemSonClickListener, ILeaveApprovalView, XRecyclerView.LoadingListener {

    /**
     * Backing list of the adapter, changed in place; approval success also removes entries from it
     * directly.
     */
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
    @BindView(R.id.refreshListView)
    XRecyclerView refreshListView;
    String uid = "";
    private ILeaveApprovalPresenter mLeaveApprovalPresenter;
    /**
     * Separate presenter for approval requests; its replies go to iAgreeApprovalView, not to this
     * fragment's ILeaveApprovalView methods.
     */
    private IAgreeApprovalPresenter mAgreeApprovalPresenter;
    /**
     * Used for both list and approval requests. Each presenter reports to its own view object, so
     * the shared value does not mix their replies.
     */
    private int RequestTag = 112;//网络请求标签
    private String posi;//请求更新的列表上的数据的位置

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_approval, null);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
        //初始化ButterKnife
        ButterKnife.bind(this, myView);//ButterKnife注入

        return myView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int spacingInPixels =  getResources().getDimensionPixelSize(R.dimen.space);
        refreshListView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        refreshListView.setRefreshProgressStyle(22);
        refreshListView.setLoadingMoreProgressStyle(7);
        refreshListView.setArrowImageView(R.drawable.iconfont_downgrey);
        refreshListView.setLoadingListener(this);
        refreshListView.setLoadingMoreEnabled(false);//关闭上拉加载
        adapter = new LeaveApprovalAdapter(getActivity(),LAData);
        // State 0 pairs with the status value "0" sent by requestData.
        adapter.setState(0);
        adapter.setSonClickListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        refreshListView.setLayoutManager(llm);
        refreshListView.setAdapter(adapter);
        // Through the listener set above, this reaches onRefresh and sends the first request.
        refreshListView.refresh();
    }

    /**
     * 列表item子控件点击事件监听回调
     * @param position
     * @param view
     */
    @Override
    public void onItemSonClick(int position, View view) {
        // position is one past the LAData index: position 1 is LAData.get(0). The same index,
        // position - 1, is later passed to agreeRequest.
        LeaveApprovalEntity entity = LAData.get(position-1);
        switch (view.getId()){
            case R.id.phone:
                ((BaseActivity)getContext()).dialShowDialog(entity.getName(),entity.getMobile());
                break;

            case R.id.send_message:
                ((BaseActivity)getContext()).sendMessageShowDialog(entity.getName(),entity.getMobile());
                break;

            case R.id.submit_record:
                //审批通过
                AppConfirmDeleteDialog delete = new AppConfirmDeleteDialog(getActivity(), R.style.shared_dialog, 1);
                delete.setDialogButtonText("", "确定", "审批成功");
                // With both settings off, touching outside or pressing back does not dismiss the
                // dialog.
                delete.setCanceledOnTouchOutside(false);
                delete.setCancelable(false);
                delete.setDeleteConfirmCall(new AppConfirmDeleteDialog.deleteConfirmCallInvike() {
                    @Override
                    public void call(int type) {
                        // Only type 1 sends the request, and any other value does nothing.
                        // Example: confirming on the row at position 3 calls agreeRequest(id, 2,
                        // 1).
                        if (type == 1) {
                            agreeRequest(entity.getStudentLeaveID(), position - 1, 1);
                        }
                    }
                });
                delete.show();
                break;

            case R.id.btn_refuse:
                AppConfirmDeleteDialog deletes = new AppConfirmDeleteDialog(getActivity(), R.style.shared_dialog, 1);
                deletes.setDialogButtonText("", "确定", "审批成功");//审批
                deletes.setCanceledOnTouchOutside(false);
                deletes.setCancelable(false);
                deletes.setDeleteConfirmCall(new AppConfirmDeleteDialog.deleteConfirmCallInvike() {
                    @Override
                    public void call(int type) {
                        if (type == 1) {
                            // Same flow as approval, but with status 2.
                            agreeRequest(entity.getStudentLeaveID(), position - 1, 2);
                        }
                    }
                });
                deletes.show();
                break;
            default:
                break;
        }
    }


    /**
     * Rebuilds the shared Constants.map on each call with a freshly read uid; only the status
     * value differs from the other two list fragments.
     */
    private void requestData() {
        mLeaveApprovalPresenter = new ImpLeaveApprovalPresenter(this, getActivity());
        uid = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_uid");
        Constants.map.clear();
        Constants.map.put("action", "getWaitingPendingLeaveData");
        Constants.map.put("uid", uid);
        Constants.map.put("status", "0");
        mLeaveApprovalPresenter.getLeaveApproval(Constants.map, RequestTag);
    }

    //审批请求
    private void agreeRequest(String studentLeaveID, final int position, int state) {
        // A new presenter is created for each approval and wired to iAgreeApprovalView rather than
        // to this fragment.
        mAgreeApprovalPresenter = new ImpAgreeApprovalPresenter(iAgreeApprovalView, getActivity());
        uid = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_uid");
        // Clearing removes the keys left by requestData, such as uid, before the approval keys are
        // added.
        Constants.map.clear();
        Constants.map.put("action", "agreeStudentLeave");
        Constants.map.put("studentLeaveID", studentLeaveID);
        Constants.map.put("status", state+"");//1:同意，2：不行
        // Holds one index at a time; each approval success reads whatever value was stored last.
        posi = position+"";
        mAgreeApprovalPresenter.getAgreeApproval(Constants.map, RequestTag);
    }


    //审批视图数据回调接口
    IAgreeApprovalView iAgreeApprovalView = new IAgreeApprovalView() {
        @Override
        public void showProgress(int requestTag) {

        }

        @Override
        public void hideProgress(int requestTag) {

        }

        @Override
        public void loadDataSuccess(ApprovalAgreeEntity data, int requestTag) {
            Gson gso = new Gson();
            gso.toJson((Object) data.getData());
            //更新界面
            if (posi!=null&&!posi.equals("")){
                // posi was stored as text and is parsed back. A stored "2" removes LAData.get(2),
                // which the adapter reported as position 3.
                LAData.remove(Integer.parseInt(posi));
                adapter.notifyDataSetChanged();
            }else {
                Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_LONG).show();
            }

        }

        // Approval errors and failures leave the list unchanged.
        @Override
        public void loadDataError(Throwable e, int requestTag) {

        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {

        }
    };

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(BaseBean<List<LeaveApprovalEntity>> data, int requestTag) {
        // Ended before the reply is applied, so the indicator stops even if the code below throws.
        refreshListView.refreshComplete();

        try {
            List<LeaveApprovalEntity> signPlanEntities = data.getData();


            // If getData() returns null, the reply is treated as an empty list.
            LAData.clear();
            if (signPlanEntities != null) {
                LAData.addAll(signPlanEntities);
            }

            // A non-empty reply hides the empty-state layout; an empty or null one shows it.
            if (LAData.size() > 0) {
                none_data.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                none_data.setVisibility(View.VISIBLE);
            }


            // Also runs for the empty case, so the previous rows are cleared from the screen.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Load errors only stop the animation; the rows from the last successful load stay.
        refreshListView.refreshComplete();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        refreshListView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * Load-more is disabled in onActivityCreated, so this is not expected to run.
     */
    @Override
    public void onLoadMore() {

    }
}
