// Stand-in for the AllenVersionChecker library, which no registry serves: asks in a plain dialog,
// then downloads the new version's file with OkHttp on a background thread (installing it is left out).
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One update mission: executeMission asks with the UIData title and content; on confirm the URL is
 * saved under the app's Download files folder, with the notification (if set) telling progress and
 * the end, and a progress dialog unless setShowDownloadingDialog(false).
 */
public class DownloadBuilder {
    private static final String CHANNEL = "version_update";
    private static final int NOTIFICATION_ID = 0x7e51;
    private final UIData uiData;
    private NotificationBuilder notificationBuilder;
    private boolean showDownloadingDialog = true;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> download(context))
                .show();
    }

    private void download(Context context) {
        final Context app = context.getApplicationContext();
        final ProgressDialog progress = showDownloadingDialog
                ? ProgressDialog.show(context, uiData.title, "正在下载....") : null;
        final Handler main = new Handler(Looper.getMainLooper());
        // The notification and the dialog show no running percentage. The notification is posted
        // once with the builder's contentText, then replaced by a done or failed text. The dialog
        // keeps a fixed message until it is dismissed. The AllenVersionChecker library, by
        // contrast, updates its download notification and dialog with the progress as bytes
        // arrive.
        notifyState(app, notificationBuilder == null ? null : notificationBuilder.contentText);
        new Thread(() -> {
            File saved = null;
            try {
                saved = save(app);
            } catch (IOException | RuntimeException e) {
                // reported below as a failed download
            }
            final boolean done = saved != null;
            main.post(() -> {
                if (progress != null) {
                    progress.dismiss();
                }
                notifyState(app, done ? "下载完成" : "下载失败");
            });
        }, "version-download").start();
    }

    private File save(Context app) throws IOException {
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = app.getFilesDir();
        }
        String name = Uri.parse(uiData.downloadUrl).getLastPathSegment();
        File file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
        Request request = new Request.Builder().url(uiData.downloadUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            dir.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }

    private void notifyState(Context app, String text) {
        NotificationBuilder n = notificationBuilder;
        if (n == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, n.contentTitle == null ? CHANNEL : n.contentTitle,
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(app, CHANNEL);
        } else {
            builder = new Notification.Builder(app);
        }
        builder.setSmallIcon(n.icon != 0 ? n.icon : android.R.drawable.stat_sys_download)
                .setTicker(n.ticker)
                .setContentTitle(n.contentTitle)
                .setContentText(text);
        if (n.ringtone) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
