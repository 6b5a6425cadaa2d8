/*
 * Shows the user's products as a paged list and opens a detail screen by product type when a row
 * is tapped. loadData requests page pageNum. Page 1 replaces the list, while later pages are
 * appended, and a short or empty page ends load-more. loadNextPage and refresh change the shared
 * pageNum before calling loadData, and a failed request undoes the increment. The products list is
 * handed to the adapter by reference, so every change to it is followed by notifyDataSetChanged.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import evrovia.app.model.ProductListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class ClassExchangeHistoryFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Created in initLeftIcon. The loadData callbacks use it, so they need that setup to have run.
     */
    HistoryAdapter adapter;

    /**
     * This same list instance backs the adapter, so edits here show up once the adapter is
     * notified.
     */
    List<ProductListModel> products = new ArrayList<>();

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_comment_list, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiRequests.getProductList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                GlobalListModel<ProductListModel> model = (GlobalListModel<ProductListModel>) obj;
                if (model.data != null && !model.data.isEmpty()) {
                    // Only the first page clears old rows, which lets a refresh replace the list
                    // while later pages append.
                    if (pageNum == 1) {
                        products.clear();
                    }
                    products.addAll(model.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无记录", R.mipmap.icon_empty));
                    // A page shorter than pageSize means there are no more pages. For example,
                    // with a pageSize of 10, a page of 7 items ends load-more.
                    if (model.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // An empty reply on page 1 clears stale rows so the empty view can show. On
                    // later pages the rows are kept and paging simply ends.
                    if (pageNum == 1) {
                        products.clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.loadMoreComplete();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无记录", R.mipmap.icon_empty));
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object errod) {
                // Undoes loadNextPage's increment so the next load-more asks for the same page
                // again. Page 1 is never taken below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无记录", R.mipmap.icon_empty));
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        adapter = new HistoryAdapter(products);
        recycle_view.setLayoutManager(new LinearLayoutManager(activity));
        recycle_view.setAdapter(adapter);
        // Reaching the end of the list calls loadNextPage.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycle_view);
    }

    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    /**
     * Starting again from page 1 makes a successful load clear the list before filling it.
     */
    public void refresh() {
        pageNum = 1;
        loadData();
    }

    class HistoryAdapter extends BaseQuickAdapter<ProductListModel, BaseViewHolder> {
        public HistoryAdapter(@Nullable List<ProductListModel> data) {
            super(R.layout.item_exhcange_class, data);
            // Chooses a screen by ptype. Types 1 and 2 open class detail with an empty first
            // argument, 3 opens the rich news screen, 4 opens live detail with the raw id, and 5
            // and 6 open middle class detail. Any other type does nothing.
            this.setOnItemClickListener((adapter, view, position) -> {
                switch (data.get(position).ptype){
                    case 1:
                    case 2:
                        mContext.startActivity(ClassDetailActivity.createIntent(mContext, "", data.get(position).id + ""));
                        break;
                    case 3:
                        mContext.startActivity(RichNewsActivity.newIntent(mContext, data.get(position).id + ""));
                        break;
                    case 4:
                        mContext.startActivity(LiveDetailActivity.newIntent(mContext, data.get(position).id));
                        break;
                    case 5:
                    case 6:
                        mContext.startActivity(MiddleClassDetailActivity.newIntent(mContext, data.get(position).id + ""));
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductListModel item) {
            // A null or empty title or introduction is shown as an empty string.
            helper.setText(R.id.tv_title_live,!TextUtils.isEmpty(item.title)?item.title:"");
            helper.setText(R.id.tv_introduction_recommend,!TextUtils.isEmpty(item.introduction)?item.introduction:"");
            GlideImageLoader2.loadObjectRounded(activity, helper.getView(R.id.iv_cover_recommend),item.coverimgfileurl, ImageUtils.dpToPx(mContext,5.0F));
            TextView tag = helper.getView(R.id.tv_tag);
            // Only ptype 6 shows a tag, either "章节" or "套课" with a different background depending
            // on ischapter. Other types set it to GONE, which also clears a tag left on a recycled
            // row.
            if(item.ptype == 6){
                if(item.ischapter){
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("章节");
                    tag.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
                }else{
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("套课");
                    tag.setBackgroundResource(R.drawable.bg_6dp_33_tag);
                }
            }else{
                tag.setVisibility(View.GONE);
            }
        }
    }
}
