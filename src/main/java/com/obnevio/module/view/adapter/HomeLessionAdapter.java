/*
 * Fills course cards on a home list. The cover image loads through ImageLoader2 and the author
 * avatar through a Fresco controller; title, company name, formatted creation date and two
 * counters are set as text. Only the root card view is registered for child clicks, so the whole
 * card is the single tap target reported to the host.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeStarLessionBean;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class HomeLessionAdapter extends BaseQuickAdapter<HomeLessionEntity.DataBean.CourseBean, BaseViewHolder> {
    List<HomeStarLessionBean> starLessons = new ArrayList<>();
    private boolean starMode;

    public HomeLessionAdapter(int layoutResId, @Nullable ArrayList<HomeLessionEntity.DataBean.CourseBean> data,boolean starMode) {
        super(layoutResId, data);
        this.starMode = starMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLessionEntity.DataBean.CourseBean item, int position) {

        helper.addOnClickListener(R.id.root2);
        ImageView iv_lession_pic = helper.getView(R.id.iv_lession_pic);
        //IV_USER_HEAD
        SimpleDraweeView iv_user_head = helper.getView(R.id.civ_user_head);

        ImageLoader2.loadImageSource(iv_lession_pic.getContext(),UiUtils.nullToEmpty(item.getCoverIcon()),iv_lession_pic,R.drawable.default_image,R.drawable.default_image);


         // The new controller replaces whatever request the recycled avatar view held, and
         // animated avatars are not started automatically.
         DraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        //设置uri
                        .setUri(UiUtils.nullToEmpty(item.getAuthor_icon()))
                        .setAutoPlayAnimations(false)
                        .build();
        iv_user_head.setController(draweeController);

        // The creation date is rendered with the pattern yyyy/MM/dd, with zero-padded month and
        // day split by slashes. The forward time fills the view-count field and the collect time
        // fills the comment-count field.
        helper.setText(R.id.tv_lession_title,item.getCourseTitle())
                .setText(R.id.tv_user_name,item.getCompanyName())
                .setText(R.id.tv_user_date, DateUtils2.formatDate(item.getCreateDate(),"yyyy/MM/dd"))
                .setText(R.id.tv_see_count,item.getForwardTime())
                .setText(R.id.tv_comment_count,item.getCollectTime());

    }

}
