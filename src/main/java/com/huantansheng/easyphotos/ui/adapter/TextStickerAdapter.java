/*
 * A RecyclerView adapter listing text-sticker styles by name. The constructor fixes the list
 * order: a hint entry, then a date entry, then every entry of StickerModel.textDataList. Tapping a
 * row sends that entry's stickerValue to the listener and redraws the whole list.
 */
package com.huantansheng.easyphotos.ui.adapter;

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
public class TextStickerAdapter extends RecyclerView.Adapter<TextStickerAdapter.TextViewHolder> {
    private List<TextStickerData> datas;
    private OnItemClickListener listener;

    /**
     * Receives the stickerValue of the tapped row, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(String textStickerValue);
    }

    public TextStickerAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        datas = new ArrayList<>();
        // Index 0 on the empty list is the same as appending, so the hint entry is first.
        datas.add(0, new TextStickerData(context.getString(R.string.text_sticker_hint_name_easy_photos), context.getString(R.string.text_sticker_hint_easy_photos)));
        // The date entry's value is the literal "-1" rather than text from a resource.
        datas.add(new TextStickerData(context.getString(R.string.text_sticker_date_easy_photos), "-1"));
        // Entries are copied into this adapter's own list here, so items added to textDataList
        // later do not appear.
        datas.addAll(StickerModel.textDataList);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        final TextStickerData sticker = datas.get(position);
        holder.tvSticker.setText(sticker.stickerName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap neither reports nor refreshes the list.
                if (listener != null) {
                    listener.onItemClick(sticker.stickerValue);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_text_sticker_easy_photos, parent, false);

        return new TextViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // datas is set in the constructor, so this returns the list size.
        return datas == null ? 0 : datas.size();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tvSticker;

        public TextViewHolder(View itemView) {
            super(itemView);
            // The row's text view is found under the id puzzle.
            tvSticker = itemView.findViewById(R.id.puzzle);
        }
    }

}
