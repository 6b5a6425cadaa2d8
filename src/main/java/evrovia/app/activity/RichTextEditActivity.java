/*
 * Edits a list of text and image blocks that arrives as a JSON array in the "rich_text" extra and
 * is returned as JSON through EventBus. onCreate parses the extra into richTextList, makes sure
 * there is at least one block, and hands that same list instance to RichTextAdapter2, so the
 * activity and the adapter edit one shared list. The footer's append button opens a one-photo
 * picker with request code 1. onActivityResult compresses the chosen file to JPEG and uploads it,
 * and a successful upload appends an image block followed by an empty text block. The confirm
 * button serializes the whole list, posts it under code 103, and closes the screen.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.RichTextModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.Logger;
import evrovia.app.utils.ScreenUtil;

public class RichTextEditActivity extends BaseActivity {
    /**
     * Filled in by RichTextEditActivity_ViewBinding and usable only after setContentView has run
     * in onCreate.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The adapter receives this exact instance, not a copy. New blocks appear by adding them here
     * and calling notifyDataSetChanged, and the TextWatcher in convert writes typed text back into
     * this list by adapter position.
     */
    List<RichTextModel> richTextList = new ArrayList<>();
    RichTextAdapter2 adapter;

    /**
     * The caller passes the current content as a JSON array of RichTextModel. A null or empty
     * string starts the editor with a single blank block.
     */
    public static Intent createIntent(Context context, String richText) {
        return new Intent(context, RichTextEditActivity.class).putExtra("rich_text", richText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text_edit);
        setTitleText("图文详情编辑");
        setRightTextClick("确定", view -> submit(view));

        String richText = getIntent().getStringExtra("rich_text");
        // The isEmpty guard keeps Gson from being called on a null or empty extra.
        if (!TextUtils.isEmpty(richText)) {
            List<RichTextModel> list = new Gson().fromJson(richText, new TypeToken<List<RichTextModel>>() {
            }.getType());
            richTextList.addAll(list);
        }
        // Keeps at least one row in the list. A model with empty text and empty img is still shown
        // as an input, because convert forces the EditText visible when both fields are empty.
        if (richTextList.isEmpty()) {
            richTextList.add(new RichTextModel());
        }
        // The footer is inflated without a parent and added below the data rows, so its append
        // button always follows the last block.
        View view = LayoutInflater.from(activity).inflate(R.layout.footer_rich_text_edit, null);
        view.findViewById(R.id.tv_append).setOnClickListener(this::pickImage);
        adapter = new RichTextAdapter2(richTextList);
        adapter.addFooterView(view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    /**
     * Serializes every block, including empty text blocks, in the same RichTextModel list shape
     * that onCreate parses. The JSON is posted under code 103 before the screen finishes.
     */
    private void submit(View view) {
        String richTextData = new Gson().toJson(richTextList);
        EventBus.getDefault().post(new CodedValue(103, richTextData));
        finish();
    }

    /**
     * Allows one photo. The request code 1 must match the check in onActivityResult.
     */
    private void pickImage(View view) {
        EasyPhotos.createAlbum(activity, false, EasyPhotosGlideEngine.getInstance())
                .setCount(1)
                .setFileProviderAuthority("evrovia.app.fileprovider")
                .start(1);
    }

    /**
     * Runs after the loading dialog is shown in onActivityResult. On success it appends the image
     * block (imgid converted to a string, empty text) and then an empty text block, so there is an
     * input row after each image. The listener dismisses the dialog only in onSuccess.
     */
    private void uploadImage(String localImgPath, int imgWidth, int imgHeight) {
        File file = new File(localImgPath);
        ImageUtils.uploadImage(activity, file, new ImageUtils.OnUploadListener() {
            @Override
            public void onSuccess(String url, int imgId) {
                RichTextModel richTextModel = new RichTextModel();
                richTextModel.img = url;
                richTextModel.imgid = imgId + "";
                richTextModel.text = "";
                richTextList.add(richTextModel);
                richTextList.add(new RichTextModel("", ""));
                adapter.notifyDataSetChanged();
                LoadingDialogUtil.dismissLoading();
            }

            @Override
            public void onProgress(double progress) {

            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one pickImage uses.
        if (resultCode == RESULT_OK && requestCode == 1) {
            LoadingDialogUtil.showLoadingWithMessage(activity, "图片上传中");
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            try {
                if (resultPhotos.size() > 0) {
                    // Writes a JPEG at quality 90, named upload_img, into the public Pictures
                    // directory. The path of the compressed copy is uploaded instead of the
                    // original photo.
                    File newFile = new CompressHelper.Builder(activity)
                            .setQuality(90)
                            .setFileName("upload_img")
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .build().compressToFile(new File(resultPhotos.get(0).path));
                    uploadImage(newFile.getPath(), resultPhotos.get(0).width, resultPhotos.get(0).height);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LoadingDialogUtil.dismissLoading();
            }
        }
    }

    /**
     * Binds each RichTextModel to item_rich_text_edit, which holds a text input, an image and a
     * close button. Rows write straight into the activity's shared richTextList.
     */
    class RichTextAdapter2 extends BaseQuickAdapter<RichTextModel, BaseViewHolder> {

        public RichTextAdapter2(@Nullable List<RichTextModel> data) {
            super(R.layout.item_rich_text_edit, data);
            setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        }

        /**
         * The close button is visible only on image rows. It removes the image block and, if the
         * next block is an empty text block (such as the one uploadImage appends), removes that
         * one too. The next block is removed first so that index position still points at the
         * image. Example: [text "a", image, empty] with close pressed at position 1 removes index
         * 2, then index 1, leaving [text "a"].
         */
        private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.iv_close:
                    RichTextModel nextData = getData().get(position + 1);
                    if (nextData != null && TextUtils.isEmpty(nextData.text) && TextUtils.isEmpty(nextData.img)) {
                        getData().remove(nextData);
                    }
                    getData().remove(position);
                    notifyDataSetChanged();
                    break;
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, RichTextModel item) {
            Logger.debug("富文本", richTextList.get(holder.getAdapterPosition()).toString());
            EditText editText = holder.getView(R.id.edit_input);
            ImageView imageView = holder.getView(R.id.iv_img);
            ImageView closeBtn = holder.getView(R.id.iv_close);
            editText.setVisibility(TextUtils.isEmpty(item.text) ? View.GONE : View.VISIBLE);
            imageView.setVisibility(TextUtils.isEmpty(item.img) ? View.GONE : View.VISIBLE);
            closeBtn.setVisibility(imageView.getVisibility());

            holder.addOnClickListener(R.id.iv_close);

            // Position 0 gets a different hint from every later text row.
            editText.setHint(holder.getAdapterPosition() == 0 ? "请输入图文详情" : "此处可以添加文字");
            editText.setText(item.text);

            // The tag records which item this ImageView was last bound to. The asynchronous Glide
            // callback compares against it and drops results for a view that has since been
            // recycled to another item.
            imageView.setTag(R.id.iv_img, item);
            if (!TextUtils.isEmpty(item.img)) {
                Glide.with(mContext)
                        .asBitmap()   //强制使用Bitmap形式加载
                        .load(item.img)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (imageView.getTag(R.id.iv_img) != item) {
                                    return;
                                }
                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                // The width is the screen width minus 40dp, and the height keeps
                                // the bitmap's aspect ratio. Example: a 1080 px screen at 3x
                                // density gives 1080 − 120 = 960; an 800×600 bitmap gives a ratio
                                // of 1.333, so the height is 720.
                                int targetWidth = ScreenUtil.getScreenSize(ScreenUtil.WIDTH) - ImageUtils.dpToPx(mContext, 40.0F);
                                lp.width = targetWidth;
                                lp.height = (int) (targetWidth / ((double) w / (double) h));
                                imageView.setLayoutParams(lp);

                                // The downloaded bitmap is displayed through the rounded loader
                                // with an 8dp corner radius once the size has been set.
                                GlideImageLoader2.loadDrawableRounded(activity, imageView, new BitmapDrawable(resource), ImageUtils.dpToPx(activity, 8.0F));
                            }
                        });
            }

            if (TextUtils.isEmpty(item.img) && TextUtils.isEmpty(item.text)) {
                editText.setVisibility(View.VISIBLE);
            }
            // Text is written to the list entry at the holder's current adapter position, not to
            // the bound item, so edits land on whatever block the row shows when typing happens.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    richTextList.get(holder.getAdapterPosition()).text = editable.toString();
                }
            });
        }
    }
}
