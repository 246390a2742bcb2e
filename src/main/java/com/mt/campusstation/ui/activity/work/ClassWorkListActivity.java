/*
 * Shows a pull-to-refresh list of student homework records for a class, with pulling switched off
 * and the subject/time row hidden. It reads the school id, class name and class data from the
 * launching intent. Tapping a row looks up the matching record in mList and, unless its status
 * text is 未完成, builds an intent carrying that record's work id, student id and type 0.
 */
package com.mt.campusstation.ui.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.ClassData;
import com.mt.campusstation.bean.WorkListDetailsEntity;
import com.mt.campusstation.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassWorkListActivity extends BaseActivity {
    private PullToRefreshListView mRearn_nesLv;
    private TextView tv_right;
    /**
     * Rows the click handler reads from; list position i maps to mList index i - 1.
     */
    private List<WorkListDetailsEntity> mList = new ArrayList<>();
    String schoolID = null;
    String className = null;
    private int pageIndex = 1;
    LinearLayout mLl;
    ClassData mClassData;
    String url = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_record);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mLl = (LinearLayout) findViewById(R.id.ll_subject_time_gone);
        mRearn_nesLv = (PullToRefreshListView) findViewById(R.id.lv_work_record);
        mLl.setVisibility(View.GONE);
        // DISABLED turns off both pull-down refresh and pull-up loading.
        mRearn_nesLv.setMode(PullToRefreshBase.Mode.DISABLED);
        schoolID = getIntent().getStringExtra("schoolId");
        className = getIntent().getStringExtra("className");

        // A missing extra yields null here; an extra of another type makes the cast throw.
        mClassData = (ClassData) getIntent().getSerializableExtra("classData");
        mRearn_nesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the list's header row shifts positions by one
                if (!mList.get(i - 1).getCommitStatusText().equals("未完成")) {
                    // Reached only when the status text differs from 未完成; a tap at list position 3
                    // reads mList.get(2).
                    Intent intent = new Intent();
                    intent.putExtra("schoolworkid", mList.get(i - 1).getSchoolWorkInfoID());
                    intent.putExtra("stuid", mList.get(i - 1).getStudentInfoID());
                    intent.putExtra("type", 0);
                }
            }
        });
        mRearn_nesLv.setMode(PullToRefreshBase.Mode.DISABLED);

    }


}
