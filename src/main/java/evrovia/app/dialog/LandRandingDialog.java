/*
 * Shows a full-screen dialog that fetches a contribution ranking for one group id and lists it in
 * a RecyclerView. initView sets up the window, builds the adapter over the list_data list and then
 * starts the request. The success callback replaces the list contents and refreshes the adapter.
 * An error response leaves the list as it was.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.RankingAdapter;
import evrovia.app.model.LiveContributionListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ApiRequests;

public class LandRandingDialog extends BaseDialog{
    @BindView(R.id.ll_dismiss)
    LinearLayout llDismiss;
    @BindView(R.id.rv_landRanking)
    RecyclerView rv_landRanking;

    private Activity context;

    private RankingAdapter rankingAdapter;

    private String imGroupId;

    private List<LiveContributionListModel.ListBean> list_data = new ArrayList<>();

    public LandRandingDialog(@NonNull Activity context, int themeResId,String imGroupId) {
        super(context, themeResId);
        this.context=context;
        this.imGroupId=imGroupId;
    }

    /**
     * Only a response with code 0 is used. The list is cleared and refilled in place rather than
     * reassigned, since the adapter was built over list_data; any other code changes nothing.
     */
    private void getRankingList(){
        ApiRequests.getLiveContributionList(imGroupId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalBeanModel globalBeanModel = (GlobalBeanModel) o;
                if (globalBeanModel.code == 0){
                    list_data.clear();
                    list_data.addAll(((LiveContributionListModel)globalBeanModel.data).lclist);
                    // The empty view is set only after a successful load, so the placeholder
                    // appears when a successful but empty result arrives, not while the request is
                    // still pending.
                    rankingAdapter.setEmptyView(FileUtils.createSimpleEmptyView(context, "暂无打赏列表", R.mipmap.icon_empty));
                    rankingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object o) {
            }
        });
    }

    @Override
    protected void initView(View view) {
        //第一步：设置Window的LayoutParams参数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //第二步：设置Window的FLAG
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; //设置全屏
        //第三步：setAttributes
        getWindow().setAttributes(lp);

        // Built before getRankingList is called, because the success callback calls methods on
        // rankingAdapter.
        rankingAdapter = new RankingAdapter(list_data, 5);
        rv_landRanking.setLayoutManager(new LinearLayoutManager(context));
        rv_landRanking.setAdapter(rankingAdapter);

        getRankingList();
    }

    @OnClick(R.id.ll_dismiss)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_dismiss:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_landranking;
    }
}
