/*
 * Binds LectureLiveDetailActivity's view fields and its two click targets to the inflated layout.
 * The constructor looks up each field by id, calling super first. It gives the start/countdown
 * text and the manager icon a debouncing listener that forwards to onViewClicked. unbind reverses
 * all of this and may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LectureLiveDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind, which nulls it; a null value means the bindings are already cleared.
     */
    private LectureLiveDetailActivity target;

    /**
     * Kept here because unbind nulls the activity's fields but still has to remove these views'
     * listeners.
     */
    private View startButtonView;
    private View managerButtonView;

    @UiThread
    public LectureLiveDetailActivity_ViewBinding(LectureLiveDetailActivity target,
                                                 View source) {
        super(target, source);
        this.target = target;

        // Butter Knife's required lookups throw when the view is missing or of the wrong type, and
        // the quoted description appears in that error.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.ivLectureHeader = Utils.findRequiredViewAsType(source, R.id.iv_lectureHeader, "field 'ivLectureHeader'", ImageView.class);
        View view;
        // A single lookup serves both the field and the click method, so the view is cast
        // separately below.
        view = Utils.findRequiredView(source, R.id.tv_begainOrCutdown, "field 'tvBegainOrCutdown' and method 'onViewClicked'");
        target.tvBegainOrCutdown = Utils.castView(view, R.id.tv_begainOrCutdown, "field 'tvBegainOrCutdown'", TextView.class);
        startButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLectureName = Utils.findRequiredViewAsType(source, R.id.tv_lectureName, "field 'tvLectureName'", TextView.class);
        target.tvRomeId = Utils.findRequiredViewAsType(source, R.id.tv_romeId, "field 'tvRomeId'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_liveManager, "field 'ivLiveManager' and method 'onViewClicked'");
        target.ivLiveManager = Utils.castView(view, R.id.iv_liveManager, "field 'ivLiveManager'", ImageView.class);
        managerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so that this.target can be cleared before the fields are nulled.
        LectureLiveDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.ivLectureHeader = null;
        target.tvBegainOrCutdown = null;
        target.tvLectureName = null;
        target.tvRomeId = null;
        target.tvIntroduce = null;
        target.tv_title = null;
        target.ivLiveManager = null;
        target.rv_detail = null;

        // Listeners are detached so the views no longer call into the activity.
        this.startButtonView.setOnClickListener(null);
        this.startButtonView = null;
        this.managerButtonView.setOnClickListener(null);
        this.managerButtonView = null;

        super.unbind();
    }
}
