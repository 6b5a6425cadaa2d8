/*
 * Binds top-level comments with avatar, name, content, time, like count and reply count, and
 * outside mode 5 adds a preview of up to three child replies. convert registers the tappable child
 * views, and the constructor's item-child listener dispatches their clicks by view id. The comment
 * body opens a copy-or-remove dialog in mode 5, the avatar and name open the author's profile, the
 * reply count opens the reply screen, and the like view toggles the like. A like is sent without
 * waiting for a reply, and the count and flag change locally at once before the whole list
 * redraws. Removal, by contrast, waits for the server before dropping the item and redrawing.
 */
package evrovia.app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.CommentReplayActivity;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.dialog.DeleteCommentDialog;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.TwoButtonClickListener;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class MiddleCommentAdapter extends BaseQuickAdapter<CommentGettoplistModel, BaseViewHolder> {

    /**
     * Mode 5 enables the body-tap dialog and hides reply previews, mode 3 sends likes with type 2
     * instead of 1, and the value is also handed to the reply screen.
     */
    int mode;

    public MiddleCommentAdapter(@Nullable List<CommentGettoplistModel> data, int mode, String rankvod) {
        super(R.layout.item_middle_comment, data);
        this.mode = mode;
        // Only views registered with addOnClickListener in convert reach this listener.
        setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_container_comment:
                    // A logged-out tap on the body does nothing and shows no toast, unlike the
                    // like button.
                    if (!UserManager.getInstance().isLoggedIn()) return;
                    if (this.mode == 5) {
                        // The comment's author gets dialog type 1 and anyone else gets type 2;
                        // both wire the same copy and remove actions.
                        if (data.get(position).userid.equals(UserManager.getInstance().getUserId())) {
                            new DeleteCommentDialog(mContext, 1, new TwoButtonClickListener() {

                                @Override
                                public void onLeftClick() {
                                    // The left button copies the comment text to the clipboard.
                                    SystemUtils.copyToClipboard(mContext, data.get(position).content);
                                }

                                @Override
                                public void onRightClick() {
                                    // The item leaves the list only after removeItem succeeds;
                                    // data is the list handed to the adapter, and position is the
                                    // one captured at tap time.
                                    ApiRequests.removeItem(String.valueOf(data.get(position).id), new ApiRequests.ResultCallback() {

                                        @Override
                                        public void sucess(Object response) {
                                            data.remove(position);
                                            // A full refresh re-binds every row, which also moves
                                            // the last-row spacer to the new last item.
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void erro(Object response) {

                                        }
                                    });
                                }
                            }).show();
                        } else {
                            new DeleteCommentDialog(mContext, 2, new TwoButtonClickListener() {

                                @Override
                                public void onLeftClick() {
                                    SystemUtils.copyToClipboard(mContext, data.get(position).content);
                                }

                                @Override
                                public void onRightClick() {
                                    ApiRequests.removeItem(String.valueOf(data.get(position).id), new ApiRequests.ResultCallback() {

                                        @Override
                                        public void sucess(Object response) {
                                            data.remove(position);
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void erro(Object response) {

                                        }
                                    });
                                }
                            }).show();
                        }

                    }
                    break;
                case R.id.iv_avatar:
                case R.id.tv_name:
                    // Comments with an empty userid open no profile.
                    if(!TextUtils.isEmpty(data.get(position).userid)){
                        mContext.startActivity(UserCenterActivity.createIntent(mContext, data.get(position).userid));
                    }
                    break;
                case R.id.tv_comment:
                    // The reply screen gets the mode, the comment as Gson JSON and its pid as a
                    // string.
                    mContext.startActivity(CommentReplayActivity.newIntent(mContext, this.mode, new Gson().toJson(data.get(position)), data.get(position).pid + ""));
                    break;
                case R.id.tv_like:
                    // Liking requires login and tells the user so with a toast.
                    if (!UserManager.getInstance().isLoggedIn()) {
                        ToastUtils.show("请您先登录");
                        return;
                    }
                    // Sent without a callback, so the local toggle below happens whatever the
                    // server answers; the type is 2 in mode 3 and 1 otherwise, sent with the
                    // comment id and its author's userid.
                    ApiRequests.like(this.mode == 3 ? 2 : 1, data.get(position).id, data.get(position).userid);

                    // likes holds a numeric string that is parsed, moved by one and stored back as
                    // text, so "12" becomes "13" on a like and goes back to "12" on the next tap;
                    // a value Integer.valueOf cannot parse throws NumberFormatException.
                    if (!getData().get(position).islike) {
                        getData().get(position).likes = (Integer.valueOf(getData().get(position).likes) + 1) + "";
                        getData().get(position).islike = true;
                    } else {
                        getData().get(position).likes = (Integer.valueOf(getData().get(position).likes) - 1) + "";
                        getData().get(position).islike = false;
                    }
                    // The redraw lets convert show the new count and the like view's selected
                    // state.
                    notifyDataSetChanged();
                    break;
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentGettoplistModel item) {
        // setGone shows view_holder only on the row whose position is last in the list, and the
        // clicks for like, body, avatar and name are registered here so the constructor's listener
        // receives them.
        helper.setText(R.id.tv_name, item.user.uname)
                .setText(R.id.tv_content, item.content + "")
                .setText(R.id.tv_time, item.addtime)
                .setText(R.id.tv_like, item.likes + "")
                .setText(R.id.tv_comment, item.childcount + "")
                .setGone(R.id.view_holder, helper.getAdapterPosition() == getData().size() - 1)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.ll_container_comment, R.id.iv_avatar, R.id.tv_name);

        // The like view's selected state mirrors islike.
        helper.getView(R.id.tv_like).setSelected(item.islike);
        GlideImageLoader2.loadBoyAvatar((ImageView) helper.getView(R.id.iv_avatar), item.user.facefileurl);
        //进入回复界面
        helper.addOnClickListener(R.id.tv_comment);
        // Mode 5 skips the reply preview and hides its block at the end of convert.
        if (mode != 5) {
            // Inside this branch mode is never 5, so this call shows the reply block before the
            // size checks decide.
            helper.setGone(R.id.ll_reply_comment, mode != 5);

            // With no child replies, the whole block is hidden again.
            if (item.childcomments.size() == 0) {
                helper.setGone(R.id.ll_reply_comment, false);
            } else if (item.childcomments.size() > 0 && item.childcomments.size() < 3) {
                helper.setGone(R.id.tv_replay_number, false);
                helper.setGone(R.id.ll_second_container, false);
                helper.setGone(R.id.ll_third_container, false);
                for (int i = 0; i < item.childcomments.size(); i++) {
                    // Row one: the author badge and reply tag appear only when the child's
                    // isauthor is true.
                    if (i == 0 && i < item.childcomments.size()) {
                        helper.setGone(R.id.tv_author1, item.childcomments.get(i).isauthor);
                        helper.setGone(R.id.tv_reply1, item.childcomments.get(i).isauthor);
                        // Builds the name and a colon in bold textcolor_3c, followed by the
                        // content in black_design, and writes the result into the first reply text
                        // view.
                        SpanBuilder.of("")
                                .append(item.childcomments.get(i).user.uname + ":")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_3c))
                                .setBold()
                                .append(item.childcomments.get(i).content)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_design))
                                .into((TextView) helper.getView(R.id.tv_replay_content1));
                    }

                    if (i == 1 && i < item.childcomments.size()) {
                        helper.setGone(R.id.ll_second_container, true);
                        helper.setGone(R.id.tv_author2, item.childcomments.get(i).isauthor);
                        helper.setGone(R.id.tv_reply2, item.childcomments.get(i).isauthor);
                        SpanBuilder.of("")
                                .append(item.childcomments.get(i).user.uname + ":")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_3c))
                                .setBold()
                                .append(item.childcomments.get(i).content)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_design))
                                .into((TextView) helper.getView(R.id.tv_replay_content2));
                    }
                }
            } else {
                // Three or more children: the count line takes its number from childcount, not
                // from the size of the childcomments list.
                helper.setGone(R.id.tv_replay_number, true)
                        .setText(R.id.tv_replay_number, "共" + item.childcount + "条回复");

                // Reaching this branch means at least three children, so each guard below passes
                // and all three rows are filled; children past the third are not shown.
                for (int i = 0; i < 3; i++) {
                    if (i == 0 && i < item.childcomments.size()) {
                        helper.setGone(R.id.tv_author1, item.childcomments.get(i).isauthor);

                        helper.setGone(R.id.tv_reply1, item.childcomments.get(i).isauthor);
                        SpanBuilder.of("")
                                .append(item.childcomments.get(i).user.uname + ":")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_3c))
                                .setBold()
                                .append(item.childcomments.get(i).content)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_design))
                                .into((TextView) helper.getView(R.id.tv_replay_content1));
                    }

                    if (i == 1 && i < item.childcomments.size()) {
                        // Rows two and three are made visible here; this branch does not hide them
                        // first, since every guard passes.
                        helper.setGone(R.id.ll_second_container, true);
                        helper.setGone(R.id.tv_author2, item.childcomments.get(i).isauthor);
                        helper.setGone(R.id.tv_reply2, item.childcomments.get(i).isauthor);
                        SpanBuilder.of("")
                                .append(item.childcomments.get(i).user.uname + ":")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_3c))
                                .setBold()
                                .append(item.childcomments.get(i).content)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_design))
                                .into((TextView) helper.getView(R.id.tv_replay_content2));
                    }

                    // The third row is filled only in this branch.
                    if (i == 2 && i < item.childcomments.size()) {
                        helper.setGone(R.id.ll_third_container, true);
                        helper.setGone(R.id.tv_author3, item.childcomments.get(i).isauthor);
                        helper.setGone(R.id.tv_reply3, item.childcomments.get(i).isauthor);
                        SpanBuilder.of("")
                                .append(item.childcomments.get(i).user.uname + ":")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_3c))
                                .setBold()
                                .append(item.childcomments.get(i).content)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_design))
                                .into((TextView) helper.getView(R.id.tv_replay_content3));
                    }
                }
            }

        } else {
            // Mode 5 shows no reply preview.
            helper.setGone(R.id.ll_reply_comment, false);
        }
    }
}
