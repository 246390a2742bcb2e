/*
 * Lets the user review and change the size of every piece of one ordered uniform item before
 * confirming. init reads the item, the size options and a list of per-size quantities from the
 * intent extras, then expands the quantities into one row per piece in SizeList, which the adapter
 * displays. Tapping a row opens a size popup, and the chosen size overwrites that row's spec model
 * in place. The confirm button returns the item's SKU id and the whole SizeList to the caller with
 * result code 100. bindData fills the header with the item's image, name and price.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.View.NestListView;
import com.mt.campusstation.View.SizePopwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.bean.dinggou.ChiMaChooseBean;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;
import com.mt.campusstation.ui.activity.newclose_dinggou.adapter.ChangeSizeNewAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeSizeNewActivity  extends BaseActivity{
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    private NestListView changesize_list;
    private List<SpectableDataBean> beanList = new ArrayList<>();
    private List<String> xiaofuList = new ArrayList<>();
    private ImageView img_box;
    private TextView tv_box_title, tv_box_p, change_ok;
    private int boxIdex = 999;
    /**
     * One entry per piece. The adapter shares this list, so rows added or edited here appear after
     * notifyDataSetChanged, and the same list is sent back as the result.
     */
    private List<SpectableDataBean> SizeList = new ArrayList<>();
    private ChangeSizeNewAdapter changeSizeAdapter;
    private XiaoFuOrderBean xiaoFuOrderBean;
    private ChiMaChooseBean chiMaChooseBean;
    /**
     * Each map links a size key to a piece count. It is read only while SizeList is being built.
     */
    private List<Map<String, Integer>> showList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changesize);
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        // Each extra is read by its key. The casts assume the caller stored these exact types.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            xiaofuList = (List<String>) bundle.getSerializable(AppConact.Size);
            xiaoFuOrderBean = (XiaoFuOrderBean) bundle.getSerializable(AppConact.ENEITY);
            chiMaChooseBean = (ChiMaChooseBean) bundle.getSerializable(AppConact.SizeList);
            showList = (List<Map<String, Integer>>) bundle.getSerializable(AppConact.ShowSizeList);
        }
        changesize_list = (NestListView) findViewById(R.id.changesize_list);
        img_box = (ImageView) findViewById(R.id.img_box);
        tv_box_title = (TextView) findViewById(R.id.tv_box_title);
        tv_box_p = (TextView) findViewById(R.id.tv_box_p);
        change_ok= (TextView) findView(R.id.change_ok);
        change_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ChangeSizeNewActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The result pairs the SKU id with the edited rows. The cast to Serializable holds
                // because SizeList is an ArrayList.
                intent.putExtra(AppConact.ID,  xiaoFuOrderBean.getSkuId());
                intent.putExtra(AppConact.ENEITY, (Serializable) SizeList);
                // The caller's result handling must expect code 100 to pick up this data.
                setResult(100, intent);
                finish();
            }
        });
        // The adapter is attached while the list is still empty. The loop below fills the list,
        // and the notify call after the loop refreshes the view.
        changeSizeAdapter = new ChangeSizeNewAdapter(this, SizeList);
        changesize_list.setAdapter(changeSizeAdapter);
        // For example, showList [{"M":2},{"L":1}] produces three rows, M, M and L, each named
        // after the SKU. A count of zero adds no rows.
        for (int i = 0; i < showList.size(); i++) {
            for (String key : showList.get(i).keySet()) {
                Integer count = showList.get(i).get(key);
                for (Integer n = 0; n < count; n++) {
                    SpectableDataBean bean = new SpectableDataBean();
                    bean.setName(xiaoFuOrderBean.getSkuName());
                    bean.setSpecModel(key);
                    // The project id keeps the original size key, while the spec model may later
                    // be changed by the popup.
                    bean.setProjectId(key);
                    SizeList.add(bean);
                }
            }
        }
        changeSizeAdapter.notifyDataSetChanged();
        changesize_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int mposition, long id) {
                // The popup lists chiMaChooseBean's sizes. mposition is captured so the callback
                // edits the tapped row.
                final SizePopwindow sizePopwindow = new SizePopwindow(chiMaChooseBean.getSizeList(), ChangeSizeNewActivity.this);
                sizePopwindow.setOnDialogClickListener(new SizePopwindow.OnDialogClickListener() {
                    @Override
                    public void mOnItemClickListener(View v, String spectableDataBean, int position) {
                        // The chosen position indexes the same size list the popup was built from,
                        // so the row receives exactly the size string that was shown.
                        SizeList.get(mposition).setSpecModel(chiMaChooseBean.getSizeList().get(position));
                        changeSizeAdapter.notifyDataSetChanged();
                        sizePopwindow.dismiss();
                    }
                });
                sizePopwindow.show(mtv_top);
            }
        });
        bindData();
    }

    /**
     * Does nothing if no entity was passed. Glide shows default_loading_bg while the image loads
     * and again if loading fails.
     */
    private void bindData() {
        if (xiaoFuOrderBean != null) {
            Glide.with(this)
                    .load(xiaoFuOrderBean.getHeadImg())
                    .placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(img_box);
            tv_box_title.setText(xiaoFuOrderBean.getSkuName());
            tv_box_p.setText("￥" + xiaoFuOrderBean.getPrice());
        }
    }
}
