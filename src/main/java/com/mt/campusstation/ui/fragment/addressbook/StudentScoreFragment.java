/*
 * Shows one subject's score details: its name, a teacher comment, one row per result item and a
 * separate paper analysis text. Data comes in through setArguments, which reads the SubjectBean
 * under "type" and the comment under "pingcontent" as soon as the arguments are set. They must
 * therefore be set before onCreateView for initView to render them.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.score.SubjectBean;
import com.mt.campusstation.utils.StatusBarUtils;

public class StudentScoreFragment extends BaseFragment {
    @BindView(R.id.ke_type)
    TextView mke_type;
    @BindView(R.id.kemu_data)
    LinearLayout mkemu_data;
    //成绩评语
    @BindView(R.id.ping_title)
    TextView mpint_title;
    @BindView(R.id.ping_content)
    TextView mping_content;
    @BindView(R.id.analyse_title)
    TextView analyse_title;
    @BindView(R.id.analyse_content)
    TextView analyse_content;
    private SubjectBean mData;
    View rootView;
    String ping="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.student_scoredetails_item, container, false);
        StatusBarUtils.setColor(getActivity(),ContextCompat.getColor(getActivity(),R.color.color_1d8ae7));
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if(mData!=null){
            if(!TextUtils.isEmpty(mData.getSubjectName()))
                mke_type.setText(mData.getSubjectName());
            // A missing or empty comment shows the fallback text instead; this includes the null
            // that getString returns when the key is absent.
            if(!TextUtils.isEmpty(ping))
                mping_content.setText(ping);
            else
                mping_content.setText("暂无评语");


        }
        // Rows are cleared first so that rebuilding the view does not duplicate them. With no data
        // the method stops after clearing, and the name and analysis keep the layout's own text.
        mkemu_data.removeAllViews();
        if(mData==null){
            return;
        }
        for (int i=0;i<mData.getResultSingleData().size();i++){
            View view= LayoutInflater.from(getActivity()).inflate(R.layout.student_kemu_item,null);
            TextView kename= view.findViewById(R.id.kemu_name);
            TextView ketype= view.findViewById(R.id.ke_item_type);
            // The item named 试卷分析 is not listed as a row; its value fills analyse_content instead,
            // and if there are several such items, the last one wins.
            if(!mData.getResultSingleData().get(i).getDataItem().equals("试卷分析")) {
                kename.setText(mData.getResultSingleData().get(i).getDataItem());
                ketype.setText(mData.getResultSingleData().get(i).getDataValue());
                mkemu_data.addView(view);
            }else{
                analyse_content.setText(mData.getResultSingleData().get(i).getDataValue());

            }
        }
    }
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if(args!=null){
            mData= (SubjectBean) args.getSerializable("type");
            ping=args.getString("pingcontent");
        }

    }
}
