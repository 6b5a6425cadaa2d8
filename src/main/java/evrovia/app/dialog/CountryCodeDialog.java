/*
 * Lets the user pick a phone area code from a sectioned list with a side index. initView loads the
 * codes through AreaCodeHelper, builds the items, index entries and adapter, and adds section
 * headers and dividers. Tapping an item stores its code and dismisses the dialog, and the owner
 * then reads the result with getAreaCode. Choosing an entry in the IndexView scrolls the list to
 * the first item whose getAreaCode matches that entry.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.AreaCodeModel;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.LinearLayoutManagerWithSmoothScroller;
import evrovia.app.utils.RecyclerDecorations.AreaCodeHelper;
import evrovia.app.utils.RecyclerDecorations.AreaCodeItem;
import evrovia.app.utils.RecyclerDecorations.DrawableItemDecoration;
import evrovia.app.utils.RecyclerDecorations.SectionHeaderDecoration;
import evrovia.app.view.IndexView;

public class CountryCodeDialog extends BaseDialog {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.index_view)
    IndexView index_view;
    /**
     * The items the adapter shows. Positions in the click and index handlers are read straight
     * from this list, which works because the adapter was built on it.
     */
    List<AreaCodeItem> mCodeList;
    Context context;
    /**
     * The constructor always replaces this default with the caller's value. It then changes only
     * when an item is tapped, so closing without a choice returns what the caller passed.
     */
    private String currAreaCode = "+86";

    public CountryCodeDialog(@NonNull Context context, String currAreaCode) {
        super(context);
        this.context = context;
        this.currAreaCode = currAreaCode;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_country_code;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManagerWithSmoothScroller linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Section headers are drawn by this decoration, using the given sizes and colours, rather
        // than by item views.
        SectionHeaderDecoration sectionDecoration = new SectionHeaderDecoration(context, 50, 0xFFF1F4F6,
                28, ContextCompat.getColor(context, R.color.yellow_19));
        recycler_view.addItemDecoration(sectionDecoration);
        // Divider decoration in the grey line colour, with two insets converted from 15 dp and 30
        // dp to pixels for the current screen density.
        DrawableItemDecoration itemDecoration = new DrawableItemDecoration(new ColorDrawable(ContextCompat.getColor(mContext, R.color.grey_line_design)),
                ImageUtils.dpToPx(mContext, 15.0F), ImageUtils.dpToPx(mContext, 30.0F));
        recycler_view.addItemDecoration(itemDecoration);
        List<AreaCodeModel> codeList = AreaCodeHelper.getAreaCodeList(mContext);
        // The index entries are derived from the same code list as the items.
        index_view.setIndexList(AreaCodeHelper.getIndexList(codeList));
        mCodeList = AreaCodeHelper.buildItems(codeList);
        AreaCodeAdapter adapter = new AreaCodeAdapter(mCodeList);
        // position indexes mCodeList directly, because that list is the adapter's data.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            currAreaCode = mCodeList.get(position).model.getCode();
            dismiss();
        });
        recycler_view.setAdapter(adapter);
        index_view.setOnSelectedListener(s -> {
            selectedIndex(s);
        });
    }


    /**
     * Linear search for the first item whose getAreaCode equals the chosen entry. For example, if
     * items 0 to 4 share one key and item 5 starts the next, choosing the second key scrolls to 5.
     * An entry with no match leaves the list where it is.
     */
    private void selectedIndex(String s) {
        int index = -1;
        for (int i = 0; i < mCodeList.size(); i++) {
            if (mCodeList.get(i).getAreaCode().equals(s)) {
                index = i;
                break;
            }
        }
        if (-1 == index) {
            return;
        }
        recycler_view.smoothScrollToPosition(index);
    }

    @OnClick({R.id.view_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_dismiss:
                dismiss();
                break;
        }
    }

    class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeItem, BaseViewHolder> {
        public AreaCodeAdapter(@Nullable List<AreaCodeItem> data) {
            super(R.layout.item_area_code, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaCodeItem item) {
            // Each bound row carries its current item as its tag; rebinding a recycled row
            // replaces the tag.
            helper.itemView.setTag(item);
            helper.setText(R.id.text_area, item.model.getArea())
                    .setText(R.id.text_code, item.model.getCode());
        }
    }

    /**
     * Read by the owner after the dialog closes. It holds the tapped code, or the constructor's
     * value if nothing was tapped.
     */
    public String getAreaCode() {
        return currAreaCode;
    }
}
