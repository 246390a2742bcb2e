/*
 * Opens the all-apps screen from the Office tab and checks where each tile leads. The helpers
 * `officeOf`, `opens` and `assertOpens` come from `OfficeTest`. Most tiles must start a screen of
 * a given class. One tile starts a web screen with a URL extra built from the user's id. Tiles not
 * yet available must only show a toast, and the install tile is refused to a teacher who is not a
 * head teacher.
 */
package com.mt.campusstation.office;

import android.content.Intent;

import com.chat.activity.ConversationListActivity;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.MTAllAppActivity;
import com.mt.campusstation.ui.activity.addressbook.AddressBookActivity;
import com.mt.campusstation.ui.activity.addressbook.AddressBookFamilyActivity;
import com.mt.campusstation.ui.activity.addressbook.StudentScoreActivity;
import com.mt.campusstation.ui.activity.attendance.teacher.TeacherCheckInOthActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseProgressActivity;
import com.mt.campusstation.ui.activity.course.MTCourseActivity;
import com.mt.campusstation.ui.activity.index.IndexDetailWebViewActivity;
import com.mt.campusstation.ui.activity.mainbase.MTStudentAttendanceActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.my.MTLeaveApprovalActivity;
import com.mt.campusstation.ui.activity.notify.MTReleaseReminderActivity;
import com.mt.campusstation.ui.activity.parents.MTParentActivity;
import com.mt.campusstation.ui.activity.security.SecurityAgreementActivity;
import com.mt.campusstation.ui.activity.work.WorkRecordActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.CLoseJiaoFeiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.mt.campusstation.office.OfficeTest.assertOpens;
import static com.mt.campusstation.office.OfficeTest.officeOf;
import static com.mt.campusstation.office.OfficeTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** All apps, opened from the Office tab: each tile's screen, the tiles not yet open, install progress. */
public class AllAppTest extends AppTestBase {

    /**
     * `more` on the Office tab leads to the all-apps screen, which is returned through `next`.
     */
    static MTAllAppActivity allApps(String mobile) {
        MainPlatfromActivity main = officeOf(mobile);
        click(main, R.id.more);
        return next(main, MTAllAppActivity.class);
    }

    @Test
    public void eachTileOpensItsScreen() {
        MTAllAppActivity apps = allApps("13800000001");
        // Each row pairs a tile's view id with the activity class its click must start, and the
        // pairs are checked one by one by `assertOpens`.
        Object[][] tiles = {
                {R.id.attendance, TeacherCheckInOthActivity.class},
                {R.id.studentAttendance, MTStudentAttendanceActivity.class},
                {R.id.textView8, WorkRecordActivity.class},
                {R.id.courseActivity, MTCourseActivity.class},
                {R.id.btn_address, AddressBookActivity.class},
                {R.id.btn_family, AddressBookFamilyActivity.class},
                {R.id.parent_meet_tv, MTParentActivity.class},
                {R.id.securityAgreement, SecurityAgreementActivity.class},
                {R.id.studentScore, StudentScoreActivity.class},
                {R.id.leaveApproval, MTLeaveApprovalActivity.class},
                {R.id.notifyRelease, MTReleaseReminderActivity.class},
                {R.id.on_line_class, ConversationListActivity.class},
                {R.id.xiaofutongji, CloseProgressActivity.class},
                {R.id.xiaofu_jiaofei, CLoseJiaoFeiActivity.class},
        };
        for (Object[] tile : tiles) {
            assertOpens((Class<?>) tile[1], apps, (Integer) tile[0]);
        }
        // The install tile opens the web screen, with the user's id as the `uid` parameter of the
        // URL in the `install` extra.
        Intent install = opens(apps, R.id.anzuangjindu);
        assertEquals(IndexDetailWebViewActivity.class.getName(), install.getComponent().getClassName());
        assertEquals("http://api.campus.example/h5/installstats.aspx?uid=A1", install.getStringExtra("install"));

        // Tiles whose features are not yet open: a click must start nothing.
        int[] later = {R.id.my_qingjia, R.id.wangluoxiangche, R.id.banjibaoxiu, R.id.banjijishi, R.id.jiaoshiyeji,
                R.id.kechezhantai, R.id.baoxiupaidan, R.id.shenggou, R.id.shenggoushenpi, R.id.msg_publish};
        for (int id : later) {
            // Toasts are cleared before each click so `lastToast` shows only the toast from that
            // click. The `msg_publish` tile shows no toast at all, so its expected value is null.
            ShadowToast.reset();
            click(apps, id);
            assertEquals(id == R.id.msg_publish ? null : "此应用将下学期开通!", lastToast());
            assertNull(shadowOf(apps).getNextStartedActivity());
        }
    }

    @Test
    public void installProgressIsForHeadTeachersOnly() {
        // This account is not a head teacher, so the install tile gives a toast and starts no
        // screen.
        MTAllAppActivity apps = allApps("13800000003");
        click(apps, R.id.anzuangjindu);
        assertEquals("您还不是班主任，不能使用此功能哟~", lastToast());
        assertNull(shadowOf(apps).getNextStartedActivity());
    }
}
