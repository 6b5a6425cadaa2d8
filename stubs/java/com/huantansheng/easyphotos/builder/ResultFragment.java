// Part of the EasyPhotos 3.x stand-in (not served here): a headless fragment that receives the
// picker's result for AlbumBuilder.start(SelectCallback).
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

public class ResultFragment extends Fragment {
    private static final int REQUEST_CODE = 0x3A;
    private SelectCallback callback;
    private Intent pending;

    static void start(FragmentActivity host, Intent intent, SelectCallback callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        fragment.pending = intent;
        host.getSupportFragmentManager().beginTransaction().add(fragment, "EasyPhotosResult").commitNow();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pending != null) {
            startActivityForResult(pending, REQUEST_CODE);
            pending = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick calls nothing here; EasyPhotos' SelectCallback also has
        // onCancel for that case.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            callback.onResult(data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS), false);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
