// Stand-in for the payment service (WeChat Pay / Alipay), a billing service that can't be had here.
// It answers unpaid. Only a test's own call to allowNextPayment() lets the next payment through;
// that payment is then reported to the merchant's notify address, as the real service does.
package billing;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class Billing {

    /** The payment's outcome: paid, or not paid with the reason. */
    public interface Callback {
        void onResult(boolean paid, String message);
    }

    private static volatile boolean allowNext;

    private Billing() {
    }

    /** For tests only: the next payment goes through. */
    public static void allowNextPayment() {
        allowNext = true;
    }

    /**
     * Pays an order through a channel ("0" WeChat, "1" Alipay). The answer comes on the main thread.
     */
    public static void pay(String channel, String orderNum, String money, String notifyUrl, Callback callback) {
        final boolean paid = allowNext;
        allowNext = false;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = paid && notifyMerchant(notifyUrl, "{\"orderNum\":\"" + orderNum + "\",\"money\":\"" + money
                    + "\",\"channel\":\"" + channel + "\"}");
            main.post(() -> callback.onResult(ok, ok ? "支付成功" : "支付未完成"));
        }, "billing-stand-in").start();
    }

    private static boolean notifyMerchant(String notifyUrl, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                String answer = new String(readAll(in), StandardCharsets.UTF_8);
                return c.getResponseCode() == 200 && answer.replace(" ", "").contains("\"result\":\"0\"");
            }
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
