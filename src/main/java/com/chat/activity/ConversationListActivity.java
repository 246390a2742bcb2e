/*
 * Lists the user's conversations and resolves their display names. onCreate logs in to the chat
 * with the stored uid lower-cased, builds an empty adapter and requests the user's friends.
 * loadDataSuccess fills CommonUtils.nicks from that answer and redraws, so rows drawn before the
 * answer show raw ids until it comes. onResume refills the list each time the screen returns,
 * keeping only conversations that have a last message and putting the newest first. A row tap
 * opens ChatActivity for that user; the right button opens the address book in send-message mode.
 */
package com.chat.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.utils.CommonUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.mvp.presenter.groupchat.ImplUserFriendsDataPresenter;
import com.mt.campusstation.ui.activity.addressbook.AddressBookActivity;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.List;

/**
 * The user's chats, newest first, each with its last message and unread count. Opening it logs
 * the user in to the chat; the right button picks someone new from the address book.
 */
public class ConversationListActivity extends BaseActivity implements IBaseView<BaseBean>,
        TopBarViewWithLayout.onTopBarClickListener, AdapterView.OnItemClickListener {

    /**
     * Empty until onResume fills it; getView reads each item's last message, which onResume's
     * filter guarantees exists.
     */
    private ArrayAdapter<EMConversation> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        TopBarViewWithLayout top = (TopBarViewWithLayout) findViewById(R.id.conversation_top);
        top.setOnTopBarClickListener(this);
        top.setrightLayoutShow(true);
        String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        // Chat ids are used lower-cased; loadDataSuccess lower-cases the friends' ids too, so
        // getNick can match them.
        EMChatManager.getInstance().login(uid.toLowerCase());
        adapter = new ArrayAdapter<EMConversation>(this, R.layout.item_conversation) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when one is given, otherwise inflates item_conversation
                // with the list as parent for layout params but not attached.
                View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_conversation, parent, false);
                EMConversation conversation = getItem(position);
                int unread = conversation.getUnreadMsgCount();
                ((TextView) view.findViewById(R.id.tv_conversation_name)).setText(CommonUtils.getNick(conversation.getUserName()));
                ((TextView) view.findViewById(R.id.tv_conversation_msg)).setText(conversation.getLastMessage().getText());
                TextView badge = (TextView) view.findViewById(R.id.tv_conversation_unread);
                badge.setText(String.valueOf(unread));
                // The badge shows only when unread is above zero: 3 unread shows "3", 0 hides it.
                badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                return view;
            }
        };
        ListView list = (ListView) findViewById(R.id.lv_conversation);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // Constants.map is shared by every request, so it is cleared before this request's action
        // and uid go in, and it must be filled before the presenter call.
        Constants.map.clear();
        Constants.map.put("action", "userFriendsData");
        Constants.map.put("uid", uid);
        // The 1 is the request code handed back to the load callbacks, which do not check it.
        new ImplUserFriendsDataPresenter(this, this).getUserFriendsData(Constants.map, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and refilling on each resume lets a conversation read or extended in
        // ChatActivity show its new last message and unread count on return.
        adapter.clear();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // Conversations without a message are skipped, because getView and the sort both read
            // getLastMessage.
            if (conversation.getLastMessage() != null) {
                adapter.add(conversation);
            }
        }
        // Comparing b to a sorts by descending time: last messages at 200 and 100 put the 200
        // conversation first.
        adapter.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The conversation's user name is the peer's chat id, which ChatActivity reads as
        // "userId".
        bundle.putString("userId", adapter.getItem(position).getUserName());
        SystemUtils.getInstance().showActivity(ChatActivity.class, bundle, this);
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {
        Bundle bundle = new Bundle();
        // Tells AddressBookActivity it is picking someone to send a message to.
        bundle.putInt(AddressBookActivity.KEY_BOOK_TYPE, AddressBookActivity.CODE_SEND_MESSAGE);
        SystemUtils.getInstance().showActivity(AddressBookActivity.class, bundle, this);
    }

    @Override
    public void loadDataSuccess(BaseBean data, int requestCode) {
        Gson gson = new Gson();
        // Gson leaves getData's value untyped, so it is written back to JSON and parsed again as a
        // List of AddressAllModel.
        List<AddressAllModel> friends = gson.fromJson(gson.toJson(data.getData()), new TypeToken<List<AddressAllModel>>() {}.getType());
        for (AddressAllModel friend : friends) {
            // Keys are lower-cased to match chat ids; a repeated id keeps the last name put.
            CommonUtils.nicks.put(friend.getAccountInfoID().toLowerCase(), friend.getName());
        }
        // Redraws so rows already shown swap raw ids for names.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataFailure(String message, String data, int requestCode) {
        // The toast shows the failure's data string, not its message.
        showToast(data);
    }

    @Override
    public void loadDataError(Throwable ex, int requestCode) {
        showToast("网络连接失败");
    }

    @Override
    public void showProgress(int requestCode) {
    }

    @Override
    public void hideProgress(int requestCode) {
    }
}
