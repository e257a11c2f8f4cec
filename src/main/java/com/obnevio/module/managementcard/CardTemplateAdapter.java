/*
 * Binds each company project to a grid cell on the card template screen: its icon as a rounded
 * image, and a check mark drawn from the host activity's selection. Clicks on the cell root and on
 * the check control go back to the activity's child-click listener.
 */
package com.obnevio.module.managementcard;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 设置卡项 模板适配器
 */

public class CardTemplateAdapter extends BaseQuickAdapter<GetcompanyProjectEntity.DataBean, BaseViewHolder> {

      public CardTemplateAdapter(int layoutResId, @Nullable List<GetcompanyProjectEntity.DataBean> data) {
          super(layoutResId, data);
      }

      @Override
      protected void convert(BaseViewHolder baseViewHolder, GetcompanyProjectEntity.DataBean dataBean, int position) {
          baseViewHolder.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_check);
          ImageView portrait = baseViewHolder.getView(R.id.portrait);
          ImageLoader2.loadRoundedImage(mContext, dataBean.getProjectIocn(), portrait, R.drawable.default_image, R.drawable.default_image, 35);

          if (((CardTemplateActivity) mContext).selectedIds.contains(dataBean.getProjectId())) {
              baseViewHolder.getView(R.id.tv_check).setBackgroundResource(R.mipmap.work_select_items);
          } else {
              baseViewHolder.getView(R.id.tv_check).setBackgroundResource(R.mipmap.work_select_items_no);
          }
      }
}
