/*
 * Binds a list of Recharge records to list rows, showing each record's money and its creation time
 * as month, day, hour and minute. getView inflates item_recharge_history only when no recycled row
 * is offered, and caches the row's two text views in a ViewHolder stored as the view tag, so later
 * calls only rebind text.
 */
package com.obnevio.module.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnevio.module.bean.Recharge;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RechargeHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list; the adapter keeps the caller's list reference
     * rather than copying it.
     */
    private List<Recharge> rechargeList = new ArrayList<>();

    public RechargeHistoryAdapter(Context context, List<Recharge> rechargeList) {
        this.context = context;
        this.rechargeList = rechargeList;
    }

    @Override
    public int getCount() {
        return rechargeList.size();
    }

    @Override
    public Object getItem(int position) {
        return rechargeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each record's own id, not from its position.
        return rechargeList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Recharge r = rechargeList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_recharge_history, null);
            viewHolder.rechargeAmountView = (TextView) convertView.findViewById(R.id.rechargeAmount);
            viewHolder.rechargeDateView = (TextView) convertView.findViewById(R.id.rechargeDate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.rechargeAmountView.setText("" + r.money);
        // create_date is handed to Date as epoch milliseconds, and this pattern leaves out the
        // year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        String date = simpleDateFormat.format(new Date(r.create_date));
        viewHolder.rechargeDateView.setText(date);
        return convertView;
    }

    class ViewHolder {
        TextView rechargeAmountView;
        TextView rechargeDateView;
    }
}
