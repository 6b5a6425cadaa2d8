/*
 * Shows a list of bitmaps as equal square thumbnails in a RecyclerView, with a selection marker on
 * items whose index maps to true in checkedMap. Each inflated row uses this adapter as its click
 * listener. onClick turns the clicked view back into an adapter position through the RecyclerView
 * given to the constructor and passes it to the registered OnItemClickListener. Selection state
 * lives in the public checkedMap and is read only when a row is bound, so outside changes appear
 * once rows are rebound.
 */
package evrovia.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.OnItemClickListener;

public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.CoverViewHolder> implements View.OnClickListener {
    /**
     * Backing list read at bind time; its size at construction decides which keys checkedMap
     * starts with.
     */
    private List<Bitmap> bitmaps;
    private Context context;
    private RecyclerView recyclerView;
    public HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public CoverAdapter(Context context, RecyclerView recyclerView, List<Bitmap> bitmaps) {
        super();
        this.context = context;
        this.recyclerView = recyclerView;
        this.bitmaps = bitmaps;
        //将hashmap中都加入false
        for (int i = 0; i < bitmaps.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recycleview_fengmian, parent, false);
        v.setOnClickListener(this);
        CoverViewHolder holder = new CoverViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
        holder.image.setImageBitmap(bitmaps.get(position));
        // Seven tiles share the screen width minus 30dp. For example, 1080px with dpToPx returning
        // 90 gives 990 / 7 = 141 by integer division.
        int width = (MyApplication.screenWidth - ImageUtils.dpToPx(context,30)) / 7;
        ImageUtils.setViewSize(holder.image, width, width);
        Log.d("FengMianAdapter", "onBindViewHolder: " + String.valueOf(checkedMap.get(position)));
        // Every bound position needs a key here, because a missing key yields null and unboxing it
        // throws.
        if (checkedMap.get(position)) {
            holder.selector.setVisibility(View.VISIBLE);
        } else {
            holder.selector.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The position comes from the RecyclerView rather than the holder, and it is
        // RecyclerView.NO_POSITION if the view is not a current child.
        int position = recyclerView.getChildAdapterPosition(v);
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }


    class CoverViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView selector;
        public CoverViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_fengMiam);
            selector = (ImageView) itemView.findViewById(R.id.iv_selector);
        }
    }
}
