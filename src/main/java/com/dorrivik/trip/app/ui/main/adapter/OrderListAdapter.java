/*
 * Lists order summaries in a RecyclerView using the item_gzt_order layout and forwards card taps
 * and button taps to an OnItemClickListener. onCreateViewHolder inflates a row, and ViewHolder
 * caches its child views. onBindViewHolder picks the label, colours and which action button shows
 * from the type and assigned flag, then fills in the addresses, times, distance and the optional
 * estimate rows. Within the two handled types, each styled view is set again on every bind, so a
 * recycled holder takes the new order's look.
 */
package com.dorrivik.trip.app.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.OrderListModel;
import com.dorrivik.trip.app.util.StringUtil;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference and read by position; getItemCount calls size() directly, so the list must
     * be non-null.
     */
    private List<OrderListModel.DataListBean> list;
    /**
     * May stay null: each click handler checks it first, and because it is read at click time, a
     * listener set later also applies to rows already bound.
     */
    private OnItemClickListener onItemClickListener;

    public OrderListAdapter(Context context, List<OrderListModel.DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null type throws NullPointerException from the String switch, and values other than
        // "1" and "2" skip all styling, so the holder keeps its previous label, colours and
        // buttons.
        switch (list.get(position).getType()) {
            case "1":
                // Assigned orders show the order button instead of grab.
                if ("1".equals(list.get(position).getIfzhipai())) {
                    holder.tvType.setText("指派订单");
                    holder.tvType.setBackgroundResource(R.drawable.button_true5_bd3124_4);

                    holder.tvDistance.setTextColor(ContextCompat.getColor(context, R.color.colorTabText));
                    holder.llItem.setBackgroundResource(R.drawable.bg_rect_bd3124_5dp);

                    holder.tvQd.setVisibility(View.GONE);
                    holder.tvOrder.setVisibility(View.VISIBLE);
                } else {
                    // Any ifzhipai value other than "1", null included, lands here.
                    holder.tvType.setText("即时订单");
                    holder.tvType.setBackgroundResource(R.drawable.button_true5);

                    holder.tvDistance.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                    holder.llItem.setBackgroundResource(R.drawable.bg_rect_white_5dp);


                    holder.tvQd.setVisibility(View.VISIBLE);
                    holder.tvOrder.setVisibility(View.GONE);
                }
                // The departure time applies only to reservations, so it is hidden in both type
                // "1" styles.
                holder.tvStartTime.setVisibility(View.GONE);
                break;
            case "2":
                // The background and distance colour are reset so a holder last used for an
                // assigned order loses that styling; the reservation time is shown as the
                // departure time.
                holder.tvType.setText("预约订单");
                holder.tvType.setBackgroundResource(R.drawable.button_true5_414455);
                holder.tvDistance.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                holder.llItem.setBackgroundResource(R.drawable.bg_rect_white_5dp);

                holder.tvStartTime.setVisibility(View.VISIBLE);
                holder.tvStartTime.setText("出发时间：" + list.get(position).getYuyueTime());

                holder.tvQd.setVisibility(View.VISIBLE);
                holder.tvOrder.setVisibility(View.GONE);
                break;
        }
        // The creation time is always written, with no emptiness check.
        holder.tvYuyueTime.setText("下单时间：" + list.get(position).getCreatetime());

        if (!StringUtil.isEmpty(list.get(position).getCreateaddr())) {
            holder.tvCreateaddr.setText(list.get(position).getCreateaddr());
        } else {
            holder.tvCreateaddr.setText("");
        }
        // For example, "950" becomes 9.5, Math.round gives 10, and dividing by 10.0 gives 1.0,
        // shown as "距您1.0公里". A non-numeric value makes Double.parseDouble throw
        // NumberFormatException.
        if (!StringUtil.isEmpty(list.get(position).getDistance())) {
            // distance comes in metres and is shown in kilometres with one decimal
            holder.tvDistance.setText("距您" + Math.round(Double.parseDouble(list.get(position).getDistance()) / 100) / 10.0 + "公里");
        } else {
            holder.tvDistance.setText("");
        }
        if (!StringUtil.isEmpty(list.get(position).getEndaddr())) {
            holder.tvEndaddr.setText(list.get(position).getEndaddr());
        } else {
            holder.tvEndaddr.setText("");
        }
        // An empty mileage or price collapses its row with GONE; present values get a kilometre
        // suffix or a yuan sign.
        if (!StringUtil.isEmpty(list.get(position).getYuguLicheng())) {
            holder.tvYuguLicheng.setText(list.get(position).getYuguLicheng() + "公里");
            holder.llYuYueDistance.setVisibility(View.VISIBLE);
        } else {
            holder.llYuYueDistance.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(list.get(position).getYuguPrice())) {
            holder.tvYuguPrice.setText("¥" + list.get(position).getYuguPrice());
            holder.llYuYuePrice.setVisibility(View.VISIBLE);
        } else {
            holder.llYuYuePrice.setVisibility(View.GONE);
        }
        // Each click handler captures the bind-time position; moving items without rebinding
        // leaves them reporting the old index.
        holder.tvQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnQdClick(position);
                }
            }
        });
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // The order button uses the same OnQdClick callback as the grab button, and each row shows
        // only one of the two.
        holder.tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnQdClick(position);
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

    /**
     * OnItemClick is for a tap on the whole card, and OnQdClick is for whichever action button is
     * visible.
     */
    public interface OnItemClickListener {
        public void OnItemClick(int position);

        public void OnQdClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gzt_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvType;
        TextView tvDistance;
        TextView tvEndaddr;
        TextView tvQd;
        TextView tvYuguLicheng;
        TextView tvCreateaddr;
        TextView tvYuyueTime;
        TextView tvYuguPrice;
        TextView tvStartTime;
        TextView tvOrder;
        LinearLayout llYuYuePrice;
        LinearLayout llYuYueDistance;
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvCreateaddr = itemView.findViewById(R.id.tvCreateaddr);
            tvEndaddr = itemView.findViewById(R.id.tvEndaddr);
            tvQd = itemView.findViewById(R.id.tvQd);
            tvYuyueTime = itemView.findViewById(R.id.tvYuyueTime);
            tvStartTime = itemView.findViewById(R.id.tvStartTime);
            llYuYuePrice = itemView.findViewById(R.id.llYuYuePrice);
            llYuYueDistance = itemView.findViewById(R.id.llYuYueDistance);
            llItem = itemView.findViewById(R.id.llItem);

            tvYuguPrice = itemView.findViewById(R.id.tvYuguPrice);
            tvYuguLicheng = itemView.findViewById(R.id.tvYuguLicheng);
            tvOrder = itemView.findViewById(R.id.tvOrder);
        }
    }

}
