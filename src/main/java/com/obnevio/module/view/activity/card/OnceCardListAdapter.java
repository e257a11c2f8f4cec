/*
 * Binds one-time card offers into rows with an icon, name, description, price, a readable
 * card-type label and the included count. It registers the root view as a child click target, so
 * the host screen receives taps through the adapter's child-click listener. Card type codes become
 * display names through cardTypeName.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.OnceCardListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class OnceCardListAdapter extends BaseQuickAdapter<OnceCardListEntity, BaseViewHolder> {

    public OnceCardListAdapter(int layoutResId, @Nullable List<OnceCardListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardListEntity item,int p) {
        ImageView iv = helper.getView(R.id.iv);
        ImageLoader2.loadImage(iv.getContext(), item.getProjectIocn(), iv);

        helper.setText(R.id.tv_name, UiUtils.safeText(item.getProjectName()));
        helper.setText(R.id.tv_des, UiUtils.safeText(item.getProjectDesc()));
        helper.setText(R.id.tv_price, UiUtils.safeText(item.getProjectMoney()));

        helper.setText(R.id.tv_card_type_name, UiUtils.safeText(cardTypeName(item.getCardType())));
        // The count is concatenated directly, so a value of 5 shows as "/5次".
        helper.setText(R.id.tv_times, "/" + item.getIncludeCnt() + "次");

        // Taps on root arrive through the child-click listener, not the item-click listener.
        helper.addOnClickListener(R.id.root);

    }

    /**
     * Maps a card type code to its display name by exact, case-sensitive match; null or any
     * unlisted code, such as "flk", yields an empty string, which leaves the label blank.
     */
    private String cardTypeName(String cardType) {
        return "FLK".equals(cardType) ? "福利卡" :
                "TYK".equals(cardType) ? "体验卡" :
                        "LCK".equals(cardType) ? "疗程卡" :
                                "PTK".equals(cardType) ? "普通卡" :
                                        "FLKA".equals(cardType) ? "福利卡A" :
                                                "FLKB".equals(cardType) ? "福利卡B" :
                                                        "FLKC".equals(cardType) ? "福利卡C" :
                                                                "LKK".equals(cardType) ? "留客卡" : "";
    }

}
