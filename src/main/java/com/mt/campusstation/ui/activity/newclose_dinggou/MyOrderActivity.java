/*
 * Lists orders in a pull-to-refresh list, in one of two modes chosen by whether a student id came
 * in the extras. In the first, it shows that student's orders, fetched whole and refreshable only
 * by pulling down. In the second, it shows the user's own orders, ten per page, with pull-down to
 * reload and pull-up for the next page. Every load shares PageIndex: both success handlers clear
 * the list when it is 1 and append otherwise. An order's pay button fetches payment methods into a
 * popup; a completed payment, or any String posted on EventBus, reloads from page 1.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.View.ChoosePayTypePopuWindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.OrderListBean;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.adapter.MyOrderListAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull gestures arrive through OnRefreshListener2's separate pull-down and pull-up callbacks.
 */
public class MyOrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    @BindView(R.id.aq_refreshList)
    PullToRefreshListView maq_refreshList;
    @BindView(R.id.lltop1)
    LinearLayout mlltop1;

    MyOrderListAdapter adapter;
    /**
     * 1-based page number, reset to 1 before every reload and incremented by pull-up; the success
     * handlers read it when the response arrives.
     */
    int PageIndex = 1;
    /**
     * orderNum and price remember the order whose payment was last started, so userEventBus can
     * show it once payment finishes elsewhere.
     */
    String orderNum;
    String price;
    /**
     * The adapter keeps this same list, so the list is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<OrderListBean> orderListBeen = new ArrayList<>();
    private String Studnetid = "";
    private String Projectid = "", StudentName = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_myorder);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; userEventBus receives posted Strings on
        // the main thread.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        setTitle();

        adapter = new MyOrderListAdapter(this, orderListBeen);
        maq_refreshList.setOnRefreshListener(this);
        maq_refreshList.getRefreshableView().setAdapter(adapter);
        adapter.setOnItemClick(new MyOrderListAdapter.OnItemCLick() {

            @Override
            public void onitemClick(int position) {
                Bundle bundle = new Bundle();
                // Positions index directly into orderListBeen, the list the adapter displays.
                bundle.putString(AppConact.OrderNo, orderListBeen.get(position).getOrderNo());
                startBundleActivity(MyOrderDetailsActivity.class, bundle);
            }

            @Override
            public void ongoPayClick(int position) {
                PayMethods(orderListBeen.get(position).getOrderNo(), orderListBeen.get(position).getTotalFee());

            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.order_Num = bundle.getString(AppConact.OrderNo);
            this.Studnetid = bundle.getString(AppConact.Studnetid);
            this.StudentName = bundle.getString(AppConact.StudentName);
            this.Projectid = bundle.getString(AppConact.Projectid);
        }
        // TextUtils.isEmpty is true for null as well as empty, so a missing student id falls back
        // to the user's own paged orders.
        if (!TextUtils.isEmpty(Studnetid)) {
            mtv_top.setTvTitle(StudentName + "的订单");
            GetOradeByStudentId();
            // The student query sends no page number, so pull-up is disabled and PageIndex stays
            // 1, making every reload replace the list.
            maq_refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mtv_top.setTvTitle("我的订单");
            GetOrders();
            // Both directions are enabled: pull-down reloads page 1 and pull-up loads the next
            // page.
            maq_refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }

    private void setTitle() {
        mtv_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String payfinish) {
        // Constant-first equals tolerates a null event; only finish opens FinishPayActivity with
        // the remembered price and order number, but any String triggers the reload below.
        if ("finish".equals(payfinish)) {
            Bundle bundle = new Bundle();
            bundle.putString(AppConact.String, price);
            bundle.putString(AppConact.OrderNo, orderNum);
            startActivity(FinishPayActivity.class, bundle);
        }
        // Resetting to 1 makes the success handler clear the list instead of appending the same
        // orders again.
        PageIndex = 1;
        if (!TextUtils.isEmpty(Studnetid)) {
            GetOradeByStudentId();
        } else {
            GetOrders();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private String order_Num;

    /**
     * 根据支付方式选择 支付类型
     */
    private void PayMethods(final String OrderNo, final String price) {
        // Saved in fields because the payment may complete later through the EventBus path, which
        // no longer has these parameters.
        MyOrderActivity.this.price = price;
        orderNum = OrderNo;
        // The map stays empty, so payment methods are requested with no parameters.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("Order/PayMethods?");
        entity.setMap(map);

        GetRequest request = (GetRequest) HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<List<XiaoFuOrderBean>>(this, true) {

            @Override
            public void onFailure(TentativeJson json) {

            }

            @Override
            public void onSuccess(List<XiaoFuOrderBean> paytypeList, Call call, Response response) {
                ChoosePayTypePopuWindow payTypePopuWindow = new ChoosePayTypePopuWindow(MyOrderActivity.this, 2);

                // The popup gets the returned payment types and the order number, and is shown
                // anchored at the top layout.
                payTypePopuWindow.setPayType(paytypeList, OrderNo);
                payTypePopuWindow.show(mlltop1);

                payTypePopuWindow.setOnPayListen(new ChoosePayTypePopuWindow.OnPayListen() {
                    // Balance and Alipay completion do the same thing: show FinishPayActivity for
                    // this order and reload from page 1, using the captured parameters rather than
                    // the fields.
                    @Override
                    public void YuEPay() {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConact.String, price);
                        bundle.putString(AppConact.OrderNo, OrderNo);
                        startActivity(FinishPayActivity.class, bundle);
                        PageIndex = 1;
                        if (!TextUtils.isEmpty(Studnetid)) {
                            GetOradeByStudentId();
                        } else {
                            GetOrders();
                        }
                    }

                    @Override
                    public void ALiPay() {
                        Log.e("sys", "支付宝支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConact.String, price);
                        bundle.putString(AppConact.OrderNo, OrderNo);
                        startActivity(FinishPayActivity.class, bundle);
                        PageIndex = 1;
                        if (!TextUtils.isEmpty(Studnetid)) {
                            GetOradeByStudentId();
                        } else {
                            GetOrders();
                        }
                    }
                });
            }
        });

    }

    /**
     * 获取订单
     */
    private void GetOrders() {

        final Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        // Page size is fixed at 10; PageIndex is sent as text, so the second pull-up sends
        // PageIndex 3.
        map.put("PageIndex", PageIndex + "");
        map.put("PageSize", "10");
        entity.setTag("Uniform/GetOrders?");
        entity.setMap(map);

        GetRequest request = (GetRequest) HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<List<OrderListBean>>(this, false) {

            @Override
            public void onFailure(TentativeJson json) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Stopping the refresh indicator here keeps the pull header from spinning after a
                // failed request.
                super.onError(call, response, e);
                maq_refreshList.onRefreshComplete();
            }

            @Override
            public void onSuccess(List<OrderListBean> morderListBeen, Call call, Response response) {
                // Page 1 replaces and later pages append: after a pull-down and then one pull-up,
                // each returning a full page, the list holds 10 + 10 = 20 orders.
                if (PageIndex == 1) {
                    orderListBeen.clear();
                }

                orderListBeen.addAll(morderListBeen);
                adapter.notifyDataSetChanged();
                maq_refreshList.onRefreshComplete();
            }
        });
    }

    private void GetOradeByStudentId() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        // Only the student and project ids are sent, with no paging.
        map.put("StudentId", Studnetid);
        map.put("Projectid", Projectid);
        entity.setTag("Student/GetOrderByStudentId?");
        entity.setMap(map);
        GetRequest request = (GetRequest) HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<List<OrderListBean>>(this, false) {
            @Override
            public void onFailure(TentativeJson json) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                maq_refreshList.onRefreshComplete();
            }

            @Override
            public void onSuccess(List<OrderListBean> morderListBeen, Call call, Response response) {
                if (PageIndex == 1) {
                    orderListBeen.clear();
                }

                orderListBeen.addAll(morderListBeen);
                adapter.notifyDataSetChanged();
                maq_refreshList.onRefreshComplete();
            }
        });
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts at page 1 in either mode.
        PageIndex = 1;
        if (!TextUtils.isEmpty(Studnetid)) {
            GetOradeByStudentId();
        } else {
            GetOrders();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request is sent; this only fires in the user's-orders
        // mode, the one where pull-up is enabled.
        PageIndex++;
        if (!TextUtils.isEmpty(Studnetid)) {
            GetOradeByStudentId();
        } else {
            GetOrders();
        }
    }
}
