/*
 * Shows a two-level catalogue in one RecyclerView, where items of view type 1 are expandable
 * headers and items of type 2 are entries under them. Every item is cast to GdEntity.DataBean, so
 * the data list may only hold that type. Tapping a header expands or collapses it in place through
 * the base adapter and swaps its arrow icon. Tapping an entry opens a text page or a photo viewer
 * directly, or hands the entry to the ExpandListener when it is a video.
 */
package com.obnevio.module.mall.bandhomepage;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnevio.module.bean.responsebean.GdEntity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity3;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class BandExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Optional callback, and every use checks it for null. An adapter without one still opens text
     * and picture entries but does nothing on video taps.
     */
    private ExpandListener listener;
    public void setExpandListener(ExpandListener listener){
        this.listener = listener;
    }
    public BandExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        // View types 1 and 2 map to these layouts. getDefItemViewType returns each item's
        // getItemType, so items must report 1 or 2.
        addItemType(1, R.layout.band_expand_1);
        addItemType(2, R.layout.band_expand_2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item, int position) {
        LogUtils.debug("getItemViewType", "getItemViewType：" + helper.getItemViewType() + " posotion:" + position);
        // Throws ClassCastException for any MultiItemEntity that is not a GdEntity.DataBean.
        final GdEntity.DataBean bean = (GdEntity.DataBean) item;
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_position, "" + bean.getmPosition()).
                        setText(R.id.tv_name, bean.getCourseTitle());
                final ImageView state = (ImageView) helper.getView(R.id.iv_state);
                // The icon is set from the bean's current state on every bind, because the holder
                // may be recycled from a row that was in the other state.
                if (bean.isExpanded()) {
                    state.setImageResource(R.mipmap.mall_pack_up2);
                } else {
                    state.setImageResource(R.mipmap.mall_an2);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than captured in convert, since
                        // expanding or collapsing rows above shifts this row's adapter position.
                        int pos = helper.getAdapterPosition();
                        if (bean.isExpanded()) {
                            collapse(pos);
                            state.setImageResource(R.mipmap.mall_an2);
                        } else {
                            expand(pos);
                            state.setImageResource(R.mipmap.mall_pack_up2);
                        }
                    }
                });
                break;
            case 2:

                helper.setText(R.id.tv_name, bean.getCourseTitle());
                final String dataType = bean.getDataType();
                ImageView typeIcon = (ImageView) helper.getView(R.id.iv_type);
                // An unknown dataType leaves the icon as it was and makes the row's tap do
                // nothing.
                if ("text".equals(dataType)) {
                    typeIcon.setImageResource(R.mipmap.mall_graphic);
                } else if ("img".equals(dataType)) {
                    typeIcon.setImageResource(R.mipmap.mall_picture);
                } else if ("video".equals(dataType)) {
                    typeIcon.setImageResource(R.mipmap.mall_video);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if ("text".equals(dataType)) {
                            if(listener!=null){
                               // onDetailOpen fires before the text or picture activity is
                               // started.
                               listener.onDetailOpen();
                            }
                            TextWebviewActivity.start(mContext, UiUtils.safeString(bean.getCourseTitle()), UiUtils.safeString(bean.getCatalogContent()));

                        } else if ("img".equals(dataType)) {
                            if(listener!=null){
                                listener.onDetailOpen();
                            }
                            // For pictures, catalogContent holds image addresses separated by
                            // commas. For example "a.jpg,b.jpg" gives a two-item list, and the
                            // viewer opens at index 0.
                            ArrayList<String> array = UiUtils.splitToList(bean.getCatalogContent(), ",");
                            ViewPagerPhotoViewActivity3.start(mContext, 0, 0, array, true);
                        } else if ("video".equals(dataType)) {//视频
                            // Video is the only type the adapter does not open itself, so without
                            // a listener the tap is lost.
                            if(listener!=null){
                                listener.onVideoSelected(bean);
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Here position indexes mData directly, and the returned type selects one of the layouts
        // registered in the constructor.
        return mData.get(position).getItemType();
    }

   public interface ExpandListener{
       void onDetailOpen();
       /**
        * Receives the tapped video entry so the host can act on it.
        */
       void onVideoSelected(GdEntity.DataBean bean);
   }
}
