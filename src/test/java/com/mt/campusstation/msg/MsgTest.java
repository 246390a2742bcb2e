/*
 * Drives the Messages tab through Robolectric against the test backend. Each test logs in with a
 * mobile number and opens the tab, then acts on the pager's unread, read and sent lists, the
 * detail screens and the publish screen. The tests read results both from the views and from
 * `backend.store`. Backend answers arrive asynchronously, so every check that depends on them
 * first waits with `waitFor`. The static helpers `page`, `rows` and `row` find a pager page's list
 * and read or pick its rows by the text they show.
 */
package com.mt.campusstation.msg;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.addressbook.AddressBookSelectActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.msg.MTMsgPublishActivity;
import com.mt.campusstation.ui.activity.msg.MsgDetailActivity;
import com.mt.campusstation.ui.activity.msg.MsgReleaseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab: received and sent notices, a notice's detail and replies, deleting one's own. */
public class MsgTest extends AppTestBase {

    /** From the app's start to the Messages tab of the given teacher. */
    static MainPlatfromActivity messagesOf(String mobile) {
        // `loginAs` comes from the shared platform test, so every test here starts from the same
        // logged-in main screen before the tab is switched.
        MainPlatfromActivity main = PlatformTest.loginAs(mobile);
        click(main, R.id.btn_msg);
        return main;
    }

    /** The list of the tab's page (0 unread, 1 read, 2 sent). */
    static XRecyclerView page(MainPlatfromActivity main, int position) {
        // The fragment is looked up by the tag a FragmentPagerAdapter gives its pages,
        // "android:switcher:<pager id>:<position>", so the page must already have been created by
        // the pager. All three pages use the same list id.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_msg + ":" + position);
        return (XRecyclerView) f.getView().findViewById(R.id.xr_msg_readless_list);
    }

