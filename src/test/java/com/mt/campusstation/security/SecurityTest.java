/*
 * Checks the safety-agreement list of a teacher's classes and the signing screen of one agreement.
 * The list starts on the first class and switches class through a popup. One agreement's row opens
 * the per-student signing plan, where an unsigned student can be sent a message. Rows are read by
 * adapter position after a forced layout.
 */
package com.mt.campusstation.security;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.security.SecurityAgreementActivity;
import com.mt.campusstation.ui.activity.signplan.MTSignPlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Safety agreements of a class with their signing progress, and who signed one. */
public class SecurityTest extends AppTestBase {

    /**
     * The list is measured and laid out on every call, so view holders exist even for rows far
     * down a tall list.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // A 4000-pixel height leaves room for all seven rows of the signing plan.
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * This overload takes a row View. The AppTestBase text, taking an activity, is still used for
     * screen-level fields.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void agreementsByClassAndWhoSigned() {
        MainPlatfromActivity main = PlatformTest.loginAs("13800000001");
        SecurityAgreementActivity agreements = Robolectric.buildActivity(SecurityAgreementActivity.class,
                new Intent(main, SecurityAgreementActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) agreements.findViewById(R.id.security_recycleview);
        waitFor("the first class's agreements", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("一年级一(1)班", text(agreements, R.id.stu_aggrement_name));
        // Each row's count reads signed/total, as in 2/3. The state label tells an agreement still
        // running from a finished one.
        assertEquals("2/3", text(row(list, 0), R.id.mmsecuritycount));
        assertEquals("进行中", text(row(list, 0), R.id.msecurityType));
        assertEquals("已完成", text(row(list, 1), R.id.msecurityType));
        click(agreements, R.id.stu_aggrement_option);
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popu_recyView);
        // Option position 1 switches to the second class, which has one agreement at 1/2.
        options.performItemClick(null, 1, 1);
        waitFor("the other class's agreement", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("1/2", text(row(list, 0), R.id.mmsecuritycount));
        row(list, 0).findViewById(R.id.Security_layout).performClick();

        MTSignPlanActivity plan = next(agreements, MTSignPlanActivity.class);
        // The counts load at the same time as the rows, so waiting for 3 signed also waits for the
        // list.
        waitFor("who signed", () -> "3".equals(text(plan, R.id.already_sign)));
        assertEquals("2", text(plan, R.id.not_sign));
        RecyclerView students = (RecyclerView) plan.findViewById(R.id.refreshListView);
        // Row 1 shows the plan's start and end dates joined by a dash.
        assertEquals("2026-01-10—2026-01-20", text(row(students, 1), R.id.tv_plan_time));
        // Students start at adapter position 2, so position 2 + 4 is the fifth and last of the 3
        // signed and 2 unsigned students.
        View last = row(students, 2 + 4);
        assertEquals("周杰", text(last, R.id.stuName));
        assertEquals("未签阅", text(last, R.id.sign_state));
        last.findViewById(R.id.send_message).performClick();
        // Confirming the message dialog starts an ACTION_SENDTO intent to the student's contact
        // number.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        Intent sms = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000005", sms.getDataString());
    }
}
