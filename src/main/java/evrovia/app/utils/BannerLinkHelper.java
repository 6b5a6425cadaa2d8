/*
 * Turns a server-sent link type and target into an Android screen launch. openBannerLink (int
 * types from BannerModel) and openSecondMenuLink (string types from SecondMenuModel) map each type
 * to an Intent and start it with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context works too.
 * Types that go to MainActivity start it themselves and return early, then clear ActivityStack or
 * post a CodedValue on EventBus. createBannerPendingIntent repeats the banner mapping but only
 * builds a one-shot PendingIntent, carrying those side effects as flags and extras.
 * bindBannerClick routes a Banner's clicks to openBannerLink.
 */
package evrovia.app.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.activity.ActiveListActivity;
import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.AuditStatusActivity;
import evrovia.app.activity.ClassExchangeActivity;
import evrovia.app.activity.ClassificationActivity;
import evrovia.app.activity.ClockInActivity;
import evrovia.app.activity.CommonOnActivity;
import evrovia.app.activity.HealthyCheckActivity;
import evrovia.app.activity.InviteActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MedicalActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.MsgCenterActivity;
import evrovia.app.activity.ProxyApplyActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.activity.SecondMenuLiveActivity;
import evrovia.app.activity.ShortVideoActivity;
import evrovia.app.activity.StudyRecordActivity;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.activity.WebActivity;
import evrovia.app.model.BannerModel;
import evrovia.app.model.SecondMenuModel;

public class BannerLinkHelper {

