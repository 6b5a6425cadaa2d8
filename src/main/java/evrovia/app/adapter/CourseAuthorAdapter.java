/*
 * Lists course authors with their name and avatar. Tapping one opens that author's personal
 * homepage, passing the author's id as a string together with their userid.
 */
package evrovia.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.PersonalHomepageActivity;
import evrovia.app.model.AuthorBean;
import evrovia.app.utils.GlideImageLoader2;

public class CourseAuthorAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {
    public CourseAuthorAdapter(@Nullable List<AuthorBean> data) {
        super(R.layout.item_course_author, data);
        setOnItemClickListener((adapter, view,position) -> {
            // Reads the author from the constructor's list at the tapped position.
            mContext.startActivity(PersonalHomepageActivity.createIntent(mContext, data.get(position).id + "", data.get(position).userid));
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item) {
        helper.setText(R.id.tv_author_name, item.name);
        GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_avatar), item.faceurl);
    }
}
