/*
 * Shows a store-finding screen with a banner carousel, a grid of ten category tools built on the
 * device, and a paged list of stores for the province and city passed in the starting intent.
 * initData asks the presenter for the banner and for page 0. The presenter answers through
 * showStoreList, which tells the two replies apart by their entity type. Scrolling the outer
 * NestedScrollView to its bottom asks for the next page. The flags mLoading, mLoadMore and mNoMore
 * decide whether a reply is appended or replaces the list, and whether more pages are requested.
 * Failures arrive through stopRefreshing or showMessage, which roll back a page request still in
 * flight.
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
import com.obnevio.module.bean.responsebean.FindStoreEntity2;
import com.obnevio.module.bean.responsebean.HomeToolsBean;
import com.obnevio.module.contract.find.FindStoreContract;
import com.obnevio.module.discover.DiscoverToolAdapter;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.find.FindStoreModel;
import com.obnevio.module.presenter.find.FindStorePresenter;
import com.obnevio.module.view.adapter.StoreListAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing FindStoreContract.View2 makes the activity the receiver of presenter results;
 * presenter and stateView are inherited from BaseOptimizeActivity.
 */
public class FindStoreActivity2 extends BaseOptimizeActivity<FindStorePresenter,FindStoreModel> implements FindStoreContract.View2 {
    private static final String TAG =FindStoreActivity2.class.getSimpleName();
    @BindView(R.id.banner)
    Banner                      mBanner;
    @BindView(R.id.iv_back)
    ImageView                   mIvBack;
    @BindView(R.id.iv_search)
    ImageView                   mIvSearch;
    @BindView(R.id.cl_selected)
    ConstraintLayout            mClSelected;
    @BindView(R.id.rv)
    RecyclerView                mRv;
    /**
     * Backing list shared with mStoreAdapter. Later pages are appended to it, while a page 0 reply
     * clears and refills it. It is then handed back to the adapter after every store reply.
     */
    ArrayList<FindStoreEntity2.DataBean> mStoreList = new ArrayList<>();
    private   StoreListAdapter                  mStoreAdapter;
    @BindView(R.id.rv_tools)
    RecyclerView                mRvTools;
    @BindView(R.id.tv_current_city_info)
    TextView                    mTvCurrentCityInfo;
    @BindView(R.id.fl_empty)
    FrameLayout                 mFlEmpty;//空布局
    @BindView(R.id.nsview)
    NestedScrollView            mNestedScrollView;
    @BindView(R.id.lay_pay)
    LinearLayout                lay_pay;
    /**
     * Zero-based page index. initData resets it to 0, each scroll to the bottom increments it
     * once, and a failed page request takes it back.
     */
    private   int                         mPageNum   = 0;//页码
    private   String                      mProvinceName;
    private   String                      mCityName;
    private   DiscoverToolAdapter         mToolsAdapter;
    private   ArrayList<HomeToolsBean>    mToolsList = new ArrayList<>();
    @BindView(R.id.stores_left1)
    ImageView                   mStores_left1;
    @BindView(R.id.stores_left2)
    ImageView                   mStores_left2;
    @BindView(R.id.stores_right1)
    ImageView                   mStores_right1;
    @BindView(R.id.stores_right2)
    ImageView                   mStores_right2;
    @BindView(R.id.stores_right3)
    ImageView                   mStores_right3;
    @BindView(R.id.tv_pay_text)
    TextView                    mTvPayText;
    private ArrayList<String> mBannerImages = new ArrayList<>();//banner图片集合
    /**
     * Set true once a scroll has requested a page after page 0, and reset only in initData, so
     * every later store reply is appended rather than replacing the list.
     */
    private boolean mLoadMore = false;
    /**
     * Set when a next-page request starts and cleared by any store reply or by undoPageRequest;
     * while it is true, further bottom scrolls are ignored, so two page requests never overlap.
     */
    private boolean mLoading = false;//下一页请求中
    /**
     * Set once a later page comes back empty; after that, reaching the bottom requests nothing
     * more.
     */
    private boolean mNoMore = false;//已无更多门店
    /**
     * Shown verbatim in the city header; initData overwrites it with the "Count" extra, which is
     * null if the intent lacks that extra.
     */
    private String mStoreCount = "1";//门店数量

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_store2);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @Override public void initViews() {
        super.initViews();
        // The adapter wraps mStoreList itself, so changes to that list appear once setNewData is
        // called.
        mStoreAdapter = new StoreListAdapter(R.layout.item_find_store, mStoreList);
        RecyclerViewUtils.setupRecyclerView(this,mRv,true,mStoreAdapter);
    }

    @Override public void initData() {
        super.initData();
        // Province and city go unchanged into every store request; the city also feeds the header
        // text.
        mProvinceName = getIntent().getStringExtra("ProvinceName");
        mCityName = getIntent().getStringExtra("CityName");
        mStoreCount = getIntent().getStringExtra("Count");
        mPageNum = 0;//总是从最前面显示
        // With mLoadMore false, the first reply replaces the list instead of appending to it.
        mLoadMore = false;
        presenter.getBanner(this);

        // The tools grid is built locally by addStoreTools before being handed to the adapter. No
        // request is made for it.
        mToolsAdapter = new DiscoverToolAdapter(R.layout.item_home_tools, mToolsList);//门店分类-工具
        RecyclerViewUtils.setupRecyclerView(this,mRvTools,false,mToolsAdapter,5);
        // addStoreTools only appends, so the grid holds ten entries after this single call.
        addStoreTools();
        mToolsAdapter.setNewData(mToolsList);
        // Requests the first page; its reply reaches showStoreList while mLoadMore is still false.
        presenter.getCurrentCommendStore(AppSession.getUserId(), mProvinceName, mCityName, mPageNum);
    }

    @Override public void initListeners() {
        super.initListeners();
        setListShown(true);
        mRv.setNestedScrollingEnabled(false);//解决recycleView嵌套在scrollview中，滚动卡顿问题
        mRvTools.setNestedScrollingEnabled(false);
        // The position indexes mStoreList directly, since the adapter shows that same list; the
        // tapped entry goes to StorePreviewActivity as the "Entity" extra.
        mStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final FindStoreEntity2.DataBean listBean = mStoreList.get(position);
                Intent intent = new Intent(FindStoreActivity2.this, StorePreviewActivity.class);
                intent.putExtra("Entity", listBean);
                startActivity(intent);
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY 当前值，oldScrollY是上个值；滚动到底部时加载下一页
                if (scrollY == ((v.getChildAt(0)).getMeasuredHeight() - v.getMeasuredHeight()) && !mLoading && !mNoMore) {
                    // The check above fires only when scrollY equals content height minus viewport
                    // height. For example, 3000px of content in a 1200px viewport triggers at
                    // scrollY 1800. mLoading is set first so that repeated scroll events at the
                    // bottom do not start another request.
                    mLoading = true;
                    // The page advances before the request is sent; undoPageRequest takes it back
                    // if the request fails.
                    mPageNum++;
                    presenter.getCurrentCommendStore(AppSession.getUserId(),mProvinceName,mCityName,mPageNum);
                    mLoadMore = true;
                    mStoreAdapter.setEnableLoadMore(true);//加载中
                }
            }
        });

        mToolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each category is matched by its display name; only the last name has an action,
                // a toast.
                if("美容美体".equals(mToolsList.get(position).getToolName())){
                }else if("美胸丰胸".equals(mToolsList.get(position).getToolName())){

                }else if("皮肤管理".equals(mToolsList.get(position).getToolName())){

                }else if("美甲美睫".equals(mToolsList.get(position).getToolName())){

                }else if("医学美容".equals(mToolsList.get(position).getToolName())){

                }else if("瘦身纤体".equals(mToolsList.get(position).getToolName())){

                }else if("美容SPA".equals(mToolsList.get(position).getToolName())){

                }else if("美发造型".equals(mToolsList.get(position).getToolName())){

                }else if("产后塑形".equals(mToolsList.get(position).getToolName())){

                }else if("整形脱毛".equals(mToolsList.get(position).getToolName())){
                    ToastHelper.showSuccessToast("整形脱毛");
                }
            }
        });
    }

    /**
     * Receives both banner and store replies; the runtime type of o picks the branch, and any
     * other type is ignored.
     */
    @Override public void showStoreList(Object o) {
        Log.e("mPageNum", "------mPageNum------" + mPageNum);
        if (o instanceof BannerEntity) {
            // The image paths are rebuilt in reply order on every banner reply, then handed to
            // initBanner.
            mBannerImages.clear();
            List<BannerEntity.DataBean> data = ((BannerEntity) o).getData();
            for (int i = 0; i < data.size(); i++) {
                mBannerImages.add(i, data.get(i).getImgPath());
            }
            initBanner(mBannerImages);
        } else if (o instanceof FindStoreEntity2) {//探门店
            final List<FindStoreEntity2.DataBean> data = ((FindStoreEntity2) o).getData();
            // Any store reply ends the in-flight request, so a later undoPageRequest will not roll
            // this page back.
            mLoading = false;
            // An empty page after page 0 marks the end; an empty page 0 just leaves the list empty
            // but still visible.
            if (mLoadMore && data.isEmpty()) {
                mNoMore = true;
            }
            setListShown(true);

            // Later pages are appended; page 0 clears the list first, so a reload does not
            // duplicate stores.
            if (mLoadMore) {
                mStoreList.addAll(data);
            } else {
                mStoreList.clear();
                mStoreList.addAll(data);
            }
            //设置城市数量描述
            if (!TextUtils.isEmpty(mCityName)) {
                // Only when a city was passed, the header shows the formatted city followed by
                // mStoreCount.
                mTvCurrentCityInfo.setText(UiUtils.formatCityName(mCityName) + "（当前共有" + mStoreCount + "家门店）");
            }
            // Passing the same list object again makes the adapter redraw with its combined
            // contents.
            mStoreAdapter.setNewData(mStoreList);
        }
    }

    @Override public void stopRefreshing() {
        // A failed later page restores the page number and turns load-more off, keeping the stores
        // already shown. A failed first load hides the list and shows the empty layout.
        if (mLoadMore) {
            undoPageRequest();
            mStoreAdapter.setEnableLoadMore(false);//停止加载
        } else {
            setListShown(false);
        }
    }

    private void setListShown(boolean listShown) {
        // Keeps the empty layout and the store list mutually exclusive, with exactly one of them
        // visible.
        if (listShown) {
            mFlEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化banner轮播图
     *
     * @param list
     */
    private void initBanner(ArrayList<String> list) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);//小点显示在哪个位置
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // A null or empty list is replaced with mBannerImages and autoplay is switched off, so the
        // carousel does not cycle.
        if (list==null||list.size()==0){
            LogUtil.warn(TAG,"banner数据为空或者没有拿到，设置默认图");
            list = mBannerImages;
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(list, new Banner.OnLoadImageListener() {
            @Override public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                LogUtils.showLogInfo("imgPath", "imgPath:" + path);
                // Each path is cast to String, so the list must hold strings; default_image serves
                // as both placeholder and error image.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //设置图片的默认加载,错误图片展示
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) path, imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.iv_search,R.id.cl_selected,R.id.banner,R.id.tv_pay,R.id.stores_left1,R.id.stores_left2,
            R.id.stores_right1,R.id.stores_right2,R.id.stores_right3})
    public void onViewClicked(View view) {
        // Only back, search and two of the store images act; the other bound ids fall through to
        // default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, GlobalSearchActivity.class));
                break;
            case R.id.stores_left1:
                ToastHelper.showSuccessToast("韵后医学美容");
                break;
            case R.id.stores_right3:
                ToastHelper.showSuccessToast("纤纤玉指");
                break;
            default:
                break;
        }
    }

    @Override public void showMessage(String s) {
        // Any in-flight page is rolled back first. The error page appears only for a first load,
        // so a failed later page leaves the stores on screen.
        undoPageRequest();
        if (!mLoadMore) {
            stateView.showError();//获取信息失败，显示错误页
        }
    }

    @Override public void release() {
        // Rolls back an in-flight page before the base release runs.
        undoPageRequest();
        super.release();
    }

    /**
     * A failed page request takes the page number back, so the next scroll asks for it again.
     */
    private void undoPageRequest() {
        // The mLoading guard lowers the page only once, even if stopRefreshing and showMessage
        // both run for one failure. For example, a failing page 2 returns mPageNum to 1, and the
        // next bottom scroll asks for 2 again.
        if (mLoading) {
            mPageNum--;
            mLoading = false;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化门店分类工具列表
     */
    private void addStoreTools() {
        // These names are the exact strings matched in the tools click listener, so renaming one
        // means renaming the other.
        mToolsList.add(new HomeToolsBean("美容美体", R.mipmap.stores_beauty));
        mToolsList.add(new HomeToolsBean("美胸丰胸", R.mipmap.stores_chest));
        mToolsList.add(new HomeToolsBean("皮肤管理", R.mipmap.stores_skin));
        mToolsList.add(new HomeToolsBean("美甲美睫", R.mipmap.stores_nails));
        mToolsList.add(new HomeToolsBean("医学美容", R.mipmap.stores_medical_beauty));
        mToolsList.add(new HomeToolsBean("瘦身纤体", R.mipmap.stores_thin_body));
        mToolsList.add(new HomeToolsBean("美容SPA", R.mipmap.stores_spa));
        mToolsList.add(new HomeToolsBean("美发造型", R.mipmap.stores_hair));
        mToolsList.add(new HomeToolsBean("产后塑形", R.mipmap.stores_postpartum));
        mToolsList.add(new HomeToolsBean("整形脱毛", R.mipmap.stores_plastic));
    }
}
