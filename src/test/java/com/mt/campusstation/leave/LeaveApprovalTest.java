/*
 * Tests leave approval: the approval screen shows pending, approved and refused requests in three
 * tab fragments. list finds a tab's XRecyclerView by the fragment's class. row looks up a request
 * by student name among the list's current children. decide taps a row's button, confirms the
 * dialog and waits until the row has left the list. The test decides two requests and then
 * refreshes the other tabs to find them there.
 */
package com.mt.campusstation.leave;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.my.MTLeaveApprovalActivity;
import com.mt.campusstation.ui.fragment.leave.AlreadyApproveFragment;
import com.mt.campusstation.ui.fragment.leave.ReusedApproveFragment;
import com.mt.campusstation.ui.fragment.leave.StayApproveFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Leave approval: pending requests are approved or refused and move to their tab. */
public class LeaveApprovalTest extends AppTestBase {

    private static XRecyclerView list(MTLeaveApprovalActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Only fragments already in the manager are searched. A tab whose fragment is
                // missing ends the test with an AssertionError naming it.
                return (XRecyclerView) f.getView().findViewById(R.id.refreshListView);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /** The row of the student's request, or null. */
    private static View row(XRecyclerView list, String name) {
        // Only laid-out children are searched, so a request scrolled out of view reads as null,
        // the same as one that is absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView student = (TextView) list.getChildAt(i).findViewById(R.id.student_name);
            if (student != null && name.equals(student.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void decide(XRecyclerView list, String name, int button) {
        row(list, name).findViewById(button).performClick();
        // The wait also requires the confirm button to have a click listener, because a tap before
        // the listener is set would do nothing.
        waitFor("the confirmation", () -> dialogWith(R.id.delete_confirm_click_id) != null
                && dialogWith(R.id.delete_confirm_click_id).findViewById(R.id.delete_confirm_click_id).hasOnClickListeners());
        dialogWith(R.id.delete_confirm_click_id).findViewById(R.id.delete_confirm_click_id).performClick();
        // The row's disappearance from the pending list marks the decision as processed.
        waitFor(name + " leaving the pending tab", () -> row(list, name) == null);
    }

    @Test
    public void pendingRequestsAreDecidedAndMoveTab() {
        MainPlatfromActivity main = PlatformTest.loginAs("13800000001");
        MTLeaveApprovalActivity a = Robolectric.buildActivity(MTLeaveApprovalActivity.class,
                new Intent(main, MTLeaveApprovalActivity.class)).setup().get();
        XRecyclerView pending = list(a, StayApproveFragment.class);
        waitFor("the pending requests", () -> row(pending, "刘小红") != null);
        assertNull(row(pending, "孙丽"));
        assertEquals("共2天", ((TextView) row(pending, "陈小明").findViewById(R.id.leave_time)).getText().toString());

        // The phone button opens a dialog whose negative button dials the student's contact number
        // with a tel: intent.
        row(pending, "陈小明").findViewById(R.id.phone).performClick();
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        assertEquals("tel:13900000001", shadowOf(a).getNextStartedActivity().getDataString());

        decide(pending, "陈小明", R.id.submit_record);
        decide(pending, "刘小红", R.id.btn_refuse);
        // After both decisions, request L1's Status in the store reads "1".
        assertEquals("1", backend.store.one("studentLeaves", "StudentLeaveID", "L1").get("Status").getAsString());

        click(a, R.id.txt_read);
        XRecyclerView approved = list(a, AlreadyApproveFragment.class);
        // The tab is refreshed explicitly so it loads again after the decisions made on the
        // pending tab.
        approved.refresh();
        waitFor("the approved request", () -> row(approved, "陈小明") != null);
        // A request that was already approved, 赵磊's, shows its state image.
        assertEquals(View.VISIBLE, row(approved, "赵磊").findViewById(R.id.img_state).getVisibility());
        click(a, R.id.txt_release);
        XRecyclerView refused = list(a, ReusedApproveFragment.class);
        refused.refresh();
        waitFor("the refused request", () -> row(refused, "刘小红") != null);
    }
}
