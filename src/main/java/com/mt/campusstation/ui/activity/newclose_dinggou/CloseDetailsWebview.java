/*
 * Shows a server-supplied HTML introduction to the school uniform in a progress web view. init
 * chooses one of two GET requests depending on whether the extras contain a class id: one by
 * project and class, the other by product, student and sex. Both requests are tagged with this
 * activity and go through a DialogCallback. On success, each passes the returned introduction text
 * to the web view's loadTextToHtml. The top bar's left button closes the screen.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.AppConfig;
import com.mt.campusstation.R;
import com.mt.campusstation.View.AppProgressWebView;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.CloseDetailsBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CloseDetailsWebview extends BaseActivity {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    private String Studentid = "";
    @BindView(R.id.appwebview)
    AppProgressWebView appwebview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closedetailswebview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle();
        // Settings are applied before any request is made, so they are in place when the
        // introduction is loaded later in the success callback.
        AppConfig.setWebivewSetting(appwebview);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The presence of the class-id key decides which request runs, not its value.
            if (bundle.containsKey(AppConact.CLassID)) {
                GetUniformIntroductionByHeadTeacher(bundle.getString(AppConact.Projectid), bundle.getString(AppConact.CLassID));
            } else {
                // When there are no extras at all, no request runs and the web view stays empty.
                GetProductIntroduction(bundle.getString(AppConact.ProductId), bundle.getString(AppConact.Sex), bundle.getString(AppConact.Studnetid));
            }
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

    /**
     * 按班级获取校服介绍并显示
     */
    private void GetUniformIntroductionByHeadTeacher(String ProjectId, String ClassId) {
        Map<String, String> map = new HashMap<String, String>();
        HttpEntity templateEntity = new HttpEntity();
        map.put("ProjectId", ProjectId);
        map.put("ClassId", ClassId);
        // The tag names the endpoint, and the map supplies ProjectId and ClassId as its
        // parameters.
        templateEntity.setTag("Uniform/GetUniformIntroductionByHeadTeacher?");
        templateEntity.setMap(map);
        ((GetRequest) HttpUtils.get(templateEntity).tag(this)).execute(new DialogCallback<CloseDetailsBean>(this, true) {

            @Override
            public void onFailure(TentativeJson Bean) {

            }

            @Override
            public void onSuccess(CloseDetailsBean closeDetailsBean, Call call, Response response) {
                appwebview.loadTextToHtml(closeDetailsBean.getIntroduction());
            }
        });
    }

    /**
     * 按学生获取校服介绍并显示
     */
    private void GetProductIntroduction(String ProductId, String sex, String Studentid) {
        Map<String, String> map = new HashMap<String, String>();
        HttpEntity templateEntity = new HttpEntity();
        // The product id is sent under the server parameter name ProjectId.
        map.put("ProjectId", ProductId);
        // This uses the parameter Studentid, which hides the field of the same name. The field
        // keeps its empty value.
        map.put("StudentId", Studentid);
        map.put("Sex", sex);
        templateEntity.setTag("Uniform/GetUniformIntroduction?");
        templateEntity.setMap(map);
        ((GetRequest) HttpUtils.get(templateEntity).tag(this)).execute(new DialogCallback<CloseDetailsBean>(this, true) {

            @Override
            public void onFailure(TentativeJson Bean) {

            }

            @Override
            public void onSuccess(CloseDetailsBean closeDetailsBean, Call call, Response response) {
                appwebview.loadTextToHtml(closeDetailsBean.getIntroduction());
            }
        });
    }
}
