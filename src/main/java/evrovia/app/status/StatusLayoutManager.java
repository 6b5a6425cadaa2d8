/*
 * Switches a screen between its content and loading, empty and error placeholders. It wraps the
 * given view in a ViewWrapper so every show call puts a placeholder into one overlay slot above
 * the content, and showContent puts the blank overlay back, leaving the content visible beneath.
 * Placeholders are registered through the setters or the Builder before any show call; each setter
 * makes its view clickable and caches the child views it needs.
 */
package evrovia.app.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import evrovia.app.R;
import evrovia.app.base.MyApplication;

public class StatusLayoutManager {

    private String message;
    public View emptyView;
    public View errorView;
    public View loadingView;
    private TextView messageView;
    public ImageView loadingImage;
    public ViewWrapper swapper;

    public StatusLayoutManager(View view) {
        this(new ViewWrapper(view));
    }

    public StatusLayoutManager(ViewWrapper wrapper) {
        this.swapper = wrapper;
    }

    // 加载Loading图片
    private void showLoadingImage() {
        // Uses the application context, so the GIF load is not tied to an Activity lifecycle;
        // loadingImage comes from setLoadingView.
        Glide.with(MyApplication.appContext)
                .asGif()
                .load(R.drawable.loading)
                .into(loadingImage);
    }

    public void reset() {
        // Only forgets the placeholders; a view already swapped in stays on screen until the next
        // show or showContent.
        errorView = null;
        loadingView = null;
        emptyView = null;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // A clickable placeholder consumes touches, so the content underneath cannot be tapped
        // through it.
        this.emptyView.setClickable(true);
        this.messageView = emptyView.findViewById(R.id.empty_tv_text);
    }

    public void setErrorView(View errorView, View.OnClickListener onClickListener) {
        this.errorView = errorView;
        this.errorView.setClickable(true);
        // The refresh id is optional; without it the listener is simply not attached.
        View reload = this.errorView.findViewById(R.id.vv_error_refresh);
        if (reload != null) {
            reload.setOnClickListener(onClickListener);
        }
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        this.loadingView.setClickable(true);
        this.loadingImage = loadingView.findViewById(R.id.image);
    }

    /**
     * 显示空的界面
     *
     * @param message 显示文本
     */
    public void showEmpty(String message) {
        // Requires setEmptyView first, since messageView is assigned only there.
        swapper.swap(emptyView);
        this.message = message;
        messageView.setText(message);
    }

    public void showError() {
        swapper.swap(errorView);
    }

    public void showLoading() {
        swapper.swap(loadingView);
        showLoadingImage();
    }

    public void showContent() {
        swapper.restore();
    }

    public static class Builder {
        private View rootView;

        private View loadingView;

        private View emptyView;

        private View errorView;

        private View.OnClickListener retryListener;

        public Builder setRootView(View rootView) {
            this.rootView = rootView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public StatusLayoutManager build() {
            // The wrapping happens here, once per build, so rootView must already have a parent or
            // sit under a content container.
            StatusLayoutManager manager = new StatusLayoutManager(rootView);

            if (emptyView != null) {
                manager.setEmptyView(emptyView);
            }
            if (errorView != null) {
                manager.setErrorView(errorView, retryListener);
            }
            if (loadingView != null) {
                manager.setLoadingView(loadingView);
            }
            return manager;
        }

    }

}
