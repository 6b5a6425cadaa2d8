/*
 * Connects a LecturerCenterActivity's view fields and click handling to its inflated layout, and
 * later removes them. The constructor looks up each required view under the source root and casts
 * it into the matching field of the target. For five clickable views it installs a debounced
 * listener that forwards to target.onViewClicked, and it keeps each of those views in a field of
 * its own. unbind must run once after construction. It clears the target reference, nulls the
 * target's view fields, detaches the listeners and then lets the base binding release its own
 * bindings.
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

public class LecturerCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses null as the sign that the bindings were
     * already cleared.
     */
    private LecturerCenterActivity target;

    /**
     * Holds the header image view so unbind can remove its listener after target.ivLectureHeader
     * has been set to null.
     */
    private View viewLectureHeader;

    private View viewCreate;

    private View viewMyAssistant;

    private View viewSubscribe;

    private View viewLecturerBack;

    @UiThread
    public LecturerCenterActivity_ViewBinding(final LecturerCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with this description, naming the field and method, if the id is
        // absent from the layout. A layout change that drops the id therefore fails at binding
        // time and does not leave a null field.
        view = Utils.findRequiredView(source, R.id.iv_lectureHeader, "field 'ivLectureHeader' and method 'onViewClicked'");
        target.ivLectureHeader = Utils.castView(view, R.id.iv_lectureHeader, "field 'ivLectureHeader'", ImageView.class);
        viewLectureHeader = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its pending
        // post, so a fast double tap calls onViewClicked once. All five handlers call the same
        // method and pass the clicked view, so its id is what tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLectureName = Utils.findRequiredViewAsType(source, R.id.tv_lectureName, "field 'tvLectureName'", TextView.class);
        target.tvLectureId = Utils.findRequiredViewAsType(source, R.id.tv_lectureId, "field 'tvLectureId'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
        target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
        viewCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_fancount = Utils.findRequiredViewAsType(source, R.id.tv_fancount, "field 'tv_fancount'", TextView.class);
        target.tv_present_lecture = Utils.findRequiredViewAsType(source, R.id.tv_present_lecture, "field 'tv_present_lecture'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_assistant, "field 'tv_my_assistant' and method 'onViewClicked'");
        target.tv_my_assistant = Utils.castView(view, R.id.tv_my_assistant, "field 'tv_my_assistant'", TextView.class);
        viewMyAssistant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click, and the activity has no field for it, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'onViewClicked'");
        viewSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lecturer_back, "method 'onViewClicked'");
        viewLecturerBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LecturerCenterActivity target = this.target;
        // A second unbind call fails here, before it reaches the listener views that the first
        // call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLectureHeader = null;
        target.tvLectureName = null;
        target.tvLectureId = null;
        target.recycler_view = null;
        target.tvCreate = null;
        target.tv_fancount = null;
        target.tv_present_lecture = null;
        target.tv_money = null;
        target.tv_my_assistant = null;

        // Listeners are removed through the kept views rather than the target fields, because
        // those fields were cleared just above.
        viewLectureHeader.setOnClickListener(null);
        viewLectureHeader = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewMyAssistant.setOnClickListener(null);
        viewMyAssistant = null;
        viewSubscribe.setOnClickListener(null);
        viewSubscribe = null;
        viewLecturerBack.setOnClickListener(null);
        viewLecturerBack = null;

        // The base binding is released last, after this subclass has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
