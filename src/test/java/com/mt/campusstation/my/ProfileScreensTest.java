/*
 * Drives the Profile tab's feedback, change-password and change-phone screens for one logged-in
 * account, against the test backend. Each test opens the tab through `profile`, fills the screen's
 * fields and checks, one at a time, the toast each local check gives. It then checks what reached
 * `backend.store`. SMS codes are read back from the store's `smsCodes` table with `code`, so a
 * real code can be typed in after a wrong one is refused. Screens that start a code countdown are
 * recorded in `counting`, and their windows are removed after each test.
 */
package com.mt.campusstation.my;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.MTLoginActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.my.MTFaceBackActivity;
import com.mt.campusstation.ui.activity.my.MTUpdatePhoneFirstActivity;
import com.mt.campusstation.ui.activity.my.MTUpdatePhoneSecondActivity;
import com.mt.campusstation.ui.activity.my.MTUpdatePwdActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Profile tab's feedback, change password and change phone screens. */
public class ProfileScreensTest extends AppTestBase {

    /** Screens whose code countdown ticks on for a minute; their windows go so later tests lay none of it out. */
    private final List<Activity> counting = new ArrayList<>();

    /**
     * Runs after every test. JUnit makes a new instance per test, so the list holds only the
     * screens of the test that just ran. `removeViewImmediate` detaches each decor view at once,
     * before the next test starts.
     */
    @After
    public void closeCountdowns() {
        for (Activity a : counting) {
            a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
        }
    }

    private static MainPlatfromActivity profile() {
        MainPlatfromActivity main = PlatformTest.loginAs("13800000001");
        click(main, R.id.btn_preson);
        // Waiting for the name means the profile data has been fetched, so later taps act on a
        // filled-in screen.
        waitFor("teacher info", () -> "王芳".equals(text(main, R.id.user_name_all)));
        return main;
    }

    /** The last code sent to the mobile for the purpose. */
    private String code(String mobile, String type) {
        // Walks every code row sent to the number in store order and keeps the last one of the
        // wanted type. It returns null if there is none. With rows (x, 111), (y, 222), (x, 333)
        // and type x, the result is 333.
        String code = null;
        for (JsonObject row : backend.store.where("smsCodes", "mobile", mobile)) {
            code = type.equals(row.get("type").getAsString()) ? row.get("mcode").getAsString() : code;
        }
        return code;
    }

    @Test
    public void feedbackIsStoredAndThanked() {
        MainPlatfromActivity main = profile();
        click(main, R.id.faceback_layout);
        MTFaceBackActivity feedback = next(main, MTFaceBackActivity.class);
        click(feedback, R.id.top_bar_right);
        assertEquals("请输入您的反馈意见", lastToast());
        type(feedback, R.id.faceback_content_id, "希望增加夜间模式");
        // The counter counts characters: the 8 characters typed give "8/400".
        assertEquals("8/400", text(feedback, R.id.faceback_number_id));
        click(feedback, R.id.top_bar_right);
        waitFor("the thanks", feedback::isFinishing);
        assertEquals("谢谢您的反馈", lastToast());
        JsonObject row = backend.store.table("feedback").get(0).getAsJsonObject();
        // `UserID` is the logged-in account's id, the same id the notices tests give as receiver.
        assertEquals("A1", row.get("UserID").getAsString());
        assertEquals("希望增加夜间模式", row.get("SuggestContent").getAsString());
    }

