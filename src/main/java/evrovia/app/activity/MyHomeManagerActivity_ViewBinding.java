/*
 * Wires MyHomeManagerActivity's RecyclerView field and routes taps on the edit and add labels to
 * onViewClicked; unbind undoes all of it.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyHomeManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyHomeManagerActivity target;

    /**
     * Kept so unbind can detach the click listeners set in the constructor.
     */
    private View viewTvEditHomeManager;
    private View viewTvAddHomeManager;

    @UiThread
    public MyHomeManagerActivity_ViewBinding(final MyHomeManagerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rvHomeManager = Utils.findRequiredViewAsType(source, R.id.rv_homeManager, "field 'rvHomeManager'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_homeManager, "method 'onViewClicked'");
        viewTvEditHomeManager = view;
        // DebouncingOnClickListener ignores a tap that arrives right after an accepted one, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_homeManager, "method 'onViewClicked'");
        viewTvAddHomeManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyHomeManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw instead of running twice.
        this.target = null;

        target.rvHomeManager = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture target.
        viewTvEditHomeManager.setOnClickListener(null);
        viewTvEditHomeManager = null;
        viewTvAddHomeManager.setOnClickListener(null);
        viewTvAddHomeManager = null;

        super.unbind();
    }
}
