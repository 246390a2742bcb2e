/*
 * A single-layout list of strings for an option popup. It marks the entry equal to Checkvalue with
 * a blue colour and a visible check image, grey for the others, and shows option_one_view only on
 * the first row. Taps on the text are forwarded with the string and the row's current position to
 * an optional OnitemClick. Checkvalue is set in the constructor or by setChechevalue.
 */
package com.mt.campusstation.View.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mt.campusstation.R;

import java.util.List;

public class OptionOfficePopuwindowAdapter extends MultiItemRecycleViewAdapter<String> {

    private String Checkvalue = "";

    public OptionOfficePopuwindowAdapter(Context context, List<String> entities, String Checkvalue) {
        // getItemViewType always returns 0, so every row uses layout_optionpopu_item.
        super(context, entities, new MultiItemTypeSupport<String>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.layout_optionpopu_item;
            }

            @Override
            public int getItemViewType(int position, String valueEntity) {
                return 0;
            }
        });
        this.Checkvalue = Checkvalue;
    }

    @Override
    public void convert(ViewHolderHelper helper, final String informationEntity) {
        helper.setText(R.id.option_textview, informationEntity);
        // With an empty Checkvalue this block is skipped, so colour and check visibility are left
        // as the layout or the recycled row had them.
        if (!TextUtils.isEmpty(Checkvalue)) {
            if (Checkvalue.equals(informationEntity)) {
                helper.setTextColor(R.id.option_textview, getContext().getResources().getColor(R.color.color_1d8ae7));
                helper.setVisible(R.id.gou_check, true);
                helper.setImageResource(R.id.gou_check, R.drawable.check_gou);
            } else {
                helper.setTextColor(R.id.option_textview, getContext().getResources().getColor(R.color.color_999999));
                helper.setVisible(R.id.gou_check, false);
            }
        }
        // Only row 0 shows option_one_view; every other row hides it, so reused rows are reset
        // either way.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.option_one_view, true);
        } else {
            helper.setVisible(R.id.option_one_view, false);
        }
        helper.setOnClickListener(R.id.option_textview, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moncheckChange != null) {
                    // getAdapterPosition is read at tap time, so the reported position follows
                    // later changes in the list instead of the position at bind time.
                    moncheckChange.oncheckchange(informationEntity, helper.getAdapterPosition());
                }
            }
        });
    }

    OnitemClick moncheckChange;

    public void setOnitemClick(OnitemClick onitemClick) {
        this.moncheckChange = onitemClick;
    }

    public interface OnitemClick {
        void oncheckchange(String r, int position);
    }

    /**
     * Only stores the new value; the highlight changes only when rows are bound again, e.g. after
     * the caller refreshes the adapter.
     */
    public void setChechevalue(String Checkvalues) {
        this.Checkvalue = Checkvalues;
    }


}
