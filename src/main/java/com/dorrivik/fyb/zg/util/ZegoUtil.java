/*
 * Reads the ZEGO project settings from JVM system properties at each call and caches nothing, so a
 * property set later takes effect on the next read.
 */
package com.dorrivik.fyb.zg.util;

/**
 * The app's ZEGO project: its appID and appSign (a hex string of 32 bytes), and whether it runs on
 * ZEGO's test environment. They are settings (system properties), as no project key ships here.
 */
public class ZegoUtil {

    public static long getAppID() {
        // Long.parseLong throws NumberFormatException if the property is set to anything that is
        // not a decimal number.
        return Long.parseLong(System.getProperty("fyb.zego.appid", "0"));
    }

    public static byte[] getAppSign() {
        String hex = System.getProperty("fyb.zego.appsign", "");
        // Each pair of hex characters makes one byte. The length is rounded down, so five
        // characters give two bytes and the fifth is ignored.
        byte[] sign = new byte[hex.length() / 2];
        for (int i = 0; i < sign.length; i++) {
            // Parses two hex digits as a value from 0 to 255, and the cast wraps anything above
            // 127: "3fa0" gives 63 and then -96. Characters that are not hex make Integer.parseInt
            // throw.
            sign[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return sign;
    }

    public static boolean getIsTestEnv() {
        return Boolean.parseBoolean(System.getProperty("fyb.zego.testenv", "true"));
    }
}
