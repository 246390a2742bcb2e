/*
 * Tests teacher clock-in against a backend whose clock is set to 08:05 today before each test.
 * Positions are fed in through the amap.latitude and amap.longitude system properties, which are
 * cleared after each test. all walks a view tree, pick sets a dialog's hour and minute wheels, and
 * press clicks a labelled text in the latest dialog. The first test covers the card screen:
 * permission request, three cards, place and consent checks, clock-in, a repeated clock-in
 * refused, a reminder set and cancelled with its alarm, and the month list with a switch to
 * another month. The second covers the older AM/PM screen and its month list.
 */
package com.mt.campusstation.attendance;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.attendance.teacher.TeacherCheckInActivity;
import com.mt.campusstation.ui.activity.attendance.teacher.TeacherCheckInOthActivity;
import com.mt.campusstation.ui.activity.attendance.teacher.TeacherCheckListActivity;
import com.mt.campusstation.ui.activity.attendance.teacher.TeacherCheckOthListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher clock-in (card and AM/PM screens), reminders and the monthly records. */
public class TeacherAttendanceTest extends AppTestBase {

    /**
     * The three permissions are granted together and reported back in the same order, each with
     * PERMISSION_GRANTED.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CHANGE_WIFI_STATE};
    /**
     * LocalDate.toString gives the ISO date, so the clock value below is an ISO local date-time
     * with 08:05:00 as its time.
     */
    private final String today = LocalDate.now().toString();

    @Before
    public void at0805() {
        // Every expectation that shows 08:05, such as the current-time label and "正常 08:05",
        // depends on this clock.
        backend.store.db.addProperty("clock", today + "T08:05:00");
    }

