/*
 * Drives the app from its start against the test backend: each test marks the guide as seen, logs
 * in as a teacher given by mobile number, lands on the main platform and checks what it shows. The
 * tests cover the unread badges and the Profile tab's teacher details and its about, support,
 * logout and update entries. The expected names, roles and update text are what the tests expect
 * the backend to return for these mobile numbers.
 */
package com.mt.campusstation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.mt.campusstation.ui.activity.MTLoginActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.my.MTAboutUsActivity;
import com.mt.campusstation.update.DownloadService;
import com.mt.campusstation.utils.SharePrefenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main platform with its badges, and the Profile tab. */
public class PlatformTest extends AppTestBase {

    /** From the app's start: login as the given teacher, to the main platform. */
    public static MainPlatfromActivity loginAs(String mobile) {
        // Without this, the start would open the guide instead of the login screen.
        guideSeen();
        Activity login = startApp();
        type(login, R.id.login_user_ed, mobile);
        type(login, R.id.login_pwd_ed, "abc123");
        click(login, R.id.btn_login);
        // Login completes in the background, and the login screen finishing is the sign that it
        // succeeded.
        waitFor("login", login::isFinishing);
        return next(login, MainPlatfromActivity.class);
    }

    /** From the app's start: login, then the Profile tab. */
    private static MainPlatfromActivity profileOf(String mobile) {
        MainPlatfromActivity main = loginAs(mobile);
        // btn_preson is the Profile tab; click idles the main looper, so the tab is showing when
        // this returns.
        click(main, R.id.btn_preson);
        return main;
    }

    @Test
    public void badgesShowTheUnreadCounts() {
        JsonObject unread = new JsonObject();
        unread.addProperty("ReceiverID", "A1");
        unread.addProperty("IsRead", "0");
        // One unread message for receiver A1, stored before login so that the first badge count
        // includes it.
        backend.store.table("userMessages").add(unread);
        MainPlatfromActivity main = loginAs("13800000001");
        waitFor("the badge", () -> main.findViewById(R.id.notifyReadNumMain).isShown());
        assertEquals("1", text(main, R.id.notifyReadNumMain));
        // Only the notice badge counts this message; the message badge stays hidden.
        assertTrue(!main.findViewById(R.id.msgReadNumMain).isShown());
    }

    @Test
    public void profileShowsTheTeacherAndOpensAbout() {
        MainPlatfromActivity main = profileOf("13800000001");
        // Waits for the teacher's details to load; the short name is the last character of the
        // full name.
        waitFor("teacher info", () -> "王芳".equals(text(main, R.id.user_name_all)));
        assertEquals("芳", text(main, R.id.user_name_last));
        assertEquals("13800000001", text(main, R.id.phone_num_tv));
        FlexboxLayout roles = (FlexboxLayout) main.findViewById(R.id.role_layout);
        // Two roles are expected, and the first shows the given label in its user_role view.
        assertEquals(2, roles.getChildCount());
        assertEquals("班主任", ((TextView) roles.getChildAt(0).findViewById(R.id.user_role)).getText().toString());
        click(main, R.id.aboutUs_layout);
        // next also checks that the tap started the about screen and builds it.
        next(main, MTAboutUsActivity.class);
        click(main, R.id.support_layout);
        // The support entry asks for confirmation, and its negative button is the one that starts
        // the dial intent.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        MainPlatfromActivity main = profileOf("13800000001");
        click(main, R.id.logout_layout);
        // Logout asks for confirmation too, and again the negative button carries out the action.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        next(main, MTLoginActivity.class);
        // After logout, the stored user id reads back as an empty string.
        assertEquals("", SharePrefenceUtils.readString(RuntimeEnvironment.getApplication(), "sp_user_info", "sp_uid"));
    }

    @Test
    public void newerVersionOffersTheDownload() {
        // A second teacher, for whom the test expects the backend to report a newer version.
        MainPlatfromActivity main = profileOf("13800000003");
        click(main, R.id.check_update_layout);
        // The version check runs in the background, so the dialog appears only after the reply
        // arrives.
        waitFor("the update dialog", () -> dialogWith(R.id.dialog_second_message) != null);
        Dialog dialog = dialogWith(R.id.dialog_second_message);
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.dialog_second_message)).getText().toString());
        dialog.findViewById(R.id.dialog_second_positive).performClick();
        // Confirming the update starts the download service, not an activity.
        assertEquals(DownloadService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }
}
