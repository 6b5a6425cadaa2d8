/*
 * Lists the user's orders that have no invoice yet and starts OpenInvoiceActivity for the one
 * tapped. On each resume, refreshTokenAndLoad first fetches a token and a platform type and stores
 * both in SpUtil. Only on success does it call loadNoInvoiceOrders, which refills orderList in
 * place and refreshes the adapter. The title bar's right text opens the invoice history screen,
 * and a failed order request shows an error view whose button retries.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetNoInvoiceOrderModel;
import evrovia.app.model.GetTokenModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class OrderInvoiceActivity extends BaseActivity {

    @BindView(R.id.rv_order_invoice)
    RecyclerView rv_order_invoice;
    private OrderInvoiceAdapter adapter;
    /**
     * The adapter is built on this exact list, so responses must clear and refill it rather than
     * replace it.
     */
    private List<GetNoInvoiceOrderModel.ResultBeanX.ResultBean> orderList = new ArrayList<>();
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoice);

        setTitleText("订单开票");
        setRightTextClick("开票历史", view -> openInvoiceHistory(view));
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the list is fetched again after coming back
        // from OpenInvoiceActivity.
        refreshTokenAndLoad();
    }

    public void refreshTokenAndLoad() {
        HttpParams params = new HttpParams();
        // The mobile number is appended directly after the GETTOKEN constant, and uid follows as a
        // further parameter.
        OkGo.<GetTokenModel>post(Contens.GETTOKEN + UserManager.getInstance().getMobile() + "&uid=" + UserManager.getInstance().getUserId())
                .params(params)
                .execute(new JsonCallback<GetTokenModel>() {
                    @Override
                    public void onSuccess(Response<GetTokenModel> response) {
                        if (response.body().code == 200) {
                            // The order list is requested only after both values are stored. A
                            // non-200 code shows the message and loads nothing.
                            SpUtil.putValue("platformType", response.body().result.platformType);
                            SpUtil.putValue("zxToken", response.body().result.zxToken);
                            loadNoInvoiceOrders();
                        } else {
                            ToastUtils.show(response.body().message);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        rv_order_invoice.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OrderInvoiceAdapter(orderList);
        rv_order_invoice.setAdapter(adapter);
        setupStatusLayout(R.id.rv_order_invoice);
        // The empty view is created once but attached to the adapter only in a response, so it
        // does not show while the first request is pending.
        emptyView = FileUtils.createEmptyView(activity, "暂无订单", R.mipmap.icon_empty);
    }

    private void openInvoiceHistory(View view) {
        navigateTo(activity, OpenInvoiceHistory.class);
    }

    private void loadNoInvoiceOrders() {
        if (statusLayoutManager != null) statusLayoutManager.showLoading();
        HttpParams params = new HttpParams();
        OkGo.<GetNoInvoiceOrderModel>post(Contens.GETNOINVOICEORDER + "?phone=" + UserManager.getInstance().getMobile() + "&uid=" + UserManager.getInstance().getUserId())
                .params(params)
                .execute(new JsonCallback<GetNoInvoiceOrderModel>() {
                    @Override
                    public void onSuccess(Response<GetNoInvoiceOrderModel> response) {
                        if (statusLayoutManager != null) statusLayoutManager.showContent();
                        // Only a 200 with a non-null outer and inner result replaces the list. Any
                        // other answer keeps the previous rows.
                        if (response.body().code == 200 && response.body().result != null && response.body().result.result != null) {
                            orderList.clear();
                            orderList.addAll(response.body().result.result);
                        }
                        // BaseQuickAdapter shows the empty view only when the list has no rows,
                        // for example after a 200 that carries zero orders.
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<GetNoInvoiceOrderModel> response) {
                        super.onError(response);
                        if (statusLayoutManager != null) {
                            statusLayoutManager.showError();
                            // errorRefreshButton comes from the base activity, and it is wired to
                            // retryLoad again on each failure.
                            errorRefreshButton.setOnClickListener(view -> retryLoad(view));
                        }
                    }
                });
    }

    private void retryLoad(View view) {
        // The error view is dismissed first, and loadNoInvoiceOrders then switches to the loading
        // view itself.
        statusLayoutManager.showContent();
        loadNoInvoiceOrders();
    }

    private class OrderInvoiceAdapter extends BaseQuickAdapter<GetNoInvoiceOrderModel.ResultBeanX.ResultBean, BaseViewHolder> {

        public OrderInvoiceAdapter(@Nullable List<GetNoInvoiceOrderModel.ResultBeanX.ResultBean> data) {
            super(R.layout.item_order_invoice, data);
            // Child clicks arrive only for views registered in convert. The position indexes data,
            // which is the same list as orderList.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_open_invoice:
                        // Passes the tapped order's paid amount and order id.
                        startActivity(OpenInvoiceActivity.createIntent(activity, data.get(position).amountPay, data.get(position).orderId));
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetNoInvoiceOrderModel.ResultBeanX.ResultBean item) {
            // Registers the open-invoice button with the child-click listener set in the
            // constructor.
            helper.addOnClickListener(R.id.tv_open_invoice);
            helper.setText(R.id.tv_name_order, item.gasName)
                    .setText(R.id.tv_money, item.amountPay + "元")
                    .setText(R.id.tv_data_order, item.payTime);
        }
    }


}
