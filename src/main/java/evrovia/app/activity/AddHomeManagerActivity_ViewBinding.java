/*
 * Binds AddHomeManagerActivity's search field to its view and nulls the field again on unbind.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AddHomeManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddHomeManagerActivity target;

  @UiThread
  public AddHomeManagerActivity_ViewBinding(AddHomeManagerActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no et_serchUser view or if that view is not an EditText.
    target.etSerchUser = Utils.findRequiredViewAsType(source, R.id.et_serchUser, "field 'etSerchUser'", EditText.class);
  }

  @Override
  public void unbind() {
    AddHomeManagerActivity target = this.target;
    // Guards against a second unbind, which finds target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerchUser = null;

    super.unbind();
  }
}
