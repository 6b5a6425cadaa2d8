/*
 * Activity that walks the user through three steps (basic info, live mode, live details) to create
 * a live room, or to edit one when the intent extra "type" is 2, and then sends the collected
 * fields as JSON through ApiRequests.saveLiveRoom. Edit mode reads the static roomDetail, so
 * setRoomDetail must be called before the activity starts. The cover goes through album pick
 * (request 1), system crop (request 256) and uploadCover, which fills coverUrl and coverFileId.
 * Live details arrive as a JSON string in an EventBus CodedValue with code 103; registration in
 * onCreate is paired with unregistering in onDestroy. The step field drives which section is
 * visible and how back navigation behaves.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.daltadex.ztlibrary.TimeWheelDialogBuilder;
import com.daltadex.ztlibrary.listener.OnTimeChangedListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.RichTextModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DecimalInputFilter;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SpUtil;

/**
 * The activity is its own checkbox listener, so onCheckedChanged can make the free, charge and
 * password boxes behave as a group where at most one stays checked.
 */
public class CreatLiveBroadcastActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_live_detail)
    TextView tv_live_detail;
    @BindView(R.id.iv_loadingCover)
    ImageView ivLoadingCover;
    @BindView(R.id.ll_base_info)
    LinearLayout ll_base_info;
    @BindView(R.id.ll_live_way)
    LinearLayout ll_live_way;
    @BindView(R.id.ll_live_detail)
    LinearLayout ll_live_detail;
    @BindView(R.id.tv_live_way)
    TextView tv_live_way;
    @BindView(R.id.tv_live_finish)
    TextView tv_live_finish;
    @BindView(R.id.rl_top_step)
    RelativeLayout rl_top_step;
    @BindView(R.id.tv_base_info)
    TextView tv_base_info;
    @BindView(R.id.tv_titleNum)
    TextView tv_titleNum;
    @BindView(R.id.rv_live_detail)
    RecyclerView rv_live_detail;
    @BindView(R.id.cb_pw)
    CheckBox cbPw;
    @BindView(R.id.cb_charge)
    CheckBox cbCharge;
    @BindView(R.id.cb_free)
    CheckBox cbFree;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_reInput_introduction)
    ImageView ivReInputIntroduction;
    @BindView(R.id.iv_selectorTime)
    ImageView ivSelectorTime;
    @BindView(R.id.tv_number_introduction)
    TextView tvNumberIntroduction;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_pw)
    EditText etPw;
    /**
     * 当前步骤 1. 基本信息；2.直播方式；3.直播详情
     */
    private int step = 1;
    /**
     * Rewrites the title counter after every edit; for example, a 12-character title shows
     * "12/40". It is attached only at the end of initView, so the edit-mode prefill does not
     * trigger it.
     */
    TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_titleNum.setText(s.length()+"/40");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same counter logic for the introduction against 60; an empty field shows "0/60".
     */
    TextWatcher introWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvNumberIntroduction.setText(s.length()+"/60");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Wraps detailList itself, so code that changes detailList must call notifyDataSetChanged
     * afterwards.
     */
    private LiveDetailAdapter detailAdapter;
    /**
     * Filled from roomDetail in edit mode, or replaced by each code-103 event; it is only shown,
     * and the upload is built from liveDetailJson instead.
     */
    private List<RichTextModel> detailList = new ArrayList<>();// 直播详情列表
    /**
     * Created in onCreate before initView, which shifts it five minutes ahead for the default
     * start time; showTimePicker later reads its year.
     */
    private Calendar calendar;
    /**
     * Stays null until an upload succeeds or the edit prefill copies roomDetail.warmimg;
     * submitLive and the first-step "next" button both refuse to go on without it.
     */
    private String coverUrl;//封面图片URL地址
    /**
     * Stays 0 until a cover upload succeeds; edit mode sends warmimgfileid only when it is
     * non-zero, so a room whose cover was not replaced does not send the field.
     */
    private int coverFileId;// 封面上传后的文件id
    /**
     * JSON array of RichTextModel items, handed to the rich-text editor and the preview and
     * decoded again in submitLive; an empty value blocks submission.
     */
    private String liveDetailJson;
    /**
     * Set to 1 when the cover is tapped; nothing in this class resets it, and the upload callbacks
     * apply their result only while it is 1.
     */
    private int pickMode;// 1 表示正在选择封面
    /**
     * Static so it can be handed over before the activity exists; initView reads it without a null
     * check whenever liveType is 2.
     */
    private static GetRoomDetailsModel roomDetail;
    /**
     * Read from the intent extra "type", defaulting to 1 (create) when the extra is missing.
     */
    private int liveType;// 1 创建；2 编辑


    /**
     * Views are bound, and liveType and calendar are set, before initView runs, because initView
     * uses all three. The left icon goes through goBackStep, so it steps back through the sections
     * just like the back button.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_live_broadcast);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        liveType = getIntent().getIntExtra("type", 1);
        calendar = Calendar.getInstance();
        requireLogin = true;
        setLeftIcon(R.mipmap.icon_black, this::goBackStep);
        initView();
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so only one
     * problem is reported per tap. The start time check appends ":00" to the "yyyy-MM-dd HH:mm"
     * text before comparing it with the current time. Payment checks apply only when creating,
     * because edit mode locks the checkboxes and sends no paytype.
     */
    private void submitLive () {
        // 检查标题名称是否为空
        if (etTitle.getText().toString().trim().length() == 0) {
            ToastUtils.show("直播标题不能为空");
            return;
        }
        // 检查开直播时间是否为空
        if (tvTime.getText().toString().length() == 0) {
            ToastUtils.show("请选择开播时间");
            return;
        }
        // 检查开直播时间是否在当前时间之后
        if (!FileUtils.isTimeGreaterThan(tvTime.getText().toString() + ":00", TimeUtil.getNowTime(), 1)) {
            ToastUtils.show(("请检查开播时间"));
            return;
        }
        // 检查直播封面是否上传
        if (coverUrl == null) {
            ToastUtils.show("直播未上传封面图");
            return;
        }
        // 检查是否设置开播方式
        if(liveType==1){
            // 若未点击收费或免费或者六位数字，则提示选择直播方式
            if (!cbFree.isChecked() && !cbCharge.isChecked() && !cbPw.isChecked()) {
                ToastUtils.show("请选择直播方式");
                return;
            }
            // 若点击了收费，但金额为空或不大于0
            if (cbCharge.isChecked() && (etMoney.getText().toString().trim().length() == 0 || Double.valueOf(etMoney.getText().toString().trim()) <= 0)) {
                ToastUtils.show("请输入你想要的价格");
                return;
            }
            // 若点击了密码，同时输入密码不为6位
            if (cbPw.isChecked() && etPw.getText().toString().trim().length() != 6) {
                ToastUtils.show("请输入六位纯数字密码");
                return;
            }
        }
        // 检查直播详情是否为空
        if (TextUtils.isEmpty(liveDetailJson)) {
            ToastUtils.show("请添加直播详情");
            return;
        }
        // 显示进度条
        loadingDialog.show();
        JSONObject jsonRoot = new JSONObject();
        try {
            // Paytype is 1 for free, 2 for charge (the same amount goes into both price and
            // saleprice) and 3 for password. Because onCheckedChanged unchecks the other boxes, at
            // most one branch normally runs; if several did, the last put for paytype would win.
            if(liveType==1){
                // 若选中了免费，则传递1
                if (cbFree.isChecked()) {
                    jsonRoot.put("paytype", 1);
                }
                // 若选中了收费，则传递金额
                if (cbCharge.isChecked()) {
                    jsonRoot.put("paytype", 2);
                    jsonRoot.put("price", etMoney.getText().toString().trim());
                    jsonRoot.put("saleprice", etMoney.getText().toString().trim());
                }
                // 若选中了六位数字密码，则传递6位数字密码
                if (cbPw.isChecked()) {
                    jsonRoot.put("paytype", 3);
                    jsonRoot.put("password", etPw.getText().toString().trim());
                }
                jsonRoot.put("warmimgfileid",coverFileId);
            }else{
                // 若是编辑，则传入房间号
                jsonRoot.put("roomid", roomDetail.roomid);
                if (coverFileId!=0){
                    jsonRoot.put("warmimgfileid", coverFileId);
                }
            }
            // 传入主播id
            jsonRoot.put("anchorid",SpUtil.getValue("anchorid", ""));
            // 传入标题
            jsonRoot.put("title", etTitle.getText().toString().trim());
            // 传入开始时间
            jsonRoot.put("startTime", tvTime.getText().toString().trim());
            // 传入直播间简介
            jsonRoot.put("introduction", etIntroduction.getText().toString().trim());
            // 传入直播间详情
            if(!TextUtils.isEmpty(liveDetailJson)){
                // Each entry is rebuilt from only its imgid and text through the two-argument
                // constructor, and the list is placed in the JSON as a serialized string rather
                // than a nested array.
                List<RichTextModel> data=new Gson().fromJson(liveDetailJson, new TypeToken<List<RichTextModel>>() {
                }.getType());
                List<RichTextModel> upData = new ArrayList<>();
                for (RichTextModel datum : data) {
                    upData.add(new RichTextModel(datum.imgid,datum.text));
                }
                jsonRoot.put("livedetail", new Gson().toJson(upData));
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }
        // 进行请求
        ApiRequests.saveLiveRoom(liveType,jsonRoot.toString(), new ApiRequests.ResultCallback() {
            @Override
            public void erro (Object data) {
                // 取消显示进度条
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void sucess (Object data) {
                GlobalModel model = (GlobalBeanModel) data;
                // 取消显示进度条
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On code 0 the activity opens MyLiveBroadcastActivity, posts CodedValue 57 in
                // edit mode and then finishes; any other code shows the server's msg and leaves
                // the form open for another try.
                if (model.code == 0) {
                    navigateTo(activity, MyLiveBroadcastActivity.class);
                    if (liveType==2){
                        EventBus.getDefault().post(new CodedValue(57));
                    }
                    finish();
                } else {
                    ToastUtils.show(model.msg);
                }
            }
        });
    }

    /**
     * The amount field takes a DecimalInputFilter(1) together with an 8-character length limit.
     */
    private void initView () {
        etMoney.setFilters(new InputFilter[]{new DecimalInputFilter(1), new InputFilter.LengthFilter(8)});
        detailAdapter = new LiveDetailAdapter(detailList);
        rv_live_detail.setLayoutManager(new LinearLayoutManager(activity));
        rv_live_detail.setAdapter(detailAdapter);
        if (liveType == 2) {
            setTitleText("编辑直播间");
            tvCreate.setText("保存");
            // The payment choice cannot be changed while editing, which matches submitLive leaving
            // paytype out in edit mode.
            cbPw.setClickable(false);
            cbCharge.setClickable(false);
            cbFree.setClickable(false);
            etTitle.setText(roomDetail.title);
            // Counters are set by hand here because the text watchers are added only after this
            // branch runs.
            tv_titleNum.setText(roomDetail.title.length()+"/40");
            tvTime.setText(roomDetail.estimatedstarttime);
            coverUrl=roomDetail.warmimg;
            GlideImageLoader2.loadRoundedCornersSimple(ivCover, coverUrl, ImageUtils.dpToPx(activity, 10));
            etIntroduction.setText(roomDetail.introduction);
            tvNumberIntroduction.setText(roomDetail.introduction.length()+"/60");
            if (roomDetail.livedetail!=null){
                liveDetailJson=new Gson().toJson(roomDetail.livedetail);
                detailList.clear();
                detailList.addAll(roomDetail.livedetail);
                detailAdapter.notifyDataSetChanged();
                // Gson turns a non-null list into at least "[]", so liveDetailJson is non-empty
                // here and the "add details" entry is hidden even when the list is empty.
                tv_live_detail.setVisibility(TextUtils.isEmpty(liveDetailJson)?View.VISIBLE:View.GONE);
            }
            Logger.debug("CreatLiveBroadcastActiv", "initView:goodsimgurl "+roomDetail.goodsimgurl);
            // These setChecked calls run before initView attaches the checkbox listener, so they
            // do not change the visibility of the amount and password fields. A type other than 1,
            // 2 or 3 leaves all three boxes unchecked.
            switch (roomDetail.type) {
                case 1:
                    cbFree.setChecked(true);
                    cbCharge.setChecked(false);
                    cbPw.setChecked(false);
                    break;
                case 2:
                    cbCharge.setChecked(true);
                    cbFree.setChecked(false);
                    cbPw.setChecked(false);
                    break;
                case 3:
                    cbPw.setChecked(true);
                    cbCharge.setChecked(false);
                    cbFree.setChecked(false);
                    break;
            }
            ivLoadingCover.setVisibility(View.GONE);
        }else{
            setTitleText("创建直播间");
            // The default start time uses the same "yyyy-MM-dd HH:mm" pattern that submitLive
            // extends with ":00" when it compares times.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Calendar is lenient, so overflowing minutes roll into the hour: at 14:58 the minute
            // becomes 63 and the default reads 15:03.
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 5); // 设置分钟为当前时间的5分钟后
            String time = simpleDateFormat.format(calendar.getTime());
            tvTime.setText(time);
        }
        // Listeners are attached last, so text and check changes made during the prefill above do
        // not trigger them.
        etTitle.addTextChangedListener(titleWatcher);
        etIntroduction.addTextChangedListener(introWatcher);
        cbFree.setOnCheckedChangeListener(this);
        cbCharge.setOnCheckedChangeListener(this);
        cbPw.setOnCheckedChangeListener(this);
    }
    /**
     * Goes back one section, from 3 to 2 or from 2 to 1, restoring the header image and
     * highlighting the active label in white; on step 1 the activity finishes. onBackPressed has
     * the same branches.
     */
    private void goBackStep(View view) {
        if (step == 1) {
            finish();
        } else if (step == 2) {
            step = 1;
            rl_top_step.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_live_baseinfo));
            tv_base_info.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv_live_way.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            tv_live_finish.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            ll_base_info.setVisibility(View.VISIBLE);
            ll_live_way.setVisibility(View.GONE);
            ll_live_detail.setVisibility(View.GONE);
        } else if (step == 3) {
            step = 2;
            rl_top_step.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_live_way));
            tv_base_info.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            tv_live_way.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv_live_finish.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            ll_base_info.setVisibility(View.GONE);
            ll_live_way.setVisibility(View.VISIBLE);
            ll_live_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before the activity is launched with type 2, because initView reads the
     * fields of this model directly.
     */
    public static void setRoomDetail(GetRoomDetailsModel model){
        roomDetail=model;
    }
    /**
     * Inner class so that the click handler can read the activity's current liveDetailJson;
     * tapping any row opens the editor on the whole detail list, not just that row.
     */
    public class LiveDetailAdapter extends BaseQuickAdapter<RichTextModel, BaseViewHolder> {

        public LiveDetailAdapter (@Nullable List<RichTextModel> data) {
            super(R.layout.item_live_detail, data);
            setOnItemClickListener((adapter, view, position) -> {
                startActivity(RichTextEditActivity.createIntent(activity, liveDetailJson));
            });
        }

        @Override
        protected void convert (BaseViewHolder helper, RichTextModel item) {
            if (!TextUtils.isEmpty(item.text)) {
                helper.setText(R.id.tv_live_detial, item.text);
            }
            if (!TextUtils.isEmpty(item.img)) {
                ImageView imageView = helper.getView(R.id.iv_live_detail);
                GlideImageLoader2.loadRoundedCorners(imageView, item.img, ImageUtils.dpToPx(activity, 5));
            }
        }
    }
    /**
     * Four wheels are shown, and the year is taken from calendar and put in front of the returned
     * string to rebuild the full date-time text shown in tvTime.
     */
    private void showTimePicker () {
        TimeWheelDialogBuilder.create()
                .setActivity(this)
                .setTitle("选择时间")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelTextColor(Color.parseColor("#3E3D3A"))
                .setConfirmTextColor(Color.parseColor("#FF5E2E"))
                .setCyclic(false)
                .setShowBackground(false)
                .setFiveMinuteStep(false)
                .setVisibleWheels(new boolean[]{true, true, true, true})
                .setListener(new OnTimeChangedListener() {

                    @Override
                    public void onTimeChanged (String result, long timestap) {
                        tvTime.setText(calendar.get(Calendar.YEAR) + "-" + result);
                    }
                })
                .show();
    }
    /**
     * The callbacks return early once the bound views are null. On success, while pickMode is 1,
     * the new URL is shown and stored in coverUrl and coverFileId for submitLive. On failure only
     * the loading image is hidden, so any earlier cover stays in place.
     */
    private void uploadCover (String filePath) {
        File file = new File(filePath);
        ImageUtils.uploadImage(activity,file, new ImageUtils.OnUploadListener() {
            @Override
            public void onSuccess(String imgurl, int imgfileid) {
                if (ivCover == null) {
                    return;
                }
                if (pickMode == 1) {
                    GlideImageLoader2.loadRoundedBitmap(activity, CreatLiveBroadcastActivity.this.ivCover, imgurl, ImageUtils.dpToPx(activity, 10));
                    CreatLiveBroadcastActivity.this.coverUrl = imgurl;
                    CreatLiveBroadcastActivity.this.coverFileId=imgfileid;
                    ivLoadingCover.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError() {
                if (ivLoadingCover == null) {
                    return;
                }
                if (pickMode == 1) {
                    ivLoadingCover.setVisibility(View.GONE);
                }
            }

            @Override
            public void onProgress(double v) {

            }
        });
    }
    /**
     * Request 1 is the album result: it creates a timestamped file at the root of external storage
     * and starts the system crop at 640x360 with a chooser, under request 256. Request 3 is the
     * same at 641x640 under request 257, which does nothing when it returns. Request 2 uploads the
     * picked path without cropping.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this handling, such as one from a null data intent, is caught, printed
        // and reported with a toast.
        try {
            switch (requestCode) {
                case 1: {
                    // 选择图片回调
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    // 获取返回结果
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // cropFile is a field because the crop result returns in a later
                    // onActivityResult call (request 256), which reads this same path.
                    cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop" + System.currentTimeMillis() + ".jpg");
                    if (!cropFile.exists()) {
                        cropFile.createNewFile();
                    }
                    Uri outputUri = Uri.fromFile(cropFile);
                    Uri inputUri = resultPhotos.get(0).uri; // 剪切原图地址

                    //通过Intent创建一个裁剪请求，并设置裁剪参数，包括裁剪比例、输出尺寸和输出路径。
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(inputUri, "image/*");

                    intent.putExtra("aspectX", 640);
                    intent.putExtra("aspectY", 360);
                    intent.putExtra("outputX", 640);
                    intent.putExtra("outputY", 360);
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    intent.putExtra("return-data", false);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    // 关闭人脸检测
                    intent.putExtra("noFaceDetection", true);
                    //通过startActivityForResult()启动裁剪请求，并设置请求码为256。
                    startActivityForResult(Intent.createChooser(intent, "裁剪图片"), 256);
                    break;
                }
                case 3: {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop" + System.currentTimeMillis() + ".jpg");
                    if (!cropFile.exists()) {
                        cropFile.createNewFile();
                    }
                    Uri outputUri = Uri.fromFile(cropFile);
                    Uri inputUri = resultPhotos.get(0).uri; // 剪切原图地址

                    //通过Intent创建一个裁剪请求，并设置裁剪参数，包括裁剪比例、输出尺寸和输出路径。
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(inputUri, "image/*");

                    intent.putExtra("aspectX", 641);
                    intent.putExtra("aspectY", 640);
                    intent.putExtra("outputX", 641);
                    intent.putExtra("outputY", 640);
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    intent.putExtra("return-data", false);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    // 关闭人脸检测
                    intent.putExtra("noFaceDetection", true);
                    //通过startActivityForResult()启动裁剪请求，并设置请求码为257。
                    startActivityForResult(Intent.createChooser(intent, "裁剪图片"), 257);
                    break;
                }
                // This branch does not check resultCode; a crop counts as successful only when the
                // output file has a size greater than 0. A cancelled crop therefore leaves an
                // empty file and skips the upload.
                case 256: {
                    //裁剪完成回调
                    //通过检查cropFile的大小来确定裁剪是否成功。
                    File file=new File(cropFile.getAbsolutePath());
                    Logger.debug("CreatLiveBroadcastActiv", "onActivityResult: "+ FileUtils.getFileSize(file));
                    if(FileUtils.getFileSize(file)>0){
                        // Shows the loading animation in ivLoadingCover until uploadCover's
                        // callbacks hide it.
                        Glide.with(this).
                                load(R.drawable.loading)
                                .into(ivLoadingCover);
                        uploadCover(cropFile.getAbsolutePath());
                    }
                    break;
                }
                case 257:

                    break;
                case 2: {
                    if (resultCode == RESULT_OK) {
                        // 获取返回结果
                        ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                        uploadCover(resultPhotos.get(0).path);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("图片处理失败，请重试");
        }
    }

    /**
     * One handler serves all the step buttons, the cover picker, the time picker, the clear
     * buttons, preview, submit and the detail editor.
     */
    @OnClick({R.id.tv_next_info, R.id.iv_cover, R.id.tv_next_live_way, R.id.tv_live_detail, R.id.tv_create, R.id.iv_selectorTime,R.id.iv_titleClear,R.id.iv_reInput_introduction,R.id.tv_preview})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.iv_selectorTime:
                showTimePicker();
                break;
            case R.id.iv_cover:
                // Marks cover picking so the upload callbacks in uploadCover apply the result. The
                // album reports back with request code 1, which starts the crop under request 256.
                pickMode = 1;
                EasyPhotos.createAlbum(this, true, EasyPhotosGlideEngine.getInstance()).setFileProviderAuthority("evrovia.app.fileprovider").start(1);
                break;
            case R.id.tv_next_info:
                // The first step moves on only when the title, cover and introduction are all
                // present; the second step's button below moves to step 3 without any checks.
                if(TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtils.show("请输入直播标题");
                }else if(TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.show("请上传直播封面");
                }else if(TextUtils.isEmpty(etIntroduction.getText().toString().trim())){
                    ToastUtils.show("请输入直播简介");
                }else {
                    rl_top_step.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_live_way));
                    tv_base_info.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                    tv_live_way.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    tv_live_finish.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                    ll_base_info.setVisibility(View.GONE);
                    ll_live_way.setVisibility(View.VISIBLE);
                    ll_live_detail.setVisibility(View.GONE);
                    step = 2;
                }
                break;
            case R.id.tv_next_live_way:
                rl_top_step.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_live_detail));
                tv_base_info.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                tv_live_way.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                tv_live_finish.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ll_base_info.setVisibility(View.GONE);
                ll_live_way.setVisibility(View.GONE);
                ll_live_detail.setVisibility(View.VISIBLE);
                step = 3;
                break;
            case R.id.iv_titleClear:
                etTitle.getText().clear();
                break;
            case R.id.iv_reInput_introduction:
                etIntroduction.getText().clear();
                break;
            case R.id.tv_preview:
                // Preview receives an empty string instead of null when no details exist yet.
                if (liveDetailJson==null){
                    startActivity(LivePreviewActivity.createIntent(activity, coverUrl,etTitle.getText().toString(),tvTime.getText().toString(), etIntroduction.getText().toString(),""));
                }else{
                    startActivity(LivePreviewActivity.createIntent(activity, coverUrl,etTitle.getText().toString(),tvTime.getText().toString(), etIntroduction.getText().toString(),liveDetailJson));
                }
                break;
            case R.id.tv_create:
                submitLive();
                break;
            case R.id.tv_live_detail:
                startActivity(RichTextEditActivity.createIntent(activity, liveDetailJson));
                break;
        }
    }

    /**
     * EventBus delivers on the posting thread by default. Only code 103 is handled: its string
     * replaces liveDetailJson, and the list is rebuilt from it. Gson returns null for empty input,
     * so the null check leaves the list cleared instead of throwing.
     */
    @Subscribe
    public void onEvent (CodedValue event) {
        switch (event.code) {
            case 103:
                liveDetailJson = (String) event.data;
                List<RichTextModel> richList = new Gson().fromJson(liveDetailJson, new TypeToken<List<RichTextModel>>() {
                }.getType());
                detailList.clear();
                if (richList != null) {
                    detailList.addAll(richList);
                }
                detailAdapter.notifyDataSetChanged();
                // The "add details" entry is visible only while liveDetailJson is empty.
                tv_live_detail.setVisibility(TextUtils.isEmpty(liveDetailJson)?View.VISIBLE:View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Pairs with the registration in onCreate, so that events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same step logic as goBackStep; the final branch falls back to the default back behaviour for
     * any other step value.
     */
    @Override
    public void onBackPressed () {
        if (step == 1) {
            finish();
        } else if (step == 2) {
            step = 1;
            rl_top_step.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_live_baseinfo));
            tv_base_info.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv_live_way.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            tv_live_finish.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            ll_base_info.setVisibility(View.VISIBLE);
            ll_live_way.setVisibility(View.GONE);
            ll_live_detail.setVisibility(View.GONE);
        } else if (step == 3) {
            step = 2;
            rl_top_step.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_live_way));
            tv_base_info.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            tv_live_way.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv_live_finish.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
            ll_base_info.setVisibility(View.GONE);
            ll_live_way.setVisibility(View.VISIBLE);
            ll_live_detail.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the crop target created for request 1 or 3, and is read again when request 256
     * returns.
     */
    File cropFile;
    /**
     * Checking one box unchecks the other two and shows only the matching input; for example,
     * checking charge clears free and password, shows the amount field and hides the password
     * field. Each nested setChecked(false) calls back into this method with isChecked false, which
     * does nothing. Unchecking a box changes nothing else, so all three can end up unchecked, and
     * submitLive rejects that case when creating.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_free:
                if (isChecked) {
                    cbCharge.setChecked(false);
                    cbPw.setChecked(false);
                    etMoney.setVisibility(View.GONE);
                    etPw.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_charge:
                if(isChecked){
                    cbFree.setChecked(false);
                    cbPw.setChecked(false);
                    etMoney.setVisibility(View.VISIBLE);
                    etPw.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_pw:
                if (isChecked) {
                    cbFree.setChecked(false);
                    cbCharge.setChecked(false);
                    etMoney.setVisibility(View.GONE);
                    etPw.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
