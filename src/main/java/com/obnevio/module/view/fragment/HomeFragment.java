/*
 * Runs the home screen. On the first view creation it inflates one root view and keeps it, builds
 * five RecyclerView adapters over lists the fragment owns, fills the fixed tool grid, and asks the
 * presenter for banners, news, daily goods, user info, courses, notices and activity messages.
 * Each result comes back through showData, showItemData or showError. These branch on the result's
 * class to refill a list, show or hide a section, save user fields in AppSession, or update the
 * unread badge. Pull-to-refresh repeats most of those requests. A version check started from
 * initStatusBar reaches versionHandler, which can lead to installUpdate, where a matching
 * downloaded APK is installed or DownLoadService is started.
 */
package com.obnevio.module.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.bean.responsebean.HomeStarLessionBean;
import com.obnevio.module.bean.responsebean.HomeToolsBean;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.discover.DiscoverCourseAdapter;
import com.obnevio.module.discover.DiscoverToolAdapter;
import com.obnevio.module.discover.EverydayProductAdapter;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.discover.HomeContract;
import com.obnevio.module.discover.NurseblogCoverAdapter;
import com.obnevio.module.discover.NurseblogDetailAdapter;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.messages.MessagesActivity2;
import com.obnevio.module.model.home.HomeModel;
import com.obnevio.module.oncecard.OnceCardActivity;
import com.obnevio.module.presenter.home.HomePresenter;
import com.obnevio.module.view.activity.bluetooth.BTHomeActivity;
import com.obnevio.module.view.activity.home.CouponIndexActivity;
import com.obnevio.module.view.activity.home.FindInformationActivity;
import com.obnevio.module.view.activity.home.FindInstrumentActivity;
import com.obnevio.module.view.activity.home.FindKnowledgeActivity;
import com.obnevio.module.view.activity.home.FindPrefectureActivity;
import com.obnevio.module.view.activity.home.FindStoreFilterActivity2;
import com.obnevio.module.view.activity.home.FindTalenterActivity;
import com.obnevio.module.view.activity.home.HomeMoreActivity;
import com.obnevio.module.view.activity.home.PrefectureActivity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.callback.TextCallback;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.service.DownLoadService;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.AppUtil;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.VersionHandler;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.obnevio.shared.widget.dialog.HomeAdvertDialog;
import com.obnevio.shared.widget.dialog.PromptDialog;
import com.obnevio.shared.widget.guidview.CircleHighlightOptions;
import com.obnevio.shared.widget.guidview.GuideBuilder;
import com.obnevio.shared.widget.guidview.GuideView;
import com.obnevio.shared.widget.guidview.LightType;
import com.obnevio.shared.widget.guidview.RoundHighlightOptions;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.vondear.rxtool.RxSPTool;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;
import q.rorbin.badgeview.Badge;

/**
 * The presenter and model type arguments give the inherited presenter field its type, and every
 * presenter.getX call below relies on it. The HomeView callbacks (showData, showItemData,
 * showError, showMessage, showLoading) are how responses reach the fragment.
 */
public class HomeFragment extends BaseFrameFragment<HomePresenter, HomeModel> implements HomeContract.HomeView {

    /**
     * Log tag used by the banner fallback warning and by the user id log line in showData.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    /**
     * Image carousel filled by setupBanner. Its images and click links come from the
     * bannerImgPaths and bannerLinkPaths lists.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    @BindView(R.id.rv_everyday)
    RecyclerView mRvEveryday;
    @BindView(R.id.iv_everyday_top)
    ImageView mIvEverydayTop;
    @BindView(R.id.rv_star_lession)
    RecyclerView mRvStarLession;
    @BindView(R.id.rv_news)
    RecyclerView mRvNews;
    @BindView(R.id.rv_beauty)
    RecyclerView mRvBeauty;


    /**
     * Pull-to-refresh container. Every result or error callback stops its spinner, so one response
     * of any kind ends the refresh animation.
     */
    @BindView(R.id.sr_home)
    VpSwipeRefreshLayout sr_home;

    @BindView(R.id.cl_everyday)
    ConstraintLayout mClEveryday;
    @BindView(R.id.cl_star_lession)
    ConstraintLayout mClStarLession;

    @BindView(R.id.cl_beauty)
    ConstraintLayout mClBeauty;


    @BindView(R.id.cl_news)
    ConstraintLayout mClNews;

    @BindView(R.id.home_preference)
    ImageView mHomePreference;

    /**
     * The discount image sets the width, and in the first-run branch of initParams also the
     * height, for the preference and welfare images.
     */
    @BindView(R.id.home_discoumt)
    RatioImageView mHomeDiscoumt;

    @BindView(R.id.home_welfare)
    ImageView mHomeWelfare;
    /**
     * Entry to the Bluetooth home screen. It is shown or hidden by the open and close events
     * registered in initListeners, by the stored countdown, and by checkBtCountdown.
     */
    @BindView(R.id.tv_bt)
    TextView tv_bt;

    @BindView(R.id.tv_everyday_more_right)
    TextView mTvEverydayMoreRight;
    @BindView(R.id.tv_everyday_title)
    TextView tv_everyday_title;
    @BindView(R.id.tv_everyday_dscr)
    TextView mTvEverydayDscr;
    @BindView(R.id.tv_everyday_more_bottom)
    TextView mTvEverydayMoreBottom;

    @BindView(R.id.tv_star_lession_more_right)
    TextView mTvStartLessionMoreRight;
    @BindView(R.id.tv_star_lession_title)
    TextView tv_star_lession_title;
    @BindView(R.id.tv_star_lession_des)
    TextView tv_star_lession_des;
    @BindView(R.id.tv_star_lession_bottom)
    TextView mTvStarLessionBottom;
    @BindView(R.id.rl_top10)
    RelativeLayout mRlTop10;

