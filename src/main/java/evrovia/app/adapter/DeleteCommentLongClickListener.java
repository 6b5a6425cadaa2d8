/*
 * Reacts to long presses on comment rows by opening a DeleteCommentDialog for the pressed comment.
 * The dialog gets mode 1 when the comment's userid equals the signed-in user's id, and mode 2
 * otherwise. It also gets a DeleteCommentDialogListener that carries this listener, the row
 * position and the adapter that was pressed.
 */
package evrovia.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import evrovia.app.dialog.DeleteCommentDialog;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.utils.UserManager;

class DeleteCommentLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final ReplyCommentAdapter adapter;
    final List list;

    DeleteCommentLongClickListener(ReplyCommentAdapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        new DeleteCommentDialog(this.adapter.getAdapterContext(), ((CommentGettoplistModel) list.get(position)).userid.equals(UserManager.getInstance().getUserId()) ? 1 : 2, new DeleteCommentDialogListener(this, position, adapter)).show();
        return false;
    }
}
