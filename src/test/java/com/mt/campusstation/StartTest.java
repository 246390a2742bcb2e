/*
 * Checks the app's start in four tests that share AppTestBase's helpers and its backend store. The
 * first start shows a five-page guide, which is not shown again once passed. A stored user id and
 * teacher id skip login. Login checks the phone before the password, and its refusal and success
 * come back asynchronously; on success it writes the teacher's profile into the "sp_user_info"
 * preferences. The forgotten-password path first checks a locally drawn code, then resets with an
 * SMS code read from the backend's smsCodes table. Every test but the first calls guideSeen, so
 * startApp lands on login.
 */
package com.mt.campusstation;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.mt.campusstation.ui.activity.MTForgetPwdActivity;
import com.mt.campusstation.ui.activity.MTLoginActivity;
import com.mt.campusstation.ui.activity.MTResetPwdActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.welcome.FlowGuideActiviy;
import com.mt.campusstation.utils.CodeUtils;
import com.mt.campusstation.utils.SharePrefenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash, guide, login, forgotten password. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuideOnceThenLogin() {
        FlowGuideActiviy guide = (FlowGuideActiviy) startApp();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_flow);
        LinearLayout dots = (LinearLayout) guide.findViewById(R.id.p_img);
        // The page count and the dot count must agree: one dot per guide page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        passGuide(guide);
        next(guide, MTLoginActivity.class);
        assertTrue(guide.isFinishing());
        // A second startApp landing on login proves that passing the guide was remembered across
        // launches.
        assertTrue(startApp() instanceof MTLoginActivity);
    }

    @Test
    public void storedUserOpensThePlatform() {
        guideSeen();
        // Both the uid and the teacher id are written; the test shows that with these two keys
        // startApp goes straight to the platform.
        SharePrefenceUtils.write(RuntimeEnvironment.getApplication(), "sp_user_info", "sp_uid", "A1");
        SharePrefenceUtils.write(RuntimeEnvironment.getApplication(), "sp_user_info", "sp_schoolteacherid", "T1");
        assertTrue(startApp() instanceof MainPlatfromActivity);
    }

    @Test
    public void loginChecksFieldsAndStoresTheTeacher() {
        guideSeen();
        Activity login = startApp();
        // Both fields are empty here, and the phone toast comes first, so the phone is checked
        // before the password.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.login_user_ed, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        type(login, R.id.login_pwd_ed, "wrong1");
        click(login, R.id.btn_login);
        // The wrong-password refusal comes from the backend reply, so it is polled with waitFor
        // instead of asserted at once.
        waitFor("the refusal", () -> "账号或密码错误".equals(lastToast()));
        type(login, R.id.login_pwd_ed, "abc123");
        click(login, R.id.btn_login);
        waitFor("the platform", login::isFinishing);
        next(login, MainPlatfromActivity.class);
        android.content.Context c = RuntimeEnvironment.getApplication();
        // These are the same values that storedUserOpensThePlatform writes by hand, so that test's
        // shortcut matches what a real login stores.
        assertEquals("A1", SharePrefenceUtils.readString(c, "sp_user_info", "sp_uid"));
        assertEquals("T1", SharePrefenceUtils.readString(c, "sp_user_info", "sp_schoolteacherid"));
        assertEquals("实验小学", SharePrefenceUtils.readString(c, "sp_user_info", "SchoolName"));
        assertTrue(SharePrefenceUtils.readBoolean(c, "sp_user_info", "sp_is_head_teacher"));
        assertEquals(1, SharePrefenceUtils.readClassList(c, "sp_user_info", "Classlist").size());
        assertEquals("1", SharePrefenceUtils.readString(c, "sp_user_info", "sp_isadmin"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        guideSeen();
        Activity login = startApp();
        click(login, R.id.forget_pwd_tv);
        MTForgetPwdActivity forget = next(login, MTForgetPwdActivity.class);
        type(forget, R.id.user_name_ed, "13800000002");
        type(forget, R.id.check_num_ed, "zzzz");
        click(forget, R.id.btn_next_step);
        assertEquals("验证码错误", lastToast());
        // CodeUtils' singleton holds the code it last generated for this screen; typing it back
        // passes the local check.
        type(forget, R.id.check_num_ed, CodeUtils.getInstance().getCode());
        click(forget, R.id.btn_next_step);
        MTResetPwdActivity reset = next(forget, MTResetPwdActivity.class);
        click(reset, R.id.check_code_tv);
        waitFor("the code", () -> reset.findViewById(R.id.already_send_sms_tv).isShown());
        // The SMS code is read from the first smsCodes entry, so this assumes the table holds no
        // earlier code when the test starts.
        String code = backend.store.table("smsCodes").get(0).getAsJsonObject().get("mcode").getAsString();
        type(reset, R.id.sms_code_ed, code);
        type(reset, R.id.reset_pwd_ed, "new123");
        click(reset, R.id.btn_upload);
        waitFor("the reset", reset::isFinishing);
        // The backend's teacher record now holds the new password, and a fresh login with it must
        // reach the platform.
        assertEquals("new123", backend.store.one("teachers", "Mobile", "13800000002").get("password").getAsString());
        Activity again = startApp();
        assertTrue(again instanceof MTLoginActivity);
        type(again, R.id.login_user_ed, "13800000002");
        type(again, R.id.login_pwd_ed, "new123");
        click(again, R.id.btn_login);
        waitFor("the platform", again::isFinishing);
    }
}
