/*
 * Connects an EditLectureDataActivity to the views of its layout. The constructor lets the base
 * class bind first, then looks up the header image and two text views by id in the source view and
 * stores them in the activity. It also sends debounced clicks on the header image to
 * onViewClicked. unbind undoes this in reverse and then calls the base unbind, so it may run only
 * once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class EditLectureDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; nulling it marks the binding as cleared.
   */
  private EditLectureDataActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewIvHeaderEdit;

  @UiThread
  public EditLectureDataActivity_ViewBinding(final EditLectureDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_edit, "field 'ivHeaderEdit' and method 'onViewClicked'");
    target.ivHeaderEdit = Utils.castView(view, R.id.iv_header_edit, "field 'ivHeaderEdit'", ImageView.class);
    viewIvHeaderEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_roomNum, "field 'tvRoomNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EditLectureDataActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderEdit = null;
    target.tvNickName = null;
    target.tvRoomNum = null;

    viewIvHeaderEdit.setOnClickListener(null);
    viewIvHeaderEdit = null;

    super.unbind();
  }
}
