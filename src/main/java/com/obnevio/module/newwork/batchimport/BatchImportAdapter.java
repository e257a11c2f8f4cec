package com.obnevio.module.newwork.batchimport;

import android.util.ArrayMap;
import android.view.View;

import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.d_2;
import com.chad.library.adapter.base.entity.c_2;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Each row gets view type 1 or 0 from a(int position). The two layouts are registered under those
 * same values.
 */
public class BatchImportAdapter extends a_2<c_2, d_2> {

    /**
     * Maps a first character to the position of the first row with that character. The caller's
     * map is stored as passed.
     */
    private ArrayMap<String, Integer> firstCharIndex;

    public BatchImportAdapter(List<c_2> data, ArrayMap<String, Integer> firstCharIndex) {
        super(data);
        a(0, R.layout.batchimport_adapter_layout);
        a(1, R.layout.batchimport_adapter_layout_1);
        this.firstCharIndex = firstCharIndex;
    }

    @Override
    protected int a(int position) {
        // Every item is cast to BatchImportEntity.DataBean, so the list must hold only that type.
        BatchImportEntity.DataBean dataBean = (BatchImportEntity.DataBean) e.get(position);
        if (dataBean.getFirstChar() != null) {
            // The Integer is unboxed, so positions compare by value. With {"B"→3}, row 3 gets type
            // 1 and a later "B" row gets type 0.
            if (firstCharIndex.containsKey(dataBean.getFirstChar()) && firstCharIndex.get(dataBean.getFirstChar()) == position) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    protected void a(d_2 helper, c_2 item, int position) {
        helper.a(R.id.root);
        BatchImportEntity.DataBean dataBean = (BatchImportEntity.DataBean) item;
        helper.a(R.id.tv_name, dataBean.getClientName())
                .a(R.id.tv_tel, dataBean.getClientPhone());
        // A null first char leaves tv_head with whatever it last held.
        if (dataBean.getFirstChar() != null) {
            helper.a(R.id.tv_head, dataBean.getFirstChar());
        }
        helper.c(R.id.tv_check).setVisibility(View.GONE);

    }
}
