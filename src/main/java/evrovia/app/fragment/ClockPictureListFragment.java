/*
 * Shows one category of pictures as a three-column grid that loads more pages as the user scrolls
 * and reports choices to a listener. initLeftIcon reads the category id and the isFirst flag from
 * the arguments and creates an adapter that shares the pictures list with loadData. Each
 * successful response replaces that list (page 1) or extends it. The fragment must be a child of
 * ClockPictureFragment, whose selectedPicId decides each item's tag. setListener must be called
 * before a picture is clicked, or, when isFirst is set, before the first page arrives.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.base.MyApplication;
import evrovia.app.model.PicListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class ClockPictureListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    int categoryId;

    boolean isFirst;

    PictureActionListener listener;

    /**
     * onPictureClick receives a tapped item. onDefaultPicture receives the first picture of each
     * page-1 load, but only when isFirst is set.
     */
    public interface PictureActionListener {
        void onPictureClick(PicListModel picModel);

        void onDefaultPicture(PicListModel picModel);
    }

    public void setListener(PictureActionListener listener) {
        this.listener = listener;
    }

    public PictureAdapter adapter;

    class PictureAdapter extends BaseQuickAdapter<PicListModel, BaseViewHolder> {
        public PictureAdapter(@Nullable List<PicListModel> data) {
            super(R.layout.item_clock_picture, data);

            // After the listener runs, the clicked row is rebound so its tag reflects any new
            // selectedPicId. data is the same list the adapter shows, so position indexes it
            // directly.
            setOnItemClickListener((adapter, view, position) -> {
                listener.onPictureClick(data.get(position));
                notifyItemChanged(position);
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, PicListModel item) {
            GlideImageLoader2.loadObjectRounded(activity, holder.getView(R.id.iv_img), item.picurl, ImageUtils.dpToPx(mContext, 6.0F));

            ImageView iv_img = holder.getView(R.id.iv_img);

            ViewGroup.LayoutParams lp = iv_img.getLayoutParams();
            // Three tiles share the screen width minus 38dp of spacing, at a fixed height ratio.
            // For example, a 1080 px screen at 3x density gives (1080 - 114) / 3 = 322 px wide and
            // (int)(322 * 1.5090909) = 485 px tall.
            int picWidth = (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 38.0F)) / 3;
            lp.width = picWidth;
            lp.height = (int) (picWidth * 1.5090909F);
            iv_img.setLayoutParams(lp);

            // The tag's visibility follows whether this item's id equals the parent's
            // selectedPicId. The cast fails if the parent fragment is of another type.
            holder.setGone(R.id.iv_tag, item.id == ((ClockPictureFragment) getParentFragment()).selectedPicId);
        }

        /**
         * Finds the first item whose id matches selectedPicId. It hides that item's tag directly
         * if its row is bound, and otherwise asks the adapter to rebind every row. It does nothing
         * when no item matches.
         */
        public void hideSelectedTag() {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id == ((ClockPictureFragment) getParentFragment()).selectedPicId) {
                    View view = getViewByPosition(recycler_view, i, R.id.iv_tag);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    } else {
                        notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    List<PicListModel> pictures = new ArrayList<>();

    /**
     * Advances the page before requesting it. erro steps pageNum back, so a retry asks for the
     * same page.
     */
    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_clock_picture_list, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiRequests.getPicList(categoryId, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalListModel<PicListModel> res = (GlobalListModel<PicListModel>) result;
                List<PicListModel> picModels = res.data;
                // A null list ends paging and leaves the current items untouched.
                if (picModels == null) {
                    adapter.loadMoreEnd();
                    return;
                }
                // Page 1 replaces the list, so a reload starts over. The default-picture callback
                // fires before the clear, and only when the page has at least one item.
                if (pageNum == 1) {
                    if (isFirst && !picModels.isEmpty()) {
                        listener.onDefaultPicture(picModels.get(0));
                    }
                    pictures.clear();
                }

                pictures.addAll(res.data);
                adapter.notifyDataSetChanged();

                adapter.loadMoreComplete();
                // A page shorter than pageSize is treated as the last one. For example, if
                // pageSize were 20, a page of 12 would stop further load-more requests.
                if (res.data.size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object result) {
                // Page 1 is never decremented, so pageNum stays at least 1. For example, if page 3
                // fails, pageNum goes back to 2 and the next load-more asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        categoryId = getArguments().getInt("id");
        isFirst = getArguments().getBoolean("isFirst");

        // The adapter wraps the same pictures list that loadData fills, which is why loadData only
        // notifies it instead of passing new data.
        adapter = new PictureAdapter(pictures);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);
        // Three columns match the width divided by 3 in convert.
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 3));
        recycler_view.setAdapter(adapter);
    }
}
