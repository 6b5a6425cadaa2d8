/*
 * Binds SetNewPWActivity's five view fields and sends taps on the get-code text and the confirm
 * button to its onClick through debouncing listeners. The constructor fails through Utils if a
 * required view is missing or of the wrong type. unbind clears the fields and listeners and
 * refuses a second call.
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

public class SetNewPWActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
     */
    private SetNewPWActivity target;
    private View getCodeView;
    private View sureView;

    @UiThread
    public SetNewPWActivity_ViewBinding(SetNewPWActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tv_sendPhone = Utils.findRequiredViewAsType(source, R.id.tv_sendPhone, "field 'tv_sendPhone'", TextView.class);
        // tv_getCode is both a field and a click target, so one lookup serves both the cast and
        // the listener.
        View view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
        target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_pwNew = Utils.findRequiredViewAsType(source, R.id.et_pwNew, "field 'et_pwNew'", EditText.class);
        target.et_pwNew_again = Utils.findRequiredViewAsType(source, R.id.et_pwNew_again, "field 'et_pwNew_again'", EditText.class);
        // tv_sure has no field on the activity; only its view is kept, in sureView, so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        sureView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetNewPWActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_sendPhone = null;
        target.tv_getCode = null;
        target.et_code = null;
        target.et_pwNew = null;
        target.et_pwNew_again = null;
        // Listeners are removed before the views are dropped, so late taps cannot reach the
        // finished activity.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        super.unbind();
    }
}
