/*
 * Drives the uniform shop from the head teacher's uniform progress list. A student's row there
 * opens either that student's order overview or the shop. From there the tests go through product
 * prices and deadlines, size choice, the order quantities, payment by two methods, the saved
 * orders and size changes, and a parent's signed letter. List rows are built with
 * getAdapter().getView and clicked directly, and the popup is read from the application shadow.
 * Every check of a saved result goes to the shared backend store.
 */
package com.mt.campusstation.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.dinggou.JiaZhangQianYueEntity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseProgressActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.ChangeSizeNewActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.DingGouDetailsActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.FinishPayActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.JiaZhangQianYue;
import com.mt.campusstation.ui.activity.newclose_dinggou.MyOrderActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.MyOrderDetailsActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.NewQueRenOrderActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.OrderDetailsChangeSizeActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.PostureNewActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.ShopDetailsActivity;
import com.mt.campusstation.utils.AppConact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The uniform shop, from a student's row of the class's uniform progress. */
public class UniformShopTest extends AppTestBase {

    private static ListView list(Activity a, int id) {
        // The screen holds a pull-to-refresh wrapper, and rows live in its inner ListView.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The row of the list whose view textId shows the text. */
    private static View row(ListView list, int textId, String text) {
        // Each call builds fresh row views through the adapter, so it never depends on layout. It
        // returns null when no row matches, which the waits use as their condition.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView t = (TextView) v.findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) {
                return v;
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        // The newest popup may still be an earlier one, so callers wait for the pay list to appear
        // inside it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** From the app's start to the head teacher's progress screen, then a student's row. */
    private static Activity fromRow(String student) {
        // Always the head teacher's account. Which screen the row's button opens depends on the
        // student: one with an order gets their overview, one without goes straight to the shop.
        PlatformTest.loginAs("13800000001");
        CloseProgressActivity progress = Robolectric.buildActivity(CloseProgressActivity.class).setup().get();
        ListView rows = list(progress, R.id.aq_refreshList);
        waitFor("the rows", () -> row(rows, R.id.name, student) != null);
        row(rows, R.id.name, student).findViewById(R.id.help_dinggou).performClick();
        // The activity returned is the progress screen, whose queued intent next() turns into the
        // following screen.
        waitFor("the next screen", () -> shadowOf(progress).peekNextStartedActivity() != null);
        return progress;
    }

    private static ShopDetailsActivity shopFor(String student) {
        ShopDetailsActivity shop = next(fromRow(student), ShopDetailsActivity.class);
        // The product's pager adapter is the sign that the product has loaded.
        waitFor("the product", () -> ((android.support.v4.view.ViewPager) shop.findViewById(R.id.vp_content)).getAdapter() != null);
        return shop;
    }

    /** Picks a way to pay in the open pay popup and confirms it. */
    private static void pay(int method) {
        // method is a row index in the pay list. 0 answers with the failure toast and 2 asks for a
        // password, as the tests show.
        ListView methods = (ListView) popup().getContentView().findViewById(R.id.pay_type_list);
        methods.getAdapter().getView(method, null, methods).findViewById(R.id.order_pay_1_root_id).performClick();
        popup().getContentView().findViewById(R.id.confirm_order_pay_click_id).performClick();
    }

    private static void password(String pwd) {
        // The password dialog is found by its field, which is unique to it.
        waitFor("the password dialog", () -> dialogWith(R.id.order_pay_edittext_passwd_id) != null);
        android.app.Dialog d = dialogWith(R.id.order_pay_edittext_passwd_id);
        ((TextView) d.findViewById(R.id.order_pay_edittext_passwd_id)).setText(pwd);
        d.findViewById(R.id.confirm_order_pay_passwd_click_id).performClick();
    }

    @Test
    public void orderedRowOpensTheStudentOrShopWithSexAndDeadline() {
        DingGouDetailsActivity details = next(fromRow("陈小明"), DingGouDetailsActivity.class);
        click(details, R.id.tv_continue_te);
        waitFor("the shop", () -> shadowOf(details).peekNextStartedActivity() != null);
        ShopDetailsActivity shop = next(details, ShopDetailsActivity.class);
        waitFor("the prices", () -> shop.findViewById(R.id.xiaoffu_danjia) != null
                && text(shop, R.id.xiaoffu_danjia).contains("运动秋装(男):180.0/套"));
        assertEquals("2024秋季校服", text(shop, R.id.shop_name));
        assertEquals("一年级 二年级", text(shop, R.id.xiaoffu_shiyong_year));
        // Choosing the other sex reloads the price text with the girls' line.
        click(shop, R.id.sex_woman);
        waitFor("the girls' prices", () -> text(shop, R.id.xiaoffu_danjia).contains("运动秋装(女):180.0/套"));

        // The same extras with Projectid PR2 give a closed project. Its buy button shows the
        // deadline and is not clickable.
        Intent late = new Intent().putExtras(shop.getIntent()).putExtra("Projectid", "PR2");
        ShopDetailsActivity closed = Robolectric.buildActivity(ShopDetailsActivity.class, late).setup().get();
        waitFor("the deadline", () -> "截止日期：2024-11-30".equals(text(closed, R.id.liji_buy)));
        assertTrue(!closed.findViewById(R.id.liji_buy).isClickable());
    }

    @Test
    public void sizesQuantitiesOrderAndBalancePayment() {
        ShopDetailsActivity shop = shopFor("赵磊");
        click(shop, R.id.liji_buy);
        PostureNewActivity posture = next(shop, PostureNewActivity.class);
        RecyclerView grid = (RecyclerView) posture.findViewById(R.id.mRecyclerview0);
        waitFor("the sizes", () -> grid.getChildCount() == 4);
        click(posture, R.id.play_video);
        // The size video is passed as a serialized BandIndexBean under "url".
        assertEquals("http://video.example/size.mp4", ((com.mt.campusstation.bean.dinggou.BandIndexBean)
                shadowOf(posture).getNextStartedActivity().getExtras().getSerializable("url")).getVideoUrl());
        // Ordering checks for a chosen size first. Turning on custom sizing via rel_dz then needs
        // every custom field filled. Picking size 1 from the grid lets the order go through.
        click(posture, R.id.immediately_order);
        assertEquals("请选择尺码", lastToast());
        click(posture, R.id.rel_dz);
        click(posture, R.id.immediately_order);
        assertEquals("请输入完整尺码再提交,无需特号请点击箭头取消定制", lastToast());
        grid.getChildAt(1).findViewById(R.id.item_size).performClick();
        click(posture, R.id.immediately_order);

        NewQueRenOrderActivity order = next(posture, NewQueRenOrderActivity.class);
        waitFor("the SKUs", () -> "￥240.00".equals(text(order, R.id.cover_price)));
        ListView skus = (ListView) order.findViewById(R.id.close_list);
        // The first SKU is already at its minimum, so decreasing it only shows a toast.
        skus.getAdapter().getView(0, null, skus).findViewById(R.id.linear_jj).performClick();
        assertEquals("已经是最小购买数", lastToast());
        View shirt = skus.getAdapter().getView(1, null, skus);
        // Four increases on the second SKU reach its maximum, and the last one shows the limit
        // toast. The total goes from 240.00 to 420.00.
        for (int i = 0; i < 4; i++) {
            shirt.findViewById(R.id.linear_add).performClick();
        }
        assertEquals("已经是最大购买数", lastToast());
        assertEquals("￥420.00", text(order, R.id.cover_price));
        // The second row's change button opens the set list, which holds 4 sets.
        shirt.findViewById(R.id.box_change).performClick();
        ChangeSizeNewActivity sets = next(order, ChangeSizeNewActivity.class);
        assertEquals(4, ((ListView) sets.findViewById(R.id.changesize_list)).getAdapter().getCount());

        click(order, R.id.immediately_order);
        waitFor("the pay methods", () -> popup() != null && popup().getContentView().findViewById(R.id.pay_type_list) != null);
        pay(0);
        waitFor("the unpaid answer", () -> "支付失败".equals(lastToast()));
        pay(2);
        // A wrong password is refused with a toast and leaves the order open. The right one
        // finishes the order screen and opens the result screen.
        password("000000");
        waitFor("the refusal", () -> "支付密码错误".equals(lastToast()));
        password("123456");
        waitFor("the payment", order::isFinishing);
        FinishPayActivity done = next(order, FinishPayActivity.class);
        assertEquals("420.0", text(done, R.id.price));
        JsonObject placed = backend.store.one("uniformOrders", "StudentId", "ST3");
        assertEquals("1", placed.get("Status").getAsString());
        // The order for ST3 is marked as paid ("1"), and the wallet holds 80.0 after the 420.0
        // charge.
        assertEquals(80.0, backend.store.one("wallets", "AccountInfoID", "A1").get("Balance").getAsDouble(), 0);

        click(done, R.id.look_order);
        MyOrderActivity mine = next(done, MyOrderActivity.class);
        waitFor("my orders", () -> row(list(mine, R.id.aq_refreshList), R.id.close_title_order, "2024秋季校服") != null);
    }

    @Test
    public void studentsUnpaidOrderIsPaidAndItsSizesChanged() {
        // A seeded unpaid order U1 with one item: size 130, quantity 1. Its list row shows name +
        // size + "x" + quantity, which gives the "…130x1" text matched below.
        backend.store.table("uniformOrders").add(JsonParser.parseString("{\"OrderNo\":\"U1\",\"ProjectId\":\"PR1\","
                + "\"StudentId\":\"ST1\",\"Status\":\"0\",\"TotalFee\":180.0,\"CreatorId\":\"A1\",\"Items\":[{\"SkuId\":\"SK1\","
                + "\"SkuName\":\"运动秋装(男)\",\"Price\":180.0,\"Size\":\"130\",\"Quantity\":1,\"Sex\":\"1\",\"SizeId\":\"\"}]}"));
        DingGouDetailsActivity details = next(fromRow("陈小明"), DingGouDetailsActivity.class);
        click(details, R.id.tv_select_order_te);
        MyOrderActivity orders = next(details, MyOrderActivity.class);
        ListView rows = list(orders, R.id.aq_refreshList);
        waitFor("the student's orders", () -> row(rows, R.id.close_sex_order, "运动秋装(男)130x1") != null);
        assertEquals("未付款", ((TextView) row(rows, R.id.close_sex_order, "运动秋装(男)130x1").findViewById(R.id.statu)).getText().toString());
        // On an unpaid order, the change button opens the pay popup.
        row(rows, R.id.close_sex_order, "运动秋装(男)130x1").findViewById(R.id.box_change).performClick();
        waitFor("the pay methods", () -> popup() != null && popup().getContentView().findViewById(R.id.pay_type_list) != null);
        pay(2);
        password("123456");
        waitFor("the payment", () -> "1".equals(backend.store.one("uniformOrders", "OrderNo", "U1").get("Status").getAsString()));
        waitFor("the result", () -> shadowOf(orders).peekNextStartedActivity() != null);
        next(orders, FinishPayActivity.class);

        // The row is rebuilt after payment, so its view carries the paid order's state.
        View paid = row(rows, R.id.close_sex_order, "运动秋装(男)130x1");
        paid.findViewById(R.id.order_item).performClick();
        MyOrderDetailsActivity detail = next(orders, MyOrderDetailsActivity.class);
        waitFor("the order", () -> "学生 陈小明".equals(text(detail, R.id.tv_student)));
        ListView items = (ListView) detail.findViewById(R.id.close_list);
        items.getAdapter().getView(0, null, items).findViewById(R.id.box_change).performClick();
        // The intent is taken before it is consumed, so the size-change screen can be built from
        // it and it can later be matched with the result.
        Intent asked = shadowOf(detail).getNextStartedActivity();
        OrderDetailsChangeSizeActivity change = Robolectric.buildActivity(OrderDetailsChangeSizeActivity.class, asked).setup().get();
        ListView sets = (ListView) change.findViewById(R.id.changesize_list);
        // The first set is clicked inside the wait until the size popup lists 4 sizes. This covers
        // a list that is empty until its data arrives.
        waitFor("the sizes", () -> {
            sets.performItemClick(null, 0, 0);
            return ((RecyclerView) popup().getContentView().findViewById(R.id.mRecyclerview)).getAdapter().getItemCount() == 4;
        });
        RecyclerView sizes = (RecyclerView) popup().getContentView().findViewById(R.id.mRecyclerview);
        waitFor("the size rows", () -> sizes.getChildCount() == 4);
        // Size row 2 is stored as "140" once the change is saved.
        sizes.getChildAt(2).findViewById(R.id.item_size).performClick();
        click(change, R.id.change_ok);
        // The change screen's result is delivered to the detail screen by hand, under request code
        // 100, because the two activities were built separately.
        shadowOf(detail).receiveResult(asked, 100, shadowOf(change).getResultIntent());
        click(detail, R.id.change_ok);
        waitFor("the change", detail::isFinishing);
        assertEquals("140", backend.store.one("uniformOrders", "OrderNo", "U1").getAsJsonArray("Items")
                .get(0).getAsJsonObject().get("Size").getAsString());
    }

    @Test
    public void parentSignsTheLetterThenGoesToSizes() {
        PlatformTest.loginAs("13800000001");
        JiaZhangQianYueEntity letter = new JiaZhangQianYueEntity();
        letter.setLetterId("L1");
        letter.setSchoolId("S1");
        letter.setLetterType("1");
        letter.setContent("<p>致家长的一封信</p>");
        // The letter and the student, product and sex extras are passed directly, as the sign
        // screen expects from the order flow.
        Intent intent = new Intent().putExtra(AppConact.JiaZhangEntity, letter).putExtra(AppConact.Studnetid, "ST3")
                .putExtra(AppConact.ProductId, "PR1").putExtra(AppConact.Sex, "1");
        JiaZhangQianYue sign = Robolectric.buildActivity(JiaZhangQianYue.class, intent).setup().get();
        click(sign, R.id.submit_record);
        click(sign, R.id.complete);
        // Confirming with a blank pad is refused with a toast.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        assertEquals("您没有签名", lastToast());
        View pad = sign.findViewById(R.id.signatureView);
        // A touch down at (10, 10) and a move to (60, 40) draw one stroke, which counts as a
        // signature.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        click(sign, R.id.complete);
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        waitFor("the upload", sign::isFinishing);
        next(sign, PostureNewActivity.class);
        // The upload saves a letterSigns record for ST3 with class C1, then the sizes screen
        // opens.
        assertEquals("C1", backend.store.one("letterSigns", "StudentId", "ST3").get("ClassId").getAsString());
    }
}
