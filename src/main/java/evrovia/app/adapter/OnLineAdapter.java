/*
 * Shows online users' avatars. A type of 1 picks the item_online layout and any other type picks
 * item_online_live; each row binds only the user's photo.
 */
package evrovia.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.utils.GlideImageLoader2;

public class OnLineAdapter extends BaseQuickAdapter<LiveOnLineListModel.OnlinelistBean, BaseViewHolder> {
    public OnLineAdapter(@Nullable List<LiveOnLineListModel.OnlinelistBean> data, int type) {
        super(type == 1 ? R.layout.item_online : R.layout.item_online_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveOnLineListModel.OnlinelistBean item) {
        ImageView imageView = helper.getView(R.id.iv_onLine_photo);
        GlideImageLoader2.loadBoyAvatar(imageView, item.userphoto);
    }
}
