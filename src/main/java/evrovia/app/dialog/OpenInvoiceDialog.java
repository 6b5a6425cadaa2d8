/*
 * Shows invoice details for either a company or a personal invoice and hands the submit action to
 * the caller's SimpleCallback. The type given to the constructor decides which section initView
 * reveals. setData fills all four text views regardless of that type.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.utils.SimpleCallback;

public class OpenInvoiceDialog extends BaseDialog {
	@BindView(R.id.tv_company_name)
	TextView tv_company_name;
	@BindView(R.id.tv_company_number)
	TextView tv_company_number;
	@BindView(R.id.ll_company_container)
	LinearLayout ll_company_container;
	@BindView(R.id.tv_personal_name)
	TextView tv_personal_name;
	@BindView(R.id.con_personal_name)
	ConstraintLayout con_personal_name;
	@BindView(R.id.tv_email)
	TextView tv_email;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	/**
	 * Compared only with TYPE_COMPANY, so any other value, TYPE_PERSONAL or not, selects the
	 * personal layout.
	 */
	private int type;

	SimpleCallback clickInterface;
	public static final int TYPE_COMPANY = 1;
	public static final int TYPE_PERSONAL = 2;
	public OpenInvoiceDialog(@NonNull Context context, int type, SimpleCallback clickInterface) {
		super(context);
		this.type = type;
		this.clickInterface = clickInterface;
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_invoice_dialog;
	}

	@Override
	protected void initView(View view) {
		// Exactly one section is visible: company shows the container and hides the personal row,
		// and any other type does the reverse.
		if (type == TYPE_COMPANY) {
			ll_company_container.setVisibility(View.VISIBLE);
			con_personal_name.setVisibility(View.GONE);
		}else {
			ll_company_container.setVisibility(View.GONE);
			con_personal_name.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({R.id.iv_dismiss, R.id.ll_01, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The ll_01 view and the close icon both just dismiss.
			case R.id.ll_01:
			case R.id.iv_dismiss:
				dismiss();
				break;
			case R.id.tv_submit:
				// Submit does not dismiss; whether the dialog closes is left to the callback.
				clickInterface.onDone();
				break;
		}
	}

	/**
	 * Needs the bound views to be non-null, so it must run after binding. A hidden section still
	 * receives its text.
	 */
	public void setData(String company_name, String company_number, String personal_number, String email) {
		tv_company_name.setText(company_name);
		tv_company_number.setText(company_number);
		tv_personal_name.setText(personal_number);
		tv_email.setText(email);


	}
}
