/*
 * Exercises the head teacher's class progress screen and the flows reached from it. These are: a
 * student's orders or the shop, switching project, searching, the two add-student screens with
 * their ordered validation toasts, the duplicate-name prompt, statistics, signing and the style
 * page. The file also holds static helpers that the other uniform tests import. find walks the
 * view trees of every window, inRow climbs from a name cell to its row, tap clicks a view, and
 * waitForView waits for a view with a given text. Most tests begin with openProgress, which logs
 * in and waits for the class counts.
 */
package com.mt.campusstation.uniform;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import android.webkit.WebView;

import com.mt.campusstation.ui.activity.clothesTongJi.CloseProgressActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.ClothesDingGouTongJiListActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.SignReadNewActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.CloseDetailsWebview;
import com.mt.campusstation.ui.activity.clothesTongJi.FindStudentActivity;
import com.mt.campusstation.ui.activity.index.AddStudentActivity;
import com.mt.campusstation.ui.activity.index.AddStudentConfimActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.DingGouDetailsActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.ShopDetailsActivity;
import com.mt.campusstation.utils.AppConact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The head teacher's uniform progress of a class, searching it and adding a student. */
public class UniformProgressTest extends AppTestBase {

    /** The first shown view, in any window, with the given id and text. */
    static View find(int id, String text) {
        // WindowManagerGlobal is not public API, so reflection reads its mViews list. That list
        // holds the root view of every attached window, including dialogs and popups that the
        // activity's own tree does not contain.
        try {
            Field f = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            f.setAccessible(true);
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            @SuppressWarnings("unchecked") List<View> roots = (List<View>) f.get(global);
            // Roots are scanned from last to first, so the most recently added window wins. For
            // example, an option in a freshly opened popup is found before an activity view that
            // has the same id and text.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), id, text);
                if (v != null) {
                    return v;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown as an unchecked error rather than reported as no
            // view found, so a broken lookup cannot pass as an absent view.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches one view tree depth-first, checking each view before its children and children in
     * index order, and returns the first match. A view matches on its id, or on being any TextView
     * when id is 0. It must also be shown, and its text must equal the given text unless that text
     * is null. When text is non-null the matched view is cast to TextView, so the id must name a
     * TextView.
     */
    private static View find(View v, int id, String text) {
        if ((v.getId() == id || id == 0 && v instanceof TextView) && v.isShown() && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the given id in the row that shows the name. */
    static View inRow(String name, int id) {
        // Student rows show their name in R.id.name, so that is the default name cell.
        return inRow(name, id, R.id.name);
    }

    /**
     * The test fails at once if no shown view carries the name. Otherwise the climb goes up parent
     * by parent until findViewById on an ancestor finds the id, and returns that descendant. If no
     * View ancestor holds the id, the climb reaches a parent that is not a View and the cast
     * throws ClassCastException.
     */
    static View inRow(String name, int id, int nameId) {
        View nameView = find(nameId, name);
        assertNotNull("no row of " + name, nameView);
        View row = nameView;
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Taps the view and lets the main thread run what the tap posted. */
    static void tap(View v) {
        v.performClick();
        idleFor(0);
    }

    /**
     * The text doubles as the wait's description. With id 0, any shown TextView with that text
     * counts, which the statistics tab checks use.
     */
    static void waitForView(int id, String text) {
        waitFor(text, () -> find(id, text) != null);
    }

    /**
     * Every dialog that ShadowDialog reports as shown is scanned, and the last DatePickerDialog is
     * kept, so the newest picker is returned. The result is null if none has been shown.
     */
    static DatePickerDialog datePicker() {
        DatePickerDialog found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            found = d instanceof DatePickerDialog ? (DatePickerDialog) d : found;
        }
        return found;
    }

    /**
     * The tests that start here treat a dinggou_count of 2 as the loaded state of the class
     * screen. They touch the screen only after it.
     */
    private CloseProgressActivity openProgress() {
        PlatformTest.loginAs("13800000001");
        CloseProgressActivity progress = Robolectric.buildActivity(CloseProgressActivity.class).setup().get();
        waitFor("the counts", () -> "2".equals(text(progress, R.id.dinggou_count)));
        return progress;
    }

    @Test
    public void classProgressCountsRowsAndOpensOrdersOrTheShop() {
        CloseProgressActivity progress = openProgress();
        assertEquals("一年级一(1)班", text(progress, R.id.class_choose));
        assertEquals("2024秋季校服", text(progress, R.id.pici_choose));
        assertEquals("3", text(progress, R.id.class_count));
        assertEquals("3", text(progress, R.id.dinggou_tao_count));
        assertEquals("540.0", text(progress, R.id.shoukuan_money));
        // Student rows arrive after the header, so the test waits for 赵磊 before reading any status
        // cell.
        waitForView(R.id.name, "赵磊");
        assertEquals("已订购", ((TextView) inRow("陈小明", R.id.statu)).getText().toString());
        assertEquals("未订购", ((TextView) inRow("赵磊", R.id.statu)).getText().toString());
        tap(inRow("赵磊", R.id.phone));
        // Tapping the phone cell of a student who has no number only shows this toast.
        assertEquals("暂无电话号码", lastToast());

        // An ordered student's button starts DingGouDetailsActivity right away, with the student
        // id ST1 as an extra.
        tap(inRow("陈小明", R.id.help_dinggou));
        Intent orders = shadowOf(progress).getNextStartedActivity();
        assertEquals(DingGouDetailsActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("ST1", orders.getExtras().getString(AppConact.Studnetid));
        tap(inRow("赵磊", R.id.help_dinggou));
        // For an unordered student the shop opens only after an asynchronous step.
        // peekNextStartedActivity looks without consuming the intent, so getNextStartedActivity
        // can still read it next.
        waitFor("the shop", () -> shadowOf(progress).peekNextStartedActivity() != null);
        Intent toShop = shadowOf(progress).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), toShop.getComponent().getClassName());
        Bundle shop = toShop.getExtras();
        // The shop gets the whole student bean as a Serializable extra, and the project id PR1
        // separately.
        assertEquals("赵磊", ((StudnetInfoBean) shop.getSerializable(AppConact.ENEITY)).getStudentName());
        assertEquals("PR1", shop.getString(AppConact.Projectid));

        // Picking the other project from the option list reloads the header. That project has no
        // orders, so both the ordered count and the money fall to zero.
        click(progress, R.id.choose_pici);
        waitForView(R.id.option_textview, "2024秋季补订");
        tap(find(R.id.option_textview, "2024秋季补订"));
        waitFor("the other project", () -> "0".equals(text(progress, R.id.dinggou_count)));
        assertEquals("0.0", text(progress, R.id.shoukuan_money));
    }

    @Test
    public void searchListsMatchesOrSaysNone() {
        CloseProgressActivity progress = openProgress();
        click(progress, R.id.top_bar_right);
        FindStudentActivity find = next(progress, FindStudentActivity.class);
        // The search field is typed and submitted on the search screen. 小 matches 刘小红 and 陈小明, and
        // each row keeps its order status.
        type(find, R.id.top_find_edit, "小");
        click(find, R.id.top_find_right);
        waitForView(R.id.name, "刘小红");
        assertEquals("已订购", ((TextView) inRow("陈小明", R.id.statu)).getText().toString());
        type(find, R.id.top_find_edit, "王");
        click(find, R.id.top_find_right);
        // A search with no match, 王, lists nothing and reports it only through a toast. The toast
        // follows the request, so the test waits for it.
        waitFor("no result", () -> "暂无搜索结果".equals(lastToast()));
    }

    @Test
    public void addStudentChecksInOrderThenSaves() {
        CloseProgressActivity progress = openProgress();
        click(progress, R.id.add_student);
        AddStudentConfimActivity add = next(progress, AddStudentConfimActivity.class);
        // Validation runs in a fixed order, class, name, birthday and then sex, and stops at the
        // first missing field. Each press of add_next therefore shows the next toast only after
        // the previous field is filled.
        click(add, R.id.add_next);
        assertEquals("请选择班级", lastToast());
        click(add, R.id.student_class_add);
        waitForView(R.id.class_name, "一年级一(1)班");
        // The tap goes to the parent of the class_name text, which is the picker's row. confim is
        // looked up by id alone, with a null text, because its label is not checked.
        tap((View) find(R.id.class_name, "一年级一(1)班").getParent());
        tap(find(R.id.confim, null));
        click(add, R.id.add_next);
        assertEquals("请输入学生姓名", lastToast());
        type(add, R.id.input_StudentName, "钱多多");
        click(add, R.id.add_next);
        assertEquals("请输入学生生日", lastToast());
        click(add, R.id.choose_brt);
        DatePickerDialog date = datePicker();
        // DatePicker months are zero-based, so updateDate(2017, 4, 6) means 6 May 2017. That date
        // is saved as 2017-05-06.
        date.updateDate(2017, 4, 6);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add, R.id.add_next);
        assertEquals("请选择性别", lastToast());
        click(add, R.id.sex_woman);
        click(add, R.id.add_next);
        // A successful save finishes the add screen, so isFinishing marks the end of the request.
        waitFor("saved", add::isFinishing);
        // backend.store holds what was saved on the server side. The single student named 钱多多 must
        // carry the chosen sex, the birthday and the class id C1.
        JsonObject added = backend.store.one("students", "StudentName", "钱多多");
        assertEquals("女", added.get("Sex").getAsString());
        assertEquals("2017-05-06", added.get("Birthday").getAsString());
        assertEquals("C1", added.get("SchoolClassID").getAsString());
        // After the add, the progress screen's student count moves from 3 to 4.
        waitFor("the list grows", () -> "4".equals(text(progress, R.id.class_count)));
    }

    @Test
    public void addingANameTheSchoolHasAsksFirst() {
        CloseProgressActivity progress = openProgress();
        click(progress, R.id.add_student);
        AddStudentConfimActivity add = next(progress, AddStudentConfimActivity.class);
        click(add, R.id.student_class_add);
        waitForView(R.id.class_name, "一年级一(1)班");
        tap((View) find(R.id.class_name, "一年级一(1)班").getParent());
        tap(find(R.id.confim, null));
        type(add, R.id.input_StudentName, "赵磊");
        click(add, R.id.choose_brt);
        // OK is pressed without updateDate, so the picker keeps its default date. The birthday
        // plays no part in this check.
        tap(datePicker().getButton(DialogInterface.BUTTON_POSITIVE));
        click(add, R.id.sex_man);
        click(add, R.id.add_next);
        waitFor("the existing student", () -> dialogWith(R.id.student_name) != null);
        assertEquals("赵磊", ((TextView) dialogWith(R.id.student_name).findViewById(R.id.student_name)).getText().toString());
        assertEquals("男", ((TextView) dialogWith(R.id.student_sex).findViewById(R.id.student_sex)).getText().toString());
        tap(dialogWith(R.id.btn_cancle).findViewById(R.id.btn_cancle));
        assertEquals(1, backend.store.where("students", "StudentName", "赵磊").size());
    }

    @Test
    public void statisticsSigningAndStyleOfTheClass() {
        CloseProgressActivity progress = openProgress();
        click(progress, R.id.dinggou_tongji);
        ClothesDingGouTongJiListActivity stats = next(progress, ClothesDingGouTongJiListActivity.class);
        waitForView(R.id.one_tongji, "陈小明");
        // In the statistics list, one_tongji holds the student and the other columns hold that
        // student's figures, here money and a count.
        assertEquals("360.00", ((TextView) inRow("陈小明", R.id.three_tongji, R.id.one_tongji)).getText().toString());
        assertEquals("1", ((TextView) inRow("刘小红", R.id.two_tongji, R.id.one_tongji)).getText().toString());
        click(stats, R.id.txt_read);
        // The read and release tabs draw cells with no fixed id, so id 0 matches any shown
        // TextView with the text. 姓名 confirms that the header row is shown too.
        waitForView(0, "140");
        assertNotNull(find(0, "姓名"));
        click(stats, R.id.txt_release);
        waitForView(0, "130");

        click(progress, R.id.qianyue_qingkuang);
        SignReadNewActivity sign = next(progress, SignReadNewActivity.class);
        // The signing screen puts counts in its tab labels, for example 已签阅(1). The letter is HTML
        // handed to loadData and read back through the WebView shadow.
        waitFor("the counts", () -> "已签阅(1)".equals(text(sign, R.id.txt_readless)));
        assertEquals("未签阅(2)", text(sign, R.id.txt_read));
        waitForView(R.id.sign_read_name, "陈小明");
        WebView letter = (WebView) sign.findViewById(R.id.webView);
        waitFor("the letter", () -> shadowOf(letter).getLastLoadData() != null);
        assertTrue(shadowOf(letter).getLastLoadData().data.contains("致家长的一封信"));
        // On the unsigned tab a student who has not ordered shows 帮助订购 in the fourth column, while
        // 刘小红's second column reads 已订购.
        click(sign, R.id.txt_read);
        waitForView(R.id.one_tongji, "赵磊");
        assertEquals("帮助订购", ((TextView) inRow("赵磊", R.id.four_tongji, R.id.one_tongji)).getText().toString());
        assertEquals("已订购", ((TextView) inRow("刘小红", R.id.two_tongji, R.id.one_tongji)).getText().toString());

        click(progress, R.id.look_style);
        CloseDetailsWebview style = next(progress, CloseDetailsWebview.class);
        WebView page = (WebView) style.findViewById(R.id.appwebview);
        // The style page is loaded with loadDataWithBaseURL, so it is read through
        // getLastLoadDataWithBaseURL rather than getLastLoadData.
        waitFor("the style", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("运动秋装一套"));
    }

    @Test
    public void firstStepOfAddingChecksNameAndBirthday() {
        PlatformTest.loginAs("13800000001");
        AddStudentActivity first = Robolectric.buildActivity(AddStudentActivity.class).setup().get();
        click(first, R.id.add_next);
        assertEquals("请输入学生姓名", lastToast());
        type(first, R.id.student_name_add, "钱多多");
        click(first, R.id.add_next);
        assertEquals("请选择学生生日", lastToast());
        click(first, R.id.student_bri_add);
        DatePickerDialog date = datePicker();
        date.updateDate(2017, 4, 6);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2017-05-06", text(first, R.id.student_bri_add));
        click(first, R.id.add_next);
        next(first, AddStudentConfimActivity.class);
    }
}
