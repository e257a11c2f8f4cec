/*
 * Shows the usage records of one card in a list. initViews reads the title, user id, ownership
 * flag and query values from the launching intent, wires the adapter to the RecyclerView, and then
 * requests records, using the session's user id for the user's own card and the passed id
 * otherwise. Results arrive through the OnceCardView callbacks: showData refills the shared list,
 * hideLoading installs the empty placeholder, and showLoading and showMessage switch the state
 * view.
 */
package com.obnevio.module.oncecard.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.UseRecordEntity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyOnceCardRecordActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {

    private String title;
    private String userId;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_name)
    TextView tv_top_name;
    @BindView(R.id.rv)
    RecyclerView rv;
    private UseRecordAdapter adapter;
    /**
     * The adapter is built on this same list, so it has to be refilled in place rather than
     * reassigned.
     */
    private List<UseRecordEntity.DataBean> records = new ArrayList<>();
    private boolean isMine;
    private EmptyView placeholderHelper;
    private View placeholderView;
    private StateView stateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myoncecard_recordactivity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Attaches a StateView to this activity for the loading and content states toggled in the
        // callbacks below.
        stateView = StateView.inject(this);
        title = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        isMine = getIntent().getBooleanExtra("isMine", false);
        tv_top_name.setText(title);
        tv_title.setText("使用记录");
        placeholderHelper = new EmptyView(this);
        placeholderView = placeholderHelper.getView();
        // The adapter is created before the request below, so showData always has an adapter to
        // notify.
        adapter = new UseRecordAdapter(R.layout.myoncecardrecord_adapter_layout, records);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyOnceCardRecordActivity.this, rv, adapter);
        // Own records are loaded for the logged-in user, others for the passed user id
        if (isMine) {
            mPresenter.getUseRecord(getIntent().getStringExtra("deviceName"), getIntent().getStringExtra("clientId"), getIntent().getStringExtra("cardType"), AppSession.getUserId());
        } else {
            mPresenter.getUseRecord(getIntent().getStringExtra("deviceName"), getIntent().getStringExtra("clientId"), getIntent().getStringExtra("cardType"), userId);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object bean) {
        // Clearing first makes each response replace the earlier records instead of appending to
        // them.
        records.clear();
        UseRecordEntity entity = (UseRecordEntity) bean;
        records.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // The adapter displays the empty view only while its list has no items, so setting it
        // after loading leaves a filled list as it is.
        adapter.setEmptyView(placeholderView);
    }

    @Override
    public void showMessage(String str) {
        // The message text is not displayed; the call only switches the state view back to its
        // content.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

}
