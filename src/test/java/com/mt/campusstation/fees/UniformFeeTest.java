/*
 * Tests the uniform-fee screens, each started with a bundle of string extras after logging in as a
 * fixed account. bundle turns key/value pairs into those extras. pick drives the popup pickers,
 * rows counts data rows, and addFee adds paid fee rows to the backend's fees table before a screen
 * loads. The tests check the validation toasts in the order the pay screen asks for its fields.
 * They also check the fee rows written and the totals shown, toggling PayTask's paid flag in
 * try/finally.
 */
package com.mt.campusstation.fees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.CLoseJiaoFeiActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.ClassJiaoFeiHuiZongActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.FinishJiaoFeiActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.JiaoFeiHuiZongActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.JiaoFeiJiLuActivity;
import com.mt.campusstation.utils.AppConact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Uniform fees, started with the bundle that UniformFee/RoutingHome's entry builds. */
public class UniformFeeTest extends AppTestBase {

    /**
     * The login runs before the activity is built, so the screen starts as that account.
     */
    private static <T extends Activity> T start(String mobile, Class<T> cls, Bundle extras) {
        PlatformTest.loginAs(mobile);
        return Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
    }

    /**
     * Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException when
     * the last key reaches kv[i + 1].
     */
    private static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    private static PopupWindow popup() {
        // Returns the most recently shown popup. Each call looks again, so it follows whichever
        // picker or pay popup was opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a picker by its row until its data has come, then takes the row at the position. */
    private static void pick(Activity a, int opener, int position) {
        waitFor("the picker", () -> {
            // Clicking again on each check repeats the opening until a popup is showing, because
            // an early click may show nothing.
            click(a, opener);
            return popup() != null && popup().isShowing();
        });
        RecyclerView list = (RecyclerView) popup().getContentView().findViewById(R.id.choose_type_recycleview);
        // The requested position has to exist among the laid-out rows before it can be clicked.
        waitFor("the rows", () -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        popup().getContentView().findViewById(R.id.confim).performClick();
        // Gives the screen a second of idle time after confirming, before the caller's next click
        // or check.
        idleFor(1000);
    }

    private static int rows(ListView list) {
        // Header and footer views are subtracted. For example, an adapter count of 12 with one
        // header and one footer gives 10 data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Fee rows are added with FeeStatus 1, the value the summary test also sets to have a payment
     * counted. They are for year 2026 and the given class, term and user.
     */
    private void addFee(String classId, int yearPart, double total, String uid) {
        JsonObject f = new JsonObject();
        f.addProperty("FeeId", backend.store.newId("F"));
        f.addProperty("ClassId", classId);
        f.addProperty("Year", 2026);
        f.addProperty("YearPart", yearPart);
        f.addProperty("TotalFee", total);
        f.addProperty("FeeStatus", 1);
        f.addProperty("UserId", uid);
        f.addProperty("UserName", "王芳");
        f.addProperty("FeeTime", "2026-10-01 08:00");
        backend.store.table("fees").add(f);
    }

    @Test
    public void headTeacherPaysAClassFee() {
        CLoseJiaoFeiActivity pay = start("13800000001", CLoseJiaoFeiActivity.class,
                bundle(AppConact.TYPE, "0", AppConact.SchoolId, "S1"));
        click(pay, R.id.liji_buy);
        assertEquals("请选择班级", lastToast());
        pick(pay, R.id.choose_class_layout, 0);
        assertEquals("一年级一(1)班", text(pay, R.id.student_class_add));
        click(pay, R.id.liji_buy);
        assertEquals("请选择年度", lastToast());
        pick(pay, R.id.choose_year_layout, 0);
        click(pay, R.id.liji_buy);
        assertEquals("请选择学期", lastToast());
        // Term picker row 1 is stored as YearPart 2, as asserted below.
        pick(pay, R.id.choose_xueqi_layout, 1);
        click(pay, R.id.liji_buy);
        assertEquals("请输入金额", lastToast());
        type(pay, R.id.input_money, "250");

        click(pay, R.id.liji_buy);
        waitFor("the pay methods", () -> popup().getContentView().findViewById(R.id.pay_type_list) != null);
        View payPopup = popup().getContentView();
        payPopup.findViewById(R.id.confirm_order_pay_click_id).performClick();
        waitFor("the unpaid answer", () -> "支付失败".equals(lastToast()));
        // The fee is written when payment is attempted, before PayTask answers, so it is already
        // at index 4 of the table even though the payment failed.
        JsonObject fee = backend.store.table("fees").get(4).getAsJsonObject();
        assertEquals(250.0, fee.get("TotalFee").getAsDouble(), 0);
        assertEquals(2, fee.get("YearPart").getAsInt());

        PayTask.setPaidForTest(true);
        try {
            // The same pay popup is used again after the flag is set, and this time the pay screen
            // finishes and opens the completion screen.
            payPopup.findViewById(R.id.confirm_order_pay_click_id).performClick();
            waitFor("the paid answer", pay::isFinishing);
        } finally {
            PayTask.setPaidForTest(false);
        }
        FinishJiaoFeiActivity done = next(pay, FinishJiaoFeiActivity.class);
        assertEquals("￥250", text(done, R.id.price));
    }

    @Test
    public void recordsOfTheClassFilterAndPage() {
        // Eleven extra payments of 10 for class C1 in term 1. With the class's existing 500 this
        // gives the 610 total, and the term filter gives 410, so the term's other rows sum to 300.
        for (int i = 0; i < 11; i++) {
            addFee("C1", 1, 10, "A1");
        }
        CLoseJiaoFeiActivity pay = start("13800000001", CLoseJiaoFeiActivity.class,
                bundle(AppConact.TYPE, "0", AppConact.SchoolId, "S1"));
        click(pay, R.id.top_bar_right);
        JiaoFeiJiLuActivity records = next(pay, JiaoFeiJiLuActivity.class);
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.aq_refreshList)).getRefreshableView();
        waitFor("the class's records", () -> text(records, R.id.money).equals("￥610.0"));
        click(records, R.id.choose_type);
        RecyclerView terms = (RecyclerView) popup().getContentView().findViewById(R.id.option_office_popuwdinow);
        waitFor("the terms", () -> terms.getChildCount() == 3);
        terms.getChildAt(1).findViewById(R.id.option_textview).performClick();
        waitFor("the first term's records", () -> text(records, R.id.money).equals("￥410.0"));
        // The first page shows 10 rows. The pull-up, called directly, brings the term's remaining
        // rows, for 12 in all.
        assertEquals(10, rows(list));
        records.onPullUpToRefresh(null);
        waitFor("the next page", () -> rows(list) == 12);
    }

    @Test
    public void summaryDrillsToAClassThatIsPaidFor() {
        JiaoFeiHuiZongActivity summary = start("13800000003", JiaoFeiHuiZongActivity.class,
                bundle(AppConact.SchoolId, "S1"));
        waitFor("the school's total", () -> "￥650.0".equals(text(summary, R.id.money)));
        ExpandableListView grades = (ExpandableListView) summary.findViewById(R.id.close_dinggou_list);
        // A click at flat position 1 is expected to expand group 0, the first grade, which lists
        // two classes.
        grades.performItemClick(null, 1, 1);
        waitFor("the grade's classes", () -> grades.isGroupExpanded(0));
        assertEquals(2, grades.getExpandableListAdapter().getChildrenCount(0));
        View child = grades.getExpandableListAdapter().getChildView(0, 0, false, null, grades);
        child.findViewById(R.id.details_name).performClick();
        ClassJiaoFeiHuiZongActivity cls = next(summary, ClassJiaoFeiHuiZongActivity.class);
        ListView list = ((PullToRefreshListView) cls.findViewById(R.id.aq_refreshList)).getRefreshableView();
        // The class's two payments add up to 500.
        waitFor("the class's payments", () -> rows(list) == 2);
        assertEquals("￥500.0", text(cls, R.id.money));

        // Paying from the class summary pre-fills the class and locks it, so the class picker only
        // shows the toast.
        click(cls, R.id.daijiao_tv);
        CLoseJiaoFeiActivity pay = next(cls, CLoseJiaoFeiActivity.class);
        assertEquals("一年级一(1)班", text(pay, R.id.student_class_add));
        click(pay, R.id.choose_class_layout);
        assertEquals("班级不能修改哦！", lastToast());
        pick(pay, R.id.choose_year_layout, 0);
        click(pay, R.id.liji_buy);
        assertEquals("请选择学期", lastToast()); // the summary's 全部 is no term
        pick(pay, R.id.choose_xueqi_layout, 1);
        type(pay, R.id.input_money, "120");
        click(pay, R.id.liji_buy);
        waitFor("the pay methods", () -> popup().getContentView().findViewById(R.id.pay_type_list) != null);
        popup().getContentView().findViewById(R.id.confirm_order_pay_click_id).performClick();
        waitFor("the unpaid answer", () -> "支付失败".equals(lastToast()));
        // The new fee is found by the user id it was written with, and it must carry the summary's
        // class C1.
        JsonObject fee = backend.store.one("fees", "UserId", "A3");
        assertEquals("C1", fee.get("ClassId").getAsString());

        fee.addProperty("FeeStatus", 1); // as the payment provider's notice records it
        click(summary, R.id.top_bar_right);
        JiaoFeiJiLuActivity mine = next(summary, JiaoFeiJiLuActivity.class);
        // Only the 120 fee has this user's id, so the user's own records total 120.
        waitFor("my payments", () -> "￥120.0".equals(text(mine, R.id.money)));
    }
}
