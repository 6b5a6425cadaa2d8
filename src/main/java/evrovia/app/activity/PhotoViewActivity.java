/*
 * Shows a swipeable full-screen gallery of image URLs that opens at a chosen index, with a counter
 * in the form "n/total" that follows the selected page. Callers build the launch Intent with
 * newIntent. onCreate finds the views, then initViewPager reads the extras back, fills the pager
 * and keeps currentPosition in step with page changes. showProgress and hideProgress toggle a
 * spinner image whose drawable runs a frame animation.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.PhotoPagerAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.view.photoview.PhotoViewPager;

public class PhotoViewActivity extends BaseActivity {

    private PhotoViewPager viewPager;
    private PhotoPagerAdapter photoAdapter;

    private ImageView progressView;
    private TextView countText;
    private int currentPosition;
    private List<String> urls;
    public static final String TAG = PhotoViewActivity.class.getSimpleName();

    /**
     * The extra keys here must match the ones read in initViewPager; urls travels as a String
     * array list.
     */
    public static Intent newIntent(Context packageContext, ArrayList<String> urls, int currentPosition) {
        Intent intent = new Intent(packageContext, PhotoViewActivity.class);
        intent.putExtra("urls",urls);
        intent.putExtra("currentPosition", currentPosition);
        return intent;
    }

    private void initViewPager() {

        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        // The urls extra is a precondition, since its size is read below without a null check.
        urls = intent.getStringArrayListExtra("urls");

        photoAdapter = new PhotoPagerAdapter(urls,this);

        viewPager.setAdapter(photoAdapter);
        // Passing false jumps straight to the page without a scroll animation. The counter is
        // one-based, so opening at index 2 of 5 URLs shows "3/5".
        viewPager.setCurrentItem(currentPosition, false);
        countText.setText((currentPosition + 1) + "/" + urls.size());
        // 监听页面切换
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            //滑动时
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // 设置图片滑动时的标题
                countText.setText((currentPosition + 1) + "/" + urls.size());
            }
        });

    }


    private void initViews(){
        viewPager = findViewById(R.id.view_pager_photo);
        countText = findViewById(R.id.tv_image_count);
        progressView = findViewById(R.id.pb_progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // initViews must run first because initViewPager writes to viewPager and countText.
        initViews();
        initViewPager();
        setStatusBarTransparent();
    }

    public void showProgress(){
        // The GONE check makes repeated calls harmless: the fade from alpha 0 to 1 over 100 ms and
        // the animation start happen only on the first call while the view is hidden. The image's
        // drawable must be an AnimationDrawable or the cast fails.
        if(progressView != null && progressView.getVisibility() == View.GONE){
            progressView.setVisibility(View.VISIBLE);
            progressView.setAlpha(0f);
            progressView.animate()
                    .alpha(1f)
                    .setDuration(100)
                    .start();
            AnimationDrawable drawable = (AnimationDrawable) progressView.getDrawable();
            drawable.start();
        }
    }

    public void hideProgress(){
        if(progressView != null && progressView.getVisibility() == View.VISIBLE){
            AnimationDrawable drawable = (AnimationDrawable) progressView.getDrawable();
            drawable.stop();
            progressView.setVisibility(View.GONE);
        }
    }

}
