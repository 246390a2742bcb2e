/*
 * Binds a list of order-statistics beans into a RecyclerView as one header row followed by data
 * rows, with a single adapter serving four screens chosen through setType. The item-type callback
 * makes position 0 the title type and every other position the content type, each with its own
 * layout. convert then switches on the stored type to label, fill or hide the title and data
 * columns. Data rows get alternating backgrounds, and the help column in types 1 and 4 passes the
 * row position to the listener set through setOnItemClick. setType has to be called before rows
 * are bound, because convert reads it at bind time.
 */
package com.mt.campusstation.ui.adapter.dinggoutongji;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.mt.campusstation.AppUtils;
import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.MultiItemRecycleViewAdapter;
import com.mt.campusstation.View.adapter.MultiItemTypeSupport;
import com.mt.campusstation.View.adapter.ViewHolderHelper;
import com.mt.campusstation.bean.dinggou.DingGouTongJiListBean;
import com.mt.campusstation.utils.SystemUtils;

import java.util.List;

/**
 * 共用 adapter, 需要根据定义好的type来 支撑页面listview
 * 1  金额统计
 * 2  校服订制统计
 * 3  全校校服数量统计
 * 4 缺失订购学生列表
 */

public class JineDetailsAdapter extends MultiItemRecycleViewAdapter<DingGouTongJiListBean> {

    /**
     * View-type values returned by getItemViewType and mapped to layouts by getLayoutId: 0 is the
     * header, 1 is a data row.
     */
    public static final int TYPE_TITLE = 0;
    private static final int TYPE_Content = TYPE_TITLE + 1;
    int position = -1;
    /**
     * Starts at -1 until setType is called, and convert matches only 1 to 4. With any other value
     * no case runs, so rows keep their layout's default text and visibility.
     */
    int type = -1;

    public JineDetailsAdapter(Context context, List<DingGouTongJiListBean> datas) {
        super(context, datas, new MultiItemTypeSupport<DingGouTongJiListBean>() {
            @Override
            public int getLayoutId(int itemType) {

                int result;
                switch (itemType) {
                    //标题
                    case TYPE_TITLE:
                        result = R.layout.item_jine_details_title;
                        break;
                    //校服列表
                    case TYPE_Content:
                        result = R.layout.item_jine_details;
                        break;
                    default:
                        // Any view type other than 0 or 1 falls back to this layout.
                        result = R.layout.layout_choose_class_item;
                        break;
                }
                return result;
            }

            @Override
            public int getItemViewType(int position, DingGouTongJiListBean bean) {
                int result;
                // Only the position decides the type, never the bean. The first element of the
                // data list is therefore taken by the header and its fields are never shown. For
                // example, a list of 5 beans gives 1 header and 4 data rows.
                switch (position) {
                    case 0:
                        result = TYPE_TITLE;
                        break;
                    default:
                        result = TYPE_Content;
                        break;
                }
                return result;
            }
        });
    }


