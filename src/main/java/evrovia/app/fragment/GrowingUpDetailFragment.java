/*
 * Shows one image whose URL comes from the "imgurl" fragment argument, loaded through
 * GlideImageLoader2 when the base fragment calls loadData.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.utils.GlideImageLoader2;

public class GrowingUpDetailFragment extends BaseFragment {
    @BindView(R.id.iv_growingUp_detail)
    ImageView iv_growingUp_detail;

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_growing_up_detail, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Arguments must be set, or getArguments() returns null here. An empty or absent URL sets
        // no image, so the view keeps what the layout gives it.
        if (!TextUtils.isEmpty(getArguments().getString("imgurl"))) {
            GlideImageLoader2.loadSquareImage(iv_growingUp_detail, getArguments().getString("imgurl"));
        }
    }
}
