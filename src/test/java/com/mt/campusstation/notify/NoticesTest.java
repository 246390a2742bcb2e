/*
 * Drives the Notices tab: the reminders list with paging and pull-to-refresh, the unread badge, a
 * reminder's detail, long-press delete, and releasing a reminder to chosen receivers. Reminders
 * are seeded straight into the backend's `userMessages` table with `remind` before the tab loads.
 * The tab starts several list and count requests at once, so tests call `settle` before acting on
 * the list. They use `pullUntil` where a late answer could leave stale state behind. Rows are
 * found through the `NotifyFragment` view with `tab`, `list`, `rows` and `row`.
 */
package com.mt.campusstation.notify;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.addressbook.AddressBookSelectActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.notify.MTReleaseReminderActivity;
import com.mt.campusstation.ui.activity.notify.MTReminderDetailsActivity;
import com.mt.campusstation.ui.fragment.NotifyFragment;
import com.mt.campusstation.utils.SharePrefenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Notices tab: the reminders list, a reminder's details, deleting one, releasing one. */
public class NoticesTest extends AppTestBase {

    /** From the app's start to the Notices tab of the given teacher. */
    static MainPlatfromActivity noticesOf(String mobile) {
        // Same start as the Messages tests, but switches to the Notices tab.
        MainPlatfromActivity main = PlatformTest.loginAs(mobile);
        click(main, R.id.btn_notify);
        return main;
    }

    /**
     * Finds the tab by fragment type rather than by tag, and fails the test if no `NotifyFragment`
     * is attached.
     */
    static View tab(MainPlatfromActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotifyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Notices tab");
    }

    static XRecyclerView list(MainPlatfromActivity main) {
        return (XRecyclerView) tab(main).findViewById(R.id.notify_list);
    }

    /** The texts of the given view in the rows shown. */
    static List<String> rows(ViewGroup list, int id) {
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
     * Rows are matched by their content text, since every seeded reminder has the same title.
     */
    static View row(ViewGroup list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.notify_type_content);
            if (t != null && content.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + content);
    }

    /**
     * Seeds one reminder for the receiver with a fresh id, a fixed title and a fixed remark shown
     * as the sender. `read` is "0" for unread or "1" for read. The object is returned so a test
     * can change the stored row afterwards, as the delete test does with `Deleted`.
     */
    private JsonObject remind(String receiver, String content, String read, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("UserMessageDataID", backend.store.newId("T"));
        m.addProperty("ReceiverID", receiver);
        m.addProperty("IsRead", read);
        m.addProperty("MessageTitle", "提醒");
        m.addProperty("MessageContent", content);
        m.addProperty("MessageDateTime", time);
        m.addProperty("RemarkInfo", "李强");
        backend.store.table("userMessages").add(m);
        return m;
    }

