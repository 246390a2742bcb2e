/*
 * Contract for requesting release reminders from a parameter map and a tag.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import java.util.HashMap;

public interface IReleaseReminderPresenter {
    void getReleaseReminder(HashMap<String, String> map, int requestTag);
}
