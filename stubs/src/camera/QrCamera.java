// Stand-in for the device camera with its QR-code decoder, which can't be had here: it reads only
// the codes that are held up to it (hold), as a real scanner reads what is put in front of its lens.
package camera;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;

public final class QrCamera {

    /** Gets the text of a code the camera read, on the main thread. */
    public interface OnRead {
        void onRead(String text);
    }

    private static final Deque<String> IN_FRONT = new ArrayDeque<>();
    private static OnRead reader;

    private QrCamera() {
    }

    /** Puts a code in front of the lens; an open camera reads it. */
    public static synchronized void hold(String code) {
        IN_FRONT.add(code);
        deliver();
    }

    /** Starts reading: each code in front of the lens goes to the reader, once. */
    public static synchronized void open(OnRead onRead) {
        reader = onRead;
        deliver();
    }

    public static synchronized void close() {
        reader = null;
    }

    private static void deliver() {
        while (reader != null && !IN_FRONT.isEmpty()) {
            final OnRead r = reader;
            final String code = IN_FRONT.poll();
            new Handler(Looper.getMainLooper()).post(() -> r.onRead(code));
        }
    }
}
