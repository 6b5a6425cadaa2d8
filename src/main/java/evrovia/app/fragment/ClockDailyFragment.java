/*
 * Runs a daily sign-in screen: a horizontal strip of day entries with their points, a strip of
 * streak rewards, a streak title, a points total and a reminder checkbox. initLeftIcon wires both
 * lists to shared backing lists and requests the day and reward data. onResume fetches the sign-in
 * status into clockInData, which drives the button, title, total and which day entries are
 * highlighted. Tapping the sign-in button posts a sign-in, updates the screen locally from
 * clockInData and days instead of fetching the status again, then shows a dialog.
 */
package evrovia.app.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.ClockDetailActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.base.MyApplication;
import evrovia.app.model.ClockInDataModel;
import evrovia.app.model.ClockInListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.view.SpanBuilder;

public class ClockDailyFragment extends BaseFragment {

    @BindView(R.id.recycler_view_1)
    RecyclerView recycler_view_1;
    @BindView(R.id.recycler_view_2)
    RecyclerView recycler_view_2;
    @BindView(R.id.cb_checked)
    CheckBox cb_checked;
    @BindView(R.id.tv_clock_title)
    TextView tv_clock_title;
    @BindView(R.id.tv_clock)
    TextView tv_clock;
    @BindView(R.id.tv_gold)
    TextView tv_gold;

    /**
     * days backs dayAdapter and rewards backs rewardAdapter; callbacks refill these same list
     * objects in place so the adapters keep seeing the new rows.
     */
    List<ClockInListModel> days = new ArrayList<>();
    List<ClockInListModel> rewards = new ArrayList<>();
    DayAdapter dayAdapter;
    RewardAdapter rewardAdapter;
    /**
     * Set while the fragment itself changes the checkbox, so onNoTipToggled skips the reminder
     * request for that change.
     */
    boolean suppressToggle;
    /**
     * Last sign-in status from the server; it stays null until the first getClockInData response,
     * which the null checks in refreshDaySelection and onClick rely on.
     */
    ClockInDataModel clockInData;

