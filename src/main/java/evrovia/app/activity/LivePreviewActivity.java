/*
 * Shows a preview of a live session from the values passed in the intent: cover, title, time,
 * introduction and a JSON list of rich-text blocks. The anchor's avatar and name arrive later from
 * an asynchronous request. The signature comes from UserManager, with a fixed prompt when it is
 * empty. The rich-text JSON is parsed into RichTextModel entries, null entries are dropped, and
 * the inner adapter shows each entry as a text row, an image row or both.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetanchorinfoModel;
import evrovia.app.model.RichTextModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.UserManager;

public class LivePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_header_lecture)
    ImageView iv_header_lecture;
    @BindView(R.id.tv_name_preview)
    TextView tv_name_preview;
    @BindView(R.id.iv_cover_preview)
    ImageView iv_cover_preview;
    @BindView(R.id.tv_sign_preview)
    TextView tv_sign_preview;
    @BindView(R.id.tv_title_preview)
    TextView tv_title_preview;
    @BindView(R.id.tv_time_preview)
    TextView tv_time_preview;
    @BindView(R.id.tv_introduce_preview)
    TextView tv_introduce_preview;
    @BindView(R.id.rv_live_detail)
    RecyclerView rv_live_detail;
    /**
     * Filled in onCreate and handed to the adapter as its data.
     */
    private List<RichTextModel> richTextList = new ArrayList<>();
    LiveDetailAdapter adapter;

    private void loadAnchorInfo() {
        ApiRequests.getMyAnchor(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object success) {
                GlobalBeanModel<GetanchorinfoModel> data = (GlobalBeanModel<GetanchorinfoModel>) success;
                // Views change only when the response code is 0. On that path, data.data is
                // dereferenced without a null check.
                if (data.code == 0) {
                    GlideImageLoader2.loadBoyAvatar(iv_header_lecture, data.data.photo);
                    tv_name_preview.setText(data.data.name);
                }
            }

            @Override
            public void erro(Object erro) {
            }
        });
    }

    /**
     * Any of these may be null. onCreate skips each null value, so that view keeps its layout
     * content.
     */
    public static Intent createIntent(Context context, String cover, String title, String time, String introduce, String richTextJson) {
        return new Intent(context, LivePreviewActivity.class)
                .putExtra("cover", cover)
                .putExtra("title", title)
                .putExtra("time", time)
                .putExtra("introduce", introduce)
                .putExtra("richTextJson", richTextJson);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_priview);
        setStatusBarTransparent();
        loadAnchorInfo();
        if (getIntent().getStringExtra("cover") != null) {
            GlideImageLoader2.load16x9Image(iv_cover_preview, getIntent().getStringExtra("cover"));
        }
        if (getIntent().getStringExtra("title") != null) {
            tv_title_preview.setText(getIntent().getStringExtra("title"));
        }
        if (getIntent().getStringExtra("time") != null) {
            tv_time_preview.setText(getIntent().getStringExtra("time"));
        }
        if (getIntent().getStringExtra("introduce") != null) {
            tv_introduce_preview.setText(getIntent().getStringExtra("introduce"));
        }
        // An empty or missing signature is replaced by the fixed prompt.
        if (!TextUtils.isEmpty(UserManager.getInstance().getSign())) {
            tv_sign_preview.setText(UserManager.getInstance().getSign());
        } else {
            tv_sign_preview.setText("介绍一下自己吧~");
        }
        if (getIntent().getStringExtra("introduce") != null) {
            tv_introduce_preview.setText(getIntent().getStringExtra("introduce"));
        }
        String richTextJson = getIntent().getStringExtra("richTextJson");
        Logger.debug("priview", "onCreate: " + richTextJson);
        // When the JSON is null or empty, the RecyclerView gets neither a layout manager nor an
        // adapter.
        if (!TextUtils.isEmpty(richTextJson)) {
            Gson gson = new Gson();
            List<RichTextModel> richTextModels = gson.fromJson(richTextJson, new TypeToken<List<RichTextModel>>() {
            }.getType());
            richTextList.clear();
            // Null array elements are skipped. For example, a JSON array of one object followed by
            // null yields a single entry.
            for (RichTextModel richTextModel : richTextModels) {
                if (richTextModel != null) {
                    richTextList.add(richTextModel);
                }
            }
            rv_live_detail.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new LiveDetailAdapter(richTextList);
            rv_live_detail.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            Logger.debug("rich_text", "onCreate: " + richTextJson + richTextList.size());
        }
    }

    public class LiveDetailAdapter extends BaseQuickAdapter<RichTextModel, BaseViewHolder> {

        public LiveDetailAdapter(@Nullable List<RichTextModel> data) {
            super(R.layout.item_live_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RichTextModel item) {
            if (!TextUtils.isEmpty(item.text)) {
                helper.setText(R.id.tv_live_detial, item.text);
                helper.setGone(R.id.tv_live_detial, true);
            } else {
                helper.setGone(R.id.tv_live_detial, false);
            }
            if (!TextUtils.isEmpty(item.img)) {
                // The corner radius is given as 5 dp and converted to pixels for the current
                // screen density.
                GlideImageLoader2.loadRoundedCorners(helper.getView(R.id.iv_live_detail), item.img, ImageUtils.dpToPx(activity, 5.0F));
                helper.setGone(R.id.iv_live_detail, true);
            } else {
                helper.setGone(R.id.iv_live_detail, false);
            }
        }
    }
}
