/*
 * Builds and runs the home screen. Creating the view sets up the adapters and lists, then sends a
 * batch of presenter requests. Results come back through showData and showItemData, which branch
 * on the runtime type of the result, and in showItemData also on an id. They fill the banner, the
 * recommendation sections, courses, talent and knowledge lists, badge counts, session fields, the
 * subscribe dialog and the version check. Pull-to-refresh sends most of the same requests again. A
 * version result becomes a Message for versionHandler, whose callbacks either prompt the user or
 * go straight to installUpdate. Unread counts live in static AppSession fields, and other screens
 * are told about changes through an "android.setBadgeData" broadcast.
 */
package com.obnevio.module.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogHelper;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.TextEntity;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeToolsBean;
import com.obnevio.module.bean.responsebean.MorningtextEntity;
import com.obnevio.module.bean.responsebean.SubscribeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.discover.HomeContract;
import com.obnevio.module.discover.DiscoverToolAdapter;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.mall.detail.goods.GoodsShowMaskActivity;
import com.obnevio.module.messages.MessagesActivity2;
import com.obnevio.module.model.home.HomeModel;
import com.obnevio.module.oncecard.OnceCardActivity;
import com.obnevio.module.presenter.home.HomePresenter;
import com.obnevio.module.tutor.TutorHomepageActivity2;
import com.obnevio.module.view.adapter.KnowledgeHomeAdapter;
import com.obnevio.module.view.adapter.HomeLessionAdapter;
import com.obnevio.module.view.adapter.TalenterListAdapter;
import com.obnevio.module.view.adapter.KnowledgeTechniqueAdapter;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.home.CouponIndexActivity;
import com.obnevio.module.view.activity.home.FindInformationActivity;
import com.obnevio.module.view.activity.home.FindInstrumentActivity;
import com.obnevio.module.view.activity.home.FindPrefectureActivity;
import com.obnevio.module.view.activity.home.FindStoreFilterActivity2;
import com.obnevio.module.view.activity.home.HomeMoreActivity;
import com.obnevio.module.view.activity.home.InstrumentTeachActivity;
import com.obnevio.module.view.activity.home.LeaveUnusedActivity;
import com.obnevio.module.view.activity.home.PrefectureActivity;
import com.obnevio.module.view.activity.home.TalentShareActivity;
import com.obnevio.module.view.activity.home.TechniqueShareActivity;
import com.obnevio.module.view.activity.home.VideoShareActivity;
import com.obnevio.module.view.activity.home.WebActivity_3;
import com.obnevio.module.view.activity.home.WebActivity_4;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.callback.TextCallback;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.service.DownLoadService;
import com.obnevio.shared.util.AppUtil;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.VersionHandler;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.obnevio.shared.widget.dialog.PromptDialog;
import com.obnevio.shared.widget.dialog.HomeAdvertDialog;
import com.obnevio.shared.widget.dialog.SubscribeDialog;
import com.obnevio.shared.widget.guidview.CircleHighlightOptions;
import com.obnevio.shared.widget.guidview.GuideView;
import com.obnevio.shared.widget.guidview.LightType;
import com.obnevio.shared.widget.guidview.GuideBuilder;
import com.obnevio.shared.widget.guidview.RoundHighlightOptions;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.vondear.rxtool.RxSPTool;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;
import q.rorbin.badgeview.Badge;

/**
 * 说明：首页
 */
public class HomeFragment_s extends BaseFrameFragment<HomePresenter, HomeModel> implements HomeContract.HomeView {
    private static final String TAG = HomeFragment_s.class.getSimpleName();
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;

    @BindView(R.id.sr_home)
    VpSwipeRefreshLayout sr_home;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    Unbinder unbinder;
    /**
     * Container for the first recommendation section. It is shown only when the first response
     * group has items, and hidden when it has none.
     */
    @BindView(R.id.cl_everyday)
    ConstraintLayout mClEveryday;
    @BindView(R.id.iv_everyday_top)
    ImageView mIvEverydayTop;
    @BindView(R.id.tv_everyday_title)
    TextView tv_everyday_title;
    @BindView(R.id.tv_everyday_dscr)
    TextView mTvEverydayDscr;
    @BindView(R.id.rv_everyday)
    RecyclerView mRvEveryday;

    /**
     * Container for the second recommendation section. It is shown only when the response has at
     * least two groups.
     */
    @BindView(R.id.cl_everyday2)
    ConstraintLayout mClEveryday2;
    @BindView(R.id.tv_everyday_title2)
    TextView tv_everyday_title2;
    @BindView(R.id.tv_everyday_dscr2)
    TextView mTvEverydayDscr2;
    @BindView(R.id.rv_everyday2)
    RecyclerView mRvEveryday2;

    /**
     * Container for the third recommendation section. It is shown only when the response has at
     * least three groups.
     */
    @BindView(R.id.cl_everyday3)
    ConstraintLayout mClEveryday3;
    @BindView(R.id.tv_everyday_title3)
    TextView tv_everyday_title3;
    @BindView(R.id.tv_everyday_dscr3)
    TextView mTvEverydayDscr3;
    @BindView(R.id.rv_everyday3)
    RecyclerView mRvEveryday3;

    @BindView(R.id.rv_instrument_teach)
    RecyclerView rv_instrument_teach;
    @BindView(R.id.rv_technique)
    RecyclerView rv_technique;
    @BindView(R.id.rv_talent)
    RecyclerView rv_talent;
    @BindView(R.id.tv_star_lession_title)
    TextView tv_star_lession_title;
    @BindView(R.id.tv_star_lession_des)
    TextView tv_star_lession_des;
    @BindView(R.id.rv_star_lession)
    RecyclerView mRvStarLession;

    @BindView(R.id.ll_instrument_teach)
    LinearLayout ll_instrument_teach;
    @BindView(R.id.ll_technique)
    LinearLayout ll_technique;
    @BindView(R.id.ll_talent)
    LinearLayout ll_talent;
    @BindView(R.id.tv_everyday_more_right)
    TextView mTvEverydayMoreRight;
    @BindView(R.id.tv_everyday_more_right2)
    TextView mTvEverydayMoreRight2;
    @BindView(R.id.tv_everyday_more_right3)
    TextView mTvEverydayMoreRight3;
    @BindView(R.id.rl_top10)
    RelativeLayout mRlTop10;

