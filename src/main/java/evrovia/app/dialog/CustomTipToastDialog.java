/*
 * Shows a fixed-layout tip with a title and drawable supplied by the caller.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import evrovia.app.R;

public class CustomTipToastDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    String title;
    /**
     * A drawable resource id, which initView passes to setImageResource.
     */
    int imgRes;

    public CustomTipToastDialog(@NonNull Context context, String title, @DrawableRes int imgRes) {
        super(context);
        this.title = title;
        this.imgRes = imgRes;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_tip_toast;
    }

    @Override
    protected void initView(View view) {
        // Both values come from the constructor and are not changed afterwards. initView only
        // copies them into the bound views.
        tv_title.setText(title);
        iv_img.setImageResource(imgRes);
    }

}
