/*
 * Shows an invitation card in one of three layouts, chosen by the "cardType" argument, and fills
 * it with a profile and a QR code of an invite link. The "pageType" argument picks the profile
 * source: the current user's referrer, or another user by id, both fetched through ApiRequests, or
 * otherwise the current user's data read locally from UserManager. Each link is the stored
 * "inviteregist" value plus "&tid=<id>&scantype=2". initLeftIcon fills the views and needs the
 * bound views and a non-null arguments bundle, since getArguments() is used without a check.
 * onResume then shows or hides the counts and join-days lines from saved settings.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import evrovia.app.R;
import evrovia.app.activity.CardShareActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.UserInfoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class InvateCardFragment extends BaseFragment {

    /**
     * Holds the layout inflated in createContentView; it is assigned nowhere else.
     */
    private View rootView;

    @BindView(R.id.cl_type)
    ConstraintLayout cl_type;

    @BindView(R.id.cl_type2)
    ConstraintLayout cl_type2;
    @BindView(R.id.iv_header_card)
    ImageView iv_header_card;
    @BindView(R.id.tv_name_card1)
    TextView tv_name_card1;
    @BindView(R.id.iv_qr_card)
    ImageView iv_qr_card;
    @BindView(R.id.tv_code_card)
    TextView tv_code_card;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_join_days)
    TextView tv_join_days;
    @BindView(R.id.iv_review_img)
    ImageView iv_review_img;


    @BindView(R.id.tv_name_card2)
    TextView tv_name_card2;
    @BindView(R.id.iv_qr_card2)
    ImageView iv_qr_card2;
    @BindView(R.id.iv_header_card3)
    ImageView iv_header_card3;

    @BindView(R.id.ll_type3)
    LinearLayout ll_type3;
    @BindView(R.id.tv_name_card3)
    TextView tv_name_card3;
    @BindView(R.id.tv_code_card3)
    TextView tv_code_card3;
    @BindView(R.id.iv_qr_card3)
    ImageView iv_qr_card3;

    @BindView(R.id.textView8)
    TextView textView8;






    @Override
    protected View createContentView() {
        // Inflating with a null parent means the root element's XML layout parameters are not
        // applied from a container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_invate_card, null);
        return rootView;
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        // A missing "cardType" reads as 1, so cl_type is shown; for any value other than 1, 2 or
        // 3, no container is made visible here.
        if(getArguments().getInt("cardType",1)==1){
            cl_type.setVisibility(View.VISIBLE);
        }else  if(getArguments().getInt("cardType",1)==2){
            cl_type2.setVisibility(View.VISIBLE);
        }else if(getArguments().getInt("cardType",1)==3){
            ll_type3.setVisibility(View.VISIBLE);
        }
        // A missing "pageType" reads as 0; any value matching neither CardShareActivity constant
        // falls through to the local-user branch.
        int pageType=getArguments().getInt("pageType");
        if(pageType==CardShareActivity.recommendType){
            // No referrer to show
            if (TextUtils.equals(UserManager.getInstance().getUserCenterModel().referrer, "0")) {
                return;
            }
            // The QR view is enlarged to a 175dp square before the request, so the size is set
            // even if the callback never fills it.
            ViewGroup.LayoutParams layoutParams = iv_qr_card.getLayoutParams();
            layoutParams.width = ImageUtils.dpToPx(activity, 175);
            layoutParams.height = ImageUtils.dpToPx(activity, 175);
            iv_qr_card.setLayoutParams(layoutParams);
            // The profile arrives asynchronously, so the views stay as inflated until sucess runs;
            // a referrer of "0" has already returned above without any request.
            ApiRequests.getOtherUserInfo(UserManager.getInstance().getUserCenterModel().referrer, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    // The casts assume the response is a GlobalBeanModel whose data is a
                    // UserInfoModel; a null response leaves the card untouched.
                    GlobalBeanModel globe= (GlobalBeanModel) response;
                    if(globe!=null){
                        GlideImageLoader2.loadBoyAvatar(iv_header_card,((UserInfoModel)globe.data).headurl);
                        tv_name_card1.setText(((UserInfoModel)globe.data).nickname);
                        tv_attention.setText("关注 " + ((UserInfoModel)globe.data).notice + "            粉丝 " +
                                ((UserInfoModel)globe.data).fans);
                        // The promo-code text uses the referrer id held locally, not an id from
                        // the fetched profile.
                        tv_join_days.setText("推广码：" +UserManager.getInstance().getUserCenterModel().referrer);
                        // For a referrer "42" the link ends in "&tid=42&scantype=2", appended to
                        // whatever string is stored under "inviteregist".
                        String shareUrl = SpUtil.getValue("inviteregist", "").toString()+"&tid="+UserManager.getInstance().getUserCenterModel().referrer+"&scantype=2";

                        // CodeUtils.createImage encodes the link as a square bitmap of the given
                        // pixel size with no centre logo; the ImageView then scales it into the
                        // 175dp box.
                        iv_qr_card.setImageBitmap(CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 115),
                                ImageUtils.dpToPx(activity, 115), null));
                    }

                }

                // A failed request is ignored, so the card keeps its inflated defaults.
                @Override
                public void erro(Object error) {

                }
            });
        }else  if(pageType==CardShareActivity.userType){
            ViewGroup.LayoutParams layoutParams = iv_qr_card.getLayoutParams();
            layoutParams.width = ImageUtils.dpToPx(activity, 175);
            layoutParams.height = ImageUtils.dpToPx(activity, 175);
            iv_qr_card.setLayoutParams(layoutParams);
            // Unlike the referrer branch, the profile id comes from the "userId" argument.
            ApiRequests.getOtherUserInfo(getArguments().getString("userId"), new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    GlobalBeanModel globe= (GlobalBeanModel) response;
                    if(globe!=null){
                        GlideImageLoader2.loadBoyAvatar(iv_header_card,((UserInfoModel)globe.data).headurl);
                        tv_name_card1.setText(((UserInfoModel)globe.data).nickname);
                        tv_attention.setText("关注 " + ((UserInfoModel)globe.data).notice + "            粉丝 " +
                                ((UserInfoModel)globe.data).fans);
                        // Here the fetched profile's own id feeds both the promo-code text and the
                        // tid in the link.
                        tv_join_days.setText("推广码："+((UserInfoModel)globe.data).id);
                        String shareUrl = SpUtil.getValue("inviteregist", "").toString()+"&tid="+((UserInfoModel)globe.data).id+"&scantype=2";
                        iv_qr_card.setImageBitmap(CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 66),
                                ImageUtils.dpToPx(activity, 66), null));
                    }

                }

                @Override
                public void erro(Object error) {

                }
            });
        }else{
            // This branch makes no request and fills all three card variants, so whichever
            // container was made visible above is populated.
            GlideImageLoader2.loadBoyAvatar(iv_header_card,UserManager.getInstance().getPhoto());
            tv_name_card1.setText(UserManager.getInstance().getName());
            tv_join_days.setText("加入晨星学堂  " + UserManager.getInstance().getJoinDays() + "  天");
            tv_attention.setText("关注 " + UserManager.getInstance().getNotice() + "            粉丝 " +
                    UserManager.getInstance().getFanCount());
            // Only this branch writes tv_code_card and textView8.
            tv_code_card.setText("推广码："+UserManager.getInstance().getUserId());
            textView8.setText("扫描上方二维码和我一起学习一起成长");
            String shareUrl = SpUtil.getValue("inviteregist", "").toString()+"&tid="+UserManager.getInstance().getUserId()+"&scantype=2";
            iv_qr_card.setImageBitmap(CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 66),
                    ImageUtils.dpToPx(activity, 66), null));





            // The same link is encoded again for the second and third variants, so every variant
            // shares one tid.
            tv_name_card2.setText("我是"+UserManager.getInstance().getName());
            iv_qr_card2.setImageBitmap(CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 66),
                    ImageUtils.dpToPx(activity, 66), null));



            GlideImageLoader2.loadBoyAvatar(iv_header_card3,UserManager.getInstance().getPhoto());
            tv_name_card3.setText(UserManager.getInstance().getName());
            tv_code_card3.setText("推广码："+UserManager.getInstance().getUserId());

            iv_qr_card3.setImageBitmap(CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 66),
                    ImageUtils.dpToPx(activity, 66), null));



        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved share settings decide whether follow/fan counts and join days are hidden
        boolean attentionHide = (boolean) SpUtil.getValue("card_share_hide_1", false);
        boolean joinHide = (boolean) SpUtil.getValue("card_share_hide_2", false);
        // The (boolean) casts throw ClassCastException if a stored value is not a Boolean;
        // INVISIBLE rather than GONE keeps the card's layout from shifting when a line is hidden.
        tv_attention.setVisibility(attentionHide ? View.INVISIBLE : View.VISIBLE);
        tv_join_days.setVisibility(joinHide ? View.INVISIBLE : View.VISIBLE);
    }
}
