/*
 * Shows the statistics of an activity record parsed from the "json" argument and lets the user
 * open its sign-in or sign-up lists. initLeftIcon stores the parsed model in dataModel and fills
 * the counts, ratios and failure text. onClick, wired up by the binding class, reads dataModel and
 * the "id" argument to choose between a toast and starting a list activity.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.activity.ActiveSignListActivity;
import evrovia.app.activity.ActiveSignUpListActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.ActivityDataModel;
import evrovia.app.utils.NumberFormatUtils;

public class AgentActiveDataInfoFragment extends BaseFragment {

    @BindView(R.id.tv_click_count)
    TextView tv_click_count;
    @BindView(R.id.tv_coll_count)
    TextView tv_coll_count;
    @BindView(R.id.tv_opera_title)
    TextView tv_opera_title;
    @BindView(R.id.tv_opera_num)
    TextView tv_opera_num;
    @BindView(R.id.tv_sign_num)
    TextView tv_sign_num;
    @BindView(R.id.tv_change_ratio)
    TextView tv_change_ratio;
    @BindView(R.id.tv_finish_ratio)
    TextView tv_finish_ratio;
    @BindView(R.id.tv_fail_reason)
    TextView tv_fail_reason;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    /**
     * Stays null until initLeftIcon parses the arguments, which is why onClick checks it before
     * reading counts.
     */
    ActivityDataModel dataModel;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_agent_data_info, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        dataModel = new Gson().fromJson(getArguments().getString("json"), ActivityDataModel.class);

        // Modes 2 and 3 share one label, and other modes keep the layout text; the empty-count
        // toast below reuses whichever label ends up here.
        switch (dataModel.baseinfo.mode) {//1：商品购买 2：线上报名 3：线上付费
            case 1:
                tv_opera_title.setText("购买人数");
                break;
            case 2:
            case 3:
                tv_opera_title.setText("报名人数");
                break;
        }

        // Counts are concatenated with "" so setText gets text rather than an int that it would
        // treat as a resource id.
        tv_click_count.setText(dataModel.datainfo.viewsr + "");
        tv_coll_count.setText(dataModel.datainfo.collectsr + "");
        tv_opera_num.setText(dataModel.datainfo.signupcount + "");
        tv_sign_num.setText(dataModel.datainfo.signincount + "");
        // Both rates are formatted by NumberFormatUtils and then get a percent sign appended; the
        // value is not scaled in this class.
        tv_change_ratio.setText(NumberFormatUtils.formatNumber(dataModel.datainfo.conversionrate) + "%");
        tv_finish_ratio.setText(NumberFormatUtils.formatNumber(dataModel.datainfo.completionrate) + "%");

        // A status of 5 swaps the statistics block for the verifycontent text, and every other
        // status shows the block and hides that text. The two views are never both visible after
        // this runs.
        if (dataModel.baseinfo.status == 5) {
            ll_layout.setVisibility(View.GONE);
            tv_fail_reason.setVisibility(View.VISIBLE);
            tv_fail_reason.setText(dataModel.baseinfo.verifycontent);
        } else {
            ll_layout.setVisibility(View.VISIBLE);
            tv_fail_reason.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_opera_info, R.id.ll_sign_info})
    public void onClick(View view) {
        // Neither panel reacts when doubleClick() is true, on top of the debouncing listener that
        // the binding class installs.
        if (doubleClick())
            return;

        switch (view.getId()) {
            case R.id.ll_sign_info:
                if (dataModel != null) {
                    // A zero count shows a toast instead of opening an empty list. Otherwise the
                    // list activity receives the "id" argument, so the arguments must carry it.
                    if (dataModel.datainfo.signincount == 0) {
                        ToastUtils.show("暂无签到人数信息");
                    } else {
                        startActivity(ActiveSignListActivity.createIntent(activity, getArguments().getInt("id")));
                    }
                }
                break;
            case R.id.ll_opera_info:
                if (dataModel != null) {
                    if (dataModel.datainfo.signupcount == 0) {
                        // The toast text is built from tv_opera_title's current label, so its
                        // wording follows the mode set in initLeftIcon.
                        ToastUtils.show("暂无" + tv_opera_title.getText().toString() + "信息");
                    } else {
                        startActivity(ActiveSignUpListActivity.createIntent(activity, getArguments().getInt("id")));
                    }
                }
                break;
        }
    }
}
