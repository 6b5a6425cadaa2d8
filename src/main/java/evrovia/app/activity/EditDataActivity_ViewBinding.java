/*
 * Connects EditDataActivity's @BindView fields and @OnClick handler to the inflated layout. The
 * constructor finds nine required views, assigns them to the activity's fields, and attaches
 * debouncing listeners on seven views. Those listeners forward clicks to the activity's single
 * onClick, which tells them apart by view id. Each clicked view is also kept here so unbind can
 * detach its listener; unbind nulls the activity's fields and these views and may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class EditDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditDataActivity target;

  /**
   * These views are held only so unbind can clear their click listeners. The last four have no
   * matching field in the activity.
   */
  private View realNameAuthView;

  private View sexView;

  private View birthdayView;

  private View changeHeaderView;

  private View clearSearchView;

  private View babyView;

  private View accountView;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // description string names the field in that error.
    target.et_numAccount = Utils.findRequiredViewAsType(source, R.id.et_numAccount, "field 'et_numAccount'", TextView.class);
    target.et_mumberName = Utils.findRequiredViewAsType(source, R.id.et_mumberName, "field 'et_mumberName'", EditText.class);
    target.et_qianMing = Utils.findRequiredViewAsType(source, R.id.et_qianMing, "field 'et_qianMing'", EditText.class);
    // Views that are both a field and a click target are looked up once and then cast, so one
    // lookup supplies both uses. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_real_name_auth, "field 'tv_real_name_auth' and method 'onClick'");
    target.tv_real_name_auth = Utils.castView(view, R.id.tv_real_name_auth, "field 'tv_real_name_auth'", TextView.class);
    realNameAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_numSign = Utils.findRequiredViewAsType(source, R.id.tv_numSign, "field 'tv_numSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectorBirthday, "field 'tv_selectorBirthday' and method 'onClick'");
    target.tv_selectorBirthday = Utils.castView(view, R.id.tv_selectorBirthday, "field 'tv_selectorBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    // These four ids are bound only for onClick, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.rl_changeHeader, "method 'onClick'");
    changeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clearSearch, "method 'onClick'");
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baby, "method 'onClick'");
    babyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    accountView = view;
    // Each DebouncingOnClickListener ignores rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_numAccount = null;
    target.et_mumberName = null;
    target.et_qianMing = null;
    target.tv_real_name_auth = null;
    target.tv_sex = null;
    target.tv_num = null;
    target.tv_numSign = null;
    target.tv_selectorBirthday = null;
    target.iv_header = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    realNameAuthView.setOnClickListener(null);
    realNameAuthView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    changeHeaderView.setOnClickListener(null);
    changeHeaderView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    babyView.setOnClickListener(null);
    babyView = null;
    accountView.setOnClickListener(null);
    accountView = null;

    super.unbind();
  }
}
