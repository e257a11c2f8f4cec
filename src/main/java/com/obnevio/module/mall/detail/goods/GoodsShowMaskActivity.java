/*
 * Shows one product's detail page. Price, stock, shop and delivery text are first filled from a
 * listing entity passed in the intent, then filled again from the full goods record requested by
 * id, and the HTML description is rendered in a web view whose images are capped to the page
 * width. Every presenter reply arrives in showData and is routed by its runtime type: review label
 * counts, the first two reviews, an add-to-cart result, or the goods record, which drives
 * fillGoodsData. The current model, price, order count and stock live in modelData, which the buy,
 * cart and model-picker clicks pass on, and which onActivityResult replaces when the picker
 * returns. Price text and the next-level hint depend on the session grade: 2 is member, above 2 is
 * gold, and anything else, including a grade that fails to parse, is retail.
 */
package com.obnevio.module.mall.detail.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.chad.library.adapter.base.util.RecyclerViewUtils;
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
import com.obnevio.module.view.activity.AddGoodsToShoppingCarMaskActivity;
import com.obnevio.module.view.activity.LoginActivity;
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
 * Implements AddressContract.View2 so the AddressPresenter can hand results back through showData,
 * hideLoading, showLoading and showMessage.
 */
public class GoodsShowMaskActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {

    private static final String TAG = GoodsShowMaskActivity.class.getSimpleName();

    /**
     * These views are looked up with findViewById in initViews rather than bound by ButterKnife,
     * so they stay null until initViews has run.
     */
    private TextView shopNameView, priceView, expressageView, expAddView, commercialNameView;

    private Banner banner;

    /**
     * Filled by fillShopInfo with the listing's detail images, or a single empty string when there
     * are none; fillGoodsData appends one more empty string each time it runs.
     */
    private List<String> detailImages = new ArrayList<>();
    /**
     * Holds the banner URLs; fillShopInfo appends the listing's images, and fillGoodsData clears
     * and refills the list only when the goods record has its own banner images.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();

    /**
     * Listing entity read from the "entity2" extra; when it is null, fillShopInfo is skipped and
     * the page is filled only when the goods record arrives.
     */
    private HomeEverydayBean.DataBean.DataArrayBean shopEntity;
    private GoodsSelectSingleEntity.DataBean goodsData;
    /**
     * Goods id from the "shopId" extra, used for the detail and review requests and passed to the
     * model picker and cart screens.
     */
    private String shopId;
    /**
     * Read from the "close" extra; when true, the whole-shop link simply finishes this screen
     * instead of opening the shop page.
     */
    private boolean closeOnBack = false;

    /**
     * While this is true, hideLoading treats the end of loading as a failed add-to-cart, shows the
     * failure and clears the flag.
     */
    private boolean addingToCart = false;
    /**
     * Serialized to JSON and stored in the session when an add-to-cart reply arrives in showData.
     */
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();

    private int selectedModelIndex = -1, selectedTypeIndex = -1;

