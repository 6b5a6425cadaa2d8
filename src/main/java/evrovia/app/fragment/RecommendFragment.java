/*
 * Shows the user's referrer, or ways to bind one if there is none. At setup it asks for referrer
 * info. With data, it reveals the first layout with the nickname, the code and a rounded avatar.
 * With no data or on error, it reveals the second layout and a fixed promote image. Clicks close
 * the screen, open the scanner, or show a dialog whose input goes to bindUser, and the screen
 * closes on success.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.ReferrerInfoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class RecommendFragment extends BaseFragment {

    /**
     * The shown code makes exactly one of these two layouts visible per request and never hides
     * either one again.
     */
    @BindView(R.id.ll_layout_1)
    LinearLayout ll_layout_1;
    @BindView(R.id.ll_layout_2)
    LinearLayout ll_layout_2;
    @BindView(R.id.tv_recommend_nick)
    TextView tv_recommend_nick;
    @BindView(R.id.tv_recommend_code)
    TextView tv_recommend_code;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_recommend, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        ApiRequests.getReferrerInfo(0, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                GlobalBeanModel model = (GlobalBeanModel) obj;
                if (model.data != null){
                    ll_layout_1.setVisibility(View.VISIBLE);
                    // The labels read "nickname" and "promotion code". The code line shows the
                    // referrer's id.
                    tv_recommend_nick.setText("昵    称：" + ((ReferrerInfoModel) model.data).nickname);
                    tv_recommend_code.setText("推广码：" + ((ReferrerInfoModel) model.data).id);
                    // An 8dp corner radius is converted to pixels for the current display before
                    // the rounded load.
                    GlideImageLoader2.loadObjectRounded(activity, iv_img, ((ReferrerInfoModel) model.data).headurl, ImageUtils.dpToPx(activity, 8.0F));
                }else{
                    ll_layout_2.setVisibility(View.VISIBLE);
                    iv_img.setImageResource(R.mipmap.icon_promote);
                }
            }

            @Override
            public void erro(Object obj) {
                ll_layout_2.setVisibility(View.VISIBLE);
                iv_img.setImageResource(R.mipmap.icon_promote);
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.tv_scan_code, R.id.tv_input_code})
    public void onClick(View view){
        // doubleClick is a second guard against repeat taps, on top of the binding's debouncing
        // listener.
        if (doubleClick()) return;
        switch (view.getId()){
            case R.id.tv_close:
                activity.finish();
                break;
            case R.id.tv_scan_code:
                navigateTo(activity, ScanCodeActivity.class);
                // The scan screen is opened and this activity is finished, so going back does not
                // return here.
                activity.finish();
                break;
            case R.id.tv_input_code:
                DialogUtils.showPromoteUserDialog(activity, new DialogUtils.InviteCallback() {
                    @Override
                    public void onLeftClick() {}
                    @Override
                    public void onInputConfirm(String input) {
                        ApiRequests.bindUser(input, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object obj) {
                                // The toast reads "bound successfully", and the screen closes only
                                // in this success case.
                                ToastUtils.show("绑定成功");
                                activity.finish();
                            }
                            @Override
                            public void erro(Object obj) { }
                        });
                    }
                });
                break;
        }
    }
}
