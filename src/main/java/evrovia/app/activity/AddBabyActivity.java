/*
 * Screen for adding or editing a child's profile, with a name field, a gender radio group and a
 * birth date picked from a wheel dialog, all sent to the server through ApiRequests. The int extra
 * "from" picks the mode: 1 prefills the fields from the intent and offers delete, 3 offers skip
 * and a double-press exit, and any other value is a plain add. onCreate binds the views before
 * initView wires the listeners. The picker and the radio group write birthDate and gender, which
 * submit then reads.
 */
package evrovia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.toast.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.KeyboardUtils;

public class AddBabyActivity extends BaseActivity {

    @BindView(R.id.tv_selectorAge)
    TextView tvSelectorAge;
    /**
     * Holds a yyyy-MM-dd string set only by the picker callback, so it stays null until a date is
     * picked, also in edit mode where the age label is prefilled.
     */
    private String birthDate;
    @BindView(R.id.et_babyName)
    EditText et_babyName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private String gender="1";//男1 女2
    /**
     * Time of the last back press in millis; because it starts at 0, the first press always shows
     * the toast.
     */
    private long lastBackPressTime = 0;
    private String babyAge;

    private void submit() {
        if(TextUtils.isEmpty(et_babyName.getText().toString().trim())){
            ToastUtils.show("请填写宝贝昵称");
            return;
        }
        // Checks the label text rather than birthDate, so a prefilled age in edit mode passes with
        // birthDate still null.
        if(TextUtils.isEmpty(tvSelectorAge.getText().toString())){
            ToastUtils.show("请选择宝贝年龄");
            return;
        }
        // The loading view is shown before the request and restored in both callbacks; only
        // success closes the screen.
        statusLayoutManager.showLoading();
        ApiRequests.editUserChildren(getIntent().getStringExtra("id"), et_babyName.getText().toString().trim(), birthDate, gender, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                finish();
            }
            @Override
            public void erro(Object object) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
            }
        });
    }

    /**
     * Deletes the child whose id came in the "id" extra; no loading view is shown, and a failure
     * leaves the screen open with no message.
     */
    private void deleteBaby() {
        ApiRequests.deleteUserChildren(getIntent().getStringExtra("id"), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                finish();
            }
            @Override
            public void erro(Object data) {

            }
        });
    }

    /**
     * 日期格式化
     * @param date 日期
     * @return yyyy-MM-dd 格式的字符串
     */
    private String formatDate(Date date) {
        DateFormat dateFormat;
        // Creates a new formatter on each call, in the default locale; the pattern puts the year
        // before the first dash, which the picker callback splits on.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Packs the extras that initView, submit and deleteBaby read; from selects the mode, 1 for
     * edit and 3 for the skip flow.
     */
    public static Intent createIntent(Activity activity, String name, String age, String sex, String id, int from) {
        return new Intent(activity, AddBabyActivity.class).putExtra("name", name).putExtra("age", age).putExtra("sex", sex).putExtra("id", id).putExtra("from", from);
    }

    private void initView() {
        setTitleText("添加宝贝");
        setupStatusLayout(R.id.ll_container);
        // Mode 3 swaps the confirm label, hides the back icon and adds a skip action to the title
        // bar.
        if (getIntent().getIntExtra("from", 0) == 3) {
            tvSure.setText("下一步");

            iv_left_icon.setVisibility(View.GONE);
            setRightTextWithColor("跳过", R.color.textcolor_98, view -> onSkipClick(view));
        }
        // Mode 1 prefills name, age and gender from the extras and adds a delete action.
        if (getIntent().getIntExtra("from", 0) == 1) {
            setRightTextWithColor("删除", R.color.red_8, view -> showDeleteDialog(view));
            et_babyName.setText(getIntent().getStringExtra("name"));
            babyAge = getIntent().getStringExtra("age");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("age"))) {
                tvSelectorAge.setText(babyAge + "岁");
            }
            // sex "2" means female and sets gender "2"; any other value keeps gender "1". In this
            // path a null sex extra throws here.
            if (getIntent().getStringExtra("sex").equals("2")) {
                rbWoman.setChecked(true);
                gender = "2";
            } else {
                rbMan.setChecked(true);
            }
            tvSure.setText("保存");
        }
        // Registered after the prefill above, so setChecked there does not reach this listener and
        // gender is set directly instead; later taps keep gender at "1" or "2".
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_man:
                        gender = "1";
                        break;
                    case R.id.rb_woman:
                        gender = "2";
                        break;
                }
            }
        });
    }

    private void onSkipClick(View view) {
        navigateTo(activity,SelectorLabelActivity.class);
        finish();
    }

    /**
     * The left button carries the confirm text and triggers deleteBaby; the right button's handler
     * does nothing here.
     */
    private void showDeleteDialog(View view) {
        TongYongDialog tongYongDialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要删除宝贝信息吗？");
        tongYongDialog.show();
        tongYongDialog.setLeftText(R.color.textcolor_98, "确定");
        tongYongDialog.setRightText(R.color.red_8, "取消");
        tongYongDialog.setContentColor(R.color.red_8);
        tongYongDialog.setOnClickListener(new TongYongDialog.OnClickListener() {
            @Override
            public void leftClick() {
                deleteBaby();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void showBirthdayPicker() {
        // 动态计算年份范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 18, 0, 1); // 18年前的1月1日

        Calendar endDate = Calendar.getInstance();
        // With the bounds set here, any picked date gives an age between 1 and 18 in the label
        // below.
        endDate.set(endDate.get(Calendar.YEAR) - 1, 11, 31); // 1年前的12月31日

        // 默认显示日期：9年前的1月1日
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(Calendar.YEAR, defaultDate.get(Calendar.YEAR) - 9);
        defaultDate.set(Calendar.MONTH, 0);
        defaultDate.set(Calendar.DAY_OF_MONTH, 1);

        // 创建时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(AddBabyActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // birthDate is stored before the check, so every pick updates the value that
                // submit sends.
                birthDate = formatDate(date);
                if(TextUtils.isEmpty(formatDate(date))){
                    return;
                }else{
                    // Age is the current year minus the birth year, ignoring month and day: any
                    // date in the year ten years back shows 10 followed by the age unit, whatever
                    // its month.
                    tvSelectorAge.setText(Calendar.getInstance().get(Calendar.YEAR)- Integer.valueOf(formatDate(date).split("-")[0])+"岁");
                }
            }
        });

        // 配置时间选择器参数
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(ContextCompat.getColor(activity, R.color.textcolor_98))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.red_6))
                .setTitleColor(ContextCompat.getColor(activity, R.color.black_design))
                .setTextColorOut(ContextCompat.getColor(activity, R.color.textcolor_98))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.red_6))
                .setTitleSize(16)
                .setTitleText("选择年龄") // 标题
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setRangDate(startDate, endDate) // 范围
                .setDate(defaultDate) // 默认显示日期
                .setLabel("年", "月", "日", "", "", "") // 单位标签
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }

    /**
     * Tapping the container or the age label hides the soft keyboard; the age label then opens the
     * picker, and the confirm label runs submit.
     */
    @OnClick({R.id.ll_container, R.id.tv_selectorAge, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_selectorAge:
                KeyboardUtils.hideKeyboard(activity);
               showBirthdayPicker();
                break;
            case R.id.tv_sure:
                submit();
                break;
            case R.id.ll_container:
                KeyboardUtils.hideKeyboard(activity);
                break;
        }
    }

    /**
     * 重写返回键逻辑：from 为 3 时，两次返回将程序移到后台
     */
    @Override
    public void onBackPressed() {
        // Only mode 3 intercepts back: a second press within 2000 ms moves the whole task to the
        // background without finishing. For example, presses at t and t+1500 exit, while presses
        // at t and t+2500 show the toast twice.
        if (getIntent().getIntExtra("from", 0) == 3) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) { // 距上次按返回键超过2秒
                // 显示提示信息
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = currentTime;
            } else {
                // 将任务移到后台
                moveTaskToBack(true);
            }
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView, which
        // reads the bound views.
        setContentView(R.layout.activity_add_baby);
        ButterKnife.bind(this);
        initView();
    }
}
