/*
 * Shows one product's detail page: banner images, a price that depends on the user's grade, stock
 * and sales counts, shop info, an HTML description in a WebView, a specification list, and up to
 * two reviews with label counts. Data arrives in two passes. An optional list entity from the
 * intent is bound at once by bindShopInfo, and initData then requests the full detail, which
 * showData hands to bindGoods to overwrite the same views. bindGoods also builds modelData, the
 * default selected model with its price and minimum order; the model picker replaces it in
 * onActivityResult, and the add-to-cart and buy-now buttons pass it to the cart screens. Each
 * binding pass requests the evaluation labels and reviews again.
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

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.ModelData;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.StandardParamEntity;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.mall.bandhomepage.BrandProjectActivity;
import com.obnevio.module.mall.comments.AllCommentsActivity;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity3;
import com.obnevio.module.view.activity.home.ConversationB2CActivity;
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
 * 商品详情页面
 */
public class GoodsShowActivity2_S extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    private static final String TAG = GoodsShowActivity2_S.class.getSimpleName();
    /**
     * Renders the product description HTML. It is visible while tabIndex is 0 and hidden when the
     * specification tab is chosen.
     */
    @BindView(R.id.wv)
    NoScrollWebView wv;
    /**
     * Lists the parsed specification entries. It is shown only while tabIndex is 1.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_person)
    ImageView iv_person;

    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;

    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
    @BindView(R.id.rl_price_level)
    RelativeLayout rl_price_level;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;

    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;

    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;

    @BindView(R.id.tv_akbi)
    TextView tv_akbi;

    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    /**
     * These five views are looked up with findViewById in initViews rather than bound by
     * ButterKnife, so they are null until initViews has run.
     */
    private TextView tvShopName;
    private TextView tvMoney;
    private TextView tvExpressage;
    private TextView tvExpAdd;
    private TextView tvCommercialName;
    /**
     * Read from the intent extra "shopId". It keys the detail request and the first evaluation
     * requests, and is forwarded to the cart and model-picker screens.
     */
    private String shopId;
    /**
     * Holds the last label response. It is passed to AllCommentsActivity and stays null until the
     * labels arrive.
     */
    private selectshopevauate evaluateData;


    /**
     * Stays null until bindGoods runs. Both cart buttons require it to be non-null, and the model
     * picker returns a replacement for it.
     */
    private ModelData modelData;//选择型号

    /**
     * Optional intent extra "entity2". When present, the page is filled before the detail response
     * returns.
     */
    private HomeEverydayBean.DataBean.DataArrayBean homeEntity;

    /**
     * Set by showData from the detail response. While it is null, the comments, contact, buy-now,
     * share and enter-shop actions do nothing.
     */
    private GoodsSelectSingleEntity.DataBean goodsData;

    private GoodsStandardParamAdapter modelAdapter;

    private List<String> detailImages = new ArrayList<>();
    /**
     * Shared by both binding passes. bindGoods clears it only when the detail has its own banner
     * images, so otherwise the entity's images stay on screen.
     */
    private ArrayList<String> bannerImages = new ArrayList<String>();
    /**
     * Read from the intent extra "close". When true, the enter-shop button finishes this screen
     * instead of opening the brand page.
     */
    private boolean closeOnLook = false;
    /**
     * hideLoading shows its failure toasts only while this is true, then resets it so the message
     * appears once.
     */
    private boolean addCartPending = false;
    /**
     * 购物车商品，添加成功后保存。
     */
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();

    private int selectedPosition = -1;
    private int lastPosition = -1;

    /**
     * Looked up in initViews and configured by setupBanner on each binding pass.
     */
    private Banner banner;
    /**
     * 介绍/规格的选中序号：0：表示商品介绍；1：表示商品规格。
     */
    private int tabIndex;
    /**
     * The same list instance is handed to modelAdapter. showData appends parsed entries to it
     * before calling setNewData.
     */
    private List<StandardParamEntity> standardParams = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout2);
        // Binding must happen here, because initViews and bindShopInfo write to the bound views.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // shopId is read before bindShopInfo runs, because that method sends it with the
        // evaluation requests.
        shopId = getIntent().getStringExtra("shopId");
        homeEntity = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        closeOnLook = getIntent().getBooleanExtra("close", false);
        banner = (Banner) findViewById(R.id.banner);
        tvShopName = (TextView) findViewById(R.id.tv_shopName);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvExpressage = (TextView) findViewById(R.id.tv_expressage);
        tvExpAdd = (TextView) findViewById(R.id.tv_expadd);
        tvCommercialName = (TextView) findViewById(R.id.tv_commercialName);
        // Without the entity, the page stays unfilled until the detail response is bound.
        if (homeEntity != null) {
            bindShopInfo(homeEntity);
            LogUtils.verbose(TAG, "shopId=" + homeEntity.getHomeshopId());
        }
        // JavaScript must stay enabled for fitImagesToWidth, which runs a javascript: URL after
        // each page load. Wide viewport, overview mode and single-column layout make the
        // description fit the screen width.
        WebSettings settings = wv.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        //通过 WebViewClient 这个类来处理网页加载
        wv.setWebViewClient(new WebPageClient());
        //设置显示“+”、“-” 按钮
        wv.getSettings().setDisplayZoomControls(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);

        // The adapter reads standardParams directly, so parsed entries show once showData calls
        // setNewData.
        modelAdapter = new GoodsStandardParamAdapter(R.layout.model_goods_show_adapter_layout, standardParams);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, modelAdapter);
        // Nested scrolling is off so the list scrolls with the outer ScrollView sl_view rather
        // than on its own.
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * 根据传入的商品信息绑定页面数据，并请求评论数据。
     */
    private void bindShopInfo(HomeEverydayBean.DataBean.DataArrayBean homeEntity) {
        // Sold count, sales, stock and remark come straight from the list entity. bindGoods later
        // replaces them with values from the detail and its first model.
        String selled = homeEntity.getSoldCnt();
        tv_shap_count.setText("在售商品  " + selled + " 件");
        tv_isshow.setText("累计已售：" + homeEntity.getMarketCount() + " 件");
        // The remark is replaced only when non-empty; otherwise the layout's own text stays.
        if (!UiUtils.isEmpty(homeEntity.getRemary())) {
            tv_remark.setText(homeEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + homeEntity.getRepertoryCount() + " 件");
        LogUtils.debug("getCompanyIcon", "getCompanyIcon:" + homeEntity.getCompanyIcon());
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty(homeEntity.getCompanyIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tvShopName.setText(UiUtils.nullToEmpty(homeEntity.getShopName()));
        // When the entity has no detail images, a single empty string is added instead.
        if (homeEntity.getDetailsImg() != null && homeEntity.getDetailsImg().size() > 0) {
            detailImages.addAll(homeEntity.getDetailsImg());
        } else {
            detailImages.add("");
        }
        //若无库存则修改按钮颜色及文字
        if (homeEntity.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }


        // A coin-pay value of "Y" swaps the money price for a coin amount, and an empty coin count
        // shows "0".
        if ("Y".equals(homeEntity.getCoinPay())) {
            tvMoney.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(UiUtils.isEmpty(homeEntity.getCoinPaycount()) ? "0" : homeEntity.getCoinPaycount());
        } else {
            tvMoney.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);

            // The raw price is shown first. If it parses to a whole number, it is redrawn without
            // decimals and without the space: "12.0" becomes "¥12", while "12.5" stays "¥ 12.5". A
            // null or non-numeric price fails parsing, and the raw text stays.
            tvMoney.setText("¥ " + homeEntity.getMoney());
            try {
                boolean isWhole = UiUtils.isWholeNumber(Double.parseDouble(homeEntity.getMoney()));
                if (isWhole) {
                    double amount = Double.parseDouble(homeEntity.getMoney());
                    int money = (int) amount;
                    tvMoney.setText("¥" + money);
                }
            } catch (Exception e) {

            }
            // The grade price panel is hidden for entity data; bindGoods decides its final state.
            rl_price_level.setVisibility(View.GONE);
        }
        tvExpressage.setText(UiUtils.isEmpty(homeEntity.getExpressage()) ? "" : homeEntity.getExpressage());
        tvExpAdd.setText(UiUtils.isEmpty(homeEntity.getExpadd()) ? "" : homeEntity.getExpadd());
        tvCommercialName.setText(UiUtils.isEmpty(homeEntity.getCommercialName()) ? "" : homeEntity.getCommercialName());
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));//不选中为 Color.BLACK 字体颜色 同理选中
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // onTabSelected compares tab text with "详情", so these labels and that comparison must stay
        // in step.
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        // Runs after layout, because tab widths are only known then.
        adjustTabPadding(tabLayout);

        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + homeEntity.getProductDescription());
        wv.loadDataWithBaseURL(null, homeEntity.getProductDescription(), "text/html", "utf-8", null);


        //根据选中的tab滚动到相应位置


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The "详情" tab scrolls to the top of the review block ll_com; any other tab
                // scrolls back to the top of the page.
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

        // Only a non-empty banner list is copied; setupBanner shows a single placeholder slide
        // when the list is empty.
        if (homeEntity.getBannerImg() != null && homeEntity.getBannerImg().size() > 0) {
            bannerImages.addAll(homeEntity.getBannerImg());
        }
        setupBanner(bannerImages);
        // Uses the intent's shopId; bindGoods repeats both requests with the detail's homeshopId.
        GoodsApi.loadEvaluateLabels(this, shopId);
        GoodsApi.loadEvaluates(this, shopId, "", 0);
    }


    @OnClick({2131298196, 2131298133, 2131298379, 2131298339, 2131298338, 2131297309, 2131297080, 2131297138,
            2131297078, 2131297308, 2131298364, 2131298506})
    public void isClick(View view) {
        // Every clickable view is routed through this switch on the view id. Ids without a case
        // fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.ll_com:
                // Opens only after the detail has loaded. evaluateData may still be null if the
                // labels have not arrived yet.
                if (goodsData != null) {
                    AllCommentsActivity.launch(this, goodsData.getHomeshopId(), goodsData.getCommercialCode(), goodsData.getCommercialName(), evaluateData);
                }
                break;
            case R.id.ll_contact: // 联系客服
                // The current user is logged into the IM service before the conversation screen
                // opens. A nonzero result code shows the error toast and stops there.
                JMessageClient.login(AppSession.getUserId(), "<IM_PASSWORD>", new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // Because + binds tighter than ?:, a zero code logs only "正常信息:" and a
                        // nonzero code logs "异常信息:" followed by the message.
                        LogUtils.verbose(TAG, i == 0 ? "正常信息:" : "异常信息:" + s);
                        if (i != 0) {
                            ToastHelper.showErrorToast("异常信息:" + s);
                            return;
                        }
                        LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
                        Intent intent = new Intent(GoodsShowActivity2_S.this, ConversationB2CActivity.class);
                        // The conversation targets the merchant code and opens only when the
                        // detail has loaded.
                        if (goodsData != null) {
                            intent.putExtra("targetUserId", goodsData.getCommercialCode());
                            intent.putExtra("companyIcon", goodsData.getCommIcon());
                            startActivity(intent);
                            LogUtils.verbose(TAG, "--getCompanyIcon=" + goodsData.getCommIcon());
                            LogUtils.verbose(TAG, "--targetUserId=" + goodsData.getCommercialCode());
                        }
                    }
                });
                break;
            case R.id.ll_shop: //首页
                finish();
                break;

            //加入购物车
            case R.id.product_addCart:
                // Requires a selected model with positive stock; otherwise the tap is silently
                // ignored.
                if (modelData != null && modelData.getRepertoryCount() > 0) {
                    Intent intent = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("ModelData", modelData);
                    intent.putExtra("AddShopingCar", true);
                    startActivity(intent);
                }
                break;
            //立即购买
            case R.id.product_buyNow:
                // Buy-now needs the detail, a selected model and its price.
                if (goodsData == null || modelData == null || modelData.getPrice() == null) {
                    break;
                }
                // Only this entity's repertory count decides below whether
                // AddGoodsToShoppingCarActivity3 opens; the intent itself carries shopId and
                // modelData.
                HomeEverydayBean.DataBean.DataArrayBean goodsEntity = new HomeEverydayBean.DataBean.DataArrayBean();
                goodsEntity.setHomeshopId(goodsData.getHomeshopId());
                goodsEntity.setUrl(goodsData.getUrl());
                goodsEntity.setShopName(goodsData.getShopName());
                goodsEntity.setShopCode(goodsData.getShopCode());
                // Round-trips the price through a double, so a price of "12" becomes "12.0".
                goodsEntity.setMoney(Double.parseDouble(modelData.getPrice()+"")+"");
                goodsEntity.setRemary(goodsData.getRemary());
                goodsEntity.setCommercialCode(goodsData.getCommercialCode());
                goodsEntity.setExpressage(goodsData.getExpressage());
                goodsEntity.setExpadd(goodsData.getExpadd());
                goodsEntity.setCommercialName(goodsData.getCommercialName());
                goodsEntity.setTypeName(goodsData.getTypeName());
                goodsEntity.setTypeId(goodsData.getTypeId());
                goodsEntity.setMarketCount(modelData.getMarketCount());
                goodsEntity.setRepertoryCount(modelData.getRepertoryCount());
                goodsEntity.setExpressageMoney(goodsData.getExpressageMoney()+"");
                goodsEntity.setHomeshopState(goodsData.getHomeshopState());
                goodsEntity.setProductDescription(goodsData.getProductDescription());
                goodsEntity.setBannerImg(goodsData.getBannerImg());
                goodsEntity.setSoldCnt(goodsData.getSoldCnt()+"");
                goodsEntity.setCompanyIcon(goodsData.getCommIcon()+"");
                goodsEntity.setOrderSum(modelData.getOrderSum());
                if (goodsEntity.getRepertoryCount() > 0) {
                    Intent intent1 = new Intent(this, AddGoodsToShoppingCarActivity3.class);
                    intent1.putExtra("shopId", shopId);
                    intent1.putExtra("ModelData", modelData);
                    intent1.putExtra("AddShopingCar", true);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_select_model://选择型号

                // modelData is null here if the detail has not loaded yet. onActivityResult
                // accepts only result 101 for this request code 100.
                Intent intent1 = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                intent1.putExtra("shopId", shopId);
                intent1.putExtra("ModelData", modelData);
                startActivityForResult(intent1, 100);

                break;
            //升级：
            case R.id.tv_upgrade:
                ToastHelper.showSuccessToast("敬请期待");
                break;
            case R.id.tv_introduce://商品详情
                // The guard skips work when the active tab is tapped again. Both tabs scroll to
                // the top of ll_model so the switched content is in view.
                if (tabIndex != 0) {
                    tabIndex = 0;
                    tv_introduce.setTextColor(getResources().getColor(R.color.red));
                    tv_model.setTextColor(getResources().getColor(R.color.black));
                    wv.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    iv_line.setVisibility(View.VISIBLE);
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }
                break;
            case R.id.tv_model://商品规格
                if (tabIndex != 1) {
                    tabIndex = 1;
                    tv_introduce.setTextColor(getResources().getColor(R.color.black));
                    tv_model.setTextColor(getResources().getColor(R.color.red));
                    wv.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    iv_line.setVisibility(View.GONE);
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }
                break;
            case R.id.tv_right_img://分享
                // Sharing needs the detail; the share link appends homeshopId as its id query
                // parameter.
                if (null != goodsData) {
                    String shareUrl = "https://www.shop.example/shop/index.html?id=" + goodsData.getHomeshopId();
                    LogUtils.verbose(TAG, "shopId=" + goodsData.getHomeshopId());
                    String text = goodsData.getShopName();
                    String description = goodsData.getRemary();
                    String imgUrl = goodsData.getUrl();
                    //分享
                    ShareSelectorDialog shareDialog = new ShareSelectorDialog(this, shareUrl, text, description, imgUrl);
                    shareDialog.show();
                }
                break;
            case R.id.tv_shap_look://进入店铺
                // When the intent asked for it, this screen simply finishes instead of opening the
                // brand page.
                if (closeOnLook) {
                    finish();
                } else if (goodsData != null) {
                    TrumpEntity.DataBean entity = new TrumpEntity.DataBean(false, "");
                    // The brand page receives the merchant code, icon and name from the detail.
                    entity.setCompanyId(goodsData.getCommercialCode());//商家id
                    entity.setCompanyIcon(goodsData.getCommIcon() + "");//商家的Icon图标网址
                    entity.setCompanyName(goodsData.getCommercialName());//商家名称
                    BrandProjectActivity.start(this, entity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 调整tab的外边距，使每个tab的宽度与其文字宽度一致
     */
    private void adjustTabPadding(TabLayout tabLayout) {
        // Posted so the code runs after layout, when each tab view has a real width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout slidingTabStrip;
                try {
                    // Assumes the first child of the TabLayout is the strip holding the tab views.
                    // For each tab, reflection reads its private mTextView field. A missing field
                    // or failed access is printed and stops the loop, so later tabs keep their
                    // default sizing.
                    slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);

                        //通过反射取得tab中的文字控件
                        //主要是通过改变当前tab在布局中的宽度(减小), 来实现设置padding的效果
                        Field field = tabView.getClass().getDeclaredField("mTextView");
                        field.setAccessible(true);
                        TextView textView = (TextView) field.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        // A width of zero means the text has not been laid out yet. measure(0, 0)
                        // asks for unspecified size and yields the text's natural width.
                        int width = textView.getWidth();
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each side gets half the spare width minus 10 px. For example, a 200 px
                        // tab with 60 px of text gets 60 px margins on both sides. The tab width
                        // read here is still the width from before the padding reset.
                        params.leftMargin = (tabView.getWidth() - width) / 2 - 10;
                        params.rightMargin = (tabView.getWidth() - width) / 2 - 10;

                        // Setting the params triggers a relayout with the new margins.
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

    private void setupBanner(ArrayList<String> bannerImages) {
        // Circle indicator with titles, centred, auto-playing every 5000 ms.
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);//设置轮播时间
        // An empty list becomes a one-item array holding an empty string, and autoplay is turned
        // off so the single placeholder slide stays still.
        Object[] bannerArray = bannerImages.toArray(new String[bannerImages.size()]);
        if (bannerArray == null || bannerArray.length == 0) {
            bannerArray = new Object[1];
            bannerArray[0] = "";
            banner.isAutoPlay(false);
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        // Each slide is loaded with the application context, showing default_image while loading
        // and on failure.
        banner.setImages(bannerArray, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object o) {
                //加载图片
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) o, imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });
        //banner点击监听
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
            }
        });

    }

    @Override
    public void initData() {
        // The GoodsSelectSingleEntity branch of showData binds this detail.
        super.initData();
        // 请求商品详情数据
        GoodsApi.loadGoodsDetail(this, shopId);
        Log.e("getSelectsingle", "----" + shopId);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void selectTab(int tabIndex) {
    }

    @Override
    public void refreshList() {
    }

    @Override
    public void showData(Object object) {

        // Results are told apart by their runtime type: labels, reviews, an add-to-cart reply or
        // the goods detail.
        if (object instanceof selectshopevauate) { // 评论标签
            evaluateData = (selectshopevauate) object;
            List<selectshopevauate.DataBean> labels = evaluateData.getData();
            // The entry named "全部" sets the review header. Other entries at positions 1 to 3 fill
            // tv_num_1 to tv_num_3, and entries at position 0 or past 3 are skipped. For example,
            // [全部(10), 好评(8), 有图(2)] gives "商品评价(10)", "好评(8)", "有图(2)", and leaves tv_num_3
            // untouched.
            for (int i = 0; i < labels.size(); i++) {
                if ("全部".equals(labels.get(i).getLabelName())) {
                    tv_all.setText("商品评价(" + labels.get(i).getLabelNumber() + ")");
                } else if (i == 1) {
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText(UiUtils.nullToEmpty(labels.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(labels.get(i).getLabelNumber()) + ")");
                } else if (i == 2) {
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText(UiUtils.nullToEmpty(labels.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(labels.get(i).getLabelNumber()) + ")");
                } else if (i == 3) {
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText(UiUtils.nullToEmpty(labels.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(labels.get(i).getLabelNumber()) + ")");
                }
            }
        } else if (object instanceof SelectevauateEntity) {// 商品评论（此处显示二个评论）
            // At most the first two reviews are shown, each in its own block that becomes visible
            // only if that review exists.
            List<SelectevauateEntity.DataBean> evaluates = ((SelectevauateEntity) object).getData();
            if (evaluates.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                // An isShow value of "1" shows the anonymous name and icon instead of the
                // reviewer's own.
                if ("1".equals(evaluates.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(evaluates.get(0).getUserName());
                    ImageLoader2.loadCircleImage(this, evaluates.get(0).getUserIcon(), iv_person, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                // The creation date is reduced to year-month-day.
                tv_time.setText(DateUtils2.formatDate(evaluates.get(0).getCreateDate(), "yyyy-MM-dd"));
                tv_desc.setText(UiUtils.nullToEmpty(evaluates.get(0).getEvaluateCountent()));
            }
            if (evaluates.size() > 1) {
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(evaluates.get(1).getIsShow())) {
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name_1.setText(evaluates.get(1).getUserName());
                    ImageLoader2.loadCircleImage(this, evaluates.get(1).getUserIcon(), iv_person1, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time_1.setText(DateUtils2.formatDate(evaluates.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(UiUtils.nullToEmpty(evaluates.get(1).getEvaluateCountent()));
            }
        } else if (object instanceof BaseSimpleEntity) { // 添加到购物车
            // Shows the server's message and stores the current cartGoods list as JSON in
            // AppSession.
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) object).getMsg(), Toast.LENGTH_SHORT).show();
            // 保存用户已经添加到购物车中的商品
            AppSession.setShoppingCarGoodsJson(new Gson().toJson(cartGoods));
            LogUtils.verbose("GoodsShowActivity", "添加成功");

        } else if (object instanceof GoodsSelectSingleEntity) {
            // goodsData must be set before bindGoods, which reads it throughout.
            goodsData = ((GoodsSelectSingleEntity) object).getData();
            bindGoods();
            // standardParam holds a JSON array string; each element becomes a StandardParamEntity
            // appended to standardParams. An empty string skips parsing, and a parse error is
            // printed, keeping whatever was added before it.
            String strJson = goodsData.getStandardParam();
            try {
                if (!UiUtils.isEmpty(strJson)) {
                    JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
                    Gson gson = new Gson();
                    for (JsonElement obj : array) {
                        StandardParamEntity bean = gson.fromJson(obj, StandardParamEntity.class);
                        standardParams.add(bean);
                    }
                    // The list stays hidden because tabIndex starts at 0, the introduction view.
                    rv.setVisibility(View.GONE);
                    modelAdapter.setNewData(standardParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加购物车未成功时提示失败
     */
    @Override
    public void hideLoading() {
        // Shows the failure both through ToastHelper and as a system toast, then clears the flag.
        if (addCartPending) { // 添加到购物车失败
            LogUtils.verbose("GoodsShowActivity", "添加失败");
            ToastHelper.showErrorToast("添加失败");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            addCartPending = false;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }


    // 限制网页中图片的最大宽度为页面宽度
    private void fitImagesToWidth() {
        // Sets max-width 100% on every img in the loaded page. It depends on JavaScript being
        // enabled in initViews and is called from onPageFinished, once the images exist.
        wv.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';" +
                "}" +
                "})()");
    }

    /**
     * Keeps link navigation inside wv and shrinks wide images after each page load.
     */
    private class WebPageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fitImagesToWidth();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped URL in the same view and returns true, so the default handling is
            // skipped.
            view.loadUrl(url);
            return true;
        }
    }

    private void bindGoods() {
        // Models with level "1" go to prentList and level "2" to sonList; other levels are
        // ignored. The first child, or else the first parent, becomes the default selection and
        // supplies stock, sales and the three prices.
        String selled = "" + goodsData.getSoldCnt();
        // These "0" defaults remain when the detail has no models, so prices read 0 and the zero
        // stock greys the buttons.
        String market = "0", price = "0", memberPrice = "0", exclusivePrice = "0";
        int pubCount = 0;
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> prentList = new ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> sonList = new ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean>();
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean bean : goodsData.getProductModels()) {
            if ("1".equals(bean.getModelsidLevel())) {
                prentList.add(bean);//父集型号
            } else if ("2".equals(bean.getModelsidLevel())) {
                sonList.add(bean);//子集型号
            }
        }

        modelData = new ModelData();
        // The quantity starts at 1 and is raised to the model's minimum order count when that
        // count is positive.
        modelData.setOrderSum(1);//默认数量为1，即至少一件
        // A child model takes precedence over a parent model.
        if (sonList != null && sonList.size() > 0) {//子型号不为空，以子型号为优先
            market = "" + sonList.get(0).getMarketCount();
            pubCount = sonList.get(0).getRepertoryCount();
            price = "" + sonList.get(0).getGoldPrice();
            memberPrice = "" + sonList.get(0).getMemberPrice();
            exclusivePrice = "" + sonList.get(0).getExclusivePrice();
            modelData.setRepertoryCount(sonList.get(0).getRepertoryCount());
            modelData.setMarketCount(market);
            modelData.setModelsName2(sonList.get(0).getModelsName());
            // The first child's name, sku and stock are paired with the first parent's name, sku
            // and modelsId.
            modelData.setModelsName1(prentList.get(0).getModelsName());
            modelData.setSku1(prentList.get(0).getSku());
            modelData.setSku2(sonList.get(0).getSku());
            modelData.setModelsId(prentList.get(0).getModelsId());
            // An unreadable grade leaves it at 0, which the price tiers treat as an ordinary user.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Grade 2 takes the member price, grades above 2 take the gold price, and anything
            // else takes the exclusive price. For example, grade "3" selects the gold price, and
            // grade "abc" falls back to 0 and selects the exclusive price.
            modelData.setPrice(grade == 2 ? memberPrice : (grade > 2 ? price : exclusivePrice));
            if (sonList.get(0).getMinOrdercnt() > 0) {
                modelData.setOrderSum(sonList.get(0).getMinOrdercnt());//当前默认显示最低购买量
            }
            // The label shows the minimum order only when it exceeds 1; otherwise it says 1 piece.
            if (sonList.get(0).getMinOrdercnt() > 1) {
                tv_select_model.setText(sonList.get(0).getModelsName() + "，" + sonList.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(sonList.get(0).getModelsName() + "，1件 ，可选择服务");
            }
        } else if (prentList != null && prentList.size() > 0) {
            market = "" + prentList.get(0).getMarketCount();
            pubCount = prentList.get(0).getRepertoryCount();
            price = "" + prentList.get(0).getGoldPrice();
            memberPrice = "" + prentList.get(0).getMemberPrice();
            exclusivePrice = "" + prentList.get(0).getExclusivePrice();
            modelData.setSku1(prentList.get(0).getSku());
            // In the parent branch, any positive minimum order is shown in the label.
            if (prentList.get(0).getMinOrdercnt() > 0) {
                tv_select_model.setText(prentList.get(0).getModelsName() + "，" + prentList.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(prentList.get(0).getModelsName() + "，1件 ，可选择服务");
            }
            modelData.setModelsId(prentList.get(0).getModelsId());
            modelData.setModelsName1(prentList.get(0).getModelsName());
            modelData.setRepertoryCount(prentList.get(0).getRepertoryCount());
            modelData.setMarketCount(market);
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (grade == 2) {
                modelData.setPrice("" + prentList.get(0).getMemberPrice());
            } else if (grade > 2) {
                modelData.setPrice("" + prentList.get(0).getGoldPrice());
            } else {
                modelData.setPrice("" + prentList.get(0).getExclusivePrice());
            }
            if (prentList.get(0).getMinOrdercnt() > 0) {
                modelData.setOrderSum(prentList.get(0).getMinOrdercnt());//当前默认显示最低购买量
            }
        }
        //若无库存则修改按钮颜色及文字
        if (pubCount <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }

        tv_shap_count.setText("在售商品  " + selled + " 件");
        // Sales now come from the default model rather than the list entity.
        tv_isshow.setText("累计已售：" + market + " 件");
        if (!UiUtils.isEmpty(goodsData.getRemary())) {
            tv_remark.setText(goodsData.getRemary());
        }
        tv_repertoryCount.setText("库存：" + pubCount + " 件");
        String icon = "" + goodsData.getCommIcon();
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty(icon), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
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
        // Members see the retail price struck through and their member price. The remark gives the
        // saving at gold level: member "90" and gold "80" read "再减10.00元".
        if (grade == 2) {//当前用户为会员
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney.setText("会员价 ¥ " + memberPrice);
            try {
                boolean isWhole = UiUtils.isWholeNumber(Double.parseDouble(memberPrice + ""));
                if (isWhole) {
                    double amount = Double.parseDouble(memberPrice + "");
                    int money = (int) amount;
                    tvMoney.setText("会员价 ¥ " + money);
                }
            } catch (Exception e) {

            }
            Double nextLevelPrice = Double.parseDouble(price);
            Double currentPrice = Double.parseDouble(memberPrice);
            Double difference = currentPrice - nextLevelPrice;

            tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", difference) + "元");
            tv_level_text.setText("金牌会员:  ¥ " + price);
        } else if (grade > 2)   {//当前用户为金牌会员
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney.setText("金牌会员价 ¥ " + price);
            tv_member_price.setVisibility(View.VISIBLE);
            tv_member_price.setText("会员价¥ " + memberPrice);
            try {
                boolean isWhole = UiUtils.isWholeNumber(Double.parseDouble(price + ""));
                if (isWhole) {
                    double amount = Double.parseDouble(price + "");
                    int money = (int) amount;
                    tvMoney.setText("金牌会员价 ¥ " + money);
                }
            } catch (Exception e) {

            }
            rl_price_level.setVisibility(View.GONE);
        } else {//当前用户为普通用户
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("市场价：¥ " + goodsData.getMarketPrice());
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney.setText("零售价 ¥ " + exclusivePrice);
            try {
                boolean isWhole = UiUtils.isWholeNumber(Double.parseDouble(exclusivePrice + ""));
                if (isWhole) {
                    double amount = Double.parseDouble(exclusivePrice + "");
                    int money = (int) amount;
                    tvMoney.setText("零售价 ¥ " + money);
                }
            } catch (Exception e) {

            }
            Double nextLevelPrice = Double.parseDouble(memberPrice);
            Double currentPrice = Double.parseDouble(exclusivePrice);
            Double difference = currentPrice - nextLevelPrice;
            tv_level_text_remark.setText("会员价下单预计再减" + String.format("%.2f", difference) + "元");
            tv_level_text.setText("会员:  ¥ " + memberPrice);
            tv_upgrade.setText("升级\n会员");//当前为普通用户才会有升级为会员的选择
        }
        tvExpressage.setText(UiUtils.isEmpty(goodsData.getExpressage()) ? "" : goodsData.getExpressage());
        tvExpAdd.setText(UiUtils.isEmpty(goodsData.getExpadd()) ? "" : goodsData.getExpadd());
        tvCommercialName.setText(UiUtils.isEmpty(goodsData.getCommercialName()) ? "" : goodsData.getCommercialName());
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));//不选中为 Color.BLACK 字体颜色 同理选中
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Removing the tabs first keeps the page from showing four tabs after bindShopInfo has
        // already added two.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        adjustTabPadding(tabLayout);

        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + goodsData.getProductDescription());
        wv.loadDataWithBaseURL(null, goodsData.getProductDescription(), "text/html", "utf-8", null);

        // Replaces the listener set by bindShopInfo with one of the same behaviour.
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

        // Detail banner images replace the entity's only when the detail has some.
        if (goodsData.getBannerImg() != null && goodsData.getBannerImg().size() > 0) {
            bannerImages.clear();
            bannerImages.addAll(goodsData.getBannerImg());
        }
        setupBanner(bannerImages);
        // From here on, evaluations are requested by the detail's homeshopId instead of the
        // intent's shopId.
        GoodsApi.loadEvaluateLabels(this, goodsData.getHomeshopId());
        GoodsApi.loadEvaluates(this, goodsData.getHomeshopId(), "", 0);
    }

    /**
     * 根据选择型号页面返回的结果，更新当前选择的型号及其价格
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the model picker's result 101 for request 100 is handled; any other result keeps
        // the current modelData.
        if (requestCode == 100 && resultCode == 101) {
            modelData = (ModelData) data.getSerializableExtra("ModelData");
            // A chosen child sku names the child, otherwise a parent sku names the parent. With
            // neither, the label keeps its previous text.
            if (modelData.getSku2() != null) { // 选择了子型号
                tv_select_model.setText(modelData.getModelsName2() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            } else if (modelData.getSku1() != null) { // 只选择了父型号
                tv_select_model.setText(modelData.getModelsName1() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            }
            // The returned price is shown as given, without trimming whole numbers, and its prefix
            // follows the same grade tiers as bindGoods.
            if (modelData.getPrice() != null) {

                int grade = 0;
                try {
                    grade = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (grade == 2) {//当前用户为会员
                    tvMoney.setText("会员价 ¥ " + modelData.getPrice());
                } else if (grade > 2)   {//当前用户为金牌会员
                    tvMoney.setText("金牌价 ¥ " + modelData.getPrice());
                } else {//当前用户普通用户
                    tvMoney.setText("零售价 ¥ " + modelData.getPrice());
                }
            }
        }
    }
}
