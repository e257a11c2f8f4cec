/*
 * Builds the mall recommendation page: one header holds a grid of leading goods, a brand strip and
 * a more link, and it sits above a paged list of the remaining goods. The first shop-list response
 * for category ALL fills both the grid and the list. While page is 0, showLoading also calls
 * loadTrump, and its TrumpEntity result arrives through the same showData. Later shop responses
 * only append to the bottom list through load-more. The three entity lists and the page counter
 * are never reset here, so a rebuilt view shows what was already loaded.
 */
package com.obnevio.module.mall.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.MallDetailEntity;
import com.obnevio.module.bean.MallDetailHelperEntity;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.mall.MallContract;
import com.obnevio.module.mall.MallIndexActivity;
import com.obnevio.module.mall.MallModel;
import com.obnevio.module.mall.MallPresenter;
import com.obnevio.module.mall.bandhomepage.BandHomePageActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy-loading fragment that implements the mall list view contract for the fixed category ALL.
 */
public class RecommendFragment extends BaseLazyFrameFragment<MallPresenter, MallModel> implements MallContract.View2 {

    /**
     * The bottom list; initParams attaches bottomAdapter, together with its header view, to it.
     */
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    /**
     * Made visible by hideLoading when nothing has been shown yet and the top grid is empty.
     */
    @BindView(R.id.empty_view)
    FrameLayout empty_view;



    /**
     * Inflated once and reused across view recreation.
     */
    private View rootView;
    /**
     * All three adapters are rebuilt on each initParams over the long-lived lists below, so
     * earlier data reappears in the new adapters.
     */
    private MallDetailHelperAdapter topAdapter;
    private TrumpAdapter brandAdapter;
    private MallDetailHelperAdapter bottomAdapter;
    /**
     * These four views live inside the header layout, not in rootView, and exist only after
     * initParams inflates that header.
     */
    private RecyclerView topRecycler;
    private RecyclerView brandRecycler;
    private RelativeLayout moreLayout;
    private TextView moreText;
    private StateView stateView;
    /**
     * Header rows plus up to four goods per group from the first page; never cleared.
     */
    private ArrayList<MallDetailHelperEntity> topEntities = new ArrayList<>();
    /**
     * Brand items from TrumpEntity responses, at most eight per response; click positions index
     * into it.
     */
    private ArrayList<TrumpEntity.DataBean> brands = new ArrayList<>();
    /**
     * Goods past the fourth of each group on the first page, then every goods item from later
     * pages.
     */
    private ArrayList<MallDetailHelperEntity> bottomEntities = new ArrayList<>();
    /**
     * Stays 0 until the first MallDetailEntity is shown. It decides whether a shop response fills
     * the top grid or appends, whether showLoading asks for brands, and which page load-more
     * requests.
     */
    private int page = 0;