    @BindView(R.id.home_welfare)
    ImageView mHomeWelfare;
    @BindView(R.id.home_preference)
    ImageView mHomePreference;
    @BindView(R.id.home_discoumt)
    RatioImageView mHomeDiscoumt;
    @BindView(R.id.tv_talent_name)
    TextView tv_talent_name;
    @BindView(R.id.tv_technique_name)
    TextView tv_technique_name;
    @BindView(R.id.tv_instrument_teach_name)
    TextView tv_instrument_teach_name;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    /**
     * Replaced whole by each banner response. Its indexes match those of bannerImgPaths and
     * bannerLinkPaths, which are rebuilt from it item by item.
     */
    ArrayList<BannerEntity.DataBean> bannerList = new ArrayList<>();
    private DiscoverToolAdapter toolsAdapter;
    /**
     * Shows the first recommendation group. Its click handler shifts positions by one, so it only
     * lines up if adapter position p shows list item p+1.
     */
    private com.obnevio.module.discover.EverydayProductAdapter everydayAdapter;
    /**
     * Built over everydayList in initAdapters, and only gets the second group's own list once
     * showData calls setNewData.
     */
    private com.obnevio.module.discover.EverydayProductPreviewAdapter everydayAdapter2;
    private com.obnevio.module.discover.EverydayProductPreviewAdapter everydayAdapter3;
    private HomeLessionAdapter starLessionAdapter;
    private KnowledgeTechniqueAdapter techniqueAdapter;
    private KnowledgeHomeAdapter instrumentAdapter;
    private TalenterListAdapter talentAdapter;

    /**
     * Cached from the morning-text response. It is read only when the morning share intent is
     * built, and while it is null the share title and content extras are left out.
     */
    private MorningtextEntity morningText;
    private SubscribeEntity subscribeEntity;
    private HomeAdvertDialog activityDialog;
    private SubscribeDialog subscribeDialog;

    private Context context;
    private View rootView;
    /**
     * Attached to the message icon in initParams. refreshBadge writes the sum of the two unread
     * counters into it.
     */
    private Badge badgeView;
    private GuideBuilder guideBuilder;//新手引导
    /**
     * Kept so that initRecyclerViews can remove the decoration it added last time. rootView and
     * its RecyclerViews outlive view recreation, so adding a new decoration each time without
     * removing the old one would stack the spacing.
     */
    private LeftSpacingDecoration spacingDecor;

    /**
     * Static, so it is shared by every instance. It starts at class-load time, which means a click
     * within two seconds of the class loading is already rejected by isClickAllowed.
     */
    private static long lastClickTime = System.currentTimeMillis();
    private PromptDialog updateDialog;
    /**
     * Set from the version response in showData. installUpdate compares it with the versionName of
     * the downloaded APK, and it stays 0 until a response with data arrives.
     */
    private int serverVersionCode;
    private StateView stateView;

    /**
     * Rebuilt by initToolsData. The tools click handler picks its target by comparing these tool
     * names, not by position.
     */
    private ArrayList<HomeToolsBean> toolsList = new ArrayList<>();
    /**
     * Replaced by reference with the first group's array each time recommendations load. Item 0
     * backs the header image and the rest back everydayAdapter.
     */
    private ArrayList<HomeEverydayBean2.DataBean.DataArrayBean> everydayList = new ArrayList<>();
    private ArrayList<HomeEverydayBean2.DataBean.DataArrayBean> everydayList2 = new ArrayList<>();
    private ArrayList<HomeEverydayBean2.DataBean.DataArrayBean> everydayList3 = new ArrayList<>();
    private ArrayList<String> bannerImgPaths = new ArrayList<>();
    private ArrayList<String> bannerLinkPaths = new ArrayList<>();
    private boolean visibleFlag = true;
    /**
     * Label of the first recommendation group. It is passed as the title to HomeMoreActivity and
     * stays empty until recommendations arrive.
     */
    private String everydayTitle = "";
    private String everydayTitle2 = "";
    private String everydayTitle3 = "";
    private String introTitle = "";
    /**
     * Replaced by the course list from each lesson response, and handed to the same adapter, so
     * click positions index exactly what is displayed.
     */
    private ArrayList<HomeLessionEntity.DataBean.CourseBean> lessionList = new ArrayList<>();
    /**
     * Filled in place with at most four items. techniqueAdapter wraps this exact list object, so
     * showItemData only has to call notifyDataSetChanged.
     */
    private ArrayList<FindKnowledgeHomeListEntity.DataBean> techniqueList = new ArrayList<>();
    private List<FindKnowledgeHomeListEntity.DataBean> instrumentList = new ArrayList<>();
    private List<FindTalenterHomeListEntity.DataBean> talentList = new ArrayList<>();


