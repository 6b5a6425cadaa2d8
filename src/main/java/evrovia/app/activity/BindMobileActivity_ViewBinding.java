/*
 * Binds BindMobileActivity's mobile_input field and routes debounced clicks on tv_getCode to the
 * activity's OnClick(View). unbind clears the field, detaches the listener and throws if called a
 * second time.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.MobileInputText;

public class BindMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
   private BindMobileActivity target;
   private View getCodeView;

   @UiThread
   public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
      super(target, source);
      this.target = target;
      target.mobile_input = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", MobileInputText.class);
      // tv_getCode has no field on the activity, so getCodeView is the only reference kept to it;
      // unbind uses it to remove the listener.
      View view = Utils.findRequiredView(source, R.id.tv_getCode, "method 'OnClick'");
      this.getCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.OnClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      BindMobileActivity target = this.target;
      if (target != null) {
         // target is cleared before the views are released, so a repeated unbind reaches the
         // exception.
         this.target = null;
         target.mobile_input = null;
         this.getCodeView.setOnClickListener(null);
         this.getCodeView = null;
         super.unbind();
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
