package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.b_2;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TalentHomeAdapter extends b_2<FindTalenterHomeListEntity.DataBean, BaseViewHolder> {

    public TalentHomeAdapter(int layoutResId, @Nullable List<FindTalenterHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(BaseViewHolder helper, FindTalenterHomeListEntity.DataBean item, int position) {
        helper.a(R.id.root);
        helper.a(R.id.infoTv, UiUtils.nullToEmpty(item.getTeacherDesc()));
        // Empty parts are dropped, and level and scope carry a leading "|". Name "A", level "L",
        // scope "S" gives "A|L|S".
        String teacherFront = UiUtils.isEmpty(item.getTeacherName())?"":item.getTeacherName();
        String teacherLevle = UiUtils.isEmpty(item.getTeacherLevel())?"":"|"+item.getTeacherLevel();
        String serviceScope = UiUtils.isEmpty(item.getServiceScope())?"":"|"+item.getServiceScope();
        String teacherInfo =teacherFront+teacherLevle+serviceScope;
        // With no name the result is level + "|" + scope, e.g. "|L||S". With all three empty it is
        // "|".
        teacherInfo = "".equals(teacherFront)?teacherLevle+"|"+serviceScope:teacherInfo;
        helper.a(R.id.titleTv, UiUtils.isEmpty(item.getTeacherName())?"":item.getTeacherName());
        helper.a(R.id.descTv,teacherInfo);
        ImageView iv =(ImageView) helper.c(R.id.iv);
        ImageLoader2.loadImageNoCache(b, item.getTeacherImg(), iv, R.drawable.default_image, R.drawable.default_image);
    }
}
