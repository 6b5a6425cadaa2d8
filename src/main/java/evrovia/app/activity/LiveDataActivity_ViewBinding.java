/*
 * Binds LiveDataActivity's six text views from the source layout. Clicks on the record view are
 * debounced and routed to target.onClick. unbind clears the fields and that listener, and throws
 * if it is called a second time.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LiveDataActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveDataActivity target;

    /**
     * Keeps the record view so unbind can detach its listener after target.tv_record has been
     * cleared.
     */
    private View viewRecord;

    @UiThread
    public LiveDataActivity_ViewBinding(final LiveDataActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        target.tv_live_info = Utils.findRequiredViewAsType(source, R.id.tv_live_info, "field 'tv_live_info'", TextView.class);
        target.tv_data_1 = Utils.findRequiredViewAsType(source, R.id.tv_data_1, "field 'tv_data_1'", TextView.class);
        target.tv_data_2 = Utils.findRequiredViewAsType(source, R.id.tv_data_2, "field 'tv_data_2'", TextView.class);
        target.tv_data_3 = Utils.findRequiredViewAsType(source, R.id.tv_data_3, "field 'tv_data_3'", TextView.class);
        // The record id must exist in the layout. If it is missing, binding throws with a message
        // naming both the field and the onClick method.
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
        target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LiveDataActivity target = this.target;
        // A null target means this binding was already released, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_live_title = null;
        target.tv_live_info = null;
        target.tv_data_1 = null;
        target.tv_data_2 = null;
        target.tv_data_3 = null;
        target.tv_record = null;

        // The listener is removed through the kept view because the target's field was set to null
        // above.
        viewRecord.setOnClickListener(null);
        viewRecord = null;

        super.unbind();
    }
}
