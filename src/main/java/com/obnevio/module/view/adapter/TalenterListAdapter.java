/*
 * Binds teacher list rows: photo through ImageLoader2.loadImageNoCache, the name as title, a
 * "|"-joined info line of name, level and scope, and the description. Each bind also logs the
 * photo URL at info level. Only the root is a child click target.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TalenterListAdapter extends BaseQuickAdapter<FindTalenterHomeListEntity.DataBean, BaseViewHolder> {

    public TalenterListAdapter(int layoutResId, @Nullable List<FindTalenterHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTalenterHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);

        ImageView iv_user_head = helper.getView(R.id.iv_user_head);
        ImageLoader2.loadImageNoCache(mContext,item.getTeacherImg(),iv_user_head,R.drawable.default_image,R.drawable.default_image);
        Log.i("getFindTalenterHomeList", "--img getFindTalenterHomeList=" + item.getTeacherImg());

        String name=UiUtils.isEmpty(item.getTeacherName())? "" : item.getTeacherName();
        String levelPart=UiUtils.isEmpty(item.getTeacherLevel())? "" : "|"+item.getTeacherLevel();
        String scopePart=UiUtils.isEmpty(item.getServiceScope())? "" : "|"+item.getServiceScope();
        String infoLine =name+levelPart+scopePart;
        if("".equals(name)){
            // With no name, the regex anchored at the start strips only a leading "|". Level "A"
            // and scope "B" give "|A|B" and then "A|B"; a scope alone turns "|B" into "B".
            infoLine=(levelPart+scopePart).replaceFirst("^\\|", "");
        }
        helper.setText(R.id.titleTv, (UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName()));
        helper.setText(R.id.tv_info, infoLine);

        // The description is set straight from the getter, without the nullToEmpty step.
        helper.setText(R.id.tv_des, item.getTeacherDesc());

    }

}
