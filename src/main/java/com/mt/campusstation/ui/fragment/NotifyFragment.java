/*
 * Shows the user's notification list in an XRecyclerView with pull-to-refresh and load-more
 * paging, and lets the user open or delete an entry. Each request fills the shared Constants.map
 * with its parameters and hands it to a presenter. List results come back through this fragment's
 * own IMainNotifyView callbacks, and delete results come back through the separate
 * iNotifyDeleteView. pageIndex and isMore decide whether a result replaces or extends
 * notifyMainEntities, which is the same list the adapter renders.
 */
package com.mt.campusstation.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.entity.NotifyMainEntity;
import com.mt.campusstation.mvp.presenter.notifymain.INotifyDeletePresenter;
import com.mt.campusstation.mvp.presenter.notifymain.INotifyMainPresenter;
import com.mt.campusstation.mvp.presenter.notifymain.ImpNotifyDeletePresenter;
import com.mt.campusstation.mvp.presenter.notifymain.ImpNotifyMainPresenter;
import com.mt.campusstation.mvp.view.IMainNotifyView;
import com.mt.campusstation.mvp.view.INotifyDeleteView;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.notify.MTReleaseReminderActivity;
import com.mt.campusstation.ui.activity.notify.MTReminderDetailsActivity;
import com.mt.campusstation.ui.adapter.notifyadapter.NotifyAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.CustomDialogSecond;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotifyFragment extends BaseFragment implements TopBarViewWithLayout.onTopBarClickListener, IMainNotifyView, NotifyAdapter.XrItemListener, XRecyclerView.LoadingListener {

    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;
    @BindView(R.id.notify_list)
    XRecyclerView notify_list;
    @BindView(R.id.noData)
    LinearLayout noData;
    /**
     * Renders notifyMainEntities directly, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    NotifyAdapter adapter;
    private List<NotifyMainEntity> notifyMainEntities = new ArrayList<>();
    private INotifyMainPresenter mNotifyMainPresenter;
    String uid = "";
    /**
     * The same tag is passed to both the list presenter and the delete presenter.
     */
    private int RequestTag = 113;//获取数据列表的请求标志
    private int pageIndex = 1;//页码
    /**
     * Stays true from a load-more until the next refresh, which tells the result callbacks whether
     * to append or replace.
     */
    private Boolean isMore = false;//是否加载更多数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
        ButterKnife.bind(this, view);
        initVpViews();
        initListener();
        // notifyMainEntities is a field that outlives the view, so it is emptied before the first
        // refresh.
        notifyMainEntities.clear();
        notify_list.refresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // notify_list is null until onCreateView has bound the views, so the refresh runs only
        // once a view exists.
        if (notify_list != null) {
            adapter.notifyDataSetChanged();
            notify_list.refresh();
        }

    }

    private void initData() {
        mNotifyMainPresenter = new ImpNotifyMainPresenter(this, getActivity());
        uid = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_uid");

        // Constants.map is shared by every request in this class. It is cleared first so keys left
        // by a previous request, such as a delete id, are not sent along.
        Constants.map.clear();
        Constants.map.put("action", "v2getUserMessageData");
        Constants.map.put("uid", uid);
        // The page goes out as a string, e.g. "3" on the second load-more after a refresh.
        Constants.map.put("pageIndex", pageIndex + "");
        mNotifyMainPresenter.getNotifyMain(Constants.map, RequestTag);
    }

    private void initVpViews() {
        forget_top.setLeftLayoutShow(false);
        forget_top.setrightLayoutShow(true);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        notify_list.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        notify_list.setRefreshProgressStyle(22);
        notify_list.setLoadingMoreProgressStyle(7);
        notify_list.setArrowImageView(R.drawable.iconfont_downgrey);
        notify_list.setLoadingListener(this);
        notify_list.refresh();
        adapter = new NotifyAdapter(getContext(), notifyMainEntities, "1");
        adapter.setXrItemListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        notify_list.setLayoutManager(llm);
        notify_list.setAdapter(adapter);
    }

    private void initListener() {
        forget_top.setOnTopBarClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onClickLeftButton() {

    }


    @Override
    public void onClickRightButton() {
        SystemUtils.getInstance().showActivity(MTReleaseReminderActivity.class, getActivity());
    }

    @Override
    public void showProgress(int requestTag) {
    }

    @Override
    public void hideProgress(int requestTag) {
    }

    @Override
    public void loadDataSuccess(NotifyMainEntity data, int requestTag) {
        notify_list.refreshComplete();
        try {
            Gson gson = new Gson();
            // The payload from getData is serialized with Gson and parsed back as
            // List<NotifyMainEntity>, which turns it into typed entities.
            String json = gson.toJson((data).getData());
            Type userType = new TypeToken<List<NotifyMainEntity>>() {
            }.getType();
            List<NotifyMainEntity> signPlanEntities = gson.fromJson(json, userType);
            // A refresh (isMore false) replaces the list; a load-more appends the new page to it.
            if (!isMore)
                notifyMainEntities.clear();
            notifyMainEntities.addAll(signPlanEntities);
            adapter.notifyDataSetChanged();
            // noData is visible exactly when the combined list is empty, e.g. after a refresh that
            // returns zero entries.
            if (notifyMainEntities.size() > 0) {
                noData.setVisibility(View.GONE);
            } else {
                noData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        notify_list.refreshComplete();
        // Rolling the page back makes the next load-more ask for the same page: if page 3 fails,
        // pageIndex returns to 2 and the next load-more requests 3 again.
        if (isMore)
            pageIndex -= 1;

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        notify_list.refreshComplete();
        if (isMore)
            pageIndex -= 1;
    }

    @Override
    public void itemClick(NotifyMainEntity entity, final int position) {

        Intent to = new Intent(getContext(), MTReminderDetailsActivity.class);
        // The adapter position is one past the list index, so position 1 maps to
        // notifyMainEntities.get(0).
        to.putExtra("data", notifyMainEntities.get(position - 1));
        startActivity(to);
        // The entry is marked read locally with status "1" at once, so the row shows as read on
        // return without a reload.
        notifyMainEntities.get(position - 1).setReadStatus("1");
        adapter.notifyDataSetChanged();

    }

    /**
     * Stops delete dialogs from stacking. It is set when a dialog is shown and cleared by either
     * button, by cancel and by a successful delete.
     */
    private boolean flag = false;

    @Override
    public void itemLongClick(final NotifyMainEntity entity, final int position) {
        CustomDialogSecond dialogSecond = new CustomDialogSecond.Builder(getContext())
                .setTitle("确认删除该条提醒")
                .setTitleColor(R.color.color_ff3a30)
                .setMessage(entity.getMessageTitle())
                .setBtnColor(R.color.white)
                .setNegativeButton("确定", new
                        android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialogInterface, int
                                    i) {

                                // The negative button runs the delete and passes the list index
                                // (position − 1) along with the entity.
                                deleteData(entity, position - 1);
                                flag = false;
                            }
                        })
                .setPositiveButton("取消", new
                        android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialogInterface, int
                                    i) {
                                flag = false;
                            }
                        }).create();
        // Outside touches must not dismiss the dialog; the buttons and the back key reset flag.
        dialogSecond.setCanceledOnTouchOutside(false);
        dialogSecond.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                flag = false;
            }
        });
        // A new dialog is built on every long press but shown only if none is open.
        if (!flag) {
            flag = true;
            dialogSecond.show();
        }
    }

    /**
     * Resets paging to page 1 in replace mode. It also asks the host to reload its unread count,
     * which requires the host to be a MainPlatfromActivity or the cast throws.
     */
    @Override
    public void onRefresh() {
        ((MainPlatfromActivity)getContext()).noifyNoReadNumData();
        isMore = false;
        pageIndex = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the error callbacks undo the increment.
        isMore = true;
        pageIndex += 1;
        initData();
    }

    private INotifyDeletePresenter iNotifyDeletePresenter;
    /**
     * Not empty while a delete is pending; the success callback acts only then and sets it back to
     * "".
     */
    private String deleteIndex;
    /**
     * Id of the row being deleted, kept as a string so it can be compared with each entity's id.
     */
    private String deleteId;

    /**
     * Sends only the message id. index is kept to mark a pending delete; the success callback
     * removes the row with that id.
     */
    public void deleteData(NotifyMainEntity entity, int index) {
        // A new presenter is built for each delete and wired to iNotifyDeleteView, so delete
        // results never reach the list callbacks.
        iNotifyDeletePresenter = new ImpNotifyDeletePresenter(iNotifyDeleteView, getActivity());
        uid = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_uid");
        Constants.map.clear();
        Constants.map.put("action", "DeleteUserMessageData");
        Constants.map.put("UserMessageDataID", entity.getUserMessageDataID());
        deleteId = String.valueOf(entity.getUserMessageDataID());
        iNotifyDeletePresenter.getNotifyDelete(Constants.map, RequestTag);
        deleteIndex = index + "";

    }

    INotifyDeleteView iNotifyDeleteView = new INotifyDeleteView() {
        @Override
        public void showProgress(int requestTag) {

        }

        @Override
        public void hideProgress(int requestTag) {

        }

        @Override
        public void loadDataSuccess(BaseBean data, int requestTag) {
            // Only a pending delete is applied; once deleteIndex is cleared, a repeated success
            // result changes nothing.
            if (deleteIndex != null && !deleteIndex.equals("")) {
                try {
                    // Errors are swallowed. The row then stays, but the view and
                    // unread count still refresh.
                    for (int i = notifyMainEntities.size() - 1; i >= 0; i--) {
                        // The loop runs backwards so a removal does not shift entries not yet
                        // checked, and every entry with the matching id is removed, not only the
                        // first.
                        if (deleteId.equals(String.valueOf(notifyMainEntities.get(i).getUserMessageDataID()))) {
                            notifyMainEntities.remove(i);
                        }
                    }
                } catch (Exception e) {

                }
                flag = false;
                adapter.notifyDataSetChanged();

                if (notifyMainEntities.size() > 0) {
                    noData.setVisibility(View.GONE);
                } else {
                    noData.setVisibility(View.VISIBLE);
                }

                deleteIndex = "";
                ((MainPlatfromActivity) getContext()).noifyNoReadNumData();
            }

        }

        @Override
        public void loadDataError(Throwable e, int requestTag) {
            // On failure the row stays and only a short toast is shown; the dialog button has
            // already cleared flag.
            Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {
            Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
        }
    };
}
