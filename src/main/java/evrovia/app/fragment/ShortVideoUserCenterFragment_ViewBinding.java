/*
 * Connects ShortVideoUserCenterFragment's views to its fields and forwards clicks on ll_attention
 * to the fragment's onClick. The constructor finds each required view under source and assigns it
 * to the target. unbind clears the same fields, detaches the click listener and then lets the
 * superclass release its own bindings. unbind works once per binding: it marks itself cleared by
 * nulling target, so a second call throws.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ShortVideoUserCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment's fields; nulling it doubles as the marker that bindings
   * were cleared.
   */
  private ShortVideoUserCenterFragment target;

  /**
   * Kept apart from target.ll_attention so the listener can still be detached after the fragment's
   * field has been nulled.
   */
  private View attentionView;

  @UiThread
  public ShortVideoUserCenterFragment_ViewBinding(final ShortVideoUserCenterFragment target,
      View source) {
    // The superclass binds its own views before this class assigns any of its fields.
    super(target, source);

    this.target = target;

    target.tv_fenShi = Utils.findRequiredViewAsType(source, R.id.tv_fenShi, "field 'tv_fenShi'", TextView.class);
    target.tv_guanZhu = Utils.findRequiredViewAsType(source, R.id.tv_guanZhu, "field 'tv_guanZhu'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_guanZhu_my = Utils.findRequiredViewAsType(source, R.id.tv_guanZhu_my, "field 'tv_guanZhu_my'", TextView.class);
    View view;
    // findRequiredView throws if source has no view with this id, and uses the description string
    // in that error; the view is then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'll_attention' and method 'onClick'");
    target.ll_attention = Utils.castView(view, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    attentionView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick, so
    // one tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShortVideoUserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fenShi = null;
    target.tv_guanZhu = null;
    target.iv_header = null;
    target.tv_guanZhu_my = null;
    target.ll_attention = null;
    target.recycler_view = null;
    target.srl_refresh = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener captures.
    attentionView.setOnClickListener(null);
    attentionView = null;

    super.unbind();
  }
}
