/*
 * Generic RecyclerView adapter that keeps its rows in a list and leaves holder creation and
 * binding to subclasses. Every created row view gets the same click wrapper and carries its own
 * holder as a tag. A click can then be turned back into an adapter position and item id and passed
 * to an optional ItemClickListener.
 */
package com.obnevio.module.customer.demand.calenderview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * The wrapper is built once here and attached to every row. It forwards only when
     * itemClickListener is non-null, so clicks that arrive before a listener is set are dropped.
     */
    public BaseRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.internalClickListener = new ItemClickWrapper() {
            @Override
            public void dispatchItemClick(int position, long id) {
                if (BaseRecyclerAdapter.this.itemClickListener != null) {
                    BaseRecyclerAdapter.this.itemClickListener.onItemClick(position, id);
                }
            }
        };
    }

    protected List<T> dataList = new ArrayList<>();
    protected LayoutInflater inflater;
    private ItemClickWrapper internalClickListener;
    private ItemClickListener itemClickListener;



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        // A null holder from the subclass is returned as is, with no tag or listener attached.
        if (holder != null) {
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(internalClickListener);
        }
        return holder;
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, dataList.get(position), position);
    }

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T data, int position);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    interface ItemClickListener {
        void onItemClick(int position, long id);
    }

    abstract static class ItemClickWrapper implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag set in onCreateViewHolder is the holder itself. getAdapterPosition can be
            // RecyclerView.NO_POSITION while the adapter has pending changes.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            dispatchItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void dispatchItemClick(int position, long id);
    }

}
