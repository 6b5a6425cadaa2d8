/*
 * Shows a purchase sheet for one live-room product, with its image, sale price, struck-through
 * original price, stock, freight, one option row per spec and a quantity picker, then hands the
 * chosen sku, prices, quantity and stock to LiveGoodsPayDialog. Each spec row writes its selected
 * value id into tagInfo0, tagInfo1 or tagInfo2. resizeGoodsType joins those ids into a code,
 * matches it against the product's skus, and copies the matched sku's id, prices and stock into
 * the dialog's fields. initNormalGoodsInfo puts back the product-level display and values whenever
 * the selection is incomplete. The quantity listener and the buy click read those same fields, so
 * they act on whatever the last match or reset left there.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.adapter.TagAdapter;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.amountview.AmountView;
import evrovia.app.view.SpanBuilder;
import evrovia.app.view.flowtag.FlowTagLayout;

public class LiveGoodsBuyDialog extends BaseDialog {
    @BindView(R.id.amount_view)
    AmountView amount_view;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_old_price)
    TextView tv_goods_old_price;
    @BindView(R.id.tv_choose_type)
    TextView tv_choose_type;
    @BindView(R.id.tv_last_num)
    TextView tv_last_num;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_goods_buy)
    TextView tv_goods_buy;
    @BindView(R.id.ll_goods_type)
    LinearLayout ll_goods_type;

    /**
     * Only passed through to LiveGoodsPayDialog.
     */
    int roomid;
    LiveGoodsDetailModel liveGoodsDetailModel;
    /**
     * Quantity shown by amount_view: it starts at 1, is updated by the amount listener, and is
     * lowered to a matched sku's stock in resizeGoodsType.
     */
    int number = 1;
    /**
     * Stays -1 while no sku is matched, and the buy click refuses a spec product in that state;
     * for products without specs it is filled in at buy time.
     */
    int gskuid = -1;
    /**
     * stock, salePrice and price start as the product's values and are overwritten by each sku
     * match; these are the values LiveGoodsPayDialog receives.
     */
    int stock = -1;
    double salePrice = -1;
    double price;
    Activity context;

    public LiveGoodsBuyDialog(@NonNull Activity context, LiveGoodsDetailModel liveGoodsDetailModel, int roomid) {
        super(context);
        this.liveGoodsDetailModel = liveGoodsDetailModel;
        this.roomid = roomid;
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_live_goods_buy;
    }


    /**
     * Selected value ids for spec rows 0, 1 and 2, as strings. Each is null before its row is set
     * and empty after its selection is cleared, and TextUtils.isEmpty treats both alike. tagInfo
     * holds their '-'-joined form, which is compared against sku codes.
     */
    String tagInfo0;
    String tagInfo1;
    String tagInfo2;
    String tagInfo;

    @Override
    protected void initView(View view) {
        // Paired with the unregister in dismiss.
        EventBus.getDefault().register(this);
        GlideImageLoader2.loadObjectRounded(mContext, iv_img, liveGoodsDetailModel.defaultimgurl, ImageUtils.dpToPx(mContext, 8.0F));
        initNormalGoodsInfo();

        // Seeds the working values from the product before any spec row runs resizeGoodsType,
        // which may replace them with a sku's values.
        stock = liveGoodsDetailModel.stock;
        salePrice = liveGoodsDetailModel.saleprice;
        price = liveGoodsDetailModel.price;
        //商品规格
        if (liveGoodsDetailModel.isspec) {
            //默认规格
            ll_goods_type.removeAllViews();
            // The listener and the preselection below handle row indices 0, 1 and 2, while
            // resizeGoodsType handles products with 1 to 3 rows.
            for (int i = 0; i < liveGoodsDetailModel.speclist.size(); i++) {
                LiveGoodsDetailModel.Speclist speclist = liveGoodsDetailModel.speclist.get(i);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_live_goods_type, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_type);
                textView.setText(speclist.title);
                TagAdapter tagAdapter = new TagAdapter<>(mContext);
                FlowTagLayout tag_layout = (FlowTagLayout) inflate.findViewById(R.id.tag_layout);
                // The row index is stored as the layout's tag, so the listener can tell which
                // tagInfo field to update.
                tag_layout.setTag(i);
                tag_layout.setTagCheckedMode(1);
                tagAdapter.addItems(speclist.specvallist);
                tag_layout.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();
                //监听规格选择
                tag_layout.setOnTagSelectListener((parent, selectedList) -> {
                    // An empty selection means this row was cleared: its field is emptied, and the
                    // product-level prices, stock and blank chosen-type text return, with gskuid
                    // reset to -1.
                    int row = (int) parent.getTag();
                    switch (row) {
                        case 0:
                            if (selectedList.isEmpty()) {
                                tagInfo0 = "";
                                initNormalGoodsInfo();
                            } else {
                                // The first selected position indexes into this row's adapter, and
                                // that item's sysspecvalue_id becomes the row's id.
                                tagInfo0 = "" + ((LiveGoodsDetailModel.Speclist.Specvallist) parent.getAdapter().getItem(selectedList.get(0))).sysspecvalue_id;
                                resizeGoodsType();
                            }

                            break;
                        case 1:
                            if (selectedList.isEmpty()) {
                                tagInfo1 = "";
                                initNormalGoodsInfo();
                            } else {
                                tagInfo1 = "" + ((LiveGoodsDetailModel.Speclist.Specvallist) parent.getAdapter().getItem(selectedList.get(0))).sysspecvalue_id;
                                resizeGoodsType();
                            }

                            break;
                        case 2:
                            if (selectedList.isEmpty()) {
                                tagInfo2 = "";
                                initNormalGoodsInfo();
                            } else {
                                tagInfo2 = "" + ((LiveGoodsDetailModel.Speclist.Specvallist) parent.getAdapter().getItem(selectedList.get(0))).sysspecvalue_id;
                                resizeGoodsType();
                            }

                            break;
                    }

                });
                //选中默认第一个规格

                switch (i) {
                    case 0:
                        tagInfo0 = "" + speclist.specvallist.get(0).sysspecvalue_id;
                        resizeGoodsType();
                        break;
                    case 1:
                        tagInfo1 = "" + speclist.specvallist.get(0).sysspecvalue_id;
                        resizeGoodsType();
                        break;
                    case 2:
                        tagInfo2 = "" + speclist.specvallist.get(0).sysspecvalue_id;
                        resizeGoodsType();
                        break;
                }
                ll_goods_type.addView(inflate);
            }

        }//设置商品初始数量
        // Starts at 1 with typing disabled, so the amount changes only through the view's own
        // controls. The cap is the matched sku's stock, or the product's when none matched.
        amount_view.setAmount(1);
        amount_view.setEditEnable(false);
        //设置商品最大购买数量
        amount_view.setGoods_storage(stock);
        // Only the bottom total is recomputed, from the current salePrice. With a salePrice of
        // 19.5 and an amount of 3, it shows the currency prefix followed by the formatted 58.5.
        amount_view.setOnAmountChangeListener((view1, amount) -> {
            number = amount;
            SpanBuilder.of("").setText("\uffe5").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(salePrice * number)).applyTo(tv_bottom_price);
        });
    }

    /**
     * Shows the product-level sale price, the total (saleprice times number), the struck-through
     * original price, the stock and the freight, where a zero freight gets its own fixed text. It
     * then blanks the chosen-type text and resets gskuid, salePrice and price to the product's
     * values. Called at start and whenever a spec selection becomes incomplete.
     */
    private void initNormalGoodsInfo() {
        SpanBuilder.of("").setText("\uffe5").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(liveGoodsDetailModel.saleprice)).applyTo(tv_goods_price);
        SpanBuilder.of("").setText("\uffe5").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(liveGoodsDetailModel.saleprice * number)).applyTo(tv_bottom_price);
        SystemUtils.addStrikeThrough(tv_goods_old_price);
        tv_goods_old_price.setText("\uffe5" + NumberFormatUtils.formatNumber(liveGoodsDetailModel.price));
        tv_last_num.setText("\u5e93\u5b58\uff1a" + liveGoodsDetailModel.stock);
        tv_freight.setText(liveGoodsDetailModel.freight == 0 ? "\u514d\u8fd0\u8d39" : "\u8fd0\u8d39\uff1a" + NumberFormatUtils.formatNumber(liveGoodsDetailModel.freight));
        tv_choose_type.setText("");

        gskuid = -1;
        salePrice = liveGoodsDetailModel.saleprice;
        price = liveGoodsDetailModel.price;
    }

    @OnClick({R.id.tv_goods_buy, R.id.iv_close, R.id.view_holder, R.id.fl_layout})
    public void onClick(View view) {
        // A click that doubleClick() reports as repeated is dropped before any branch runs.
        if (doubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_goods_buy:
                // ensureLoggedIn returning false stops the purchase here.
                if (!UserManager.getInstance().ensureLoggedIn())
                    return ;
                // number reaches 0 through the clamp in resizeGoodsType when the matched sku has a
                // stock of 0; the click then shows a prompt instead of paying.
                if (number == 0) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u6570\u91cf");
                    return;
                }
                if (liveGoodsDetailModel.isspec) {
                    if (gskuid == -1) {
                        ToastUtils.show("\u8bf7\u9009\u62e9\u89c4\u683c");
                        return;
                    }
                }else{
                    // Without specs, the sku id is set here: 0 when the product lists no skus,
                    // otherwise the first sku's id.
                    if(liveGoodsDetailModel.skus==null || liveGoodsDetailModel.skus.isEmpty()){
                        gskuid = 0;
                    }else{
                        gskuid = liveGoodsDetailModel.skus.get(0).id;
                    }
                }
                // Passes the current price, salePrice, number, stock and gskuid, with -1 and
                // TYPE_DEFAULT_PAY fixed for this path; this sheet stays open underneath.
                new LiveGoodsPayDialog(context, roomid, liveGoodsDetailModel, price, salePrice, number, stock, gskuid, -1, LiveGoodsPayDialog.TYPE_DEFAULT_PAY).show();
                break;

            case R.id.view_holder:
            case R.id.iv_close:
                dismiss();
                break;
            // fl_layout has a click listener, so its taps are consumed here with no action, while
            // a tap on view_holder closes the sheet.
            case R.id.fl_layout:

                break;
        }
    }

    /**
     * Builds the sku code from every row's selected value id, joined by '-' in row order, and
     * applies the first sku whose skucode equals it. If any row lacks a selection, it falls back
     * to the product-level info with gskuid -1 and returns before the sku loop.
     */
    private void resizeGoodsType() {
        switch (liveGoodsDetailModel.speclist.size()) {
            case 3:
                if (TextUtils.isEmpty(tagInfo0) || TextUtils.isEmpty(tagInfo1) || TextUtils.isEmpty(tagInfo2)) {
                    gskuid = -1;
                    initNormalGoodsInfo();
                    return;
                }
                tagInfo = tagInfo0 + "-" + tagInfo1 + "-" + tagInfo2;
                break;
            case 2:

                if (TextUtils.isEmpty(tagInfo0) || TextUtils.isEmpty(tagInfo1)) {
                    gskuid = -1;
                    initNormalGoodsInfo();
                    return;
                }
                tagInfo = tagInfo0 + "-" + tagInfo1;
                break;
            case 1:

                if (TextUtils.isEmpty(tagInfo0)) {
                    gskuid = -1;
                    initNormalGoodsInfo();
                    return;
                }
                tagInfo = tagInfo0;
                break;
        }

        // Each non-matching sku seen before a match disables the buy button, and a match
        // re-enables it and ends the loop, so no match leaves the button disabled.
        for (LiveGoodsDetailModel.Skus skus : liveGoodsDetailModel.skus) {
            if (TextUtils.equals(skus.skucode, tagInfo)) {
                gskuid = skus.id;
                SpanBuilder.of("").setText("\uffe5").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(skus.saleprice)).applyTo(tv_goods_price);
                SpanBuilder.of("").setText("\uffe5").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(skus.saleprice * number)).applyTo(tv_bottom_price);
                SystemUtils.addStrikeThrough(tv_goods_old_price);
                tv_goods_old_price.setText("\uffe5" + NumberFormatUtils.formatNumber(skus.price));
                tv_last_num.setText("\u5e93\u5b58\uff1a" + skus.stock);
                // The picker's cap follows the sku, and number is clamped as well: a number of 5
                // with a sku stock of 3 becomes 3.
                amount_view.setGoods_storage(skus.stock);
                if (number > skus.stock)
                    number = skus.stock;
                tv_choose_type.setText("\u5df2\u9009\u62e9\uff1a " + skus.title);
                // These values feed the amount listener and the pay dialog.
                salePrice = skus.saleprice;
                price = skus.price;
                stock = skus.stock;
                tv_goods_buy.setEnabled(true);
                break;
            } else {
                tv_goods_buy.setEnabled(false);
            }
        }

    }

    // event codes that close this dialog
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Any other code leaves the sheet open; dismiss also unregisters it, so no further events
        // arrive.
        if (codedValue.code == 25
                || codedValue.code == 84
                || codedValue.code == 135
                || codedValue.code == 144
                || codedValue.code == 147
                || codedValue.code == 148
        ) {
            dismiss();
        }
    }

}
