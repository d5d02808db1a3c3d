// Stand-in for MultiItemTypeAdapter of the base-rvadapter library (com.zhy:base-rvadapter), which
// Maven does not serve. Written from the app's callers: one item layout, item click and long click.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds each item of a list to a row inflated from one layout. Clicks on a row report the data
 * position, the same one given to convert, whatever wrapper adds rows around it.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> datas;
    private OnItemClickListener listener;

    MultiItemTypeAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The library sets these listeners once per holder in onCreateViewHolder and reports
        // getAdapterPosition(); here they are set again on each bind, with the bound position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onItemLongClick(v, holder, position));
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /** Fills the row of the item at this data position. */
    protected abstract void convert(ViewHolder holder, T t, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