    /**
     * The arguments bundle is empty; this fragment reads no arguments.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recommend_fragment_layout, null);
        }
        // A view can have only one parent, so the reused root is detached from its previous
        // container first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // -1 is MATCH_PARENT for both width and height.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // bindViews must run before initParams, which attaches bottomAdapter to rv_2.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        // Restores paging for a list that is already loaded. The new bottomAdapter has no
        // load-more listener yet, and the first-page branch of showData will not run again because
        // page is no longer 0.
        if (bottomEntities.size() > 0) {
            setupLoadMore();
        }
        // moreLayout belongs to the newly inflated header, so it must be shown again when brands
        // were loaded earlier.
        if (brands.size() > 0) {
            moreLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        LogUtils.debug("getShopList","getShopList initView");

        stateView = StateView.create(getActivity());

        // The adapters wrap the lists that showData fills, so calling notifyDataSetChanged after
        // each change refreshes them.
        topAdapter = new MallDetailHelperAdapter(R.layout.mall_detail_layout, R.layout.mall_list_header, topEntities);
        brandAdapter = new TrumpAdapter(R.layout.reprot_adapter_layout, R.layout.mall_list_header, brands);
        bottomAdapter = new MallDetailHelperAdapter(R.layout.mall_detail_layout, R.layout.mall_list_header, bottomEntities);

        // The grid, brand strip and more link sit in one header view added to bottomAdapter, so
        // they scroll together with the bottom list.
        View view = getLayoutInflater().inflate(R.layout.recommend_f_top, null);
        bottomAdapter.addHeaderView(view);
        topRecycler = (RecyclerView) view.findViewById(R.id.rv);
        brandRecycler = (RecyclerView) view.findViewById(R.id.rv_1);
        moreLayout = (RelativeLayout) view.findViewById(R.id.rl_more);
        moreText = (TextView) view.findViewById(R.id.tv_more);

        // Calls setCurrentTab(1) on the host, which must be a MallIndexActivity or the cast throws
        // ClassCastException.
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MallIndexActivity) getActivity()).setCurrentTab(1);
            }
        });

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), topRecycler, topAdapter, 2);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), brandRecycler, brandAdapter, 4);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv_2, bottomAdapter, 2);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        LogUtils.debug("getShopList","getShopList initListener");
        // A tap on a child with id tv_load_more calls selectByTypeId(1002) on the host. A tap on
        // any other child opens the goods detail for the topEntities row at that position.
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter param, View View, int position) {
                if (View.getId() == R.id.tv_load_more) {
                    ((MallIndexActivity) getActivity()).selectByTypeId(1002);
                } else {

                    // Same field copy as in the bottom list handler. GoodsShowActivity receives
                    // the result under the extra key entity2.
                    MallDetailHelperEntity data = topEntities.get(position);
                    Intent intent = new Intent();
                    HomeEverydayBean.DataBean.DataArrayBean entity = new HomeEverydayBean.DataBean.DataArrayBean();
                    entity.setHomeshopId(data.getShopId());
                    entity.setUrl(data.getUrl());
                    entity.setShopName(data.getShopName());
                    entity.setShopCode(data.getShopCode());
                    entity.setCreateDate(data.getCreateDate());
                    entity.setMoney(data.getMoney() + "");
                    entity.setRemary(data.getRemark());
                    entity.setCommercialCode(data.getCommercialCode());
                    entity.setExpressage(data.getExpressage());
                    entity.setExpadd(data.getExpadd());
                    entity.setCommercialName(data.getCommercialName());
                    entity.setTypeName(data.getTypeName());
                    entity.setTypeId(data.getTypeId());
                    entity.setMarketCount(data.getMarketCount() + "");
                    entity.setRepertoryCount(data.getRepertoryCount());
                    entity.setExpressageMoney(data.getGetExpressageMoney() + "");
                    entity.setHomeshopState(data.getHomeshopState());
                    entity.setCheckState(data.getCheckState());
                    entity.setProductDescription(data.getProductDescription());
                    entity.setProductDescription(data.getProductDescription());
                    entity.setDetailsImg(data.getDetailsImg());
                    entity.setBannerImg(data.getBannerImg());
                    entity.setSoldCnt(data.getSoldCnt() + "");
                    entity.setCompanyIcon(data.getCompanyIcon());
                    entity.setCoinPay(data.getCoinPay());
                    entity.setCoinPaycount(data.getCoinPaycount() + "");

                    intent.putExtra("entity2", entity);
                    intent.setClass(getActivity(), GoodsShowActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Opens the brand home page for the brands entry at the tapped position.
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter param, View View, int position) {
                BandHomePageActivity.startBandHomePageActivity(getActivity(), brands.get(position));
            }
        });

        // Same field copy as in the top grid handler, reading from bottomEntities.
        bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter param, View View, int position) {
                Intent intent = new Intent();
                MallDetailHelperEntity data = bottomEntities.get(position);
                HomeEverydayBean.DataBean.DataArrayBean entity = new HomeEverydayBean.DataBean.DataArrayBean();
                entity.setHomeshopId(data.getShopId());
                entity.setUrl(data.getUrl());
                entity.setShopName(data.getShopName());
                entity.setShopCode(data.getShopCode());
                entity.setCreateDate(data.getCreateDate());
                entity.setMoney(data.getMoney() + "");
                entity.setRemary(data.getRemark());
                entity.setCommercialCode(data.getCommercialCode());
                entity.setExpressage(data.getExpressage());
                entity.setExpadd(data.getExpadd());
                entity.setCommercialName(data.getCommercialName());
                entity.setTypeName(data.getTypeName());
                entity.setTypeId(data.getTypeId());
                entity.setMarketCount(data.getMarketCount() + "");
                entity.setRepertoryCount(data.getRepertoryCount());
                entity.setExpressageMoney(data.getGetExpressageMoney() + "");
                entity.setHomeshopState(data.getHomeshopState());
                entity.setCheckState(data.getCheckState());
                entity.setProductDescription(data.getProductDescription());
                entity.setProductDescription(data.getProductDescription());
                entity.setDetailsImg(data.getDetailsImg());
                entity.setBannerImg(data.getBannerImg());
                entity.setSoldCnt(data.getSoldCnt() + "");
                entity.setCompanyIcon(data.getCompanyIcon());
                entity.setCoinPay(data.getCoinPay());
                entity.setCoinPaycount(data.getCoinPaycount() + "");

                intent.putExtra("entity2", entity);
                intent.setClass(getActivity(), GoodsShowActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Dispatches on the payload type: MallDetailEntity carries shop goods, TrumpEntity carries
     * brands, and any other type is ignored.
     */
    @Override
    public void showData(Object data) {

        if(data instanceof MallDetailEntity){
            List<MallDetailEntity.DataBean> data1 = ((MallDetailEntity) data).getData();
            // First page: each group adds a header row with its banners, then splits its goods
            // between the top grid and the bottom list.
            if (page == 0) {
                for (MallDetailEntity.DataBean dataBean : data1) {
                    List<String> shopbanner = dataBean.getShopbanner();
                    // Header and goods rows on this page use one fixed subtype label string rather
                    // than the group's own subtype.
                    MallDetailHelperEntity entity = new MallDetailHelperEntity(true,"美容耗材",shopbanner);
                    topEntities.add(entity);

                    List<MallDetailEntity.DataBean.DataArrayBean> dataArray = dataBean.getDataArray();
                    for (int j = 0; j < dataArray.size(); j++) {
                        MallDetailEntity.DataBean.DataArrayBean dataArrayBean = dataArray.get(j);
                        MallDetailHelperEntity dataArrayBean1 = new MallDetailHelperEntity(false,"美容耗材");
                        dataArrayBean1.setUrl(dataArrayBean.getUrl());
                        dataArrayBean1.setMoney(dataArrayBean.getMoney() + "");
                        dataArrayBean1.setShopName(dataArrayBean.getShopName());
                        dataArrayBean1.setTypeId(dataArrayBean.getTypeId());
                        dataArrayBean1.setShopId(dataArrayBean.getHomeshopId());
                        dataArrayBean1.setExpressage(dataArrayBean.getExpressage());
                        dataArrayBean1.setCommercialName(dataArrayBean.getCommercialName());
                        dataArrayBean1.setCommercialCode(dataArrayBean.getCommercialCode());
                        dataArrayBean1.setBannerImg(dataArrayBean.getBannerImg());
                        dataArrayBean1.setExpadd(dataArrayBean.getExpadd());
                        dataArrayBean1.setDetailsImg(dataArrayBean.getDetailsImg());
                        dataArrayBean1.setProductDescription(dataArrayBean.getProductDescription());
                        dataArrayBean1.setRepertoryCount(dataArrayBean.getRepertoryCount());
                        LogUtils.debug("setRemark", "setRemark:" + dataArrayBean.getRemary());
                        dataArrayBean1.setRemark(dataArrayBean.getRemary());
                        dataArrayBean1.setCoinPay(dataArrayBean.getCoinPay());
                        dataArrayBean1.setCoinPaycount(dataArrayBean.getCoinPaycount());
                        LogUtils.debug("setRepertoryCount", "setRepertoryCount:" + dataArrayBean.getRepertoryCount());
                        dataArrayBean1.setRemark(dataArrayBean.getRemary());
                        dataArrayBean1.setGetExpressageMoney(dataArrayBean.getExpressageMoney());
                        dataArrayBean1.setSoldCnt(dataArrayBean.getSoldCnt());
                        dataArrayBean1.setCompanyIcon(dataArrayBean.getCompanyIcon());
                        dataArrayBean1.setMarketCount(dataArrayBean.getMarketCount());

                        // the first four goods of each group go to the top grid, the rest to the bottom list
                        if (j < 4 && page == 0) {
                            topEntities.add(dataArrayBean1);
                        } else {
                            bottomEntities.add(dataArrayBean1);
                        }
                    }
                }
                // page becomes 1, so later shop responses take the append branch and load-more
                // asks for page 1.
                page += 1;
                topAdapter.notifyDataSetChanged();
                // Load-more is attached only if the first page left rows for the bottom list; with
                // none, no further pages are requested.
                if (bottomEntities.size() > 0) {
                    setupLoadMore();
                }

                bottomAdapter.notifyDataSetChanged();
            } else {
                for (MallDetailEntity.DataBean dataBean : data1) {
                    List<MallDetailEntity.DataBean.DataArrayBean> dataArray = dataBean.getDataArray();
                    for (int j = 0; j < dataArray.size(); j++) {
                        MallDetailEntity.DataBean.DataArrayBean dataArrayBean = dataArray.get(j);
                        MallDetailHelperEntity dataArrayBean1 = new MallDetailHelperEntity(false,"");
                        dataArrayBean1.setUrl(dataArrayBean.getUrl());
                        dataArrayBean1.setMoney(dataArrayBean.getMoney() + "");
                        dataArrayBean1.setShopName(dataArrayBean.getShopName());
                        dataArrayBean1.setTypeId(dataArrayBean.getTypeId());
                        dataArrayBean1.setShopId(dataArrayBean.getHomeshopId());
                        dataArrayBean1.setExpressage(dataArrayBean.getExpressage());
                        dataArrayBean1.setCommercialName(dataArrayBean.getCommercialName());
                        dataArrayBean1.setCommercialCode(dataArrayBean.getCommercialCode());
                        dataArrayBean1.setBannerImg(dataArrayBean.getBannerImg());
                        dataArrayBean1.setExpadd(dataArrayBean.getExpadd());
                        dataArrayBean1.setDetailsImg(dataArrayBean.getDetailsImg());
                        dataArrayBean1.setProductDescription(dataArrayBean.getProductDescription());
                        dataArrayBean1.setRepertoryCount(dataArrayBean.getRepertoryCount());
                        dataArrayBean1.setRemark(dataArrayBean.getRemary());
                        LogUtils.debug("getCoinPay", "getCoinPay:" + dataArrayBean.getCoinPay() + " getCoinPaycount:" + dataArrayBean.getCoinPaycount());
                        dataArrayBean1.setCoinPay(dataArrayBean.getCoinPay());
                        dataArrayBean1.setCoinPaycount(dataArrayBean.getCoinPaycount());
                        LogUtils.debug("setRepertoryCount", "setRepertoryCount:" + dataArrayBean.getRepertoryCount());
                        dataArrayBean1.setGetExpressageMoney(dataArrayBean.getExpressageMoney());
                        dataArrayBean1.setSoldCnt(dataArrayBean.getSoldCnt());
                        dataArrayBean1.setCompanyIcon(dataArrayBean.getCompanyIcon());
                        dataArrayBean1.setMarketCount(dataArrayBean.getMarketCount());
                        bottomEntities.add(dataArrayBean1);
                    }
                }
                page += 1;
                bottomAdapter.notifyDataSetChanged();
            }
        }else if(data instanceof TrumpEntity){
            // The more link is shown as soon as any brand response arrives, even an empty one.
            moreLayout.setVisibility(View.VISIBLE);
            TrumpEntity trumpEntity = (TrumpEntity) data;
            // Copies at most eight brands per response, appending to any already held. Example: 12
            // brands in a response adds the first 8.
            for (int i = 0; i<trumpEntity.getData().size()&&i<8; i++) {
                brands.add(trumpEntity.getData().get(i));
            }

            brandAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Always requests category ALL, reading page when the listener fires. Called from showData on
     * the first page, and from onCreateView when a rebuilt view already has bottom rows.
     */
    private void setupLoadMore() {
        LogUtils.debug("RecommendFragment","loadMore ");
        bottomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                LogUtils.debug("RecommendFragment","loadMore page: "+page);
                presenter.loadShopList("ALL", page);
            }

        }, rv_2);
    }

    /**
     * If nothing has been shown yet and the top grid is empty, the empty view is made visible;
     * otherwise load-more is marked as finished.
     */
    @Override
    public void hideLoading() {
        if(page == 0&&topEntities.size()==0){
            empty_view.setVisibility(View.VISIBLE);
        }else {
            LogUtils.debug("RecommendFragment","loadMoreEnd ");
            bottomAdapter.loadMoreEnd();
        }

    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; any message switches the state view to its error layout.
        stateView.showError();
    }

    /**
     * While page is 0, starts the brand request with loadTrump(0, false). After that, it completes
     * the current load-more step so another page can be requested.
     */
    @Override
    public void showLoading() {
        stateView.showContent();
        if(page == 0){
            presenter.loadTrump(0,false);
        }else {
            bottomAdapter.loadMoreComplete();
        }

    }

    @Override
    public void lazyLoad() {
        // page only ever increases in this class, so the first lazy load asks for page 0.
        presenter.loadShopList("ALL", page);
    }

}
