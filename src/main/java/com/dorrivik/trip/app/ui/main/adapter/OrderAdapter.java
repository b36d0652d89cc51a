/*
 * Fills an AdapterView with order summaries built from item_order, using convertView reuse with a
 * ViewHolder stored in the view's tag. getView inflates the row and looks up its views only when
 * no recycled view is offered. It then styles the row from the order type, fills in the addresses
 * and estimates, and wires the grab button to the OnQdClickListener given to the constructor. The
 * list is held by reference and read by position.
 */
package com.dorrivik.trip.app.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.OrderListModel;
import com.dorrivik.trip.app.util.StringUtil;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    Context context;
    List<OrderListModel.DataListBean> list;
    OnQdClickListener onQdClickListener;

    /**
     * Stored in the row's tag, so a reused convertView skips the findViewById lookups.
     */
    class ViewHolder {
        TextView tvType;
        TextView tvDistance;
        TextView tvEndaddr;
        TextView tvQd;
        TextView tvCreateaddr;
        TextView tvYuyueTime;
        TextView tvYuguPrice;
        TextView tvYuguLicheng;
        LinearLayout llFy;
    }

    public interface OnQdClickListener {
        public void onQdClick(int position);
    }

    public OrderAdapter(Context context, List<OrderListModel.DataListBean> list, OnQdClickListener onQdClickListener) {
        this.context = context;
        this.list = list;
        this.onQdClickListener = onQdClickListener;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list passed in must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is nothing to reuse; the holder is built once and
        // attached with setTag, and the else branch reads it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            viewHolder = new ViewHolder();
            viewHolder.tvType = convertView.findViewById(R.id.tvType);
            viewHolder.tvDistance = convertView.findViewById(R.id.tvDistance);
            viewHolder.tvCreateaddr = convertView.findViewById(R.id.tvCreateaddr);
            viewHolder.tvEndaddr = convertView.findViewById(R.id.tvEndaddr);
            viewHolder.tvQd = convertView.findViewById(R.id.tvQd);
            viewHolder.tvYuyueTime = convertView.findViewById(R.id.tvYuyueTime);
            viewHolder.llFy = convertView.findViewById(R.id.llFy);
            viewHolder.tvYuguPrice = convertView.findViewById(R.id.tvYuguPrice);
            viewHolder.tvYuguLicheng = convertView.findViewById(R.id.tvYuguLicheng);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null type throws NullPointerException from the String switch, and values other than
        // "1" and "2" leave the reused row's label and time untouched. In this layout tvYuyueTime
        // holds the reservation time itself and is hidden for instant orders.
        switch (list.get(position).getType()) {
            case "1":
                viewHolder.tvType.setText("即时订单");
                viewHolder.tvType.setBackgroundResource(R.drawable.button_true5);
                viewHolder.tvYuyueTime.setVisibility(View.GONE);
                break;
            case "2":
                viewHolder.tvType.setText("预约订单");
                viewHolder.tvType.setBackgroundResource(R.drawable.button_true5_414455);
                viewHolder.tvYuyueTime.setVisibility(View.VISIBLE);
                viewHolder.tvYuyueTime.setText(list.get(position).getYuyueTime());
                break;
        }
        if (!StringUtil.isEmpty(list.get(position).getCreateaddr())) {
            viewHolder.tvCreateaddr.setText(list.get(position).getCreateaddr());
        } else {
            viewHolder.tvCreateaddr.setText("");
        }
        if (!StringUtil.isEmpty(list.get(position).getEndaddr())) {
            viewHolder.tvEndaddr.setText(list.get(position).getEndaddr());
        } else {
            viewHolder.tvEndaddr.setText("");
        }
        // The block is reset to INVISIBLE first so a reused row hides it while keeping its space,
        // and either estimate being present makes it visible again. For example, mileage "12" with
        // an empty price shows the block with "12" and a blank price.
        viewHolder.llFy.setVisibility(View.INVISIBLE);
        if (!StringUtil.isEmpty(list.get(position).getYuguLicheng())) {
            viewHolder.tvYuguLicheng.setText(list.get(position).getYuguLicheng());
            viewHolder.llFy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvYuguLicheng.setText("");
        }
        if (!StringUtil.isEmpty(list.get(position).getYuguPrice())) {
            viewHolder.tvYuguPrice.setText(list.get(position).getYuguPrice());
            viewHolder.llFy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvYuguPrice.setText("");
        }
        // The listener is registered again on every call, so a click reports this binding's
        // position; a null listener makes the click do nothing.
        viewHolder.tvQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQdClickListener != null) {
                    onQdClickListener.onQdClick(position);
                }
            }
        });
        return convertView;
    }
}
