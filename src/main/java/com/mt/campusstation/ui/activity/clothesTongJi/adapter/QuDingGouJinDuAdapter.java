/*
 * Fills RecyclerView rows with per-school order statistics. Each row shows the school name, order
 * count, uniform count and order price formatted to two decimals. The rows alternate two
 * background colors by position. The multi-type support always answers one type and one layout.
 * Tapping the details view reports only the adapter position to the optional OnitemClick listener.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.MultiItemRecycleViewAdapter;
import com.mt.campusstation.View.adapter.MultiItemTypeSupport;
import com.mt.campusstation.View.adapter.ViewHolderHelper;
import com.mt.campusstation.bean.CloseDingGouProgressBean;

import java.text.DecimalFormat;
import java.util.List;

public class QuDingGouJinDuAdapter extends MultiItemRecycleViewAdapter<CloseDingGouProgressBean> {
    public QuDingGouJinDuAdapter(Context context, List<CloseDingGouProgressBean> entities) {
        super(context, entities, new MultiItemTypeSupport<CloseDingGouProgressBean>() {
            @Override
            public int getLayoutId(int itemType) {

                return R.layout.qu_dinggou_item;


            }

            @Override
            public int getItemViewType(int position, CloseDingGouProgressBean informationEntity) {
                // Every item reports type 0, and getLayoutId ignores the type, so all rows share
                // one layout.
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final CloseDingGouProgressBean informationEntity) {
        helper.setText(R.id.one_tongji, informationEntity.getSchoolName());
        helper.setText(R.id.two_tongji, "" + informationEntity.getOrderNumber());
        helper.setText(R.id.three_tongji, "" + informationEntity.getOrderUniformNumber());
        DecimalFormat df = new DecimalFormat("######0.00");
        // The price arrives as a string and is parsed before formatting, so "12.3" shows as
        // "12.30". A null or non-numeric string makes parseDouble throw and aborts binding of the
        // row.
        helper.setText(R.id.four_tongji, "" + df.format(Double.parseDouble(informationEntity.getOrderPrice())));
        helper.setOnClickListener(R.id.dinggou_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moncheckChange != null) {
                    // Only the position is passed, so the receiver must look the item up in its
                    // own list.
                    moncheckChange.oncheckchange(helper.getAdapterPosition());
                }
            }
        });
        LinearLayout bg = (LinearLayout) helper.getView(R.id.details_bg);
        // Even positions get the light gray color and odd positions white, so position 0 is gray
        // and position 1 is white. Both branches set a color because recycled rows keep the
        // previous one.
        if (helper.getAdapterPosition() % 2 == 0) {
            bg.setBackgroundColor(ContextCompat.getColor(getContext(),
                    R.color.color_f9f9f9));
        } else {
            bg.setBackgroundColor(ContextCompat.getColor(getContext(),
                    R.color.white));
        }
    }

    /**
     * Null until setOnitemClick is called. Taps on the details view do nothing meanwhile.
     */
    OnitemClick moncheckChange;

    public void setOnitemClick(OnitemClick onitemClick) {
        moncheckChange = onitemClick;
    }

    public interface OnitemClick {
        void oncheckchange(int postion);
    }
}
