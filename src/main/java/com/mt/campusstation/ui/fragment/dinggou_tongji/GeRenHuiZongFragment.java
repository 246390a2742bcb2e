/*
 * Shows a per-student statistics table or a class summary table, chosen by the type argument, with
 * a header grid of column titles above a pull-to-refresh list of rows. setArguments stores the
 * type, project id and class id, and onCreateView then sets up the list and sends the first
 * request. Each response rebuilds the header from its column titles and adds its rows to listData,
 * which the list adapter reads. Only the per-student table pages, through pull-down (first page)
 * and pull-up (next page) gestures that share PageIndex. The class summary loads once.
 */
package com.mt.campusstation.ui.fragment.dinggou_tongji;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.dinggou.DingGouTongJiListBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.adapter.dinggoutongji.PersonaListviewAdapter;
import com.mt.campusstation.ui.adapter.dinggoutongji.TongJiTiTleAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人汇总
 * 或者班级统计
 *
 */
public class GeRenHuiZongFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {


  @BindView(R.id.gridview)
  GridView mgridview;
  @BindView(R.id.personal_aggregation_listview)
  ListView mpersonal_aggregation_listview;
  @BindView(R.id.aq_refreshList)
  PullToRefreshListView maq_refreshList;
  PersonaListviewAdapter personalstAdapter;
  /**
   * Picks both the endpoint and the refresh mode; it is read only after setArguments has filled
   * it.
   */
  int type = 0;
  private String project = "";
  private String classId = "";
  /**
   * One-based page number sent to the server; pull-down resets it to 1, and page 1 replaces the
   * rows rather than appending.
   */
  private int PageIndex = 1;
  List<DingGouTongJiListBean> dingGouTongJiListBeen = new ArrayList<>();

  /**
   * args must not be null, and this must run before onCreateView because initNet and initData read
   * type.
   */
  @Override
  public void setArguments(Bundle args) {
    super.setArguments(args);
    type = args.getInt(AppConact.INT);
    project = args.getString(AppConact.Projectid);
    classId = args.getString(AppConact.CLassID);

  }

  /**
   * Each inner list is one table row of cell strings. The adapter is built on this same instance,
   * so it is changed in place and never reassigned.
   */
  List<List<String>> listData = new ArrayList<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_gerentongji, container, false);
    StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
    // Binding has to come first because initNet uses maq_refreshList, and initNet must run before
    // initData so the adapter exists when a response tries to notify it.
    ButterKnife.bind(this, view);
    initNet();
    initData();
    return view;
  }

  private void initData() {
    // A type other than the two handled here sends no request, and the list stays empty.
    switch (type) {
      case MoneyDetailsFragment.TYPE_GEREN_TONGJI:
        GetUniformProgressByPersonDetails();
        break;
      case MoneyDetailsFragment.TYPE_CLASS_HUIZONG:
        GetUniformProgressByClassDetails();
        break;
    }
  }

  private void initNet() {
    maq_refreshList.setOnRefreshListener(this);
    if (type == MoneyDetailsFragment.TYPE_GEREN_TONGJI) {
      // Only the per-student table has paging gestures; the class summary shows just its first
      // page.
      maq_refreshList.setMode(PullToRefreshBase.Mode.BOTH);
    } else {
      maq_refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
    }
    personalstAdapter = new PersonaListviewAdapter(getActivity(), listData);
    maq_refreshList.getRefreshableView().setAdapter(personalstAdapter);
  }


  //个人统计
  private void GetUniformProgressByPersonDetails() {
    Map<String, String> map = new HashMap<>();
    HttpEntity entity = new HttpEntity();
    map.put("ProjectId", project);
    map.put("ClassId", classId);
    map.put("PageSize", "10");
    // Sent as a decimal string, for example "2" after one pull-up from the first page.
    map.put("PageIndex", "" + PageIndex);
    entity.setTag("UniformReport/GetUniformProgressByPersonDetails?");
    entity.setMap(map);
    HttpUtils.get(entity)
      .tag(this)
      .execute(new DialogCallback<DingGouTongJiListBean>(getActivity(), true) {
        @Override
        public void onSuccess(DingGouTongJiListBean dingGouTongJIbean, Call call, Response response) {
          // Page 1 drops earlier rows so that a pull-down replaces the table. Later pages append,
          // so two pages of 10 rows give 20 rows.
          if (PageIndex == 1) {
            listData.clear();
          }
          //GridView数据
          setHead(dingGouTongJIbean.getColumns());

          listData.addAll(dingGouTongJIbean.getRows());
          personalstAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(TentativeJson json) {

        }

        @Override
        public void onError(Call call, Response response, Exception e) {
          super.onError(call, response, e);
          // The index is lowered only above 1, so a failed first page keeps 1.
          if (PageIndex > 1) {
            PageIndex--;
          }
        }

        @Override
        public void onAfter(@Nullable  DingGouTongJiListBean dingGouTongJiListBean, @Nullable Exception e) {
          super.onAfter(dingGouTongJiListBean, e);
          // Stops the refresh indicator once the request has ended.
          maq_refreshList.onRefreshComplete();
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
      .execute(new DialogCallback<DingGouTongJiListBean>(getActivity(), true) {
        @Override
        public void onSuccess(DingGouTongJiListBean projectListben, Call call, Response response) {
          if (PageIndex == 1) {
            listData.clear();
          }
          //GridView数据
          setHead(projectListben.getColumns());
          //ListView数据
          listData.addAll(projectListben.getRows());
          personalstAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(TentativeJson json) {

        }
        @Override
        public void onAfter(@Nullable DingGouTongJiListBean dingGouTongJiListBean, @Nullable Exception e) {
          super.onAfter(dingGouTongJiListBean, e);
          maq_refreshList.onRefreshComplete();
        }

      });
  }

  /**
   * One grid column per title, so 5 titles give setNumColumns(5) and all titles sit in a single
   * row. A new adapter is made on every call.
   */
  private void setHead(List<String> columns) {
    TongJiTiTleAdapter gridViewAdapter = new TongJiTiTleAdapter(getActivity(), columns);
    mgridview.setNumColumns(columns.size());
    mgridview.setAdapter(gridViewAdapter);
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    PageIndex = 1;
    switch (type) {
      case MoneyDetailsFragment.TYPE_GEREN_TONGJI:
        GetUniformProgressByPersonDetails();
        break;
      case MoneyDetailsFragment.TYPE_CLASS_HUIZONG:
        GetUniformProgressByClassDetails();
        break;
    }
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    // The index is raised before the request is sent, and a failed request lowers it again.
    PageIndex++;
    switch (type) {
      case MoneyDetailsFragment.TYPE_GEREN_TONGJI:
        GetUniformProgressByPersonDetails();
        break;
      case MoneyDetailsFragment.TYPE_CLASS_HUIZONG:
        GetUniformProgressByClassDetails();
        break;
    }
  }

}
