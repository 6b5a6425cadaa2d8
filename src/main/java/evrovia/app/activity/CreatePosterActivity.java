/*
 * Shows a poster that can be shared, built inside fl_container from the user's stored avatar and
 * name, a cover image, a title and a QR code of the share link. onCreate reads the intent extras,
 * sizes the container, fills it through setupPoster and registers for EventBus events. A text
 * button on the right of the title bar opens PosterShareDialog with the container, the poster type
 * and the columid extra. The radio group swaps the container's background image. When an event
 * with code 68 arrives, the container is drawn to a bitmap and saved to the gallery, with a
 * request for storage permission first if it is not yet granted.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.PosterShareDialog;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;

/**
 * 生成海报
 */
public class CreatePosterActivity extends BaseActivity {
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.rb_brief)
    RadioButton rbBrief;
    @BindView(R.id.rb_classic)
    RadioButton rbClassic;
    @BindView(R.id.rb_recommend)
    RadioButton rbRecommend;
    @BindView(R.id.rg_poster)
    RadioGroup rgPoster;
    @BindView(R.id.iv_header_poster)
    ImageView ivHeaderPoster;
    @BindView(R.id.tv_userName_poster)
    TextView tvUserNamePoster;
    @BindView(R.id.tv_title_poster)
    TextView tv_title_poster;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    /**
     * Copied from the intent in onCreate; setupPoster reads them, so it must run after they are
     * set.
     */
    private String coverUrl, title, shareUrl;
    private int posterType;

    /**
     * columid is not kept in a field; the share button reads it back from the intent when clicked.
     */
    public static Intent newIntent(Context context, String coverUrl, String title, String url, String columid,int type) {
        return new Intent(context, CreatePosterActivity.class).putExtra("cover", coverUrl).putExtra("title", title).putExtra("url", url).putExtra("columid", columid).putExtra("type",type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_poster);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent is only called while the
        // activity exists.
        EventBus.getDefault().register(this);
        coverUrl = getIntent().getStringExtra("cover");
        title = getIntent().getStringExtra("title");
        shareUrl = getIntent().getStringExtra("url");
        // A missing type extra gives 0.
        posterType = getIntent().getIntExtra("type", 0);
        // Passes 257 and 457 to ImageUtils.setViewSizeByDesign to size the container before it is
        // filled.
        ImageUtils.setViewSizeByDesign(fl_container, 257.0, 457.0);
        setupPoster();
    }

    private void setupPoster() {
        setTitleText("生成海报");
        //头像
        GlideImageLoader2.loadBoyAvatar(ivHeaderPoster, SpUtil.getValue("photo", "").toString());
        //昵称
        tvUserNamePoster.setText(SpUtil.getValue("name", "").toString());
        //封面
        GlideImageLoader2.loadObjectRounded(activity, ivCover, coverUrl, 5);
        //title
        tv_title_poster.setText(title);
        //生成二维码图片
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.applogo);
        // The QR code encodes shareUrl in a square 66 dp wide, with the app logo passed in as the
        // overlay bitmap.
        Bitmap invitationQrCode = CodeUtils.createImage(shareUrl, ImageUtils.dpToPx(activity, 66f), ImageUtils.dpToPx(activity, 66f), logo);
        iv_code.setImageBitmap(invitationQrCode);
        // The share dialog gets the live container view, so it sees the background and content the
        // container shows at the moment of the click.
        setRightTextClick("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PosterShareDialog dialog = new PosterShareDialog(activity, R.style.dialog_style);
                dialog.setLayout(fl_container,posterType,getIntent().getStringExtra("columid"));
                dialog.show();


            }
        });

        // This listener fires only when the selection changes, so until then the background comes
        // from the layout; ids outside the switch are ignored.
        rgPoster.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_brief:
                        fl_container.setBackgroundResource(R.mipmap.icon_brief);
                        break;
                    case R.id.rb_classic:
                        fl_container.setBackgroundResource(R.mipmap.icon_classic);
                        break;
                    case R.id.rb_recommend:
                        fl_container.setBackgroundResource(R.mipmap.icon_recommend);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the container is read for the
     * snapshot below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            // Only code 68 is handled; any other code is ignored.
            case 68:
                // Without storage permission an explanation dialog appears first; its left button
                // does nothing and only the right button requests the permission.
                if (!XXPermissions.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    DialogUtils.showTitledTipDialog(activity, "温馨提示", "存储权限使用说明：用于保存图片，同意后方可使用~",
                            "再想想", "同意", new DialogUtils.DualClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    XXPermissions.with(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(@NonNull List<String> granted, boolean all) {
                                                    try {
                                                        // The snapshot is taken once permission is granted,
                                                        // from the container as it looks at that moment; any
                                                        // exception is printed and the save is skipped.
                                                        FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(fl_container), "demoapp");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onDenied(@NonNull List<String> denied, boolean never) {
                                                    // A denial only shows a toast asking the user to
                                                    // turn the permission on.
                                                    ToastUtils.show("请您开启权限");
                                                }
                                            });
                                }
                            });
                } else {
                    try {
                        // When the permission is already held, the snapshot is saved right away.
                        FileUtils.saveImageToGallery(MyApplication.appContext, FileUtils.getCacheBitmapFromView(fl_container), "demoapp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