    /**
     * Spec parameters parsed from the goods record's JSON; the adapter is built on this same list,
     * and showData appends to it.
     */
    private List<StandardParamEntity> standardParams = new ArrayList<>();
    private GoodsStandardParamAdapter goodsAdapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_isshow)
    TextView tv_isshow;

    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.line1)
    TextView line1;

    @BindView(R.id.line2)
    TextView line2;

    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;

    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;

    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;

    @BindView(R.id.sl_view)
    ScrollView sl_view;

    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.tv_all)
    TextView tv_all;
    /**
     * Review label list from the label reply; it is handed on to AllCommentsActivity when the
     * comment block is clicked.
     */
    private selectshopevauate evaluateData;

    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // ids up in the content view just set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout2);
        ButterKnife.bind(this);
    }

    /**
     * Single click handler for all listed views, dispatched on the clicked view's id; the buy,
     * model and cart actions first send a user with an empty session token to LoginActivity.
     */
    @OnClick({2131298196, 2131298133, 2131298379, 2131298339, 2131298338, 2131297309, 2131297080, 2131297138,
            2131297078, 2131297308, 2131298364, 2131298506})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade:
                ToastHelper.showSuccessToast("敬请期待");
                break;

            case R.id.ll_com://全部评论入口
                // Until the goods record has arrived, goodsData is null and this click does
                // nothing.
                if (goodsData != null) {
                    AllCommentsActivity.launch(this, goodsData.getHomeshopId(), goodsData.getCommercialCode(), goodsData.getCommercialName(), evaluateData);
                }

                break;

            case R.id.ll_shop://关闭
                finish();
                break;

            case R.id.product_buyNow://立即购买
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (goodsData != null && modelData != null && modelData.getPrice() != null) {
                    HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                    dataArrayBean.setHomeshopId(goodsData.getHomeshopId());
                    dataArrayBean.setUrl(goodsData.getUrl());
                    dataArrayBean.setShopName(goodsData.getShopName());
                    dataArrayBean.setShopCode(goodsData.getShopCode());
                    // Parsing and re-concatenating normalizes the price text, for example "12"
                    // becomes "12.0".
                    dataArrayBean.setMoney("" + Double.parseDouble("" + modelData.getPrice()));
                    dataArrayBean.setRemary(goodsData.getRemary());
                    dataArrayBean.setCommercialCode(goodsData.getCommercialCode());
                    dataArrayBean.setExpressage(goodsData.getExpressage());
                    dataArrayBean.setExpadd(goodsData.getExpadd());
                    dataArrayBean.setCommercialName(goodsData.getCommercialName());
                    dataArrayBean.setTypeName(goodsData.getTypeName());
                    dataArrayBean.setTypeId(goodsData.getTypeId());
                    dataArrayBean.setMarketCount(modelData.getMarketCount());
                    dataArrayBean.setRepertoryCount(modelData.getRepertoryCount());
                    dataArrayBean.setExpressageMoney("" + goodsData.getExpressageMoney());
                    dataArrayBean.setHomeshopState(goodsData.getHomeshopState());
                    dataArrayBean.setProductDescription(goodsData.getProductDescription());
                    dataArrayBean.setBannerImg(goodsData.getBannerImg());
                    dataArrayBean.setSoldCnt("" + goodsData.getSoldCnt());
                    dataArrayBean.setCompanyIcon("" + goodsData.getCommIcon());
                    dataArrayBean.setOrderSum(modelData.getOrderSum());
                    // Stock here is the selected model's repertory count; with zero or less in
                    // stock the click does nothing, and otherwise the mask screen gets the goods
                    // id and the current modelData.
                    if (dataArrayBean.getRepertoryCount() > 0) {

                        Intent intent = new Intent(this, AddGoodsToShoppingCarMaskActivity.class);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("ModelData", modelData);
                        intent.putExtra("AddShopingCar", true);
                        startActivity(intent);
                    }

                }

                break;
            case R.id.tv_select_model://选择型号
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                } else {
                    // Opened for a result with request code 100; onActivityResult reads the chosen
                    // model back only for that code together with result code 101.
                    Intent intent = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("ModelData", modelData);
                    startActivityForResult(intent, 100);
                }

                break;


            case R.id.tv_introduce://图文
                // currentTab starts at 0, so clicking this tab before the spec tab has been chosen
                // does nothing; otherwise it shows the web description, hides the spec list and
                // scrolls the page to the top of ll_model.
                if (currentTab != 0) {
                    currentTab = 0;
                    tv_introduce.setTextColor(getResources().getColor(R.color.red));
                    tv_model.setTextColor(getResources().getColor(R.color.black));
                    wv.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    iv_line.setVisibility(View.VISIBLE);
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }

                break;

            case R.id.tv_model://规格
                // Repeated clicks on an already selected tab are skipped; switching shows the spec
                // list, hides the web view and divider, and scrolls to the same ll_model position
                // as the other tab.
                if (currentTab != 1) {
                    currentTab = 1;
                    tv_introduce.setTextColor(getResources().getColor(R.color.black));
                    tv_model.setTextColor(getResources().getColor(R.color.red));
                    wv.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    iv_line.setVisibility(View.GONE);
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }

                break;

            case R.id.tv_right_img://分享
                // Builds the share link from the goods id and uses the goods name, remark and
                // image as the share text and icon.
                if (goodsData != null) {
                    String url = "https://www.shop.example/shop/index.html?id=" + goodsData.getHomeshopId();
                    LogUtils.verbose(TAG, "shopId=" + goodsData.getHomeshopId());
                    String title = goodsData.getShopName();
                    String shopShareText = goodsData.getRemary();
                    String goodsIcon = goodsData.getUrl();
                    new ShareSelectorDialog(this, url, title, shopShareText, goodsIcon).show();
                }

                break;
            case R.id.ll_contact:
                // The callback opens the conversation only when login succeeded. A non-zero code
                // is logged and shown. The conversation opens only once goodsData has loaded.
                JMessageClient.login(AppSession.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
                    // The callback receives the result code in i and the server message in s; only
                    // a code of 0 continues to the conversation screen.
                    @Override
                    public void gotResult(int i, String s) {
                        String responseMessage;
                        if (i == 0) {
                            responseMessage = "正常信息:";
                        } else {
                            responseMessage = "异常信息:" + s;
                            LogUtils.verbose(TAG, responseMessage);
                            ToastHelper.showErrorToast(responseMessage);
                            return;
                        }
                        LogUtils.verbose(TAG, responseMessage);
                        LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
                        Intent intent = new Intent(GoodsShowMaskActivity.this, ConversationB2CActivity.class);
                        if (goodsData != null) {
                            // The merchant's commercial code is the chat target, and the merchant
                            // icon is passed along for the conversation screen.
                            intent.putExtra("targetUserId", goodsData.getCommercialCode());
                            intent.putExtra("companyIcon", goodsData.getCommIcon());
                            startActivity(intent);

                            LogUtils.verbose(TAG, "--getCompanyIcon=" + goodsData.getCommIcon());
                            LogUtils.verbose(TAG, "--targetUserId=" + goodsData.getCommercialCode());
                        }
                    }
                });
                break;

            case R.id.tv_shap_look: //查看全店
                // A screen opened with the "close" extra returns to its caller instead of stacking
                // a second shop page; otherwise the brand id of the loaded goods opens the shop
                // listing.
                if (closeOnBack) {
                    finish();
                } else if (goodsData != null) {
                    Intent intent = new Intent(GoodsShowMaskActivity.this, FindPrefectureActivity.class);
                    intent.putExtra("BrandsId", goodsData.getBrandsId());
                    startActivity(intent);
                }
                break;

            case R.id.product_addCart://加入购物车
                if (UiUtils.isEmpty(AppSession.getToken()))
                    startActivity(new Intent(this, LoginActivity.class));
                else {
                    // Adds to the cart only when the current model has stock; the screen is
                    // started without a request code, so no result comes back here.
                    if (modelData != null && modelData.getRepertoryCount() > 0) {
                        Intent intent = new Intent(GoodsShowMaskActivity.this, AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("ModelData", modelData);
                        intent.putExtra("AddShopingCar", true);
                        startActivity(intent);
                    }
                    return;
                }
                break;
        }
    }

    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    /**
     * Current model selection; null until fillGoodsData runs, and replaced by the picker's result
     * in onActivityResult.
     */
    private ModelData modelData;

    @Override
    public void initViews() {
        super.initViews();
        // The add-to-cart button starts hidden, leaving buy-now and the model picker as the
        // visible purchase actions.
        mProductAddCart.setVisibility(View.GONE);
        shopId = getIntent().getStringExtra("shopId");
        shopEntity = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        // Absent extras fall back to null for the id and entity and to false for the close flag.
        closeOnBack = getIntent().getBooleanExtra("close", false);

        banner = findViewById(R.id.banner);

        shopNameView = findViewById(R.id.tv_shopName);
        priceView = findViewById(R.id.tv_money);
        expressageView = findViewById(R.id.tv_expressage);
        expAddView = findViewById(R.id.tv_expadd);
        commercialNameView = findViewById(R.id.tv_commercialName);

        // fillShopInfo writes into the views looked up just above, so those lookups must come
        // first.
        if (shopEntity != null) {
            fillShopInfo(shopEntity);
            LogUtils.verbose(TAG, "shopId=" + shopEntity.getHomeshopId());
        }
        // JavaScript must stay enabled, because fitImagesToWidth injects a script after every page
        // load.
        WebSettings webSettings = wv.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new PageWebViewClient());
        // A single-column layout with overview mode fits the description HTML to the screen width,
        // alongside the injected image-width script.
        wv.getSettings().setDisplayZoomControls(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
        // The adapter wraps standardParams itself, so entries that showData parses into that list
        // belong to the adapter's data.
        goodsAdapter = new GoodsStandardParamAdapter(R.layout.model_goods_show_adapter_layout, standardParams);
        RecyclerViewUtils.setupRecyclerView(this, rv, goodsAdapter);
        // Nested scrolling is turned off so the spec list scrolls together with the outer
        // ScrollView instead of on its own.
        rv.setNestedScrollingEnabled(false);

    }

    /**
     * Rewrites every finished page so its images fit the width, and keeps link clicks inside this
     * web view by loading them here and returning true.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fitImagesToWidth();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    private void fillShopInfo(HomeEverydayBean.DataBean.DataArrayBean shopEntity) {
        // Renders the listing entity right away, before the goods record arrives; fillGoodsData
        // later overwrites most of the same views with the record's values.
        String soldCnt = shopEntity.getSoldCnt();

        tv_shap_count.setText("在售商品  " + soldCnt + " 件");
        tv_isshow.setText("累计已售：" + shopEntity.getMarketCount() + " 件");
        if (!UiUtils.isEmpty(shopEntity.getRemary())) {
            tv_remark.setText(shopEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + shopEntity.getRepertoryCount() + " 件");
        LogUtils.debug("getCompanyIcon", "getCompanyIcon:" + shopEntity.getCompanyIcon());
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty(shopEntity.getCompanyIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        shopNameView.setText(UiUtils.nullToEmpty(shopEntity.getShopName()));
        if (shopEntity.getDetailsImg() != null && shopEntity.getDetailsImg().size() > 0) {
            detailImages.addAll(shopEntity.getDetailsImg());
        } else {
            detailImages.add("");
        }
        // Stock of zero or less turns buy-now into a grey out-of-stock button and greys the
        // add-to-cart button, but neither click handler reads this styling.
        if (shopEntity.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        // A coin-pay listing, marked "Y", hides the money price and shows the coin count instead,
        // with "0" when the count is empty.
        if ("Y".equals(shopEntity.getCoinPay())) {
            priceView.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(UiUtils.isEmpty(shopEntity.getCoinPaycount()) ? "0" : shopEntity.getCoinPaycount());
        } else {
            priceView.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            priceView.setText("¥ " + shopEntity.getMoney());
            // Whole-number prices drop the decimals, so "25.0" shows as "¥25", while "25.5" keeps
            // the first text "¥ 25.5"; a price that fails to parse leaves the first text
            // unchanged.
            try {
                boolean isInt = UiUtils.isWholeNumber(Double.parseDouble(shopEntity.getMoney()));
                if (isInt) {
                    double resultDouble = Double.parseDouble(shopEntity.getMoney());
                    int resultInt = (int) resultDouble;
                    priceView.setText("¥" + resultInt);
                }
            } catch (Exception e) {
            }

            rl_price_level.setVisibility(View.GONE);

        }
        expressageView.setText(UiUtils.isEmpty(shopEntity.getExpressage()) ? "" : shopEntity.getExpressage());
        expAddView.setText(UiUtils.isEmpty(shopEntity.getExpadd()) ? "" : shopEntity.getExpadd());
        commercialNameView.setText(UiUtils.isEmpty(shopEntity.getCommercialName()) ? "" : shopEntity.getCommercialName());
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Tabs are added here without a check, and fillGoodsData adds them only when the layout
        // has none, so each tab appears once.
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));

        setTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + shopEntity.getProductDescription());
        // The description is an HTML string rather than a URL, so it is loaded as data with no
        // base URL.
        wv.loadDataWithBaseURL(null, shopEntity.getProductDescription(), "text/html", "utf-8", null);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // "详情" scrolls to the comment block, and any other tab scrolls to the top.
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
        if (shopEntity.getBannerImg() != null && shopEntity.getBannerImg().size() > 0) {
            bannerImages.addAll(shopEntity.getBannerImg());
        }
        // An empty banner list is handled inside setupBanner, which then shows a single default
        // image.
        setupBanner(bannerImages);

        // These requests use the shopId from the intent. Their responses arrive in showData as
        // selectshopevauate and SelectevauateEntity.
        GoodsApi.loadEvaluateLabels(this, shopId);
        GoodsApi.loadEvaluates(this, shopId, "", 0);

    }

    /**
     * Posted to the tab layout so it runs after layout, when tab widths are known. Each tab's
     * private mTextView field is read by reflection, and the tab gets margins of half the spare
     * width minus 10 on each side; for example, a 200 px tab with 80 px of text gets (200 - 80) /
     * 2 - 10 = 50 px per side.
     */
    private void setTabPadding(final TabLayout tabs) {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // If the tab view class has no mTextView field, the NoSuchFieldException
                        // is printed and the remaining tabs keep their padding.
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            //如果未测量出宽度，手动measure一下
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //控制间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // A negative result is possible when the text is wider than the tab minus
                        // 20 px; the same value is applied to both sides, so the text stays
                        // centred.
                        params.leftMargin = ((tabView.getWidth() - width) / 2) - 10;
                        params.rightMargin = ((tabView.getWidth() - width) / 2) - 10;
                        tabView.setLayoutParams(params);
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

    @Override
    public void initData() {
        // Only the goods record is requested here; the review requests follow from fillShopInfo
        // and again from fillGoodsData.
        super.initData();
        // The response comes back in showData as a GoodsSelectSingleEntity, which triggers
        // fillGoodsData.
        GoodsApi.loadGoodsDetail(this, shopId);
        Log.e("getSelectsingle", "----" + shopId);
    }

    /**
     * 轮播图
     */
    private void setupBanner(ArrayList<String> banner_images) {
        // Auto-play advances the banner every 5000 ms, and is turned off when only the default
        // image is shown.
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        Object[] banners;
        banners = banner_images.toArray(new String[banner_images.size()]);

        // An empty list becomes a single empty-string entry, so the loader shows its default image
        // instead of an empty banner.
        if (banners == null || banners.length == 0) {
            banners = new Object[]{""};
            banner.isAutoPlay(false);
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        banner.setImages(banners, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object object) {
                // Images load with the application context, and the default image is used both
                // while loading and on error.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) object, imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
            }
        });
    }

    /**
     * Public, void and taking a View, which is the signature a layout android:onClick attribute
     * needs.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void selectTab(int currentTab) {
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showData(Object data) {
        // A label named "全部" sets the total in the header, and labels at positions 1 to 3 fill the
        // three chips. For example, [全部(10), 好评(8), 差评(2)] gives 商品评价(10), 好评(8) and 差评(2); a
        // non-total label at position 0 or any label past position 3 is not shown.
        if (data instanceof selectshopevauate) {
            evaluateData = (selectshopevauate) data;
            List<selectshopevauate.DataBean> data1 = evaluateData.getData();
            for (int i = 0; i < data1.size(); i++) {
                if ("全部".equals(data1.get(i).getLabelName())) {
                    tv_all.setText("商品评价" + "(" + data1.get(i).getLabelNumber() + ")");
                } else if (i == 1) {
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText(UiUtils.nullToEmpty(data1.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(data1.get(i).getLabelNumber()) + ")");
                } else if (i == 2) {
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText(UiUtils.nullToEmpty(data1.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(data1.get(i).getLabelNumber()) + ")");
                } else if (i == 3) {
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText(UiUtils.nullToEmpty(data1.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(data1.get(i).getLabelNumber()) + ")");
                }
            }


        } else if (data instanceof SelectevauateEntity) {
            // Only the first two reviews are shown, each block made visible only when its review
            // exists; an isShow value of "1" shows the anonymous name and icon instead of the
            // reviewer's own.
            List<SelectevauateEntity.DataBean> evaluateList = ((SelectevauateEntity) data).getData();
            if (evaluateList.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                if ("1".equals(evaluateList.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(evaluateList.get(0).getUserName());
                    ImageLoader2.loadCircleImage(this, evaluateList.get(0).getUserIcon(), iv_person, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                // The review's create date is formatted as year-month-day for display.
                tv_time.setText(DateUtils2.formatDate(evaluateList.get(0).getCreateDate(), "yyyy-MM-dd"));
                tv_desc.setText(UiUtils.nullToEmpty(evaluateList.get(0).getEvaluateCountent()));
            }
            if (evaluateList.size() > 1) {
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(evaluateList.get(1).getIsShow())) {
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name_1.setText(evaluateList.get(1).getUserName());
                    ImageLoader2.loadCircleImage(this, evaluateList.get(1).getUserIcon(), iv_person1, R.mipmap.anonymous, R.mipmap.anonymous);
                }

                tv_time_1.setText(DateUtils2.formatDate(evaluateList.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(UiUtils.nullToEmpty(evaluateList.get(1).getEvaluateCountent()));
            }
        } else if (data instanceof BaseSimpleEntity) {
            // An add-to-cart reply shows the server's message and stores cartGoods in the session
            // as JSON.
            BaseSimpleEntity entity = (BaseSimpleEntity) data;
            Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
            AppSession.setShoppingCarGoodsJson(new Gson().toJson(cartGoods));
            LogUtils.verbose("GoodsShowActivity", "添加成功");
        } else if (data instanceof GoodsSelectSingleEntity) {
            // fillGoodsData runs before the spec JSON is parsed, so the page text is filled even
            // when the spec parse fails.
            goodsData = ((GoodsSelectSingleEntity) data).getData();
            fillGoodsData();
            String standardParamStr = goodsData.getStandardParam();
            try {
                if (!UiUtils.isEmpty(standardParamStr)) {
                    Gson gson = new Gson();
                    // The spec string must be a JSON array; each element becomes one
                    // StandardParamEntity, and any parse error is printed while the entries
                    // already added stay in the list.
                    JsonArray jsonArray = new JsonParser().parse(standardParamStr).getAsJsonArray();
                    for (JsonElement element : jsonArray) {
                        StandardParamEntity entity = gson.fromJson(element, StandardParamEntity.class);
                        standardParams.add(entity);
                    }
                    // The spec list stays hidden after loading, and only the spec tab click makes
                    // it visible.
                    rv.setVisibility(View.GONE);
                    goodsAdapter.setNewData(standardParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.rl_price_level)
    RelativeLayout rl_price_level;

    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;

    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * 当前选中 0 图文，1 规格参数
     */
    private int currentTab;

    /**
     * 填充商品详情数据
     */
    private void fillGoodsData() {
        // Fills the page from the goods record. It picks the first second-level model if there is
        // one, otherwise the first first-level model, builds a fresh ModelData from it, then sets
        // stock styling, grade-based prices, tabs, the description, the banner and the review
        // requests. Counts and prices default to "0" when neither level has a model.
        String soldCnt = "" + goodsData.getSoldCnt();
        String marketCount = "0", goldPrice = "0", memberPrice = "0", retailPrice = "0";
        int repertoryCount = 0;

        // Models are split by their level string; levels other than "1" and "2" are left out of
        // both lists.
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModels2 = new ArrayList<>(); //一级
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModels3 = new ArrayList<>();//二级
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean bean : goodsData.getProductModels()) {
            if ("1".equals(bean.getModelsidLevel())) {
                productModels2.add(bean);
            } else if ("2".equals(bean.getModelsidLevel())) {
                productModels3.add(bean);
            }
        }
        // A new ModelData replaces any earlier selection, with an order count of 1 unless the
        // chosen model sets a positive minimum.
        modelData = new ModelData();
        modelData.setOrderSum(1);

        // For a second-level model, both level names and skus are stored, and the models id comes
        // from the first first-level model.
        if (productModels3 != null && productModels3.size() > 0) {
            marketCount = "" + productModels3.get(0).getMarketCount();  //累计已售
            repertoryCount = productModels3.get(0).getRepertoryCount(); //库存
            goldPrice = "" + productModels3.get(0).getGoldPrice();
            memberPrice = "" + productModels3.get(0).getMemberPrice();
            retailPrice = "" + productModels3.get(0).getExclusivePrice();

            modelData.setRepertoryCount(productModels3.get(0).getRepertoryCount());
            modelData.setMarketCount(marketCount);
            modelData.setModelsName2(productModels3.get(0).getModelsName());
            modelData.setModelsName1(productModels2.get(0).getModelsName());

            modelData.setSku1(productModels2.get(0).getSku());
            modelData.setSku2(productModels3.get(0).getSku());

            modelData.setModelsId(productModels2.get(0).getModelsId());
            // The price follows the user's grade, as in the first-level branch below.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, a grade of 3 selects the gold price, 2 the member price, and 1 or an
            // unparsed grade the exclusive price.
            modelData.setPrice(grade == 2 ? memberPrice : (grade > 2 ? goldPrice : retailPrice));
            if (productModels3.get(0).getMinOrdercnt() > 0) {
                modelData.setOrderSum(productModels3.get(0).getMinOrdercnt());
            }

            // A minimum of 1 or less shows as "1件" in the label, while the stored order count
            // keeps 1 as its default.
            if (productModels3.get(0).getMinOrdercnt() > 1) {
                tv_select_model.setText(productModels3.get(0).getModelsName() + "，" + productModels3.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(productModels3.get(0).getModelsName() + "，1件 ，可选择服务");
            }

        } else if (productModels2 != null && productModels2.size() > 0) {
            marketCount = "" + productModels2.get(0).getMarketCount();  //累计已售
            repertoryCount = productModels2.get(0).getRepertoryCount(); //库存
            goldPrice = "" + productModels2.get(0).getGoldPrice();
            memberPrice = "" + productModels2.get(0).getMemberPrice();
            retailPrice = "" + productModels2.get(0).getExclusivePrice();

            modelData.setSku1(productModels2.get(0).getSku());

            if (productModels2.get(0).getMinOrdercnt() > 0)
                tv_select_model.setText(productModels2.get(0).getModelsName() + "，" + productModels2.get(0).getMinOrdercnt() + "件 ，可选择服务");
            else tv_select_model.setText(productModels2.get(0).getModelsName() + "，1件 ，可选择服务");


            // Only sku1 and the first-level name are set here, so onActivityResult-style checks on
            // sku2 find it null for these goods.
            modelData.setModelsId(productModels2.get(0).getModelsId());
            modelData.setModelsName1(productModels2.get(0).getModelsName());

            modelData.setRepertoryCount(productModels2.get(0).getRepertoryCount());
            modelData.setMarketCount(marketCount);


            // A grade that is missing or not a number stays at 0, which falls through to
            // the exclusive (retail) price.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (grade == 2) {
                modelData.setPrice("" + productModels2.get(0).getMemberPrice());
            } else if (grade > 2) {
                modelData.setPrice("" + productModels2.get(0).getGoldPrice());
            } else {
                modelData.setPrice("" + productModels2.get(0).getExclusivePrice());
            }
            if (productModels2.get(0).getMinOrdercnt() > 0) {
                modelData.setOrderSum(productModels2.get(0).getMinOrdercnt());
            }

        }
        // Uses the chosen model's stock rather than the listing's, so an in-stock listing with a
        // sold-out default model still shows out of stock.
        if (repertoryCount <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        tv_shap_count.setText("在售商品  " + soldCnt + " 件");
        tv_isshow.setText("累计已售：" + marketCount + " 件");
        if (!UiUtils.isEmpty(goodsData.getRemary())) {
            tv_remark.setText(goodsData.getRemary());
        }
        tv_repertoryCount.setText("库存：" + repertoryCount + " 件");
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty("" + goodsData.getCommIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        shopNameView.setText(UiUtils.nullToEmpty(goodsData.getShopName()));

        // The placeholder is appended on every call, after whatever fillShopInfo already added.
        detailImages.add("");

        priceView.setVisibility(View.VISIBLE);
        ll_akbi.setVisibility(View.GONE);
        int grade = 0;

        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Member view: retail is struck through, and the hint is the member price minus the gold
        // price; for example, 100 minus 90 shows "再减10.00".
        if (grade == 2) {
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：\u00a5 " + retailPrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceView.setText("会员价 ¥ " + memberPrice);
            try {
                boolean isInt = UiUtils.isWholeNumber(Double.parseDouble("" + memberPrice));
                if (isInt) {
                    double resultDouble = Double.parseDouble("" + memberPrice);
                    int resultInt = (int) resultDouble;
                    priceView.setText("会员价 ¥ " + resultInt);
                }
            } catch (Exception e) {
            }
            // These prices are string forms of the model's values, and stay "0" when no model was
            // found, which parses to 0.0.
            Double nextLevelPrice = Double.parseDouble(goldPrice);
            Double currentPrice = Double.parseDouble(memberPrice);
            Double difference = currentPrice - nextLevelPrice;
            tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", difference) + "元");
            tv_level_text.setText("金牌会员:  \u00a5 " + goldPrice);
        } else if (grade > 2) {
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：\u00a5 " + retailPrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceView.setText("金牌会员价 ¥ " + goldPrice);

            tv_member_price.setVisibility(View.VISIBLE);
            tv_member_price.setText("会员价\u00a5 " + memberPrice);
            try {
                boolean isInt = UiUtils.isWholeNumber(Double.parseDouble("" + goldPrice));
                if (isInt) {
                    double resultDouble = Double.parseDouble("" + goldPrice);
                    int resultInt = (int) resultDouble;
                    priceView.setText("金牌会员价 ¥ " + resultInt);
                }
            } catch (Exception e) {
            }

            rl_price_level.setVisibility(View.GONE);

        } else {
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("市场价：\u00a5 " + goodsData.getMarketPrice());
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceView.setText("零售价 ¥ " + retailPrice);
            try {
                boolean isInt = UiUtils.isWholeNumber(Double.parseDouble("" + retailPrice));
                if (isInt) {
                    double resultDouble = Double.parseDouble("" + retailPrice);
                    int resultInt = (int) resultDouble;
                    priceView.setText("零售价 ¥ " + resultInt);
                }
            } catch (Exception e) {
            }
            Double nextLevelPrice = Double.parseDouble(memberPrice);
            Double currentPrice = Double.parseDouble(retailPrice);
            Double difference = currentPrice - nextLevelPrice;
            tv_level_text_remark.setText("会员价下单预计再减" + String.format("%.2f", difference) + "元");
            tv_level_text.setText("会员:  \u00a5 " + memberPrice);
            tv_upgrade.setText("升级\n会员");
        }

        expressageView.setText(UiUtils.isEmpty(goodsData.getExpressage()) ? "" : goodsData.getExpressage());
        expAddView.setText(UiUtils.isEmpty(goodsData.getExpadd()) ? "" : goodsData.getExpadd());
        commercialNameView.setText(UiUtils.isEmpty(goodsData.getCommercialName()) ? "" : goodsData.getCommercialName());
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The tab count check keeps a second call, or a call after fillShopInfo, from adding the
        // two tabs again.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("商品"));
            tabLayout.addTab(tabLayout.newTab().setText("详情"));
        }

        setTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + goodsData.getProductDescription());
        wv.loadDataWithBaseURL(null, goodsData.getProductDescription(), "text/html", "utf-8", null);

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

        // A record without banner images keeps the listing's images already in bannerImages.
        if (goodsData.getBannerImg() != null && goodsData.getBannerImg().size() > 0) {
            bannerImages.clear();
            bannerImages.addAll(goodsData.getBannerImg());
        }
        setupBanner(bannerImages);

        // Reviews are requested again with the record's own id; the replies refill the same label
        // and review views.
        GoodsApi.loadEvaluateLabels(this, goodsData.getHomeshopId());
        GoodsApi.loadEvaluates(this, goodsData.getHomeshopId(), "", 0);

    }

    @Override
    public void hideLoading() {
        // A loading end while an add-to-cart is pending counts as a failure; the flag is cleared
        // so later loads are not reported.
        if (addingToCart) {
            LogUtils.verbose("GoodsShowActivity", "添加失败");
            ToastHelper.showErrorToast("添加失败");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            addingToCart = false;
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 100 that returns result 101 updates the
        // selection; the returned extra replaces modelData as a whole.
        if (requestCode == 100 && resultCode == 101) {
            modelData = (ModelData) data.getSerializableExtra("ModelData");
            // The label prefers the second-level name when a second sku is set, and otherwise
            // falls back to the first-level name.
            if (modelData.getSku2() != null) {
                tv_select_model.setText(modelData.getModelsName2() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            } else if (modelData.getSku1() != null) {

                tv_select_model.setText(modelData.getModelsName1() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            }
            // Here the price is shown as returned, without the whole-number trimming fillGoodsData
            // applies.
            if (modelData.getPrice() != null) {
                int grade = 0;
                try {
                    grade = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (grade == 2) {
                    priceView.setText("会员价 ¥ " + modelData.getPrice());
                } else if (grade > 2) {
                    priceView.setText("金牌价 ¥ " + modelData.getPrice());
                } else {
                    priceView.setText("零售价 ¥ " + modelData.getPrice());
                }
            }
        }
    }

    /**
     * 限制网页中图片的最大宽度
     */
    private void fitImagesToWidth() {
        // A javascript: URL runs the script in the currently loaded page and sets max-width 100%
        // on every img element, so wide images shrink to the web view width.
        wv.loadUrl(
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        " {" +
                        "var img = objs[i];   " +
                        " img.style.maxWidth = '100%';" +
                        "}" +
                        "})()");
    }
}
