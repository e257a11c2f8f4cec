/*
 * Shows one goods item for sale. The page is first filled from an optional entity passed in the
 * intent, then rebuilt from the detail response with price, stock, banner, HTML description, spec
 * list and the first two reviews. Every GoodsApi result comes back to showData, which branches on
 * the response type. For goods detail it calls bindGoodsData, which requests the review labels and
 * reviews again by the detail's id. goodsData stays null and modelData unset until the detail
 * arrives, and several click actions do nothing before then. The member grade stored in AppSession
 * decides which price is shown and carried to the cart screens, and a broadcast with this class's
 * action finishes the screen.
 */
package com.obnevio.module.mall.detail.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.ModelData;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.StandardParamEntity;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.mall.comments.AllCommentsActivity;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarWebActivity;
import com.obnevio.module.view.activity.home.ConversationB2CActivity;
import com.obnevio.module.view.activity.home.FindPrefectureActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.NoScrollWebView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AddressContract.View2 so the presenter framework can deliver loading state and data
 * here; only showData and hideLoading do any work, and the other view callbacks are empty.
 */
public class GoodsShowWebActivity extends BaseMvpActivity<AddressPresenter,AddressModel> implements AddressContract.View2 {
    private static final String TAG = GoodsShowWebActivity.class.getSimpleName();
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.rl_price_level)
    RelativeLayout rl_price_level;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.tv_all)
    TextView tv_all;
    /**
     * These views are looked up with findViewById in initViews rather than bound, so they are null
     * until initViews has run; showShopInfo and bindGoodsData both write to them.
     */
    private TextView tvCommercialName;
    private TextView tvShopName;
    private TextView tvMoney;
    private TextView tvExpressage;
    private TextView tvExpAdd;
    /**
     * Optional entity from the "entity2" extra; when present, the page is filled from it before
     * the detail request returns.
     */
    private HomeEverydayBean.DataBean.DataArrayBean shopEntity;
    /**
     * Key for the detail and review requests, taken from the deep-link query or the "shopId"
     * extra; either lookup yields null when the value is absent.
     */
    private String shopId;
    private Context context;
    /**
     * Collects detail image URLs; it gets a single empty string when the entity has none, and
     * bindGoodsData appends another empty string.
     */
    private List<String> detailImages = new ArrayList<>();;
    /**
     * Backing list for the banner; it is filled from the entity first and then replaced by the
     * detail's images when those are non-empty.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private Banner banner;
    /**
     * From the "close" extra; when true, the shop-look button finishes this screen instead of
     * opening the brand page.
     */
    private boolean closeOnLook = false;
    /**
     * When true, the next hideLoading call reports a failed add and resets the flag.
     */
    private boolean addPending = false;
    /**
     * Serialized to JSON and stored in AppSession when a BaseSimpleEntity response arrives.
     */
    private ArrayList<ShoppingCarGoods> shoppingCarGoods = new ArrayList<>();
    private int lastIndex  = -1;
    private int currentIndex = -1;
    /**
     * This is the same list instance handed to modelAdapter, so entries appended in showData are
     * the ones the adapter displays.
     */
    private List<StandardParamEntity> standardParams = new ArrayList<>();
    private GoodsStandardParamAdapter modelAdapter;
    /**
     * Null until the detail response arrives; the click handler checks it before using merchant or
     * shop fields.
     */
    private GoodsSelectSingleEntity.DataBean goodsData;
    /**
     * 0 means the description web view is showing and 1 means the spec list is showing; it starts
     * at 0, so the first tap on the description label changes nothing.
     */
    private int currentTab;
    /**
     * Label data from the last review-label response, handed to the all-comments screen when the
     * comments row is tapped.
     */
    private selectshopevauate evaluateData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout2);
        // Binding must follow setContentView so ButterKnife can find the views in the inflated
        // layout.
        ButterKnife.bind(this);
        // Pairs with unregisterReceiver in onDestroy.
        registerShareReceiver();
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        // A deep link carries the id as a query parameter, while a normal launch passes it as a
        // string extra. For example, a URI ending in ?shopId=42 yields "42".
        Uri data = getIntent().getData();
        if (data != null) {
            String shopIdArray = data.getQueryParameter("shopId");
            shopId = shopIdArray;
        } else {
            shopId =  getIntent().getStringExtra("shopId");
        }
        shopEntity = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        closeOnLook = getIntent().getBooleanExtra("close", false);
        //获取视图
        banner =  findViewById(R.id.banner);
        tvCommercialName =  findViewById(R.id.tv_commercialName);
        tvExpressage =  findViewById(R.id.tv_expressage);
        tvExpAdd =  findViewById(R.id.tv_expadd);
        tvMoney  =  findViewById(R.id.tv_money);
        tvShopName =  findViewById(R.id.tv_shopName);
        // With an entity supplied, the page shows its data at once instead of waiting for the
        // detail response.
        if (null != shopEntity) {
            showShopInfo(shopEntity);
            LogUtils.verbose(TAG, "shopId=" + shopEntity.getHomeshopId());
        }
        // The add-to-cart button is hidden here and nothing in this class shows it again, so in
        // practice only buy-now starts a purchase.
        mProductAddCart.setVisibility(View.GONE);
        WebSettings webSettings = wv.getSettings();
        webSettings.setUseWideViewPort(true);
        // JavaScript must stay enabled because the page-finished hook injects a script that caps
        // image widths.
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new GoodsWebViewClient());

        wv.getSettings().setDisplayZoomControls(true);//显示放大缩小案件
        // Single-column layout together with overview mode fits wide HTML descriptions to the
        // screen width.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
        modelAdapter = new GoodsStandardParamAdapter(R.layout.model_goods_show_adapter_layout, standardParams);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, modelAdapter);
        // Nested scrolling is turned off so the spec list moves with the outer ScrollView instead
        // of scrolling on its own.
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the page from the intent entity: counts, stock, shop icon and name, the price or coin
     * amount, shipping text, the two tabs, the HTML description and the banner. It then requests
     * the review labels and reviews for shopId.
     */
    private void showShopInfo(HomeEverydayBean.DataBean.DataArrayBean shopEntity) {
        String count = shopEntity.getSoldCnt();
        tv_shap_count.setText("在售商品  " + count + " 件");
        tv_isshow.setText("累计已售：" + shopEntity.getMarketCount() + " 件");
        if (!UiUtils.isEmpty(shopEntity.getRemary())) {
            tv_remark.setText(shopEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + shopEntity.getRepertoryCount() + " 件");
        LogUtils.debug("getCompanyIcon", "getCompanyIcon:" + shopEntity.getCompanyIcon());
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty(shopEntity.getCompanyIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tvShopName.setText(UiUtils.nullToEmpty(shopEntity.getShopName()));
        // With no detail images, a single empty entry is stored so the list is not empty.
        if (shopEntity.getDetailsImg() != null && shopEntity.getDetailsImg().size() > 0) {
            detailImages.addAll(shopEntity.getDetailsImg());
        } else {
            detailImages.add("");
        }
        // A stock of zero or less grays out both buttons and relabels buy-now; bindGoodsData
        // repeats the same check with the stock from the detail.
        if (shopEntity.getRepertoryCount() <= 0){
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        // Coin-paid goods ("Y") hide the money text and show the coin amount row instead.
        if ("Y".equals(shopEntity.getCoinPay())){
            tvMoney.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            // An empty coin amount is shown as "0".
            tv_akbi.setText(UiUtils.isEmpty(shopEntity.getCoinPaycount())?"0":shopEntity.getCoinPaycount());
        }else{
            tvMoney.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            tvMoney.setText("¥ " + shopEntity.getMoney());
            try {
                // Drops the decimals when the price is whole, so "12.0" is shown as "¥12" while
                // "12.5" keeps "¥ 12.5". A price that fails to parse leaves the text set on the
                // line above.
                if (UiUtils.isWholeNumber(Double.parseDouble(shopEntity.getMoney()))) {
                    double money = Double.parseDouble(shopEntity.getMoney());
                    tvMoney.setText("¥" + (int)money);
                }
            } catch (Exception e) {
            }

            // The price-level row is hidden for cash prices built from the entity.
            rl_price_level.setVisibility(View.GONE);
        }


        tvExpressage.setText(UiUtils.isEmpty(shopEntity.getExpressage()) ? "" : shopEntity.getExpressage());
        tvExpAdd.setText(UiUtils.isEmpty(shopEntity.getExpadd()) ? "" : shopEntity.getExpadd());
        tvCommercialName.setText(UiUtils.isEmpty(shopEntity.getCommercialName()) ? "" : shopEntity.getCommercialName());

        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252,64,112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Tabs are added here with no count check; bindGoodsData adds them only when the count is
        // zero, so the pair is not duplicated.
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        fixTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + shopEntity.getProductDescription());
        // A null base URL is passed, and the description string itself is rendered as HTML.
        wv.loadDataWithBaseURL(null, shopEntity.getProductDescription(),"text/html",  "utf-8",  null);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by its label text. The details tab scrolls to the top of the
                // reviews block, and any other tab scrolls back to the top of the page.
                if (tab.getText().equals("详情")) {
                    sl_view.smoothScrollTo(0, ll_com.getTop());
                } else {
                    sl_view.smoothScrollTo(0, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (shopEntity.getBannerImg() != null&&shopEntity.getBannerImg().size()>0){
            bannerImages.addAll(shopEntity.getBannerImg());
        }
        setupBanner(bannerImages);
        // Results come back through showData.
        GoodsApi.loadEvaluateLabels(this,shopId);
        GoodsApi.loadEvaluates(this,shopId,"",0);
    }

    /**
     * Single handler for all the bound click ids. Each case checks the data it needs and skips its
     * action when that data is missing, except the cases that only finish the screen.
     */
    @OnClick(value = {R.id.tv_shap_look, R.id.tv_right_img, R.id.product_addCart, R.id.product_buyNow,
            R.id.ll_com,R.id.tv_introduce,R.id.tv_model,R.id.tv_upgrade,R.id.ll_contact,R.id.ll_shop,R.id.tv_all})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shap_look:
                // When closeOnLook is set, this screen finishes even before goodsData has loaded;
                // otherwise the brand page opens with the brand id from the detail.
                if (closeOnLook) {
                    finish();
                } else if (goodsData != null) {
                    Intent intent=new Intent(this, FindPrefectureActivity.class);
                    intent.putExtra("BrandsId",goodsData.getBrandsId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_contact:
                // The callback opens the conversation only when login succeeded. A non-zero code
                // is logged and shown. Nothing opens until the goods detail has loaded.
                JMessageClient.login(AppSession.getUserId(), "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i != 0) {
                            String infor = "异常信息:" + s;
                            LogUtils.verbose(TAG, infor);
                            ToastHelper.showErrorToast(infor);
                            return;
                        } else {
                            LogUtils.verbose(TAG, "正常信息:");
                        }
                        LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
                        // The conversation targets the merchant by its commercial code and passes
                        // the merchant icon to the chat screen.
                        Intent intent = new Intent(GoodsShowWebActivity.this, ConversationB2CActivity.class);
                        if (null != goodsData) {
                            intent.putExtra("targetUserId", goodsData.getCommercialCode());
                            intent.putExtra("companyIcon", goodsData.getCommIcon());
                            startActivity(intent);
                            LogUtils.verbose(TAG,"--getCompanyIcon=" + goodsData.getCommIcon());
                            LogUtils.verbose(TAG,"--targetUserId=" + goodsData.getCommercialCode());
                        }
                    }
                });
                break;
            case R.id.tv_right_img:
                if (goodsData != null) {
                    // The item id is URL-encoded before it is appended so the query stays well
                    // formed.
                    String url = "https://shop.example/shop/index.html?id=" + Uri.encode(String.valueOf(goodsData.getHomeshopId()));//设置网页地址
                    LogUtils.verbose(TAG, "shopId=" + goodsData.getHomeshopId());
                    String title = goodsData.getShopName();
                    String desc = goodsData.getRemary();
                    String imgUrl = goodsData.getUrl();
                    // Title, description and image for the share dialog all come from the loaded
                    // detail.
                    new ShareSelectorDialog(this,url,title, desc, imgUrl).show();
                }
                break;
            case R.id.product_addCart:
                // Needs a model selection with stock above zero; the cart screen receives shopId,
                // the ModelData and the AddShopingCar flag.
                if (modelData != null && modelData.getRepertoryCount()>0) {
                    Intent intent1 = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                    intent1.putExtra("shopId", shopId);
                    intent1.putExtra("ModelData", modelData);
                    intent1.putExtra("AddShopingCar", true);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_shop:
                finish();
                break;
            case R.id.ll_com:
                if ( null!=goodsData){
                    AllCommentsActivity.launch(this, goodsData.getHomeshopId(),goodsData.getCommercialCode(),goodsData.getCommercialName(),evaluateData);
                }
                break;
            case R.id.product_buyNow://立即购买
                // Guards every value that the copy below dereferences, including the price, which
                // goes through parseDouble.
                if (goodsData == null || modelData == null || modelData.getPrice() == null) {
                    break;
                }
                HomeEverydayBean.DataBean.DataArrayBean buyEntity = new HomeEverydayBean.DataBean.DataArrayBean();
                buyEntity.setHomeshopId(goodsData.getHomeshopId());
                buyEntity.setUrl(goodsData.getUrl());
                buyEntity.setShopName(goodsData.getShopName());
                buyEntity.setShopCode(goodsData.getShopCode());
                // Round-trips the price through parseDouble, so a price of "12" is stored as
                // "12.0".
                buyEntity.setMoney(""+Double.parseDouble(""+modelData.getPrice()));
                buyEntity.setRemary(goodsData.getRemary());
                buyEntity.setCommercialCode(goodsData.getCommercialCode());//商家code
                buyEntity.setExpressage(goodsData.getExpressage());
                buyEntity.setExpadd(goodsData.getExpadd());
                buyEntity.setCommercialName(goodsData.getCommercialName());
                buyEntity.setTypeName(goodsData.getTypeName());
                buyEntity.setTypeId(goodsData.getTypeId());
                buyEntity.setMarketCount(modelData.getMarketCount());//销售数量
                buyEntity.setRepertoryCount(modelData.getRepertoryCount());//剩余库存
                buyEntity.setExpressageMoney(""+ goodsData.getExpressageMoney());//运费
                buyEntity.setHomeshopState(goodsData.getHomeshopState());
                buyEntity.setProductDescription(goodsData.getProductDescription());
                buyEntity.setBannerImg(goodsData.getBannerImg());//商品轮播图
                buyEntity.setSoldCnt(""+goodsData.getSoldCnt());
                buyEntity.setCompanyIcon(""+goodsData.getCommIcon());
                buyEntity.setOrderSum(modelData.getOrderSum());
                // The purchase screen opens only when the stock copied from modelData is above
                // zero. It receives the same extras as add-to-cart: shopId, the ModelData and the
                // flag.
                if (buyEntity.getRepertoryCount()>0) {
                    Intent intent = new Intent(this, AddGoodsToShoppingCarWebActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("ModelData", modelData);
                    intent.putExtra("AddShopingCar", true);
                    startActivity(intent);
                }
                break;
            case R.id.tv_introduce:
                // Switching to the description shows the web view and the underline and hides the
                // spec list.
                if (currentTab!=0){
                    currentTab = 0;
                    tv_introduce.setTextColor(getResources().getColor(R.color.red));
                    tv_model.setTextColor(getResources().getColor(R.color.black));

                    wv.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);

                    iv_line.setVisibility(View.VISIBLE);
                    // Both section switches scroll to the top of the section header, so the
                    // content change stays in view.
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }
                break;
            case R.id.tv_model:
                // Switching to specs shows the list filled from standardParam and hides the web
                // view and the underline.
                if (currentTab!=1) {
                    currentTab =1;
                    tv_introduce.setTextColor(getResources().getColor(R.color.black));
                    tv_model.setTextColor(getResources().getColor(R.color.red));

                    wv.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);

                    iv_line.setVisibility(View.GONE);
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }
                break;
            case R.id.tv_upgrade:
                // This button only shows a toast.
                ToastHelper.showSuccessToast("敬请期待");
                break;
        }
    }

    /**
     * Makes each tab's width hug its text by reading TabLayout's private TabView field mTextView
     * through reflection and replacing padding with side margins.
     */
    private  void fixTabPadding(final TabLayout tabView) {
        // Posted so the code runs after layout, when the tab and text widths are known.
        tabView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabView.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性，mTextView属性在TabView类中，这个属性确实也代表是当前tab的内容文字
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        //属性是私有的所以要设置true
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        //把tabView的内边距全部设置为0
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();//获取当前文字的宽度
                        if (width == 0) {//如果宽度为0那么就调用测量
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();//获取tabView的布局参数
                        // The margins center the text inside the tab's current width, minus 10px
                        // per side. For example, a 200px tab with 80px of text gets (200-80)/2-10
                        // = 50px on each side.
                        params.leftMargin = (tabView.getWidth() - width) / 2-10;//设置tabView的左间距
                        params.rightMargin = (tabView.getWidth() - width) / 2-10;//右间距
                        tabView.setLayoutParams(params);//重新设置布局
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Configures the banner's indicator, autoplay every 5000 ms and the image loader. It runs once
     * from showShopInfo when an entity was supplied and again from bindGoodsData.
     */
    private void setupBanner(ArrayList<String> bannerImages) {
        //设置banner样式
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(Banner.CENTER);

        banner.isAutoPlay(true);
        // 设置轮播时间间隔
        banner.setDelayTime(5000);

        // toArray on an empty list returns a zero-length array, which the check below catches.
        Object[] images = bannerImages.toArray(new String[bannerImages.size()]);
        // With no URLs, a single empty path is shown and autoplay is switched off so the banner
        // does not rotate.
        if (images == null || images.length == 0) {
            images = new Object[1];
            images[0] = "";
           banner.isAutoPlay(false);
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        banner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                String url = (String) path;
                // The application context is used for loading rather than the activity.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(),url, imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });

        //设置点击事件
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
            }
        });
    }

    /**
     * Public and taking a View, the signature a layout onClick attribute needs; it only finishes
     * the screen.
     */
    public void back(View view) {
       finish();
    }

    @Override
    public void selectTab(int position) {

    }

    @Override
    public void refreshList() {

    }

    /**
     * Receives every GoodsApi result and branches on its type: review labels, the review list, an
     * add result, or the goods detail. Any other type is ignored.
     */
    @Override
    public void showData(Object data) {
        if (data instanceof selectshopevauate){
            evaluateData = (selectshopevauate) data;
            List<selectshopevauate.DataBean> evaluateList = evaluateData.getData();
            // Any entry named "全部" sets the header count, at whatever index it appears. Indexes 1
            // to 3 fill the three chips unless that entry is the "全部" label. Other labels at index
            // 0 or past 3 are not shown. For example, labels [全部, good, picture] fill tv_all,
            // tv_num_1 and tv_num_2.
            for (int i = 0;i < evaluateList.size();i++){
                if ("全部".equals(evaluateList.get(i).getLabelName())){
                    tv_all.setText("商品评价("+evaluateList.get(i).getLabelNumber()+")");
                } else if (i == 1){
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText(UiUtils.nullToEmpty(evaluateList.get(i).getLabelName())+"("+UiUtils.nullToEmpty(evaluateList.get(i).getLabelNumber()) + ")");
                }else if (i == 2){
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText(UiUtils.nullToEmpty(evaluateList.get(i).getLabelName())+"("+UiUtils.nullToEmpty(evaluateList.get(i).getLabelNumber()) + ")");
                }else if (i == 3){
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText(UiUtils.nullToEmpty(evaluateList.get(i).getLabelName())+"("+UiUtils.nullToEmpty(evaluateList.get(i).getLabelNumber()) + ")");
                }
            }
        } else if (data instanceof SelectevauateEntity){
            List<SelectevauateEntity.DataBean> list = ((SelectevauateEntity) data).getData();
            // Only the first two reviews are shown; each row stays in its current visibility state
            // when the list is too short to fill it.
            if (list.size() > 0){
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                // An isShow value of "1" hides the reviewer behind an anonymous name and the
                // anonymous icon; any other value shows the reviewer's name and a circular avatar.
                if ("1".equals(list.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                }else {
                    tv_person_name.setText(list.get(0).getUserName());
                    ImageLoader2.loadCircleImage(this, list.get(0).getUserIcon(), iv_person, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                // The creation date is shown as year-month-day only.
                tv_time.setText(DateUtils2.formatDate(list.get(0).getCreateDate(),"yyyy-MM-dd"));
                tv_desc.setText(UiUtils.nullToEmpty(list.get(0).getEvaluateCountent()));
            }
            if (list.size() > 1){
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(list.get(1).getIsShow())) {
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                }else {
                    tv_person_name_1.setText(list.get(1).getUserName());
                    ImageLoader2.loadCircleImage(this, list.get(1).getUserIcon(), iv_person1, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time_1.setText(DateUtils2.formatDate(list.get(1).getCreateDate(),"yyyy-MM-dd"));
                tv_desc_1.setText(UiUtils.nullToEmpty(list.get(1).getEvaluateCountent()));
            }
        } else if (data instanceof BaseSimpleEntity) {
            // A success message is shown, and the current cart list is saved to the session as
            // JSON.
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) data).getMsg(),
                    Toast.LENGTH_SHORT).show();
            AppSession.setShoppingCarGoodsJson(new Gson().toJson(shoppingCarGoods));
            LogUtils.verbose("GoodsShowActivity", "添加成功");
        } else if (data instanceof GoodsSelectSingleEntity) {
            goodsData = ((GoodsSelectSingleEntity) data).getData();
            // The page is bound before the spec list is parsed, so display fields update even if
            // standardParam is malformed.
            bindGoodsData();
            String standardParam = goodsData.getStandardParam();
            try {
                if (!UiUtils.isEmpty(standardParam)) {
                    Gson gson = new Gson();
                    // standardParam is parsed as a JSON array string, and each element maps to one
                    // StandardParamEntity. A malformed string throws and is caught below, leaving
                    // only the entries added before the failure.
                    JsonArray jsonArray = new JsonParser().parse(standardParam).getAsJsonArray();
                    for (JsonElement user : jsonArray) {
                        StandardParamEntity userBean = gson.fromJson(user, StandardParamEntity.class);
                        // Entries are appended to the list the adapter already holds; the list is
                        // not cleared here.
                        standardParams.add(userBean);
                    }
                    // The spec list stays hidden until the spec section is selected.
                    rv.setVisibility(View.GONE);
                    modelAdapter.setNewData(standardParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Reports a failed add, with both a styled toast and a plain toast, only while the pending
        // flag is set.
        if (addPending) {
            LogUtils.verbose("GoodsShowActivity", "添加失败");
            ToastHelper.showErrorToast("添加失败");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            addPending = false;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    private void fitImagesToWidth() {
        // A javascript: URL runs its script inside the loaded page. Here it sets max-width 100% on
        // every img element so images fit the view.
        String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];    img.style.maxWidth = '100%';}})()";
        wv.loadUrl(js);
    }

    /**
     * Keeps link navigation inside this WebView and resizes images each time a page finishes
     * loading.
     */
    private class GoodsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here stops the system from handing the link to
            // another app.
            view.loadUrl(url);//WebView加载页面
            return true;//这是关键，表示自己可以处理该链接
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load, including the one from loadDataWithBaseURL, so each
            // description gets its image widths capped.
            fitImagesToWidth();
        }
    }

    /**
     * The selection passed to the cart screens. bindGoodsData builds it, and a result from the
     * model picker replaces it.
     */
    private ModelData modelData;
    /**
     * Picks a default model from the detail, preferring the first level-2 model over the first
     * level-1 model. It fills modelData and the price, stock and count texts, sets up the tabs,
     * description and banner, then requests the reviews again by the detail's id.
     */
    private void bindGoodsData() {
        String soldCount = "" + goodsData.getSoldCnt();
        String marketCount = "0";
        String goldPrice = "0";
        String memberPrice = "0";
        String exclusivePrice = "0";
        // These defaults remain when the detail has no level-1 or level-2 models, so the prices
        // show as "0" and the stock shows as 0, which triggers the out-of-stock styling.
        int repertoryCount = 0;
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsBeen = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> mLevel1Models = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> mLevel2Models = new ArrayList<>();
        modelsBeen = goodsData.getProductModels();
        // Models are split by their level string; models with any level other than "1" or "2" are
        // ignored.
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean bean:modelsBeen){
            if ("1".equals(bean.getModelsidLevel())){
                mLevel1Models.add(bean);
            }else if ("2".equals(bean.getModelsidLevel())){
                mLevel2Models.add(bean);
            }
        }
        modelData = new ModelData();
        // The order sum defaults to 1 and is raised only when the model's minimum order count is
        // positive.
        modelData.setOrderSum(1);
        if (mLevel2Models!=null&&mLevel2Models.size()>0){
            marketCount = mLevel2Models.get(0).getMarketCount()+"";
            repertoryCount = mLevel2Models.get(0).getRepertoryCount();
            goldPrice = mLevel2Models.get(0).getGoldPrice()+"";
            memberPrice = mLevel2Models.get(0).getMemberPrice()+"";
            exclusivePrice = mLevel2Models.get(0).getExclusivePrice()+"";
            modelData.setRepertoryCount(mLevel2Models.get(0).getRepertoryCount());
            modelData.setMarketCount(marketCount);
            modelData.setModelsName2(mLevel2Models.get(0).getModelsName());
            // This branch also reads the first level-1 model for the first name, sku and model id,
            // so it expects at least one level-1 model alongside the level-2 ones.
            modelData.setModelsName1(mLevel1Models.get(0).getModelsName());
            modelData.setSku1(mLevel1Models.get(0).getSku());
            modelData.setSku2(mLevel2Models.get(0).getSku());
            modelData.setModelsId(mLevel1Models.get(0).getModelsId());
            int grade = 0;
            try {
                // A missing or non-numeric grade leaves grade at 0, which selects the exclusive
                // price.
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Grade 2 pays the member price, a grade above 2 pays the gold price, and any other
            // grade pays the exclusive price. For example, a grade of "3" gives the gold price.
            modelData.setPrice(grade == 2 ? memberPrice : (grade > 2 ? goldPrice : exclusivePrice));
            if (mLevel2Models.get(0).getMinOrdercnt()>0){
                modelData.setOrderSum(mLevel2Models.get(0).getMinOrdercnt());
            }

            // A minimum above 1 prints the real count, and anything else prints 1. The level-1
            // branch tests > 0 instead, but a minimum of 1 prints the same text either way.
            if (mLevel2Models.get(0).getMinOrdercnt() > 1){
                tv_select_model.setText(mLevel2Models.get(0).getModelsName() + "，"+
                        mLevel2Models.get(0).getMinOrdercnt() + "件 ，可选择服务");
            }else {
                tv_select_model.setText(mLevel2Models.get(0).getModelsName() + "，" + "1件 ，可选择服务");
            }

        }else if (mLevel1Models!=null&&mLevel1Models.size()>0) {
            // The fallback used when no level-2 model exists; only sku1 and the level-1 name are
            // set, and sku2 stays unset.
            marketCount = mLevel1Models.get(0).getMarketCount() + "";
            repertoryCount = mLevel1Models.get(0).getRepertoryCount();
            goldPrice = mLevel1Models.get(0).getGoldPrice()+"";
            memberPrice = mLevel1Models.get(0).getMemberPrice()+"";
            exclusivePrice = mLevel1Models.get(0).getExclusivePrice()+"";
            modelData.setSku1(mLevel1Models.get(0).getSku());

            if (mLevel1Models.get(0).getMinOrdercnt() > 0){
                tv_select_model.setText(mLevel1Models.get(0).getModelsName() + "，"+
                        mLevel1Models.get(0).getMinOrdercnt() + "件 ，可选择服务");
            }else {
                tv_select_model.setText(mLevel1Models.get(0).getModelsName() + "，" + "1件 ，可选择服务");
            }

            modelData.setModelsId(mLevel1Models.get(0).getModelsId());
            modelData.setModelsName1(mLevel1Models.get(0).getModelsName());
            modelData.setRepertoryCount(mLevel1Models.get(0).getRepertoryCount());
            modelData.setMarketCount(marketCount);
            int grade =0;
            try {
                 grade = Integer.parseInt(AppSession.getGrade());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same grade-to-price mapping as the level-2 branch, read straight from the model.
            if(grade ==2){
                modelData.setPrice(mLevel1Models.get(0).getMemberPrice()+"");
            }else if(grade >2){
                modelData.setPrice(mLevel1Models.get(0).getGoldPrice()+"");
            }else{
                modelData.setPrice(mLevel1Models.get(0).getExclusivePrice()+"");
            }
            if (mLevel1Models.get(0).getMinOrdercnt()>0){
                modelData.setOrderSum(mLevel1Models.get(0).getMinOrdercnt());
            }
        }
        // Uses the chosen model's stock rather than the entity's stock, so a detail response
        // showing zero stock grays the buttons again.
        if (repertoryCount <= 0){
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        tv_shap_count.setText("在售商品  " + soldCount + " 件");
        tv_isshow.setText("累计已售：" + marketCount + " 件");

        if (!UiUtils.isEmpty(goodsData.getRemary())){
            tv_remark.setText(goodsData.getRemary());
        }
        tv_repertoryCount.setText("库存：" + repertoryCount + " 件");
        // The merchant icon is turned into a string with "" + value, so a null icon becomes the
        // text "null" rather than an empty string.
        String companyName = "" + goodsData.getCommIcon();
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty(companyName), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tvShopName.setText(UiUtils.nullToEmpty(goodsData.getShopName()));
        detailImages.add("");
            tvMoney.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
           // Grade 2 shows the exclusive price struck through as the retail price, the member
           // price as the main price, and the extra saving at gold level. For example, a member
           // price of 120 and a gold price of 100 give "20.00".
           if (grade == 2) {
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tvMoney.setText("会员价 ¥ " + memberPrice);
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble(memberPrice + ""))) {
                    double money = Double.parseDouble(memberPrice + "");
                    tvMoney.setText("会员价 ¥ " + (int)money);
                }
            } catch (Exception e) {
            }
            // The price strings default to "0", so with no model this subtraction yields 0.00.
            Double goldPrice_num = Double.parseDouble(goldPrice);
            Double levelprice = Double.parseDouble(memberPrice) - goldPrice_num;
            tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", levelprice) + "元");
            tv_level_text.setText("金牌会员:  ¥ " + goldPrice);
        } else if (grade > 2) {
            // A grade above 2 shows the gold price as the main price and the member price beside
            // it, and hides the level row since no higher tier exists.
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tvMoney.setText("金牌会员价 ¥ " + goldPrice);

            tv_member_price.setVisibility(View.VISIBLE);
            tv_member_price.setText("会员价¥ " + memberPrice);
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble(goldPrice+""))) {
                    double money = Double.parseDouble(goldPrice+"");
                    tvMoney.setText("金牌会员价 ¥ " + (int)money);
                }
            } catch (Exception e) {
            }
            rl_price_level.setVisibility(View.GONE);
        } else {
            // Lower grades see the market price struck through and the exclusive price as the main
            // price. The row shows the member saving; for example, an exclusive price of 150 and a
            // member price of 120 give "30.00".
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("市场价：¥ " + goodsData.getMarketPrice());
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tvMoney.setText("零售价 ¥ " + exclusivePrice);
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble(exclusivePrice + ""))) {
                    double money = Double.parseDouble(exclusivePrice + "");
                    tvMoney.setText("零售价 ¥ " + (int)money);
                }
            } catch (Exception e) {
            }
            Double memberPrice_num = Double.parseDouble(memberPrice);
            Double levelprice = Double.parseDouble(exclusivePrice) - memberPrice_num;
            tv_level_text_remark.setText("会员价下单预计再减" + String.format("%.2f", levelprice) + "元");
            tv_level_text.setText("会员:  ¥ " + memberPrice);

            // The button text offers an upgrade to member for grades below 2.
            tv_upgrade.setText("升级\n会员");
        }

        tvExpressage.setText(UiUtils.isEmpty(goodsData.getExpressage()) ? "" : goodsData.getExpressage());
        tvExpAdd.setText(UiUtils.isEmpty(goodsData.getExpadd()) ? "" : goodsData.getExpadd());
        tvCommercialName.setText(UiUtils.isEmpty(goodsData.getCommercialName()) ? "" : goodsData.getCommercialName());

        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The tabs are added only when showShopInfo has not already added them.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("商品"));
            tabLayout.addTab(tabLayout.newTab().setText("详情"));
        }
        // The tab padding is fixed again after this rebind.
        fixTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + goodsData.getProductDescription());
        wv.loadDataWithBaseURL(null, goodsData.getProductDescription(), "text/html", "utf-8", null);
        // Setting the listener replaces the one from showShopInfo, with the same scrolling
        // behavior.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("详情")) {
                    sl_view.smoothScrollTo(0, ll_com.getTop());
                } else {
                    sl_view.smoothScrollTo(0, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Replaces any banner images already added by showShopInfo.
        if (goodsData.getBannerImg() != null&&goodsData.getBannerImg().size()>0){
            bannerImages.clear();
            bannerImages.addAll(goodsData.getBannerImg());
        }
        setupBanner(bannerImages);
        // The detail's id is used here, so reviews are fetched again even when shopId came from
        // the intent.
        GoodsApi.loadEvaluateLabels(this,goodsData.getHomeshopId());
        GoodsApi.loadEvaluates(this,goodsData.getHomeshopId(),"",0);
    }

    @Override
    public void initData() {
        super.initData();
        // The detail arrives through showData as a GoodsSelectSingleEntity.
        GoodsApi.loadGoodsDetail(this, shopId);
        Log.e("getSelectsingle","----"+shopId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if(resultCode==101){
                // The result Intent is expected to carry a ModelData extra under "ModelData".
                modelData = (ModelData) data.getSerializableExtra("ModelData");
                // A level-2 sku takes priority in the summary text; with neither sku set, the text
                // is left unchanged.
                if (modelData.getSku2()!=null){
                    tv_select_model.setText(modelData.getModelsName2() + "，"+
                            modelData.getOrderSum() + "件 ，可选择服务");
                }else if (modelData.getSku1()!=null){
                    tv_select_model.setText(modelData.getModelsName1() + "，"+
                            modelData.getOrderSum() + "件 ，可选择服务");
                }

                // The price is shown as returned, without the whole-number trimming used when
                // binding, and it is labeled by the same grade tiers.
                if (modelData.getPrice()!=null){
                    int grade =0;
                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (grade == 2) {
                        tvMoney.setText("会员价 ¥ " + modelData.getPrice());
                    } else if (grade > 2) {
                        tvMoney.setText("金牌价 ¥ " + modelData.getPrice());
                    } else {
                        tvMoney.setText("零售价 ¥ " + modelData.getPrice());
                    }
                }
            }
        }
    }
    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    private Myreceiver receiver;
    private void registerShareReceiver() {
        receiver = new Myreceiver();
        IntentFilter mfilter = new IntentFilter();
        // The action is "android." followed by this class's simple name, so any sender using that
        // action reaches this receiver.
        mfilter.addAction("android."+GoodsShowWebActivity.class.getSimpleName());
        registerReceiver(receiver, mfilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so the activity does not keep receiving
        // broadcasts after it is destroyed.
        unregisterReceiver(receiver);
    }
    /**
     * Finishes the hosting activity whenever a broadcast with the registered action arrives,
     * whatever its extras contain.
     */
    public class Myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("key", 0);
            Log.i("recevier-", "recevier--"+GoodsShowWebActivity.class.getSimpleName());
            finish();
        }
    }
}
