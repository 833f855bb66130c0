/*
 * Holds mutable static fields that any screen reads or overwrites directly; nothing synchronises
 * or stores them, so every value goes back to its start when the process restarts.
 */
package com.dorrivik.fyb;

/**
 * Values shared across screens. HomeFra and DhSuccessFra fill the user's values from the backend;
 * they start non-null so that screens opened before that can compare them.
 */
public class AppConsts {

    /** Appended to a video URL to get its first-frame thumbnail. */
    public static final String ViDEOEND = "?vframe/jpg/offset/1";
    /** The text that goes with a shared invite link. */
    public static final String SHAREDES = "副业宝，短视频、直播和好物，一起来赚钱";

    public static String userId = "";
    public static String userName = "";
    public static String userIcon = "";
    /**
     * The only user field that starts as null, so check it for null first or pass it as the
     * argument of a constant's equals.
     */
    public static String anchorId;
    public static String blance = "0";
    public static String dmoney = "0";
    public static String creditmoney = "0";
    public static String paypassword = "";
    /** "1" once the user has passed real-name verification. */
    public static String authstate = "0";
    /** The user's type from cmd userInfo; picks the price column of a car model. */
    public static String type = "0";

    /** 0: short-term rental, 1: long-term rental. */
    public static int zuType = 0;
    /**
     * city and currentCity are separate fields that start at the same name, so setting one leaves
     * the other as it was.
     */
    public static String city = "郑州市";
    public static String currentCity = "郑州市";
    public static String currentCityID = "1";
}
