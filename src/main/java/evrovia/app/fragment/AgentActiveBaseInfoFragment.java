/*
 * Parses an activity record passed as JSON in the fragment arguments and shows its base details.
 * Each field goes to one bound TextView, the integer mode becomes a label and the issign flag
 * becomes a yes or no word.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.ActivityDataModel;

public class AgentActiveBaseInfoFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_is_sign)
    TextView tv_is_sign;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_agent_base_info, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // The arguments must hold a "json" string that Gson maps to an ActivityDataModel with a
        // non-null baseinfo, or the field reads below throw.
        ActivityDataModel model = new Gson().fromJson(getArguments().getString("json"), ActivityDataModel.class);

        tv_title.setText(model.baseinfo.title);
        // Only modes 1, 2 and 3 set a label; any other value leaves tv_type with whatever text the
        // layout gave it.
        switch (model.baseinfo.mode) {
            case 1:
                tv_type.setText("商品购买");
                break;
            case 2:
                tv_type.setText("线上报名");
                break;
            case 3:
                tv_type.setText("线上付费");
                break;
        }

        // Appending "" turns the int into text, because setText(int) would look the number up as a
        // string resource id.
        tv_num.setText(model.baseinfo.limitcount + "");
        tv_is_sign.setText(model.baseinfo.issign ? "是" : "否");
        tv_start_time.setText(model.baseinfo.starttime);
        tv_end_time.setText(model.baseinfo.endtime);
        tv_address.setText(model.baseinfo.address);
        tv_unit.setText(model.baseinfo.sponsortitle);
    }
}
