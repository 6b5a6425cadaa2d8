/*
 * Builds a stacked search results page from a JSON list of sections passed in the fragment
 * arguments, one inflated block per section. initLeftIcon parses the list into sections and adds
 * one block per section in list order. bindSection fills each block with a titled header and a
 * vertical product list. A block's more button passes its section index, plus one, to selectTab on
 * the hosting HomeSearchActivity.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.HomeSearchActivity;
import evrovia.app.adapter.SearchResultAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.SearchPageModel;

public class SearchResultAllFragment extends BaseFragment {
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Parsed from the json argument; positions in this list are the indexes that bindSection and
     * onMoreClick receive.
     */
    List<SearchPageModel> sections;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_search_result_all, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        String json = getArguments().getString("json");
        sections = new Gson().fromJson(json, new TypeToken<List<SearchPageModel>>() {
        }.getType());

        // Clearing first keeps a repeat call from stacking a second copy of every block.
        ll_content.removeAllViews();
        for (int i = 0; i < sections.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_search_result, null);
            bindSection(view, i);
            ll_content.addView(view);
        }
    }

    private void bindSection(View view, int position) {
        SearchPageModel item = sections.get(position);
        RecyclerView recycleView = view.findViewById(R.id.recycler_view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_more = view.findViewById(R.id.tv_more);
        // The title is the name followed by the count in full-width brackets, so name Books with
        // count 12 reads Books（12）.
        tv_title.setText(item.name + "（" + item.count + "）");
        tv_more.setOnClickListener(v -> {
            onMoreClick(position, v);
        });

        SearchResultAdapter adapter = new SearchResultAdapter(item.products);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setAdapter(adapter);
    }

    private void onMoreClick(int position, View v) {
        // The host activity must be a HomeSearchActivity, or this cast fails; section 0 selects
        // tab 1 and section 2 selects tab 3.
        HomeSearchActivity homeSearchActivity = (HomeSearchActivity) activity;
        homeSearchActivity.selectTab(position + 1);
    }
}
