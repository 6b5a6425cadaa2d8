/*
 * Lays out the second-level category entries in one row, each with a title and an icon. Item width
 * is derived from the screen width minus 15dp and from how many entries exist.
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
import evrovia.app.model.SecondClassListModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

/**
 * 分类界面二级菜单显示
 */
public class ClassficationSecondMenuAdapter extends BaseQuickAdapter<SecondClassListModel.NavsBean, BaseViewHolder> {

    /**
     * The same list the adapter displays. Its size sets each item's width.
     */
    private List<SecondClassListModel.NavsBean> navs;
    private Activity activity;

    public ClassficationSecondMenuAdapter(Activity activity, @Nullable List<SecondClassListModel.NavsBean> data) {
        super(R.layout.item_second_menu_one, data);
        this.navs = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondClassListModel.NavsBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_secondMenu);

        // With five or fewer entries, the width is split evenly using integer division; for
        // example, three entries each get (screenWidth − 15dp in px) / 3. With more than five,
        // each gets that width divided by 5.5, so five and a half entries fill the screen.
        if (navs.size() <= 5) {
            ImageUtils.setViewWidthWrapHeight(linearLayout, (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 15)) / navs.size());
        } else {
            double width = MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 15);
            ImageUtils.setViewWidthWrapHeight(linearLayout, width / 5.5);
        }
        helper.setText(R.id.tv_title_menu, item.classcname);
        GlideImageLoader2.loadImage(helper.getView(R.id.iv_cover_menu), item.coverimgfileurl);
    }
}
