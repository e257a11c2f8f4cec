/*
 * Fills knowledge list rows with a title and a company name (blank when empty), the creation date
 * as yyyy-MM-dd, collect and share counts, a fixed default avatar and a cover image. Clicks on the
 * row root, the like area and the share area are registered for the adapter's item-child click
 * listener.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class KnowledgeListAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {

    public KnowledgeListAdapter(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_share);
        helper.setText(R.id.titleTv, UiUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());
        helper.setText(R.id.tv_user_name, UiUtils.isEmpty(item.getCompanyName()) ? "" : item.getCompanyName());

        // createDate is parsed as epoch milliseconds. A null or non-numeric value is logged and
        // clears tv_user_date for this row.
        try {
            String ymd = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(item.getCreateDate()));
            helper.setText(R.id.tv_user_date, ymd);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_user_date, "");
        }

        // The counts are tested as text after being joined with "". For example, a collectTime of
        // 12 shows 收藏(12), and a forwardTime of 3 shows 分享(3).
        helper.setText(R.id.tv_like_count, UiUtils.isEmpty(item.getCollectTime() + "") ? "" : "收藏("+item.getCollectTime()+")");
        helper.setText(R.id.tv_share_count, UiUtils.isEmpty(item.getForwardTime() + "") ? "" : "分享("+item.getForwardTime()+")");

        ImageView iv = helper.getView(R.id.iv);
        ImageView civ_user_head = helper.getView(R.id.civ_user_head);

        // The avatar is always the static head-portrait resource and is never loaded per item.
        civ_user_head.setImageResource(R.mipmap.message_head_portrait);

        // The cover uses default_image as its fallback.
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, iv);
    }
}
