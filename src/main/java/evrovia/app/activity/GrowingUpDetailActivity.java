/*
 * Shows the images of one growth record in a swipeable pager with a row of dot indicators, and
 * lets the user delete the image on screen. onCreate parses the image list from a JSON extra,
 * fills the title and remark, and setupPages builds one GrowingUpDetailFragment and one dot per
 * image. The pager listener keeps currentPosition and the selected dot in step with the visible
 * page. Deleting asks for confirmation, calls the server, posts an event with the removed index,
 * then closes the screen or rebuilds all pages from the first.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.fragment.GrowingUpDetailFragment;
import evrovia.app.model.GetGrowListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.ImageUtils;

public class GrowingUpDetailActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_pointer)
    LinearLayout ll_pointer;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Source of truth for the pages; fragments and indicator dots are rebuilt from it, one entry
     * each, in the same order.
     */
    private List<GetGrowListModel.ImglistBean> images = new ArrayList<>();
    private List<Fragment> fragments =new ArrayList<>();
    private GrowingUpDetailFragment currentFragment;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Index of the page last selected by the user; deletion uses it to pick the image, and
     * setupPages scrolls back to it.
     */
    private int currentPosition;

    /**
     * detailData is the JSON array of image entries that onCreate parses; id identifies the record
     * on the server when an image is deleted.
     */
    public static Intent newIntent(Context context,String id,String addTime,String remark,String detailData){
        Intent intent =new Intent(context, GrowingUpDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("detailData",detailData);
        intent.putExtra("addtime",addTime);
        intent.putExtra("remark",remark);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growing_up_detail);
        Gson gson = new Gson();
        String result = getIntent().getStringExtra("detailData");
        Type type = new TypeToken<List<GetGrowListModel.ImglistBean>>() {
        }.getType();
        // If the detailData extra is missing, Gson returns null for a null string, so the list
        // stays empty and the title and remark are left unset.
        List<GetGrowListModel.ImglistBean> data = gson.fromJson(result, type);
        images.clear();
        if (data !=null){
            setTitleText(getIntent().getStringExtra("addtime"));
            tv_remark.setText(getIntent().getStringExtra("remark"));
            images.addAll(data);
        }
        setRightTextClick("删除", v -> deleteCurrentImage(v));
        setStatusBarTransparent();
        setupPages();
    }

    private void setupPages() {
        fragments.clear();
        ll_pointer.removeAllViews();
        viewpager.removeAllViews();
        for (int i = 0; i <images.size() ; i++) {
            currentFragment = new GrowingUpDetailFragment();
            Bundle bundle =new Bundle();
            bundle.putString("imgurl",images.get(i).imgurl);
            currentFragment.setArguments(bundle);
            fragments.add(currentFragment);

            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(ImageUtils.dpToPx(activity,6.0F),ImageUtils.dpToPx(activity,6.0F));
            View view =new View(activity);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.index_selector);
            params.leftMargin = ImageUtils.dpToPx(activity,6.0F);
            ll_pointer.addView(view);
        }
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Selects the dot whose index equals position; position is the leftmost visible
                // page, so during a swipe forward the old dot stays selected until that page is
                // fully off screen.
                for (int j = 0; j <ll_pointer.getChildCount() ; j++) {
                    View view = ll_pointer.getChildAt(j);
                    if (view != null){
                        view.setSelected(position == j);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewpager.setCurrentItem(currentPosition);
        pagerAdapter.notifyDataSetChanged();
    }

    //删除当前照片
    private void deleteCurrentImage(View view) {
        TongYongDialog tongYongDialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要删除此张照片吗？");
        tongYongDialog.show();
        tongYongDialog.setOnClickListener(new TongYongDialog.OnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // Copied before the request so a page change while the call is in flight cannot
                // change which entry is removed locally.
                final int deletePosition = currentPosition;
                ApiRequests.deleteGrowImage(getIntent().getStringExtra("id"), images.get(deletePosition).id, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        EventBus.getDefault().post(new CodedValue(105,Integer.valueOf(deletePosition)));
                        // Removes locally only when the index is still in range; removing the last
                        // image finishes the activity instead of building an empty pager.
                        if (images.size() > deletePosition) {
                            images.remove(deletePosition);
                            if (images.size() == 0) {
                                finish();
                            } else {
                                // After a deletion the pager restarts at the first image rather
                                // than at the neighbour of the removed one.
                                currentPosition = 0;
                                setupPages();
                                pagerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });
            }
        });

    }

    public class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public @NonNull
        Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Fragments are recreated on every rebuild, so identity hashes give them new ids and
            // stop FragmentPagerAdapter from reusing a fragment stored under an old position's id.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as gone on notifyDataSetChanged, so the pager drops its current
            // fragments and calls getItem again for all positions.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
