/*
 * Shows the chosen photos as preview rows, each with a delete button. onCreateViewHolder inflates
 * a row and PhotoViewHolder finds its image, delete and type views. onBindViewHolder loads the
 * photo through Setting.imageEngine and uses the global Setting flags to pick a GIF badge, a video
 * duration badge or none. A tap on delete reports the row's position to the OnClickListener given
 * to the constructor.
 */
package com.huantansheng.easyphotos.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;

/**
 * 预览界面适配器
 */
public class PuzzleSelectorPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy; a null list gives zero rows.
     */
    private ArrayList<Photo> photos;
    private LayoutInflater inflater;
    private OnClickListener listener;
    public interface OnClickListener {
        void onDeleteClick(int position);
    }

    public PuzzleSelectorPreviewAdapter(Context context, ArrayList<Photo> photos, OnClickListener listener) {
        this.photos = photos;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Photo photo = photos.get(position);
        String imagePath = photo.path;
        String type = photo.type;
        Uri imgUri = photo.uri;
        long duration = photo.duration;
        // A path or MIME type ending in "gif" counts, so type "image/gif" matches even when the
        // path has another ending.
        boolean isGif = imagePath.endsWith("gif") || type.endsWith("gif");
        // With showGif false a GIF matches neither branch, since "image/gif" holds no "video", so
        // it loads as a still with no badge.
        if (Setting.showGif && isGif) {
            Setting.imageEngine.loadGifAsBitmap(((PhotoViewHolder) holder).ivPhoto.getContext(), imgUri, ((PhotoViewHolder) holder).ivPhoto);
            ((PhotoViewHolder) holder).tvType.setText(R.string.gif_easy_photos);
            ((PhotoViewHolder) holder).tvType.setVisibility(View.VISIBLE);
        } else if (Setting.showVideo && type.contains("video")) {
            Setting.imageEngine.loadPhoto(((PhotoViewHolder) holder).ivPhoto.getContext(), imgUri, ((PhotoViewHolder) holder).ivPhoto);
            ((PhotoViewHolder) holder).tvType.setText(com.huantansheng.easyphotos.utils.media.DurationUtils.format(duration));
            ((PhotoViewHolder) holder).tvType.setVisibility(View.VISIBLE);
        } else {
            // The badge is hidden here because a reused holder may still show the GIF or duration
            // text of its last row.
            Setting.imageEngine.loadPhoto(((PhotoViewHolder) holder).ivPhoto.getContext(), imgUri, ((PhotoViewHolder) holder).ivPhoto);
            ((PhotoViewHolder) holder).tvType.setVisibility(View.GONE);
        }
        ((PhotoViewHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time, so a row that has moved since its last bind
                // reports its old index.
                listener.onDeleteClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new PhotoViewHolder(inflater.inflate(R.layout.item_puzzle_selector_preview_easy_photos, parent, false));
    }

    // 新建ViewHolder，绑定相应的View控件
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;
        TextView tvType;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}
