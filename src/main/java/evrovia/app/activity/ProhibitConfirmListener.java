/*
 * Answers the mute dialog: the right button calls prohibitUser with the tapped message's sender
 * and "1" through the stored callback, and the left button does nothing.
 */
package evrovia.app.activity;

import evrovia.app.utils.TwoButtonClickListener;

class ProhibitConfirmListener implements TwoButtonClickListener {

    final ProhibitConfirmCallback callback;

    ProhibitConfirmListener(ProhibitConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        callback.activity.prohibitUser(callback.item.getMessage().getSender(), "1");
    }
}
