/*
 * Walks the score screens for a logged-in teacher. It goes from the exam-batch list, filtered by
 * class through a popup, to a batch's paged list of students, then to one student's subject with
 * all and wrong questions, and on to a question image. Nine students are added to class C1 first,
 * so the paged student list needs a second page. Each screen is reached through next() from the
 * one before. RecyclerViews are measured and laid out before view holders are read.
 */
package com.mt.campusstation.score;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.addressbook.StudentScoreActivity;
import com.mt.campusstation.ui.activity.addressbook.StudentScoreDetailsActivity;
import com.mt.campusstation.ui.activity.addressbook.StudentScoreOptionActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.utils.weight.FileManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Scores: batches by class, the students' results of a batch, one subject's questions. */
public class ScoreTest extends AppTestBase {

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null until the list has been laid out, which is
        // why the test measures and lays it out first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void batchesStudentsAndQuestions() {
        // The nine added students bring class C1 to the twelve the test later expects. They show
        // in the batch's "2/12" count and in the pages of 10 and then 12 groups.
        for (int i = 0; i < 9; i++) {
            JsonObject st = new JsonObject();
            st.addProperty("StudentID", "SX" + i);
            st.addProperty("StudentName", "学生" + i);
            st.addProperty("SchoolClassID", "C1");
            backend.store.table("students").add(st);
        }
        MainPlatfromActivity main = PlatformTest.loginAs("13800000001");
        StudentScoreActivity scores = Robolectric.buildActivity(StudentScoreActivity.class,
                new Intent(main, StudentScoreActivity.class)).setup().get();
        RecyclerView batches = (RecyclerView) scores.findViewById(R.id.stu_score_recycleview);
        // Before filtering, the list shows 3 batches across all classes.
        waitFor("batches", () -> batches.getAdapter().getItemCount() == 3);
        click(scores, R.id.stu_score_option);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) popup.getContentView().findViewById(R.id.popu_recyView);
        // Option 0 is the catch-all entry. Option 1, clicked next, picks the first class and
        // narrows the list to 2 batches.
        assertEquals("全部", ((TextView) options.getAdapter().getView(0, null, options).findViewById(R.id.option_textview)).getText());
        options.performItemClick(null, 1, 1);
        waitFor("the class's batches", () -> batches.getAdapter().getItemCount() == 2);
        assertEquals("一年级一(1)班-语文", text(scores, R.id.stu_class_name));
        // The list gets an explicit size so that view holders exist for position 0.
        batches.measure(0, 0);
        batches.layout(0, 0, 1000, 2000);
        assertEquals("期中考试", rowText(batches, 0, R.id.score_type));
        assertEquals("2/12", rowText(batches, 0, R.id.score_count));
        batches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.student_score_layout).performClick();

        StudentScoreOptionActivity option = next(scores, StudentScoreOptionActivity.class);
        ExpandableListView students = (ExpandableListView) option.findViewById(android.R.id.list) ;
        ExpandableListAdapter adapter = students.getExpandableListAdapter();
        waitFor("first page", () -> adapter.getGroupCount() == 10);
        // The pull-up callback is called directly with null to load the next page without a
        // gesture. The group count goes from 10 to 12.
        option.onPullUpToRefresh(null);
        waitFor("second page", () -> adapter.getGroupCount() == 12);
        View group = adapter.getGroupView(0, false, null, students);
        assertEquals("陈小明", ((TextView) group.findViewById(R.id.tv_student_score_name)).getText());
        assertEquals("180分", ((TextView) group.findViewById(R.id.tv_overall_score)).getText());
        // The third student, at group 2, has no result and shows the no-score text instead of a
        // total.
        assertEquals("无成绩", ((TextView) adapter.getGroupView(2, false, null, students).findViewById(R.id.tv_overall_score)).getText());
        students.expandGroup(0);
        // The first student's group is expanded, then the click hands over its first child view to
        // open that subject's details.
        students.performItemClick(adapter.getChildView(0, 0, false, null, students), 2, 0);

        StudentScoreDetailsActivity details = next(option, StudentScoreDetailsActivity.class);
        ViewPager pager = (ViewPager) details.findViewById(R.id.myorder_pager);
        // Page titles carry the counts: 4 questions on page 1 and 2 wrong ones on page 2. The
        // wrong list below must hold the same 2 items.
        waitFor("both question lists", () -> pager.getAdapter() != null && "全部试题(4)".equals(pager.getAdapter().getPageTitle(1))
                && "仅看错题(2)".equals(pager.getAdapter().getPageTitle(2)));
        assertEquals("语文", text(details, R.id.ke_type));
        pager.setCurrentItem(2);
        // The idle time lets the pager add the page for item 2 before its views are read.
        idleFor(500);
        // The wrong-question page is taken as the pager's last child.
        RecyclerView wrong = (RecyclerView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.student_test_recyvleview);
        assertEquals(2, wrong.getAdapter().getItemCount());
        wrong.measure(0, 0);
        wrong.layout(0, 0, 1000, 4000);
        wrong.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Image_Click).performClick();
        FileManagerActivity viewer = next(details, FileManagerActivity.class);
        // The second wrong question has one image, so the viewer shows "1/1".
        assertEquals("1/1", text(viewer, R.id.image_preview_tv_num));
    }
}
