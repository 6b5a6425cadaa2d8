/*
 * Gives the app's fragments one lifecycle path. onAttach keeps the host, onCreateView gets the
 * subclass's view and binds the shared title fields to it, onViewCreated runs the two setup hooks,
 * and onDestroyView releases the bindings. Bound fields are set only between binding and
 * unbinding, which is why each title helper checks for null first.
 */
package evrovia.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import evrovia.app.R;
import evrovia.app.status.StatusLayoutManager;

/**
 * Base of the app's fragments. The view comes from createContentView and is bound with
 * ButterKnife; then initLeftIcon and loadData run. The views are unbound in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * In milliseconds: with calls at 1000 and 1400, the second doubleClick returns true because
     * 400 < 500.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    public AppCompatActivity activity;
    public View rootView;

    public TextView tv_title;
    public TextView tv_right_text;
    public ImageView iv_left_icon;

    public StatusLayoutManager statusLayoutManager;
    public View errorRefreshButton;

    /**
     * Paging values kept for subclasses, starting at page 1 with 20 items per page; this class
     * never changes them.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    private Unbinder unbinder;
    /**
     * Starts at 0, so the first doubleClick compares against the epoch and returns false.
     */
    private long lastClickTime;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host is not an AppCompatActivity; everything after attach relies
        // on activity being set here.
        activity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createContentView();
        // Must follow createContentView, because ButterKnife searches that view; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLeftIcon();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the title fields are null, so a helper called late does nothing instead of
        // touching a destroyed view.
        unbinder.unbind();
    }

    protected abstract View createContentView();

    /**
     * Sets up the view after binding; here the left (back) icon closes the activity.
     */
    protected void initLeftIcon() {
        if (iv_left_icon != null) {
            iv_left_icon.setOnClickListener(v -> activity.finish());
        }
    }

    /**
     * Loads the fragment's data; runs after initLeftIcon.
     */
    protected void loadData() {
    }

    protected void hideLeftIcon() {
        if (iv_left_icon != null) {
            iv_left_icon.setVisibility(View.GONE);
        }
    }

    protected void setLeftIconListener(View.OnClickListener listener) {
        if (iv_left_icon != null) {
            iv_left_icon.setOnClickListener(listener);
        }
    }

    protected void setTitleText(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    protected void setRightText(String text) {
        if (tv_right_text != null) {
            tv_right_text.setVisibility(View.VISIBLE);
            tv_right_text.setText(text);
        }
    }

    protected void setRightTextClick(String text, View.OnClickListener listener) {
        setRightText(text);
        if (tv_right_text != null) {
            tv_right_text.setOnClickListener(listener);
        }
    }

    /**
     * Wraps the view with the given id inside root in a StatusLayoutManager; errorRefreshButton is
     * the retry button of its error view.
     */
    protected void initStatusLayout(View root, int viewId) {
        statusLayoutManager = BaseActivity.buildStatusLayout(root.findViewById(viewId));
        // Replaces any earlier manager; the retry button is looked up in the new manager's error
        // view.
        errorRefreshButton = statusLayoutManager.errorView.findViewById(R.id.vv_error_refresh);
    }

    /**
     * Scrolls the first scrolled-down view of the content back to the top.
     */
    public void scrollToTop() {
        scrollToTop(rootView);
    }

    /**
     * Searches depth-first: a view is tested before its children, and children are tested in
     * layout order. The search stops at the first view that can scroll up. A RecyclerView jumps to
     * item 0 because it does not support absolute scrollTo; any other view keeps its X offset and
     * resets Y to 0.
     */
    private static boolean scrollToTop(View view) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).scrollToPosition(0);
            } else {
                view.scrollTo(view.getScrollX(), 0);
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollToTop(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void navigateTo(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    /**
     * True when the previous call was less than DOUBLE_CLICK_INTERVAL ms ago.
     */
    protected boolean doubleClick() {
        // lastClickTime moves even on a fast call, so taps 300 ms apart keep returning true after
        // the first one.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
