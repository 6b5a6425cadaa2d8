package com.huantansheng.easyphotos.ui.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.sticker.StickerModel;
import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字贴图 样式选择列表
 */
public class h extends RecyclerView.Adapter<h.c_2> {
    /**
     * Rows in order: the hint entry, the date entry, then the shared text sticker list.
     */
    private List<TextStickerData> a;
    private b_2 b;

    public interface b_2 {
        void m(String textStickerValue);
    }

    public h(Context context, b_2 listener) {
        this.b = listener;
        a = new ArrayList<>();
        a.add(0, new TextStickerData(context.getString(R.string.text_sticker_hint_name_easy_photos), context.getString(R.string.text_sticker_hint_easy_photos)));
        // The date entry carries "-1" as its value instead of sticker text, and the listener
        // receives that value on tap.
        a.add(new TextStickerData(context.getString(R.string.text_sticker_date_easy_photos), "-1"));
        // The shared list's elements are added once, here, so later changes to
        // StickerModel.textDataList don't appear in this adapter.
        a.addAll(StickerModel.textDataList);
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        final TextStickerData sticker = a.get(position);
        holder.a.setText(sticker.stickerName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was given.
                if (b != null) {
                    b.m(sticker.stickerValue);
                    // Rebinds every row after each tap.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_text_sticker_easy_photos, parent, false);

        return new c_2(view);
    }

    @Override
    public int getItemCount() {
        return a == null ? 0 : a.size();
    }

    public static class c_2 extends RecyclerView.ViewHolder {
        TextView a;

        public c_2(View itemView) {
            super(itemView);
            // The name TextView uses the id puzzle in item_text_sticker_easy_photos.
            a = itemView.findViewById(R.id.puzzle);
        }
    }

}
