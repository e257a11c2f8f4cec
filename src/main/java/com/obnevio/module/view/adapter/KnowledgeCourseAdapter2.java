/*
 * Fills one course card per list entry with its title, company name, creation date, collect and
 * share counts, a fixed placeholder avatar and a cover image loaded through ImageLoader2. Taps on
 * the card root, the like area and the share area are registered with the adapter, so the host's
 * child-click listener receives them and tells them apart by view id.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class KnowledgeCourseAdapter2 extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {

    public KnowledgeCourseAdapter2(int resId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> courseList) {
        super(resId, courseList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindKnowledgeHomeListEntity.DataBean item, int position) {
        // Registering these ids sends taps on them to the adapter's item child click listener
        // rather than the plain item click listener.
        viewHolder.addOnClickListener(R.id.root).addOnClickListener(R.id.ll_like).addOnClickListener(R.id.ll_share);
        // An empty title or company name is written as "", so every bind overwrites text left by
        // the row's previous item.
        viewHolder.setText(R.id.titleTv, UiUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());
        viewHolder.setText(R.id.tv_user_name, UiUtils.isEmpty(item.getCompanyName()) ? "" : item.getCompanyName());
        // createDate is read as epoch milliseconds and shown as yyyy-MM-dd in the device time
        // zone. If it cannot be parsed, the exception is logged and the date text is cleared.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            viewHolder.setText(R.id.tv_user_date, sdf.format(Long.valueOf(item.getCreateDate())));
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.setText(R.id.tv_user_date, "");
        }

        // The count is turned into text before the emptiness check; for a collect count of 12 the
        // label reads 收藏(12).
        viewHolder.setText(R.id.tv_like_count, UiUtils.isEmpty(item.getCollectTime() + "") ? "" : "收藏(" + item.getCollectTime() + ")");
        // Same rule for shares: a forward count of 3 shows 分享(3).
        viewHolder.setText(R.id.tv_share_count, UiUtils.isEmpty(item.getForwardTime() + "") ? "" : "分享(" + item.getForwardTime() + ")");
        ImageView iv = viewHolder.getView(R.id.iv);
        ImageView ivImage = viewHolder.getView(R.id.civ_user_head);
        // The avatar is always the bundled placeholder; it is set on every bind, so a recycled row
        // never keeps another image there.
        ivImage.setImageResource(R.mipmap.message_head_portrait);
        ImageLoader2.loadCover(mContext, item.getCoverIcon(), R.drawable.default_image, iv);
    }
}
