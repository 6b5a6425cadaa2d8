/*
 * Shows a paged list of the users a person follows (type 0) or of the users who follow them (type
 * 1), and lets the viewer follow or unfollow each entry. onCreate reads the type and user id from
 * the intent, builds the list, and calls loadList for the first page. Scrolling to the end calls
 * onLoadMore, which raises pageNum and loads again. Both request callbacks append results to
 * attentionList, which the adapter renders. A tap on the follow button goes through
 * UserManager.likeVideo; the result updates that entry's flags, refreshes the list and posts a
 * CodedValue event with the user id and follow type.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.LoadingDialog;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.AttentionListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

/**
 * 粉丝或者关注
 */
public class FansOrAttentionActivity extends BaseActivity {
    @BindView(R.id.rv_fenSi)
    RecyclerView rv_fenSi;

    /**
     * Passed to the adapter as its data and filled by the load callbacks. Entries are changed in
     * place, so each change is followed by notifyDataSetChanged.
     */
    private List<AttentionListModel> attentionList = new ArrayList<>();

    //0 关注 1 粉丝
    int type;
    /**
     * Whose list is shown; it falls back to the signed-in user when the intent has no non-empty
     * "userid" extra.
     */
    String userId;
    FansAdapter adapter;

    /**
     * Dismissed after a successful load, if it is showing at that point.
     */
    private LoadingDialog loadingDialog2;

    private View emptyView;

    /**
     * Opens the list for the signed-in user, since no "userid" extra is set; type 0 gives the
     * followed list and 1 gives the fans list.
     */
    public static Intent createIntent(AppCompatActivity context, int type) {
        return new Intent(context, FansOrAttentionActivity.class)
                .putExtra("type", type);
    }

