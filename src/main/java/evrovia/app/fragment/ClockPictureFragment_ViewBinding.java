/*
 * Connects the views of ClockPictureFragment's layout to the fragment's package-visible fields and
 * sends clicks on seven views to the fragment's single onClick(View) method. The constructor looks
 * up each view by its R.id in the given root view, using ButterKnife helpers, and assigns it
 * straight into the fragment. Four clickable views are stored both on the fragment and here; three
 * are kept only here. unbind reverses all of this and may run only once per binding. The base
 * class is set up before these steps and released after them.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ClockPictureFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ClockPictureFragment target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener. They hold
   * a plain View because only setOnClickListener is needed on them.
   */
  private View tvPicButton;

  private View tvTextButton;

  private View tvStyleButton;

  private View ivFilterButton;

  /**
   * ivSettingButton, tvShareButton and tvWriteButton have no matching fragment field, so these
   * fields are the only references this binding keeps to those views.
   */
  private View ivSettingButton;

  private View tvShareButton;

  private View tvWriteButton;

  /**
   * Runs on the main thread with the inflated root of the fragment's layout. Every lookup is
   * required: if an id is absent from view or has the wrong type, ButterKnife throws an
   * IllegalStateException whose message carries the quoted description. The layout and these ids
   * must therefore change together.
   */
  @UiThread
  public ClockPictureFragment_ViewBinding(ClockPictureFragment target, View view) {
    // The base bindings are set up before this class touches the fragment, the reverse of the
    // order in unbind.
    super(target, view);
    this.target = target;

    // Cards 1 to 5 bind different sets of views. Only cards 1, 4 and 5 have a date, only cards 2,
    // 4 and 5 have a study-times view, and only cards 2 to 5 have an avatar. Each card's layout
    // must contain at least the ids listed for it.
    target.cl_card_1 = Utils.findRequiredViewAsType(view, R.id.cl_card_1, "field 'cl_card_1'", ConstraintLayout.class);
    target.iv_img_1 = Utils.findRequiredViewAsType(view, R.id.iv_img_1, "field 'iv_img_1'", ImageView.class);
    target.tv_date_1 = Utils.findRequiredViewAsType(view, R.id.tv_date_1, "field 'tv_date_1'", TextView.class);
    target.tv_study_days_1 = Utils.findRequiredViewAsType(view, R.id.tv_study_days_1, "field 'tv_study_days_1'", TextView.class);
    target.tv_picture_desc_1 = Utils.findRequiredViewAsType(view, R.id.tv_picture_desc_1, "field 'tv_picture_desc_1'", TextView.class);
    target.iv_qr_code_1 = Utils.findRequiredViewAsType(view, R.id.iv_qr_code_1, "field 'iv_qr_code_1'", ImageView.class);
    target.cl_card_2 = Utils.findRequiredViewAsType(view, R.id.cl_card_2, "field 'cl_card_2'", ConstraintLayout.class);
    target.iv_img_2 = Utils.findRequiredViewAsType(view, R.id.iv_img_2, "field 'iv_img_2'", ImageView.class);
    target.iv_avatar_2 = Utils.findRequiredViewAsType(view, R.id.iv_avatar_2, "field 'iv_avatar_2'", ImageView.class);
    target.tv_study_days_2 = Utils.findRequiredViewAsType(view, R.id.tv_study_days_2, "field 'tv_study_days_2'", TextView.class);
    target.tv_study_times_2 = Utils.findRequiredViewAsType(view, R.id.tv_study_times_2, "field 'tv_study_times_2'", TextView.class);
    target.tv_picture_desc_2 = Utils.findRequiredViewAsType(view, R.id.tv_picture_desc_2, "field 'tv_picture_desc_2'", TextView.class);
    target.iv_qr_code_2 = Utils.findRequiredViewAsType(view, R.id.iv_qr_code_2, "field 'iv_qr_code_2'", ImageView.class);
    target.cl_card_3 = Utils.findRequiredViewAsType(view, R.id.cl_card_3, "field 'cl_card_3'", ConstraintLayout.class);
    target.iv_img_3 = Utils.findRequiredViewAsType(view, R.id.iv_img_3, "field 'iv_img_3'", ImageView.class);
    target.iv_avatar_3 = Utils.findRequiredViewAsType(view, R.id.iv_avatar_3, "field 'iv_avatar_3'", ImageView.class);
    target.tv_study_days_3 = Utils.findRequiredViewAsType(view, R.id.tv_study_days_3, "field 'tv_study_days_3'", TextView.class);
    target.tv_picture_desc_3 = Utils.findRequiredViewAsType(view, R.id.tv_picture_desc_3, "field 'tv_picture_desc_3'", TextView.class);
    target.iv_qr_code_3 = Utils.findRequiredViewAsType(view, R.id.iv_qr_code_3, "field 'iv_qr_code_3'", ImageView.class);
    target.cl_card_4 = Utils.findRequiredViewAsType(view, R.id.cl_card_4, "field 'cl_card_4'", ConstraintLayout.class);
    target.iv_img_4 = Utils.findRequiredViewAsType(view, R.id.iv_img_4, "field 'iv_img_4'", ImageView.class);
    target.iv_avatar_4 = Utils.findRequiredViewAsType(view, R.id.iv_avatar_4, "field 'iv_avatar_4'", ImageView.class);
    target.tv_date_4 = Utils.findRequiredViewAsType(view, R.id.tv_date_4, "field 'tv_date_4'", TextView.class);
    target.tv_study_days_4 = Utils.findRequiredViewAsType(view, R.id.tv_study_days_4, "field 'tv_study_days_4'", TextView.class);
    target.tv_study_times_4 = Utils.findRequiredViewAsType(view, R.id.tv_study_times_4, "field 'tv_study_times_4'", TextView.class);
    target.tv_picture_desc_4 = Utils.findRequiredViewAsType(view, R.id.tv_picture_desc_4, "field 'tv_picture_desc_4'", TextView.class);
    target.iv_qr_code_4 = Utils.findRequiredViewAsType(view, R.id.iv_qr_code_4, "field 'iv_qr_code_4'", ImageView.class);
    target.cl_card_5 = Utils.findRequiredViewAsType(view, R.id.cl_card_5, "field 'cl_card_5'", ConstraintLayout.class);
    target.iv_img_5 = Utils.findRequiredViewAsType(view, R.id.iv_img_5, "field 'iv_img_5'", ImageView.class);
    target.iv_avatar_5 = Utils.findRequiredViewAsType(view, R.id.iv_avatar_5, "field 'iv_avatar_5'", ImageView.class);
    target.tv_date_5 = Utils.findRequiredViewAsType(view, R.id.tv_date_5, "field 'tv_date_5'", TextView.class);
    target.tv_study_days_5 = Utils.findRequiredViewAsType(view, R.id.tv_study_days_5, "field 'tv_study_days_5'", TextView.class);
    target.tv_study_times_5 = Utils.findRequiredViewAsType(view, R.id.tv_study_times_5, "field 'tv_study_times_5'", TextView.class);
    target.tv_picture_desc_5 = Utils.findRequiredViewAsType(view, R.id.tv_picture_desc_5, "field 'tv_picture_desc_5'", TextView.class);
    target.iv_qr_code_5 = Utils.findRequiredViewAsType(view, R.id.iv_qr_code_5, "field 'iv_qr_code_5'", ImageView.class);
    target.cl_layout = Utils.findRequiredViewAsType(view, R.id.cl_layout, "field 'cl_layout'", ConstraintLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.cl_img_list = Utils.findRequiredViewAsType(view, R.id.cl_img_list, "field 'cl_img_list'", ConstraintLayout.class);
    target.cl_recommend_text = Utils.findRequiredViewAsType(view, R.id.cl_recommend_text, "field 'cl_recommend_text'", ConstraintLayout.class);
    target.cl_style = Utils.findRequiredViewAsType(view, R.id.cl_style, "field 'cl_style'", ConstraintLayout.class);
    target.rv_text = Utils.findRequiredViewAsType(view, R.id.rv_text, "field 'rv_text'", RecyclerView.class);
    target.rv_style = Utils.findRequiredViewAsType(view, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    // A view that is both a fragment field and a click source is found once as a plain View and
    // then cast for the field. This way the same instance gets the listener and is kept for
    // unbind.
    View tvPic = Utils.findRequiredView(view, R.id.tv_pic, "field 'tv_pic' and method 'onClick'");
    target.tv_pic = Utils.castView(tvPic, R.id.tv_pic, "field 'tv_pic'", TextView.class);
    tvPicButton = tvPic;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable step it posts to the
    // main thread has run, so a quick double tap reaches onClick once. Every listener passes the
    // clicked view along, so onClick must tell the sources apart by the view's id.
    tvPic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvText = Utils.findRequiredView(view, R.id.tv_text, "field 'tv_text' and method 'onClick'");
    target.tv_text = Utils.castView(tvText, R.id.tv_text, "field 'tv_text'", TextView.class);
    tvTextButton = tvText;
    tvText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvStyle = Utils.findRequiredView(view, R.id.tv_style, "field 'tv_style' and method 'onClick'");
    target.tv_style = Utils.castView(tvStyle, R.id.tv_style, "field 'tv_style'", TextView.class);
    tvStyleButton = tvStyle;
    tvStyle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_layout = Utils.findRequiredViewAsType(view, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    View ivFilter = Utils.findRequiredView(view, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
    target.iv_filter = Utils.castView(ivFilter, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterButton = ivFilter;
    ivFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_setting, tv_show_share and tv_write only need a listener. The lookup is kept in a binding
    // field alone, and its description names just the method.
    ivSettingButton = Utils.findRequiredView(view, R.id.iv_setting, "method 'onClick'");
    ivSettingButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name differs from the layout id tv_show_share, so renaming either one means
    // updating this lookup.
    tvShareButton = Utils.findRequiredView(view, R.id.tv_show_share, "method 'onClick'");
    tvShareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvWriteButton = Utils.findRequiredView(view, R.id.tv_write, "method 'onClick'");
    tvWriteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every reference this binding created so the fragment no longer points at its old view
   * tree. A second call throws because target is already null. The local copy keeps the fragment
   * reachable while its fields are reset.
   */
  @Override
  public void unbind() {
    ClockPictureFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling first means that if a later step throws, the binding is still marked as cleared.
    this.target = null;

    // Every field the constructor assigned on the fragment is reset here, so any view added to the
    // constructor must also be cleared in this list.
    target.cl_card_1 = null;
    target.iv_img_1 = null;
    target.tv_date_1 = null;
    target.tv_study_days_1 = null;
    target.tv_picture_desc_1 = null;
    target.iv_qr_code_1 = null;
    target.cl_card_2 = null;
    target.iv_img_2 = null;
    target.iv_avatar_2 = null;
    target.tv_study_days_2 = null;
    target.tv_study_times_2 = null;
    target.tv_picture_desc_2 = null;
    target.iv_qr_code_2 = null;
    target.cl_card_3 = null;
    target.iv_img_3 = null;
    target.iv_avatar_3 = null;
    target.tv_study_days_3 = null;
    target.tv_picture_desc_3 = null;
    target.iv_qr_code_3 = null;
    target.cl_card_4 = null;
    target.iv_img_4 = null;
    target.iv_avatar_4 = null;
    target.tv_date_4 = null;
    target.tv_study_days_4 = null;
    target.tv_study_times_4 = null;
    target.tv_picture_desc_4 = null;
    target.iv_qr_code_4 = null;
    target.cl_card_5 = null;
    target.iv_img_5 = null;
    target.iv_avatar_5 = null;
    target.tv_date_5 = null;
    target.tv_study_days_5 = null;
    target.tv_study_times_5 = null;
    target.tv_picture_desc_5 = null;
    target.iv_qr_code_5 = null;
    target.cl_layout = null;
    target.magic_indicator = null;
    target.view_pager = null;
    target.cl_img_list = null;
    target.cl_recommend_text = null;
    target.cl_style = null;
    target.rv_text = null;
    target.rv_style = null;
    target.tv_pic = null;
    target.tv_text = null;
    target.tv_style = null;
    target.fl_layout = null;
    target.iv_filter = null;

    // Removing each listener drops the anonymous class that holds the fragment, so these views
    // stop referencing it.
    tvPicButton.setOnClickListener(null);
    tvPicButton = null;
    tvTextButton.setOnClickListener(null);
    tvTextButton = null;
    tvStyleButton.setOnClickListener(null);
    tvStyleButton = null;
    ivFilterButton.setOnClickListener(null);
    ivFilterButton = null;
    ivSettingButton.setOnClickListener(null);
    ivSettingButton = null;
    tvShareButton.setOnClickListener(null);
    tvShareButton = null;
    tvWriteButton.setOnClickListener(null);
    tvWriteButton = null;

    // The base class is released last, mirroring the constructor, where it was set up first.
    super.unbind();
  }
}
