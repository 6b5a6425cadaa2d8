/*
 * Input filter that allows at most one decimal separator ('.' or ',') and at most maxDecimalPlaces
 * digits after it. Returning null keeps the proposed edit, and returning an empty string rejects
 * it.
 */
package evrovia.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

    private final int maxDecimalPlaces;

    public DecimalInputFilter(int maxDecimalPlaces) {
        this.maxDecimalPlaces = maxDecimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dest_end) {
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        if (source.toString().equals(".") && dstart == 0 && dest_end == 0) {
            return "";
        }
        if (dotPos >= 0) {

            // protects against many dots
            if (source.toString().equals(".") || source.toString().equals(",")) {
                return "";
            }
            // if the text is entered before the dot
            if (dest_end <= dotPos) {
                return null;
            }
            // Example with a limit of 2: "12.3" gives 4 - 2 = 2, which is allowed; "12.34" gives 3
            // > 2, so a third decimal is refused.
            if (len - dotPos > maxDecimalPlaces) {
                return "";
            }
        }

        return null;
    }
}
