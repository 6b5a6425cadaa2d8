/*
 * Lists effect entries in a RecyclerView. Each row shows the icon from iconIds and the name from
 * models at the same index, plus a selection marker for indexes marked true in checkedMap. Row
 * views send clicks to this adapter, which looks up the adapter position through the held
 * RecyclerView and forwards the view and position to the registered OnItemClickListener.
 * checkedMap is public and read only during binding, so changes to it appear once rows are
 * rebound.
 */
package evrovia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import evrovia.app.R;
import evrovia.app.model.MeiYanModel;
import evrovia.app.utils.OnItemClickListener;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> implements View.OnClickListener {
    private List<Integer> iconIds;
    private Context context;
    private RecyclerView recyclerView;
    public HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    private OnItemClickListener listener;
    private List<MeiYanModel> models;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public EffectAdapter(Context context, List<Integer> iconIds, RecyclerView recyclerView, List<MeiYanModel> models) {
        super();
        this.context = context;
        this.iconIds = iconIds;
        this.recyclerView = recyclerView;
        this.models = models;
        //将hashmap中都加入false
        for (int i = 0; i < models.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows iconIds, so models and checkedMap need an entry for every icon
        // index or binding fails.
        return iconIds.size();
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rv_meiyan, parent, false);
        v.setOnClickListener(this);
        EffectViewHolder holder = new EffectViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        // Both lists are read at the same position, so they must be kept in the same order.
        holder.nameView.setText(models.get(position).getName());
        holder.icon.setImageResource(iconIds.get(position));

        // A null entry for this position would throw on unboxing.
        if (checkedMap.get(position)) {
            holder.selector.setVisibility(View.VISIBLE);
        } else {
            holder.selector.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Yields RecyclerView.NO_POSITION when the view is not a current child, and that value is
        // passed on unchanged.
        int position = recyclerView.getChildAdapterPosition(v);
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }


    class EffectViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView selector;
        TextView nameView;

        public EffectViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_teXiao);
            selector = (ImageView) itemView.findViewById(R.id.iv_selector);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
