/*
 * Shows one goods item's detail page: its price for the user's membership grade, stock, chosen
 * spec, banner, HTML description, spec parameters and its first two reviews. From there the user
 * can share, contact the merchant, add to the cart or buy. The intent supplies the goods id and,
 * optionally, a summary entity, which bindShopInfo draws at once. initData then asks GoodsApi for
 * the full detail. Every result comes back through showData, which branches on the runtime type.
 * When the detail arrives, bindGoodsDetail redraws the page, rebuilds modelData and asks for
 * reviews. modelData holds the current spec choice; it is handed to the cart and buy screens and
 * replaced by onActivityResult.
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
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity3;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.home.ConversationB2CActivity;
import com.obnevio.module.view.activity.home.FindPrefectureActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.NoScrollWebView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter/model pair comes from the generic base class, and the AddressContract.View2
 * callbacks (showData, hideLoading and the rest) are how GoodsApi results reach this screen.
 */
public class GoodsShowActivity2 extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    private static final String TAG = GoodsShowActivity2.class.getSimpleName();

    private TextView tvShopName;
    private TextView tvMoney;
    private TextView tvExpressage;
    private TextView tvExpAdd;
    private TextView tvCommercialName;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    /**
     * Optional summary passed in under the "entity2" extra; when present, it is drawn before the
     * full detail arrives.
     */
    private HomeEverydayBean.DataBean.DataArrayBean homeEntity;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;
    //评论
    @BindView(R.id.ll_com)
    LinearLayout ll_com;

    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    /**
     * Full detail from the server; it stays null until showData receives a
     * GoodsSelectSingleEntity, so the click handlers that need it check for null first.
     */
    private GoodsSelectSingleEntity.DataBean goodsData;
    /**
     * 加入购物车
     */
    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    private Banner banner;
    /**
     * Review label counts from the last label response; forwarded unchanged to AllCommentsActivity
     * when the comments block is tapped.
     */
    private selectshopevauate evaluateData;
    /**
     * 立即购买
     */
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    /**
     * 显示金牌会员价格
     */
    @BindView(R.id.rl_price_level)
    RelativeLayout rl_price_level;

    /**
     * 商品规格参数列表
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_all)
    TextView tv_all;
    /**评论内容*/
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.tv_level)
    TextView tv_level;
    /**
     * 价格板块:会员等级价格
     */
    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
    /**
     * 会员价格
     */
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    /**
     * Goods id read from the "shopId" extra; used for the first detail request and passed on to
     * the spec, cart and buy screens.
     */
    private String shopId;
    /**
     * Current spec selection (SKUs, price, stock, order count). bindGoodsDetail builds it from the
     * first spec entries, and a result from the spec picker replaces it. Cart and buy clicks do
     * nothing useful until it exists.
     */
    private ModelData modelData;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    /**
     * Shows standardParams in rv; it is given the same list instance, so entries added to the list
     * are what the adapter shows.
     */
    private GoodsStandardParamAdapter modelAdapter;
    //当前选中的 介绍/规格 标签
    private int currentTab;
    private List<String> detailImages = new ArrayList<>();
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Set from the "close" extra. When true, tapping the shop-look button just finishes this
     * screen instead of opening the brand area.
     */
    private boolean shouldCloseOnLook = false;  //是否在看了该店铺后关闭
    private boolean addCartPending;   //添加待定
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();
    private int selectedPosition = -1;
    private int lastSelectedIndex = -1;
    /**
     * Filled from the JSON in goodsData's standardParam string; shared with modelAdapter.
     */
    private List<StandardParamEntity> standardParams = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because the binding looks the
        // @BindView ids up in the inflated layout.
        setContentView(R.layout.goodsshowactivity_layout2);
        ButterKnife.bind(this);


    }

    /**
     * Assumes ButterKnife binding is already done, since it uses wv, rv and other bound views; the
     * unbound views are looked up by hand here.
     */
    @Override
    public void initViews() {
        super.initViews();
        shopId = getIntent().getStringExtra("shopId");
        homeEntity = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        shouldCloseOnLook = getIntent().getBooleanExtra("close", false);
        banner = (Banner) findViewById(R.id.banner);
        tvShopName = (TextView) findViewById(R.id.tv_shopName);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvExpressage = (TextView) findViewById(R.id.tv_expressage);
        tvExpAdd = (TextView) findViewById(R.id.tv_expadd);
        tvCommercialName = (TextView) findViewById(R.id.tv_commercialName);
        // Without a summary entity the header stays empty until the detail response draws it.
        if (null != homeEntity) {
            bindShopInfo(homeEntity);
            LogUtils.verbose(TAG, "shopId=" + homeEntity.getHomeshopId());
        }
        // Wide viewport, overview mode and single-column layout make the description HTML fit the
        // screen width. JavaScript has to be on because fitImagesToWidth injects a script once
        // each page finishes.
        WebSettings webSettings = wv.getSettings();
        webSettings.setUseWideViewPort(true);
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        wv.setWebViewClient(new GoodsWebViewClient());
        wv.getSettings().setDisplayZoomControls(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
        // Nested scrolling is turned off so the list scrolls as part of sl_view and does not
        // scroll on its own.
        modelAdapter = new GoodsStandardParamAdapter(R.layout.model_goods_show_adapter_layout, standardParams);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(GoodsShowActivity2.this, rv, modelAdapter);
        rv.setNestedScrollingEnabled(false);

    }

    /**
     * Draws the page from the summary passed in the intent, then sets up tabs, description, banner
     * and the review requests. bindGoodsDetail later repeats most of this with server data and
     * overwrites these texts.
     */
    private void bindShopInfo(HomeEverydayBean.DataBean.DataArrayBean homeEntity) {
        String soldCnt = homeEntity.getSoldCnt();
        tv_shap_count.setText("在售商品  " + soldCnt + " 件");
        tv_isshow.setText("累计已售：" + homeEntity.getMarketCount() + " 件");
        if (!UiUtils.isEmpty(homeEntity.getRemary())) {
            tv_remark.setText(homeEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + homeEntity.getRepertoryCount() + " 件");
        LogUtils.debug("getCompanyIcon", "getCompanyIcon:" + homeEntity.getCompanyIcon());
        /**设置商家头像 */
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty(homeEntity.getCompanyIcon()), iv_shap_icon,
                R.drawable.default_image, R.drawable.default_image);
        tvShopName.setText(UiUtils.nullToEmpty(homeEntity.getShopName()));
        // With no detail images, a single empty entry is added, so the list is never left empty.
        if (null != homeEntity.getDetailsImg() && homeEntity.getDetailsImg().size() > 0) {
            detailImages.addAll(homeEntity.getDetailsImg());
        } else {
            detailImages.add("");
        }
        // Zero or negative stock turns the buy button into "缺货" and greys both action buttons.
        // Their click handlers do their own stock checks.
        if (homeEntity.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        // A coin-payable item ("Y") hides the money price and shows the coin amount; a blank coin
        // amount shows as "0".
        if ("Y".equals(homeEntity.getCoinPay())) {
            tvMoney.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(UiUtils.isEmpty(homeEntity.getCoinPaycount()) ? "0" : homeEntity.getCoinPaycount());
        } else {
            tvMoney.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            tvMoney.setText("¥ " + homeEntity.getMoney());
            // Whole prices lose their decimals. For example, money "12.0" first shows "¥ 12.0";
            // isWholeNumber(12.0) is true, so it is replaced by "¥12". A money string that cannot
            // be parsed throws into the empty catch, so the first text stays.
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble(homeEntity.getMoney()))) {
                    double v = Double.parseDouble(homeEntity.getMoney());
                    tvMoney.setText("¥" + (int) v);
                }
            } catch (Exception e) {
            }
            rl_price_level.setVisibility(View.GONE);
        }
        tvExpressage.setText(UiUtils.isEmpty(homeEntity.getExpressage()) ? "" : homeEntity.getExpressage());
        tvExpAdd.setText(UiUtils.isEmpty(homeEntity.getExpadd()) ? "" : homeEntity.getExpadd());
        tvCommercialName.setText(UiUtils.isEmpty(homeEntity.getCommercialName()) ? "" : homeEntity.getCommercialName());
        // Two fixed tabs are used only to jump within the scroll view; they don't switch content.
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(0xfc, 0x40, 0x70));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        adjustTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + homeEntity.getProductDescription());
        // Loads the description as inline HTML with no base URL. GoodsWebViewClient.onPageFinished
        // then narrows its images.
        wv.loadDataWithBaseURL(null, homeEntity.getProductDescription(), "text/html", "utf-8", null);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by its text. "详情" scrolls to the top of the comments block
                // and any other tab scrolls to the top; ll_com.getTop() is read at tap time, so it
                // reflects the current layout.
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
        // The banner is set up even when the list is empty; setupBanner then shows one default
        // image.
        if (homeEntity.getBannerImg() != null && homeEntity.getBannerImg().size() > 0)
            bannerImages.addAll(homeEntity.getBannerImg());
        setupBanner(bannerImages);
        // Both review requests use the intent's goods id. Their results come back through showData
        // as a label-count entity and a review-list entity.
        GoodsApi.loadEvaluateLabels(this, shopId);
        GoodsApi.loadEvaluates(this, shopId, "", 0);
    }

    /**
     * One handler serves every listed view id; the switch below picks the action by id.
     */
    @OnClick({2131298506, R.id.ll_shop, R.id.product_buyNow, R.id.product_addCart, R.id.tv_upgrade,
            R.id.tv_introduce, R.id.tv_model, R.id.tv_select_model, R.id.tv_shap_look, R.id.tv_right_img,
            R.id.ll_com, R.id.ll_contact})
    public void isClick(View view) {
        switch (view.getId()) {
            // Opens the full review list only after the detail has loaded, passing the merchant
            // code and name and the label counts last received.
            case R.id.ll_com://评论
                if (goodsData != null) {

                    AllCommentsActivity.launch(this, goodsData.getHomeshopId(), goodsData.getCommercialCode(),
                            goodsData.getCommercialName(), evaluateData);
                }
                break;
            // Builds a share link from the goods' homeshop id and uses the goods' name, remark and
            // url field as the title, text and image of the share dialog.
            case R.id.tv_right_img://分享
                if (goodsData != null) {
                    String shopUrl = "https://www.shop.example/shop/index.html?id=" + goodsData.getHomeshopId();
                    LogUtils.verbose(TAG, "shopId=" + goodsData.getHomeshopId());
                    String title = goodsData.getShopName();
                    String remark = goodsData.getRemary();
                    String companyIcon = goodsData.getUrl();
                    ShareSelectorDialog shareSelectorDialog =
                            new ShareSelectorDialog(this, shopUrl, title, remark, companyIcon);
                    shareSelectorDialog.show();
                }
                break;
            // Needs a login token. Without one, the login screen opens and the picker doesn't.
            // With one, the spec picker opens with request code 100, and onActivityResult reads
            // its answer.
            case R.id.tv_select_model:
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                Intent intent_e = new Intent(GoodsShowActivity2.this,
                        AddGoodsToShoppingCarActivity2.class);
                intent_e.putExtra("shopId", shopId);
                intent_e.putExtra("ModelData", modelData);
                startActivityForResult(intent_e, 100);
                break;
            case R.id.ll_shop://返回
                finish();
                break;
            // Picks the description tab. The currentTab guard skips the work when it is already
            // selected; otherwise colours, visibility and the underline switch, and the page
            // scrolls to the tab header.
            case R.id.tv_introduce:
                if (GoodsShowActivity2.this.currentTab != 0) {
                    GoodsShowActivity2.this.currentTab = 0;
                    tv_introduce.setTextColor(getResources().getColor(R.color.red));
                    tv_model.setTextColor(getResources().getColor(R.color.black));
                    wv.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    iv_line.setVisibility(View.VISIBLE);
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }
                break;
            // Picks the spec-parameter tab. This mirrors the case above: rv becomes visible, the
            // WebView and underline are hidden.
            case R.id.tv_model:
                if (GoodsShowActivity2.this.currentTab != 1) {
                    GoodsShowActivity2.this.currentTab = 1;
                    tv_introduce.setTextColor(getResources().getColor(R.color.black));
                    tv_model.setTextColor(getResources().getColor(R.color.red));
                    wv.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    iv_line.setVisibility(View.GONE);
                    sl_view.smoothScrollTo(0, ll_model.getTop());
                }
                break;
            // After the login check, the cart screen opens only when a spec with stock above zero
            // is known; with no modelData or no stock, the tap does nothing.
            case R.id.product_addCart:
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                if (modelData != null && modelData.getRepertoryCount() > 0) {
                    Intent intent = new Intent(GoodsShowActivity2.this, AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("ModelData", modelData);
                    intent.putExtra("AddShopingCar", true);
                    startActivity(intent);
                }
                break;
            // Buying needs a login, the loaded detail and a price on the current spec. Any of
            // these missing ends the case quietly.
            case R.id.product_buyNow:
                if (UiUtils.isEmpty(AppSession.getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                if (goodsData == null || modelData.getPrice() == null) {
                    break;
                }
                // Copies the goods fields and the chosen spec's price, stock and order count into
                // a summary bean. The price goes through Double, so "12" becomes "12.0".
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean =
                        new HomeEverydayBean.DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(goodsData.getHomeshopId());
                dataArrayBean.setUrl(goodsData.getUrl());
                dataArrayBean.setShopName(goodsData.getShopName());
                dataArrayBean.setShopCode(goodsData.getShopCode());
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

                // The stock copied from modelData decides whether the buy screen opens. It gets
                // the same extras as the cart screen.
                if (dataArrayBean.getRepertoryCount() > 0) {
                    Intent intent = new Intent(GoodsShowActivity2.this,
                            AddGoodsToShoppingCarActivity3.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("ModelData", modelData);
                    intent.putExtra("AddShopingCar", true);
                    startActivity(intent);
                }
                break;

            // Depending on the "close" extra, either goes back or opens the brand area for this
            // goods' brand id, which needs the loaded detail.
            case R.id.tv_shap_look:
                if (shouldCloseOnLook) {
                    finish();
                } else if (goodsData != null) {
                    Intent intent_s = new Intent(this, FindPrefectureActivity.class);
                    intent_s.putExtra("BrandsId", goodsData.getBrandsId());
                    startActivity(intent_s);
                }
                break;
            case R.id.tv_upgrade:
                ToastHelper.showSuccessToast("敬请期待");
                break;
            // Logs in to JMessageClient under the session's user id. The chat opens only inside
            // the callback, and only if login returns code 0; any other code shows the message as
            // an error toast. goodsData is read when the callback runs, so a detail that has not
            // loaded by then means no chat opens.
            case R.id.ll_contact:
                JMessageClient.login(AppSession.getUserId(), "<jmessage-password>", new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        if (responseCode == 0) {
                            LogUtils.verbose(TAG, "正常信息:");
                        } else {
                            LogUtils.verbose(TAG, "异常信息:" + responseMessage);
                            ToastHelper.showErrorToast("异常信息:" + responseMessage);
                            return;
                        }
                        LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
                        Intent intent_c = new Intent(GoodsShowActivity2.this,
                                ConversationB2CActivity.class);
                        if (goodsData != null) {
                            // The chat partner is the merchant's commercial code, and the merchant
                            // icon goes along for display.
                            intent_c.putExtra("targetUserId", goodsData.getCommercialCode());
                            intent_c.putExtra("companyIcon", goodsData.getCommIcon());
                            startActivity(intent_c);
                            LogUtils.verbose(TAG, "--getCompanyIcon=" + goodsData.getCommIcon());
                            LogUtils.verbose(TAG, "--targetUserId=" + goodsData.getCommercialCode());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /** 修改 Tab 间的间隔宽度 */
    private void adjustTabPadding(TabLayout tabs) {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到 tabLayout 的 mTabStrip 属性
                    LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到 tabView 的 mTextView 属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        // Before the text view is laid out its width is 0, so it is measured with
                        // unspecified specs to get its natural width.
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Margin = (tab width - text width) / 2 - 10. For example, a 300 px tab
                        // with 80 px of text gets 100 px margins on both sides.
                        layoutParams.leftMargin = (tabView.getWidth() - width) / 2 - 10;
                        layoutParams.rightMargin = (tabView.getWidth() - width) / 2 - 10;
                        tabView.setLayoutParams(layoutParams);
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
     * Starts the banner with circle indicators and title, auto-play every 5000 ms, and the given
     * URLs. It is called again each time new images arrive.
     */
    private void setupBanner(ArrayList<String> bannerList) {
        //设置banner样式
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        //设置指示器位置
        banner.setIndicatorGravity(Banner.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        // An empty list becomes a single empty path, and auto-play is turned off so one
        // placeholder image stands still. The loader then shows the default drawable.
        Object[] bannerArray = bannerList.toArray(new String[bannerList.size()]);
        if (bannerArray == null || bannerArray.length == 0) {//如果没有banner图,使用默认图
            bannerArray = new Object[]{""};
            banner.isAutoPlay(false);
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        /*
         * 设置图片加载器
         * */
        banner.setImages(bannerArray, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                // Uses the application context, not the activity, for image loads. Every path is
                // cast to String, which holds for both the URL list and the placeholder.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) path,
                        imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });
        /*
         * 设置点击事件
         * */
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
            }
        });
    }

    @Override
    public void selectTab(int position) {

    }

    @Override
    public void refreshList() {
    }

    /**
     * Click target for a back control; it just closes the screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object entity) {
        if (entity instanceof selectshopevauate) {
            evaluateData = (selectshopevauate) entity;
            List<selectshopevauate.DataBean> labels = evaluateData.getData();
            // A label named "全部" fills the total header wherever it appears. Otherwise, positions
            // 1, 2 and 3 fill the three chips, and position 0 and positions above 3 are skipped.
            // For example, labels [全部(12), 好评(9), 有图(3)] give "商品评价(12)", "好评(9)" and "有图(3)", and
            // the third chip stays as it was.
            for (int i = 0; i < labels.size(); i++) {
                if ("全部".equals(labels.get(i).getLabelName())) {//评论总数
                    tv_all.setText("商品评价(" + labels.get(i).getLabelNumber() + ")");
                } else if (i == 1) {
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText(UiUtils.nullToEmpty(labels.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(labels.get(i)
                            .getLabelNumber()) + ")");
                } else if (i == 2) {
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText(UiUtils.nullToEmpty(labels.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(labels.get(i)
                            .getLabelNumber()) + ")");
                } else if (i == 3) {
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText(UiUtils.nullToEmpty(labels.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(labels.get(i)
                            .getLabelNumber()) + ")");
                }
            }
            return;
        }
        if (entity instanceof SelectevauateEntity) {
            List<SelectevauateEntity.DataBean> data = ((SelectevauateEntity) entity).getData();
            // Only the first two reviews are shown, each in its own block that becomes visible
            // only when that review exists. An empty list leaves both blocks as they were.
            if (data.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);

                line1.setVisibility(View.VISIBLE);

                // isShow "1" marks an anonymous review. It shows a fixed name and the anonymous
                // icon instead of the user's name and avatar.
                if ("1".equals(data.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(data.get(0).getUserName());
                    ImageLoader2.loadCircleImage(this, data.get(0).getUserIcon(), iv_person,
                            R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time.setText(DateUtils2.formatDate(data.get(0).getCreateDate(), "yyyy-MM-dd"));  //创建时间
                tv_desc.setText(UiUtils.nullToEmpty(data.get(0).getEvaluateCountent()));      //评论内容
            }

            if (data.size() > 1) {
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(data.get(1).getIsShow())) {
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name_1.setText(data.get(1).getUserName());
                    ImageLoader2.loadCircleImage(this, data.get(1).getUserIcon(), iv_person1,
                            R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time_1.setText(DateUtils2.formatDate(data.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(UiUtils.nullToEmpty(data.get(1).getEvaluateCountent()));
            }
            return;
        }

        // A plain message result is shown as a toast, and cartGoods is saved as JSON in the
        // session.
        if (entity instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) entity).getMsg(), Toast.LENGTH_SHORT)
                    .show();
            AppSession.setShoppingCarGoodsJson(new Gson().toJson(cartGoods));
            LogUtils.verbose("GoodsShowActivity", "添加成功");
            return;
        }
        // Stores the detail and redraws the page before parsing the spec parameters. standardParam
        // must be a JSON array of objects; a parse failure is printed and leaves the list as it
        // was.
        if (entity instanceof GoodsSelectSingleEntity) {
            goodsData = ((GoodsSelectSingleEntity) entity).getData();
            bindGoodsDetail();
            String standardParam = goodsData.getStandardParam();
            try {
                if (!UiUtils.isEmpty(standardParam)) {
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    JsonArray asJsonArray = jsonParser.parse(standardParam).getAsJsonArray();
                    for (JsonElement json : asJsonArray) {
                        StandardParamEntity standardParamEntity = gson.fromJson(json,
                                StandardParamEntity.class);
                        standardParams.add(standardParamEntity);
                    }
                    // The list stays hidden after new data until the spec tab is chosen, which
                    // matches currentTab 0.
                    rv.setVisibility(View.GONE);
                    modelAdapter.setNewData(standardParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // When addCartPending is set, the end of loading is treated as a failed add. A failure
        // toast is shown, and the flag is cleared so it shows only once.
        if (addCartPending) {
            LogUtils.verbose("GoodsShowActivity", "添加失败");
            ToastHelper.showErrorToast("添加失败");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            addCartPending = false;
        }

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 限制详情中图片的最大宽度
     */
    private void fitImagesToWidth() {
        // Injects a script that caps every img at 100% width, so wide description images don't
        // overflow the column. It needs JavaScript enabled, which initViews does.
        wv.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';" +
                "}" +
                "})()");
    }

    /**
     * Runs the image-width script after each page load, and keeps link taps inside this WebView.
     */
    private class GoodsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fitImagesToWidth();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here stops the system from handing the link to
            // another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Draws the page from goodsData and rebuilds modelData. It then redoes tabs, description and
     * banner, and asks for reviews by the detail's homeshop id. It expects goodsData to be set and
     * its product model list to be present.
     */
    private void bindGoodsDetail() {
        /**   在售商品 */
        String soldCnt = goodsData.getSoldCnt() + "";
        /**   己售商品*/
        String marketCount = "0";
        String goldPrice = "0";//金牌价
        String price = "0";//会员价
        String exclusivePrice = "0";//零售价
        int repertoryCount = 0;//   库存
        // Spec entries are split by level, "1" or "2"; entries with any other level are dropped.
        // The first entry of a level stands for the default choice.
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModel_1 = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModel_2 = new ArrayList<>();
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean bean : goodsData.getProductModels()) {
            if ("1".equals(bean.getModelsidLevel()))
                productModel_1.add(bean);
            else if ("2".equals(bean.getModelsidLevel()))
                productModel_2.add(bean);
        }
        modelData = new ModelData();
        // The order count defaults to 1, and a positive minimum order on the chosen spec replaces
        // it.
        modelData.setOrderSum(1);
        // When level-2 specs exist, the first one gives stock, sold count and prices. The first
        // level-1 spec still gives the first name, sku1 and models id, so a level-1 entry is
        // expected alongside.
        if (productModel_2 != null && productModel_2.size() > 0) {
            marketCount = productModel_2.get(0).getMarketCount() + "";
            repertoryCount = productModel_2.get(0).getRepertoryCount();
            goldPrice = productModel_2.get(0).getGoldPrice() + "";
            price = productModel_2.get(0).getMemberPrice() + "";
            exclusivePrice = productModel_2.get(0).getExclusivePrice() + "";
            modelData.setRepertoryCount(productModel_2.get(0).getRepertoryCount());
            modelData.setMarketCount(marketCount);
            modelData.setModelsName2(productModel_2.get(0).getModelsName());
            modelData.setModelsName1(productModel_1.get(0).getModelsName());
            modelData.setSku1(productModel_1.get(0).getSku());
            modelData.setSku2(productModel_2.get(0).getSku());
            modelData.setModelsId(productModel_1.get(0).getModelsId());
            // Grade from the session picks the order price: 2 uses the member price, above 2 the
            // gold price, and anything else (including an unparsable grade, read as 0) the retail
            // price. For example, grade "3" sets the gold price.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (grade == 2) {
                modelData.setPrice(productModel_2.get(0).getMemberPrice() + "");//此处设置了订单价格
            } else if (grade > 2) {
                modelData.setPrice(productModel_2.get(0).getGoldPrice() + "");
            } else {//1 and 0
                modelData.setPrice(productModel_2.get(0).getExclusivePrice() + "");
            }
            if (productModel_2.get(0).getMinOrdercnt() > 0) {
                modelData.setOrderSum(productModel_2.get(0).getMinOrdercnt());//规格起订量
            }
            // The spec label shows the minimum order only when it is above 1. Otherwise it shows
            // "1件", so a minimum of 0 or 1 reads the same.
            if (productModel_2.get(0).getMinOrdercnt() > 1) {//类型描述
                tv_select_model.setText(productModel_2.get(0).getModelsName() + "，" + productModel_2.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {//类型描述
                tv_select_model.setText(productModel_2.get(0).getModelsName() + "，1件 ，可选择服务");
            }
        } else if (productModel_1 != null && productModel_1.size() > 0) {
            marketCount = productModel_1.get(0).getMarketCount() + "";
            repertoryCount = productModel_1.get(0).getRepertoryCount();
            goldPrice = productModel_1.get(0).getGoldPrice() + "";
            price = productModel_1.get(0).getMemberPrice() + "";
            exclusivePrice = productModel_1.get(0).getExclusivePrice() + "";
            modelData.setSku1(productModel_1.get(0).getSku());
            if (productModel_1.get(0).getMinOrdercnt() > 0) {
                tv_select_model.setText(productModel_1.get(0).getModelsName() + "，" + productModel_1.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(productModel_1.get(0).getModelsName() + "，1件 ，可选择服务");
            }
            modelData.setModelsId(productModel_1.get(0).getModelsId());
            modelData.setModelsName1(productModel_1.get(0).getModelsName());
            modelData.setRepertoryCount(productModel_1.get(0).getRepertoryCount());
            modelData.setMarketCount(marketCount);
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (grade == 2) {
                modelData.setPrice(productModel_1.get(0).getMemberPrice() + "");
            } else if (grade > 2) {
                modelData.setPrice(productModel_1.get(0).getGoldPrice() + "");
            } else {//1 and 0
                modelData.setPrice(productModel_1.get(0).getExclusivePrice() + "");
            }
            if (productModel_1.get(0).getMinOrdercnt() > 0)
                modelData.setOrderSum(productModel_1.get(0).getMinOrdercnt());//规格起订量
        }


        // The button state is set only for zero stock. An in-stock load does not undo a grey state
        // left by bindShopInfo.
        if (repertoryCount <= 0) {//缺货
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        /**  在售商品*/
        tv_shap_count.setText("在售商品  " + soldCnt + " 件");

        /**   己售商品*/
        tv_isshow.setText("累计已售：" + marketCount + " 件");


        /**  更新描述类型 */
        if (!UiUtils.isEmpty(goodsData.getRemary())) {
            tv_remark.setText(goodsData.getRemary());
        }
        tv_repertoryCount.setText("库存：" + repertoryCount + " 件");
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty("" + goodsData.getCommIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tvShopName.setText(UiUtils.nullToEmpty(goodsData.getShopName()));
        this.detailImages.add("");
        tvMoney.setVisibility(View.VISIBLE);
        ll_akbi.setVisibility(View.GONE);
        // The grade is parsed again here to choose the price layout: a struck-through reference
        // price above the price for this grade, and, for grades below gold, a hint showing the
        // next grade's saving.
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (grade == 2) {//会员
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney.setText("会员价 ¥ " + price);
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble("" + price))) {
                    double v = Double.parseDouble("" + price);
                    tvMoney.setText("会员价 ¥ " + (int) v);
                }
            } catch (Exception e) {
            }
            // Saving = member price - gold price. For example, price "100.0" and gold "88.5" give
            // 11.5, shown as "11.50". Both strings must parse as numbers, since nothing around
            // these lines catches a failure.
            Double nextLevelPrice = Double.parseDouble(goldPrice);
            Double difference = Double.valueOf(Double.parseDouble(price)) - nextLevelPrice;//金牌多节省
            tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", difference) + "元");
            tv_level_text.setText("金牌会员:  ¥ " + goldPrice);

        } else if (grade > 2) {//金牌会员
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney.setText("金牌会员价 ¥ " + goldPrice);
            tv_member_price.setVisibility(View.VISIBLE);
            tv_member_price.setText("会员价¥ " + price);
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble("" + goldPrice))) {
                    double v = Double.parseDouble("" + goldPrice);
                    tvMoney.setText("金牌会员价 ¥ " + (int) v);
                }
            } catch (Exception e) {
            }
            rl_price_level.setVisibility(View.GONE);
        } else {//普通会员
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("市场价：¥ " + goodsData.getMarketPrice());
            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney.setText("零售价 ¥ " + exclusivePrice);
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble("" + exclusivePrice))) {
                    double v = Double.parseDouble("" + exclusivePrice);
                    tvMoney.setText("零售价 ¥ " + (int) v);
                }
            } catch (Exception e) {
            }
            Double nextLevelPrice = Double.parseDouble(price);
            Double difference = Double.valueOf(Double.parseDouble(exclusivePrice)) - nextLevelPrice;//会员多节省
            tv_level_text_remark.setText("会员价下单预计再减" + String.format("%.2f", difference) + "元");
            tv_level_text.setText("会员:  ¥ " + price);
            tv_upgrade.setText("升级\n会员");
        }
        tvExpressage.setText(UiUtils.isEmpty(goodsData.getExpressage()) ? "" : goodsData.getExpressage());
        tvExpAdd.setText(UiUtils.isEmpty(goodsData.getExpadd()) ? "" : goodsData.getExpadd());
        tvCommercialName.setText(UiUtils.isEmpty(goodsData.getCommercialName()) ? "" : goodsData.getCommercialName());
        // Clears the tabs first, so the two tabs added in bindShopInfo are not doubled. The
        // listener below replaces the earlier one.
        tabLayout.removeAllTabs();

        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(0xfc, 0x40, 0x70));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        adjustTabPadding(tabLayout);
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
        // The banner list is replaced only when the detail has images. Otherwise the images from
        // the intent summary stay.
        if (goodsData.getBannerImg() != null && goodsData.getBannerImg().size() > 0) {
            bannerImages.clear();
            bannerImages.addAll(goodsData.getBannerImg());
        }
        setupBanner(bannerImages);
        // Reviews are requested again by the detail's homeshop id, which may differ from the id
        // used in bindShopInfo.
        GoodsApi.loadEvaluateLabels(this, goodsData.getHomeshopId());
        GoodsApi.loadEvaluates(this, goodsData.getHomeshopId(), "", 0);
    }

    @Override
    public void initData() {
        super.initData();
        // The single detail request. Its result reaches showData as a GoodsSelectSingleEntity and
        // starts bindGoodsDetail.
        GoodsApi.loadGoodsDetail(this, shopId);//查询商品详情
        Log.e("getSelectsingle", "----" + shopId);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the spec picker's answer (request 100, result 101) is handled. The returned
        // ModelData replaces the current choice and is used for the label and price text.
        if (requestCode == 100 && resultCode == 101) {
            modelData = (ModelData) data.getSerializableExtra("ModelData");
            // The label uses the level-2 name when a second SKU was chosen, else the level-1 name.
            // Both use the returned order count.
            if (modelData.getSku2() != null) {
                tv_select_model.setText(modelData.getModelsName2() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            } else if (modelData.getSku1() != null) {
                tv_select_model.setText(modelData.getModelsName1() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            }
            if (modelData.getPrice() != null) {
                int grade = 0;
                try {
                    grade = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chosen spec's price is shown as-is, labelled by grade in the same way as
                // bindGoodsDetail.
                if (grade == 2) {//会员
                    tvMoney.setText("会员价 ¥ " + modelData.getPrice());
                } else if (grade > 2) {//金牌会员
                    tvMoney.setText("金牌价 ¥ " + modelData.getPrice());
                } else {//1 and 0
                    tvMoney.setText("零售价 ¥ " + modelData.getPrice());
                }
            }
        }
    }
}
