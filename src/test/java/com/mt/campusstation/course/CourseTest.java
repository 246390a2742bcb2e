/*
 * Tests the timetable, looking up another teacher's timetable by search, and lesson preparation,
 * each after logging in as a fixed account. timetable builds the course screen from whatever
 * intent it is given and returns once the load has finished. mondayFirst and cell read cells out
 * of the TableFixHeaders children. The preparation test follows the screens' own hand-offs: the
 * timetable finishes when the submit screen opens, and the submit screen starts a new timetable
 * when it finishes.
 */
package com.mt.campusstation.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.course.FindCourseActivity;
import com.mt.campusstation.ui.activity.course.MTCourseActivity;
import com.mt.campusstation.ui.activity.course.SubjectInfoActivity;
import com.mt.campusstation.ui.activity.course.SubmitLessonsActivity;
import com.mt.campusstation.ui.activity.course.TableFixHeaders;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timetable, another teacher's timetable, and lesson preparation. */
public class CourseTest extends AppTestBase {

    /** The timetable as the Office tab's entry opens it, once loaded. */
    static MTCourseActivity timetable(Activity from, Intent intent) {
        MTCourseActivity course = Robolectric.buildActivity(MTCourseActivity.class, intent).setup().get();
        // Loading has finished once the header no longer shows its default title or the empty
        // layout is shown. Testing both conditions covers a teacher who has no lessons.
        waitFor("the timetable", () -> !"课程表".equals(text(course, R.id.user_course_tv)) || course.findViewById(R.id.null_layout).isShown());
        return course;
    }

    /** Monday's first lesson: the table's first body cell. */
    static View mondayFirst(Activity course) {
        return ((TableFixHeaders) course.findViewById(R.id.course_table)).getChildAt(0);
    }

    static String cell(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void timetableShowsTheWeekAndFindsAnotherTeachers() {
        Activity main = PlatformTest.loginAs("13800000001");
        MTCourseActivity course = timetable(main, new Intent(main, MTCourseActivity.class));
        assertEquals("教务处\t\t王芳", text(course, R.id.user_course_tv));
        View monday = mondayFirst(course);
        assertEquals("语文", cell(monday, R.id.tv_class));
        assertEquals("一(1)班", cell(monday, R.id.tv_teacher));
        // img_jb is hidden on a lesson that has no preparation yet. The preparation test checks it
        // turns visible after submitting.
        assertEquals(View.GONE, monday.findViewById(R.id.img_jb).getVisibility());
        TableFixHeaders table = (TableFixHeaders) course.findViewById(R.id.course_table);
        // The fourth child from the end is a period cell, which shows the start time in tv_teacher
        // and never shows the mark.
        View period = table.getChildAt(table.getChildCount() - 4);
        assertEquals("08:00", cell(period, R.id.tv_teacher));
        assertEquals(View.GONE, period.findViewById(R.id.img_jb).getVisibility());

        course.findViewById(R.id.top_bar_right).performClick();
        FindCourseActivity find = next(course, FindCourseActivity.class);
        EditText search = (EditText) find.findViewById(R.id.top_find_edit);
        // A surname with no match must show the empty view before the matching search is tried.
        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty result", () -> find.findViewById(R.id.find_kong).isShown());
        search.setText("李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) find.findViewById(R.id.find_list);
        waitFor("the result", () -> list.isShown() && list.getChildCount() == 1);
        assertEquals("低年级组      李强", cell(list.getChildAt(0), R.id.nametxt));
        list.getChildAt(0).performClick();
        // The other teacher's timetable is built from the intent the search screen started, so the
        // extras it passes are what select the teacher.
        MTCourseActivity other = timetable(find, shadowOf(find).getNextStartedActivity());
        assertEquals("低年级组\t\t李强", text(other, R.id.user_course_tv));
        // Child 14 is one of the other teacher's lessons. Tapping it starts nothing, unlike the
        // own timetable's lessons.
        View theirs = ((TableFixHeaders) other.findViewById(R.id.course_table)).getChildAt(14);
        assertEquals("数学", cell(theirs, R.id.tv_class));
        theirs.performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void teacherWithoutTimetableSeesTheEmptyView() {
        // This account has no timetable, so both the empty layout and the toast are expected.
        Activity main = PlatformTest.loginAs("13800000003");
        MTCourseActivity course = timetable(main, new Intent(main, MTCourseActivity.class));
        assertTrue(course.findViewById(R.id.null_layout).isShown());
        assertEquals("暂无课表", lastToast());
    }

    @Test
    public void preparedLessonIsMarkedAndShown() throws Exception {
        Activity main = PlatformTest.loginAs("13800000001");
        MTCourseActivity course = timetable(main, new Intent(main, MTCourseActivity.class));
        mondayFirst(course).performClick();
        SubmitLessonsActivity submit = next(course, SubmitLessonsActivity.class);
        assertTrue(course.isFinishing());
        click(submit, R.id.top_bar_right);
        assertEquals("请填写备课的内容或图片！", lastToast());

        type(submit, R.id.edit_liu_lessons, "认识汉字");
        // A real 20×20 PNG is written to the cache, so the path handed back as the picker's result
        // points at a readable image.
        File png = new File(submit.getCacheDir(), "lesson.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView grid = (GridView) submit.findViewById(R.id.img_gridview_lessons);
        grid.getChildAt(0).findViewById(R.id.img1).performClick();
        Intent picker = shadowOf(submit).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(png.getPath());
        // Feeds the picked path back as the result of the picker request, under the select_result
        // key.
        shadowOf(submit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // After one image is chosen, the grid holds two cells.
        assertEquals(2, grid.getAdapter().getCount());
        click(submit, R.id.top_bar_right);
        waitFor("the submit", submit::isFinishing);
        assertEquals("发布成功", lastToast());

        MTCourseActivity again = timetable(submit, shadowOf(submit).getNextStartedActivity());
        View monday = mondayFirst(again);
        // The same Monday cell now shows the preparation mark, and tapping it opens the
        // preparation instead of the submit screen.
        assertEquals(View.VISIBLE, monday.findViewById(R.id.img_jb).getVisibility());
        monday.performClick();
        SubjectInfoActivity info = next(again, SubjectInfoActivity.class);
        waitFor("the preparation", () -> "认识汉字".equals(text(info, R.id.tv_content)));
        assertEquals("语文", text(info, R.id.tv_course_subject));
        assertEquals("08:00 40分钟", text(info, R.id.tv_part_time));
        click(info, R.id.top_bar_right);
        SubmitLessonsActivity edit = next(info, SubmitLessonsActivity.class);
        assertEquals("认识汉字", text(edit, R.id.edit_liu_lessons));
    }
}