    /**
     * Receives the Message that showData builds from the version response. The callbacks below
     * either prompt the user or install at once. The lint suppression covers the non-static
     * Handler subclass.
     */
    @SuppressLint("HandlerLeak")
    private VersionHandler versionHandler = new VersionHandler(getActivity(), stateView) {
        @Override
        public void onUpdateAvailable(final VersionEntity.DataBean bean) {
            updateDialog = PromptDialog.getInstance(getContext(), R.style.CustomDialog,
                    "发现新版本", bean.getUpdateinfo(), false,
                    "V" + bean.getServerversion(), new PromptDialog.OnPromptClickListener() {
                @Override
                public void onClick2(View view) {
                    ((MainActivity) getActivity()).onUpdateDialogClick();
                    updateDialog.dismiss();
                    if (view.getId() == R.id.Dlg_Yes) {
                        installUpdate(bean);
                    }
                }
            });
            // Calls show only when this dialog is not already on screen.
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        }


        @Override
        public void onNoUpdate() {

        }

        @Override
        public void onForceUpdate(VersionEntity.DataBean bean) {
            installUpdate(bean);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.fragment_home_s, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        stateView = StateView.inject(getActivity());
        context = getActivity();
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        badgeView = new QBadgeView(getContext()).bindTarget(mIvMessage);
        initAdapters();
        initRecyclerViews();
        // showGuide stores "logined_2" right after showing the guide. Once that flag is persisted,
        // later creations skip the guide.
        if (!"logined_2".equals(AppSession.getGuideFlag())) {
            showGuide();
        }
    }

    private void showGuide() {
        // Each overlay is inflated against the window's decor view with attachToRoot false. It
        // takes that parent's layout params but is not added to it, and GuideBuilder decides where
        // it appears.
        View decor1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_decor1, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View decor2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_decor2, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        View decor3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_decor3, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        // Three highlights in order: the message icon as a circle of radius 20dp, and the scan
        // icon and preference image as rounded shapes of 10dp and 5dp. Each dp value is converted
        // to pixels before use.
        guideBuilder = new GuideBuilder(getActivity())
                .addHighLight(mIvMessage, new CircleHighlightOptions(decor1, UiUtils.dp2px(getContext(), 20.0F)))
                .addHighLight(mIvScan, new RoundHighlightOptions(decor2, UiUtils.dp2px(getContext(), 10.0F)))
                .addHighLight(mHomePreference, new RoundHighlightOptions(decor3, UiUtils.dp2px(getContext(), 5.0F)))
                .setLightType(LightType.Circle)
                .setCancelable()
                .setAlpha(150)
                .setOnGuideListener(new GuideView.OnGuideListener() {
                    @Override
                    public void onFinished() {
                    }
                });
        guideBuilder.show();
        // The flag is written as soon as the guide is shown, not in onFinished, so cancelling the
        // guide part way still marks it as seen.
        AppSession.setGuideFlag("logined_2");
    }

    private void initRecyclerViews() {
        // Sets up the tools list and the four recommendation or course lists with the same helper.
        // Tools pass 4 as the last argument and the others pass 2.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvTools, false, toolsAdapter, 4);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvEveryday, false, everydayAdapter, 2);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvEveryday2, false, everydayAdapter2, 2);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvEveryday3, false, everydayAdapter3, 2);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRvStarLession, false, starLessionAdapter, 2);
        // Removes last run's decoration from all seven lists before a new one is created.
        if (spacingDecor != null) {
            mRvEveryday.removeItemDecoration(spacingDecor);
            mRvEveryday2.removeItemDecoration(spacingDecor);
            mRvEveryday3.removeItemDecoration(spacingDecor);
            mRvStarLession.removeItemDecoration(spacingDecor);
            rv_technique.removeItemDecoration(spacingDecor);
            rv_instrument_teach.removeItemDecoration(spacingDecor);
            rv_talent.removeItemDecoration(spacingDecor);
        }
        // One 10dp spacing decoration object is shared by seven lists and remembered for removal
        // next time.
        LeftSpacingDecoration decor = new LeftSpacingDecoration(UiUtils.dp2px(getContext(), 10.0F));
        spacingDecor = decor;
        mRvEveryday.addItemDecoration(decor);
        mRvEveryday2.addItemDecoration(decor);
        mRvEveryday3.addItemDecoration(decor);
        mRvStarLession.addItemDecoration(decor);

        // A new adapter is created on each call, but always over the same techniqueList object, so
        // showItemData can refill that list in place.
        techniqueAdapter = new KnowledgeTechniqueAdapter(R.layout.item_home_technique, techniqueList, false);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv_technique, techniqueAdapter, 2);
        rv_technique.addItemDecoration(decor);
        rv_technique.setNestedScrollingEnabled(false);
        // Only taps on a child view with id root open a course. The position indexes
        // techniqueList, which is the list the adapter shows. The "path" and "CoverIcon" extras
        // both carry the cover icon.
        techniqueAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean item = techniqueList.get(position);
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    intent.putExtra("courseDescription", item.getCourseDescription());
                    intent.putExtra("path", item.getCoverIcon());
                    intent.putExtra("title", item.getCourseTitle());
                    intent.putExtra("CoverIcon", item.getCoverIcon());
                    startActivity(intent);
                }
            }
        });
        // Built like the technique list but over instrumentList. showItemData fills that list when
        // the item-data id is 1.
        instrumentAdapter = new KnowledgeHomeAdapter(R.layout.item_home_instrument_teach, instrumentList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv_instrument_teach, instrumentAdapter, 2);
        rv_instrument_teach.setNestedScrollingEnabled(false);
        rv_instrument_teach.addItemDecoration(decor);
        instrumentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean item = instrumentList.get(position);
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    intent.putExtra("courseDescription", item.getCourseDescription());
                    intent.putExtra("path", item.getCoverIcon());
                    intent.putExtra("title", item.getCourseTitle());
                    intent.putExtra("CoverIcon", item.getCoverIcon());
                    startActivity(intent);
                }
            }
        });
        // Hands the adapter the same list it was built with.
        instrumentAdapter.setNewData(instrumentList);
        // Built over talentList, which showData refills in place with at most four talent entries.
        talentAdapter = new TalenterListAdapter(R.layout.item_home_talent, talentList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv_talent, talentAdapter, 2);
        rv_talent.setNestedScrollingEnabled(false);
        rv_talent.addItemDecoration(decor);
        talentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent(getActivity(), TutorHomepageActivity2.class);
                    // The cast lets the list item travel as a Serializable extra. It works only if
                    // the entity class implements Serializable, otherwise a ClassCastException is
                    // thrown on tap.
                    intent.putExtra("entity", (Serializable) talentList.get(position));
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Clears, then adds eight tool entries in display order, each with a name and an icon. The
     * names also act as the keys the click handler compares, so renaming an entry here must be
     * matched there.
     */
    private void initToolsData() {
        toolsList.clear();
        toolsList.add(new HomeToolsBean("仪器教学", R.mipmap.home_find_instrument));
        toolsList.add(new HomeToolsBean("闲置转让", R.mipmap.home_find_news));
        toolsList.add(new HomeToolsBean("技能共享", R.mipmap.home_menu03));
        toolsList.add(new HomeToolsBean("人才共享", R.mipmap.home_menu04));
        toolsList.add(new HomeToolsBean("视频共享", R.mipmap.home_menu05));
        toolsList.add(new HomeToolsBean("行业资讯", R.mipmap.home_menu06));
        toolsList.add(new HomeToolsBean("产品共享", R.mipmap.home_menu07));
        toolsList.add(new HomeToolsBean("早安分享", R.mipmap.home_menu08));
    }

    /**
     * Creates the adapters that initRecyclerViews and initListeners need. The two preview adapters
     * start out over everydayList and receive their own group lists later.
     */
    private void initAdapters() {
        toolsAdapter = new DiscoverToolAdapter(R.layout.item_home_tools, toolsList);
        everydayAdapter = new com.obnevio.module.discover.EverydayProductAdapter(R.layout.item_home_everyday_s, everydayList, true);
        everydayAdapter2 = new com.obnevio.module.discover.EverydayProductPreviewAdapter(R.layout.item_home_everyday_s, everydayList);
        everydayAdapter3 = new com.obnevio.module.discover.EverydayProductPreviewAdapter(R.layout.item_home_everyday_s, everydayList);
        starLessionAdapter = new HomeLessionAdapter(R.layout.item_home_star_lession_new, lessionList, true);
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolsData();
        toolsAdapter.setNewData(toolsList);
        presenter.getBanner(getContext());
        presenter.getUserInfo();
        presenter.getEverydayGoods(getContext());
        presenter.getCashRentNotice(getContext());
        presenter.getActivityMessageType(getContext());
        presenter.getLession(getContext());
        presenter.getTalenterHomeList("ALL", 0);
        presenter.getInstrumentData(getContext(), "1001");
        presenter.getMorningText(getContext());
        // The ids 0 and 1 come back as the id argument of showItemData, which decides which
        // knowledge type is looked up next.
        presenter.getKnowledgeSeltype(0);
        presenter.getKnowledgeSeltype(1);

        // Besides styling the status bar, this starts the version check.
        initStatusBar();

        // Any exception thrown while starting the ad image download is caught and ignored, so view
        // setup still finishes.
        try {
            saveAdPhoto();
        } catch (Exception ex) {
        }

    }

    @Override
    public void initListeners() {

        super.initListeners();
        mRvTools.setNestedScrollingEnabled(false);
        mRvEveryday.setNestedScrollingEnabled(false);
        mRvEveryday2.setNestedScrollingEnabled(false);
        mRvEveryday3.setNestedScrollingEnabled(false);
        mRvStarLession.setNestedScrollingEnabled(false);

        // Chooses the target by comparing the tapped tool's name against fixed strings. The first
        // matching branch wins, and a name that matches none does nothing.
        toolsAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if ("找店铺".equals(toolsList.get(position).getToolName())) {
                    FindStoreFilterActivity2.start(0,"",getActivity());
                } else if ("优惠券".equals(toolsList.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), CouponIndexActivity.class));
                } else if ("找卡项".equals(toolsList.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), OnceCardActivity.class));
                } else if ("人才共享".equals(toolsList.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), TalentShareActivity.class));
                } else if ("视频共享".equals(toolsList.get(position).getToolName())) {
                    startActivity(new Intent(getActivity(), VideoShareActivity.class));
                } else if ("仪器教学".equals(toolsList.get(position).getToolName())) {
                    Intent intent = new Intent(getContext(), InstrumentTeachActivity.class);
                    startActivity(intent);
                } else if ("技能共享".equals(toolsList.get(position).getToolName())) {
                    Intent intent = new Intent(getContext(), TechniqueShareActivity.class);
                    startActivity(intent);
                } else if ("产品共享".equals(toolsList.get(position).getToolName())) {
                    Intent intent = new Intent(getContext(), FindInstrumentActivity.class);
                    intent.putExtra("typeId", "1003");
                    startActivity(intent);
                } else if ("机会共享".equals(toolsList.get(position).getToolName())) {
                    Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                } else if ("早安分享".equals(toolsList.get(position).getToolName())) {
                    // Morning sharing needs a login token. Without one the user is sent to
                    // LoginActivity instead.
                    if (UiUtils.isEmpty(AppSession.getToken())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebActivity_4.class);
                        try {
                            // The user's icon URL, id and name are serialised to JSON with Gson,
                            // then URL-encoded as UTF-8 and used as the "user" query value. For
                            // example, a space in the name becomes "+". The two built URLs differ
                            // only in the extra showbtn parameter: linkPath is displayed, and
                            // linkShare is the one shared.
                            TextEntity text = new TextEntity();
                            text.setIconURL(AppSession.getIconUrl());
                            text.setUserId(AppSession.getUserId());
                            text.setUserName(AppSession.getUserName());

                            Gson gson = new Gson();
                            LogUtils.debug(TAG, "--linkPath:" + gson.toJson(text));
                            Log.i("linkPath", "--linkPath+text=" + gson.toJson(text));
                            String enText = URLEncoder.encode(gson.toJson(text), "utf-8");
                            String linkPath = "https://www.share-site.example/weixin/nrbdownload/morning.html?user=" + enText + "&showbtn=true";
                            String linkShare = "https://www.share-site.example/weixin/nrbdownload/morning.html?user=" + enText;
                            Log.i("linkPath", "--linkPath=" + linkPath);
                            intent.putExtra("linkPath", linkPath);
                            intent.putExtra("linkShare", linkShare);
                            intent.putExtra("title", "早安分享");
                            intent.putExtra("shareUrlImg", AppSession.getIconUrl());
                            if (morningText != null) {
                                // The share title puts the user's share count between the fixed
                                // day markers, followed by the text title. For example, a count of
                                // 5 shows the number 5 inside the brackets.
                                intent.putExtra("shareTitle", "【早安\uD83C\uDF24第" + morningText.getData().getUserShareCount() + "天】" + morningText.getData().getTextTitle());
                                intent.putExtra("shareContent", morningText.getData().getTextContent());
                            }
                            getActivity().startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if ("行业资讯".equals(toolsList.get(position).getToolName())) {
                    Intent intent = new Intent(getActivity(), FindInformationActivity.class);
                    startActivity(intent);
                } else if ("疫情动态".equals(toolsList.get(position).getToolName())) {
                    Intent intent = new Intent(getActivity(), WebActivity_3.class);
                    intent.putExtra("linkPath", "https://ncov.dxy.cn/");
                    intent.putExtra("title", "疫情实时追踪");
                    getActivity().startActivity(intent);
                } else if ("闲置转让".equals(toolsList.get(position).getToolName())) {
                    Intent intent = new Intent(getContext(), LeaveUnusedActivity.class);
                    startActivity(intent);
                } else if ("去分享".equals(toolsList.get(position).getToolName())) {
                    // Throttled by isClickAllowed, so a second tap within two seconds sends no
                    // broadcast.
                    if (isClickAllowed()) {
                        Intent intent = new Intent("android.setBadgeData");
                        intent.putExtra("key", 10);
                        getActivity().sendBroadcast(intent);
                    }
                }
            }
        });
        everydayAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // 第一项单独显示在顶部，列表从第二项开始
                Intent intent = new Intent();
                // Worked example: tapping adapter position 2 opens everydayList.get(3), because
                // item 0 is shown in the header image.
                intent.putExtra("shopId", everydayList.get(position + 1).getHomeshopId());
                intent.setClass(getActivity(), GoodsShowActivity2.class);
                startActivity(intent);
            }
        });
        sr_home.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sr_home.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);
        // Refresh sends the same requests as initViews except getActivityMessageType. Because
        // every showData call stops the spinner, it disappears when the first response arrives,
        // not the last.
        sr_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getBanner(getContext());
                presenter.getUserInfo();
                presenter.getEverydayGoods(getContext());
                presenter.getCashRentNotice(getContext());
                presenter.getLession(getContext());
                presenter.getTalenterHomeList("ALL", 0);
                presenter.getInstrumentData(getContext(), "1001");
                presenter.getMorningText(getContext());
                presenter.getKnowledgeSeltype(0);
                presenter.getKnowledgeSeltype(1);
            }
        });
        starLessionAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The position indexes lessionList, the same list that showData hands to the
                // adapter through setNewData.
                HomeLessionEntity.DataBean.CourseBean entity = lessionList.get(position);
                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", entity.getCourseId());
                intent.putExtra("courseDescription", entity.getCourseDescription());
                intent.putExtra("path", entity.getCoverIcon());
                startActivity(intent);
            }
        });
        // The subscription status is requested only here. showData shows the subscribe dialog when
        // the conditions hold.
        presenter.getSubscribe();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
    }


    @OnClick({R.id.tv_bt, R.id.rl_top10, R.id.iv_message, R.id.rl_search, R.id.iv_scan, R.id.home_discoumt, R.id.home_preference, R.id.home_welfare, R.id.tv_everyday_more_right, R.id.iv_everyday_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(getContext(), GlobalSearchActivity.class));
                break;
            case R.id.iv_scan:
                // Scanning needs a login token. Without one the user is sent to LoginActivity.
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), CaptureActivity.class));
                }
                break;
            case R.id.iv_message:
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MessagesActivity2.class);
                    // This is started through the hosting activity with request code 333, so the
                    // result goes to that activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(intent, 333);
                }
                break;
            case R.id.home_welfare:
                // Fixed typeId and labelId values are passed to the prefecture screen.
                Intent intent = new Intent(getContext(), PrefectureActivity.class);
                intent.putExtra("typeId", "1007");
                intent.putExtra("labelId", "ZK666663");
                startActivity(intent);
                break;
            case R.id.home_preference:
                intent = new Intent(getContext(), FindPrefectureActivity.class);
                intent.putExtra("typeId", "1003");
                startActivity(intent);
                break;
            case R.id.home_discoumt:
                // Needs a login token, then opens the goods page for a fixed shop id.
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    Intent goodsIntent = new Intent(getContext(), GoodsShowActivity2.class);
                    goodsIntent.putExtra("shopId", "dh3216542843679");
                    getActivity().startActivity(goodsIntent);
                }
                break;
            case R.id.tv_everyday_more_right:
            case R.id.tv_everyday_more_bottom:
                // Opens the "more" list for the first recommendation group, using its label as the
                // title and moreType 0.
                Intent moreIntent = new Intent(getActivity(), HomeMoreActivity.class);
                moreIntent.putExtra("title", everydayTitle);
                moreIntent.putExtra("moreType", 0);
                startActivity(moreIntent);
                break;
            case R.id.iv_everyday_top:
                // Opens the header item's goods page. It does nothing when the first group has no
                // items.
                if (everydayList != null) {
                    if (everydayList.size() > 0) {
                        Intent goodsIntent = new Intent();
                        goodsIntent.putExtra("shopId", everydayList.get(0).getHomeshopId());
                        goodsIntent.setClass(getActivity(), GoodsShowActivity2.class);
                        startActivity(goodsIntent);
                    }
                }
                break;
        }
    }


    public void onSelected() {
    }


    @Override
    public void showData(Object data) {
        if (sr_home != null && sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }


        // Recounts pendingInt from zero. A message counts as unread when its frontId differs from
        // the value AppSession stores as read for that id. Example: of three messages, one stored
        // as read, pendingInt ends at 2. A broadcast then tells other components, and the local
        // badge is refreshed.
        if (data instanceof MsgActivityEntity) {
            AppSession.pendingInt = 0;
            MsgActivityEntity msgEntity = (MsgActivityEntity) data;
            for (MsgActivityEntity.DataBean msgBean : msgEntity.getData()) {
                if (!msgBean.getFrontId().equals(AppSession.getReadFrontId(msgBean.getFrontId()))) {
                    AppSession.pendingInt++;
                }
            }
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            refreshBadge();

        } else if (data instanceof MsgNoticeCashRentEntity2) {

            MsgNoticeCashRentEntity2 noticeCashRentEntity = (MsgNoticeCashRentEntity2) data;
            // The server's unread count replaces spareInt, and the total shown on the badge is
            // spareInt plus pendingInt.
            AppSession.spareInt = noticeCashRentEntity.getData().getNread();
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            refreshBadge();

        } else if (data instanceof FindTalenterHomeListEntity) {
            // Shows at most the first four talents. For example, seven results become items 0 to
            // 3. addAll copies out of the subList view.
            talentList.clear();
            FindTalenterHomeListEntity talentEntity = (FindTalenterHomeListEntity) data;
            if (talentEntity.getData().size() > 4) {
                talentList.addAll(talentEntity.getData().subList(0, 4));
            } else {
                talentList.addAll(talentEntity.getData());
            }
            talentAdapter.notifyDataSetChanged();
        } else if (data instanceof BannerEntity) {
            // Both path lists are cleared and rebuilt from bannerList by index, so image j and
            // link j always belong to the same banner entry.
            bannerImgPaths.clear();
            bannerLinkPaths.clear();
            bannerList = (ArrayList<BannerEntity.DataBean>) ((BannerEntity) data).getData();
            for (int j = 0; j < bannerList.size(); j++) {
                bannerImgPaths.add(j, bannerList.get(j).getImgPath());
                bannerLinkPaths.add(j, bannerList.get(j).getLinkPath());
            }
            setupBanner(bannerImgPaths);
        } else if (data instanceof HomeEverydayBean2) {
            // Up to three response groups map, in order, to sections one to three, and any extra
            // groups are ignored. If the response has no groups, the section views are left as
            // they were.
            everydayList.clear();
            List<HomeEverydayBean2.DataBean> everyday = ((HomeEverydayBean2) data).getData();
            if (everyday != null && everyday.size() > 0) {

                //每日推荐
                tv_everyday_title.setText(everyday.get(0).getSubtype().getLabelName());
                mTvEverydayDscr.setText(UiUtils.nullToEmpty(everyday.get(0).getSubtype().getLabelDesc()));
                everydayTitle = UiUtils.nullToEmpty(everyday.get(0).getSubtype().getLabelName());

                // The first group's array becomes everydayList. Its item 0 supplies the header
                // image and the header click target.
                everydayList = (ArrayList<HomeEverydayBean2.DataBean.DataArrayBean>) everyday.get(0).getDataArray();
                if (everydayList != null && everydayList.size() > 0) {
                    mClEveryday.setVisibility(View.VISIBLE);
                    try {
                        // Reading the first banner image of item 0 throws if that list is empty or
                        // null. The catch keeps the rest of the section update going, and the
                        // image view then keeps its previous content.
                        ImageLoader2.loadImageSource(mIvEverydayTop.getContext(), UiUtils.nullToEmpty(everydayList.get(0).getBannerImg().get(0)), mIvEverydayTop,
                                R.drawable.default_image, R.drawable.default_image);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (everydayList.size() > 0) {
                        mTvEverydayMoreRight.setVisibility(View.VISIBLE);
                    } else {
                        mTvEverydayMoreRight.setVisibility(View.GONE);
                    }

                } else {
                    mClEveryday.setVisibility(View.GONE);
                }
                everydayAdapter.setNewData(everydayList);

                // Example: a response with two groups shows sections one and two and hides section
                // three. When a group's array is null or empty, its adapter is not updated and
                // keeps what it showed before.
                if (everyday.size() > 1) {
                    tv_everyday_title2.setVisibility(View.VISIBLE);
                    mTvEverydayMoreRight2.setVisibility(View.VISIBLE);
                    mClEveryday2.setVisibility(View.VISIBLE);
                    mTvEverydayDscr2.setVisibility(View.VISIBLE);
                    tv_everyday_title2.setText(everyday.get(1).getSubtype().getLabelName());
                    mTvEverydayDscr2.setText(UiUtils.nullToEmpty(everyday.get(1).getSubtype().getLabelDesc()));
                    everydayTitle2 = UiUtils.nullToEmpty(everyday.get(1).getSubtype().getLabelName());
                    everydayList2 = (ArrayList<HomeEverydayBean2.DataBean.DataArrayBean>) everyday.get(1).getDataArray();
                    if (everydayList2 != null && everydayList2.size() > 0) {
                        everydayAdapter2.setNewData(everydayList2);
                    }
                } else {
                    tv_everyday_title2.setVisibility(View.GONE);
                    mTvEverydayMoreRight2.setVisibility(View.GONE);
                    mClEveryday2.setVisibility(View.GONE);

                    mTvEverydayDscr2.setVisibility(View.GONE);
                }
                if (everyday.size() > 2) {
                    tv_everyday_title3.setVisibility(View.VISIBLE);
                    mTvEverydayMoreRight3.setVisibility(View.VISIBLE);
                    mClEveryday3.setVisibility(View.VISIBLE);
                    mTvEverydayDscr3.setVisibility(View.VISIBLE);
                    tv_everyday_title3.setText(everyday.get(2).getSubtype().getLabelName());
                    mTvEverydayDscr3.setText(UiUtils.nullToEmpty(everyday.get(2).getSubtype().getLabelDesc()));
                    everydayTitle3 = UiUtils.nullToEmpty(everyday.get(2).getSubtype().getLabelName());
                    everydayList3 = (ArrayList<HomeEverydayBean2.DataBean.DataArrayBean>) everyday.get(2).getDataArray();
                    if (everydayList3 != null && everydayList3.size() > 0) {
                        everydayAdapter3.setNewData(everydayList3);
                    }
                } else {
                    tv_everyday_title3.setVisibility(View.GONE);
                    mTvEverydayMoreRight3.setVisibility(View.GONE);
                    mClEveryday3.setVisibility(View.GONE);

                    mTvEverydayDscr3.setVisibility(View.GONE);
                }
            }
        } else if (data instanceof VersionEntity) {
            // Turns the response into a message code for versionHandler. It sends 100 when there
            // is no data or the installed code is at least the server's. Otherwise it sends 200
            // when lastforce is anything but "1", and 300 when it is "1", with the data attached
            // as obj. Example: installed 41, server 42, lastforce "0" gives 200.
            Message msg = Message.obtain();
            VersionEntity bean = (VersionEntity) data;
            if (bean.getData() != null) {
                // Both version strings are parsed with Integer.parseInt. A non-numeric value
                // throws NumberFormatException, which is not caught here.
                serverVersionCode = Integer.parseInt(bean.getData().getServerversion());
                int versionCode = Integer.parseInt(AppUtil.getVersionCode(getActivity()));
                if (versionCode >= serverVersionCode) {
                    msg.what = 100;
                    versionHandler.sendMessage(msg);
                } else if (versionCode < serverVersionCode) {
                    if (!"1".equals(bean.getData().getLastforce())) {
                        msg.what = 200;
                    } else {
                        msg.what = 300;
                    }
                    msg.obj = bean.getData();
                    versionHandler.sendMessage(msg);
                }
            } else {
                msg.what = 100;
                versionHandler.sendMessage(msg);
            }
        } else if (data instanceof UserInfoEntity) {
            // Only the first user record is used, and an empty list would throw
            // IndexOutOfBoundsException. Its fields are copied into AppSession for other screens.
            // MyApplication.token is assigned the same value as the IocImg session field.
            UserInfoEntity.DataBean user = ((UserInfoEntity) data).getData().get(0);
            AppSession.setUserInfo(user);
            AppSession.setCompanyId(user.getCompanyId());
            AppSession.setAuthorizationTeamId(user.getAuthorizationTeamid());
            AppSession.setCompanyName(user.getCompanyName());
            AppSession.setIocImg(user.getIocImg());
            AppSession.setInvitationCode(user.getInvitationCode());
            AppSession.setCommercialCode(user.getCommercialCode());
            AppSession.setCommercialName(user.getCommercialName());
            AppSession.setUserId(user.getUserId());
            AppSession.setGrade("" + user.getGrade());
            AppSession.setUnionId(user.getUnionid());
            AppSession.setCommRoleId(user.getCommRoleId());
            AppSession.setBangCoin(user.getBangCoin());
            AppSession.setMyCnt(user.getMyCnt());
            AppSession.setSurplusMoney("" + user.getSurplus_money());
            AppSession.setUserName(user.getUserName());
            AppSession.userPhone = user.getPhone();
            MyApplication.token = user.getIocImg();
            LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
            // Registers the user id as the JPush alias with sequence 0, then replaces the device's
            // tags with the two fixed tag strings using sequence 1.
            JPushInterface.setAlias(getContext(), 0, AppSession.getUserId());//设置别名
            Set<String> set = new TreeSet<>();
            set.add("商家");
            set.add("代理商");
            JPushInterface.setTags(getContext(), 1, set);          //设置标签
        } else if (data instanceof HomeLessionEntity) {
            // The response's own list replaces lessionList and is handed to the adapter, keeping
            // click positions and displayed rows in the same list.
            lessionList = ((HomeLessionEntity) data).getData().getCourse();
            starLessionAdapter.setNewData(lessionList);
        } else if (data instanceof MorningtextEntity) {
            morningText = ((MorningtextEntity) data);
        } else if (data instanceof SubscribeEntity) {
            // The dialog appears only when the response flag is true, its recordStatus is "1", and
            // the local subscribe flag is not yet "subscribed". showSubscribeDialog stores that
            // flag on any button, so later responses no longer show it.
            subscribeEntity = ((SubscribeEntity) data);
            if (subscribeEntity != null && subscribeEntity.isFlag()) {
                if ("1".equals(subscribeEntity.getData().getRecordStatus())) {
                    if (!"subscribed".equals(AppSession.getSubscribeFlag())) {
                        showSubscribeDialog();
                    }
                }
            }
        }
    }

    @Override
    public void showItemData(Object data, int id) {
        if (data instanceof MsgActivityEntity) {
            MsgActivityEntity msgEntity = (MsgActivityEntity) data;
            List<MsgActivityEntity.DataBean> list = msgEntity.getData();
            if (list != null && list.size() > 0) {
                // Only the first activity message is shown, as an advert dialog, and the rest are
                // ignored.
                showActivityDialog(list.get(0));
            }
        } else if (data instanceof FindKnowledgeHomeListEntity && id == 0) {
            // List results with id 0 fill the technique list, capped at four items. Results with
            // id 1 go to the instrument list below.
            techniqueList.clear();
            FindKnowledgeHomeListEntity knowledgeEntity = (FindKnowledgeHomeListEntity) data;
            if (knowledgeEntity.getData().size() > 4) {
                techniqueList.addAll(knowledgeEntity.getData().subList(0, 4));
            } else {
                techniqueList.addAll(knowledgeEntity.getData());
            }
            techniqueAdapter.notifyDataSetChanged();
        } else if (data instanceof FindKnowledgeHomeListEntity && id == 1) {
            instrumentList.clear();
            FindKnowledgeHomeListEntity knowledgeEntity = (FindKnowledgeHomeListEntity) data;
            if (knowledgeEntity.getData().size() > 4) {
                instrumentList.addAll(knowledgeEntity.getData().subList(0, 4));
            } else {
                instrumentList.addAll(knowledgeEntity.getData());
            }
            instrumentAdapter.notifyDataSetChanged();
        } else if (data instanceof FindKnowledgeSeltypeEntity && id == 0) {
            // With id 0, finds the type "1009" and requests its list with 1 as the last argument.
            // With id 1, finds "1020" and passes 0. Only the first matching type sends a request,
            // and no request is sent when neither matches.
            ArrayList<FindKnowledgeSeltypeEntity.DataBean> types = ((FindKnowledgeSeltypeEntity) data).getData();
            for (FindKnowledgeSeltypeEntity.DataBean dataBean : types) {
                if ("1009".equals(dataBean.getTypeId())) {
                    presenter.getKnowledgeHomeList(dataBean.getTypeId(), 0, 1);
                    break;
                }
            }
        } else if (data instanceof FindKnowledgeSeltypeEntity && id == 1) {
            ArrayList<FindKnowledgeSeltypeEntity.DataBean> types = ((FindKnowledgeSeltypeEntity) data).getData();
            for (FindKnowledgeSeltypeEntity.DataBean dataBean : types) {
                if ("1020".equals(dataBean.getTypeId())) {
                    presenter.getKnowledgeHomeList(dataBean.getTypeId(), 0, 0);
                    break;
                }
            }
        }
    }


    @Override
    public void showError(Object data) {
        if (sr_home != null && sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }
        if (data instanceof MsgActivityEntity) {
            AppSession.pendingInt = 0;
            Intent intent = new Intent("android.setBadgeData");
            getActivity().sendBroadcast(intent);
            refreshBadge();
        }
    }

    /**
     * Configures a banner with a circle indicator, centred indicators and a 5000 ms interval. With
     * no images, autoplay is switched off.
     */
    private void setupBanner(ArrayList<String> bannerImgPaths) {
        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        mBanner.setIndicatorGravity(Banner.CENTER);
        mBanner.isAutoPlay(true);
        //设置轮播图片间隔时间
        mBanner.setDelayTime(5000);
        if (bannerImgPaths == null || bannerImgPaths.size() == 0) {
            LogHelper.debug(TAG, "banner数据为空或者没有拿到，设置默认图");
            bannerImgPaths = this.bannerImgPaths;
            mBanner.isAutoPlay(false);
        }
        // Each path is loaded center-cropped through the application context, with default_image
        // passed for both drawable slots.
        mBanner.setImages(bannerImgPaths, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object bannerImgPath) {
                System.out.println("加载中");
                LogUtils.debug("imgPath", "imgPath:" + bannerImgPath);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadBannerImage(MyApplication.getAppContext(), (String) bannerImgPath, imageView,
                        R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The click position is treated as 1-based: position 1 reads
                    // bannerLinkPaths.get(0). Each link path must be a JSON object, and its
                    // "android" value picks the target.
                    String pointUrl = bannerLinkPaths.get(position - 1);
                    JSONObject json = new JSONObject(pointUrl);
                    String url = json.getString("android");
                    if (url != null && "https://ncov.dxy.cn".equals(url)) {
                        Intent goodsIntent = new Intent(getContext(), GoodsShowActivity2.class);
                        goodsIntent.putExtra("shopId", "dh3216542843679");
                        getActivity().startActivity(goodsIntent);
                    } else if (url != null && url.contains("http://") || url.contains("https://")) {
                        Intent intent = new Intent(getActivity(), WebActivity_3.class);
                        intent.putExtra("linkPath", url);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", url);
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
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
        if (!hidden) {
            UiUtils.setStatusBarLightMode(getActivity(), false);
            UiUtils.setStatusBarDrawable(getActivity(), R.drawable.shape_home_head_bg);
        }
    }

    /**
     * Looks for an APK named after the device id under the external storage root and
     * DownLoadService.apkDir. If it is missing, does not match, or fails to parse, a new download
     * is started instead of an install.
     */
    private void installUpdate(VersionEntity.DataBean bean) {
        String myIMEI = AppUtil.getDeviceId(MyApplication.getAppContext());
        String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.apkDir + myIMEI + ".apk";
        File file = new File(localPath);
        if (file.exists()) {
            try {
                PackageInfo apkInfo = getActivity().getPackageManager().getPackageArchiveInfo(localPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
                // The archive's versionName is parsed as an integer and compared with
                // serverVersionCode, so it must be a plain number string. Otherwise the
                // NumberFormatException leads to a fresh download.
                int versionCode = Integer.parseInt(apkInfo.versionName);
                PackageInfo installedInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
                // Installs only when the package name, the version and the signing certificates
                // all match the running app. Otherwise it downloads again.
                if (apkInfo.packageName.equals(installedInfo.packageName) && serverVersionCode == versionCode
                        && sameSignatures(apkInfo.signatures, installedInfo.signatures)) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String imei = AppUtil.getDeviceId(MyApplication.getAppContext());
                        String fileNamepath = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.apkDir + imei + ".apk";
                        //1 创建一个Intent
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File apkFile = new File(fileNamepath);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //通过FileProvider创建一个content类型的Uri
                        Uri uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.example.installapkdemo_ad22", apkFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);

                    } else {
                        String imei = AppUtil.getDeviceId(MyApplication.getAppContext());
                        String fileNamepath = Environment.getExternalStorageDirectory().getAbsolutePath() + DownLoadService.apkDir + imei + ".apk";
                        // On API 23 and below, the file path goes to AppUtil.installApk.
                        AppUtil.installApk(getActivity().getApplicationContext(), fileNamepath);
                    }
                } else {
                    startDownload(bean);
                }

            } catch (Exception e) {
                startDownload(bean);
                e.printStackTrace();
            }
        } else {
            startDownload(bean);
        }
    }

    /**
     * Returns false when either array is null or empty. Otherwise it compares the two as sets, so
     * order and duplicates do not matter. Example: [A,B] against [B,A] is true, and [A] against
     * [A,B] is false.
     */
    private static boolean sameSignatures(Signature[] archive, Signature[] installed) {
        if (archive == null || installed == null || archive.length == 0 || installed.length == 0) {
            return false;
        }
        return new HashSet<>(Arrays.asList(archive)).equals(new HashSet<>(Arrays.asList(installed)));
    }

    private void startDownload(VersionEntity.DataBean bean) {
        // Hands the server's update URL to DownLoadService under the "downloadurl" extra.
        Intent intent = new Intent(getActivity(), DownLoadService.class);
        intent.putExtra("downloadurl", bean.getUpdateurl());
        getActivity().startService(intent);
    }

    /**
     * Called from outside the fragment. It asks again only for the recommendations and the
     * cash-rent notice.
     */
    public void reloadAds() {
        presenter.getEverydayGoods(getContext());
        presenter.getCashRentNotice(getContext());
    }



    private void refreshBadge() {
        // Example: spareInt 2 and pendingInt 3 show "5" on the message icon and the launcher
        // badge. A total of zero clears both.
        int num = AppSession.spareInt + AppSession.pendingInt;
        if (num > 0) {
            badgeView.setBadgeText("" + num);
            badgeView.setBadgeTextSize(24.0F, false);
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(getContext(), num);
        } else {
            me.leolin.shortcutbadger.ShortcutBadger.removeCount(getContext());
            badgeView.setBadgeText(null);
        }
    }

    private void initStatusBar() {
        // Sets the status bar to non-light mode with the header drawable. Then it asks the
        // presenter for a version check, so a check runs on every view creation.
        UiUtils.setStatusBarLightMode(getActivity(), false);
        UiUtils.setStatusBarDrawable(getActivity(), R.drawable.shape_home_head_bg);
        visibleFlag = true;
        LogUtils.debug("setUserVisibleHint", "check: !hidden");
        presenter.checkVersion(getContext());
    }
    private void saveAdPhoto() {
        LogUtils.debug("savaFileToSD", "111");
        // Reads the image URL stored under the "NRB_ADIMG" preference key and has Glide decode it
        // as a bitmap and re-encode it to bytes. The bytes are written to "adPhoto.jpg" through
        // ImageLoader2. Returning false from both listener methods lets Glide continue its normal
        // handling.
        Glide.with(getActivity())
                .load(RxSPTool.getContent(getActivity(), "NRB_ADIMG"))
                .asBitmap()
                .toBytes()
                .listener(new com.bumptech.glide.request.RequestListener<String, byte[]>() {
                    @Override
                    public boolean onResourceReady(byte[] bytes, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(final byte[] bytes, com.bumptech.glide.request.animation.GlideAnimation<? super byte[]> glideAnimation) {
                        try {
                            LogUtils.debug("savaFileToSD", "save");

                            ImageLoader2.saveFileToSdCard("adPhoto.jpg", bytes, new TextCallback() {
                                @Override
                                public void onMessage(String message) {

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
    public void showError(String msg) {
        super.showError(msg);
        if (sr_home != null && sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }
    }

    @Override
    public void release() {
        super.release();
        if (sr_home != null && sr_home.isRefreshing()){
            sr_home.setRefreshing(false);
        }
    }
    private void showActivityDialog(MsgActivityEntity.DataBean dataBean) {
        // A new dialog is built for each call, with a listener that adds no behaviour.
        activityDialog = new HomeAdvertDialog(getActivity(), dataBean,
                new HomeAdvertDialog.AdvertDialogListener() {
                });
        activityDialog.show();
    }
    /*
    //点击防抖
     */
    public static boolean isClickAllowed() {
        // Rejects a call within 2000 ms of the previous one, and exactly 2000 is rejected too. The
        // timestamp is updated even for rejected calls. Example: calls at 0, 1500, 3000 and 5100
        // ms give allowed, rejected, rejected, allowed.
        boolean allowed = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) <= 2000) {
            allowed = false;
            Log.e("isFastClick", "-isFastClick=" + allowed);
        }
        lastClickTime = currentClickTime;
        return allowed;
    }
    public void reloadHomeData() {
        // Hands the whole home reload to the presenter's loadHomeData.
        presenter.loadHomeData();
    }

    private void showSubscribeDialog() {
        // Any button dismisses the dialog and stores "subscribed", so the dialog is not offered
        // again. Button id 1 also opens the masked goods page for the fixed shop id.
        subscribeDialog = new SubscribeDialog(getActivity(), "", new SubscribeDialog.OnSubscribeListener() {
            @Override
            public void onClick(View view, int buttonId) {
                subscribeDialog.dismiss();
                AppSession.setSubscribeFlag("subscribed");
                if (buttonId == 1) {
                    Intent intent = new Intent(getContext(), GoodsShowMaskActivity.class);
                    intent.putExtra("shopId", "dh3216542843679");
                    getActivity().startActivity(intent);
                }
            }
        });
        subscribeDialog.show();
    }
}
