/*
 * A tab title for the MagicIndicator common navigator: single-line, centred text drawn over a grey
 * rounded pill. Selection only swaps the text colour between normalColor and selectedColor; scroll
 * progress is ignored. onMeasure sizes the pill, inset 5dp on each side, and onDraw paints it
 * before the text. The getContent methods report the text's own bounds, not the whole view, so an
 * indicator can align itself to the text.
 */
package evrovia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import evrovia.app.R;
import evrovia.app.utils.ImageUtils;

public class SimpleRadiusPagerTitleView extends TextView implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView {
    /**
     * Both colours start at 0, which is fully transparent, until their setters are called.
     */
    protected int selectedColor;
    protected int normalColor;
    Context context;

    public SimpleRadiusPagerTitleView(Context context) {
        super(context, null);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        // Padding is 5dp top and bottom and 10dp left and right.
        int verticalPadding = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 5.0D);
        int horizontalPadding = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0D);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // The paint is created here because onMeasure sets its colour, so it must exist before the
        // first measure.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {;
        setTextColor(selectedColor);
    }

    /**
     * Left empty, so there is no colour blend while swiping; only onSelected and onDeselected
     * change the look.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // This is measured within the view. With a height of 40 and a font height of 20, the
        // bottom is 20 + 10 = 30.
        return (int) (getHeight() / 2 + textHeight / 2);

    }

    @Override
    public int getContentLeft() {
        int width;
        Rect rect = new Rect();
        // The width comes from the tight glyph bounds of the current text, not from the padded
        // view width.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
        width = rect.width();
        // This is in parent coordinates. With left 100, width 80 and text width 40, the result is
        // 100 + 40 - 20 = 120.
        return getLeft() + getWidth() / 2 - width / 2;
    }

    @Override
    public int getContentRight() {
        int width;
        Rect rect = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
        width = rect.width();
        // With the same numbers, the result is 100 + 40 + 20 = 160.
        return getLeft() + getWidth() / 2 + width / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // With a height of 40 and a font height of 20, the top is 20 - 10 = 10.
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private Paint paint;

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw, so the pill sits behind the text.
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }

    private RectF rect = new RectF();
    /**
     * This is recomputed on every measure from the pill's current height.
     */
    private float radius;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grey fill is reapplied on each measure, so it overrides any other colour set on this
        // paint.
        paint.setColor(ContextCompat.getColor(context, R.color.grey_16));
        rect.left = ImageUtils.dpToPx(context, 5.0F);
        rect.right = getMeasuredWidth() - ImageUtils.dpToPx(context, 5.0F);
        rect.top = ImageUtils.dpToPx(context, 5.0F);
        rect.bottom = getMeasuredHeight() - ImageUtils.dpToPx(context, 5.0F);
        // Half the height gives semicircular ends; a 30px-high pill gets a radius of 15.
        radius = rect.height() / 2;
        // Triggers a redraw so the pill uses the newly computed bounds.
        invalidate();

    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
