/*
 * Shows one top-level comment with its paged child replies and the item it belongs to, and lets
 * the user reply, like, copy or delete, or open that item. onCreate calls initData, which decodes
 * the comment from the intent, wires the adapter and starts loadDetail and loadComments in
 * parallel. Paging runs through the inherited pageNum: onLoadMore advances it, and loadComments
 * fills the shared comments list. sendReply reads the input box, and the reply the user last
 * tapped, to decide whether a new reply addresses another reply. It then inserts the
 * server-confirmed entry at the top of the list.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.ReplyCommentAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.DeleteCommentDialog;
import evrovia.app.model.BasicInfoModel;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.TwoButtonClickListener;
import evrovia.app.utils.UserManager;

public class CommentReplayActivity  extends BaseActivity {

    /**
     * Holds the same comments list instance, so any change to that list is shown only after
     * notifyDataSetChanged.
     */
    private ReplyCommentAdapter adapter;

    /**
     * Set once in initData and sent unchanged with every page request, so all pages are fetched
     * against the same timestamp.
     */
    private long startTime;

    /**
     * Child replies in display order: page 1 replaces the contents, later pages append, and each
     * successful send inserts at index 0.
     */
    private List<CommentGettoplistModel> comments = new ArrayList<>();
    /**
     * The top-level comment decoded from the intent; its id is the parent both when loading
     * replies and when sending them.
     */
    CommentGettoplistModel comment;
    /**
     * Filled by loadDetail and null until that request succeeds, which keeps cl_detail clicks
     * inert.
     */
    BasicInfoModel detailInfo;

    /**
     * Read from the intent and passed to the adapter and to addComment, and mapped to 2 or 1 for
     * the like request.
     */
    private int commentType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_replay);
        setTitleText("评论回复");
        initData();
    }

    /**
     * The three extra keys must match those read in initData and by the loaders; the comment
     * travels as a JSON string and is decoded with Gson.
     */
    public static Intent newIntent(Context context,int commentType,String comment,String pid){
        return new Intent(context,CommentReplayActivity.class)
                .putExtra("commenttype",commentType)
                .putExtra("CommentGettoplistModel",comment)
                .putExtra("pid",pid);
    }

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_like_replay)
    TextView tv_like;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rv_replay_comment)
    RecyclerView rv_replay_comment;

    @BindView(R.id.et_replay_comment)
    EditText et_replay_comment;
    /**
     * Index of the reply last tapped in the list; it starts at 0, so before any tap sendReply
     * tests against the first reply's author name.
     */
    private int selectedPosition;

    @BindView(R.id.cl_detail)
    ConstraintLayout cl_detail;

    @BindView(R.id.iv_detail_img)
    ImageView iv_detail_img;

    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;

    @BindView(R.id.tv_detail_desc)
    TextView tv_detail_desc;

    private void initData(){
        startTime=System.currentTimeMillis();
        comment = new Gson().fromJson(getIntent().getStringExtra("CommentGettoplistModel"), CommentGettoplistModel.class);
        commentType=getIntent().getIntExtra("commenttype",0);
        try {
            // This return leaves initData itself, so with no comment the list, the adapter and
            // both loads are never set up. Other exceptions, such as a missing user, are swallowed
            // and setup continues.
            if (comment == null) return;
            GlideImageLoader2.loadBoyAvatar(iv_avatar, comment.user.facefileurl);
            tv_name.setText(comment.user.uname);
            tv_like.setText(comment.likes);
            tv_like.setSelected(comment.islike);
            tv_content.setText(comment.content);
        }catch (Exception e){
        }
        rv_replay_comment.setLayoutManager(new LinearLayoutManager(activity));
        // Tapping a reply records its position and fills the box with "@" plus that author's name,
        // with the cursor at the end; sendReply later looks for that prefix to address the reply.
        adapter = new ReplyCommentAdapter(comments,commentType, position -> {
            selectedPosition=position;
            KeyboardUtils.hideKeyboard(activity);
            et_replay_comment.setText("@" + comments.get(position).user.uname);
            et_replay_comment.setSelection(et_replay_comment.getText().length());
            et_replay_comment.setFocusable(true);
        });

        rv_replay_comment.setAdapter(adapter);
        // Reaching the end of the list calls onLoadMore, which advances the page before loading.
        adapter.setOnLoadMoreListener(this::onLoadMore, rv_replay_comment);
        // Both requests start together; their callbacks update separate views, so their order of
        // arrival does not matter.
        loadDetail();
        loadComments();
    }

    private void onLoadMore(){
        pageNum++;
        loadComments();
    }

    private void loadComments(){
        ApiRequests.getChildPagedList(getIntent().getStringExtra("pid"), comment.id, pageNum, startTime, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel<CommentGettoplistModel> model = (GlobalListModel<CommentGettoplistModel>) o;
                // Load-more state is reset before any early return so the footer never stays
                // waiting, and the empty view is set again on every response.
                adapter.loadMoreComplete();
                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无评论", R.mipmap.icon_empty));
                if (model == null) return;
                if (pageNum == 1) comments.clear();
                if (model.data != null) comments.addAll(model.data);
                adapter.notifyDataSetChanged();
                // A page with no items marks the end, so the adapter stops asking for more.
                if (model.data == null || model.data.size() == 0) adapter.loadMoreEnd();
            }

            @Override
            public void erro(Object o) {
                // Undoing the increment from onLoadMore makes the retry request the same page: a
                // failed page 3 sets pageNum back to 2, and the next onLoadMore asks for 3 again.
                if (pageNum > 1) pageNum--;
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * Both are set by sendReply; replyToId is read again in the success callback to choose how the
     * local entry is built.
     */
    private int replyToId;
    private String replyContent;

    private void loadDetail(){
        ApiRequests.getBasicInfo(getIntent().getStringExtra("pid"), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalBeanModel<BasicInfoModel> model = (GlobalBeanModel<BasicInfoModel>) o;
                detailInfo = model.data;
                // Only a response that carries data reveals and fills the detail card.
                if (detailInfo == null) return;
                cl_detail.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadObjectRounded(activity, iv_detail_img, detailInfo.imgurl, 0);
                tv_detail_title.setText(detailInfo.title);
                tv_detail_desc.setText(detailInfo.introduction);
            }

            @Override
            public void erro(Object o) {}
        });
    }


    private void sendReply(){
        if (comments.size() > 0) {
            if (et_replay_comment.getText().toString().trim().contains("@" + comments.get(selectedPosition).user.uname)) {
                replyToId = Integer.valueOf(comments.get(selectedPosition).id);
                replyContent = et_replay_comment.getText().toString().trim().substring(("@" + comments.get(selectedPosition).user.uname).length());
            } else {
                replyToId = 0;
                replyContent = et_replay_comment.getText().toString().trim();
            }
        } else {
            replyToId = 0;
            replyContent = et_replay_comment.getText().toString().trim();
        }

        // A box holding only "@Ann" leaves an empty body once the prefix is cut, so the toast
        // stops the send.
        if (TextUtils.isEmpty(replyContent.trim())) {
            ToastUtils.show("请输入评论内容");
            return;
        }

        // The last argument is the top-level comment's id, so every reply is filed under it,
        // whether or not it also addresses another reply.
        ApiRequests.addComment(commentType, getIntent().getStringExtra("pid"), replyToId, replyContent, Integer.valueOf(comment.id), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalBeanModel bean= (GlobalBeanModel) o;
                if (bean==null)return;
                // Both branches build a local entry from the current user's profile and the new id
                // returned in bean.data, so the reply appears at the top without a reload.
                if (replyToId == 0) {
                    CommentGettoplistModel data=new CommentGettoplistModel();
                    data.user = new CommentGettoplistModel.UserBean();
                    data.user.uname=UserManager.getInstance().getName();
                    data.user.facefileurl=UserManager.getInstance().getPhoto();

                    // The text is read again from the box here, so clearing the box has to wait
                    // until the entry is built.
                    data.content=et_replay_comment.getText().toString().trim();
                    data.addtime="刚刚";

                    data.likes="0";
                    data.childcount="0";
                    data.userid=UserManager.getInstance().getUserId();
                    data.islike=false;
                    data.id=String.valueOf(bean.data);
                    data.childcomments=new ArrayList<>();

                    comments.add(0,data);
                    adapter.notifyDataSetChanged();
                    et_replay_comment.getText().clear();
                } else {
                    CommentGettoplistModel data=new CommentGettoplistModel();
                    data.user = new CommentGettoplistModel.UserBean();
                    data.user.uname=UserManager.getInstance().getName();
                    data.user.facefileurl=UserManager.getInstance().getPhoto();

                    // Uses the same prefix cut as sendReply; the parent fields copy the addressed
                    // reply's author and text so the entry can show what it answers.
                    data.content=et_replay_comment.getText().toString().trim().substring(("@" +comments.get(selectedPosition).user.uname).length());
                    data.parentcomment=new CommentGettoplistModel.ParentcommentBean();
                    data.parentcomment.uname=comments.get(selectedPosition).user.uname;
                    data.parentcomment.content=comments.get(selectedPosition).content;

                    data.addtime="刚刚";
                    data.likes="0";
                    data.childcount="0";
                    data.islike=false;
                    data.userid=UserManager.getInstance().getUserId();
                    data.id=String.valueOf(bean.data);
                    data.childcomments=new ArrayList<>();

                    comments.add(0,data);
                    adapter.notifyDataSetChanged();
                    et_replay_comment.getText().clear();
                }
            }

            @Override
            public void erro(Object o) {

            }
        });
    }



    /**
     * A single handler serves every bound view and dispatches on the view id.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_name, R.id.tv_send_recomment, R.id.ll_container_replay, R.id.tv_like_replay, R.id.cl_detail})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_avatar:
            case R.id.tv_name:
                if (comment != null) startActivity(UserCenterActivity.createIntent(activity, comment.userid));
                break;

            case R.id.tv_send_recomment:
                // Empty text is rejected before the login check, and sendReply checks again after
                // any mention prefix is removed.
                if (TextUtils.isEmpty(et_replay_comment.getText().toString().trim())) {
                    ToastUtils.show("请输入评论内容");
                    return;
                }
                if (!UserManager.getInstance().ensureLoggedIn()) return;
                sendReply();
                break;
            case R.id.ll_container_replay:
                // isOwnComment is true when the current user wrote the comment, and it selects
                // dialog mode 1 instead of 2. Left copies the text. Right deletes the comment and
                // closes this screen on success.
                boolean isOwnComment= comment.userid.equals(UserManager.getInstance().getUserId());

                new DeleteCommentDialog(activity, isOwnComment?1:2, new TwoButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        SystemUtils.copyToClipboard(activity,comment.content);
                    }

                    @Override
                    public void onRightClick() {
                        ApiRequests.removeItem(String.valueOf(comment.id), new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object o) {
                                finish();
                            }

                            @Override
                            public void erro(Object o) {

                            }
                        });
                    }
                }).show();
                break;

            case R.id.tv_like_replay:
                //点赞
                if (!UserManager.getInstance().isLoggedIn()) {
                    ToastUtils.show("请先进行登录");
                    return;
                }
                // The request is sent and the count is updated locally at once, without waiting
                // for a result: likes "5" becomes "6" on a like and returns to "5" on an unlike.
                // Type 2 is sent when commentType is 3, otherwise type 1.
                ApiRequests.like(commentType == 3?2:1, comment.id, comment.userid);
                comment.islike=!comment.islike;
                if (comment.islike) {
                    comment.likes = "" + (Integer.valueOf(comment.likes) + 1);
                    tv_like.setText(comment.likes);
                } else {
                    comment.likes = "" + (Integer.valueOf(comment.likes) - 1);
                    tv_like.setText(comment.likes);
                }
                tv_like.setSelected(comment.islike);

                break;

            case R.id.cl_detail:
                if (detailInfo == null) return;
                // Only ptype 1, 2 and 5 open a screen; any other value does nothing.
                switch (detailInfo.ptype){
                    case 1:
                    case 2:
                        startActivity(ClassDetailActivity.createIntent(activity,"", getIntent().getStringExtra("pid")));
                        break;
                    case 5:
                        startActivity(MiddleClassDetailActivity.newIntent(activity,getIntent().getStringExtra("pid")));
                        break;
                }
                break;
        }
    }

}
