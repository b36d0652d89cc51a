/*
 * Binds account detail records into RecyclerView rows, one item_account_details row per record,
 * each showing a name, a time and a signed amount. onCreateViewHolder inflates a row, and MyHolder
 * looks up its three text views once. onBindViewHolder then fills them from the record at that
 * position, choosing the sign and text colour from the record's type. The list is held by
 * reference, so the caller changes it and then notifies the adapter.
 */
package com.dorrivik.trip.app.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.AccountDetailModel;
import com.dorrivik.trip.app.util.StringUtil;

import java.util.List;

public class AccountDetailSecAdapter extends RecyclerView.Adapter<AccountDetailSecAdapter.MyHolder> {

    private Context context;
    private List<AccountDetailModel.dataModel> list;

    public AccountDetailSecAdapter(Context context, List<AccountDetailModel.dataModel> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_details, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        AccountDetailModel.dataModel dataModel = list.get(position);
        if (StringUtil.isEmpty(dataModel.getName())) {
            // The text is set to "" rather than left alone, so a recycled row never keeps the
            // previous record's title; the time below follows the same rule.
            holder.tvTitle.setText("");
        } else {
            holder.tvTitle.setText(dataModel.getName());
        }
        if (StringUtil.isEmpty(dataModel.getAdtime())) {
            holder.tvTime.setText("");
        } else {
            holder.tvTime.setText(dataModel.getAdtime());
        }
        String money = null;
        // Only the exact string "0" gives a plus sign. For example, type "0" with money "5" shows
        // "+5次" in the accent colour, while any other type, null included, shows "-5次" in red.
        if ("0".equals(dataModel.getType())) {
            money = "+";
        } else {
            money = "-";
        }
        holder.tvMoney.setText(money + dataModel.getMoney() + "次");
        if (money.equals("+")) {
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }
    }

}
