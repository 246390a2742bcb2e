/*
 * Tests the parent-meeting screens for a head teacher and for another teacher. They cover the
 * list's live badges, the detail screen's live button, validated publishing and editing, and the
 * live-camera flow that writes STATUS. Each test logs in, then builds the list or detail activity
 * directly with Robolectric. The stored JsonObject rows of the shared backend store are changed
 * before a screen loads, to set up a case. Those same objects are read back afterwards to see what
 * the screens wrote.
 */
package com.mt.campusstation.parents;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.parents.MTParentActivity;
import com.mt.campusstation.ui.activity.parents.MTParentMeetDetailActivity;
import com.mt.campusstation.ui.activity.parents.MTParentMeetPublishActivity;
import com.mt.campusstation.ui.activity.parents.liveplay.MTLiveCameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Parent meetings: the list, a meeting's details, publishing and editing, and the live camera. */
public class ParentMeetTest extends AppTestBase {

    private MTParentActivity openList(String mobile) {
        // The returned activity is discarded. Only the logged-in session is needed before the list
        // is built on its own.
        PlatformTest.loginAs(mobile);
        return Robolectric.buildActivity(MTParentActivity.class).setup().get();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Child 0 of the list is not a meeting, so meeting row n is child n + 1. These are
        // laid-out children, not adapter positions.
        return ((TextView) list.getChildAt(row + 1).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsBadgesAndDetailRefusesLiveLongAfterTheStart() {
        MTParentActivity list = openList("13800000001");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.pull_list);
        // Three children means the extra first child plus two meetings. Child 2, clicked below, is
        // the second meeting, the one badged as over.
        waitFor("the meetings", () -> rows.getChildCount() == 3);
        assertEquals("安全教育家长会", rowText(rows, 0, R.id.tv_subject));
        assertEquals("无直播", rowText(rows, 0, R.id.video_state_tv));
        assertEquals("已结束", rowText(rows, 1, R.id.video_state_tv));
        assertTrue(list.findViewById(R.id.top_bar_right).isShown());
        rows.getChildAt(2).findViewById(R.id.item_layout).performClick();
        MTParentMeetDetailActivity detail = next(list, MTParentMeetDetailActivity.class);
        waitFor("the meeting", () -> "期中家长会".equals(text(detail, R.id.detail_subject)));
        assertTrue(detail.findViewById(R.id.top_bar_right).isShown());
        // The second meeting started long ago, so the live button shows a refusal text and is
        // disabled, while the edit button stays visible.
        assertEquals("家长会时间已过，不可直播", text(detail, R.id.start_live_play));
        assertFalse(detail.findViewById(R.id.start_live_play).isEnabled());
    }

    @Test
    public void teacherWhoIsNotHeadTeacherSeesNoPublish() {
        MTParentActivity list = openList("13800000003");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.pull_list);
        // Two children means one meeting. This account sees no publish button.
        waitFor("the meetings", () -> rows.getChildCount() == 2);
        assertEquals("二年级家长会", rowText(rows, 0, R.id.tv_subject));
        assertFalse(list.findViewById(R.id.top_bar_right).isShown());
    }

