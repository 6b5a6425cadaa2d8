/*
 * Binds LecturePreviewActivity's views once the base binding's constructor has run. It stores the
 * video view in the activity's field and routes taps on five views to target.onClick through
 * debouncing listeners. unbind reverses this: it clears the target and the video field, removes
 * each listener and drops each view reference, and then lets the base binding clear its part.
 * Calling unbind a second time throws.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LecturePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from the constructor until unbind; unbind treats null as "already cleared".
     */
    private LecturePreviewActivity target;

    /**
     * Kept only so that unbind can detach the listener; the same holds for the four fields below.
     */
    private View viewIvBeauty;

    private View viewIvUser;

    private View viewTvStart;

    private View viewIvSet;

    private View viewIvSwitch;

    @UiThread
    public LecturePreviewActivity_ViewBinding(final LecturePreviewActivity target, View source) {
        super(target, source);
        this.target = target;
        // If the layout lacks this id, the lookup fails with a message that names the field.
        target.txCloudVidoView = Utils.findRequiredViewAsType(source, R.id.txCloudVidoView, "field 'txCloudVidoView'", TXCloudVideoView.class);
        View view = Utils.findRequiredView(source, R.id.iv_beauty, "method 'onClick'");
        viewIvBeauty = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user, "method 'onClick'");
        viewIvUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
        viewTvStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set, "method 'onClick'");
        viewIvSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
        viewIvSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so that the check and the clearing use the same reference after
        // the field is nulled.
        LecturePreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txCloudVidoView = null;
        viewIvBeauty.setOnClickListener(null);
        viewIvBeauty = null;
        viewIvUser.setOnClickListener(null);
        viewIvUser = null;
        viewTvStart.setOnClickListener(null);
        viewTvStart = null;
        viewIvSet.setOnClickListener(null);
        viewIvSet = null;
        viewIvSwitch.setOnClickListener(null);
        viewIvSwitch = null;
        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
