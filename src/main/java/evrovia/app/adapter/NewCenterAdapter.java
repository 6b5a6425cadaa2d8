/*
 * Binds news-center items into rows showing the title, a cover image with 5dp rounded corners, and
 * one line that joins the author name with a read count. A missing author or missing relation info
 * shrinks that line to the count alone, or to a count of zero.
 */
package evrovia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.AuthorBean;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.model.RelationinfoBean;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class NewCenterAdapter extends BaseQuickAdapter<NewsCenterModel, BaseViewHolder> {
    private Context context;

    public NewCenterAdapter(Context context, List<NewsCenterModel> data) {
        super(R.layout.item_rv_find, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCenterModel item) {
        TextView views = helper.getView(R.id.tv_numRead);
        String name = "";
        AuthorBean author = item.author;
        // The name stays empty when author is null or has an empty name, and that choice selects
        // the shorter text form below.
        if (author != null && !TextUtils.isEmpty(author.name)) {
            name = item.author.name;
        }
        int num = 0;
        RelationinfoBean relationinfo = item.relationinfo;
        if (relationinfo != null) {
            // The read count is viewsr plus viewsx; it stays 0 without relationinfo, so such a row
            // reads "0阅读".
            num = relationinfo.viewsr + relationinfo.viewsx;

        }
        if (!TextUtils.isEmpty(name)) {
            // For example, author name A with viewsr 10 and viewsx 5 becomes A, three tabs, then
            // "15阅读".
            views.setText(name + "\t\t\t" + num + "阅读");
        } else {
            views.setText(num + "阅读");
        }
        helper.setText(R.id.tv_title_find, item.title);
        ImageView imageView = helper.getView(R.id.iv_find);
        GlideImageLoader2.loadRoundedCorners(imageView, item.coverimgfileurl, ImageUtils.dpToPx(context, 5.0F));

    }
}
