/*
 * Renders an invite poster with one of three background images, the current user's name and invite
 * code, and a QR code of the invite link. initLeftIcon fills the views from the "type" argument
 * and UserManager. getPosterView returns the poster container with its current measured size fixed
 * into its layout parameters.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class InvitePosterFragment extends BaseFragment {

    @BindView(R.id.iv_img_1)
    ImageView iv_img_1;
    @BindView(R.id.iv_qr_code_1)
    ImageView iv_qr_code_1;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;




    @Override
    protected View createContentView() {
        // Inflated with no parent, so the root's XML layout parameters are not applied from a
        // container.
        return LayoutInflater.from(activity).inflate(R.layout.fragment_invite_poster, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // A missing "type" reads as 0 and selects the first background; a value outside 0 to 2
        // leaves the layout's own background.
        int type=getArguments().getInt("type");
        switch (type){
            case 0:
                iv_img_1.setBackgroundResource(R.mipmap.icon_invite_poster_1);
                break;
            case 1:
                iv_img_1.setBackgroundResource(R.mipmap.icon_invite_poster_2);
                break;
            case 2:
                iv_img_1.setBackgroundResource(R.mipmap.icon_invite_poster_3);
                break;
        }
        // For a user id "7", the link ends in "&tid=7&scantype=2", appended to the string stored
        // under "inviteregist".
        String shareUrl = SpUtil.getValue("inviteregist", "").toString()+"&tid="+
                UserManager.getInstance().getUserId()+"&scantype=2";
        tv_name_1.setText("我是"+UserManager.getInstance().getName());
        tv_desc_1.setText("我的邀请码："+UserManager.getInstance().getUserId()+ "\n扫码加入晨星学堂我们一起学习");

        // The code is rendered as a 61dp-square bitmap with no centre logo.
        iv_qr_code_1.setImageBitmap(CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 61),
                ImageUtils.dpToPx(activity, 61), null));

    }

    // Pins the poster layout to its measured size before it is captured
    public View getPosterView(){
        // Measured sizes are 0 until a layout pass has run, so this must be called after the
        // poster has been laid out, or the container is pinned to zero.
        ViewGroup.LayoutParams layoutParams = fl_layout.getLayoutParams();
        layoutParams.width=fl_layout.getMeasuredWidth();
        layoutParams.height=fl_layout.getMeasuredHeight();
        fl_layout.setLayoutParams(layoutParams);
        return fl_layout;
    }


}
