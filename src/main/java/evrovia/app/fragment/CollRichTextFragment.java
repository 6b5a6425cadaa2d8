/*
 * Shows a paged list of the user's saved articles, requested with type code 3, opens a detail
 * screen when a row is tapped, and removes a row after a confirm dialog. initLeftIcon builds the
 * adapter over the shared items list. loadData fetches page pageNum and clears or appends that
 * list in place, and the adapter's load-more hook raises pageNum and reloads. A confirmed removal
 * resets pageNum to 1 and reloads from the first page. loadData's callbacks use adapter, so
 * initLeftIcon must run first.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.CollectModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class CollRichTextFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    CollRichTextAdapter adapter;
    /**
     * The adapter and its click handler both read this list. It is only cleared and appended,
     * never replaced, so notifyDataSetChanged shows each new page.
     */
    List<CollectModel> items = new ArrayList<>();

    /**
     * The adapter calls this at the end of the list. pageNum goes up before the request, and erro
     * lowers it again on failure.
     */
    private void loadNextPage(){
        pageNum ++;
        loadData();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_coll_class,null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiRequests.getCollectList(3, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel<CollectModel> globalListModel = (GlobalListModel<CollectModel>) data;

                // Only page 1 clears the rows; later pages append. An empty or null page also
                // calls loadMoreEnd, which ends paging.
                if (globalListModel.data !=null&& !globalListModel.data.isEmpty()){
                    if (pageNum == 1) {//第一次加载
                        items.clear();
                    }
                    items.addAll(globalListModel.data);
                    adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无收藏数据", R.mipmap.icon_empty));
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();

                    // A short page is taken as the last. If pageSize is 10 and 4 rows arrive, no
                    // further page is requested.
                    if (globalListModel.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                }else {
                    if(pageNum == 1) {//第一次加载
                        items.clear();
                    }
                    adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无收藏数据", R.mipmap.icon_empty));
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void erro(Object erro) {
                // This undoes loadNextPage's increment, so the failed page is retried. A failure
                // on page 2 sets pageNum back to 1, and the next scroll asks for 2 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        adapter = new CollRichTextAdapter(items);
        adapter.setOnLoadMoreListener(this::loadNextPage,recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    class CollRichTextAdapter extends BaseQuickAdapter<CollectModel, BaseViewHolder> {

        public CollRichTextAdapter(@Nullable List<CollectModel> data) {
            super(R.layout.item_rich_text_coll, data);
            // ptype picks the detail screen: 1 and 2 share one, 5 and 6 share another, and an
            // unlisted value does nothing.
            setOnItemClickListener((adapter, view, i) -> {
                //按收藏类型打开对应详情页
                switch (data.get(i).ptype) {
                    case 1:
                    case 2:
                        mContext.startActivity(ClassDetailActivity.createIntent(mContext,"",""+data.get(i).pid));
                        break;
                    case 3:
                        mContext.startActivity(RichNewsActivity.newIntent(mContext,""+data.get(i).pid));
                        break;
                    case 4:
                        mContext.startActivity(LiveDetailActivity.newIntent(mContext,data.get(i).pid));
                        break;
                    case 5:
                    case 6:
                        mContext.startActivity(MiddleClassDetailActivity.newIntent(mContext,""+data.get(i).pid));
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectModel item) {
            helper.setText(R.id.tv_title_live, !TextUtils.isEmpty(item.title)?item.title:"");
            // With an author, the line shows the name, four spaces, then the count followed by the
            // read label. Without one, only the count is shown, so a count of 12 gives "12阅读".
            if (item.author != null)
                helper.setText(R.id.tv_introduction_recommend, item.author.name + "    "
                        + item.learnerscount + "阅读");
            else {
                helper.setText(R.id.tv_introduction_recommend,  item.learnerscount + "阅读");
            }

            // The placeholder is needed because recycled views would otherwise keep a previous
            // row's cover.
            if (!TextUtils.isEmpty(item.coverimgfileurl)) {
                GlideImageLoader2.loadRoundedCorners16x9(mContext,helper.getView(R.id.iv_cover_recommend),
                        item.coverimgfileurl, ImageUtils.dpToPx(mContext,5.0F));
            }else {
                ((ImageView)helper.getView(R.id.iv_cover_recommend)).
                        setImageResource(R.mipmap.icon_16_9);
            }

            helper.getView(R.id.iv_del).setOnClickListener(v -> {
                //取消收藏弹窗
                showCancelDialog(item,v);
            });


        }

        private void showCancelDialog(CollectModel model, View view) {
            String title = "确定要取消收藏该图文吗？";
            DialogUtils.showTitledTipDialog(mContext, "温馨提示", title, "取消", "确定"
                    , new DialogUtils.DualClickListener() {
                        @Override
                        public void onRightClick() {
                            // This sends the fixed type code 3, the same code used for the list
                            // request, rather than the row's ptype. On success it reloads from
                            // page 1.
                            ApiRequests.collect(3, model.pid,
                                    new ApiRequests.ResultCallback() {
                                        @Override
                                        public void sucess(Object data) {
                                            pageNum = 1;
                                            loadData();
                                        }
                                        @Override
                                        public void erro(Object erro) {

                                        }
                                    });
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
        }


    }
}
