/*
 * Lets the user choose a size for each unit of one ordered uniform item and hands the choices back
 * to the calling screen. init reads the order data from the intent extras, starts a request for
 * the sizes offered for the product and sex, then builds the views and expands the per-size
 * quantity maps into one list row per unit. Tapping a row opens a SizePopwindow listing the
 * fetched sizes, and picking one rewrites that row's spec model. The confirm button returns the
 * SKU id and the whole row list with result code 100 and closes the screen.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mt.campusstation.R;
import com.mt.campusstation.View.NestListView;
import com.mt.campusstation.View.SizePopwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.bean.dinggou.ChiMaChooseBean;
import com.mt.campusstation.bean.dinggou.OrderListBean;
import com.mt.campusstation.bean.dinggou.XiaDanEntity;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.adapter.ChangeSizeNewAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailsChangeSizeActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate; the other view fields are looked up by hand in initView.
     */
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    private NestListView changesize_list;
    private ImageView img_box;
    private TextView tv_box_title;
    private TextView tv_box_p;
    private TextView change_ok;
    /**
     * Item shown in the header; it also supplies the SKU name given to every row and the SKU id
     * returned on confirm.
     */
    private XiaoFuOrderBean xiaoFuOrderBean;
    /**
     * Filled from the extras; ProductId and Sex parameterize the size request, and all stay null
     * when there is no extras bundle.
     */
    private String OrderNo,Studentid,Sex,ProductId;
    /**
     * Size names from the server; a popup position indexes into this list.
     */
    private List<String> xiaofuList = new ArrayList<>();
    private ChangeSizeNewAdapter changeSizeAdapter;
    /**
     * One entry per ordered unit; the adapter shares this same list, and it is what gets returned
     * on confirm.
     */
    private List<SpectableDataBean> SizeList = new ArrayList<>();
    private List<OrderListBean> items = new ArrayList<>();
    /**
     * Each map goes from a size name to the number of units ordered in that size.
     */
    private List<Map<String, Integer>> chiMaChooseBean;
    List<String> sizeList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changesize);
        // Must come after setContentView, because binding looks up tv_top in the content view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            OrderNo = bundle.getString(AppConact.OrderNo);
            Studentid = bundle.getString(AppConact.Studnetid);
            Sex = bundle.getString(AppConact.Sex);
            ProductId = bundle.getString(AppConact.ProductId);
            // Unchecked casts: the extras must hold these types or a ClassCastException is thrown
            // here.
            items = (List<OrderListBean>) bundle.getSerializable(AppConact.ItemS);
            xiaoFuOrderBean = (XiaoFuOrderBean) bundle.getSerializable(AppConact.ENEITY);
            chiMaChooseBean = (List<Map<String, Integer>>) bundle.getSerializable(AppConact.SizeList);
        }
        // The request is asynchronous, so xiaofuList is filled only when it succeeds, possibly
        // after the list below is shown.
        GetProductSizeInfo(ProductId,Sex);
        initView();
        // Must run after initView, which assigns changesize_list.
        setAdapter();
        bindData();
    }

    private void setAdapter() {
        changeSizeAdapter = new ChangeSizeNewAdapter(this,SizeList);
        changesize_list.setAdapter(changeSizeAdapter);
        // Expands counts into rows, for example a map {"150": 2, "160": 1} yields three rows, two
        // with spec "150" and one with "160", in the map's key iteration order.
        for (int i = 0; i < chiMaChooseBean.size(); i++) {
            Set<String> spectableDataBeens = chiMaChooseBean.get(i).keySet();
            Iterator<String> iterator = spectableDataBeens.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Integer o = chiMaChooseBean.get(i).get(key);
                // A count of zero or less adds no rows; the Integer counter is unboxed on each
                // comparison.
                for (Integer j = 0; j<o;j++) {
                    SpectableDataBean bean = new SpectableDataBean();
                    bean.setName(xiaoFuOrderBean.getSkuName());
                    bean.setSpecModel(key);
                    // The size key goes into both specModel and projectId; later picks change only
                    // specModel, so projectId keeps the size the row started with.
                    bean.setProjectId(key);
                    SizeList.add(bean);
                }
            }
        }
        // The adapter was created over SizeList while it was still empty, so it must be told the
        // data changed.
        changeSizeAdapter.notifyDataSetChanged();
        changesize_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int mposition, long id) {
                // A new popup is built on each tap over whatever xiaofuList holds at that moment.
                final SizePopwindow sizePopwindow = new SizePopwindow(xiaofuList,OrderDetailsChangeSizeActivity.this);
                sizePopwindow.setOnDialogClickListener(new SizePopwindow.OnDialogClickListener() {
                    @Override
                    public void mOnItemClickListener(View v, String spectableDataBean, int position) {
                        // mposition is the tapped row and position the chosen popup entry, so that
                        // row's spec becomes xiaofuList[position].
                        SpectableDataBean bean1 = SizeList.get(mposition);
                        bean1.setSpecModel(xiaofuList.get(position));
                        changeSizeAdapter.notifyDataSetChanged();
                        sizePopwindow.dismiss();
                    }
                });
                sizePopwindow.show(mtv_top);
            }
        });
    }

    private void initView() {
        changesize_list = (NestListView) findViewById(R.id.changesize_list);
        img_box = (ImageView) findViewById(R.id.img_box);
        tv_box_title = (TextView) findViewById(R.id.tv_box_title);
        tv_box_p = (TextView) findViewById(R.id.tv_box_p);
        change_ok = (TextView) findView(R.id.change_ok);
        change_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // SizeList is an ArrayList, which is Serializable, so the cast succeeds and the
                // whole list travels in the result intent.
                intent.putExtra(AppConact.ID,xiaoFuOrderBean.getSkuId());
                intent.putExtra(AppConact.ENEITY, (Serializable) SizeList);
                // Result code 100, not RESULT_OK, so the caller must check for 100 to read these
                // extras.
                setResult(100,intent);
                finish();
            }
        });
    }
    /**
     * Sends the product, the Studentid field and the given sex as a GET request; the tag carries
     * the endpoint path.
     */
    private void GetProductSizeInfo(String ProductId, String sex){
        Map<String, String> map=new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId",ProductId);
        map.put("StudentId",Studentid);
        map.put("Sex",sex);
        entity.setTag("Uniform/GetUniformSizeInfo?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<ChiMaChooseBean>( this,true) {
            @Override
            public void onFailure(TentativeJson json) {

            }

            @Override
            public void onSuccess(ChiMaChooseBean infoBean, Call call, Response response) {
                // Replaces the contents in place, so popups built later read the same list object.
                xiaofuList.clear();
                xiaofuList.addAll(infoBean.getSizeList());
            }
        });
    }
    /**
     * Serializes the entity with Gson and posts it as a JSON body to ModifyOrderSize; on success
     * it shows a toast and closes the screen.
     */
    private void UnifiedOrder(XiaDanEntity orderEnttiy){
        String json = new Gson().toJson(orderEnttiy);
        HttpEntity entity = new HttpEntity();
        entity.setTag("Uniform/ModifyOrderSize?");
        entity.setJsonObject(json);
        HttpUtils.postJson(entity).tag(this).execute(new DialogCallback<Boolean>(this,true) {
            @Override
            public void onFailure(TentativeJson tentativeJson) {

            }

            @Override
            public void onSuccess(Boolean change, Call call, Response response) {
                showToast("尺码修改成功");
                finish();
            }
        });
    }

    private void bindData() {
        // Without the entity extra the header image and texts stay as laid out.
        if(xiaoFuOrderBean != null){
            Glide.with(this)
                    .load(xiaoFuOrderBean.getHeadImg())
                    .placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(img_box);
            tv_box_title.setText(xiaoFuOrderBean.getSkuName());
            // The price is concatenated after the yuan sign, so it appears as the value's own
            // string form.
            tv_box_p.setText("￥"+xiaoFuOrderBean.getPrice());
        }
    }
}
