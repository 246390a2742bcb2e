/*
 * Shows the school's full contact list, fetched through the address presenter, with a letter side
 * bar for jumping and a search box that refetches on every text change. onCreateView binds the
 * views, attaches the adapter to the still-empty list, wires the listeners and sends a first
 * request with an empty keyword. Each request fills the shared static Constants.map and carries a
 * fresh RequestTag. loadDataSuccess drops stale replies, re-parses the payload with Gson, stamps
 * each contact with a first letter and hands the list to the adapter. Row clicks are passed on to
 * an optional OnAddressBookOptionListener.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.interfaces.OnAddressBookOptionListener;
import com.mt.campusstation.interfaces.OnItemClickListener;
import com.mt.campusstation.mvp.presenter.address.AddressAllPresenterImpl;
import com.mt.campusstation.mvp.presenter.address.IAddressAllPresenter;
import com.mt.campusstation.mvp.view.IAddressAllView;
import com.mt.campusstation.ui.adapter.AddressListAdapter;
import com.mt.campusstation.ui.mview.CustomSlideBar;
import com.mt.campusstation.utils.CnToEng;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListAllFragment extends BaseFragment implements IAddressAllView,TextWatcher,OnItemClickListener {

    @BindView(R.id.bar_csb)
    CustomSlideBar bar_csb;
    @BindView(R.id.lv_preson)
    ListView lv_preson;

    @BindView(R.id.et_search)
    EditText et_search;

    private IAddressAllPresenter iAddressAllPresenter;
    /**
     * Raw list parsed from the latest reply; after loadDataSuccess it is the same list instance as
     * addressAllModels2, because getAddressAllModel returns its argument.
     */
    List<AddressAllModel> addressAllModels = new ArrayList<>();
    /**
     * List the adapter shows and onItemClick indexes; it starts empty and is replaced, together
     * with the adapter's data, on each accepted reply.
     */
    List<AddressAllModel> addressAllModels2 = new ArrayList<>();

    AddressListAdapter addressListAdapter;

    /**
     * Passed to the presenter with every request and advanced each time; loadDataSuccess ignores
     * responses whose tag is not the latest.
     */
    private int RequestTag = 1002;

    private OnAddressBookOptionListener optionListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_address_all, container,false);
        StatusBarUtils.setColor(getActivity(),ContextCompat.getColor(getActivity(),R.color.color_1d8ae7));
        // Binding must come before initView and initListener, because both use the bound view
        // fields, which are null until then.
        ButterKnife.bind(this,view);
        // initView must run before initListener, which sets the item click listener on the adapter
        // created here.
        initView();
        initListener();
        initData("");
        return view;
    }


    private void initView() {

        addressListAdapter = new AddressListAdapter(getContext(), addressAllModels2);
        lv_preson.setAdapter(addressListAdapter);

    }

    private void initListener() {

        lv_preson.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_dcdcdc)));
        lv_preson.setDividerHeight(1);
        bar_csb.setOnTouchLetterChangeListenner(new CustomSlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(boolean isTouched, String touchedLetter) {

                // Asks the adapter for the row that matches the touched letter and scrolls the
                // list there; the isTouched flag is not consulted.
                int position = addressListAdapter.getPositionForSection(touchedLetter);
                lv_preson.setSelection(position);
            }
        });

        et_search.addTextChangedListener(this);
        addressListAdapter.setItemClickListener(this);
    }

    private void initData(String keyw) {
        // A new presenter is built on every call, so each search keystroke creates one.
        iAddressAllPresenter = new AddressAllPresenterImpl(this,getContext());
        String schId = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_schoolinfoid");
        // Constants.map is a static map that the group fragment also fills; clearing it first
        // keeps keys from another request out of this one, and type is set to 0 here.
        Constants.map.clear();
        Constants.map.put("action","Contacts");
        Constants.map.put("SchoolInfoID", schId);
        Constants.map.put("type", "0");
        Constants.map.put("Keyword", keyw);
        // With the start value 1002 the first request carries 1003 and the next 1004, so only the
        // newest request can pass the check in loadDataSuccess.
        RequestTag++;
        iAddressAllPresenter.getAddressAllList(Constants.map,RequestTag);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void showProgress(int requestTag) {
        showProgressDialog(getActivity());
    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(AddressAllModel data, int requestTag) {
        // Example: the first request is 1003 for "", then typing "a" sends 1004 and "ab" sends
        // 1005; a late reply tagged 1004 stops here and cannot overwrite the results for "ab".
        if (requestTag != RequestTag) {
            return;
        }
        Gson gson = new Gson();
        // Whatever getData() returns is written back to JSON and read again through an anonymous
        // TypeToken, giving a typed List<AddressAllModel>.
        String json = gson.toJson(data.getData());
        Log.i("pwx"," json-->>"+json);
        Type userType = new TypeToken<List<AddressAllModel>>() {}.getType();
        addressAllModels = gson.fromJson(json, userType);
        addressAllModels2 = getAddressAllModel(addressAllModels);
        // setData gets the same list as addressAllModels2, so adapter positions and onItemClick
        // indexes refer to the same entries.
        addressListAdapter.setData(addressAllModels2);
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code,String message, int requestTag) {
        dismissProgressDialog();
    }

    /**
     * 设置给SideBar查询哪个首字母被按下
     **/
    private List<AddressAllModel> getAddressAllModel(List<AddressAllModel> addressAllModels) {

        // Carries over between rows. A row whose initials string is null or empty reuses the
        // previous row's letter, or char 0 if no earlier row set one.
        char header = 0;

        // Trace: if the helper returns "ZS" for the first name, "" for the second and "LS" for the
        // third, the letters set are "Z", "Z" and "L"; a leading row with no letter gets
        // String.valueOf of char 0.
        for (int j = 0; j < addressAllModels.size(); j++) {

            AddressAllModel addressAllModel = addressAllModels.get(j);
            String pingyin = CnToEng.getPinYinHeadChar(addressAllModel.getName());
            if (pingyin != null && 0 < pingyin.length()) {    //提取首字母
                header = pingyin.charAt(0);
            }
            addressAllModel.setZimu(String.valueOf(header));

        }

        // The list is changed in place and returned as is; this method makes no copy.
        return addressAllModels;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s!=null){
            // Runs on every edit, so each keystroke sends a request with the whole current text as
            // Keyword; RequestTag lets only the last reply through.
            initData(s.toString());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setOptionListener(OnAddressBookOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter, whose data is addressAllModels2 after each setData;
        // with no listener set, the click is ignored.
        AddressAllModel addressAllModel = addressAllModels2.get(position);
        if (optionListener!=null){
            optionListener.onOption(view,addressAllModel);
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
