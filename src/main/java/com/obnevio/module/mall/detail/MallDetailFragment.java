/*
 * Shows one mall category's goods as a paged list and opens a goods detail screen when an item is
 * tapped. The category string comes from the fragment arguments and is sent to the presenter
 * together with the current page number. Each MallDetailEntity that reaches showData is flattened
 * into header rows and goods rows in the entities list, and that list backs the adapter. The page
 * counter decides whether a response starts the list over. It is also the page that the load-more
 * listener asks for next, so paging advances only when showData runs for each response.
 */
package com.obnevio.module.mall.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.MallDetailEntity;
import com.obnevio.module.bean.MallDetailHelperEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.mall.MallContract;
import com.obnevio.module.mall.MallModel;
import com.obnevio.module.mall.MallPresenter;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy-loading fragment that implements the mall list view contract. Each instance serves the one
 * category string passed to newInstance.
 */
public class MallDetailFragment extends BaseLazyFrameFragment<MallPresenter, MallModel> implements MallContract.View2 {

    /**
     * Set by bindViews from rootView, so bindViews must run before initParams attaches the adapter
     * to it.
     */
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Inflated once and kept across view recreation, so the same hierarchy and bound views are
     * handed back each time.
     */
    private View rootView;

    /**
     * Rebuilt on every initParams over the entities list; initListeners and setupLoadMore attach
     * to whichever adapter is current, so they must run after initParams.
     */
    private MallDetailHelperAdapter adapter;

    private StateView stateView;
    /**
     * Read from the arguments in onCreateView and passed unchanged on every shop-list request.
     */
    private String type = "";
    /**
     * Shared backing list: for each data group, one header row followed by that group's goods
     * rows. Click positions are used as indexes into it.
     */
    private ArrayList<MallDetailHelperEntity> entities = new ArrayList<>();
    /**
     * Number of responses shown since the last reset. At 0 the next response replaces the list;
     * otherwise the response is appended. It is also the page number sent with the next request.
     */
    private int page = 0;

    /**
     * Supplies the empty-state view that showLoading installs on the adapter.
     */
    private EmptyView placeholderHelper;
    private View placeholderView;

    /**
     * Stores the category under ARG_TIMELINE_TYPE. onCreateView reads the arguments back without a
     * null check, so the fragment must be created through this method.
     */
    public static MallDetailFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("ARG_TIMELINE_TYPE", type);
        MallDetailFragment fragment = new MallDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the field and reused when the view is created again.
        // initParams clears entities each time, so a view created again after a load reloads the
        // first page.
        boolean reload = page != 0;
        // Inflated with a null parent; the layout params are set explicitly a few lines below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mall_etail_layout, null);
        }
        // A view can have only one parent, so the reused root is detached from its previous
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // -1 is MATCH_PARENT for both width and height.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        type = getArguments().getString("ARG_TIMELINE_TYPE");
        // Order matters: bindViews fills rv, initParams then builds the adapter on rv, and
        // initListeners needs that new adapter.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        if (reload) {
            lazyLoad();
        }
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        LogUtils.debug("getShopList", "getShopList initView");
        entities.clear();
        page = 0;
        stateView = StateView.create(getActivity());
        placeholderHelper = new EmptyView(getActivity());
        placeholderView = placeholderHelper.getView();
        // The adapter holds the same entities list that showData edits, so both always see one
        // list.
        adapter = new MallDetailHelperAdapter(R.layout.mall_detail_layout, R.layout.mall_list_header, entities);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 2);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        LogUtils.debug("getShopList", "getShopList initListener");
        // Copies the tapped row into the HomeEverydayBean item that GoodsShowActivity receives
        // under the extra key entity2. Appending "" turns each value into the String the bean
        // setters take.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter param, View View, int position) {
                Intent intent = new Intent();
                // position is used directly as an index into entities, the list the adapter
                // displays.
                MallDetailHelperEntity data = entities.get(position);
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
                // The bean is passed as an intent extra, which requires it to be Serializable or
                // Parcelable.
                intent.putExtra("entity2", entity);
                intent.setClass(getActivity(), GoodsShowActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * For each data group, adds one header row carrying the group's shop banners, then one row per
     * goods item tagged with the group's subtype. Example: on page 0, a response with 2 groups of
     * 3 goods yields 2 + 6 = 8 rows and page becomes 1. The next response appends its rows after
     * those 8.
     */
    @Override
    public void showData(Object data) {
        // On the first page the list is emptied and the load-more listener is attached; later
        // pages only append.
        if (page == 0) {
            entities.clear();
            setupLoadMore();
        }
        // The payload is cast to MallDetailEntity; any other type throws ClassCastException here.
        List<MallDetailEntity.DataBean> data1 = ((MallDetailEntity) data).getData();
        for (MallDetailEntity.DataBean dataBean : data1) {

            String subtype = dataBean.getSubtype();
            List<String> shopbanner = dataBean.getShopbanner();
            // true marks a header row, built with an empty subtype and the group's banner list.
            MallDetailHelperEntity entity = new MallDetailHelperEntity(true,"",shopbanner);
            entities.add(entity);

            List<MallDetailEntity.DataBean.DataArrayBean> dataArray = dataBean.getDataArray();
            for (int j = 0; j < dataArray.size(); j++) {
                MallDetailEntity.DataBean.DataArrayBean dataArrayBean = dataArray.get(j);
                // false marks a goods row, labelled with the group's subtype.
                MallDetailHelperEntity dataArrayBean1 = new MallDetailHelperEntity(false,subtype);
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
                // Getter and setter names differ in this mapping (getRemary to setRemark,
                // getHomeshopId to setShopId, getExpressageMoney to setGetExpressageMoney). The
                // click handler reads these fields back, so keep both in step.
                dataArrayBean1.setGetExpressageMoney(dataArrayBean.getExpressageMoney());
                dataArrayBean1.setSoldCnt(dataArrayBean.getSoldCnt());
                dataArrayBean1.setCompanyIcon(dataArrayBean.getCompanyIcon());
                dataArrayBean1.setMarketCount(dataArrayBean.getMarketCount());

                entities.add(dataArrayBean1);
            }
        }
        // Advanced after the rows are added, so the next load-more asks for the following page.
        page += 1;
        // setNewData receives the same list the adapter already holds, which refreshes the whole
        // view.
        adapter.setNewData(entities);
    }

    /**
     * Marks paging as finished, so the adapter stops requesting more pages.
     */
    @Override
    public void hideLoading() {
        adapter.loadMoreEnd();
    }

    /**
     * The message text is ignored; any message switches the state view to its error layout.
     */
    @Override
    public void showMessage(String message) {
        stateView.showError();
    }

    /**
     * Clears the error state, installs the placeholder for an empty list, and completes the
     * current load-more step so another page can be requested.
     */
    @Override
    public void showLoading() {
        stateView.showContent();
        adapter.setEmptyView(placeholderView);
        adapter.loadMoreComplete();
    }

    /**
     * page is 0 right after initParams, so a fresh view fetches the first page.
     */
    @Override
    public void lazyLoad() {
      presenter.loadShopList(type, page);
    }

    /**
     * The listener reads page when it fires, not when it is attached, so it always asks for the
     * page after the last one shown.
     */
    private void setupLoadMore() {

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                presenter.loadShopList(type, page);
            }

        }, rv);
    }

}
