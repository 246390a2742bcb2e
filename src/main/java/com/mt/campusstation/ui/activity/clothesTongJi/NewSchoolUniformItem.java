/*
 * Shows the items of one uniform combination in a list. onCreate sets the layout and status bar
 * colour, then init() reads the serialized item list and the selected model from the intent
 * extras, sets up the top bar, filters the list, and attaches the adapter. The inner adapter reads
 * the activity's beanList directly on every call, so the filtering has to finish before
 * setAdapter. The left top-bar button closes the screen; the right part is hidden and its handler
 * is empty.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.SingleDataBean;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.view.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;

public class NewSchoolUniformItem extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {

    private TopBarViewWithLayout tv_top;
    private NestListView new_list;
    private Myadapter myadapter;
    /**
     * Replaced in init() by the list from the intent; after that, its contents decide exactly
     * which rows appear.
     */
    private List<SingleDataBean> beanList = new ArrayList<SingleDataBean>();
    private String model = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_uniform_item);
        StatusBarUtils.setColor(this,ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        Bundle bundle = getIntent().getExtras();
        // Expects the extras to carry the list under "entity" and the selected model under
        // "model".
        beanList = (List<SingleDataBean>) bundle.getSerializable("entity");
        model = bundle.getString("model");
        tv_top = (TopBarViewWithLayout) findViewById(R.id.tv_top);
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("组合详情");
        new_list = (NestListView) findViewById(R.id.new_list);
        // Keep only items without a spec model or with the selected one
        for (int i = 0; i < beanList.size(); i++){
            if(!TextUtils.isEmpty(beanList.get(i).getSpecModel())){
                if(!model.equals(beanList.get(i).getSpecModel())){
                    // Removing at index i shifts the next element into slot i, so i is stepped
                    // back to check that slot again. Example: with model "m1" and [A(m1), B(m2),
                    // C(no model)], B is removed at i=1, i drops to 0 and then rises to 1, so C is
                    // still checked and kept.
                    beanList.remove(i);
                    i--;
                }
            }
        }

        // Created only after filtering, so the first layout pass already sees the reduced list.
        myadapter = new Myadapter();
        new_list.setAdapter(myadapter);
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    class Myadapter extends BaseAdapter {
        public Myadapter() {
            super();
        }

        @Override
        public int getCount() {
            return beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change whenever rows are removed.
            return position;
        }

        private class hodlerview2 {

            ImageView img1;
            TextView uniform_txt_qty;
            TextView txt1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            hodlerview2 hh = null;
            // A new row inflates the layout and caches its three child views in a holder stored as
            // the tag; recycled rows reuse that holder and skip the findViewById calls.
            if (convertView == null) {
                hh = new hodlerview2();
                convertView = View.inflate(NewSchoolUniformItem.this, R.layout.subscription_app_emboitement_item, null);
                hh.img1 = (ImageView) convertView.findViewById(R.id.uniform_img_one);
                hh.uniform_txt_qty = (TextView) convertView.findViewById(R.id.uniform_txt_qty);
                hh.txt1 = (TextView) convertView.findViewById(R.id.uniform_txt_title);
                convertView.setTag(hh);
            } else {
                hh = (hodlerview2) convertView.getTag();
            }
            // The image address is a fixed prefix joined to the item's relative path, and the same
            // default drawable is shown while loading and on failure.
            Glide.with(NewSchoolUniformItem.this)
                    .load("http://images.example" + beanList.get(position).getImageUrl())
                    .placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(hh.img1);
            // The packing quantity is shown with a unit suffix appended.
            hh.uniform_txt_qty.setText(beanList.get(position).getPackingQty() + "件");
            hh.txt1.setText(beanList.get(position).getSingleName());
            return convertView;
        }
    }
}