    @After
    public void noPosition() {
        // Clearing both properties stops a position set in one test from reaching the next.
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    static void position(double latitude, double longitude) {
        System.setProperty("amap.latitude", String.valueOf(latitude));
        System.setProperty("amap.longitude", String.valueOf(longitude));
        // Idling gives the screen time to pick up the new position before the caller reads the
        // place label.
        idleFor(2000);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk, each view before its children; matches are added to the given list, which
     * is also returned.
     */
    static List<View> all(View root, Class<?> type, List<View> into) {
        if (type.isInstance(root)) {
            into.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    static void pick(int hour, int minute) {
        // The first two NumberPickers in tree order are taken as hour and minute.
        List<View> wheels = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        ((NumberPicker) wheels.get(0)).setValue(hour);
        ((NumberPicker) wheels.get(1)).setValue(minute);
    }

    /**
     * Clicks the first TextView whose text equals the label exactly, then idles briefly so the
     * click's effects can run; fails when no text matches.
     */
    static void press(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View v : all(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                idleFor(10);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void clockInChecksConsentAndPlaceThenRemindsAndListsTheMonth() {
        Activity main = PlatformTest.loginAs("13800000002");
        TeacherCheckInOthActivity check = Robolectric.buildActivity(TeacherCheckInOthActivity.class,
                new Intent(main, TeacherCheckInOthActivity.class)).setup().get();
        // Building the screen requests location first. The test then grants the permissions and
        // delivers the result itself with request code 1.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(check).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        check.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idleFor(100);
        LinearLayout cards = (LinearLayout) check.findViewById(R.id.check_in_layout);
        // The three cards are, by index, the morning-reading, morning and afternoon windows; at
        // 08:05 the afternoon window has not opened.
        waitFor("the cards", () -> cards.getChildCount() == 3);
        assertTrue(text(check, R.id.current_time).startsWith("当前时间:08:05:"));
        assertEquals("早读打卡时间", text(cards.getChildAt(0), R.id.swdk));
        assertEquals("07:40-12:00", text(cards.getChildAt(1), R.id.sw_dk_time));
        assertEquals("未签到", text(cards.getChildAt(1), R.id.is_check));
        assertEquals("未到打卡时间", text(cards.getChildAt(2), R.id.is_check));

        // These coordinates lie outside the school, so the place label says so and clock-in is
        // refused with a toast.
        position(31.0, 121.0);
        assertEquals("我的位置:未在校内 ", text(check, R.id.my_station));
        click(check, R.id.phone_check);
        assertEquals("您目前还不在校内", lastToast());
        position(30.275, 120.155);
        assertEquals("我的位置:已在校内 ", text(check, R.id.my_station));
        ((CheckBox) check.findViewById(R.id.checkbox)).setChecked(false);
        click(check, R.id.phone_check);
        assertEquals("您未同意手机签到访问您的位置", lastToast());
        ((CheckBox) check.findViewById(R.id.checkbox)).setChecked(true);
        click(check, R.id.phone_check);
        waitFor("the clock-in", () -> "已签到".equals(text(cards.getChildAt(1), R.id.is_check)));
        assertEquals("正常 08:05", text(cards.getChildAt(1), R.id.check_state));
        // A second clock-in in the same window is refused.
        click(check, R.id.phone_check);
        waitFor("the refusal", () -> "上午已签到".equals(lastToast()));

        // The card object is kept so that the wait can detect the cards being rebuilt after the
        // reminder is saved.
        View card = cards.getChildAt(0);
        card.findViewById(R.id.swdk_layout).performClick();
        pick(7, 0);
        press("确定");
        waitFor("the reloaded cards", () -> cards.getChildAt(0) != card);
        assertEquals("设置成功", lastToast());
        assertEquals("07:00 提醒", text(cards.getChildAt(0), R.id.tv_sw_tx));
        AlarmManager alarms = (AlarmManager) check.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        cards.getChildAt(0).findViewById(R.id.swdk_layout).performClick();
        press("取消提醒");
        // Cancelling clears the Time field of the backend's teacherAwakes record that has IsAwake
        // "1", and removes the scheduled alarm.
        waitFor("the cleared reminder", () -> "".equals(backend.store.where("teacherAwakes", "IsAwake", "1").get(0).get("Time").getAsString()));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        click(check, R.id.top_bar_right);
        TeacherCheckOthListActivity list = next(check, TeacherCheckOthListActivity.class);
        idleFor(500);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The month list has one row, today's, with one line per window.
        waitFor("the month", () -> rows.getChildCount() == 1);
        assertEquals("早读: 未签到\n上午: 正常 08:05\n下午: 未签到", text(rows.getChildAt(0), R.id.check_detail));
        click(list, R.id.top_bar_right);
        NumberPicker month = (NumberPicker) all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(1);
        assertEquals(LocalDate.now().getMonthValue(), month.getValue());
        // Moves to the next month, wrapping 12 to 1: 5 gives 6, 12 gives 1. That month has no
        // records, so the empty-state view shows.
        month.setValue(month.getValue() % 12 + 1);
        press("确定");
        waitFor("the empty month", () -> list.findViewById(R.id.tv_exception).isShown() && rows.getChildCount() == 0);
    }

    @Test
    public void olderAmPmScreenClocksInAndListsTheMonth() {
        Activity main = PlatformTest.loginAs("13800000003");
        // Permissions are granted before the screen is built, so there is no request step, and the
        // screen loads its windows directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        TeacherCheckInActivity check = Robolectric.buildActivity(TeacherCheckInActivity.class,
                new Intent(main, TeacherCheckInActivity.class)).setup().get();
        waitFor("the windows", () -> "07:30-12:00".equals(text(check, R.id.sw_dk_time)));
        assertEquals("未签到", text(check, R.id.is_check));
        assertEquals("未到打卡时间", text(check, R.id.is_check_xw));
        position(30.275, 120.155);
        click(check, R.id.phone_check);
        waitFor("the clock-in", () -> "已签到".equals(text(check, R.id.is_check)));

        click(check, R.id.top_bar_right);
        TeacherCheckListActivity list = next(check, TeacherCheckListActivity.class);
        idleFor(500);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        waitFor("the month", () -> rows.getChildCount() == 1);
        assertEquals("上午: 正常 08:05\n下午: 未签到", text(rows.getChildAt(0), R.id.check_detail));
    }
}
