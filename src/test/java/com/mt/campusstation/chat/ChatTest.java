/*
 * Sends a chat message from one teacher to another and checks that it arrives unread.
 * conversations opens the conversation list and waits until CommonUtils.nicks holds the friend's
 * chat id. The first teacher reaches a contact from the list's address book, is refused an empty
 * message, sends one, and logs out. The second teacher then logs in and sees the conversation with
 * one unread message, reflected in the platform screen's badges. Opening the conversation shows
 * the message and brings the unread total back to zero.
 */
package com.mt.campusstation.chat;

import android.widget.ListView;
import android.widget.TextView;

import com.chat.activity.ChatActivity;
import com.chat.activity.ConversationListActivity;
import com.chat.utils.CommonUtils;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.addressbook.AddressBookActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.mt.campusstation.addressbook.AddressBookTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat: a message sent from the address book arrives unread and is read by opening it. */
public class ChatTest extends AppTestBase {

    /** The conversation list, once the names of the given friend's chat id are in. */
    static ConversationListActivity conversations(String friend) {
        // CommonUtils.nicks is a static map filled asynchronously, so the list is usable only once
        // the friend's entry is in.
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        waitFor("the friends", () -> CommonUtils.nicks.containsKey(friend));
        return list;
    }

    @Test
    public void messageArrivesUnreadAndIsReadByOpeningIt() {
        MainPlatfromActivity main = PlatformTest.loginAs("13800000001");
        ConversationListActivity list = conversations("a2");
        click(list, R.id.top_bar_right);
        AddressBookActivity book = next(list, AddressBookActivity.class);
        ListView all = (ListView) book.findViewById(R.id.lv_preson);
        waitFor("the contacts", () -> all.getAdapter().getCount() == 3);
        idleFor(100);
        row(all, "王芳").findViewById(R.id.item_parent).performClick();
        // Clicking this contact starts nothing, while the next contact opens a chat titled with
        // that contact's name.
        assertNull(shadowOf(book).getNextStartedActivity());
        row(all, "李强").findViewById(R.id.item_parent).performClick();
        ChatActivity chat = next(book, ChatActivity.class);
        assertEquals("李强", text(chat, R.id.top_bar_title));
        click(chat, R.id.btn_send);
        assertEquals("请输入消息内容", lastToast());
        type(chat, R.id.et_chat, "明天开会");
        click(chat, R.id.btn_send);
        // The sent message appears in the local chat list straight away.
        assertEquals(1, ((ListView) chat.findViewById(R.id.lv_chat)).getAdapter().getCount());

        click(main, R.id.btn_preson);
        click(main, R.id.logout_layout);
        // Logging out through the confirmation dialog before the second login, in the same
        // process, means the message must reach the second teacher through the backend.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        main = PlatformTest.loginAs("13800000002");
        list = conversations("a1");
        ListView rows = (ListView) list.findViewById(R.id.lv_conversation);
        assertEquals("王芳", text(list, R.id.tv_conversation_name));
        assertEquals("明天开会", text(list, R.id.tv_conversation_msg));
        assertEquals("1", text(list, R.id.tv_conversation_unread));
        // The unread total and both badges on the platform screen show 1 before the conversation
        // is opened.
        assertEquals(1, main.getUnreadMsgCountTotal());
        assertEquals("1", text(main, R.id.hxMsgReadNumMain));
        assertTrue(main.findViewById(R.id.unreadLabel).isShown());
        assertEquals("1", text(main, R.id.unreadLabel));
        // Clicking row 0 opens the chat, which shows the message as its first row and clears the
        // unread total.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        chat = next(list, ChatActivity.class);
        assertEquals("明天开会", ((TextView) ((ListView) chat.findViewById(R.id.lv_chat)).getChildAt(0)).getText().toString());
        assertEquals(0, main.getUnreadMsgCountTotal());
    }
}
