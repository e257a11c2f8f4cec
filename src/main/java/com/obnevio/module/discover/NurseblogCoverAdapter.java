/*
 * Shows nurse blog covers. Each row gets the course title, the share count, the flow count and the
 * cover image, and its root is registered for child clicks. The adapter's own nurseblogs list
 * drives the count, so in limited mode only the first one or two blogs are bound.
 */
package com.obnevio.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class NurseblogCoverAdapter extends BaseQuickAdapter<HomeNewsBean.DataBean.NurseblogsBean, BaseViewHolder> {

    List<HomeNewsBean.DataBean.NurseblogsBean> nurseblogs = new ArrayList<>();
    /**
     * When true the item count is capped at 2, never more than the data size.
     */
    private boolean limited;

    public NurseblogCoverAdapter(int layoutResId,@Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data,boolean limited) {
        super(layoutResId, data);
        this.limited = limited;
        this.nurseblogs = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.DataBean.NurseblogsBean item,int position) {
        helper.addOnClickListener(R.id.root);
        // The comment-count view shows the share number, and the see-count view shows the flow
        // number.
        helper.setText(R.id.tv_tittle, UiUtils.safeString(item.getCourseTitle()))
                .setText(R.id.tv_home_comment_count, UiUtils.safeString(item.getShareNumber()))
                .setText(R.id.tv_home_see_count, UiUtils.safeString(item.getFlowNumber()));
        ImageView pic = (ImageView) helper.getView(R.id.iv_beauty_pic);
        ImageLoader2.loadImageSource(pic.getContext(), UiUtils.safeString(item.getCoverIcon()), pic, R.drawable.default_image, R.drawable.default_image);

    }

    @Override
    public void setNewData(@Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data) {
        super.setNewData(data);
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing. Unlike
        // the product adapters, the list is assigned after the base call.
        this.nurseblogs = data == null ? new ArrayList<HomeNewsBean.DataBean.NurseblogsBean>() : data;
    }


    @Override
    public int getItemCount() {
        // Count is at most 2 when limited, else the full list size; five blogs give 2 or 5.
        return limited ? Math.min(2, nurseblogs.size()) : nurseblogs.size();
    }
}
