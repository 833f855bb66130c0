/*
 * Rebuilds the number as one star per leading character, followed by its last four characters.
 */
package com.dorrivik.fyb.utils;

/**
 * Masks private data before it is shown.
 */
public class HideDataUtil {

    /** A card number with all but its last four digits starred: "6222021234567890" gives "************7890". */
    public static String hideCardNo(String cardNo) {
        // Null, and strings of four characters or fewer, come back unchanged.
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}
