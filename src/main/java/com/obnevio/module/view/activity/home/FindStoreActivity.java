/*
 * Runs a store-finding screen built from a banner carousel, a category grid with five items per
 * row, and a store list that switches between a location-driven default mode and a region search
 * picked in a filter screen. Every presenter response arrives through showStoreList, which
 * dispatches on its type: banner data feeds the carousel, recommendation data fills recommendList
 * along with a count and price for the pay prompt, and search data fills storeDataList. Two shared
 * flags steer the callbacks. isDefaultQuery decides whether location fixes overwrite the region,
 * whether bottom scrolling pages and what item clicks pass on; mIsRefreshing decides whether an
 * incoming page is appended or replaces the list. initListeners needs storeAdapter from initViews
 * and toolsAdapter from initData, so it has to run after both, and the location updates started in
 * initViews are removed in onDestroy.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity;
import com.obnevio.module.bean.responsebean.FindStoreRecommendEntity;
import com.obnevio.module.bean.responsebean.HomeToolsBean;
import com.obnevio.module.bean.responsebean.OrderStoredataEntity;
import com.obnevio.module.contract.find.FindStoreContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.discover.DiscoverToolAdapter;
import com.obnevio.module.model.find.FindStoreModel;
import com.obnevio.module.presenter.find.FindStorePresenter;
import com.obnevio.module.view.adapter.StoreListAdapter2;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.dialog.StoresPayDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>查找门店</p>
 */
