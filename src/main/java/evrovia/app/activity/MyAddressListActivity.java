/*
 * Shows the user's shipping addresses in a list, fetched from the server again each time the
 * screen resumes, and lets the user add, edit, delete or mark one as default. The "type" extra set
 * by createIntent decides what tapping a row does: with 2 or 3 the chosen AddressListModel is
 * posted on the EventBus and the screen closes, while any other value, including the default 1,
 * makes taps do nothing. Adding and editing both open AppendReceiveAddressActivity, and the list
 * refreshes when that screen closes because onResume calls loadAddressList again.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.AddressListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;

public class MyAddressListActivity extends BaseActivity {

    AddressAdapter adapter;
    /**
     * The adapter holds this same list object, so loads and deletes change it in place and then
     * only need a notify call.
     */
    List<AddressListModel> addressList = new ArrayList<>();
    int addressType;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * On success the whole list is replaced by the response, and then the empty view with its own
     * add button is installed, which the adapter shows only while the list is empty. On error
     * nothing changes and the previous rows stay visible.
     */
    private void loadAddressList() {
        ApiRequests.getAddressList(new ApiRequests.ResultCallback<GlobalListModel<AddressListModel>>() {
            @Override
            public void sucess(GlobalListModel<AddressListModel> response) {
                addressList.clear();
                addressList.addAll(response.data);
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(FileUtils.createEmptyViewWithButton(activity, "暂无收货地址，快去添加吧", R.mipmap.icon_empty,
                        false, "立即添加", v -> openAddAddress(v)));
            }

            @Override
            public void erro(GlobalListModel<AddressListModel> response) {

            }
        });
    }

    /**
     * The "type" key must match the one onCreate reads.
     */
    public static Intent createIntent(Context context, int addressType) {
        return new Intent(context, MyAddressListActivity.class)
                .putExtra("type", addressType);
    }

    @OnClick({R.id.append_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.append_address:
                openAddAddress(v);
                break;
        }
    }

    /**
     * Passes an empty string where openEditAddress passes the item's JSON, so both flows share one
     * target screen.
     */
    private void openAddAddress(View v) {
        startActivity(AppendReceiveAddressActivity.createIntent(activity, ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_list);

        setTitleText("我的收货地址");
        setToolBarColor(R.color.white);

        // Falls back to 1 when the extra is absent, which matches neither case in the item-click
        // switch.
        addressType = getIntent().getIntExtra("type", 1);

        // Built while the list is still empty; the first fill comes from onResume, which runs
        // after onCreate.
        adapter = new AddressAdapter(addressList);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    class AddressAdapter extends BaseQuickAdapter<AddressListModel, BaseViewHolder> {
        public AddressAdapter(@Nullable List<AddressListModel> data) {
            super(R.layout.item_address_list, data);
            setOnItemClickListener((adapter, view, position) -> {
                // type 2 hands the picked address back at once, type 3 asks for confirmation first
                switch (addressType) {
                    case 2:
                        // data is the list passed to the constructor, which is addressList, so
                        // this posts the row that was tapped.
                        EventBus.getDefault().post(new CodedValue(133, data.get(position)));
                        finish();
                        break;
                    case 3:
                        DialogUtils.showTipDialog(activity, "确认要修改为此收货地址吗？","暂不修改", "确认修改", new DialogUtils.DualClickListener() {
                            @Override
                            public void onRightClick() {
                                EventBus.getDefault().post(new CodedValue(134, data.get(position)));
                                finish();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                        break;
                }
            });
            // Fires only for child views registered with addOnClickListener in convert, which here
            // is only the set-default button.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_set_default_address:
                        // Resends every field of the row unchanged with the default flag set to
                        // true, then reloads the whole list so the badges show whatever the server
                        // now reports as default.
                        ApiRequests.editAddress(getData().get(position).id,
                                getData().get(position).areaid,
                                getData().get(position).zippost,
                                getData().get(position).address,
                                getData().get(position).username,
                                getData().get(position).mobile,
                                true, new ApiRequests.ResultCallback<GlobalModel>() {
                                    @Override
                                    public void sucess(GlobalModel response) {
                                        loadAddressList();
                                    }

                                    @Override
                                    public void erro(GlobalModel response) {

                                    }
                                });
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListModel item) {
            // Listeners are attached again on every bind so that a recycled holder acts on the
            // item it now shows, not on one it showed before.
            helper.getView(R.id.tv_delete).setOnClickListener(v -> removeAddress(item, helper, v));
            helper.getView(R.id.tv_edit).setOnClickListener(v -> openEditAddress(item, v));

            // Each row shows exactly one of the badge and the set-default button, chosen by
            // isdefault.
            helper.setVisible(R.id.tv_default_address, item.isdefault)
                    .setVisible(R.id.tv_set_default_address, !item.isdefault)
                    .addOnClickListener(R.id.tv_set_default_address);
            // Province, city, district and street are joined with no separator into one run of
            // text.
            helper.setText(R.id.tv_user_info, item.username + "  " + item.mobile)
                    .setText(R.id.tv_detail_address, item.provincename + item.cityname
                            + item.areaname + item.address);
        }

        private void openEditAddress(AddressListModel item, View v) {
            Intent intent = AppendReceiveAddressActivity.createIntent(activity,
                    new Gson().toJson(item));
            startActivity(intent);
        }

        private void removeAddress(AddressListModel item, BaseViewHolder helper, View v) {
            ApiRequests.deleteAddress(item.id, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    // Removes by matching the item, not by the holder's current position in the
                    // list.
                    addressList.remove(item);
                    // A full refresh is used because the row's index is not tracked; if this was
                    // the last address, the empty view appears.
                    AddressAdapter.this.notifyDataSetChanged();
                    ToastUtils.show("删除成功");
                }

                @Override
                public void erro(Object response) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddressList();
    }
}
