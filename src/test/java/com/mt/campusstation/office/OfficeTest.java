/*
 * Drives the office tab of the main platform screen under Robolectric against the backend store
 * held by AppTestBase. Each test logs in as one account through officeOf, which waits until the
 * news lists and the banner have loaded. It then clicks the tab's entries and checks which screen
 * each click starts and with which extras. The started-activity queue is consumed in order, so
 * each check reads the intent from the click just before it. The three tests differ only by the
 * account, whose role decides where the attendance, uniform and fee entries lead.
 */
package com.mt.campusstation.office;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.MTAllAppActivity;
import com.mt.campusstation.ui.activity.addressbook.StudentScoreActivity;
import com.mt.campusstation.ui.activity.attendance.student.MTOtherAttendanceActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGouProgress_Principal;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGou_ProviceActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseProgressActivity;
import com.mt.campusstation.ui.activity.course.MTCourseActivity;
import com.mt.campusstation.ui.activity.index.EduTrendMoreActivity;
import com.mt.campusstation.ui.activity.index.IndexDetailWebViewActivity;
import com.mt.campusstation.ui.activity.index.SchTrendMoreActivity;
import com.mt.campusstation.ui.activity.mainbase.MTStudentAttendanceActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.webview.WebViewActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.CLoseJiaoFeiActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.JiaoFeiHuiZongActivity;
import com.mt.campusstation.utils.DateAndTimeUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Office tab, the platform's first tab: news, banner, refresh and its entries. */
public class OfficeTest extends AppTestBase {

    /**
     * The banner is taken as the first child of the vp_ads container. The casts fail if that
     * layout changes shape.
     */
    private static ViewPager banner(Activity main) {
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.vp_ads)).getChildAt(0);
    }

    /** The tab once its chain (school news, education news, banner) has loaded. */
    static MainPlatfromActivity officeOf(String mobile) {
        MainPlatfromActivity main = PlatformTest.loginAs(mobile);
        ViewPager banner = banner(main);
        // A set adapter plus at least one page is taken as the sign that the whole load chain has
        // finished. Only then are the lists and the banner read.
        waitFor("the news and banner", () -> banner.getAdapter() != null && banner.getChildCount() > 0);
        return main;
    }

    /** The entry is clicked; the screen it opens, after its request if it makes one. */
    static Intent opens(Activity a, int id) {
        click(a, id);
        // peekNextStartedActivity leaves the intent queued, so the condition can be polled.
        // getNextStartedActivity then removes it, so the next call starts from an empty queue.
        waitFor("a screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Class<?> expected, Activity a, int id) {
        // The screens are compared by class-name string, so a subclass of the expected activity
        // would not match.
        assertEquals(expected.getName(), opens(a, id).getComponent().getClassName());
    }

    private static String title(LinearLayout list, int row, int id) {
        // The row's child view must be a TextView, or the cast fails.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void officeTabShowsNewsAndRoutesItsEntries() throws Exception {
        MainPlatfromActivity main = officeOf("13800000001");
        assertEquals("实验小学", text(main, R.id.top_bar_title));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The expected weekday comes from DateAndTimeUtils.getWeek on the current clock, in the
        // same pattern, rather than from a fixed value.
        assertEquals(DateAndTimeUtils.getWeek(now), text(main, R.id.tv_week));
        LinearLayout sch = (LinearLayout) main.findViewById(R.id.ll_sch_trend);
        LinearLayout edu = (LinearLayout) main.findViewById(R.id.ll_edu_trend);
        assertEquals(3, sch.getChildCount());
        assertEquals("冬季安全教育", title(sch, 0, R.id.txt_title));
        assertEquals("12-14", title(sch, 0, R.id.txt_time));
        assertEquals(2, edu.getChildCount());
        assertEquals("减负提质工作推进会", title(edu, 0, R.id.news_title));
        // Opening the tab leaves an appUses record for uid A1 whose UsedType is "2".
        assertEquals("2", backend.store.one("appUses", "uid", "A1").get("UsedType").getAsString());

        // performClick on the second row of each list starts a detail screen. The id rides in the
        // schId or eduId extra: N2 for the second school row, E1 for the second education row.
        sch.getChildAt(1).performClick();
        assertEquals("N2", shadowOf(main).getNextStartedActivity().getStringExtra("schId"));
        edu.getChildAt(1).performClick();
        assertEquals("E1", shadowOf(main).getNextStartedActivity().getStringExtra("eduId"));
        // The first banner page opens WebViewActivity, with the page address in "datas" and its
        // title in "title".
        banner(main).getChildAt(0).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://api.campus.example/h5/campus.html", ad.getStringExtra("datas"));
        assertEquals("校园风采", ad.getStringExtra("title"));

        // The stored N4 news gets a later publish time, so the reload must show a different first
        // school row while the count stays at 3.
        JsonObject news = backend.store.one("schoolNews", "SCHOOLINFORMID", "N4");
        news.addProperty("PUBLISHDATETIME", "2026-12-15T08:00:00");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_container);
        // The refresh callback is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, so no swipe gesture is needed. A renamed field in the
        // support library would break this line.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor("the reloaded news", () -> sch.getChildCount() == 3 && "家长开放日".equals(title(sch, 0, R.id.txt_title)));
        waitFor("the reloaded education news", () -> edu.getChildCount() == 2);

        assertOpens(SchTrendMoreActivity.class, main, R.id.school_more);
        assertOpens(EduTrendMoreActivity.class, main, R.id.edu_more);
        assertOpens(MTCourseActivity.class, main, R.id.tv_curriculum_schedule);
        assertOpens(StudentScoreActivity.class, main, R.id.office_stu_score);
        assertOpens(MTStudentAttendanceActivity.class, main, R.id.id_student_attendance);
        assertOpens(CloseProgressActivity.class, main, R.id.tv_address);
        // The fee entry is checked by hand because its TYPE extra, "0", also has to be read.
        Intent fee = opens(main, R.id.tv_my_attendance);
        assertEquals(CLoseJiaoFeiActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals("0", fee.getStringExtra("TYPE"));
        assertOpens(MTAllAppActivity.class, main, R.id.more);
    }

    @Test
    public void otherTeachersAreRoutedByTheirRoles() {
        MainPlatfromActivity head = officeOf("13800000002");
        assertOpens(MTOtherAttendanceActivity.class, head, R.id.id_student_attendance);
        assertOpens(CloseDingGou_ProviceActivity.class, head, R.id.tv_address);
        // Turning IsOpen off in feeSettings makes the fee entry answer with a toast instead of a
        // screen. assertNull then confirms that nothing was started.
        backend.store.db.getAsJsonObject("feeSettings").addProperty("IsOpen", false);
        click(head, R.id.tv_my_attendance);
        waitFor("the toast", () -> "暂未开放".equals(lastToast()));
        assertNull(shadowOf(head).getNextStartedActivity());
    }

    @Test
    public void teacherWithoutClassGetsTheSchoolPages() {
        MainPlatfromActivity main = officeOf("13800000003");
        // For an account that manages no class, attendance shows a toast and starts nothing. The
        // uniform entry leads to the principal's progress screen. The fee entry leads to the
        // school summary, with SchoolId S1.
        click(main, R.id.id_student_attendance);
        assertEquals("您还未管理班级", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertOpens(CloseDingGouProgress_Principal.class, main, R.id.tv_address);
        Intent report = opens(main, R.id.tv_my_attendance);
        assertEquals(JiaoFeiHuiZongActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("S1", report.getStringExtra("SchoolId"));
    }
}
