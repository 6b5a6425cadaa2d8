/*
 * Lets the user compose a post from images and text and publish it. A four-column grid shows
 * imagePaths, whose last entry is a placeholder drawn as the upload tile. Tapping that tile opens
 * the EasyPhotos album with request code 1. onActivityResult turns the picked photos into files
 * and uploads them through ImageUtils, and the returned URLs are inserted before the placeholder.
 * The release button joins every entry except the placeholder with commas and sends them with the
 * text to ApiRequests.addGrowImg.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;

public class ReleaseTrendsActivity extends BaseActivity {

    @BindView(R.id.rv_img_trends)
    RecyclerView rv_img_trends;
    @BindView(R.id.et_share_idea)
    EditText et_share_idea;
    /**
     * Uploaded image URLs followed by one placeholder; the code treats index size()-1 as the
     * upload tile and size()==1 as "no images yet".
     */
    List<String> imagePaths = new ArrayList<>();
    private TrendsImageAdapter imageAdapter;
    /**
     * Rebuilt from scratch on each publish click.
     */
    private String imagePathsJoined = "";

    //给Rv添加数据列表
    private void initImageList() {
        // The placeholder is added before the adapter exists, so index size()-1 is the upload tile
        // from the first draw.
        imagePaths.add("woshizhanweitu");
        // Four columns, matching the division by 4 in convert's cell size.
        rv_img_trends.setLayoutManager(new GridLayoutManager(activity, 4));
        imageAdapter = new TrendsImageAdapter(imagePaths);
        rv_img_trends.setAdapter(imageAdapter);
    }


    //处理选中的图片
    private void compressImages(List<File> selectedFiles) {
        // The callback inserts the URLs at index size()-1; for example [A, placeholder] with urls
        // [B, C] becomes [A, B, C, placeholder].
        ImageUtils.uploadFileList(activity, selectedFiles, new ImageUtils.OnImagePickListener() {
            @Override
            public void onUploaded(List<String> urls) {
                // The uploaded images go before the upload tile, which stays last.
                imagePaths.addAll(imagePaths.size() - 1, urls);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // Only request code 1, the album opened from the upload tile, is handled.
        if (req == 1 && res == RESULT_OK) {
            if (res == RESULT_OK) {
                // Cleared so each pick uploads only the newly chosen photos, not files from
                // earlier picks.
                selectedFiles.clear();
                ArrayList<Photo> resPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resPhotos.size() > 0) {
                    for (int j = 0; j < resPhotos.size(); j++) {
                        File file = new File(resPhotos.get(j).path);
                        selectedFiles.add(file);
                    }
                    compressImages(selectedFiles);
                }
            }
        }
    }


    /**
     * Reused across picks and refilled in onActivityResult.
     */
    List<File> selectedFiles = new ArrayList<>();


    @OnClick({R.id.iv_back, R.id.tv_trends_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_trends_release:
                // Size 1 means only the placeholder remains, so a post needs at least one image or
                // non-blank text.
                if (imagePaths.size() == 1 && TextUtils.isEmpty(et_share_idea.getText().toString().trim())) {
                    ToastUtils.show("请上传图片或输入你的想法");
                    return;
                } else {
                    imagePathsJoined = "";
                    // The loop stops before the last index to skip the placeholder; [A, B,
                    // placeholder] builds "A,B," and the trim below leaves "A,B".
                    for (int i = 0; i < imagePaths.size() - 1; i++) {
                        imagePathsJoined += imagePaths.get(i) + ",";
                    }
                    // With only the placeholder the string stays empty, and skipping the trim
                    // avoids substring(0, -1).
                    if (imagePaths.size() > 1) {
                        imagePathsJoined = imagePathsJoined.substring(0, imagePathsJoined.length() - 1);
                    }
                    Logger.debug("ReleaseTrendsActivity", "onClick:imgs " + imagePathsJoined);
                    // The text is sent as typed, while the emptiness check above looks at the
                    // trimmed value.
                    ApiRequests.addGrowImg(imagePathsJoined, et_share_idea.getText().toString(), new ApiRequests.ResultCallback() {
                        @Override
                        public void erro(Object obj) {
                            ToastUtils.show("发布失败");
                        }

                        @Override
                        public void sucess(Object obj) {
                            ToastUtils.show("发布成功");
                            // The screen closes only on success; on failure it stays open with the
                            // draft intact.
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_trends);

        initImageList();
    }

    private class TrendsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TrendsImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_trends_release, data);
            setOnItemClickListener(((adapter, view, position) -> {
                // Only the last position opens the album, picking 9 photos at most per pick and 20
                // KB at least per file; taps on image cells do nothing.
                if (position == imagePaths.size() - 1) {
                    com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity, false, EasyPhotosGlideEngine.getInstance())
                            .setFileProviderAuthority("evrovia.app.fileprovider")
                            .setMinFileSize(1024 * 20)
                            .setCount(9)
                            .start(1);
                }
            }));
            setOnItemChildClickListener(((adapter, view, position) -> {
                if (view.getId() == R.id.iv_delete_trend) {
                    // The adapter position is used directly as the index into imagePaths.
                    imagePaths.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }));

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_trends);
            // Cell side is (screenWidth - 30dp) / 4; with 1080 px width and 30dp = 90 px, 990 / 4
            // gives 247 px after integer division.
            ImageUtils.setViewSize(imageView, (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 30)) / 4, (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 30)) / 4);
            helper.addOnClickListener(R.id.iv_delete_trend);
            // The last position draws the upload icon, and setGone with false hides its delete
            // button so the placeholder cannot be removed.
            if (helper.getLayoutPosition() == imagePaths.size() - 1) {
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_upload_trends));
                helper.setGone(R.id.iv_delete_trend, false);
            } else {
                GlideImageLoader2.loadRoundedCornersSquare(activity, helper.getView(R.id.iv_trends), item, ImageUtils.dpToPx(activity, 5));
                helper.setGone(R.id.iv_delete_trend, true);
            }
        }
    }
}
