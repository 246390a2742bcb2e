/*
 * An activity that shows three collapsible contact-group lists, each filled from the address
 * presenter the first time its header is opened. Tapping a header toggles its list. If that list
 * has no adapter yet, initData sends a request with type "1", "2" or "3" and request tag 1003,
 * 1005 or 1006. When the response arrives, loadDataSuccess builds a select adapter and uses the
 * tag to attach it to the matching list. Item taps go to optionListener when one is set, and
 * otherwise to the dial or message dialogs. The shared MyApplication.beanListn selection set is
 * cleared on setup and on the left top-bar button, but not on the right one.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.interfaces.OnAddressBookGroupOptionListener;
import com.mt.campusstation.interfaces.OnAddressBookOptionListener;
import com.mt.campusstation.mvp.presenter.address.AddressPresenterImpl;
import com.mt.campusstation.mvp.presenter.address.IAddressPresenter;
import com.mt.campusstation.mvp.view.IAddressGroupView;
import com.mt.campusstation.ui.adapter.AddressGroupExpandableListViewSelectAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * 地址页
 */
public class AddressBookSelectActivity extends BaseActivity implements IAddressGroupView,
        TopBarViewWithLayout.onTopBarClickListener{

    /**
     * Top bar. initListview shows its right layout, and both of its buttons finish this activity.
     */
    @BindView(R.id.tb_top)
    TopBarViewWithLayout tb_top;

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

    /**
     * Set only through setOptionListener. While it is null, MyClickListener falls back to the
     * local dial and message handling.
     */
    private OnAddressBookOptionListener optionListener;
    /**
     * Replaced on every successful load, so it holds only the most recently built adapter. Each
     * list keeps its own adapter through setAdapter.
     */
    private AddressGroupExpandableListViewSelectAdapter listViewaAdapter;
    private IAddressPresenter iAddressPresenter;

    private int RequestTag =10;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_address_select);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initListview();
    }

    private void initListview(){
        // Empties the application-wide selection set, so choices left over from an earlier visit
        // start cleared.
        MyApplication.beanListn.clear();
        // Passing null removes the default expand arrow from the group rows of all three lists.
        ev__child_1.setGroupIndicator(null);
        ev__child_2.setGroupIndicator(null);
        ev__child_3.setGroupIndicator(null);

        // Header taps are routed to this activity's onClick override, which toggles the list under
        // each header.
        rl_parent_1.setOnClickListener(this);
        rl_parent_2.setOnClickListener(this);
        rl_parent_3.setOnClickListener(this);

        tb_top.setOnTopBarClickListener(this);
        tb_top.setrightLayoutShow(true);
    }

    /**
     * Builds a Contacts request on the shared Constants.map and sends it through a new presenter;
     * each call creates a fresh presenter. The school id comes from the "sp_user_info"
     * preferences. The tag comes back unchanged in loadDataSuccess, which uses it to choose the
     * target list.
     */
    private void initData(String type, int tag){
        iAddressPresenter = new AddressPresenterImpl(this, this);
        String schId = SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid");
        // The map is shared with other screens. Without this clear, keys such as uid or
        // schoolClassID left by StudentScoreActivity would be sent along with this request.
        Constants.map.clear();
        Constants.map.put("action", "Contacts");
        Constants.map.put("SchoolInfoID", schId);
        Constants.map.put("type", type);
        iAddressPresenter.getAddressListData(Constants.map,tag);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        // All three cases follow the same pattern: hide the list if it is visible, otherwise
        // request data when it has no adapter, then show it.
        switch (v.getId()) {

            case R.id.rl_parent_1:
                int vb = ev__child_1.getVisibility();
                if (vb == View.VISIBLE) {
                    ev__child_1.setVisibility(View.GONE);
                } else {
                    // The adapter is only attached when the response arrives. If the header is
                    // closed and reopened before then, getAdapter() is still null and a second
                    // request goes out.
                    if(ev__child_1.getAdapter()==null){
                        initData("1",1003);
                    }
                    ev__child_1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_parent_2:
                int vb2 = ev__child_2.getVisibility();
                if (vb2 == View.VISIBLE) {
                    ev__child_2.setVisibility(View.GONE);
                } else {
                    if(ev__child_2.getAdapter()==null){
                        initData("2",1005);
                    }
                    ev__child_2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_parent_3:
                int vb3 = ev__child_3.getVisibility();
                if (vb3 == View.VISIBLE) {
                    ev__child_3.setVisibility(View.GONE);
                } else {
                    if(ev__child_3.getAdapter()==null){
                        initData("3",1006);
                    }
                    ev__child_3.setVisibility(View.VISIBLE);
                }
                break;
        }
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
    public void loadDataSuccess(AddressGroupModel data, int requestTag) {
        // The response can arrive after the user has left the screen. In that case nothing is
        // built or attached.
        if(!isFinishing()) {
            Gson gson = new Gson();
            // Converts whatever getData() returns into a List<AddressGroupModel> by serialising it
            // to JSON and parsing it back with a generic TypeToken.
            String json = gson.toJson(data.getData());
            Log.i("pwx"," json-->>"+json);
            Type userType = new TypeToken<List<AddressGroupModel>>() {}.getType();
            List<AddressGroupModel> addressGroupModels = gson.fromJson(json, userType);

            // The adapter receives the application context and a MyClickListener, which routes
            // item-level taps back into this activity.
            listViewaAdapter = new AddressGroupExpandableListViewSelectAdapter(MyApplication.getContext(), addressGroupModels,new MyClickListener());
            // This callback only logs how many children are currently checked.
            listViewaAdapter.setTestListener(new AddressGroupExpandableListViewSelectAdapter.TestListener() {
                @Override
                public void OnCheckChild(Set<AddressGroupModel.InfoBean> beanListn) {
                    Log.i("pwx","大小："+beanListn.size());
                }
            });
            // The request tag picks the target list. An unknown tag leaves the new adapter
            // unattached.
            switch (requestTag) {
                case 1003:
                    // When the adapter asks for a group to be expanded, that group is expanded in
                    // the same list the adapter is attached to.
                    listViewaAdapter.setTestListener2(new AddressGroupExpandableListViewSelectAdapter.TestListener2() {
                        @Override
                        public void OnCheckExPendGroup(int gourpPosition) {
                            ev__child_1.expandGroup(gourpPosition);
                        }
                    });

                    ev__child_1.setAdapter(listViewaAdapter);
                    break;
                case 1005:
                    listViewaAdapter.setTestListener2(new AddressGroupExpandableListViewSelectAdapter.TestListener2() {
                        @Override
                        public void OnCheckExPendGroup(int gourpPosition) {
                            ev__child_2.expandGroup(gourpPosition);
                        }
                    });
                    ev__child_2.setAdapter(listViewaAdapter);
                    break;
                case 1006:
                    listViewaAdapter.setTestListener2(new AddressGroupExpandableListViewSelectAdapter.TestListener2() {
                        @Override
                        public void OnCheckExPendGroup(int gourpPosition) {
                            ev__child_3.expandGroup(gourpPosition);
                        }
                    });
                    ev__child_3.setAdapter(listViewaAdapter);
                    break;
            }
        }
    }

    /**
     * Only the dialog is closed. The list stays without an adapter, so the next time the header is
     * opened the request is sent again.
     */
    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
    }

    /**
     * Clears the shared selection set before closing. onClickRightButton closes without clearing
     * it, so the selections stay in MyApplication.beanListn.
     */
    @Override
    public void onClickLeftButton() {
        MyApplication.beanListn.clear();
        finish();
    }

    @Override
    public void onClickRightButton() {
        finish();
    }

    public void setOptionListener(OnAddressBookOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * Receives item taps from the adapter together with the tapped contact.
     */
    class MyClickListener implements OnAddressBookGroupOptionListener{

        @Override
        public void onOption(View view,AddressGroupModel.InfoBean model) {
            // Copies the account id, mobile and name into an AddressAllModel and passes it to the
            // external listener, which replaces the local handling below.
            if(optionListener != null){
                AddressAllModel entity = new AddressAllModel();
                entity.setAccountInfoID(model.getAccountInfoID());
                entity.setMobile(model.getMobile());
                entity.setName(model.getName());
                optionListener.onOption(view,entity);
            }else {
                // The id of the tapped view selects the action. Taps on the row, the phone icon
                // and the message icon are handled; any other id is ignored.
                switch (view.getId()) {
                    case R.id.item_parent:
                        clickItem(model);
                        break;
                    case R.id.iv_phone:
                        clickItemPhone(model);
                        break;
                    case R.id.iv_msg:
                        clickItemMsg(model);
                        break;
                }
            }
        }
    }

    private void clickItem(AddressGroupModel.InfoBean model){

    }
    /**
     * Passes the contact's name and mobile number to the dial dialog; clickItemMsg does the same
     * for the message dialog.
     */
    private void clickItemPhone(AddressGroupModel.InfoBean model){
        dialShowDialog(model.getName(),model.getMobile());
    }
    private void clickItemMsg(AddressGroupModel.InfoBean model){
        sendMessageShowDialog(model.getName(),model.getMobile());
    }

}
