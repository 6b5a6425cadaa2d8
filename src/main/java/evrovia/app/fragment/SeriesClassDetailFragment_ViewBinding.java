/*
 * Connects a SeriesClassDetailFragment to its layout. The constructor looks up each annotated view
 * by id, stores it in the fragment field, and routes taps on the avatar, author name and follow
 * button to the fragment's onClick. unbind reverses this by clearing the fields and detaching the
 * three click listeners, and may run only once per binding.
 */
package evrovia.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class SeriesClassDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SeriesClassDetailFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View avatarView;

  private View authorView;

  private View attentionView;

  @UiThread
  public SeriesClassDetailFragment_ViewBinding(final SeriesClassDetailFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", WebView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_info_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tv_info_1'", TextView.class);
    target.tv_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'tv_info_2'", TextView.class);
    target.tv_info_3 = Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'tv_info_3'", TextView.class);
    target.rv_author = Utils.findRequiredViewAsType(source, R.id.rv_author, "field 'rv_author'", RecyclerView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.cl_author = Utils.findRequiredViewAsType(source, R.id.cl_author, "field 'cl_author'", ConstraintLayout.class);
    View view;
    // findRequiredView throws if the id is absent from source, with a message naming both the
    // field and the onClick method bound to it; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs the re-enable task it posts. It then forwards the view to onClick, which tells the
    // three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tv_author' and method 'onClick'");
    target.tv_author = Utils.castView(view, R.id.tv_author, "field 'tv_author'", TextView.class);
    authorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_author_sign = Utils.findRequiredViewAsType(source, R.id.tv_author_sign, "field 'tv_author_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeriesClassDetailFragment target = this.target;
    // Throws on a second call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_detail = null;
    target.ll_info = null;
    target.tv_info_1 = null;
    target.tv_info_2 = null;
    target.tv_info_3 = null;
    target.rv_author = null;
    target.view_line = null;
    target.cl_author = null;
    target.iv_avatar = null;
    target.tv_author = null;
    target.tv_author_sign = null;
    target.tv_attention = null;

    // The listeners hold the target captured in the constructor, so removing them stops taps from
    // reaching a fragment whose view fields are now null.
    avatarView.setOnClickListener(null);
    avatarView = null;
    authorView.setOnClickListener(null);
    authorView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
