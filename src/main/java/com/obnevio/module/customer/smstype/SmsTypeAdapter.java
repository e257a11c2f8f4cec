/*
 * Renders each SMS category as a label whose background cycles through twelve colour resources by
 * row position. It also registers the label as a child-click target, so taps reach the item-child
 * listener that SmsTypeActivity installs.
 */
package com.obnevio.module.customer.smstype;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.SmsModelEntity;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class SmsTypeAdapter extends BaseQuickAdapter<SmsModelEntity.DataBean,BaseViewHolder> {
    /**
     * Twelve entries; convert picks one by position modulo this length, so their order decides
     * which colour each row gets.
     */
    private int[] colors={R.color.color_type1, R.color.color_type2, R.color.color_type3, R.color.color_type4, R.color.color_type5, R.color.color_type6, R.color.color_type7,
            R.color.color_type8,R.color.color_type9,R.color.color_type10,R.color.color_type11,R.color.color_type12};

    public SmsTypeAdapter(int layoutResId,  @Nullable List<SmsModelEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsModelEntity.DataBean item, int position) {
        TextView tv_name= (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getTypeName());
        // Wraps positions past the end of the array, for example position 13 gives 13 % 12 = 1,
        // the second colour.
        int i=position%colors.length;
        LogUtils.debug("SmsTypeAdapter","SmsTypeAdapter colors.length:"+colors.length+"  position:"+position+" i:"+i);
        tv_name.setBackgroundResource(colors[i]);
        helper.addOnClickListener(R.id.tv_name);
    }
}
