/*
 * Lists class names in a RecyclerView for a class-picking popup, using one layout and a single
 * view type 0 for every row. Each bound row shows its name and shows a check-mark image only when
 * its adapter position equals the index stored by setCheck.
 */
package com.mt.campusstation.ui.adapter.index;

import android.content.Context;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.MultiItemRecycleViewAdapter;
import com.mt.campusstation.View.adapter.MultiItemTypeSupport;
import com.mt.campusstation.View.adapter.ViewHolderHelper;

import java.util.List;

/**
 * 选择班级 Popup  adapter
 */

public class ChooseClassAdapter_Down extends MultiItemRecycleViewAdapter<String> {


    public ChooseClassAdapter_Down(Context context, List<String> datas) {
        super(context, datas, new MultiItemTypeSupport<String>() {
            @Override
            public int getLayoutId(int itemType) {

                int result;
                switch (itemType) {
                    //班级名称
                    default:
                        result = R.layout.layout_choose_class_item;
                        break;
                }
                return result;
            }

            @Override
            public int getItemViewType(int position, String item) {
                int result;
                switch (position) {

                    default:
                        result = 0;
                        break;
                }
                return result;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, String className) {
        helper.setText(R.id.class_name, className);
        // The check mark is hidden explicitly in the else branch. A recycled row that was checked
        // before would otherwise keep showing it.
        if (helper.getAdapterPosition() == position) {
            helper.setVisible(R.id.is_check, true);
            helper.setImageResource(R.id.is_check, R.drawable.check_gou);
        } else {
            helper.setVisible(R.id.is_check, false);
        }
    }

    /**
     * Starts at -1, which is not the index of any list element, so no class shows as checked until
     * setCheck is called.
     */
    int position = -1;


    /**
     * Stores the index only. The check mark moves when rows are bound again, for example after the
     * caller notifies the adapter of a change.
     */
    public void setCheck(int position) {
        this.position = position;
    }

}
