/*
 * Binds the two privacy checkboxes of CardSharePrivacyActivity from the inflated layout. unbind
 * clears them once, then clears the base bindings.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CardSharePrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CardSharePrivacyActivity target;

    @UiThread
    public CardSharePrivacyActivity_ViewBinding(CardSharePrivacyActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if either id is missing from the layout or is not a CheckBox.
        target.cb_hide_info_1 = Utils.findRequiredViewAsType(source, R.id.cb_hide_info_1, "field 'cb_hide_info_1'", CheckBox.class);
        target.cb_hide_info_2 = Utils.findRequiredViewAsType(source, R.id.cb_hide_info_2, "field 'cb_hide_info_2'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CardSharePrivacyActivity cardSharePrivacyActivity = this.target;
        if (cardSharePrivacyActivity == null) {
            // Calling unbind twice fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cardSharePrivacyActivity.cb_hide_info_1 = null;
        cardSharePrivacyActivity.cb_hide_info_2 = null;
        super.unbind();
    }
}
