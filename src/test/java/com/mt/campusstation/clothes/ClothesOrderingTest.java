package com.mt.campusstation.clothes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older uniform ordering screens (opened by nothing, so started directly after login). */
public class ClothesOrderingTest extends AppTestBase {

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        PlatformTest.loginAs("13800000001");
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    @Test
    public void classListCountsOrdersAndOpensStatisticsAndSigning() {
        ClothesStudentListActivity list = start(ClothesStudentListActivity.class, new Intent());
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
        assertEquals(2, ((ListView) stats.findViewById(R.id.personal_aggregation_listview)).getAdapter().getCount());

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
        waitFor("the student's orders", () -> subscription.findViewById(R.id.linear_com).getVisibility() == View.VISIBLE);
        click(subscription, R.id.tv_continue_te);
        ListView suits = (ListView) subscription.findViewById(R.id.list_Subscription);
        waitFor("the suits", () -> suits.getAdapter() != null);
        assertEquals(1, suits.getAdapter().getCount());

        click(subscription, R.id.tv_select_order_te);
        ClothesOrderDetailActivity orders = next(subscription, ClothesOrderDetailActivity.class);
        ListView list = (ListView) orders.findViewById(R.id.listview);
        waitFor("the orders", () -> list.getAdapter() != null);
        tapRow(list, 0);
        NewSelectOrder detail = next(orders, NewSelectOrder.class);
        waitFor("the order", () -> "¥200.0".equals(text(detail, R.id.tv_qian)));
        assertEquals("尺码   120cm", text(detail, R.id.tv_cm));
        ListView boxes = (ListView) detail.findViewById(R.id.lv_11);
        View box = boxes.getAdapter().getView(0, null, boxes);
        box.findViewById(R.id.edit_xaingqing).performClick();
        NewSchoolUniformItem items = next(detail, NewSchoolUniformItem.class);
        assertEquals(3, ((ListView) items.findViewById(R.id.new_list)).getAdapter().getCount());

        com.mt.campusstation.AppConfig.BoxIdexList.get(0).getBoxList().get(0).setSpecModel("130");
        click(detail, R.id.change_ok);
        waitFor("the change", detail::isFinishing);
        JsonObject order = backend.store.one("clothesOrders", "ClothesOrderID", "CO1");
        assertEquals("130", order.getAsJsonArray("BoxList").get(0).getAsJsonObject().get("specModel").getAsString());
    }

    @Test
    public void sizeIsSuggestedThenOrderedAndPaid() {
        Intent intent = new Intent().putExtra("id", "CS1").putExtra("studentid", "ST2");
        PostureActivity posture = start(PostureActivity.class, intent);
        RecyclerView grid = (RecyclerView) posture.findViewById(R.id.mRecyclerview0);
        waitFor("the sizes", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());
        click(posture, R.id.btn_click);
        assertEquals("请选择尺码", lastToast());
        click(posture, R.id.rel_dz);
        click(posture, R.id.btn_click);
        assertEquals("请输入完整尺码再提交,无需特号请点击箭头取消定制", lastToast());
        click(posture, R.id.rel_dz);
        type(posture, R.id.edit1, "130");
        type(posture, R.id.edit2, "66");
        click(posture, R.id.btn_tj);
        waitFor("the suggestion", () -> "130cm".equals(text(posture, R.id.tv_tcm)));
        click(posture, R.id.btn_click);

        NewSchoolUniform uniform = next(posture, NewSchoolUniform.class);
        waitFor("the boxes", () -> "￥200".equals(text(uniform, R.id.cover_price)));
        ListView boxes = (ListView) uniform.findViewById(R.id.lv1);
        boxes.getAdapter().getView(0, null, boxes).findViewById(R.id.box_change).performClick();
        ChangeSize change = next(uniform, ChangeSize.class);
        assertEquals("夏装", text(change, R.id.tv_box_title));
        click(change, R.id.change_ok);
        assertEquals("修改成功", lastToast());

        click(uniform, R.id.immediately_order);
        waitFor("the pay dialog", () -> dialogWith(R.id.confirm_order_pay_click_id) != null);
        assertEquals(2, backend.store.table("clothesOrders").size());
        Dialog pay = dialogWith(R.id.confirm_order_pay_click_id);
        pay.findViewById(R.id.confirm_order_pay_click_id).performClick();
        waitFor("the unpaid answer", () -> "支付失败".equals(lastToast()));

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
        ClothStateActivity state = Robolectric.buildActivity(ClothStateActivity.class).setup().get();
        assertTrue(state.findViewById(R.id.tv_now_c).isShown());
    }
}
