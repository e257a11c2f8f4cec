/*
 * Builds a category screen whose content depends on the "typeId" extra (1004, 1005, 1006 or 1007).
 * The screen has a title, an optional banner, a brand grid whose first three entries become large
 * header images, and a paged product grid. initData reads the extras and starts up to three
 * presenter loads. Every result comes back through showFirstList as a plain Object and is told
 * apart by its entity class. The shared loadingMore flag decides whether a result replaces a list
 * or is appended to it. Reaching the bottom of the NestedScrollView requests the next product
 * page, and item clicks open detail, goods, web, login or cart screens.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.PrefetureModel;
import com.obnevio.module.presenter.home.PrefeturePresenter;
import com.obnevio.module.view.adapter.InstrumentSecondAdapter;
import com.obnevio.module.view.adapter.InstrumentThirdAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.module.view.widget.RightSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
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
 * Acts as the View2 side of PrefetureContract. The base class supplies the presenter used here,
 * and the lifecycle hooks initViews, initListeners and initData fill the screen.
 */
public class PrefectureActivity extends BaseOptimizeActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View2 {
    private Context context;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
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
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.tv_more_right)
    TextView tv_more_right;
    private static final String TAG = PrefectureActivity.class.getSimpleName();
    /**
     * Replaced in initData by the "typeId" extra, which is null when the extra is absent. Every
     * comparison is written as "1004".equals(typeId), so a null typeId simply matches no branch.
     */
    private String typeId = "";
    private StateView pageStateView;
    private EmptyView loadingHelper;
    private View loadingView;
    /**
     * Zero-based page index sent to loadThirdInstrument. initData requests page 0, and each scroll
     * to the bottom adds one before requesting, so the second request asks for page 1.
     */
    private int page = 0;
    /**
     * Chooses between the replace branch and the append branch of showFirstList. The scroll
     * listener sets it to true, and nothing in this class sets it back to false.
     */
    private boolean loadingMore = false;
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    private ArrayList<FindInstrumentSecondEntity.DataBean> secondList = new ArrayList<>();
    private ArrayList<FindInstrumentThirdEntity.DataBean> thirdList = new ArrayList<>();
    private String brandsId = "";
    private String labelId = "";
    private InstrumentSecondAdapter secondAdapter;
    private InstrumentThirdAdapter thirdAdapter;
    /**
     * Guards addHeaderView so that a second brand result does not attach the same headView to the
     * adapter again.
     */
    private boolean headAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture);
        context = this;
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        pageStateView = StateView.inject(this);
        loadingHelper = new EmptyView(this);
        loadingView = loadingHelper.getView();
        // Inflated with no parent. It is attached to secondAdapter as a header only after a brand
        // result with at least three entries arrives.
        headView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_prefecture_head_view, null);
        firstImage = (ImageView) headView.findViewById(R.id.iv_first_prefecture);
        secondImage = (ImageView) headView.findViewById(R.id.iv_second_prefeture);
        thirdImage = (ImageView) headView.findViewById(R.id.iv_third_prefeture);
        // Both adapters wrap the activity's own list objects. Their contents change through
        // setNewData and the list fields, as shown in showFirstList.
        secondAdapter = new InstrumentSecondAdapter(R.layout.item_find_instument_second, secondList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv1, secondAdapter, 2);
        mRv1.addItemDecoration(new RightSpacingDecoration(3));
        thirdAdapter = new InstrumentThirdAdapter(R.layout.item_find_instument_third, thirdList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv2, thirdAdapter, 2);
        // Spacing is converted from 5 dp to pixels, whereas the brand grid's
        // RightSpacingDecoration gets the raw value 3.
        LeftSpacingDecoration spacingDecoration = new LeftSpacingDecoration(UiUtils.dp2px(this, 5.0F));
        mRv2.addItemDecoration(spacingDecoration);

    }

    /**
     * 视图的显示与隐藏
     *
     * @param isVisible
     */
    public void setBrandSectionVisible(boolean isVisible) {
        // Shows or hides the brand title, description and grid together. tv_more_right is only
        // touched in the visible case.
        if (isVisible) {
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

    @Override
    public void initListeners() {
        super.initListeners();
        // Turning off nested scrolling makes both grids move with the outer NestedScrollView
        // instead of scrolling on their own. The bottom check below depends on that outer scroll.
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when scrollY equals the child's height minus the viewport's
                // height. For example, with a 3000 px child in a 1800 px viewport the check passes
                // only at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Log.i("-----test----", "----" + page);
                    if ("1004".equals(typeId)) {
                        loadingMore = true;
                        page += 1;
                        // Load-more passes the same last argument as the first page: "ALL" for
                        // type 1004 and "" for the other types.
                        presenter.loadThirdInstrument(PrefectureActivity.this, brandsId, labelId, page, "ALL");
                    } else if ("1005".equals(typeId)) {
                        // The three types other than 1004 repeat the same steps. They set
                        // loadingMore, advance page, and request with an empty last argument.
                        loadingMore = true;
                        page += 1;
                        presenter.loadThirdInstrument(PrefectureActivity.this, brandsId, labelId, page, "");
                    } else if ("1006".equals(typeId)) {
                        loadingMore = true;
                        page += 1;
                        presenter.loadThirdInstrument(PrefectureActivity.this, brandsId, labelId, page, "");
                    } else if ("1007".equals(typeId)) {
                        loadingMore = true;
                        page += 1;
                        presenter.loadThirdInstrument(PrefectureActivity.this, brandsId, labelId, page, "");
                    }
                }
            }
        });
        // Each brand grid cell opens PrefetureDetailActivity with the current typeId and that
        // cell's brandsId and brandsName, read from the adapter's current data at the clicked
        // position.
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                List<FindInstrumentSecondEntity.DataBean> data = secondAdapter.getData();
                if (data != null && data.size() > 0) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", data.get(position).getBrandsId());
                    intent.putExtra("brandsName", data.get(position).getBrandsName());
                    startActivity(intent);
                }
            }
        });
        // The three header images open the same detail screen for the brand stored in firstItem,
        // secondItem or thirdItem. Until showFirstList fills those fields they are null and a tap
        // does nothing.
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstItem != null) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", firstItem.getBrandsId());
                    intent.putExtra("brandsName", firstItem.getBrandsName());
                    startActivity(intent);
                }
            }
        });
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondItem != null) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", secondItem.getBrandsId());
                    intent.putExtra("brandsName", secondItem.getBrandsName());
                    startActivity(intent);
                }
            }
        });
        thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (thirdItem != null) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", thirdItem.getBrandsId());
                    intent.putExtra("brandsName", thirdItem.getBrandsName());
                    startActivity(intent);
                }
            }
        });
        thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Root and tv_go_buy are the two child views handled. The position indexes
                // thirdList, which is the same list object last handed to thirdAdapter.setNewData,
                // so index and row stay in step.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean itemBean = thirdList.get(position);
                    // Copies the clicked item's fields into a DataArrayBean. Prices and counts
                    // from productModels are copied only when that list is not empty. Numeric
                    // fields are turned into strings by concatenating them with "".
                    HomeEverydayBean.DataBean.DataArrayBean goodsArraybean = new HomeEverydayBean.DataBean.DataArrayBean();
                    goodsArraybean.setHomeshopId(itemBean.getHomeshopId()); //商品id
                    goodsArraybean.setUrl(itemBean.getUrl());//商品主图
                    goodsArraybean.setShopName(itemBean.getShopName());
                    goodsArraybean.setShopCode(itemBean.getShopCode());//商品编号
                    goodsArraybean.setCreateDate(itemBean.getCreateDate());//创建时间
                    // Reads the first product model when the productModels list has one.
                    if (!itemBean.getProductModels().isEmpty()) {
                        // Only the first product model's member price is used. With models priced
                        // 99 and 120, for example, the copied money is "99".
                        goodsArraybean.setMoney(itemBean.getProductModels().get(0).getMemberPrice()+"");//商品售价
                    }
                    goodsArraybean.setRemary(itemBean.getRemary());//描述
                    goodsArraybean.setCommercialCode(itemBean.getCommercialCode());
                    goodsArraybean.setExpressage(itemBean.getExpressage());//运费类型
                    goodsArraybean.setExpadd(itemBean.getExpadd());//运费补充
                    goodsArraybean.setCommercialName(itemBean.getCommercialName());//品牌名字
                    goodsArraybean.setTypeName(itemBean.getTypeName());
                    goodsArraybean.setTypeId(itemBean.getTypeId());
                    if (!itemBean.getProductModels().isEmpty()) {
                        goodsArraybean.setMarketCount(itemBean.getProductModels().get(0).getMarketCount() + "");
                        goodsArraybean.setRepertoryCount(itemBean.getProductModels().get(0).getRepertoryCount());
                    }
                    goodsArraybean.setExpressageMoney(itemBean.getExpressageMoney() + "");
                    goodsArraybean.setHomeshopState(itemBean.getHomeshopState());
                    goodsArraybean.setProductDescription(itemBean.getProductDescription());
                    goodsArraybean.setBannerImg(itemBean.getBannerImg());
                    goodsArraybean.setSoldCnt(itemBean.getSoldCnt() + "");
                    goodsArraybean.setCompanyIcon(itemBean.getCommIcon());
                    // The Intent that starts GoodsShowActivity2 carries only homeshopId, under the
                    // key "shopId".
                    Intent intent = new Intent();
                    intent.putExtra("shopId", itemBean.getHomeshopId());
                    intent.setClass(PrefectureActivity.this, GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    HomeEverydayBean.DataBean.DataArrayBean goodsBean = new HomeEverydayBean.DataBean.DataArrayBean();
                    FindInstrumentThirdEntity.DataBean dataBean = thirdList.get(position);
                    if (UiUtils.isEmpty2(AppSession.getToken())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(PrefectureActivity.this, AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("gobuy", true);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // brandsId and labelId are read here and passed unchanged to every loadThirdInstrument
        // call, including load-more requests.
        typeId = getIntent().getStringExtra("typeId");
        brandsId = getIntent().getStringExtra("brandsId");
        labelId = getIntent().getStringExtra("labelId");
        // Type 1004 asks for the first list with "brand" and the second with "ALL". The other
        // three types pass their own typeId to both calls. An unknown or missing typeId starts no
        // load and leaves the title unchanged.
        if ("1004".equals(typeId)) {
            mTvTitle.setText("找品牌");
            presenter.loadFirstInstrument(this, "brand");
            presenter.loadSecondInstrument(this, "ALL");
        } else if ("1005".equals(typeId)) {
            mTvTitle.setText("粉丝优惠");
            presenter.loadSecondInstrument(this, typeId);
            presenter.loadFirstInstrument(this, typeId);
        } else if ("1006".equals(typeId)) {
            mTvTitle.setText("天天特卖");
            presenter.loadFirstInstrument(this, typeId);
            presenter.loadSecondInstrument(this, typeId);
        } else if ("1007".equals(typeId)) {
            mTvTitle.setText("清仓处理");
            presenter.loadFirstInstrument(this, typeId);
            presenter.loadSecondInstrument(this, typeId);
        }
        // The first product page uses page, which is still 0 at this point. The last argument is
        // "ALL" for 1004 and "" otherwise, matching the scroll listener.
        if ("1004".equals(typeId)) {
            presenter.loadThirdInstrument(this, brandsId, labelId, page, "ALL");
        } else if ("1005".equals(typeId)) {
            presenter.loadThirdInstrument(this, brandsId, labelId, page, "");
        } else if ("1006".equals(typeId)) {
            presenter.loadThirdInstrument(this, brandsId, labelId, page, "");
        } else if ("1007".equals(typeId)) {
            presenter.loadThirdInstrument(this, brandsId, labelId, page, "");
        }

        // The banner is shown only for type 1004. For an unmatched typeId its layout visibility is
        // left as it is.
        if ("1004".equals(typeId)) {
            mBanner.setVisibility(View.VISIBLE);
        } else if ("1005".equals(typeId)) {
            mBanner.setVisibility(View.GONE);
        } else if ("1006".equals(typeId)) {
            mBanner.setVisibility(View.GONE);
        } else if ("1007".equals(typeId)) {
            mBanner.setVisibility(View.GONE);
        }

        // Load-more starts enabled and is turned off in showSecondList.
        thirdAdapter.setEnableLoadMore(true);

        // The brand section is shown only for type 1004 and hidden for the other three known
        // types.
        if ("1004".equals(typeId)) {
            setBrandSectionVisible(true);
        } else if ("1005".equals(typeId)) {
            setBrandSectionVisible(false);
        } else if ("1006".equals(typeId)) {
            setBrandSectionVisible(false);
        } else if ("1007".equals(typeId)) {
            setBrandSectionVisible(false);
        }
    }

    /**
     * Header image views taken from headView in initViews. showFirstList sizes them and fills them
     * with brand icons.
     */
    private ImageView firstImage, secondImage, thirdImage;
    private LinearLayout headView;
    /**
     * The first three brands of the latest brand result, which the header image clicks read. They
     * stay null when fewer than three brands have arrived.
     */
    private FindInstrumentSecondEntity.DataBean firstItem, secondItem, thirdItem;

    /**
     * Receives every list result. Banner, brand and product entities are told apart by instanceof,
     * and any other Object is ignored. loadingMore picks the replace path or the append path.
     */
    @Override
    public void showFirstList(Object strings) {
        if (!loadingMore) {
            if (strings instanceof FindInstumentFirstEntity) {
                FindInstumentFirstEntity entity = (FindInstumentFirstEntity) strings;
                // On the replace path, the banner list field is swapped for the entity's list and
                // the banner is rebuilt from it.
                bannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) entity.getData();
                setupBanner(bannerList);

            } else if (strings instanceof FindInstrumentSecondEntity) {
                // Cleared first so that repeated brand results do not pile up. The loop then keeps
                // at most five brands. For example, 7 returned brands leave indexes 0 to 4.
                secondList.clear();
                FindInstrumentSecondEntity entity = (FindInstrumentSecondEntity) strings;
                ArrayList<FindInstrumentSecondEntity.DataBean> mList = (ArrayList<FindInstrumentSecondEntity.DataBean>) entity.getData();
                for (FindInstrumentSecondEntity.DataBean info : mList) {
                    if (secondList.size() < 5)
                        secondList.add(info);
                }
                // With three or more brands, the first three fill the header images and the rest
                // go to the grid. Five brands therefore put 0–2 in the header and 3 and 4 in the
                // grid cells.
                if (secondList.size() >= 3) {
                    firstItem = secondList.get(0);
                    secondItem = secondList.get(1);
                    thirdItem = secondList.get(2);
                    // Sizes come from UiUtils.getScreenSize. If it returns 1080, the first image
                    // is 540 high and the other two are 540 wide by 270 high.
                    ViewGroup.LayoutParams layoutParams = firstImage.getLayoutParams();
                    layoutParams.height = UiUtils.getScreenSize(this) / 2;
                    firstImage.setLayoutParams(layoutParams);
                    ImageLoader2.loadAuthImageCopy(firstImage.getContext(), UiUtils.nullToEmpty(secondList.get(0).getBrandsIcon()), firstImage, R.drawable.default_image, R.drawable.default_image);
                    ViewGroup.LayoutParams layoutParams1 = secondImage.getLayoutParams();
                    layoutParams1.width = UiUtils.getScreenSize(this) / 2;
                    layoutParams1.height = UiUtils.getScreenSize(this) / 4;
                    secondImage.setLayoutParams(layoutParams1);
                    ImageLoader2.loadAuthImageCopy(secondImage.getContext(), UiUtils.nullToEmpty(secondList.get(1).getBrandsIcon()), secondImage, R.drawable.default_image, R.drawable.default_image);
                    ViewGroup.LayoutParams layoutParams2 = thirdImage.getLayoutParams();
                    layoutParams2.width = UiUtils.getScreenSize(this) / 2;
                    layoutParams2.height = UiUtils.getScreenSize(this) / 4;
                    thirdImage.setLayoutParams(layoutParams2);
                    ImageLoader2.loadAuthImageCopy(thirdImage.getContext(), UiUtils.nullToEmpty(secondList.get(2).getBrandsIcon()), thirdImage, R.drawable.default_image, R.drawable.default_image);

                    if (!headAdded) {
                        secondAdapter.addHeaderView(headView);
                        headAdded = true;
                    }

                    // Builds a new list of the entries after index 2, so that the grid does not
                    // repeat the three brands already shown in the header.
                    ArrayList<FindInstrumentSecondEntity.DataBean> newSecondList = new ArrayList<>();
                    for (int i = 0; i < secondList.size(); i++) {
                        if (i > 2) {
                            newSecondList.add(secondList.get(i));
                        }
                    }
                    secondAdapter.setNewData(newSecondList);
                } else {
                    // With fewer than three brands there is no header fill. All of them, possibly
                    // none, go straight into the grid.
                    secondAdapter.setNewData(secondList);
                }
            } else if (strings instanceof FindInstrumentThirdEntity) {
                // thirdList is replaced by the entity's list before being handed to the adapter,
                // so the click handler keeps reading the rows that are displayed.
                FindInstrumentThirdEntity entity = (FindInstrumentThirdEntity) strings;
                thirdList = (ArrayList<FindInstrumentThirdEntity.DataBean>) entity.getData();
                thirdAdapter.setNewData(thirdList);
            }
        } else if (loadingMore) {
            if (strings instanceof FindInstumentFirstEntity) {
                FindInstumentFirstEntity entity = (FindInstumentFirstEntity) strings;
                ArrayList<FindInstumentFirstEntity.DataBean> newbannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) entity.getData();
                bannerList.addAll(newbannerList);
                setupBanner(bannerList);
            } else if (strings instanceof FindInstrumentSecondEntity) {
                //加载更多时品牌列表不变
            } else if (strings instanceof FindInstrumentThirdEntity) {
                FindInstrumentThirdEntity entity = (FindInstrumentThirdEntity) strings;
                ArrayList<FindInstrumentThirdEntity.DataBean> newList = (ArrayList<FindInstrumentThirdEntity.DataBean>) entity.getData();
                // New products are added to the end of thirdList, and the whole list is set again.
                // A page of 10 after 20 shown rows gives 30 rows.
                thirdList.addAll(newList);
                thirdAdapter.setNewData(thirdList);
            }


        }
    }

    /**
     * Handles the presenter's second callback. It only switches off thirdAdapter's load-more,
     * either when the result is null or when a product entity arrives during load-more.
     */
    @Override
    public void showSecondList(Object strings) {
        if (strings == null) {
            thirdAdapter.setEnableLoadMore(false);
        } else if (strings != null && strings instanceof FindInstrumentThirdEntity && loadingMore) {
            thirdAdapter.setEnableLoadMore(false);
        }
    }


    /**
     * 设置广告
     */
    private void setupBanner(ArrayList<FindInstumentFirstEntity.DataBean> bannerList) {
        //设置内置样式
        mBanner.setBannerStyle(4);
        //设置指示器位置
        mBanner.setIndicatorGravity(6);
        //设置轮播
        mBanner.isAutoPlay(true);
        //设置轮播间隔
        mBanner.setDelayTime(5000);
        // For a null or empty list, the earlier isAutoPlay(true) call is followed by isAutoPlay(false).
        if (bannerList == null || bannerList.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        //设置图片集合
        mBanner.setImages(bannerList, new Banner.OnLoadImageListener() {
            // Each banner item is the FindInstumentFirstEntity.DataBean itself, so the path
            // argument is cast back to read its image path. Images are cropped to fill the view.
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });

        //设置点击
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            // The banner's position is shifted down by one to index bannerList, so position 1
            // reads the first entry. The field bannerList is read, not the parameter.
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // linkPath holds a JSON object, and its "android" value is the link target.
                    String value = PrefectureActivity.this.bannerList.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(value);
                    String url = jsonObject.getString("android");
                    if ((url != null && url.contains("http://")) || url.contains("https://")) {
                        //回去web页面  传url
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("linkPath", url);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        //链接为商品id  去商品展示页  传id
                        Intent intent = new Intent(context, GoodsShowActivity2.class);
                        // The raw "android" value is passed as shopId.
                        intent.putExtra("shopId", url);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Malformed JSON, a missing "android" key or an index outside bannerList lands
                    // here. The trace is printed and the click has no effect.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The message icon closes this screen, the scan icon opens the QR scanner, and the "more" text
     * opens PrefectureMoreActivity with the current typeId.
     */
    @OnClick({R.id.iv_message, R.id.iv_scan, R.id.tv_more_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.iv_scan:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.tv_more_right:
                Intent intent = new Intent(this, PrefectureMoreActivity.class);
                intent.putExtra("typeId", typeId);
                startActivity(intent);
                break;
        }
    }

}
