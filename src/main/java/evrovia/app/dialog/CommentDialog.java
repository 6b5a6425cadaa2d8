/*
 * Shows a paged comment list for one video in a dialog and lets a logged-in user post a new
 * comment. initView builds the list and adapter, then getComment loads page mPageindex through
 * ApiRequests. The adapter's load-more hook raises the page and calls getComment again, and the
 * callbacks append items, end paging or roll the page back. sendComment posts the trimmed text
 * and, on success, inserts a locally built entry at the top and notifies the owner through
 * CommonNumCallBack. Login state decides whether the input box or the login prompt is shown, and
 * an EventBus event re-checks it while the dialog is started.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.activity.LoginActivity;
import evrovia.app.adapter.CommentAdapter2;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.SoftKeyboardAdjuster;
import evrovia.app.utils.UserManager;

public class CommentDialog extends BaseDialog {
    /**
     * The adapter keeps this same list object, so getComment and sendComment change it in place
     * and then call notifyDataSetChanged.
     */
    private List<CommentGettoplistModel> list_comment = new ArrayList<>();
    private CommentAdapter2 commentAdapter;
    private TextView tv_zanWei;
    private EditText et_comment;
    private Context context;
    /**
     * One-based page index. It is raised before each load-more request and lowered again if that
     * request fails, so the next attempt asks for the same page.
     */
    int mPageindex = 1;
    /**
     * Used only to detect the last page: a response with fewer than 20 items ends load-more.
     */
    int mPagesize = 20;
    private String videoid;
    private long timestamp;
    CommonNumCallBack commonNumCallBack;

    public CommentDialog(Context context, int themeResId, String videoid, CommonNumCallBack commonNumCallBack) {
        super(context, themeResId);
        SoftKeyboardAdjuster.attach(this.findViewById(android.R.id.content));
        this.context = context;
        this.videoid = videoid;
        this.commonNumCallBack = commonNumCallBack;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_commont;
    }

    @Override
    protected void initView(View view) {
        setCanceledOnTouchOutside(true);
        initView();
    }

    @OnClick({R.id.ll_content})
    public void onClick(View v) {
        // A true result from doubleClick drops the tap, so a quick repeat does not run the switch
        // twice.
        if (doubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_content:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it changes view visibility. Only events with code 21 are
     * handled; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue codedValue) {
        if (codedValue.code == 21) {
            // tv_zanWei stays null until initView runs, so events that arrive earlier are skipped.
            // et_comment is assigned in the same step, so checking one field covers both.
            if (tv_zanWei != null) {
                tv_zanWei.setVisibility(UserManager.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
                et_comment.setVisibility(UserManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void initView() {
        // Captured before the first getComment, so every page request from this dialog carries the
        // same timestamp.
        timestamp = System.currentTimeMillis();
        RecyclerView rv_comment = (RecyclerView) this.findViewById(R.id.lv_commont);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        tv_zanWei = (TextView) this.findViewById(R.id.tv_zanWei);
        et_comment = (EditText) this.findViewById(R.id.et_comment);
        TextView tvSend = (TextView) this.findViewById(R.id.tv_send);
        rv_comment.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter2(list_comment, 1);
        commentAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_commont_empty, null));
        // Load-more raises the page first because getComment reads mPageindex when it builds the
        // request. erro undoes the step if the page fails.
        commentAdapter.setOnLoadMoreListener(() -> {
            mPageindex++;
            getComment();
        }, rv_comment);
        rv_comment.setAdapter(commentAdapter);
        // Runs after commentAdapter is assigned, because the result callbacks dereference it.
        getComment();
        findViewById(R.id.iv_close_comm).setOnClickListener(view -> {
            dismiss();
        });
        // Logged-in users see the input box; others see tv_zanWei, which opens LoginActivity when
        // tapped. onEvent repeats this toggle when a code-21 event arrives.
        if (UserManager.getInstance().isLoggedIn()) {
            et_comment.setVisibility(View.VISIBLE);
            tv_zanWei.setVisibility(View.GONE);
        } else {
            et_comment.setVisibility(View.GONE);
            tv_zanWei.setVisibility(View.VISIBLE);
        }
        tv_zanWei.setOnClickListener(view -> {
            context.startActivity(new Intent(context, LoginActivity.class));
        });
        // Checks run in order: repeat tap, blank text after trimming, then more than 150
        // characters. The length limit counts the untrimmed text, so 148 letters plus 5
        // surrounding spaces (153) is rejected.
        tvSend.setOnClickListener(view -> {
            if (doubleClick()) {
                return;
            }
            if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                ToastUtils.show("评论不能为空");
                return;
            }
            if (et_comment.getText().length() > 150) {
                ToastUtils.show("评论不得超过150字");
                return;
            }
            sendComment();
        });
    }

    /**
     * Hides the soft keyboard using the dialog window's token. It is called after a successful
     * post.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Requests page mPageindex of this video's comments together with the session timestamp.
     */
    private void getComment() {
        ApiRequests.getCommentPagedList(videoid, mPageindex, timestamp, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // Ends the adapter's loading state before the result is examined, so it runs
                // whether or not the page has data.
                commentAdapter.loadMoreComplete();
                GlobalListModel<CommentGettoplistModel> xjtGlobalListModel = (GlobalListModel<CommentGettoplistModel>) o;
                if (xjtGlobalListModel != null) {
                    // Page 1 replaces the list; later pages append to it.
                    if (mPageindex == 1) {
                        list_comment.clear();
                    }
                    try {
                        list_comment.addAll(xjtGlobalListModel.data);
                        commentAdapter.notifyDataSetChanged();
                        // A short page, for example 7 items when mPagesize is 20, tells the
                        // adapter there is nothing more to load.
                        if (xjtGlobalListModel.data.size() < mPagesize) {
                            commentAdapter.loadMoreEnd();
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // A null result is treated as the end of the list.
                    commentAdapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object o) {
                // Rolls the page back so the next load-more retries it. For example, if page 3
                // fails, the index returns to 2 and the next load-more asks for 3 again. Page 1 is
                // never lowered.
                if (mPageindex > 1) {
                    mPageindex--;
                }
                commentAdapter.loadMoreFail();
            }
        });
    }

    private void sendComment() {
        // The trimmed text is what gets posted, so leading and trailing spaces are dropped.
        final String content = et_comment.getText().toString().trim();
        ApiRequests.addVideoComment(videoid, 0, content, 0, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // The response data becomes the new comment's id. Nothing is added when the
                // response is null.
                GlobalBeanModel<String> xjtGlobalBeanModel = (GlobalBeanModel<String>) o;
                if (xjtGlobalBeanModel != null) {
                    // Builds the new entry from the current user's name and photo, with zero likes
                    // and no replies, rather than requesting the list again.
                    CommentGettoplistModel gettoplistModel = new CommentGettoplistModel();
                    gettoplistModel.id = String.valueOf(xjtGlobalBeanModel.data);
                    gettoplistModel.user = new CommentGettoplistModel.UserBean();
                    gettoplistModel.user.uname = UserManager.getInstance().getName();
                    gettoplistModel.user.facefileurl = UserManager.getInstance().getPhoto();
                    // The text is the one captured when the post was sent.
                    gettoplistModel.content = content;
                    gettoplistModel.addtime = "刚刚";
                    gettoplistModel.likes = "0";
                    gettoplistModel.childcount = "0";
                    gettoplistModel.islike = false;
                    gettoplistModel.childcomments = new ArrayList<>();
                    // Inserted at index 0 so the new comment appears at the top.
                    list_comment.add(0, gettoplistModel);
                    commentAdapter.notifyDataSetChanged();
                    hideInput();
                    // The input is cleared only after a successful post, so a failed post keeps
                    // the typed text.
                    et_comment.getText().clear();
                    // The callback given to the constructor is called without a null check, so it
                    // must be non-null.
                    commonNumCallBack.commonSuccess();
                }
            }

            @Override
            public void erro(Object o) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so onEvent only receives events between start
        // and stop. The pair must stay balanced because EventBus rejects a second registration of
        // the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Implemented by the opener to react when a comment has been posted successfully.
     */
    public interface CommonNumCallBack {
        void commonSuccess();
    }
}
