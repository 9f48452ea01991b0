package com.dalravo.installer_app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

/**
 * Keeps the app in the foreground while a transfer runs, with one notification that shows the
 * intent's title, text and progress; each start updates the same notification.
 */
public final class TransferService extends Service {
    public static final String CHANNEL_ID = "transfer";
    public static final int NOTIFICATION_ID = 5102;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "檔案傳輸", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // 0 to 100 shows as a bar; -1, when the caller gave no progress, as an indeterminate one.
        int progress = intent.getIntExtra("progress", -1);
        Notification notification = builder
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("text"))
                .setProgress(100, Math.max(progress, 0), progress < 0)
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_NOT_STICKY;
    }
}
