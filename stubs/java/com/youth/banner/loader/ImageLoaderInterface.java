// Stand-in for youth5201314 banner 1.4.x (com.youth.banner): not served by any registry here.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    /** Shows path (an element of the banner's image list) in view. */
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