    /**
     * The switch only picks an Intent, and the shared tail below starts it. Any case that leaves
     * intent null opens nothing, and so does every linktype without a case, such as 1 or 35.
     */
    public static void openBannerLink(Context context, BannerModel model) {
        Intent intent = null;
        switch (model.linktype) {
            case 2:
                // Type 2 also passes the whole banner, serialized as JSON, under "banner". An
                // empty or null jump_url opens nothing.
                if (!TextUtils.isEmpty(model.jump_url)) {
                    intent = new Intent(context, WebActivity.class)
                            .putExtra("url", model.jump_url).putExtra("type", "1")
                            .putExtra("banner",new Gson().toJson(model));
                }
                break;
            case 3:
                // Types 3 and 4 hand jump_url unchecked to the target's newIntent factory.
                intent = RichNewsActivity.newIntent(context, model.jump_url);
                break;
            case 4:
                intent = MiddleClassDetailActivity.newIntent(context, model.jump_url);
                break;
            case 5:
                // Types 5, 7, 12, 22, 23, 25 and 34 open their screens with no extras and no login
                // check.
                intent = new Intent(context, VIPCenterActivity.class);
                break;
            case 6:
                try {
                    // Integer.parseInt also throws NumberFormatException for null. So "1024"
                    // becomes id 1024, while null, "" or "12a" leave intent null.
                    intent = new Intent(context, LiveDetailActivity.class);
                    // LiveDetailActivity reads the live id as an int, as type 24 passes its id.
                    intent.putExtra("id",Integer.parseInt(model.jump_url));
                } catch (NumberFormatException e) {
                    intent = null; // a URL field that is no number opens nothing
                }
                break;
            case 7:
                intent = new Intent(context, ShortVideoActivity.class);
                break;
            case 8:
                intent = new Intent(context, ClassificationActivity.class);
                // Unlike types 6 and 24, the classification id is passed as the raw String.
                intent.putExtra("id",model.jump_url);
                break;
            case 9:
                // In every login-gated case, intent stays null and this method starts nothing when
                // ensureLoggedIn returns false.
                if(UserManager.getInstance().ensureLoggedIn()){
                    intent = new Intent(context, MsgCenterActivity.class);
                }
                break;
            case 10:
                // the activity is started before the stack is cleared
                intent = new Intent(context, MainActivity.class);
                // Types 10, 13 and 17 start MainActivity themselves and return, so the shared tail
                // below never runs for them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ActivityStack.getInstance().finishAllActivities();
                return;
            case 11:
                if (UserManager.getInstance().ensureLoggedIn()){
                    // Status 0 opens the apply screen with no extras. Any other status opens the
                    // review status with it, together with from = 1.
                    if(UserManager.getInstance().getAgentStatus() == 0)
                        intent = new Intent(context, ProxyApplyActivity.class);
                    else{
                        intent = new Intent(context, AuditStatusActivity.class);
                        // Any non-zero agent status, negative included, takes this branch and is
                        // passed on unchanged.
                        intent.putExtra("status", UserManager.getInstance().getAgentStatus());
                        intent.putExtra("from", 1);
                    }
                }
                break;
            case 12:
                intent = new Intent(context, SecondMenuLiveActivity.class);
                break;
            case 13:
                // the event is posted after the activity is started
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Type 17 does the same with CodedValue(114).
                EventBus.getDefault().post(new CodedValue(112));
                return;
            case 14:
                if (UserManager.getInstance().ensureLoggedIn()){
                    intent = new Intent(context, ClockInActivity.class);
                    // Types 14 and 16 open the same ClockInActivity, told apart only by type 1 or
                    // 2.
                    intent.putExtra("type", 1);
                }
                break;
            case 15:
                if(UserManager.getInstance().ensureLoggedIn())
                    intent = new Intent(context, StudyRecordActivity.class);
                break;
            case 16:
                if(UserManager.getInstance().ensureLoggedIn()){
                    intent = new Intent(context, ClockInActivity.class);
                    intent.putExtra("type", 2);
                }
                break;
            case 17:
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().post(new CodedValue(114));
                return;
            case 22:
                intent = new Intent(context, CommonOnActivity.class);
                break;
            case 23:
                intent = new Intent(context, ActiveListActivity.class);
                break;
            case 24:
                try {
                    intent = new Intent(context, AgentActiveDetailActivity.class);
                    // As with type 6, an unparseable jump_url leaves intent null. A valid id is
                    // sent together with type 3.
                    intent.putExtra("id",Integer.parseInt(model.jump_url));
                    intent.putExtra("type",3);
                } catch (NumberFormatException e) {
                    intent = null;
                }
                break;
            case 25:
                intent = new Intent(context, InviteActivity.class);
                break;
            case 33:
                if (UserManager.getInstance().ensureLoggedIn())
                    intent = new Intent(context, ClassExchangeActivity.class);
                break;
            case 34:
                intent = new Intent(context, MedicalActivity.class);
                break;
        }
        // setFlags overwrites every flag the case set on the intent, including any that newIntent
        // added for types 3 and 4.
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * Same mapping for second-menu entries, keyed by string. A null linktype throws
     * NullPointerException at the switch. "2" passes only the url, with no type or banner JSON.
     * "6" opens SecondMenuLiveActivity like "12" instead of a live detail. "35" opens
     * HealthyCheckActivity, which has no banner case.
     */
    public static void openSecondMenuLink(Context context, SecondMenuModel model) {
        Intent intent = null;
        switch (model.linktype) {
            case "2":
                if (!TextUtils.isEmpty(model.jumpurl)) {
                    intent = new Intent(context, WebActivity.class)
                            .putExtra("url", model.jumpurl);
                }
                break;
            case "3":
                intent = RichNewsActivity.newIntent(context, model.jumpurl);
                break;
            case "4":
                intent = MiddleClassDetailActivity.newIntent(context, model.jumpurl);
                break;
            case "5":
                intent = new Intent(context, VIPCenterActivity.class);
                break;
            case "6":
                // jumpurl is ignored here, so no parsing can fail for "6".
                intent = new Intent(context, SecondMenuLiveActivity.class);
                break;
            case "7":
                intent = new Intent(context, ShortVideoActivity.class);
                break;
            case "8":
                intent = new Intent(context, ClassificationActivity.class);
                intent.putExtra("id",model.jumpurl);
                break;
            case "9":
                if(UserManager.getInstance().ensureLoggedIn()){
                    intent = new Intent(context, MsgCenterActivity.class);
                }
                break;
            case "10":
                // "10", "13" and "17" start MainActivity and return early, just as their int
                // counterparts do.
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ActivityStack.getInstance().finishAllActivities();
                return;
            case "11":
                if (UserManager.getInstance().ensureLoggedIn()){
                    if(UserManager.getInstance().getAgentStatus() == 0)
                        intent = new Intent(context, ProxyApplyActivity.class);
                    else{
                        intent = new Intent(context, AuditStatusActivity.class);
                        intent.putExtra("status", UserManager.getInstance().getAgentStatus());
                        intent.putExtra("from", 1);
                    }
                }
                break;
            case "12":
                intent = new Intent(context, SecondMenuLiveActivity.class);
                break;
            case "13":
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().post(new CodedValue(112));
                return;
            case "14":
                if (UserManager.getInstance().ensureLoggedIn()){
                    intent = new Intent(context, ClockInActivity.class);
                    intent.putExtra("type", 1);
                }
                break;
            case "15":
                if(UserManager.getInstance().ensureLoggedIn())
                    intent = new Intent(context, StudyRecordActivity.class);
                break;
            case "16":
                if(UserManager.getInstance().ensureLoggedIn()){
                    intent = new Intent(context, ClockInActivity.class);
                    intent.putExtra("type", 2);
                }
                break;
            case "17":
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().post(new CodedValue(114));
                return;
            case "22":
                intent = new Intent(context, CommonOnActivity.class);
                break;
            case "23":
                intent = new Intent(context, ActiveListActivity.class);
                break;
            case "24":
                try {
                    intent = new Intent(context, AgentActiveDetailActivity.class);
                    // As on the banner path, jumpurl must parse as an int, or nothing opens.
                    intent.putExtra("id",Integer.parseInt(model.jumpurl));
                    intent.putExtra("type",3);
                } catch (NumberFormatException e) {
                    intent = null;
                }
                break;
            case "25":
                intent = new Intent(context, InviteActivity.class);
                break;
            case "33":
                if(UserManager.getInstance().ensureLoggedIn())
                    intent = new Intent(context, ClassExchangeActivity.class);
                break;
            case "34":
                intent = new Intent(context, MedicalActivity.class);
                break;
            case "35":
                // Only this path handles "35"; a banner with linktype 35 opens nothing.
                intent = new Intent(context, HealthyCheckActivity.class);
                break;
        }
        // A string with no case, such as "1" or "36", reaches here with intent null and opens
        // nothing.
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the banner's target without starting it. Returns null wherever openBannerLink would
     * open nothing. Login and agent-status checks run when this is called, not when the
     * PendingIntent is sent. So for types 9, 11, 14, 15, 16 and 33, a failed login check at build
     * time gives null.
     */
    public static PendingIntent createBannerPendingIntent(Context context, BannerModel model) {
        Intent intent = null;

        // Mirrors openBannerLink case by case, except 10, 13 and 17. Those can't start or post
        // anything at build time, so they encode their effect in the intent.
        switch (model.linktype) {
            case 2:
                if (!TextUtils.isEmpty(model.jump_url)) {
                    intent = new Intent(context, WebActivity.class)
                            .putExtra("url", model.jump_url)
                            .putExtra("type", "1")
                            .putExtra("banner", new Gson().toJson(model));
                }
                break;
            case 3:
                intent = RichNewsActivity.newIntent(context, model.jump_url);
                break;
            case 4:
                intent = MiddleClassDetailActivity.newIntent(context, model.jump_url);
                break;
            case 5:
                intent = new Intent(context, VIPCenterActivity.class);
                break;
            case 6:
                try {
                    intent = new Intent(context, LiveDetailActivity.class);
                    // A null or non-numeric jump_url makes the method return null instead of a
                    // PendingIntent.
                    intent.putExtra("id", Integer.parseInt(model.jump_url));
                } catch (NumberFormatException e) {
                    intent = null;
                }
                break;
            case 7:
                intent = new Intent(context, ShortVideoActivity.class);
                break;
            case 8:
                intent = new Intent(context, ClassificationActivity.class);
                intent.putExtra("id", model.jump_url);
                break;
            case 9:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    intent = new Intent(context, MsgCenterActivity.class);
                }
                break;
            case 10:
                // The open screens are closed when the notification is tapped, not when it is built.
                intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case 11:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    if (UserManager.getInstance().getAgentStatus() == 0) {
                        intent = new Intent(context, ProxyApplyActivity.class);
                    } else {
                        intent = new Intent(context, AuditStatusActivity.class);
                        intent.putExtra("status", UserManager.getInstance().getAgentStatus());
                        intent.putExtra("from", 1);
                    }
                }
                break;
            case 12:
                intent = new Intent(context, SecondMenuLiveActivity.class);
                break;
            case 13:
                // The tab's event goes with the intent: MainActivity applies it when the tap opens it.
                intent = new Intent(context, MainActivity.class).putExtra("code", 112);
                break;
            case 14:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    intent = new Intent(context, ClockInActivity.class);
                    intent.putExtra("type", 1);
                }
                break;
            case 15:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    intent = new Intent(context, StudyRecordActivity.class);
                }
                break;
            case 16:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    intent = new Intent(context, ClockInActivity.class);
                    intent.putExtra("type", 2);
                }
                break;
            case 17:
                // Like type 13, with code 114; no EventBus event is posted by this method.
                intent = new Intent(context, MainActivity.class).putExtra("code", 114);
                break;
            case 22:
                intent = new Intent(context, CommonOnActivity.class);
                break;
            case 23:
                intent = new Intent(context, ActiveListActivity.class);
                break;
            case 24:
                try {
                    intent = new Intent(context, AgentActiveDetailActivity.class);
                    intent.putExtra("id", Integer.parseInt(model.jump_url));
                    intent.putExtra("type", 3);
                } catch (NumberFormatException e) {
                    intent = null;
                }
                break;
            case 25:
                intent = new Intent(context, InviteActivity.class);
                break;
            case 33:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    intent = new Intent(context, ClassExchangeActivity.class);
                }
                break;
            case 34:
                intent = new Intent(context, MedicalActivity.class);
                break;
        }

        if (intent != null) {
            // addFlags, unlike setFlags in the open methods, keeps type 10's
            // FLAG_ACTIVITY_CLEAR_TASK. Android honors that flag only together with
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Every call uses request code 0, so FLAG_CANCEL_CURRENT replaces the earlier push's
        // intent, whose notification this one replaces. FLAG_ONE_SHOT lets the returned
        // PendingIntent be sent only once. A link that opens nothing gives no PendingIntent.
        return intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    }

    /**
     * Each click opens list.get(position) through openBannerLink. The list is read at click time,
     * so later changes to the same list are seen. It must hold an item at every position the
     * banner shows, or get throws IndexOutOfBoundsException.
     */
    public static void bindBannerClick(Context context, Banner banner, List<BannerModel> list) {
        banner.setOnBannerListener(position -> {
            BannerModel bannerModel = list.get(position);
            openBannerLink(context, bannerModel);
        });
    }
}
