// Stand-in for MobTech ShareSDK, which is not served here (it is only in Mob's own repository) and
// needs the platforms' apps and services. It answers as when the platform's app is not installed.
// share reports onError on the main thread with a "<client>ClientNotExistException" throwable.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;
    private static final int ACTION_SHARE = 9;

    private final String client;
    private PlatformActionListener listener;

    protected Platform(String client) {
        this.client = client;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    current.onError(this, ACTION_SHARE, new Throwable(client + "ClientNotExistException")));
        }
    }

    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setWxMiniProgramType(int type) {
        }
    }
}
