/*
 * A starting screen for one student's uniform order. It reads the student id, student name and
 * project id from the extras and offers two actions. Selecting orders opens MyOrderActivity with
 * the same three values. Continuing first fetches the student's info through the
 * UniversalNetworkAccess singleton and, on success, opens ShopDetailsActivity with that info and
 * the project id. The top bar's left button closes the screen.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.UniversalNetworkAccess;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class DingGouDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    /**
     * These start as empty strings. Once extras exist, getString replaces them and returns null
     * for any missing key.
     */
    private String Studnetid = "";
    private String Projectid = "";
    private String StudentName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinggou_details);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        setTitle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Studnetid = bundle.getString(AppConact.Studnetid);
            StudentName = bundle.getString(AppConact.StudentName);
            Projectid = bundle.getString(AppConact.Projectid);
        }
    }

    private void setTitle() {
        mtv_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {

            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });
    }

    @OnClick(R.id.tv_select_order_te)
    void tv_select_order_te() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.Studnetid, Studnetid);
        bundle.putString(AppConact.StudentName, StudentName);
        bundle.putString(AppConact.Projectid, Projectid);
        startBundleActivity(MyOrderActivity.class, bundle);
    }

    @OnClick(R.id.tv_continue_te)
    void tv_continue_te() {
        // The success listener is set on the same singleton instance that issued the request.
        UniversalNetworkAccess.getInstance().GetStudentInfo(Studnetid, this);
        UniversalNetworkAccess.getInstance().setOnCollectionListen(new UniversalNetworkAccess.OnCollectionSuccess() {
            @Override
            public void success(Object object) {
                // The cast assumes GetStudentInfo delivers a StudnetInfoBean to the listener.
                StudnetInfoBean studentinfo = (StudnetInfoBean) object;
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConact.ENEITY, studentinfo);
                bundle.putString(AppConact.Projectid, Projectid);
                startBundleActivity(ShopDetailsActivity.class, bundle);
            }
        });
    }
}