    /**
     * Any change of the box by the user, in either direction, sends the reminder request. A change
     * made while suppressToggle is set clears the flag and sends nothing.
     */
    private void onNoTipToggled(CompoundButton buttonView, boolean checked) {
        if (suppressToggle) {
            suppressToggle = false;
            return;
        }
        ApiRequests.getClockInNotice(new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object result) {
            }

            @Override
            public void sucess(Object result) {
            }
        });
    }

    /**
     * Highlights the first keepdays entries and clears the rest; for example, keepdays 3 over
     * seven days selects entries 0 to 2. Both the day-list response and the status response call
     * it, and it returns early until clockInData and the adapter both exist, so whichever response
     * arrives last applies the highlight.
     */
    private void refreshDaySelection() {
        if (clockInData == null || dayAdapter == null) {
            return;
        }
        for (int i = 0; i < days.size(); i++) {
            days.get(i).isSelected = false;
            if (i < clockInData.keepdays) {
                days.get(i).isSelected = true;
            }
        }
        dayAdapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_clock_daily, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // The listener, layout managers and adapters are set before the requests below, so their
        // callbacks always find adapters to notify.
        cb_checked.setOnCheckedChangeListener((buttonView, isChecked) -> onNoTipToggled(buttonView, isChecked));
        recycler_view_1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recycler_view_2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        dayAdapter = new DayAdapter(days);
        recycler_view_1.setAdapter(dayAdapter);
        rewardAdapter = new RewardAdapter(rewards);
        recycler_view_2.setAdapter(rewardAdapter);

        ApiRequests.getClockInReward30(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalListModel<ClockInListModel> listModel = (GlobalListModel<ClockInListModel>) result;
                days.clear();
                days.addAll(listModel.data);
                refreshDaySelection();
                dayAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object result) {

            }
        });

        ApiRequests.getClockInReward(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalListModel<ClockInListModel> listModel = (GlobalListModel<ClockInListModel>) result;
                // A response without data leaves the current reward cards unchanged.
                if (listModel.data == null) {
                    return;
                }
                rewards.clear();
                rewards.addAll(listModel.data);
                rewardAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object result) {

            }
        });
    }

    @OnClick({R.id.tv_clock, R.id.tv_gold})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gold:
                // Does nothing until onResume's status response has filled clockInData.
                if (clockInData != null) startActivity(ClockDetailActivity.createIntent(activity, clockInData.gold));
                break;
            case R.id.tv_clock:
                ApiRequests.clockIn(new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        tv_clock.setClickable(false);
                        // The title shows keepdays + 1 because clockInData.keepdays is only
                        // incremented further down; a streak of 4 reads 5.
                        SpanBuilder.of("")
                                .append("已经连续签到")
                                .append(" " + (clockInData.keepdays + 1) + " ").setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_1))
                                .append("天")
                                .into(tv_clock_title);
                        tv_clock.setText("已签到");
                        tv_clock.setSelected(false);
                        tv_clock.setClickable(false);
                        // New total is the old total plus today's day entry's gold, e.g. 120 + 5
                        // shows 125.
                        tv_gold.setText("我的积分： " + (clockInData.gold + days.get(clockInData.keepdays).gold));
                        // Before this increment, keepdays is the zero-based index of today's entry
                        // in days, which the points line above reads. After it,
                        // refreshDaySelection also highlights today's entry.
                        clockInData.keepdays += 1;
                        refreshDaySelection();
                        boolean noTip = (Boolean) SpUtil.getValue("clock_in_no_tip", Boolean.valueOf(false));
                        // The prompting dialog appears only when the stored no-tip flag is unset
                        // and the reminder box is unchecked. Its right button stores the flag, so
                        // later sign-ins skip this branch.
                        if (!noTip && !cb_checked.isChecked()) {
                            DialogUtils.showClockInDialog(activity, !noTip, new DialogUtils.DualClickListener() {
                                @Override
                                public void onLeftClick() {
                                    // The box's listener sends the reminder request.
                                    cb_checked.setChecked(true);
                                }

                                @Override
                                public void onRightClick() {
                                    SpUtil.putValue("clock_in_no_tip", true);
                                }
                            });
                            return;
                        }
                        // Otherwise the dialog is shown with no button actions and closed after
                        // 2000 ms.
                        Dialog dialog = DialogUtils.showClockInDialog(activity, noTip, new DialogUtils.DualClickListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                        new Handler().postDelayed(() -> dialog.dismiss(), 2000);
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });

                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        ApiRequests.getClockInData(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalBeanModel<ClockInDataModel> beanModel = (GlobalBeanModel<ClockInDataModel>) result;
                clockInData = beanModel.data;
                // Prevent setting checked state from toggling notice API
                suppressToggle = true;
                cb_checked.setChecked(clockInData.notice);
                // The flag is cleared again here because setChecked with an unchanged value fires
                // no listener, which would leave the flag set and swallow the next real toggle.
                suppressToggle = false;
                tv_clock.setText(clockInData.todayclockin ? "已签到" : "签到");
                // The button is selected and clickable only while today's sign-in is still open.
                tv_clock.setSelected(!clockInData.todayclockin);
                tv_clock.setClickable(!clockInData.todayclockin);
                tv_gold.setText("我的积分： " + clockInData.gold);
                // A zero streak shows an invitation instead of a count.
                if (clockInData.keepdays == 0) {
                    tv_clock_title.setText("从今天开始连续签到吧");
                } else {
                    SpanBuilder.of("")
                            .append("已经连续签到")
                            .append(" " + clockInData.keepdays + " ").setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_1))
                            .append("天")
                            .into(tv_clock_title);
                }
                refreshDaySelection();
            }

            @Override
            public void erro(Object result) {

            }
        });
    }

    /**
     * Binds one day entry: its points as text, its selected state from isSelected, and its date as
     * MM.dd or as the today or tomorrow label.
     */
    class DayAdapter extends BaseQuickAdapter<ClockInListModel, BaseViewHolder> {

        public DayAdapter(@Nullable List<ClockInListModel> data) {
            super(R.layout.item_clock, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClockInListModel item) {
            long dateMillis = 0;
            try {
                dateMillis = evrovia.app.utils.TimeUtil.parseToMillisStrict(item.date, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.getView(R.id.tv_clock_text).setSelected(item.isSelected);
            String todayDate = evrovia.app.utils.TimeUtil.formatTimestamp(System.currentTimeMillis(), "MM.dd");
            // Tomorrow is now plus 86,400,000 ms, the number of millis in a day.
            String tomorrowDate = evrovia.app.utils.TimeUtil.formatTimestamp(System.currentTimeMillis() + (24 * 3600 * 1000), "MM.dd");
            String target_date = evrovia.app.utils.TimeUtil.formatTimestamp(dateMillis, "MM.dd");
            // Only month and day are compared, so an entry for the same day in another year also
            // reads as today.
            if (TextUtils.equals(todayDate, target_date)) {
                target_date = "今天";
            }
            if (TextUtils.equals(tomorrowDate, target_date)) {
                target_date = "明天";
            }
            helper.setText(R.id.tv_clock_text, "" + item.gold).setText(R.id.tv_clock_date, target_date);
        }
    }

    /**
     * Binds one streak reward card: the streak length, how many users reached it and its points,
     * with a fixed width.
     */
    class RewardAdapter extends BaseQuickAdapter<ClockInListModel, BaseViewHolder> {

        public RewardAdapter(@Nullable List<ClockInListModel> data) {
            super(R.layout.item_clock_reward, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClockInListModel item) {
            helper.setText(R.id.tv_clock_days, "连续签到" + item.days + "天")
                    .setText(R.id.tv_reward_desc, (item.finish < 10000 ? item.finish : (float) (item.finish / 10000) + "w") + "人已达成")
                    .setText(R.id.tv_gold, "+" + item.gold);
            ViewGroup.LayoutParams layoutParams = helper.getConvertView().getLayoutParams();
            // Each card is a quarter of the screen width less 13dp, so four fit across. For
            // example, a 1080 px screen with 13dp at 39 px gives 1041 / 4 = 260 px by integer
            // division.
            layoutParams.width = (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 13)) / 4;
            helper.getConvertView().setLayoutParams(layoutParams);
        }
    }
}