    /** Waits until the list has taken no answer for half a second: the tab's start asks three times. */
    static void settle(XRecyclerView list) {
        // A one-element array lets the observer and the lambda share a timestamp they can both
        // update.
        long[] last = {System.currentTimeMillis()};
        // Only `onChanged` is overridden, so only whole-data change notifications reset the timer;
        // item-range notifications do not.
        RecyclerView.AdapterDataObserver seen = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                last[0] = System.currentTimeMillis();
            }
        };
        list.getAdapter().registerAdapterDataObserver(seen);
        // Passes once 500 ms go by with no change. The observer is removed afterwards so it
        // outlives no test.
        waitFor("the tab's start", () -> System.currentTimeMillis() - last[0] > 500);
        list.getAdapter().unregisterAdapterDataObserver(seen);
    }

    /**
     * Pulls the list again each second until the condition holds: the tab's start sends several
     * count requests, and one still on its way could otherwise leave an older badge behind.
     */
    private static void pullUntil(String what, XRecyclerView list, BooleanSupplier condition) {
        // Starting at 0 makes the first poll refresh at once. After that the list is refreshed at
        // most once a second while the condition is still false.
        long[] next = {0};
        waitFor(what, () -> {
            if (System.currentTimeMillis() > next[0]) {
                next[0] = System.currentTimeMillis() + 1000;
                list.refresh();
            }
            return condition.getAsBoolean();
        });
    }

    private static int adapterRows(XRecyclerView list) {
        // The list's adapter counts two extra items besides the reminders, so a first page of 10
        // reminders has an item count of 12.
        return ((RecyclerView.Adapter<?>) list.getAdapter()).getItemCount() - 2;
    }

    /** Scrolls to the list's end, as a fling that comes to rest there. */
    private static void toEnd(XRecyclerView list) {
        // Scrolls to the adapter's last item, the extra one after the data rows. The idle state is
        // then reported by hand, because `scrollToPosition` does not fling and so would not
        // trigger loading the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void listPagesRefreshesAndShowsTheUnreadBadge() {
        // 21 reminders with the same time. Numbers 20 and 21 are unread, so the badge is 2. With
        // the one reminder the backend already holds, there are 22 rows: pages of 10, 20, then 22.
        for (int i = 1; i <= 21; i++) {
            remind("A1", "提醒" + i, i > 19 ? "0" : "1", "2024/06/01 08:00:00");
        }
        MainPlatfromActivity main = noticesOf("13800000001");
        XRecyclerView list = list(main);
        waitFor("the first page", () -> adapterRows(list) == 10);
        assertEquals("提醒21", rows(list, R.id.notify_type_content).get(0));
        assertEquals("未读", rows(list, R.id.readAndUnread).get(0));
        waitFor("the badge", () -> "2".equals(text(main, R.id.notifyReadNumMain)));
        // Paging waits until the tab's start-up answers stop, so a late first-page answer cannot
        // replace the pages loaded next.
        settle(list);
        toEnd(list);
        waitFor("the second page", () -> adapterRows(list) == 20);
        toEnd(list);
        waitFor("the last page", () -> adapterRows(list) == 22);
        // Scrolls to the bottom without triggering another load, so the last data row is laid out
        // and can be read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        List<String> shown = rows(list, R.id.notify_type_content);
        // The last row is the reminder the backend already held, which sorts after all 21 seeded
        // ones.
        assertEquals("周五下午三点在会议室召开教研会，请准时参加。", shown.get(shown.size() - 1));
        remind("A1", "新提醒", "0", "2024/06/02 08:00:00");
        // A refresh drops back to one page of 10 rows, and the new unread reminder raises the
        // badge from 2 to 3.
        pullUntil("the refreshed list", list, () -> adapterRows(list) == 10 && "3".equals(text(main, R.id.notifyReadNumMain)));
        list.scrollToPosition(0);
        idleFor(100);
        assertEquals("新提醒", rows(list, R.id.notify_type_content).get(0));
        assertFalse(tab(main).findViewById(R.id.noData).isShown());

        // Clearing the stored user info lets the next login act as another teacher. That teacher
        // has no reminders, so the empty view shows.
        SharePrefenceUtils.clean(RuntimeEnvironment.getApplication(), "sp_user_info");
        MainPlatfromActivity empty = noticesOf("13800000003");
        waitFor("the empty view", () -> tab(empty).findViewById(R.id.noData).isShown());
    }

    @Test
    public void openingAReminderShowsItAndMarksItRead() {
        remind("A1", "明早八点升旗仪式", "0", "2024/06/02 17:30:00");
        MainPlatfromActivity main = noticesOf("13800000001");
        XRecyclerView list = list(main);
        // Two rows: the seeded reminder and the one the backend already held. Only the seeded one
        // is unread.
        waitFor("the list", () -> adapterRows(list) == 2 && "1".equals(text(main, R.id.notifyReadNumMain)));
        settle(list);
        // The stored time with slashes is shown with dashes, both in the row and on the detail
        // screen.
        assertEquals("2024-06-02 17:30:00", ((TextView) row(list, "明早八点升旗仪式").findViewById(R.id.notify_type_time)).getText().toString());
        row(list, "明早八点升旗仪式").performClick();
        MTReminderDetailsActivity details = next(main, MTReminderDetailsActivity.class);
        assertEquals("明早八点升旗仪式", text(details, R.id.release_content));
        assertEquals("2024-06-02 17:30:00", text(details, R.id.release_time));
        assertEquals("李强", text(details, R.id.release_name));
        // Opening the reminder marks it read in the store, which happens asynchronously.
        waitFor("marked read", () -> "1".equals(backend.store.where("userMessages", "MessageContent", "明早八点升旗仪式").get(0).get("IsRead").getAsString()));
        idleFor(100);
        // The row's read label updates without a list refresh.
        assertEquals("已读", ((TextView) row(list, "明早八点升旗仪式").findViewById(R.id.readAndUnread)).getText().toString());
        pullUntil("the badge gone", list, () -> !main.findViewById(R.id.notifyReadNumMain).isShown());
    }

    @Test
    public void longPressDeletesAfterConfirmingAndAFailureIsToasted() {
        // This row is kept so the test can mark it deleted behind the app's back later.
        JsonObject gone = remind("A1", "已在别处删除", "0", "2024/06/04 10:00:00");
        remind("A1", "要删除的提醒", "0", "2024/06/05 10:00:00");
        MainPlatfromActivity main = noticesOf("13800000001");
        XRecyclerView list = list(main);
        waitFor("the list", () -> adapterRows(list) == 3 && "2".equals(text(main, R.id.notifyReadNumMain)));
        settle(list);
        row(list, "要删除的提醒").performLongClick();
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        waitFor("the row gone", () -> adapterRows(list) == 2);
        assertFalse(rows(list, R.id.notify_type_content).contains("要删除的提醒"));
        // A delete only flags the stored row with `Deleted` "1" and leaves the row in the table.
        assertEquals("1", backend.store.where("userMessages", "MessageContent", "要删除的提醒").get(0).get("Deleted").getAsString());
        pullUntil("the badge", list, () -> "1".equals(text(main, R.id.notifyReadNumMain)));
        // The refreshes from `pullUntil` must finish before the next long press, or a reload could
        // change the rows during the test.
        settle(list);

        // The list still shows this row, but the backend now treats it as deleted, so the app's
        // delete gets a failure answer and leaves the list at 2 rows.
        gone.addProperty("Deleted", "1");
        row(list, "已在别处删除").performLongClick();
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        waitFor("the refusal", () -> "删除失败".equals(lastToast()));
        assertEquals(2, adapterRows(list));
    }

    @Test
    public void releasedReminderReachesTheChosenReceivers() {
        MainPlatfromActivity main = noticesOf("13800000001");
        tab(main).findViewById(R.id.top_bar_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MTReleaseReminderActivity.class.getName(), intent.getComponent().getClassName());
        // Built by hand from the recorded intent so its controller can pause and resume it around
        // the receiver picker.
        ActivityController<MTReleaseReminderActivity> screen = Robolectric.buildActivity(MTReleaseReminderActivity.class, intent).setup();
        MTReleaseReminderActivity release = screen.get();
        click(release, R.id.top_bar_right);
        assertEquals("请输入发布内容！", lastToast());
        type(release, R.id.release_edt, "下午四点到操场集合");
        // The counter counts characters: 9 typed out of a 1000 limit.
        assertEquals("9/1000", text(release, R.id.release_tv_number));
        click(release, R.id.top_bar_right);
        assertEquals("您还没有选择接收人哦！", lastToast());

        click(release, R.id.select_man_line);
        AddressBookSelectActivity select = next(release, AddressBookSelectActivity.class);
        click(select, R.id.rl_parent_1);
        ExpandableListView departments = (ExpandableListView) select.findViewById(R.id.ev__child_1);
        waitFor("the departments", () -> departments.getAdapter() != null);
        idleFor(100);
        // Ticking the group at index 1 selects both of its members, and each shows up as a chip
        // once the release screen is back.
        departments.getChildAt(1).findViewById(R.id.cb_group).performClick();
        click(select, R.id.top_bar_right);
        // The pause and resume make the screen go through the return from the picker before its
        // chip list is read.
        screen.pause().resume();
        RecyclerView chips = (RecyclerView) release.findViewById(R.id.receive_grid);
        idleFor(100);
        assertEquals("[李强, 张敏]", rows(chips, R.id.user_role).toString());
        // Tapping a chip removes that receiver, so only one is left to receive the release.
        chips.getChildAt(1).performClick();
        idleFor(100);
        assertEquals("[李强]", rows(chips, R.id.user_role).toString());

        click(release, R.id.top_bar_right);
        // Confirming in the dialog sends the release.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        waitFor("the release", release::isFinishing);
        assertEquals("发布成功", lastToast());
        // Exactly one stored reminder has this content, one row for the single receiver left.
        assertEquals(1, backend.store.where("userMessages", "MessageContent", "下午四点到操场集合").size());

        // Logs in as the remaining receiver to check that the reminder arrived for them, unread.
        SharePrefenceUtils.clean(RuntimeEnvironment.getApplication(), "sp_user_info");
        MainPlatfromActivity receiver = noticesOf("13800000002");
        waitFor("the new reminder", () -> rows(list(receiver), R.id.notify_type_content).contains("下午四点到操场集合"));
        assertEquals("未读", ((TextView) row(list(receiver), "下午四点到操场集合").findViewById(R.id.readAndUnread)).getText().toString());
    }
}
