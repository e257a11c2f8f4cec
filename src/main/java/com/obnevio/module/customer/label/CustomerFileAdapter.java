/*
 * Binds each customer record to a list row. The row shows the name, the phone, a formatted
 * creation date, an optional block holding a second date and a record text, and a round avatar
 * whose placeholder depends on the sex value. BaseQuickAdapter calls convert for each row it
 * shows, and row views are reused. Because of that, every view is set on each call, including the
 * empty cases.
 */
package com.obnevio.module.customer.label;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 客户档案
 */
public class CustomerFileAdapter extends BaseQuickAdapter<CustomerFileListEntity.DataBean, BaseViewHolder> {

    public CustomerFileAdapter(int layoutResId, @Nullable List<CustomerFileListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerFileListEntity.DataBean item, int position) {
        helper.setText(R.id.tv_name, item.getClientName())
                .setText(R.id.tv_tel, item.getClientPhone())
                .setText(R.id.tv_addr, DateUtils2.formatNow(item.getCreateDate()));

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_allcreateDate = helper.getView(R.id.tv_allcreateDate);
        TextView tv_allRecord = helper.getView(R.id.tv_allRecord);

        LinearLayout line_add = helper.getView(R.id.line_add);

        // The extra block is hidden only when both the date and the record are empty. If either
        // one has content, the block is shown.
        line_add.setVisibility((UiUtils.isEmpty(item.getAllcreateDate()) && UiUtils.isEmpty(item.getAllRecord())) ? View.GONE : View.VISIBLE);

        if (!UiUtils.isEmpty(item.getAllcreateDate())) {
            // The date string is parsed as a long and formatted with a year-month-day pattern. A
            // value that is not numeric makes Long.parseLong throw NumberFormatException.
            tv_allcreateDate.setText(DateUtils2.formatDate(Long.parseLong(item.getAllcreateDate()), "yyyy年MM月dd日"));
        } else {
            // The text is cleared on purpose, because a reused row would otherwise keep the
            // previous customer's date.
            tv_allcreateDate.setText("");
        }

        if (!UiUtils.isEmpty(item.getAllRecord())) {
            tv_allRecord.setText(item.getAllRecord());
        } else {
            tv_allRecord.setText("");
        }

        // A sex value of "2" picks the girl placeholder for both the loading image and the error
        // image. Any other value, including an empty one, picks the male placeholder.
        if (!UiUtils.isEmpty((item.getSex())) && item.getSex().equals("2")) {
            ImageLoader2.loadAuthCircleImage(mContext, item.getClientIcon(), iv_img, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        } else {
            ImageLoader2.loadAuthCircleImage(mContext, item.getClientIcon(), iv_img, R.drawable.personal_head_male, R.drawable.personal_head_male);
        }

    }

}
