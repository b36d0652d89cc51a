/*
 * Binds feedback entries to item_feedback rows. onCreateViewHolder inflates a row, the ViewHolder
 * looks up its three text views once, and onBindViewHolder fills them from the entry at that
 * position. The list is the caller's own, so the item count follows its current size.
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
import com.dorrivik.trip.app.ui.mine.model.FeedBackListModel;
import com.dorrivik.trip.app.util.StringUtil;

import java.util.List;

/**
 * 意见反馈列表：反馈内容、提交时间和平台回复。持有调用方的同一个 list，调用方刷新后 notify。
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {
    private Context context;
    private List<FeedBackListModel.DataModel> list;

    public FeedBackAdapter(Context context, List<FeedBackListModel.DataModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached, because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedBackListModel.DataModel bean = list.get(position);
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getAdtime());
        // When StringUtil.isEmpty reports the reply as empty, the 回复： label is followed by the
        // no-reply-yet placeholder; otherwise it is followed by the reply text.
        if (StringUtil.isEmpty(bean.getHuifu())) {
            holder.tvHuifu.setText("回复：暂无回复");
        } else {
            holder.tvHuifu.setText("回复：" + bean.getHuifu());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A static holder keeps each row's views found once, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvTime, tvHuifu;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvHuifu = itemView.findViewById(R.id.tvHuifu);
        }
    }
}
