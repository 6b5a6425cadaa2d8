/*
 * Binds et_input_money and routes taps on the pay button and the close icon to
 * CustomMoneyDialog.onClick through debouncing listeners. unbind reverses all three bindings.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class CustomMoneyDialog_ViewBinding implements Unbinder {
    private CustomMoneyDialog target;

    /**
     * Held only so unbind can remove the pay button's listener.
     */
    private View payAtOnceView;

    private View dismissView;

    @UiThread
    public CustomMoneyDialog_ViewBinding(CustomMoneyDialog target) {
        // Lookups start from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomMoneyDialog_ViewBinding(final CustomMoneyDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks et_input_money or the view is not an EditText, so the field
        // is non-null once this constructor returns.
        target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_atonce, "method 'onClick'");
        payAtOnceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomMoneyDialog target = this.target;
        // A second unbind throws. The first call clears target, the input field and both
        // listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input_money = null;

        payAtOnceView.setOnClickListener(null);
        payAtOnceView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
