/*
 * Shows the activity_tencent_push layout and binds its TXCloudVideoView to txLive; no playback or
 * pushing starts here.
 */
package evrovia.app.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class TencentPushActivity extends BaseActivity {

    @BindView(R.id.txLive)
    TXCloudVideoView txLive;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tencent_push);
        // Binding must follow setContentView, since txLive is looked up in the view hierarchy just
        // set.
        ButterKnife.bind(this);
    }
}
