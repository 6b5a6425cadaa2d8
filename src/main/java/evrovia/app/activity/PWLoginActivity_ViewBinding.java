/*
 * Connects the password-login screen's views to fields on PWLoginActivity and sends clicks on four
 * views to its single OnClick handler, which gets the clicked view so it can tell them apart. The
 * constructor runs once on the UI thread after the layout exists. unbind undoes this by clearing
 * the fields and listeners, and then the base class's bindings. Each clickable view is kept in its
 * own field so that unbind can detach its listener later.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class PWLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Non-null from construction until unbind, which uses null as the sign that bindings were
	 * already cleared.
	 */
	private PWLoginActivity target;

	private View protocolView;
	private View forgotPwView;
	private View loginView;
	private View protocolLayoutView;

	@UiThread
	public PWLoginActivity_ViewBinding(final PWLoginActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
		target.et_login_pw = Utils.findRequiredViewAsType(source, R.id.et_login_pw, "field 'et_login_pw'", EditText.class);
		// tv_protocol is both a bound field and a click source, so it is looked up once as a plain
		// View and then cast, instead of being looked up twice.
		view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'OnClick'");
		target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
		protocolView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		target.cb_agree_protocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cb_agree_protocol'", CheckBox.class);
		// This view and the next two are click sources only, with no field on the activity, so the
		// listener field here is the only reference kept.
		view = Utils.findRequiredView(source, R.id.tv_forgot_pw, "method 'OnClick'");
		forgotPwView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_login, "method 'OnClick'");
		loginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'OnClick'");
		protocolLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		PWLoginActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before anything else, so a second unbind fails at the check above
		// instead of working on fields that are already null.
		this.target = null;

		target.et_login_phone = null;
		target.et_login_pw = null;
		target.tv_protocol = null;
		target.cb_agree_protocol = null;

		protocolView.setOnClickListener(null);
		protocolView = null;
		forgotPwView.setOnClickListener(null);
		forgotPwView = null;
		loginView.setOnClickListener(null);
		loginView = null;
		protocolLayoutView.setOnClickListener(null);
		protocolLayoutView = null;

		// The base class's bindings are released last, after this class's own.
		super.unbind();
	}
}
