/*
 * Shows one of three guide images chosen by the "type" argument; for the third it also reveals a
 * button that finishes the host activity.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.tv_toMain)
    TextView tvToMain;

    private int type;

    @Override
    protected View createContentView() {
        View view = View.inflate(activity, R.layout.fragment_guide, null);
        // Read while the view is created, so it is set before initLeftIcon uses it; the arguments
        // bundle is required.
        type = getArguments().getInt("type");
        return view;
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // For any type other than 1, 2 or 3 no image is set here.
        if (type == 1) {
            ivGuide.setImageResource(R.drawable.guide1);
        }
        if (type == 2) {
            ivGuide.setImageResource(R.drawable.guide2);
        }
        if (type == 3) {
            ivGuide.setImageResource(R.drawable.guide3);
            tvToMain.setVisibility(View.VISIBLE);
        }

        // The listener is attached for every type, but this code makes the button visible only for
        // type 3.
        tvToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
