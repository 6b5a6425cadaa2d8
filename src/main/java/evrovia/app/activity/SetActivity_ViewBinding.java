/*
 * Binds SetActivity's view fields and click handlers against an inflated view tree and undoes them
 * in unbind. The constructor looks up each required view by id, and Utils fails if one is missing
 * or of the wrong type. Every clickable row gets a DebouncingOnClickListener that forwards to the
 * single SetActivity.onClick. Each view that got a listener is kept in its own field, so unbind
 * can detach exactly those listeners and drop every reference before handing off to the base
 * class.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null between the constructor and unbind; unbind treats null as proof that it has already
     * run.
     */
    private SetActivity target;
    /**
     * This and the following view fields hold the views whose click listeners were set in the
     * constructor, kept only so unbind can remove those listeners.
     */
    private View quitLoginView;
    private View checkUpdateView;
    private View aboutUsView;
    private View accountManagerView;
    private View clearCacheView;
    private View paySetView;
    private View receivePushView;
    private View userRecommendView;
    private View addressManagerView;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target, View source) {
        // The base class binding runs first, then this class binds its own views on top.
        super(target, source);
        this.target = target;
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tv_version'", TextView.class);
        // The logout text is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_quitLogin, "field 'tv_quitLogin' and method 'onClick'");
        target.tv_quitLogin = Utils.castView(view, R.id.tv_quitLogin, "field 'tv_quitLogin'", TextView.class);
        quitLoginView = view;
        // The debouncing listener collapses rapid repeated taps into one onClick call, so a quick
        // double tap does not, for example, open two dialogs.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two checkboxes are fields only; click listeners sit on their rows, so taps reach
        // onClick through rl_receive_push and rl_user_recommend.
        target.cb_receive_push = Utils.findRequiredViewAsType(source, R.id.cb_receive_push, "field 'cb_receive_push'", CheckBox.class);
        target.cb_user_recommend = Utils.findRequiredViewAsType(source, R.id.cb_user_recommend, "field 'cb_user_recommend'", CheckBox.class);
        // Rows bound only for "method 'onClick'" are not stored on the activity; the text passed
        // to Utils names what was missing if the lookup fails.
        view = Utils.findRequiredView(source, R.id.rl_checkUpdata, "method 'onClick'");
        checkUpdateView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_aboutUs, "method 'onClick'");
        aboutUsView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_accountManager, "method 'onClick'");
        accountManagerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_cleaCache, "method 'onClick'");
        clearCacheView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_set, "method 'onClick'");
        paySetView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_receive_push, "method 'onClick'");
        receivePushView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_recommend, "method 'onClick'");
        userRecommendView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_manager, "method 'onClick'");
        addressManagerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws; otherwise the target is cleared first, then the activity's fields
        // are nulled and each listener is removed before its view is dropped, so no view can call
        // back into the finished activity.
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_version = null;
        target.tv_quitLogin = null;
        target.cb_receive_push = null;
        target.cb_user_recommend = null;
        quitLoginView.setOnClickListener(null);
        quitLoginView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        accountManagerView.setOnClickListener(null);
        accountManagerView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        paySetView.setOnClickListener(null);
        paySetView = null;
        receivePushView.setOnClickListener(null);
        receivePushView = null;
        userRecommendView.setOnClickListener(null);
        userRecommendView = null;
        addressManagerView.setOnClickListener(null);
        addressManagerView = null;
        // The base class cleanup runs last, after this class's own references are gone.
        super.unbind();
    }
}
