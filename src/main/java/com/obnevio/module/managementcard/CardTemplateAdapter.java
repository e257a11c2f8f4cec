package com.obnevio.module.managementcard;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 设置卡项 模板适配器
 */

public class CardTemplateAdapter extends b_2<GetcompanyProjectEntity.DataBean, d_2> {

      /**
       * Template grid adapter. ManagementCardActivity is not involved; the list given is
       * CardTemplateActivity's projects list.
       */
      public CardTemplateAdapter(int layoutResId, @Nullable List<GetcompanyProjectEntity.DataBean> data) {
          super(layoutResId, data);
      }

      @Override
      protected void a(d_2 baseViewHolder, GetcompanyProjectEntity.DataBean dataBean, int position) {
          baseViewHolder.a(R.id.root).a(R.id.tv_check);
          ImageView portrait = baseViewHolder.c(R.id.portrait);
          ImageLoader2.loadRoundedImage(b, dataBean.getProjectIocn(), portrait, R.drawable.default_image, R.drawable.default_image, 35);

          // Selection lives in the activity's selectedIds, not in the bean. The activity refreshes
          // the adapter after every toggle, so this check is re-read.
          if (((CardTemplateActivity) b).selectedIds.contains(dataBean.getProjectId())) {
              baseViewHolder.c(R.id.tv_check).setBackgroundResource(R.mipmap.work_select_items);
          } else {
              baseViewHolder.c(R.id.tv_check).setBackgroundResource(R.mipmap.work_select_items_no);
          }
      }
}
