/*
 * Checks three rules many screens rely on: the login gate, how the API base URL is chosen, and
 * SpanBuilder's styling, where each style covers only its own piece of text.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import evrovia.app.activity.LoginActivity;
import evrovia.app.activity.MyWalletActivity;
import evrovia.app.net.Contens;
import evrovia.app.view.SpanBuilder;

/** Rules many jobs rest on: the login gate, the base-URL setting, styled prices. */
public class RulesTest extends JobTest {

    /**
     * A guest opening MyWalletActivity is sent to LoginActivity and the wallet screen finishes.
     * Once user 7 is logged in, the same screen stays open.
     */
    @Test
    public void aScreenBehindTheLoginGateSendsAGuestToLoginAndClosesButStaysForAUser() {
        MyWalletActivity guest = start(MyWalletActivity.class);
        assertTrue(guest.isFinishing());
        assertNotNull(started(LoginActivity.class));

        loggedIn("7");
        MyWalletActivity user = start(MyWalletActivity.class);
        assertFalse(user.isFinishing());
    }

    @Test
    public void theBaseUrlComesFromTheSettingUnlessARunOverridesIt() {
        // During tests, the URL constants are built on the test server's root URL plus the API
        // path.
        assertEquals(server.url("/").toString() + "api/login", Contens.LOGIN);
        assertEquals(server.url("/").toString() + "api/binduser/", Contens.BINDUSER);

        // With the override property cleared, getBaseUrl falls back to R.string.base_url and
        // rebuilds the constants. The callbacks are empty because only the constants are checked.
        System.clearProperty("evrovia.baseUrl");
        Contens.getBaseUrl(new Contens.BaseUrlSuccessCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "api/login", Contens.LOGIN);
    }

    @Test
    public void eachStyleAppliesToItsOwnSegmentOnly() {
        TextView price = new TextView(RuntimeEnvironment.getApplication());
        // Each setter styles only the piece appended just before it. The colour covers "¥" (0 to
        // 1), the size covers "99.00" (1 to 6), and " 起" stays plain.
        SpanBuilder.of("¥").setForegroundColor(0xFFFF0000).append("99.00").setProportion(1.5f).append(" 起").into(price);
        Spanned text = (Spanned) price.getText();
        assertEquals("¥99.00 起", text.toString());
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        assertEquals(1, text.getSpanEnd(colors[0]));
        RelativeSizeSpan[] sizes = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(1, text.getSpanStart(sizes[0]));
        assertEquals(6, text.getSpanEnd(sizes[0]));
    }
}
