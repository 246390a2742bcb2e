/*
 * Drives the older uniform ordering screens under Robolectric against the in-test backend. Each
 * test logs in as a fixed mobile number, builds a screen straight from an intent, and then taps
 * views. It checks on-screen text, toasts and the backend's store. The helpers build the flow:
 * start logs in before building the screen, tapRow simulates a list tap, changeFirstSize walks the
 * size-change screen from a box row, and answerLate reorders the backend's replies. The third test
 * turns PayTask's paid flag on inside try/finally, so the flag is back to false for later tests.
 */
package com.mt.campusstation.clothes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.clothesTongJi.ChangeSize;
import com.mt.campusstation.ui.activity.clothesTongJi.ClothStateActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.ClothesOrderDetailActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.ClothesStudentListActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.ClothesStudentOrderListActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.NewSchoolUniform;
import com.mt.campusstation.ui.activity.clothesTongJi.NewSchoolUniformItem;
import com.mt.campusstation.ui.activity.clothesTongJi.NewSelectOrder;
import com.mt.campusstation.ui.activity.clothesTongJi.PostureActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.SignReadActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.SubscriptionXFActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older uniform ordering screens (opened by nothing, so started directly after login). */
public class ClothesOrderingTest extends AppTestBase {

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The login runs before the activity is built, so the screen is created after that account
        // has logged in.
        PlatformTest.loginAs("13800000001");
        // setup() takes the activity through create, start and resume, so anything loaded in those
        // callbacks has been requested by the time the instance is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void tapRow(ListView list, int position) {
        // The row is produced by the adapter rather than taken from the list's children, so this
        // works whether or not the list has been laid out. The position doubles as the item id in
        // the click.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    /**
     * Opens the size change of the first box from its row, as the system hands the intent on
     * (written to a parcel and read back), picks the size at the position for the box's first
     * piece and confirms.
     */
    private static void changeFirstSize(Activity from, ListView boxes, int changeId, int position) {
        // Only row 0 is used. The change button's click reaches whatever listener the adapter set
        // on this freshly made view, and the screen it starts is read back from the shadow.
        boxes.getAdapter().getView(0, null, boxes).findViewById(changeId).performClick();
        Intent sent = shadowOf(from).getNextStartedActivity();
        // The intent is written to a Parcel and recreated from it, as when one activity starts
        // another. Extras that cannot be marshalled would fail here rather than pass unnoticed.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start instead of from the end of
        // the written data.
        parcel.setDataPosition(0);
        ChangeSize change = Robolectric.buildActivity(ChangeSize.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("夏装", text(change, R.id.tv_box_title));
        ListView pieces = (ListView) change.findViewById(R.id.changesize_list);
        View piece = pieces.getAdapter().getView(0, null, pieces);
        // The click is repeated on every check until a popup is showing, because a click made
        // before the sizes have arrived shows none.
        waitFor("the sizes", () -> {
            piece.findViewById(R.id.changesize_item_size).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        RecyclerView grid = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerview);
        // The grid must hold exactly three sizes, so the position passed in has to be 0, 1 or 2.
        waitFor("the size grid", () -> grid.getChildCount() == 3);
        grid.getChildAt(position).findViewById(R.id.item_size).performClick();
        // A fresh row view is made for piece 0, so the assertion proves the adapter's data
        // changed, not just the clicked view.
        TextView size = (TextView) pieces.getAdapter().getView(0, null, pieces).findViewById(R.id.changesize_item_size);
        assertEquals(((TextView) grid.getChildAt(position).findViewById(R.id.item_size)).getText(), size.getText());
        click(change, R.id.change_ok);
        assertEquals("修改成功", lastToast());
    }

    /** Holds the action's answers back for a second, letting requests sent after it be answered first. */
    private void answerLate(String action) throws ReflectiveOperationException {
        // Reads the backend's private action map by reflection to keep the handler currently
        // registered, which the replacement below then delegates to.
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("actions");
        f.setAccessible(true);
        @SuppressWarnings("unchecked") BackendServer.Action answer = ((Map<String, BackendServer.Action>) f.get(backend)).get(action);
        backend.on(action, req -> {
            try {
                // Object.wait gives up the store's monitor for up to a second, or until notified.
                // Requests that need that monitor can be answered in the meantime, and then the
                // kept handler produces this action's reply.
                backend.store.wait(1000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return answer.handle(req);
        });
    }

    @Test
    public void classListCountsOrdersAndOpensStatisticsAndSigning() {
        ClothesStudentListActivity list = start(ClothesStudentListActivity.class, new Intent());
        // The ordered count is the last value to appear once the class's orders have loaded, so
        // the other fields are read only after it.
        waitFor("the class's orders", () -> "1人".equals(text(list, R.id.dinggou_yidinggou)));
        assertEquals("3人", text(list, R.id.dinggou_renshu));
        assertEquals("2人", text(list, R.id.dinggou_weidinggou));
        assertEquals("一(1)班", text(list, R.id.class_choose));
        assertEquals("2026年秋季校服征订", text(list, R.id.pici_choose));

        click(list, R.id.btn_clothes_order);
        ClothesStudentOrderListActivity stats = next(list, ClothesStudentOrderListActivity.class);
        waitFor("the totals", () -> "200.0".equals(text(stats, R.id.num_total)));
        assertEquals("2.0", text(stats, R.id.num_qty));
        assertEquals(3, ((RecyclerView) stats.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        click(stats, R.id.btn_num_statistic);
        // After the statistics button the per-person aggregation list holds two rows, while the
        // recycler above holds three.
        assertEquals(2, ((ListView) stats.findViewById(R.id.personal_aggregation_listview)).getAdapter().getCount());

        // The class list is still used here, after the statistics screen was opened from it. Its
        // signing button starts the next screen, which shows the same three, one, two split.
        click(list, R.id.btn_sign_read);
        SignReadActivity sign = next(list, SignReadActivity.class);
        waitFor("the signatures", () -> "3".equals(text(sign, R.id.sign_num)));
        assertEquals("1", text(sign, R.id.is_sign));
        assertEquals("2", text(sign, R.id.un_sign));
    }

    @Test
    public void studentsOrderOpensItsDetailAndSizesAreChanged() {
        Intent intent = new Intent().putExtra("projectId", "CP1").putExtra("studentid", "ST1");
        SubscriptionXFActivity subscription = start(SubscriptionXFActivity.class, intent);
        // linear_com becoming visible marks that student ST1's orders have been answered.
        waitFor("the student's orders", () -> subscription.findViewById(R.id.linear_com).getVisibility() == View.VISIBLE);
        click(subscription, R.id.tv_continue_te);
        ListView suits = (ListView) subscription.findViewById(R.id.list_Subscription);
        waitFor("the suits", () -> suits.getAdapter() != null);
        assertEquals(1, suits.getAdapter().getCount());

        click(subscription, R.id.tv_select_order_te);
        ClothesOrderDetailActivity orders = next(subscription, ClothesOrderDetailActivity.class);
        ListView list = (ListView) orders.findViewById(R.id.listview);
        waitFor("the orders", () -> list.getAdapter() != null);
        // Taps the first order through tapRow, so the list's item-click listener opens the order's
        // detail.
        tapRow(list, 0);
        NewSelectOrder detail = next(orders, NewSelectOrder.class);
        waitFor("the order", () -> "¥200.0".equals(text(detail, R.id.tv_qian)));
        assertEquals("尺码   120cm", text(detail, R.id.tv_cm));
        ListView boxes = (ListView) detail.findViewById(R.id.lv_11);
        View box = boxes.getAdapter().getView(0, null, boxes);
        // The detail button on the first box row opens the box's items, of which three are listed.
        box.findViewById(R.id.edit_xaingqing).performClick();
        NewSchoolUniformItem items = next(detail, NewSchoolUniformItem.class);
        assertEquals(3, ((ListView) items.findViewById(R.id.new_list)).getAdapter().getCount());

        // Grid position 1 is chosen, and the backend then stores "130" for the first box. The
        // third test picks position 2 and gets "140".
        changeFirstSize(detail, boxes, R.id.edit_num_change, 1);
        // The detail screen's own confirm sends the change, and its finishing marks the request as
        // done.
        click(detail, R.id.change_ok);
        waitFor("the change", detail::isFinishing);
        JsonObject order = backend.store.one("clothesOrders", "ClothesOrderID", "CO1");
        assertEquals("130", order.getAsJsonArray("BoxList").get(0).getAsJsonObject().get("specModel").getAsString());
    }

    @Test
    public void sizeIsSuggestedThenOrderedAndPaid() throws ReflectiveOperationException {
        // With GetStudentOrder held back, the suit list is answered before the student's order
        // request.
        answerLate("GetStudentOrder");
        Intent intent = new Intent().putExtra("projectId", "CP1").putExtra("studentid", "ST2");
        SubscriptionXFActivity subscription = start(SubscriptionXFActivity.class, intent);
        ListView suits = (ListView) subscription.findViewById(R.id.list_Subscription);
        waitFor("the suits", () -> suits.getAdapter() != null);
        suits.getAdapter().getView(0, null, suits).findViewById(R.id.immediately_order).performClick();
        PostureActivity posture = next(subscription, PostureActivity.class);
        RecyclerView grid = (RecyclerView) posture.findViewById(R.id.mRecyclerview0);
        waitFor("the sizes", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The checks below walk the validation in order: no size chosen, custom sizing switched on
        // but empty, height without chest, and then both, which yields the 130cm suggestion.
        click(posture, R.id.btn_click);
        assertEquals("请选择尺码", lastToast());
        click(posture, R.id.rel_dz);
        click(posture, R.id.btn_click);
        assertEquals("请输入完整尺码再提交,无需特号请点击箭头取消定制", lastToast());
        // A second tap on rel_dz switches custom sizing off again, so the size typed later goes to
        // the suggestion form.
        click(posture, R.id.rel_dz);
        type(posture, R.id.edit1, "130");
        click(posture, R.id.btn_tj);
        assertEquals("请输入身高和胸围", lastToast());
        type(posture, R.id.edit2, "66");
        click(posture, R.id.btn_tj);
        waitFor("the suggestion", () -> "130cm".equals(text(posture, R.id.tv_tcm)));
        click(posture, R.id.btn_click);

        NewSchoolUniform uniform = next(posture, NewSchoolUniform.class);
        waitFor("the boxes", () -> "￥200".equals(text(uniform, R.id.cover_price)));
        ListView boxes = (ListView) uniform.findViewById(R.id.lv1);
        // Row 1 is the autumn box. Adding it raises the cover price from 200 to 320, so the box
        // adds 120, and removing it returns to 200.
        View autumn = boxes.getAdapter().getView(1, null, boxes);
        autumn.findViewById(R.id.linear_add).performClick();
        // idleFor(0) runs the tasks already queued, so the price label is updated before it is
        // read.
        idleFor(0);
        assertEquals("￥320", text(uniform, R.id.cover_price));
        autumn.findViewById(R.id.linear_jj).performClick();
        idleFor(0);
        assertEquals("￥200", text(uniform, R.id.cover_price));
        changeFirstSize(uniform, boxes, R.id.box_change, 2);

        click(uniform, R.id.immediately_order);
        waitFor("the pay dialog", () -> dialogWith(R.id.confirm_order_pay_click_id) != null);
        // Submitting adds a second row to clothesOrders, after the existing one. Its first box
        // carries the size picked at grid position 2.
        assertEquals(2, backend.store.table("clothesOrders").size());
        JsonObject order = backend.store.table("clothesOrders").get(1).getAsJsonObject();
        assertEquals("140", order.getAsJsonArray("BoxList").get(0).getAsJsonObject().get("specModel").getAsString());
        Dialog pay = dialogWith(R.id.confirm_order_pay_click_id);
        // Pay option 4 only shows the unsupported toast and leaves the dialog open. Option 2 then
        // reaches PayTask, which reports failure while its paid flag is off.
        pay.findViewById(R.id.order_pay_4_root_id).performClick();
        pay.findViewById(R.id.confirm_order_pay_click_id).performClick();
        assertEquals("暂不支持该支付方式", lastToast());
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.order_pay_2_root_id).performClick();
        pay.findViewById(R.id.confirm_order_pay_click_id).performClick();
        waitFor("the unpaid answer", () -> "支付失败".equals(lastToast()));

        // With the flag on, a fresh order attempt pays and the uniform screen finishes. The
        // finally block restores the flag even if a wait fails.
        PayTask.setPaidForTest(true);
        try {
            click(uniform, R.id.immediately_order);
            waitFor("the pay dialog", () -> dialogWith(R.id.confirm_order_pay_click_id) != null);
            dialogWith(R.id.confirm_order_pay_click_id).findViewById(R.id.confirm_order_pay_click_id).performClick();
            waitFor("the payment", uniform::isFinishing);
            assertEquals("付款成功", lastToast());
        } finally {
            PayTask.setPaidForTest(false);
        }
        // The state screen is built after the payment, and its tv_now_c view is expected to be
        // shown.
        ClothStateActivity state = Robolectric.buildActivity(ClothStateActivity.class).setup().get();
        assertTrue(state.findViewById(R.id.tv_now_c).isShown());
    }
}
