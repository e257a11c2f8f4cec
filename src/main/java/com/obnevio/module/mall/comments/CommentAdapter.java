/*
 * Binds one review per row: the formatted creation date, the text, the reviewer's name and avatar,
 * and an optional grid of attached pictures. The picture field is a comma-separated string, turned
 * into ImgArrayBean entries for a nested FlowImageAdapter laid out three per row. Tapping a
 * picture opens ViewPagerPhotoViewActivity with every path and the tapped index.
 */
package com.obnevio.module.mall.comments;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.customer.detail.FlowImageAdapter;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<SelectevauateEntity.DataBean, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<SelectevauateEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectevauateEntity.DataBean item, int position) {

        ImageView iv_person = (ImageView) helper.getView(R.id.iv_person) ;

        helper.setText(R.id.tv_time, DateUtils2.formatDate(item.getCreateDate(),"yyyy-MM-dd"))
                .setText(R.id.tv_desc,item.getEvaluateCountent());
        // An isShow value of "1" marks an anonymous review. The name becomes 匿名用户 (anonymous
        // user), the avatar becomes the anonymous icon, and getUserIcon is never loaded.
        if( "1".equals( item.getIsShow() )){
            helper.setText(R.id.tv_person_name,"匿名用户") ;
            iv_person.setImageResource(R.mipmap.anonymous);
        }else {
            helper.setText(R.id.tv_person_name,item.getUserName()) ;
            ImageLoader2.loadCircleImage(mContext,item.getUserIcon(),iv_person,
                    R.mipmap.anonymous,R.mipmap.anonymous);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_comments) ;

        // When isEmpty2 reports pictures, a new FlowImageAdapter is built for this bind; otherwise
        // the grid is hidden, so a recycled row never keeps an earlier grid visible.
        if( ! UiUtils.isEmpty2(item.getEvaluatePicture()) ){
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFocusable(false) ;
            final List<GetCommallEntity.DataBean.ImgArrayBean> stringList = new ArrayList<>() ;
            //如果图片中含有 ，则按照，切割
            if( item.getEvaluatePicture().contains(",")){
                // String.split drops trailing empty strings, so "a.jpg,b.jpg," yields two entries,
                // while an inner ",," yields an entry with an empty path.
                String[] split = item.getEvaluatePicture().split(",");

                for (String str : split) {
                    addImagePath(str, stringList);
                }

            }else {
                addImagePath(item.getEvaluatePicture(), stringList);
            }


            final FlowImageAdapter imageAdapter = new FlowImageAdapter(R.layout.custom_flow_img_layout, stringList) ;

            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(mContext, recyclerView, imageAdapter,3);

            imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // The paths are rebuilt from stringList on each tap in the same order the grid
                    // uses, so position opens the viewer on the tapped picture.
                    ArrayList<String> stringList2 = new ArrayList<>() ;

                    for (GetCommallEntity.DataBean.ImgArrayBean bean : stringList) {
                        stringList2.add(bean.getPath());
                        LogUtils.debug("stringList","stringList getPath:"+bean.getPath()) ;
                    }

                    mContext.startActivity(new Intent(mContext,ViewPagerPhotoViewActivity.class)
                            .putExtra("type",0)
                            .putExtra("position",position)
                            .putStringArrayListExtra("imgList",stringList2)) ;
                }
            });

        }else {
            recyclerView.setVisibility(View.GONE);
        }


    }

    /**
     * Wraps one path in an ImgArrayBean and appends it to the list; a single leading comma is
     * dropped, so ",a.jpg" becomes "a.jpg".
     */
    private void addImagePath(String path,List<GetCommallEntity.DataBean.ImgArrayBean> stringList ){
        GetCommallEntity.DataBean.ImgArrayBean bean = new GetCommallEntity.DataBean.ImgArrayBean();

        if( path.startsWith(",") ){
            bean.setPath(path.substring(1,path.length()) );
        }else{
            bean.setPath(path);
        }
        stringList.add(bean) ;
    }
}
