/*
 * Connects the comment-reply screen's layout to its activity. Each view is looked up by id and
 * stored in the activity's matching field. The six clickable views get listeners that all forward
 * to the activity's single onClick, which branches on the tapped view's id. The constructor
 * expects source to already hold the inflated layout. unbind clears the fields, detaches every
 * listener and may be called once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CommentReplayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; unbind nulls it first, so a repeated call
   * throws.
   */
  private CommentReplayActivity target;

  /**
   * One reference per click target lets unbind detach each listener; tv_send_recomment and
   * ll_container_replay are reachable only through these.
   */
  private View viewIvAvatar;

  private View viewTvName;

  private View viewTvLike;

  private View viewTvSendRecomment;

  private View viewLlContainerReplay;

  private View viewClDetail;

  @UiThread
  public CommentReplayActivity_ViewBinding(final CommentReplayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field and reused
    // for its listener. If the id is missing, the quoted description names what failed.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    viewIvAvatar = view;
    // The debouncing listener collapses rapid repeated taps, so one tap on send triggers one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_like_replay id fills the field named tv_like; the activity's onClick switches on the
    // id, not the field.
    view = Utils.findRequiredView(source, R.id.tv_like_replay, "field 'tv_like' and method 'onClick'");
    target.tv_like = Utils.castView(view, R.id.tv_like_replay, "field 'tv_like'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click handling are found and type-checked in one call.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_replay_comment = Utils.findRequiredViewAsType(source, R.id.rv_replay_comment, "field 'rv_replay_comment'", RecyclerView.class);
    target.et_replay_comment = Utils.findRequiredViewAsType(source, R.id.et_replay_comment, "field 'et_replay_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_detail, "field 'cl_detail' and method 'onClick'");
    target.cl_detail = Utils.castView(view, R.id.cl_detail, "field 'cl_detail'", ConstraintLayout.class);
    viewClDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_detail_img = Utils.findRequiredViewAsType(source, R.id.iv_detail_img, "field 'iv_detail_img'", ImageView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.tv_detail_desc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'tv_detail_desc'", TextView.class);
    // The send button and the reply container are bound only for clicks, so the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_send_recomment, "method 'onClick'");
    viewTvSendRecomment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_replay, "method 'onClick'");
    viewLlContainerReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplayActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_like = null;
    target.tv_time = null;
    target.tv_content = null;
    target.rv_replay_comment = null;
    target.et_replay_comment = null;
    target.cl_detail = null;
    target.iv_detail_img = null;
    target.tv_detail_title = null;
    target.tv_detail_desc = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // classes.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewClDetail.setOnClickListener(null);
    viewClDetail = null;
    viewTvSendRecomment.setOnClickListener(null);
    viewTvSendRecomment = null;
    viewLlContainerReplay.setOnClickListener(null);
    viewLlContainerReplay = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
