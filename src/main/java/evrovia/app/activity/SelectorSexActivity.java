/*
 * Collects a child's gender and one of four age groups (kindergarten, primary, junior high, senior
 * high), then either sends them through changeUserInfo and opens SelectorLabelActivity on success,
 * or skips by appending the user id to the "jump" entry in SpUtil and opening the label screen
 * without sending. Gender is chosen through the ll_boy and ll_girl rows and age through a
 * four-column grid. Back presses are swallowed, so the screen is left only through these buttons.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class SelectorSexActivity extends BaseActivity {
    @BindView(R.id.rv_age)
    RecyclerView rv_age;
    @BindView(R.id.cb_boy)
    CheckBox cb_boy;
    @BindView(R.id.cb_girl)
    CheckBox cb_girl;

    private List<String> ages = new ArrayList<>();
    /**
     * -1 means no age chosen; otherwise it is the tapped index into ages, 0 to 3.
     */
    int selectedAge = -1;

    private void submitSex() {
        //修改用户信息
        ApiRequests.changeUserInfo("", 0, cb_boy.isChecked() ? 1 : 2, selectedAge + 1, "",
                "", new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object o) {
                        navigateTo(activity, SelectorLabelActivity.class);
                    }

                    @Override
                    public void erro(Object o) {

                    }
                });
    }

    private void initAgeList() {
        ages.add("幼儿园");
        ages.add("小学");
        ages.add("初中");
        ages.add("高中");
        rv_age.setLayoutManager(new GridLayoutManager(activity, 4));
        rv_age.setAdapter(new AgeAdapter(ages));
        // The boxes ignore direct taps; only the row clicks in onClick set them, and each row
        // unchecks the other so at most one is ticked.
        cb_boy.setClickable(false);
        cb_girl.setClickable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_sex);
        ButterKnife.bind(this);
        initAgeList();
    }

    @OnClick({R.id.ll_boy, R.id.ll_girl, R.id.tv_next, R.id.tv_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                cb_boy.setChecked(true);
                cb_girl.setChecked(false);
                break;
            case R.id.ll_girl:
                cb_boy.setChecked(false);
                cb_girl.setChecked(true);
                break;
            case R.id.tv_next:
                // Only the age is required; the gender is not checked before sending.
                if (selectedAge == -1) {
                    ToastUtils.show("请选择您孩子年龄段");
                    return;
                }
                submitSex();
                break;
            case R.id.tv_jump:
                if (SpUtil.hasKey("jump")) {
                    String jumpId = SpUtil.getValue("jump", "").toString();
                    SpUtil.putValue("jump", jumpId + "," + UserManager.getInstance().getUserId());
                } else {
                    SpUtil.putValue("jump", UserManager.getInstance().getUserId());
                }
                navigateTo(activity, SelectorLabelActivity.class);
                break;
        }
    }

    /**
     * An empty override swallows the back press.
     */
    @Override
    public void onBackPressed() {

    }

    private class AgeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AgeAdapter(@Nullable List<String> data) {
            super(R.layout.item_age, data);
            // Stores the tapped index and redraws the whole grid so the previous choice loses its
            // highlight.
            setOnItemClickListener((adapter, view, position) -> {
                selectedAge = position;
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_age = helper.getView(R.id.tv_age);
            tv_age.setText(item);
            // Compares the row's layout position with selectedAge, so exactly the chosen row is
            // selected and white and all others are grey.
            if (selectedAge == helper.getLayoutPosition()) {
                tv_age.setSelected(true);
                tv_age.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                tv_age.setSelected(false);
                tv_age.setTextColor(ContextCompat.getColor(activity, R.color.grey_19));
            }
        }
    }
}
