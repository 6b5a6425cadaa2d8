/*
 * Lists the child items of one course, which arrives as JSON in the "course_model" argument, and
 * picks one of two inner adapters by the course's ptype. For ptype 6 it fills an info header with
 * counts and an author strip and uses SpecialListAdapter; for any other ptype it uses
 * SeriesClassAdapter, so only one of the two adapter fields is ever set. initLeftIcon must run
 * before anything else because it parses the model, builds the adapter and registers with
 * EventBus; onDestroy undoes the registration. EventBus messages and refreshData later update
 * whichever adapter exists, and both adapters open detail screens when a row is clicked.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.adapter.CourseAuthorAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.AuthorBean;
import evrovia.app.model.CourseModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class SeriesClassListFragment extends BaseFragment {

    /**
     * Filled by SeriesClassListFragment_ViewBinding from the inflated layout, so every id below
     * must exist in fragment_series_class_list.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_info_1)
    TextView tv_info_1;
    @BindView(R.id.tv_info_2)
    TextView tv_info_2;
    @BindView(R.id.tv_info_3)
    TextView tv_info_3;

    @BindView(R.id.rv_author)
    RecyclerView rv_author;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Parsed once in initLeftIcon and shared by the header, both adapters, onEvent and
     * refreshData.
     */
    CourseModel courseModel;

    /**
     * Set only when courseModel.ptype is 6; otherwise it stays null.
     */
    SpecialListAdapter specialAdapter;
    /**
     * Set only when courseModel.ptype is not 6; onEvent checks it for null to ignore events on a
     * ptype 6 screen.
     */
    SeriesClassAdapter classAdapter;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_series_class_list, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // EventBus rejects a second registration of the same subscriber, so this must run once for
        // each unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Missing arguments or a missing "course_model" entry leave courseModel null (Gson returns
        // null for a null string), and the ptype check below then throws.
        courseModel = new Gson().fromJson(getArguments().getString("course_model"), new TypeToken<CourseModel>() {
        }.getType());

        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        if (courseModel.ptype == 6) {
            ll_info.setVisibility(View.VISIBLE);
            tv_info_1.setText(courseModel.productcount + "套课程");
            tv_info_2.setText(courseModel.childproductcount + "学时");
            tv_info_3.setText(courseModel.learnerscount + "人学习");
            List<AuthorBean> authorBeans = courseModel.authorlist;
            // With no authors, the divider and author strip are hidden and the header is shrunk to
            // a fixed 98dp so it keeps no empty space for them.
            if (authorBeans == null || authorBeans.isEmpty()) {
                view_line.setVisibility(View.GONE);
                rv_author.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = ll_info.getLayoutParams();
                layoutParams.height = ImageUtils.dpToPx(activity, 98.0F);
                ll_info.setLayoutParams(layoutParams);
            } else {
                rv_author.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rv_author.setAdapter(new CourseAuthorAdapter(courseModel.authorlist));
            }
            specialAdapter = new SpecialListAdapter(courseModel.childproduct);
            rv_list.setAdapter(specialAdapter);
        } else {
            // The parent course id goes to the adapter as pid, so clicked lessons open
            // ClassDetailActivity within this course.
            classAdapter = new SeriesClassAdapter(courseModel.id, courseModel.childproduct);
            rv_list.setAdapter(classAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue event) {
        if (classAdapter == null) {
            return;
        }
        switch (event.code) {
            case 38:
                // The flag is set on the parent model, and notifyDataSetChanged makes every row
                // bind again.
                courseModel.isvipfree = true;
                classAdapter.notifyDataSetChanged();
                break;
            case 36:
                // Highlight only the chapter at the given position
                int position = (int) event.data;
                // All flags are cleared first so exactly one row stays marked. event.data must
                // hold a boxed Integer or the cast above throws, and a position outside the list
                // throws on the get below.
                for (CourseModel.ChildProduct child : classAdapter.getData()) {
                    child.isClick = false;
                }
                classAdapter.getData().get(position).isClick = true;
                classAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Picks the adapter by the same ptype test as initLeftIcon, so calling it before initLeftIcon
     * throws on the null model or adapter.
     */
    public void refreshData() {
        if (courseModel.ptype == 6) {
            specialAdapter.setNewData(courseModel.childproduct);
            specialAdapter.notifyDataSetChanged();
        } else {
            classAdapter.setNewData(courseModel.childproduct);
            classAdapter.notifyDataSetChanged();
        }
    }

    // 单课list
    class SeriesClassAdapter extends BaseQuickAdapter<CourseModel.ChildProduct, BaseViewHolder> {

        /**
         * Click rule: ptype 1 or 2 opens ClassDetailActivity when the lesson is free (paytype 1),
         * bought with paytype 2, or free for VIPs while the user is a VIP, and otherwise shows a
         * toast asking the user to buy. ptype 5 or 6 opens MiddleClassDetailActivity, and other
         * ptypes do nothing. The listener reads the list passed in here, not adapter.getData().
         */
        public SeriesClassAdapter(String pid, @Nullable List<CourseModel.ChildProduct> data) {
            super(R.layout.item_series_class_list, data);
            setOnItemClickListener((adapter, view, position) -> {
                if (data.get(position).ptype == 1 || data.get(position).ptype == 2) {
                    if (data.get(position).paytype == 1 || (data.get(position).paytype == 2 && data.get(position).isbuy) ||
                            (data.get(position).isvipfree && UserManager.getInstance().isVip())) {
                        startActivity(ClassDetailActivity.createIntent(activity, pid, data.get(position).id));
                    } else {
                        ToastUtils.show("请购买观看");
                    }
                } else if (data.get(position).ptype == 5 || data.get(position).ptype == 6) {
                    startActivity(MiddleClassDetailActivity.newIntent(activity, data.get(position).id));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseModel.ChildProduct item) {
            // Rows are recycled, so the title color, playing icon, lock and label are reset on
            // every bind before this item's state is applied.
            TextView tv_title = helper.getView(R.id.tv_title);
            tv_title.setText(item.title);
            tv_title.setTextColor(ContextCompat.getColor(activity, R.color.black_3));
            helper.setGone(R.id.iv_playing, false);
            // The spacer view is shown only on the last row.
            helper.setGone(R.id.view_holder, helper.getAdapterPosition() == getData().size() - 1);

            TextView listen = helper.getView(R.id.tv_listen);
            ImageView iv_lock = helper.getView(R.id.iv_lock);
            iv_lock.setVisibility(View.GONE);
            listen.setVisibility(View.GONE);
            // ptype 1 gets the audio icon; every other ptype gets the video icon.
            helper.setImageDrawable(R.id.iv_viewType, ContextCompat.getDrawable(activity,
                    item.ptype == 1 ? R.mipmap.icon_class_audio : R.mipmap.icon_class_video2));
            // Free lessons always show the free label. For paid lessons the lock is hidden for a
            // logged-in VIP on a VIP-free lesson or for a logged-in buyer, and in every other case
            // updatePayState decides.
            if (item.paytype == 1) {
                listen.setText("免费");
                helper.setGone(R.id.tv_listen, true);
            } else {
                if (UserManager.getInstance().isLoggedIn()) {
                    if (item.isvipfree) {
                        if (UserManager.getInstance().isVip()) {
                            listen.setVisibility(View.GONE);
                            iv_lock.setVisibility(View.GONE);
                        } else {
                            updatePayState(item, listen, iv_lock);
                        }
                    } else {
                        if (item.isbuy) {
                            listen.setVisibility(View.GONE);
                            iv_lock.setVisibility(View.GONE);
                        } else {
                            updatePayState(item, listen, iv_lock);
                        }
                    }
                } else {
                    updatePayState(item, listen, iv_lock);
                }
            }
        }

        /**
         * Only paytype 2 can show the lock, and it is hidden again when isbuy is true. Example: a
         * logged-out user with paytype 2 and isbuy true sees no lock. Other paytype values keep
         * the views hidden as convert left them.
         */
        private void updatePayState(CourseModel.ChildProduct item, TextView listen, ImageView iv_lock) {
            switch (item.paytype) {
                case 1: // 免费
                    listen.setVisibility(View.GONE);
                    iv_lock.setVisibility(View.GONE);
                    break;
                case 2:
                    listen.setVisibility(View.GONE);
                    iv_lock.setVisibility(View.VISIBLE);
                    if (item.isbuy) {
                        iv_lock.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    // 专题
    class SpecialListAdapter extends BaseQuickAdapter<CourseModel.ChildProduct, BaseViewHolder> {

        /**
         * Opens a screen by the child's ptype. 1 and 2 open ClassDetailActivity with an empty pid,
         * 3 opens RichNewsActivity and 4 opens LiveDetailActivity. 5 opens
         * MiddleClassDetailActivity with this course's id as pid, and 6 opens it without a pid.
         * Other values are ignored.
         */
        public SpecialListAdapter(@Nullable List<CourseModel.ChildProduct> data) {
            super(R.layout.item_special_list, data);
            setOnItemClickListener((adapter, view, position) -> {
                switch (data.get(position).ptype) {
                    case 1:
                    case 2:
                        mContext.startActivity(ClassDetailActivity.createIntent(mContext, "", data.get(position).id + ""));
                        break;
                    case 3:
                        mContext.startActivity(RichNewsActivity.newIntent(mContext, data.get(position).id + ""));
                        break;
                    case 4:
                        // The id is parsed as an int here, so a non-numeric id throws
                        // NumberFormatException.
                        mContext.startActivity(LiveDetailActivity.newIntent(mContext, Integer.parseInt(data.get(position).id)));
                        break;
                    case 5:
                        mContext.startActivity(MiddleClassDetailActivity.newIntentWithPid(mContext, data.get(position).id + "", courseModel.id));
                        break;
                    case 6:
                        mContext.startActivity(MiddleClassDetailActivity.newIntent(mContext, data.get(position).id + ""));
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseModel.ChildProduct item) {
            // A saleprice of exactly 0 shows the free label; any other value is formatted and
            // followed by the coin unit.
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_price, item.saleprice == 0 ? "免费" : NumberFormatUtils.formatNumber(item.saleprice) + "卓币");
            // The tag is shown only for chapter items.
            helper.setGone(R.id.tv_tag, item.ischapter);
            TextView tv_info = helper.getView(R.id.tv_info);
            if (item.ischapter) {
                tv_info.setText(item.learnerscount + "人已学");
                tv_info.setTextColor(ContextCompat.getColor(mContext, R.color.black_design));
            } else {
                // Non-chapter items build a colored line; for childproductcount 12 and
                // learnerscount 340 it reads 共12节 / 340人学习, with only "12" in the red color.
                SpanBuilder.of("")
                        .append("共").setForegroundColor(ContextCompat.getColor(mContext, R.color.black_design))
                        .append(item.childproductcount + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_design))
                        .append("节" + " / " + item.learnerscount + "人学习").setForegroundColor(ContextCompat.getColor(mContext, R.color.black_design))
                        .into(tv_info);
            }
            ImageView iv_img = helper.getView(R.id.iv_img);
            // The cover is loaded with 6dp rounded corners, converted to pixels for the current
            // screen.
            GlideImageLoader2.loadObjectRounded(activity, iv_img, item.coverimgfileurl, ImageUtils.dpToPx(mContext, 6.0F));
        }
    }
}
