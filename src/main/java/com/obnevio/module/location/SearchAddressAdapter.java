/*
 * Binds each search result row, putting the place title in one text view and the address, prefixed
 * with a label, in another.
 */
package com.obnevio.module.location;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.SearchAddress;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<SearchAddress.DataBean, BaseViewHolder> {
	public SearchAddressAdapter(int layoutResId, @Nullable List<SearchAddress.DataBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SearchAddress.DataBean item, int position) {
		// The label "地址：" is prepended to the address as is. A null address shows as "null".
		helper.setText(R.id.tv_province,item.getTitle())
				.setText(R.id.tv_detail_address,"地址："+item.getAddress());
	}
}
