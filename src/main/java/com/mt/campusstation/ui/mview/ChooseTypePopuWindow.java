/*
 * Bottom-sheet style picker that lists strings, remembers the row the user taps and, on confirm,
 * hands the chosen string and its index to a registered OncheckChange. The base class inflates
 * choose_pay_type and binds the annotated fields while it is being constructed, so setData can use
 * them right away. setTitle must come before setData, because setData is the only place the title
 * is copied into the header. Cancel closes the popup through the base class's animated dismiss,
 * while confirm leaves closing to the listener.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.OnItemClickListener;
import com.mt.campusstation.ui.adapter.index.ChooseClassAdapter_Down;

import java.util.List;

public class ChooseTypePopuWindow extends LocalPopuwindow {
    @BindView(R.id.choose_type_recycleview)
    RecyclerView mchoose_type_recycleview;
    @BindView(R.id.choose_title)
    TextView mchoose_title;
    /**
     * Holds the last tapped string and its index; until a row is tapped, confirm reports "" and 0.
     */
    String value = "";
    String title = "";
    int mposition;
    OncheckChange moncheckChange;

    public interface OncheckChange {
        void oncheckchange(String value, int position);
    }

    public ChooseTypePopuWindow(Context context, int type) {
        super(context, type);

    }

    @Override
    public int getPopuwindowLayout() {
        return R.layout.choose_pay_type;
    }

    @Override
    public void initData() {


    }

    @OnClick(R.id.cancle)
    void cancle() {
        dismiss();
    }

    /**
     * Only reports the current choice; the popup stays open unless the listener dismisses it.
     */
    @OnClick(R.id.confim)
    void confim() {
        if (moncheckChange != null) {
            moncheckChange.oncheckchange(value, mposition);
        }
    }

    /**
     * Builds a fresh adapter on each call. A tap on the third row of ["A", "B", "C"] sets value to
     * "C" and mposition to 2, then marks that row checked and redraws the whole list.
     */
    public void setData(final List<String> strings) {
        mchoose_title.setText(title);
        final ChooseClassAdapter_Down adapter_down = new ChooseClassAdapter_Down(getContext(), strings);
        mchoose_type_recycleview.setAdapter(adapter_down);
        mchoose_type_recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_down.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                value = strings.get(position);
                mposition = position;
                adapter_down.setCheck(position);
                adapter_down.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }


    @Override
    public Animation getInAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    }

    @Override
    public Animation getOutAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
    }

    public void setOncheckChange(OncheckChange oncheckChange) {
        moncheckChange = oncheckChange;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
