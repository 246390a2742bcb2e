/*
 * Shows a list of StudentAllTestBean entries in a vertical RecyclerView, filled only when a caller
 * invokes getOrderData. onCreateView just inflates the layout, colours the status bar and binds
 * the RecyclerView, so getOrderData must run after that binding or the list field is still null.
 * Each call stores the position, replaces the fragment-owned copy in mData_small with the given
 * entries and attaches a new StudentScoreDetailsAdapter over that copy.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.score.StudentAllTestBean;
import com.mt.campusstation.ui.adapter.StudentScoreDetailsAdapter;
import com.mt.campusstation.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentAllTestFragment extends BaseFragment {
    @BindView(R.id.student_test_recyvleview)
    RecyclerView mstudent_test_recyvleview;
    private List<StudentAllTestBean>mData_small=new ArrayList<>();
    List<String>image=new ArrayList<>();
    int potion;
    String type="";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.student_alltest_layout, container, false);
        StatusBarUtils.setColor(getActivity(),ContextCompat.getColor(getActivity(),R.color.color_1d8ae7));
        ButterKnife.bind(this,view);
        initView();
        return view;
    }
    private void initView() {
    }
    public void getOrderData(int position, List<StudentAllTestBean> allTestBeen) {
        potion = position;
        // Clearing and then copying keeps the adapter's list separate from the caller's; an empty
        // input gives an adapter with no rows.
        mData_small.clear();
        mData_small.addAll(allTestBeen);
        mstudent_test_recyvleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        Log.e("hhh适配器",allTestBeen.size()+"---"+mData_small.size());
        StudentScoreDetailsAdapter adapter = new StudentScoreDetailsAdapter(getActivity(), mData_small);
        mstudent_test_recyvleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
