/*
 * Binds each attendance member bean to one list row: the clerk name goes into one text view, and
 * the glove duty goes into a second text view wrapped in full-width parentheses.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.AddAttendanceMemberBean;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class AddAttendanceMemberAdapter  extends com.chad.library.adapter.base.BaseQuickAdapter<AddAttendanceMemberBean, BaseViewHolder> {

    public AddAttendanceMemberAdapter(int layoutResId, @Nullable List<AddAttendanceMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddAttendanceMemberBean item, int position) {
        TextView mTvMemberName = (TextView) helper.getView(R.id.tv_member_name);
        TextView mTvMemberIdentiter = (TextView) helper.getView(R.id.tv_member_ideniter);
        mTvMemberName.setText(item.getClerkName());
        // The duty is joined by string concatenation, so a null value shows as the text null
        // inside the parentheses.
        mTvMemberIdentiter.setText("（" + item.getGloveDuty() + "）");
    }

}
