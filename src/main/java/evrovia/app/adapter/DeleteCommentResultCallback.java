/*
 * Receives the result of the removal request. On success it drops the comment at the stored
 * position from the list shared with the adapter, then refreshes every row.
 */
package evrovia.app.adapter;

import evrovia.app.utils.ApiRequests;

class DeleteCommentResultCallback implements ApiRequests.ResultCallback {
    final DeleteCommentDialogListener dialogListener;

    DeleteCommentResultCallback(DeleteCommentDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void sucess(Object obj) {
        dialogListener.listener.list.remove(dialogListener.position);
        dialogListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void erro(Object obj) {

    }
}
