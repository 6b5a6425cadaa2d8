/*
 * A TextSwitcher that shows a list of strings one at a time, sliding each new line up on a timer.
 * A Handler drives the timer: message 0 shows the next string and reschedules itself, and message
 * 1 cancels the pending advance. Set the style first, then call setAnimTime, which installs this
 * class as the view factory. Call setTextStillTime before starting or stopping, because it creates
 * the handler. Detaching from the window cancels the timer and records whether it was running, and
 * attaching resumes it. Clicks report the visible item's index within the list.
 */
package evrovia.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class TextViewVertical extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private ArrayList<String> texts; // 文本数组
	private float textSize = 16;
	private int padding = 5;

	private int textColor = Color.BLACK;

	/**
	 * -1 means nothing has been shown yet; the first advance raises it to 0.
	 */
	private int currentIndex = -1;

	private ItemClickListener itemClickListener;
	private Context context;
	private Handler handler;
	private boolean resumeOnAttach;

	public TextViewVertical(Context context) {
		this(context, null);
		this.context = context;
	}

	public TextViewVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		texts = new ArrayList<String>();
	}

	/**
	 * 设置文本样式
	 */
	public void setTextStyle(float size, int padding, int color) {
		this.textSize = size;
		this.padding = padding;
		this.textColor = color;
	}

	/**
	 * 开始轮播
	 */
	public void startScrolling() {
		handler.sendEmptyMessage(0);
	}

	/**
	 * 返回当前位于第几个元素
	 */
	public int getCurrIndex() {
		// currentIndex keeps growing, and the modulo maps it back into range: with 3 texts and
		// currentIndex 7, the result is 1.
		return currentIndex % texts.size();
	}

	/**
	 * 停止轮播
	 */
	public void stopScrolling() {
		handler.sendEmptyMessage(1);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (resumeOnAttach) {
			resumeOnAttach = false;
			startScrolling();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (handler != null) {
			// Resume later only if an advance was pending and no stop was queued behind it.
			resumeOnAttach = handler.hasMessages(0) && !handler.hasMessages(1);
			handler.removeMessages(0);
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 创建TextView并为其设置参数
	 */
	@Override
	public View makeView() {
		TextView tv = new TextView(this.context);
		tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv.setMaxLines(1);
		tv.setPadding(padding, padding, padding, padding);
		tv.setTextColor(this.textColor);
		// TextView.setTextSize(float) treats the value as scaled pixels.
		tv.setTextSize(this.textSize);
		tv.setClickable(true);

		tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != itemClickListener) {
					if (texts.size() > 0) {
						// Ignore clicks before the first string has been shown.
						if (currentIndex != -1) {
							itemClickListener.onItemClick(currentIndex % texts.size());
						}
					}
				}
			}
		});

		return tv;
	}

	/**
	 * 设置动画
	 * 
	 * @param time
	 *            每个动画需要的时间
	 */
	public void setAnimTime(long time) {
		// Installing the factory here makes the switcher build its TextViews now, using the
		// current style fields.
		this.setFactory(this);
		// The same number is both the duration in milliseconds and the slide distance in pixels;
		// 500 slides 500px up over 500ms.
		Animation animIn = new TranslateAnimation(0.0f, 0.0f, time, 0.0f);
		animIn.setDuration(time);
		animIn.setInterpolator(new AccelerateInterpolator());
		Animation animOut = new TranslateAnimation(0.0f, 0.0f, 0.0f, -time);
		animOut.setDuration(time);
		animOut.setInterpolator(new AccelerateInterpolator());
		this.setInAnimation(animIn);
		this.setOutAnimation(animOut);
	}

	/**
	 * 实现这个接口来监听点击事件
	 */
	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 需要轮播的资源(String类型的)
	 */
	public void setTextList(ArrayList<String> titles) {
		this.texts.clear();
		this.texts.addAll(titles);
		// Resetting to -1 makes the next tick show the first new item.
		currentIndex = -1;
	}

	/**
	 * @param time
	 *            停留的总时间(包括动画时间)
	 */
	@SuppressLint("HandlerLeak")
	public void setTextStillTime(final long time) {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Rescheduling happens before the update, so the cycle keeps ticking even
					// while the list is empty; the interval includes the animation time.
					handler.sendEmptyMessageDelayed(0, time);
					if (texts.size() > 0) {
						currentIndex++;
						// Wraps around, so with 3 texts the items shown go 0, 1, 2, 0 and so on.
						setText(texts.get(currentIndex % texts.size()));
					}
					break;
				case 1:
					// Only the pending advance is removed; the current text stays on screen.
					handler.removeMessages(0);
					break;
				default:
					break;
				}
			}
		};
	}

	public interface ItemClickListener {
		void onItemClick(int itemPosition);
	}

}
