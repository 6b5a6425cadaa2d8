/*
 * Pages through image URLs, one zoomable PhotoView per page, and loads each image with Glide. The
 * constructor shows the activity's progress indicator, and the first image that finishes loading
 * hides it. Tapping any page closes the activity. Page views are created in instantiateItem, used
 * as the page key object, and removed again in destroyItem.
 */
package evrovia.app.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import evrovia.app.activity.PhotoViewActivity;
import evrovia.app.view.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
    public static final String TAG = "d0";

    private List<String> urls;
    private PhotoViewActivity activity;

    public PhotoPagerAdapter(List<String> urls, PhotoViewActivity activity) {
        this.urls = urls;
        this.activity = activity;
        activity.showProgress();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the PhotoView itself as the page object.
        return view == object;
    }

    @Override
    public int getCount() {
        return urls != null ? urls.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and recreate every page on
        // notifyDataSetChanged instead of keeping existing ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = urls.get(position);
        final PhotoView photoView = new PhotoView(activity);

        // A custom target lets the adapter hide the progress indicator the moment the drawable
        // arrives, before setting it on the page.
        SimpleTarget<Drawable> simpleTarget =
                new SimpleTarget<Drawable>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        activity.hideProgress();
                        photoView.setImageDrawable(resource);

                    }


                };

        Glide.with(activity)
                .load(url)
                .into(simpleTarget);

        // The view is added right away; the image fills in later, when Glide delivers it.
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: ");
                activity.finish();
            }
        });

        return photoView;
    }
}
