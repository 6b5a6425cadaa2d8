/*
 * Binds the chapter rows of one course. The title turns red_6 for a clicked item, and a spacer
 * shows only under the last row. A lock icon appears or hides according to login state, the
 * course's VIP-free and purchase flags, and the chapter's paytype.
 */
package evrovia.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.utils.UserManager;

public class ClassItemAdapter extends BaseQuickAdapter<GetChildDetailModel.ChildsBean, BaseViewHolder> {
    /**
     * The parent course whose curriculum flags (isvipfree, isbuy) drive the lock logic for every
     * row. Its curriculum is dereferenced on each bind of a logged-in user.
     */
    GetChildDetailModel detailModel;

    public ClassItemAdapter(@Nullable List<GetChildDetailModel.ChildsBean> data, GetChildDetailModel detailModel) {
        super(R.layout.item_rv_land_classlist, data);
        this.detailModel = detailModel;

    }

    private void hideBadges(TextView tvListen, ImageView ivLock) {
        tvListen.setVisibility(View.GONE);
        ivLock.setVisibility(View.GONE);
    }

    /**
     * paytype 1 hides both views and paytype 2 shows only the lock. Other values change nothing,
     * so the hidden state set in convert remains. tv_listen is hidden in every path.
     */
    private void updatePayBadges(GetChildDetailModel.ChildsBean item, TextView tvListen, ImageView ivLock) {
        switch (item.paytype) {
            case 1:
                tvListen.setVisibility(View.GONE);
                ivLock.setVisibility(View.GONE);
                break;
            case 2:
                tvListen.setVisibility(View.GONE);
                ivLock.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, GetChildDetailModel.ChildsBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.title);

        tvTitle.setTextColor(ContextCompat.getColor(mContext, item.isClick ? R.color.red_6 : R.color.white));
        // view_holder is made visible only for the row whose position is the last index of the
        // data.
        helper.setGone(R.id.view_holder, helper.getAdapterPosition() == getData().size() - 1);

        TextView tvListen = helper.getView(R.id.tv_listen);
        ImageView ivLock = helper.getView(R.id.iv_lock);
        // Both views are hidden first because rows are recycled, and some paths below leave them
        // untouched.
        ivLock.setVisibility(View.GONE);
        tvListen.setVisibility(View.GONE);

        // Decision table: logged out uses the paytype; a VIP-free course viewed by a VIP hides
        // everything; a VIP-free course viewed by a non-VIP uses the paytype; a paid course
        // already bought hides everything; otherwise the paytype decides.
        if (UserManager.getInstance().isLoggedIn()) {
            // 已登录
            if (detailModel.curriculum.isvipfree) {
                // VIP可免费
                if (UserManager.getInstance().isVip()) {
                    hideBadges(tvListen, ivLock);
                } else {
                    updatePayBadges(item, tvListen, ivLock);
                }
            } else {
                if (detailModel.curriculum.isbuy) {
                    //已购买
                    hideBadges(tvListen, ivLock);
                } else {
                    // 未购买
                    updatePayBadges(item, tvListen, ivLock);
                }
            }

        } else {
            // 未登录
            updatePayBadges(item, tvListen, ivLock);
        }
    }
}
