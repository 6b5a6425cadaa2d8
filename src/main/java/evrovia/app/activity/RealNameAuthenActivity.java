/*
 * Collects a real name, an ID number and photos of both sides of an ID card, uploads the photos
 * and submits the data for verification. Tapping iv_front or iv_back records the side in
 * currentPhotoSide and opens OpenCameraOrAlbumDialog. A CodedValue event with code 53 or 54 starts
 * a camera or album picker under request code 1 or 2, and onActivityResult compresses the first
 * picked photo before uploadImage sends it. setImagePath stores the returned path and degree for
 * the side, and check submits only when the text fields pass validation and both paths are set.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.status.StatusLayoutManager;
import evrovia.app.dialog.OpenCameraOrAlbumDialog;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class RealNameAuthenActivity extends BaseActivity {

    /**
     * Stays 0 until a side is tapped. Any value other than 1 or 2 makes setImagePath store
     * nothing.
     */
    private int currentPhotoSide = 0; //1正面，2反面
    /**
     * Rotation values returned by the upload for each side. They are what verifyAccount receives,
     * together with the trimmed name and card number.
     */
    private int frontDegree;
    private int backDegree;
    /**
     * Empty until an upload for that side succeeds, and check treats an empty path as not yet
     * uploaded.
     */
    private String frontImagePath = "";
    private String backImagePath = "";
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_cardNumber)
    EditText etCardNumber;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_01)
    LinearLayout ll_01;
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.ll_front)
    LinearLayout ll_front;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_tips)
    TextView tv_tips;


    /**
     * When the stored "ispin" flag is true, the name and card number come from UserManager and are
     * made non-focusable, and the submit button and upload area are hidden. Otherwise both fields
     * are focusable and those views are shown. tv_tips is hidden only in the first branch; the
     * else branch leaves its visibility as it is.
     */
    private void init() {

        if ((boolean) SpUtil.getValue("ispin", false)) {
            etRealName.setText(UserManager.getInstance().getRealName());
            etCardNumber.setText(UserManager.getInstance().getCardNo());
            tvSure.setVisibility(View.GONE);
            ll_01.setVisibility(View.GONE);
            tv_01.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);
            etCardNumber.setFocusable(false);
            etRealName.setFocusable(false);
        } else {
            etCardNumber.setFocusable(true);
            etRealName.setFocusable(true);
            tvSure.setVisibility(View.VISIBLE);
            ll_01.setVisibility(View.VISIBLE);
            tv_01.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the side held in currentPhotoSide when called; uploadImage sets it to the side chosen
     * when the upload started. The path stored is the value returned by the upload.
     */
    private void setImagePath(String path, int degree) {
        // Each side hides its own LinearLayout and loads the path into its own ImageView, passing
        // 8 to loadRoundedCorners.
        if (currentPhotoSide == 1) {
            frontImagePath = path;
            frontDegree = degree;
            ll_front.setVisibility(View.GONE);
            GlideImageLoader2.loadRoundedCorners(iv_front, frontImagePath, 8);
        }
        if (currentPhotoSide == 2) {
            backImagePath = path;
            backDegree = degree;
            ll_back.setVisibility(View.GONE);
            GlideImageLoader2.loadRoundedCorners(iv_back, backImagePath, 8);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a trimmed name of at least 2
     * characters, an ID number accepted by FileUtils.isValidIdCard, then the front and back paths.
     * Example: a name of "A" fails at the first check even when both photos are uploaded.
     */
    private void check() {
        String realName = etRealName.getText().toString().trim();
        String cardNo = etCardNumber.getText().toString().trim();
        if (realName.length() < 2) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        boolean validIdCard = FileUtils.isValidIdCard(cardNo);
        if (!validIdCard) {
            ToastUtils.show("证件号码格式有误");
            return;
        }
        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.show("请上传身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.show("请上传身份证背面照片");
            return;
        }
        // The loading view stays up until either callback calls showContent. Both callbacks guard
        // against statusLayoutManager being null.
        setupStatusLayout(R.id.sc_continer);

        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
        ApiRequests.verifyAccount(etRealName.getText().toString().trim(), etCardNumber.getText().toString().trim(), frontDegree, backDegree, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object data) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
            }

            @Override
            public void sucess(Object data) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                GlobalModel mode = (GlobalModel) data;
                // Code 0 is handled as success, and -1 only shows the server message. Any other
                // code, or a null model, just removes the loading view.
                if (mode != null && mode.code == 0) {
                    try {
                        ToastUtils.show(mode.msg);
                        // A "from" extra of "2" posts CodedValue 52, and any other non-null value
                        // opens LecturerAuthenticationActivity. With no extra, neither happens.
                        // After that, user info is refreshed and the screen finishes, unless an
                        // exception in the block is swallowed first.
                        if (getIntent().getStringExtra("from") != null) {
                            if (getIntent().getStringExtra("from").equals("2")) {
                                EventBus.getDefault().post(new CodedValue(52));
                            } else {
                                navigateTo(activity, LecturerAuthenticationActivity.class);
                            }
                        }
                        UserManager.getInstance().fetchUserInfo(null);
                        finish();
                    } catch (Exception e) {

                    }

                } else if (mode != null && mode.code == -1) {
                    ToastUtils.show(mode.msg);
                }

            }
        });
    }

    /**
     * Copies currentPhotoSide when the upload starts, so the result goes to the side that was
     * tapped even if the user taps the other side meanwhile. runOnUiThread keeps the view updates
     * on the main thread whatever thread calls onSuccess. Example: tap front (1) and start an
     * upload, then tap back (currentPhotoSide 2). On success, side is set back to 1 so the path
     * lands in frontImagePath, and currentPhotoSide is then restored to 2.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        final int side = currentPhotoSide;
        ImageUtils.uploadImage(activity, file, new ImageUtils.OnUploadListener() {
            @Override
            public void onSuccess(String value, int degree) {
                runOnUiThread(() -> {
                    int previousSide = currentPhotoSide;
                    currentPhotoSide = side;
                    setImagePath(value, degree);
                    currentPhotoSide = previousSide;
                });
            }

            @Override
            public void onError() {

            }

            @Override
            public void onProgress(double progressValue) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request code 1 comes from the camera and 2 from the album, as started in onEvent.
            // Both compress only the first returned photo to a JPEG at quality 90 named upload_img
            // in the cache directory.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                ArrayList<Photo> pickedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                CompressHelper.Builder compressHelper = new CompressHelper.Builder(this);
                // 压缩后的文件
                File newFile = compressHelper.setQuality(90).setFileName("upload_img").setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(getCacheDir().getAbsolutePath()).build().compressToFile(new File(pickedPhotos.get(0).path));
                uploadImage(newFile.getPath());
            }

            if (requestCode == 2 && resultCode == RESULT_OK) {
                ArrayList<Photo> pickedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

                File pickedFile = new File(pickedPhotos.get(0).path);
                CompressHelper.Builder compressHelper = new CompressHelper.Builder(this);
                // 压缩后的文件
                File newFile = compressHelper.setQuality(90).setFileName("upload_img").setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(getCacheDir().getAbsolutePath()).build().compressToFile(pickedFile);
                uploadImage(newFile.getPath());
            }

        } catch (Exception e) {
            ToastUtils.show("图片处理失败，请重试");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authen);
        // Registered here and unregistered in onDestroy, so onEvent receives events only between
        // the two.
        EventBus.getDefault().register(this);
        setTitleText("实名认证");
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue msg) {
        switch (msg.code) {
            // 53 starts the camera with request code 1 and 54 the album with request code 2. The
            // picked photos return to onActivityResult under those codes.
            case 53:
                //拍摄新图片
                com.huantansheng.easyphotos.EasyPhotos.createCamera(RealNameAuthenActivity.this)
                        .setFileProviderAuthority("evrovia.app.fileprovider")
                        .start(1);
                break;
            case 54:
                //从相册选择
                com.huantansheng.easyphotos.EasyPhotos
                        .createAlbum(this, false, EasyPhotosGlideEngine.getInstance())
                        .start(2);

                break;

        }

    }

    /**
     * currentPhotoSide is set before the dialog opens, because uploadImage reads it when the
     * picked photo comes back. Only iv_front, iv_back and tv_sure have cases in the switch.
     */
    @OnClick({R.id.et_cardNumber, R.id.tv_sure, R.id.iv_front, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                currentPhotoSide = 1;
                new OpenCameraOrAlbumDialog(activity, R.style.dialog_style).show();
                break;
            case R.id.iv_back:
                currentPhotoSide = 2;
                new OpenCameraOrAlbumDialog(activity, R.style.dialog_style).show();

                break;
            case R.id.tv_sure:
                check();
                break;

        }
    }
}
