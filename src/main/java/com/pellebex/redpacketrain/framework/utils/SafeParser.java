/*
 * All three parsers map any parse failure to 0, so a real 0 and bad input look the same to the
 * caller.
 */
package com.pellebex.redpacketrain.framework.utils;

/**
 * 解析数字，空值或格式不对时返回 0
 */
public class SafeParser {

    public static double parseDoubleSafe(String s) {
        try {
            // Surrounding whitespace is trimmed, so " 3.5 " gives 3.5. Null throws
            // NullPointerException, hence the second catch.
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static float parseFloatSafe(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static int parseIntSafe(String s) {
        try {
            // Integer.parseInt throws NumberFormatException for null too, so one catch covers it;
            // "12.5" also gives 0.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
