/*
 * Wires AppendReceiveAddressActivity's form fields and click handling to a root view, and undoes
 * both in unbind. After the base binding, the constructor looks up each required view by id and
 * casts it into the activity's fields. It attaches debouncing listeners on the area, save,
 * location and default-row views, all of which forward to the activity's onClick. unbind clears
 * the target, nulls the fields, detaches those four listeners and then runs the base unbind.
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

public class AppendReceiveAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null once unbind has run, which is what the guard there checks.
     */
    private AppendReceiveAddressActivity target;

    /**
     * Views holding click listeners, kept only so unbind can detach them.
     */
    private View areaView;
    private View saveView;
    private View locationView;
    private View defaultView;

    @UiThread
    public AppendReceiveAddressActivity_ViewBinding(AppendReceiveAddressActivity target, View source) {
        // The base class binds its shared views before this class binds the form fields.
        super(target, source);

        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);

        // tv_area is both a form field and a click source that opens the area picker, so it is
        // cast and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
        target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.cb_checked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cb_checked'", CheckBox.class);

        // Save, location and the default row are click-only views with no activity fields.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClick'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_is_default, "method 'onClick'");
        defaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppendReceiveAddressActivity target = this.target;

        // A repeated unbind throws instead of touching views that were already released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.et_name = null;
        target.et_mobile = null;
        target.et_address = null;
        target.tv_area = null;
        target.cb_checked = null;

        // Detaching listeners drops the views' references to the listeners and, through them, to
        // the activity.
        this.areaView.setOnClickListener(null);
        this.areaView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.locationView.setOnClickListener(null);
        this.locationView = null;
        this.defaultView.setOnClickListener(null);
        this.defaultView = null;

        // The base bindings are released last, in the reverse order of the constructor.
        super.unbind();
    }
}
