/*
 * Walks the app as a user would and prints each step instead of checking it: start, pass the
 * first-run guide, log in with fixture credentials, then click each of the platform screen's four
 * tabs. After each tab it prints which fragment shows in the container. Only the first screen is
 * asserted. Every output line starts with "[start]", so the walk can be picked out of the test
 * log.
 */
package com.mt.campusstation;

import android.app.Activity;

import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.welcome.FlowGuideActiviy;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): launches the app as the launcher does, against the backend
 * replacement, and prints which screen each step shows.
 */
public class StartApp extends AppTestBase {

    /**
     * Prints the step with the screen's simple class name; the screen must not be null, since
     * getClass is called on it.
     */
    private static void show(String step, Activity screen) {
        System.out.println("[start] " + step + " -> " + screen.getClass().getSimpleName());
    }

    @Test
    public void walkFromTheLauncher() {
        Activity guide = startApp();
        show("splash, first launch", guide);
        assertTrue(guide instanceof FlowGuideActiviy);
        passGuide(guide);
        Activity login = next(guide, com.mt.campusstation.ui.activity.MTLoginActivity.class);
        show("guide passed", login);
        type(login, R.id.login_user_ed, "13800000001");
        type(login, R.id.login_pwd_ed, "abc123");
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        MainPlatfromActivity main = next(login, MainPlatfromActivity.class);
        show("login as 13800000001", main);
        // The tab's resource entry name is printed rather than its numeric id, so the log names
        // each tab by its layout id.
        for (int id : new int[]{R.id.btn_office, R.id.btn_msg, R.id.btn_notify, R.id.btn_preson}) {
            click(main, id);
            System.out.println("[start] tab " + main.getResources().getResourceEntryName(id) + " -> "
                    + visibleFragment(main));
        }
    }

    /**
     * Returns the first fragment that is both visible and placed in frag_contaner; fragments in
     * other containers are ignored. The placeholder is returned when none matches, for example
     * while a tab's fragment has not yet been added.
     */
    private static String visibleFragment(MainPlatfromActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.frag_contaner) {
                return f.getClass().getSimpleName();
            }
        }
        return "(not joined yet)";
    }
}
