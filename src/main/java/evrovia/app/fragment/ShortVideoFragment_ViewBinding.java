/*
 * Binds ShortVideoFragment's four views after the base binding and routes taps on the guide
 * overlay and the record button to its onClick. It keeps the two clickable views so unbind can
 * detach their listeners, then nulls every bound field; a second unbind throws.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ShortVideoFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Set to null by the first unbind, which is how a repeated unbind is detected.
     */
    private ShortVideoFragment target;

    private View llGuideView;
    private View ivRecordView;

    @UiThread
    public ShortVideoFragment_ViewBinding(final ShortVideoFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view has another type.
        target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ll_guide, "field 'll_guide' and method 'onClick'");
        target.ll_guide = Utils.castView(view, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
        this.llGuideView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'onClick'");
        target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
        this.ivRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShortVideoFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.sRefreshLayout = null;
            target.recycle_view = null;
            target.ll_guide = null;
            target.iv_record = null;

            // Listeners are detached before the references are dropped, so the views no longer
            // call into the fragment.
            this.llGuideView.setOnClickListener(null);
            this.llGuideView = null;
            this.ivRecordView.setOnClickListener(null);
            this.ivRecordView = null;

            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
