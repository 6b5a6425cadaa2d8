/*
 * EditText that rejects any typed or pasted insertion of two or more chars that contains a
 * disallowed char. Every constructor adds a TextWatcher that saves the text before each change.
 * When a bad insertion arrives, the watcher restores the saved text and puts the cursor at its
 * end. The static containsEmoji check can also be used on its own.
 */
package evrovia.app.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {
	private Context context;

	public ContainsEmojiEditText(Context context) {
		super(context);
		this.context = context;
		installTextWatcher();
	}

	/**
	 * 输入内容是否包含emoji表情
	 * 
	 * @param text
	 *            判断内容
	 * @return true包含,false不包含
	 */
	public static boolean containsEmoji(String text) {
		// Returns true at the first disallowed char; an empty string gives false.
		int len = text.length();
		for (int i = 0; i < len; i++) {
			char hs = text.charAt(i);
			if (!isAllowedChar(hs)) {
				return true;
			}
		}
		return false;
	}

	private int lastSelectionEnd;
	private String lastText;
	private boolean ignoreChange;

	private void installTextWatcher() {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (!ignoreChange) {
					// 记录变化前的光标位置和文本
					lastSelectionEnd = getSelectionEnd();
					lastText = s.toString();
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if (!ignoreChange) {
					// Single-char inserts are never checked. A supplementary char such as most
					// emoji arrives as a surrogate pair, which is two chars. The inserted range is
					// read starting at the position where the change was made.
					if (count >= 2
							&& containsEmoji(s.subSequence(start,
							start + count).toString())) {
						// The flag makes the nested callbacks fired by setText skip both the
						// snapshot and the check. The else branch below clears the flag during
						// that nested onTextChanged.
						ignoreChange = true;

						setText(lastText);
						Editable text = getText();
						if (text instanceof Spannable) {
							Selection.setSelection((Spannable) text,
									text.length());
						}
					}
				} else {
					ignoreChange = false;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		installTextWatcher();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs,
            int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		installTextWatcher();
	}

	private static boolean isAllowedChar(char hs) {
		// A char is at most 0xFFFF, so the values rejected here are the control chars 0x1 to 0x1F
		// other than tab, LF and CR, the surrogate halves 0xD800 to 0xDFFF, and 0xFFFE and 0xFFFF.
		return hs == 0x0 || hs == 0x9 || hs == 0xA || hs == 0xD
						|| (hs >= 0x20 && hs <= 0xD7FF)
						|| (hs >= 0xE000 && hs <= 0xFFFD)
						|| (hs >= 0x10000 && hs <= 0x10FFFF);
	}

}
