/*
 * Butter Knife binding for OpenInvoiceActivity. The constructor looks up each bound view under the
 * given root, writes it into the activity's package-visible fields, and wires click handlers that
 * forward to onViewClicked. Views with click handlers are also kept in private fields here so
 * unbind can detach their listeners. unbind clears the activity's fields and these references,
 * then lets the base binding clear its own; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class OpenInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound and set to null by unbind, which uses it to detect a repeated unbind.
     */
    private OpenInvoiceActivity target;

    /**
     * This and the six View fields below exist only so unbind can remove the click listener from
     * each clickable view.
     */
    private View viewClearName;

    private View viewClearNumber;

    private View viewClearPersonalName;

    private View viewClearMailbox;

    private View viewSubmit;

    private View viewMoreContent;

    private View viewBack;

    /**
     * The base constructor binds the BaseActivity views first. findRequiredView throws when the id
     * is absent from the layout, and its description string names the field or method in that
     * error message. castView adds a type check against the field's declared class.
     */
    @UiThread
    public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View view) {
        super(target, view);
        this.target = target;

        View clickView;
        clickView = Utils.findRequiredView(view, R.id.iv_clear_name, "field 'iv_clear_name' and method 'onViewClicked'");
        target.iv_clear_name = Utils.castView(clickView, R.id.iv_clear_name, "field 'iv_clear_name'", ImageView.class);
        viewClearName = clickView;
        // Butter Knife's debouncing listener drops clicks that arrive before its re-enable step,
        // posted to the main thread, has run. A quick double tap therefore reaches onViewClicked
        // once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.iv_clear_number, "field 'iv_clear_number' and method 'onViewClicked'");
        target.iv_clear_number = Utils.castView(clickView, R.id.iv_clear_number, "field 'iv_clear_number'", ImageView.class);
        viewClearNumber = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.iv_clear_personal_name, "field 'iv_clear_personal_name' and method 'onViewClicked'");
        target.iv_clear_personal_name = Utils.castView(clickView, R.id.iv_clear_personal_name, "field 'iv_clear_personal_name'", ImageView.class);
        viewClearPersonalName = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.iv_clear_mailbox, "field 'iv_clear_mailbox' and method 'onViewClicked'");
        target.iv_clear_mailbox = Utils.castView(clickView, R.id.iv_clear_mailbox, "field 'iv_clear_mailbox'", ImageView.class);
        viewClearMailbox = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // For the submit button the debounce keeps a double tap from running validateAndShowDialog
        // twice and stacking two dialogs.
        clickView = Utils.findRequiredView(view, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(clickView, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewSubmit = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views that take no clicks are found and cast in one call and are not kept here, since
        // there is no listener to detach later.
        target.rg_type = Utils.findRequiredViewAsType(view, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
        target.rb_enterprise = Utils.findRequiredViewAsType(view, R.id.rb_enterprise, "field 'rb_enterprise'", RadioButton.class);
        target.rb_personal = Utils.findRequiredViewAsType(view, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
        target.ll_container = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.cons_more = Utils.findRequiredViewAsType(view, R.id.cons_more, "field 'cons_more'", ConstraintLayout.class);
        target.con_personal_name = Utils.findRequiredViewAsType(view, R.id.con_personal_name, "field 'con_personal_name'", ConstraintLayout.class);
        target.et_company_name = Utils.findRequiredViewAsType(view, R.id.et_company_name, "field 'et_company_name'", EditText.class);
        target.et_company_number = Utils.findRequiredViewAsType(view, R.id.et_company_number, "field 'et_company_number'", EditText.class);
        target.et_personal_name = Utils.findRequiredViewAsType(view, R.id.et_personal_name, "field 'et_personal_name'", EditText.class);
        target.et_mailbox = Utils.findRequiredViewAsType(view, R.id.et_mailbox, "field 'et_mailbox'", EditText.class);
        target.tv_money = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.ll_submit_success = Utils.findRequiredViewAsType(view, R.id.ll_submit_success, "field 'll_submit_success'", LinearLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        // The more-content and back views have no field in the activity, so only the listener is
        // attached and the description names just the method.
        clickView = Utils.findRequiredView(view, R.id.tv_more_content, "method 'onViewClicked'");
        viewMoreContent = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_back, "method 'onViewClicked'");
        viewBack = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * target is read and nulled first, so a second call hits the exception before touching
     * anything. The activity's fields are cleared next, then the listeners, and the base class is
     * unbound last.
     */
    @Override
    public void unbind() {
        OpenInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_clear_name = null;
        target.iv_clear_number = null;
        target.iv_clear_personal_name = null;
        target.iv_clear_mailbox = null;
        target.tv_submit = null;
        target.rg_type = null;
        target.rb_enterprise = null;
        target.rb_personal = null;
        target.ll_container = null;
        target.cons_more = null;
        target.con_personal_name = null;
        target.et_company_name = null;
        target.et_company_number = null;
        target.et_personal_name = null;
        target.et_mailbox = null;
        target.tv_money = null;
        target.ll_submit_success = null;
        target.scroll_view = null;
        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        viewClearName.setOnClickListener(null);
        viewClearName = null;
        viewClearNumber.setOnClickListener(null);
        viewClearNumber = null;
        viewClearPersonalName.setOnClickListener(null);
        viewClearPersonalName = null;
        viewClearMailbox.setOnClickListener(null);
        viewClearMailbox = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewMoreContent.setOnClickListener(null);
        viewMoreContent = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        super.unbind();
    }
}
