/*
 * Shows one brand's page: an image banner, a grid of tool shortcuts that open brand screens, and a
 * goods list that pages in as the outer scroll view reaches its bottom. initData takes the brand
 * id and name from the intent and sends three presenter requests, whose replies return through
 * showFirstList, which picks its handling by the reply's class, while showSecondList ends paging.
 * The flags isRequesting, isLoadingMore and noMoreGoods are shared by the scroll listener and
 * these callbacks to decide whether a goods reply replaces or extends the list and whether another
 * page may be asked for. Tool taps stay inert until the brand list reply has set brandDetail.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

public class FindBrandsActivity extends BaseOptimizeActivity<PrefeturePresenter, PrefetureModel>
        implements PrefetureContract.View2 {

    private StateView pageStateView;
    private EmptyView loadingHelper;
    private View contentView;

    private Context context;
    private String typeId = "";
    /**
     * Page index for the goods list: the first request sends 0, and each bottom-of-scroll request
     * adds one before sending, so the second page asked for is 1.
     */
    private int pageNo = 0;
    /**
     * Set by the first scroll-triggered page and never cleared in this class, so from then on
     * every goods reply is appended instead of replacing the list.
     */
    private boolean isLoadingMore = false;
    /**
     * True while a goods page is outstanding; the scroll listener starts no new page until a
     * reply, showSecondList or showLoading sets it back to false.
     */
    private boolean isRequesting = false;
    /**
     * Once showSecondList sets it, no further page is requested for the rest of this activity's
     * life.
     */
    private boolean noMoreGoods = false;

    /**
     * Replaced by each banner reply; banner taps index into this list, so it must hold the same
     * items the banner was given.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    /**
     * Data behind instrumentAdapter: replaced by the first goods reply and extended by each later
     * page.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> goodsList = new ArrayList<>();
    private InstrumentThirdAdapter instrumentAdapter;//商品
    /**
     * Sent with the banner and goods requests, and compared with each entry of the brand list
     * reply to find brandDetail.
     */
    private String brandsId = "";
    /**
     * Stays empty in this class; it is the filter argument of every scroll-triggered page request.
     */
    private String filterId = "";
    /**
     * Null until the brand list reply holds an entry whose id equals brandsId; every tool branch
     * in the click listener checks it first.
     */
    private FindInstrumentSecondEntity.DataBean brandDetail;

    private boolean isExpanded = false;
    private String firstBrandsId;
    private String brandsName;
    /**
     * Shows toolList; both tool setup methods refill that same list in place, so the adapter only
     * needs a notify afterwards.
     */
    private DiscoverToolAdapter toolAdapter;
    private ArrayList<HomeToolsBean> toolList = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.tv_action)
    TextView tv_action;

    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_find_brands);

        // Binding must happen before any method touches the @BindView fields.
        ButterKnife.bind(this);
        context = this;
    }

    /**
     * Builds both adapters over the field lists, so initListeners, which attaches listeners to
     * them, depends on this having run first; the tool grid starts with the collapsed set.
     */
    @Override
    public void initViews() {
        super.initViews();

        pageStateView = StateView.inject(this);
        loadingHelper = new EmptyView(this);
        contentView = loadingHelper.getView();

        toolAdapter = new DiscoverToolAdapter(R.layout.item_home_tools, toolList);
        RecyclerViewUtils.setupRecyclerView(this, mRvTools, false, toolAdapter, 5);

        instrumentAdapter = new InstrumentThirdAdapter(R.layout.item_find_instument_third, goodsList);
        RecyclerViewUtils.setupRecyclerView(this, mRv1, instrumentAdapter, 2);

        LeftSpacingDecoration decoration = new LeftSpacingDecoration(UiUtils.dipToPx(this, 5.0F));
        mRv1.addItemDecoration(decoration);

        setupCollapsedTools();
    }

    @Override
    public void initData() {
        super.initData();

        // getStringExtra returns null for a missing key, so these fields can lose their
        // empty-string defaults, and a null brandsId then matches no brand entry.
        typeId = getIntent().getStringExtra("typeId");
        brandsId = getIntent().getStringExtra("brandsId");
        brandsName = getIntent().getStringExtra("brandsName");
        mTvTitle.setText(brandsName);

        presenter.loadBannerList(this, brandsId);
        // The reply is scanned in showFirstList for the entry whose id is brandsId; that entry
        // becomes brandDetail.
        presenter.loadSecondInstrument(this, "ALL");
        // Marked before the first goods request so that reaching the bottom before its reply does
        // not also start page 1.
        isRequesting = true;
        // First page: pageNo is still 0 and an empty filter is passed.
        presenter.loadThirdInstrument(this, brandsId, "", pageNo, "");
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // With nested scrolling off, the goods list scrolls as part of the outer NestedScrollView,
        // whose scroll position the bottom check below reads.
        mRv1.setNestedScrollingEnabled(false);
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    isLoadingMore = true;
                    pageNo++;
                    presenter.loadThirdInstrument(context, brandsId, filterId, pageNo, "");
                }
            }
        });

        // Tools are matched by display name. These strings must equal the names added in
        // setupCollapsedTools and setupExpandedTools, or the tap does nothing.
        toolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch below requires brandDetail, most of them to pass its company id, so
                // a tap before the brand list reply arrives opens nothing.
                if ("卡项购买".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this, CardHomeActivity.class);
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        startActivity(intent);
                    }
                } else if ("品牌介绍".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, WebActivity2.class);
                        // The introduction is handed over as rich text content, not as a link.
                        intent.putExtra("isRichText", true);
                        intent.putExtra("richText", brandDetail.getBrandsIntroduce());
                        intent.putExtra("title", "品牌介绍");
                        startActivity(intent);
                    }
                } else if ("专业培训".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("typeId", "1005");  //1005培训  1004教学
                        startActivity(intent);
                    }
                } else if ("海报宣传".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        // Five tools open this same screen and differ only in the keyName extra:
                        // XCKEY here, then JCKEY, SHAREKEY, SELLKEY and COMPANYVIDEO.
                        Intent intent = new Intent(FindBrandsActivity.this.context, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        intent.putExtra("keyName", "XCKEY");
                        startActivity(intent);
                    }
                } else if ("检测报告".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "JCKEY");
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("案例分析".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SHAREKEY");
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("视频教学".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        // Same screen as the training tool; only the typeId extra differs.
                        Intent intent = new Intent(FindBrandsActivity.this.context, FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("typeId", "1004");  //1005培训  1004教学
                        startActivity(intent);
                    }
                } else if ("销售话术".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SELLKEY");
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("企业视频".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "COMPANYVIDEO");
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("当季新品".equals(toolList.get(position).getToolName())) {
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, PrefetureNewActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("FristbrandsId", firstBrandsId);
                        startActivity(intent);
                    }
                } else if ("基础信息".equals(toolList.get(position).getToolName())) {
                    // This tool is added only by setupExpandedTools, so the branch can be reached
                    // only while the grid is expanded.
                    if (brandDetail != null) {
                        Intent intent = new Intent(FindBrandsActivity.this.context, FindPrefectureInformationActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("companyId", brandDetail.getCompanyId());
                        startActivity(intent);
                    }
                }

            }
        });

        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height: content 3000px tall in an 1800px view triggers at scrollY 1200. The two
                // flags stop a repeat while a page is pending or after the last page.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()
                        && !isRequesting && !noMoreGoods) {
                    isRequesting = true;
                    // Set before the reply comes back so that showFirstList appends this page
                    // instead of replacing the list.
                    isLoadingMore = true;
                    pageNo++;
                    presenter.loadThirdInstrument(context, brandsId, filterId, pageNo, "");
                }
            }
        });

        instrumentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Tapping the item body opens the goods detail screen for that item's home shop
                // id.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean bean =goodsList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", bean.getHomeshopId());
                    intent.setClass(FindBrandsActivity.this.context, GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    // Without a token only the login screen opens; the purchase screen is not
                    // opened afterwards, so the user has to tap again.
                    if (UiUtils.isEmpty(AppSession.getToken())) {//没登录
                        Intent intent = new Intent(FindBrandsActivity.this.context, LoginActivity.class);
                        startActivity(intent);
                    }else {
                        FindInstrumentThirdEntity.DataBean dataBean = goodsList.get(position);
                        Intent intent = new Intent(FindBrandsActivity.this.context, AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("gobuy", true);//直接购买
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void showFirstList(Object data) {
        // Banner and brand replies are always handled. Goods replies replace the list before
        // paging starts and are appended once isLoadingMore is set.
        if (!isLoadingMore || !(data instanceof FindInstrumentThirdEntity)) {
            if (data instanceof FindInstumentFirstEntity) {
                // The banner list is replaced by the reply's own list, which the banner click
                // handler then indexes.
                bannerList = (ArrayList) ((FindInstumentFirstEntity) data).getData();
                setupBanner(bannerList);
            } else if (data instanceof FindInstrumentThirdEntity) {
                // A first-page goods reply ends the request that initData started.
                isRequesting = false;
                goodsList.clear();
                // goodsList now refers to the reply's list, and later pages are appended to it.
                goodsList = (ArrayList) ((FindInstrumentThirdEntity) data).getData();
                instrumentAdapter.setNewData(goodsList);

                // The header texts appear only when the page has items, and they take the brand
                // name from the first item.
                if (goodsList != null && goodsList.size() > 0) {
                    mTvTop1.setVisibility(View.VISIBLE);
                    mTvDicript1.setVisibility(View.VISIBLE);
                    mTvTop1.setText(goodsList.get(0).getBrandsName());
                }

            } else if (data instanceof FindInstrumentSecondEntity) {
                ArrayList<FindInstrumentSecondEntity.DataBean> list = (ArrayList) ((FindInstrumentSecondEntity) data).getData();

                if (list != null && list.size() > 0) {
                    for (FindInstrumentSecondEntity.DataBean bean : list) {
                        // The scan stops at the first match, so if two entries share brandsId the
                        // earlier one becomes brandDetail.
                        if (bean.getBrandsId().equals(brandsId)) {
                            this.brandDetail = bean;
                            Log.i("mSecondDataBean", "---" + bean.getBrandsName());
                            return;
                        }
                    }
                }

            }
        } else {
            // Reached only for goods replies after paging has started: if page 0 gave 10 items and
            // page 1 gives 10 more, goodsList grows to 20.
            if (data instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> list = (ArrayList) ((FindInstrumentThirdEntity) data).getData();
                isRequesting = false;
                goodsList.addAll(list);
                instrumentAdapter.setNewData(goodsList);
            }
        }
    }

    @Override
    public void showLoading() {
        // The presenter calls this when a request ends, a failed one included, so a failed page
        // does not stop paging.
        isRequesting = false;
        super.showLoading();
    }

    @Override
    public void showSecondList(Object data) {
        // A null reply frees the request flag but leaves noMoreGoods unset, so a later scroll to
        // the bottom asks for the next page again.
        if (data == null) {
            isRequesting = false;
            instrumentAdapter.setEnableLoadMore(false);
        } else {
            // A goods reply arriving here during paging is taken as the end of the list; before
            // paging has started, the same reply changes nothing.
            if (data instanceof FindInstrumentThirdEntity && isLoadingMore) {
                noMoreGoods = true;
                isRequesting = false;
                instrumentAdapter.setEnableLoadMore(false);
            }
        }
    }

    @OnClick({R.id.iv_message, R.id.tv_action})
    public void onViewClicked(View view) {
        // Tapping iv_message closes the screen; tv_action toggles between the two labels by
        // comparing its current text, and any other text does nothing.
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.tv_action:
                if ("展开全部".equals(tv_action.getText())) {
                    tv_action.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.mipmap.attendance_up);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_action.setCompoundDrawables(null, null, drawable, null);

                    // toolList is refilled in place and the adapter is then told to redraw it.
                    setupExpandedTools();
                    toolAdapter.notifyDataSetChanged();
                } else if ("收起".equals(tv_action.getText())) {
                    tv_action.setText("展开全部");
                    Drawable drawable = getResources().getDrawable(R.mipmap.attendance_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_action.setCompoundDrawables(null, null, drawable, null);

                    setupCollapsedTools();
                    toolAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Auto-play with a 5000 ms delay is switched on first and then switched off when there are no
     * banner items.
     */
    private void setupBanner(final ArrayList<FindInstumentFirstEntity.DataBean> entities) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);//设置自动轮播
        mBanner.setDelayTime(5000);//设置轮播时间
        if (entities == null || entities.size() == 0) {
            mBanner.isAutoPlay(false);//设置不能自动轮播
        }
        //设置图片加载器
        mBanner.setImages(entities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.displayImage(MyApplication.getAppContext(),
                        ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView,
                        R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        //设置点击事件，下标是从1开始
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The banner reports positions from 1, so tapping the first image gives
                    // position 1 and reads bannerList index 0.
                    String linkPath = bannerList.get(position - 1).getLinkPath();
                    // linkPath holds JSON with an "android" key; malformed JSON or a missing key
                    // throws, and the catch below turns the tap into a no-op.
                    JSONObject object = new JSONObject(linkPath);
                    String androidLinkPath = object.getString("android");

                    if (androidLinkPath != null && androidLinkPath.contains("http://") || androidLinkPath.contains("https://")) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("linkPath", androidLinkPath);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GoodsShowActivity2.class);
                        intent.putExtra("shopId", androidLinkPath);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears and refills the same list instance with ten tools; each name must match a branch of
     * the tool click listener.
     */
    private void setupCollapsedTools() {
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
     * Keeps the same ten tools in the same order as setupCollapsedTools and adds one more, so
     * eleven entries in all, and positions of the shared tools stay the same when the grid
     * expands.
     */
    private void setupExpandedTools() {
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

}
