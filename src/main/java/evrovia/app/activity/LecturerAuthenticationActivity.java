/*
 * Collects a lecturer's name, introduction and photo and submits them with ApiRequests.addAnchor.
 * onEvent reacts to CodedValue codes 65 and 66 by starting the album (request 1) or the camera
 * (request 2). onActivityResult compresses the first returned photo to JPEG and uploads it, and
 * the upload's file id becomes photoId. submit requires a non-empty name, a nonzero photoId and a
 * non-empty introduction; on code 0 it refreshes user info, opens AuditStatusActivity and closes.
 * The EventBus registration made in onCreate is removed in onDestroy.
 */
package evrovia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.CamaraAlbumDialog;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.UserManager;

/**
 * 讲师认证: the lecturer's name, photo and introduction are sent with ApiRequests.addAnchor; after
 * that the review status (AuditStatusActivity, waiting) is shown.
 */
public class LecturerAuthenticationActivity extends BaseActivity {

    private ImageView ivPhoto;
    private EditText etName;
    private EditText etIntroduce;
    /**
     * 0 means no photo has been uploaded yet; only a successful upload changes it.
     */
    private int photoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecturer_authentication);
        setTitleText("讲师认证");
        requireLogin = true;
        // Lets onEvent receive CodedValue events; this is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ivPhoto = findViewById(R.id.iv_photo);
        etName = findViewById(R.id.et_name);
        etIntroduce = findViewById(R.id.et_introduce);
        ivPhoto.setOnClickListener(v -> new CamaraAlbumDialog(activity, R.style.dialog_style).show());
        findViewById(R.id.bt_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed, so a name or introduction made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String introduce = etIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入讲师名称");
            return;
        }
        // Checks the uploaded id, not the picture shown; a failed upload leaves the earlier id, or
        // 0.
        if (photoId == 0) {
            ToastUtils.show("请上传讲师照片");
            return;
        }
        if (TextUtils.isEmpty(introduce)) {
            ToastUtils.show("请输入讲师简介");
            return;
        }
        // Dismissed in both callbacks, so the dialog closes whatever the outcome.
        loadingDialog.show();
        ApiRequests.addAnchor(name, photoId, introduce, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                loadingDialog.dismiss();
                GlobalModel model = (GlobalModel) result;
                // Any nonzero code shows the server's msg and keeps the form open for another try.
                if (model.code == 0) {
                    // Null is passed as the callback, so nothing here waits for the refreshed user
                    // info.
                    UserManager.getInstance().fetchUserInfo(null);
                    startActivity(AuditStatusActivity.createIntent(activity, 1, 2));
                    finish();
                } else {
                    ToastUtils.show(model.msg);
                }
            }

            @Override
            public void erro(Object result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The MAIN thread mode lets the pickers start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 65:
                EasyPhotos.createAlbum(this, false, EasyPhotosGlideEngine.getInstance()).start(1);
                break;
            case 66:
                EasyPhotos.createCamera(this).setFileProviderAuthority("evrovia.app.fileprovider").start(2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and unrelated request codes are ignored.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first photo is used; it is compressed to JPEG at quality 90, named
            // upload_img, in the public Pictures directory before upload.
            File file = new CompressHelper.Builder(this)
                    .setQuality(90)
                    .setFileName("upload_img")
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build()
                    .compressToFile(new File(photos.get(0).path));
            ImageUtils.uploadImage(activity, file, new ImageUtils.OnUploadListener() {
                @Override
                public void onSuccess(String url, int fileId) {
                    // Switches to the UI thread before touching photoId and the image view,
                    // because the callback's thread is not assumed.
                    runOnUiThread(() -> {
                        photoId = fileId;
                        GlideImageLoader2.loadBoyAvatar(ivPhoto, url);
                    });
                }

                @Override
                public void onProgress(double progress) {
                }

                @Override
                public void onError() {
                    // On error photoId keeps its previous value, so submit's check still reflects
                    // the last successful upload.
                    runOnUiThread(() -> ToastUtils.show("讲师照片上传失败，请重试"));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
