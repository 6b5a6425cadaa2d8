/*
 * Shows a paged list of the user's saved items, requested with type code 5, opens a detail screen
 * when a row is tapped, and removes a row after a confirm dialog. initLeftIcon builds the adapter
 * over the shared collections list. loadData fetches page pageNum and clears or appends that list
 * in place, and the adapter's load-more hook raises pageNum and calls loadData again. A confirmed
 * removal resets pageNum to 1 and reloads, which rebuilds the list from the first page. loadData's
 * callbacks use adapter, so initLeftIcon must have run before any reply arrives.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import evrovia.app.model.CollectModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class CollClassFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    CollClassAdapter adapter;
    /**
     * The adapter and its click handler both read this list. It is never reassigned, only cleared
     * and appended, so notifyDataSetChanged is enough to show new pages.
     */
    List<CollectModel> collections = new ArrayList<>();

    /**
     * The adapter calls this when the list is scrolled to its end. pageNum is raised before the
     * request, so the callbacks know which page they are handling; erro lowers it again if the
     * request fails.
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
        ApiRequests.getCollectList(5, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel<CollectModel> globalListModel = (GlobalListModel<CollectModel>) data;

                // Both branches clear the list only for page 1, so a refresh replaces the rows
                // while later pages append to them. An empty or null page also calls loadMoreEnd,
                // which stops further paging.
                if (globalListModel.data !=null&& !globalListModel.data.isEmpty()){
                    if (pageNum == 1) {//第一次加载
                        collections.clear();
                    }
                    collections.addAll(globalListModel.data);
                    adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无收藏数据", R.mipmap.icon_empty));
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();

                    // A page shorter than pageSize counts as the last one. With pageSize 10 and 7
                    // rows returned, loadMoreEnd stops the footer from asking for another page.
                    if (globalListModel.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                }else {
                    if(pageNum == 1) {//第一次加载
                        collections.clear();
                    }
                    adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无收藏数据", R.mipmap.icon_empty));
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void erro(Object erro) {
                // This undoes the increment from loadNextPage, so the same page is requested
                // again. A failure on page 3 sets pageNum back to 2, and the next scroll raises it
                // to 3. Page 1 is left unchanged.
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

        adapter = new CollClassAdapter(collections);
        adapter.setOnLoadMoreListener(this::loadNextPage,recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    class CollClassAdapter extends BaseQuickAdapter<CollectModel, BaseViewHolder> {

        public CollClassAdapter(@Nullable List<CollectModel> data) {
            super(R.layout.item_class_coll, data);
            // The tapped row is found by position in the list the adapter shows. ptype picks the
            // screen: 1 and 2 share one, 5 and 6 share another, and any other value opens nothing.
            setOnItemClickListener((adapter, view, i) -> {
                //按收藏类型打开对应详情页
                switch (data.get(i).ptype) {
                    case 1:
                    case 2:
                        mContext.startActivity(ClassDetailActivity.
                                createIntent(mContext,"",""+data.get(i).pid));
                        break;
                    case 3:
                        mContext.startActivity(RichNewsActivity.newIntent(mContext,""
                                +data.get(i).pid));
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
            helper.setText(R.id.tv_title_live,!TextUtils.isEmpty(item.title)?item.title:"")
                    .setText(R.id.tv_introduction_recommend,
                            !TextUtils.isEmpty(item.introduction)?item.introduction:"");

            // Both branches set the image because row views are recycled. Without the placeholder,
            // a row with no cover URL would keep an earlier row's picture. The corner radius is
            // 5dp, converted to pixels.
            if (!TextUtils.isEmpty(item.coverimgfileurl)) {
                GlideImageLoader2.loadRoundedCorners16x9(mContext,helper.getView(R.id.iv_cover_recommend),
                        item.coverimgfileurl,ImageUtils.dpToPx(mContext,5.0F));
            }else {
                ((ImageView)helper.getView(R.id.iv_cover_recommend)).
                        setImageResource(R.mipmap.icon_16_9);
            }

            TextView tv_tag =  helper.getView(R.id.tv_tag);
            // Rows other than ptype 6 must hide the tag explicitly, because a recycled view may
            // still be showing one from a ptype 6 row.
            if (item.ptype == 6) {
                //ischapter为false标识为套，true标识为章节
                if (item.ischapter) {
                    tv_tag.setVisibility(View.VISIBLE);
                    tv_tag.setText("章节");
                    tv_tag.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
                } else {
                    tv_tag.setVisibility(View.VISIBLE);
                    tv_tag.setText("套课");
                    tv_tag.setBackgroundResource(R.drawable.bg_6dp_33_tag);
                }
            }else {
                tv_tag.setVisibility(View.GONE);
            }

            helper.getView(R.id.iv_del).setOnClickListener(v -> {
                //取消收藏弹窗
                showCancelDialog(item,v);
            });


        }


        /**
         * The right button confirms. It sends the item's ptype and pid to ApiRequests.collect and,
         * on success, resets paging to page 1 and reloads. The left button and a failed request
         * change nothing.
         */
        private void showCancelDialog(CollectModel model, View view) {
            String title = "确定要取消收藏该课程吗？";
            DialogUtils.showTitledTipDialog(mContext, "温馨提示", title, "取消", "确定"
                    , new DialogUtils.DualClickListener() {
                        @Override
                        public void onRightClick() {
                            ApiRequests.collect(model.ptype, model.pid,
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
