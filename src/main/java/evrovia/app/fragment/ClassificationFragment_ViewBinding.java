/*
 * Wires ClassificationFragment's view fields to the inflated layout and clears them again. The
 * constructor lets the parent binding handle its own fields, then looks up six views by id and
 * casts each one to its field's type. Utils.findRequiredViewAsType fails at bind time if an id is
 * absent or has the wrong type. unbind clears the fields before delegating to the parent's unbind.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ClassificationFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind, and null afterwards marks the binding as cleared.
     */
    private ClassificationFragment target;

    @UiThread
    public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
        super(target, source);
        this.target = target;

        target.smRefresh = Utils.findRequiredViewAsType(source, R.id.smRefresh, "field 'smRefresh'", SmartRefreshLayout.class);
        target.rv_second_Menu = Utils.findRequiredViewAsType(source, R.id.rv_second_Menu, "field 'rv_second_Menu'", RecyclerView.class);
        target.rv_classfication = Utils.findRequiredViewAsType(source, R.id.rv_classfication, "field 'rv_classfication'", RecyclerView.class);
        target.con_big_coffee = Utils.findRequiredViewAsType(source, R.id.con_big_coffee, "field 'con_big_coffee'", ConstraintLayout.class);
        target.rv_big_recommend = Utils.findRequiredViewAsType(source, R.id.rv_big_recommend, "field 'rv_big_recommend'", RecyclerView.class);
        target.banner_classification = Utils.findRequiredViewAsType(source, R.id.banner_classification, "field 'banner_classification'", Banner.class);

    }

    @Override
    public void unbind() {
        ClassificationFragment target = this.target;
        // A second unbind call throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are null after unbind, which is why loadClassPage checks
        // banner_classification before using it.
        target.smRefresh = null;
        target.rv_second_Menu = null;
        target.rv_classfication = null;
        target.con_big_coffee = null;
        target.rv_big_recommend = null;
        target.banner_classification = null;

        super.unbind();
    }
}
