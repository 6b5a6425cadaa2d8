/*
 * Sets the title's typeface to bold when the pager marks its page selected and back to the default
 * typeface when deselected.
 */
package evrovia.app.view.viewpager;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title drawn bold while its page is selected.
 */
public class BoldSimplePagerTitleView extends SimplePagerTitleView {

    public BoldSimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The base class runs first, so the typeface is applied after its own selected-state
        // changes.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
