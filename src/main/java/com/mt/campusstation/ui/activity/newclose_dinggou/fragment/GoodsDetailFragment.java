/*
 * Shows a product introduction as HTML inside a progress web view. setArguments unpacks a project
 * id, a CloseDetailsBean and a student bean from the Bundle. onCreateView then inflates the
 * layout, and initView configures the web view and requests the introduction for the student's
 * sex. GetProductIntroduction sends ProjectId, StudentId and Sex to Uniform/GetUniformIntroduction
 * and loads the returned introduction into the web view. setArguments must run before the view is
 * created, otherwise the empty defaults are sent.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mt.campusstation.AppConfig;
import com.mt.campusstation.R;
import com.mt.campusstation.View.AppProgressWebView;
import com.mt.campusstation.bean.dinggou.CloseDetailsBean;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.utils.AppConact;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsDetailFragment extends Fragment {


    private View rootView;
    private String ProductId = "";


    private AppProgressWebView mappwebview;
    private CloseDetailsBean bean = new CloseDetailsBean();
    private StudnetInfoBean studnetInfoBean = new StudnetInfoBean();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates without a parent, so the layout's root parameters are not applied from the
        // container.
        rootView = inflater.inflate(R.layout.fragment_goods_detail, null);
        initView();
        return rootView;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args is read directly, so a null Bundle throws here. A missing key leaves the matching
        // field null, replacing its default.
        ProductId = args.getString(AppConact.Projectid);
        bean = (CloseDetailsBean) args.getSerializable(AppConact.ENEITY);
        studnetInfoBean = (StudnetInfoBean) args.getSerializable(AppConact.StudentENEITY);
    }

    private void initView() {
        mappwebview = (AppProgressWebView) rootView.findViewById(R.id.appwebview);
        AppConfig.setWebivewSetting(mappwebview);
        // The sex comes from the student bean. The public method can be called again later with
        // another value to reload the page.
        GetProductIntroduction(studnetInfoBean.getSex());
    }

    public void GetProductIntroduction(String sex) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId", ProductId);
        map.put("StudentId", studnetInfoBean.getStudentId());
        map.put("Sex", sex);
        entity.setTag("Uniform/GetUniformIntroduction?");
        entity.setMap(map);
        // The request is tagged with this fragment, and its response is parsed into a
        // CloseDetailsBean before onSuccess runs.
        HttpUtils.get(entity).
                tag(this)
                .execute(new DialogCallback<CloseDetailsBean>(getActivity(), true) {
                    @Override
                    public void onSuccess(CloseDetailsBean reponse, Call call, Response response) {
                        // The charset is carried in the MIME type so that non-ASCII text in the
                        // returned HTML renders correctly.
                        mappwebview.loadData(reponse.getIntroduction(), "text/html; charset=UTF-8", null);
                    }

                    @Override
                    public void onFailure(TentativeJson tentativeJson) {

                    }
                });
    }
}
