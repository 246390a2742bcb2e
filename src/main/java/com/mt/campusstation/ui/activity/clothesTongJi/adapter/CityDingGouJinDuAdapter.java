/*
 * Shows one row per county entry of an order-progress result, all with the same layout. Each bind
 * sets the county name and a click handler on the row container. The handler forwards the county
 * id and current position to the listener registered through setOnitemClick, if one is set.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.view.View;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.MultiItemRecycleViewAdapter;
import com.mt.campusstation.View.adapter.MultiItemTypeSupport;
import com.mt.campusstation.View.adapter.ViewHolderHelper;
import com.mt.campusstation.bean.CloseDingGouProgressBean;

import java.util.List;

public class CityDingGouJinDuAdapter extends MultiItemRecycleViewAdapter<CloseDingGouProgressBean.GradeOrderInfoListBean> {
    OnitemClick moncheckChange;
    private String Checkvalue = "";

    public CityDingGouJinDuAdapter(Context context, List<CloseDingGouProgressBean.GradeOrderInfoListBean> entities) {
        // Only one layout and one view type are used, so every row shares city_dinggou_item.
        super(context, entities, new MultiItemTypeSupport<CloseDingGouProgressBean.GradeOrderInfoListBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.city_dinggou_item;
            }

            @Override
            public int getItemViewType(int position, CloseDingGouProgressBean.GradeOrderInfoListBean informationEntity) {
                return 0;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final CloseDingGouProgressBean.GradeOrderInfoListBean informationEntity) {
        helper.setText(R.id.qu_name, informationEntity.getCountName());
        // The handler is set on each bind so a reused holder reports the entity it now shows.
        helper.setOnClickListener(R.id.provice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moncheckChange != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // right after items move.
                    moncheckChange.oncheckchange(informationEntity.getCountyId(), helper.getAdapterPosition());
                }
            }
        });

    }


    public void setOnitemClick(OnitemClick onitemClick) {
        this.moncheckChange = onitemClick;
    }

    public void setChechevalue(String chechevalue) {
        Checkvalue = chechevalue;

    }

    public interface OnitemClick {
        void oncheckchange(String id, int positon);
    }
}
