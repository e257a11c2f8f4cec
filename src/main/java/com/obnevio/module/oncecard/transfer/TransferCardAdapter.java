package com.obnevio.module.oncecard.transfer;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.responsebean.GetcardtransferEntity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TransferCardAdapter extends b_2<GetcardtransferEntity.DataBean, d_2> {

    public TransferCardAdapter(int layoutResId, @Nullable List<GetcardtransferEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(d_2 helper, GetcardtransferEntity.DataBean item, int position) {
        helper.a(R.id.tv_share)
                .a(R.id.ll_cancle);

        helper.a(R.id.tv_name, item.getProjectName())
                .a(R.id.tv_phone, item.getReceptionPhone())
                .a(R.id.tv_tranfer_times, item.getOrderNumber() + "")
                .a(R.id.tv_class, item.getReceptionName())
                .a(R.id.tv_time, DateUtils2.formatNow(item.getCreateDate()));

        ImageView imageView = (ImageView) helper.c(R.id.iv_card_state);

        if ("1".equals(item.getOrderState())) {
            helper.a(R.id.tv_card_state, "");
            imageView.setImageResource(R.mipmap.card_transfer_canceled);
            helper.c(R.id.tv_share).setVisibility(View.GONE);
        } else if ("2".equals(item.getOrderState())) {
            helper.a(R.id.tv_card_state, "");
            imageView.setImageResource(R.mipmap.card_transfer_success);
            helper.c(R.id.tv_share).setVisibility(View.GONE);
        } else {
            helper.a(R.id.tv_card_state, "");
            imageView.setImageResource(R.mipmap.card_transfer_cancel);
            helper.c(R.id.tv_share).setVisibility(View.VISIBLE);
        }
    }
}
