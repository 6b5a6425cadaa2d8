/*
 * Turns doubles into display strings, either with exactly two decimals or with no decimals when
 * the value is whole within a tiny tolerance.
 */
package evrovia.app.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    // 两位小数
    public static String formatDecimal(double amount) {
        // Uses the default locale's separator and DecimalFormat's half-even rounding: 1.5 gives
        // "1.50" and 0.125 gives "0.12".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(amount);
    }

    public static boolean isWholeNumber(double amount) {
        double epsilon = 0.0000000001;
        // Only a fraction just above an integer counts: 3.00000000001 is whole and prints "3",
        // while 2.99999999999 has a fraction near 1, so it is not whole.
        return amount - Math.floor(amount) < epsilon;
    }

    /**
     * 整数时不带小数位
     */
    public static String formatNumber(double amount) {
        if (isWholeNumber(amount)) {
            return (int) amount + "";
        } else {
            return amount + "";
        }
    }
}
