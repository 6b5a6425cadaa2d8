/*
 * Lists commission records, showing each amount formatted as a decimal along with its time and
 * description.
 */
package evrovia.app.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.CommisionListModel;
import evrovia.app.utils.TimeUtil;

public class CommissionAdapter extends BaseQuickAdapter<CommisionListModel, BaseViewHolder> {

    public CommissionAdapter(@Nullable List<CommisionListModel> data) {
        super(R.layout.item_commission, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommisionListModel item) {
        helper.setText(R.id.tv_money_commission, TimeUtil.formatDecimal(item.amount)).setText(R.id.tv_time_commission, item.time).setText(R.id.tv_title_commission, item.desc);
        // Every row gets the same fixed status label in green; nothing in the item changes it.
        TextView tvStatus = helper.getView(R.id.tv_status_commission);
        tvStatus.setText("已兑换");
        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_2));
    }
}