    @BindView(R.id.tv_news_more_right)
    TextView mTvNewsMoreRight;
    @BindView(R.id.tv_news_title)
    TextView mTvNewsTitle;
    @BindView(R.id.tv_news_des)
    TextView mTvNewsDes;
    @BindView(R.id.tv_news_bottom)
    TextView mTvNewsBottom;

    @BindView(R.id.tv_beauty_more_right)
    TextView mTvBeautyMoreRight;
    @BindView(R.id.tv_beauty_title)
    TextView mTvBeautyTitle;
    @BindView(R.id.tv_beauty_des)
    TextView mTvBeautyDes;
    @BindView(R.id.tv_beauty_bottom)
    TextView mTvBeautyBottom;

    /**
     * The adapters are created in createAdapters. Each one starts out wrapping one of the list
     * fields below.
     */
    private DiscoverToolAdapter toolsAdapter;
    private EverydayProductAdapter everydayAdapter;
    private DiscoverCourseAdapter starLessionAdapter;
    private NurseblogDetailAdapter newsAdapter;
    private NurseblogCoverAdapter beautyAdapter;
    private GuideBuilder guideBuilder;

    private StateView stateView;
    /**
     * Replaced by the list from each BannerEntity response. Only its image and link paths are
     * copied into the two path lists.
     */
    ArrayList<BannerEntity.DataBean> bannerData = new ArrayList<>();
    private ArrayList<HomeToolsBean> toolsData = new ArrayList<>();
    /**
     * Backs the daily goods list. Item 0 also feeds the top image and its click in onViewClicked.
     */
    private ArrayList<HomeEverydayBean2.DataBean.DataArrayBean> everydayData = new ArrayList<>();
    /**
     * showData replaces the news and beauty lists with response lists and passes those same
     * objects to their adapters, so the click handlers read the list that is on screen.
     */
    private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> newsData = new ArrayList<>();
    private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> beautyData = new ArrayList<>();
    private ArrayList<HomeLessionEntity.DataBean.CourseBean> starLessionData = new ArrayList<>();
    /**
     * The two path lists run in parallel. Index i in both comes from the same banner entry, and
     * the banner click uses this to find the link for a tapped image.
     */
    private ArrayList<String> bannerImgPaths = new ArrayList<>();
    private ArrayList<String> bannerLinkPaths = new ArrayList<>();

    /**
     * Kept across onCreateView calls, so the view and its lists are inflated only once for the
     * fragment instance.
     */
    private View rootView;
    private boolean userVisible = true;
    /**
     * Parsed from the server's version string in showData. installUpdate later compares it with
     * the downloaded APK's versionName.
     */
    private int serverVersion;
    private PromptDialog updateDialog;
    /**
     * Title passed to HomeMoreActivity by the daily goods "more" links. It stays empty until a
     * daily goods response with data arrives.
     */
    private String everydayTypeName = "";
    private String headerTitle = "";

    /**
     * The news and beauty names and ids are passed to FindInformationActivity by the section
     * "more" links. The ids stay null until a response with a non-empty list sets them.
     */
    private String newsTypeName = "";
    private String beautyTypeName = "";
    private String beautyTypeId;
    private String newsTypeId;
    private Context context;


