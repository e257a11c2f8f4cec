/*
 * Renders each case row with a title and an expand/collapse toggle, and fills a nested horizontal
 * list for that row through a CaseListChildAdapter. Tapping the title area switches the label
 * between 展开 (expand) and 收起 (collapse) and shows or hides the nested list.
 */
package com.obnevio.module.mall.bandhomepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.shared.util.ToastUtil;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CaseListAdapter extends BaseQuickAdapter<GetManyStoreGcnEntity.DataBean, BaseViewHolder> {
    /**
     * One list is shared by every row. Each convert call clears it, refills it with four null
     * entries and hands it to a new child adapter, so the nested list always holds four items.
     */
    private List<GetManyStoreGcnEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Replaced on every bind, so it holds only the adapter created for the most recently bound
     * row.
     */
    private CaseListChildAdapter childAdapter ;
    private Context context;

    public CaseListAdapter(Context context, int layoutResId, @Nullable List<GetManyStoreGcnEntity.DataBean> data) {
        super(layoutResId, data);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetManyStoreGcnEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root) ;

        // Every bind starts collapsed, with the label reset to 展开 and the nested list hidden, so a
        // recycled holder does not keep the expanded state of the row it showed before.
        helper.setText(R.id.tv_title,"案例1").setText(R.id.tv_deploy,"展开") ;
        RelativeLayout title_layout = helper.getView(R.id.title_layout);
        final TextView tv_deploy = helper.getView(R.id.tv_deploy);
        final RecyclerView recyclerView = helper.getView(R.id.rv2) ;
        recyclerView.setVisibility(View.GONE);

        title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text is the only toggle state: 展开 means collapsed, and any other text
                // is treated as expanded.
                if ("展开".equals(tv_deploy.getText())) {
                    tv_deploy.setText("收起");
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    tv_deploy.setText("展开");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        dataList.clear(); dataList.add(null); dataList.add(null); dataList.add(null); dataList.add(null);
        childAdapter = new CaseListChildAdapter(context,R.layout.caselist_child_adapter_layout,dataList) ;
        childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showSuccess("CaseListChildAdapter") ;
            }
        });
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupHorizontalRecyclerView(context,recyclerView,false,childAdapter);

    }
}
