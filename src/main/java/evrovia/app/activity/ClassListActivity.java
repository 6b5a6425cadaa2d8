/*
 * Lists one user's courses in a two-column grid, loading them one page at a time. onCreate
 * connects the adapter's load-more callback to loadNextPage, which increments pageNum and calls
 * loadClasses. The request callback then replaces or appends the results, or marks loading as
 * finished, and on failure steps pageNum back. The user id and nickname are read from extras set
 * by newIntent.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.ClassDefaultAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.TeachClassModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;

public class ClassListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    ClassDefaultAdapter adapter;
    List<TeachClassModel> classes = new ArrayList<>();

    /**
     * Page 1 replaces the list and later pages append to it. For example, if pageSize were 10, a
     * page of 10 items calls loadMoreComplete so another page can be requested, while a page of 7
     * calls loadMoreEnd. A null or empty page also ends loading, and it leaves the current list
     * untouched even on page 1.
     */
    private void loadClasses() {
        ApiRequests.getTeachClassList(getIntent().getStringExtra("userid"), pageNum, pageSize, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                // The result is cast without a check, so this callback depends on
                // getTeachClassList passing a GlobalListModel.
                GlobalListModel listModel = (GlobalListModel) result;
                List data = listModel.data;
                if (data == null || data.isEmpty()) {
                    adapter.loadMoreEnd(true);
                } else {
                    if (pageNum == 1) classes.clear();
                    classes.addAll(listModel.data);
                    adapter.notifyDataSetChanged();
                    if (listModel.data.size() < pageSize)
                        adapter.loadMoreEnd(true);
                    else
                        adapter.loadMoreComplete();
                }
            }

            @Override
            public void erro(Object result) {
                // Undoes loadNextPage's increment so the retry asks for the same page again. A
                // failure on page 1 leaves pageNum unchanged.
                if (pageNum > 1) pageNum--;
                adapter.loadMoreFail();
            }
        });
    }

    public static Intent newIntent(Context context, String userid, String nickname) {
        return new Intent(context, ClassListActivity.class)
                .putExtra("userid", userid)
                .putExtra("nickname", nickname);
    }

    private void loadNextPage() {
        // pageNum is not declared here, so it comes from the base class. It is raised before the
        // request so that loadClasses reads the new page number.
        ++pageNum;
        loadClasses();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        // The nickname extra is placed into the title text. If the extra is absent, string
        // concatenation inserts "null".
        setTitleText(getIntent().getStringExtra("nickname") + "的课程");
        adapter = new ClassDefaultAdapter(classes, ClassDefaultAdapter.MODE_VERTICAL);
        // The adapter calls loadNextPage when the list scrolls near its end. The listener is
        // registered before the RecyclerView gets the adapter.
        adapter.setOnLoadMoreListener(this::loadNextPage, recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 2));
        recycler_view.setAdapter(adapter);
        loadClasses();
    }
}
