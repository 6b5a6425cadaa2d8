/*
 * A ViewFlipper subclass that holds a text list and display settings (hold time, animation time,
 * size, colour, alignment); init, run from the two-argument constructor, stores the context and
 * creates an empty list.
 */
package evrovia.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class ScrollingTextView extends ViewFlipper {
  // 用于单个滚动的
  private Context context;
  private List<String> texts; // 文本数组
  private boolean running = false;
  private int stillTime = 1000; // 停留时间
  private int animTime = 500; // 切换动画时间
  private int textSize = 14; // 文本字体大小
  /**
   * Defaults to white text; textSize is a plain number whose unit is set by whoever applies it.
   */
  private int textColor = Color.WHITE;
  private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL; // 字体对齐方式
  /**
   * 加载参数
   */
  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    this.context = context;
    // Keeps an existing list rather than replacing it.
    if (texts == null) {
      texts = new ArrayList<String>();
    }
  }


  public ScrollingTextView(Context context) {
    super(context);
  }

  public ScrollingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);

    }
}
