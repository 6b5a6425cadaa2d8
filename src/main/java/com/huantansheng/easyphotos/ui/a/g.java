package com.huantansheng.easyphotos.ui.a;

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
public class g extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Photos already picked. It may be null, and getItemCount then reports zero rows.
     */
    private ArrayList<Photo> a;
    private LayoutInflater b;
    private b_2 c;
    public interface b_2 {
        /**
         * Called with the position of the row whose delete icon was tapped.
         */
        void k(int position);
    }

    public g(Context context, ArrayList<Photo> photos, b_2 listener) {
        this.a = photos;
        this.c = listener;
        this.b = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return a == null ? 0 : a.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Photo photo = a.get(position);
        String imagePath = photo.path;
        String type = photo.type;
        Uri imgUri = photo.uri;
        long duration = photo.duration;
        // Path and type must be non-null. A row counts as a gif when either of them ends in "gif".
        boolean isGif = imagePath.endsWith("gif") || type.endsWith("gif");
        // Gif takes precedence over video. Each branch sets the label's visibility, so recycled
        // holders don't keep a stale label.
        if (Setting.showGif && isGif) {
            Setting.imageEngine.loadGifAsBitmap(((c_2) holder).a.getContext(), imgUri, ((c_2) holder).a);
            ((c_2) holder).c.setText(R.string.gif_easy_photos);
            ((c_2) holder).c.setVisibility(View.VISIBLE);
        } else if (Setting.showVideo && type.contains("video")) {
            Setting.imageEngine.loadPhoto(((c_2) holder).a.getContext(), imgUri, ((c_2) holder).a);
            ((c_2) holder).c.setText(com.huantansheng.easyphotos.utils.media.DurationUtils.format(duration));
            ((c_2) holder).c.setVisibility(View.VISIBLE);
        } else {
            Setting.imageEngine.loadPhoto(((c_2) holder).a.getContext(), imgUri, ((c_2) holder).a);
            ((c_2) holder).c.setVisibility(View.GONE);
        }
        ((c_2) holder).b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the delete icon reacts to taps here, not the whole row or the photo.
                c.k(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c_2(b.inflate(R.layout.item_puzzle_selector_preview_easy_photos, parent, false));
    }

    // 新建ViewHolder，绑定相应的View控件
    public class c_2 extends RecyclerView.ViewHolder {
        ImageView a;
        ImageView b;
        TextView c;

        public c_2(View itemView) {
            super(itemView);
            // The layout must contain iv_photo, iv_delete and tv_type.
            a = itemView.findViewById(R.id.iv_photo);
            b = itemView.findViewById(R.id.iv_delete);
            c = itemView.findViewById(R.id.tv_type);
        }
    }
}
