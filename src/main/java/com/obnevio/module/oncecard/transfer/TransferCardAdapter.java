package com.obnevio.module.oncecard.transfer;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetcardtransferEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Binds each transfer record to a list row, filling its text fields, choosing the state image, and
 * deciding whether the share button shows. The activity passes in its own transferList, so rows
 * reflect that list. The ids registered in convert are the ones the activity's item-child listener
 * handles.
 */
public class TransferCardAdapter extends BaseQuickAdapter<GetcardtransferEntity.DataBean, BaseViewHolder> {

    public TransferCardAdapter(int layoutResId, @Nullable List<GetcardtransferEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcardtransferEntity.DataBean item, int position) {
        // Registering these ids makes taps on them reach the activity's OnItemChildClickListener
        // with the row position.
        helper.addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.ll_cancle);

        // String concatenation turns the order number into text, so it is shown as a string rather
        // than passed as a resource id.
        helper.setText(R.id.tv_name, item.getProjectName())
                .setText(R.id.tv_phone, item.getReceptionPhone())
                .setText(R.id.tv_tranfer_times, item.getOrderNumber() + "")
                .setText(R.id.tv_class, item.getReceptionName())
                .setText(R.id.tv_time, DateUtils2.formatNow(item.getCreateDate()));

        ImageView imageView = (ImageView) helper.getView(R.id.iv_card_state);

        // Rows in state "1" or "2" get their own image and hide the share button.
        if ("1".equals(item.getOrderState())) {
            helper.setText(R.id.tv_card_state, "");
            imageView.setImageResource(R.mipmap.card_transfer_canceled);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
        } else if ("2".equals(item.getOrderState())) {
            helper.setText(R.id.tv_card_state, "");
            imageView.setImageResource(R.mipmap.card_transfer_success);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_card_state, "");
            imageView.setImageResource(R.mipmap.card_transfer_cancel);
            helper.getView(R.id.tv_share).setVisibility(View.VISIBLE);
        }
    }
}
