/*
 * Checks two student-attendance screens, both opened through open after a fixture login. pickDay
 * drives the date picker, pickClass the class popup, and row and red inspect RecyclerView rows.
 * The first test shows a class grid in which students with abnormal clock-ins turn red once a day
 * is picked; tapping one opens a dialog of that student's clock-ins with call and message actions.
 * The second shows per-period counts for a chosen class. From there it goes to an
 * abnormal-students list, where a result chosen in a dialog is written back to the row, and to an
 * all-students view.
 */
package com.mt.campusstation.attendance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.ui.activity.attendance.student.AllStudentAttendanceActivity;
import com.mt.campusstation.ui.activity.attendance.student.MTExceptionDetailActivity;
import com.mt.campusstation.ui.activity.attendance.student.MTOtherAttendanceActivity;
import com.mt.campusstation.ui.activity.mainbase.MTStudentAttendanceActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Students' attendance: the class grid of a day, and the per-period version with its handling. */
public class StudentAttendanceTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> screen, String mobile) {
        // Logging in first fills the preferences the screen reads; the intent comes from the
        // platform activity, as when the screen is opened from there.
        MainPlatfromActivity main = PlatformTest.loginAs(mobile);
        return Robolectric.buildActivity(screen, new Intent(main, screen)).setup().get();
    }

    /**
     * DatePickerDialog months are zero-based, so a month argument of 2 is the third month.
     */
    private static void pickDay(Activity a, int year, int month, int day) {
        click(a, R.id.id_option_time);
        // Takes the latest dialog, which must be the picker the click just opened, or the cast
        // fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pickClass(Activity a, String name) {
        click(a, R.id.id_option_class);
        // The class list lives in the latest popup window; its items are GradeClassEntity.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popu_recyView);
        for (int i = 0; i < list.getCount(); i++) {
            // Every entry whose full class name contains the text is clicked, one after another,
            // so a text that matches several classes clicks each of them.
            if (((GradeClassEntity) list.getItemAtPosition(i)).getFullClassName().contains(name)) {
                // No view is passed, and the row id is given as the position.
                list.performItemClick(null, i, i);
            }
        }
    }

    /** The row of a list whose text view with the given id shows the text. */
    private static TextView row(RecyclerView list, int id, String text) {
        // Returns null instead of throwing, so waitFor lambdas can poll until the row appears;
        // direct callers then get a null pointer when it is missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static boolean red(RecyclerView grid, String name) {
        // Red means a text color equal to #FF5957. This throws when the name is not in the grid.
        return row(grid, R.id.item_tv_stu, name).getCurrentTextColor() == Color.parseColor("#FF5957");
    }

    @Test
    public void classGridMarksAbnormalStudentsAndShowsTheirClockIns() {
        MTStudentAttendanceActivity a = open(MTStudentAttendanceActivity.class, "13800000001");
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.id_stu_recycler);
        // The grid fills asynchronously, so the test waits for a known student row before
        // asserting anything.
        waitFor("the class's students", () -> row(grid, R.id.item_tv_stu, "赵磊") != null);
        assertTrue(text(a, R.id.id_tv_class_grade).contains("一(1)班"));
        // With no day picked the student is not red; after pickDay the grid reloads that day's
        // clock-ins and marks abnormal students.
        assertFalse(red(grid, "刘小红"));
        pickDay(a, 2025, 2, 3);
        waitFor("the day's clock-ins", () -> red(grid, "刘小红"));
        assertTrue(red(grid, "赵磊"));
        assertFalse(red(grid, "陈小明"));

        row(grid, R.id.item_tv_stu, "刘小红").performClick();
        waitFor("the student's clock-ins", () -> dialogWith(R.id.dialog_recycler) != null);
        Dialog dialog = dialogWith(R.id.dialog_recycler);
        assertEquals("刘小红", ((TextView) dialog.findViewById(R.id.dialog_name)).getText().toString());
        RecyclerView clocks = (RecyclerView) dialog.findViewById(R.id.dialog_recycler);
        // The dialog lists four clock-ins for this student on the picked day.
        assertEquals(4, clocks.getAdapter().getItemCount());
        dialog.findViewById(R.id.dialog_phone).performClick();
        // The phone action opens the confirmation dialog; its dialog_second_negative button starts
        // the dialer with a tel: URI.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        assertEquals("tel:13900000002", shadowOf(a).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.dialog_cancel).performClick();
        row(grid, R.id.item_tv_stu, "赵磊").performClick();
        // Waiting on the same dialog object's isShowing shows that the screen reuses one dialog
        // for each student.
        waitFor("the other student's clock-ins", () -> dialog.isShowing());
        dialog.findViewById(R.id.dialog_msg).performClick();
        // This student has no phone number, so the message action only shows a toast.
        assertEquals("未取得号码", lastToast());
    }

    @Test
    public void periodCountsLeadToHandlingAndToAllStudents() {
        MTOtherAttendanceActivity a = open(MTOtherAttendanceActivity.class, "13800000002");
        // The class label changes from its placeholder text once the teacher's classes have
        // loaded; picking a class earlier would find an empty popup.
        waitFor("the classes", () -> !"选择班级".equals(text(a, R.id.id_tv_class_grade)));
        pickDay(a, 2025, 2, 3);
        pickClass(a, "一(2)班");
        // The counts appear only after both the day and the class are chosen.
        waitFor("the period counts", () -> "班级人数:2".equals(text(a, R.id.count_stu)));
        assertEquals("异常:2人，迟到:1 人", text(a, R.id.tv_exception));
        assertEquals("异常:1人，早退:1 人", text(a, R.id.tv_exception2));
        assertFalse(a.findViewById(R.id.todo3).isEnabled());

        click(a, R.id.todo);
        MTExceptionDetailActivity detail = next(a, MTExceptionDetailActivity.class);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recyclerView);
        waitFor("the abnormal students", () -> row(list, R.id.item_tag, "孙丽") != null);
        // item_tag holds the student name and its sibling item_time the status, so the tag's
        // parent is the whole row.
        assertEquals("迟到", ((TextView) ((View) row(list, R.id.item_tag, "孙丽").getParent()).findViewById(R.id.item_time)).getText().toString());
        ((View) row(list, R.id.item_tag, "孙丽").getParent()).performClick();
        waitFor("the results", () -> dialogWith(R.id.dialog_recycler) != null);
        Dialog dialog = dialogWith(R.id.dialog_recycler);
        assertEquals("13900000004", ((TextView) dialog.findViewById(R.id.parent_phone)).getText().toString());
        RecyclerView results = (RecyclerView) dialog.findViewById(R.id.dialog_recycler);
        // Result rows load inside the dialog after it opens, so they are polled too.
        waitFor("the result rows", () -> row(results, R.id.item_tag, "病假") != null);
        row(results, R.id.item_tag, "病假").performClick();
        // Choosing a result sends it to the backend and closes the dialog; the row's status then
        // changes to the chosen result.
        waitFor("the handled result", () -> row(list, R.id.item_tag, "孙丽") != null
                && "病假".equals(((TextView) ((View) row(list, R.id.item_tag, "孙丽").getParent()).findViewById(R.id.item_time)).getText().toString()));
        assertFalse(dialog.isShowing());

        click(a, R.id.show_all_student);
        AllStudentAttendanceActivity all = next(a, AllStudentAttendanceActivity.class);
        ExpandableListView students = (ExpandableListView) all.findViewById(R.id.expandableListView);
        // The all-students view groups by student; the test expects exactly two groups, in the
        // order asserted next.
        waitFor("all students", () -> students.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("周杰", name(students, 0));
        assertEquals("孙丽", name(students, 1));
        // findViewById returns the first ex_stu_name_three in the list. It holds one row per
        // student, and its first row is the first group's student.
        LinearLayout week = (LinearLayout) students.findViewById(R.id.ex_stu_name_three);
        assertEquals("周杰", ((TextView) week.getChildAt(0).findViewById(R.id.tv_exp_name)).getText().toString());
        assertEquals(2, week.getChildCount());
    }

    private static String name(ExpandableListView list, int group) {
        // Reads the group object from the adapter rather than from views, so no group needs
        // expanding or laying out.
        return ((com.mt.campusstation.bean.entity.StuAllAttendanceModel.InListBean) list.getExpandableListAdapter().getGroup(group)).getStudentName();
    }
}
