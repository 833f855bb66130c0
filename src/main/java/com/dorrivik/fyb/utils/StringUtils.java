/*
 * matches checks the whole string: a 1, one digit from 3 to 9, then nine more digits.
 */
package com.dorrivik.fyb.utils;

/**
 * Checks on strings typed by the user.
 */
public class StringUtils {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
