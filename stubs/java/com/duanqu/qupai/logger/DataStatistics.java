// Stand-in for Qupai live SDK (DataStatistics): a timer that asks its listener for a report every interval.
package com.duanqu.qupai.logger;

import android.os.Handler;
import android.os.Looper;

public class DataStatistics {

    public interface ReportListener {
        void onInfoReport();
    }

    private final int interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ReportListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onInfoReport();
            }
            handler.postDelayed(this, interval);
        }
    };

    public DataStatistics(int interval) {
        this.interval = interval;
    }

    public void setReportListener(ReportListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
