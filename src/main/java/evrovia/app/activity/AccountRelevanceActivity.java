/*
 * Shows whether the user's WeChat account is bound and lets an unbound user start binding it. The
 * bind icon sends a WeChat auth request. The resulting code comes back over EventBus as a
 * CodedValue with code 116 and is passed to bindWx. On success the user info is fetched again and
 * the single row is redrawn. The activity stays registered on EventBus from onCreate until
 * onDestroy so it can receive that event.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.UserManager;

/**
 * 关联账号: shows the bound WeChat account; ivRelevance asks WeChat for an auth code, which comes
 * back from WXEntryActivity as event 116 and is bound through ApiRequests.bindWx.
 */
public class AccountRelevanceActivity extends BaseActivity {

    RecyclerView rvAccountRelevance;
    ImageView ivRelevance;

    /**
     * Backing list handed to the adapter. After showAccounts it holds exactly one row.
     */
    private final List<String> accounts = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_relevance);
        setTitleText("关联账号");
        requireLogin = true;
        // Registered before any auth request is sent, so the returned code is not missed.
        EventBus.getDefault().register(this);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, accounts) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        rvAccountRelevance.setLayoutManager(new LinearLayoutManager(this));
        rvAccountRelevance.setAdapter(adapter);
        showAccounts();
    }

    private void showAccounts() {
        // Reads the cached user state. The bind icon is hidden once an account is bound.
        boolean bound = UserManager.getInstance().isBindingWeixin();
        accounts.clear();
        accounts.add(bound ? "微信：" + UserManager.getInstance().getWeixinNickname() : "微信：未绑定");
        adapter.notifyDataSetChanged();
        ivRelevance.setVisibility(bound ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        // Checks that WeChat is installed before building the request.
        if (!AppInstallUtils.isWeChatInstalled(activity)) {
            ToastUtils.show("未检测到安装微信");
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // The state value is returned with WeChat's auth response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_bind";
        iwxapi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        // Other codes on the shared bus are ignored.
        if (event.code != 116) {
            return;
        }
        // event.data must be the auth code as a String, or the cast fails.
        ApiRequests.bindWx((String) event.data, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                ToastUtils.show("绑定成功");
                // Fetches the user info again so the bound flag and nickname are current before
                // the row is redrawn.
                UserManager.getInstance().fetchUserInfo(model -> showAccounts());
            }

            @Override
            public void erro(Object result) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
