/*
 * Shows comments with author, like count, time, content and an optional quoted parent comment. A
 * like tap sends a like request and flips the local like state and count at once, without waiting
 * for a reply. Avatar or name taps open the author's user center, and plain taps report the
 * position to the callback. Long presses go to DeleteCommentLongClickListener, which works on this
 * same adapter and list.
 */
package evrovia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.IndexCallback;
import evrovia.app.view.SpanBuilder;

public class ReplyCommentAdapter extends BaseQuickAdapter<CommentGettoplistModel, BaseViewHolder> {
    public ReplyCommentAdapter(@Nullable List<CommentGettoplistModel> data, int type, IndexCallback callback) {
        super(R.layout.item_comment, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_like:
                        // The first argument is 1 when type is 3 and 2 otherwise; the comment id
                        // and its author's id name the target.
                        ApiRequests.like(type == 3 ? 1 : 2, data.get(position).id, data.get(position).userid);
                        // Likes is kept as a string, so it is parsed, adjusted and turned back
                        // into text. For example, "5" becomes "6" on the first tap and returns to
                        // "5" on the next.
                        if (!getData().get(position).islike) {
                            getData().get(position).likes = Integer.valueOf(getData().get(position).likes) + 1 + "";
                            getData().get(position).islike = true;
                        } else {
                            getData().get(position).likes = Integer.valueOf(getData().get(position).likes) - 1 + "";
                            getData().get(position).islike = false;
                        }
                        notifyDataSetChanged();

                        break;
                    case R.id.iv_avatar:
                    case R.id.tv_name:

                        // The user center opens only when the comment carries a non-empty userid.
                        if (!TextUtils.isEmpty(data.get(position).userid)) {
                            mContext.startActivity(UserCenterActivity.createIntent(mContext, data.get(position).userid));
                        }
                        break;
                }

            }
        });
        setOnItemClickListener((adapter, view, position) -> {
            callback.onSelected(position);
        });
        // The listener is given the same data list, so a removal it makes changes the rows this
        // adapter shows.
        setOnItemLongClickListener(new DeleteCommentLongClickListener(this, data));

    }

    // lets the listener classes of this package reach the protected context
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentGettoplistModel item) {
        TextView parentComment = helper.getView(R.id.tv_parent_comment);
        // Registering these child views with addOnClickListener is what routes their taps to the
        // OnItemChildClickListener set in the constructor.
        helper.setText(R.id.tv_name, item.user.uname)
            .setText(R.id.tv_like, item.likes)
            .setText(R.id.tv_time, item.addtime)
            .setText(R.id.tv_content, item.content)
            .addOnClickListener(R.id.tv_like, R.id.iv_avatar, R.id.tv_name);
        if (item.parentcomment != null) {
            parentComment.setVisibility(View.VISIBLE);
            // The quote joins "@" plus the parent's name in one color with ":" plus its content in
            // another, e.g. "@A:hello".
            SpanBuilder.of("")
                .append("@" + item.parentcomment.uname)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textcolor_ff))
                .append(":" + item.parentcomment.content)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                .into(parentComment);
        } else {
            // The quote is hidden explicitly, so a recycled row that showed one earlier does not
            // keep it.
            parentComment.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.iv_avatar);
        GlideImageLoader2.loadBoyAvatar(imageView, item.user.facefileurl);
        // The selected state mirrors islike, so after the refresh in the like handler the view
        // matches the toggled model.
        helper.getView(R.id.tv_like).setSelected(item.islike);
    }
}
