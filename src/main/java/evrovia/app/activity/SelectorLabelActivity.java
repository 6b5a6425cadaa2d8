/*
 * Lets the user pick interest labels grouped under headings: a vertical list of groups, each with
 * a three-column grid of labels, filled from getGuideUserTags. Tapping a label flips its isselect
 * flag and keeps selectedLabels and selectedCount in step. The go-home button requires at least
 * three labels, posts their names comma-joined through addUserTag, appends the user id to the
 * "selector_sex" entry in SpUtil and closes the flow. The skip button appends the id to "jump"
 * instead and closes the same way without posting.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetUserTagModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ActivityStack;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class SelectorLabelActivity extends BaseActivity {
    @BindView(R.id.rv_education)
    RecyclerView rv_education;
    @BindView(R.id.tv_goHome)
    TextView tvGoHome;

    /**
     * This same list object is handed to parentAdapter, so loadLabels refills it in place rather
     * than replacing it.
     */
    private List<GetUserTagModel> tagGroups = new ArrayList<>();
    private ParentLabelAdapter parentAdapter;
    /**
     * Holds label names, each at most once; these names are what submitLabels sends.
     */
    private List<String> selectedLabels = new ArrayList<>();
    private int selectedCount;

    private void submitLabels() {
        // Joins names with a trailing comma and then cuts the last character, e.g. [a, b, c] gives
        // "a,b,c,", then "a,b,c". onViewClicked only calls this with three or more labels, so the
        // builder is never empty when it is cut.
        StringBuilder s = new StringBuilder();
        for (int j = 0; j < selectedLabels.size(); j++) {
            s.append(selectedLabels.get(j)).append(",");
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("labelids", s.substring(0, s.length() - 1));
        String tagIds = s.substring(0, s.length() - 1);
        ApiRequests.addUserTag(tagIds, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // Keeps a comma-separated list of user ids under "selector_sex": an entry "12"
                // becomes "12,34" for user 34, and a missing key starts the list with this user.
                if (SpUtil.hasKey("selector_sex")) {
                    String selectedSex = SpUtil.getValue("selector_sex", "").toString();
                    SpUtil.removeKey("selector_sex");
                    SpUtil.putValue("selector_sex", selectedSex + "," + UserManager.getInstance().getUserId());
                } else {
                    SpUtil.putValue("selector_sex", UserManager.getInstance().getUserId());
                }
                ActivityStack.getInstance().finishAll(SelectorSexActivity.class);
                finish();
            }

            @Override
            public void erro(Object o) {
            }
        });
    }

    /**
     * 获取一级二级下的标签
     */
    private void loadLabels() {
        ApiRequests.getGuideUserTags(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // Returns early when the base activity reference is null, since the response can
                // arrive after the screen is gone.
                if (activity == null) return;
                GlobalListModel<GetUserTagModel> list = (GlobalListModel<GetUserTagModel>) o;
                if (list == null) return;
                tagGroups.clear();
                tagGroups.addAll(list.data);
                parentAdapter.notifyDataSetChanged();
                // Seeds the selection from labels the server already marks isselect. A name found
                // in two groups is added and counted once.
                for (int i = 0; i < tagGroups.size(); i++) {
                    for (int j = 0; j < tagGroups.get(i).taglist.size(); j++) {
                        if (tagGroups.get(i).taglist.get(j).isselect) {
                            if (!selectedLabels.contains(tagGroups.get(i).taglist.get(j).name)) {
                                selectedLabels.add(tagGroups.get(i).taglist.get(j).name);
                                selectedCount++;
                            }

                        }
                    }
                }
            }

            @Override
            public void erro(Object o) {

            }
        });
    }

    private void initRecyclerView() {
        rv_education.setLayoutManager(new LinearLayoutManager(activity));
        parentAdapter = new ParentLabelAdapter(tagGroups);
        rv_education.setAdapter(parentAdapter);
    }

    /**
     * list is one group's own taglist and position comes from the tap. Labels are tracked by name,
     * so two labels with the same name in different groups share one entry in selectedLabels.
     */
    private void toggleLabel(List<GetUserTagModel.TaglistBean> list, int position, LabelAdapter adapter) {
        if (list.get(position).isselect) {
            selectedCount--;
            selectedLabels.remove(list.get(position).name);
            list.get(position).isselect = false;
            // Only this group's grid is redrawn; the flag lives on the model object, so the parent
            // list needs no refresh.
            adapter.notifyDataSetChanged();
        } else {
            list.get(position).isselect = true;
            if (!selectedLabels.contains(list.get(position).name)) {
                selectedLabels.add(list.get(position).name);
                selectedCount++;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_label);
        ButterKnife.bind(this);
        initRecyclerView();
        loadLabels();
    }

    @OnClick({R.id.tv_goHome, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goHome:
                // Selections are counted by distinct name, so three labels sharing two names still
                // fail this check.
                if (selectedLabels.size() < 3) {
                    ToastUtils.show("至少选三项");
                    return;
                }
                submitLabels();
                break;
            case R.id.tv_jump:
                // Skipping drops any selections and sends nothing; it only records the user id
                // under "jump", using the same append rule as "selector_sex".
                if (SpUtil.hasKey("jump")) {
                    String jumpId = SpUtil.getValue("jump", "").toString();
                    SpUtil.putValue("jump", jumpId + "," + UserManager.getInstance().getUserId());
                } else {
                    SpUtil.putValue("jump", UserManager.getInstance().getUserId());
                }
                ActivityStack.getInstance().finishAll(SelectorSexActivity.class);
                finish();
                break;
        }
    }

    private class ParentLabelAdapter extends BaseQuickAdapter<GetUserTagModel, BaseViewHolder> {

        public ParentLabelAdapter(@Nullable List<GetUserTagModel> data) {
            super(R.layout.item_lable_parent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetUserTagModel item) {
            helper.setText(R.id.tv_name_parent, item.name);
            RecyclerView rv_child_lable = helper.getView(R.id.rv_child_lable);
            LabelAdapter adapter = new LabelAdapter(item.taglist);
            rv_child_lable.setLayoutManager(new GridLayoutManager(activity, 3));
            rv_child_lable.setAdapter(adapter);
        }
    }

    private class LabelAdapter extends BaseQuickAdapter<GetUserTagModel.TaglistBean, BaseViewHolder> {
        public LabelAdapter(@Nullable List<GetUserTagModel.TaglistBean> data) {
            super(R.layout.layout_item_lable, data);
            // Fires on the tv_lable child view registered in convert; data is this group's
            // taglist, which toggleLabel edits in place.
            setOnItemChildClickListener((adapter, view, position) -> toggleLabel(data, position, (LabelAdapter) adapter));
        }

        @Override
        protected void convert(BaseViewHolder helper, GetUserTagModel.TaglistBean item) {
            // Registering the child click here is what makes the item-child listener set in the
            // constructor receive taps.
            helper.addOnClickListener(R.id.tv_lable);
            TextView tv = helper.getView(R.id.tv_lable);
            tv.setText(item.name);
            if (item.isselect) {
                tv.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_25dp_2e));
                tv.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                tv.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_20dp_f2));
                tv.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
            }
        }
    }
}
