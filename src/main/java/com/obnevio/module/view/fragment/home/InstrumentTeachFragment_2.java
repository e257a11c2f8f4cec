/*
 * Shows one instrument category page: a banner, second-level entries and a product list, all
 * filled by FindInstrumentPresenter. initViews sends the banner, second-list and first
 * product-page requests. A scroll to the exact bottom of the nested scroll view requests the next
 * product page. Every response comes back through showTabTypes, which tells the three entity types
 * apart, replaces or appends to the matching list depending on loadingMore, and then hands both
 * lists to their adapters. Product clicks open the goods page, or a purchase screen after login.
 * Banner clicks open a web page or a goods page.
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
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.contract.home.FindInstrumentContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.FindInstrumentModel;
import com.obnevio.module.presenter.home.FindInstrumentPresenter;
import com.obnevio.module.view.adapter.InstrumentSecondAdapter2;
import com.obnevio.module.view.adapter.InstrumentThirdAdapter2;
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

public class InstrumentTeachFragment_2 extends BaseLazyFrameFragment<FindInstrumentPresenter, FindInstrumentModel> implements FindInstrumentContract.View2 {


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

    /**
     * Set from ARG_TIMELINE_TYPE in onCreateView. The value ALL makes product pages be requested
     * by bigType instead of by this type.
     */
    private String timelineType = "";
    /**
     * These three lists back the banner, mRv1 and mRv2, in that order. showTabTypes may replace
     * each one with the list object from a response, so the adapters are given the lists again
     * after every response.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> firstList = new ArrayList<>();
    private ArrayList<FindInstrumentSecondEntity.DataBean> secondList = new ArrayList<>();
    private ArrayList<FindInstrumentThirdEntity.DataBean> thirdList = new ArrayList<>();
    private InstrumentSecondAdapter2 secondAdapter;
    private InstrumentThirdAdapter2 thirdAdapter;

    private View rootView;
    /**
     * The first request uses page 0. Each bottom scroll increments it before asking, so the second
     * request uses page 1. The page is reset when initViews requests the data again.
     */
    private int page = 0;
    /**
     * Once true, it is cleared only when initViews requests the data again. Until then, every
     * response of any type is appended to its list rather than replacing it.
     */
    private boolean loadingMore = false;
    /**
     * Set from ARG_TIMELINE_BIG_TYPE. It is used for the banner and second-list requests, and for
     * product pages when timelineType is ALL.
     */
    private String bigType = "";
    /**
     * rootView and mRv2 survive repeated onCreateView calls, so this flag keeps the spacing
     * decoration from being added to the same RecyclerView again.
     */
    private boolean decorationAdded;//防止添加重复的
    private EmptyView emptyHelper;
    private View emptyView;
    private StateView stateView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated once per instance; a reused root is detached from its previous parent first,
        // since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_instrument_teach_2, null);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Both keys are read from the arguments Bundle supplied by whoever creates the fragment.
        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");
        bigType = getArguments().getString("ARG_TIMELINE_BIG_TYPE");

        bindViews(rootView);

        // Order matters: initParams creates the adapters that initViews and initListeners use, and
        // initViews sends the first requests.
        initParams();
        initViews();
        initListeners();

        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();

        stateView = StateView.attach(getActivity());
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();

        secondAdapter = new InstrumentSecondAdapter2(R.layout.item_instrument_teach_2_2, secondList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv1, secondAdapter, 4);


        thirdAdapter = new InstrumentThirdAdapter2(R.layout.item_instrument_teach_2_3, thirdList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv2, thirdAdapter, 2);

        // 10 dp is converted to pixels for the decoration; a new decoration is built on each call
        // but added only once.
        LeftSpacingDecoration leftSpacingDecoration = new LeftSpacingDecoration(UiUtils.dip2px(getContext(), 10.0F));
        if (!decorationAdded) {
            mRv2.addItemDecoration(leftSpacingDecoration);
            decorationAdded = true;
        }


    }

    @Override
    public void initListeners() {
        super.initListeners();
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);

        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom test needs scrollY to equal child height minus viewport height, for
                // example 3000 - 1000 = 2000. No pending check is made here, so each event at the
                // bottom raises page and sends a product request.
                if ((scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()))) { //说明已经拉到底了
                    loadingMore = true;
                    page++;

                    if ("ALL".equals(timelineType)) {
                        presenter.loadThird(getContext(), "", "", page, bigType);
                    } else {
                        presenter.loadThird(getContext(), "", "", page, timelineType);
                    }

                }
            }
        });

        // Clicks on second-level entries are received but do nothing.
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes thirdList, the list last given to thirdAdapter through
                // setNewData.
                FindInstrumentThirdEntity.DataBean dataBean = thirdList.get(position);

                HomeEverydayBean.DataBean.DataArrayBean bean = new HomeEverydayBean.DataBean.DataArrayBean();
                bean.setHomeshopId(dataBean.getHomeshopId());
                bean.setUrl(dataBean.getUrl());
                bean.setShopName(dataBean.getShopName());
                bean.setShopCode(dataBean.getShopCode());
                bean.setCreateDate(dataBean.getCreateDate());
                // Price, market count and stock come from the first product model, and are left
                // unset for an item with an empty model list.
                boolean hasModel = !dataBean.getProductModels().isEmpty();
                if (hasModel) bean.setMoney(dataBean.getProductModels().get(0).getMemberPrice() + "");
                bean.setRemary(dataBean.getRemary());
                bean.setCommercialCode(dataBean.getCommercialCode());
                bean.setExpressage(dataBean.getExpressage());
                bean.setExpadd(dataBean.getExpadd());
                bean.setCommercialName(dataBean.getCommercialName());
                bean.setTypeName(dataBean.getTypeName());
                bean.setTypeId(dataBean.getTypeId());
                if (hasModel) bean.setMarketCount(dataBean.getProductModels().get(0).getMarketCount() + "");
                if (hasModel) bean.setRepertoryCount(dataBean.getProductModels().get(0).getRepertoryCount());
                // Numeric values such as express money and sold count are turned into strings by
                // concatenating them with an empty string.
                bean.setExpressageMoney(dataBean.getExpressageMoney() + "");
                bean.setHomeshopState(dataBean.getHomeshopState());
                bean.setProductDescription(dataBean.getProductDescription());
                bean.setBannerImg(dataBean.getBannerImg());
                bean.setSoldCnt(dataBean.getSoldCnt() + "");
                bean.setCompanyIcon(dataBean.getCommIcon());

                // Tapping the item root opens the goods page by shop id. Tapping tv_go_buy opens
                // the purchase screen with gobuy set, or the login screen when no user id is
                // stored. Other child ids do nothing.
                if (view.getId() == R.id.root) {


                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);

                } else if (view.getId() == R.id.tv_go_buy) {
                    //立即购买

                    if (UiUtils.isEmpty(AppSession.getUserId())) {

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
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
        // loadingMore is cleared before the requests go out, so their responses replace the lists
        // rather than extend them.
        loadingMore = false;
        page = 0;

        presenter.loadBanner(getContext(), bigType);
        presenter.loadSecond(getContext(), bigType);
        if ("ALL".equals(timelineType)) {
            presenter.loadThird(getContext(), "", "", page, bigType);
        } else {
            presenter.loadThird(getContext(), "", "", page, timelineType);
        }

        // Load-more is turned on again because showInstrumentList may have turned it off in an
        // earlier round.
        thirdAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showTabTypes(Object response) {

        // The casts assume that each entity's getData returns an ArrayList. In replace mode the
        // banner is redrawn from the new first list, while the second and third lists are only
        // swapped and the adapters pick them up below.
        if (!loadingMore) {
            if (response instanceof FindInstumentFirstEntity) {
                FindInstumentFirstEntity entity = (FindInstumentFirstEntity) response;
                firstList = (ArrayList<FindInstumentFirstEntity.DataBean>) entity.getData();
                showBanners(firstList);
            } else if (response instanceof FindInstrumentSecondEntity) {
                FindInstrumentSecondEntity entity = (FindInstrumentSecondEntity) response;
                secondList = (ArrayList<FindInstrumentSecondEntity.DataBean>) entity.getData();
            } else if (response instanceof FindInstrumentThirdEntity) {
                FindInstrumentThirdEntity entity = (FindInstrumentThirdEntity) response;
                thirdList = (ArrayList<FindInstrumentThirdEntity.DataBean>) entity.getData();
            }
        } else {
            // In append mode each response adds to its own list; banner data is appended too, so a
            // repeated banner response shows both sets.
            if (response instanceof FindInstumentFirstEntity) {
                FindInstumentFirstEntity entity = (FindInstumentFirstEntity) response;
                ArrayList<FindInstumentFirstEntity.DataBean> data = (ArrayList<FindInstumentFirstEntity.DataBean>) entity.getData();
                firstList.addAll(data);
                showBanners(firstList);
            } else if (response instanceof FindInstrumentSecondEntity) {
                FindInstrumentSecondEntity entity = (FindInstrumentSecondEntity) response;
                ArrayList<FindInstrumentSecondEntity.DataBean> data = (ArrayList<FindInstrumentSecondEntity.DataBean>) entity.getData();
                secondList.addAll(data);
            } else if (response instanceof FindInstrumentThirdEntity) {
                FindInstrumentThirdEntity entity = (FindInstrumentThirdEntity) response;
                ArrayList<FindInstrumentThirdEntity.DataBean> data = (ArrayList<FindInstrumentThirdEntity.DataBean>) entity.getData();
                thirdList.addAll(data);
            }
        }


        // Both adapters get the current list objects after every response of any type, which keeps
        // them in step with any list replaced above.
        secondAdapter.setNewData(secondList);
        thirdAdapter.setNewData(thirdList);
    }


    @Override
    public void showInstrumentList(Object response) {
        // A null response turns load-more off; a product response turns it off only when it
        // arrives while loadingMore is set.
        if (response == null) {
            thirdAdapter.setEnableLoadMore(false);
        } else if (response instanceof FindInstrumentThirdEntity) {
            if (loadingMore) {
                thirdAdapter.setEnableLoadMore(false);
            }
        }

    }

    @Override
    public void showMessage(String msg) {
        // Any message from the presenter switches the state view to its error layout.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }


    /**
     * Left empty because every request is sent from initViews during onCreateView.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Applies the banner style, centred indicator and a 5000 ms autoplay delay on each call. Each
     * item's image path is then loaded with default_image passed for both drawable arguments.
     */
    private void showBanners(ArrayList<FindInstumentFirstEntity.DataBean> banners) {

        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        mBanner.setIndicatorGravity(Banner.CENTER);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // With a null or empty list, the isAutoPlay(true) set above is replaced by isAutoPlay(false).
        if (banners == null || banners.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(banners, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object o) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) o).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });

        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    String jsonStr = firstList.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String url = jsonObject.getString("android");
                    if (url != null && url.contains("http://") || url.contains("https://")) {//说明是网页链接
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", url);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {//商品详情页面
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", url);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Malformed JSON, a missing android key or an out-of-range position is printed
                    // here, and the click then does nothing.
                    e.printStackTrace();
                }
            }
        });
    }
}
