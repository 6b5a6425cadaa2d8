/*
 * Dialog that lists an organizer's sponsor phone numbers and opens the system dialer for the one
 * tapped. initView splits the comma-separated sponsormobiles string into PairModel rows keyed by
 * their position and hands them to the inner adapter; the first row is prefixed with the sponsor
 * name, and tapping the backdrop layout or cancel dismisses.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.model.ActivityModel;
import evrovia.app.model.PairModel;
import evrovia.app.view.SpanBuilder;

public class ActiveAgentMobileDialog extends BaseDialog {

    List<PairModel> dataList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    ActivityModel.OranizerBean oranizerBean;

    public ActiveAgentMobileDialog(@NonNull Context context, ActivityModel.OranizerBean oranizerBean) {
        super(context);
        this.oranizerBean = oranizerBean;
    }

    @Override
    protected void initView(View mView) {

        // No trimming is done, so "123, 456" yields "123" and " 456"; spaces and dashes inside a
        // number are stripped only when dialing.
        String[] strings = oranizerBean.sponsormobiles.split(",");
        for (int i = 0; i < strings.length; i++) {
            PairModel model = new PairModel(i + "", strings[i], false);
            dataList.add(model);
        }
        AgentMobileAdapter adapter = new AgentMobileAdapter(dataList);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_active_agent_mobile;
    }

    @OnClick({R.id.fl_layout, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_layout:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    class AgentMobileAdapter extends BaseQuickAdapter<PairModel, BaseViewHolder> {

        public AgentMobileAdapter(@Nullable List<PairModel> data) {
            super(R.layout.item_agent_mobile, data);
            // data is the same list the adapter shows, so position maps straight to the tapped
            // row. ACTION_DIAL only prefills the dialer and places no call; for example "12-34 56"
            // becomes tel:123456.
            setOnItemClickListener((adapter, view, position) -> {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.get(position).text.replace(" ", "").replace("-", "")));
                mContext.startActivity(dialIntent);
            });

        }

        @Override
        protected void convert(BaseViewHolder helper, PairModel item) {
            // Row 0 also carries the sponsor name followed by four spaces, styled with red_6
            // through SpanBuilder; other rows show just the number.
            if (helper.getAdapterPosition() == 0) {
                SpanBuilder.of("").append(oranizerBean.sponsorname + "    ").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_6)).append(item.text).into((TextView) helper.getView(R.id.tv_number));
            } else {
                helper.setText(R.id.tv_number, item.text);
            }
        }
    }
}
