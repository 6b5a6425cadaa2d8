// Stand-in for youth5201314 banner 1.4.x (com.youth.banner): not served by any registry here.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
