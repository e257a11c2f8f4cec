/*
 * Binds TrumpEntity.DataBean items into a sectioned list where item rows show a company icon and a
 * display name, and header rows bind nothing. The row root is registered as a child-click target;
 * TrumpFragment turns that click into opening a band home page.
 */
package com.obnevio.module.mall.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class TrumpAdapter extends BaseSectionQuickAdapter<TrumpEntity.DataBean, BaseViewHolder> {
    private ArrayList<String> bannerImages = new ArrayList<>();


    public TrumpAdapter(int layout, int headId, List<TrumpEntity.DataBean> data) {
        super(layout, headId, data);
    }

    /**
     * Left empty, so header rows keep whatever their layout defines.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, TrumpEntity.DataBean dataBean) {
    }

    @Override
    protected void convert(BaseViewHolder helper, TrumpEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView view = (ImageView) helper.getView(R.id.iv);
        ImageLoader2.loadImageSource(mContext, item.getCompanyIcon(), view, R.drawable.default_image, R.drawable.default_image);
        // Prefer the short name, fall back to the full company name
        String name = "";
        // Example: a short name of "" with a company name of "Acme" shows "Acme". When both are
        // empty, the name stays "" and the text view is cleared.
        if (!UiUtils.isEmpty2(item.getShortName())) {
            name = item.getShortName();
        } else if (UiUtils.isEmpty2(item.getShortName()) && !UiUtils.isEmpty2(item.getCompanyName())) {
            name = item.getCompanyName();
        }
        helper.setText(R.id.tv_name, name);
    }
}
