/*
 * Binds expert entries to rows with the description, the name, a portrait and a "|"-joined line of
 * name, level and service scope. Parts that are empty are left out along with their separator.
 * Taps on the row root are forwarded as child clicks, so the host's child-click listener receives
 * them by view id.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TalenterInfoAdapter extends BaseQuickAdapter<FindTalenterHomeListEntity.DataBean, BaseViewHolder> {

    public TalenterInfoAdapter(int resId, @Nullable List<FindTalenterHomeListEntity.DataBean> teacherList) {
        super(resId, teacherList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindTalenterHomeListEntity.DataBean item, int position) {
        viewHolder.addOnClickListener(R.id.root);
        viewHolder.setText(R.id.infoTv, UiUtils.toText(item.getTeacherDesc()));
        String title = UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName();
        String level = UiUtils.isEmpty(item.getTeacherLevel()) ? "" : "|" + item.getTeacherLevel();
        String serviceScope = UiUtils.isEmpty(item.getServiceScope()) ? "" : "|" + item.getServiceScope();
        // Name N with level L and scope S gives "N|L|S"; a missing scope gives "N|L".
        String info = title + level + serviceScope;
        // The regex removes only a leading "|", so "|L|S" becomes "L|S", and an all-empty "" stays
        // "" without any length check.
        if ("".equals(title))
            info = (level + serviceScope).replaceFirst("^\\|", "");
        viewHolder.setText(R.id.titleTv, UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName());
        viewHolder.setText(R.id.descTv, info);
        ImageView iv = viewHolder.getView(R.id.iv);
        // The teacher image is loaded as a portrait, with default_image passed for both fallback
        // arguments.
        ImageLoader2.loadPortrait(mContext, item.getTeacherImg(), iv, R.drawable.default_image, R.drawable.default_image);
    }
}
