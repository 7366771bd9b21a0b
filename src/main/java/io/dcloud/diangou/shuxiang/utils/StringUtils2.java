package io.dcloud.diangou.shuxiang.utils;

import java.math.BigDecimal;

/**
 * Small string checks used by the screens, and the price text of the cart total.
 */
public class StringUtils2 {
    /** Currency sign put before prices, the same one the cart shows for an empty total ("¥0"). */
    private static final String CURRENCY_SIGN = "¥";

    private StringUtils2() {
    }

    /**
     * True for null or a sequence of length 0. Spaces count as content.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null or "". Spaces count as content.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, "" or text made only of whitespace.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * True for null or "".
     */
    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    /**
     * True when the text holds no amount worth showing: null, blank, not a number, or a number
     * equal to zero ("0", "0.00"). "0.5" and "12" are amounts.
     */
    public static boolean isEmptyAmount(String amount) {
        if (isBlank(amount)) return true;
        try {
            return new BigDecimal(amount.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Price text with the currency sign: "37.50" gives "¥37.50". The number is shown as given
     * (the caller formats it); null or blank gives "¥0".
     */
    public static String formatPrice(String price) {
        if (isBlank(price)) return CURRENCY_SIGN + "0";
        return CURRENCY_SIGN + price.trim();
    }
}
