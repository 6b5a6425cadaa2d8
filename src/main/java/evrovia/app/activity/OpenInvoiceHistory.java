/*
 * Shows the signed-in user's invoice history. onCreate binds the view and prepares the list inside
 * a status layout in its loading state, then sends one POST with phone and uid in the query. The
 * response refills the list the adapter was built with and redraws it. Tapping a row serializes
 * that entry to JSON and opens the detail screen with it.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetInvoiceOrderModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.UserManager;

public class OpenInvoiceHistory extends BaseActivity {

    @BindView(R.id.rv_invoice_history)
    RecyclerView rv_invoice_history;
    private OpenInvoiceHistory.InvoiceHistoryAdapter adapter;
    /**
     * Given to the adapter at construction; the response handler clears and refills this same list
     * rather than assigning a new one, then notifies the adapter.
     */
    private List<GetInvoiceOrderModel.ResultBeanX.ResultBean> invoiceOrders = new ArrayList<>();
    /**
     * Created once in initRecyclerView but set on the adapter only when a response arrives, so the
     * loading state shows until then.
     */
    private View emptyView;

    private void requestInvoiceOrders() {
        HttpParams params = new HttpParams();
        OkGo.<GetInvoiceOrderModel>post(Contens.GETINVOICEORDER + "?phone="
                + UserManager.getInstance().getMobile() + "&uid="
                + UserManager.getInstance().getUserId())
                .params(params)
                .execute(new JsonCallback<GetInvoiceOrderModel>() {

                    @Override
                    public void onSuccess(Response<GetInvoiceOrderModel> response) {
                        // Content is shown for every delivered response. When the code is not 200
                        // or the result is missing, the previous rows stay, which on first load
                        // means the empty view appears.
                        if (null != statusLayoutManager)
                            statusLayoutManager.showContent();
                        if (response.body().code == 200 && response.body().result != null
                                && response.body().result.result != null) {
                            invoiceOrders.clear();
                            invoiceOrders.addAll(response.body().result.result);
                        }
                        //添加空布局
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice_history);
        ButterKnife.bind(this);
        setTitleText("开票历史");
        initRecyclerView();
        requestInvoiceOrders();

    }

    /**
     * setupStatusLayout has to run before showLoading; statusLayoutManager is null-checked in case
     * setup did not create one.
     */
    private void initRecyclerView() {
        //设置 rv_invoice_history 为状态布局的容器
        setupStatusLayout(R.id.rv_invoice_history);
        if (null != statusLayoutManager)
            statusLayoutManager.showLoading();
        // 添加空布局
        emptyView = FileUtils.createEmptyView(activity,"暂无订单",R.mipmap.icon_empty);
        rv_invoice_history.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OpenInvoiceHistory.InvoiceHistoryAdapter(invoiceOrders);
        rv_invoice_history.setAdapter(adapter);
    }


    private class InvoiceHistoryAdapter extends BaseQuickAdapter<GetInvoiceOrderModel.ResultBeanX.ResultBean, BaseViewHolder> {

        public InvoiceHistoryAdapter(@Nullable List<GetInvoiceOrderModel.ResultBeanX.ResultBean> data) {
            super(R.layout.item_invoice_history, data);

            // data is the list passed in, which is invoiceOrders here, so position picks the row
            // currently shown, and that row goes to the detail screen as a Gson string.
            setOnItemClickListener((adapter, view, position) -> {
                startActivity(OpenInvoiceHistoryDetailActivity.createIntent(activity, new Gson().toJson(data.get(position))));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetInvoiceOrderModel.ResultBeanX.ResultBean item) {
            // An exception while filling a row is caught and ignored, so that row keeps whatever
            // texts were set before the throw.
            try {
                helper.setText(R.id.tv_pay_Time, item.invoiceDate)
                        .setText(R.id.tv_address, item.gasName)
                        .setText(R.id.tv_money, item.invoiceTotalPriceTax + "元");
            } catch (Exception e) {

            }
        }
    }
}
