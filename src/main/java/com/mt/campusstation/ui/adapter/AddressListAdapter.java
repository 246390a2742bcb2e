/*
 * Shows a contact list in which each row has an optional letter header, a coloured round badge
 * with the last character of the name, the full name, and phone and message icons. A letter header
 * appears only where a row's letter differs from the previous row's, so the list is expected to be
 * sorted by letter. Taps and long taps on the row and on both icons all go to one
 * OnItemClickListener, along with the tapped view and position. getPositionForSection finds the
 * first row for a given letter.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.interfaces.OnItemClickListener;
import com.mt.campusstation.ui.mview.ColorTextView;

import java.util.List;
import java.util.Random;

/**
 * 功能：    通讯录列表的适配器
 */

public class AddressListAdapter extends BaseAdapter {

    private Context context;
    private OnItemClickListener itemClickListener;
    private LayoutInflater mInflater;
    private List<AddressAllModel> addressModels;  // 所有员工

    /**
     * Four circle backgrounds that randomColor chooses from.
     */
    private int[] dra = new int[]{R.drawable.bg_readuis_circle_addr1, R.drawable.bg_readuis_circle_addr2, R.drawable.bg_readuis_circle_addr3
            , R.drawable.bg_readuis_circle_addr4};

    public AddressListAdapter(Context context, List<AddressAllModel> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.addressModels = list;
    }

    /**
     * 刷新
     *
     * @param list
     */
    public void setData(List<AddressAllModel> list) {
        // Swaps in a new list by reference and redraws. A null list shows zero rows.
        this.addressModels = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a real list.
        return addressModels != null ? addressModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return addressModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_address_person, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AddressAllModel addressModel = addressModels.get(position);

        String currentAlpha = addressModel.getZimu();//获取当前位置，与上一位置比对，看是否为同一个字母开头，来确定是否要把字母隐藏

        // The first row is compared with an empty string, so it gets a header whenever its letter
        // is non-empty.
        String preAlpha = "";
        if (position - 1 >= 0) {
            preAlpha = addressModels.get(position - 1).getZimu();//获取上一个位置项对象,如果为负数，会报越界
        }

        // With letters A, A, B the header shows at rows 0 and 2 and is hidden at row 1. The hide
        // branch matters because a recycled row may have had a visible header.
        if (!preAlpha.equals(currentAlpha)) {//通过和上一项的字符比较，是否应该显示
            viewHolder.tv_zimu.setVisibility(View.VISIBLE);

            viewHolder.tv_zimu.setText(currentAlpha);//设置索引字母

        } else {
            viewHolder.tv_zimu.setVisibility(View.GONE);
        }

        //显示 存放名字的字母
        String nameStr = addressModel.getName();
        // Badge text is the last character for names of two or more characters, the whole name if
        // shorter, and empty if the name is null; for example, "abc" gives "c" and "a" gives "a".
        String uname = "";
        if (nameStr != null) {
            if (2 <= nameStr.length()) {
                uname = nameStr.substring(nameStr.length() - 1, nameStr.length());
            } else if (2 > nameStr.length()) {
                uname = nameStr;
            }
        }
        viewHolder.tv_name.setmTitleText(uname);
        viewHolder.tv_name2.setText(nameStr);
        // The photo colour must be a string that Color.parseColor accepts, such as #RRGGBB;
        // otherwise the call throws.
        viewHolder.tv_name.setCtvBackgroundColor(Color.parseColor(addressModel.getPhotoColor()));

        //点击条目事件
        viewHolder.item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItem(view, position);
            }
        });
        viewHolder.item_parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return clickLongItem(view, position);
            }
        });
        //打电话
        viewHolder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItem(view, position);
            }
        });
        viewHolder.iv_phone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return clickLongItem(view, position);
            }
        });
        //发短信
        viewHolder.iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItem(view, position);
            }
        });
        viewHolder.iv_msg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return clickLongItem(view, position);
            }
        });

        return convertView;
    }

    /**
     * A linear scan that returns the first row whose letter, upper-cased, exactly equals section,
     * or -1 if none does. The section is not upper-cased, so a lower-case letter finds nothing,
     * and every row must have a non-null letter.
     */
    public int getPositionForSection(String section) {
        Log.i("pwx", "section: " + section);
        for (int position = 0; position < getCount(); position++) {
            String sortStr = addressModels.get(position).getZimu();
            String str = sortStr.toUpperCase();

            if (section.equals(str)) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Returns one of the four backgrounds in dra, picked uniformly with a new Random on each call.
     */
    private int randomColor() {
        Random random = new Random();
        int index = random.nextInt(dra.length);
        return dra[index];
    }

    /**
     * Holds one row's views. ButterKnife fills the fields from the annotated ids when the holder
     * is constructed.
     */
    class ViewHolder {

        @BindView(R.id.tv_zimu)
        TextView tv_zimu;
        @BindView(R.id.item_parent)
        View item_parent;
        @BindView(R.id.tv_name)
        ColorTextView tv_name;
        @BindView(R.id.tv_name2)
        TextView tv_name2;
        @BindView(R.id.iv_phone)
        ImageView iv_phone;
        @BindView(R.id.iv_msg)
        ImageView iv_msg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void clickItem(View v, int pos) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, pos);
        }
    }

    /**
     * Returns the listener's answer, so the listener decides whether the long press is consumed.
     * With no listener it returns false and the event is left unconsumed.
     */
    private boolean clickLongItem(View v, int pos) {
        if (itemClickListener != null) {
            return itemClickListener.onItemLongClick(v, pos);
        }
        return false;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
