/*
 * Binds teacher rows: photo, description, the name as title, and an info line joining name, level
 * and service scope with "|" separators. Only the root is a child click target.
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

public class TalenterHomeAdapter extends BaseQuickAdapter<FindTalenterHomeListEntity.DataBean, BaseViewHolder> {

    public TalenterHomeAdapter(int layoutResId, @Nullable List<FindTalenterHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FindTalenterHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        // Missing parts become empty strings, so they add no separator; for example, name "N",
        // empty level and scope "S" give "N|S".
        String name=UiUtils.isEmpty(item.getTeacherName())? "" : item.getTeacherName();
        String levelPart=UiUtils.isEmpty(item.getTeacherLevel())? "" : "|"+item.getTeacherLevel();
        String scopePart=UiUtils.isEmpty(item.getServiceScope())? "" : "|"+item.getServiceScope();

        helper.setText(R.id.tv_info,UiUtils.nullToEmpty(item.getTeacherDesc()));
        String infoLine =name+levelPart+scopePart;
        // Without a name, the line starts with the "|" of the level or scope part, so its first
        // character is cut. An empty name with level "A" and scope "B" turns "|A|B" into "A|B";
        // all three empty stays "".
        if("".equals(name)){
            infoLine=infoLine.isEmpty()? infoLine : infoLine.substring(1);
        }
        helper.setText(R.id.titleTv, (UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName()));
        helper.setText(R.id.descTv, infoLine);
        ImageView iv = helper.getView(R.id.iv);
         ImageLoader2.loadImageDefault(mContext,item.getTeacherImg(), iv,R.drawable.default_image,R.drawable.default_image);
    }

}
