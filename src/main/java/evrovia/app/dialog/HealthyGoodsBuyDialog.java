/*
 * A purchase dialog lets the user pick a goods specification and quantity, then passes the chosen
 * SKU id, title, unit price, quantity and pid to a CallBack. initView shows the image and price
 * and seeds a default selection from the first SKU and the first value of each spec row. It also
 * builds up to three tag rows whose picks are stored in tagInfo0 to tagInfo2. resizeGoodsType
 * joins those ids with "-" and matches the result against each SKU's skucode to refresh price,
 * stock and the selected ids, and initNormalGoodsInfo is the display used when nothing is matched.
 * The amount view listener keeps number and the bottom total in step, and onClick reads these
 * shared fields when buying.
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

import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.TagAdapter;
import evrovia.app.model.SelectGoodsDetailModel;
import evrovia.app.model.SelectGoodsPageModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.amountview.AmountView;
import evrovia.app.view.SpanBuilder;
import evrovia.app.view.flowtag.FlowTagLayout;

public class HealthyGoodsBuyDialog extends BaseDialog {
    @BindView(R.id.amount_view)
    AmountView amount_view;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_choose_type)
    TextView tv_choose_type;
    @BindView(R.id.tv_last_num)
    TextView tv_last_num;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_goods_buy)
    TextView tv_goods_buy;
    @BindView(R.id.ll_goods_type)
    LinearLayout ll_goods_type;
    /**
     * Quantity to buy: starts at 1, is replaced by the amount already added for the matched SKU,
     * and is then kept current by the amount view listener.
     */
    int number = 1;
    /**
     * -1 means no complete specification is matched, and onClick then refuses to buy spec goods;
     * goods without SKUs use 0 instead.
     */
    int gskuid = -1;
    int pid = -1;
    int stock = -1;
    String specification;
    /**
     * Unit price used for the bottom total and handed to the callback; it stays -1 until initView
     * assigns it.
     */
    double specificationMoney = -1;
    double salePrice = -1;
    SelectGoodsDetailModel selectGoodsDetailModel;
    SelectGoodsPageModel selectGoodsPageModel;
    Activity context;
    HealthyGoodsBuyDialog.CallBack callBack;
    /**
     * Only stores the inputs; no view is touched here, and the models are first read in initView.
     */
    public HealthyGoodsBuyDialog(@NonNull Activity context, SelectGoodsDetailModel selectGoodsDetailModel, SelectGoodsPageModel selectGoodsPageModel, HealthyGoodsBuyDialog.CallBack callBack) {
        super(context);
        this.selectGoodsDetailModel = selectGoodsDetailModel;
        this.selectGoodsPageModel = selectGoodsPageModel;
        this.context = context;
        this.callBack = callBack;

    }
    @Override
    protected void initView(View v) {
        // The image corners are rounded by 8dp converted to pixels for this screen.
        GlideImageLoader2.loadObjectRounded(mContext, iv_img, selectGoodsDetailModel.defaultimgurl, ImageUtils.dpToPx(mContext, 8));
        // Shows the goods' base price first; the bottom total written here uses the initial
        // specificationMoney and number, and is replaced once the fields below are set and
        // resizeGoodsType runs at the end.
        initNormalGoodsInfo();
        salePrice = selectGoodsDetailModel.saleprice;
        // Goods without SKUs get gskuid and pid of 0 rather than -1, so the buy check in onClick
        // does not treat them as unselected, and are priced at the goods' own price.
        if (selectGoodsDetailModel.skus == null || selectGoodsDetailModel.skus.isEmpty()) {
            gskuid = 0;
            pid = 0;
            specificationMoney = salePrice;
        } else {
            // The first SKU supplies a default id, title and price, so these fields hold values
            // even before the spec rows are matched.
            specification = selectGoodsDetailModel.skus.get(0).title;
            gskuid = selectGoodsDetailModel.skus.get(0).id;
            pid = selectGoodsDetailModel.skus.get(0).pid;
            specificationMoney = selectGoodsDetailModel.skus.get(0).saleprice;
        }
        // This branch reads skus.get(0), so spec goods need at least one SKU, and each spec group
        // needs at least one value for the preselection below.
        if (selectGoodsDetailModel.isspec) {
            tv_last_num.setText("库存：" + selectGoodsDetailModel.skus.get(0).stock);
            amount_view.setGoods_storage(selectGoodsDetailModel.skus.get(0).stock);
            ll_goods_type.removeAllViews();
            // One row is inflated per spec group, and the row index is stored as the layout's tag
            // so the shared listener knows which tagInfo slot to update; only indexes 0 to 2 are
            // handled, so a fourth row is shown but its picks change no field.
            for (int i = 0; i < selectGoodsDetailModel.speclist.size(); i++) {
                SelectGoodsDetailModel.Speclist speclist = selectGoodsDetailModel.speclist.get(i);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_live_goods_type, null);
                ((TextView) inflate.findViewById(R.id.tv_type)).setText(speclist.title);
                TagAdapter adapter = new TagAdapter(mContext);
                FlowTagLayout flowTagLayout = inflate.findViewById(R.id.tag_layout);
                flowTagLayout.setTag(i);
                // single selection mode
                flowTagLayout.setTagCheckedMode(1);
                adapter.addItems(speclist.specvallist);
                flowTagLayout.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Clearing a row empties its slot, resets gskuid and pid to -1 and shows base
                // info; picking a value stores its sysspecvalue_id as text and rematches the SKU.
                flowTagLayout.setOnTagSelectListener((parent, selectedList) -> {
                    switch ((int) parent.getTag()) {
                        case 0:
                            if (selectedList.isEmpty()) {
                                tagInfo0 = "";
                                gskuid = -1;
                                pid = -1;
                                initNormalGoodsInfo();
                            } else {
                                tagInfo0 = "" + ((SelectGoodsDetailModel.Speclist.Specvallist) parent.getAdapter().getItem(selectedList.get(0))).sysspecvalue_id;
                                resizeGoodsType();
                            }
                            break;
                        case 1:
                            if (selectedList.isEmpty()) {
                                tagInfo1 = "";
                                gskuid = -1;
                                pid = -1;
                                initNormalGoodsInfo();
                            } else {
                                tagInfo1 = "" + ((SelectGoodsDetailModel.Speclist.Specvallist) parent.getAdapter().getItem(selectedList.get(0))).sysspecvalue_id;
                                resizeGoodsType();
                            }
                            break;
                        case 2:
                            if (selectedList.isEmpty()) {
                                tagInfo2 = "";
                                gskuid = -1;
                                pid = -1;
                                initNormalGoodsInfo();
                            } else {
                                tagInfo2 = "" + ((SelectGoodsDetailModel.Speclist.Specvallist) parent.getAdapter().getItem(selectedList.get(0))).sysspecvalue_id;
                                resizeGoodsType();
                            }
                            break;
                    }
                });
                // Each row's first value is preselected. With two groups whose first ids are 11
                // and 21, the call after row 0 finds tagInfo1 still empty and resets to base info.
                // The call after row 1 builds "11-21" and looks it up in the skucodes.
                switch (i) {
                    case 0:
                        tagInfo0 = "" + selectGoodsDetailModel.speclist.get(i).specvallist.get(0).sysspecvalue_id;
                        resizeGoodsType();
                        break;
                    case 1:
                        tagInfo1 = "" + selectGoodsDetailModel.speclist.get(i).specvallist.get(0).sysspecvalue_id;
                        resizeGoodsType();
                        break;
                    case 2:
                        tagInfo2 = "" + selectGoodsDetailModel.speclist.get(i).specvallist.get(0).sysspecvalue_id;
                        resizeGoodsType();
                        break;
                }
                ll_goods_type.addView(inflate);
            }
            //遍历加购过的商品
            if (selectGoodsPageModel.gskuidList == null || selectGoodsPageModel.gskuidList.isEmpty()) {
                number = 1;
                amount_view.setAmount(number);
            } else {
                for (int i = 0; i < selectGoodsPageModel.gskuidList.size(); i++) {
                    if (selectGoodsPageModel.gskuidList.get(i) == gskuid) {
                        number = selectGoodsPageModel.numberList.get(i);
                        amount_view.setAmount(number);
                    }
                }
            }
        } else {
            // Goods without SKUs keep the amount view's own stock limit.
            if (selectGoodsDetailModel.skus != null && !selectGoodsDetailModel.skus.isEmpty())
                amount_view.setGoods_storage(selectGoodsDetailModel.skus.get(0).stock);
            // Non-spec goods take the first stored quantity or 1; numberList must be non-null
            // here.
            number = selectGoodsPageModel.numberList.isEmpty() ? 1 : selectGoodsPageModel.numberList.get(0);
            amount_view.setAmount(number);
        }
        // Final pass: spec goods rematch the seeded tags, non-spec goods with SKUs take the first
        // SKU, and other goods show base info with specificationMoney equal to the base price.
        resizeGoodsType();

        amount_view.setEditEnable(false);
        // Every amount change recomputes the bottom total as unit price times amount; for example,
        // 12.5 times 3 shows 37.5 after a smaller "￥" sign.
        amount_view.setOnAmountChangeListener((view, amount) -> {
            number = amount;
            SpanBuilder.of("").setText("￥").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(specificationMoney * number)).applyTo(tv_bottom_price);
        });
    }

    /**
     * All four ids reach onClick, but fl_layout has no case below, so a tap on it passes the
     * double-tap check and does nothing.
     */
    @OnClick({R.id.tv_goods_buy, R.id.fl_layout,R.id.view_holder,R.id.iv_close})
    public void onClick(View view) {
        // Returns early when doubleClick() reports a repeated tap, so only the first of a quick
        // pair acts.
        if (doubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.view_holder:
                dismiss();
                break;
            case R.id.tv_goods_buy:
                // When no user is logged in, the buy tap does nothing and the dialog stays open.
                if (UserManager.getInstance().isLoggedIn()) {
                    // Non-spec goods always pass this check, because their gskuid is 0 or the
                    // first SKU's id. Spec goods pass only after resizeGoodsType has matched a
                    // SKU.
                    if (!selectGoodsDetailModel.isspec || gskuid != -1) {
                        callBack.callBack(gskuid, specification, specificationMoney, number,pid);
                        dismiss();
                    } else {
                        ToastUtils.show("请选择规格");
                    }
                }
                break;
        }
    }

    /**
     * Each slot holds the sysspecvalue_id text picked in rows 0 to 2, with null or empty meaning
     * no pick; tagInfo is their "-"-joined key compared with each skucode.
     */
    String tagInfo0;
    String tagInfo1;
    String tagInfo2;
    String tagInfo;

    /**
     * speclist.size() is read for every goods type, so speclist must be non-null; for sizes other
     * than 1 to 3, tagInfo keeps its previous value, and any empty slot among the used ones resets
     * the selection and returns early.
     */
    private void resizeGoodsType() {
        switch (selectGoodsDetailModel.speclist.size()) {
            case 1:
                if (TextUtils.isEmpty(tagInfo0)) {
                    gskuid = -1;
                    pid = -1;
                    initNormalGoodsInfo();
                    return;
                } else {
                    tagInfo = tagInfo0;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(tagInfo0) || TextUtils.isEmpty(tagInfo1)) {
                    gskuid = -1;
                    pid = -1;
                    initNormalGoodsInfo();
                    return;
                } else {
                    tagInfo = tagInfo0 + "-" + tagInfo1;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(tagInfo0) || TextUtils.isEmpty(tagInfo1) || TextUtils.isEmpty(tagInfo2)) {
                    gskuid = -1;
                    pid = -1;
                    initNormalGoodsInfo();
                    return;
                } else {
                    tagInfo = tagInfo0 + "-" + tagInfo1 + "-" + tagInfo2;
                }
                break;
        }
        // Each non-matching SKU met before a match disables the buy button, and a match re-enables
        // it and returns, so when no skucode matches the button ends disabled.
        if (selectGoodsDetailModel.isspec) {
            for (SelectGoodsDetailModel.Skus skus : selectGoodsDetailModel.skus) {
                if (TextUtils.equals(skus.skucode, tagInfo)) {
                    gskuid = skus.id;
                    pid = skus.pid;
                    specification = skus.title;
                    specificationMoney = skus.saleprice;
                    //遍历加购过的商品
                    if (selectGoodsPageModel.gskuidList == null || selectGoodsPageModel.gskuidList.isEmpty()) {
                        number = 1;
                        amount_view.setAmount(number);
                    } else {
                        for (int i = 0; i < selectGoodsPageModel.gskuidList.size(); i++) {
                            if (selectGoodsPageModel.gskuidList.get(i) == gskuid) {
                                number = selectGoodsPageModel.numberList.get(i);
                                amount_view.setAmount(number);
                            }
                        }
                    }
                    // number is lowered to the SKU's stock before the total is computed; for
                    // example, 5 with a stock of 3 becomes 3, giving a total of 3 times the price.
                    if (number > skus.stock) {
                        number = skus.stock;
                    }
                    SpanBuilder.of("").setText("￥").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(skus.saleprice)).applyTo(tv_goods_price);
                    SpanBuilder.of("").setText("￥").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(skus.saleprice * number)).applyTo(tv_bottom_price);
                    tv_last_num.setText("库存：" + skus.stock);
                    amount_view.setGoods_storage(skus.stock);
                    if (TextUtils.isEmpty(skus.title)) {
                        tv_choose_type.setText("");
                    } else {
                        tv_choose_type.setText("已选择： " + skus.title);
                    }
                    // salePrice and stock mirror the matched SKU for later reads.
                    salePrice = skus.saleprice;
                    stock = skus.stock;
                    tv_goods_buy.setEnabled(true);
                    return;
                } else {
                    tv_goods_buy.setEnabled(false);
                }
            }
        } else if (selectGoodsDetailModel.skus != null && !selectGoodsDetailModel.skus.isEmpty()) {
            // Non-spec goods always use the first SKU; goods without SKUs show the base price.
            gskuid = selectGoodsDetailModel.skus.get(0).id;
            pid = selectGoodsDetailModel.skus.get(0).pid;
            specification = selectGoodsDetailModel.skus.get(0).title;
            specificationMoney = selectGoodsDetailModel.skus.get(0).saleprice;
            SpanBuilder.of("").setText("￥").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(selectGoodsDetailModel.skus.get(0).saleprice)).applyTo(tv_goods_price);
            SpanBuilder.of("").setText("￥").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(selectGoodsDetailModel.skus.get(0).saleprice * number)).applyTo(tv_bottom_price);
            tv_last_num.setText("库存：" + selectGoodsDetailModel.skus.get(0).stock);
            amount_view.setGoods_storage(selectGoodsDetailModel.skus.get(0).stock);
            if (number > selectGoodsDetailModel.skus.get(0).stock) {
                number = selectGoodsDetailModel.skus.get(0).stock;
            }
            if (TextUtils.isEmpty(selectGoodsDetailModel.skus.get(0).title)) {
                tv_choose_type.setText("");
            } else {
                tv_choose_type.setText("已选择： " + selectGoodsDetailModel.skus.get(0).title);
            }
            salePrice = selectGoodsDetailModel.skus.get(0).saleprice;
            stock = selectGoodsDetailModel.skus.get(0).stock;
        } else {
            initNormalGoodsInfo();
        }
    }

    /**
     * Base display: it shows the goods' own price, a total of specificationMoney times number, the
     * stock as "-", and an empty selection line; gskuid and pid are left for the caller to reset.
     */
    private void initNormalGoodsInfo() {
        SpanBuilder.of("").setText("￥").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(selectGoodsDetailModel.saleprice)).applyTo(tv_goods_price);
        SpanBuilder.of("").setText("￥").setRelativeSize(0.6f).setText(NumberFormatUtils.formatNumber(specificationMoney * number)).applyTo(tv_bottom_price);
        tv_last_num.setText("库存：-");
        tv_choose_type.setText("");
        salePrice = selectGoodsDetailModel.saleprice;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_healthy_goods_buy;
    }

    /**
     * Receives gskuid as gsku and the SKU's pid as id, with the title, unit price and quantity
     * current at the moment of the buy tap.
     */
    public interface CallBack {
        void callBack(int gsku, String specification, double specificationMoney, int number,int id);
    }
}