    /**
     * Opens the list for the given user; an empty userid behaves the same as createIntent.
     */
    public static Intent createIntentForUser(AppCompatActivity context, String userid, int type) {
        return new Intent(context, FansOrAttentionActivity.class)
                .putExtra("type", type)
                .putExtra("userid", userid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_si);
        loadingDialog2 = new LoadingDialog(this, R.style.dialog_style);
        // A missing extra defaults to 0, the followed list. Any type other than 0 or 1 loads
        // nothing and sets no title.
        type = getIntent().getIntExtra("type", 0);
        userId = TextUtils.isEmpty(getIntent().getStringExtra("userid")) ? UserManager.getInstance().getUserId() : getIntent().getStringExtra("userid");

        // initView must run before loadList, because the load callbacks call methods on adapter.
        initView();
        loadList();
        // Both branches of each inner check set the same title, so the title depends only on type.
        if (type == 1) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("userid"))) {
                setTitleText("粉丝");
            } else {
                setTitleText("粉丝");
            }
        } else if (type == 0) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("userid"))) {
                setTitleText("关注");
            } else {
                setTitleText("关注");
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Shows a loading state until the first request reports success or error.
        setupStatusLayout(R.id.ll_contant);
        if (null != statusLayoutManager) {
            statusLayoutManager.showLoading();
        }

        // The empty text is chosen by type, so type must already be read from the intent when this
        // runs.
        emptyView = FileUtils.createEmptyView(activity, type == 1 ? "暂无粉丝" : "暂无关注", R.mipmap.icon_empty);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_fenSi.setLayoutManager(manager);
        adapter = new FansAdapter(attentionList);
        adapter.setEmptyView(emptyView);
        // Only the child views registered in convert, the follow button and the avatar, raise this
        // listener.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        rv_fenSi.setAdapter(adapter);
        // Called when the list scrolls to its end; this is what drives paging after the first
        // page.
        adapter.setOnLoadMoreListener(() -> onLoadMore(), rv_fenSi);
    }

    /**
     * 关注
     */
    private void onFollowResult(int position, int followType) {
        attentionList.get(position).noFollow = false;
        //2互相关注
        if (followType == 2) {
            attentionList.get(position).isdouble = true;
        } else {
            attentionList.get(position).isdouble = false;
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CodedValue(5, attentionList.get(position).userid,
                followType));
    }

    /**
     * Advances the page before loading; if the request fails, the error callback steps pageNum
     * back so the same page is asked for again.
     */
    private void onLoadMore() {
        pageNum++;
        loadList();
    }

    /**
     * 关注
     */

    private void onFollowResultFromList(int position, int followType) {
        attentionList.get(position).noFollow = false;
        //2互相关注
        if (followType == 2) {
            attentionList.get(position).isdouble = true;
        } else {
            attentionList.get(position).isdouble = false;
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CodedValue(5, attentionList.get(position).userid,
                followType));
    }

    /**
     * 列表条目子控件事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_guanZhu) {
            // Ignores a tap that arrives while the list is empty.
            if (attentionList.size() == 0) {
                return;
            }
            if (!attentionList.get(position).noFollow) {
                if (type == 1) {
                    UserManager.getInstance().likeVideo(attentionList.get(position).userid,
                            followType -> onFollowResult(position, followType));
                } else {
                    // The left button only closes the dialog; the right button closes it and sends
                    // the request.
                    TongYongDialog dialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要取消关注吗？");
                    dialog.show();
                    dialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void leftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            dialog.dismiss();
                            UserManager.getInstance().likeVideo(attentionList.get(position).userid,
                                    followType -> onCancelFollowResult(position, followType));
                        }

                        /**
                         * 取消关注
                         */
                        private void onCancelFollowResult(int position, int followType) {
                            attentionList.get(position).noFollow = true;
                            attentionList.get(position).isdouble = false;
                            FansOrAttentionActivity.this.adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new CodedValue(5, attentionList.get(position).userid,
                                    followType));
                        }
                    });
                }
            } else {
                UserManager.getInstance().likeVideo(attentionList.get(position).userid,
                        followType -> onFollowResultFromList(position, followType));
            }
        } else if (view.getId() == R.id.iv_header_fans) {
            if (attentionList.get(position).isauthor) {
                // userid is parsed as an int here, so a non-numeric id throws
                // NumberFormatException.
                startActivity(PersonalHomepageActivity.createIntent(activity, attentionList.get(position).authorid + "", Integer.parseInt(attentionList.get(position).userid)));
            } else {
                startActivity(UserCenterActivity.createIntent(activity, attentionList.get(position).userid));
            }
        }
    }

    /**
     * 加载列表
     */
    private void loadList() {
        if (type == 1) {
            ApiRequests.getFansList(userId, pageNum, new ApiRequests.ResultCallback() {
                @Override
                public void erro(Object o) {
                    // A failed later page rolls pageNum back and shows the load-more failure row.
                    // Only a failed first page switches to the error state.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                        return;
                    }
                    if (null != statusLayoutManager) {
                        statusLayoutManager.showError();
                    }
                }

                @Override
                public void sucess(Object o) {
                    if (null != statusLayoutManager) {
                        statusLayoutManager.showContent();
                    }
                    if (null != loadingDialog2 && loadingDialog2.isShowing()) {
                        loadingDialog2.dismiss();
                    }
                    GlobalListModel model = (GlobalListModel) o;
                    // A response with null data leaves the list and the load-more footer as they
                    // are.
                    if (null == model.data) return;
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNum == 1) attentionList.clear();
                    attentionList.addAll(model.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    int len = model.data.size();
                    // A short page ends paging. For example, if pageSize is 10, a page of 7 items
                    // stops load-more, while a full page of 10 lets the next scroll ask for
                    // another page.
                    if (len < pageSize) adapter.loadMoreEnd();
                }
            });
        } else if (type == 0) {
            ApiRequests.getAttentionList(userId, pageNum, new ApiRequests.ResultCallback() {
                @Override
                public void erro(Object o) {
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                        return;
                    }
                    if (null != statusLayoutManager) {
                        statusLayoutManager.showError();
                    }
                }

                @Override
                public void sucess(Object o) {
                    if (null != statusLayoutManager) {
                        statusLayoutManager.showContent();
                    }
                    if (null != loadingDialog2 && loadingDialog2.isShowing()) {
                        loadingDialog2.dismiss();
                    }
                    GlobalListModel model = (GlobalListModel) o;
                    if (null == model.data) return;
                    if (pageNum == 1) attentionList.clear();
                    attentionList.addAll(model.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    int len = model.data.size();
                    if (len < pageSize) adapter.loadMoreEnd();
                }
            });
        }
    }

    /**
     * Binds one user per row: the nickname, the avatar, and a follow button whose text and colour
     * come from the item's isdouble and noFollow flags.
     */
    class FansAdapter extends BaseQuickAdapter<AttentionListModel, BaseViewHolder> {

        public FansAdapter(@Nullable List<AttentionListModel> data) {
            super(R.layout.item_rv_fensi, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttentionListModel item) {
            TextView tv_guanZhu = helper.getView(R.id.tv_guanZhu);

            helper.setText(R.id.tv_name, item.nickname)
                    .addOnClickListener(R.id.tv_guanZhu)
                    .addOnClickListener(R.id.iv_header_fans);

            GlideImageLoader2.loadBoyAvatar((ImageView) helper.getView(R.id.iv_header_fans),
                    item.headurl);

            // Both branches leave the button unselected and give it the same colour; only the text
            // differs. A non-mutual row reads as a follow prompt in the fans list and as already
            // followed in the followed list.
            if (item.isdouble) {
                tv_guanZhu.setSelected(false);
                tv_guanZhu.setText("互相关注");
                helper.setTextColor(R.id.tv_guanZhu, ContextCompat.getColor(FansOrAttentionActivity.this.activity, R.color.red_6));
            } else {
                tv_guanZhu.setSelected(false);
                tv_guanZhu.setText(FansOrAttentionActivity.this.type == 1 ? "+关注" : "已关注");
                helper.setTextColor(R.id.tv_guanZhu, ContextCompat.getColor(FansOrAttentionActivity.this.activity, R.color.red_6));
            }

            // noFollow is checked last, so it overrides the mutual or followed text with a
            // selected follow button with white text.
            if (item.noFollow) {
                tv_guanZhu.setSelected(true);
                tv_guanZhu.setText("关注");
                helper.setTextColor(R.id.tv_guanZhu, ContextCompat.getColor(FansOrAttentionActivity.this.activity, R.color.white));
            }
        }
    }
}
