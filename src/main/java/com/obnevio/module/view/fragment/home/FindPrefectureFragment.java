/*
 * Shows a brand showcase page made of a banner, a grid of up to six brands and two goods sections,
 * each tied to one of those brands. onCreateView builds the view once and reuses it, then runs
 * initParams, initViews and initListeners in that order, because the listeners need the adapters
 * and image views created in initParams. initViews asks the presenter for banner and brand data.
 * Results come back through showFirstList, which tells them apart by entity type. The brand result
 * triggers goods requests for the brands at positions 1 and 0, and each goods result is routed to
 * a section by matching brand ids. Click handlers open brand, goods, cart, login, web or "more"
 * screens with ids taken from the shown data.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.PrefetureModel;
import com.obnevio.module.presenter.home.PrefeturePresenter;
import com.obnevio.module.view.adapter.InstrumentSecondAdapter;
import com.obnevio.module.view.adapter.InstrumentThirdAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.home.FindBrandsActivity;
import com.obnevio.module.view.activity.home.PrefectureMoreActivity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.module.view.widget.RightSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the presenter's View2 callbacks; the generic base supplies mPresenter and the
 * lazy-load hooks.
 */
public class FindPrefectureFragment extends BaseLazyFrameFragment<PrefeturePresenter, PrefetureModel> implements
        PrefetureContract.View2 {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.tv_dicript2)
    TextView mTvDicript2;
    @BindView(R.id.tv_dicript3)
    TextView mTvDicript3;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.tv_top3)
    TextView mTvTop3;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;

    /**
     * All three ids start empty; only typeId is read in this class, as the extra sent to the
     * "more" screen.
     */
    private String firstTypeId = "", secondTypeId = "", typeId = "";
    /**
     * Page index sent with every goods request; it stays 0 here, so each request asks for the
     * first page.
     */
    private int pageIndex = 0;
    /**
     * When set, a goods result passed to showSecondList turns off load-more on the first goods
     * adapter.
     */
    private boolean loadingMore = false;

    /**
     * Replaced by each banner result; the banner click listener reads this field, so clicks
     * resolve against the latest list.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    private InstrumentSecondAdapter secondAdapter;
    private InstrumentThirdAdapter thirdAdapter,thirdAdapter2;
    /**
     * Brand grid source, capped at six entries; indexes 1 and 0 decide which brands feed the two
     * goods sections.
     */
    private ArrayList<FindInstrumentSecondEntity.DataBean> secondBrandList = new ArrayList<>();
    /**
     * Goods for the brand at index 1, shown in mRv2.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> thirdBrandList = new ArrayList<>();
    /**
     * Goods for the brand at index 0, shown in mRv3.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> thirdBrandList2 = new ArrayList<>();

    private EmptyView emptyHelper;
    private LinearLayout headView;

    private StateView stateView;
    private View emptyView;

    private View rootView;
    private String bigType = "";
    private String subType = "";

    private ImageView firstImage, secondImage, thirdImage;
    /**
     * Targets of the three header image clicks; a click does nothing while its brand is null.
     */
    private FindInstrumentSecondEntity.DataBean firstBrand, secondBrand, thirdBrand;

    private boolean hasInitialized = false;

    /**
     * Stores the big type under ARG_TIMELINE_BIG_TYPE; onCreateView reads it back into bigType
     * each time the view is created.
     */
    public static FindPrefectureFragment newInstance(String timelineBigType) {
        FindPrefectureFragment fragment = new FindPrefectureFragment();
        Bundle args = new Bundle();
        args.putString("ARG_TIMELINE_BIG_TYPE", timelineBigType);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The inflated view is kept in rootView, so later calls reuse the same view tree and the
        // same RecyclerViews.
        if (null == rootView) {
            // Inflating with no parent drops the layout's root params, which is why MATCH_PARENT
            // params are set by hand below.
            rootView = inflater.inflate(R.layout.fragment_find_prefecture, null);
        }
        // A reused view may still hang off its old container, and Android throws if a view with a
        // parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        bigType = getArguments().getString("ARG_TIMELINE_BIG_TYPE");
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    /**
     * Creates the adapters and decorations; it must run before initListeners, which attaches
     * listeners to these adapters and header images.
     */
    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.create(getActivity());
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();
        // The header view is inflated on its own; its three images get brand click handlers in
        // initListeners.
        headView = (LinearLayout) (getLayoutInflater().inflate(R.layout.layout_prefecture_head_view, null));
        firstImage = (ImageView) headView.findViewById(R.id.iv_first_prefecture);
        secondImage = (ImageView) headView.findViewById(R.id.iv_second_prefeture);
        thirdImage = (ImageView) headView.findViewById(R.id.iv_third_prefeture);

        secondAdapter = new InstrumentSecondAdapter(R.layout.item_find_instument_second, secondBrandList);
        // Each of the three lists goes through the same library helper with the argument 2.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv1, secondAdapter, 2);
        // The flag stops a second decoration being added when initParams runs again on the reused
        // RecyclerView, which would double the spacing.
        if (!decorationAdded1) {
            // The brand grid gets a raw value of 3, while the goods lists get 5 dp converted to
            // pixels.
            mRv1.addItemDecoration(new RightSpacingDecoration(3));
            decorationAdded1 = true;
        }

        thirdAdapter = new InstrumentThirdAdapter(R.layout.item_find_instument_third, thirdBrandList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv2, thirdAdapter, 2);
        // One decoration instance is shared by mRv2 and mRv3.
        LeftSpacingDecoration spacingDecoration = new LeftSpacingDecoration(UiUtils.dpToPx(getActivity(), 5.0F));
        if (!decorationAdded2) {
            mRv2.addItemDecoration(spacingDecoration);
            decorationAdded2 = true;
        }

        thirdAdapter2 = new InstrumentThirdAdapter(R.layout.item_find_instument_third, thirdBrandList2);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv3, thirdAdapter2, 2);
        if (!decorationAdded3) {
            mRv3.addItemDecoration(spacingDecoration);
            decorationAdded3 = true;
        }
    }

    /**
     * Starts the banner and brand requests and shows the brand section; goods requests wait for
     * the brand result.
     */
    @Override
    public void initViews() {
        super.initViews();

        mPresenter.loadFirstInstrument(getActivity(), "brand");

        mPresenter.loadSecondInstrument(getActivity(), "ALL");

        setBrandSectionVisible(true);

    }

    /**
     * Dispatches on the runtime type of the response: banner entity, brand entity or goods entity;
     * any other type is ignored.
     */
    @Override
    public void showFirstList(Object response) {
        if (response instanceof FindInstumentFirstEntity) {
            bannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) response).getData();
            setupBanner(bannerList);

        } else if (response instanceof FindInstrumentSecondEntity) {
            // Clears the old brands and removes the header from the brand adapter before the grid
            // is refilled.
            secondBrandList.clear();
            if (headView != null) {
                secondAdapter.removeHeaderView(headView);
            }
            // Keeps only the first six brands in response order; for example, 10 brands leave
            // entries 0 to 5.
            for (FindInstrumentSecondEntity.DataBean bean : (ArrayList<FindInstrumentSecondEntity.DataBean>) ((FindInstrumentSecondEntity) response).getData()) {
                if (secondBrandList.size() < 6) {
                    secondBrandList.add(bean);
                }
            }
            // The loop above never keeps more than six, so the full list is handed to the adapter.
            if (secondBrandList.size() <= 6) {
                secondAdapter.setNewData(secondBrandList);
            } else {
                ArrayList<FindInstrumentSecondEntity.DataBean> list = new ArrayList<>();
                for (int i = 0; i < secondBrandList.size(); i++) {
                    if (i < 6) {
                        list.add(secondBrandList.get(i));
                    }
                }
                secondAdapter.setNewData(list);
            }

            // With exactly two brands, only the brand at index 1 is requested; with three or more,
            // both index 1 and index 0 are. Responses are matched by brand id, so their arrival
            // order does not matter.
            if (secondBrandList != null && secondBrandList.size() > 1) {
                FindInstrumentSecondEntity.DataBean bean = secondBrandList.get(1);
                mPresenter.loadThirdInstrument(getActivity(), bean.getBrandsId(), "", pageIndex, "");
            }
            if (secondBrandList != null && secondBrandList.size() > 2) {
                FindInstrumentSecondEntity.DataBean bean = secondBrandList.get(0);
                mPresenter.loadThirdInstrument(getActivity(), bean.getBrandsId(), "", pageIndex, "");
            }

        } else if (response instanceof FindInstrumentThirdEntity) {
            // An empty or null goods list is dropped, leaving both sections as they were.
            ArrayList<FindInstrumentThirdEntity.DataBean> list = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) response).getData();
            if (list == null || list.size() <= 0) {
                return;
            }
            // Routing uses only the first item's brandsId: a match with brand 1 fills mRv2, and a
            // match with brand 0 fills mRv3. If both brands share an id, the first branch always
            // wins, and goods of any other brand are discarded.
            if (secondBrandList != null && secondBrandList.size() > 1 && list.get(0).getBrandsId().equals(secondBrandList.get(1).getBrandsId())) {
                thirdBrandList.clear();
                for (FindInstrumentThirdEntity.DataBean bean : list) {
                    // Each response replaces the goods list, which holds at most four entries.
                    if (thirdBrandList.size() >= 4) {
                        break;
                    }
                    thirdBrandList.add(bean);
                }
                thirdAdapter.setNewData(thirdBrandList);
                // The section header and description become visible only once goods have arrived.
                // The title is taken from the goods item, not from the brand list.
                mTvTop2.setVisibility(View.VISIBLE);
                mTvDicript2.setVisibility(View.VISIBLE);
                mTvTop2.setText(list.get(0).getBrandsName());
            } else if (secondBrandList != null && secondBrandList.size() > 1 && list.get(0).getBrandsId().equals(secondBrandList.get(0).getBrandsId())) {
                // Fills the second goods section the same way, with the same four-item cap, in
                // mRv3 under mTvTop3.
                thirdBrandList2.clear();
                for (FindInstrumentThirdEntity.DataBean bean : list) {
                    if (thirdBrandList2.size() >= 4) {
                        break;
                    }
                    thirdBrandList2.add(bean);
                }
                thirdAdapter2.setNewData(thirdBrandList2);
                mTvTop3.setVisibility(View.VISIBLE);
                mTvDicript3.setVisibility(View.VISIBLE);
                mTvTop3.setText(list.get(0).getBrandsName());
            }
        }
    }

    /**
     * A null response turns off load-more on the first goods adapter; a goods response does so
     * only while loadingMore is set.
     */
    @Override
    public void showSecondList(Object response) {
        if (response == null) {
            thirdAdapter.setEnableLoadMore(false);
        } else if (response instanceof FindInstrumentThirdEntity) {
            if (loadingMore) {
                thirdAdapter.setEnableLoadMore(false);
            }
        }
    }

    /**
     * The message text is ignored; the call only ends the loading indicator.
     */
    @Override
    public void showMessage(String content) {
        stateView.hideLoading();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * Left empty; all loading starts from initViews during onCreateView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * rootView is not cleared here, so the next onCreateView reuses the same view tree.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These flags default to false and are never reset, so each list gets its decoration at most
     * once per fragment instance.
     */
    private boolean decorationAdded1, decorationAdded2, decorationAdded3;

    /**
     * Configures the banner style, an auto-play delay of 5000 ms, image loading and click routing,
     * then sets the images.
     */
    private void setupBanner(ArrayList<FindInstumentFirstEntity.DataBean> banners) {
        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        mBanner.setIndicatorGravity(Banner.CENTER);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);

        // With no banners, auto-play is turned off after being turned on above.
        if (banners == null || banners.size() == 0) {
            mBanner.isAutoPlay(false);
        }

        mBanner.setImages(banners, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object o) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Loads each entry's image path with cropping; both fallback drawable arguments
                // are the same default image.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) o).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View v, int pos) {
                try {
                    // The click position is treated as one-based; pos 1 maps to bannerList index
                    // 0.
                    String url = bannerList.get(pos - 1).getLinkPath();

                    // the link path is JSON whose "android" entry is either a web address or a goods id
                    url = new JSONObject(url).getString("android");
                    if (url != null && url.contains("http://") || url.contains("https://")) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", url);
                        intent.putExtra("title", "");
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", url);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Turning off nested scrolling lets the three lists move with the outer NestedScrollView
        // instead of scrolling on their own.
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);
        mRv3.setNestedScrollingEnabled(false);
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, the up-to-six brands last set, and opens the
                // brand screen for the tapped brand.
                List<FindInstrumentSecondEntity.DataBean> list = secondAdapter.getData();
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", list.get(position).getTypeId());
                    intent.putExtra("brandsId", list.get(position).getBrandsId());
                    intent.putExtra("brandsName", list.get(position).getBrandsName());
                    startActivity(intent);
                }
            }
        });

        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstBrand != null) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", firstBrand.getTypeId());
                    intent.putExtra("brandsId", firstBrand.getBrandsId());
                    intent.putExtra("brandsName", firstBrand.getBrandsName());
                    startActivity(intent);
                }
            }
        });
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondBrand != null) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", secondBrand.getTypeId());
                    intent.putExtra("brandsId", secondBrand.getBrandsId());
                    intent.putExtra("brandsName", secondBrand.getBrandsName());
                    startActivity(intent);
                }
            }
        });
        thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thirdBrand != null) {
                    Intent intent = new Intent(getActivity(), FindBrandsActivity.class);
                    intent.putExtra("typeId", thirdBrand.getTypeId());
                    intent.putExtra("brandsId", thirdBrand.getBrandsId());
                    intent.putExtra("brandsName", thirdBrand.getBrandsName());
                    startActivity(intent);
                }
            }
        });

        // The position indexes thirdBrandList directly, the same list object handed to
        // thirdAdapter, so tapped rows map to their items.
        thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item root opens the goods detail. The buy button sends users without a token
                // to login; otherwise it opens the add-to-cart screen with gobuy set to true.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean bean = thirdBrandList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", bean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    if (UiUtils.isTokenEmpty(AppSession.getToken())) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        FindInstrumentThirdEntity.DataBean bean = thirdBrandList.get(position);
                        Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("gobuy", true);
                        intent.putExtra("shopId", bean.getHomeshopId());
                        startActivity(intent);
                    }
                }
            }
        });
        // Mirrors the handler above for the second goods section, reading thirdBrandList2.
        thirdAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean bean = thirdBrandList2.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", bean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    if (UiUtils.isTokenEmpty(AppSession.getToken())) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        FindInstrumentThirdEntity.DataBean bean = thirdBrandList2.get(position);
                        Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("gobuy", true);
                        intent.putExtra("shopId", bean.getHomeshopId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //品牌区域
    public void setBrandSectionVisible(boolean visible) {
        // Showing the section also shows the "more" link; hiding it only hides the title,
        // description and brand grid.
        if (visible) {
            mTvTop1.setVisibility(View.VISIBLE);
            mTvDicript1.setVisibility(View.VISIBLE);
            mRv1.setVisibility(View.VISIBLE);
            tv_more_right.setVisibility(View.VISIBLE);
        } else {
            mTvTop1.setVisibility(View.GONE);
            mTvDicript1.setVisibility(View.GONE);
            mRv1.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_more_right)
    TextView tv_more_right;

    /**
     * Opens the "more" screen with the typeId field, which holds the empty string it starts with
     * unless it is set somewhere else.
     */
    @OnClick({R.id.tv_more_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_right:
                Intent intent = new Intent(getActivity(), PrefectureMoreActivity.class);
                intent.putExtra("typeId", typeId);
                startActivity(intent);
                break;
        }
    }
}
