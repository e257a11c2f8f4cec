package com.obnevio.module.managementcard;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Grid of published cards showing each card's image and creation date.
 */
public class ManagementCardAdapter extends b_2<CrdeProjectEntity.DataBean, d_2> {

      public ManagementCardAdapter(int layoutResId, @Nullable List<CrdeProjectEntity.DataBean> data) {
          super(layoutResId, data);
      }

      @Override
      protected void a(d_2 baseViewHolder, CrdeProjectEntity.DataBean dataBean, int position) {
          // root and tv_record are the ids that ManagementCardActivity's click listener branches
          // on.
          baseViewHolder.a(R.id.root).a(R.id.tv_record);
          ImageView portrait = baseViewHolder.c(R.id.portrait);
          ImageLoader2.loadRoundedImage(b, dataBean.getProjectIocn(), portrait, R.drawable.default_image, R.drawable.default_image, 30);
          // The creation date goes through DateUtils2.parseDateToMillis with the yyyy-MM-dd
          // pattern before it is shown.
          baseViewHolder.a(R.id.tv_time, DateUtils2.parseDateToMillis(dataBean.getCreateDate(), "yyyy-MM-dd"));
      }
}