    @Test
    public void publishChecksThenAddsAndTheCreatorEditsIt() {
        MTParentActivity list = openList("13800000001");
        click(list, R.id.top_bar_right);
        MTParentMeetPublishActivity publish = next(list, MTParentMeetPublishActivity.class);
        // Publishing checks the subject first, then the time, then the class. Each empty field
        // stops the submit with its own toast.
        click(publish, R.id.top_bar_right);
        assertEquals(publish.getString(R.string.meet_subject_not_null), lastToast());
        type(publish, R.id.meet_subject_ed, "期末家长会");
        click(publish, R.id.top_bar_right);
        assertEquals("请选择班会时间", lastToast());
        click(publish, R.id.select_time_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2030, 0, 15) is 15 January 2030. Together with 19:30
        // this gives "2030-01-15 19:30" on screen.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens a time picker.
        waitFor("the time picker", () -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(19, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the time", () -> "2030-01-15 19:30".equals(text(publish, R.id.time_show)));
        click(publish, R.id.top_bar_right);
        assertEquals("请选择班级", lastToast());
        click(publish, R.id.select_class_layout);
        // TimePickerDialog is itself an AlertDialog, so the wait excludes it to catch the class
        // list opened next.
        waitFor("the classes", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        AlertDialog classes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, classes.getListView().getCount());
        // The first of the two classes is picked. It shows as its name and is stored as
        // SCHOOLCLASSID C1.
        classes.getListView().performItemClick(null, 0, 0);
        waitFor("the class", () -> "一年级一(1)班".equals(text(publish, R.id.className_show)));
        // Toggling the switch turns live on, which is stored as ISLIVE 1.
        click(publish, R.id.switch_layout);
        type(publish, R.id.meet_content_id, "期末总结");
        click(publish, R.id.top_bar_right);
        waitFor("the publish", publish::isFinishing);
        JsonObject added = backend.store.one("parentsMeetings", "SUBJECT", "期末家长会");
        // The picked date and time are stored in ISO form with zero seconds.
        assertEquals("2030-01-15T19:30:00", added.get("BEGINTIME").getAsString());
        assertEquals(1, added.get("ISLIVE").getAsInt());
        assertEquals("C1", added.get("SCHOOLCLASSID").getAsString());

        // A stream address is planted on the stored meeting, so the edit can be seen clearing it
        // when live is switched off.
        added.addProperty("ADDRESS1", "rtmp://old");
        MTParentMeetDetailActivity detail = detail(list, added.get("PARENTSMEETINGID").getAsString(), "期末家长会");
        assertEquals("已开启", text(detail, R.id.is_start_live));
        click(detail, R.id.top_bar_right);
        MTParentMeetPublishActivity edit = next(detail, MTParentMeetPublishActivity.class);
        assertEquals("期末家长会", text(edit, R.id.meet_subject_ed));
        assertEquals("2030-01-15 19:30", text(edit, R.id.time_show));
        type(edit, R.id.meet_subject_ed, "期末家长会（改）");
        // A second toggle turns live off. After the save, ISLIVE is 0 and ADDRESS1 is empty.
        click(edit, R.id.switch_layout);
        click(edit, R.id.top_bar_right);
        waitFor("the edit", edit::isFinishing);
        assertEquals("提交成功", lastToast());
        // `added` is the object read back at the publish step. The check relies on the store's
        // edit landing on that same object.
        assertEquals("期末家长会（改）", added.get("SUBJECT").getAsString());
        assertEquals(0, added.get("ISLIVE").getAsInt());
        assertEquals("", added.get("ADDRESS1").getAsString());
    }

    /**
     * Opens one meeting's detail screen by its id in the parentMeetId extra. It returns only once
     * the given subject is shown, so callers can read the loaded fields.
     */
    private MTParentMeetDetailActivity detail(MTParentActivity list, String id, String subject) {
        android.content.Intent intent = new android.content.Intent(list, MTParentMeetDetailActivity.class);
        intent.putExtra("parentMeetId", id);
        MTParentMeetDetailActivity detail = Robolectric.buildActivity(MTParentMeetDetailActivity.class, intent).setup().get();
        waitFor("the meeting", () -> subject.equals(text(detail, R.id.detail_subject)));
        return detail;
    }

    @Test
    public void liveCreatesAddressesAndTheCameraSetsTheStatus() {
        JsonObject m = backend.store.one("parentsMeetings", "PARENTSMEETINGID", "PM1");
        // A start time of now puts PM1 inside the window where live is allowed. STATUS 0 marks it
        // as not yet live.
        m.addProperty("BEGINTIME", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        m.addProperty("STATUS", 0);
        MTParentActivity list = openList("13800000001");
        MTParentMeetDetailActivity detail = detail(list, "PM1", "期中家长会");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.start_live_play).getVisibility());
        click(detail, R.id.start_live_play);
        // Once the camera screen has been started, the backend has already saved both stream
        // addresses.
        waitFor("the camera", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(m.get("ADDRESS1").getAsString().startsWith("rtmp://live-space.example/campusstation/"));
        // ADDRESS1 is ADDRESS2 followed by a query string.
        assertTrue(m.get("ADDRESS1").getAsString().startsWith(m.get("ADDRESS2").getAsString() + "?"));
        // The camera and audio permissions are granted before next() builds the camera screen from
        // the started intent.
        org.robolectric.Shadows.shadowOf(detail.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        MTLiveCameraActivity camera = next(detail, MTLiveCameraActivity.class);
        // The camera screen sets STATUS to 1 once it starts.
        waitFor("status 1", () -> m.get("STATUS").getAsInt() == 1);
        click(camera, R.id.live_end_img);
        // Ending live asks for a confirmation. Its second-negative button finishes the camera
        // screen, and the stored STATUS becomes 2.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        waitFor("status 2", camera::isFinishing);
        assertEquals(2, m.get("STATUS").getAsInt());
    }
}
