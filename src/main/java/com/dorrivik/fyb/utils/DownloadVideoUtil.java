/*
 * Fetches a video URL on a new thread and writes it into DCIM/fyb as video_<millis>.mp4. On
 * Android 10 and later it goes through MediaStore; below that it is a plain file followed by a
 * media scan. downMp4 captures only the application context, so the thread holds no reference to
 * the caller's context. save does the HTTP fetch and the copy, and any IOException ends it
 * silently.
 */
package com.dorrivik.fyb.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a video to the phone's album (DCIM/fyb), in the background.
 */
public class DownloadVideoUtil {

    private static final String ALBUM = "fyb";

    public static void downMp4(Context context, String url) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                save(app, url);
            } catch (IOException e) {
                // nothing saved; the user may try again
            }
        }, "download-video").start();
    }

    private static void save(Context context, String url) throws IOException {
        String name = "video_" + System.currentTimeMillis() + ".mp4";
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 returns before a MediaStore row or file is created, so
            // nothing is left behind.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // RELATIVE_PATH places the video under DCIM/fyb, and MediaStore creates that
                // folder, so this branch needs no mkdirs.
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + ALBUM);
                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                // Before Q the folder is made by hand; mkdirs returns false when the folder
                // already exists, and that is harmless here.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ALBUM);
                dir.mkdirs();
                File file = new File(dir, name);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                // The scan adds the new file to the media library so that galleries list it; the
                // MediaStore branch registers its row when it inserts it.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
