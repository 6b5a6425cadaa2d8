/*
 * Binds HotCommentActivity's eight view fields to the inflated layout and routes taps on both red
 * packet icons to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears the fields and listeners, and a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HotCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private HotCommentActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the same view it was set on.
     */
    private View viewRedPackage1;
    private View viewRedPackage2;

    @UiThread
    public HotCommentActivity_ViewBinding(final HotCommentActivity target, View source) {
        // The base binding runs first, so views belonging to BaseActivity are bound before this
        // class's own.
        super(target, source);

        this.target = target;

        View view;
        target.iv_header_hotComment1 = Utils.findRequiredViewAsType(source, R.id.iv_header_hotComment1, "field 'iv_header_hotComment1'", ImageView.class);
        target.tvTitleHotComment1 = Utils.findRequiredViewAsType(source, R.id.tv_title_hotComment1, "field 'tvTitleHotComment1'", TextView.class);
        target.tvDesHotComment1 = Utils.findRequiredViewAsType(source, R.id.tv_des_hotComment1, "field 'tvDesHotComment1'", TextView.class);
        // If the layout lacks this id, the lookup fails, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_redPackage1, "field 'ivRedPackage1' and method 'onViewClicked'");
        target.ivRedPackage1 = Utils.castView(view, R.id.iv_redPackage1, "field 'ivRedPackage1'", ImageView.class);
        viewRedPackage1 = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked,
        // which tells the two icons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_header_hotComment2 = Utils.findRequiredViewAsType(source, R.id.iv_header_hotComment2, "field 'iv_header_hotComment2'", ImageView.class);
        target.tvTitleHotComment2 = Utils.findRequiredViewAsType(source, R.id.tv_title_hotComment2, "field 'tvTitleHotComment2'", TextView.class);
        target.tvDesHotComment2 = Utils.findRequiredViewAsType(source, R.id.tv_des_hotComment2, "field 'tvDesHotComment2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_redPackage2, "field 'ivRedPackage2' and method 'onViewClicked'");
        target.ivRedPackage2 = Utils.castView(view, R.id.iv_redPackage2, "field 'ivRedPackage2'", ImageView.class);
        viewRedPackage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HotCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_header_hotComment1 = null;
        target.tvTitleHotComment1 = null;
        target.tvDesHotComment1 = null;
        target.ivRedPackage1 = null;
        target.iv_header_hotComment2 = null;
        target.tvTitleHotComment2 = null;
        target.tvDesHotComment2 = null;
        target.ivRedPackage2 = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity before the
        // view references are cleared.
        viewRedPackage1.setOnClickListener(null);
        viewRedPackage1 = null;
        viewRedPackage2.setOnClickListener(null);
        viewRedPackage2 = null;

        super.unbind();
    }
}
