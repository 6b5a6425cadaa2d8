/*
 * Lays a row of six equal bordered boxes under a full-size EditText whose text and cursor are
 * invisible, so taps and typing reach the EditText while the boxes show its content. The
 * EditText's text is the only stored code. Every change redraws all six boxes from that text and,
 * once it holds six characters, calls the listener if one is set. getInputContent reads the same
 * text back.
 */
package evrovia.app.view.verification_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a numeric code. A hidden EditText over the boxes takes the typing; each box shows
 * one digit, and the listener hears when all six are filled.
 */
public class VerificationCodeView extends FrameLayout {
    /**
     * Sets the box count, the length filter and the completion check together, so all three always
     * agree.
     */
    private static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void onInputComplete();
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    /**
     * May stay null; it is read at each text change, so it can be set or replaced at any time.
     */
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels. On a density of 2.0 the border is 2 px, the corners 8 px and each
        // side margin 8 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            // The cast truncates, so a density of 1.5 gives a 1 px border.
            border.setStroke((int) density, Color.LTGRAY);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row width equally among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            boxRow.addView(box, lp);
            boxes[i] = box;
        }
        // Added before the EditText, so the EditText sits above the row and receives the touches.
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts longer input, pasted text included, to six characters, so the text never
        // grows past the completion length.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text keeps the digits from showing both in the field and in the boxes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten, not just the changed one, so deleting clears the boxes
                // behind: going from "123" to "12" leaves the third box empty.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every change that leaves six characters, so replacing the whole text
                // with another six digits calls the listener again.
                if (s.length() == CODE_LENGTH && inputCompleteListener != null) {
                    inputCompleteListener.onInputComplete();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Passing null stops further completion calls.
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    /**
     * The digits typed so far.
     */
    public String getInputContent() {
        // Holds zero to six digits; it can be read before the code is complete.
        return editText.getText().toString();
    }
}
