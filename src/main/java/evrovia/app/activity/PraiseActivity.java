/*
 * Shows a paged list of like records, each row showing a name, a course-or-article comment
 * wording, the comment and a time. Swiping a row reveals a delete button. onCreate binds the
 * views, shows the loading state, builds the list and then requests the first page through
 * ApiRequests.getMessageLikeList. pageNum drives paging: scrolling increments it, a failed later
 * page rolls it back, and a successful delete resets it to 1 and reloads.
 */
package evrovia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.MessageLikeListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;

/**
 * 点赞
 */

public class PraiseActivity extends BaseActivity {

    @BindView(R.id.srv_praise)
    SwipeRecyclerView rv_Praise;

    private List<MessageLikeListModel> praiseList = new ArrayList<>();

    private PraiseAdapter praiseAdapter;

    /**
     * Serves the first page and later pages alike: page 1 replaces the list, and any later page
     * appends to it.
     */
    private void loadPraiseList(){
        ApiRequests.getMessageLikeList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalListModel data = (GlobalListModel) result;
                if(statusLayoutManager != null){
                    statusLayoutManager.showContent();
                    praiseAdapter.loadMoreComplete();
                }
                if(data.data != null){
                    // Clearing only on page 1 is what lets the delete path reset pageNum to 1 and
                    // reload without duplicating rows.
                    if(pageNum == 1)praiseList.clear();
                    praiseList.addAll(data.data);
                    praiseAdapter.notifyDataSetChanged();
                }

                // A short page ends paging. With pageSize 10, a list of 17 after page 2 gives 20 >
                // 17, so no more loads happen; exactly 20 rows leaves load-more on.
                if(pageNum * pageSize > praiseList.size())praiseAdapter.loadMoreEnd();
            }

            @Override
            public void erro(Object result) {
                if(statusLayoutManager != null)statusLayoutManager.showContent();
                // Stepping pageNum back means the next load-more retries the page that failed. A
                // failed first page leaves pageNum at 1.
                if(pageNum > 1){
                    pageNum --;
                    praiseAdapter.loadMoreFail();
                }
            }
        });
    }

    private void initRecyclerView(){
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Adds one right-side item per row, 65 dp wide, full row height and labelled as a
                // delete action; every view type gets the same menu.
                int width = ImageUtils.dpToPx(MyApplication.appContext, 65.0F);
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                        .setBackgroundColorResource(R.color.red_8)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };

        rv_Praise.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
                // adapterPosition is used as an index into praiseList because that list backs the
                // adapter's rows.
                ApiRequests.deleteLike(praiseList.get(adapterPosition).id, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        // The row is dropped locally at once, then the list is reloaded from page
                        // 1 so paging restarts from the server's current data.
                        praiseList.remove(adapterPosition);
                        praiseAdapter.notifyDataSetChanged();
                        pageNum = 1;
                        loadPraiseList();
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });
            }
        };
        rv_Praise.setOnItemMenuClickListener(menuClickListener);

        praiseAdapter = new PraiseAdapter(praiseList);
        praiseAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无点赞", 0));
        rv_Praise.setLayoutManager(new LinearLayoutManager(activity));
        rv_Praise.setAdapter(praiseAdapter);

        // Bound to rv_Praise, so reaching the end of the list advances to the next page through
        // loadNextPage.
        praiseAdapter.setOnLoadMoreListener(() -> {
                    loadNextPage();
                },
                rv_Praise);
    }

    private void loadNextPage(){
        pageNum ++;
        loadPraiseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        // The views must be bound before initRecyclerView touches rv_Praise, and the adapter must
        // exist before the callback in loadPraiseList uses it.
        ButterKnife.bind(this);
        setTitleText("点赞");
        setupStatusLayout(R.id.srv_praise);
        if(statusLayoutManager != null)statusLayoutManager.showLoading();
        initRecyclerView();
        loadPraiseList();
    }

    private class PraiseAdapter extends BaseQuickAdapter<MessageLikeListModel,BaseViewHolder>{

        public PraiseAdapter(@Nullable List<MessageLikeListModel> data) {
            super(R.layout.item_rv_mymsg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageLikeListModel item) {
            // liketype 1 gets the course-comment wording; every other value gets the
            // article-comment wording.
            helper.setText(R.id.tv_title,item.nickname)
                    .setText(R.id.tv_type, item.liketype == 1?"赞了你的课程评论":"赞了你的文章评论")
                    .setText(R.id.tv_content,item.comment)
                    .setText(R.id.tv_time,item.time);
        }
    }
}
