/*
 * Robolectric tests that drive the profile screens against a mock web server. They cover editing
 * the profile, children and interest labels, real-name checks, delivery addresses, browsing
 * history, favorites and course-code redemption. Each test logs in as user "7" and registers JSON
 * answers per API path. It then starts or follows activities and taps views the way a person
 * would, and checks request bodies, toasts and shown text. The private helpers at the end move the
 * main looper in 20 ms frames around every click and wait, find views by their exact text, and
 * walk one photo through the EasyPhotos picker. One helper also chains body-matching answers ahead
 * of the server's current dispatcher. Tests clear `requests` before an action so that older
 * requests to the same path drop out of the list.
 */
package evrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evrovia.app.activity.AddBabyActivity;
import evrovia.app.activity.AddAddressActivity;
import evrovia.app.activity.AppendReceiveAddressActivity;
import evrovia.app.activity.BabyInfoActivity;
import evrovia.app.activity.ClassExchangeActivity;
import evrovia.app.activity.EditDataActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.MyAddressListActivity;
import evrovia.app.activity.MyCollActivity;
import evrovia.app.activity.RealNameAuthenActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.activity.SelectorLabelActivity;
import evrovia.app.activity.SetActivity;
import evrovia.app.activity.SureBuyActivity;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.dialog.LiveGoodsPayDialog;
import evrovia.app.fragment.ClassExchangeHistoryFragment;
import evrovia.app.fragment.CollClassFragment;
import evrovia.app.fragment.CollRichTextFragment;
import evrovia.app.fragment.HomeStudyFragment;
import evrovia.app.fragment.StudyRecordRichTextFragment;
import evrovia.app.fragment.StudyRecordTimeFragment;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/** J09-J12, J19, J20, J22: my profile, children, real name, addresses, history, favorites, course codes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends JobTest {

    /**
     * Profile returned by `api/userinfo`: sex 2 shows as the female label, and `ispin` false makes
     * the edit screen show the unverified label. The real-name test swaps `ispin` to true to get
     * the verified label.
     */
    private static final String ME = "{\"id\":\"7\",\"nickname\":\"Lily\",\"sex\":2,\"birth\":\"2001-02-03\","
            + "\"sign\":\"hello\",\"ucode\":\"U7\",\"headurl\":\"\",\"ispin\":false,\"isauthor\":false}";

    /**
     * Full edit flow: open the profile, change the avatar through the picker and upload, then
     * change nickname, sex, birthday and signature and save.
     */
    @Test
    public void j09_editsAvatarNicknameSexBirthdayAndSignature() throws Exception {
        loggedIn("7");
        answer("api/userinfo", ok(ME));
        answer("api/getuploadtoken", uploadToken(55));
        answer("upload", ok("\"http://cdn/avatar/7.jpg\""));
        MainActivity main = start(MainActivity.class);
        // Opening the "my" tab triggers the profile load; the wait below holds the head tap back
        // until the user-center model has arrived.
        click(main.findViewById(R.id.ll_myMenu));
        waitFor(() -> UserManager.getInstance().getUserCenterModel() != null);
        click(main.findViewById(R.id.iv_head));
        UserCenterActivity center = follow(UserCenterActivity.class);
        TextView opera = center.findViewById(R.id.tv_opera);
        assertEquals("编辑", opera.getText().toString());
        click(opera);
        EditDataActivity edit = follow(EditDataActivity.class);
        await(() -> shown(edit).contains("Lily"));
        String form = shown(edit);
        assertTrue(form, form.contains("女") && form.contains("2001-02-03") && form.contains("未实名"));

        click(edit.findViewById(R.id.rl_changeHeader));
        // The avatar row first shows a consent dialog; only after agreeing does the EasyPhotos
        // screen start, which `pickPhoto` then reads.
        tap(ShadowDialog.getLatestDialog(), "同意");
        pickPhoto(edit);
        // The uploaded URL is the body answered for "upload", so the avatar counts as changed only
        // after the whole token, upload and store chain has run.
        waitFor(() -> "http://cdn/avatar/7.jpg".equals(UserManager.getInstance().getPhoto()));
        // The token request asks for extension "jpg" whichever branch `pickPhoto` took to make the
        // image.
        assertEquals("{\"ext\":\"jpg\"}", body(sent("api/getuploadtoken")));
        String upload = body(sent("upload"));
        // The object key comes from the token answer's `path` (`uploadToken(55)` gives
        // "uploads/55.jpg"), while the multipart file name is fixed.
        assertTrue(upload.contains("uploads/55.jpg") && upload.contains("filename=\"upload_img.jpg\""));

        ((EditText) edit.findViewById(R.id.et_mumberName)).setText("Lily Two");
        click(edit.findViewById(R.id.tv_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        // Dismissing the sex dialog through its backdrop must close it without choosing, so the
        // second open below makes the real choice.
        click(sex.findViewById(R.id.ll_dismiss));
        assertFalse(sex.isShowing());
        click(edit.findViewById(R.id.tv_sex));
        // Choosing the male option turns into `"sex":1` in the save body.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_man));
        click(edit.findViewById(R.id.tv_selectorBirthday));
        // Confirming the birthday picker without scrolling keeps its starting value, which the
        // save body below records as 2019-01-01.
        tap(ShadowDialog.getLatestDialog(), "确定");
        ((EditText) edit.findViewById(R.id.et_qianMing)).setText(" new sign ");
        // Cleared so that the profile fetch made on opening no longer counts; the later
        // `sent("api/userinfo")` must then be the re-fetch after saving.
        requests.clear();
        click(edit.findViewById(R.id.tv_right_text));

        // Worked through: "Lily Two" loses its space to become "LilyTwo", " new sign " is trimmed,
        // `picid` 55 is the token's file id, and `sex` 1 comes from the male option.
        assertEquals("{\"nickname\":\"LilyTwo\",\"picid\":55,\"birth\":\"2019-01-01\",\"sign\":\"new sign\",\"sex\":1}",
                body(sent("api/changeuserinfo")));
        sent("api/userinfo");
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
    }

    /**
     * Validation of the save button. Nickname and signature rules are checked before any request,
     * and a refusal from the server keeps the screen open.
     */
    @Test
    public void j09_refusesAMissingOrLongNicknameOrALongSignatureAndStaysOpenWhenTheServerRefuses() {
        loggedIn("7");
        answer("api/userinfo", ok(ME));
        EditDataActivity edit = start(EditDataActivity.class);
        await(() -> shown(edit).contains("Lily"));
        EditText name = edit.findViewById(R.id.et_mumberName);
        EditText sign = edit.findViewById(R.id.et_qianMing);
        // A nickname of spaces only counts as missing, so the input is trimmed before the
        // emptiness check.
        name.setText("   ");
        click(edit.findViewById(R.id.tv_right_text));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("abcdefghijk");
        // The counter shows current length over the limit: 11 letters give "11/10", and the screen
        // does not cut the input off at 10.
        assertEquals("11/10", ((TextView) edit.findViewById(R.id.tv_num)).getText().toString());
        click(edit.findViewById(R.id.tv_right_text));
        assertEquals("昵称不得超过10位", ShadowToast.getTextOfLatestToast());
        name.setText("Lily");
        // `new char[301]` holds 301 NUL characters; replacing them gives 301 x's, one over the
        // 300-character signature limit.
        sign.setText(new String(new char[301]).replace('\0', 'x'));
        click(edit.findViewById(R.id.tv_right_text));
        assertEquals("个性签名不得超过300位", ShadowToast.getTextOfLatestToast());
        // None of the three refusals above may reach the server.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("changeuserinfo")));

        sign.setText("");
        // A reply with `code` 1 is a refusal whose `msg` becomes the toast.
        answer("api/changeuserinfo", "{\"code\":1,\"msg\":\"昵称已被使用\"}");
        requests.clear();
        click(edit.findViewById(R.id.tv_right_text));
        // With no new avatar and an empty signature, `picid` and `sign` are left out, while birth
        // and sex come from the loaded profile.
        assertEquals("{\"nickname\":\"Lily\",\"birth\":\"2001-02-03\",\"sex\":2}", body(sent("api/changeuserinfo")));
        await(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
        // The path filter skips "changeuserinfo" itself; no plain profile re-fetch may follow a
        // refused save.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("userinfo") && !r.getPath().contains("change")));
    }

    /**
     * Child list and the add-child screen, including how the chosen age becomes a birth date.
     */
    @Test
    public void j10_listsTheChildrenAndAddsOne() {
        loggedIn("7");
        answer("api/userchildrens", ok("[{\"id\":\"3\",\"childenname\":\"Tom\",\"sex\":\"1\",\"age\":\"5\"},"
                + "{\"id\":\"4\",\"childenname\":\"Ann\",\"sex\":\"2\",\"age\":\"8\"}]"));
        EditDataActivity edit = start(EditDataActivity.class);
        click(edit.findViewById(R.id.rl_baby));
        BabyInfoActivity babies = follow(BabyInfoActivity.class);
        await(() -> shown(babies).contains("Ann"));
        List<String> rows = lines(shown(babies));
        // Each child becomes two lines: the name, then the sex label (sex "1" male, "2" female)
        // with two spaces before "N岁".
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Tom", "男宝贝  5岁", "Ann", "女宝贝  8岁")));

        click(babies.findViewById(R.id.tv_right_text));
        AddBabyActivity add = follow(AddBabyActivity.class);
        // A person sees where to pick the age and what saves.
        assertEquals("请选择宝贝年龄", String.valueOf(((TextView) add.findViewById(R.id.tv_selectorAge)).getHint()));
        assertTrue(lines(shown(add)).contains("保存"));
        ((EditText) add.findViewById(R.id.et_babyName)).setText(" Max ");
        click(add.findViewById(R.id.rb_woman));
        click(add.findViewById(R.id.tv_selectorAge));
        // Confirming the age picker untouched selects 9, as the label check shows.
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("9岁", ((TextView) add.findViewById(R.id.tv_selectorAge)).getText().toString());
        click(add.findViewById(R.id.tv_sure));

        // The screen stores age as a birth date on January 1st: with the current year read as N,
        // age 9 gives N−9.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 9;
        // The add body uses capitalised keys, trims " Max " to "Max", and sends the female radio
        // as `"Sex":"2"`.
        assertEquals("{\"ChildenName\":\"Max\",\"birth\":\"" + year + "-01-01\",\"Sex\":\"2\"}",
                body(sent("api/edituserchildren")));
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
    }

    /**
     * Tapping a child reopens the add screen filled in; the same screen saves edits and deletes
     * after a dialog.
     */
    @Test
    public void j10_aChildOpensFilledInForEditingAndIsDeletedAfterConfirming() {
        loggedIn("7");
        answer("api/userchildrens", ok("[{\"id\":\"4\",\"childenname\":\"Ann\",\"sex\":\"2\",\"age\":\"8\"}]"));
        BabyInfoActivity babies = start(BabyInfoActivity.class);
        await(() -> shown(babies).contains("Ann"));
        RecyclerView list = babies.findViewById(R.id.rv_myFamilyNum);
        click(list.getChildAt(0));
        AddBabyActivity edit = follow(AddBabyActivity.class);
        assertEquals("Ann", ((EditText) edit.findViewById(R.id.et_babyName)).getText().toString());
        // Age 8 from the list is shown back as "8岁", and sex "2" checks the female radio.
        assertEquals("8岁", ((TextView) edit.findViewById(R.id.tv_selectorAge)).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_woman)).isChecked());
        ((EditText) edit.findViewById(R.id.et_babyName)).setText("Anna");
        click(edit.findViewById(R.id.tv_sure));
        // Only the name changed, so the body carries the id and the new name and sex but no birth
        // date.
        assertEquals("{\"id\":\"4\",\"ChildenName\":\"Anna\",\"Sex\":\"2\"}", body(sent("api/edituserchildren")));

        // Waits for the edit screen to close before tapping the list row again, so the next
        // `follow` picks up a new screen.
        waitFor(edit::isFinishing);

        click(list.getChildAt(0));
        AddBabyActivity delete = follow(AddBabyActivity.class);
        click(delete.findViewById(R.id.tv_right_text));
        // The delete dialog is opened twice and left through different buttons; the single-request
        // count below shows that only one of the two sends the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(delete.findViewById(R.id.tv_right_text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // The child id travels in the path, and the body is an empty JSON object.
        assertEquals("{}", body(sent("api/deluserchildren/4")));
        waitFor(delete::isFinishing);
        assertTrue(delete.isFinishing());
        assertEquals(1, requests.stream().filter(r -> r.getPath().contains("deluserchildren")).count());
    }

    /**
     * Interest-label step reached from the add screen: at least three labels must be picked, or
     * the step can be skipped.
     */
    @Test
    public void j10_interestLabelsNeedThreePicksOrASkip() {
        loggedIn("7");
        answer("api/getguideusertag", ok("[{\"name\":\"兴趣\",\"taglist\":[{\"id\":1,\"name\":\"阅读\",\"isselect\":true},"
                + "{\"id\":2,\"name\":\"绘画\",\"isselect\":false},{\"id\":3,\"name\":\"音乐\",\"isselect\":false}]}]"));
        BabyInfoActivity babies = start(BabyInfoActivity.class);
        AddBabyActivity onboarding = start(AddBabyActivity.class, AddBabyActivity.createIntent(babies, null, null, null, null, 3));
        // On this screen, started with the `createIntent` arguments above, the right-hand text
        // closes it and opens label selection.
        click(onboarding.findViewById(R.id.tv_right_text));
        assertTrue(onboarding.isFinishing());
        SelectorLabelActivity labels = follow(SelectorLabelActivity.class);
        await(() -> shown(labels).contains("音乐"));
        assertTrue(shown(labels).contains("兴趣"));

        click(find(labels.getWindow().getDecorView(), "绘画"));
        click(labels.findViewById(R.id.tv_goHome));
        // "阅读" arrives preselected (`isselect` true), so picking "绘画" makes only two and the
        // minimum-of-three toast appears.
        assertEquals("至少选三项", ShadowToast.getTextOfLatestToast());
        click(find(labels.getWindow().getDecorView(), "音乐"));
        click(labels.findViewById(R.id.tv_goHome));
        // With "音乐" picked there are three, and the body joins the label names, not ids, with
        // commas in list order.
        assertEquals("{\"ids\":\"阅读,绘画,音乐\"}", body(sent("api/addusertag")));
        waitFor(labels::isFinishing);
        // After saving, the logged-in user's id is stored under "selector_sex".
        assertEquals("7", SpUtil.getValue("selector_sex", ""));

        SelectorLabelActivity skipping = start(SelectorLabelActivity.class);
        click(skipping.findViewById(R.id.tv_jump));
        assertTrue(skipping.isFinishing());
        // Skipping stores the user id under "jump" and sends no tags, as the request count of one
        // below confirms.
        assertEquals("7", SpUtil.getValue("jump", ""));
        assertEquals(1, requests.stream().filter(r -> r.getPath().contains("addusertag")).count());
    }

    /**
     * Real-name check with both ID photos: the front goes through the album, the back through the
     * camera, and each gets its own upload token.
     */
    @Test
    public void j11_verifiesTheRealNameWithBothIdPhotos() throws Exception {
        loggedIn("7");
        // Permissions are granted up front so the photo-source dialog can go straight to the album
        // or camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        answer("api/userinfo", ok(ME));
        answer("upload", ok("\"http://cdn/id.jpg\""));
        EditDataActivity edit = start(EditDataActivity.class);
        await(() -> shown(edit).contains("未实名"));
        click(edit.findViewById(R.id.tv_real_name_auth));
        RealNameAuthenActivity real = follow(RealNameAuthenActivity.class);
        ((EditText) real.findViewById(R.id.et_realName)).setText("张三");
        ((EditText) real.findViewById(R.id.et_cardNumber)).setText("110105199003071239");

        // The front picture takes file id 61; the token answer is re-registered before each
        // picture so the back gets 62.
        answer("api/getuploadtoken", uploadToken(61));
        click(real.findViewById(R.id.iv_front));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        pickPhoto(real);
        // The placeholder layout hides once a picture has loaded, leaving the image view shown in
        // its place.
        await(() -> real.findViewById(R.id.ll_front).getVisibility() == View.GONE);
        assertTrue(real.findViewById(R.id.iv_front).isShown());
        click(real.findViewById(R.id.tv_sure));
        // Submitting with only the front picture is refused with the back-picture toast.
        assertEquals("请上传身份证背面照片", ShadowToast.getTextOfLatestToast());

        answer("api/getuploadtoken", uploadToken(62));
        click(real.findViewById(R.id.iv_back));
        // The camera choice makes `pickPhoto` take its capture branch, writing the JPEG to the URI
        // the capture intent supplied.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        pickPhoto(real);
        await(() -> real.findViewById(R.id.ll_back).getVisibility() == View.GONE);

        // The profile is re-answered as verified before submitting, so that the edit screen's
        // refresh after success shows the verified label.
        answer("api/userinfo", ok(ME.replace("\"ispin\":false", "\"ispin\":true")));
        answer("api/accountyz", "{\"code\":0,\"msg\":\"认证成功\"}");
        click(real.findViewById(R.id.tv_sure));
        // The body pairs the typed name and number with the two token file ids, front then back.
        assertEquals("{\"UserName\":\"张三\",\"CardNO\":\"110105199003071239\",\"FacadeImgFileId\":61,\"ReverseImgFileId\":62}",
                body(sent("api/accountyz")));
        waitFor(real::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        await(() -> shown(edit).contains("已实名"));
        assertTrue(shown(edit), shown(edit).contains("已实名"));
    }

    /**
     * Checks run in order: name, then number format, then photos. A verified user sees the form
     * read-only.
     */
    @Test
    public void j11_refusesAShortNameABadIdNumberOrMissingPhotosAndShowsAVerifiedUserReadOnly() {
        loggedIn("7");
        RealNameAuthenActivity real = start(RealNameAuthenActivity.class);
        EditText name = real.findViewById(R.id.et_realName);
        EditText number = real.findViewById(R.id.et_cardNumber);
        // " 张 " trims to a single character and is refused as a real name.
        name.setText(" 张 ");
        click(real.findViewById(R.id.tv_sure));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        // This number differs from the accepted one only in its last character, and it is refused
        // with the format toast.
        number.setText("110105199003071238");
        click(real.findViewById(R.id.tv_sure));
        assertEquals("证件号码格式有误", ShadowToast.getTextOfLatestToast());
        number.setText("110105199003071239");
        click(real.findViewById(R.id.tv_sure));
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        // None of the refusals may send the verification request.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("accountyz")));

        // Stored as verified with a saved name, the screen fills the name in and hides the submit
        // button.
        SpUtil.putValue("ispin", true);
        SpUtil.putValue("realname", "张三");
        RealNameAuthenActivity verified = start(RealNameAuthenActivity.class);
        assertEquals("张三", ((EditText) verified.findViewById(R.id.et_realName)).getText().toString());
        assertEquals(View.GONE, verified.findViewById(R.id.tv_sure).getVisibility());
    }

    /**
     * Two addresses; only the second has `isdefault` true, which the default-address and live-shop
     * tests rely on.
     */
    private static final String ADDRESSES = ok("[{\"id\":1,\"username\":\"李雷\",\"mobile\":\"13800000001\",\"provincename\":\"北京市\","
            + "\"cityname\":\"北京市\",\"areaname\":\"西城区\",\"areaid\":\"110102\",\"zippost\":\"110102\",\"address\":\"金融街1号\",\"isdefault\":false},"
            + "{\"id\":2,\"username\":\"韩梅梅\",\"mobile\":\"13800000002\",\"provincename\":\"天津市\",\"cityname\":\"天津市\","
            + "\"areaname\":\"和平区\",\"areaid\":\"120101\",\"zippost\":\"120101\",\"address\":\"南京路2号\",\"isdefault\":true}]");

    /**
     * Address management from the settings screen: add with validation and the area picker, then
     * edit an existing row.
     */
    @Test
    public void j12_addsAndEditsADeliveryAddressFromTheSettings() {
        loggedIn("7");
        answer("api/getaddresslist", ADDRESSES);
        SetActivity settings = start(SetActivity.class);
        click(settings.findViewById(R.id.rl_address_manager));
        MyAddressListActivity list = follow(MyAddressListActivity.class);
        await(() -> shown(list).contains("南京路2号"));
        List<String> rows = lines(shown(list));
        // Each address becomes a "name  mobile" line and a line joining province, city, area and
        // street with no separators.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("李雷  13800000001", "北京市北京市西城区金融街1号",
                "韩梅梅  13800000002", "天津市天津市和平区南京路2号")));

        click(list.findViewById(R.id.append_address));
        AppendReceiveAddressActivity add = follow(AppendReceiveAddressActivity.class);
        click(add.findViewById(R.id.tv_save));
        // The form checks the receiver name first, then the area, before the street address.
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900000003");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择收货人区域", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_area));
        // Confirming the area picker untouched selects the first area shown, whose code 110101
        // appears below as both `areaid` and `zippost`.
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) add.findViewById(R.id.et_address)).setText("长安街3号");
        click(add.findViewById(R.id.ll_is_default));
        click(add.findViewById(R.id.tv_save));
        // A new address is sent with `id` 0, and tapping the default row makes `isdefault` true.
        assertEquals("{\"id\":0,\"areaid\":\"110101\",\"zippost\":\"110101\",\"address\":\"长安街3号\",\"username\":\"王五\","
                + "\"mobile\":\"13900000003\",\"isdefault\":true}", body(sent("api/editaddress")));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list activity is still alive under the add screen, so its recycler can be used for
        // the edit tap.
        RecyclerView rowsView = list.findViewById(R.id.recycler_view);
        click(rowsView.getChildAt(0).findViewById(R.id.tv_edit));
        AppendReceiveAddressActivity edit = follow(AppendReceiveAddressActivity.class);
        assertEquals("李雷", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("北京市北京市西城区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("金融街9号");
        requests.clear();
        click(edit.findViewById(R.id.tv_save));
        // The edit keeps the row's id, area code and default flag and changes only the street.
        assertEquals("{\"id\":1,\"areaid\":\"110102\",\"zippost\":\"110102\",\"address\":\"金融街9号\",\"username\":\"李雷\","
                + "\"mobile\":\"13800000001\",\"isdefault\":false}", body(sent("api/editaddress")));
        waitFor(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Default and delete actions on the list rows, and delete from the edit screen after a confirm
     * dialog.
     */
    @Test
    public void j12_setsTheDefaultAndDeletesInTheListOrAfterConfirmingOnTheEditScreen() {
        loggedIn("7");
        answer("api/getaddresslist", ADDRESSES);
        MyAddressListActivity list = start(MyAddressListActivity.class, MyAddressListActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        await(() -> shown(list).contains("南京路2号"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Row 1 is the default and shows the badge; only non-default rows offer "set as default".
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_default_address).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_set_default_address).getVisibility());
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_set_default_address).getVisibility() != View.VISIBLE);
        requests.clear();
        // Swaps every true and false through the placeholder "DEFAULT": the first address's false
        // becomes true and the second's true becomes false, so the reload shows row 0 as default.
        answer("api/getaddresslist", ADDRESSES.replace("false", "DEFAULT").replace("true", "false").replace("DEFAULT", "true"));
        click(rows.getChildAt(0).findViewById(R.id.tv_set_default_address));
        // Setting the default resends the whole row through `api/editaddress` with `isdefault`
        // true.
        assertEquals("{\"id\":1,\"areaid\":\"110102\",\"zippost\":\"110102\",\"address\":\"金融街1号\",\"username\":\"李雷\","
                + "\"mobile\":\"13800000001\",\"isdefault\":true}", body(sent("api/editaddress")));
        await(() -> rows.getChildAt(0).findViewById(R.id.tv_default_address).getVisibility() == View.VISIBLE);
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_default_address).getVisibility() != View.VISIBLE);

        click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        // Deleting in the list needs no confirmation and sends only the id; the remaining address
        // then moves to row 0.
        assertEquals("{\"id\":1}", body(sent("api/deladdress")));
        await(() -> !shown(list).contains("金融街1号"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(list).contains("南京路2号"));

        click(rows.getChildAt(0).findViewById(R.id.tv_edit));
        AppendReceiveAddressActivity edit = follow(AppendReceiveAddressActivity.class);
        requests.clear();
        // On the edit screen the right-hand text deletes, but only after the dialog is confirmed;
        // cancelling sends nothing.
        click(edit.findViewById(R.id.tv_right_text));
        tap(ShadowDialog.getLatestDialog(), "取消");
        assertTrue(requests.isEmpty());
        click(edit.findViewById(R.id.tv_right_text));
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("{\"id\":2}", body(sent("api/deladdress")));
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
    }

    /**
     * The live-shop pay dialog fills in the default address, and picking another from the list
     * replaces it.
     */
    @Test
    public void j12_aLiveShopOrderTakesTheDefaultAddressOrTheOnePicked() {
        loggedIn("7");
        answer("api/getaddresslist", ADDRESSES);
        SetActivity host = start(SetActivity.class);
        LiveGoodsPayDialog pay = new LiveGoodsPayDialog(host, 9, new LiveGoodsDetailModel(), 12, 10, 1, 5, 3, -1, 1);
        pay.show();
        await(() -> ((TextView) pay.findViewById(R.id.tv_address_info)).getText().length() > 0);
        // The dialog shows the address flagged `isdefault`, the second entry, not the first in the
        // list.
        assertEquals("天津市天津市和平区南京路2号", ((TextView) pay.findViewById(R.id.tv_address_info)).getText().toString());

        click(pay.findViewById(R.id.cl_location_info));
        MyAddressListActivity pick = follow(MyAddressListActivity.class);
        await(() -> shown(pick).contains("金融街1号"));
        // Tapping a row closes the picker, and the dialog shows the choice without the test
        // forwarding any activity result.
        click(((RecyclerView) pick.findViewById(R.id.recycler_view)).getChildAt(0));
        assertTrue(pick.isFinishing());
        assertEquals("北京市北京市西城区金融街1号", ((TextView) pay.findViewById(R.id.tv_address_info)).getText().toString());
        // Name and mobile are separated by five spaces in this dialog.
        assertEquals("李雷     13800000001", ((TextView) pay.findViewById(R.id.tv_name_info)).getText().toString());
    }

    /**
     * Course checkout collects an address typed on the add screen and shows it back as one
     * comma-joined line.
     */
    @Test
    public void j12_aCourseCheckoutTakesTheAddressTypedOnTheAddScreen() {
        loggedIn("7");
        SureBuyActivity buy = start(SureBuyActivity.class, SureBuyActivity.newIntent(RuntimeEnvironment.getApplication(), 1)
                .putExtra("pid", "5").putExtra("price", 99.0));
        click(buy.findViewById(R.id.tv_addAddress));
        // The add screen is started with the exact intent checkout asked for a result with, so its
        // extras match a real launch.
        Intent request = shadowOf(buy).getNextStartedActivityForResult().intent;
        AddAddressActivity add = start(AddAddressActivity.class, request);
        ((EditText) add.findViewById(R.id.et_userName)).setText("李雷");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000001");
        click(add.findViewById(R.id.tv_right_text));
        // With name and phone given, the missing street address is what blocks saving.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_detailAddress)).setText(" 金融街1号 ");
        click(add.findViewById(R.id.tv_right_text));
        assertTrue(add.isFinishing());
        // Robolectric does not deliver the result between the two activities, so it is handed back
        // to checkout by hand.
        shadowOf(buy).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The street is trimmed and the three values are joined by commas with no spaces.
        assertEquals("李雷,13800000001,金融街1号", ((TextView) buy.findViewById(R.id.tv_addAddress)).getText().toString());
    }

    /**
     * Millisecond timestamp sent as both records' `browserdate`; the test formats it itself to
     * know the expected day header.
     */
    private static final long DAY = 1765000000000L;

    /**
     * Study history by time and as an article list: edit mode, deleting a selection, reloading,
     * and reopening an article.
     */
    @Test
    public void j19_showsHistoryByTimeAndAsAListDeletesTheSelectedAndReopensAnItem() {
        loggedIn("7");
        answer("api/historicalrecordspagedlist", ok("[{\"browserid\":11,\"pid\":88,\"ptype\":3,\"title\":\"文章A\",\"browserdate\":\"" + DAY
                + "\",\"browsertime\":\"09:30\"},{\"browserid\":12,\"pid\":5,\"ptype\":1,\"title\":\"课程B\",\"browserdate\":\"" + DAY
                + "\",\"browsertime\":\"08:00\"}]"));
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_growUp));
        HomeStudyFragment history = fragment(main.getSupportFragmentManager(), HomeStudyFragment.class);
        // The tab asks for the first page of 20 as it opens.
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/historicalrecordspagedlist")));
        View page = history.getView();
        await(() -> shown(main).contains("课程B"));
        List<String> byTime = lines(shown(main));
        // `SimpleDateFormat` formats the long as milliseconds in the default time zone, giving the
        // same day header the screen shows.
        String date = new SimpleDateFormat("MM月dd日").format(DAY);
        // Both records fall on one day, so one header precedes both "time学了" lines, each followed
        // by its title.
        assertTrue(byTime.toString(), byTime.containsAll(Arrays.asList("学习记录", date, "09:30学了", "文章A", "08:00学了", "课程B")));

        TextView edit = page.findViewById(R.id.tv_right_text);
        assertEquals("编辑", edit.getText().toString());
        StudyRecordTimeFragment time = fragment(history.getChildFragmentManager(), StudyRecordTimeFragment.class);
        // The delete button stays hidden until "编辑" switches the list into edit mode.
        assertTrue(!time.getView().findViewById(R.id.tv_delete).isShown());
        click(edit);
        assertEquals("取消", edit.getText().toString());
        assertTrue(time.getView().findViewById(R.id.tv_delete).isShown());
        click(time.getView().findViewById(R.id.tv_delete));
        // Deleting with nothing selected is refused before any dialog.
        assertEquals("请选择要删除的课程", ShadowToast.getTextOfLatestToast());
        click(row(find(time.getView(), "课程B")));
        requests.clear();
        // The list answer is re-registered without the course so that the reload after deletion
        // shows it gone.
        answer("api/historicalrecordspagedlist", ok("[{\"browserid\":11,\"pid\":88,\"ptype\":3,\"title\":\"文章A\",\"browserdate\":\""
                + DAY + "\",\"browsertime\":\"09:30\"}]"));
        click(time.getView().findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog(), "确定");
        // Selected ids are sent each followed by a comma, so a single selection gives "12,".
        assertEquals("{\"browserids\":\"12,\"}", body(sent("api/deletehistoricalrecords")));
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/historicalrecordspagedlist")));
        await(() -> find(time.getView(), "课程B") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A successful delete leaves edit mode, so the button reads "编辑" again.
        assertEquals("编辑", edit.getText().toString());

        click(row(find(time.getView(), "文章A")));
        // `ptype` 3 opens the article screen with `pid` as "articleid".
        assertEquals("88", started(RichNewsActivity.class).getStringExtra("articleid"));
        click(find(page, "图文"));
        StudyRecordRichTextFragment list = fragment(history.getChildFragmentManager(), StudyRecordRichTextFragment.class);
        await(() -> list.getView().isShown());
        // The article tab lists the remaining article and does not show "课程B".
        assertTrue(find(list.getView(), "课程B") == null);
        click(row(find(list.getView(), "文章A")));
        assertEquals("88", started(RichNewsActivity.class).getStringExtra("articleid"));
    }

    /**
     * Favorite courses and articles: each tab loads its own list, rows open details, and the
     * delete icon removes after a confirm.
     */
    @Test
    public void j20_opensOrRemovesFavoriteCoursesAndArticles() {
        loggedIn("7");
        // The same path gets two answers told apart by `collecttype` in the body, through the
        // three-argument `answer` below.
        answer("api/getcolectslist", "\"collecttype\":5", ok("[{\"id\":1,\"pid\":5,\"ptype\":6,\"ischapter\":true,"
                + "\"title\":\"育儿课\",\"introduction\":\"十节课\"}]"));
        answer("api/getcolectslist", "\"collecttype\":3", ok("[{\"id\":2,\"pid\":88,\"ptype\":3,\"title\":\"睡前故事\","
                + "\"learnerscount\":12}]"));
        MyCollActivity favorites = start(MyCollActivity.class, MyCollActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Waits for the course rows and for the article tab's own request, since both tabs load on
        // opening.
        await(() -> shown(favorites).contains("育儿课")
                && requests.stream().anyMatch(r -> r.getPath().contains("getcolectslist") && body(r).contains("\"collecttype\":3")));
        assertTrue(lines(shown(favorites)).containsAll(Arrays.asList("我的收藏", "课程收藏", "图文收藏", "育儿课", "十节课", "章节")));
        // Courses are listed as `collecttype` 5 and articles as 3, each as page 1 of 10.
        assertTrue(sentBodies("api/getcolectslist").containsAll(Arrays.asList(
                "{\"collecttype\":5,\"pageindex\":1,\"pagesize\":10}", "{\"collecttype\":3,\"pageindex\":1,\"pagesize\":10}")));
        View courses = fragment(favorites.getSupportFragmentManager(), CollClassFragment.class).getView();
        click(row(find(courses, "育儿课")));
        // A course favorite opens the course detail with `pid` as "curriculumid".
        assertEquals("5", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
        requests.clear();
        answer("api/collects", ok("0"));
        click(row(find(courses, "育儿课")).findViewById(R.id.iv_del));
        tap(ShadowDialog.getLatestDialog(), "确定");
        // Removal sends the row's `ptype` (6 here, not the list type 5) and its `pid`, then
        // reloads the course list with type 5.
        assertEquals("{\"collecttype\":6,\"correlationid\":5}", body(sent("api/collects")));
        assertEquals("{\"collecttype\":5,\"pageindex\":1,\"pagesize\":10}", body(sent("api/getcolectslist")));

        click(find(favorites.getWindow().getDecorView(), "图文收藏"));
        View articles = fragment(favorites.getSupportFragmentManager(), CollRichTextFragment.class).getView();
        await(() -> shown(favorites).contains("睡前故事"));
        // `learnerscount` 12 is shown as "12阅读".
        assertTrue(shown(favorites).contains("12阅读"));
        click(row(find(articles, "睡前故事")));
        assertEquals("88", started(RichNewsActivity.class).getStringExtra("articleid"));
        requests.clear();
        click(row(find(articles, "睡前故事")).findViewById(R.id.iv_del));
        tap(ShadowDialog.getLatestDialog(), "确定");
        // For articles, `ptype` and the list type are both 3, and removal reloads that list.
        assertEquals("{\"collecttype\":3,\"correlationid\":88}", body(sent("api/collects")));
        assertEquals("{\"collecttype\":3,\"pageindex\":1,\"pagesize\":10}", body(sent("api/getcolectslist")));
    }

    /**
     * Course-code redemption: a 9-character code is looked up, redeemed after confirming, and then
     * listed in the history tab.
     */
    @Test
    public void j22_redeemsACourseCodeAndShowsItInTheHistory() {
        loggedIn("7");
        answer("api/getcdkeyinfo", ok("{\"cdkey\":\"ABCDEFGHJ\",\"title\":\"绘本课\",\"introduction\":\"共8节\"}"));
        ClassExchangeActivity exchange = start(ClassExchangeActivity.class);
        EditText code = exchange.findViewById(R.id.et_code);
        View redeem = exchange.findViewById(R.id.tv_exchange);
        code.setText("ABCDEFGH");
        // Idling lets any posted lookup run; with 8 characters none is sent and the button stays
        // disabled.
        idle();
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("getcdkeyinfo")));
        assertTrue(!redeem.isEnabled());
        code.setText("ABCDEFGHJ");
        // At 9 characters the code is looked up at once, sent as "keyword" with a page size of 20.
        assertEquals("{\"keyword\":\"ABCDEFGHJ\",\"pagesize\":20}", body(sent("api/getcdkeyinfo")));
        waitFor(redeem::isEnabled);
        assertTrue(lines(shown(exchange)).containsAll(Arrays.asList("绘本课", "共8节")));

        answer("api/enablecdk", "{\"code\":0,\"msg\":\"\"}");
        answer("api/productcdlist", ok("[{\"id\":5,\"ptype\":5,\"title\":\"绘本课\",\"introduction\":\"共8节\"}]"));
        requests.clear();
        click(redeem);
        // Redeeming asks for confirmation; "激活" sends the request, and the history list is
        // reloaded as page 1 of 20.
        tap(ShadowDialog.getLatestDialog(), "激活");
        assertEquals("{\"keyword\":\"ABCDEFGHJ\",\"pagesize\":20}", body(sent("api/enablecdk")));
        assertEquals("{\"pageindex\":1,\"pagesize\":20}", body(sent("api/productcdlist")));
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the field is emptied and the button disabled, ready for the next code.
        assertEquals("", code.getText().toString());
        assertTrue(!redeem.isEnabled());

        click(find(exchange.getWindow().getDecorView(), "兑换历史"));
        View history = fragment(exchange.getSupportFragmentManager(), ClassExchangeHistoryFragment.class).getView();
        await(() -> find(history, "共8节") != null && find(history, "共8节").isShown());
        click(row(find(history, "共8节")));
        // A history row opens the course detail with the row's `id` 5 as "curriculumid".
        assertEquals("5", started(MiddleClassDetailActivity.class).getStringExtra("curriculumid"));
    }

    /**
     * A code that grows past 9 characters or matches no course hides the course card, and the
     * button stays inert.
     */
    @Test
    public void j22_aCodeOfTheWrongLengthOrWithoutACourseCannotBeRedeemed() {
        loggedIn("7");
        answer("api/getcdkeyinfo", ok("{\"cdkey\":\"ABCDEFGHJ\",\"title\":\"绘本课\"}"));
        ClassExchangeActivity exchange = start(ClassExchangeActivity.class);
        EditText code = exchange.findViewById(R.id.et_code);
        View card = exchange.findViewById(R.id.cl_class_layout);
        View redeem = exchange.findViewById(R.id.tv_exchange);
        code.setText("ABCDEFGHJ");
        await(redeem::isEnabled);
        code.setText("ABCDEFGHJKLMNPQRSTUVW");
        idle();
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(!redeem.isEnabled());
        // Only the 9-character code was looked up; the 21-character one sends nothing.
        assertEquals(1, sentBodies("api/getcdkeyinfo").size());

        // The new answer has a code but no title, so the screen has no course to show.
        answer("api/getcdkeyinfo", ok("{\"cdkey\":\"ABCDEFGHK\"}"));
        code.setText("ABCDEFGHJ");
        await(redeem::isEnabled);
        code.setText("ABCDEFGHK");
        // The card hides once the lookup without a course returns, and the button stays disabled.
        await(() -> card.getVisibility() == View.GONE);
        assertTrue(!redeem.isEnabled());
        click(redeem);
        // Clicking the disabled button sends no redemption.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("enablecdk")));
    }

    /**
     * Token answer for one upload: `fileId` becomes the saved picture id, and the `path`
     * "uploads/<id>.jpg" is where the upload body must put the file.
     */
    private static String uploadToken(int fileId) {
        return ok("{\"fileid\":" + fileId + ",\"path\":\"uploads/" + fileId + ".jpg\",\"bucket\":\"b\",\"starttime\":1,"
                + "\"expiredtime\":2,\"credentials\":{\"TmpSecretId\":\"i\",\"TmpSecretKey\":\"k\",\"Token\":\"t\"}}");
    }

    /**
     * A person picks a picture in the system picker, or takes one with the camera, that the EasyPhotos screen opens
     * for {@code host}.
     */
    private void pickPhoto(Activity host) throws Exception {
        // The picker intent the host started is replayed into a real EasyPhotos activity, which
        // then starts the system album or camera.
        Intent album = started(EasyPhotosActivity.class);
        EasyPhotosActivity photos = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup().get();
        ShadowActivity picker = shadowOf(photos);
        Intent system = picker.getNextStartedActivityForResult().intent;
        // A 40×30 RGB image is enough to make a decodable file; its content is never checked.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Intent picked = new Intent();
        // The camera path expects the picture written to the URI it passed in `EXTRA_OUTPUT` and
        // gets no data back; the album path gets a file URI in the result.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(system.getAction())) {
            try (OutputStream out = photos.getContentResolver().openOutputStream(system.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                ImageIO.write(image, "jpg", out);
            }
        } else {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
            ImageIO.write(image, "png", picture);
            picked.setData(Uri.fromFile(picture));
        }
        // `RESULT_OK` must reach EasyPhotos first; it then finishes with its own result, which is
        // forwarded to the host.
        picker.receiveResult(system, Activity.RESULT_OK, picked);
        assertTrue(photos.isFinishing());
        shadowOf(host).receiveResult(album, picker.getResultCode(), picker.getResultIntent());
        // Idling lets the host act on the result, such as starting the token request.
        idle();
    }

    /** The bodies of every request the app sent to the path. */
    private List<String> sentBodies(String path) {
        // `sent(path)` is called first, as the tests do for a single request, before every body is
        // collected.
        sent(path);
        List<String> bodies = new ArrayList<>();
        for (RecordedRequest request : requests) {
            // `substring(1)` drops the leading "/" of the recorded path so it can be compared with
            // paths written as "api/...".
            if (request.getPath().substring(1).startsWith(path)) {
                bodies.add(body(request));
            }
        }
        return bodies;
    }

    /** The backend answers {@code json} for the path when the request's body holds {@code bodyPart}. */
    private void answer(String path, String bodyPart, String json) {
        // The dispatcher in place is kept and wrapped. The newest registration is tried first, and
        // unmatched requests fall through to earlier ones, so several answers can share one path.
        Dispatcher others = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().substring(1).startsWith(path) && body(request).contains(bodyPart)) {
                    // Only matching requests are added to `requests` here; the rest are left to
                    // the wrapped dispatcher.
                    requests.add(request);
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
                }
                return others.dispatch(request);
            }
        });
    }

    /**
     * Returns the first attached fragment of the type in the manager's list order, and fails the
     * test if none is attached.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list row holding {@code view}. */
    private static View row(View view) {
        // Climbs parents until the direct child of a RecyclerView; `view` must sit inside a list
        // row, since the loop has no other stop.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A person's tap: on a drawn frame (lists lay out their rows anew after a change), then what the click posted
     * (ButterKnife lets the next click through only then).
     */
    private void click(View view) {
        // One frame first, so rows laid out after a data change exist before the click.
        frame();
        view.performClick();
        idle();
    }

    /** Waits as {@link #waitFor} does, letting frames pass so that lists lay out what arrived. */
    private void await(BooleanSupplier condition) {
        // Each poll first advances one frame, so the condition sees views that only appear after
        // layout.
        waitFor(() -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    private static void frame() {
        // Advances the paused main looper's clock by 20 ms and runs whatever became due, enough
        // for one drawn frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks the view showing {@code text} in the dialog. */
    private void tap(Dialog dialog, String text) {
        // Searches the dialog's whole window, so the text may sit in any nested layout.
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        click(view);
    }

    private static View find(View view, String text) {
        // Matches only the whole text exactly; "确定" does not match a longer label that contains
        // it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first match found wins when the same text appears
            // twice; null means no match anywhere below.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
