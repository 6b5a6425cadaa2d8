package evrovia.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button after an SMS code is requested: the button is disabled and
 * shows the seconds left ("59s后重发"), and on finish it is enabled again as "重新发送".
 */
public class SendCodeTimer extends CountDownTimer {
    private final TextView textView;

    public SendCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重发");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新发送");
    }
}
