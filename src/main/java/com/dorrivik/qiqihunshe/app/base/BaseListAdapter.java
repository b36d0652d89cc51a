/*
 * Keeps the rows in one list owned by the adapter. upData replaces the rows and loadMore appends
 * to them, and both redraw the whole list. getList returns that same live list, so changes made
 * through it show only after refreshItemView(). Each row view comes from the subclass's
 * getitemView. onBindViewHolder hands the row, its item and its position to refreshItemView, fades
 * it in when enabled, and wires a click that reports the item at the bound position.
 */
package com.dorrivik.qiqihunshe.app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list whose rows are plain views made by getitemView and filled by
 * refreshItemView; a tap on a row goes to the listener set with setMyListener. Rows fade in as they are
 * bound unless showItemAnimator is off.
 */
public abstract class BaseListAdapter<T, V extends View> extends RecyclerView.Adapter<BaseListAdapter.ItemHolder> {

    public interface OnItemListener<T> {
        void onItem(T item, int position);
    }

    /**
     * Final, so getList callers and the adapter always share the one instance that getItemCount
     * and onBindViewHolder read.
     */
    private final ArrayList<T> list = new ArrayList<>();
    private OnItemListener<T> myListener;
    private boolean showItemAnimator = true;

    public abstract V getitemView(Context context);

    public abstract void refreshItemView(V view, T itembean, int position);

    public ArrayList<T> getList() {
        return list;
    }

    /** Replaces the rows. */
    public void upData(List<T> data) {
        // Passing null clears every row and leaves the adapter empty.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends rows. */
    public void loadMore(List<T> data) {
        // A null page adds nothing but still triggers a full redraw.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void refreshItemView() {
        notifyDataSetChanged();
    }

    public void setMyListener(OnItemListener<T> listener) {
        this.myListener = listener;
    }

    /** Whether rows fade in when they are bound. */
    public boolean getShowItemAnimator() {
        return showItemAnimator;
    }

    public void setShowItemAnimator(boolean showItemAnimator) {
        this.showItemAnimator = showItemAnimator;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V view = getitemView(parent.getContext());
        // Rows span the RecyclerView's width and take the height their content needs.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final int pos = position;
        // The unchecked cast holds because every holder is built in onCreateViewHolder from
        // getitemView's V.
        refreshItemView((V) holder.itemView, list.get(pos), pos);
        if (showItemAnimator) {
            // Alpha is reset to 0 on every bind because a recycled view keeps whatever alpha it
            // had. It then fades to 1 over 300 ms.
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
        // A new listener replaces the one left from the row's previous item. It calls
        // list.get(pos) at click time, so it reports whatever item sits at the bound position
        // then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myListener != null) {
                    myListener.onItem(list.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
