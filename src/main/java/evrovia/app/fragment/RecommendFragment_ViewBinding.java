/*
 * Binds RecommendFragment's two layouts, two labels and image, and routes clicks on the close,
 * input-code and scan-code views to its onClick, which switches on view id. Any missing id fails
 * the constructor. unbind clears the fields, detaches the three listeners and then runs the base
 * unbind, and it throws if called twice.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class RecommendFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecommendFragment target;

    /**
     * These are kept only so unbind can detach the listeners, since the fragment has no fields for
     * these views.
     */
    private View closeView;
    private View inputCodeView;
    private View scanCodeView;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        super(target,source);
        this.target = target;

        target.ll_layout_1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_1, "field 'll_layout_1'", LinearLayout.class);
        target.ll_layout_2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_2, "field 'll_layout_2'", LinearLayout.class);
        target.tv_recommend_nick = Utils.findRequiredViewAsType(source, R.id.tv_recommend_nick, "field 'tv_recommend_nick'", TextView.class);
        target.tv_recommend_code = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'tv_recommend_code'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        // The order in which listeners are added does not matter, because each click passes its
        // view and onClick picks the action by id.
        View view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input_code, "method 'onClick'");
        inputCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan_code, "method 'onClick'");
        scanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // A null target means unbind already ran; it is set to null before clearing so a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_layout_1 = null;
        target.ll_layout_2 = null;
        target.tv_recommend_nick = null;
        target.tv_recommend_code = null;
        target.iv_img = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
        inputCodeView.setOnClickListener(null);
        inputCodeView = null;
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        super.unbind();
    }
}
