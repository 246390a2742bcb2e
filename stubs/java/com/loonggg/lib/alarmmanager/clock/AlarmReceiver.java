// Stand-in for AlarmManagerClock (the receiver that rings an AlarmManagerUtil alarm), written from this app's callers.
package com.loonggg.lib.alarmmanager.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.widget.Toast;

/** Shows the tip, plays the notification sound and re-arms a daily alarm. */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long interval = intent.getLongExtra(AlarmManagerUtil.EXTRA_INTERVAL, 0);
        if (interval > 0) {
            AlarmManagerUtil.schedule(context, intent.getIntExtra("id", 0),
                    intent.getLongExtra(AlarmManagerUtil.EXTRA_TIME, System.currentTimeMillis()) + interval, intent);
        }
        Toast.makeText(context, intent.getStringExtra(AlarmManagerUtil.EXTRA_MSG), Toast.LENGTH_LONG).show();
        if (intent.getIntExtra(AlarmManagerUtil.EXTRA_SOUND, 0) != 0) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) ringtone.play();
        }
    }
}
