/*
 * Shows a red-envelope task screen: a header with title text, a money amount and an avatar, plus
 * two lists drawn with the same item layout, one of withdrawal users and one of helpers. onCreate
 * binds the views, puts the status layout into its loading state, creates both adapters over the
 * activity's lists, then posts a request. The request must come after initRecyclerViews, because
 * onSuccess notifies those adapters. On a response with code 0, the screen either shows a finish
 * dialog that closes the activity, or fills the header and refills both lists in place.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.RedPackageTongYongDialog;
import evrovia.app.model.TaskFriendsHelpModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.SystemUtils;

public class RedEnvelopesActivity extends BaseActivity {
    @BindView(R.id.rv_redEnve)
    RecyclerView rvRedEnve;
    @BindView(R.id.rv_task)
    RecyclerView rv_task;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_atOnce_withdraw)
    TextView tvAtOnceWithdraw;
    @BindView(R.id.iv_finishi_task)
    ImageView ivFinishiTask;
    @BindView(R.id.iv_header_task)
    ImageView iv_header_task;
    @BindView(R.id.tv_title_task)
    TextView tvTitleTask;

    private WithdrawalAdapter withdrawalAdapter;
    private HelpAdapter helpAdapter;
    /**
     * Lists owned by the activity and handed by reference to the adapters. onSuccess clears and
     * refills these same instances, so notifyDataSetChanged shows the new rows.
     */
    private List<TaskFriendsHelpModel.WithdrawaluserlistBean> withdrawalList = new ArrayList<>();
    private List<TaskFriendsHelpModel.HelpuserlistBean> helpList = new ArrayList<>();

    /**
     * Sends the "password" string extra from the launching intent as the only request parameter.
     */
    private void loadTaskFriendsHelp() {
        HttpParams params = new HttpParams();
        params.put("password", getIntent().getStringExtra("password"));
        OkGo.<GlobalBeanModel<TaskFriendsHelpModel>>post(Contens.TASKFRIENDSHELP)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel<TaskFriendsHelpModel>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GlobalBeanModel<TaskFriendsHelpModel>> response) {
                        // Content replaces the loading view before the code is checked. A non-zero
                        // code therefore leaves the header and lists as they were.
                        if (statusLayoutManager != null)
                            statusLayoutManager.showContent();
                        if (response.body().code == 0) {
                            // When showhomepopups is true, the dialog runs instead of filling the
                            // screen, and the header and lists stay untouched.
                            if (response.body().data.showhomepopups){
                                RedPackageTongYongDialog redPackageTongYongDialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_FINISH_HELP);
                                redPackageTongYongDialog.show();
                                // The texts are set after show(), and the dialog's open click
                                // finishes this activity, so leaving through it also leaves the
                                // screen.
                                redPackageTongYongDialog.setFinishDes(response.body().data.helptip,response.body().data.homepopupsstopcopywriting);
                                redPackageTongYongDialog.setOpenClick(() -> finish());
                            }else {
                                // Concatenating with "" turns a null helptip into the text "null"
                                // instead of passing null to setText.
                                tvTitleTask.setText("" + response.body().data.helptip);
                                // If redpacket is absent, tvMoney keeps its previous text.
                                if (response.body().data.redpacket != null) {
                                    tvMoney.setText("" + response.body().data.redpacket.amount);
                                }
                                GlideImageLoader2.loadBoyAvatar(iv_header_task, response.body().data.photo);
                                // Clearing first makes a repeated response replace the rows rather
                                // than append to them. A null list from the server leaves the
                                // matching list empty.
                                withdrawalList.clear();
                                helpList.clear();
                                if (response.body().data.withdrawaluserlist != null)
                                    withdrawalList.addAll(response.body().data.withdrawaluserlist);
                                if (response.body().data.helpuserlist != null)
                                    helpList.addAll(response.body().data.helpuserlist);
                                withdrawalAdapter.notifyDataSetChanged();
                                helpAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelopes);
        ButterKnife.bind(this);
        setStatusBarTransparent();
        setToolBarColor(R.color.textcolor_29);
        SystemUtils.clearClipboard();
        setupStatusLayout(R.id.rl_container);
        // The loading view stays until onSuccess calls showContent.
        statusLayoutManager.showLoading();
        initRecyclerViews();
        loadTaskFriendsHelp();
    }

    @OnClick({R.id.tv_atOnce_withdraw, R.id.iv_finishi_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_atOnce_withdraw:
                // Opens the withdrawal screen and closes this one, so going back does not return
                // here.
                navigateTo(activity,AtOnceWithdrawalActivity.class);
                finish();
                break;
            case R.id.iv_finishi_task:
                finish();
                break;
        }
    }

    /**
     * Gives each RecyclerView its own vertical LinearLayoutManager and an adapter wrapping one
     * activity list: rvRedEnve shows withdrawal users and rv_task shows helpers.
     */
    public void initRecyclerViews() {
        rvRedEnve.setLayoutManager(new LinearLayoutManager(activity));
        withdrawalAdapter = new WithdrawalAdapter(withdrawalList);
        rvRedEnve.setAdapter(withdrawalAdapter);
        rv_task.setLayoutManager(new LinearLayoutManager(activity));
        helpAdapter = new HelpAdapter(helpList);
        rv_task.setAdapter(helpAdapter);
    }

    /**
     * Draws a helper row in item_red_envelopes, with the amount in black_design, the state in
     * textcolor_00, and a best-luck icon only for the matching state.
     */
    private class HelpAdapter extends BaseQuickAdapter<TaskFriendsHelpModel.HelpuserlistBean,BaseViewHolder>{

        public HelpAdapter(@Nullable List<TaskFriendsHelpModel.HelpuserlistBean> data) {
            super(R.layout.item_red_envelopes, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskFriendsHelpModel.HelpuserlistBean item) {
            helper.setText(R.id.tv_redEnve_name,item.name)
                  .setText(R.id.tv_time_enve,item.date);
            TextView textView = (TextView) helper.getView(R.id.tv_money_enve);
            TextView tv_status_enve = (TextView) helper.getView(R.id.tv_status_enve);
            textView.setText(item.amount);
            tv_status_enve.setText(item.state);
            // Without a photo, the avatar ImageView is left untouched.
            if (item.photo!=null){
                ImageView imageView = (ImageView) helper.getView(R.id.iv_header_enve);
                GlideImageLoader2.loadBoyAvatar(imageView,item.photo);
            }
            // Colours are set again on every bind because rows are recycled between items.
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_design));
            tv_status_enve.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_00));
            // A state of 手气最佳 gets icon_bestluck as its left drawable. Any other state clears all
            // four compound drawables, so a recycled row loses the icon.
            if (item.state.equals("手气最佳")){
                tv_status_enve.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_bestluck, 0, 0, 0);
            }else {
                tv_status_enve.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
    }

    /**
     * Uses the same layout as HelpAdapter, but shows the amount in red_6 and the state in
     * black_design, and sets no status icon.
     */
    private class WithdrawalAdapter extends BaseQuickAdapter<TaskFriendsHelpModel.WithdrawaluserlistBean,BaseViewHolder>{

        public WithdrawalAdapter(@Nullable List<TaskFriendsHelpModel.WithdrawaluserlistBean> data) {
            super(R.layout.item_red_envelopes, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskFriendsHelpModel.WithdrawaluserlistBean item) {
            helper.setText(R.id.tv_redEnve_name,item.name)
                    .setText(R.id.tv_time_enve,item.date);
            TextView textView = (TextView) helper.getView(R.id.tv_money_enve);
            TextView tv_status_enve = (TextView) helper.getView(R.id.tv_status_enve);
            textView.setText(item.amount);
            tv_status_enve.setText(item.state);
            if (item.photo!=null){
                ImageView imageView = (ImageView) helper.getView(R.id.iv_header_enve);
                GlideImageLoader2.loadBoyAvatar(imageView,item.photo);
            }
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.red_6));
            tv_status_enve.setTextColor(ContextCompat.getColor(mContext, R.color.black_design));
        }
    }
}
