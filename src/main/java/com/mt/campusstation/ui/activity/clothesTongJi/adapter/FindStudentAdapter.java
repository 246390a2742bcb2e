/*
 * Shows one row per student from the order-statistics list, using a single layout. Each bind sets
 * the name and picks status and action texts and colours from getStatus. It also wires a phone
 * button that dials getMobile, or shows a toast when it is empty. A tap on the row sends the
 * student's name and current position to the listener set through setOnitemClick, if there is one.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.mt.campusstation.AppUtils;
import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.MultiItemRecycleViewAdapter;
import com.mt.campusstation.View.adapter.MultiItemTypeSupport;
import com.mt.campusstation.View.adapter.ViewHolderHelper;
import com.mt.campusstation.bean.dinggou.DingGouTongJiListBean;
import com.mt.campusstation.utils.SystemUtils;

import java.util.List;

public class FindStudentAdapter extends MultiItemRecycleViewAdapter<DingGouTongJiListBean> {
    OnitemClick moncheckChange;
    private String Checkvalue = "";

    public FindStudentAdapter(Context context, List<DingGouTongJiListBean> entities) {
        super(context, entities, new MultiItemTypeSupport<DingGouTongJiListBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_find_student_layout;

            }

            @Override
            public int getItemViewType(int position, DingGouTongJiListBean informationEntity) {
                return 0;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final DingGouTongJiListBean informationEntity) {
        helper.setText(R.id.name, informationEntity.getStudentName());
        // true means ordered and shows grey texts; false shows a red status and a blue "help
        // order" action. Both branches set text and colour so reused rows show no leftover
        // styling.
        if (informationEntity.getStatus()) {
            helper.setText(R.id.statu, "已订购");
            helper.setTextColor(R.id.statu, ContextCompat.getColor(getContext(),R.color.gray_normal));
            helper.setText(R.id.help_dinggou, "订购详情");
            helper.setTextColor(R.id.help_dinggou, ContextCompat.getColor(getContext(),R.color.gray_normal));
        } else {
            helper.setText(R.id.statu, "未订购");
            helper.setTextColor(R.id.statu, ContextCompat.getColor(getContext(),R.color.color_ff3a30));
            helper.setTextColor(R.id.help_dinggou, ContextCompat.getColor(getContext(),R.color.color_1d8ae7));
            helper.setText(R.id.help_dinggou, "帮助订购");
        }
        // An empty or null mobile shows a toast saying there is no phone number instead of
        // dialing.
        helper.setOnClickListener(R.id.phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(informationEntity.getMobile())) {
                    AppUtils.dial(informationEntity.getMobile(), mContext);
                } else {
                    SystemUtils.getInstance().showShortToast(mContext, "暂无电话号码");
                }
            }
        });
        helper.setOnClickListener(R.id.find_student_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moncheckChange != null) {
                    // The student name, not an id, is passed as the first argument, and the
                    // position is read at tap time.
                    moncheckChange.oncheckchange(informationEntity.getStudentName(), helper.getAdapterPosition());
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
        void oncheckchange(String id, int positon);//传送name和位置
    }
}
