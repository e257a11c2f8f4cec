/*
 * Renders a two-level expandable list: type 0 rows are StaisticsPEntity headers with a title,
 * description and arrow icon, and type 1 rows are StaisticsCEntity entries with a title. Tapping a
 * header that has sub items expands or collapses it in place through the library's expand and
 * collapse. getDefItemViewType reads each row's own item type, so the layouts registered in the
 * constructor are chosen per row.
 */
package com.obnevio.module.personnelmanagement;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnevio.module.bean.StaisticsCEntity;
import com.obnevio.module.bean.StaisticsPEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class StatisticsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {



    public StatisticsAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type values must match what each entity's getItemType returns: 0 selects the
        // header layout and 1 the child layout.
        addItemType(0, R.layout.staistics_adapter_parent_layout);
        addItemType(1, R.layout.staistics_adapter_child_layout);
    }

    // Binds the item at the given position
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item, int position) {
        switch (helper.getItemViewType()) {
            case 0:

                // The cast holds only if every item reporting type 0 is a StaisticsPEntity; any
                // other class throws ClassCastException here.
                final StaisticsPEntity entity=(StaisticsPEntity)item;
                helper.setText(R.id.tv_title,entity.getTitle());
                helper.setText(R.id.tv_desc,entity.getDesc());
                final ImageView icon= helper.getView(R.id.iv_icon);
                if(entity.isExpanded()) {
                    icon.setImageResource(R.mipmap.mall_pack_up2);
                }else {
                    icon.setImageResource(R.mipmap.mall_an2);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not captured at bind time, because
                        // expanding or collapsing an earlier header shifts the rows below it.
                        int p = helper.getAdapterPosition();
                        if (entity.hasSubItem()) {
                            if (!entity.isExpanded()) {
                                StatisticsAdapter.this.expand(p);
                                icon.setImageResource(R.mipmap.mall_an2);
                            }else {
                                StatisticsAdapter.this.collapse(p);
                                icon.setImageResource(R.mipmap.mall_pack_up2);
                            }
                        }
                    }
                });
                break;
            case 1:
                StaisticsCEntity entity1 =(StaisticsCEntity) item;
                helper.setText(R.id.tv_title,entity1.getTitle());
                break;

        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }



}
