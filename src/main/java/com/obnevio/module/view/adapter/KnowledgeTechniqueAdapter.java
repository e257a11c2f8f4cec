/*
 * Binds technique cards from knowledge entries: a cover image, a fixed avatar, the course title
 * and the company name. Only the root card is registered for child clicks.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.responsebean.HomeStarLessionBean;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTechniqueAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {
    List<HomeStarLessionBean> starLessons = new ArrayList<>();
    private boolean starMode;

    /**
     * The data must be passed as a concrete ArrayList, not just any List.
     */
    public KnowledgeTechniqueAdapter(int layoutResId, @Nullable ArrayList<FindKnowledgeHomeListEntity.DataBean> data, boolean starMode) {
        super(layoutResId, data);
        this.starMode = starMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {

            helper.addOnClickListener(R.id.root);
        ImageView iv_technique_pic = helper.getView(R.id.iv_technique_pic);
        SimpleDraweeView iv_user_head = helper.getView(R.id.civ_user_head);
        // The cover is the only image taken from the entry; the avatar below is always the same
        // mipmap resource, whatever the item holds.
        ImageLoader2.loadImageSource(iv_technique_pic.getContext(),UiUtils.nullToEmpty(item.getCoverIcon()),iv_technique_pic,R.drawable.default_image,R.drawable.default_image);

        iv_user_head.setImageResource(R.mipmap.message_head_portrait);

        // Title and company name are set straight from the getters, without the nullToEmpty step
        // used for the cover URL.
        helper.setText(R.id.tv_technique_title,item.getCourseTitle())
                .setText(R.id.tv_user_name,item.getCompanyName());

    }

}
