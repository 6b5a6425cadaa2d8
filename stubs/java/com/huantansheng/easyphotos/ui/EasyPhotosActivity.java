// Part of the EasyPhotos 3.x stand-in (not served here). In place of the library's album screen it
// opens the system picker (or the camera) and returns the picks as Photo objects under
// EasyPhotos.RESULT_PHOTOS. It must be declared in the manifest.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_ONLY_CAMERA = "easyPhotosOnlyCamera";
    public static final String EXTRA_SHOW_CAMERA = "easyPhotosShowCamera";
    public static final String EXTRA_COUNT = "easyPhotosCount";
    public static final String EXTRA_AUTHORITY = "easyPhotosAuthority";
    public static final String EXTRA_MIN_FILE_SIZE = "easyPhotosMinFileSize";
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_FILE = "cameraFile";

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = saved == null ? null : new File(saved);
            return;
        }
        Intent in = getIntent();
        Intent camera = in.getBooleanExtra(EXTRA_SHOW_CAMERA, false) ? cameraIntent(in.getStringExtra(EXTRA_AUTHORITY)) : null;
        Intent pick;
        if (in.getBooleanExtra(EXTRA_ONLY_CAMERA, false)) {
            pick = camera;
        } else {
            // Only images are offered, and the system chooser cannot cap how many are picked;
            // EasyPhotos' own album stops selecting at the count and can also list videos and GIFs
            // when Setting allows it.
            Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getIntExtra(EXTRA_COUNT, 1) > 1);
            pick = Intent.createChooser(album, null);
            if (camera != null) {
                pick.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    private Intent cameraIntent(String authority) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, cameraFile))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            long minSize = getIntent().getLongExtra(EXTRA_MIN_FILE_SIZE, 0);
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                addPhoto(photos, FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile), cameraFile, minSize);
            }
            // Picks beyond the count are dropped without notice, and a pick whose copy fails is
            // skipped.
            for (int i = 0; i < uris.size() && photos.size() < count; i++) {
                try {
                    // The path is a copy in the cache directory, not the picked file itself; in
                    // EasyPhotos the path points at the image where it is stored.
                    addPhoto(photos, uris.get(i), copyToCache(uris.get(i), i), minSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    /** Adds the image in file unless it is smaller than minSize or is no image. */
    private void addPhoto(ArrayList<Photo> photos, Uri uri, File file, long minSize) {
        // The size limit applies only after the user has picked, so a small pick is dropped
        // without notice; EasyPhotos instead leaves such files out of its album.
        if (file.length() < minSize) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outMimeType != null) {
            photos.add(new Photo(uri, file.getPath(), options.outWidth, options.outHeight, 0, options.outMimeType));
        }
    }

    /** Copies a picked image into the app's cache so that callers get a file path. */
    private File copyToCache(Uri uri, int index) throws IOException {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(dir, "picked_" + System.currentTimeMillis() + "_" + index + (extension == null ? "" : "." + extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
