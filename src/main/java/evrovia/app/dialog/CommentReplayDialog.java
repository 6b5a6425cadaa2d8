/*
 * Offers a small menu for one comment with see-detail, reply and delete actions, each forwarded to
 * the ClickListner set by the owner, while the two dismiss targets close the dialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import evrovia.app.R;

public class CommentReplayDialog extends BaseDialog {


    public CommentReplayDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_replay_message_comment;
    }

    /**
     * Nothing is set up here; the behaviour comes from the layout and the onClick bindings.
     */
    @Override
    protected void initView(View view) {

    }

    private ClickListner clickListner;

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    public interface ClickListner {
        void seeDetail();
        void replayComment();
        void deleteComment();

    }

    /**
     * ll_dissmiss and tv_dismiss share one case. The three action cases call the listener without
     * dismissing, so the owner decides whether to close the dialog. setClickListner must be called
     * before any action item is tapped.
     */
    @OnClick({R.id.tv_see_detail, R.id.tv_replay_comment, R.id.tv_delete, R.id.tv_dismiss,R.id.ll_dissmiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dissmiss:
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_delete:
                clickListner.deleteComment();
                break;
            case R.id.tv_replay_comment:
                clickListner.replayComment();
                break;
            case R.id.tv_see_detail:
                clickListner.seeDetail();
                break;
        }
    }
}
