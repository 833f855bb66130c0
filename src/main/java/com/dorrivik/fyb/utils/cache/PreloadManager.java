/*
 * Downloads each registered video at most once, on a single background thread, to a file in
 * video-cache named by the MD5 of its URL. Tasks live in a map keyed by URL. pausePreload and
 * resumePreload only set a volatile cancel flag or resubmit tasks, and a running fetch checks that
 * flag on each buffer. Data goes to a .part file that is renamed only when complete.
 */
package com.dorrivik.fyb.utils.cache;

import android.content.Context;

import com.dorrivik.fyb.utils.Md5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the feed's videos ahead of play into the cache directory, for the pages next to the one
 * that plays. Tasks are added and removed as pages are created and destroyed; while the user is
 * swiping (pausePreload) nothing new starts, and once the pager settles (resumePreload) the pages
 * within PRELOAD_DISTANCE in the swipe's direction are fetched. getPlayUrl gives the cached file once
 * it is complete, else the video's own URL. Called on the main thread.
 */
public class PreloadManager {

    /** How many pages ahead of the playing one are fetched. */
    public static final int PRELOAD_DISTANCE = 2;

    private static PreloadManager sPreloadManager;

    /**
     * One worker runs fetches one at a time in submit order; a task that is cancelled while still
     * queued returns as soon as it starts.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Keyed by raw URL, so a repeated video keeps one task, with the position of the page that
     * added it first.
     */
    private final Map<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private final File mCacheDir;
    /**
     * While this is false, addPreloadTask stores tasks without submitting them, and resumePreload
     * later submits those within range.
     */
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /** Registers the video of the page at position; it is fetched now unless the user is swiping. */
    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null || rawUrl.isEmpty() || mPreloadTasks.containsKey(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        if (mIsStartPreload) {
            task.executeOn(mExecutorService);
        }
    }

    /** Forgets the video of a destroyed page, stopping its fetch. */
    public void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    /** While the user swipes: stops the fetches of the pages behind the swipe's direction. */
    public void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // A forward swipe from 3 cancels tasks at 3 and below, and a reverse swipe cancels 3
            // and above; a running download stops at its next buffer, not at once.
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /** Once the pager settles: fetches the pages ahead of position in the swipe's direction. */
    public void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Forward from position 4 submits pages 5 and 6, and reverse from 4 submits 3 and 2;
            // no other task is restarted.
            int ahead = isReverseScroll ? position - task.mPosition : task.mPosition - position;
            if (ahead > 0 && ahead <= PRELOAD_DISTANCE) {
                task.executeOn(mExecutorService);
            }
        }
    }

    /** The cached copy of the video if it is complete, else its URL. */
    public String getPlayUrl(String rawUrl) {
        File file = cacheFile(rawUrl);
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    private File cacheFile(String rawUrl) {
        // The same URL always maps to the same file, which lets getPlayUrl and run find an earlier
        // download.
        return new File(mCacheDir, Md5.encode(rawUrl) + ".mp4");
    }

    private class PreloadTask implements Runnable {
        final String mRawUrl;
        final int mPosition;
        /**
         * Volatile because cancel runs on the main thread while run reads the flag on the worker.
         */
        private volatile boolean mCanceled;
        private boolean mExecuted;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void executeOn(ExecutorService executorService) {
            // A task that was submitted and not cancelled is skipped. A cancelled one is submitted
            // again, so it may sit in the queue twice; a later run returns at once if the file is
            // complete by then.
            if (mExecuted && !mCanceled) {
                return;
            }
            mCanceled = false;
            mExecuted = true;
            executorService.submit(this);
        }

        void cancel() {
            mCanceled = true;
        }

        @Override
        public void run() {
            File target = cacheFile(mRawUrl);
            if (mCanceled || target.exists()) {
                return;
            }
            // Renaming only at the end keeps getPlayUrl from ever returning a half-written video.
            File part = new File(target.getPath() + ".part");
            HttpURLConnection conn = null;
            try {
                mCacheDir.mkdirs();
                conn = (HttpURLConnection) new URL(mRawUrl).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (mCanceled) {
                            return;
                        }
                        out.write(buf, 0, n);
                    }
                }
                part.renameTo(target);
            } catch (IOException e) {
                // the page plays from its URL instead
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                // Runs on every exit; after a successful rename no .part file is left, and
                // otherwise this drops the partial data.
                part.delete();
            }
        }
    }
}
