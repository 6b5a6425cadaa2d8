/*
 * Shows one activity record and the actions allowed on it, chosen by the "type" extra (default 3)
 * and the model's status, aclass and signup flags. onCreate sets up the view and either parses a
 * JSON extra (type 1) or fetches by id through loadActivity. Both paths end in refreshViews, which
 * fills text, images, the rich-text list and the action icons. onClick reads the same
 * activityModel to edit, collect, publish or open the apply screen. An EventBus subscription,
 * registered in onCreate and removed in onDestroy, closes the screen on certain codes.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.adapter.RichTextAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ActiveAgentMobileDialog;
import evrovia.app.dialog.ShareDialog;
import evrovia.app.model.ActivityModel;
import evrovia.app.model.RichTextModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class AgentActiveDetailActivity extends BaseActivity {
  /**
   * Set only inside loadActivity, from the "id" extra with a default of 0.
   */
  int activityId;
  /**
   * Read once in onCreate and used by every branch that picks visible views, icons and click
   * actions.
   */
  int activityType;
  /**
   * Null until parsed or loaded. Click handlers check for null, but refreshViews and recordVisit
   * read it directly and must run only after it is set.
   */
  ActivityModel activityModel;
  @BindView(R.id.recycler_view) RecyclerView recycler_view;
  /**
   * The same list instance is given to the adapter, so refreshViews clears and refills it in place
   * instead of replacing it.
   */
  List<RichTextModel> richTextList = new ArrayList<>();
  RichTextAdapter richTextAdapter;
  @BindView(R.id.iv_img) ImageView iv_img;
  @BindView(R.id.iv_agent_avatar) ImageView iv_agent_avatar;

  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.tv_money) TextView tv_money;
  @BindView(R.id.tv_date) TextView tv_date;
  @BindView(R.id.tv_address) TextView tv_address;
  @BindView(R.id.tv_last_num) TextView tv_last_num;
  @BindView(R.id.tv_user_name) TextView tv_user_name;
  @BindView(R.id.iv_call) ImageView iv_call;
  @BindView(R.id.iv_opera_1) ImageView iv_opera_1;
  @BindView(R.id.iv_opera_2) ImageView iv_opera_2;
  @BindView(R.id.ll_opera) LinearLayout ll_opera;
  @BindView(R.id.ll_oranizer) LinearLayout ll_oranizer;
  @BindView(R.id.net_scroll_view) NestedScrollView net_scroll_view;

  public static Intent intentForId(Context context, int id, int type) {
    return new Intent(context, AgentActiveDetailActivity.class).putExtra("id", id).putExtra("type", type);
  }

  /**
   * The JSON is read only when type is 1. For any other type onCreate calls loadActivity, which
   * finds no "id" extra and requests id 0.
   */
  public static Intent intentForJson(Context context, String json, int type) {
    return new Intent(context, AgentActiveDetailActivity.class).putExtra("json", json).putExtra("type", type);
  }

  private void loadActivity() {
    activityId = getIntent().getIntExtra("id", 0);
    // On success, the model is stored before recordVisit and refreshViews run, because both read
    // it. Errors leave the screen empty.
    ApiRequests.getActivity(activityId, new ApiRequests.ResultCallback() {
      @Override
      public void sucess(Object obj) {
        GlobalBeanModel bean = (GlobalBeanModel) obj;
        activityModel = (ActivityModel) bean.data;
        if (activityType == 3) {
          recordVisit(false);
        }
        // The share icon appears only for types 2 and 3 and only when status is 2 or 3.
        if (activityType == 2 || activityType == 3) {
          if (activityModel.status == 2 || activityModel.status == 3) {
            setRightIcon(R.mipmap.icon_share, view -> showShareDialog(view));
          }
        }

        refreshViews();
      }

      @Override
      public void erro(Object obj) {
      }
    });
  }

  /**
   * Sends a share record (handle code 2) before the dialog is shown.
   */
  private void showShareDialog(View view) {
    recordVisit(true);
    ShareDialog dialog = new ShareDialog(activity, R.style.dialog_style);
    dialog.setActiveData(activityModel);
    dialog.show();
  }

  @OnClick({R.id.iv_call, R.id.iv_opera_1, R.id.iv_opera_2})
  public void onClick(View view) {
    // Repeated taps that isFastClick flags are dropped before any branch runs.
    if (isFastClick())
      return;
    switch (view.getId()) {
      case R.id.iv_call:
        if (activityModel != null && activityModel.oranizer != null)
          new ActiveAgentMobileDialog(activity, activityModel.oranizer).show();
        break;
      case R.id.iv_opera_1:
        if (activityModel == null)
          break;
        // Type 1 opens the edit screen for this id. Type 3 toggles collection, but only when
        // ensureLoggedIn returns true. Type 2 does nothing here, and onCreate hides its action bar
        // anyway.
        if (activityType == 1) {
          startActivity(AgentActiveCreateActivity.newIntent(activity, activityModel.id));
        } else if ((activityType == 3) && UserManager.getInstance().ensureLoggedIn()) {
          ApiRequests.collect(7, activityModel.id, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
              GlobalBeanModel bean = (GlobalBeanModel) obj;
              // The server's reply decides the icon: data 1 shows the collected icon, and any
              // other value shows the uncollected one. bean.data must be an Integer or the cast
              // throws.
              iv_opera_1.setImageResource(((Integer) bean.data).intValue() == 1 ? R.mipmap.icon_active_coll : R.mipmap.icon_active_un_coll);
            }

            @Override
            public void erro(Object obj) {

            }
          });
        }
        break;
      case R.id.iv_opera_2:
        if (activityModel == null)
          break;
        // Status 0 publishes regardless of type. Status 4, or a full signup, ends the click
        // without action.
        if (activityModel.status == 0) {
          publishActivity();
        } else if (activityModel.status == 4 || activityModel.issignupfull) {
          return;
        } else {
          // For aclass 2 the apply screen opens only when not yet signed up. For other classes,
          // islimit opens it even after signup; otherwise it opens only when not signed up.
          if (activityModel.aclass == 2) {
            if (!activityModel.issignup)//未报名
              startActivity(AgentActiveApplyActivity.createIntent(activity, new Gson().toJson(activityModel)));
          } else {
            if (activityModel.islimit) {//限制报名
              startActivity(AgentActiveApplyActivity.createIntent(activity, new Gson().toJson(activityModel)));
            } else if (!activityModel.issignup) {//未报名
              startActivity(AgentActiveApplyActivity.createIntent(activity, new Gson().toJson(activityModel)));
            }
          }
        }
        break;
    }
  }

  private void publishActivity() {
    // Copies the current model into a new-record request with id 0. Organizer fields are added
    // only when oranizer is present. activitydetail is sent as a Gson-encoded string value, not as
    // a nested JSON array.
    JSONObject params = new JSONObject();
    try {
      params.put("id", 0);
      params.put("title", activityModel.title);
      params.put("coverimgfileid", activityModel.coverimgfileid);
      params.put("starttime", activityModel.starttime);
      params.put("endtime", activityModel.endtime);
      params.put("address", activityModel.address);
      params.put("limitcount", activityModel.limitcount);
      params.put("islimit", activityModel.islimit);
      params.put("aclass", activityModel.aclass);
      params.put("money", activityModel.money);
      params.put("issign", activityModel.issign);
      params.put("state", activityModel.state);
      if (activityModel.oranizer != null) {
        params.put("sponsortitle", activityModel.oranizer.sponsortitle);
        params.put("sponsorname", activityModel.oranizer.sponsorname);
        params.put("mobiles", activityModel.oranizer.sponsormobiles);
      }
      params.put("activitydetail", new Gson().toJson(activityModel.activitydetail));
    } catch (JSONException e) {
      // A JSONException is only printed, so the request still goes out with the keys put before
      // the failure.
      e.printStackTrace();
    }
    ApiRequests.editActivity(params.toString(), new ApiRequests.ResultCallback() {
      @Override
      public void sucess(Object obj) {
        GlobalBeanModel bean = (GlobalBeanModel) obj;
        // A nonzero data value is taken as the new record's id: the screen shows a toast ("publish
        // succeeded"), finishes, posts code 129, and opens that id as type 2. A zero reply does
        // nothing.
        if (((Integer) bean.data).intValue() != 0) {
          ToastUtils.show("发布成功");
          finish();
          EventBus.getDefault().post(new CodedValue(129));
          startActivity(AgentActiveDetailActivity.intentForId(activity, ((Integer) bean.data).intValue(), 2));
        }
      }

      @Override
      public void erro(Object obj) {

      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_agent_active_detail);
    setTitleText("活动详情");

    // A missing extra gives 3. Type 1 hides the call button, and type 2 hides the action bar.
    activityType = getIntent().getIntExtra("type", 3);
    iv_call.setVisibility(activityType == 1 ? View.GONE : View.VISIBLE);
    ll_opera.setVisibility(activityType == 2 ? View.GONE : View.VISIBLE);
    if (activityType == 2) {
      // The cast needs the scroll view's parent to be a FrameLayout. The 55dp bottom margin is
      // applied only for type 2.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) net_scroll_view.getLayoutParams();
      layoutParams.bottomMargin = ImageUtils.dpToPx(activity, 55.0F);
      net_scroll_view.setLayoutParams(layoutParams);
    }
    // The adapter is set up before any model is shown, because refreshViews notifies it.
    richTextAdapter = new RichTextAdapter(activity, richTextList);
    recycler_view.setLayoutManager(new LinearLayoutManager(activity));
    recycler_view.setAdapter(richTextAdapter);

    if (activityType == 1) {
      // When the extra is missing or does not parse to a model, this falls back to loading by id.
      activityModel = new Gson().fromJson(getIntent().getStringExtra("json"), ActivityModel.class);
      if (activityModel != null)
        refreshViews();
      else
        loadActivity();
    } else {
      loadActivity();
    }
    EventBus.getDefault().register(this);
  }

  private void refreshViews() {
    GlideImageLoader2.loadObjectRounded(activity, iv_img, activityModel.coverimgfileurl, 0);
    tv_title.setText(activityModel.title);
    // A money value of 0 shows "免费" (free); any other value shows "￥" plus the formatted number.
    tv_money.setText(activityModel.money == 0 ? "免费" : ("￥" + NumberFormatUtils.formatNumber(activityModel.money)));
    tv_date.setText(activityModel.starttime);
    tv_address.setText(activityModel.address);
    // The remaining-count line is built only when signup is neither limited nor full. For example,
    // remainnumber 5 gives "剩余5个名额", with setForegroundColor chained after the count's append.
    if (activityModel.islimit) {
      tv_last_num.setVisibility(View.GONE);
    } else {
      if (activityModel.issignupfull) {
        tv_last_num.setVisibility(View.GONE);
      } else {
        SpanBuilder.of("").append("剩余").append("" + activityModel.remainnumber).setForegroundColor(ContextCompat.getColor(activity, R.color.red_6)).append("个名额").into(tv_last_num);
      }
    }

    // For aclass 1, date, address and count are hidden, overriding the visibility set just above.
    if (activityModel.aclass == 1) {
      tv_date.setVisibility(View.GONE);
      tv_address.setVisibility(View.GONE);
      tv_last_num.setVisibility(View.GONE);
    }

    if (activityModel.oranizer != null) {
      if (!TextUtils.isEmpty(activityModel.oranizer.sponsortitle)) {
        tv_user_name.setText("主办方：" + activityModel.oranizer.sponsortitle);
      }
      if (!TextUtils.isEmpty(activityModel.oranizer.headimgurl)) {
        GlideImageLoader2.loadBoyAvatar(iv_agent_avatar, activityModel.oranizer.headimgurl);
      }
    } else {
      ll_oranizer.setVisibility(View.GONE);
    }

    //富文本详情
    richTextList.clear();
    // The list is always cleared, but the adapter is notified only when new detail items are
    // added.
    if (activityModel.activitydetail != null && !activityModel.activitydetail.isEmpty()) {
      richTextList.addAll(activityModel.activitydetail);
      richTextAdapter.notifyDataSetChanged();
    }

    if (activityType == 1) {
      iv_opera_1.setImageResource(R.mipmap.icon_active_edit);
      iv_opera_2.setImageResource(R.mipmap.icon_active_release);
    } else if (activityType == 3) {
      iv_opera_1.setImageResource(!activityModel.collect ? R.mipmap.icon_active_un_coll : R.mipmap.icon_active_coll);
      // The checks run in the same order as the onClick branches: status 4 first, then a full
      // signup, then aclass with the signup flag.
      if (activityModel.status == 4) {
        iv_opera_2.setImageResource(R.mipmap.icon_active_user_status_6);
      } else if (activityModel.issignupfull) {//名额挂满
        iv_opera_2.setImageResource(R.mipmap.icon_active_user_status_5);
      } else {
        if (activityModel.aclass == 2) {
          iv_opera_2.setImageResource(activityModel.issignup ? R.mipmap.icon_active_user_status_3 : R.mipmap.icon_active_user_status_1);
        } else if (activityModel.aclass == 1) {
          iv_opera_2.setImageResource(R.mipmap.icon_active_user_status_2);
        } else if (activityModel.aclass == 3) {
          iv_opera_2.setImageResource(activityModel.issignup ? R.mipmap.icon_active_user_status_4 : R.mipmap.icon_active_user_status_2);
        }
      }
    }
  }

  private void recordVisit(boolean shared) {
    // The second argument is 2 for a share and 1 for a plain visit. The server's reply is ignored
    // either way.
    ApiRequests.handle(activityModel.id, shared ? 2 : 1, new ApiRequests.ResultCallback() {
      @Override
      public void sucess(Object obj) {

      }

      @Override
      public void erro(Object obj) {

      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call at the end of onCreate, so no events reach a destroyed screen.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Uses EventBus's default thread mode, so it runs on the thread that posts. Only codes 25, 130
   * and 147 close the screen; any other code is ignored.
   */
  @Subscribe
  public void onEvent(CodedValue event) {
    switch (event.code) {
      case 25:
      case 130:
      case 147:
        finish();
        break;
    }
  }
}
