/*
 * Binds the confirm screen's views into HealthyConfirmActivity's fields and sends clicks on four
 * views to its single onClick, then undoes it all in unbind. The constructor chains to the base
 * binding first, looks up nine views by resource id and assigns them to the target, and keeps each
 * clickable view in its own field so unbind can detach its listener. Between construction and
 * unbind the target field is non-null. A second unbind call throws, because the first one nulls
 * target.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from the constructor until unbind; unbind uses it as its "already cleared" check.
     */
    private HealthyConfirmActivity target;
    /**
     * The four click views are kept only so unbind can remove their listeners, which hold the
     * target activity.
     */
    private View ivScanView;
    private View llSexView;
    private View llBirthdayView;
    private View tvSaveView;

    @UiThread
    public HealthyConfirmActivity_ViewBinding(HealthyConfirmActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type. The quoted field name labels that failure.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.et_high = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'et_high'", EditText.class);
        target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        View view;
        // All four listeners below call the same target.onClick, so the activity must tell them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        ivScanView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        llSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
        llBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the target's fields can
        // still be cleared below.
        HealthyConfirmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.et_name = null;
        target.tv_sn = null;
        target.tv_name = null;
        target.tv_gender = null;
        target.tv_birthday = null;
        target.et_high = null;
        target.et_weight = null;
        target.et_mobile = null;
        target.tv_mobile = null;
        this.ivScanView.setOnClickListener(null);
        this.ivScanView = null;
        this.llSexView.setOnClickListener(null);
        this.llSexView = null;
        this.llBirthdayView.setOnClickListener(null);
        this.llBirthdayView = null;
        this.tvSaveView.setOnClickListener(null);
        this.tvSaveView = null;
        // The base binding is released last, after this class has cleared its own bindings.
        super.unbind();
    }
}
