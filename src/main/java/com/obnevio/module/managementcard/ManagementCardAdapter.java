/*
 * Binds each published card project to a list cell: a rounded icon, its creation date, and click
 * routing for the cell root and the record button back to ManagementCardActivity's child-click
 * listener.
 */
package com.obnevio.module.managementcard;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ManagementCardAdapter extends BaseQuickAdapter<CrdeProjectEntity.DataBean, BaseViewHolder> {

      public ManagementCardAdapter(int layoutResId, @Nullable List<CrdeProjectEntity.DataBean> data) {
          super(layoutResId, data);
      }

      @Override
      protected void convert(BaseViewHolder baseViewHolder, CrdeProjectEntity.DataBean dataBean, int position) {
          // Both child ids must be registered here for onItemChildClick to receive them; there
          // tv_record opens the records and the root opens the detail screen.
          baseViewHolder.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_record);
          ImageView portrait = baseViewHolder.getView(R.id.portrait);
          ImageLoader2.loadRoundedImage(mContext, dataBean.getProjectIocn(), portrait, R.drawable.default_image, R.drawable.default_image, 30);
          // The creation date is shown with the yyyy-MM-dd pattern.
          baseViewHolder.setText(R.id.tv_time, DateUtils2.formatDate(dataBean.getCreateDate(), "yyyy-MM-dd"));
      }
}
