/*
 * Drop-down list of options built on ToptoDownPopuwindow, with a close area that dismisses it.
 * After construction, setListData fills the RecyclerView with an adapter that marks the currently
 * checked value. Item picks are passed on through the OnitemClick listener registered with
 * setOnitemClick.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.OptionOfficePopuwindowAdapter;

import java.util.List;

public class OfficeChoosePopuwindow extends ToptoDownPopuwindow {
    @BindView(R.id.option_office_popuwdinow)
    RecyclerView moption_office_popuwdinow;
    @BindView(R.id.close_layout)
    LinearLayout mclose_layout;
    private int type = 0;
    private String Checkvalue = "";

    public OfficeChoosePopuwindow(Context context, String checkvalue, int type) {
        super(context, type);
        // Checkvalue is only set after super returns, so initData cannot read it. Only setListData
        // uses it.
        this.Checkvalue = checkvalue;
    }

    public int getPopuwindowLayout() {
        return R.layout.layout_office_popuwindow;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void initData() {
        // mclose_layout was bound in the superclass's init just before initData was called.
        mclose_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View view) {
        super.show(view);
    }

    public void setListData(List<String> data) {
        // A new adapter is created on each call, so calling this again replaces the list and its
        // click handler.
        final OptionOfficePopuwindowAdapter adapter = new OptionOfficePopuwindowAdapter(getContext(),data,Checkvalue);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        moption_office_popuwdinow.setLayoutManager(manager);
        moption_office_popuwdinow.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnitemClick(new OptionOfficePopuwindowAdapter.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                // If no listener is registered, picks are ignored.
                if (moncheckChange != null )moncheckChange.oncheckchange(checkvalue,position);
            }
        });
    }

    public interface OnitemClick {
        public void oncheckchange(String oncheckvaule,int position);
    }

    OnitemClick moncheckChange;

    public void setOnitemClick(OnitemClick onitemClick) {
        this.moncheckChange = onitemClick;
    }
}
