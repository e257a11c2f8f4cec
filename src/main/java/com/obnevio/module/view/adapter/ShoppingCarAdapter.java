/*
 * Drives an ExpandableListView of a shopping cart in which each group is a ShoppingCarGoods entry
 * and its children are that entry's DataBeans. getGroupView and getChildView recycle rows through
 * small holder classes kept in view tags and fill them from the data list by position. The adapter
 * never changes the data itself. Clicks on the check boxes and on the sub, add and remove controls
 * are passed to the registered listeners with the row's group and child positions, and the rows
 * show the new state on the next redraw.
 */
package com.obnevio.module.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced by the constructor and by setData, so the empty list set here is overwritten at
     * construction. A null list passed in makes getGroupCount throw.
     */
    private ArrayList<ShoppingCarGoods> data = new ArrayList<>();//数据源
    private Context context;
    private LayoutInflater inflater;
    /**
     * Every listener starts null and is called without a null check, so each one must be set
     * before its control is clicked, or the click throws a NullPointerException.
     */
    private OnGroupCheckListener groupCheckListener;
    private OnChildCheckListener childCheckListener;
    private OnRemoveListener removeListener;
    OnSubListener subListener;
    OnAddListener addListener;

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setSubListener(OnSubListener subListener) {
        this.subListener = subListener;
    }

    public void setAddListener(OnAddListener addListener) {
        this.addListener = addListener;
    }

    public interface OnGroupCheckListener {
        void onGroupCheck(int groupPosition, boolean isChecked);
    }

    public interface OnChildCheckListener {
        void onChildCheck(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface OnSubListener {
        void onSub(int groupPosition, int childPosition);
    }

    public interface OnAddListener {
        void onAdd(int groupPosition, int childPosition);
    }

    public interface OnRemoveListener {
        void onRemove(int groupPosition, int childPosition);
    }

    public void setGroupCheckListener(OnGroupCheckListener groupCheckListener) {
        this.groupCheckListener = groupCheckListener;
    }

    public void setChildCheckListener(OnChildCheckListener childCheckListener) {
        this.childCheckListener = childCheckListener;
    }

    public ShoppingCarAdapter(Context context, ArrayList<ShoppingCarGoods> data) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    /**
     * notifyDataSetChanged makes the list call getGroupView and getChildView again, which rebinds
     * every visible row and its click handlers to the new list.
     */
    public void setData(ArrayList<ShoppingCarGoods> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getDataBeans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getDataBeans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since every group has a child 0. ExpandableListView
        // combines them with the group id to tell rows apart.
        return childPosition;
    }

    /**
     * Ids are plain positions rather than item keys, so after a removal the same id names a
     * different item; that is why stable ids are not claimed.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated and its holder stored as the tag only when convertView is null.
        // Otherwise the tagged holder is reused, so every field below is set on each call to
        // replace the state left by the group the row showed before.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_shopping_car_father, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String coinpay = data.get(groupPosition).getCoinPay();
        // A coinPay other than "N" or "Y" sets no text, so a recycled row keeps the label of its
        // previous group.
        if ("N".equals(coinpay)) {
            holder.checkBox.setText("金额支付方式");
        } else if ("Y".equals(coinpay)) {
            holder.checkBox.setText("爱康币支付方式");
        }

        // Both branches set the check state, because a recycled row may come from a group with the
        // opposite state.
        if (data.get(groupPosition).isFatherSelected())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

        // The listener receives the requested new state, the inverse of the stored flag, rather
        // than the box's own state. The box is then redrawn from isFatherSelected on the next
        // bind.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupCheckListener.onGroupCheck(groupPosition, !data.get(groupPosition).isFatherSelected());
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_shopping_car_child, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_good_pic);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_good_name);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_good_dscript);
            holder.coinLabel = (TextView) convertView.findViewById(R.id.tv_ren_min_bi);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_good_price);
            holder.subButton = (TextView) convertView.findViewById(R.id.tv_sub);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_number);
            holder.addButton = (TextView) convertView.findViewById(R.id.tv_add);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.iv_remove);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Handlers are created on every bind, so the positions they capture always match the row
        // being shown.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeListener.onRemove(groupPosition, childPosition);
            }
        });

        // bean is final so that the check box handler below can read isChildSelected from this
        // same object when it is clicked.
        final ShoppingCarBuyGoodEntity.DataBean bean  = data.get(groupPosition).getDataBeans().get(childPosition);
        //这边判断，如果bean里面isSelected如果为true，则显示＂√＂打开，否则显示空白
        if (bean.isChildSelected())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

        // nullToEmpty stops a null url from reaching the loader, and default_image is passed for
        // both drawable arguments.
        ImageLoader2.loadImageSource(holder.picture.getContext(), UiUtils.nullToEmpty(bean.getUrl()),
                holder.picture, R.drawable.default_image, R.drawable.default_image);//用代码写显示图片
        holder.nameText.setText(bean.getShopName());

        holder.descText.setText(bean.getRemary());

        // A coin-pay item shows the coin label with the coin count as its price. A money item
        // shows "¥" with its money value. Any other flag leaves the label, price and count from
        // the recycled row.
        if ("Y".equals(bean.getCoinPay())) {
            holder.coinLabel.setText("爱康币");
            holder.priceText.setText("" + bean.getCoinPaycount());
            holder.numberText.setText("" + bean.getOrderSum());

        } else if ("N".equals(bean.getCoinPay())) {
            holder.coinLabel.setText("¥");
            //金额保留两位小数
            DecimalFormat df = new DecimalFormat("0.00");
            String textUnitPrice = df.format(bean.getMoney());

            holder.priceText.setText("" + textUnitPrice);
            holder.numberText.setText("" + bean.getOrderSum());
        }


        holder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subListener.onSub(groupPosition, childPosition);
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addListener.onAdd(groupPosition, childPosition);
            }
        });

        // As with the group box, the listener receives the inverse of the bean's stored flag as
        // the requested state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childCheckListener.onChildCheck(groupPosition, childPosition, !bean.isChildSelected());
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events for these rows.
        return true;
    }

    private class GroupViewHolder {
        CheckBox checkBox;
    }

    private class ChildViewHolder {
        CheckBox checkBox;
        ImageView picture;
        TextView nameText;
        TextView descText;
        TextView coinLabel;
        TextView priceText;
        TextView subButton;
        TextView numberText;
        TextView addButton;
        ImageView removeButton;
    }
}
