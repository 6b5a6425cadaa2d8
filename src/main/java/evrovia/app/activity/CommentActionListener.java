/*
 * Handles the three actions offered by the dialog opened on one comment row: delete, reply and
 * view detail. Each action reads the MessageCommentModel at the stored position in the shared
 * list. Delete calls the API and hands the result to DeleteCommentCallback. Reply copies the row's
 * ids into the activity's fields, which the activity's sendReply later posts, and shows the input
 * bar. Detail turns the row into a CommentGettoplistModel, serialises it with Gson and opens
 * CommentReplayActivity.
 */
package evrovia.app.activity;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.List;

import evrovia.app.dialog.CommentReplayDialog;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.MessageCommentModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.KeyboardUtils;

class CommentActionListener implements CommentReplayDialog.ClickListner {
    /**
     * The adapter's data list, which is the same object as the activity's comments list; entries
     * are cast to MessageCommentModel on every read.
     */
    final List list;
    final MessageCommentActivity messageActivity;
    final MessageCommentActivity.CommentAdapter owner;
    /**
     * Index captured when the row was tapped; every action assumes the list has not shifted since
     * then.
     */
    final int position;
    final CommentReplayDialog dialog;
    final BaseQuickAdapter adapter;

    CommentActionListener(MessageCommentActivity.CommentAdapter owner, MessageCommentActivity activity, List list, int position, CommentReplayDialog commentReplayDialog, BaseQuickAdapter baseQuickAdapter) {
        this.owner = owner;
        this.messageActivity = activity;
        this.list = list;
        this.position = position;
        this.dialog = commentReplayDialog;
        this.adapter = baseQuickAdapter;
    }

    /**
     * Focuses the comment input, then asks for the soft keyboard through the adapter's context.
     */
    private void showInputKeyboard() {
        this.messageActivity.et_comment.requestFocus();
        KeyboardUtils.showKeyboard(this.owner.getAdapterContext());
    }

    @Override
    public void deleteComment() {
        // The id is sent as a string; the callback keeps this listener so that on success it can
        // remove the same position and close the dialog.
        ApiRequests.deleteComments(String.valueOf(((MessageCommentModel) this.list.get(this.position)).id), new DeleteCommentCallback(this));
    }

    @Override
    public void replayComment() {
        // These four values are what the activity's sendReply passes to ApiRequests.addComment, so
        // a reply targets the row tapped last.
        this.messageActivity.commentType = ((MessageCommentModel) this.list.get(this.position)).commenttype;
        this.messageActivity.parentId = ((MessageCommentModel) this.list.get(this.position)).pid;
        this.messageActivity.commentId = ((MessageCommentModel) this.list.get(this.position)).id;
        this.messageActivity.topId = ((MessageCommentModel) this.list.get(this.position)).topid;
        this.messageActivity.rl_comment_bottom.setVisibility(View.VISIBLE);
        this.messageActivity.et_comment.setFocusable(true);
        this.dialog.dismiss();
        // The keyboard is requested 200 ms after the dialog is dismissed, so focus and keyboard
        // are set after the dismissal has been posted.
        this.messageActivity.et_comment.postDelayed(() -> showInputKeyboard(), 200);
    }

    @Override
    public void seeDetail() {
        // Builds a top-comment model from the row: avatar, name, likes and content are copied
        // over, and its id is taken from topid as a string rather than from the row's own id.
        CommentGettoplistModel commentGettoplistModel = new CommentGettoplistModel();
        commentGettoplistModel.user = new CommentGettoplistModel.UserBean();
        commentGettoplistModel.user.facefileurl = ((MessageCommentModel) this.list.get(this.position)).headurl;
        commentGettoplistModel.user.uname = ((MessageCommentModel) this.list.get(this.position)).nickname;
        commentGettoplistModel.likes = ((MessageCommentModel) this.list.get(this.position)).likes;
        commentGettoplistModel.islike = ((MessageCommentModel) this.list.get(this.position)).islike;
        commentGettoplistModel.content = ((MessageCommentModel) this.list.get(this.position)).mymessage;
        commentGettoplistModel.id = String.valueOf(((MessageCommentModel) this.list.get(this.position)).topid);
        Context context = this.owner.getAdapterContext();
        this.messageActivity.startActivity(CommentReplayActivity.newIntent(context, ((MessageCommentModel) this.list.get(this.position)).commenttype, new Gson().toJson(commentGettoplistModel), ((MessageCommentModel) this.list.get(this.position)).pid));
        // The dialog is dismissed only after the detail screen has been started.
        this.dialog.dismiss();
    }
}
