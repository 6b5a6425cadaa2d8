/*
 * Puts the rv_learn_num RecyclerView from the source view into LearnNumberActivity's field and
 * clears that field again on unbind.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LearnNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LearnNumberActivity target;

    @UiThread
    public LearnNumberActivity_ViewBinding(LearnNumberActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv_learn_num = Utils.findRequiredViewAsType(source, R.id.rv_learn_num, "field 'rv_learn_num'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LearnNumberActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rv_learn_num = null;

        super.unbind();
    }
}
