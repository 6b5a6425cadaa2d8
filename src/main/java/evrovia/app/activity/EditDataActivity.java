/*
 * Lets a logged-in user view and edit their profile: nickname, signature, sex, birthday and
 * avatar, with links to real-name authentication, baby info and copying the account number.
 * onCreate binds the views, registers for EventBus events, adds a save action and loads the
 * current profile through UserManager into the fields via bindUserInfo. Edits come from text
 * input, a birthday picker and CodedValue events (code 3 sets the sex label, code 52 reloads the
 * profile). A picked photo comes back through onActivityResult and is compressed and uploaded, and
 * the resulting avatar id is sent with the other fields when save calls changeUserInfo. After a
 * successful save the profile is fetched again and the screen closes.
 */
package evrovia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.SelectorSexDialog;
import evrovia.app.model.UserCenterModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.UserManager;

public class EditDataActivity extends BaseActivity {
    @BindView(R.id.et_numAccount)
    TextView et_numAccount;
    @BindView(R.id.et_mumberName)
    EditText et_mumberName;
    @BindView(R.id.tv_real_name_auth)
    TextView tv_real_name_auth;
    @BindView(R.id.et_qianMing)
    EditText et_qianMing;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_numSign)
    TextView tv_numSign;
    @BindView(R.id.tv_selectorBirthday)
    TextView tv_selectorBirthday;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    /**
     * Avatar id from the last successful upload. It stays 0 until an upload completes and is
     * passed to changeUserInfo as it is.
     */
    private int avatarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so onEvent gets codes only while the activity is
        // alive.
        EventBus.getDefault().register(this);
        setTitleText("修改资料");
        setRightTextClick("保存", this::onSaveClick);
        tv_right_text.setTextColor(ContextCompat.getColor(activity, R.color.yellow_19));
        initViews();
        requireLogin = true;
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onSaveClick(View view) {
        submitProfile();
    }

    /**
     * One watcher serves both fields, so a change in either one recounts both counters; for
     * example, a 4-character nickname shows "4/10". These counts use the raw length with spaces,
     * while submitProfile checks the trimmed length.
     */
    TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_num.setText(et_mumberName.getText().length() + "/10");
            tv_numSign.setText(et_qianMing.getText().length() + "/300");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initViews() {
        et_mumberName.addTextChangedListener(nicknameWatcher);
        et_qianMing.addTextChangedListener(nicknameWatcher);
        // The picker range is 1900-01-01 to 2019-12-31. The time of day comes from getInstance.
        startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        endDate = Calendar.getInstance();
        endDate.set(2019, Calendar.DECEMBER, 31);
    }

    private void submitProfile() {
        // Checks run in order: empty nickname, nickname over 10 trimmed characters, then signature
        // over 300. The first failure shows a toast and nothing is sent. A nickname of only spaces
        // counts as empty.
        if (et_mumberName.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入昵称");
            return;
        }

        if (et_mumberName.getText().toString().trim().length() > 10) {
            ToastUtils.show("昵称不得超过10位");
            return;
        }
        if (et_qianMing.getText().toString().trim().length() > 300) {
            ToastUtils.show("个性签名不得超过300位");
            return;
        }
        // The nickname has every space removed, not only the outer ones. Sex is 1 only when the
        // label equals "男", otherwise 2, so an empty label sends 2. Birthday is the label text as
        // set by formatDate or bindUserInfo. The fourth argument is a fixed 0. The error callback
        // does nothing, so the screen stays open on failure.
        ApiRequests.changeUserInfo(et_mumberName.getText().toString().replace(" ", ""), avatarId, tv_sex.getText().toString().equals("男") ? 1 : 2, 0, tv_selectorBirthday.getText().toString(), et_qianMing.getText().toString().trim(),
                new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object object) {
                        // The activity finishes only after this second profile fetch calls back
                        // through onUserLoaded.
                        UserManager.getInstance().fetchUserInfo(EditDataActivity.this::onUserLoaded);
                    }

                    @Override
                    public void erro(Object object) {

                    }
                });
    }

    private void onUserLoaded(UserCenterModel model) {
        finish();
    }

    private void loadUserInfo() {
        UserManager.getInstance().fetchUserInfo(this::bindUserInfo);
    }

    InputFilter nameFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return source.toString();
            } else {
                return "";
            }
        }
    };


    /**
     * Fields are set in order inside the try. An exception partway, such as from a null nickname
     * at setSelection, is swallowed and leaves the later fields unchanged.
     */
    private void bindUserInfo(UserCenterModel model) {
        try {
            tv_selectorBirthday.setText(model.birth);
            tv_sex.setText(model.sex == 1 ? "男" : "女");
            et_qianMing.setText(model.sign);
            et_mumberName.setText(model.nickname);
            // Moves the cursor to the end of the loaded nickname.
            et_mumberName.setSelection(model.nickname.length());
            if (tv_real_name_auth != null && tv_real_name_auth != null) {
                // When ispin is false the label shows the grey not-verified style with a yellow
                // dot. When it is true it shows the safe icon and yellow text. Both styles keep
                // the trailing more arrow.
                if (!model.ispin) {
                    tv_real_name_auth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_point_yellow, 0, R.drawable.more, 0);
                    tv_real_name_auth.setTextColor(ContextCompat.getColor(activity, R.color.grey_19));
                    tv_real_name_auth.setText("未实名");
                } else {
                    tv_real_name_auth.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_safe, 0, R.drawable.more, 0);
                    tv_real_name_auth.setTextColor(ContextCompat.getColor(activity, R.color.yellow_19));
                    tv_real_name_auth.setText("已实名");
                }
            }
            et_numAccount.setText(model.ucode);

            GlideImageLoader2.loadBoyAvatar(iv_header, model.headurl);


        } catch (Exception e) {
        }
    }

    private Calendar startDate;
    private Calendar endDate;

    private void showBirthdayPicker() {
        // The picker opens at 2019-01-01, inside the range set in initViews. Year, month and day
        // are overwritten, and the time of day stays at the current time.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, 2019);
        selectedDate.set(Calendar.MONTH, Calendar.JANUARY);
        selectedDate.set(Calendar.DAY_OF_MONTH, 1);
        TimePickerBuilder birthdaySelector = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                tv_selectorBirthday.setText(formatDate(date));
            }
        });
        // The six flags show only the year, month and day columns. The label array lines up with
        // these same six columns.
        birthdaySelector.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(14)
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.textclore_2c))
                .setSubmitColor(getResources().getColor(R.color.textclore_2c))
                .setCancelColor(getResources().getColor(R.color.textclore_2c))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    private String formatDate(Date date) {
        // Produces text such as 1990-05-07. This text is both shown and later sent as the birthday
        // by submitProfile.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @OnClick({R.id.tv_sex, R.id.rl_changeHeader, R.id.iv_clearSearch, R.id.rl_baby, R.id.ll_account, R.id.tv_selectorBirthday, R.id.tv_real_name_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_real_name_auth:

                startActivity(new Intent(activity, RealNameAuthenActivity.class).putExtra("from","2"));
                break;
            case R.id.tv_selectorBirthday:
                showBirthdayPicker();
                break;
            case R.id.ll_account:
                SystemUtils.copyToClipboard(activity, et_numAccount.getText().toString());
                break;
            case R.id.iv_clearSearch:
                et_mumberName.getText().clear();
                break;
            case R.id.rl_changeHeader:
                // The album opens only after the right button of the permission dialog is pressed;
                // the left button does nothing. Request code 1 is the one onActivityResult
                // handles.
                DialogUtils.showTitledTipDialog(activity,
                        "温馨提示",
                        "相机、存储权限使用说明：用于编辑头像、拍摄图片上传头像，同意后方可使用~",
                        "再想想", "同意",
                        new DialogUtils.DualClickListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {


                                EasyPhotos.createAlbum(activity, true, EasyPhotosGlideEngine.getInstance())
                                        .setFileProviderAuthority("evrovia.app.fileprovider")
                                        .start(1);
                            }
                        });
                break;
            case R.id.rl_baby:
                navigateTo(activity, BabyInfoActivity.class);
                break;
            case R.id.tv_sex:
                // Nothing here reads a result from the dialog; tv_sex changes only when onEvent
                // receives code 3.
                new SelectorSexDialog(this, R.style.dialog_style).show();
                break;
        }
    }

    /**
     * Uploads the compressed avatar. On success the preview is posted to the UI thread, while
     * avatarId and the UserManager photo are set on the callback's own thread. Errors and progress
     * are ignored, so a failed upload leaves the previous avatar and id.
     */
    private void uploadHeader(String path) {
        File file = new File(path);
        ImageUtils.uploadImage(activity, file, new ImageUtils.OnUploadListener() {
            @Override
            public void onSuccess(final String url, int avatarId) {
                // If activity is null when the callback arrives, none of the updates below are
                // made.
                if (activity == null) {
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showHeader(url);
                    }
                });
                EditDataActivity.this.avatarId = avatarId;
                UserManager.getInstance().setPhoto(url);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onProgress(double progress) {

            }
        });
    }

    private void showHeader(String url) {
        GlideImageLoader2.loadBoyAvatar(iv_header, url);
    }

    /**
     * For request 1 with RESULT_OK, the first returned photo is recompressed into a JPEG file and
     * uploaded. An empty list is ignored; null data or any failure shows a toast from the catch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 换头像
        if (requestCode == 1) {

            if (Activity.RESULT_OK == resultCode) {
                try {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos.size() > 0) {
                        // Writes a JPEG at quality 90 with the fixed name upload_img into the
                        // public Pictures directory. It is this compressed copy, not the picked
                        // original, that gets uploaded.
                        File newFile = new CompressHelper.Builder(activity)
                                .setQuality(90)
                                .setFileName("upload_img")
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .build()
                                .compressToFile(new File(resultPhotos.get(0).path));
                        uploadHeader(newFile.getPath());
                    }

                } catch (Exception e) {
                    ToastUtils.show("头像处理失败，请重试");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue codedValue) {
        // Code 3 carries the sex label as a String, and the cast throws if data has another type.
        // Code 52 reloads the profile from UserManager. Other codes are ignored.
        switch (codedValue.code) {
            case 3:
                String sexText = (String) codedValue.data;
                tv_sex.setText(sexText);
                break;
            case 52:
                loadUserInfo();
                break;
        }
    }
}
