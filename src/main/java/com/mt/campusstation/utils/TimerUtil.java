/*
 * Two second-by-second timers. runTimer counts the public time field down on a background Timer
 * and posts what 1 to upHandler, which updates the given TextView until time reaches 0 and then
 * restores it. countDown posts what 2 or 3 while writing the milliseconds left until 23:00 today
 * into the static distantTime, which formatDuring renders as hh:mm:ss. upHandler uses the Looper
 * of the thread that creates this object, so create it on the main thread for the TextView
 * updates.
 */
package com.mt.campusstation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {
    private Timer timer;

    private long remainTime;
    private long curTime, endTime, mmin, mhour, mmsecond;

    /**
     * 毫秒时间差
     */
    public static long distantTime;
    /**
     * Not reset by runTimer, so a second run continues from whatever value time holds.
     */
    public long time = 60;
    private Context mcontext;
    private TextView mCodeBtn;
    private String btnText;
    TimerTask task;

    public TimerUtil(Context context, TextView btn, String text) {
        this.mcontext = context;
        this.mCodeBtn = btn;
        this.btnText = text;
    }

    private Timer mTimer;

    public void runTimer() {
        mTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            public void run() {
                time--;
                Message msg = upHandler.obtainMessage();
                msg.what = 1;
                upHandler.sendMessage(msg);
            }
        };
        // First tick after 100 ms, then every second; each tick decrements time off the main
        // thread and hands the display work to upHandler.
        mTimer.schedule(task, 100, 1000);// 每一秒触发一次
    }

    private final Handler upHandler = new Handler() {
        private int location[], y;

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    if (time > 0) {
                        mCodeBtn.setEnabled(false);
                        location = new int[2];
                        mCodeBtn.getLocationOnScreen(location);
                        y = location[1];
                        // The countdown text is only written while the view's top is below y = 60
                        // on screen; otherwise the text is left as is while time keeps falling.
                        if (!(y > 60)) {

                        } else {
                            String btnStr = "剩余 " + time + "s";
                            mCodeBtn.setText(btnStr);

                        }

                    } else {
                        // When time hits 0 the timer is cancelled and the button restored; a Timer
                        // cannot be scheduled again after cancel, so runTimer makes a new one.
                        mTimer.cancel();
                        mCodeBtn.setEnabled(true);
                        mCodeBtn.setText(btnText);

                    }
                    break;
                }
            }
        }
    };

    /**
     * 计时器
     */
    public void countDown() {
        // Cancelling the previous timer keeps at most one countDown timer running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        Calendar c = Calendar.getInstance();
        mhour = c.get(Calendar.HOUR_OF_DAY);
        mmin = c.get(Calendar.MINUTE);
        mmsecond = c.get(Calendar.SECOND);
        // Only hour, minute and second are reset, so both bounds keep the current milliseconds;
        // the window runs from 06:00 to 23:00 today.
        c.set(Calendar.HOUR_OF_DAY, 23);// 24小时
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        final long endTime = c.getTime().getTime();

        c.set(Calendar.HOUR_OF_DAY, 6);// 24小时
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        final long startTime = c.getTime().getTime();

        task = new TimerTask() {
            @Override
            public void run() {
                long systemTime = System.currentTimeMillis();
                // At 22:30:00, distantTime = 30 min = 1,800,000 ms; outside the window it is 0.
                // Messages 2 and 3 match no case in upHandler's switch.
                if (systemTime >= startTime && systemTime <= endTime) {
                    // 获取时间差
                    distantTime = endTime - systemTime;
                    Message message = upHandler.obtainMessage();
                    message.what = 2;
                    upHandler.sendMessage(message);
                } else {
                    distantTime = 0;
                    upHandler.sendEmptyMessage(3);
                }
            }
        };
        timer.schedule(task, 100, 1000);
    }

    public static String formatDuring(long mss) {
        // Whole days are dropped by the % before division: 3,723,000 ms gives 1 h, 2 min and 3 s,
        // shown as 01:02:03.
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        String hourStr = hours + ":";
        String mminStr = minutes + ":";
        String secondStr = seconds + "";
        // Values under 10 get a leading zero to keep two digits.
        if (hours < 10) {
            hourStr = "0" + hours + ":";
        }
        if (minutes < 10) {
            mminStr = "0" + minutes + ":";
        }
        if (seconds < 10) {
            secondStr = "0" + seconds;
        }


        return hourStr + mminStr + secondStr;
    }
}
