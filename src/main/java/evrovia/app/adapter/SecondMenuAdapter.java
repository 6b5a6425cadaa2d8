/*
 * Binds each menu entry to a tile showing its title and cover image, and sizes every tile from the
 * screen width and the number of entries in the list given to the constructor.
 */
package evrovia.app.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class SecondMenuAdapter extends BaseQuickAdapter<SecondMenuModel, BaseViewHolder> {
    private List<SecondMenuModel> menus;
    private Activity activity;
    private int columns = 0;

    public SecondMenuAdapter(Activity mactivity, @Nullable List<SecondMenuModel> data, int columnsnum) {
        super(R.layout.item_second_menu_one, data);
        menus = data;
        activity = mactivity;
        columns = columnsnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondMenuModel item) {
        LinearLayout llSecondMenu = helper.getView(R.id.ll_secondMenu);
        // Up to five entries split the screen width minus 15dp evenly, and more entries divide it
        // by 5.5; e.g. 1080px at density 3 leaves 1035px, so 3 entries get 345px each and 8
        // entries about 188px.
        if (menus.size() <= 5) {
            ImageUtils.setViewWidthWrapHeight(llSecondMenu, (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 15)) / menus.size());
        } else {
            ImageUtils.setViewWidthWrapHeight(llSecondMenu, (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 15)) / 5.5);
        }
        helper.setText(R.id.tv_title_menu, item.title);
        GlideImageLoader2.loadImage(helper.getView(R.id.iv_cover_menu),item.coverimgfileurl);
    }
}