    /** The texts of the given view in every row of the list. */
    static List<String> rows(ViewGroup list, int id) {
        // Only rows that contain the view are read, so extra rows without it add nothing. The
        // texts come back in child order, which is the order on screen.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(((TextView) t).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Returns the first laid-out row whose title matches exactly, and fails the test with the
     * missing title if there is none.
     */
    static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.notify_type_name);
            if (t != null && title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void receivedAndSentListsOfATeacher() {
        MainPlatfromActivity main = messagesOf("13800000002");
        // The list and the badge are waited for together because each is filled by its own answer,
        // and the asserts below need both.
        waitFor("the unread list and badge",
                () -> !rows(page(main, 0), R.id.notify_type_name).isEmpty() && main.findViewById(R.id.msgReadNumMain).isShown());
        assertEquals("[期中考试安排]", rows(page(main, 0), R.id.notify_type_name).toString());
        assertEquals("[未读]", rows(page(main, 0), R.id.readAndUnread).toString());
        assertEquals("1", text(main, R.id.msgReadNumMain));
        // This teacher has no publish button in the tab's top bar. The admin in the last test does
        // have one.
        assertFalse(main.findViewById(R.id.msg_top).findViewById(R.id.top_bar_right).isShown());
        // Tapping the "sent" label moves the pager straight to page 2 rather than just loading the
        // list.
        click(main, R.id.txt_release);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_msg)).getCurrentItem());
        waitFor("the sent list", () -> !rows(page(main, 2), R.id.notify_type_name).isEmpty());
        assertEquals("[教研活动通知]", rows(page(main, 2), R.id.notify_type_name).toString());
        // Sent notices show their receipt state with a count of receipts out of receivers instead
        // of a read flag.
        assertEquals("[已回执 1/2]", rows(page(main, 2), R.id.readAndUnread).toString());
    }

    @Test
    public void openingANoticeReadsItAndReplies() {
        MainPlatfromActivity main = messagesOf("13800000002");
        waitFor("the unread list", () -> !rows(page(main, 0), R.id.notify_type_name).isEmpty());
        row(page(main, 0), "期中考试安排").performClick();
        MsgDetailActivity detail = next(main, MsgDetailActivity.class);
        ViewGroup replies = (ViewGroup) detail.findViewById(R.id.ll_tv_reply);
        // `replies` is the container that holds the reply views, so its child count is the number
        // of replies loaded.
        waitFor("the replies", () -> replies.getChildCount() == 1);
        assertEquals("王芳", text(detail, R.id.tv_pname));
        assertEquals("2026-11-25", text(detail, R.id.tv_ptime));
        assertEquals("[已收到]", rows(replies, R.id.tv_content).toString());
        type(detail, R.id.et_reply, "收到，会准时监考");
        click(detail, R.id.btn_reply);
        // The new reply is added as a view in place. It ends up ahead of the older reply in the
        // container, as the next assert shows.
        waitFor("the new reply", () -> replies.getChildCount() == 2);
        assertEquals("回复成功", lastToast());
        assertEquals("[收到，会准时监考, 已收到]", rows(replies, R.id.tv_content).toString());
        // Both pages are refreshed by hand: the notice is now read, so it leaves page 0 and
        // appears on page 1 after each page reloads.
        page(main, 0).refresh();
        page(main, 1).refresh();
        waitFor("the notice to move to the read list",
                () -> rows(page(main, 0), R.id.notify_type_name).isEmpty() && !rows(page(main, 1), R.id.notify_type_name).isEmpty());
        assertEquals("[已读]", rows(page(main, 1), R.id.readAndUnread).toString());
    }

    @Test
    public void ownSentNoticeShowsItsReceiptsAndIsDeleted() {
        // This account owns the notice titled the same as the other teacher's unread one, so its
        // sent page lists it.
        MainPlatfromActivity main = messagesOf("13800000001");
        click(main, R.id.txt_release);
        waitFor("the sent list", () -> !rows(page(main, 2), R.id.notify_type_name).isEmpty());
        row(page(main, 2), "期中考试安排").performClick();
        // Opening one's own sent notice leads to the release detail screen, not the plain detail
        // screen.
        MsgReleaseDetailActivity detail = next(main, MsgReleaseDetailActivity.class);
        ViewGroup list = (ViewGroup) detail.findViewById(R.id.lv_list);
        waitFor("the replies", () -> list.getChildCount() == 1);
        // The reply count is shown in brackets, and the receipt count as receipts out of
        // receivers.
        assertEquals("(1)", text(detail, R.id.tv_reply_count));
        assertEquals("(1/2)", text(detail, R.id.tv_receipt_count));
        assertEquals("[张敏]", rows(list, R.id.tv_name).toString());
        // Tapping the receipt header switches the same list from replies to receipts, one row per
        // receiver, so the child count rises to 2.
        click(detail, R.id.ll_receipt);
        waitFor("the receipts", () -> list.getChildCount() == 2);
        assertEquals("[未回执, 已回执]", rows(list, R.id.tv_content).toString());
        click(detail, R.id.top_bar_right);
        // In this confirm dialog the button with id `dialog_second_negative` is the one that goes
        // ahead with the delete. The test then waits for the detail screen to close.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        waitFor("the delete", detail::isFinishing);
        assertEquals("刪除成功", lastToast());
        // The sent page does not drop the notice by itself; it is empty only after a refresh.
        page(main, 2).refresh();
        waitFor("the emptied list", () -> rows(page(main, 2), R.id.notify_type_name).isEmpty());
    }

    @Test
    public void adminPublishesANoticeAfterTheChecks() {
        MainPlatfromActivity main = messagesOf("13800000001");
        // The publish screen is built by hand from the intent the tab recorded. Keeping its
        // controller lets the test pause and resume it around the receiver picker.
        main.findViewById(R.id.msg_top).findViewById(R.id.top_bar_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<MTMsgPublishActivity> screen = Robolectric.buildActivity(MTMsgPublishActivity.class, intent).setup();
        MTMsgPublishActivity publish = screen.get();
        View send = publish.findViewById(R.id.msg_publish_top).findViewById(R.id.top_bar_right);
        // Sending checks, in order, the title, then the content, then the receivers; each tap
        // below fills one more field and gets the next refusal.
        send.performClick();
        assertEquals("请输入通知标题", lastToast());
        type(publish, R.id.msg_subject_ed, "家长会通知");
        send.performClick();
        assertEquals("请输入通知内容", lastToast());
        EditText content = (EditText) publish.findViewById(R.id.msg_content_id);
        // `new char[1000]` holds 1000 '\0' characters, and replacing them gives a text of exactly
        // 1000 characters. The cursor goes to the end so the appended character falls past the
        // limit and is refused. The length stays 1000 and the counter reads 1000/1000.
        content.setText(new String(new char[1000]).replace('\0', '字'));
        content.setSelection(1000);
        content.getText().append("多");
        assertEquals(1000, content.length());
        assertEquals("1000/1000", text(publish, R.id.msg_number_id));
        type(publish, R.id.msg_content_id, "周五下午召开家长会");
        send.performClick();
        assertEquals("请选择接收人", lastToast());
        // The screen is paused while the picker is on top and resumed after it closes, the
        // lifecycle a real return would bring. The receiver count is read only after the resume.
        click(publish, R.id.select_receiver_layout);
        screen.pause();
        AddressBookSelectActivity select = next(publish, AddressBookSelectActivity.class);
        click(select, R.id.rl_parent_1);
        ExpandableListView departments = (ExpandableListView) select.findViewById(R.id.ev__child_1);
        waitFor("the departments", () -> departments.getAdapter() != null);
        // The short idle lets the expanded list lay out its group rows before the row at index 1
        // is read.
        idleFor(100);
        // Ticking a group's checkbox selects every member of that group, which gives the two
        // receivers counted below.
        departments.getChildAt(1).findViewById(R.id.cb_group).performClick();
        click(select, R.id.top_bar_right);
        screen.resume();
        assertEquals("已选2人", text(publish, R.id.receiver_num));
        // This toggle turns on the receipt requirement, which the stored notice shows as
        // `IsNeedReceipt` 1.
        click(publish, R.id.switch_layout);
        send.performClick();
        waitFor("the publishing", publish::isFinishing);
        assertEquals("发布成功", lastToast());
        // Each receiver gets its own `informReceivers` row linked by `InformID`. Each row starts
        // unread with `IsRead` "0".
        JsonObject sent = backend.store.one("informs", "InformTitle", "家长会通知");
        assertEquals(1, sent.get("IsNeedReceipt").getAsInt());
        List<JsonObject> receivers = backend.store.where("informReceivers", "InformID", sent.get("InformID").getAsString());
        assertEquals(2, receivers.size());
        receivers.forEach(r -> assertEquals("0", r.get("IsRead").getAsString()));
        page(main, 2).refresh();
        // The new title is waited for with `contains` because the sent page also still holds the
        // admin's earlier notice.
        waitFor("the sent list", () -> rows(page(main, 2), R.id.notify_type_name).contains("家长会通知"));
    }
}
