/*
 * Popup listing ClothesInfo items in a vertical RecyclerView, with a close area that dismisses it.
 * The constructor stores the list and the type, then init builds the adapter and forwards each
 * item tap to the ClickItemListener set by the caller.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.ChooseAdapter;
import com.mt.campusstation.bean.ClothesInfo;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopuwindow extends LocalPopuwindow {

    @BindView(R.id.option_office_popuwdinow)
    RecyclerView moption_office_popuwdinow;
    @BindView(R.id.close_layout)
    LinearLayout mclose_layout;

    private List<ClothesInfo> clothesInfos = new ArrayList<>();
    private ChooseAdapter chooseAdapter;
    /**
     * The constructor always overwrites 999 with its type argument before init passes it to
     * ChooseAdapter.
     */
    private int type = 999;
    private ClickItemListener clickItemListener;

    public ChoosePopuwindow(Context context, List<ClothesInfo> clothesInfos, int type) {
        super(context);
        this.clothesInfos = clothesInfos;
        this.type = type;
        // init dereferences the bound views, so they must already be set when super(context)
        // returns. clothesInfos must be assigned first because the adapter is built from it.
        init();

    }


    @Override
    public int getPopuwindowLayout() {
        return R.layout.layout_office_popuwindow;
    }


    private void init() {
        mclose_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChoosePopuwindow.this.dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        moption_office_popuwdinow.setLayoutManager(manager);
        chooseAdapter = new ChooseAdapter(getContext(), clothesInfos, type);
        // Taps are forwarded only while a listener is set. The listener can be set after
        // construction because it is read at tap time.
        chooseAdapter.setXrItemListener(new ChooseAdapter.XrItemListener() {
            @Override
            public void itemClick(ClothesInfo entity, int position) {
                if (clickItemListener != null) {
                    clickItemListener.itemClick(entity, position);
                }
            }
        });
        moption_office_popuwdinow.setAdapter(chooseAdapter);
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    @Override
    public void show(View view) {
        super.show(view);
    }


    public interface ClickItemListener {
        void itemClick(ClothesInfo bean, int position);
    }
}
