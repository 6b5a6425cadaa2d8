/*
 * Binding for RichTextEditActivity in the Butter Knife style. The constructor finds the required
 * RecyclerView in the source view and assigns it to the activity's recycler_view. unbind clears
 * that field and the stored target before unbinding the base class, and a second call throws
 * IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class RichTextEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RichTextEditActivity target123;

    @UiThread
    public RichTextEditActivity_ViewBinding(RichTextEditActivity target123, View source) {
        super(target123, source);
        this.target123 = target123;

        target123.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RichTextEditActivity target123 = this.target123;
        if (target123 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target123 = null;

        target123.recycler_view = null;

        super.unbind();
    }
}
