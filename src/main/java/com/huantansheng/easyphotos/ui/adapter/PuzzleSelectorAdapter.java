/*
 * A RecyclerView adapter that shows Photo items as thumbnails loaded through the configured
 * Setting.imageEngine. GIFs and videos get a small label: "GIF" text for GIFs, or the formatted
 * duration for videos. Taps on a thumbnail report the bound position to the listener.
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
 * 图集选择器适配器
 */
//首先定义一个RecyclerView.Adapter，并重写onCreateViewHolder，onBindViewHolder和getItemCount三个方法。这些函数的意义是：
//onCreateViewHolder： 获取view,创建viewholder并返回
//onBindViewHolder：将 viewHolder 与具体数据绑定
//getItemCount：获取item数量
public class PuzzleSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Photo> photos;
    private OnClickListener listener;
    private LayoutInflater inflater;
    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnClickListener {
        void onPhotoClick(int position);
    }
    public PuzzleSelectorAdapter(Context context, ArrayList<Photo> photos, OnClickListener listener) {
        this.photos = photos;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of throwing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Photo photo = photos.get(position);
        String imagePath = photo.path;
        String type = photo.type;
        Uri imgUri = photo.uri;
        long duration = photo.duration;
        // Either the file path or the MIME type ending in "gif" counts; the check is
        // case-sensitive.
        boolean isGif = imagePath.endsWith("gif") || type.endsWith("gif");
        // The GIF check runs first, so a GIF with showGif off falls through to the video check or
        // to plain display.
        if (Setting.showGif && isGif) {
            Setting.imageEngine.loadGifAsBitmap(((PhotoViewHolder) holder).ivPhoto.getContext(), imgUri, ((PhotoViewHolder) holder).ivPhoto);
            ((PhotoViewHolder) holder).tvType.setText(R.string.gif_easy_photos);
            ((PhotoViewHolder) holder).tvType.setVisibility(View.VISIBLE);
        } else if (Setting.showVideo && type.contains("video")) {
            Setting.imageEngine.loadPhoto(((PhotoViewHolder) holder).ivPhoto.getContext(), imgUri, ((PhotoViewHolder) holder).ivPhoto);
            ((PhotoViewHolder) holder).tvType.setText(com.huantansheng.easyphotos.utils.media.DurationUtils.format(duration));
            ((PhotoViewHolder) holder).tvType.setVisibility(View.VISIBLE);
        } else {
            Setting.imageEngine.loadPhoto(((PhotoViewHolder) holder).ivPhoto.getContext(), imgUri, ((PhotoViewHolder) holder).ivPhoto);
            ((PhotoViewHolder) holder).tvType.setVisibility(View.GONE);
        }
        ((PhotoViewHolder) holder).ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new PhotoViewHolder(inflater.inflate(R.layout.item_puzzle_selector_easy_photos, parent, false));
    }

    // 新建ViewHolder，绑定相应的View控件
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvType;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }

}
