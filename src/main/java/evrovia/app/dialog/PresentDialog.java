/*
 * Shows a gift picker in a full-screen dialog that splits the gift list into pages of eight. Each
 * page is a four-column RecyclerView grid inside a ViewPager, with a row of dot indicators when
 * there is more than one page. Every page adapter shares the same list and one selected gift in
 * liveGifTallListModel, so tapping any cell clears every isSelected flag and marks the new gift.
 * initView preselects the first gift, starts an asynchronous balance fetch and builds the pages.
 * The send buttons pass a count and the selected gift to the SendClikListener given at
 * construction; the count comes either from the fixed buttons or from the tvSelectorNum text,
 * which is set from a dropdown or a typed number.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.MyWalletActivity;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;

public class PresentDialog extends BaseDialog implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_present)
    ViewPager vpPresent;
    @BindView(R.id.ll_points)
    LinearLayout ll_points;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * One RecyclerView per page, indexed by page number; pageAdapter hands these out directly, so
     * list positions match ViewPager positions.
     */
    private List<RecyclerView> list_view = new ArrayList<>();
    private List<PresentAdapter> list_adapter = new ArrayList<>();
    private Activity context;
    /**
     * Dot indicators, one per page; the array has pageCount slots but is filled only when there is
     * more than one page.
     */
    private ImageView[] ivPoints;
    /**
     * Items per page, used both for the page count in initView and for the index arithmetic in
     * PresentAdapter.
     */
    private int pageSize = 8;
    /**
     * Gift currently selected across all pages; it stays null only if the list was empty when
     * initView ran.
     */
    private GetLiveGifTallListModel liveGifTallListModel;
    @BindView(R.id.tv_selectorNum)
    TextView tvSelectorNum;
    @BindView(R.id.tv_gold_present)
    TextView tv_gold_present;
    @BindView(R.id.tv_zhuoBi_present)
    TextView tv_zhuoBi_present;
    @BindView(R.id.ll_input_num)
    RelativeLayout ll_input_num;
    @BindView(R.id.et_input_num)
    EditText et_input_num;

    /**
     * The caller's list, which every page adapter shares; isSelected flags are changed in place on
     * its elements.
     */
    private List<GetLiveGifTallListModel> list_present;

    public PresentDialog(Activity context, int themeResId, List<GetLiveGifTallListModel> list_present, SendClikListener sendClikListener) {
        super(context, themeResId);
        this.context = context;
        this.sendClikListener = sendClikListener;
        this.list_present = list_present;
    }

    /**
     * Gives the dot at selectItems the selected drawable and gives every other dot the unselected
     * one.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.select_road);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.no_select_road);
            }
        }

    }

    /**
     * The request is asynchronous; on success with data it fills the gold label and a prefixed,
     * formatted money label. The error callback does nothing, so both labels keep their earlier
     * text.
     */
    public void getMyBalance() {
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel respose = (GlobalBeanModel) object;
                if (respose.data != null) {
                    tv_gold_present.setText(((BalanceModel) respose.data).gold);
                    tv_zhuoBi_present.setText("卓币：" + NumberFormatUtils.formatDecimal(((BalanceModel) respose.data).money));
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    /**
     * Each page is the prebuilt RecyclerView itself, used as both the page view and its key
     * object, so isViewFromObject is a plain identity check.
     */
    private class pageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list_view.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached; it stays in list_view with its adapter, so
            // instantiateItem can add the same view again later.
            container.removeView(list_view.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(list_view.get(position));
            return list_view.get(position);
        }
    }

    /**
     * Shows a window of the shared list rather than a sublist: position p on page n maps to index
     * p + n * pageSize.
     */
    private class PresentAdapter extends BaseQuickAdapter<GetLiveGifTallListModel, BaseViewHolder> {
        private int pageIndex = 0;
        private List<GetLiveGifTallListModel> listdata;

        public PresentAdapter(@Nullable List<GetLiveGifTallListModel> listdata, int pageIndex) {
            super(R.layout.layout_item_rv_present, listdata);
            this.listdata = listdata;
            this.pageIndex = pageIndex;
            // Clearing the flags covers the whole shared list, including gifts on other pages.
            // Only this page refreshes here; the other pages redraw when onPageSelected notifies
            // them.
            setOnItemClickListener((adapter, view, position) -> {
                for (GetLiveGifTallListModel model : listdata) {
                    model.isSelected = false;
                }
                liveGifTallListModel = getItem(position);
                liveGifTallListModel.isSelected = true;
                notifyDataSetChanged();
            });
            // The only child click registered in convert is the give button on the selected cell.
            // Like tv_send, it reads the count from tvSelectorNum.
            setOnItemChildClickListener((adapter, view, position) -> {
                if (doubleClick()) {
                    return;
                }
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        sendClikListener.sendListener(Integer.valueOf(tvSelectorNum.getText().toString()), liveGifTallListModel);
                    }
                } else {
                    ToastUtils.show("请选择礼物");
                }
            });
        }

        /**
         * For example, with 19 gifts page 2 gets min(8, 19 - 16) = 3 items; earlier pages get 8.
         */
        @Override
        public int getItemCount() {
            // Each page shows at most pageSize items of the shared list
            return Math.min(pageSize, listdata.size() - pageIndex * pageSize);
        }

        /**
         * Returns the item's index in the shared list, so IDs differ across pages; for example,
         * position 1 on page 2 gives 17.
         */
        @Override
        public long getItemId(int position) {
            return position + pageIndex * pageSize;
        }

        /**
         * Binds one cell. paytype 3 and 8 show the parsed, formatted price with a suffix, and 4
         * shows a fixed text; any other paytype leaves the price label untouched.
         */
        @Override
        protected void convert(BaseViewHolder helper, GetLiveGifTallListModel listModel) {
            helper.setText(R.id.tv_presentName, listModel.name);
            helper.addOnClickListener(R.id.tv_give);
            TextView tv_give = helper.getView(R.id.tv_give);
            if (listModel.paytype == 3) {
                helper.setText(R.id.tv_present_price, NumberFormatUtils.formatNumber(Double.parseDouble(listModel.price)) + "积分");
            }
            if (listModel.paytype == 8) {
                helper.setText(R.id.tv_present_price, NumberFormatUtils.formatNumber(Double.parseDouble(listModel.price)) + "卓币");
            }
            if (listModel.paytype == 4) {
                helper.setText(R.id.tv_present_price, "免费");
            }
            ImageView ivPresent = helper.getView(R.id.iv_present);
            LinearLayout llPresentBg = helper.getView(R.id.ll_present_bg);
            GlideImageLoader2.loadSquareImage(ivPresent, listModel.imgpathfileurl);
            // Only the selected cell gets the highlighted background and a visible give button.
            // INVISIBLE keeps the button's space, so cells don't change size.
            if (listModel.isSelected) {
                llPresentBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_5dp_745));
                tv_give.setVisibility(View.VISIBLE);
            } else {
                llPresentBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tranclate));
                tv_give.setVisibility(View.INVISIBLE);
            }


        }

        /**
         * Overridden so the base adapter's click callbacks and getItem(position) in the listener
         * resolve to the right element of the shared list.
         */
        @Nullable
        @Override
        public GetLiveGifTallListModel getItem(int position) {
            return listdata.get(position + pageIndex * pageSize);
        }
    }

    @Override
    protected void initView(View view) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(layoutParams);
        // Preselects the first gift so the send buttons work before any tap. It also resets flags
        // that may be left on the shared models from an earlier use of the list.
        if (!list_present.isEmpty()) {
            liveGifTallListModel = list_present.get(0);
            for (GetLiveGifTallListModel model : list_present) {
                model.isSelected = false;
            }
            list_present.get(0).isSelected = true;
        }

        getMyBalance();
        //计算页数。
        int pageCount = (int) Math.ceil(list_present.size() * 1.0f / pageSize);
        for (int i = 0; i < pageCount; i++) {
            //给Viewpager添加RecyclerView
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, vpPresent, false);
            PresentAdapter adapter = new PresentAdapter(list_present, i);
            list_adapter.add(adapter);
            // Four columns with eight items per page gives at most two rows per page.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            list_view.add(recyclerView);
        }
        vpPresent.setAdapter(new pageAdapter());
        vpPresent.addOnPageChangeListener(this);
        ivPoints = new ImageView[pageCount];
        // A single page gets no dots; ivPoints then holds one empty slot.
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                ImageView image = new ImageView(context);
                // Sizes and margins here are raw pixels, not dp.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
                image.setLayoutParams(params);
                if (i == 0) {
                    image.setBackgroundResource(R.drawable.select_road);
                } else {
                    image.setBackgroundResource(R.drawable.no_select_road);
                }
                ivPoints[i] = image;
                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                margin.leftMargin = 20;
                margin.rightMargin = 20;
                ll_points.addView(image, margin);
            }
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Refreshes every page, not just the new one, so a selection made on another page is shown as
     * cleared here.
     */
    @Override
    public void onPageSelected(int i) {
        setImageBackground(i);
        for (RecyclerView recyclerView : list_view) {
            PresentAdapter adapter = (PresentAdapter) recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_present;
    }


    private SendClikListener sendClikListener;

    public interface SendClikListener {
        void sendListener(int sendNum, GetLiveGifTallListModel liveGifTallListModel);
    }

    /**
     * Returns at once when doubleClick() reports a repeated tap, then dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_six, R.id.tv_sixty_six,
            R.id.tv_ten, R.id.con_dismiss, R.id.tv_eighty_eight, R.id.tv_recharge, R.id.tv_selectorNum, R.id.tv_sure_input, R.id.tv_send})
    public void onViewClicked(View view) {
        if (doubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The fixed-count buttons (6, 66, 10, 88) each need a selected gift and pass only when
            // ensureLoggedIn returns true; otherwise a toast is shown.
            case R.id.tv_six:  //送6个礼物
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        sendClikListener.sendListener(6, liveGifTallListModel);
                    }
                } else {
                    ToastUtils.show("请选择礼物");
                }
                break;

            case R.id.tv_sixty_six:
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        sendClikListener.sendListener(66, liveGifTallListModel);
                    }
                } else {
                    ToastUtils.show("请选择礼物");
                }
                break;
            case R.id.tv_ten: //送10个礼物
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        sendClikListener.sendListener(10, liveGifTallListModel);
                    }
                } else {
                    ToastUtils.show("请选择礼物");
                }
                break;
            case R.id.tv_eighty_eight: //送88个礼物
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        sendClikListener.sendListener(88, liveGifTallListModel);
                    }
                } else {
                    ToastUtils.show("请选择礼物");
                }
                break;
            case R.id.con_dismiss:
                this.dismiss();
                break;
            case R.id.tv_recharge:
                mContext.startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.tv_selectorNum:
                // Dropdown position 0 opens the typed-number panel and keyboard; any other
                // position copies the chosen text straight into tvSelectorNum.
                SelectorNumPop selectorNumPop = new SelectorNumPop(context, new SelectorNumPop.FilterCallBack() {
                    @Override
                    public void onFilter(int position, String type) {
                        if (position == 0) {
                            ll_input_num.setVisibility(View.VISIBLE);
                            et_input_num.requestFocus();
                            KeyboardUtils.showKeyboard(context);
                        } else {
                            tvSelectorNum.setText(type);
                        }
                    }
                });
                // Anchored 5 dp to the right of the count field and shifted 240 dp upward.
                selectorNumPop.showAsDropDown(tvSelectorNum, ImageUtils.dpToPx(context, 5), -ImageUtils.dpToPx(context, 240));
                break;
            case R.id.tv_sure_input:
                // The typed text becomes the count only when it parses as an integer, so tv_send
                // can parse it.
                String inputNum = et_input_num.getText().toString().trim();
                try {
                    Integer.parseInt(inputNum);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入正确的数量");
                    break;
                }
                tvSelectorNum.setText(inputNum);
                ll_input_num.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(context);
                break;
            // Sends the count currently shown in tvSelectorNum, which the dropdown or the
            // confirmed input set.
            case R.id.tv_send:
                if (liveGifTallListModel != null) {
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        sendClikListener.sendListener(Integer.valueOf(tvSelectorNum.getText().toString()), liveGifTallListModel);
                    }
                } else {
                    ToastUtils.show("请选择礼物");
                }
                break;

        }
    }
}
