/*
 * Shows a list of brands loaded with the argument "ALL" and opens the chosen brand's page.
 * initViews sets the title, builds the adapter over dataList and asks the presenter for the
 * second-level instrument list. The answer comes back through showFirstList, which refills
 * dataList and hands it to the adapter. A click on an item's child view passes that item's typeId,
 * brandsId and brandsName to FindBrandsActivity.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.module.model.home.PrefetureModel;
import com.obnevio.module.presenter.home.PrefeturePresenter;
import com.obnevio.module.view.adapter.FindInstrumentSecondAdapter;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class PrefectureMoreActivity extends BaseOptimizeActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View2 {

    private Context context;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private FindInstrumentSecondAdapter adapter;
    /**
     * Owned by this activity and given to the adapter; showFirstList refills it in place instead
     * of replacing it.
     */
    private ArrayList<FindInstrumentSecondEntity.DataBean> dataList = new ArrayList<>();
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prefecture_more_activity_layout);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("品牌");
        typeId = getIntent().getStringExtra("typeId");
        stateView = StateView.create(this);
        adapter = new FindInstrumentSecondAdapter(R.layout.prefecture_more_layout, dataList);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter, 2);
        // The spacing is 5 dp converted to pixels for this screen's density.
        LeftSpacingDecoration leftSpacingDecoration = new LeftSpacingDecoration(UiUtils.dp2px(this, 5f));
        rv.addItemDecoration(leftSpacingDecoration);
        presenter.loadSecondInstrument(this, "ALL");
    }



    @Override
    public void initListeners() {
        // Requires adapter, which initViews creates.
        super.initListeners();
        LogUtils.debug("BrandProjectActivity", "BrandProjectActivity initListener");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Item data comes from the list quickAdapter.getData() returns, not from dataList. A
                // null or empty list ignores the click. The clicked item's typeId, brandsId and
                // brandsName go to FindBrandsActivity.
                List data = quickAdapter.getData();
                if (data != null && data.size() > 0) {
                    Intent intent = new Intent(context, FindBrandsActivity.class);
                    intent.putExtra("typeId", ((FindInstrumentSecondEntity.DataBean) data.get(i)).getTypeId());
                    intent.putExtra("brandsId", ((FindInstrumentSecondEntity.DataBean) data.get(i)).getBrandsId());
                    intent.putExtra("brandsName", ((FindInstrumentSecondEntity.DataBean) data.get(i)).getBrandsName());

                    startActivity(intent);
                }



            }
        });
    }


    public void back(View view) {
        finish();
    }


    @Override
    public void showFirstList(Object firstList) {
        if (firstList instanceof FindInstrumentSecondEntity) {
            // Clearing first makes a repeated answer replace the list instead of appending to it;
            // an answer of any other type is ignored.
            dataList.clear();

            // The result of getData is cast to ArrayList and must not be null, because
            // ArrayList.addAll throws on a null collection.
            ArrayList<FindInstrumentSecondEntity.DataBean> data = (ArrayList<FindInstrumentSecondEntity.DataBean>) ((FindInstrumentSecondEntity) firstList).getData();
            dataList.addAll(data);
            adapter.setNewData(dataList);
        }


    }

    /**
     * Nothing is shown for a second list.
     */
    @Override
    public void showSecondList(Object secondList) {

    }
}
