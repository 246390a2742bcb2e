/*
 * Fills one RecyclerView row per city from a CloseDingGouProgressBean. Each row shows the order
 * count, student count, school count and collected amount from the bean's statistics object, plus
 * the city name. The multi-type support always answers one view type and one layout. Tapping the
 * row layout passes the item's area id and adapter position to the optional OnitemClick listener.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.view.View;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.MultiItemRecycleViewAdapter;
import com.mt.campusstation.View.adapter.MultiItemTypeSupport;
import com.mt.campusstation.View.adapter.ViewHolderHelper;
import com.mt.campusstation.bean.CloseDingGouProgressBean;

import java.text.DecimalFormat;
import java.util.List;

public class ProVinceDingGouJinDuAdapter extends MultiItemRecycleViewAdapter<CloseDingGouProgressBean> {
    public ProVinceDingGouJinDuAdapter(Context context, List<CloseDingGouProgressBean> entities) {
        // Every position reports type 0, and getLayoutId ignores the type, so all rows use the
        // same layout.
        super(context, entities, new MultiItemTypeSupport<CloseDingGouProgressBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.provice_dinggou_item;
            }

            @Override
            public int getItemViewType(int position, CloseDingGouProgressBean informationEntity) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final CloseDingGouProgressBean informationEntity) {

        // Concatenating with an empty string turns the numeric counts into text before they are
        // set.
        helper.setText(R.id.dinggou_tao, "" + informationEntity.getAtatisticsInfo().getOrderNumber());
        helper.setText(R.id.dinggou_ren, "" + informationEntity.getAtatisticsInfo().getStudentNumber());
        helper.setText(R.id.dinggou_School, "" + informationEntity.getAtatisticsInfo().getSchoolNumber());
        // The pattern always gives two decimals and at least one integer digit. For example,
        // 1234.5 becomes "1234.50" and 0.5 becomes "0.50". DecimalFormat rounds half-even by
        // default, so 0.125 becomes "0.12".
        DecimalFormat df = new DecimalFormat("######0.00");
        helper.setText(R.id.shoukuan_money, "" + df.format(informationEntity.getAtatisticsInfo().getOrderPrice()));
        helper.setText(R.id.city_name, informationEntity.getCityName());
        helper.setOnClickListener(R.id.provice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moncheckChange != null) {
                    // Both values are read when tapped. The area id comes from the bound entity,
                    // and the position from the helper at that moment.
                    moncheckChange.oncheckchange(informationEntity.getAreaId(), helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Stays null until setOnitemClick is called, and taps are ignored meanwhile.
     */
    OnitemClick moncheckChange;

    public void setOnitemClick(OnitemClick onitemClick) {
        moncheckChange = onitemClick;
    }

    private String Checkvalue = "";

    public void setChechevalue(String chechevalue) {
        Checkvalue = chechevalue;
    }

    public interface OnitemClick {
        void oncheckchange(String areaId, int postion);
    }
}
