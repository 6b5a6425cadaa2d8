/*
 * Collects front and back ID photos, uploading each as soon as it is picked, then passes their
 * server paths plus the identity extras it received on to UploadBusinessLicenseActivity. Each card
 * tap checks camera and storage permissions; if any is missing, a dialog explains why, and only
 * its agree button requests them before the matching pick method runs. pickFrontPhoto and
 * pickBackPhoto share the same steps (compress, preview, overlay, upload) and differ only in which
 * path field and overlay they use. The activity listens on EventBus from onCreate to onDestroy and
 * finishes when a CodedValue with code 37 arrives, which the license screen posts after a
 * successful submission.
 */
package evrovia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.ImageUtils;

public class UploadIdentityInfoActivity extends BaseActivity {

    /**
     * Server paths of the uploaded front and back photos, null until their upload succeeds; both
     * must be non-empty before the next step.
     */
    String frontPath;
    String backPath;
    @BindView(R.id.iv_identity_1)
    ImageView iv_identity_1;
    @BindView(R.id.iv_identity_2)
    ImageView iv_identity_2;
    @BindView(R.id.tv_identity_1)
    TextView tv_identity_1;
    @BindView(R.id.tv_identity_2)
    TextView tv_identity_2;
    @BindView(R.id.rl_loading_1)
    RelativeLayout rl_loading_1;
    @BindView(R.id.rl_loading_2)
    RelativeLayout rl_loading_2;
    @BindView(R.id.iv_loading_1)
    ImageView iv_loading_1;
    @BindView(R.id.iv_loading_2)
    ImageView iv_loading_2;
    @BindView(R.id.bt_next)
    Button bt_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_identity);
        setTitleText("上传身份证");

        // Html.fromHtml lets the font tag color only the closing words of each hint.
        tv_identity_1.setText(Html.fromHtml("点击卡片上传身份证<font color='#FF981E'>正面照</font>"));
        tv_identity_2.setText(Html.fromHtml("点击卡片上传身份证<font color='#FF981E'>反面照</font>"));

        //事件监听
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus stops keeping this
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
        //step:取消事件监听
    }

    @OnClick({R.id.iv_identity_1, R.id.iv_identity_2, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Front card: if any of the three permissions is not granted, the explanation dialog
            // is shown first; otherwise the album opens at once.
            case R.id.iv_identity_1:
                //正面
                if( !XXPermissions.isGranted(activity, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE) )
                    DialogUtils.showTitledTipDialog(
                            activity,
                            "温馨提示",
                            "相机、存储权限使用说明：用于拍摄、获取证件图片，同意后方可使用~",
                            "再想想",
                            "同意",
                            new DialogUtils.DualClickListener(){
                                // Declining does nothing, so the user can tap the card again to
                                // see the dialog.
                                @Override
                                public void onLeftClick() {}
                                @Override
                                public void onRightClick() {
                                    XXPermissions.with(activity)
                                            .permission(Manifest.permission.CAMERA)
                                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted( @NonNull List<String> permissions, boolean allGranted) {
                                                    pickFrontPhoto((ImageView) view);
                                                }
                                                @Override
                                                public void onDenied(@NonNull List<String> denied, boolean never) {
                                                    // Denial only shows a toast; no photo is picked.
                                                    ToastUtils.show("请您开启权限");
                                                }
                                            });
                                }});
                else  pickFrontPhoto((ImageView) view);
                break;
            // Back card: same flow as the front, but it leads to pickBackPhoto.
            case R.id.iv_identity_2:
                //反面
                if( !XXPermissions.isGranted(activity, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE) )
                    DialogUtils.showTitledTipDialog(
                            activity,
                            "温馨提示",
                            "相机、存储权限使用说明：用于拍摄、获取证件图片，同意后方可使用~",
                            "再想想",
                            "同意",
                            new DialogUtils.DualClickListener(){
                                @Override
                                public void onLeftClick() {}
                                @Override
                                public void onRightClick() {
                                    XXPermissions.with(activity)
                                            .permission(Manifest.permission.CAMERA)
                                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted( @NonNull List<String> permissions, boolean allGranted) {
                                                    pickBackPhoto((ImageView) view);
                                                }
                                                @Override
                                                public void onDenied(@NonNull List<String> denied, boolean never) {
                                                    ToastUtils.show("请您开启权限");
                                                }
                                            });
                                }});
                else  pickBackPhoto((ImageView) view);
                break;
            case R.id.bt_next:

                // Front is checked before back, so with neither uploaded only the front message
                // appears.
                if ( TextUtils.isEmpty(frontPath) ){
                    ToastUtils.show("请上传身份证正面照");
                    return;
                }
                if ( TextUtils.isEmpty(backPath) ){
                    ToastUtils.show("请上传身份证反面照");
                    return;
                }

                // These extras are read by UploadBusinessLicenseActivity when it submits, and id_1
                // and id_2 carry server paths rather than local files.
                Intent intent = new Intent(activity, UploadBusinessLicenseActivity.class);

                intent.putExtra("username", getIntent().getStringExtra("username"));
                intent.putExtra("id_code", getIntent().getStringExtra("id_code"));
                intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
                intent.putExtra("smscode", getIntent().getStringExtra("smscode"));
                intent.putExtra("auth_code", getIntent().getStringExtra("auth_code"));
                intent.putExtra("invite_code", getIntent().getStringExtra("invite_code"));
                intent.putExtra("id_1", frontPath);
                intent.putExtra("id_2", backPath);

                // This activity stays open underneath and is closed later by the code 37 event.
                startActivity(intent);

                break;
        }

    }

    /**
     * Picks the front photo; view is the tapped card, which becomes the preview, while the overlay
     * is rl_loading_1 with iv_loading_1.
     */
    final void pickFrontPhoto(ImageView view){
        EasyPhotos.createAlbum( activity, false, EasyPhotosGlideEngine.getInstance())
                .setFileProviderAuthority("evrovia.app.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first selected photo is used, and the compressed copy is both
                        // shown and uploaded.
                        File compressedFile = CompressHelper.getDefault(activity).compressToFile( new File( photos.get(0).path ));

                        Glide.with(activity).load(compressedFile).into(view);
                        Glide.with(activity).asGif().load(getResources().getDrawable(R.drawable.loading)).into(iv_loading_1);
                        rl_loading_1.setVisibility(View.VISIBLE);
                        ImageUtils.uploadImage(
                                activity,
                                compressedFile,
                                new ImageUtils.OnUploadListener() {
                                    @Override
                                    public void onSuccess(String imagePath, int code) {
                                        // A later successful upload replaces this path.
                                        frontPath = imagePath;

                                        ToastUtils.show("图片上传成功");
                                        rl_loading_1.setVisibility(View.GONE);
                                        // Enabled only when both paths are set: with the front
                                        // done and the back still null, it stays disabled until
                                        // the back upload's own callback enables it.
                                        bt_next.setEnabled( TextUtils.isEmpty(frontPath) ? false : !TextUtils.isEmpty(backPath) );
                                    }

                                    @Override
                                    public void onError() {
                                        ToastUtils.show("图片上传失败，请重新上传");
                                        // frontPath is left unchanged on error, so an earlier
                                        // successful front upload still counts.
                                        rl_loading_1.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onProgress(double progress) {

                                    }
                                }
                        );
                    }
                });
    }

    /**
     * Back-photo counterpart of pickFrontPhoto, using rl_loading_2 with iv_loading_2 and setting
     * backPath.
     */
    final void pickBackPhoto(ImageView view){
        EasyPhotos.createAlbum(activity, false, EasyPhotosGlideEngine.getInstance())
                .setFileProviderAuthority("evrovia.app.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        File compressedFile = CompressHelper.getDefault(activity).compressToFile( new File( photos.get(0).path ));

                        Glide.with(activity).load(compressedFile).into(view);
                        Glide.with(activity).asGif().load(getResources().getDrawable(R.drawable.loading)).into(iv_loading_2);
                        rl_loading_2.setVisibility(View.VISIBLE);
                        ImageUtils.uploadImage(
                                activity,
                                compressedFile,
                                new ImageUtils.OnUploadListener() {
                                    @Override
                                    public void onSuccess(String imagePath,int code) {
                                        backPath = imagePath;

                                        ToastUtils.show("图片上传成功");
                                        rl_loading_2.setVisibility(View.GONE);
                                        // Same rule as the front callback, so whichever upload
                                        // finishes second enables the button.
                                        bt_next.setEnabled( TextUtils.isEmpty(frontPath) ? false : !TextUtils.isEmpty(backPath) );
                                    }

                                    @Override
                                    public void onError() {
                                        ToastUtils.show("图片上传失败，请重新上传");
                                        // backPath is kept on error, so only a fresh success
                                        // changes it.
                                        rl_loading_2.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onProgress(double progress) {

                                    }
                                }
                        );
                    }
                });
    }

    //完成
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Only code 37 finishes this screen; CodedValue events with any other code are ignored
        // here.
        if( codedValue.code == 37 )
            finish();
    }

}
