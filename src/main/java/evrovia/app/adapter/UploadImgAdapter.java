/*
 * Holds the URLs of uploaded images in a grid whose trailing footer is an add tile. Tapping the
 * tile opens the EasyPhotos album with request 100, and the host must pass its onActivityResult to
 * handleActivityResult. That method either crops through the system crop intent (request 200,
 * written to crop.jpg) or compresses the pick. compressAndShow then appends a placeholder entry,
 * fills the new row's views after a short delay and uploads the file, replacing the placeholder
 * with the returned URL or removing it on failure. The footer is removed once the list reaches
 * maxCount and added back when it drops to one below.
 */
package evrovia.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

/**
 * 此类：上传图片适配器
 */
public class UploadImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * insertPosition is the list size when the add tile was tapped, which is the row the next
     * image fills; cropType 0 means compress only, while any other value crops and also picks
     * aspectRatio.
     */
    int maxCount, insertPosition, cropType;
    /**
     * Chooses whether the context, album and crop result go through fragment or activity.
     */
    boolean useFragment;
    Fragment fragment;
    Activity activity;
    /**
     * Multiplier from tile width to tile height; initFooter overwrites this starting value.
     */
    float aspectRatio = 1.33f;//宽：高
    /**
     * Written by cropPhoto and read back when request 200 returns.
     */
    File cropFile;

    /**
     * 上传图片
     *
     * @param activity   activity
     * @param data       数据
     * @param maxCount   图片允许最大上传的数量
     * @param cropType   方式：只压缩is：0, 16:9 is:3, 方型is:2
     */
    public UploadImgAdapter(Activity activity, @Nullable List<String> data, int maxCount, int cropType) {
        super(R.layout.item_upload_img, data);
        this.activity = activity;
        this.cropType = cropType;
        this.maxCount = maxCount;
        useFragment = false;
        initFooter();
        setOnItemChildClickListener((adapter, view, position) -> onDeleteClick(maxCount, adapter, view, position));
    }

    @NotNull
    private void initFooter() {
        // The footer inflates the same item layout as the rows, so it looks like an empty tile.
        View footerView = LayoutInflater.from(useFragment ? fragment.getContext() : activity).inflate(R.layout.item_upload_img, null);
        footerView.setOnClickListener(v -> onFooterClick(v));
        // cropType 1 gives 1.33, 2 gives 1, 4 gives 0.7, and every other value, including 0 and 3,
        // gives 0.56.
        switch (cropType) {//设置宽高比
            case 1:
                aspectRatio = 1.33f;
                break;
            case 2:
                aspectRatio = 1f;
                break;
            case 4:
                aspectRatio = 0.7f;
                break;
            default:
                aspectRatio = 0.56f;
                break;
        }
        View flContainer = footerView.findViewById(R.id.fl_layout);
        adjustItemHeight(flContainer);//设置item高度
        addFooterView(footerView);
        setHeaderFooterEmpty(false, false);
        // setFooterViewAsFlow makes the footer take one grid cell beside the images rather than a
        // full row of its own.
        setFooterViewAsFlow(true);
    }

    //点击添加
    private void onFooterClick(View v) {
        if (useFragment) {//fragment选择
            pickPhotosFromFragment(fragment);
        } else {//activity中选择
            pickPhotos(activity);
        }
        // Recorded after the album opens; e.g. with two images already added it is 2, the index
        // that compressAndShow's appended entry will take.
        insertPosition = getData().size();
    }

    private void onDeleteClick(int maxCount, BaseQuickAdapter adapter, View view, int position) {
        remove(position);//移除数据
        // Deleting from a full list brings it to maxCount - 1, the only size at which the add tile
        // is added back; e.g. with maxCount 3, deleting one of 3 images restores it.
        if (getData().size() == maxCount - 1) initFooter();//重新添加尾部
        //隐藏视图
        getViewByPosition(position, R.id.iv_img).setVisibility(View.GONE);
        getViewByPosition(position, R.id.iv_del).setVisibility(View.GONE);
        //激活添加
        getViewByPosition(position, R.id.tv_append).setVisibility(View.VISIBLE);
        getViewByPosition(position, R.id.progress).setVisibility(View.GONE);
        getViewByPosition(position, R.id.tv_upload).setVisibility(View.GONE);
    }

    //设置图片容器大小
    private void adjustItemHeight(View targetView) {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Three tiles share the screen width minus 75dp; e.g. 1080px at density 3 gives (1080 -
        // 225) / 3 = 285px wide, and aspectRatio 0.56 gives (int) 159.6 = 159px high.
        layoutParams.width = (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 75)) / 3;
        layoutParams.height = (int) (layoutParams.width * aspectRatio);
        targetView.setLayoutParams(layoutParams);
    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(Photo photo) {
        // A fixed crop.jpg at the external storage root receives the cropped image; it is created
        // if missing, and a creation failure is only printed.
        cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop.jpg");
        if (!cropFile.exists()) {
            try {
                cropFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Uri destinationUri = Uri.fromFile(cropFile);
        Uri sourceUri = photo.uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        int height;
        // Output is always 640px wide and the height comes from cropType: 2 gives 640, 3 gives
        // 360, 4 gives 470 and any other value 851. cropPhoto is only reached with a nonzero
        // cropType.
        switch (cropType) {
            case 2:
                height = 640;
                break;
            case 3:
                height = 360;
                break;
            case 4:
                height = 470;
                break;
            default:
                height = 851;
                break;
        }
        intent.putExtra("aspectX", 640);//输出框的宽高比例
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", 640);//输出图片的宽高
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("output", destinationUri);//输出的路径
        // With return-data false the image is written to the output Uri, which is why request 200
        // reads cropFile instead of the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        Intent chooseIntent = Intent.createChooser(intent, "裁剪图片");
        if (useFragment)
            fragment.startActivityForResult(chooseIntent, 200);
        else
            activity.startActivityForResult(chooseIntent, 200);
    }

    private void compressAndShow(File file, int position) {
        // new String creates a distinct object, so indexOfSlot's identity check finds exactly this
        // placeholder even when other entries are also empty or earlier removals shift its index.
        final String slot = new String("");
        addData(slot);
        // Reaching maxCount removes the add tile, so no more images can be picked.
        if (getData().size() >= maxCount) removeAllFooterView();
        // onComplete runs on the main thread after one 100ms tick, and the row's views are looked
        // up only then; getViewByPosition only finds rows that are laid out.
        Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Views come from insertPosition, the row reserved by the add tap, not
                        // from the placeholder's current index.
                        ImageView imageView = (ImageView) getViewByPosition(insertPosition, R.id.iv_img);
                        TextView textView = (TextView) getViewByPosition(insertPosition, R.id.tv_append);
                        TextView tvUpload = (TextView) getViewByPosition(insertPosition, R.id.tv_upload);
                        ProgressBar progressBar = (ProgressBar) getViewByPosition(insertPosition, R.id.progress);
                        ImageView deleteView = (ImageView) getViewByPosition(insertPosition, R.id.iv_del);
                        Glide.with(mContext).load(file).into(imageView);//设置图片
                        textView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        tvUpload.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        ImageUtils.uploadImage(useFragment ? fragment.getActivity() : activity, file, new ImageUtils.OnUploadListener() {
                            @Override
                            public void onSuccess(String url, int type) {
                                progressBar.setVisibility(View.GONE);
                                tvUpload.setVisibility(View.GONE);
                                deleteView.setVisibility(View.VISIBLE);
                                // Swaps the placeholder at its current index for the uploaded
                                // URL. The rebind then shows it through convert.
                                int index = indexOfSlot(slot);
                                getData().remove(index);
                                getData().add(index, url);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onProgress(double progress) {
                                progressBar.setProgress((int) progress);
                            }

                            @Override
                            public void onError() {
                                textView.setVisibility(View.VISIBLE);
                                deleteView.setVisibility(View.GONE);
                                imageView.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                tvUpload.setVisibility(View.GONE);
                                // The failed slot is dropped and the add tile restored as in onDeleteClick.
                                remove(indexOfSlot(slot));
                                // e.g. with maxCount 3, the placeholder filled the list and
                                // removed the add tile, so dropping back to 2 re-adds it, while a
                                // list that was not full keeps its tile.
                                if (getData().size() == maxCount - 1) initFooter();
                            }
                        });
                    }
                });
    }

    /**
     * Matches by reference rather than equals, and returns -1 when the placeholder is no longer in
     * the list.
     */
    private int indexOfSlot(String slot) {
        List<String> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == slot) return i;
        }
        return -1;
    }

    //===选择图片===
    public void pickPhotos(Activity activity) {
        // Request code 100 routes the picked photos to handleActivityResult.
        useFragment = false;
        EasyPhotos.createAlbum(activity, false, EasyPhotosGlideEngine.getInstance())
                .setFileProviderAuthority("evrovia.app.fileprovider")
                .start(100);
    }

    public void pickPhotosFromFragment(Fragment fragment) {
        EasyPhotos.createAlbum(fragment, false, EasyPhotosGlideEngine.getInstance())
                .setFileProviderAuthority("evrovia.app.fileprovider")
                .start(100);
    }

    //===end===
    //选择完成之后，把结果返回
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled; request 100 uses the first picked photo only, and request 200
        // is the crop started by cropPhoto.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (cropType != 0) {//裁剪图片
                        cropPhoto(resultPhotos.get(0));
                    } else {//只压缩图片
                        // Compress-only mode writes a JPEG at quality 90 named upload_img into the
                        // public Pictures directory before it is shown and uploaded.
                        compressAndShow(new CompressHelper.Builder(activity).setQuality(90)
                                .setFileName("upload_img").setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .build().compressToFile(new File(resultPhotos.get(0).path)), insertPosition);//压缩图片
                    }
                    break;
                case 200:
                    compressAndShow(new File(cropFile.getAbsolutePath()), insertPosition);
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View flLayout = helper.getView(R.id.fl_layout);
        // Each row is sized like the add tile, and iv_del taps go to onDeleteClick.
        adjustItemHeight(flLayout);
        helper.addOnClickListener(R.id.iv_del);
        // An uploaded URL loads the image, hides tv_append and shows iv_del; an empty placeholder
        // is left to the views that compressAndShow sets.
        if (!TextUtils.isEmpty(item)) {
            GlideImageLoader2.loadSquareImage(helper.getView(R.id.iv_img),item);
            helper.setGone(R.id.tv_append, false).setGone(R.id.iv_del, true);
        }
    }
}
