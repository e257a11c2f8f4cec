/*
 * Shows ShoppingCarGoods2 groups in an ExpandableListView, with each child row showing one item's
 * picture, name, default model, grade-dependent price and count. Rows are recycled through holders
 * kept in view tags and rebound by position on every call. Each click (group and child check
 * boxes, sub, add, remove, model selection and the whole row) is passed to a listener with the
 * row's positions, and the data is not changed here. The price tier comes from the grade in
 * AppSession at bind time, so a change in grade shows only after the rows are redrawn.
 */
package com.obnevio.module.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevio.module.bean.normalbean.ShoppingCarGoods2;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class ShoppingCarGoods2Adapter extends BaseExpandableListAdapter {

    private ArrayList<ShoppingCarGoods2> data = new ArrayList<>();//数据源
    private Context context;
    private LayoutInflater inflater;
    /**
     * Every listener here starts null and is called without a null check, so each must be set
     * before its control, including the row root and the model area, is clicked.
     */
    private OnGroupCheckListener groupCheckListener;
    private OnChildCheckListener childCheckListener;
    private OnRemoveListener removeListener;
    OnSubListener subListener;
    OnAddListener addListener;
    OnModelSelectListener modelListener;
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setSubListener(OnSubListener subListener) {
        this.subListener = subListener;
    }

    public void setAddListener(OnAddListener addListener) {
        this.addListener = addListener;
    }
    public void setModelListener(OnModelSelectListener modelListener) {
        this.modelListener = modelListener;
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

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }

    public interface OnAddListener {
        void onAdd(int groupPosition, int childPosition);
    }

    public interface OnRemoveListener {
        void onRemove(int groupPosition, int childPosition);
    }
    public interface OnModelSelectListener{
        void onModelSelect(int groupPosition, int childPosition);
    }

    public void setGroupCheckListener(OnGroupCheckListener groupCheckListener) {
        this.groupCheckListener = groupCheckListener;
    }

    public void setChildCheckListener(OnChildCheckListener childCheckListener) {
        this.childCheckListener = childCheckListener;
    }

    public ShoppingCarGoods2Adapter(Context context, ArrayList<ShoppingCarGoods2> data) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list and redraws, which rebinds every visible row and the positions its
     * handlers capture.
     */
    public void setData(ArrayList<ShoppingCarGoods2> data) {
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
        // Child ids repeat in every group; ExpandableListView combines them with the group
        // position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so after a removal the same id names another item; hence stable ids
        // are not claimed.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ShoppingCarGoods2Adapter.GroupViewHolder holder;
        // The inflate-and-tag step runs only for a fresh row. Recycled rows reuse the tagged
        // holder, so each field is set again below.
        if (convertView == null) {
            holder = new ShoppingCarGoods2Adapter.GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_shopping_car_father, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            convertView.setTag(holder);
        } else {
            holder = (ShoppingCarGoods2Adapter.GroupViewHolder) convertView.getTag();
        }

        // Every group gets the same label, and only its check state comes from the data.
        holder.checkBox.setText("金额支付方式");

        if (data.get(groupPosition).isFatherSelected())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the inverse of the stored flag as the requested state. The
                // box shows the stored flag again on the next bind.
                groupCheckListener.onGroupCheck(groupPosition, !data.get(groupPosition).isFatherSelected());
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ShoppingCarGoods2Adapter.ChildViewHolder holder;
        if (convertView == null) {
            holder = new ShoppingCarGoods2Adapter.ChildViewHolder();
            // item_shopping_car_child2 must contain tv_model, and must also hold select_model and
            // root as LinearLayouts, or the casts below fail.
            convertView = inflater.inflate(R.layout.item_shopping_car_child2, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_good_pic);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_good_name);
            holder.modelNameText = (TextView) convertView.findViewById(R.id.tv_model);
            holder.modelSelectLayout = (LinearLayout) convertView.findViewById(R.id.select_model);
            holder.unitText = (TextView) convertView.findViewById(R.id.tv_ren_min_bi);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_good_price);
            holder.subButton = (TextView) convertView.findViewById(R.id.tv_sub);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_number);
            holder.addButton = (TextView) convertView.findViewById(R.id.tv_add);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.iv_remove);
            holder.root = (LinearLayout) convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (ShoppingCarGoods2Adapter.ChildViewHolder) convertView.getTag();
        }

        // Handlers are created again on each bind, so their captured positions match the row
        // currently shown.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeListener.onRemove(groupPosition, childPosition);
            }
        });

        // A tap anywhere on the row root is sent to itemClickListener, separately from the check
        // box, buttons and model area.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(groupPosition, childPosition);
            }
        });

        // Kept final so that the child check box handler reads this bean's selection flag when it
        // is clicked.
        final ShoppingCarBuyGoodEntity3.DataBean bean  = data.get(groupPosition).getDataBeans().get(childPosition);
        //这边判断，如果bean里面isSelected如果为true，则显示＂√＂打开，否则显示空白
        if (bean.isChildSelected())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

        ImageLoader2.loadImageSource(holder.picture.getContext(), UiUtils.nullToEmpty(bean.getUrl()),
                holder.picture, R.drawable.default_image, R.drawable.default_image);//用代码写显示图片
        holder.nameText.setText(bean.getShopName());

        // With no default model the exception is swallowed, and the model name is cleared.
        try {
            holder.modelNameText.setText(bean.getDefaultModel().getModelsName());
        }catch (Exception e){
            e.printStackTrace();
            holder.modelNameText.setText("");
        }
        holder.unitText.setText("¥");
        // Without a default model, the price is cleared.
        if(bean.getDefaultModel()!=null){
            // The grade stays 0 when AppSession's value is null or not a number, because parseInt
            // throws and the exception is caught. A grade of 0 selects the exclusive price below.
            int userGrade = 0;
            try {
                userGrade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String memberGradePrice = "";
                // The grade picks the price field: 2 gives memberPrice, above 2 gives goldPrice,
                // and anything else (0, 1 or negative) gives exclusivePrice. The chosen value is
                // parsed and printed with two decimals, so "19.9" becomes "19.90"; the decimal
                // separator follows the default locale.
                if(userGrade==2){
                    memberGradePrice=String.format("%.2f",Double.parseDouble(bean.getDefaultModel().getMemberPrice()));
                }else if(userGrade>2){
                    memberGradePrice=String.format("%.2f",Double.parseDouble(bean.getDefaultModel().getGoldPrice()));
                }else {
                    memberGradePrice=String.format("%.2f",Double.parseDouble(bean.getDefaultModel().getExclusivePrice()));
                }

                holder.priceText.setText(memberGradePrice);

            }catch (Exception e){
                // 价格无法解析时按原样显示
                int userGradeResult = 0;
                // The grade is parsed again with the same fallback to 0, so the same field is
                // picked as in the try block. A null price prints as "null" through string
                // concatenation.
                try {
                    userGradeResult = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                if(userGradeResult==2)
                    holder.priceText.setText(""+bean.getDefaultModel().getMemberPrice());
                else if(userGradeResult>2)
                    holder.priceText.setText(""+bean.getDefaultModel().getGoldPrice());
                else
                    holder.priceText.setText(""+bean.getDefaultModel().getExclusivePrice());
            }
        }else{
            holder.priceText.setText("");
        }
        // The count is written for every row.
        holder.numberText.setText("" + bean.getOrderSum());


        // Sub and add only report the row's positions, and the count text changes after the caller
        // redraws.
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

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childCheckListener.onChildCheck(groupPosition, childPosition, !bean.isChildSelected());
            }
        });

        // Tapping the model area reports the row's positions to modelListener.
        holder.modelSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelListener.onModelSelect(groupPosition, childPosition);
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

    /**
     * Holds the views of one child row, looked up once when the row is inflated and reused on
     * every later bind.
     */
    private class ChildViewHolder {
        LinearLayout root;
        LinearLayout modelSelectLayout;
        CheckBox checkBox;
        ImageView picture;
        TextView nameText;
        TextView modelNameText;
        TextView unitText;
        TextView priceText;
        TextView subButton;
        TextView numberText;
        TextView addButton;
        ImageView removeButton;
    }
}
