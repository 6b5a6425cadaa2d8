package evrovia.app.utils;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Empty-list views, view snapshots, saving pictures and videos to the gallery, files and dates.
 * Dates are strings in yyyy-MM-dd HH:mm:ss, as the server sends them.
 */
public class FileUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final int TEXT_GREY = 0xFF999999;

    /**
     * Icon (none when iconRes is 0) above a grey hint, for a list that has no rows.
     */
    public static View createEmptyView(Context context, String text, int iconRes) {
        return buildEmptyView(context, text, iconRes, TEXT_GREY, 80);
    }

    /**
     * The same with less space above, for lists inside dialogs and panels.
     */
    public static View createSimpleEmptyView(Context context, String text, int iconRes) {
        return buildEmptyView(context, text, iconRes, TEXT_GREY, 30);
    }

    /**
     * The simple empty view with white text, for dark panels.
     */
    public static View createWhiteEmptyView(Context context, String text, int iconRes) {
        return buildEmptyView(context, text, iconRes, Color.WHITE, 30);
    }

    /**
     * The empty view with a button under the hint that runs listener.
     */
    public static View createEmptyViewWithButton(Context context, String text, int iconRes, boolean white,
                                                 String buttonText, View.OnClickListener listener) {
        LinearLayout layout = buildEmptyView(context, text, iconRes, white ? Color.WHITE : TEXT_GREY, 80);
        TextView button = new TextView(context);
        button.setText(buttonText);
        button.setTextSize(14);
        button.setTextColor(white ? Color.WHITE : 0xFF333333);
        int padH = ImageUtils.dpToPx(context, 24);
        int padV = ImageUtils.dpToPx(context, 8);
        button.setPadding(padH, padV, padH, padV);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(ImageUtils.dpToPx(context, 18));
        border.setStroke(ImageUtils.dpToPx(context, 1), white ? Color.WHITE : 0xFFCCCCCC);
        button.setBackground(border);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ImageUtils.dpToPx(context, 20);
        layout.addView(button, params);
        return layout;
    }

    /**
     * The empty view; tapping anywhere on it runs listener (e.g. to reload).
     */
    public static View createEmptyViewWithRefresh(Context context, String text, int iconRes, View.OnClickListener listener) {
        View view = createEmptyView(context, text, iconRes);
        view.setOnClickListener(listener);
        return view;
    }

    private static LinearLayout buildEmptyView(Context context, String text, int iconRes, int textColor, int topDp) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setPadding(0, ImageUtils.dpToPx(context, topDp), 0, ImageUtils.dpToPx(context, 30));
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            layout.addView(icon);
        }
        TextView hint = new TextView(context);
        hint.setText(text);
        hint.setTextSize(14);
        hint.setTextColor(textColor);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, ImageUtils.dpToPx(context, 12), 0, 0);
        layout.addView(hint);
        return layout;
    }

    /**
     * Draws the view as it is laid out into a new bitmap. A view not laid out yet is measured at
     * its natural size first.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in Pictures/dirName of the shared gallery and tells the user.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String dirName) {
        boolean saved = writeToGallery(context, Environment.DIRECTORY_PICTURES, dirName,
                System.currentTimeMillis() + ".jpg", "image/jpeg",
                out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out));
        ToastUtils.show(saved ? "保存成功" : "保存失败");
    }

    /**
     * Copies the video at srcPath into Movies/evrovia of the shared gallery under fileName.
     */
    public void saveFile(String srcPath, String fileName, Context context) {
        boolean saved = writeToGallery(context, Environment.DIRECTORY_MOVIES, "evrovia", fileName, "video/mp4", out -> {
            try (InputStream in = new FileInputStream(srcPath)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        });
        ToastUtils.show(saved ? "已保存到相册" : "保存失败");
    }

    /**
     * The last path segment: "/a/b/clip.mp4" gives "clip.mp4".
     */
    public String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private interface StreamWriter {
        void write(OutputStream out) throws IOException;
    }

    private static boolean writeToGallery(Context context, String collection, String dirName, String fileName,
                                          String mimeType, StreamWriter writer) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, collection + File.separator + dirName);
                Uri target = Environment.DIRECTORY_MOVIES.equals(collection)
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri uri = context.getContentResolver().insert(target, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    writer.write(out);
                }
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(collection), dirName);
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    writer.write(out);
                }
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves the bitmap as a JPEG in the app's "evrovia" folder of external storage, where
     * listFilePaths finds it first, and returns its path (null when it could not be written).
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "evrovia");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Paths of the files in the folder, newest first; empty if the folder does not exist.
     */
    public static List<String> listFilePaths(String dirPath) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(dirPath).listFiles(File::isFile);
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * WebView data can be used by one process only; a WebView in any other process of the app gets
     * its own data folder, named after that process.
     */
    public static void setWebViewDataDirectorySuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Whether time1 is later than time2 by more than thresholdMillis.
     */
    public static boolean isTimeGreaterThan(String time1, String time2, int thresholdMillis) {
        return TimeUtil.getTimeDifference(time2, time1) > thresholdMillis;
    }

    /**
     * "2024-05-01 10:20:30" gives "2024-05-01".
     */
    public static String formatDate(String dateTime) {
        return reformat(dateTime, "yyyy-MM-dd");
    }

    /**
     * "2024-05-01 10:20:30" gives "2024-05-01 10:20".
     */
    public static String formatDateMinute(String dateTime) {
        return reformat(dateTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * A string that is not in yyyy-MM-dd HH:mm:ss is returned unchanged.
     */
    private static String reformat(String dateTime, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat(DATE_TIME).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * An 18-character resident identity number: 17 digits and a check character (digit or X)
     * that matches the ISO 7064 MOD 11-2 checksum.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == checks.charAt(sum % 11);
    }
}
