/*
 * Shows nurse blog details. Each row gets the course title, the company name, a yyyy/MM/dd
 * creation date, a cover image loaded through ImageLoader2 and a company avatar loaded by Fresco,
 * with root2 registered for child clicks. The count comes from the adapter's own dataList, capped
 * at two in limited mode.
 */
package com.obnevio.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class NurseblogDetailAdapter extends BaseQuickAdapter<HomeNewsBean.DataBean.NurseblogsBean, BaseViewHolder> {

    /**
     * Starts as the constructor's list and is replaced by the base adapter's own list in
     * setNewData.
     */
    List<HomeNewsBean.DataBean.NurseblogsBean> dataList = new ArrayList<>();
    private boolean limited; //是否展示少量对象，true为展示2个，false为全部展示

    public NurseblogDetailAdapter(int layoutResId, @Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data, boolean limited) {
        super(layoutResId, data);
        this.limited = limited;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.DataBean.NurseblogsBean item, int position) {

        // This layout's clickable root has the id root2, so a screen's child-click handler must
        // check for that id and not for root.
        helper.addOnClickListener(R.id.root2);
        helper.setText(R.id.tv_lession_title, UiUtils.safeString(item.getCourseTitle()))
                .setText(R.id.tv_user_name, UiUtils.safeString(item.getCompanyName()))
                .setText(R.id.tv_user_date, DateUtils2.formatDate(item.getCreateDate(), "yyyy/MM/dd"));
        ImageView pic = (ImageView) helper.getView(R.id.iv_lession_pic);
        SimpleDraweeView sd_user_head=(SimpleDraweeView)helper.getView(R.id.civ_user_head);
        ImageLoader2.loadImageSource(pic.getContext(), UiUtils.safeString(item.getCoverIcon()), pic, R.drawable.default_image, R.drawable.default_image);
        // The avatar is loaded through a Fresco controller with animation autoplay turned off, so
        // an animated avatar does not play.
        sd_user_head.setController(Fresco.newDraweeControllerBuilder()
                .setUri(UiUtils.safeString(item.getCompanyuserIcon())).setAutoPlayAnimations(false).build());
        LogUtils.verbose("HomeNewsAdapter","item.getCompanyuserIcon()="+item.getCompanyuserIcon());
    }

    @Override
    public void setNewData(@Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data) {
        super.setNewData(data);
        // Reading the list back through getData() keeps the count on the same list the base
        // adapter binds from, rather than on the argument itself.
        this.dataList = getData();
    }


    @Override
    public int getItemCount() {
        // limited caps the count at 2, as the field comment says; otherwise every blog is shown.
        return limited ? Math.min(2, dataList.size()) : dataList.size();
    }
}
