/*
 * Page events ViewPagerLayoutManager reports: lone page laid out, page settled, page left.
 */
package evrovia.app.utils;

public interface OnViewPagerListener {

    void onPageSelected(int position, boolean isLast);

    void onPageRelease(boolean isNext, int position);

    void onInitComplete();
}
