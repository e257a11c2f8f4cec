/*
 * Fills each row of a BaseQuickAdapter list with one teacher's description, name, a summary line
 * and a picture. It registers the row root for item child clicks.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TalentHomeAdapter extends BaseQuickAdapter<FindTalenterHomeListEntity.DataBean, BaseViewHolder> {

    public TalentHomeAdapter(int layoutResId, @Nullable List<FindTalenterHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTalenterHomeListEntity.DataBean item, int position) {
        // Registering root means that a tap on it reaches the adapter's item child click listener,
        // with the position supplied by BaseQuickAdapter.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.infoTv, UiUtils.nullToEmpty(item.getTeacherDesc()));
        String teacherName = UiUtils.isEmpty(item.getTeacherName())?"":item.getTeacherName();
        // Level and scope each carry a leading "|" only when they are present, so name "A", level
        // "" and scope "S" give "A|S".
        String teacherLevel = UiUtils.isEmpty(item.getTeacherLevel())?"":"|"+item.getTeacherLevel();
        String serviceScope = UiUtils.isEmpty(item.getServiceScope())?"":"|"+item.getServiceScope();
        String teacherInfo =teacherName+teacherLevel+serviceScope;
        // With no name the leading "|" is dropped, e.g. "L|S". With all three empty it is
        // "".
        teacherInfo = "".equals(teacherName)&&teacherInfo.startsWith("|")?teacherInfo.substring(1):teacherInfo;
        // The title shows only the name, or "" when the name is empty.
        helper.setText(R.id.titleTv, UiUtils.isEmpty(item.getTeacherName())?"":item.getTeacherName());
        helper.setText(R.id.descTv,teacherInfo);
        ImageView iv = helper.getView(R.id.iv);
        // mContext is the context BaseQuickAdapter keeps; default_image is passed for both
        // drawable arguments.
        ImageLoader2.loadImageNoCache(mContext, item.getTeacherImg(), iv, R.drawable.default_image, R.drawable.default_image);
    }
}
