/*
 * Binds video entries to cover tiles that show a view count and a checkbox. The checkbox's
 * visibility follows one adapter-wide checkable flag, and its check state mirrors each item's
 * isSelected.
 */
package evrovia.app.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.NewVideoModel;
import evrovia.app.utils.GlideImageLoader2;

public class VideoDefaultAdapter extends BaseQuickAdapter<NewVideoModel, BaseViewHolder> {
    /**
     * Shared by all rows; change it through setCheckable so that rows rebind.
     */
    private boolean checkable;



    public VideoDefaultAdapter(@Nullable List<NewVideoModel> data) {
        super(R.layout.item_video_default, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewVideoModel newVideoModel) {
        ImageView img = baseViewHolder.getView(R.id.iv_img);
        GlideImageLoader2.loadObjectRounded(mContext, img, newVideoModel.coverurl, 0);
        baseViewHolder.setText(R.id.tv_watch_num, newVideoModel.views + "")
                .setVisible(R.id.cb_checked, checkable);
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_checked);
        // Only reads isSelected; the checkbox state is not written back to the model here.
        checkBox.setChecked(newVideoModel.isSelected);
    }


    public boolean getCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        // Rebinding every row is needed because each checkbox's visibility is set only in convert.
        notifyDataSetChanged();
    }
}
