/*
 * Listens to an update download and mirrors its progress in one ongoing notification, removing it
 * when the download completes or fails. Each progress callback computes a whole percentage,
 * rebuilds the notification on the download channel and reposts it under the same fixed id,
 * replacing the previous one. The notification manager is fetched lazily, held through a weak
 * reference, and fetched again once that reference is cleared.
 */
package com.obranix.youchezu.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obranix.youchezu.R;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import timber.log.Timber;

/**
 * 用于显示下载通知栏
 */
public class DownLoadNotification implements DownloadListener {

    /**
     * A single id is shared by notify and cancel, so updates replace the same notification and
     * completion or failure removes it.
     */
    private static final int NOTIFY_ID       = 1 * 153;
    private              Context mContext;

    private WeakReference<NotificationManager> weakReference = null;

    public DownLoadNotification(Context mContext) {
        this.mContext = mContext;
    }

    private NotificationManager notificationManager() {
        // Fetches again when nothing is cached yet or the referenced manager has been collected.
        if (weakReference == null || weakReference.get() == null) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            weakReference = new WeakReference<>(notificationManager);
        }
        return weakReference.get();
    }

    private void showProgress(int progress) {
        Timber.i("showProgress %d ", progress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a notification needs a channel, so the download and default
            // channels are created together when this lookup finds no channel.
            if (notificationManager().getNotificationChannel("com.obranix.youchezu") == null) {
                NotificationChannel downloadChannel = new NotificationChannel("com.obranix.youchezu.download", "下载", NotificationManager.IMPORTANCE_HIGH);
                NotificationChannel defaultChannel = new NotificationChannel("com.obranix.youchezu.default", "默认", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager().createNotificationChannels(Arrays.asList(downloadChannel, defaultChannel));
            }
        }
        android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "com.obranix.youchezu.download")
                .setContentTitle("正在下载")
                .setContentText(progress + "%")
                .setTicker("开始下载")
                .setProgress(100, progress, false)
                .setSmallIcon(R.mipmap.ic_launch)
                .setOngoing(true);
        Notification notification = builder.build();
        // Keeps repeated progress updates from sounding or vibrating again after the first alert.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager().notify(NOTIFY_ID, notification);
    }

    @Override
    public void onReceive(DownloadTask task) {
        // Multiplying by 100L before dividing keeps the integer result exact to the percent; for
        // example, 3000 of 12000 bytes gives 300000 / 12000 = 25.
        int progress = (int) (task.getSavedLength() * 100L / task.getTotalLength());
        showProgress(progress);
    }

    @Override
    public void onCompleted(DownloadTask task) {
        notificationManager().cancel(NOTIFY_ID);
    }

    @Override
    public void onFailed(DownloadTask task, int code, String extMsg) {
        notificationManager().cancel(NOTIFY_ID);
    }
}