    private HomeAdvertDialog msgDialog;
    /**
     * Created once and added to two lists. The null check keeps a second initAdapters call from
     * stacking another spacing.
     */
    private LeftSpacingDecoration itemDecoration;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls return the same root, so data already shown
        // survives view recreation.
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.fragment_home, null);
        }
        // A kept root can still be attached to the container it had before. Detaching it first
        // avoids the "child already has a parent" error when the framework adds it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);

        //初始化状态显示布局
        stateView = StateView.inject(getActivity());
        context = getActivity();
        bindViews(rootView);
        // The order matters. initParams creates the adapters and the badge, initViews fills the
        // tool list and fires the requests, and initListeners attaches click handlers to those
        // adapters.
        initParams();
        initViews();
        initListeners();

        // Stored in the unbinder field declared further down.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // The badge is attached to the message icon, and updateBadge writes the unread count into
        // it. This has to run before any message result arrives.
        badgeView = new QBadgeView(getContext()).bindTarget(mIvMessage);
        // The adapters must exist before initAdapters attaches them to their RecyclerViews.
        createAdapters();
        initAdapters();

        // This is the first-run branch. showGuide stores "logined", so the branch runs only while
        // AppSession holds a different value.
        if (!"logined".equals(AppSession.getLogined())) {
            showGuide();
            // Each promo image gets half the screen width. For example, a 1080 px wide screen
            // gives 540 px.
            ViewGroup.LayoutParams lp8 = mHomeDiscoumt.getLayoutParams();
            lp8.width = UiUtils.getScreenWidth(getActivity()) / 2;
            mHomeDiscoumt.setLayoutParams(lp8);
            // Taken from the discount image's current height. The preference and welfare images
            // then get one pixel less.
            int height = mHomeDiscoumt.getHeight();

            ViewGroup.LayoutParams lp2 = mHomePreference.getLayoutParams();
            lp2.width = UiUtils.getScreenWidth(getActivity()) / 2;
            lp2.height = height - 1;
            mHomePreference.setLayoutParams(lp2);

            ViewGroup.LayoutParams lp3 = mHomeWelfare.getLayoutParams();
            lp3.width = UiUtils.getScreenWidth(getActivity()) / 2;
            lp3.height = height - 1;
            mHomeWelfare.setLayoutParams(lp3);

        }
    }

    /**
     * Shows a one-time overlay that points at the message icon and the scan icon, then marks the
     * session so initParams skips it from then on.
     */
    private void showGuide() {
        // Both overlays are inflated against the window's decor view without being attached
        // (false), so the guide builder can place them itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_decor1,
                (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_decor2,
                (ViewGroup) getActivity().getWindow().getDecorView(), false);

        // The message icon gets a circular highlight with a 20 dp radius and the scan icon a
        // rounded one with 10 dp. Both are converted to pixels for the current screen density.
        guideBuilder = new GuideBuilder(getActivity())
                .addHighLight(mIvMessage, new CircleHighlightOptions(view,
                        UiUtils.dp2px(getContext(), 20f)))
                .addHighLight(mIvScan, new RoundHighlightOptions(view2,
                        UiUtils.dp2px(getContext(), 10f)))
                .setLightType(LightType.Circle)
                .applyDefaults()
                .setAlpha(150)
                .setOnDismissListener(new GuideView.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        guideBuilder.show();
        // Set as soon as the guide is shown, not when it is dismissed. The empty dismiss listener
        // does nothing.
        AppSession.setLogined("logined");
    }

    /**
     * Connects each adapter to its RecyclerView. The tools, everyday and beauty lists pass an
     * extra count argument (5, 2 and 2), while the course and news lists use the shorter overload.
     */
    private void initAdapters() {
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvTools, false, toolsAdapter, 5);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvEveryday, false, everydayAdapter, 2);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvStarLession, false, starLessionAdapter);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvNews, false, newsAdapter);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvBeauty, false, beautyAdapter, 2);

        // One decoration instance adds the 10 dp left spacing to both the everyday and beauty
        // lists. The kept root keeps its lists, so it is added to them once.
        if (itemDecoration == null) {
            itemDecoration = new LeftSpacingDecoration(UiUtils.dp2px(getContext(), 10f));
            mRvEveryday.addItemDecoration(itemDecoration);
            mRvBeauty.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Called from initViews; the list is cleared and refilled each time. The tool click handler
     * dispatches on these exact labels, so a renamed label must be changed there as well.
     */
    private void initToolsData() {
        // This repeats the half-width sizing from initParams on every call, but leaves the heights
        // as they are.
        ViewGroup.LayoutParams lp8 = mHomeDiscoumt.getLayoutParams();
        lp8.width = UiUtils.getScreenWidth(getActivity()) / 2;
        mHomeDiscoumt.setLayoutParams(lp8);
        int height = mHomeDiscoumt.getHeight();

        ViewGroup.LayoutParams lp2 = mHomePreference.getLayoutParams();
        lp2.width = UiUtils.getScreenWidth(getActivity()) / 2;
        mHomePreference.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = mHomeWelfare.getLayoutParams();
        lp3.width = UiUtils.getScreenWidth(getActivity()) / 2;
        mHomeWelfare.setLayoutParams(lp3);
        toolsData.clear();
        // Adds ten labelled entries with their icons. Their order fixes their positions in the
        // grid, and the click handler reads the label at the tapped position.
        toolsData.add(new HomeToolsBean("找仪器", R.mipmap.home_find_instrument));
        toolsData.add(new HomeToolsBean("找耗材", R.mipmap.home_find_consumables));
        toolsData.add(new HomeToolsBean("找产品", R.mipmap.home_find_product));
        toolsData.add(new HomeToolsBean("找品牌", R.mipmap.home_find_brand));
        toolsData.add(new HomeToolsBean("找店铺", R.mipmap.home_find_store));
        toolsData.add(new HomeToolsBean("找资讯", R.mipmap.home_find_news));
        toolsData.add(new HomeToolsBean("找知识", R.mipmap.home_find_knowledge));
        toolsData.add(new HomeToolsBean("找人才", R.mipmap.home_find_talent));
        toolsData.add(new HomeToolsBean("时间银行", R.mipmap.home_page_time));
        toolsData.add(new HomeToolsBean("优惠券", R.mipmap.home_coupons));

    }

    /**
     * Created in initParams. updateBadge calls it directly, so it must not run before initParams.
     */
    private Badge badgeView;

    /**
     * Each adapter starts over the fragment's own list object. Later showData replaces the news,
     * beauty, everyday and course fields with new lists and hands each one to setNewData, so field
     * and adapter point to the same list again.
     */
    private void createAdapters() {
        toolsAdapter = new DiscoverToolAdapter(R.layout.item_home_tools, toolsData);
        // The same item layout serves both the course and news adapters. The trailing boolean
        // differs per adapter.
        everydayAdapter = new EverydayProductAdapter(R.layout.item_home_everyday2, everydayData, true);
        starLessionAdapter = new DiscoverCourseAdapter(R.layout.item_home_star_lession, starLessionData, true);
        newsAdapter = new NurseblogDetailAdapter(R.layout.item_home_star_lession, newsData, false);
        beautyAdapter = new NurseblogCoverAdapter(R.layout.item_home_beauty1, beautyData, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolsData();
        // Passes the same list the adapter already wraps, which refreshes the grid after
        // initToolsData has refilled it.
        toolsAdapter.setNewData(toolsData);

        // Each request's result returns through showData or showError, where it is told apart by
        // class. The refresh listener fires most of these requests again.
        presenter.getBanner(getContext());
        presenter.getNews(getContext());
        presenter.getEverydayGoods(getContext());
        presenter.getUserInfo();
        presenter.getLession(getContext());
        presenter.getCashRentNotice(getContext());

        // Activity messages are also what showItemData uses to show the advert dialog.
        presenter.getActivityMessage(getContext());
        presenter.getActivityMessageType(getContext());
        // Besides styling the status bar, this starts the version check.
        initStatusBar();
        // A failure while caching the advert image is swallowed silently, so it never stops the
        // home screen from loading.
        try {
            saveAdImage();
        } catch (Exception e) {
        }
        // Called here and on each refresh, so an expired countdown is noticed when the screen
        // opens or is pulled.
        try {
            checkBtCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();


        // The inner lists don't take part in nested scrolling, so scrolling gestures pass through
        // them.
        mRvTools.setNestedScrollingEnabled(false);
        mRvBeauty.setNestedScrollingEnabled(false);
        mRvEveryday.setNestedScrollingEnabled(false);
        mRvNews.setNestedScrollingEnabled(false);
        mRvStarLession.setNestedScrollingEnabled(false);
        // Each tap looks up the label at the tapped position and compares it with fixed strings.
        // The instrument, consumables and product tools all open FindInstrumentActivity, each with
        // its own typeId extra.
        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if ("找店铺".equals(toolsData.get(position).getToolName())) {
                    // Opens the store finder with 0 and an empty string as its first two
                    // arguments.
                    FindStoreFilterActivity2.start(0, "", getActivity());

                } else if ("优惠券".equals(toolsData.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), CouponIndexActivity.class));
                } else if ("找卡项".equals(toolsData.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), OnceCardActivity.class));
                } else if ("找人才".equals(toolsData.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), FindTalenterActivity.class));
                } else if ("找知识".equals(toolsData.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), FindKnowledgeActivity.class));
                } else if ("找仪器".equals(toolsData.get(position).getToolName())) {
                    Intent intent=new Intent(getContext(), FindInstrumentActivity.class);
                    intent.putExtra("typeId","1001");
                    startActivity(intent);
                } else if ("找耗材".equals(toolsData.get(position).getToolName())) {
                    Intent intent=new Intent(getContext(), FindInstrumentActivity.class);
                    intent.putExtra("typeId","1002");
                    startActivity(intent);
                } else if ("找产品".equals(toolsData.get(position).getToolName())) {
                    Intent intent=new Intent(getContext(), FindInstrumentActivity.class);
                    intent.putExtra("typeId","1003");
                    startActivity(intent);
                } else if ("找品牌".equals(toolsData.get(position).getToolName())) {
                    Intent intent=new Intent(getContext(), FindPrefectureActivity.class);
                    intent.putExtra("typeId","1003");
                    startActivity(intent);
                } else if ("找资讯".equals(toolsData.get(position).getToolName())) {
                    Intent intent = new Intent(getActivity(), FindInformationActivity.class);
                    startActivity(intent);

                } else if ("时间银行".equals(toolsData.get(position).getToolName())) {

                }
            }
        });

        // Only taps on the child view with id root2 open a detail page. The page gets the blog's
        // title and content through UiUtils.safeText.
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root2:
                        TextWebviewActivity.start(getActivity(), UiUtils.safeText(newsData.get(position).getCourseTitle()),
                                UiUtils.safeText(newsData.get(position).getContentDesc()));
                        break;
                }
            }
        });
        // The beauty list does the same, but listens for the child id root.
        beautyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root:
                        TextWebviewActivity.start(getActivity(), UiUtils.safeText(beautyData.get(position).getCourseTitle()),
                                UiUtils.safeText(beautyData.get(position).getContentDesc()));
                        break;
                }
            }
        });
        everydayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the goods detail intent. The shop id is read from everydayData at the
                // offset shown.
                Intent intent = new Intent();
                intent.putExtra("shopId", everydayData.get(position + 1).getHomeshopId());
                intent.setClass(getActivity(), GoodsShowActivity2.class);
                startActivity(intent);
            }
        });

        // Opens the course detail page with the tapped course's id, description and cover icon
        // path as extras.
        starLessionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLessionEntity.DataBean.CourseBean data = starLessionData.get(position);
                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", data.getCourseId());
                intent.putExtra("courseDescription", data.getCourseDescription());
                intent.putExtra("path", data.getCoverIcon());
                startActivity(intent);
            }
        });

        // White spinner background, and the spinner cycles through red, blue and yellow.
        sr_home.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置进度的颜色主题
        sr_home.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);
        // The refresh repeats the initViews requests except activity message types, the version
        // check, the tool list and the advert image. The spinner stops when any result or error
        // arrives.
        sr_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                presenter.getBanner(getContext());
                presenter.getNews(getContext());
                presenter.getEverydayGoods(getContext());
                presenter.getUserInfo();
                presenter.getLession(getContext());
                presenter.getCashRentNotice(getContext());
                presenter.getActivityMessage(getContext());
                try {
                    checkBtCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // These callbacks are registered under string keys on the presenter's subscribeHelper. The
        // "setOnbt_open" key shows the Bluetooth entry and "setOnbt_close" hides it.
        presenter.subscribeHelper.register("setOnbt_open", new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                Log.e("HomeFragment", "--setOnbt_open");
                tv_bt.setVisibility(View.VISIBLE);
            }
        });
        presenter.subscribeHelper.register("setOnbt_close", new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                tv_bt.setVisibility(View.GONE);
                Log.e("HomeFragment", "--setOnbt_close");
            }
        });
        // Shows the entry again when a stored countdown time is still positive. checkBtCountdown
        // decides later whether it has run out.
        if (AppSession.getBtTime() > 0) {
            tv_bt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Set at the end of onCreateView from ButterKnife.bind.
     */
    Unbinder unbinder;

    /**
     * The view contract's message and loading callbacks do nothing on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
    }

    @OnClick({R.id.home_discoumt, R.id.home_preference, R.id.home_welfare, R.id.iv_everyday_top, R.id.iv_message,
            R.id.iv_scan, R.id.rl_search, R.id.rl_top10, R.id.tv_news_bottom, R.id.tv_news_more_right, R.id.tv_beauty_more_right,
            R.id.tv_beauty_bottom, R.id.tv_everyday_more_right,R.id.tv_everyday_more_bottom,R.id.tv_star_lession_more_right,R.id.tv_star_lession_bottom,
            R.id.tv_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bt:
                startActivity(new Intent(getActivity(), BTHomeActivity.class));
                break;
            // Each of the three promo images opens PrefectureActivity with its own typeId and
            // labelId pair.
            case R.id.home_discoumt:
                Intent discoumtIntent = new Intent(getContext(), PrefectureActivity.class);
                discoumtIntent.putExtra("typeId", "1005");
                discoumtIntent.putExtra("labelId", "ZK666661");
                startActivity(discoumtIntent);
                break;
            case R.id.home_preference:
                Intent preferenceIntent = new Intent(getContext(), PrefectureActivity.class);
                preferenceIntent.putExtra("typeId", "1006");
                preferenceIntent.putExtra("labelId", "ZK666662");
                startActivity(preferenceIntent);
                break;
            case R.id.home_welfare:
                Intent welfareIntent = new Intent(getContext(), PrefectureActivity.class);
                welfareIntent.putExtra("typeId", "1007");
                welfareIntent.putExtra("labelId", "ZK666663");
                startActivity(welfareIntent);
                break;
            case R.id.iv_everyday_top://今日推荐
                // Does nothing until a daily goods response has filled the list. Otherwise it
                // opens the first item's goods page.
                if (everydayData != null && everydayData.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", everydayData.get(0).getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_search://搜索
                startActivity(new Intent(getContext(), GlobalSearchActivity.class));
                break;
            case R.id.iv_scan:
                startActivity(new Intent(getContext(), CaptureActivity.class));
                break;
            case R.id.iv_message:
                Intent messagetIntent = new Intent(getContext(), MessagesActivity2.class);
                // Started through the host activity, so the result for request code 333 goes to
                // the activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(messagetIntent, 333);
                break;
            case R.id.tv_news_bottom:
            case R.id.tv_news_more_right:
                // Both news links pass the name and id that showData stored. Before data arrives
                // the name is empty and the id is null.
                Intent newsIntent = new Intent(getActivity(), FindInformationActivity.class);
                newsIntent.putExtra("tabTitle", newsTypeName);
                newsIntent.putExtra("Type", newsTypeId);
                startActivity(newsIntent);
                break;
            case R.id.tv_beauty_bottom:
            case R.id.tv_beauty_more_right:
                Intent beautyIntent = new Intent(getActivity(), FindInformationActivity.class);
                beautyIntent.putExtra("tabTitle", beautyTypeName);
                beautyIntent.putExtra("Type", beautyTypeId);
                startActivity(beautyIntent);
                break;
            case R.id.tv_everyday_more_bottom:
            case R.id.tv_everyday_more_right:
                // The same HomeMoreActivity serves the daily goods list. moreType 0 and the stored
                // section name are its inputs.
                Intent toMoreIntent = new Intent(getActivity(), HomeMoreActivity.class);
                toMoreIntent.putExtra("title", everydayTypeName);
                toMoreIntent.putExtra("moreType", 0);
                startActivity(toMoreIntent);
                break;
            case R.id.tv_star_lession_more_right:
            case R.id.tv_star_lession_bottom:
                Intent starIntent = new Intent(getActivity(), FindKnowledgeActivity.class);
                startActivity(starIntent);
                break;
        }
    }

    @Override
    public void showData(Object object) {
        // Stops any running refresh before handling the result, whatever its type.
        if (sr_home != null && sr_home.isRefreshing())
            sr_home.setRefreshing(false);
        // Recounts unseen activity messages from zero. A message counts when its frontId is not
        // the value cached under that same key. For example, three messages with one cached gives
        // pendingInt 2.
        if (object instanceof MsgActivityEntity) {
            AppSession.pendingInt = 0;
            List<MsgActivityEntity.DataBean> list = ((MsgActivityEntity) object).getData();
            for (MsgActivityEntity.DataBean item : list) {
                if (!item.getFrontId().equals(AppSession.getCache(item.getFrontId()))) {
                    AppSession.pendingInt++;
                }
            }
            // The broadcast tells other listeners of the "android.setBadgeData" action that the
            // counts changed, and updateBadge then refreshes this screen's badge.
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            updateBadge();
        } else if (object instanceof MsgNoticeCashRentEntity2) {
            // The unread notice count is kept apart from pendingInt, and updateBadge adds the two
            // together.
            AppSession.spareInt = ((MsgNoticeCashRentEntity2) object).getData().getNread();
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            updateBadge();

        } else if (object instanceof BannerEntity) {
            // Both path lists are cleared and refilled by index, so an image and its link always
            // share an index.
            bannerImgPaths.clear();
            bannerLinkPaths.clear();
            bannerData = (ArrayList<BannerEntity.DataBean>) ((BannerEntity) object).getData();
            for (int i = 0; i < bannerData.size(); i++) {
                bannerImgPaths.add(i, bannerData.get(i).getImgPath());
                bannerLinkPaths.add(i, bannerData.get(i).getLinkPath());
            }
            setupBanner(bannerImgPaths);
        } else if (object instanceof HomeNewsBean) {
            newsData.clear();
            // Entry 0 of the response drives the news section and entry 1 drives the beauty
            // section. A null entry hides its section.
            HomeNewsBean.DataBean dataBean = ((HomeNewsBean) object).getData().get(0);
            if (dataBean == null) {
                mClNews.setVisibility(View.GONE);
            } else {
                mClNews.setVisibility(View.VISIBLE);
                HomeNewsBean.DataBean.MessageTypeBean typeBean = dataBean.getMessageType();
                // The type name is kept for the "more" links, and it is also shown as the title
                // and in the bottom text after the "more" prefix.
                newsTypeName = UiUtils.safeText(typeBean.getTypeName());
                mTvNewsTitle.setText(UiUtils.safeText(typeBean.getTypeName()));
                mTvNewsDes.setText(UiUtils.safeText(typeBean.getTypeDesc()));
                mTvNewsBottom.setText("更多" + UiUtils.safeText(typeBean.getTypeName()));
                newsData = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) dataBean.getNurseblogs();
                newsAdapter.setNewData(newsData);
                // With items, the type id comes from the first blog and the right-hand "more" link
                // is shown. The bottom link stays hidden in both cases.
                if (newsData.size() > 0) {
                    newsTypeId = newsData.get(0).getTypeId();
                    mTvNewsMoreRight.setVisibility(View.VISIBLE);
                    mTvNewsBottom.setVisibility(View.GONE);
                } else {
                    mTvNewsMoreRight.setVisibility(View.GONE);
                    mTvNewsBottom.setVisibility(View.GONE);
                }
            }

            beautyData.clear();
            HomeNewsBean.DataBean beautyBean = ((HomeNewsBean) object).getData().get(1);
            if (beautyBean == null) {
                mClBeauty.setVisibility(View.GONE);
            } else {
                mClBeauty.setVisibility(View.VISIBLE);
                HomeNewsBean.DataBean.MessageTypeBean beautyTypeBean = beautyBean.getMessageType();
                beautyTypeName = UiUtils.safeText(beautyTypeBean.getTypeName());
                mTvBeautyTitle.setText(UiUtils.safeText(beautyTypeBean.getTypeName()));
                mTvBeautyDes.setText(UiUtils.safeText(beautyTypeBean.getTypeDesc()));
                mTvBeautyBottom.setText("更多" + UiUtils.safeText(beautyTypeBean.getTypeName()));
                beautyData = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) beautyBean.getNurseblogs();
                beautyAdapter.setNewData(beautyData);
                if (beautyData.size() > 0) {
                    beautyTypeId = beautyData.get(0).getTypeId();
                    mTvBeautyMoreRight.setVisibility(View.VISIBLE);
                    mTvBeautyBottom.setVisibility(View.GONE);
                } else {
                    mTvBeautyMoreRight.setVisibility(View.GONE);
                    mTvBeautyBottom.setVisibility(View.GONE);
                }
            }

        } else if (object instanceof HomeStarLessionBean) {
            // This result type only makes the course section visible. The course list itself is
            // filled from HomeLessionEntity.
            mClStarLession.setVisibility(View.VISIBLE);
        } else if (object instanceof HomeEverydayBean2) {
            everydayData.clear();
            // Only the first data entry is used. Its subtype gives the section title and
            // description, and its data array becomes the list.
            List<HomeEverydayBean2.DataBean> list = ((HomeEverydayBean2) object).getData();
            if (list != null && list.size() > 0) {
                tv_everyday_title.setText(list.get(0).getSubtype().getLabelName());
                mTvEverydayDscr.setText(UiUtils.safeText(list.get(0).getSubtype().getLabelDesc()));
                everydayTypeName = UiUtils.safeText(list.get(0).getSubtype().getLabelName());
                mTvEverydayMoreBottom.setText("更多" + UiUtils.safeText(list.get(0).getSubtype().getLabelName()));
                everydayData = (ArrayList<HomeEverydayBean2.DataBean.DataArrayBean>) list.get(0).getDataArray();
                if (everydayData != null && everydayData.size() > 0) {
                    mClEveryday.setVisibility(View.VISIBLE);
                    HomeEverydayBean2.DataBean.DataArrayBean firstItem = everydayData.get(0);
                    // The top image shows the first item's first banner image. A missing image
                    // list only prints the exception, so the section is still shown.
                    try {
                    ImageLoader2.loadImageSource(mIvEverydayTop.getContext(), UiUtils.safeText(firstItem.getBannerImg().get(0)),
                            mIvEverydayTop, R.drawable.default_image, R.drawable.default_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (everydayData.size() > 0) {
                        mTvEverydayMoreRight.setVisibility(View.VISIBLE);
                        mTvEverydayMoreBottom.setVisibility(View.GONE);
                    } else {
                        mTvEverydayMoreRight.setVisibility(View.GONE);
                        mTvEverydayMoreBottom.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or null data array hides the whole daily goods section, but the
                    // adapter still gets the list below.
                    mClEveryday.setVisibility(View.GONE);
                }

                // A null or empty data list from the response skips this block, so the previous
                // title and visibility stay while everydayData has already been cleared.
                everydayAdapter.setNewData(everydayData);
            }
        } else if (object instanceof VersionEntity) {
            // compares the installed version code with the server's one
            Message msg = android.os.Message.obtain();
            VersionEntity versionEntity = (VersionEntity) object;
            if (versionEntity.getData() != null) {
                // A server version that isn't numeric throws NumberFormatException, and nothing in
                // this method catches it.
                serverVersion = Integer.parseInt(versionEntity.getData().getServerversion());
                int version = Integer.parseInt(AppUtil.getVersionCode(getActivity()));
                // Codes sent to versionHandler: 100 means no update, 200 an optional update and
                // 300 a forced one (lastforce "1"). For example, installed 12 and server 15 with
                // lastforce "0" gives 200, and the version data goes along in msg.obj.
                if (version >= serverVersion) {
                    msg.what = 100;
                    versionHandler.sendMessage(msg);
                } else if (version < serverVersion) {
                    if ("1".equals(versionEntity.getData().getLastforce())) {
                        msg.what = 300;
                    } else {
                        msg.what = 200;
                    }
                    msg.obj = versionEntity.getData();
                    versionHandler.sendMessage(msg);

                }
            } else {
                // A response without data is treated like an up-to-date version.
                msg.what = 100;
                versionHandler.sendMessage(msg);
            }
        } else if (object instanceof HomeLessionEntity) {
            // Replaces the course field with the response list, which the adapter then wraps.
            starLessionData = ((HomeLessionEntity) object).getData().getCourse();
            starLessionAdapter.setNewData(starLessionData);
            if (starLessionData.size() > 0) {
                mTvStartLessionMoreRight.setVisibility(View.VISIBLE);
                mTvStarLessionBottom.setVisibility(View.GONE);
            } else {
                mTvStartLessionMoreRight.setVisibility(View.GONE);
                mTvStarLessionBottom.setVisibility(View.GONE);
            }
        } else if (object instanceof UserInfoEntity) {
            // Only the first user entry is saved. Grade and surplus money are turned into strings
            // by concatenation before they are stored.
            UserInfoEntity.DataBean bean = ((UserInfoEntity) object).getData().get(0);
            AppSession.saveUserInfo(bean);
            AppSession.saveCompanyId(bean.getCompanyId());
            AppSession.saveAuthorizationTeamId(bean.getAuthorizationTeamid());
            AppSession.saveCompanyName(bean.getCompanyName());
            AppSession.saveIocImg(bean.getIocImg());
            AppSession.saveInvitationCode(bean.getInvitationCode());
            AppSession.saveCommercialCode(bean.getCommercialCode());
            AppSession.saveCommercialName(bean.getCommercialName());
            AppSession.saveUserId(bean.getUserId());
            AppSession.saveGrade(bean.getGrade() + "");
            AppSession.saveUnionid(bean.getUnionid());
            AppSession.saveCommRoleId(bean.getCommRoleId());
            AppSession.saveBangCoin(bean.getBangCoin());
            AppSession.saveMyCnt(bean.getMyCnt());
            AppSession.saveSurplusMoney(bean.getSurplus_money() + "");
            AppSession.saveUserName(bean.getUserName());
            AppSession.userPhone = bean.getPhone();
            // MyApplication.token is taken from the same iocImg value that was saved just above.
            MyApplication.token=bean.getIocImg();
            LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
            // The push alias is the saved user id, with sequence number 0 for this alias
            // operation.
            JPushInterface.setAlias(getContext(), 0, AppSession.getUserId());
            // Two fixed tags are registered for every user, whatever data came back.
            Set<String> set = new TreeSet<String>();
            set.add("商家");
            set.add("代理商");
            JPushInterface.setTags(getContext(), 1, set);//1代表序列号，int 类型，区分每次对tag 的操作
        }
    }

    @Override
    public void showItemData(Object object, int pos) {
        // Shows the first activity message as a dialog. An empty or null list shows nothing.
        if (object instanceof MsgActivityEntity) {
            List<MsgActivityEntity.DataBean> list = ((MsgActivityEntity) object).getData();
            if (list != null && list.size() > 0) {
                showActivityDialog(list.get(0));
            }

        }
    }

    private void showActivityDialog(MsgActivityEntity.DataBean data) {
        // The dialog listener overrides nothing, so any button handling is left to the dialog
        // itself.
        msgDialog = new HomeAdvertDialog(getActivity(), data, new HomeAdvertDialog.AdvertDialogListener() {
        });
        msgDialog.show();
    }

    @Override
    public void showError(Object object) {
        // Stops the refresh spinner on any error, like showData does.
        if (sr_home != null && sr_home.isRefreshing())
            sr_home.setRefreshing(false);
        // A failed activity message request resets pendingInt, so the badge then shows only the
        // notice count.
        if (object instanceof MsgActivityEntity) {
            AppSession.pendingInt = 0;
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            updateBadge();
        }
    }

    //设置banner的图片
    private void setupBanner(ArrayList<String> imgPaths) {
        // Circle indicator with titles, centred, auto-playing every 5000 ms.
        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        mBanner.setIndicatorGravity(Banner.CENTER);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);

        // With no paths it falls back to the bannerImgPaths field and turns off auto-play.
        if (imgPaths == null || imgPaths.size() == 0) {
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
            imgPaths = bannerImgPaths;
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(imgPaths, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView im, Object imgPath) {
                System.out.println("加载中");
                LogUtils.debug("imgPath", "imgPath:" + imgPath);
                im.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) imgPath, im, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });

        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The click position is used one-based: position 1 reads link index 0. Each
                    // link is a JSON string whose "android" value is the target.
                    String jsonStr = bannerLinkPaths.get(position - 1);
                    JSONObject json = new JSONObject(jsonStr);
                    String url = json.getString("android");
                    // A value containing an http or https prefix opens in WebActivity with an
                    // empty title. Any other value is sent to the goods page as a shop id.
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Looks for the APK at external storage root + DownLoadService.apkDir + installed version name
     * + ".apk". If it is missing, a new download is started.
     */
    private void installUpdate(VersionEntity.DataBean item) {
        String verName = AppUtil.getVersionName(MyApplication.getAppContext());
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.apkDir + verName + ".apk";
        File apkFile = new File(path);
        if (apkFile.exists()) {
            try {
                PackageInfo apkInfo = getActivity().getPackageManager().getPackageArchiveInfo(path,
                        PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
                // The archive's versionName must parse as an integer to be compared with
                // serverVersion. A parse failure lands in the catch block, which downloads again.
                int apkVersion = Integer.parseInt(apkInfo.versionName);
                PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),
                        PackageManager.GET_SIGNATURES);
                // Reuses the file only when the package name matches, its version equals
                // serverVersion, and it has signatures equal to the installed app's. For example,
                // server 15 and archive "15" with matching signatures installs; archive "14"
                // downloads again.
                if (!apkInfo.packageName.equals(packageInfo.packageName) || serverVersion != apkVersion
                        || apkInfo.signatures == null || apkInfo.signatures.length == 0
                        || !Arrays.equals(apkInfo.signatures, packageInfo.signatures)) {
                    downloadApk(item);
                } else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String verNameC = AppUtil.getVersionName(MyApplication.getAppContext());
                        String pathc = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.apkDir + verNameC + ".apk";
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        File file = new File(pathc);
                        // FLAG_ACTIVITY_NEW_TASK is set on the install intent, and the read-URI
                        // grant is added below.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uriForFile = FileProvider.
                                getUriForFile(getActivity().getApplicationContext(),
                                        "com.example.installapkdemo_ad22", file);
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        installIntent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                        startActivity(installIntent);
                    } else {
                        String verNameC = AppUtil.getVersionName(MyApplication.getAppContext());
                        String pathc = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.apkDir + verNameC + ".apk";
                        AppUtil.installApk(getActivity().getApplicationContext(), pathc);
                    }
                }
            } catch (Exception e) {
                downloadApk(item);
                e.printStackTrace();
            }
        } else {
            downloadApk(item);
        }
    }

    /**
     * Passes the server's update URL to DownLoadService under the "downloadurl" key.
     */
    private void downloadApk(VersionEntity.DataBean item) {
        Intent intent = new Intent(getActivity(), DownLoadService.class);
        intent.putExtra("downloadurl", item.getUpdateurl());
        getActivity().startService(intent);
    }

    private void updateBadge() {
        // The badge total is the unread notice count plus the unseen activity messages. For
        // example, 2 + 3 shows 5 on the icon and the launcher badge.
        int count = AppSession.spareInt + AppSession.pendingInt;
        if (count > 0) {
            badgeView.setBadgeText("" + count);
            badgeView.setBadgeTextSize(24.0F, false);
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(getContext(), count);
        } else {
            // With zero, both the launcher icon count and the in-app badge are cleared.
            me.leolin.shortcutbadger.ShortcutBadger.removeCount(getContext());
            badgeView.setBadgeText(null);
        }
    }

    private void initStatusBar() {
        // Light status bar mode with the white header drawable.
        UiUtils.setStatusBarLightMode(getActivity(), true);
        UiUtils.setStatusBarDrawable(getActivity(), R.drawable.shape_comm_head_bg_white);
        userVisible = true;
        LogUtils.debug("setUserVisibleHint", "check: !hidden");
        // The version check runs every time initStatusBar runs, which means on each initViews.
        presenter.checkVersion(getContext());
    }

    // caches the advert image configured under NRB_ADIMG as adPhoto.jpg
    private void saveAdImage() {
        LogUtils.debug("savaFileToSD", "111");
        // Loads the image whose address is stored under NRB_ADIMG as bitmap bytes. Both listener
        // methods return false, so Glide's normal handling and the target below go ahead.
        Glide.with(getActivity())
                .load(RxSPTool.getContent(getActivity(), "NRB_ADIMG"))
                .asBitmap()
                .toBytes()
                .listener(new com.bumptech.glide.request.RequestListener<String, byte[]>() {
                    @Override
                    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(byte[] resource, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new com.bumptech.glide.request.target.SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] resource, com.bumptech.glide.request.animation.GlideAnimation<? super byte[]> glideAnimation) {
                        try {
                            LogUtils.debug("savaFileToSD", "save");
                            // Writes the bytes to external storage as adPhoto.jpg. The callback
                            // ignores the saved path and the finish event.
                            ImageLoader2.saveFileToSdCard("adPhoto.jpg", resource, new TextCallback() {
                                @Override
                                public void onMessage(String path) {
                                }

                                @Override
                                public void onFinished() {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void showError(String errorMsg) {
        // After the inherited error handling, the refresh spinner is stopped as well.
        super.showError(errorMsg);
        if (sr_home != null && sr_home.isRefreshing())
            sr_home.setRefreshing(false);
    }


    @Override
    public void release() {
        // On release, a refresh still in progress is stopped after the inherited cleanup.
        super.release();
        if (sr_home != null && sr_home.isRefreshing())
            sr_home.setRefreshing(false);
    }

    private void showActivityDialogPlaceholderGuard() {
    }

    // hides the time bank entry and clears its stored state once the countdown has run out
    private void checkBtCountdown() {
        // Logs the stored start time before the check.
        Log.e("getLastStartTime", "--getLastStartTime=" + AppSession.getLastStartTime());
        // Runs only when both a countdown length in seconds and a start time in milliseconds are
        // stored and positive.
        if (AppSession.getBtTime() > 0 && AppSession.getLastStartTime() > 0L) {
            // Elapsed whole seconds since the start. Remaining time is the stored length minus
            // that. For example, 3600 s with 1000 s elapsed leaves 2600 s and keeps the entry
            // visible.
            int elapsedSeconds = (int) ((System.currentTimeMillis() - AppSession.getLastStartTime()) / 1000L);
            // When less than one second has passed, or the clock reads earlier than the start,
            // visibility is left as it is.
            if (elapsedSeconds > 0) {
                int remainingSeconds = AppSession.getBtTime() - elapsedSeconds;
                if (remainingSeconds > 0) {
                    tv_bt.setVisibility(View.VISIBLE);
                    Log.e("HomeFragment", "--Bt_time=" + AppSession.getBtTime());
                    Log.e("HomeFragment", "--Bt_time2=" + remainingSeconds);
                } else {
                    // Once time has run out, the entry is hidden and every stored countdown, mode,
                    // session and status value is cleared. This stops the entry from coming back
                    // on the next check.
                    tv_bt.setVisibility(View.GONE);
                    AppSession.clearBtTime();
                    AppSession.clearLastStartTime();
                    AppSession.clearBtMode();
                    AppSession.clearBtSession();
                    AppSession.clearBtStatus();
                    Log.e("HomeFragment", "--Bt_time3=" + AppSession.getBtTime());
                }
            }
        }
    }

    /**
     * Version results from showData are sent to this handler. It is built with the activity and
     * stateView values the fragment holds when the field is initialised.
     */
    @SuppressLint("HandlerLeak")
    private VersionHandler versionHandler = new VersionHandler(getActivity(), stateView) {
        @Override
        public void onUpdateAvailable(final VersionEntity.DataBean item) {
            {
                // Builds the update prompt with the server's update info and "V" plus the server
                // version, and keeps it in updateDialog so the click handler can dismiss it.
                updateDialog = PromptDialog.getInstance(getContext(), R.style.CustomDialog, "发现新版本",
                        item.getUpdateinfo(), false, "V" + item.getServerversion(), new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onClick2(View view) {
                        ((MainActivity) getActivity()).onUpdateDialogClick();
                        updateDialog.dismiss();
                        switch (view.getId()) {
                            case R.id.Dlg_Yes:
                                installUpdate(item);
                                break;
                            default:
                                break;
                        }

                    }
                });
                // Shows the dialog only if it isn't already visible.
                if (!updateDialog.isShowing())
                    updateDialog.show();
            }
        }

        @Override
        public void onForceUpdate(VersionEntity.DataBean item) {
            installUpdate(item);
        }

        @Override
        public void onNoUpdate() {

        }
    };
}
