// Stand-in for AlarmManagerClock (AlarmManagerUtil), written from this app's callers.
package com.loonggg.lib.alarmmanager.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/** Alarms go to AlarmReceiver, one per id; a newer alarm with the same id replaces the older one. */
public class AlarmManagerUtil {
    public static final String ALARM_ACTION = "com.loonggg.alarm.clock";
    static final String EXTRA_TIME = "time";
    static final String EXTRA_INTERVAL = "interval";
    static final String EXTRA_MSG = "msg";
    static final String EXTRA_SOUND = "soundOrVibrator";

    /**
     * Rings at the next hour:minute. flag 0 rings once, 1 every day (the flags this app uses;
     * week stays 0). soundOrVibrator 0 rings silently, otherwise the notification sound plays.
     */
    public static void setAlarm(Context context, int flag, int hour, int minute, int id, int week,
                                String tips, int soundOrVibrator) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1);
        Intent intent = new Intent(ALARM_ACTION).setClass(context, AlarmReceiver.class)
                .putExtra(EXTRA_INTERVAL, flag == 0 ? 0L : AlarmManager.INTERVAL_DAY)
                .putExtra(EXTRA_MSG, tips)
                .putExtra(EXTRA_SOUND, soundOrVibrator);
        schedule(context, id, calendar.getTimeInMillis(), intent);
    }

    static void schedule(Context context, int id, long time, Intent intent) {
        intent.putExtra(EXTRA_TIME, time).putExtra("id", id);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setWindow(AlarmManager.RTC_WAKEUP, time, 60 * 1000, pendingIntent(context, id, intent));
    }

    public static void cancelAlarm(Context context, String action, int id) {
        PendingIntent pi = pendingIntent(context, id, new Intent(action).setClass(context, AlarmReceiver.class));
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
        pi.cancel();
    }

    private static PendingIntent pendingIntent(Context context, int id, Intent intent) {
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
