/*
 * Binds BabyInfoActivity's single RecyclerView field from the layout and clears it again on
 * unbind, throwing if unbind is called a second time.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class BabyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
   private BabyInfoActivity target;

   @UiThread
   public BabyInfoActivity_ViewBinding(BabyInfoActivity target, View source) {
      super(target, source);
      this.target = target;
      // Throws while the activity is being created if rv_myFamilyNum is missing from the layout or
      // is not a RecyclerView.
      target.rv_myFamilyNum = Utils.findRequiredViewAsType(source, R.id.rv_myFamilyNum, "field 'rv_myFamilyNum'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      BabyInfoActivity target = this.target;
      if (target != null) {
         this.target = null;
         target.rv_myFamilyNum = null;
         super.unbind();
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