    @Override
    public void convert(final ViewHolderHelper helper, final DingGouTongJiListBean bean) {
        // Branches first on the view type, header or data, and then on the screen type stored by
        // setType.
        switch (helper.getItemViewType()) {
            case TYPE_TITLE:
                switch (type) {
                    //type =1 应收金额统计 编辑详情item
                    case 1:
                        // Every case sets the visibility of columns three and four explicitly.
                        // Holders are recycled, so a view could otherwise keep the state left from
                        // an earlier bind.
                        helper.setVisible(R.id.title_three_tongji, true);
                        helper.setVisible(R.id.title_four_tongji, true);

                        helper.setText(R.id.title_one_tongji, "姓名");
                        helper.setText(R.id.title_two_tongji, "校服数量");
                        helper.setText(R.id.title_three_tongji, "金额");
                        helper.setText(R.id.title_four_tongji, "帮助");

                        break;

                    //type = 2 校服订制统计构成 详情item
                    case 2:
                        helper.setVisible(R.id.title_three_tongji, true);
                        // Screen 2 uses three header columns, so column four is hidden and its
                        // text is left unset.
                        helper.setVisible(R.id.title_four_tongji, false);
                        helper.setText(R.id.title_one_tongji, "姓名");
                        helper.setText(R.id.title_two_tongji, "校服尺寸");
                        helper.setText(R.id.title_three_tongji, "运动秋装");
                        break;

                    //type = 3 全校校服数量统计 详情item
                    case 3:
                        // Screen 3 has only two columns.
                        helper.setVisible(R.id.title_three_tongji, false);
                        helper.setVisible(R.id.title_four_tongji, false);

                        helper.setText(R.id.title_one_tongji, "尺寸");
                        helper.setText(R.id.title_two_tongji, "运动秋装");
                        break;

                    //type = 4 缺失订购学生列表
                    case 4:
                        helper.setVisible(R.id.title_three_tongji, true);
                        helper.setVisible(R.id.title_four_tongji, true);

                        helper.setText(R.id.title_one_tongji, "姓名");
                        helper.setText(R.id.title_two_tongji, "状态");
                        helper.setText(R.id.title_three_tongji, "家长电话");
                        helper.setText(R.id.title_four_tongji, "帮助");

                        break;
                }
                break;
            case TYPE_Content:
                switch (type) {
                    //type =1 应收金额统计 编辑详情item
                    case 1:
                        // In data rows the contact view is hidden for screens 1 to 3 and shown
                        // only on screen 4.
                        helper.setVisible(R.id.three_tongji, true);
                        helper.setVisible(R.id.four_tongji, true);
                        helper.setVisible(R.id.has_lianxiren, false);
                        helper.setText(R.id.one_tongji, bean.getStudentName());
                        helper.setText(R.id.two_tongji, bean.getUniformNumber());
                        helper.setText(R.id.three_tongji, bean.getPrice());
                        // The position is read when the click happens, not when the row is bound.
                        // Because the header takes list index 0, that position indexes the same
                        // data list directly. Nothing happens if no listener is set.
                        helper.setOnClickListener(R.id.four_tongji, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemCLick != null) {
                                    onItemCLick.OnItemClick(helper.getAdapterPosition());
                                }
                            }
                        });
                        break;
                    //type = 2 校服订制统计构成 详情item
                    case 2:
                        helper.setVisible(R.id.three_tongji, true);
                        helper.setVisible(R.id.four_tongji, false);
                        helper.setVisible(R.id.has_lianxiren, false);
                        helper.setText(R.id.one_tongji, bean.getStudentName());
                        helper.setText(R.id.two_tongji, bean.getUniformSize());
                        helper.setText(R.id.three_tongji, bean.getUniformNumber());
                        break;
                    //type = 3 全校校服数量统计 详情item
                    case 3:
                        helper.setVisible(R.id.three_tongji, false);
                        helper.setVisible(R.id.four_tongji, false);
                        helper.setVisible(R.id.has_lianxiren, false);
                        helper.setText(R.id.one_tongji, bean.getUniformSize());
                        helper.setText(R.id.two_tongji, bean.getUniformNumber());
                        break;
                    //type = 4 缺失订购学生列表
                    case 4:
                        helper.setVisible(R.id.three_tongji, false);
                        helper.setVisible(R.id.three_tongji, false);
                        helper.setVisible(R.id.four_tongji, true);
                        helper.setVisible(R.id.has_lianxiren, true);
                        // Tapping the contact view dials the bean's mobile number when it is
                        // non-empty. Otherwise it shows a short no-phone-number toast.
                        helper.setOnClickListener(R.id.has_lianxiren, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(bean.getMobile())) {
                                    AppUtils.dial(bean.getMobile(), mContext);
                                } else {
                                    SystemUtils.getInstance().showShortToast(getContext(), "暂无电话号码");
                                }
                            }
                        });
                        helper.setOnClickListener(R.id.four_tongji, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemCLick != null) {
                                    onItemCLick.OnItemClick(helper.getAdapterPosition());
                                }
                            }
                        });
                        helper.setText(R.id.one_tongji, bean.getStudentName());
                        // The order status sets both the status text and the label of the help
                        // column. The status text is grey when ordered and red when not.
                        if (bean.getOrderStatus()) {
                            helper.setText(R.id.two_tongji, "已订购");
                            helper.setText(R.id.four_tongji, "已订购");
                            helper.setTextColor(R.id.two_tongji, ContextCompat.getColor(getContext(), R.color.gray_normal));
                        } else {
                            helper.setText(R.id.two_tongji, "未订购");
                            helper.setText(R.id.four_tongji, "帮助订购");
                            helper.setTextColor(R.id.two_tongji, ContextCompat.getColor(getContext(), R.color.color_ff3a30));
                        }
                        break;
                }
                // Stripes are based on the adapter position, which counts the header. Position 1,
                // the first data row, is white, position 2 is light grey, and so on.
                LinearLayout relativeLayout = helper.getView(R.id.details_bg);
                if (helper.getAdapterPosition() % 2 == 0) {
                    relativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f9f9f9));
                } else {
                    relativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                Log.e("MT", helper.getAdapterPosition() + "位置");
                break;
            default:
                break;
        }
    }

    /**
     * Stores only the screen type. Rows already on screen change only when they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }


    public void setCheck(int position) {
        this.position = position;
    }

    OnItemCLick onItemCLick;

    public void setOnItemClick(OnItemCLick onItemCLick) {
        this.onItemCLick = onItemCLick;
    }

    /**
     * Callback for the help column. It receives the clicked row's adapter position, in which 0 is
     * the header.
     */
    public interface OnItemCLick {
        void OnItemClick(int position);
    }

}
