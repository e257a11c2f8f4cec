/*
 * Shows review filter labels as "name(count)" chips and tracks one selected position.
 * selectPosition forwards the label name to the hosting AllCommentsActivity and redraws every
 * chip. The chosen chip uses check_ture with white text, and the others use dialog_check_true with
 * gray text.
 */
package com.obnevio.module.mall.comments;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CommentLabelAdapter extends BaseQuickAdapter<selectshopevauate.DataBean, BaseViewHolder> {

    /**
     * A value of -1 means nothing is selected, so at first every chip is drawn unselected.
     */
    private int selectedPosition = -1;

    public CommentLabelAdapter(int layoutResId, @Nullable List<selectshopevauate.DataBean> data) {
        super(layoutResId, data);
    }

    public void selectPosition( int position ){
        // Selecting the current label again skips the reload but still redraws. The cast requires
        // the adapter's context to be an AllCommentsActivity.
        if( selectedPosition != position ) {
            selectedPosition = position;
            String labelName = mData.get(position).getLabelName();

            ((AllCommentsActivity)mContext).setCommercialCode(labelName);

        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, selectshopevauate.DataBean item, int position) {
        helper.addOnClickListener(R.id.tv_desc) ;
        TextView textView = helper.getView(R.id.tv_desc);


        if( selectedPosition == position ){
            selectedPosition = position;
            textView.setBackgroundResource(R.drawable.check_ture);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            textView.setBackgroundResource(R.drawable.dialog_check_true);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }

        helper.setText(R.id.tv_desc, UiUtils.nullToEmpty(item.getLabelName())+"("+
                UiUtils.nullToEmpty(item.getLabelNumber())+")") ;

    }
}
