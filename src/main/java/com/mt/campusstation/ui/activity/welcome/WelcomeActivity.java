/*
 * Shows a full-screen splash for two seconds and then routes once: to the guide on first run,
 * otherwise to the main screen when a user id is stored, or to login when it is not. Both stored
 * values are read in onCreate before the delayed task is posted, and onDestroy drops the pending
 * task so leaving early starts nothing.
 */
package com.mt.campusstation.ui.activity.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.mt.campusstation.R;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.ui.activity.MTLoginActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.SystemUtils;

public class WelcomeActivity extends Activity {

    String UID;
    /**
     * Stays true until FlowGuideActiviy writes false to the same sp_app/appflow key; the read
     * below defaults to true, so a fresh install sees the guide.
     */
    boolean  isFrist=true;
    Handler handler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        UID = SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_uid");
        isFrist= SharePrefenceUtils.readBoolean(MyApplication.getContext(),"sp_app","appflow",true);
        Log.i("pwx","isFrist ---> "+isFrist);

        handler=new Handler();
        // The 2000 ms delay is the splash duration; the task holds this activity, which is why
        // onDestroy removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFrist){
                    SystemUtils.getInstance().showActivity(FlowGuideActiviy.class,WelcomeActivity.this);
                }else {
                    // A null stored id and an empty one both count as logged out and lead to
                    // login.
                    if (UID!=null&&!"".equals(UID)){
                        SystemUtils.getInstance().showActivity(MainPlatfromActivity.class,WelcomeActivity.this);
                    }else {
                        SystemUtils.getInstance().showActivity(MTLoginActivity.class,WelcomeActivity.this);
                    }
                }
                // Finishing after starting the next screen keeps the splash out of the back stack.
                finish();
            }
        },2000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the routing task.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
