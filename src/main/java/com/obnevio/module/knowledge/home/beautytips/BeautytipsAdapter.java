/*
 * Renders each beauty-tip entry as a timeline row. A row shows a decorative image chosen by
 * position, the course sketch and title, and the creation time as hours and minutes. A vertical
 * line is stretched between two sibling views, and taps on the row root go to the host's
 * child-click listener.
 */
package com.obnevio.module.knowledge.home.beautytips;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BeautytipsAdapter extends BaseQuickAdapter<BeautyListEntity.DataBean, BaseViewHolder> {

    /**
     * Eleven icons are reused in a cycle; their order decides which picture each position gets.
     */
    private int[] iconResIds = {R.mipmap.beautytips_1, R.mipmap.beautytips_2, R.mipmap.beautytips_3, R.mipmap.beautytips_4
            , R.mipmap.beautytips_5, R.mipmap.beautytips_6, R.mipmap.beautytips_7, R.mipmap.beautytips_8
            , R.mipmap.beautytips_9, R.mipmap.beautytips_10, R.mipmap.beautytips_11};

    public BeautytipsAdapter(int layoutResId, @Nullable List<BeautyListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautyListEntity.DataBean item, int pos) {
        helper.addOnClickListener(R.id.root);
        TextView tv_line = helper.getView(R.id.tv_line);

        ImageView iv_content_img = helper.getView(R.id.iv_content_img);
        // Modulo keeps the index in range for any list length: position 13 gives 13 % 11 = 2, so
        // beautytips_3 is shown.
        iv_content_img.setImageResource(iconResIds[pos % iconResIds.length]);

        helper
                .setText(R.id.tv_title, UiUtils.safeString(item.getCourseSketch()))
                .setText(R.id.tv_item_title, UiUtils.safeString(item.getCourseTitle()))
                .setText(R.id.tv_date, DateUtils2.formatDate(item.getCreateDate(), "HH:mm"));

        // tv_line sits in a RelativeLayout; aligning its top to tv_guide and its bottom to
        // tv_bottom makes the line span the row between those two views.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_line).getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_guide);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_bottom);
        tv_line.setLayoutParams(layoutParams);
        tv_line.setMaxHeight(layoutParams.height);
    }

}
