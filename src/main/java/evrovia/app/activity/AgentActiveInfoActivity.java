/*
 * Shows one activity's details in a two-page ViewPager whose pages stay in step with a two-button
 * RadioGroup. onCreate reads the activity id and an isShowError flag from the launching Intent,
 * then fetches the activity data. Only a successful response with non-null data builds the two
 * fragments, installs the pager adapter and wires both listeners. From then on the page listener
 * checks the matching radio button and the radio listener moves the pager, so either control
 * drives the other. A failed request leaves the pager without an adapter.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.AgentActiveBaseInfoFragment;
import evrovia.app.fragment.AgentActiveDataInfoFragment;
import evrovia.app.model.ActivityDataModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;

public class AgentActiveInfoActivity extends BaseActivity
{
    /**
     * Pages for the pager adapter, filled in the success callback with the base-info page at index
     * 0 and the data page at index 1; the radio listener relies on that order.
     */
    List<Fragment>fragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    /**
     * onCreate reads "id" back with a default of 0 and "isShowError" with a default of false, so
     * these extra keys must match the ones read there.
     */
    public static Intent newIntent(Context context , int activeId , boolean isShowError)
    {
        return new Intent(context , AgentActiveInfoActivity.class)
                .putExtra("id" , activeId)
                .putExtra("isShowError" , isShowError);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_activite_detail);
        setTitleText("活动信息");

        int activeId =getIntent().getIntExtra("id" , 0);
        boolean isShowError =getIntent().getBooleanExtra("isShowError" , false);

        ApiRequests.getActivityData(activeId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj){
                GlobalBeanModel model = (GlobalBeanModel) obj;
                if(model.data!=null){
                    ActivityDataModel data = (ActivityDataModel) model.data;
                    // Status 5 relabels the second tab as a results view and gives it the
                    // selector_rb_3 drawable; any other status keeps the data-info label with
                    // selector_rb_2.
                    rb_2.setText(data.baseinfo.status==5?"查看结果":"数据信息");
                    final int leftDrawableId = data.baseinfo.status==5?R.drawable.selector_rb_3:R.drawable.selector_rb_2;
                    rb_2.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId, 0, 0, 0);
                    Fragment baseInfoFragment = new AgentActiveBaseInfoFragment();
                    Bundle arguments = new Bundle();
                    // Both fragments get the same model serialized as JSON under "json"; the data
                    // page also gets the activity id under "id".
                    arguments.putString("json", new Gson().toJson(data));
                    baseInfoFragment.setArguments(arguments);

                    Fragment dataInfoFragment = new AgentActiveDataInfoFragment();
                    Bundle arguments1 = new Bundle();
                    arguments1.putString("json", new Gson().toJson(data));
                    arguments1.putInt("id" , activeId);
                    dataInfoFragment.setArguments(arguments1);


                    fragments.add(baseInfoFragment);
                    fragments.add(dataInfoFragment);
                    view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));

                    view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }
                        @Override
                        public void onPageSelected(int position) {
                            // Each branch sets the buttons only when the target button is not
                            // already checked, so a page change that the radio listener caused
                            // does not set them a second time.
                            if(position==0)
                            {
                                if(!rb_1.isChecked())
                                {
                                    rb_1.setChecked(true);
                                    rb_2.setChecked(false);
                                }
                            }else
                            {
                                if(rb_2.isChecked())
                                    return;
                                rb_1.setChecked(false);
                                rb_2.setChecked(true);
                            }

                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Any checked id other than rb_1 maps to page 1, matching the fragment
                            // order in fragments.
                            if(checkedId==R.id.rb_1)
                            {
                                view_pager.setCurrentItem(0);
                            }else
                            {
                                view_pager.setCurrentItem(1);
                            }
                        }
                    });

                    // When the caller asked for errors to be shown, the pager moves to the data
                    // page after a 500 ms delay, and the page listener then checks rb_2.
                    if(isShowError)
                        view_pager.postDelayed(()->{
                            showDataPage();
                        }, 500);
                }
            }

            private void showDataPage() {
                 view_pager.setCurrentItem(1);
            }

            @Override
            public void erro(Object obj) {

            }
        });
    }
}
