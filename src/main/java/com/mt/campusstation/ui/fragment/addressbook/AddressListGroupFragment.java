/*
 * Shows contacts split into three collapsible sections, each a header layout that toggles an
 * ExpandableListView. The first time a section is opened with no adapter, initData fetches its
 * groups with type "1", "2" or "3" and a fixed request tag of 1003, 1005 or 1006. loadDataSuccess
 * uses that tag to choose which list gets the new AddressGroupExpandableListViewaAdapter. Requests
 * reuse the shared static Constants.map. Member clicks inside a group come back through
 * MyClickListener and are passed on as AddressAllModel to an optional OnAddressBookOptionListener.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.interfaces.OnAddressBookGroupOptionListener;
import com.mt.campusstation.interfaces.OnAddressBookOptionListener;
import com.mt.campusstation.mvp.presenter.address.AddressPresenterImpl;
import com.mt.campusstation.mvp.presenter.address.IAddressPresenter;
import com.mt.campusstation.mvp.view.IAddressGroupView;
import com.mt.campusstation.ui.adapter.AddressGroupExpandableListViewaAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressListGroupFragment extends BaseFragment implements IAddressGroupView{

    @BindView(R.id.rl_parent_1)
    RelativeLayout rl_parent_1;
    @BindView(R.id.ev__child_1)
    ExpandableListView ev__child_1;

    @BindView(R.id.rl_parent_2)
    RelativeLayout rl_parent_2;
    @BindView(R.id.ev__child_2)
    ExpandableListView ev__child_2;

    @BindView(R.id.rl_parent_3)
    RelativeLayout rl_parent_3;
    @BindView(R.id.ev__child_3)
    ExpandableListView ev__child_3;

    private AddressGroupExpandableListViewaAdapter listViewaAdapter;
    private OnAddressBookOptionListener optionListener;

    private IAddressPresenter iAddressPresenter;
    private int RequestTag = 10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_group, container, false);
        StatusBarUtils.setColor(getActivity(),ContextCompat.getColor(getActivity(),R.color.color_1d8ae7));
        ButterKnife.bind(this,view);
        initListview();
        return view;
    }

    private void initListview() {

        ev__child_1.setGroupIndicator(null);
        ev__child_2.setGroupIndicator(null);
        ev__child_3.setGroupIndicator(null);

        // The headers use this fragment as their click listener; onClick below overrides the
        // BaseFragment handler and tells them apart by view id.
        rl_parent_1.setOnClickListener(this);
        rl_parent_2.setOnClickListener(this);
        rl_parent_3.setOnClickListener(this);
    }

    private void initData(String Type,int tag) {

        // A presenter is built per request; the tag passed in comes back in loadDataSuccess and
        // picks the target list.
        iAddressPresenter = new AddressPresenterImpl(this, getContext());
        String schId = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_schoolinfoid");
        // The shared map is cleared so keys from another request, such as the all-contacts
        // Keyword, are not sent along.
        Constants.map.clear();
        Constants.map.put("action", "Contacts");
        Constants.map.put("SchoolInfoID", schId);
        Constants.map.put("type", Type);
        iAddressPresenter.getAddressListData(Constants.map, tag);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.rl_parent_1:

                // An open section is collapsed; a closed one is shown at once, before any reply
                // arrives. The fetch runs only while the list has no adapter, so closing and
                // reopening before the reply sends another request with the same tag.
                int visibility = ev__child_1.getVisibility();
                if (visibility == View.VISIBLE){
                    ev__child_1.setVisibility(View.GONE);
                }else {

                        if(ev__child_1.getAdapter() == null){
                            initData("1", 1003);
                        }
                    ev__child_1.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl_parent_2:
                int visibility2 = ev__child_2.getVisibility();
                if (visibility2 == View.VISIBLE){
                    ev__child_2.setVisibility(View.GONE);
                }else {

                    if(ev__child_2.getAdapter() == null){
                        initData("2", 1005);
                    }
                    ev__child_2.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl_parent_3:
                int visibility3 = ev__child_3.getVisibility();
                if (visibility3 == View.VISIBLE){
                    ev__child_3.setVisibility(View.GONE);
                }else {

                    if(ev__child_3.getAdapter() == null){
                        initData("3", 1006);
                    }
                    ev__child_3.setVisibility(View.VISIBLE);
                }
                break;
        }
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
    public void loadDataSuccess(AddressGroupModel data, int requestTag) {
        // Replies that arrive after the activity is gone or finishing are dropped without touching
        // the views.
        if (getActivity()!= null && !getActivity().isFinishing()){

            Gson gson = new Gson();
            String json = gson.toJson(data.getData());
            Log.i("pwx"," json-->>"+json);
            // The payload goes through Gson again to get a typed list; for a List type Gson builds
            // an ArrayList, which the assignment to ArrayList below relies on.
            Type userType = new TypeToken<List<AddressGroupModel>>() {}.getType();
            ArrayList<AddressGroupModel> addressGroupModels = gson.fromJson(json, userType);
            // Each reply gets a fresh adapter stored in the shared field, so the field holds the
            // adapter from the most recent reply; a tag outside the three cases builds one that no
            // list receives.
            listViewaAdapter = new AddressGroupExpandableListViewaAdapter(getContext(),addressGroupModels,new MyClickListener());
            switch (requestTag){
                case 1003:
                    ev__child_1.setAdapter(listViewaAdapter);
                    break;
                case 1005:
                    ev__child_2.setAdapter(listViewaAdapter);
                    break;
                case 1006:
                    ev__child_3.setAdapter(listViewaAdapter);
                    break;
            }

        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code,String message, int requestTag) {
        dismissProgressDialog();
    }

    public void setOptionListener(OnAddressBookOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * Passes group-member clicks to the same listener type the all-contacts list uses: only the
     * account id, mobile and name are copied into a new AddressAllModel, and its other fields are
     * not set here.
     */
    class MyClickListener implements OnAddressBookGroupOptionListener {

        @Override
        public void onOption(View view, AddressGroupModel.InfoBean model) {
            //部门详情列表中某一个item-->>可以跳转到详情
            if(optionListener != null){
                AddressAllModel entity = new AddressAllModel();
                entity.setAccountInfoID(model.getAccountInfoID());
                entity.setMobile(model.getMobile());
                entity.setName(model.getName());
                optionListener.onOption(view,entity);
            }

        }
    }

}
