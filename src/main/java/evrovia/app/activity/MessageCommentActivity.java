/*
 * Shows the user's comment messages in a paged list and lets the user reply to one. loadComments
 * fetches page pageNum: page 1 replaces the list, later pages are appended, and a page with fewer
 * than 20 items ends paging. Tapping a row opens CommentReplayDialog, whose CommentActionListener
 * deletes the row, opens its detail, or stores commentType, parentId, commentId and topId and
 * shows the input bar. Pressing the keyboard's send action posts a reply with those stored ids.
 */
package evrovia.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.CommentReplayDialog;
import evrovia.app.model.MessageCommentModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.KeyboardUtils;

public class MessageCommentActivity extends BaseActivity {

    @BindView(R.id.rv_msg_comment)
    RecyclerView rv_msg_comment;

    CommentAdapter commentAdapter;
    /**
     * The same list instance is given to the adapter and changed in place by this class and by the
     * delete callback, so each change must be followed by a notify call.
     */
    List<MessageCommentModel> comments = new ArrayList<>();
    @BindView(R.id.rl_comment_bottom)
    RelativeLayout rl_comment_bottom;
    @BindView(R.id.et_comment)
    EditText et_comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_comment);
        setTitleText("评论");
        setupStatusLayout(R.id.rv_msg_comment);
        // The loading state stays until the first successful response calls showContent.
        statusLayoutManager.showLoading();

        setupView();
        loadComments();
    }

    private void loadComments() {
        ApiRequests.getCommentList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                // Returns early when the inherited activity field is null, so no view is touched.
                if (activity == null) return;
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                    commentAdapter.loadMoreComplete();
                }
                GlobalListModel<MessageCommentModel> glob = (GlobalListModel<MessageCommentModel>) object;
                // When data is null, the list is left as it is, but the load-more spinner has
                // already been completed above.
                if (glob.data != null) {
                    if (pageNum == 1)
                        comments.clear();
                    comments.addAll(glob.data);
                    commentAdapter.notifyDataSetChanged();
                    // 20 is taken as the page size. For example, page 1 returns 20 items, so
                    // paging stays open; page 2 returns 7, giving 27 rows, and loadMoreEnd stops
                    // further loads.
                    if (glob.data.size() < 20)
                        commentAdapter.loadMoreEnd();
                }

            }

            @Override
            public void erro(Object object) {
                // A failure on page 1 changes nothing, so the loading view shown in onCreate
                // remains.
                if (activity == null) return;
                // A failed later page is retried: the counter steps back and load-more shows its
                // failure state.
                if (pageNum > 1) {
                    pageNum--;
                    commentAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setupView() {
        rv_msg_comment.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new CommentAdapter(comments);
        commentAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无评论", R.mipmap.icon_empty_comment));
        rv_msg_comment.setAdapter(commentAdapter);
        // The load-more listener is attached to the RecyclerView and fires when the list is
        // scrolled to its end.
        commentAdapter.setOnLoadMoreListener(() -> loadNextPage(), rv_msg_comment);

        et_comment.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));

    }

    private void loadNextPage() {
        // The counter is increased before the request, and the error path decreases it again so
        // the same page is fetched on retry.
        pageNum++;
        loadComments();
    }

    /**
     * The send action is always consumed, even when blank input only shows a toast; any other
     * action returns false so that the default editor handling runs.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {

            if (TextUtils.isEmpty(v.getText().toString().trim()))
                ToastUtils.show("请输入回复内容");
            else {
                // An exception thrown while building the request is printed and does not reach the
                // editor.
                try {
                    sendReply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        return false;
    }

    private void sendReply() {
        // Sends the trimmed text together with the ids that CommentActionListener.replayComment
        // stored last. On success, the input is cleared, the keyboard is hidden and the input bar
        // is hidden again.
        ApiRequests.addComment(commentType, this.parentId, this.commentId, et_comment.getText().toString().trim(), this.topId, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object object) {
                ToastUtils.show("回复失败");
            }

            @Override
            public void sucess(Object object) {
                et_comment.getText().clear();
                KeyboardUtils.hideKeyboard(activity);
                rl_comment_bottom.setVisibility(View.GONE);
                ToastUtils.show("回复成功");
            }
        });

    }

    /**
     * These ids are written only by CommentActionListener.replayComment and are read by sendReply.
     */
    int commentType, topId, commentId;
    String parentId;

    class CommentAdapter extends BaseQuickAdapter<MessageCommentModel, BaseViewHolder> {

        public CommentAdapter(@Nullable List<MessageCommentModel> data) {
            super(R.layout.item_comment_msg, data);
            // Each tap creates a new dialog and a new listener for that position; the listener is
            // attached after the dialog is shown.
            setOnItemClickListener((adapter, view, position) -> {
                CommentReplayDialog commentReplayDialog = new CommentReplayDialog(activity);
                commentReplayDialog.show();
                commentReplayDialog.setClickListner(new CommentActionListener(this, MessageCommentActivity.this, data, position, commentReplayDialog, adapter));
            });
        }

        // Exposes the adapter's protected context to the dialog listener.
        Context getAdapterContext() {
            return mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageCommentModel item) {
            // Binds the row's name, the replied-to message, the user's own message and the time,
            // then loads the avatar from headurl.
            helper.setText(R.id.tv_name, item.nickname)
                    .setText(R.id.tv_replay, item.message)
                    .setText(R.id.tv_my_comment, item.mymessage)
                    .setText(R.id.tv_time_comment, item.time);
            GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_avatar),
                    item.headurl);
        }
    }
}
