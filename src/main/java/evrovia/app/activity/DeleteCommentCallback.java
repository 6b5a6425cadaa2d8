/*
 * On a successful delete, removes the tapped row from the activity's comment list, redraws the
 * adapter and closes the dialog; on an error, the list and the dialog stay as they are.
 */
package evrovia.app.activity;

import evrovia.app.utils.ApiRequests;

class DeleteCommentCallback implements ApiRequests.ResultCallback {
    final CommentActionListener listener;

    DeleteCommentCallback(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void sucess(Object object) {
        // Removing by index shifts every later row up by one.
        this.listener.messageActivity.comments.remove(this.listener.position);
        this.listener.adapter.notifyDataSetChanged();
        this.listener.dialog.dismiss();
    }

    @Override
    public void erro(Object object) {
    }
}
