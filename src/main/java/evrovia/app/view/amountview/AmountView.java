/*
 * Quantity picker: a numeric EditText between decrease and increase buttons, inflated from
 * view_amount and sized from the AmountView attributes. The buttons step amount within
 * 0..goodsStorage, typed text is parsed in afterTextChanged and capped at goodsStorage, and
 * setAmount sets the value from code. Each programmatic setText is preceded by suppressCallback =
 * true so that the watcher, which runs synchronously inside setText, skips notifying; the click
 * handler then notifies the listener itself.
 */
package evrovia.app.view.amountview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import evrovia.app.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private EditText etAmount;
    private Button btnDecrease, btnIncrease;
    //商品数量
    private int amount = 1;
    //商品库存
    private int goodsStorage = 1;

    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        // Button width defaults to wrap_content and field width to 120 px; a text size of 0 means
        // the size from the layout is kept.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int etWidth = ta.getDimensionPixelSize(R.styleable.AmountView_etWidth, 120);
        int etTextSize = ta.getDimensionPixelSize(R.styleable.AmountView_etTextSize, 0);
        int btnTextSize = ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        ta.recycle();
        // One LayoutParams instance is shared by both buttons, so they always get the same width.
        LinearLayout.LayoutParams params = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        params = new LayoutParams(etWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(params);
        if (etTextSize != 0) {
            etAmount.setTextSize(etTextSize);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is called on every click, even at a bound where amount did not change, e.g.
        // pressing increase when amount already equals goodsStorage.
        switch (view.getId()) {
            case R.id.btnDecrease:
                if (amount > 0) {
                    amount--;
                    suppressCallback = true;
                    etAmount.setText(amount + "");
                }
                break;
            case R.id.btnIncrease:
                if (amount < goodsStorage) {
                    amount++;
                    suppressCallback = true;
                    etAmount.setText(amount + "");
                }
                break;
        }
        etAmount.clearFocus();
        if (listener != null) {
            listener.onAmountChanged(this, amount);
        }
    }

    // 为 true 时跳过下一次文本变化的回调
    boolean suppressCallback;
    //供外部调用：设置购买商的数量
    public void setAmount(int amount){
        // No bounds check here: with goodsStorage 5, setAmount(10) shows "10", the watcher
        // rewrites it to "5" and sets amount to 5, and that nested change consumes the suppress
        // flag, so no listener call is made.
        this.amount=amount;
        // setText calls the watcher synchronously. This flag is set before that call, so it
        // skips this text change.
        suppressCallback = true;
        etAmount.setText(amount+"");
    }


    /**
     * 供外部调用：禁止编辑数量输入框（与参数无关）
     */
    public void setEditEnable(boolean isEdit) {
        etAmount.setEnabled(false);
    }

    /**
     * 供外部调用:设置商品库存
     */
    public void setGoods_storage(int goodsStorage) {
        // Only bounds later clicks and typing; an amount already above the new value is not
        // reduced here.
        this.goodsStorage = goodsStorage;
    }

    /*
     * 供外部调用：设置购买的数量改变时的回调监听
     * */
    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A cleared field returns early, keeping the previous amount and not notifying.
        if (s.toString().isEmpty()) {
            return;
        }
        int typed = Integer.valueOf(s.toString());
        this.amount = typed;
        // Setting the capped text re-enters this method synchronously, and that nested call stores
        // and reports the cap. E.g. storage 5 and the user types 8: amount is briefly 8, then the
        // nested call sets 5 and reports 5.
        if (typed > goodsStorage) {
            etAmount.setText(goodsStorage + "");
            return;
        }
        // Checked after the cap, so a value over the limit is rewritten even when the change came
        // from code.
        if(suppressCallback) {
            suppressCallback = false;
            return;
        }
        if (listener != null) {
            listener.onAmountChanged(this, typed);
        }

    }
}
