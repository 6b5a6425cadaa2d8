/*
 * Binds the payment-settings checkbox to PaySetActivity and sends clicks on its three rows to the
 * activity's onClick, which chooses what to do by view id. unbind detaches the listeners and
 * clears the field, and it may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class PaySetActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Set to null by unbind. A later unbind call checks for this and throws.
	 */
	private PaySetActivity target;

	private View pswPayView;
	private View setPayPswView;
	private View changePayPswView;

	@UiThread
	public PaySetActivity_ViewBinding(final PaySetActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// findRequiredViewAsType throws if the layout has no view with this id.
		target.cb_psw_pay = Utils.findRequiredViewAsType(source, R.id.cb_psw_pay, "field 'cb_psw_pay'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.rl_psw_pay, "method 'onClick'");
		pswPayView = view;
		// Each row gets its own debouncing listener, which drops clicks that come too soon after
		// the previous one. This keeps a double tap on the pay-password row from sending the
		// disable request twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_set_pay_psw, "method 'onClick'");
		setPayPswView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_change_pay_psw, "method 'onClick'");
		changePayPswView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		PaySetActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cb_psw_pay = null;

		// Removing the listeners stops the views from holding the anonymous listeners, and each of
		// those listeners holds the activity.
		pswPayView.setOnClickListener(null);
		pswPayView = null;
		setPayPswView.setOnClickListener(null);
		setPayPswView = null;
		changePayPswView.setOnClickListener(null);
		changePayPswView = null;

		// The base class's bindings are cleared only after this class's own.
		super.unbind();
	}
}
