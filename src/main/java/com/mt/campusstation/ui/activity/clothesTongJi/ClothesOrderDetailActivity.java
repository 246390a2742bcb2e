/*
 * Lists one student's uniform orders and opens an order's details on tap. The student id comes
 * from the intent. getStudentOrder then fetches that student's orders over HTTP and, on a non-null
 * result, stores the list and gives it to a new OrderdetailAdapter. The item-click handler reads
 * the same stored list, so a tapped row resolves to the order the adapter drew at that position.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.StudentOrderBean;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;

public class ClothesOrderDetailActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener{
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout tv_top;

    /**
     * Starts empty and is replaced by the fetched list on success, keeping click lookups aligned
     * with the adapter's rows.
     */
    private List<StudentOrderBean> list=new ArrayList<>();
    private String studentId="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothesorder_detail);
        StatusBarUtils.setColor(this,ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Hides the right top-bar button and sets the screen title. The request is then started, and
     * the click listener is attached afterwards, since rows exist only once the response arrives.
     */
    private void initView(){
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("校服征订记录");
        // A missing extra leaves studentId null, which string concatenation writes into the
        // request URL as the text null.
        studentId=getIntent().getStringExtra("studentid");
        getStudentOrder();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(ClothesOrderDetailActivity.this,NewSelectOrder.class);
                intent.putExtra("studentid",studentId);
                // Passes the clicked row's order id so that NewSelectOrder can load that single
                // order together with the same student id.
                intent.putExtra("clothesOrderID",list.get(position).getOrderID());
                startActivity(intent);
            }
        });


    }


    /***
     * 根据studentid获取该学生的订单数据
     */
    private void getStudentOrder(){
        HttpRequestTool<BaseModel<List<StudentOrderBean>>> http=new HttpRequestTool<>();
        // The anonymous subclass keeps the full generic type, so Gson can parse the nested list of
        // StudentOrderBean and not just a raw BaseModel.
        TypeToken<BaseModel<List<StudentOrderBean>>> token=new TypeToken<BaseModel<List<StudentOrderBean>>>(){};
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<List<StudentOrderBean>>>() {
            @Override
            public void success(BaseModel<List<StudentOrderBean>> listBaseModel) {
                // A null model or null data leaves the list and ListView unchanged, with no
                // message to the user; only a request error reaches failed.
                if(listBaseModel!=null){
                    List<StudentOrderBean> bean=listBaseModel.getData();
                    if(bean!=null){
                        list=bean;
                        OrderdetailAdapter adapter=new OrderdetailAdapter(ClothesOrderDetailActivity.this,bean);
                        listView.setAdapter(adapter);
                    }

                }

            }

            @Override
            public void failed(VolleyError volleyError) {
                // Shows a short toast saying the orders could not be loaded; the list stays empty,
                // so no row can be tapped.
                Toast.makeText(ClothesOrderDetailActivity.this,"获取订单数据失败，请稍后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestType(String s) {

            }
        });
        // The query combines the uid from shared preferences, the static ProjectId of
        // ClothesStudentListActivity and this studentId, so that ProjectId has to be set before
        // this screen opens.
        http.cloneRequest(1,"http://api.uniform-service.example/api/common.ashx?action=GetStudentOrder"+"&uid="+ SharePrefenceUtils.readString(this,"sp_user_info","sp_uid")+"&projectid="+ ClothesStudentListActivity.ProjectId+"&studentid="+studentId,token,"GetStudentOrder");
    }


    //返回点击事件
    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * Reads only from the list handed to its constructor; item ids are just row positions.
     */
    class OrderdetailAdapter extends BaseAdapter{
        private Context context;
        private LayoutInflater inflater;
        private List<StudentOrderBean> list;
        public OrderdetailAdapter(Context context,List<StudentOrderBean> list) {
            this.context = context;
            inflater=LayoutInflater.from(context);
            this.list=list;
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

        /**
         * Recycles rows through a holder kept in the view tag, so the four child views are looked
         * up only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHouder houder;
            if(convertView==null){
                houder=new ViewHouder();
                convertView=inflater.inflate(R.layout.clothesorder_detail_item,null);
                houder.time=(TextView)convertView.findViewById(R.id.ordertime);
                houder.qty=(TextView)convertView.findViewById(R.id.qty);
                houder.ordertotal=(TextView)convertView.findViewById(R.id.ordertotal);
                houder.schoolname=(TextView)convertView.findViewById(R.id.schoolname);
                convertView.setTag(houder);
            }else{
                houder=(ViewHouder)convertView.getTag();
            }

            houder.time.setText(list.get(position).getOrderTime());
            // The quantity gets a 套 unit suffix and the total a ￥ prefix; the time and school name
            // are shown as the bean returns them.
            houder.qty.setText(list.get(position).getQty()+"套");
            houder.ordertotal.setText("￥"+list.get(position).getOrderTotal());
            houder.schoolname.setText(list.get(position).getSchoolName());
            return convertView;
        }

        class ViewHouder{
            TextView time;
            TextView qty;
            TextView ordertotal;
            TextView schoolname;
        }


    }
}
