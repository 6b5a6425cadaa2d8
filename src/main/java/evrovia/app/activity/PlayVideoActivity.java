/*
 * Hosts short-video playback as a two-page ViewPager, with videos on page 0 and a user center on
 * page 1; every page selection is forwarded to the video fragment. onCreate registers the activity
 * on the default EventBus, and onDestroy unregisters it and reports how long the screen was open.
 * A bus event with code 4 can resume the video fragment, and code 18 sets requireLogin. Back on
 * page 1 returns to page 0, otherwise it closes the screen; the volume keys adjust the music
 * stream directly.
 */
package evrovia.app.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.adapter.FragmentViewPagerAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.PlayVideoFragment;
import evrovia.app.fragment.ShortVideoUserCenterFragment;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EventReporter;

public class PlayVideoActivity extends BaseActivity{

    @BindView(R.id.viewpager_play)
    public ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private PlayVideoFragment videoFragment;
    private ShortVideoUserCenterFragment userCenterFragment;

    private FragmentManager fragmentManager;

    /**
     * The video fragment's arguments carry position, list and videotype, the last one copied from
     * the launch Intent's "from" extra. The null checks keep existing fragment instances, but each
     * call appends both fragments to the list again; onCreate calls this once.
     */
    private void initFragments(){
        if (videoFragment == null) {
            videoFragment = new PlayVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", getIntent().getIntExtra("position", 0));
            bundle.putString("list", getIntent().getStringExtra("list"));
            bundle.putString("videotype", getIntent().getStringExtra("from"));
            videoFragment.setArguments(bundle);
        }

        if (userCenterFragment == null) {
            userCenterFragment = new ShortVideoUserCenterFragment();
        }

        // List order sets the page indexes: the video fragment is page 0 and the user center is
        // page 1, which onKeyDown relies on.
        fragments.add(videoFragment);
        fragments.add(userCenterFragment);

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every selection, whether page 0 or page 1, is passed to the video fragment.
                videoFragment.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    public void setCurrentPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Set at the end of onCreate; onDestroy subtracts it from the current time to report the visit
     * length in milliseconds.
     */
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        setStatusBarTransparent();
        setLightStatusBar();
        //注册事件
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initFragments();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("duration", System.currentTimeMillis() - startTime);
        EventReporter.reportEventWithParams("visit_shortvideo", map);
    }


    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue obj){
        // For code 4, args holds a String type followed by a boolean flag. Only type "2" with the
        // flag set to true resumes the video fragment, and it does so by calling the fragment's
        // onResume directly.
        switch (obj.code) {
            case 4:
                Object[] objects = obj.args;
                String type = (String) objects[0];
                boolean isShow = (boolean) objects[1];
                if (type.equals("2") && isShow){
                    videoFragment.onResume();
                }
                break;
            case 18:
                requireLogin = true;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on page 1 returns to the video page and consumes the key; on page 0 it finishes
            // the activity. Both paths return true.
            if (viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
                return true;
            } else {
                finish();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // FLAG_SHOW_UI shows the system volume bar, and returning true stops the default
            // handling of the key.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
