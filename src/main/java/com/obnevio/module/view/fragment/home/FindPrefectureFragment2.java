/*
 * Shows one brand's page: an auto-playing banner, a grid of tool shortcuts that open brand
 * screens, and a product list that grows as the outer scroll view reaches its bottom. initViews
 * sends three presenter requests, and each response comes back through showFirstList, which tells
 * them apart by entity type. Banner entries feed the banner, second-level brands supply
 * selectedBrand for the tool clicks, and third-level products fill or extend thirdList. The shared
 * loadingMore and pageNo fields decide whether a product response replaces or appends, and
 * showSecondList ends load-more. rootView is kept across view recreation, and onCreateView reruns
 * the whole setup on it each time.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.HomeToolsBean;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.module.discover.DiscoverToolAdapter;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.PrefetureModel;
import com.obnevio.module.presenter.home.PrefeturePresenter;
import com.obnevio.module.view.adapter.InstrumentThirdAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.card.CardHomeActivity;
import com.obnevio.module.view.activity.home.FindPrefectureInformationActivity;
import com.obnevio.module.view.activity.home.FindPrefectureTrainingActivity;
import com.obnevio.module.view.activity.home.PrefectureHomeToolsActivity;
import com.obnevio.module.view.activity.home.PrefetureNewActivity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.module.view.activity.home.WebActivity2;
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

public class FindPrefectureFragment2 extends BaseLazyFrameFragment<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View2 {


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;

    /**
     * Adapter for the product list. It is first given thirdList, but showFirstList later hands it
     * whichever list object thirdList currently points to.
     */
    private InstrumentThirdAdapter thirdAdapter;

    /**
     * Inflated once and reused when the fragment's view is created again, so the bound views and
     * anything added to them, such as item decorations, outlive a single onCreateView call.
     */
    private View rootView;

    private String bigType = "";
    private String keyword = "";
    private String sortKey = "";
    /**
     * Overwritten in onCreateView from the "typeId" argument.
     */
    private String typeId = "";
    private String firstBrandsId;
    /**
     * Set in onCreateView from the argument stored under ARG_TIMELINE_BIG_TYPE. This is the id
     * sent with the banner and product requests, matched against second-level brands, and passed
     * to every tool screen.
     */
    private String brandsId = "";

    /**
     * Zero-based page index for product requests. It is reset in initViews and incremented once
     * for each time the scroll view reaches its bottom.
     */
    private int pageNo = 0;
    /**
     * Stops a second spacing decoration from being added when initParams runs again on the cached
     * rootView; decorations stack, so each extra one would widen the gaps.
     */
    private boolean decorationAdded;
    /**
     * Once true, product responses are appended instead of replacing the list, and a product
     * response in showSecondList ends load-more. Only initViews sets it back to false.
     */
    private boolean loadingMore = false;

    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    private StateView stateView;

    private ArrayList<FindInstrumentThirdEntity.DataBean> thirdList = new ArrayList<>();

    private boolean dataLoaded = false;
    private EmptyView emptyHelper;
    private View emptyView;

    private DiscoverToolAdapter toolsAdapter;
    private ArrayList<HomeToolsBean> toolList = new ArrayList<>();
    /**
     * The second-level brand whose id equals brandsId. It stays null until that response arrives,
     * and stays null if no brand matches; while it is null, every tool tap does nothing.
     */
    private FindInstrumentSecondEntity.DataBean selectedBrand;

    /**
     * The bigType value is stored under ARG_TIMELINE_BIG_TYPE, and onCreateView reads it back into
     * brandsId, not into the bigType field. firstBrandsId is stored under "FristbrandsId", which
     * onCreateView and the new-products tool read with that same spelling.
     */
    public static FindPrefectureFragment2 newInstance(String bigType, String typeId, String firstBrandsId) {
        Bundle args = new Bundle();
        args.putString("ARG_TIMELINE_BIG_TYPE", bigType);
        args.putString("typeId", typeId);
        args.putString("FristbrandsId", firstBrandsId);

        FindPrefectureFragment2 fragment = new FindPrefectureFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find_prefecture2, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Layout params are set here because the view was inflated with a null parent and
        // therefore has none of its own.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The arguments must be read before initViews, which sends brandsId with the first
        // requests.
        brandsId = getArguments().getString("ARG_TIMELINE_BIG_TYPE");
        typeId = getArguments().getString("typeId");
        firstBrandsId = getArguments().getString("FristbrandsId");

        // The order matters. Views are bound first because initParams attaches adapters to mRv1
        // and mRvTools, and initListeners needs those adapters to exist.
        bindViews(rootView);
        fillCollapsedTools();
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.inject(getActivity());
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();
        toolsAdapter = new DiscoverToolAdapter(R.layout.item_home_tools, toolList);
        // The tool grid adapter is built on toolList itself, so the fill methods change what it
        // shows by changing that list in place.
        RecyclerViewUtils.setupRecyclerView(getContext(), mRvTools, false, toolsAdapter, 5);
        thirdAdapter = new InstrumentThirdAdapter(R.layout.item_find_instument_third, thirdList);
        RecyclerViewUtils.setupRecyclerView(getActivity(), mRv1, thirdAdapter, 2);

        LeftSpacingDecoration spacingDecoration = new LeftSpacingDecoration(UiUtils.dip2px(getActivity(), 5.0F));
        if (!decorationAdded) {
            mRv1.addItemDecoration(spacingDecoration);
            decorationAdded = true;
        }

        fillCollapsedTools();
    }

    @Override
    public void initViews() {
        super.initViews();

        loadingMore = false;
        pageNo = 0;
        // All three requests run on every onCreateView, because lazyLoad does nothing. Their
        // responses may arrive in any order, and each is handled on its own by showFirstList.
        presenter.loadBannerList(getActivity(), brandsId);//一级接口
        presenter.loadSecondInstrument(getActivity(), "ALL"); // 二级接口
        // The first product page is requested with pageNo 0 and empty strings for the other
        // filters. Later pages pass keyword instead.
        presenter.loadThirdInstrument(getActivity(), brandsId, "", pageNo, "");// 三级级接口
    }

    @Override
    public void showFirstList(Object responseBody) {
        // Once a scroll to the bottom sets loadingMore, until initViews clears it, third-level
        // pages are appended, while banner and second-level responses are still handled here.
        if (!loadingMore || !(responseBody instanceof FindInstrumentThirdEntity)) {
            // Banner and second-level responses are handled here whatever loadingMore is. Only a
            // product response takes the append branch below.
            if (responseBody instanceof FindInstumentFirstEntity) {
                bannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) responseBody).getData();
                initBanner(bannerList);

            } else if (responseBody instanceof FindInstrumentThirdEntity) {
                // The old list is cleared before the field is pointed at the new response list. If
                // getData returns null, an empty list is used, so the adapter always gets a
                // non-null list.
                thirdList.clear();
                thirdList = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) responseBody).getData();
                if (thirdList == null) thirdList = new ArrayList<>();
                thirdAdapter.setNewData(thirdList);

                // The heading shows the first product's brand name. With an empty page it keeps
                // its earlier text and visibility.
                if (thirdList != null && thirdList.size() > 0) {
                    mTvTop1.setVisibility(View.VISIBLE);
                    mTvDicript1.setVisibility(View.VISIBLE);
                    mTvTop1.setText(thirdList.get(0).getBrandsName());
                }

            } else if (responseBody instanceof FindInstrumentSecondEntity) {
                ArrayList<FindInstrumentSecondEntity.DataBean> secondList = (ArrayList<FindInstrumentSecondEntity.DataBean>) ((FindInstrumentSecondEntity) responseBody).getData();
                if (secondList != null && secondList.size() > 0) {
                    // The first brand whose id equals brandsId is kept. Later matches are ignored,
                    // and with no match selectedBrand keeps its previous value.
                    for (FindInstrumentSecondEntity.DataBean brand : secondList) {
                        if (brand.getBrandsId().equals(brandsId)) {
                            selectedBrand = brand;
                            Log.i("mSecondDataBean", "---" + brand.getBrandsName());
                            break;
                        }
                    }
                }
            }
        } else {
            // Appending keeps the earlier pages. For example, with 20 products loaded and page 1
            // returning 10, thirdList holds 30 and the adapter is given that same list again.
            if (responseBody instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> moreList = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) responseBody).getData();
                if (moreList != null) thirdList.addAll(moreList);
                thirdAdapter.setNewData(thirdList);
            }
        }
    }

    @Override
    public void showSecondList(Object responseBody) {
        // A null response, or a product response while paging, marks load-more as ended on the
        // product adapter. Any other response is ignored.
        if (responseBody == null) {
            thirdAdapter.loadMoreEnd(false);
        } else {
            if (responseBody instanceof FindInstrumentThirdEntity) {
                if (loadingMore) {
                    thirdAdapter.loadMoreEnd(false);
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; the only effect is that the state view goes from
        // loading back to content.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        // rootView is not released here, so the next onCreateView reuses it and detaches it from
        // its old parent first.
        super.onDestroyView();
    }

    private void initBanner(final ArrayList<FindInstumentFirstEntity.DataBean> bannerList) {

        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        mBanner.setIndicatorGravity(Banner.CENTER);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // Autoplay is switched off again when there are no entries, so the 5000 ms timer has
        // nothing to cycle.
        if (bannerList == null || bannerList.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        // The banner is given the entries themselves, so each path handed to the loader is a
        // DataBean, and its image path is read from that object.
        mBanner.setImages(bannerList, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");

            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    Intent intent;
                    // The click position is treated as one-based, so position 1 reads bannerList
                    // index 0. The link is a JSON object, and its "android" key holds either a web
                    // address or a shop id. Bad JSON, a missing key or an index out of range
                    // throws, and the exception is caught and printed below.
                    String json = FindPrefectureFragment2.this.bannerList.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(json);
                    String linkPath = jsonObject.getString("android");
                    // A link with an http or https scheme opens in the web screen with an empty
                    // title; any other value is taken as a shop id for the goods screen.
                    if (linkPath != null && linkPath.contains("http://") || linkPath.contains("https://")) {  // 外网链接
                        intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", linkPath);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {  // 商品详情
                        intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", linkPath);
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

        // 由外层 NestedScrollView 负责滚动
        mRv1.setNestedScrollingEnabled(false);

        // 用于上拉加载更多
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //当nsv滑动到底部时请求下一页数据
                int y = view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight();
                if (scrollY == y) {
                    loadingMore = true;
                    pageNo++;
                    presenter.loadThirdInstrument(getActivity(), brandsId, keyword, pageNo, "");
                }
            }
        });

        // Tools are matched by their display name, so these strings must stay the same as the ones
        // in fillCollapsedTools and fillAllTools. "基础信息" can only be clicked after the list has been
        // expanded.
        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch looks up the tapped tool by its label and needs selectedBrand for
                // the company id. The keyName value picks which content the shared tools screen
                // shows.
                if ("卡项购买".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), CardHomeActivity.class);
                        intent.putExtra("companyId",selectedBrand.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        startActivity(intent);
                    }
                } else if ("品牌介绍".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("isRichText", true);
                        intent.putExtra("richText", selectedBrand.getBrandsIntroduce());
                        intent.putExtra("title", "品牌介绍");
                        startActivity(intent);
                    }
                } else if ("专业培训".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId",selectedBrand.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        // The typeId extra is what sets training apart from video teaching, which
                        // opens the same screen with "1004".
                        intent.putExtra("typeId", "1005");
                        startActivity(intent);
                    }
                } else if ("海报宣传".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("companyId",selectedBrand.getCompanyId());
                        intent.putExtra("keyName", "XCKEY");
                        startActivity(intent);
                    }
                } else if ("检测报告".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "JCKEY");
                        intent.putExtra("companyId",selectedBrand.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("案例分析".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SHAREKEY");
                        intent.putExtra("companyId",selectedBrand.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("视频教学".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId",selectedBrand.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("typeId", "1004");
                        startActivity(intent);
                    }
                } else if ("销售话术".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SELLKEY");
                        intent.putExtra("companyId",selectedBrand.getCompanyId());

                        startActivity(intent);
                    }
                } else if ("企业视频".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "COMPANYVIDEO");
                        intent.putExtra("companyId",selectedBrand.getCompanyId());

                        startActivity(intent);
                    }
                } else if ("当季新品".equals(toolList.get(position).getToolName())) {
                    // New products need no company id but still wait for selectedBrand; they get
                    // the first-level brand id that came in through the arguments.
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), PrefetureNewActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("FristbrandsId", firstBrandsId);
                        startActivity(intent);
                    }
                } else if ("基础信息".equals(toolList.get(position).getToolName())) {
                    if(selectedBrand != null){
                        Intent intent = new Intent(getActivity(), FindPrefectureInformationActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("companyId",selectedBrand.getCompanyId());

                        startActivity(intent);
                    }
                }
            }
        });

        // Setting a scroll listener again replaces the one set above, so this listener is the one
        // that requests further pages.
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //当nsv滑动到底部时请求下一页数据
                int y = view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight();
                if (scrollY == y) {
                    loadingMore = true;
                    pageNo++;
                    presenter.loadThirdInstrument(getActivity(), brandsId, keyword, pageNo, "");
                }
            }
        });

        thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item root or on the buy button are handled. The position is
                // used directly as an index into thirdList, which is the list the adapter was last
                // given.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean dataBean = thirdList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    // Buying needs a session token. With no token, the login screen opens and the
                    // product is not passed on.
                    if (UiUtils.isEmpty(AppSession.getToken())) {
                        Intent toLogin = new Intent(getActivity(), LoginActivity.class);
                        startActivity(toLogin);
                    } else {
                        FindInstrumentThirdEntity.DataBean dataBean = thirdList.get(position);
                        Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("gobuy", true);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * The collapsed set of ten tools. The list is changed in place, not replaced, so the reference
     * held by toolsAdapter stays valid; callers must still notify the adapter.
     */
    private void fillCollapsedTools() {
        toolList.clear();
        toolList.add(new HomeToolsBean("卡项购买", R.mipmap.brand_card));
        toolList.add(new HomeToolsBean("品牌介绍", R.mipmap.brand_introduce));
        toolList.add(new HomeToolsBean("专业培训", R.mipmap.brand_training));
        toolList.add(new HomeToolsBean("海报宣传", R.mipmap.brand_posters));
        toolList.add(new HomeToolsBean("检测报告", R.mipmap.brand_report));
        toolList.add(new HomeToolsBean("案例分析", R.mipmap.brand_case));
        toolList.add(new HomeToolsBean("视频教学", R.mipmap.brand_video));
        toolList.add(new HomeToolsBean("销售话术", R.mipmap.brand_huashu));
        toolList.add(new HomeToolsBean("企业视频", R.mipmap.brand_enterprise));
        toolList.add(new HomeToolsBean("当季新品", R.mipmap.brand_new_product));
    }

    /**
     * The same ten tools in the same order, with the basic information tool added at index 10.
     */
    private void fillAllTools() {
        toolList.clear();
        toolList.add(new HomeToolsBean("卡项购买", R.mipmap.brand_card));
        toolList.add(new HomeToolsBean("品牌介绍", R.mipmap.brand_introduce));
        toolList.add(new HomeToolsBean("专业培训", R.mipmap.brand_training));
        toolList.add(new HomeToolsBean("海报宣传", R.mipmap.brand_posters));
        toolList.add(new HomeToolsBean("检测报告", R.mipmap.brand_report));
        toolList.add(new HomeToolsBean("案例分析", R.mipmap.brand_case));
        toolList.add(new HomeToolsBean("视频教学", R.mipmap.brand_video));
        toolList.add(new HomeToolsBean("销售话术", R.mipmap.brand_huashu));
        toolList.add(new HomeToolsBean("企业视频", R.mipmap.brand_enterprise));
        toolList.add(new HomeToolsBean("当季新品", R.mipmap.brand_new_product));
        toolList.add(new HomeToolsBean("基础信息", R.mipmap.brand_information));
    }

    @BindView(R.id.tv_action)
    TextView tv_action;

    @OnClick({R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                // The button's label stands for the expand state. A click swaps the label and
                // arrow, refills toolList and refreshes the grid; if the text is neither label,
                // nothing happens.
                if ("展开全部".equals(tv_action.getText())) {
                    tv_action.setText("收起");
                    Drawable upDrawable = getActivity().getResources().getDrawable(
                            R.mipmap.attendance_up);
                    // Bounds have to be set by hand because setCompoundDrawables does not size the
                    // drawable, and without bounds the arrow would not show.
                    upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
                    tv_action.setCompoundDrawables(null, null, upDrawable, null);
                    fillAllTools();
                    toolsAdapter.notifyDataSetChanged();
                } else if ("收起".equals(tv_action.getText())) {
                    tv_action.setText("展开全部");
                    Drawable downDrawable = getActivity().getResources().getDrawable(
                            R.mipmap.attendance_down);
                    downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                    tv_action.setCompoundDrawables(null, null, downDrawable, null);
                    fillCollapsedTools();
                    toolsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

}
