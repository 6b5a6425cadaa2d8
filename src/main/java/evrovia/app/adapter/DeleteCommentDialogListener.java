/*
 * Handles the two buttons of the long-press comment dialog for one row. The left button copies
 * that comment's text to the clipboard. The right button asks the server to remove the comment by
 * its id and passes this object to DeleteCommentResultCallback, which reads the position and
 * adapter back from it.
 */
package evrovia.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.TwoButtonClickListener;

class DeleteCommentDialogListener implements TwoButtonClickListener {
    final DeleteCommentLongClickListener listener;
    /**
     * Row index captured when the long press happened. It is used both to read the comment now and
     * to remove it from the list after the server replies.
     */
    final int position;
    final BaseQuickAdapter adapter;

    DeleteCommentDialogListener(DeleteCommentLongClickListener listener, int position, BaseQuickAdapter adapter) {
        this.listener = listener;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onLeftClick() {
        SystemUtils.copyToClipboard(listener.adapter.getAdapterContext(), ((CommentGettoplistModel) listener.list.get(position)).content);
    }

    @Override
    public void onRightClick() {
        ApiRequests.removeItem(String.valueOf(((CommentGettoplistModel) listener.list.get(position)).id), new DeleteCommentResultCallback(this));

    }
}
