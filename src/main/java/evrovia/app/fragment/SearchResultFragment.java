/*
 * Shows one paged search result list for a result type read from the fragment arguments.
 * initLeftIcon sets up the adapter over the items list and wires load-more to loadNextPage. search
 * waits 200 ms, then on the main thread requests a page through ApiRequests.searchPage and merges
 * the reply into items. keyword and pageNum carry state across calls: a new keyword restarts at
 * page 1, while loadNextPage advances the page and repeats the last keyword. The adapter is
 * refreshed only once initLeftIcon has created it.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.adapter.SearchResultAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.SearchPageModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class SearchResultFragment extends BaseFragment{
    int type;
    /**
     * The last query sent, compared against each new query to decide whether paging restarts.
     */
    String keyword="";
    SearchResultAdapter adapter;
    /**
     * Changed in place by the success callback, which clears it on page 1 and appends to it
     * otherwise, then tells the adapter the data changed.
     */
    List<SearchPageModel> items=new ArrayList<>();

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private void loadNextPage() {
        // keyword is passed back unchanged, so search keeps this incremented page instead of
        // resetting it: with page 1 of a query already loaded, the next call asks for page 2.
        pageNum++;
        search(keyword);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_comment_list, null);
    }
    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        type = getArguments().getInt("type");

        recycle_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SearchResultAdapter(items);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycle_view);
        recycle_view.setAdapter(adapter);
    }
    public void search(String sousuo) {


        // The 200 ms timer defers the request and delivers onNext on the main thread, where the
        // fields and adapter are touched.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Only a different query resets paging; repeating the same query reuses
                        // the current pageNum.
                        if (!TextUtils.equals(keyword, sousuo)){
                            pageNum = 1;
                            keyword = sousuo;
                        }
                        // type is read again from the arguments on every request.
                        type = getArguments().getInt("type");
                        ApiRequests.searchPage(type,sousuo, pageNum, pageSize, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object result) {
                                GlobalListModel model = (GlobalListModel) result;
                                if (pageNum == 1) {
                                    items.clear();
                                }
                                items.addAll(model.data);
                                if (null != adapter) {
                                    adapter.loadMoreComplete();
                                    adapter.notifyDataSetChanged();
                                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无搜索结果",
                                            R.mipmap.icon_empty));
                                    // A short page means there is no more data: with pageSize 10
                                    // and 7 rows returned, load-more is switched off, while
                                    // exactly 10 rows leave it on.
                                    if (model.data.size()<pageSize){
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }

                            // On failure the list stays as it was; a failed later page is stepped
                            // back and the load-more row offers a retry of it.
                            @Override
                            public void erro(Object result) {
                                if (pageNum > 1) {
                                    pageNum--;
                                    if (null != adapter) {
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
