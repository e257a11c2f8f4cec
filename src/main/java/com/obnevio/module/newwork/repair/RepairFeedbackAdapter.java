/*
 * Binds each repair feedback record into a list row: type, creation time and fault description, up
 * to three attached photos in a nested three-column grid, and, when the adapter was built with a
 * nonzero dispose state, the handler, finish time and result. The photo block builds two parallel
 * lists from the same file fields. One holds image beans for the grid adapter and the other plain
 * strings for the full-screen viewer, so a grid position points at the same photo in both.
 */
package com.obnevio.module.newwork.repair;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.bean.responsebean.GetFeedbackListEntity;
import com.obnevio.module.customer.detail.FlowImageAdapter;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class RepairFeedbackAdapter  extends BaseQuickAdapter<GetFeedbackListEntity.DataBean, BaseViewHolder> {


    /**
     * Fixed for the adapter's lifetime: zero leaves the handling block alone, and any other value
     * fills it for every row.
     */
    private int  disposeState ;
    public RepairFeedbackAdapter(int layoutResId, @Nullable List<GetFeedbackListEntity.DataBean> data,int  disposeState) {
        super(layoutResId, data);
        this.disposeState =  disposeState ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetFeedbackListEntity.DataBean item, int position) {
        // Clicks on the row root go to whatever item-child listener the owner sets on this
        // adapter.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_type_name,item.getTypeName())
                .setText(R.id.tv_part,item.getTypeName())
                .setText(R.id.tv_time, DateUtils2.formatDate(item.getCreateDate(),"yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_describe,item.getFaultDescribe());

        /**
         * 设置照片
         */
        RecyclerView iv_rv_p = (RecyclerView) helper.getView(R.id.iv_rv_p);
        // One non-empty file is enough to show the grid. With all three empty it is hidden, which
        // also clears a grid left visible by a recycled row.
        if(!UiUtils.isEmpty2(item.getFile1())||!UiUtils.isEmpty2(item.getFile2())||!UiUtils.isEmpty2(item.getFile3())){
            iv_rv_p.setVisibility(View.VISIBLE);
            iv_rv_p.setFocusable(false);
            List<GetCommallEntity.DataBean.ImgArrayBean> set = new ArrayList<>() ;
            final List<String> imgList = new ArrayList<>();

            // Empty files are skipped. If only file1 and file3 are set, both lists hold two
            // entries and grid position 1 opens file3.
            if(!UiUtils.isEmpty2(item.getFile1())){
                addImage(set,item.getFile1());
                imgList.add(item.getFile1());
            }
            if(!UiUtils.isEmpty2(item.getFile2())){
                addImage(set,item.getFile2());
                imgList.add(item.getFile2());
            }
            if(!UiUtils.isEmpty2(item.getFile3())){
                addImage(set,item.getFile3());
                imgList.add(item.getFile3());
            }
            // A new grid adapter is built on every bind, so the nested list always reflects this
            // item's own files.
            FlowImageAdapter  imgAdapter = new FlowImageAdapter(R.layout.custom_flow_img_layout,set);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(mContext, iv_rv_p, imgAdapter,3);
            imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The string list goes with the tapped position, so the viewer opens on that
                    // photo.
                    mContext.startActivity(new Intent(mContext,ViewPagerPhotoViewActivity.class)
                            .putExtra("type",0)
                            .putExtra("position",position)
                            .putStringArrayListExtra("imgList", (ArrayList<String>) imgList));
                }
            }) ;

        }else{
            iv_rv_p.setVisibility(View.GONE);
        }


        // Rows bound while disposeState is zero never touch rl_dispose, so its visibility stays as
        // the layout sets it.
        if(disposeState != 0){
            /** 非0时显示处理信息 **/
            helper.getView(R.id.rl_dispose).setVisibility(View.VISIBLE);
            // Missing values show as empty text. The finish date is held as a numeric string and
            // parsed to long before formatting, so a non-numeric value throws
            // NumberFormatException.
            helper.setText(R.id.tv_disposeUsername,UiUtils.isEmpty2(item.getDisposeUsername()) ?  "" :item.getDisposeUsername())
                    .setText(R.id.tv_finishdate, UiUtils.isEmpty2(item.getFinishDate()) ? "" :  DateUtils2.formatDate(Long.parseLong(item.getFinishDate()), "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_disposeResult,UiUtils.isEmpty2(item.getDisposeResult()) ?  "" :item.getDisposeResult());
        }


    }


    /**
     * Wraps a URL in the image bean type the grid adapter expects, setting only its path.
     */
    private void addImage(List<GetCommallEntity.DataBean.ImgArrayBean> imgArray, String url) {
        GetCommallEntity.DataBean.ImgArrayBean bean = new GetCommallEntity.DataBean.ImgArrayBean() ;
        bean.setPath(url);
        imgArray.add(bean) ;
    }

}
