/*
 * Shows a paged comment list for one curriculum, with default and newest sort tabs and a checkbox
 * that switches to author comments. Arguments supply the curriculum id, its type and the parent
 * name. Only when the parent is MiddleClassDetailActivity is the adapter built and the first page
 * requested; otherwise commentAdapter stays null and each load callback drops its result. Both
 * sources share pageNum: switching source or sort resets it to 1, loadNextPage raises it and a
 * failed later page lowers it again. addLocalComment lets the host put a new comment at the top
 * without a reload.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.MiddleCommentAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.UserManager;

public class MiddleSeriesCommonFragment extends BaseFragment {

    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_newest)
    TextView tv_newest;
    @BindView(R.id.cb_author)
    CheckBox cb_author;

    @BindView(R.id.rv_userConmment)
    RecyclerView rv_userConmment;

    @BindView(R.id.rl_top_container)
    RelativeLayout rl_top_container;

    List<CommentGettoplistModel> comments = new ArrayList<>();
    MiddleCommentAdapter commentAdapter;
    /**
     * 1 is the default order and 2 the newest, chosen by the two tabs; it goes into each
     * getCommentList call but not into author requests.
     */
    private int sortType = 1;
    private int curriculumType;
    private String parentName;

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_middle_series_common, null);
    }

    String curriculumId;
    /**
     * Set once in initLeftIcon and sent with every getCommentList page, whatever the sort or page.
     */
    private long loadTime;

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Preselects the default tab to match sortType's initial value of 1.
        tv_default.setSelected(true);
        loadTime = System.currentTimeMillis();

        curriculumId = getArguments().getString("curriculumid");
        curriculumType = getArguments().getInt("ctype");
        parentName = getArguments().getString("parent");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_userConmment.setLayoutManager(linearLayoutManager);

        LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_empty2, null);
        TextView tv_tip = emptyLayout.findViewById(R.id.tv_tip);
        tv_tip.setText("暂无评论");

        // Throws if the parent argument is missing.
        if (parentName.equals("MiddleClassDetailActivity")){
            // The adapter mode is 1 only for curriculum type 1; any other type, such as 0 or 3,
            // gives 2.
            commentAdapter = new MiddleCommentAdapter(comments, curriculumType != 1 ? 2 : 1, curriculumId);
            rv_userConmment.setAdapter(commentAdapter);
            commentAdapter.setEmptyView(emptyLayout);
            // Load more calls loadNextPage, which picks author or regular comments from the
            // checkbox.
            commentAdapter.setOnLoadMoreListener(this::loadNextPage, rv_userConmment);
            loadComments();
        }

        //监听作者评论
        cb_author.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both sources share pageNum, so a switch always restarts at page 1; author mode
                // hides the sort tabs because its requests take no sort.
                pageNum = 1;
                if (isChecked){
                    loadAuthorComments();
                    tv_default.setVisibility(View.GONE);
                    tv_newest.setVisibility(View.GONE);
                }else {
                    loadComments();
                    tv_default.setVisibility(View.VISIBLE);
                    tv_newest.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //加载作者评论
    private void loadAuthorComments() {
        ApiRequests.getAuthorPagedList(curriculumId, pageNum,
                new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {

                        // A null activity means the fragment is detached, and a null adapter
                        // means another parent, which shows no list; the result is dropped.
                        if (activity == null || commentAdapter == null) return;
                        // Runs first so the load-more footer leaves its loading state even when
                        // the reply turns out empty.
                        commentAdapter.loadMoreComplete();
                        GlobalListModel<CommentGettoplistModel> model = (GlobalListModel<CommentGettoplistModel>) result;
                        // A null reply ends paging only on page 1 and leaves the list untouched;
                        // on later pages it just returns.
                        if (model == null) {
                            if (pageNum == 1)
                                commentAdapter.loadMoreEnd();
                            return;
                        }
                        if (pageNum == 1) {
                            comments.clear();
                        }

                        List<CommentGettoplistModel> datas = model.data;
                        // Null data ends paging; on page 1 the list was just cleared, so it shows
                        // empty.
                        if(datas == null) {
                            commentAdapter.loadMoreEnd();
                            commentAdapter.notifyDataSetChanged();
                            return;
                        }
                        comments.addAll(datas);
                        commentAdapter.notifyDataSetChanged();
                        commentAdapter.loadMoreComplete();
                        // Author pages hold 20 items, so a reply of 12 is taken as the last page.
                        if (datas.size() < 20)
                            commentAdapter.loadMoreEnd();
                    }

                    @Override
                    public void erro(Object result) {
                        if (activity == null || commentAdapter == null) return;
                        // A failed first page empties the list; a failed later page steps pageNum
                        // back so the next load-more retries that page, e.g. a failure on page 3
                        // leaves pageNum at 2.
                        if (pageNum == 1) {
                            comments.clear();
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            pageNum--;
                        }
                        commentAdapter.loadMoreFail();
                    }
                });
    }

    private void loadNextPage(){
        // Raised before the request; the error paths lower it again if the page fails.
        pageNum++;
        if (cb_author.isChecked())
            loadAuthorComments();
        else
            loadComments();
    }

    @OnClick({R.id.tv_default, R.id.tv_newest})
    public void onClick(View view){
        if (doubleClick())
            return;

        switch (view.getId()){
            case R.id.tv_default:
                // Changing sort restarts at page 1; loadComments clears the list when that page
                // comes back non-empty.
                sortType = 1;
                pageNum = 1;
                tv_default.setSelected(true);
                tv_newest.setSelected(false);
                loadComments();
                break;

            case R.id.tv_newest:
                sortType = 2;
                pageNum = 1;
                tv_default.setSelected(false);
                tv_newest.setSelected(true);
                loadComments();
                break;
        }
    }

    /**
     * Public so the host can reload; requests pageNum with the fixed loadTime and the current
     * sortType.
     */
    public void loadComments() {
        ApiRequests.getCommentList(curriculumId, pageNum, loadTime, sortType, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalListModel<CommentGettoplistModel> model = (GlobalListModel<CommentGettoplistModel>) result;

                if (activity == null || commentAdapter == null) return;
                // A null reply, a non-zero code or an empty page ends paging and returns before
                // the page-1 clear, so the list keeps its current items.
                if (model == null || model.code != 0 || model.data.isEmpty()){
                    commentAdapter.loadMoreEnd();
                    return;
                }

                if (pageNum == 1){
                    comments.clear();
                    // The top bar appears once a non-empty first page arrives; nothing here hides
                    // it again.
                    if (model.data.size() > 0 && rl_top_container != null) {
                        rl_top_container.setVisibility(View.VISIBLE);
                    }
                }

                comments.addAll(model.data);
                commentAdapter.notifyDataSetChanged();
                commentAdapter.loadMoreComplete();

                // Same 20-item page size as author comments: fewer items marks the last page.
                if (model.data.size() < 20)
                    commentAdapter.loadMoreEnd();
            }

            @Override
            public void erro(Object result) {
                if (activity == null || commentAdapter == null) return;
                // pageNum never drops below 1 here, and the list is left as it was.
                if (pageNum > 1) pageNum--;
                commentAdapter.loadMoreFail();
            }
        });
    }

    //添加评论自动更新
    public void addLocalComment(String comment, int pid) {
        // Builds the comment from the current user's profile: the passed pid becomes the comment's
        // id and the curriculum id, parsed as an Integer, goes into pid. Likes and child counts
        // start at zero.
        CommentGettoplistModel model = new CommentGettoplistModel();
        model.id = String.valueOf(pid);
        model.pid = Integer.valueOf(curriculumId);
        model.userid = UserManager.getInstance().getUserId();
        model.user = new CommentGettoplistModel.UserBean();
        model.user.uname = UserManager.getInstance().getName();
        model.user.facefileurl = UserManager.getInstance().getPhoto();
        model.content = comment;
        model.addtime = "刚刚";
        model.likes = "0";
        model.childcount = "0";
        model.islike = false;
        model.childcomments = new ArrayList<>();

        // Inserted at index 0 so it shows first, and it stays until a page-1 load clears the list;
        // needs commentAdapter, which exists only for the MiddleClassDetailActivity parent.
        comments.add(0, model);
        commentAdapter.notifyDataSetChanged();
    }
}
