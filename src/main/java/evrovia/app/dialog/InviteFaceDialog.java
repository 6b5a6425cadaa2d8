/*
 * Shows the current user's avatar, name and an invitation QR code. The code encodes the stored
 * "inviteregist" value with the user id and scantype=2 appended, is drawn 200dp square and carries
 * the app logo. Tapping fl_layout dismisses the dialog, while cl_layout taps are taken by onClick
 * and do nothing.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import evrovia.app.R;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class InviteFaceDialog extends BaseDialog {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    public InviteFaceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(View v) {
        GlideImageLoader2.loadBoyAvatar(iv_img, UserManager.getInstance().getPhoto());
        tv_name.setText(UserManager.getInstance().getName());
        // SpUtil is given "" as the fallback value, so toString() has a value to work on.
        String value = SpUtil.getValue("inviteregist", "").toString();
        // With a stored value V and user id 42, the encoded text is "V&tid=42&scantype=2"; the app
        // logo bitmap is passed to CodeUtils along with the size.
        Bitmap bitmap = CodeUtils.createImage(value + 
                "&tid="+UserManager.getInstance().getUserId()+  
                "&scantype=2", 
                ImageUtils.dpToPx(mContext, 200), ImageUtils.dpToPx(mContext, 200), ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.applogo)).getBitmap());
        iv_qr_code.setImageBitmap(bitmap);
    }

    /**
     * cl_layout is bound with no case below, so its taps pass the double-tap check and then fall
     * through doing nothing.
     */
    @OnClick({R.id.cl_layout, R.id.fl_layout})
    public void onClick(View v) {
        if (doubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_layout:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_inviet_face;
    }
}
