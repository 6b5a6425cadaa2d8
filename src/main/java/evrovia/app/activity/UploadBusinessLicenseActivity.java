/*
 * Collects a company name, a credit code and one uploaded license photo, then submits them along
 * with the identity values carried in the launching Intent. The two text watchers and the upload
 * success callback each recompute whether the confirm button is enabled, using companyNameFilled,
 * creditCodeFilled and licensePath. Tapping the license image opens the album, compresses the
 * chosen photo, previews it, shows a loading overlay and uploads it, storing the returned path and
 * code. Confirm checks the three inputs again, then submitBusinessLicense sends the request, opens
 * the audit status screen on success, posts CodedValue(37) on EventBus and finishes.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EasyPhotosGlideEngine;
import evrovia.app.utils.ImageUtils;

public class UploadBusinessLicenseActivity extends BaseActivity {


    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_credit_code)
    EditText et_credit_code;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * The two flags are updated by the watchers only when text changes, so both start false until
     * the user types in each field.
     */
    boolean companyNameFilled;
    boolean creditCodeFilled;
    /**
     * Code returned by the upload along with the path; it stays 0 until an upload succeeds and is
     * sent as a string in the agency request.
     */
    int uploadedCode;
    /**
     * Server path of the uploaded license, null until onSuccess; the enabling rule and the confirm
     * check both treat an empty or null value as not uploaded.
     */
    String licensePath;

    /**
     * The watcher captures editText and switches on its id to pick which flag to update, so one
     * factory serves both fields. Trimming means input of only spaces counts as empty, so "  "
     * sets the flag to false.
     */
    private TextWatcher createInputWatcher(EditText editText) {
        return new TextWatcher() {

            CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousText = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                switch ( editText.getId() ) {
                    case R.id.et_company_name:
                        companyNameFilled = !TextUtils.isEmpty(editable.toString().trim());
                        // All three conditions are needed: with licensePath empty the button stays
                        // disabled even when both flags are true.
                        bt_confirm.setEnabled( TextUtils.isEmpty(licensePath)? false : (companyNameFilled && creditCodeFilled) );
                        break;
                    case R.id.et_credit_code:
                        creditCodeFilled = !TextUtils.isEmpty(editable.toString().trim());
                        bt_confirm.setEnabled( TextUtils.isEmpty(licensePath)? false : (companyNameFilled && creditCodeFilled) );
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_business_license);
        setTitleText("上传营业执照");

        et_company_name.addTextChangedListener( createInputWatcher(et_company_name) );
        et_credit_code.addTextChangedListener( createInputWatcher(et_credit_code) );
    }

    @OnClick({R.id.iv_business_license, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_business_license:

                EasyPhotos.createAlbum(activity, false, EasyPhotosGlideEngine.getInstance())
                        .setFileProviderAuthority("evrovia.app.fileprovider")
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // Only the first selected photo is used, and the compressed copy
                                // is what gets both previewed and uploaded, not the original file.
                                File compressedFile = CompressHelper.getDefault(activity).compressToFile( new File( photos.get(0).path ));
                                // view is the tapped license ImageView, reused as the preview
                                // target.
                                Glide.with(activity).load(compressedFile).into( (ImageView) view );
                                Glide.with(activity).asGif().load(getResources().getDrawable(R.drawable.loading)).into(iv_loading);
                                // The overlay stays visible until onSuccess or onError hides it;
                                // onProgress does nothing.
                                rl_loading.setVisibility(View.VISIBLE);
                                
                                ImageUtils.uploadImage(
                                        activity,
                                        compressedFile,
                                        new ImageUtils.OnUploadListener() {
                                            @Override
                                            public void onSuccess(String imagePath, int code) {
                                                // A later successful upload replaces both values, so
                                                // the most recent image is the one submitted.
                                                licensePath = imagePath;
                                                uploadedCode = code;
                                                ToastUtils.show("图片上传成功");
                                                rl_loading.setVisibility(View.GONE);
                                                // The button is re-evaluated here because the text
                                                // may already be complete; for example, with both
                                                // fields filled before the upload finishes, it
                                                // becomes enabled now.
                                                bt_confirm.setEnabled( TextUtils.isEmpty(licensePath)? false : (companyNameFilled && creditCodeFilled) );
                                            }

                                            @Override
                                            public void onError() {
                                                // licensePath is not cleared on error, so an earlier
                                                // successful upload still counts.
                                                ToastUtils.show("图片上传失败，请重新上传");
                                                rl_loading.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onProgress(double progress) {

                                            }
                                        }
                                );
                            }
                        });

                break;
            case R.id.bt_confirm:
                // These checks read the live text rather than the flags, and their order decides
                // which message shows first: with nothing entered, only the upload prompt appears.
                if ( TextUtils.isEmpty(licensePath) ) {
                    ToastUtils.show("请上传营业执照");
                    return;
                }
                if ( TextUtils.isEmpty( et_company_name.getText().toString().trim() ) ) {
                    ToastUtils.show("请填写公司名称");
                    return;
                }
                if ( TextUtils.isEmpty( et_credit_code.getText().toString().trim() ) ) {
                    ToastUtils.show("请填写信用代码");
                    return;
                }

                submitBusinessLicense();

                break;
        }
    }

    private void submitBusinessLicense() {

        // Disabling blocks repeat taps while the request is pending; only the erro callback
        // enables it again.
        bt_confirm.setEnabled(false);

        // The identity values come from the extras that UploadIdentityInfoActivity puts on its
        // Intent, with id_1 and id_2 being the server paths of the ID photos. The int code is
        // turned into a string, so 5 is sent as "5".
        ApiRequests.applyForAgency(
                getIntent().getStringExtra("username"),
                getIntent().getStringExtra("id_code"),
                getIntent().getStringExtra("mobile"),
                getIntent().getStringExtra("auth_code"),
                getIntent().getStringExtra("invite_code"),
                getIntent().getStringExtra("id_1"),
                getIntent().getStringExtra("id_2"),
                uploadedCode + "",
                et_credit_code.getText().toString().trim(),
                et_company_name.getText().toString().trim(),
                new ApiRequests.ResultCallback() {
                    @Override
                    public void erro(Object o) {
                        bt_confirm.setEnabled(true);
                    }

                    @Override
                    public void sucess(Object o) {

                        //成功，跳转审核状态页并发布通知包含本页的其它页面finish
                        navigateTo( activity, AuditStatusActivity.class );
                        // UploadIdentityInfoActivity finishes when it receives code 37, so the
                        // earlier step closes along with this screen.
                        EventBus.getDefault().post(new CodedValue(37));
                        finish();
                    }
                }
        );

    }
}
