/*
 * Runs each operation through BigDecimal, with every operand first turned into a BigDecimal by
 * of(), so null, empty and lone-dot input all act as zero.
 */
package com.dorrivik.fyb.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on money amounts given as decimal strings.
 */
public class BigDecimalUtils {

    /** An empty value, or a lone "." as typed before the digits of ".5", counts as zero. */
    private static BigDecimal of(String value) {
        // Only surrounding whitespace is trimmed; any other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        return StringUtil.isEmpty(value) || value.trim().equals(".") ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String add(String a, String b) {
        return of(a).add(of(b)).toPlainString();
    }

    public static String subtract(String a, String b) {
        return of(a).subtract(of(b)).toPlainString();
    }

    public static Double multiply(String a, String b) {
        return of(a).multiply(of(b)).doubleValue();
    }

    /** a / b to two decimal places. */
    public static double divide(String a, String b) {
        // A zero divisor, including an empty one, throws ArithmeticException; 10 / 3 gives 3.33.
        return of(a).divide(of(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Negative, zero or positive as a is less than, equal to or greater than b. */
    public static int compare(String a, String b) {
        return of(a).compareTo(of(b));
    }
}
