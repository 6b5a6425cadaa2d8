/*
 * Shows the current user's invite card: a square QR code built from a scan link that carries the
 * user's id, plus the user's nickname and promotion id. initLeftIcon sets everything from
 * UserManager's user center model, which must be present.
 */
package evrovia.app.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.UserManager;

public class HealthyInviteCardFragment extends BaseFragment {
    @BindView(R.id.cl_type)
    ConstraintLayout cl_type;
    @BindView(R.id.iv_qr_card)
    ImageView iv_qr_card;
    @BindView(R.id.tv_qr_id)
    TextView tv_qr_id;
    @BindView(R.id.tv_qr_name)
    TextView tv_qr_name;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_healthy_invite_card, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // The view is forced to a 120dp square to match the bitmap size below, so the code is
        // drawn without scaling; at density 3 both are 360 pixels.
        ViewGroup.LayoutParams layoutParams = iv_qr_card.getLayoutParams();
        layoutParams.width = ImageUtils.dpToPx(activity, 120.0F);
        layoutParams.height = ImageUtils.dpToPx(activity, 120.0F);
        iv_qr_card.setLayoutParams(layoutParams);
        String qrcontent = "https://scanurl.apphost.example?tid=" + UserManager.getInstance().getUserCenterModel().id + "&scantype=7";
        // No logo is passed, so the QR image contains only the code.
        Bitmap mBitmap = CodeUtils.createImage(qrcontent, ImageUtils.dpToPx(activity, 120.0F), ImageUtils.dpToPx(activity, 120.0F), null);

        iv_qr_card.setImageBitmap(mBitmap);
        tv_qr_name.setText("昵称：" + UserManager.getInstance().getUserCenterModel().nickname);
        tv_qr_id.setText("推广ID：" + UserManager.getInstance().getUserCenterModel().id);
    }
}
