/*
 * Binds announcement items to rows of a RecyclerView, each item_home_message row showing one
 * item's title. The adapter reads the list it was given on every bind and count, so items added to
 * or removed from that list show only after the caller notifies the adapter. A tap on a row is
 * passed as that row's position to the listener set through setOnItemClickListener, and taps do
 * nothing while no listener is set.
 */
package com.dorrivik.trip.app.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.MainModel;

import java.util.List;

/**
 * 公告栏列表：公告标题，点击回调位置。持有调用方的同一个 list，调用方刷新后 notify。
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context context;
    private List<MainModel.annoAndAdverModel> list;
    private OnItemClickListener onItemClickListener;

    public MessageAdapter(Context context, List<MainModel.annoAndAdverModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // passing the parent still lets the row layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The list must still hold an entry at this position, so removing items without notifying
        // throws IndexOutOfBoundsException here.
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, not at bind time, so a listener set after the
                // rows were bound still gets their taps.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
