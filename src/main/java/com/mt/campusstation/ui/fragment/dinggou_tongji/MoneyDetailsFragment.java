/*
 * Shows one of four paged lists in an XRecyclerView, chosen by type: amount details, per-student
 * statistics, class summary, or signed and unsigned contracts. Each loader sends ProjectId,
 * ClassId, PageSize and PageIndex to its endpoint and gets back a list of beans. On page 1 it
 * clears the shared list and puts an empty bean at index 0. It then appends the rows, notifies the
 * adapter and stops both list indicators. onRefresh resets the page to 1, onLoadMore raises it,
 * and item clicks open an order screen or fetch student info, depending on type.
 */
package com.mt.campusstation.ui.fragment.dinggou_tongji;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.dinggou.DingGouTongJiListBean;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.MyOrderActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.ShopDetailsActivity;
import com.mt.campusstation.ui.adapter.dinggoutongji.JineDetailsAdapter;
import com.mt.campusstation.ui.adapter.msgadapter.MsgAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.UniversalNetworkAccess;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 金额明细
 */

public class MoneyDetailsFragment extends BaseFragment implements MsgAdapter.XrItemListener, XRecyclerView.LoadingListener {
  @BindView(R.id.xr_msg_readless_list)
  XRecyclerView xr_msg_readless_list;

  /**
   * The same values are switched on by GeRenHuiZongFragment, which handles only TYPE_GEREN_TONGJI
   * and TYPE_CLASS_HUIZONG.
   */
  public static final int TYPE_JINE_DETAILS = 1;
  public static final int TYPE_GEREN_TONGJI = 2;
  public static final int TYPE_CLASS_HUIZONG = 3;
  public static final int TYPE_QIANYUE_WEIQIANYUE = 4;

  /**
   * It is 0 until setArguments runs; a value outside 1 to 4 loads nothing and ignores clicks.
   */
  int type = 0;
  private String project = "";
  private String classId = "";
  private int PageIndex = 1;
  JineDetailsAdapter adapter;
  /**
   * The adapter's backing list, changed in place. After page 1 loads, index 0 holds an empty
   * placeholder bean and the server rows follow it.
   */
  List<DingGouTongJiListBean> dingGouTongJiListBeen = new ArrayList<>();

