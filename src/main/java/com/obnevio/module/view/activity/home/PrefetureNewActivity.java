/*
 * Shows a brand's goods under an image banner, loading more goods as the user scrolls to the
 * bottom of the page. initData asks the presenter for page 0 of goods and for the banner entries.
 * showFirstDetail tells the two answers apart by type, feeding banner beans to initBanner and
 * goods beans to the adapter. The list sits inside a NestedScrollView with its own nested
 * scrolling off, so paging is driven by the scroll listener, guarded by mIsPagePending, which
 * hideLoading clears. Row and banner taps open goods, web or login screens.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.PrefetureDetailContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.PrefetureDetailModel;
import com.obnevio.module.presenter.home.PrefetureDetailPresenter;
import com.obnevio.module.view.adapter.InstrumentThirdAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

public class PrefetureNewActivity extends BaseOptimizeActivity<PrefetureDetailPresenter, PrefetureDetailModel> implements PrefetureDetailContract.View2 {


    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;

    private InstrumentThirdAdapter mAdapter;

    private ArrayList<FindInstrumentThirdEntity.DataBean> mDataList = new ArrayList<>();
    /**
     * Read by the banner click handler, which maps the click position to this list by subtracting
     * one.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mBannerList = new ArrayList<>();
    private String mBrandsId = "";
    private String mFirstBrandsId = "";
    /**
     * Never assigned here, so the initial goods request sends an empty category.
     */
    private String mCategoryId = "";
    private int mPageNo = 0;
    private boolean mIsLoadMore = false;
    /**
     * True while a page request started by scrolling is unanswered. It stops repeated scroll
     * events at the bottom from sending duplicate requests.
     */
    private boolean mIsPagePending = false;
    private String mBrandsName = "";
    private Context mContext;
    private EmptyView mEmptyViewHelper;
    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture_new);
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        mEmptyViewHelper = new EmptyView(this);
        mHeaderView = mEmptyViewHelper.getView();
        mAdapter = new InstrumentThirdAdapter(R.layout.item_find_instument_third, mDataList);
        // The adapter shows this empty-state view whenever mDataList has no rows.
        mAdapter.setEmptyView(mHeaderView);
        RecyclerViewUtils.setupRecyclerView(this, mRv, mAdapter,2);
        // Uses mContext, so onCreate must already have set it before this method runs.
        LeftSpacingDecoration decoration = new LeftSpacingDecoration(UiUtils.dpToPx(mContext, 5.0F));
        mRv.addItemDecoration(decoration);
    }

    @Override
    public void initData() {
        super.initData();
        mBrandsId = getIntent().getStringExtra("brandsId");
        mFirstBrandsId = getIntent().getStringExtra("FristbrandsId");
        mBrandsName = getIntent().getStringExtra("brandsName");
        // Goods page 0 and the banner data are requested one after the other. showFirstDetail
        // accepts either entity type, so it can take both answers.
        presenter.getThirdInstrument(this, mBrandsId, mCategoryId, mPageNo, "");
        presenter.getFirstInstrument(this, mBrandsId);
        mAdapter.setEnableLoadMore(true);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //公共那跳转详情
                if (view.getId() == R.id.root) {
                    // Here the bean is fetched inside each branch, so taps on other child views
                    // never read the list.
                    FindInstrumentThirdEntity.DataBean dataBean = mDataList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(mContext, GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    // No session token means the user must sign in before adding to the cart.
                    if (UiUtils.isEmpty(AppSession.getToken())) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }else{
                        FindInstrumentThirdEntity.DataBean dataBean = mDataList.get(position);
                        //商品的规格去添加到购物车
                        Intent intent = new Intent(mContext, AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("gobuy",true);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        startActivity(intent);
                    }

                }
            }

        });

        // With nested scrolling off, the RecyclerView moves together with the outer
        // NestedScrollView, so the end of the list is detected from the outer view's scroll
        // position below.
        mRv.setNestedScrollingEnabled(false);
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This fires only when scrollY equals the exact maximum scroll, the content height
                // minus the viewport height. For example, 3000 - 1800 triggers at 1200. A scroll
                // event that lands there requests another page unless one is still on its way.
                if (!mIsPagePending && scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    mIsPagePending = true;
                    // Set before the request so the answer is appended; nothing here clears it
                    // afterwards.
                    mIsLoadMore = true;
                    mPageNo++;
                    presenter.getThirdInstrument(mContext, mBrandsId, "", mPageNo, "");
                }
            }
        });

    }

    /**
     * Every answer to a page request, an error too, ends here first.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Clearing the flag here lets the next scroll to the bottom request another page, whether
        // the last request succeeded or not.
        mIsPagePending = false;
    }

    @Override
    public void showFirstDetail(Object o) {
        // Outside load-more, a banner answer builds the banner and a goods answer replaces
        // mDataList. In load-more mode, banner answers are ignored and goods are appended.
        if (!mIsLoadMore) {
            if (o instanceof FindInstumentFirstEntity) {
                //Banner数据
                mBannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) o).getData();
                initBanner(mBannerList);
            } else if ((o instanceof FindInstrumentThirdEntity)) {
                mDataList = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) o).getData();
            }
        } else {
            if ((o instanceof FindInstrumentThirdEntity)) {
                //加载更多
                ArrayList<FindInstrumentThirdEntity.DataBean> dataList = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) o).getData();
                mDataList.addAll(dataList);
            }
        }
        // Every call, including a banner answer, re-sets the adapter with mDataList so adapter
        // positions keep matching this list.
        mAdapter.setNewData(mDataList);

    }

    @Override
    public void showThirdDetail(Object o) {
        // A null answer, or any goods answer once load-more has begun, turns off the adapter's
        // load-more footer.
        if (o == null) {
            //暂无数据了
            mAdapter.setEnableLoadMore(false);
        } else {
            if (o instanceof FindInstrumentThirdEntity) {
                if (mIsLoadMore) {
                    //加载更多那将控件隐藏
                    mAdapter.setEnableLoadMore(false);
                }
            }
        }
    }


    @OnClick
    public void onViewClicked() {
    }

    @OnClick({R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
        }
    }


    private void initBanner(ArrayList<FindInstumentFirstEntity.DataBean> bannerList) {

        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // Autoplay is switched on just above and turned back off for a null or empty list.
        if (bannerList == null || bannerList.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        //设置图片加载器
        mBanner.setImages(bannerList, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object imageUrl) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The banner passes back each bean given to setImages, so the imageUrl argument is
                // cast to a DataBean to read its image path. default_image is passed for both of
                // the loader's drawable arguments.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) imageUrl).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int i) {
                try {
                    // The click position i is taken as one past the list index, so i = 1 reads the
                    // first banner entry. linkPath holds JSON whose android key carries the
                    // target.
                    String json = mBannerList.get(i - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(json);
                    String link = jsonObject.getString("android");
                    if (link != null && link.contains("http://") || link.contains("https://")) {
                        //外链那跳转详情
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("linkPath", link);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        //跳到商品
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", link);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Bad JSON, a missing android key or an out-of-range position ends up here;
                    // the trace is printed and the click does nothing more.
                    e.printStackTrace();
                }
            }
        });
    }
}
