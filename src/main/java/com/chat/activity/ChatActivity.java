/*
 * Shows the one-to-one chat with the user named by the "userId" extra and sends text to that user.
 * onCreate marks the conversation read and binds an ArrayAdapter over the conversation's message
 * list. onClick sends the trimmed text, clears the box, refreshes that adapter and scrolls to the
 * last row. The top bar's left button closes the screen.
 */
package com.chat.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.utils.CommonUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * The chat with one user (extra "userId"): opening it reads the messages, the user's own on the
 * right; the send button sends the typed text.
 */
public class ChatActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {

    /**
     * The other side's chat id: the conversation key, the send target and the test for which side
     * a row sits on.
     */
    private String userId;
    private ArrayAdapter<EMMessage> adapter;
    private EditText et_chat;
    private ListView lv_chat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        userId = getIntent().getStringExtra("userId");
        TopBarViewWithLayout top = (TopBarViewWithLayout) findViewById(R.id.chat_top);
        top.setTvTitle(CommonUtils.getNick(userId));
        top.setOnTopBarClickListener(this);
        EMConversation conversation = EMChatManager.getInstance().getConversation(userId);
        conversation.markAllMessagesAsRead();
        // The adapter is built over the conversation's own message list, so a later
        // notifyDataSetChanged redraws from whatever that list then holds.
        adapter = new ArrayAdapter<EMMessage>(this, R.layout.item_chat_message, conversation.getAllMessages()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                EMMessage message = getItem(position);
                view.setText(message.getText());
                // A message whose sender is userId comes from the other side and sits left; any
                // other sender (the user) sits right.
                view.setGravity(userId.equals(message.getFrom()) ? Gravity.LEFT : Gravity.RIGHT);
                return view;
            }
        };
        lv_chat = (ListView) findViewById(R.id.lv_chat);
        lv_chat.setAdapter(adapter);
        et_chat = (EditText) findViewById(R.id.et_chat);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btn_send is registered with this listener, so each click here is a send.
        super.onClick(v);
        // Trimming makes a box of only spaces count as empty; it gets the toast, and its text is
        // left as it is.
        String text = et_chat.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请输入消息内容");
            return;
        }
        EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text, userId));
        et_chat.setText("");
        adapter.notifyDataSetChanged();
        // Scrolls to the newest row, the last one after the refresh.
        lv_chat.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {
    }
}
