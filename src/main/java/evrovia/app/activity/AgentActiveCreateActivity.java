/*
 * Builds the form for creating a new activity or editing an existing one, and submits it or opens
 * a preview of it. onCreate reads the "id" extra; when it is present, loadActivity fetches the
 * activity and copies it into the fields and widgets. After that, the user's input reaches the
 * fields along three paths: the time picker, the album-crop-upload chain in onActivityResult, and
 * the rich text editor, whose result arrives as an EventBus event. The preview and release buttons
 * share one validation pass in onClick. That pass reads the widgets back into the fields. Preview
 * then sends a serialized ActivityModel to the detail screen, while release posts a JSON body to
 * editActivity and opens the saved activity by its returned id.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.ActivityModel;
import evrovia.app.model.RichTextModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.TimeUtil;

public class AgentActiveCreateActivity extends BaseActivity {

    String sponsorName;
    String sponsorTitle;
    int activityClass;//活动性质 免费 2  付费 3
    String money = "0";//费用
    boolean isSign;//是否需要签到
    boolean state;
    int activityId;
    String title;//标题
    /**
     * Stays -1 until loadActivity or a successful cover upload sets it, and submission is refused
     * while it is -1.
     */
    int coverImgFileId = -1;//封面fileid
    String coverImgUrl;//封面路径
    String startTime;//yyyy/MM/dd HH:mm:00
    String endTime;//yyyy/MM/dd HH:mm:00
    String address;//活动地址
    String limitCount;//限制人数
    boolean isLimit;//是否限制人数
    String mobile;//手机号
    //富文本编辑数据
    String activityDetailJson;
    /**
     * Holds the same content as activityDetailJson; loadActivity and the 103 event both set the
     * two together, so the list can be checked for emptiness while the string is sent.
     */
    List<RichTextModel> activityDetail;


    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_total_num)
    EditText et_total_num;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    @BindView(R.id.cb_4)
    CheckBox cb_4;
    @BindView(R.id.cb_5)
    CheckBox cb_5;
    @BindView(R.id.et_owner_name)
    EditText et_owner_name;
    @BindView(R.id.et_active_author)
    EditText et_active_author;
    @BindView(R.id.et_active_mobile)
    EditText et_active_mobile;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_rich_text)
    TextView tv_rich_text;
    @BindView(R.id.ll_mobile_container)
    LinearLayout ll_mobile_container;


    /**
     * These are set in onCreate and never updated after a pick, so reopening a picker starts from
     * this default and not from the last chosen time.
     */
    long startTimeMillis;//开始时间选择器的默认时间
    long endTimeMillis;//结束时间选择器的默认时间
    /**
     * Created when the album returns and read again when the crop returns, so it carries the file
     * between the two result stages.
     */
    File cropFile;

    /**
     * 活动id 跳转
     */
    public static Intent newIntent(Context context, int aId) {
        return new Intent(context, AgentActiveCreateActivity.class)
                .putExtra("id", aId);
    }

    /**
     * cb_1 (free) and cb_2 (paid) work as a pair: checking either unchecks the other, and
     * unchecking either checks the other. CompoundButton only calls a listener when the state
     * really changes, so the two listeners do not loop.
     */
    private void onFreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cb_2.setChecked(!isChecked);
        ll_money.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * The money row is shown only while the paid box is checked.
     */
    private void onPaidCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cb_1.setChecked(!isChecked);
        ll_money.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * 时间选择器
     */
    private void showTimePicker(final boolean isStart) {
        // The picker opens at startTimeMillis or endTimeMillis according to which field is being
        // set.
        Date date = new Date();
        date.setTime(isStart ? startTimeMillis : endTimeMillis);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStart) {
                    // The stored value uses slashes and fixes the seconds at 00 for the request,
                    // while the label uses dashes plus a start or end suffix, so the two strings
                    // always differ in format.
                    startTime = TimeUtil.formatTimestamp(date.getTime(), "yyyy/MM/dd HH:mm:00");
                    tv_start_time.setText(TimeUtil.formatTimestamp(date.getTime(), "yyyy-MM-dd HH:mm开始"));
                } else {
                    endTime = TimeUtil.formatTimestamp(date.getTime(), "yyyy/MM/dd HH:mm:00");
                    tv_end_time.setText(TimeUtil.formatTimestamp(date.getTime(), "yyyy-MM-dd HH:mm结束"));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(14)
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.textclore_2c))
                .setSubmitColor(getResources().getColor(R.color.textclore_2c))
                .setCancelColor(getResources().getColor(R.color.textclore_2c))
                .setDate(selectedDate)//设置默认时间
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * 获取活动详情
     */
    private void loadActivity() {
        // On success the callback copies the model into the fields first and then pushes them into
        // the widgets. The empty error callback leaves the form blank.
        ApiRequests.getActivity(activityId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel data = (GlobalBeanModel) object;
                ActivityModel activityModel = (ActivityModel) data.data;
                title = activityModel.title;
                coverImgFileId = activityModel.coverimgfileid;
                coverImgUrl = activityModel.coverimgfileurl;
                startTime = activityModel.starttime;
                endTime = activityModel.endtime;
                address = activityModel.address;
                // limitcount and money are numbers in the model, so they are turned into strings
                // to match the text fields and the EditTexts.
                limitCount = activityModel.limitcount + "";
                isLimit = activityModel.islimit;
                activityClass = activityModel.aclass;
                money = activityModel.money + "";
                isSign = activityModel.issign;
                state = activityModel.state;
                if (activityModel.oranizer != null) {
                    sponsorTitle = activityModel.oranizer.sponsortitle;
                    sponsorName = activityModel.oranizer.sponsorname;
                    // Only the first comma-separated number is kept here; the loop below fills the
                    // extra number rows.
                    mobile = activityModel.oranizer.sponsormobiles.split(",")[0];
                }
                activityDetail = activityModel.activitydetail;
                // The list is serialized again so the JSON passed to the rich text editor and sent
                // on release matches the loaded list.
                activityDetailJson = new Gson().toJson(activityModel.activitydetail);
                // Each entry becomes one summary line: an entry with an image shows a placeholder,
                // and any other entry shows its text.
                tv_rich_text.setText("");//富文本集合 图片显示 [图片][图片] 文字显示内容
                for (RichTextModel item : activityModel.activitydetail) {
                    if (!TextUtils.isEmpty(item.img)) {
                        tv_rich_text.append("[图片]" + "\n");
                    } else {
                        tv_rich_text.append(item.text + "\n");
                    }
                }
                //设置给组件
                et_title.setText(title);
                GlideImageLoader2.loadObjectRounded(activity, iv_img, coverImgUrl, 0);
                // The server's time strings are shown as they come, plus the suffix, unlike the
                // picker, which reformats the label.
                tv_start_time.setText(startTime + "开始");
                tv_end_time.setText(endTime + "结束");
                et_address.setText(address);
                et_total_num.setText(limitCount);
                cb_3.setChecked(isLimit);
                // Class 2 checks the free box and 3 checks the paid box and fills the fee. Any
                // other value leaves both unchecked, so the user has to choose before submitting.
                if (activityClass == 2) {
                    cb_1.setChecked(true);
                } else if (activityClass == 3) {
                    cb_2.setChecked(true);
                    et_money.setText(money);
                }
                cb_4.setChecked(state);
                cb_5.setChecked(isSign);
                et_owner_name.setText(sponsorTitle);
                et_active_author.setText(sponsorName);
                if (activityModel.oranizer != null) {
                    String[] mobiles = activityModel.oranizer.sponsormobiles.split(",");
                    // Entry 0 goes into the main phone field and entries 1 and 2 each get an
                    // appended row. Entries past index 2 are ignored, and the first empty entry
                    // stops the loop, so "111,,333" loads only "111".
                    for (int i = 0; i < mobiles.length; i++) {
                        if (TextUtils.isEmpty(mobiles[i])) {
                            break;
                        } else {
                            if (i == 0) {
                                et_active_mobile.setText(mobiles[i]);
                                mobile = mobiles[i];
                            } else if (i == 1 || i == 2) {
                                View item = LayoutInflater.from(activity).inflate(R.layout.layout_active_append_mobile, null);
                                EditText et_phone = item.findViewById(R.id.et_phone);
                                et_phone.setText(mobiles[i]);
                                ll_mobile_container.addView(item);
                            }
                        }
                    }
                }
            }

            @Override
            public void erro(Object object) {
            }
        });
    }

    /**
     * isFastClick drops rapid repeat taps, so a double tap cannot start two pickers or two
     * releases.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.iv_img, R.id.iv_mobile_append, R.id.tv_rich_text, R.id.iv_preview, R.id.iv_release})
    public void onClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_start_time:
                KeyboardUtils.hideKeyboard(activity);
                showTimePicker(true);
                break;

            case R.id.tv_end_time:
                KeyboardUtils.hideKeyboard(activity);
                showTimePicker(false);
                break;
            case R.id.iv_mobile_append:
                // mobile is kept current by the TextWatcher on the main phone field, so extra rows
                // can only be added once that field has text.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("填写号码后才能添加");
                    return;
                }
                // At most two extra rows are added, which gives three numbers in all, the same
                // limit loadActivity uses when it refills the form.
                if (ll_mobile_container.getChildCount() < 2) {
                    View item = LayoutInflater.from(activity).inflate(R.layout.layout_active_append_mobile, null);
                    ll_mobile_container.addView(item);
                }
                break;
            case R.id.iv_img:
                // The album result comes back to onActivityResult with request code 100, which
                // starts the crop step.
                EasyPhotos.createAlbum(AgentActiveCreateActivity.this, true, EasyPhotosGlideEngine.getInstance())
                        .setFileProviderAuthority("evrovia.app.fileprovider")
                        .start(100);
                break;
            case R.id.tv_rich_text:
                // The editor returns its content through EventBus code 103 and not through an
                // activity result.
                startActivity(RichTextEditActivity.createIntent(activity, activityDetailJson));
                break;
            // Release falls through into the preview case so both run the same checks in this
            // order: cover, title, times, address, limit, activity type, fee, phone, and then the
            // introduction in each branch. The first failure shows a toast and stops.
            case R.id.iv_release:
            case R.id.iv_preview://预览
                if (coverImgFileId == -1) {
                    ToastUtils.show("请添加封面图片");
                    return;
                }
                title = et_title.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                address = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.show("请填写活动地址");
                    return;
                }

                limitCount = et_total_num.getText().toString().trim();
                boolean badLimit;
                try {
                    // The limit must parse as an integer greater than 0. For example, "20" passes,
                    // while "0" and "-3" fail the comparison, and "abc" fails because parseInt
                    // throws.
                    badLimit = TextUtils.isEmpty(limitCount) || Integer.parseInt(limitCount) <= 0;
                } catch (NumberFormatException e) {
                    badLimit = true;
                }
                if (badLimit) {
                    ToastUtils.show("请检查上限人数");
                    return;
                }
                if (!cb_1.isChecked() && !cb_2.isChecked()) {
                    ToastUtils.show("请选择活动方式");
                    return;
                }
                // A paid activity with an empty fee or a fee that parses to zero is saved as free.
                // For example, "0.00" gives class 2 and money "0". A fee that cannot be parsed,
                // such as "1..2", aborts with a toast.
                activityClass = cb_1.isChecked() ? 2 : 3;//2 免费 3 付费
                money = "0";
                if (cb_2.isChecked()) {
                    try {
                        if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
                            activityClass = 2;
                        } else if (Double.parseDouble(et_money.getText().toString().trim()) == 0) {
                            activityClass = 2;
                        } else {
                            money = NumberFormatUtils.formatNumber(Double.parseDouble(et_money.getText().toString().trim()));
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.show("请检查活动费用");
                        return;
                    }
                }
                isLimit = cb_3.isChecked();
                isSign = cb_5.isChecked();
                state = cb_4.isChecked();
                sponsorTitle = et_owner_name.getText().toString().trim();
                sponsorName = et_active_author.getText().toString().trim();

                //只取第一个号码，避免重复点击时追加的号码重复
                mobile = et_active_mobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请先填写电话号码");
                    return;
                }
                // Rows whose et_phone is blank are skipped, so empty added rows do not leave empty
                // entries in the list.
                for (int i = 0; i < ll_mobile_container.getChildCount(); i++) {
                    View child = ll_mobile_container.getChildAt(i);
                    if (child != null) {
                        EditText et_phone = child.findViewById(R.id.et_phone);
                        if (et_phone != null && !TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                            mobile = mobile + "," + et_phone.getText().toString().trim();
                        }
                    }

                }
                if (view.getId() == R.id.iv_preview) {
                    // Preview and release both check the list. It and the JSON string come from
                    // the same source.
                    if (activityDetail == null || activityDetail.isEmpty()) {
                        ToastUtils.show("请添加活动介绍");
                        return;
                    }
                    // The preview is built in memory without any request. The remaining count is
                    // set to the full limit, since no one has signed up yet.
                    ActivityModel preview = new ActivityModel();
                    preview.title = title;
                    preview.coverimgfileurl = coverImgUrl;
                    preview.coverimgfileid = coverImgFileId;
                    preview.starttime = startTime;
                    preview.endtime = endTime;
                    preview.address = address;
                    ActivityModel.OranizerBean orazniger = new ActivityModel.OranizerBean();
                    preview.oranizer = orazniger;
                    orazniger.sponsorname = sponsorName;
                    orazniger.sponsortitle = sponsorTitle;
                    orazniger.sponsormobiles = mobile;
                    preview.aclass = activityClass;
                    preview.islimit = isLimit;
                    preview.issign = isSign;
                    preview.state = state;
                    // limitCount already passed the parse check above, so these parseInt calls see
                    // a valid positive integer.
                    preview.remainnumber = Integer.parseInt(limitCount);
                    preview.limitcount = Integer.parseInt(limitCount);
                    preview.money = Double.parseDouble(money);
                    preview.activitydetail = activityDetail;

                    // The detail screen receives mode 1 here, and after a release it receives mode
                    // 2 together with the saved id.
                    startActivity(AgentActiveDetailActivity.intentForJson(activity, new Gson().toJson(preview), 1));
                } else {
                    if (activityDetail == null || activityDetail.isEmpty()) {
                        ToastUtils.show("请添加活动介绍");
                        return;
                    }
                    JSONObject para = new JSONObject();
                    try {
                        // An activityId of -1 means a new activity and sends id 0; otherwise the
                        // existing id is sent. The other keys are the same in both branches.
                        // limitcount and money go as strings, and activitydetail goes as a JSON
                        // string nested inside the body.
                        if (activityId == -1) {
                            para.put("id", 0);
                            para.put("title", title);
                            para.put("coverimgfileid", coverImgFileId);
                            para.put("starttime", startTime);
                            para.put("endtime", endTime);
                            para.put("address", address);
                            para.put("limitcount", limitCount);
                            para.put("islimit", isLimit);
                            para.put("aclass", activityClass);
                            para.put("money", money);
                            para.put("issign", isSign);
                            para.put("state", state);
                            para.put("sponsortitle", sponsorTitle);
                            para.put("sponsorname", sponsorName);
                            para.put("mobiles", mobile);
                            para.put("activitydetail", activityDetailJson);
                        } else {
                            para.put("id", activityId);
                            para.put("title", title);
                            para.put("coverimgfileid", coverImgFileId);
                            para.put("starttime", startTime);
                            para.put("endtime", endTime);
                            para.put("address", address);
                            para.put("limitcount", limitCount);
                            para.put("islimit", isLimit);
                            para.put("aclass", activityClass);
                            para.put("money", money);
                            para.put("issign", isSign);
                            para.put("state", state);
                            para.put("sponsortitle", sponsorTitle);
                            para.put("sponsorname", sponsorName);
                            para.put("mobiles", mobile);
                            para.put("activitydetail", activityDetailJson);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiRequests.editActivity(para.toString(), new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object object) {
                            GlobalBeanModel data = (GlobalBeanModel) object;
                            // The request counts as successful when the returned id is not zero.
                            // In that case this screen closes and the detail screen opens for that
                            // id. A zero id leaves the form open with no message.
                            if ((Integer) data.data != 0) {
                                ToastUtils.show("发布成功");
                                finish();
                                startActivity(AgentActiveDetailActivity.intentForId(activity, (Integer) data.data, 2));
                            }
                        }

                        @Override
                        public void erro(Object object) {
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_active);
        setToolBarColor(R.color.black_transparent_50);
        setTitleText("活动编辑");

        // The id is assigned inside the condition. A missing extra gives -1, which means create
        // mode and no load.
        if ((activityId = getIntent().getIntExtra("id", -1)) != -1) {
            loadActivity();
        }

        // The picker defaults are 5 minutes from now (300000 ms) for the start and 65 minutes from
        // now (3900000 ms) for the end, so the default range is one hour long.
        startTimeMillis = System.currentTimeMillis() + 300000;
        endTimeMillis = System.currentTimeMillis() + 3900000;

        cb_1.setOnCheckedChangeListener((buttonView, isChecked) -> onFreeCheckedChanged(buttonView, isChecked));
        cb_2.setOnCheckedChangeListener((buttonView, isChecked) -> onPaidCheckedChanged(buttonView, isChecked));

        et_active_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This keeps mobile in step with the main phone field so the append button can
                // check it before submit reads the fields back.
                mobile = s.toString().trim();
            }
        });

        // Registration is needed to receive the rich text and close events, and onDestroy removes
        // it again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 103://富文本编辑界面返回
                // The editor's JSON replaces both the string and the list, and the summary is
                // rebuilt the same way loadActivity builds it.
                activityDetailJson = (String) event.data;
                activityDetail = new Gson().fromJson(activityDetailJson, new TypeToken<List<RichTextModel>>() {
                }.getType());
                tv_rich_text.setText("");//富文本集合 图片显示 [图片][图片] 文字显示内容
                for (RichTextModel item : activityDetail) {
                    if (!TextUtils.isEmpty(item.img)) {
                        tv_rich_text.append("[图片]" + "\n");
                    } else {
                        tv_rich_text.append(item.text + "\n");
                    }
                }
                break;
            // Event 129 closes this screen.
            case 129://终止
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The cover is chosen in three stages: album pick (100), then system crop (200), then
            // upload once the cropped file has content.
            if (requestCode == 100) {//相册回调
                if (resultCode == RESULT_OK) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // The file name includes the current time in milliseconds. The empty file is
                    // created before the crop starts so the crop tool can write into it through
                    // the output URI.
                    cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop" + System.currentTimeMillis() + ".jpg");
                    if (!cropFile.exists())  //判断文件是否存在，不存在则创建文件
                        cropFile.createNewFile();
                    Uri destinationUri = Uri.fromFile(cropFile);
                    Uri mUri = resultPhotos.get(0).uri;
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(mUri, "image/*");
                    // aspectX aspectY 是宽高的比例
                    //outputX outputY 是裁剪图片宽高
                    intent.putExtra("aspectX", 750);
                    intent.putExtra("aspectY", 422);
                    intent.putExtra("outputX", 750);
                    intent.putExtra("outputY", 422);
                    intent.putExtra("scale", true);
                    intent.putExtra("output", destinationUri);
                    intent.putExtra("return-data", false);
                    intent.putExtra("outputFormat",
                            Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", true); // no face detection
                    startActivityForResult(Intent.createChooser(intent, "裁剪图片"), 200);
                }
            } else if (requestCode == 200) {
                // This stage runs whatever the result code is, so the size check is what stops an
                // upload when the crop left the pre-created file empty.
                final File file = new File(cropFile.getAbsolutePath());
                final long length = FileUtils.getFileSize(file);
                if (length > 0) {
                    ImageUtils.uploadImage(activity, file, new ImageUtils.OnUploadListener() {
                        @Override
                        public void onSuccess(String path, int fileid) {
                            // The local cropped file is shown at once, and the returned id and
                            // path become the cover, so the cover check in onClick passes from
                            // then on.
                            Glide.with(activity).load(file).into(iv_img);
                            coverImgFileId = fileid;
                            coverImgUrl = path;
                        }

                        @Override
                        public void onProgress(double progress) {

                        }

                        @Override
                        public void onError() {
                            ToastUtils.show("图片上传失败，请重新上传");
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
