/*
 * Shows one brand's goods in a list that pages in more entries as the user reaches its end.
 * initData reads the brand id and name from the launching intent and asks the presenter for page
 * 0. showFirstDetail then replaces or extends mDataList and hands it to the adapter, and
 * showThirdDetail decides whether the adapter keeps offering load-more. Row taps open the goods
 * page, or the add-to-cart screen for a signed-in user, while the header icons close the screen or
 * open the code scanner.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.contract.home.PrefetureDetailContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.PrefetureDetailModel;
import com.obnevio.module.presenter.home.PrefetureDetailPresenter;
import com.obnevio.module.view.adapter.InstrumentThirdAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class PrefetureDetailActivity extends BaseOptimizeActivity<PrefetureDetailPresenter, PrefetureDetailModel> implements PrefetureDetailContract.View2 {


    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.rv)
    RecyclerView mRv;


    private InstrumentThirdAdapter mAdapter;
    /**
     * Passed to the adapter on every showFirstDetail call, so adapter positions index straight
     * into this list.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> mDataList = new ArrayList<>();
    private String mBrandsId = "";
    /**
     * Never assigned in this class, so the first request sends it as an empty string, just as
     * load-more requests send an empty literal.
     */
    private String mFirstBrandsId = "";
    /**
     * Page index for the next request. Page 0 is the initial load and each load-more request
     * raises it by one first, so the first load-more asks for page 1.
     */
    private int mPageNo = 0;
    /**
     * Set by the first load-more request and not cleared by any code here, so from then on every
     * answer is appended rather than replacing the list.
     */
    private boolean mIsLoadMore = false;
    private String mBrandsName = "";
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture_detail);
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initViews() {
        super.initViews();

        mAdapter = new InstrumentThirdAdapter(R.layout.item_find_instument_third, mDataList);
        RecyclerViewUtils.setupRecyclerView(this, mRv, mAdapter,2);
        LeftSpacingDecoration decoration = new LeftSpacingDecoration(UiUtils.dpToPx(this, 5.0F));
        mRv.addItemDecoration(decoration);
    }

    @Override
    public void initData() {
        super.initData();
        mBrandsId = getIntent().getStringExtra("brandsId");
        mBrandsName = getIntent().getStringExtra("brandsName");
        // Requests page 0 with the brand id read just above; getStringExtra gives null if the
        // intent lacks that extra.
        presenter.getThirdInstrument(this, mBrandsId, mFirstBrandsId, mPageNo, "");
        mAdapter.setEnableLoadMore(true);
        mTvTitle.setText(mBrandsName);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //公共那跳转详情
                FindInstrumentThirdEntity.DataBean dataBean = mDataList.get(position);
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(PrefetureDetailActivity.this, GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    //商品的规格去添加到购物车
                    if (UiUtils.isEmpty(AppSession.getToken())) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        intent.putExtra("gobuy", true);
                        startActivity(intent);
                    }

                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Flagging load-more before the request makes showFirstDetail append the answer to
                // mDataList and lets showThirdDetail close load-more.
                mIsLoadMore = true;
                mPageNo++;
                presenter.getThirdInstrument(PrefetureDetailActivity.this, mBrandsId, "", mPageNo, "");
            }
        }, mRv);

    }

    @Override
    public void showFirstDetail(Object o) {
        // On the initial load the list is swapped for the new data; during load-more the new rows
        // are appended to the current list.
        if (!mIsLoadMore) {

            if (o instanceof FindInstrumentThirdEntity) {
                mDataList = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) o).getData();
            }
        } else {
            if (o instanceof FindInstrumentThirdEntity) {
                //加载更多
                ArrayList<FindInstrumentThirdEntity.DataBean> dataList = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) o).getData();
                mDataList.addAll(dataList);
            }
        }
        // Runs even when the answer is not the expected entity, which re-sets the adapter with the
        // unchanged list.
        mAdapter.setNewData(mDataList);

    }

    @Override
    public void showThirdDetail(Object o) {

        // A null answer turns load-more off. So does any entity answer while in load-more mode, so
        // after one extra page the adapter stops asking for more.
        if (o == null) {
            //暂无数据了
            mAdapter.setEnableLoadMore(false);
        } else {
            if (o instanceof FindInstrumentThirdEntity) {
                if (mIsLoadMore) {
                    //加载更多那将控件隐藏
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @OnClick
    public void onViewClicked() {
    }


    @OnClick({R.id.iv_scan, R.id.iv_search, R.id.iv_message})
    public void onViewClicked(View view) {
        // Only the message icon, which closes this screen, and the scan icon, which opens the code
        // scanner, have cases here.
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivity(intent);
                break;
        }
    }
}
