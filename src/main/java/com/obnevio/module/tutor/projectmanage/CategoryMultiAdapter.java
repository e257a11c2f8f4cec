/*
 * Drives a two-level category list on BaseMultiItemQuickAdapter: type 0 rows are parent categories
 * and type 1 rows are their sub-categories, both cast to CategoryEntity. The adapter keeps one
 * selected type id, starting at "-1", which marks the row at position 0 as chosen. Tapping row 0
 * resets the id to "-1"; tapping another parent collapses it, or expands it and selects its first
 * sub-category; tapping a child selects that child. Every change of selection calls
 * OnCategorySelectedListener and redraws the whole list, so a listener must be set before any row
 * is tapped.
 */
package com.obnevio.module.tutor.projectmanage;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 项目分类列表
 */
public class CategoryMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public interface OnCategorySelectedListener {
        void onCategorySelected(String typeId);
    }

    /**
     * Compared with each child's type id to color the chosen child red; row 0 checks for "-1"
     * instead.
     */
    private String selectedTypeId = "-1";

    public OnCategorySelectedListener onCategorySelectedListener;

    public void setOnCategorySelectedListener(OnCategorySelectedListener onCategorySelectedListener) {
        this.onCategorySelectedListener = onCategorySelectedListener;
    }

    /**
     * View type 0 maps to the parent layout and 1 to the child layout; every item must report one
     * of these from getItemType.
     */
    public CategoryMultiAdapter(List<MultiItemEntity> data) {
        super(data);
        // 父项布局
        addItemType(0, R.layout.category_left_adapter_layout);
        // 子布局
        addItemType(1, R.layout.category_right_adapter_layout);

    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item, final int position) {
        // Every item must be a CategoryEntity, or this cast fails.
        final CategoryEntity category = (CategoryEntity) item;
        helper.setText(R.id.tv_name, category.getTypeName());
        TextView tvName = (TextView) helper.getView(R.id.tv_name);

        switch (helper.getItemViewType()) {
            case 0:
                if (category.isExpanded()) {
                    helper.getView(R.id.tv_select).setVisibility(View.VISIBLE);
                    helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                } else {
                    helper.getView(R.id.tv_select).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.line));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                }
                // Runs after the expand styling, so it sets the final name color: red for row 0
                // while "-1" is selected, black for every other parent row.
                if (position == 0 && "-1".equals(selectedTypeId)) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 0 is a plain choice, not a group: it only resets the selection, and
                        // it does nothing when "-1" is already set.
                        if (position == 0) {
                            if (!"-1".equals(selectedTypeId)) {
                                selectedTypeId = "-1";
                                onCategorySelectedListener.onCategorySelected(selectedTypeId);
                                notifyDataSetChanged();
                            }
                            return;
                        }
                        // The current adapter position is read here because the bound position can
                        // be out of date after earlier rows expand or collapse.
                        int pos = helper.getAdapterPosition();
                        if (category.isExpanded()) {
                            collapse(pos);
                        } else {
                            // Expanding selects the first sub-category; when getSubItem(0) returns
                            // null, the parent still expands but the old selection stays.
                            CategoryEntity subCategory = category.getSubItem(0);
                            if (subCategory != null) {
                                selectedTypeId = subCategory.getTypeId();
                                onCategorySelectedListener.onCategorySelected(selectedTypeId);
                            }
                            expand(pos);
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 1:
                // Children never show the select icon, so only the name color marks the choice.
                helper.getView(R.id.iv_select).setVisibility(View.GONE);
                if (category.getTypeId().equals(selectedTypeId)) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the child that is already selected does nothing, so the listener
                        // fires only on a real change.
                        if (!selectedTypeId.equals(category.getTypeId())) {
                            selectedTypeId = category.getTypeId();
                            onCategorySelectedListener.onCategorySelected(selectedTypeId);
                            notifyDataSetChanged();
                        }
                    }
                });


                break;
        }
    }

}
