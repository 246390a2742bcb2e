/*
 * Downloads an app update APK through the system DownloadManager and opens the package installer
 * once that download finishes. A bound client calls UpdateBinder.downLoad, which enqueues the
 * request and stores its id in downloadId. The receiver registered in onCreate checks each
 * completion broadcast against that id, starts the installer for the downloaded file and then
 * stops the service. The receiver only exists between onCreate and onDestroy, so completions are
 * seen only while the service is alive.
 */
package com.mt.campusstation.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.mt.campusstation.bean.entity.AppVersionInfoModel;

public class VersionUpdateSerivce extends Service {
    private static final String TAG = "VersionUpdateSerivce";
    private UpdateBinder updateBinder = new UpdateBinder();
    private DownLoadCompleteReceiver downLoadCompleteReceiver;
    /**
     * Id of the most recently enqueued download, -1 until downLoadApp runs; each new call
     * overwrites it, so a completion for an earlier download no longer matches and is ignored.
     */
    private long downloadId = -1;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return updateBinder;
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "VersionUpdateSerivce 已创建");
        super.onCreate();
        downLoadCompleteReceiver = new DownLoadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
        // The receiver stays registered for the whole service lifetime and is removed in
        // onDestroy; a completion that arrives before any download is enqueued is dropped because
        // downloadId is still -1.
        registerReceiver(downLoadCompleteReceiver, new IntentFilter(intentFilter));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "VersionUpdateSerivce 已启动");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(downLoadCompleteReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public class UpdateBinder extends Binder {
        public void downLoad(AppVersionInfoModel data) {
            // The model's download address is passed straight through to downLoadApp with no check
            // here.
            downLoadApp(data.getDOWNLOADADDRESS());
        }
    }

    private void downLoadApp(String url) {
        Log.i(TAG, "APP下载地址 - " + url);
        DownloadManager downManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // DownloadManager.Request throws IllegalArgumentException when the parsed URI is not http
        // or https, so a malformed address fails here before anything is enqueued.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("智慧校园");
        request.setDescription("智慧校园教师版正在下载");
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "智慧校园教师版.apk");
        // 将下载请求加入下载队列
        long id = downManager.enqueue(request);
        // Kept so the receiver can tell this download's completion apart from completions of
        // downloads started elsewhere on the device.
        downloadId = id;
        Log.i(TAG, "下载的APP ID - " + id);
    }

    public class DownLoadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Returns for broadcasts without an id and for other downloads; for example, with
                // downloadId 42 an incoming id of 17 returns here.
                if (id == -1 || id != downloadId) {
                    return;
                }
                // getUriForDownloadedFile gives null when the download did not succeed, and in
                // that case nothing is installed and no toast is shown.
                Uri downloadFileUri = dManager.getUriForDownloadedFile(id);
                if (downloadFileUri != null) {
                    installApk(context, downloadFileUri);//核心安装部分
                    Toast.makeText(context, "编号：" + id + "的下载任务已经完成！", Toast.LENGTH_SHORT).show();
                }
            } else if (intent.getAction().equals("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED")) {
                Toast.makeText(context, "别瞎点！！！", Toast.LENGTH_SHORT).show();

            }
        }

        private void installApk(Context context, Uri downloadFileUri) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null) {
                context.startActivity(intent);
            }
            // Stops the service after the install attempt even when context was null; onDestroy
            // then unregisters the receiver.
            stopSelf();
        }
    }
}
