/*
 * Shows the static portrait_null layout as the fragment's content; it is inflated with no parent
 * view and nothing else is bound.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;

public class PortraitNullFragment extends BaseFragment {

    @Override
    protected View createContentView() {

        return LayoutInflater.from(activity).inflate(R.layout.portrait_null, null);

    }
}
