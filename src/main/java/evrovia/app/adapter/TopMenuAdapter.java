/*
 * Binds each menu entry to a tile with its title and cover image, switching to three tiles per row
 * once the list given to the constructor holds more than five entries.
 */
package evrovia.app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.utils.GlideImageLoader2;

public class TopMenuAdapter extends BaseQuickAdapter<SecondMenuModel, BaseViewHolder> {
    private List<SecondMenuModel> menus;

    public TopMenuAdapter(Activity mactivity, @Nullable List<SecondMenuModel> data) {
        super(R.layout.item_top_menu, data);
        menus = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondMenuModel item) {
        helper.setText(R.id.tv_title_menu, item.title);
        GlideImageLoader2.loadObjectRounded(mContext,(ImageView) helper.getView(R.id.iv_cover_menu), item.coverimgfileurl, 0);
        if (menus.size() > 5) {//如果大于5个 则显示为3个一排
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_secondMenu).getLayoutParams();
            // Width is the screen width minus 30dp split in three; e.g. 1080px at density 3 gives
            // (1080 - 90) / 3 = 330px. With five or fewer entries the layout's own width stays.
            layoutParams.width = (MyApplication.screenWidth - UIUtil.dip2px(mContext, 30)) / 3;
            helper.getView(R.id.ll_secondMenu).setLayoutParams(layoutParams);
        }
    }
}
