/*
 * Draws a circular progress indicator: a background ring, a progress arc or fill in one of three
 * styles, and an optional centred percentage. All values come from initDefaults and the setters,
 * and onDraw reads the fields each time the view draws. setProgress clamps to max and requests a
 * redraw through postInvalidate. The other setters only store their value, so changes appear at
 * the next redraw.
 */
package evrovia.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class RoundProgressBar extends View {

    private Paint paint;
    /**
     * 圆环颜色
     */
    private int circleColor;
    /**
     * 圆环进度的颜色
     */
    private int circleProgressColor;
    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;
    /**
     * 中间进度百分比的字符串的字体大小
     */
    private float textSize;
    /**
     * 圆环的宽度
     */
    private float roundWidth;
    /**
     * 最大进度
     */
    private int max;
    /**
     * 当前进度
     */
    private int progress;

    /**
     * 是否显示中间的进度
     */
    private boolean textDisplayable;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;

    /**
     * Defaults: fixed ring and progress colours, green text of size 15, a 5 px ring, max 100, and
     * style 0, the hollow arc.
     */
    private void initDefaults() {
        paint = new Paint();
        circleColor = 0xFFFDBA14;
        circleProgressColor = 0xFFFC8B0D;
        textColor = Color.GREEN;
        textSize = 15f;
        roundWidth = 5f;
        max = 100;
        textDisplayable = true;
        style = 0;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    /**
     * Synchronized like setMax and setProgress, so reads pair with writes made from other threads.
     */
    public synchronized int getMax() {
        return max;
    }

    /**
     * 获取进度
     */
    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // Centre and radius both come from the width, so the circle sits at (width/2, width/2).
        // Example: width 100 and ring 5 give centre 50 and radius 47, which keeps the stroke
        // inside the view.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径

        // 设置画笔的颜色
        paint.setColor(circleColor);
        // Style 2 also fills the background disc; styles 0 and 1 draw only its ring.
        if (style == 2) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        // 设置圆环的宽度
        paint.setStrokeWidth(roundWidth);
        // 抗锯齿
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);

        Log.e("log", "" + centre);


        /**
         * 画圆弧 ，画圆环的进度
         */
        // 设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleProgressColor);
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                // Starts at 0 degrees, the 3 o'clock point, and sweeps clockwise. With integer
                // maths, 25 of 100 gives a 90-degree sweep.
                canvas.drawArc(oval, 0, 360 * progress / max, false, paint);
                break;
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    // useCenter true draws a pie wedge from the centre; nothing is drawn at
                    // progress 0.
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint);
                }
                break;
            case 2:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    // The arc is centred on 90 degrees, the bottom of the circle, and its sweep is
                    // sweepAngle. It fills like a level rising from the bottom. Example: 50 of 100
                    // gives sweepAngle=180 and startAngle=90, so start is 360 and the lower half
                    // is filled.
                    int sweepAngle = (progress * 360) / max;
                    int startAngle = sweepAngle / 2;
                    if (startAngle < 90) {
                        startAngle = Math.abs(90 - startAngle);
                    } else {
                        // Example: 75 of 100 gives sweep 270 and half 135, so start is 315. The
                        // arc from 315 to 585 degrees stays centred on 90.
                        startAngle = 360 - Math.abs(90 - startAngle);
                    }
                    canvas.drawArc(oval, startAngle, 360 * progress / max, false, paint);
                }
                break;
        }

        // A stroke width of 0 means hairline, so the paint style left over from the arc drawing
        // does not thicken the text.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        //百分比=(当前progress/目标max)*100(%)
        int percent = (int) (((float) progress / (float) max) * 100);  // 中间的进度百分比，先转换成float在进行除法运算，不然都为0

        float textWidth = paint.measureText(percent + "%"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // The text is hidden when switched off or when the truncated percent is 0. For example, 1
        // of 200 gives 0 and shows nothing.
        if (textDisplayable && percent != 0) {
            // x is shifted left by half the measured width, and the baseline is dropped by half
            // the text size, so the glyphs sit roughly on the centre.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint); // 画出进度百分比

        }

    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    public synchronized void setMax(int max) {
        // A negative max throws. The stored progress is not rechecked against the new max, and no
        // redraw is requested.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        // Negative progress throws, and a value above max is stored as max. For example, 150 with
        // max 100 stores 100.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setStyle(int style) {
        this.style = style;

    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextIsDisplayable(boolean isDisplayable) {
        this.textDisplayable = isDisplayable;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }
}
