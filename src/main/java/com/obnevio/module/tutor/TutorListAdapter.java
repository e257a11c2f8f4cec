package com.obnevio.module.tutor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Renders each tutor in a grid cell with a photo, name, address, level and affiliation text, and
 * shows null strings as empty through UiUtils.nullToEmpty. Clicks on the cell's root view go to
 * the adapter's item-child click listener, which TutorListActivity sets.
 */
public class TutorListAdapter extends BaseQuickAdapter<ShopPreviewEntity.DataBean.HometeacherBean, BaseViewHolder> {

  public TutorListAdapter(int layoutResId,
      @Nullable List<ShopPreviewEntity.DataBean.HometeacherBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder,
      ShopPreviewEntity.DataBean.HometeacherBean entity, int position) {
    // Registering R.id.root is what makes the activity's OnItemChildClickListener fire for this
    // cell.
    baseViewHolder.addOnClickListener(R.id.root);

    RatioImageView iv_person = baseViewHolder.getView(R.id.iv_person);
    // The same placeholder drawable is passed for both of the loader's fallback image arguments.
    ImageLoader2.loadImageDefault(mContext, entity.getTeacherImg(), iv_person, R.drawable.default_image,
        R.drawable.default_image);
    baseViewHolder.setText(R.id.tv_name, UiUtils.nullToEmpty(entity.getTeacherName()))
      .setText(R.id.tv_addr, UiUtils.nullToEmpty(entity.getNowAdd()))
      .setText(R.id.tv_desc, UiUtils.nullToEmpty(entity.getTeacherLevel()))
    .setText(R.id.tv_affiliationInfo, UiUtils.nullToEmpty(entity.getAffiliationInfo()));
  }
}
