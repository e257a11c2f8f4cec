/*
 * Shows the use records of one card for one user, titled with the "name" extra built by
 * CardRecordActivity. initViews sends the "commercialCode", "userId" and "cardCode" extras to the
 * presenter's getCrdeOrderByParams. showData then replaces records with the reply, so
 * CardOrderAdapter, which shares that list, redraws it.
 */
package com.obnevio.module.managementcard.record;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CardUseRecordActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel>
        implements OnceCardContract.OnceCardView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_name)
    TextView tv_top_name;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String topName;
    private StateView stateView;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GetcrdeorderEntity.DataBean> records = new ArrayList<>();
    private CardOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myoncecard_recordactivity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        topName = getIntent().getStringExtra("name");
        tv_top_name.setText(topName);
        tv_title.setText("使用记录");

        adapter = new CardOrderAdapter(R.layout.myoncecardrecord_adapter_layout, records);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        // The three extras are passed in this order, and a missing extra arrives as null.
        presenter.getCrdeOrderByParams(getIntent().getStringExtra("commercialCode"), getIntent().getStringExtra("userId"), getIntent().getStringExtra("cardCode"));
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only switches the state view back to content; the message text is not displayed.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }


    @Override
    public void showData(Object object) {
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        records.clear();
        GetcrdeorderEntity getcommcproEntity = (GetcrdeorderEntity) object;
        records.addAll(getcommcproEntity.getData());
        adapter.notifyDataSetChanged();
    }
}
