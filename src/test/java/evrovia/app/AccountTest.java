/*
 * Robolectric tests walk the account flows screen by screen. Each test sets replies per request
 * path with answer, opens or follows activities, taps views through click, then checks the
 * recorded requests' JSON bodies, toasts, dialogs, stored preferences and UserManager state.
 * Requests are looked up by path, newest first, through lastTo, while sentJson waits for one, so
 * assertNull(lastTo(...)) after idle shows that a rejected form sent nothing. Codes are entered
 * with typeInto, which finds the first EditText inside a view. WeChat answers are delivered by
 * calling WXEntryActivity.onResp directly.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import evrovia.app.activity.AboutUsActivity;
import evrovia.app.activity.AccountRelevanceActivity;
import evrovia.app.activity.AccountSafeActivity;
import evrovia.app.activity.BindMobileActivity;
import evrovia.app.activity.BindMobileDetailActivity;
import evrovia.app.activity.ChangeMobileActivity;
import evrovia.app.activity.ChangePWActivity;
import evrovia.app.activity.ChangePayPWActivity;
import evrovia.app.activity.ForgotPWActivity;
import evrovia.app.activity.LoginActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.PWLoginActivity;
import evrovia.app.activity.PaySetActivity;
import evrovia.app.activity.SelectorLabelActivity;
import evrovia.app.activity.SelectorSexActivity;
import evrovia.app.activity.SetActivity;
import evrovia.app.activity.SetNewPWActivity;
import evrovia.app.activity.ShotMessageLogin2Activity;
import evrovia.app.activity.ShotMessageLoginActivity;
import evrovia.app.dialog.ClearCacheDialog;
import evrovia.app.dialog.UpdateDialog;
import evrovia.app.utils.AppVersionUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.MobileInputText;
import evrovia.app.wxapi.WXEntryActivity;

/** J02-J08: logging in (SMS, password, WeChat + phone binding), password reset, account and app settings. */
public class AccountTest extends JobTest {

    /**
     * The token "tk9" comes back from the login calls; j03 expects it stored as "bearer:tk9" under
     * refresh_token.
     */
    private static final String TOKEN = ok("{\"accesstoken\":{\"tokencontent\":\"tk9\",\"expires\":\"\"}}");
    /**
     * Profile reply: its id 9 appears as the promotion code in j02's header, and its mobile is the
     * number j07 waits for in UserManager.
     */
    private static final String USER = ok("{\"id\":\"9\",\"nickname\":\"小帆\",\"mobile\":\"13800000000\","
            + "\"sign\":\"hi\",\"headurl\":\"\",\"anchorstatus\":\"0\"}");
    /**
     * A raw reply with code -1; the tests expect its msg as the toast and the screen to stay open.
     */
    private static final String REFUSED = "{\"code\":-1,\"msg\":\"验证码错误\",\"count\":0,\"data\":null}";

