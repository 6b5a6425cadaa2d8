/*
 * Binds the portrait chat fragment's views from an inflated layout into its fields, routes clicks
 * on many of them to the fragment's single onViewClicked handler, and undoes all of this in
 * unbind. The constructor runs on the UI thread with a root view that must contain every listed
 * id. Each lookup is required, so an id missing from the layout, or a view of the wrong type,
 * fails the bind right away. Views that get a listener are also kept in private fields here, so
 * unbind can detach the listeners after clearing the fragment's fields. unbind may run once; a
 * second call throws.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

/**
 * Extends the base fragment binding, so the base views are bound before these in the constructor
 * and released after them in unbind.
 */
public class PortraitChatFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as already cleared, and unbind checks for
     * it.
     */
    private PortraitChatFragment target;

    /**
     * Each view that has a click listener is kept here so unbind can remove the listener. For the
     * present, share, ranking, send, quit and goods views, the fragment has no field at all, so
     * these are the only references to them.
     */
    private View shopCarView;
    private View inputView;
    private View prohibitListView;
    private View lectureHeaderView;
    private View nickNameView;
    private View followView;
    private View noReadView;
    private View presentView;
    private View shareView;
    private View rankingView;
    private View sendView;
    private View quitLiveView;
    private View goodsView;
    private View goodsPriceView;
    private View goodsTitleView;
    private View goodsImageView;
    private View goodsBuyView;
    private View goodsCloseView;

    @UiThread
    public PortraitChatFragment_ViewBinding(final PortraitChatFragment target, View source) {
        // The superclass binds the base fragment's own views from the same source before this
        // class looks up the views below.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // The quoted text is used only in the error thrown when the view is missing or has the
        // wrong type.
        target.con_container = Utils.findRequiredViewAsType(source, R.id.con_container, "field 'con_container'", ConstraintLayout.class);
        // A view that is both a fragment field and a click target is looked up once as a plain
        // View. It is then cast for the field and kept uncast for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'iv_shop_car' and method 'onViewClicked'");
        target.iv_shop_car = Utils.castView(view, R.id.iv_shop_car, "field 'iv_shop_car'", ImageView.class);
        shopCarView = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first has been dispatched. doClick passes the tapped view, so the shared onViewClicked
        // must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The message list and the comment box are bound only as fields. They get no click
        // listener, so taps on them are not routed to onViewClicked.
        target.rv_im = Utils.findRequiredViewAsType(source, R.id.rv_im, "field 'rv_im'", RecyclerView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onViewClicked'");
        target.tv_input = Utils.castView(view1, R.id.tv_input, "field 'tv_input'", TextView.class);
        inputView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_prohibit_list, "field 'iv_prohibit_list' and method 'onViewClicked'");
        target.iv_prohibit_list = Utils.castView(view2, R.id.iv_prohibit_list, "field 'iv_prohibit_list'", ImageView.class);
        prohibitListView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_lectureHeader, "field 'iv_lectureHeader' and method 'onViewClicked'");
        target.iv_lectureHeader = Utils.castView(view3, R.id.iv_lectureHeader, "field 'iv_lectureHeader'", ImageView.class);
        lectureHeaderView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_nickName_por, "field 'tv_nickName_por' and method 'onViewClicked'");
        target.tv_nickName_por = Utils.castView(view4, R.id.tv_nickName_por, "field 'tv_nickName_por'", TextView.class);
        nickNameView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_watchNum_por = Utils.findRequiredViewAsType(source, R.id.tv_watchNum_por, "field 'tv_watchNum_por'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_follow_port, "field 'tv_follow_port' and method 'onViewClicked'");
        target.tv_follow_port = Utils.castView(view5, R.id.tv_follow_port, "field 'tv_follow_port'", TextView.class);
        followView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field with suffix 1 is bound from the id with no suffix, while its twin below uses
        // the id with suffix 2. Renaming either layout id must keep this mapping.
        target.rl_container_large_perent1 = Utils.findRequiredViewAsType(source, R.id.rl_container_large_perent, "field 'rl_container_large_perent1'", RelativeLayout.class);
        // The two present groups are bound the same way, each as a container with an image, an
        // avatar, a name, a present name and a count. Fields ending in 1 come from ids ending in
        // 1, and likewise for 2.
        target.iv_present1 = Utils.findRequiredViewAsType(source, R.id.iv_present1, "field 'iv_present1'", ImageView.class);
        target.iv_header_present1 = Utils.findRequiredViewAsType(source, R.id.iv_header_present1, "field 'iv_header_present1'", ImageView.class);
        target.tv_name_present1 = Utils.findRequiredViewAsType(source, R.id.tv_name_present1, "field 'tv_name_present1'", TextView.class);
        target.tv_present_name1 = Utils.findRequiredViewAsType(source, R.id.tv_present_name1, "field 'tv_present_name1'", TextView.class);
        target.tv_num_present1 = Utils.findRequiredViewAsType(source, R.id.tv_num_present1, "field 'tv_num_present1'", TextView.class);
        target.rl_container_large_perent2 = Utils.findRequiredViewAsType(source, R.id.rl_container_large_perent2, "field 'rl_container_large_perent2'", RelativeLayout.class);
        target.iv_present2 = Utils.findRequiredViewAsType(source, R.id.iv_present2, "field 'iv_present2'", ImageView.class);
        target.iv_header_present2 = Utils.findRequiredViewAsType(source, R.id.iv_header_present2, "field 'iv_header_present2'", ImageView.class);
        target.tv_name_present2 = Utils.findRequiredViewAsType(source, R.id.tv_name_present2, "field 'tv_name_present2'", TextView.class);
        target.tv_present_name2 = Utils.findRequiredViewAsType(source, R.id.tv_present_name2, "field 'tv_present_name2'", TextView.class);
        target.tv_num_present2 = Utils.findRequiredViewAsType(source, R.id.tv_num_present2, "field 'tv_num_present2'", TextView.class);
        target.iv_bg_por = Utils.findRequiredViewAsType(source, R.id.iv_bg_por, "field 'iv_bg_por'", ImageView.class);
        target.tv_name_comeIn = Utils.findRequiredViewAsType(source, R.id.tv_name_comeIn, "field 'tv_name_comeIn'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.tv_no_read, "field 'tv_no_read' and method 'onViewClicked'");
        target.tv_no_read = Utils.castView(view6, R.id.tv_no_read, "field 'tv_no_read'", TextView.class);
        noReadView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.con_lecturerInfo = Utils.findRequiredViewAsType(source, R.id.con_lecturerInfo, "field 'con_lecturerInfo'", ConstraintLayout.class);
        // From here on, views are bound only for their clicks. The local view is reused for each
        // one, and the private field keeps the reference that unbind needs.
        view = Utils.findRequiredView(source, R.id.iv_present, "method 'onViewClicked'");
        presentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_por, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ranking_live, "method 'onViewClicked'");
        rankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_quitLive_por, "method 'onViewClicked'");
        quitLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 商品
        view = Utils.findRequiredView(source, R.id.cl_goods, "method 'onViewClicked'");
        goodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The price, title, image, buy and close views all call the same handler as their goods
        // container. A tap on a clickable child is handled by that child, so the container only
        // gets taps outside them.
        view = Utils.findRequiredView(source, R.id.tv_goods_price, "method 'onViewClicked'");
        goodsPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_title, "method 'onViewClicked'");
        goodsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods, "method 'onViewClicked'");
        goodsImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_buy, "method 'onViewClicked'");
        goodsBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_close, "method 'onViewClicked'");
        goodsCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and set to null before anything else. A repeated call
        // therefore sees null and throws instead of clearing views twice.
        PortraitChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field means the fragment no longer holds views from a layout that
        // is being torn down.
        target.con_container = null;
        target.iv_shop_car = null;
        target.rv_im = null;
        target.et_comment = null;
        target.tv_input = null;
        target.iv_prohibit_list = null;
        target.iv_lectureHeader = null;
        target.tv_nickName_por = null;
        target.tv_watchNum_por = null;
        target.tv_follow_port = null;
        target.rl_container_large_perent1 = null;
        target.iv_present1 = null;
        target.iv_header_present1 = null;
        target.tv_name_present1 = null;
        target.tv_present_name1 = null;
        target.tv_num_present1 = null;
        target.rl_container_large_perent2 = null;
        target.iv_present2 = null;
        target.iv_header_present2 = null;
        target.tv_name_present2 = null;
        target.tv_present_name2 = null;
        target.tv_num_present2 = null;
        target.iv_bg_por = null;
        target.tv_name_comeIn = null;
        target.tv_no_read = null;
        target.rl_bottom = null;
        target.con_lecturerInfo = null;

        // Each listener is detached before its reference is dropped, so the views stop referring
        // to the anonymous listeners, which capture the fragment.
        shopCarView.setOnClickListener(null);
        shopCarView = null;
        inputView.setOnClickListener(null);
        inputView = null;
        prohibitListView.setOnClickListener(null);
        prohibitListView = null;
        lectureHeaderView.setOnClickListener(null);
        lectureHeaderView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        followView.setOnClickListener(null);
        followView = null;
        noReadView.setOnClickListener(null);
        noReadView = null;
        presentView.setOnClickListener(null);
        presentView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        rankingView.setOnClickListener(null);
        rankingView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        quitLiveView.setOnClickListener(null);
        quitLiveView = null;
        goodsView.setOnClickListener(null);
        goodsView = null;
        goodsPriceView.setOnClickListener(null);
        goodsPriceView = null;
        goodsTitleView.setOnClickListener(null);
        goodsTitleView = null;
        goodsImageView.setOnClickListener(null);
        goodsImageView = null;
        goodsBuyView.setOnClickListener(null);
        goodsBuyView = null;
        goodsCloseView.setOnClickListener(null);
        goodsCloseView = null;
        // The base binding is released last, in reverse order of the constructor.
        super.unbind();
    }
}
