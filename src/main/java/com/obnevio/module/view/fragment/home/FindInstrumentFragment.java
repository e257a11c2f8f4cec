/*
 * Shows a banner carousel, a grid of second-level entries and a paged list of third-level items.
 * All three are requested through the presenter when the view is set up, and further pages of the
 * third list are requested when the scroll view reaches its bottom. Every response arrives in
 * showTabTypes, which replaces the lists on the first load, appends to them once isLoadingMore is
 * set, and then hands both lists to their adapters. Paging is guarded by isPageRequestPending,
 * which hideLoading clears, and by noMorePages, which is set when an appended page comes back
 * empty. Taps on third-list items open a goods page, or a cart screen if a session token exists
 * and the login screen if not; taps on the banner open a web page or a goods page.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.contract.home.FindInstrumentContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.FindInstrumentModel;
import com.obnevio.module.presenter.home.FindInstrumentPresenter;
import com.obnevio.module.view.adapter.InstrumentSecondAdapter;
import com.obnevio.module.view.adapter.InstrumentThirdAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The presenter used throughout comes from the base class. The two strings given to newInstance
 * decide which key is passed as the last argument of loadThird.
 */
public class FindInstrumentFragment extends BaseLazyFrameFragment<FindInstrumentPresenter, FindInstrumentModel> implements  FindInstrumentContract.View2 {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    public static final String ARG_TIMELINE_BIG_TYPE = "ARG_TIMELINE_BIG_TYPE";
    /**
     * Kept across onCreateView calls so the inflated layout is reused, which is why the item
     * decoration must be added only once.
     */
    private View rootView;
    private EmptyView placeholderHelper;
    private View placeholderView;
    private StateView stateView;
    private String timelineType = "";
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.tv_dicript2)
    TextView mTvDicript2;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    private InstrumentSecondAdapter secondAdapter;
    private InstrumentThirdAdapter thirdAdapter;
    private boolean decorationAdded;
    /**
     * These three lists are replaced by the lists from the first responses, so the adapters
     * receive the current list again through setNewData after each response.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> firstEntities=new ArrayList<>();
    private ArrayList<FindInstrumentSecondEntity.DataBean> secondEntities=new ArrayList<>();
    private ArrayList<FindInstrumentThirdEntity.DataBean> thirdEntities=new ArrayList<>();
    /**
     * Reset to 0 in initViews and incremented before each scroll request, so the first request
     * made by scrolling asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Only initViews sets this back to false, so after the first scroll request every later
     * response is appended, including banner and second-list responses.
     */
    private boolean isLoadingMore = false;
    /**
     * Blocks further bottom-of-scroll requests until hideLoading runs for the request already
     * sent.
     */
    private boolean isPageRequestPending = false;
    /**
     * Set once an appended third page is null or empty, which stops the scroll listener from
     * asking for more.
     */
    private boolean noMorePages = false;
    private String bigType = "";   //标记页面是什么板块的

    /**
     * The strings go into the arguments bundle, which the framework keeps when it recreates the
     * fragment, rather than into fields.
     */
    public static FindInstrumentFragment newInstance(String timelineType, String bigType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TIMELINE_TYPE, timelineType);
        bundle.putString(ARG_TIMELINE_BIG_TYPE, bigType);
        FindInstrumentFragment fragment = new FindInstrumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once, with no parent, because the layout params are set by hand just
        // below.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_find_instrument, null);
        }
        // A reused view may still sit in its previous container, and returning a view that already
        // has a parent makes the framework throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Requires that the fragment was made through newInstance; without arguments, getArguments
        // returns null and this line throws.
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        bigType = getArguments().getString(ARG_TIMELINE_BIG_TYPE);
        // Order matters: the views must be bound before initParams builds the adapters on them,
        // and the adapters must exist before initListeners attaches click listeners to them.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // The loading and error states are shown over the activity rather than inside this
        // fragment's layout.
        stateView = StateView.attach(getActivity());
        placeholderHelper = new EmptyView(getActivity());
        placeholderView = placeholderHelper.getView();
        secondAdapter=new InstrumentSecondAdapter(R.layout.item_find_instument_second,secondEntities);
        RecyclerViewUtils.setupRecyclerView(getActivity(), mRv1, secondAdapter,4);
        thirdAdapter=new InstrumentThirdAdapter(R.layout.item_find_instument_third,thirdEntities);
        RecyclerViewUtils.setupRecyclerView(getActivity(),mRv2,thirdAdapter,2);
        // 10 dp is converted to pixels for the current screen density.
        LeftSpacingDecoration decoration = new LeftSpacingDecoration(UiUtils.dip2px(getContext(), 10.0F));
        // the fragment view is reused, so the decoration is only added once
        if (!decorationAdded) {
            mRv2.addItemDecoration(decoration);
            decorationAdded = true;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // With nested scrolling off, the NestedScrollView does all the scrolling, so its listener
        // below can see when the bottom is reached.
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // scrolled to the bottom: load the next page
                if (scrollY == contentView.getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (isPageRequestPending || noMorePages) {
                        return;
                    }
                    // Set before the request is sent, so repeated scroll events at the bottom send
                    // no duplicate request.
                    isPageRequestPending = true;
                    isLoadingMore = true;
                    pageIndex++;
                    // The same key rule as in initViews: for "ALL" the section type is sent,
                    // otherwise the tab type.
                    if ("ALL".equals(timelineType)) {
                        presenter.loadThird(getContext(), "", "", pageIndex, bigType);
                    } else {
                        presenter.loadThird(getContext(), "", "", pageIndex, timelineType);
                    }
                }
            }
        });

        // Taps on second-list children are received but do nothing.
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // The position indexes thirdEntities, the same list that was last handed to the
                // adapter.
                FindInstrumentThirdEntity .DataBean item = thirdEntities.get(position);
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(item.getHomeshopId());
                dataArrayBean.setUrl(item.getUrl());
                dataArrayBean.setShopName(item.getShopName());
                dataArrayBean.setShopCode(item.getShopCode());
                dataArrayBean.setCreateDate(item.getCreateDate());
                // Reading the first product model requires at least one; an empty list throws
                // IndexOutOfBoundsException here. Numbers are turned into strings by appending "".
                dataArrayBean.setMoney(item.getProductModels().get(0).getMemberPrice()+"");
                dataArrayBean.setRemary(item.getRemary());
                dataArrayBean.setCommercialCode(item.getCommercialCode());
                dataArrayBean.setExpressage(item.getExpressage());
                dataArrayBean.setExpadd(item.getExpadd());
                dataArrayBean.setCommercialName(item.getCommercialName());
                dataArrayBean.setTypeName(item.getTypeName());
                dataArrayBean.setTypeId(item.getTypeId());
                dataArrayBean.setMarketCount(item.getProductModels().get(0).getMarketCount()+"");
                dataArrayBean.setRepertoryCount(item.getProductModels().get(0).getRepertoryCount());
                dataArrayBean.setExpressageMoney(item.getExpressageMoney()+"");
                dataArrayBean.setHomeshopState(item.getHomeshopState());
                dataArrayBean.setProductDescription(item.getProductDescription());
                dataArrayBean.setBannerImg(item.getBannerImg());
                dataArrayBean.setSoldCnt(item.getSoldCnt() + "");
                dataArrayBean.setCompanyIcon(item.getCommIcon());
                // A tap on the whole item opens the goods page with the shop id; a tap on the buy
                // button goes through the login check below.
                if (view.getId() == R.id.root) {
                    Intent intent=new Intent();
                    intent.putExtra("shopId",item.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                }else if (view.getId() == R.id.tv_go_buy){
                    String token = AppSession.getToken();
                    // An empty token means no signed-in user, so the login screen opens instead of
                    // the cart screen.
                    if (UiUtils.isEmpty(token)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("shopId",item.getHomeshopId());
                        intent.putExtra("gobuy", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // The paging state is reset because the fields outlive a recreated view; the first third
        // page asked for is page 0.
        pageIndex = 0;
        isLoadingMore = false;
        isPageRequestPending = false;
        noMorePages = false;
        presenter.loadBanner(getContext(),bigType);
        presenter.loadSecond(getContext(),bigType);

        if ("ALL".equals(timelineType)) {
            presenter.loadThird(getContext(), "", "", pageIndex, bigType);
        } else {
            presenter.loadThird(getContext(), "", "", pageIndex, timelineType);
        }
        // Turned on for each fresh load; showInstrumentList may turn it off again.
        thirdAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showTabTypes(Object response) {
        // First load: each list is replaced by the response list. The casts require getData to
        // return an ArrayList, otherwise a ClassCastException is thrown.
        if (!this.isLoadingMore) {
            if (response instanceof FindInstumentFirstEntity) {
                firstEntities = (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) response).getData();
                showBanner(firstEntities);
            }else if (response instanceof FindInstrumentSecondEntity){
                secondEntities = (ArrayList<FindInstrumentSecondEntity.DataBean>) ((FindInstrumentSecondEntity) response).getData();
            }else if (response instanceof FindInstrumentThirdEntity){
                thirdEntities = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) response).getData();
            }
        } else {
            // Load more: the new items are appended to the lists already shown.
            if(response instanceof FindInstumentFirstEntity){
                ArrayList<FindInstumentFirstEntity.DataBean> moreFirstEntities= (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) response).getData();
                firstEntities.addAll(moreFirstEntities);
                showBanner(firstEntities);
            }else if (response instanceof FindInstrumentSecondEntity){
                ArrayList<FindInstrumentSecondEntity.DataBean> moreSecondEntities = (ArrayList<FindInstrumentSecondEntity.DataBean>) ((FindInstrumentSecondEntity) response).getData();
                secondEntities.addAll(moreSecondEntities);
            }else  if (response instanceof FindInstrumentThirdEntity){
                ArrayList<FindInstrumentThirdEntity.DataBean> moreThirdEntities = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) response).getData();
                // An empty page marks the end of paging, but it is still passed to addAll below.
                if (moreThirdEntities == null || moreThirdEntities.isEmpty()) {
                    noMorePages = true;
                }
                thirdEntities.addAll(moreThirdEntities);
            }
        }
        // Both adapters are refreshed after any response, a banner response included.
        secondAdapter.setNewData(secondEntities);
        thirdAdapter.setNewData(thirdEntities);
    }

    @Override
    public void showInstrumentList(Object response) {
        // A null result and a third-list result during load-more both end with setEnableLoadMore(false), the
        // opposite of the setEnableLoadMore(true) set in initViews.
        if (response == null) {
            thirdAdapter.setEnableLoadMore(false);
        } else if (response instanceof FindInstrumentThirdEntity&&isLoadingMore) {
            thirdAdapter.setEnableLoadMore(false);
        }
    }
    @Override
    public void showMessage(String message) {
        // Any message switches to the error state; the message text itself is not shown.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * Every answer to a page request, an error too, ends here first; a failed page may then be asked for again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        isPageRequestPending = false;
    }

    /**
     * Nothing happens here; loading starts in initViews when the view is created.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The parameter shadows the field of the same name. The click handler below reads the field,
     * which may have been replaced since.
     */
    private void showBanner(ArrayList<FindInstumentFirstEntity.DataBean> firstEntities) {
        //设置banner样式
        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(Banner.CENTER);
        //设置是否为自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        // With no items, autoplay is turned off again after being turned on above.
        if (firstEntities == null || firstEntities.size() == 0){
            //设置是否允许自动轮播
            mBanner.isAutoPlay(false);
        }
        //设置图片集合
        mBanner.setImages(firstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView,R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        //设置点击事件，下标是从1开始
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The first slide arrives as position 1 and reads element 0.
                    String linkPath=  FindInstrumentFragment.this.firstEntities.get(position-1).getLinkPath();
                    // The link path holds JSON with an "android" key. A value containing an http
                    // or https scheme opens the web screen; any other value is sent as the shop
                    // id.
                    JSONObject jsonObject=new JSONObject(linkPath);
                    String target=  jsonObject.getString("android");
                    if((target!=null && target.contains("http://")) || target.contains("https://")){
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", target);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId",target);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
