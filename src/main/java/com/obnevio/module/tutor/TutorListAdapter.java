package com.obnevio.module.tutor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Binds one tutor row from a HometeacherBean. The list passed in is used as the adapter's data.
 */
public class TutorListAdapter extends b_2<ShopPreviewEntity.DataBean.HometeacherBean, d_2> {

  public TutorListAdapter(int layoutResId,
      @Nullable List<ShopPreviewEntity.DataBean.HometeacherBean> data) {
    super(layoutResId, data);
  }

  /**
   * Null text fields are shown as empty strings, not "null". The default image is passed for both
   * fallback slots, so a missing or failed picture shows the same placeholder.
   */
  @Override
  protected void a(d_2 baseViewHolder,
      ShopPreviewEntity.DataBean.HometeacherBean entity, int position) {
    baseViewHolder.a(R.id.root);

    RatioImageView iv_person = baseViewHolder.c(R.id.iv_person);
    ImageLoader2.loadImageDefault(b, entity.getTeacherImg(), iv_person, R.drawable.default_image,
        R.drawable.default_image);
    baseViewHolder.a(R.id.tv_name, UiUtils.nullToEmpty(entity.getTeacherName()))
      .a(R.id.tv_addr, UiUtils.nullToEmpty(entity.getNowAdd()))
      .a(R.id.tv_desc, UiUtils.nullToEmpty(entity.getTeacherLevel()))
    .a(R.id.tv_affiliationInfo, UiUtils.nullToEmpty(entity.getAffiliationInfo()));
  }
}
