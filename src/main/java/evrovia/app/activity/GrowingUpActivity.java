/*
 * Lists the user's growth entries fetched from the GETGROWLIST endpoint. onCreate builds the
 * adapter and list before onResume sends the request, so each response always has an adapter to
 * fill. A tapped entry is serialized with Gson and passed under "growingData" to the detail
 * screen.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import evrovia.app.R;
import evrovia.app.adapter.GrowingUpAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetGrowListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.FileUtils;

/**
 * 成长相册: the user's growth entries. A row opens the entry (GrowingUpSecondLevelActivity) and 发布
 * posts a new one (ReleaseTrendsActivity). The list reloads whenever the screen shows, so a posted
 * or deleted entry is seen on return.
 */
public class GrowingUpActivity extends BaseActivity {
    private GrowingUpAdapter growingUpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growing_up_second_level);
        setTitleText("成长相册");
        setRightTextClick("发布", v -> navigateTo(activity, ReleaseTrendsActivity.class));
        growingUpAdapter = new GrowingUpAdapter(activity);
        // The placeholder is shown while the list is empty, including before the first response
        // arrives.
        growingUpAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无数据", 0));
        growingUpAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(activity, GrowingUpSecondLevelActivity.class)
                        .putExtra("growingData", new Gson().toJson(growingUpAdapter.getItem(position)))));
        RecyclerView rv_growing_second = findViewById(R.id.rv_growing_second);
        rv_growing_second.setLayoutManager(new LinearLayoutManager(activity));
        rv_growing_second.setAdapter(growingUpAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request is sent on every resume.
        OkGo.<GlobalListModel<GetGrowListModel>>post(Contens.GETGROWLIST).execute(new JsonCallback<GlobalListModel<GetGrowListModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetGrowListModel>> response) {
                // setNewData replaces the whole list with the response's data.
                growingUpAdapter.setNewData(response.body().data);
            }
        });
    }
}