    /** Screens other tests left open would still hear this test's events: each test gets its own default bus. */
    @Before
    public void freshEventBus() throws Exception {
        // Clearing the static field makes the next EventBus.getDefault() build a new bus. This
        // relies on the field being named defaultInstance: otherwise getDeclaredField throws and
        // every test fails here.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void j02_smsLoginFromMyTabFillsTheHeader() throws Exception {
        // Both replies are set before the screens start, because the code entry triggers the login
        // and then the profile fetch.
        answer("api/userinfo", USER);
        answer("api/loginsms", TOKEN);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Opens the My tab; while logged out the header shows the tap-to-log-in text.
        click(main.get().findViewById(R.id.ll_myMenu));
        TextView name = main.get().findViewById(R.id.tv_userName);
        assertEquals("点击登录", name.getText().toString());
        click(name);
        LoginActivity login = follow(LoginActivity.class);
        // MainActivity is moved to the background during login; the restart and resume at 643 are
        // what let it refresh the header.
        main.pause().stop();

        click(login.findViewById(R.id.tv_messageLogin));
        ShotMessageLoginActivity phone = follow(ShotMessageLoginActivity.class);
        MobileInputText input = phone.findViewById(R.id.mobile_input);
        // A code other than +86 is chosen so that the check at 634 proves the picked code is
        // passed on and not a default.
        String areaCode = pickAreaCode(input);
        // First tap with the terms unchecked, then one with the terms checked but no number: each
        // stops with its own toast before any request.
        click(phone.findViewById(R.id.tv_login));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(phone.findViewById(R.id.ll_protocol));
        click(phone.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(lastTo("api/loginsmscode"));
        input.getEditText().setText("13800000000");
        click(phone.findViewById(R.id.tv_login));
        assertEquals("13800000000", sentJson("api/loginsmscode").getString("phone"));

        ShotMessageLogin2Activity code = follow(ShotMessageLogin2Activity.class);
        assertEquals("13800000000", code.getIntent().getStringExtra("mobile_input"));
        assertEquals(areaCode, code.getIntent().getStringExtra("nationcode"));
        // Six digits complete the view, whose listener sends api/loginsms; sentJson then waits for
        // that request.
        typeInto(code.findViewById(R.id.verification_code_view), "123456");
        JSONObject sentLogin = sentJson("api/loginsms");
        assertEquals("13800000000", sentLogin.getString("UserName"));
        assertEquals("123456", sentLogin.getString("Code"));
        waitFor(code::isFinishing);
        // A successful login finishes the code screen, the phone screen and LoginActivity.
        assertTrue(code.isFinishing() && phone.isFinishing() && login.isFinishing());
        assertTrue(UserManager.getInstance().isLoggedIn());

        main.restart().resume();
        // The header changes only after the profile reply arrives, so the test waits instead of
        // asserting at once.
        waitFor(() -> "小帆".equals(name.getText().toString()));
        assertEquals("小帆", name.getText().toString());
        assertTrue(shown(main.get()).contains("推广码: 9"));
    }

    @Test
    public void j02_theCodeGoesOutAtSixDigitsAndARefusedCodeKeepsTheScreen() throws Exception {
        answer("api/loginsms", REFUSED);
        // Extras use the same keys that ShotMessageLoginActivity passed in the previous test, so
        // this screen can be tested alone.
        ShotMessageLogin2Activity code = start(ShotMessageLogin2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShotMessageLogin2Activity.class).putExtra("mobile_input", "13800000000").putExtra("nationcode", "+86"));
        // Five digits do not fire the completion listener; idle lets any queued work run before
        // asserting that nothing was sent.
        typeInto(code.findViewById(R.id.verification_code_view), "12345");
        idle();
        assertNull(lastTo("api/loginsms"));
        // setText replaces the text, so this gives "123456", not five digits plus six.
        typeInto(code.findViewById(R.id.verification_code_view), "123456");
        assertEquals("123456", sentJson("api/loginsms").getString("Code"));
        // The refused reply is handled asynchronously, so the test waits for its message before
        // asserting.
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void j02_aNewUserIsAskedTheChildsAgeBandUntilSkipping() throws Exception {
        answer("api/loginsms", TOKEN);
        // isshowtag true sends the new user on to the age screen after login.
        answer("api/userinfo", ok("{\"id\":\"9\",\"nickname\":\"小帆\",\"isshowtag\":true}"));
        answer("api/changeuserinfo", ok("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShotMessageLogin2Activity.class)
                .putExtra("mobile_input", "13800000000").putExtra("nationcode", "+86");
        typeInto(start(ShotMessageLogin2Activity.class, intent).findViewById(R.id.verification_code_view), "123456");
        SelectorSexActivity sex = follow(SelectorSexActivity.class);
        click(sex.findViewById(R.id.tv_next));
        assertEquals("请选择您孩子年龄段", ShadowToast.getTextOfLatestToast());
        // The second entry of the age list (index 1) is sent as agegroup 2.
        click(((RecyclerView) sex.findViewById(R.id.rv_age)).getChildAt(1));
        click(sex.findViewById(R.id.tv_next));
        assertEquals(2, sentJson("api/changeuserinfo").getInt("agegroup"));
        SelectorLabelActivity labels = follow(SelectorLabelActivity.class);
        // Skipping the labels closes both the label and the age screens.
        click(labels.findViewById(R.id.tv_jump));
        assertTrue(labels.isFinishing() && sex.isFinishing());

        // With the same replies a second login only closes the screen; the empty started-activity
        // queue shows no age screen followed.
        ShotMessageLogin2Activity again = start(ShotMessageLogin2Activity.class, intent);
        typeInto(again.findViewById(R.id.verification_code_view), "123456");
        waitFor(again::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j03_passwordLoginLogsInAndCloses() throws Exception {
        answer("api/login", TOKEN);
        answer("api/userinfo", USER);
        // Returns false while logged out and opens LoginActivity, which follow then picks up.
        assertFalse(UserManager.getInstance().ensureLoggedIn());
        LoginActivity login = follow(LoginActivity.class);
        click(login.findViewById(R.id.tv_PWLogin));
        PWLoginActivity pw = follow(PWLoginActivity.class);
        ((EditText) pw.findViewById(R.id.et_login_phone)).setText(" 13800000000 ");
        ((EditText) pw.findViewById(R.id.et_login_pw)).setText("secret1");
        // The account was typed with spaces around it; 703 expects the trimmed number in the
        // request.
        click(pw.findViewById(R.id.cb_agree_protocol));
        click(pw.findViewById(R.id.tv_login));

        JSONObject sent = sentJson("api/login");
        assertEquals("13800000000", sent.getString("UserName"));
        assertEquals("secret1", sent.getString("Code"));
        assertEquals(2, sent.getInt("DeviceType"));
        waitFor(pw::isFinishing);
        assertTrue(pw.isFinishing() && login.isFinishing());
        // The token is kept with a "bearer:" prefix under refresh_token.
        assertEquals("bearer:tk9", SpUtil.getValue("refresh_token", ""));
        assertEquals("小帆", UserManager.getInstance().getName());
        // A password login leaves no "password" key stored; later tests repeat this check.
        assertFalse(SpUtil.hasKey("password"));
    }

    @Test
    public void j03_loginNeedsTermsAndAnAccountAndAWrongPasswordStays() throws Exception {
        answer("api/login", "{\"code\":-1,\"msg\":\"密码错误\",\"count\":0,\"data\":null}");
        PWLoginActivity pw = start(PWLoginActivity.class);
        click(pw.findViewById(R.id.tv_login));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(pw.findViewById(R.id.ll_protocol));
        click(pw.findViewById(R.id.tv_login));
        assertEquals("请输入账号或手机号", ShadowToast.getTextOfLatestToast());
        // Neither the missing terms nor the empty account let a request out.
        assertNull(lastTo("api/login"));

        ((EditText) pw.findViewById(R.id.et_login_phone)).setText("13800000000");
        click(pw.findViewById(R.id.tv_login));
        // With only the account filled the request still goes out; the return value is unused, the
        // call only waits for it.
        sentJson("api/login");
        waitFor(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pw.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void j04_wechatLoginBindsAPhoneWhenTheServerAsks() throws Exception {
        // A 2000 reply carrying WeChat tokens but no app token leads to phone binding, as the
        // BindMobileActivity with type 1 shows.
        answer("api/wechatlogin", "{\"code\":2000,\"msg\":\"\",\"count\":0,"
                + "\"data\":{\"access_token\":\"at1\",\"unionid\":\"un1\",\"openid\":\"op1\"}}");
        // Only used to open LoginActivity; the result is ignored.
        UserManager.getInstance().ensureLoggedIn();
        LoginActivity login = follow(LoginActivity.class);
        click(login.findViewById(R.id.cb_agree_protocol));
        click(login.findViewById(R.id.tv_login));
        // errCode 0 is BaseResp.ErrCode.ERR_OK, so WXEntryActivity stores and posts the code, and
        // the login sends it as Code.
        wechatAnswers(0, "wx-code-1");
        assertEquals("wx-code-1", sentJson("api/wechatlogin").getString("Code"));

        BindMobileActivity bind = follow(BindMobileActivity.class);
        assertEquals(1, bind.getIntent().getIntExtra("type", 0));
        // The WeChat access token is kept while binding is pending; 767 checks it is removed after
        // the login completes.
        assertEquals("at1", SpUtil.getValue("wechat_access_token", ""));
        ((MobileInputText) bind.findViewById(R.id.mobile_input)).getEditText().setText("13900000000");
        click(bind.findViewById(R.id.tv_getCode));
        assertEquals("13900000000", sentJson("api/bindphonesmscode").getString("phone"));

        BindMobileDetailActivity detail = follow(BindMobileDetailActivity.class);
        // BindMobileActivity finishes as soon as the code screen opens.
        assertTrue(bind.isFinishing());
        // New replies are set before the code is typed so the second wechatlogin returns a token
        // and a profile.
        answer("api/wechatlogin", TOKEN);
        answer("api/userinfo", USER);
        // Without clearing, sentJson would return the first wechatlogin at once, before the second
        // is sent, and that body has no Mobile or SMSCode.
        requests.clear();
        typeInto(detail.findViewById(R.id.verification_code_view), "654321");
        JSONObject sent = sentJson("api/wechatlogin");
        assertEquals("wx-code-1", sent.getString("Code"));
        assertEquals("13900000000", sent.getString("Mobile"));
        assertEquals("654321", sent.getString("SMSCode"));
        assertEquals("at1", sent.getString("access_token"));
        assertEquals("un1", sent.getString("unionid"));
        assertEquals("op1", sent.getString("openid"));
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing() && login.isFinishing());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertFalse(SpUtil.hasKey("wechat_access_token"));
    }

    @Test
    public void j04_wechatWaitsForTheTermsAndACancelledAuthorisationSendsNothing() {
        // This first screen only checks the terms toast.
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_login));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        // a fresh screen: this one takes no second tap within 500 ms (isFastClick)
        LoginActivity again = start(LoginActivity.class);
        click(again.findViewById(R.id.cb_agree_protocol));
        click(again.findViewById(R.id.tv_login));
        // A dialog stays up while the app waits for WeChat's answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // -2 is BaseResp.ErrCode.ERR_USER_CANCEL; WXEntryActivity posts CodedValue(73), which
        // closes the dialog without a request and leaves the screen open.
        wechatAnswers(-2, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(lastTo("api/wechatlogin"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void j05_forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // Only used to open LoginActivity, from where the test walks to the forgotten-password
        // form.
        UserManager.getInstance().ensureLoggedIn();
        click(follow(LoginActivity.class).findViewById(R.id.tv_PWLogin));
        click(follow(PWLoginActivity.class).findViewById(R.id.tv_forgot_pw));
        ForgotPWActivity forgot = follow(ForgotPWActivity.class);
        // An empty number is refused with a toast before any code is requested.
        click(forgot.findViewById(R.id.tv_getCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((MobileInputText) forgot.findViewById(R.id.mobile_input)).getEditText().setText("13800000000");
        click(forgot.findViewById(R.id.tv_getCode));
        assertEquals("13800000000", sentJson("api/findpasssmscode").getString("phone"));

        SetNewPWActivity reset = follow(SetNewPWActivity.class);
        // The forgot screen finishes once the reset form opens.
        assertTrue(forgot.isFinishing());
        assertTrue(shown(reset).contains("验证码已发送至 13800000000"));
        ((EditText) reset.findViewById(R.id.et_code)).setText("246810");
        ((EditText) reset.findViewById(R.id.et_pwNew)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_pwNew_again)).setText("newpass1");
        // The phone sent with the reset is the one carried over from the previous screen.
        click(reset.findViewById(R.id.tv_sure));
        JSONObject sent = sentJson("api/resetpassword");
        assertEquals("13800000000", sent.getString("phone"));
        assertEquals("246810", sent.getString("code"));
        assertEquals("newpass1", sent.getString("newpass"));
        assertEquals("newpass1", sent.getString("newpass2"));
        waitFor(reset::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.hasKey("password"));
    }

    @Test
    public void j05_theNewPasswordFormRefusesABadCodeLengthOrMismatch() {
        // The form is started directly with the extras the forgot screen would pass.
        SetNewPWActivity reset = start(SetNewPWActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SetNewPWActivity.class).putExtra("mobile", "13800000000").putExtra("nationcode", "+86"));
        EditText code = reset.findViewById(R.id.et_code);
        EditText pw = reset.findViewById(R.id.et_pwNew);
        EditText again = reset.findViewById(R.id.et_pwNew_again);
        // The checks run in order: code length, then password length, then match. A five-digit
        // code stops at the first.
        code.setText("24681");
        click(reset.findViewById(R.id.tv_sure));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        code.setText("246810");
        // Five characters are below the 6-20 range.
        pw.setText("12345");
        again.setText("12345");
        click(reset.findViewById(R.id.tv_sure));
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());
        // This string has 21 characters, one over the upper bound, and gets the same toast.
        pw.setText("123456789012345678901");
        click(reset.findViewById(R.id.tv_sure));
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());
        pw.setText("newpass1");
        // Both lengths are valid now, so only the mismatch is reported.
        again.setText("newpass2");
        click(reset.findViewById(R.id.tv_sure));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // idle lets any queued request be recorded before asserting there was none.
        idle();
        assertNull(lastTo("api/resetpassword"));
    }

    @Test
    public void j06_accountScreenChangesPasswordAndPhoneAndBindsWechat() throws Exception {
        loggedIn("9");
        SetActivity set = start(SetActivity.class);
        click(set.findViewById(R.id.rl_accountManager));
        AccountSafeActivity safe = follow(AccountSafeActivity.class);

        click(safe.findViewById(R.id.rl_changePW));
        ChangePWActivity pw = follow(ChangePWActivity.class);
        ((MobileInputText) pw.findViewById(R.id.mobile_input)).getEditText().setText("13800000000");
        click(pw.findViewById(R.id.tv_getCode));
        // The code request goes to the change-password path, not the forgot-password one.
        assertEquals("13800000000", sentJson("api/changepasssmscode").getString("phone"));
        ((EditText) pw.findViewById(R.id.et_code)).setText("111222");
        ((EditText) pw.findViewById(R.id.et_pw_new)).setText("newpass1");
        ((EditText) pw.findViewById(R.id.et_pw_newAgain)).setText("newpass1");
        click(pw.findViewById(R.id.tv_sureChange));
        JSONObject sent = sentJson("api/changepassword");
        assertEquals("111222", sent.getString("code"));
        assertEquals("newpass1", sent.getString("newpass"));
        assertEquals("newpass1", sent.getString("newpass2"));
        waitFor(pw::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // The account screen stays open beneath the forms, so its rows can be tapped again.
        click(safe.findViewById(R.id.rl_changePhone));
        ChangeMobileActivity phone = follow(ChangeMobileActivity.class);
        ((MobileInputText) phone.findViewById(R.id.mobile_input)).getEditText().setText("13900000000");
        click(phone.findViewById(R.id.tv_getCode));
        assertEquals("13900000000", sentJson("api/changephonesmscode").getString("phone"));
        ((EditText) phone.findViewById(R.id.et_code)).setText("3344");
        click(phone.findViewById(R.id.tv_change));
        // A four-digit code is accepted on this form; three digits are refused at 916.
        assertEquals("3344", sentJson("api/changephone").getString("code"));
        waitFor(phone::isFinishing);
        // The new number is written into UserManager once the change succeeds.
        assertEquals("13900000000", UserManager.getInstance().getMobile());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        click(safe.findViewById(R.id.rl_accountRelevance));
        AccountRelevanceActivity relevance = follow(AccountRelevanceActivity.class);
        assertTrue(shown(relevance).contains("微信：未绑定"));
        click(relevance.findViewById(R.id.iv_relevance));
        // The toast reports no WeChat installed; the test then delivers an answer through
        // WXEntryActivity anyway, which this screen turns into a bindwx request.
        assertEquals("未检测到安装微信", ShadowToast.getTextOfLatestToast());
        // The profile reply after binding carries the WeChat nickname, which the screen then shows
        // while hiding the bind button.
        answer("api/userinfo", ok("{\"id\":\"9\",\"nickname\":\"小帆\",\"isbinding_weixin\":true,\"weixinnickname\":\"帆帆\"}"));
        wechatAnswers(0, "wx-bind-1");
        assertEquals("wx-bind-1", sentJson("api/bindwx").getString("code"));
        waitFor(() -> shown(relevance).contains("微信：帆帆"));
        assertTrue(shown(relevance).contains("微信：帆帆"));
        assertEquals(View.GONE, relevance.findViewById(R.id.iv_relevance).getVisibility());
        assertFalse(SpUtil.hasKey("password"));
    }

    @Test
    public void j06_passwordAndPhoneFormsRefuseBadInput() {
        loggedIn("9");
        ChangePWActivity pw = start(ChangePWActivity.class);
        // An empty number is refused before any code request.
        click(pw.findViewById(R.id.tv_getCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((MobileInputText) pw.findViewById(R.id.mobile_input)).getEditText().setText("13800000000");
        EditText first = pw.findViewById(R.id.et_pw_new);
        EditText second = pw.findViewById(R.id.et_pw_newAgain);
        // The checks run in order: minimum length 6, then match, then no spaces.
        first.setText("12345");
        click(pw.findViewById(R.id.tv_sureChange));
        assertEquals("密码最小长度为6位", ShadowToast.getTextOfLatestToast());
        first.setText("newpass1");
        second.setText("newpass2");
        click(pw.findViewById(R.id.tv_sureChange));
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        // Eight characters that match, so only the space rule is left to fail.
        first.setText("new pass");
        second.setText("new pass");
        click(pw.findViewById(R.id.tv_sureChange));
        assertEquals("密码不得输入空格", ShadowToast.getTextOfLatestToast());

        ChangeMobileActivity phone = start(ChangeMobileActivity.class);
        ((MobileInputText) phone.findViewById(R.id.mobile_input)).getEditText().setText("13900000000");
        ((EditText) phone.findViewById(R.id.et_code)).setText("334");
        click(phone.findViewById(R.id.tv_change));
        // A three-digit code is refused before any request.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        idle();
        // idle first, so that any request these rejected forms queued would be recorded.
        assertNull(lastTo("api/changepassword"));
        assertNull(lastTo("api/changephone"));
    }

    @Test
    public void j07_payPasswordIsSetWithAnSmsCodeAndTurnedOff() throws Exception {
        loggedIn("9");
        answer("api/userinfo", USER);
        answer("api/changepaypwd", ok("null"));
        answer("api/disablepaypwd", ok("null"));
        SetActivity set = start(SetActivity.class);
        click(set.findViewById(R.id.rl_pay_set));
        // A controller is built from the intent SetActivity started, so the screen can be paused
        // while the pay password is set and resumed afterwards.
        ActivityController<PaySetActivity> paySet = Robolectric.buildActivity(PaySetActivity.class, started(PaySetActivity.class)).setup();
        CheckBox on = paySet.get().findViewById(R.id.cb_psw_pay);
        assertFalse(on.isChecked());
        click(paySet.get().findViewById(R.id.rl_set_pay_psw));
        // Paused as it would be beneath the next screen.
        paySet.pause();

        ActivityController<ChangePayPWActivity> change = Robolectric.buildActivity(ChangePayPWActivity.class,
                started(ChangePayPWActivity.class)).setup();
        ChangePayPWActivity pw = change.get();
        // The screen fetches the profile on opening; with a mobile present no bind-phone dialog
        // appears, the opposite of the next test.
        sent("api/userinfo");
        waitFor(() -> "13800000000".equals(UserManager.getInstance().getMobile()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ((MobileInputText) pw.findViewById(R.id.mobile_input)).getEditText().setText("13800000000");
        click(pw.findViewById(R.id.bt_get_code));
        assertEquals("13800000000", sentJson("api/changepaypassword").getString("phone"));
        // After a code is requested the button counts down from 60 seconds and stays disabled
        // meanwhile.
        waitFor(() -> "60s后重发".equals(((TextView) pw.findViewById(R.id.bt_get_code)).getText().toString()));
        assertFalse(pw.findViewById(R.id.bt_get_code).isEnabled());
        ((EditText) pw.findViewById(R.id.et_auth_code)).setText("778899");
        ((EditText) pw.findViewById(R.id.et_pwNew)).setText("135790");
        ((EditText) pw.findViewById(R.id.et_newAgain)).setText("135790");
        click(pw.findViewById(R.id.tv_sureChange));
        JSONObject sent = sentJson("api/changepaypwd");
        assertEquals("778899", sent.getString("code"));
        assertEquals("135790", sent.getString("newpass"));
        assertEquals("135790", sent.getString("newpass2"));
        waitFor(pw::isFinishing);
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        // The pay-password screen is fully closed before PaySetActivity comes back to the front.
        change.pause().stop().destroy();

        paySet.resume();
        // Back in front, the screen shows the pay password as on.
        assertTrue(on.isChecked());
        click(paySet.get().findViewById(R.id.rl_psw_pay));
        // Turning it off sends an empty JSON object.
        assertEquals("{}", body(sent("api/disablepaypwd")));
        waitFor(() -> !on.isChecked());
        assertFalse(on.isChecked());
        assertFalse(UserManager.getInstance().isSafePwd());
    }

    @Test
    public void j07_withoutABoundPhoneItSendsYouToBindOne() throws Exception {
        loggedIn("9");
        // An empty mobile makes the pay-password screen ask the user to bind a phone first.
        answer("api/userinfo", ok("{\"id\":\"9\",\"nickname\":\"小帆\",\"mobile\":\"\"}"));
        PaySetActivity paySet = start(PaySetActivity.class);
        click(paySet.findViewById(R.id.rl_psw_pay));
        ChangePayPWActivity pw = follow(ChangePayPWActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming closes the pay-password screen and opens BindMobileActivity.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(pw.isFinishing());

        BindMobileActivity bind = follow(BindMobileActivity.class);
        ((MobileInputText) bind.findViewById(R.id.mobile_input)).getEditText().setText("13900000000");
        click(bind.findViewById(R.id.tv_getCode));
        // On this route the code request goes to changephonesmscode, not to bindphonesmscode as in
        // the WeChat flow.
        assertEquals("13900000000", sentJson("api/changephonesmscode").getString("phone"));
        BindMobileDetailActivity detail = follow(BindMobileDetailActivity.class);
        // Type 0 here against 1 after WeChat; with 0 the entered code goes to changephone instead
        // of wechatlogin.
        assertEquals(0, detail.getIntent().getIntExtra("type", -1));
        typeInto(detail.findViewById(R.id.verification_code_view), "121212");
        JSONObject sent = sentJson("api/changephone");
        assertEquals("13900000000", sent.getString("phone"));
        assertEquals("121212", sent.getString("code"));
        waitFor(detail::isFinishing);
        assertEquals("13900000000", UserManager.getInstance().getMobile());
    }

    @Test
    public void j07_thePayPasswordMustBeSixMatchingDigits() {
        loggedIn("9");
        answer("api/userinfo", USER);
        ChangePayPWActivity pw = start(ChangePayPWActivity.class);
        ((MobileInputText) pw.findViewById(R.id.mobile_input)).getEditText().setText("13800000000");
        ((EditText) pw.findViewById(R.id.et_auth_code)).setText("778899");
        EditText first = pw.findViewById(R.id.et_pwNew);
        EditText second = pw.findViewById(R.id.et_newAgain);
        first.setText("135790");
        second.setText("135791");
        click(pw.findViewById(R.id.tv_sureChange));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        first.setText("13579");
        second.setText("13579");
        click(pw.findViewById(R.id.tv_sureChange));
        assertEquals("支付密码必须6位", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(lastTo("api/changepaypwd"));
    }

    @Test
    public void j08_settingsTogglePushAndRecommendClearCacheCheckUpdateAboutAndLogOut() throws Exception {
        loggedIn("9");
        // isupgrade false means the update check only reports that the app is up to date.
        answer("api/getupgradelog", ok("{\"isupgrade\":false,\"isforce\":false,\"version\":\"5.2.3\"}"));
        // A 2048-byte file in the cache directory makes the shown cache size non-zero, which the
        // pattern at 1049 needs.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetActivity set = start(SetActivity.class);
        String version = AppVersionUtils.getVersionName(set);
        assertTrue(shown(set).contains("当前版本" + version));

        CheckBox push = set.findViewById(R.id.cb_receive_push);
        // Push starts on; each tap on the row flips both the box and JPush's stopped state.
        assertTrue(push.isChecked());
        click(set.findViewById(R.id.rl_receive_push));
        assertFalse(push.isChecked());
        assertTrue(JPushInterface.isPushStopped(set));
        click(set.findViewById(R.id.rl_receive_push));
        assertTrue(push.isChecked());
        assertFalse(JPushInterface.isPushStopped(set));
        // The default false proves the stored value is true.
        assertEquals(true, SpUtil.getValue("isOpenPush", false));

        CheckBox recommend = set.findViewById(R.id.cb_user_recommend);
        assertFalse(recommend.isChecked());
        click(set.findViewById(R.id.rl_user_recommend));
        assertTrue(recommend.isChecked());
        assertEquals(true, SpUtil.getValue("isUserRecommend", false));
        click(set.findViewById(R.id.rl_user_recommend));
        assertFalse(recommend.isChecked());
        // Here the default is true, so false can only come from the stored value.
        assertEquals(false, SpUtil.getValue("isUserRecommend", true));

        click(set.findViewById(R.id.rl_set_cleaCache));
        Dialog clear = ShadowDialog.getLatestDialog();
        assertTrue(clear instanceof ClearCacheDialog);
        // The pattern needs at least one non-zero digit in the size text.
        assertTrue(((TextView) clear.findViewById(R.id.tv_content)).getText().toString().matches("当前缓存.*[1-9].*，确定清除吗？"));
        click(clear.findViewById(R.id.tv_sure));
        // Confirming deletes the cached file, closes the dialog and toasts.
        assertFalse(cached.exists());
        assertFalse(clear.isShowing());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        click(set.findViewById(R.id.rl_checkUpdata));
        JSONObject asked = sentJson("api/getupgradelog");
        // Dots become underscores: a version of "5.2.3" is sent as "5_2_3", together with APKType
        // "5".
        assertEquals(version.replace(".", "_"), asked.getString("version"));
        assertEquals("5", asked.getString("APKType"));
        waitFor(() -> "当前已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        click(set.findViewById(R.id.rl_aboutUs));
        assertTrue(shown(follow(AboutUsActivity.class)).contains("当前版本" + version));

        click(set.findViewById(R.id.tv_quitLogin));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", ((TextView) quit.findViewById(R.id.tv_tip_message)).getText().toString());
        // The right button confirms logging out.
        click(quit.findViewById(R.id.tv_right_text));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(set.isFinishing());
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void j08_aNewerVersionShowsTheUpdateDialog() throws Exception {
        // In the Java literal the introduction holds backslash-backslash-n, which JSON reads as a
        // backslash followed by n; the assertion at 1085 expects a real line break, so the app
        // turns those two characters into one.
        answer("api/getupgradelog", ok("{\"isupgrade\":true,\"isforce\":false,\"version\":\"9.0.0\","
                + "\"apkurl\":\"" + server.url("/app.apk") + "\",\"introduction\":\"修复问题\\\\n新功能\"}"));
        SetActivity set = start(SetActivity.class);
        click(set.findViewById(R.id.rl_checkUpdata));
        sentJson("api/getupgradelog");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog && update.isShowing());
        // The dialog shows the version with a "V" prefix.
        assertEquals("V9.0.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((TextView) update.findViewById(R.id.tv_content)).getText().toString().contains("修复问题\n新功能"));
    }

    /** WeChat's answer to the SendAuth request, handed to the app's entry activity as the SDK does. */
    private void wechatAnswers(int errCode, String code) {
        // The entry activity is started first, then the response is handed straight to onResp.
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        // idle lets the event WXEntryActivity posts reach the screens listening for it.
        idle();
    }

    /** Opens the area code list of the input and picks an entry other than +86; returns it. */
    private String pickAreaCode(MobileInputText input) {
        // Child 0 of the input shows the area code; tapping it opens the list dialog.
        click(input.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        String picked = null;
        // Only laid-out rows are checked, and the loop stops at the first code other than +86; if
        // there is none, picked stays null and the assertion at 1111 fails because the dialog is
        // still open.
        for (int i = 0; i < list.getChildCount() && picked == null; i++) {
            TextView code = list.getChildAt(i).findViewById(R.id.text_code);
            if (code != null && !"+86".equals(code.getText().toString())) {
                picked = code.getText().toString();
                click(list.getChildAt(i));
            }
        }
        // Choosing a row closes the dialog and copies the code into child 0.
        assertFalse(dialog.isShowing());
        assertEquals(picked, ((TextView) input.getChildAt(0)).getText().toString());
        return picked;
    }

    /** A tap; the looper then runs, as ButterKnife takes a next tap only after it. */
    private void click(View view) {
        view.performClick();
        idle();
    }

    private static void typeInto(View view, String text) {
        // setText replaces the whole text at once, so a VerificationCodeView gets all digits in
        // one change and fires at six. Throws if the view holds no EditText.
        firstEdit(view).setText(text);
    }

    /**
     * Depth first in child order. In VerificationCodeView the boxes are plain TextViews, so the
     * search passes the box row and returns the hidden EditText.
     */
    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The JSON body of the app's last request to exactly this path, waiting for it. */
    private JSONObject sentJson(String path) throws Exception {
        // A one-element array lets the lambda keep the request it found, since a captured local
        // must be effectively final.
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> (found[0] = lastTo(path)) != null);
        // If the wait ends without a match, found[0] is still null and this fails with the path in
        // the message.
        assertNotNull("nothing sent to " + path, found[0]);
        return new JSONObject(body(found[0]));
    }

    private RecordedRequest lastTo(String path) {
        // Searched from the end, so the most recent matching request wins.
        for (int i = requests.size() - 1; i >= 0; i--) {
            // The leading slash and the query are dropped: "/api/login?a=1" becomes
            // "api/login?a=1" and then "api/login".
            if (requests.get(i).getPath().substring(1).split("\\?")[0].equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }
}
