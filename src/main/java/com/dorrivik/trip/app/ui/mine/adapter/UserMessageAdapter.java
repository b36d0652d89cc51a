/*
 * Shows a user's messages in a RecyclerView, one item_user_message row per list entry with its
 * title, content and creation time. The adapter reads the caller's list directly, so counts and
 * binds follow that list, and the caller must notify after changing it. Rows have no click
 * handling here.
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
import com.dorrivik.trip.app.ui.mine.model.MessageModel;

import java.util.List;

/**
 * 个人消息列表：标题、内容、时间。持有调用方的同一个 list，调用方刷新后 notify。
 */
public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.ViewHolder> {
    private Context context;
    private List<MessageModel.dataModel> list;

    public UserMessageAdapter(Context context, List<MessageModel.dataModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind sets all three texts, so a recycled row never keeps text from the entry it
        // showed before.
        MessageModel.dataModel bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreatetime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per view holder, so binding never searches the row's view tree again.
         */
        TextView tvTitle, tvContent, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
