/*
 * Lists card projects fetched through the presenter and opens OnceCardTypeActivity for the one
 * tapped. initViews builds the adapter over the cards list, makes the first request and subscribes
 * to the claim event that repeats it. initListeners then adds the header and click handler, so it
 * needs the adapter that initViews creates. Each result reaches showData, which keeps the raw
 * projects list, folds it into one card per group key and refreshes the adapter. A tap sends that
 * card and the whole projects list on.
 */
package com.obnevio.module.oncecard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.OnceCardListEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity.DataBean;
import com.obnevio.module.oncecard.type.OnceCardTypeActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class OnceCardActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {


    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.rv)
    RecyclerView rv;
    private OnceCardAdapter adapter;
    /**
     * Backing list of the adapter; showData clears and refills this same instance, so it must not
     * be reassigned.
     */
    private List<OnceCardListEntity> cards = new ArrayList<>();
    private StateView stateView;

    /**
     * Raw server list from the last showData, replaced rather than merged; it stays empty until
     * the first result arrives and is sent whole with every tap.
     */
    private List<DataBean> projects = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oncecard_activity_layout);
    }


    @Override
    public void initListeners() {
        super.initListeners();

        // Inflated without a parent and added as a header, so it scrolls above the cards.
        View top = View.inflate(this, R.layout.oncecard_top_layout, null);
        adapter.addHeaderView(top);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                Intent intent = new Intent(OnceCardActivity.this, OnceCardTypeActivity.class);
                // position is used directly as an index into cards, so it must count data items
                // only, not the header.
                intent.putExtra("item", cards.get(position));
                // The cast only holds while projects is a Serializable list, as the initial
                // ArrayList is; the next screen gets the full list, not just the tapped group.
                intent.putExtra("list", (Serializable) projects);

                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);

        tv_title.setText("找卡项");

        adapter = new OnceCardAdapter(R.layout.oncecardadapter_layout, cards);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        presenter.getCrdeProject(false);

        // reload the list once a welfare card has been claimed
        presenter.repository.subscribe("getWelfareCardSuccess_projectId", new Action1<Object>() {

            @Override
            public void call(Object o) {
                LogUtils.verbose("OnceCardActivity", "领取成功");
                presenter.getCrdeProject(false);
            }
        });


    }

    public void back(View view) {
        finish();
    }

    @Override
    public void release() {

    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {
        // Errors reach this screen as messages and switch the state view to its retry layout
        // instead of showing the text; this replaces the contract default that forwards to
        // showToast.
        stateView.showRetry();
    }

    /**
     * data must be a CrdeProjectEntity with a non-null list, or the cast or the loop throws.
     * Example: projects A and C with group key g1 and B with g2 give a map of g1 to C and g2 to B,
     * so two cards. Their order follows HashMap iteration, not server order.
     */
    @Override
    public void showData(Object data) {
        cards.clear();
        projects = ((CrdeProjectEntity) data).getData();

        // one entry per group key, a later project replaces an earlier one
        Map map = new HashMap();
        for (DataBean project : projects) {
            map.put(project.getGroupByKey(), project);
        }

        // Each kept project is copied field by field; a DataBean field left out here does not
        // reach the card or the next screen.
        for (Object value : map.values()) {
            DataBean dataBean = (DataBean) value;
            OnceCardListEntity oncecard = new OnceCardListEntity();
            oncecard.setProjectId(dataBean.getProjectId());
            oncecard.setProjectName(dataBean.getProjectName());
            oncecard.setCreateDate(dataBean.getCreateDate());
            oncecard.setProjectCode(dataBean.getProjectCode());
            oncecard.setProjectIocn(dataBean.getProjectIocn());
            oncecard.setOnceTime(dataBean.getOnceTime());
            oncecard.setOncePrice(dataBean.getOncePrice());
            oncecard.setIncludeCnt(dataBean.getIncludeCnt());
            oncecard.setCommercialCode(dataBean.getCommercialCode());
            oncecard.setProjectDesc(dataBean.getProjectDesc());
            oncecard.setOtherDesc(dataBean.getOtherDesc());
            oncecard.setTypeId(dataBean.getTypeId());
            oncecard.setTypeName(dataBean.getTypeName());
            oncecard.setCardType(dataBean.getCardType());
            oncecard.setIsPutaway(dataBean.getIsPutaway());
            oncecard.setProjectMoney(dataBean.getProjectMoney());
            oncecard.setCompanyId(dataBean.getCompanyId());
            oncecard.setCompanyName(dataBean.getCompanyName());
            oncecard.setSharePercent(dataBean.getSharePercent());

            cards.add(oncecard);
        }
        adapter.notifyDataSetChanged();

        LogUtils.debug("CrdeProjectEntity", "CrdeProjectEntity map:" + map.size());
    }
}
