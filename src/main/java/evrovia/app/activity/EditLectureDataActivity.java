/*
 * Shows a lecturer's name and room number, read from a JSON intent extra, and lets the user
 * replace the avatar image. Tapping the avatar opens CamaraAlbumDialog. CodedValue events with
 * code 65 open the album under request 1, and code 66 opens the camera under request 2. Either
 * result is compressed to a JPEG and uploaded, and the returned URL is kept in headerPath and
 * shown in the avatar view. EventBus registration lasts from onCreate to onDestroy.
 */
package evrovia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import evrovia.app.model.GetanchorinfoModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class EditLectureDataActivity extends BaseActivity {
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_roomNum)
    TextView tvRoomNum;
    @BindView(R.id.iv_header_edit)
    ImageView ivHeaderEdit;

    /**
     * URL of the last uploaded avatar. It is null until an upload succeeds.
     */
    private String headerPath;
    private GetanchorinfoModel anchorInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_lecture_data);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The extra must hold GetanchorinfoModel JSON. A null name or number is shown as empty
        // text.
        String anchorinfoString = getIntent().getStringExtra("GetanchorinfoModel");
        anchorInfo = new Gson().fromJson(anchorinfoString, new TypeToken<GetanchorinfoModel>() {
        }.getType());

        tvNickName.setText(anchorInfo.name == null ? "" : anchorInfo.name);
        tvRoomNum.setText(anchorInfo.number == null ? "" : anchorInfo.number);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void uploadHeader(String path) {
        File file = new File(path);
        // Errors and progress are ignored, so a failed upload leaves both headerPath and the shown
        // image unchanged.
        ImageUtils.uploadImage(activity, file, new ImageUtils.OnUploadListener() {
            @Override
            public void onSuccess(final String url, int id) {
                headerPath = url;
                GlideImageLoader2.loadBoyAvatar(ivHeaderEdit, url);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onProgress(double progress) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera (2) and album (1) results are handled the same way, and only for RESULT_OK.
        // The first photo is compressed at quality 90 to a JPEG named upload_img in the public
        // Pictures directory, and that copy is uploaded.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            File photoFile = new File(resultPhotos.get(0).path);
            File newFile = new CompressHelper.Builder(this)
                    .setQuality(90)
                    .setFileName("upload_img")
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build()
                    .compressToFile(photoFile);

            uploadHeader(newFile.getPath());
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

            File photoFile = new File(resultPhotos.get(0).path);
            File newFile = new CompressHelper.Builder(this)
                    .setQuality(90)
                    .setFileName("upload_img")
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build()
                    .compressToFile(photoFile);

            uploadHeader(newFile.getPath());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue codedValue) {
        switch (codedValue.code) {
            case 65:
                // Request code 1 sends the result to the album branch of onActivityResult.
                EasyPhotos.createAlbum(this, false, EasyPhotosGlideEngine.getInstance()).start(1);
                break;
            case 66:
                // The camera is given the file provider authority and uses request 2, which
                // onActivityResult handles with the same steps as the album.
                EasyPhotos.createCamera(this).setFileProviderAuthority("evrovia.app.fileprovider").start(2);
                break;
        }
    }

    @OnClick(R.id.iv_header_edit)
    public void onViewClicked(View view) {
        // Only one id is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_header_edit:
                new CamaraAlbumDialog(activity, R.style.dialog_style).show();
                break;
        }
    }


}
