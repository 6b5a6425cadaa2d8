/*
 * Lists the user's children and lets the user add a child or edit one. initViews sets up the
 * RecyclerView with an adapter over familyList, and onResume reloads that list from the server
 * each time the screen comes back. Tapping the title's right text or a row opens AddBabyActivity.
 * The adapter and the activity share the same familyList instance, so the refresh changes it in
 * place and only has to notify the adapter.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetMyFamilyListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;

public class BabyInfoActivity extends BaseActivity {

    @BindView(R.id.rv_myFamilyNum)
    RecyclerView rv_myFamilyNum;

    private FamilyNumAdapter familyNumAdapter;
    /**
     * Backs the adapter directly; assigning a new list to this field instead of clearing and
     * refilling it would leave the adapter showing the old list.
     */
    private List<GetMyFamilyListModel> familyList = new ArrayList<>();
    private View emptyView;

    private Calendar calendar;

    private void initViews() {
        calendar = Calendar.getInstance();
        rv_myFamilyNum.setLayoutManager(new LinearLayoutManager(this));
        familyNumAdapter = new FamilyNumAdapter(familyList);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty, null);
        // The adapter shows this empty layout while familyList has no items, for example before
        // the first load returns.
        familyNumAdapter.setEmptyView(emptyView);
        rv_myFamilyNum.setAdapter(familyNumAdapter);

        setRightTextWithColor("添加宝贝", R.color.red_6, view -> onAddClick(view));

    }

    /**
     * 点击添加
     */
    private void onAddClick(View view) {
        // The limit counts the children from the last refresh: when four are loaded, a tap only
        // shows a toast and does not open the add screen.
        if (familyList.size() >= 4) {
            ToastUtils.show("最多只能添加4个宝贝");
            return;
        }
        // All child fields are null and the last argument is 2, whereas a row tap passes the
        // child's fields and 1.
        startActivity(AddBabyActivity.createIntent(activity, null, null, null, null, 2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        setTitleText("宝贝信息");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the reload happens in onResume, a child added or edited in AddBabyActivity
        // appears when the user returns here.
        ApiRequests.getUserChildrens(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel listModel = (GlobalListModel) data;
                // A null result leaves the current list untouched, while a result whose data is
                // null clears the list and so shows the empty view.
                if (listModel != null) {
                    familyList.clear();
                    if (listModel.data != null) {
                        familyList.addAll(listModel.data);
                    }

                    familyNumAdapter.notifyDataSetChanged();
                }
            }

            // A failed request is ignored, so the previously loaded rows stay on screen.
            @Override
            public void erro(Object data) {

            }
        });
    }

    public class FamilyNumAdapter extends BaseQuickAdapter<GetMyFamilyListModel, BaseViewHolder> {


        public FamilyNumAdapter(@Nullable List<GetMyFamilyListModel> data) {
            super(R.layout.item_rv_familynum, data);
            // data is the same list as familyList, so position indexes the row that was tapped.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    data.get(position).toString();
                    startActivity(AddBabyActivity.createIntent(activity, data.get(position).childenname,
                            data.get(position).age, data.get(position).sex, data.get(position).id, 1));

                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetMyFamilyListModel item) {
            helper.setText(R.id.tv_babyName, item.childenname);
            // Only sex "2" is labelled 女宝贝 and any other value shows 男宝贝; for example, sex "1"
            // with age 5 gives "男宝贝  5岁".
            helper.setText(R.id.tv_babySex, (item.sex.equals("2") ? "女宝贝  " : "男宝贝  ") + item.age + "岁");
        }
    }
}
