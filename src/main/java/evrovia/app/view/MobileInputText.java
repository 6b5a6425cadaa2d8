/*
 * Horizontal layout built in code: an area-code TextView, then a phone EditText that takes the
 * remaining width. The areaCode field is shared by the click handler and getAreaCode. A tap opens
 * CountryCodeDialog seeded with the current code. When the dialog is dismissed, its getAreaCode
 * result becomes the new code and label.
 */
package evrovia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import evrovia.app.R;
import evrovia.app.dialog.CountryCodeDialog;

/**
 * Phone number input with its dialing area code in front. Tapping the code opens
 * CountryCodeDialog, and the code picked there replaces it when the dialog closes.
 */
public class MobileInputText extends LinearLayout {
    private final TextView areaCodeView;
    private final EditText editText;
    /**
     * Shown and returned until the user picks another code in the dialog.
     */
    private String areaCode = "+86";

    public MobileInputText(Context context) {
        this(context, null);
    }

    public MobileInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        areaCodeView = new TextView(context);
        areaCodeView.setText(areaCode);
        areaCodeView.setPadding(0, 0, padding, 0);
        areaCodeView.setOnClickListener(v -> {
            CountryCodeDialog dialog = new CountryCodeDialog(context, areaCode);
            dialog.setOnDismissListener(d -> {
                // This runs on every dismiss, however the dialog was closed, so the dialog's own
                // getAreaCode decides whether the code changes.
                areaCode = dialog.getAreaCode();
                areaCodeView.setText(areaCode);
            });
            dialog.show();
        });
        addView(areaCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setId(R.id.et_login_phone);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setSingleLine();
        editText.setBackground(null);
        // Copies android:hint from this layout's XML attributes to the inner field. With no
        // attributes, as from the one-argument constructor, no hint is read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        // A width of 0 with weight 1 lets the field fill whatever width the area code leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The number typed, without surrounding blanks.
     */
    public String getInputText() {
        return editText.getText().toString().trim();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public EditText getEditText() {
        return editText;
    }
}
