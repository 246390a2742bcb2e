/*
 * Lets the user change sizes for the items of one clothing box and writes the result back to the
 * shared box list. init reads the box, its item list, the suit ID and the box's position from the
 * intent extras, shows the box header and attaches ChangeSizeAdapter. It then requests the suit's
 * available specs over HTTP. The spec list starts empty and is filled in place when the response
 * arrives, so the adapter, which holds the same list object, refreshes on notifyDataSetChanged.
 * Pressing the confirm text stores a copy of the item list in AppConfig.BoxIdexList at the box's
 * position and closes the screen.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.AppConfig;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.BoxDataBean;
import com.mt.campusstation.bean.BoxItem;
import com.mt.campusstation.bean.OrderClothDetailedBean;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.ChangeSizeAdapter;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.view.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;

public class ChangeSize extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener{

    private TopBarViewWithLayout tv_top;
    private NestListView changesize_list;
    private ChangeSizeAdapter changeSizeAdapter;

    private List<SpectableDataBean> beanList = new ArrayList<>();
    private List<BoxItem> boxList = new ArrayList<>();
    private ImageView img_box;
    private TextView tv_box_title, tv_box_p,change_ok;
    private BoxDataBean boxDataBean;
    private String clothesSuitID = "";
    /**
     * Position of this box in AppConfig.BoxIdexList; stays 999 when the extra is missing.
     */
    private int boxIdex = 999;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changesize);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        init();
    }

    protected void init(){
       // getExtras() is dereferenced directly, so the screen has to be started with an extras
       // Bundle holding these keys.
       boxDataBean = (com.mt.campusstation.bean.BoxDataBean) getIntent().getExtras().getSerializable("entity1");
       clothesSuitID = getIntent().getExtras().getString("clothesSuitID");
       boxList = (List<BoxItem>)getIntent().getExtras().getSerializable("entity");
       boxIdex = getIntent().getExtras().getInt("boxIdex",999);
       tv_top=(TopBarViewWithLayout)findViewById(R.id.tv_top);
       tv_top.setrightLayoutShow(false);
       tv_top.setOnTopBarClickListener(this);
       tv_top.setTvTitle("尺寸修改");
       changesize_list = (NestListView)findViewById(R.id.changesize_list);
       img_box=(ImageView)findViewById(R.id.img_box);
       tv_box_title=(TextView)findViewById(R.id.tv_box_title);
       tv_box_p=(TextView)findViewById(R.id.tv_box_p);
       change_ok=(TextView)findViewById(R.id.change_ok);
       change_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // Needs boxIdex to be a valid index in AppConfig.BoxIdexList, otherwise get
                   // throws; the stored list is a new ArrayList holding the same BoxItem objects.
                   AppConfig.BoxIdexList.get(boxIdex).setBoxList(new ArrayList<>(boxList));
                   Toast.makeText(ChangeSize.this,"修改成功",Toast.LENGTH_SHORT).show();
                   ChangeSize.this.finish();

            }
        });
        // The adapter receives the live boxList and beanList objects, which is why the spec
        // response refills beanList with clear and addAll instead of assigning a new list.
        changeSizeAdapter = new ChangeSizeAdapter(this, boxList, beanList, boxIdex, tv_top);
        changesize_list.setAdapter(changeSizeAdapter);
        bindData();
        getClothesSpectable(clothesSuitID);

    }

    private void bindData(){
        // With no box bean the image, title and price views are left as the layout defines them.
        if(boxDataBean != null){
            Glide.with(ChangeSize.this)
                    .load("http://api.campus.example"+boxDataBean.getImageUrl())
                    .placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(img_box);
            tv_box_title.setText(boxDataBean.getBoxName());
            tv_box_p.setText("￥  "+boxDataBean.getSalePrice());
        }


    }

    private void getClothesSpectable(String clothesSuitID){
        HttpRequestTool<BaseModel<List<SpectableDataBean>>> http = new HttpRequestTool<BaseModel<List<SpectableDataBean>>>();
        TypeToken<BaseModel<List<SpectableDataBean>>> token = new TypeToken<BaseModel<List<SpectableDataBean>>>(){};
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<List<SpectableDataBean>>>() {
            @Override
            public void success(BaseModel<List<SpectableDataBean>> data) {
                if(data!=null){
                    // An empty spec list leaves beanList unchanged, which on this first and only
                    // load means it stays empty.
                    if(data.getData().size()>0){
                        beanList.clear();
                        beanList.addAll(data.getData());
                        changeSizeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void requestType(String type) {

            }

            @Override
            public void failed(VolleyError error) {
                // Errors are only logged, with String.valueOf turning a null message into "null";
                // the size list then stays without specs.
                Log.e("error",String.valueOf(error.getMessage()));
            }
        });
        // The body is an empty OrderClothDetailedBean; the suit ID travels only in the query
        // string, appended without URL encoding.
        OrderClothDetailedBean bean = new OrderClothDetailedBean();
        http.setBodyData(bean);
        http.cloneRequest(1, "http://api.campus.example/api/common.ashx?"+"action=getClothesSpectable"+"&clothesSuitID="+clothesSuitID,token,"orderSing");
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    /**
     * Left empty because init hides the top bar's right layout.
     */
    @Override
    public void onClickRightButton() {

    }
}
