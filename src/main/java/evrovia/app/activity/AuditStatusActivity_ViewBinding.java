/*
 * Binds AuditStatusActivity's six view fields from the inflated layout and routes clicks on
 * tv_call, bt_reapply and bt_stop_apply to the activity's onClick(View). The three clickable views
 * are kept in this binding's own fields so that unbind can detach their listeners after clearing
 * the activity's fields. A second unbind throws because target is already null.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AuditStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
   private AuditStatusActivity target;
   /**
    * Held only for unbind. reapplyView and stopApplyView have no matching field on the activity,
    * so the binding's fields are the only references kept to them.
    */
   private View callView;
   private View reapplyView;
   private View stopApplyView;

   @UiThread
   public AuditStatusActivity_ViewBinding(final AuditStatusActivity target, View source) {
      super(target, source);
      this.target = target;
      target.ll_audit_wait = Utils.findRequiredViewAsType(source, R.id.ll_audit_wait, "field 'll_audit_wait'", LinearLayout.class);
      target.ll_audit_failure = Utils.findRequiredViewAsType(source, R.id.ll_audit_failure, "field 'll_audit_failure'", LinearLayout.class);
      target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
      target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
      // tv_call is both a field and a click target. It is found once, cast to TextView for the
      // field, and the same instance gets the listener, so onClick can read its text when
      // dialling.
      View view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
      target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
      this.callView = view;
      // The listener is debounced: taps that land before the main thread re-enables clicks are
      // dropped, so onClick runs once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
      view = Utils.findRequiredView(source, R.id.bt_reapply, "method 'onClick'");
      this.reapplyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.bt_stop_apply, "method 'onClick'");
      this.stopApplyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      AuditStatusActivity target = this.target;
      if (target != null) {
         // Clearing target first makes any later unbind take the exception branch.
         this.target = null;
         target.ll_audit_wait = null;
         target.ll_audit_failure = null;
         target.ll_call = null;
         target.iv_status = null;
         target.tv_call = null;
         target.tv_pass = null;
         // Detaching each listener removes the view's path back to the activity that the listener
         // captured.
         this.callView.setOnClickListener(null);
         this.callView = null;
         this.reapplyView.setOnClickListener(null);
         this.reapplyView = null;
         this.stopApplyView.setOnClickListener(null);
         this.stopApplyView = null;
         super.unbind();
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
