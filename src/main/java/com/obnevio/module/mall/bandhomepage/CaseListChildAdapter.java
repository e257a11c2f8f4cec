/*
 * Binds each nested case item by registering its root view for child clicks and loading an image
 * into iv_img. The item is not read, and the loader gets a null source with personal_head_male as
 * both its placeholder and error drawable.
 */
package com.obnevio.module.mall.bandhomepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CaseListChildAdapter extends BaseQuickAdapter<GetManyStoreGcnEntity.DataBean, BaseViewHolder> {
    private Context context;

    public CaseListChildAdapter(Context context, int layoutResId, @Nullable List<GetManyStoreGcnEntity.DataBean> data) {
        super(layoutResId, data);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetManyStoreGcnEntity.DataBean item, int position) {
        // Registering root here is what lets the OnItemChildClickListener that CaseListAdapter
        // sets on this adapter receive taps.
        helper.addOnClickListener(R.id.root) ;
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);

        ImageLoader2.loadImageSource(context,null,iv_img,
                R.drawable.personal_head_male,R.drawable.personal_head_male) ;

    }
}
