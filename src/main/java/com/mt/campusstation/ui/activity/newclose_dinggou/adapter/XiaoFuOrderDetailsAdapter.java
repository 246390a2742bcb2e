/*
 * Fills read-only order detail rows from a list of XiaoFuOrderBean, using its own inner
 * hodlerview, which hides the package-level class of the same name. Each bind hides the jisuan
 * block and fills the image, name, price, count, sex label and a quantity built from getTao.
 * setIsTehao swaps the size breakdown for a fixed label and hides tehaoDingZhi. Otherwise
 * setIsCanChange decides whether tehaoDingZhi shows. Both flags are read at bind time, so they
 * must be set before binding or be followed by notifyDataSetChanged. Only box_change reports
 * clicks, through OnItemClic.changeSize.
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

public class XiaoFuOrderDetailsAdapter extends BaseAdapter {
    List<XiaoFuOrderBean> been = new ArrayList<>();
    Context context;
    OnItemClic onItemClic;
    /**
     * When true, and isteHao is false, the tehaoDingZhi block is shown. Set through
     * setIsCanChange.
     */
    boolean isvisible;
    /**
     * When true, every row shows the fixed size label in place of the per-size list. Set through
     * setIsTehao.
     */
    boolean isteHao;

    public XiaoFuOrderDetailsAdapter(Context context, List<XiaoFuOrderBean> been) {
        this.context = context;
        this.been = been;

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
        if (contentView == null) {
            hodle = new hodlerview();
            // This adapter inflates new_item_listview and, unlike the other adapter, also caches
            // mjisuan and mtehaoDingZhi when it creates the holder.
            contentView = View.inflate(context, R.layout.new_item_listview, null);
            hodle.img_box = (ImageView) contentView.findViewById(R.id.img_box);
            hodle.tv_box_m = (TextView) contentView.findViewById(R.id.tv_box_m);
            hodle.tv_box_t = (TextView) contentView.findViewById(R.id.tv_box_title);
            hodle.linear_add = (LinearLayout) contentView.findViewById(R.id.linear_add);
            hodle.linear_jj = (LinearLayout) contentView.findViewById(R.id.linear_jj);
            hodle.edit_num = (EditText) contentView.findViewById(R.id.edit_num);
            hodle.look_box_detail = (TextView) contentView.findViewById(R.id.look_box_detail);
            hodle.box_change = (TextView) contentView.findViewById(R.id.box_change);
            hodle.mchima_sex = (TextView) contentView.findViewById(R.id.sex);
            hodle.mchima = (TextView) contentView.findViewById(R.id.chima);
            hodle.mjisuan = (LinearLayout) contentView.findViewById(R.id.jisuan);
            hodle.mcount = (TextView) contentView.findViewById(R.id.count);
            hodle.mtehaoDingZhi = (LinearLayout) contentView.findViewById(R.id.tehaoDingZhi);
            contentView.setTag(hodle);
        } else {
            hodle = (hodlerview) contentView.getTag();
        }
        // The block is hidden again on every bind, so recycled rows stay consistent.
        hodle.mjisuan.setVisibility(View.GONE);

        Glide.with(context).
                load(been.get(position).getHeadImg()).
                placeholder(R.drawable.default_loading_bg).
                error(R.drawable.default_loading_bg).
                into(hodle.img_box);

        hodle.tv_box_t.setText(been.get(position).getSkuName());
        hodle.tv_box_m.setText("￥ " + been.get(position).getPrice());

        hodle.edit_num.setText(been.get(position).getRecommendCount() + "");
        // Only the string "1" maps to "男", and any other value, null included, maps to "女".
        // Calling equals on the literal means a null sex does not throw.
        hodle.mchima_sex.setText("1".equals(been.get(position).getSex()) ? "男" : "女");
        // A getTao value of 2 shows as "数量 2".
        hodle.mcount.setText("数量 " + been.get(position).getTao());

        // Both branches set the visibility of tehaoDingZhi, so a recycled row never keeps the
        // previous row's state.
        if (isteHao) {
            hodle.mchima.setText("特号");  //尺码
            hodle.mtehaoDingZhi.setVisibility(View.GONE);
        } else {
            StringBuilder buffer = new StringBuilder();
            // The size list is built the same way as in the order adapter. Maps {"S":1} and
            // {"M":2} give "Sx1 Mx2 ", and getChiMaList must not be null here.
            for (int j = 0; j < been.get(position).getChiMaList().size(); j++) {
                Map<String, Integer> map = been.get(position).getChiMaList().get(j);
                for (String key : map.keySet()) {
                    Integer count = map.get(key);
                    buffer.append(key + "x" + count + " ");
                }
            }

            hodle.mchima.setText(buffer.toString());

            if (isvisible) {
                hodle.mtehaoDingZhi.setVisibility(View.VISIBLE);
            } else {
                hodle.mtehaoDingZhi.setVisibility(View.GONE);
            }
        }


        // The listener is re-attached on every bind, so a recycled view passes its current row
        // position to changeSize.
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

    public void setOnItemClick(OnItemClic onItemClic) {
        this.onItemClic = onItemClic;
    }


    public interface OnItemClic {


        void changeSize(int position);


    }

    /**
     * Controls the tehaoDingZhi block only for rows outside the isteHao case.
     */
    public void setIsCanChange(boolean isvisible) {
        this.isvisible = isvisible;
    }

    public void setIsTehao(boolean isteHao) {
        this.isteHao = isteHao;
    }

    /**
     * Holds the views this adapter looks up once per inflated row, including the mjisuan block.
     */
    class hodlerview {
        TextView tv_box_t;
        TextView tv_box_m;
        LinearLayout linear_add;
        LinearLayout linear_jj;
        EditText edit_num;
        ImageView img_box;
        TextView mchima_sex; //男女
        TextView mchima;  //尺码
        TextView mcount;
        LinearLayout mjisuan;
        LinearLayout mtehaoDingZhi;
        TextView look_box_detail;
        TextView box_change;
    }
}
