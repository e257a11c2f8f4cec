/*
 * Renders each customer record as one timeline row with its content, a type label, a connecting
 * line image, optional first-row and last-row markers, an optional nested image grid, and the
 * creation year and date. The host context and the showHeader flag change what is shown: inside
 * CustomerFeedBackActivity the type label is hidden, and with showHeader the first record row gets
 * a top marker.
 */
package com.obnevio.module.customer.detail;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.view.activity.mine.CustomerFeedBackActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends BaseQuickAdapter<GetCommallEntity.DataBean, BaseViewHolder> {
    /**
     * True only when the host has added a header view. DetailCustomerActivity passes true.
     */
    private boolean showHeader =false;

    public TimelineAdapter(int layoutResId, @Nullable List<GetCommallEntity.DataBean> data) {
        super(layoutResId, data);
    }
    public TimelineAdapter(int layoutResId, @Nullable List<GetCommallEntity.DataBean> data,boolean isShowHeader) {
    super(layoutResId, data);
    this.showHeader = isShowHeader;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCommallEntity.DataBean item, int position) {
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        // This plain content is set first so that only project "1005" records need to replace it.
        helper.setText(R.id.tv_content, item.getAllRecord());

        if( this.mContext instanceof CustomerFeedBackActivity){
            tv_type.setVisibility(View.GONE);
        }else{
            // An empty project name falls back to the default label text.
            tv_type.setText(UiUtils.isEmpty(item.getProjectName())?"跟进":item.getProjectName());
            if("1005".equals(item.getProjectId())){
                // The date and label are wrapped in an orange font tag. The record text is
                // appended raw, so Html.fromHtml also parses any markup inside it.
                String str = "<font color=\"#FE6026\">"+DateUtils2.formatDate(item.getAllDate(),"MM月dd日")+"计划:</font>";
                helper.setText(R.id.tv_content, Html.fromHtml(str+item.getAllRecord()));
            }
        }

        ImageView iv = (ImageView) helper.getView(R.id.v_line);
        iv.setImageResource(R.drawable.work_timeline);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cast assumes the line's parent is a RelativeLayout. The two rules stretch the line
        // from the top of tv_content to the bottom of tv_bottom.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) helper.getView(R.id.v_line).getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_content);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_bottom);
        iv.setLayoutParams(lp);
        iv.setMaxHeight(lp.height);

        if(position==1&&showHeader){
            helper.getView(R.id.ll_rv_top).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ll_rv_top).setVisibility(View.GONE);
        }
        // Example with a header and 3 records: row 1 shows ll_rv_top, and row 3 shows v_line1
        // while hiding the line image, ending the timeline.
        if(position==mData.size()){
            helper.getView(R.id.v_line1).setVisibility(View.VISIBLE);
            iv.setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.v_line1).setVisibility(View.INVISIBLE);
            iv.setVisibility(View.VISIBLE);
        }



        RecyclerView rv = (RecyclerView) helper.getView(R.id.rv_img);
        // A null or empty image list hides the grid. tv_bottom is then made INVISIBLE rather than
        // GONE, so it keeps its space as the line's bottom anchor.
        if(null!=item.getImgArray()&&item.getImgArray().size()>0){
            rv.setVisibility( View.VISIBLE);
            helper.getView(R.id.tv_bottom).setVisibility(View.VISIBLE);
            rv.setFocusable(false);
        // A new FlowImageAdapter is built on every bind, so a recycled row never shows a previous
        // record's images.
        FlowImageAdapter flowImageAdapter = new FlowImageAdapter(R.layout.custom_flow_img_layout,item.getImgArray());
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this.mContext,rv,flowImageAdapter,3);

            flowImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int currentPosition) {

                    ArrayList<String> stringList = new ArrayList<>();

                    // All paths are collected in list order, so currentPosition points the gallery
                    // at the image that was tapped.
                    for (GetCommallEntity.DataBean.ImgArrayBean imgArrayBean:item.getImgArray()) {
                        stringList.add(imgArrayBean.getPath());
                        LogUtils.debug("stringList","stringList getPath:"+imgArrayBean.getPath());
                    }
                    mContext.startActivity(new Intent(mContext, ViewPagerPhotoViewActivity.class).putExtra("type",0).putExtra("position", currentPosition).putStringArrayListExtra("imgList",stringList));
                }
            });
        }else{
            rv.setVisibility( View.GONE);
            helper.getView(R.id.tv_bottom).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_yuan, DateUtils2.formatDate(item.getCreateDate(), "yyyy")).setText(R.id.tv_day, DateUtils2.formatDate(item.getCreateDate(), "MM月dd日"));
    }

}
