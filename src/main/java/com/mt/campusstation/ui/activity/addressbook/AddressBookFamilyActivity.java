/*
 * Lists parent contacts in an expandable list. On creation it reads the stored user id, asks the
 * presenter for the GetParentsContacts data and hands an empty list to the adapter. The activity
 * itself is the view the presenter calls back. A successful response is parsed into contact
 * models, which are appended to that same list before the adapter is told to redraw. Call and
 * message taps from the adapter open the dial or send-message dialog for the contact's student
 * name and mobile number.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AddressBookFamilyModel;
import com.mt.campusstation.mvp.presenter.address.FamilyAddressPresenterImpl;
import com.mt.campusstation.mvp.presenter.address.IFamilyAddressPresenter;
import com.mt.campusstation.mvp.view.IAddressFamilyView;
import com.mt.campusstation.ui.adapter.AddressFaimilyExpandableListViewAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressBookFamilyActivity extends BaseActivity implements AddressFaimilyExpandableListViewAdapter.FamilyListener, IAddressFamilyView, TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.family_top)
    TopBarViewWithLayout family_top;
    @BindView(R.id.ex_list)
    ExpandableListView ex_list;
    /**
     * Shared with the adapter, which reads this same list, so responses are added to it rather
     * than replacing it.
     */
    List<AddressBookFamilyModel> addressModels;
    AddressFaimilyExpandableListViewAdapter faimilyExpandableListViewAdapter;
    IFamilyAddressPresenter iFamilyAddressPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_address);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        addressModels = new ArrayList<>();
        family_top.setOnTopBarClickListener(this);
        initData();
    }

    private void initData() {
        iFamilyAddressPresenter = new FamilyAddressPresenterImpl(this, this);
        // The user id comes from the sp_uid entry of the sp_user_info preferences and is sent as
        // uid.
        String uId = SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_uid");
        Constants.map.clear();
        Constants.map.put("action", "GetParentsContacts");
        Constants.map.put("uid", uId);
        // android.R.attr.tag is only passed through as the request tag; none of the callbacks here
        // read it.
        iFamilyAddressPresenter.getAddressListData(Constants.map, android.R.attr.tag);
        faimilyExpandableListViewAdapter = new AddressFaimilyExpandableListViewAdapter(this, addressModels);
        faimilyExpandableListViewAdapter.setClickListener(this);
        ex_list.setAdapter(faimilyExpandableListViewAdapter);
        // Passing null removes the default expand/collapse indicator from the group rows.
        ex_list.setGroupIndicator(null);
    }

    @Override
    public void showProgress(int requestTag) {
        showProgressDialog();
    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(AddressBookFamilyModel data, int requestTag) {
        Gson gson = new Gson();
        String json = gson.toJson(data.getData());
        Log.i("pwx", " json-->>" + json);
        // The anonymous TypeToken subclass keeps the List element type, which Gson needs to build
        // AddressBookFamilyModel items instead of untyped maps.
        Type userType = new TypeToken<List<AddressBookFamilyModel>>() {
        }.getType();
        List<AddressBookFamilyModel> addressGroupModels = gson.fromJson(json, userType);
        // Each successful response appends, so a second load would add its entries after the first
        // ones.
        addressModels.addAll(addressGroupModels);
        faimilyExpandableListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Both failure paths only close the progress dialog, and nothing is shown to the user.
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();

    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }


    @Override
    public void callPhone(AddressBookFamilyModel.InfoBean infoBean) {
        // The mode extra is only read and logged; the dialog opens whatever its value.
        int code = getIntent().getIntExtra(AddressBookActivity.KEY_BOOK_TYPE, AddressBookActivity.CODE_DEFAULT);
        LogUtil.e("----->>code=" + code);
        dialShowDialog(infoBean.getStudentName(), infoBean.getMobile());

    }

    @Override
    public void sendMsg(AddressBookFamilyModel.InfoBean infoBean) {
        int code = getIntent().getIntExtra(AddressBookActivity.KEY_BOOK_TYPE, AddressBookActivity.CODE_DEFAULT);
        LogUtil.e("---->>>code=" + code);
        sendMessageShowDialog(infoBean.getStudentName(), infoBean.getMobile());
    }
}
