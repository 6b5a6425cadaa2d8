/*
 * Binds comment models into list rows and handles taps on each row's like button and body. The
 * mode passed to the constructor picks the behaviour. Mode 1 sends likes through the video-like
 * request, and other modes use the general like request. Only mode 3 opens the copy/delete dialog
 * when a row's body is tapped. A like updates the local count and flag and redraws the list as
 * soon as the request is sent, without waiting for the reply, while a deleted row is removed only
 * after the remove request reports success.
 */
package evrovia.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.dialog.DeleteCommentDialog;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.TwoButtonClickListener;
import evrovia.app.utils.UserManager;

public class CommentAdapter2 extends BaseQuickAdapter<CommentGettoplistModel, BaseViewHolder> {

    /**
     * Display and behaviour switch set once in the constructor; convert shows the like button only
     * for 1 or 3, and shows names in black only for 3.
     */
    int mode;

    public CommentAdapter2(@Nullable List<CommentGettoplistModel> data, int mode) {
        super(R.layout.item_comment, data);
        this.mode = mode;
        setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_like:
                    // Logged-out users only get a toast; no request is sent and no count changes.
                    if (!UserManager.getInstance().isLoggedIn()) {
                        ToastUtils.show("请您先登录");
                        return;
                    }
                    // Mode 1 likes through the video request, whose callback ignores the reply;
                    // other modes call like(1, id, userid) with no callback at all.
                    if (this.mode == 1) {
                        ApiRequests.likeVideo(getData().get(position).id, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object json) {

                            }

                            @Override
                            public void erro(Object json) {

                            }
                        });
                    } else {
                        ApiRequests.like(1, getData().get(position).id, getData().get(position).userid);
                    }
                    // The local state is toggled whatever the server answers: a row with likes "5"
                    // and islike false becomes "6" and true, and a second tap returns it to "5"
                    // and false. likes must hold a plain integer string, or Integer.valueOf
                    // throws.
                    if (!getData().get(position).islike) {
                        getData().get(position).likes = "" + (Integer.valueOf(getData().get(position).likes) + 1);
                        getData().get(position).islike = true;
                    } else {
                        getData().get(position).likes = "" + (Integer.valueOf(getData().get(position).likes) - 1);
                        getData().get(position).islike = false;
                    }
                    // Redraws every row so the new count and the selected state set in convert
                    // both appear.
                    notifyDataSetChanged();
                    break;
                case R.id.ll_container_comment:
                    // Body taps do nothing for logged-out users or outside mode 3.
                    if (!UserManager.getInstance().isLoggedIn()) {
                        return;
                    }
                    if (this.mode != 3) {
                        return;
                    }
                    // The user's own comments open the dialog as type 1 and other users' comments
                    // as type 2; in both, the left button copies the text and the right one sends
                    // a removal request.
                    if (data.get(position).userid.equals(UserManager.getInstance().getUserId())) {
                        DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog(mContext, 1, new TwoButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                SystemUtils.copyToClipboard(mContext, data.get(position).content);
                            }

                            @Override
                            public void onRightClick() {
                                // The row is dropped only in the success callback, using the
                                // position captured when the body was tapped; on error the list is
                                // left as it is.
                                ApiRequests.removeItem(String.valueOf(data.get(position).id), new ApiRequests.ResultCallback() {
                                    @Override
                                    public void sucess(Object json) {
                                        data.remove(position);
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void erro(Object json) {

                                    }
                                });
                            }
                        });
                        deleteCommentDialog.show();
                    } else {
                        DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog(mContext, 2, new TwoButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                SystemUtils.copyToClipboard(mContext, data.get(position).content);
                            }

                            @Override
                            public void onRightClick() {

                                ApiRequests.removeItem(String.valueOf(data.get(position).id), new ApiRequests.ResultCallback() {
                                    @Override
                                    public void sucess(Object json) {
                                        data.remove(position);
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void erro(Object json) {

                                    }
                                });
                            }
                        });
                        deleteCommentDialog.show();
                    }
                    break;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentGettoplistModel item) {
        // Click targets are registered on every bind; view_holder is visible only on the last row,
        // and item.user must be non-null because uname and the avatar URL are read from it.
        helper.setGone(R.id.tv_like, mode == 3 || mode == 1)
                .setText(R.id.tv_name, item.user.uname)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, mode == 3 ? R.color.black : R.color.blue_5))
                .setText(R.id.tv_content, item.content + "")
                .setText(R.id.tv_time, item.addtime)
                .setText(R.id.tv_like, item.likes + "")
                .setGone(R.id.view_holder, helper.getAdapterPosition() == getData().size() - 1)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.ll_container_comment);
        // The like view's selected state mirrors islike, so it flips after the local toggle and
        // redraw.
        helper.getView(R.id.tv_like).setSelected(item.islike);
        GlideImageLoader2.loadBoyAvatar((ImageView)helper.getView(R.id.iv_avatar), item.user.facefileurl);
    }
}
