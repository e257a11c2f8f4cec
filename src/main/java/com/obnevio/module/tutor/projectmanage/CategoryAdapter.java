/*
 * Shows a flat list of CategoryEntity rows in a RecyclerView, one row per list element, each
 * showing the type name. The adapter keeps one selected index, set by the caller through
 * setSelectedPosition; the row at that index gets the checked background and every other row gets
 * the unchecked one. Clicks go to an OnItemClickListener with the row's current layout position.
 * The adapter never changes the selection itself, so the caller must update it and refresh the
 * list.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 项目分类筛选列表
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the row container, which carries the background and the click handler, and the title
     * text.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;

        TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.listitem_layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Defaults to 0, so the first row draws as checked until the caller sets another index; an
     * index outside the list marks no row.
     */
    private int selectedPosition;
    private Context context;
    private List<CategoryEntity> categories;

    public CategoryAdapter(Context context, List<CategoryEntity> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the caller's later changes show after a notify call; a
        // null list fails here.
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_manage_category_list_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CategoryViewHolder) {
            final CategoryEntity entity = categories.get(position);
            final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            holder.title.setText(entity.getTypeName());
            if (position == getSelectedPosition()) {
                //如果是选中的状态的话
                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.projectmanage_item_bg_checked));
            } else {

                //未选中的状态
                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.projectmanage_item_bg_check));
            }


            //点击事件
            if (onItemClickListener != null) {
                // The listener is attached only if one was set before this bind, so a listener set
                // later reaches only rows bound after that.
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time instead of captured from the bind, so
                        // it stays right after items move.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.layout, pos);
                    }
                });
            }
        }


    }

    private CategoryAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CategoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