public class FindStoreActivity extends BaseOptimizeActivity<FindStorePresenter, FindStoreModel> implements
        FindStoreContract.View2, TencentLocationListener {
    /**
     * Log tag shared by every LogUtils and LogUtil call in this screen.
     */
    private static final String TAG = FindStoreActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.stores_left1)
    ImageView mStores_left1;
    @BindView(R.id.stores_right3)
    ImageView mStores_right3;
    @BindView(R.id.stores_left2)
    ImageView mStores_left2;
    @BindView(R.id.stores_right1)
    ImageView mStores_right1;
    @BindView(R.id.stores_right2)
    ImageView mStores_right2;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.lay_pay)
    LinearLayout lay_pay;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools; //分类入口，每行五个
    @BindView(R.id.nsview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.cl_selected)
    ConstraintLayout mClSelected;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.tv_current_city_info)
    TextView mTvCurrentCityInfo;
    @BindView(R.id.tv_pay_text)
    TextView mTvPayText;

    /**
     * Created over recommendList, but showStoreList repoints it with setNewData at whichever list
     * the latest response filled, recommendList or storeDataList.
     */
    private StoreListAdapter2 storeAdapter;
    private DiscoverToolAdapter toolsAdapter;

    /**
     * Recreated on each pay click; kept in a field so its own listener can dismiss it and
     * onDestroy can close it.
     */
    private StoresPayDialog payDialog;
    /**
     * Held so onDestroy can unregister the listener that startLocation registered.
     */
    private TencentLocationManager locationManager;
    /**
     * In default mode every successful fix overwrites this; in search mode it comes from the
     * filter result, defaulting to 0.0 when the extra is missing; it is sent with each
     * getCurrentCityStore request.
     */
    private double latitude;
    private double longitude;
    private int totalCount; //总店铺数
    private int remainingCount; //剩余未展示数
    /**
     * Set only when a recommendation response arrives, so a pay click before that hands the dialog
     * a null price.
     */
    private String price;//价格
    ArrayList<FindStoreEntity.DataBean> stores = new ArrayList<>();

    private String cityName = "";
    private String provinceName = "";
    private int pageNum = 0;
    /**
     * Page index for the region search; onActivityResult sets it to 1 and each bottom scroll
     * raises it by one before requesting.
     */
    private int searchPageNum = 0;
    /**
     * Accumulated search results; in search mode item clicks index into this list, so it must
     * match what the adapter shows.
     */
    private ArrayList<FindStoreEntity.DataBean> storeDataList = new ArrayList<>();
    private ArrayList<HomeToolsBean> toolsList = new ArrayList<>();
    private ArrayList<FindStoreRecommendEntity.DataBean.ListBean> recommendList = new ArrayList<>();
    /**
     * Banner image paths, emptied and rebuilt on every banner response.
     */
    private ArrayList<String> mListImgUrl = new ArrayList<>();

    /**
     * Set by a scroll-triggered page request so the next store response is appended; initData and
     * onActivityResult reset it so the next response replaces the list and failures show the empty
     * page.
     */
    private boolean mIsRefreshing = false;
    /**
     * Stays true until a filter result arrives and is never set back to true except by initData.
     */
    private boolean isDefaultQuery = true;
    /**
     * Cleared by onLocationChanged the first time the city label shows something other than the
     * placeholder while in default mode.
     */
    private boolean isFirstLocation = true;
    private String district = "";//区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind runs, and it must come after
        // setContentView so the ids can be found in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_store);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registers for location fixes before the adapter exists; fixes touch only fields and the
        // city label, not storeAdapter.
        startLocation();
        storeAdapter = new StoreListAdapter2<FindStoreRecommendEntity.DataBean.ListBean>(R.layout.item_find_store, recommendList);
        RecyclerViewUtils.setupRecyclerView(this, mRv, true, storeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Resets paging and mode so the first responses replace the lists and the screen starts in
        // location-driven default mode.
        pageNum = 0;

        mIsRefreshing = false;
        isDefaultQuery = true;

        LogUtils.verbose(TAG, "mLat=" + latitude + ",mLng=" + longitude + ",mCityName=" + cityName + ",mProvinceName=" +
                provinceName);

        // The result comes back asynchronously through showStoreList as a BannerEntity.
        presenter.getBanner(this);
        // onLocationChanged compares the label against this exact placeholder to decide when to
        // clear isFirstLocation, so the two strings must stay identical.
        mTvCurrentCityInfo.setText("定位中...");

        //分类入口，每行五个
        toolsAdapter = new DiscoverToolAdapter(R.layout.item_home_tools, toolsList);
        // The last argument sets five columns; toolsAdapter must exist before initListeners
        // attaches its click listener.
        RecyclerViewUtils.setupRecyclerView(this, mRvTools, false, toolsAdapter, 5);
        // initTools appends without clearing, so a second initData call would show the ten
        // categories twice.
        initTools();
        toolsAdapter.setNewData(toolsList);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        setListShown(true);//显示列表，隐藏空页面
        mRv.setNestedScrollingEnabled(false);//禁止嵌套滚动
        mRvTools.setNestedScrollingEnabled(false);//禁止嵌套滚动

        // Default-mode clicks open the preview with no extras; search-mode clicks pass the code
        // and name of the store at the clicked position in storeDataList.
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (isDefaultQuery) {
                    Intent intent = new Intent(FindStoreActivity.this, StorePreviewActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FindStoreActivity.this, StorePreviewActivity.class);
                    intent.putExtra("commercialCode", storeDataList.get(position).getCommercialCode());
                    intent.putExtra("commercialName", storeDataList.get(position).getCommName());
                    startActivity(intent);
                }
            }
        });

        //NestedScrollView 滑动加载更多
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The bottom is reached exactly when scrollY equals content height minus viewport
                // height, e.g. 3000 px of content in a 1800 px view fires at scrollY 1200; default
                // mode never pages.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isDefaultQuery) {

                    Log.e("---mSearchPageNum---", "-----------" + searchPageNum);
                    searchPageNum = searchPageNum + 1;
                    presenter.getCurrentCityStore(FindStoreActivity.this, latitude, longitude, provinceName, cityName, district,
                            searchPageNum);
                    // Marks the coming response as a follow-on page so showStoreList appends it to
                    // storeDataList and a failure disables load-more instead of showing the empty
                    // page.
                    mIsRefreshing = true;
                    storeAdapter.setEnableLoadMore(true);
                }
            }
        });

        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The nested checks reduce to one case: only the tenth category name leads to an
                // action, a toast with that name, and the other nine fall through with no effect.
                if (!"美容美体".equals(toolsList.get(position).getToolName())) {
                    if (!"美胸丰胸".equals(toolsList.get(position).getToolName())) {
                        if (!"皮肤管理".equals(toolsList.get(position).getToolName())) {
                            if (!"美甲美睫".equals(toolsList.get(position).getToolName())) {
                                if (!"医学美容".equals(toolsList.get(position).getToolName())) {
                                    if (!"瘦身纤体".equals(toolsList.get(position).getToolName())) {
                                        if (!"美容SPA".equals(toolsList.get(position).getToolName())) {
                                            if (!"美发造型".equals(toolsList.get(position).getToolName())) {
                                                if (!"产后塑形".equals(toolsList.get(position).getToolName())) {
                                                    if ("整形脱毛".equals(toolsList.get(position).getToolName())) {
                                                        ToastHelper.showSuccessToast("整形脱毛");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 开始定位，获取所在城市
     */
    public void startLocation() {

        // Asks for a fix every 5 seconds; each fix arrives in onLocationChanged with this activity
        // as the listener.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(4);
        //设置定位周期(位置监听器回调周期)为5s
        request.setInterval(5 * 1000);

        locationManager = TencentLocationManager.getInstance(this);
        // A return value of 0 means registration succeeded; any other value is only logged, with
        // no retry.
        int error = locationManager.requestLocationUpdates(request, this);
        if (error == 0) {
            LogUtils.verbose(TAG, "注册成功");
        } else {
            LogUtils.verbose(TAG, "注册失败");
        }
    }

    @Override
    public void showStoreList(Object response) {
        Log.e("mPageNum", "------mPageNum------" + pageNum);
        Log.e("mSearchPageNum", "-------mSearchPageNum-----" + searchPageNum);


        if (response instanceof BannerEntity) {
            // Clearing first keeps repeated banner responses from piling up, and since the list is
            // empty, add at index i is the same as appending.
            mListImgUrl.clear();
            List<BannerEntity.DataBean> listBean = ((BannerEntity) response).getData();
            for (int i = 0; i < listBean.size(); i++) {
                mListImgUrl.add(i, listBean.get(i).getImgPath());
            }
            setupBanner(mListImgUrl);
        } else if ((response instanceof OrderStoredataEntity)) {
            //无需处理
        } else if (response instanceof FindStoreEntity) {
            setListShown(true);

            // The cast assumes getData returns an ArrayList; any other List implementation would
            // throw ClassCastException here.
            ArrayList<FindStoreEntity.DataBean> data = (ArrayList<FindStoreEntity.DataBean>) ((FindStoreEntity)
                    response).getData();
            if (mIsRefreshing) {
                storeDataList.addAll(data);
            } else {
                storeDataList.clear();
                storeDataList.addAll(data);
            }

            // Both district branches set the same text, so the label shows the province when the
            // city is empty and the city otherwise, with no store count.
            if (TextUtils.isEmpty(cityName)) {
                mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(provinceName));
            } else {
                if (TextUtils.isEmpty(district)) {
                    mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName));
                } else {
                    mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName));
                }
            }

            // Switches the adapter from recommendList to storeDataList, which is what lets
            // search-mode clicks index storeDataList safely.
            storeAdapter.setNewData(storeDataList);
        } else if (response instanceof FindStoreRecommendEntity) {
            setListShown(true);

            // remainingCount is the server total minus this page's size, e.g. a count of 25 with
            // 10 listed gives 15 in the pay prompt; price uses two decimals in the default locale,
            // e.g. 12.5 becomes 12.50.
            totalCount = ((FindStoreRecommendEntity) response).getData().getCount();
            price = String.format("%.2f", Double.valueOf(((FindStoreRecommendEntity) response).getData().getPrice()));
            List<FindStoreRecommendEntity.DataBean.ListBean> data = ((FindStoreRecommendEntity) response).getData()
                    .getList();
            remainingCount = (totalCount - data.size());
            mTvPayText.setText("广东广州地区还有" + remainingCount + "家未展示，支付查看全部店铺");
            // Recommendation pages follow the same append-or-replace rule as search pages, driven
            // by the shared mIsRefreshing flag.
            if (mIsRefreshing) {
                recommendList.addAll(data);
            } else {
                recommendList.clear();
                recommendList.addAll(data);
            }

            // Same region choice as the search branch, but with the server's total store count
            // appended.
            if (TextUtils.isEmpty(cityName)) {
                mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(provinceName) + "（当前共有" + totalCount + "家门店）");
            } else {
                if (TextUtils.isEmpty(district)) {
                    mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName) + "（当前共有" + totalCount + "家门店）");
                } else {
                    mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName) + "（当前共有" + totalCount + "家门店）");
                }
            }

            storeAdapter.setNewData(recommendList);
        }
    }

    @Override
    public void stopRefreshing() {
        if (!isDefaultQuery) {
            if (TextUtils.isEmpty(cityName)) {
                mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(provinceName));
            } else {
                if (TextUtils.isEmpty(district)) {
                    mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName));
                } else {
                    mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName));
                }
            }
        }

        if (mIsRefreshing) {
            storeAdapter.setEnableLoadMore(false);
        } else {
            setListShown(false);
        }
    }

    /**
     * Keeps exactly one of the empty frame and the list visible.
     */
    private void setListShown(boolean listShown) {
        if (listShown) {
            mFlEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播图
     */
    private void setupBanner(ArrayList<String> imgurl) {
        // Style and gravity are passed as raw integers to the banner library; the delay is 5000 ms
        // between slides.
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // Null or empty input turns autoplay off so an empty carousel does not cycle.
        if (imgurl == null || imgurl.size() == 0) {
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
            imgurl = mListImgUrl;
            mBanner.isAutoPlay(false);
        }
        // Each path is cast to String and loaded with the application context, center-cropped,
        // with default_image given for both placeholder arguments.
        mBanner.setImages(imgurl, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object imgPath) {
                System.out.println("加载中");
                LogUtils.debug("imgPath", "imgPath:" + imgPath);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(),
                        (String) imgPath, imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
    }

    @OnClick({
            R.id.iv_back, R.id.iv_search, R.id.stores_left1, R.id.stores_right3,
            R.id.tv_pay, R.id.cl_selected, 2131296322,
            R.id.stores_left2, R.id.stores_right1, R.id.stores_right2
    })
    public void onViewClicked(View view) {
        // Ids listed in the annotation that have no case below fall through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.cl_selected:
                // Opens the filter with the current region; request code 19 is the value
                // onActivityResult matches to apply the result.
                Intent intent = new Intent(this, FindStoreFilterActivity.class);
                intent.putExtra("province", provinceName);
                intent.putExtra("city", cityName);
                intent.putExtra("area", district);
                startActivityForResult(intent, 19);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search:
                startActivity(new Intent(this, GlobalSearchActivity.class));
                break;

            case R.id.stores_left1:
                ToastHelper.showSuccessToast("示例门店一");
                break;

            case R.id.stores_right3:
                ToastHelper.showSuccessToast("示例门店二");
                break;

            case R.id.tv_pay:
                // A new dialog is built on every click with the current price and remainingCount;
                // a leftIndex of 2 dismisses it and any other value leaves it open.
                payDialog = new StoresPayDialog(this, price, remainingCount + "", new CommonDropDialog.OnPairSelectedListener() {
                    @Override
                    public void onPairSelected(int leftIndex, int rightIndex) {
                        switch (leftIndex) {
                            case 1:
                                break;

                            case 2:
                                payDialog.dismiss();
                                break;
                        }
                    }
                });
                if (!payDialog.isShowing()) {
                    payDialog.show();
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == 0) {
            LogUtils.verbose(TAG, "定位成功");
            // In default mode every fix overwrites the coordinates and region; values picked in
            // the filter screen are kept.
            if (isDefaultQuery) {
                latitude = tencentLocation.getLatitude();
                longitude = tencentLocation.getLongitude();
                cityName = tencentLocation.getCity();
                provinceName = tencentLocation.getProvince();
                district = tencentLocation.getDistrict();
            }
            LogUtils.verbose(TAG, "mLat=" + latitude + ",mLng=" + longitude + ",mCityName=" + cityName +
                    ",mProvinceName=" + provinceName);

            // Label by list contents: both empty shows just the city; only recommendList filled
            // shows the region with the total; only storeDataList filled shows the region alone.
            // When both hold data, as after a search that followed default results, no branch runs
            // and fixes leave the label unchanged.
            if ((storeDataList == null || storeDataList.size() == 0)
                    && (recommendList == null || recommendList.size() == 0)) {
                mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName));
            } else if (storeDataList.size() > 0 || recommendList.size() > 0) {
                if (storeDataList == null || storeDataList.size() == 0) {
                    if (TextUtils.isEmpty(cityName)) {
                        mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(provinceName) + "（当前共有" + totalCount + "家门店）");
                    } else {
                        if (TextUtils.isEmpty(district)) {
                            mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName) + "（当前共有" + totalCount + "家门店）");
                        } else {
                            mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName) + "（当前共有" + totalCount + "家门店）");
                        }
                    }
                } else if (recommendList == null || recommendList.size() == 0) {
                    if (TextUtils.isEmpty(cityName)) {
                        mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(provinceName));
                    } else {
                        if (TextUtils.isEmpty(district)) {
                            mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName));
                        } else {
                            mTvCurrentCityInfo.setText(UiUtils.nullToEmpty(cityName));
                        }
                    }
                }
            }

            if (!"定位中...".equals(mTvCurrentCityInfo.getText().toString()) && isDefaultQuery && isFirstLocation) {
                isFirstLocation = false;
            }
        } else {
            LogUtils.verbose(TAG, "定位失败");
            if (1 == error) {
                LogUtils.verbose(TAG, "网络问题引起的定位失败");
            } else if (2 == error) {
                LogUtils.verbose(TAG, "GPS, Wi-Fi 或基站错误引起的定位失败：\n1、用户的手机确实采集不到定位凭据，比如偏远地区比如地下车库电梯内等;\n2、开关跟权限问题，比如用户关闭了位置信息，关闭了Wi-Fi，未授予app定位权限等");
            } else if (4 == error) {
                LogUtils.verbose(TAG, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
            } else if (404 == error) {
                LogUtils.verbose(TAG, "未知原因引起的定位失败");
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void showMessage(String message) {
        if (!mIsRefreshing) {
            stateView.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog keeps its window from outliving the activity, and removing updates
        // stops the location manager from calling back into a destroyed screen.
        super.onDestroy();
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        payDialog = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects a non-null Intent whenever the filter returns RESULT_OK; a missing lat or lng
        // extra becomes 0.0.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            provinceName = "";
            cityName = "";
            district = "";

            provinceName = UiUtils.nullToEmpty(data.getStringExtra("province"));
            cityName = UiUtils.nullToEmpty(data.getStringExtra("city"));
            district = UiUtils.nullToEmpty(data.getStringExtra("area"));
            latitude = data.getDoubleExtra("lat", 0.0);
            longitude = data.getDoubleExtra("lng", 0.0);

            // Shows just the city until the store response rewrites the label.
            mTvCurrentCityInfo.setText(cityName);
            // Page 1 for the new region is fetched now; the next bottom scroll fetches page 2.
            searchPageNum = 1;
            // Entering search mode also makes item clicks pass store extras and turns on
            // bottom-scroll paging; mIsRefreshing is cleared so page 1 replaces the old search
            // results.
            isDefaultQuery = false;
            mIsRefreshing = false;
            presenter.getCurrentCityStore(this, latitude, longitude, provinceName, cityName, district, searchPageNum);
        }
    }

    //分类入口数据
    private void initTools() {
        // The ten names here are the same strings the category click listener compares against, so
        // renaming one means changing that comparison too.
        toolsList.add(new HomeToolsBean("美容美体", R.mipmap.stores_beauty));
        toolsList.add(new HomeToolsBean("美胸丰胸", R.mipmap.stores_chest));
        toolsList.add(new HomeToolsBean("皮肤管理", R.mipmap.stores_skin));
        toolsList.add(new HomeToolsBean("美甲美睫", R.mipmap.stores_nails));
        toolsList.add(new HomeToolsBean("医学美容", R.mipmap.stores_medical_beauty));
        toolsList.add(new HomeToolsBean("瘦身纤体", R.mipmap.stores_thin_body));
        toolsList.add(new HomeToolsBean("美容SPA", R.mipmap.stores_spa));
        toolsList.add(new HomeToolsBean("美发造型", R.mipmap.stores_hair));
        toolsList.add(new HomeToolsBean("产后塑形", R.mipmap.stores_postpartum));
        toolsList.add(new HomeToolsBean("整形脱毛", R.mipmap.stores_plastic));
    }
}