    @Test
    public void passwordChangeChecksInOrderThenLeavesOnlyLogin() {
        MainPlatfromActivity main = profile();
        click(main, R.id.update_pwd__layout);
        MTUpdatePwdActivity pwd = next(main, MTUpdatePwdActivity.class);
        // The screen is recorded before the code is requested, because the request starts its
        // countdown.
        counting.add(pwd);
        click(pwd, R.id.check_code_tv);
        waitFor("the code", () -> pwd.findViewById(R.id.already_send_sms_tv).isShown());
        assertEquals("验证码已发送至138****0001", text(pwd, R.id.already_send_sms_tv));
        // Each row is the code, the new password, the repeat and the expected toast. Each row
        // fills exactly the fields the earlier checks need, so only the next check fails. "ab"
        // passes the emptiness checks but fails the 6 to 16 letters-and-digits rule, and "new123"
        // against "new124" fails only the match.
        String[][] steps = {
                {"", "", "", "请输入验证码"}, {"000000", "", "", "请输入密码"}, {"000000", "ab", "", "请再次输入密码"},
                {"000000", "ab", "ab", "密码须为6-16位字母和数字"}, {"000000", "new123", "new124", "两次输入的密码不一致"}};
        for (String[] s : steps) {
            type(pwd, R.id.sms_code_ed, s[0]);
            type(pwd, R.id.new_pwd_ed, s[1]);
            type(pwd, R.id.re_pwd_ed, s[2]);
            click(pwd, R.id.btn_upload);
            assertEquals(s[3], lastToast());
        }
        // With every local check passed, the made-up code reaches the backend and is refused
        // there, so the toast is waited for.
        type(pwd, R.id.re_pwd_ed, "new123");
        click(pwd, R.id.btn_upload);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        type(pwd, R.id.sms_code_ed, code("13800000001", "modifyLoginPassword"));
        click(pwd, R.id.btn_upload);
        waitFor("the change", pwd::isFinishing);
        // A successful change closes the main screen as well, leaving only the login screen, where
        // the new password must work.
        assertTrue(main.isFinishing());
        Activity login = next(pwd, MTLoginActivity.class);
        type(login, R.id.login_user_ed, "13800000001");
        type(login, R.id.login_pwd_ed, "new123");
        click(login, R.id.btn_login);
        waitFor("login with the new password", login::isFinishing);
    }

    @Test
    public void phoneChangeTakesBothCodesAndClosesBothSteps() {
        MainPlatfromActivity main = profile();
        click(main, R.id.phone_layout);
        MTUpdatePhoneFirstActivity first = next(main, MTUpdatePhoneFirstActivity.class);
        // An empty code is refused locally before any code is asked for, so no countdown starts
        // and the screen is not yet recorded.
        click(first, R.id.btn_upload);
        assertEquals("请输入验证码", lastToast());
        counting.add(first);
        click(first, R.id.check_code_tv);
        waitFor("the old number's code", () -> first.findViewById(R.id.already_send_sms_tv).isShown());
        type(first, R.id.sms_code_ed, code("13800000001", "modifyMobile-oldMcode"));
        click(first, R.id.btn_upload);
        MTUpdatePhoneSecondActivity second = next(first, MTUpdatePhoneSecondActivity.class);
        // The second step checks the new number, first for presence and then for format, before it
        // sends any code; "1390000" is too short.
        click(second, R.id.check_code_tv);
        assertEquals("请输入新手机号", lastToast());
        type(second, R.id.phone_num_ed, "1390000");
        click(second, R.id.check_code_tv);
        assertEquals("手机号格式不正确", lastToast());
        type(second, R.id.phone_num_ed, "13800000002");
        type(second, R.id.sms_code_ed, "123456");
        // A number with a made-up code is refused by the backend, without sending a code, so this
        // screen's countdown starts only later.
        click(second, R.id.btn_upload);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        counting.add(second);
        type(second, R.id.phone_num_ed, "13900000009");
        click(second, R.id.check_code_tv);
        waitFor("the new number's code", () -> second.findViewById(R.id.already_send_sms_tv).isShown());
        type(second, R.id.sms_code_ed, code("13900000009", "modifyMobile-newMcode"));
        click(second, R.id.btn_upload);
        waitFor("the change", second::isFinishing);
        // Finishing the second step also closes the first.
        assertTrue(first.isFinishing());
        // A fresh main screen is built without logging in again. It shows the profile as the
        // backend now returns it.
        MainPlatfromActivity again = Robolectric.buildActivity(MainPlatfromActivity.class).setup().get();
        click(again, R.id.btn_preson);
        waitFor("the new number in the profile", () -> "13900000009".equals(text(again, R.id.phone_num_tv)));
    }
}
