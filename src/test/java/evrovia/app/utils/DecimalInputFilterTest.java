/*
 * Tests a price field that stacks DecimalInputFilter(1) with an eight-character length filter. The
 * field keeps a single dot and at most one digit after it. A dot cannot start the text, yet digits
 * can later be inserted in front of an existing fraction.
 */
package evrovia.app.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29: a live room's price is typed with at most one decimal (CreatLiveBroadcastActivity's filters). */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    private EditText priceField() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new DecimalInputFilter(1), new InputFilter.LengthFilter(8)});
        return et;
    }

    @Test
    public void keepsOneDecimalAndOneSeparator() {
        EditText et = priceField();
        et.append("12");
        et.append(".");
        et.append("5");
        // The second 5 would make two decimals and the last dot a second separator; both are
        // dropped, leaving 12.5.
        et.append("5");
        et.append(".");
        assertEquals("12.5", et.getText().toString());
    }

    @Test
    public void refusesLeadingDotButTakesDigitsBeforeTheDot() {
        EditText et = priceField();
        et.append(".");
        assertEquals("", et.getText().toString());
        // After the lone dot is refused, 3.5 is accepted whole, and inserting 1 at index 0 gives
        // 13.5.
        et.append("3.5");
        et.getText().insert(0, "1");
        assertEquals("13.5", et.getText().toString());
    }
}