  @Override
  public void setArguments(Bundle args) {
    super.setArguments(args);
    type = args.getInt(AppConact.INT);
    project = args.getString(AppConact.Projectid);
    classId = args.getString(AppConact.CLassID);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_msg_readless, container, false);
    StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
    ButterKnife.bind(this, view);
    initNet();
    initData();
    return view;
  }

  private void initData() {
    int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
    xr_msg_readless_list.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
    xr_msg_readless_list.setRefreshProgressStyle(22); //设定下拉刷新动画
    xr_msg_readless_list.setLoadingMoreProgressStyle(7); //设定上拉刷新动画
    xr_msg_readless_list.setArrowImageView(R.drawable.iconfont_downgrey); //设定箭头
    xr_msg_readless_list.setLoadingListener(this);
    xr_msg_readless_list.refresh();
    // The adapter gets this exact list instance plus the type, so every loader mutates the list
    // and then calls notifyDataSetChanged.
    adapter = new JineDetailsAdapter(getActivity(), dingGouTongJiListBeen);
    adapter.setType(type);
    xr_msg_readless_list.setAdapter(adapter);
    xr_msg_readless_list.setLayoutManager(new LinearLayoutManager(getActivity()));
    setAdapterClick();
    // Sends the first page for the chosen type directly.
    switch (type) {
      case TYPE_JINE_DETAILS:
        GetUniformProgressByAmountDetails();
        break;
      case TYPE_GEREN_TONGJI:
        GetUniformProgressByPersonDetails();
        break;
      case TYPE_CLASS_HUIZONG:
        GetUniformProgressByClassDetails();
        break;
      case TYPE_QIANYUE_WEIQIANYUE:
        GetContractSituationByNo();
        break;
    }
  }

  /**
   * 点击事件
   */
  private void setAdapterClick() {
    adapter.setOnItemClick(new JineDetailsAdapter.OnItemCLick() {
      @Override
      public void OnItemClick(int position) {
        Bundle bundle = new Bundle();
        switch (type) {
          case TYPE_JINE_DETAILS:
            // The clicked position is read as list index position - 1, so position 3 reads index 2
            // and position 0 would be out of range. Amount rows supply getStudentId.
            bundle.putString(AppConact.Studnetid, dingGouTongJiListBeen.get(position-1).getStudentId());
            bundle.putString(AppConact.StudentName, dingGouTongJiListBeen.get(position - 1).getStudentName());
            bundle.putString(AppConact.Projectid, project);
            startBundleActivity(MyOrderActivity.class, bundle);
            break;
          case TYPE_QIANYUE_WEIQIANYUE:
            // Contract rows branch on isOrderStatus: true opens the order screen using
            // getStudentID, false asks for the student's info first.
            if (dingGouTongJiListBeen.get(position - 1).isOrderStatus()) {
              bundle.putString(AppConact.Studnetid, dingGouTongJiListBeen.get(position-1).getStudentID());
              bundle.putString(AppConact.StudentName, dingGouTongJiListBeen.get(position - 1).getStudentName());
              bundle.putString(AppConact.Projectid, project);
              startBundleActivity(MyOrderActivity.class, bundle);
            } else {
              //未签约,查询学生信息
              UniversalNetworkAccess.getInstance().GetStudentInfo(dingGouTongJiListBeen.get(position-1).getStudentID(), getActivity());
              // The result is cast to StudnetInfoBean, so a result of any other type throws
              // ClassCastException. The inner Bundle carries the whole bean to the shop details
              // screen.
              UniversalNetworkAccess.getInstance().setOnCollectionListen(new UniversalNetworkAccess.OnCollectionSuccess() {
                @Override
                public void success(Object object) {
                  StudnetInfoBean studentinfo = (StudnetInfoBean) object;
                  Bundle bundle = new Bundle();
                  bundle.putSerializable(AppConact.ENEITY, studentinfo);
                  bundle.putString(AppConact.Projectid, project);
                  startBundleActivity(ShopDetailsActivity.class, bundle);
                }
              });
            }
            break;
        }
      }
    });
  }

  private void initNet() {

  }
  @Override
  public void onRefresh() {
    // Page 1 makes the loader clear the list and put the placeholder back before adding rows.
    PageIndex = 1;
    switch (type) {
      case TYPE_JINE_DETAILS:
        GetUniformProgressByAmountDetails();
        break;
      case TYPE_GEREN_TONGJI:
        GetUniformProgressByPersonDetails();
        break;
      case TYPE_CLASS_HUIZONG:
        GetUniformProgressByClassDetails();
        break;
      case TYPE_QIANYUE_WEIQIANYUE:
        GetContractSituationByNo();
        break;
    }
  }

  @Override
  public void onLoadMore() {
    // The page is raised before the request, so the first load-more after a refresh sends
    // PageIndex "2".
    PageIndex++;
   switch (type) {
      case TYPE_JINE_DETAILS:
        GetUniformProgressByAmountDetails();
        break;
      case TYPE_GEREN_TONGJI:
        GetUniformProgressByPersonDetails();
        break;
      case TYPE_CLASS_HUIZONG:
        GetUniformProgressByClassDetails();
        break;
      case TYPE_QIANYUE_WEIQIANYUE:
        GetContractSituationByNo();
        break;
    }
  }

  @Override
  public void itemClick(MsgModel msgModel, int position) {

  }

  //金额明细
  private void GetUniformProgressByAmountDetails() {
    Map<String, String> map = new HashMap<>();
    HttpEntity entity = new HttpEntity();
    map.put("ProjectId", project);
    map.put("ClassId", classId);
    // This list asks for 15 rows per page, while the other three ask for 10.
    map.put("PageSize", "15");
    map.put("PageIndex", "" + PageIndex);
    entity.setTag("UniformReport/GetUniformProgressByAmountDetails?");
    entity.setMap(map);
    HttpUtils.get(entity)
      .tag(this)
      .execute(new DialogCallback<List<DingGouTongJiListBean>>(getActivity(), true) {
        @Override
        public void onSuccess(List<DingGouTongJiListBean> projectListben, Call call, Response response) {
          // With the placeholder, a first page of 15 rows gives a list of 16, and a second page of
          // 15 gives 31.
          if (PageIndex == 1) {
            dingGouTongJiListBeen.clear();
            dingGouTongJiListBeen.add(0, new DingGouTongJiListBean());
          }
          dingGouTongJiListBeen.addAll(projectListben);
          adapter.notifyDataSetChanged();
          // The same callback serves both refresh and load-more, so both indicators are stopped
          // whichever gesture sent the request.
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
        }

        @Override
        public void onFailure(TentativeJson json) {

        }

        @Override
        public void onError(Call call, Response response, Exception e) {
          super.onError(call, response, e);
          // The indicators are stopped on error too, and the list keeps its current contents.
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
        }
      });
  }

  //个人统计
  private void GetUniformProgressByPersonDetails() {
    Map<String, String> map = new HashMap<>();
    HttpEntity entity = new HttpEntity();
    map.put("ProjectId", project);
    map.put("ClassId", classId);
    map.put("PageSize", "10");
    map.put("PageIndex", "" + PageIndex);
    entity.setTag("UniformReport/GetUniformProgressByPersonDetails?");
    entity.setMap(map);
    HttpUtils.get(entity)
      .tag(this)
      .execute(new DialogCallback<List<DingGouTongJiListBean>>(getActivity(), true) {
        @Override
        public void onSuccess(List<DingGouTongJiListBean> projectListben, Call call, Response response) {
          if (PageIndex == 1) {
            dingGouTongJiListBeen.clear();
            dingGouTongJiListBeen.add(0, new DingGouTongJiListBean());
          }
          dingGouTongJiListBeen.addAll(projectListben);
          adapter.notifyDataSetChanged();
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
        }

        @Override
        public void onFailure(TentativeJson json) {

        }

        @Override
        public void onError(Call call, Response response, Exception e) {
          super.onError(call, response, e);
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
        }
      });
  }

  //班级统计
  private void GetUniformProgressByClassDetails() {
    Map<String, String> map = new HashMap<>();
    HttpEntity entity = new HttpEntity();
    map.put("ProjectId", project);
    map.put("ClassId", classId);
    map.put("PageSize", "10");
    map.put("PageIndex", "" + PageIndex);
    entity.setTag("UniformReport/GetUniformProgressByClassDetails?");
    entity.setMap(map);
    HttpUtils.get(entity)
      .tag(this)
      .execute(new DialogCallback<List<DingGouTongJiListBean>>(getActivity(), true) {
        @Override
        public void onSuccess(List<DingGouTongJiListBean> projectListben, Call call, Response response) {
          // Here the indicators are stopped before the list changes; the final state is the same
          // as in the other loaders.
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
          if (PageIndex == 1) {
            dingGouTongJiListBeen.clear();
            dingGouTongJiListBeen.add(0, new DingGouTongJiListBean());
          }
          dingGouTongJiListBeen.addAll(projectListben);
          adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(TentativeJson json) {

        }

        @Override
        public void onError(Call call, Response response, Exception e) {
          super.onError(call, response, e);
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
        }
      });
  }

  /**
   * 获取合同签约，未签约信息
   */
  private void GetContractSituationByNo() {
    Map<String, String> map = new HashMap<>();
    HttpEntity entity = new HttpEntity();
    map.put("ProjectId", project);
    map.put("ClassId", classId);
    map.put("PageSize", "10");
    map.put("PageIndex", "" + PageIndex);
    // These rows carry the order status and student id that the click handler reads for
    // TYPE_QIANYUE_WEIQIANYUE.
    entity.setTag("UniformReport/GetContractSituationByNo?");
    entity.setMap(map);
    HttpUtils.get(entity)
      .tag(this)
      .execute(new DialogCallback<List<DingGouTongJiListBean>>(getActivity(), true) {
        @Override
        public void onSuccess(List<DingGouTongJiListBean> projectListben, Call call, Response response) {
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
          if (PageIndex == 1) {
            dingGouTongJiListBeen.clear();
            dingGouTongJiListBeen.add(0, new DingGouTongJiListBean());
          }
          dingGouTongJiListBeen.addAll(projectListben);
          adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(TentativeJson json) {

        }

        @Override
        public void onError(Call call, Response response, Exception e) {
          super.onError(call, response, e);
          xr_msg_readless_list.refreshComplete();
          xr_msg_readless_list.loadMoreComplete();
        }
      });
  }


}
