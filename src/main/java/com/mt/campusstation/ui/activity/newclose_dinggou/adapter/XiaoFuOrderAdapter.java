/*
 * Binds a list of XiaoFuOrderBean rows into recycled list item views. Each row gets its image
 * loaded through Glide, plus its name, price, recommended count and sex. The type given to the
 * constructor picks what the size area shows. Type 0 lists each size with its count and shows the
 * tehaoDingZhi block. Any other type shows a fixed label and a single quantity line instead.
 * Clicks on the image, linear_jj, linear_add and box_change pass the row position to the
 * OnItemClic listener set through setOnItemClick, and they do nothing while no listener is set.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XiaoFuOrderAdapter extends BaseAdapter {
    /**
     * The constructor replaces this list with the caller's own list, so later edits to that list
     * reach the rows after notifyDataSetChanged. getCount returns its size.
     */
    List<XiaoFuOrderBean> been = new ArrayList<>();
    Context context;
    OnItemClic onItemClic;
    boolean isvisible;

    /**
     * Set only in the constructor. 0 selects the per-size breakdown, and every other value selects
     * the single quantity line.
     */
    int type = 0;

    public XiaoFuOrderAdapter(Context context, List<XiaoFuOrderBean> been, int type) {
        this.context = context;
        this.been = been;
        this.type = type;
    }

    @Override
    public int getCount() {
        return been.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        hodlerview hodle;
        // A layout is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag so later binds skip the findViewById lookups.
        if (contentView == null) {
            hodle = new hodlerview();
            contentView = View.inflate(context, R.layout.xiaofu_order_item_listview, null);
            hodle.img_box = (ImageView) contentView.findViewById(R.id.img_box);
            hodle.tv_box_m = (TextView) contentView.findViewById(R.id.tv_box_m);
            hodle.tv_box_t = (TextView) contentView.findViewById(R.id.tv_box_title);
            hodle.linear_add = (LinearLayout) contentView.findViewById(R.id.linear_add);
            hodle.linear_jj = (LinearLayout) contentView.findViewById(R.id.linear_jj);
            hodle.edit_num = (EditText) contentView.findViewById(R.id.edit_num);
            hodle.look_box_detail = (TextView) contentView.findViewById(R.id.look_box_detail);
            hodle.box_change = (TextView) contentView.findViewById(R.id.box_change);
            hodle.mcount = (TextView) contentView.findViewById(R.id.count);
            hodle.mchima_sex = (TextView) contentView.findViewById(R.id.sex);
            hodle.mchima = (TextView) contentView.findViewById(R.id.chima);
            contentView.setTag(hodle);
        } else {
            hodle = (hodlerview) contentView.getTag();
        }


        // Glide shows default_loading_bg while the image loads and again if loading fails. Calling
        // into on a recycled ImageView replaces the request left over from its previous row.
        Glide.with(context).
                load(been.get(position).getHeadImg()).
                placeholder(R.drawable.default_loading_bg).
                error(R.drawable.default_loading_bg).
                into(hodle.img_box);

        hodle.tv_box_t.setText(been.get(position).getSkuName());
        // The price is prefixed with the yen sign and a space, so a price of 120 shows as "￥ 120".
        hodle.tv_box_m.setText("￥ " + been.get(position).getPrice());

        // Concatenating with an empty string turns the count into text before it goes into the
        // EditText.
        hodle.edit_num.setText(been.get(position).getRecommendCount() + "");
        hodle.mchima_sex.setText(been.get(position).getSex());
        // Unlike the other views, this lookup runs on every bind, because holder creation does not
        // fill mtehaoDingZhi.
        hodle.mtehaoDingZhi = (LinearLayout) contentView.findViewById(R.id.tehaoDingZhi);

        // Listeners are attached again on every bind, so a recycled view reports the position of
        // the row it now shows.
        hodle.img_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClic != null) {
                    onItemClic.onImageClick(position);
                }

            }
        });
        // Both branches set the visibility of mcount and mtehaoDingZhi, so a recycled view never
        // keeps the other branch's state.
        if (type == 0) {
            hodle.mcount.setVisibility(View.GONE);  // 数量是否显示
            StringBuilder buffer = new StringBuilder();
            // Each entry of every map in getChiMaList becomes "keyxcount " with a trailing space.
            // For example, maps {"160":2} and {"170":1} give "160x2 170x1 ". Entries within one
            // map follow that map's iteration order, and getChiMaList must not be null on this
            // path.
            for (int j = 0; j < been.get(position).getChiMaList().size(); j++) {
                Map<String, Integer> map = been.get(position).getChiMaList().get(j);
                for (String key : map.keySet()) {
                    Integer count = map.get(key);
                    buffer.append(key + "x" + count + " ");
                }
            }

            hodle.mchima.setText(buffer.toString());
            hodle.mtehaoDingZhi.setVisibility(View.VISIBLE);
        } else {
            hodle.mcount.setVisibility(View.VISIBLE);  // 数量是否显示
            hodle.mchima.setText("特号定制");   //特号
            hodle.mtehaoDingZhi.setVisibility(View.GONE);
            // A recommended count of 3 shows as "数量 特号x3".
            hodle.mcount.setText("数量 " + "特号" + "x" + been.get(position).getRecommendCount());
        }


        // linear_jj and linear_add only report the position through onjian and onadd. Any change
        // to the count is left to the listener.
        hodle.linear_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClic != null) {
                    onItemClic.onjian(position);
                }
            }
        });

        hodle.linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClic != null) {
                    onItemClic.onadd(position);
                }
            }
        });
        // This handler reports the position to changeSize.
        hodle.box_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClic != null) {
                    onItemClic.changeSize(position);
                }
            }
        });
        return contentView;
    }

    /**
     * The listener can be set or replaced at any time, because each click reads the field when it
     * happens.
     */
    public void setOnItemClick(OnItemClic onItemClic) {
        this.onItemClic = onItemClic;
    }

    /**
     * Callbacks that getView wires to row clicks. Each one receives the row's index in the list.
     */
    public interface OnItemClic {
        void onadd(int position);

        void onjian(int position);

        void changeSize(int position);

        void onImageClick(int position);
    }

    public void setCountvisible(boolean isvisible) {
        this.isvisible = isvisible;
    }
}
