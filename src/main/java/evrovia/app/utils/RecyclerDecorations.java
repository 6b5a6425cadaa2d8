package evrovia.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import evrovia.app.model.AreaCodeModel;

/**
 * The dialling-code list of the country code picker and the decorations it draws with: a letter
 * header above each section and a divider between rows.
 */
public class RecyclerDecorations {

    /**
     * Loads the list from assets/area_code.json, whose entries come grouped under the pinyin
     * initial ("index") of their name.
     */
    public static class AreaCodeHelper {

        public static List<AreaCodeModel> getAreaCodeList(Context context) {
            List<Entry> entries;
            try (Reader reader = new InputStreamReader(context.getAssets().open("area_code.json"), "UTF-8")) {
                entries = new Gson().fromJson(reader, new TypeToken<List<Entry>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("assets/area_code.json cannot be read", e);
            }
            List<AreaCodeModel> list = new ArrayList<>();
            for (Entry entry : entries) {
                list.add(new IndexedAreaCode(entry.area, entry.code, entry.index));
            }
            return list;
        }

        /**
         * The section letters in list order, each once.
         */
        public static List<String> getIndexList(List<AreaCodeModel> list) {
            List<String> indexes = new ArrayList<>();
            for (AreaCodeModel model : list) {
                String index = indexOf(model);
                if (!indexes.contains(index)) {
                    indexes.add(index);
                }
            }
            return indexes;
        }

        public static List<AreaCodeItem> buildItems(List<AreaCodeModel> list) {
            List<AreaCodeItem> items = new ArrayList<>();
            String previous = null;
            for (AreaCodeModel model : list) {
                String index = indexOf(model);
                items.add(new AreaCodeItem(model, index, !index.equals(previous)));
                previous = index;
            }
            return items;
        }

        private static String indexOf(AreaCodeModel model) {
            return ((IndexedAreaCode) model).index;
        }

        private static class Entry {
            String index;
            String area;
            String code;
        }

        private static class IndexedAreaCode extends AreaCodeModel {
            final String index;

            IndexedAreaCode(String area, String code, String index) {
                super(area, code);
                this.index = index;
            }
        }
    }

    /**
     * One row of the list: the area code and the section it belongs to. Rows carry it as their
     * view tag, which is how the decorations find the section starts.
     */
    public static class AreaCodeItem {
        public final AreaCodeModel model;
        private final String index;
        private final boolean sectionStart;

        AreaCodeItem(AreaCodeModel model, String index, boolean sectionStart) {
            this.model = model;
            this.index = index;
            this.sectionStart = sectionStart;
        }

        /**
         * The section letter, the same string the side index shows.
         */
        public String getAreaCode() {
            return index;
        }
    }

    /**
     * Draws the divider drawable under every row but the last, inset from the left and right
     * edges (in pixels).
     */
    public static class DrawableItemDecoration extends RecyclerView.ItemDecoration {
        private final Drawable divider;
        private final int insetLeft;
        private final int insetRight;
        private final int size;

        public DrawableItemDecoration(Drawable divider, int insetLeft, int insetRight) {
            this.divider = divider;
            this.insetLeft = insetLeft;
            this.insetRight = insetRight;
            this.size = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
                outRect.bottom = size;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int left = parent.getPaddingLeft() + insetLeft;
            int right = parent.getWidth() - parent.getPaddingRight() - insetRight;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                    continue;
                }
                int top = child.getBottom();
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
        }
    }

    /**
     * Draws a band with the section letter above the first row of each section. Height and text
     * size are given in pixels of a 750-px-wide design, i.e. twice their size in dp.
     */
    public static class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
        private final int height;
        private final int textPadding;
        private final Paint backgroundPaint = new Paint();
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SectionHeaderDecoration(Context context, int height, int backgroundColor, int textSize, int textColor) {
            this.height = ImageUtils.dpToPx(context, height / 2f);
            this.textPadding = ImageUtils.dpToPx(context, 15f);
            backgroundPaint.setColor(backgroundColor);
            textPaint.setColor(textColor);
            textPaint.setTextSize(ImageUtils.dpToPx(context, textSize / 2f));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (isSectionStart(view)) {
                outRect.top = height;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!isSectionStart(child)) {
                    continue;
                }
                int bottom = child.getTop();
                c.drawRect(left, bottom - height, right, bottom, backgroundPaint);
                float baseline = bottom - height / 2f - (metrics.ascent + metrics.descent) / 2f;
                c.drawText(((AreaCodeItem) child.getTag()).getAreaCode(), left + textPadding, baseline, textPaint);
            }
        }

        private static boolean isSectionStart(View view) {
            return view.getTag() instanceof AreaCodeItem && ((AreaCodeItem) view.getTag()).sectionStart;
        }
    }
}
