/*
 * Shows a product detail page. It fills prices, stock, banner, tabs and an HTML description twice:
 * first from a listing bean passed in the Intent, then from the detail response that showData
 * receives after initData requests it. showData decides by runtime type whether a result is
 * evaluation labels, the first evaluations, an add-to-cart reply or the product detail.
 * fillGoodsData builds a default ModelData from the first spec entry, and the add-to-cart, buy-now
 * and spec-selection screens receive it; onActivityResult swaps in the user's choice. goodsData
 * stays null until the detail arrives, so several click actions do nothing before then.
 */
package com.obnevio.module.mall.detail.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogTool;
import com.obnevio.module.bean.ModelData;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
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
 * 产品详情
 */
public class GoodsShowActivity3 extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2  {

    private static final String TAG = GoodsShowActivity3.class.getSimpleName();
    @BindView(R.id.tl)
    TabLayout tabLayout;

    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    @BindView(android.support.v4.R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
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
    private TextView shopNameView;
    private TextView moneyView;
    private Banner banner;
    private TextView expressageView;
    private TextView expAddView;
    private TextView commercialNameView;
    /**
     * Listing bean read from the "entity2" extra. It may be null. When it is non-null, initViews
     * fills the page from it at once, and fillGoodsData then skips a second evaluation request.
     */
    private HomeEverydayBean.DataBean.DataArrayBean shopEntity;
    private List<String> detailImages = new ArrayList<>();
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Read from the "close" extra. When true, the tv_shap_look click finishes this screen instead
     * of opening the brand page.
     */
    private boolean closeOnBack = false;
    /**
     * When true, hideLoading reports an add-to-cart failure and clears the flag, so the failure is
     * shown at most once per set.
     */
    private boolean addCartPending = false;
    /**
     * Serialized to JSON and saved into AppSession when a BaseSimpleEntity arrives in showData.
     */
    private ArrayList<ShoppingCarGoods> shoppingCarGoods = new ArrayList();
    /**
     * Null until fillGoodsData or onActivityResult sets it. It is the object forwarded to the
     * spec, cart and buy screens, and the add-to-cart click needs it non-null with stock above
     * zero.
     */
    private ModelData modelData;//规格选择后的数据
    private int modelIndex = -1;
    private int tabIndex = -1;
    /**
     * Goods id from the Intent. It is used for the detail and evaluation requests and is forwarded
     * to the spec and cart screens.
     */
    private String shopId;
    /**
     * Null until the GoodsSelectSingleEntity response reaches showData. Buy-now, share, brand
     * page, all-comments and chat all check it before use.
     */
    private GoodsSelectSingleEntity.DataBean goodsData;// 产品详情单条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because it looks up each @BindView id
        // in the content view that was just set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout2);
        ButterKnife.bind(this);
    }

    /**
     * Reads the Intent extras, looks up the views that are not bound by annotation, and sets up
     * the description WebView. Each findViewById runs before fillShopInfo, which writes into those
     * views.
     */
    @Override
    public void initViews() {
        super.initViews();
        shopId = getIntent().getStringExtra("shopId");
        shopEntity = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        closeOnBack = getIntent().getBooleanExtra("close", false);
        banner = (Banner) findViewById(R.id.banner);
        shopNameView = (TextView) findViewById(R.id.tv_shopName);
        moneyView = (TextView) findViewById(R.id.tv_money);
        expressageView = (TextView) findViewById(R.id.tv_expressage);
        expAddView = (TextView) findViewById(R.id.tv_expadd);
        commercialNameView = (TextView) findViewById(R.id.tv_commercialName);
        // The listing bean is optional. Without it, the page stays mostly empty until the detail
        // response is handled in fillGoodsData.
        if (null != shopEntity) {
            fillShopInfo(shopEntity);
            LogUtils.verbose(TAG, "shopId=" + shopEntity.getHomeshopId());
        }

        WebSettings webSettings = wv.getSettings();
        //设置WebView属性
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        // JavaScript must be on for fitImagesToWidth, which runs a javascript: URL after each page
        // load.
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new PageLoadClient());
        //显示缩放按钮
        wv.getSettings().setDisplayZoomControls(true);

        //缩放，设置缩放适应屏幕
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // SINGLE_COLUMN layout with overview mode and a wide viewport makes the description HTML
        // fit the screen width instead of opening zoomed in.
        wv.getSettings().setLoadWithOverviewMode(true);

    }


    /**
     * Each finished page load caps image widths. Because shouldOverrideUrlLoading returns true
     * after loading the URL itself, links open in this WebView instead of being handed to another
     * app.
     */
    private class PageLoadClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fitImagesToWidth();
        }

        // 在当前WebView中打开链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * 用首页传入的商品数据填充页面
     */
    private void fillShopInfo(HomeEverydayBean.DataBean.DataArrayBean bean) {
        String soldCnt = bean.getSoldCnt();
        tv_shap_count.setText("在售商品  " + soldCnt + " 件");//在售
        tv_isshow.setText("累计已售：" + bean.getMarketCount() + " 件");//已售
        if (!UiUtils.isEmpty(bean.getRemary()))
            tv_remark.setText(bean.getRemary());
        tv_repertoryCount.setText("库存：" + bean.getRepertoryCount() + " 件");//库存

        LogUtils.debug("getCompanyIcon", "getCompanyIcon:" + bean.getCompanyIcon());
        ImageLoader2.loadImageSource(GoodsShowActivity3.this, UiUtils.nullToEmpty(bean.getCompanyIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        shopNameView.setText(UiUtils.nullToEmpty(bean.getShopName()));
        // With no detail images, the list gets a single empty-string entry instead of staying
        // empty.
        if (bean.getDetailsImg() != null && bean.getDetailsImg().size() > 0) {
            detailImages.addAll(bean.getDetailsImg());
        } else {
            detailImages.add("");
        }

        // Only the look of the buttons changes. The click handlers check stock in modelData on
        // their own.
        if (bean.getRepertoryCount() <= 0) {//无库存
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }

        // For a coin-pay item ("Y"), the cash price is hidden and the coin count is shown, with
        // "0" when the count is empty.
        if ("Y".equals(bean.getCoinPay())) {
            moneyView.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(UiUtils.isEmpty(bean.getCoinPaycount()) ? "0" : bean.getCoinPaycount());
        } else {
            moneyView.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            moneyView.setText("¥ " + bean.getMoney());
            // A whole-number price loses its decimals, so "12.0" shows as "¥12". "12.5" keeps the
            // "¥ 12.5" set just above. A price that fails to parse also keeps that text, because
            // the exception is swallowed.
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble(bean.getMoney()))) {
                    double amount = Double.parseDouble(bean.getMoney());
                    moneyView.setText("¥" + (int) amount);
                }
            } catch (Exception e) {

            }
        }

        expressageView.setText(UiUtils.isEmpty(bean.getExpressage()) ? "" : bean.getExpressage());
        expAddView.setText(UiUtils.isEmpty(bean.getExpadd()) ? "" : bean.getExpadd());
        commercialNameView.setText(UiUtils.isEmpty(bean.getCommercialName()) ? "" : bean.getCommercialName());

        // Two tabs are added. The listener matches on tab text: "详情" scrolls to the top of ll_com,
        // and any other tab scrolls back to the top.
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        //下划线的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        // Runs after layout, because it needs measured tab widths.
        adjustTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + bean.getProductDescription());
        // The description is an HTML string, not a URL. A null base URL means relative links in it
        // have no base to resolve against.
        wv.loadDataWithBaseURL(null, bean.getProductDescription(), "text/html", "utf-8", null);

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

        if (bean.getBannerImg() != null && bean.getBannerImg().size() > 0) {
            bannerImages.addAll(bean.getBannerImg());
        }

        // setupBanner turns an empty list into one empty entry with autoplay off.
        setupBanner(bannerImages);
        //请求评价接口
        GoodsApi.loadEvaluateLabels(GoodsShowActivity3.this, shopId);
        GoodsApi.loadEvaluates(this, shopId, "", 0);
    }



    /**
     * Handles all clicks by view id. Each case matches one R.id constant, and ids without a case
     * are ignored.
     */
    @OnClick({2131298379, 2131298339, 2131298338, 2131297309, 2131297080, 2131297138, 2131297078, 2131297308,
            2131298364, 2131298506})
    public void isClick(View view) {
        switch (view.getId()) {


            case R.id.product_addCart://添加购物车
                // Needs a loaded or selected spec with stock. Before the detail arrives, modelData
                // is null and the click does nothing.
                if (modelData != null && modelData.getRepertoryCount()>0){
                    Intent intent = new Intent(this, AddGoodsToShoppingCarActivity2.class);//规格
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("ModelData", modelData);
                    intent.putExtra("AddShopingCar", true);
                    startActivity(intent);
                }

                break;
            case R.id.product_buyNow://立即购买
                // Buy-now needs the detail and a priced spec. Without them the click does nothing.
                if (goodsData == null || modelData == null || modelData.getPrice() == null) {
                    break;
                }
                // The bean is filled from goodsData and modelData. Only its repertoryCount, copied
                // from modelData, is read afterwards, to decide whether the buy screen opens; the
                // Intent itself carries modelData.
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(goodsData.getHomeshopId());
                dataArrayBean.setUrl(goodsData.getUrl());
                dataArrayBean.setShopName(goodsData.getShopName());
                dataArrayBean.setShopCode(goodsData.getShopCode());
                //会员价格
                dataArrayBean.setMoney(Double.parseDouble("" + modelData.getPrice()) + "");

                dataArrayBean.setRemary(goodsData.getRemary());
                dataArrayBean.setCommercialCode(goodsData.getCommercialCode());
                dataArrayBean.setExpressage(goodsData.getExpressage());
                dataArrayBean.setExpadd(goodsData.getExpadd());
                dataArrayBean.setCommercialName(goodsData.getCommercialName());
                dataArrayBean.setTypeName(goodsData.getTypeName());
                dataArrayBean.setTypeId(goodsData.getTypeId());
                dataArrayBean.setMarketCount(modelData.getMarketCount());//已经销售数量
                dataArrayBean.setRepertoryCount(modelData.getRepertoryCount());//库存数量
                dataArrayBean.setExpressageMoney(goodsData.getExpressageMoney()+"");
                dataArrayBean.setHomeshopState(goodsData.getHomeshopState());
                dataArrayBean.setProductDescription(goodsData.getProductDescription());//产品介绍
                dataArrayBean.setBannerImg(goodsData.getBannerImg());//轮播图
                dataArrayBean.setSoldCnt( goodsData.getSoldCnt()+"");
                dataArrayBean.setCompanyIcon(goodsData.getCommIcon()+"");
                dataArrayBean.setOrderSum(modelData.getOrderSum());

                if (  dataArrayBean.getRepertoryCount()>0){
                    Intent intent2 = new Intent(this, AddGoodsToShoppingCarActivity3.class);//立即购买
                    intent2.putExtra("shopId", shopId);
                    intent2.putExtra("ModelData", modelData);
                    intent2.putExtra("AddShopingCar", true);
                    startActivity(intent2);
                }

                break;
            // With closeOnBack set, this returns to the calling screen. Otherwise it opens the
            // brand page, built from the goods' commercial code, icon and name.
            case R.id.tv_shap_look:
                if (closeOnBack) {
                    finish();
                } else if (goodsData != null) {
                    TrumpEntity.DataBean dataBean = new TrumpEntity.DataBean(false, "");
                    dataBean.setCompanyId(goodsData.getCommercialCode());
                    dataBean.setCompanyIcon(goodsData.getCommIcon()+"");
                    dataBean.setCompanyName(goodsData.getCommercialName());
                    BrandProjectActivity.start(this, dataBean);

                }
                break;

            // Only shows a toast.
            case R.id.tv_upgrade:
                ToastHelper.showSuccessToast("敬请期待");
                break;
            case R.id.tv_right_img://分享
                // Sharing needs the loaded goods. The link carries only the goods id.
                if (goodsData != null) {
                    //1.准备shopId
                    String shopId = "https://www.mall.example/shop/index.html?id=" + goodsData.getHomeshopId();
                    LogUtils.verbose(TAG, "shopId=" + goodsData.getHomeshopId());
                    //2.准备shopName
                    String shopName = goodsData.getShopName();
                    //3.准备shopDesc
                    String shopDesc = goodsData.getRemary();
                    //4.准备shopImgUrl
                    String shopImgUrl = goodsData.getUrl();
                    new ShareSelectorDialog(this, shopId, shopName, shopDesc, shopImgUrl).show();
                }
                break;

            // Unlike add-to-cart, this does not check modelData, so the spec screen can get a null
            // ModelData. Its result comes back through onActivityResult with request code 100.
            case R.id.tv_select_model://选择规格
                Intent intent = new Intent(this, AddGoodsToShoppingCarActivity2.class);//规格
                intent.putExtra("shopId", shopId);
                intent.putExtra("ModelData", modelData);
                startActivityForResult(intent, 100);
                break;

            // evaluateData stays null until the label response arrives, and it is passed on as it
            // is.
            case R.id.ll_com://全部评价
                if (goodsData != null) {
                    AllCommentsActivity.launch(this, goodsData.getHomeshopId(), goodsData.getCommercialCode(), goodsData.getCommercialName(), evaluateData);
                }
                break;
            case R.id.ll_contact://联系客服

                // Logs into JMessage as the current session user. The chat screen is opened only
                // from the callback.
                JMessageClient.login(AppSession.getUserId(), "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String loginDesc) {
                        // Because of operator precedence, success gives just "正常信息:", while
                        // failure gives "异常信息:" followed by the description.
                        String message = responseCode == 0 ? "正常信息:" : "异常信息:" + loginDesc;
                        LogUtils.verbose(TAG, message);
                        if (responseCode != 0) {
                            ToastHelper.showErrorToast(message);
                            return;
                        }
                        LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
                        Intent intent = new Intent(GoodsShowActivity3.this, ConversationB2CActivity.class);
                        // The conversation opens only after a successful login, and only once
                        // goodsData has loaded.
                        if (goodsData != null) {
                            intent.putExtra("targetUserId", goodsData.getCommercialCode());//商家编号
                            intent.putExtra("companyIcon", goodsData.getCommIcon());//商家头像
                            startActivity(intent);
                            LogUtils.verbose(TAG, "--getCompanyIcon=" + goodsData.getCommIcon());
                            LogUtils.verbose(TAG, "--targetUserId=" + goodsData.getCommercialCode());
                        }


                    }
                });


                break;
            // Leaves the screen instead of starting a new one.
            case R.id.ll_shop://进入店铺
                finish();
                break;
        }
    }


    /**
     * Narrows each tab so its indicator roughly spans the label. It reflectively reads the private
     * mTextView of each tab view, clears the padding, and sets both side margins to (tab width −
     * text width) / 2 − 10. For example, a 200 px tab with 80 px of text gets 50 px on each side.
     * It is posted so that the widths exist. If the field lookup fails, the catch stops the loop,
     * and the remaining tabs stay unchanged.
     */
    private void adjustTabPadding(TabLayout tabs) {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A text view that has not been laid out yet reports 0, so it is measured
                        // unconstrained to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.leftMargin = (tabView.getWidth() - width) / 2 - 10;
                        params.rightMargin = (tabView.getWidth() - width) / 2 - 10;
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




    /**
     * Sets up a circle-indicator banner that autoplays every 5000 ms. An empty list becomes a
     * single empty path with autoplay off, so the banner still shows the default image instead of
     * nothing.
     */
    private void setupBanner(ArrayList<String> images) {
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.isAutoPlay(true);
        //设置轮播间隔
        banner.setDelayTime(5000);
        Object[] imagesArray = images.toArray(new String[images.size()]);
        if (null == imagesArray || imagesArray.length == 0) {
            imagesArray = new Object[]{""};
            banner.isAutoPlay(false);
            LogTool.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        //图片数据源的设置
        banner.setImages(imagesArray, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                // Paths are cast to String, so only String entries may be put into the images
                // array.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) path, imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });
        //设置点击事件
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });
    }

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
     * The latest label response. It is handed to AllCommentsActivity when all comments are opened.
     */
    private selectshopevauate evaluateData;

    /**
     * Dispatches on the runtime type of the result. There are four kinds: evaluation labels, the
     * evaluation list, an add-to-cart reply, and the product detail. Any other type is ignored.
     */
    @Override
    public void showData(Object data) {
        if (data instanceof selectshopevauate) {
            evaluateData = (selectshopevauate) data;
            List<selectshopevauate.DataBean> list = evaluateData.getData();
            // The label named "全部" always fills tv_all, whatever its index. Other labels fill
            // tv_num_1 to tv_num_3 by index 1 to 3, and entries past index 3 are dropped. For
            // example, [全部, A, B, C, D] fills tv_all and then A, B and C.
            for (int i = 0; i < list.size(); i++) {
                if ("全部".equals(list.get(i).getLabelName())) {
                    tv_all.setText("商品评价(" + list.get(i).getLabelNumber() + ")");
                } else if (i == 1) {
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText(UiUtils.nullToEmpty(list.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(list.get(i).getLabelNumber()) + ")");
                } else if (i == 2) {
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText(UiUtils.nullToEmpty(list.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(list.get(i).getLabelNumber()) + ")");
                } else if (i == 3) {
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText(UiUtils.nullToEmpty(list.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(list.get(i).getLabelNumber()) + ")");
                }

            }
        } else if (data instanceof SelectevauateEntity) {
            // Only the first two evaluations are shown, in the two preset rows. Each row stays
            // hidden when the list is too short.
            List<SelectevauateEntity.DataBean> list = ((SelectevauateEntity) data).getData();
            if (list.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                // isShow "1" shows the anonymous name and avatar. Any other value shows the user's
                // name and loads their icon as a circle.
                if ("1".equals(list.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(list.get(0).getUserName());
                    ImageLoader2.loadCircleImage(GoodsShowActivity3.this, list.get(0).getUserIcon(), iv_person, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time.setText(DateUtils2.formatDate(list.get(0).getCreateDate(), "yyyy-MM-dd"));
                tv_desc.setText(UiUtils.nullToEmpty(list.get(0).getEvaluateCountent()));
            }
            if (list.size() > 1) {
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(list.get(1).getIsShow())) {
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name_1.setText(list.get(1).getUserName());
                    ImageLoader2.loadCircleImage(GoodsShowActivity3.this, list.get(1).getUserIcon(), iv_person1, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time_1.setText(DateUtils2.formatDate(list.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(UiUtils.nullToEmpty(list.get(1).getEvaluateCountent()));
            }
        }


        //添加到购物车
        else if (data instanceof BaseSimpleEntity) {
            //添加成功
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) data).getMsg(), Toast.LENGTH_SHORT).show();
            // On success, the current shoppingCarGoods list is saved as JSON in the session.
            AppSession.setShoppingCarGoodsJson(new Gson().toJson(shoppingCarGoods));
            LogUtils.verbose("GoodsShowActivity", "添加成功");
        } else if (data instanceof GoodsSelectSingleEntity) {//产品详情 单条
            //1.保存
            goodsData = ((GoodsSelectSingleEntity) data).getData();
            fillGoodsData();
        }
    }

    @Override
    public void hideLoading() {
        // Acts as the failure path for add-to-cart only while addCartPending is set. It shows both
        // a ToastHelper error and a plain Toast.
        if (addCartPending) {//添加到购物车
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
        wv.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';" +
                "}" +
                "})()");
    }

    /**
     * 处理显示数据
     */

    private void fillGoodsData() {
        String soldCount = goodsData.getSoldCnt() + "";//在售
        String marketCount = 0 + "";//已经销售
        int repertoryCount = 0;//库存
        String goldPrice = 0 + "";//金牌价
        String memberPrice = 0 + "";//会员价
        String exclusivePrice = 0 + "";//独家价格

        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModelsBeanOneLevel = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModelsBeanTwoLevel = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModelsBeanList = goodsData.getProductModels();
        //分2级获取
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean bean : productModelsBeanList) {
            if ("1".equals(bean.getModelsidLevel())) {//1
                productModelsBeanOneLevel.add(bean);
            } else if ("2".equals(bean.getModelsidLevel())) {//2
                productModelsBeanTwoLevel.add(bean);
            }
        }
        modelData = new ModelData();
        // orderSum defaults to 1 and is raised to the spec's minOrdercnt only when that is
        // positive.
        modelData.setOrderSum(1);
        if (productModelsBeanTwoLevel != null && productModelsBeanTwoLevel.size() > 0) {//有2级
            marketCount = "" + productModelsBeanTwoLevel.get(0).getMarketCount();//已售
            repertoryCount = productModelsBeanTwoLevel.get(0).getRepertoryCount();//库存
            goldPrice = "" + productModelsBeanTwoLevel.get(0).getGoldPrice();//金牌会员
            memberPrice = "" + productModelsBeanTwoLevel.get(0).getMemberPrice();//会员
            exclusivePrice = "" + productModelsBeanTwoLevel.get(0).getExclusivePrice();//独家代理价格

            modelData.setRepertoryCount(productModelsBeanTwoLevel.get(0).getRepertoryCount());
            modelData.setMarketCount( marketCount);
            modelData.setModelsName2(productModelsBeanTwoLevel.get(0).getModelsName());
            // The two-level branch also reads the first level-1 entry, so it expects at least one
            // level-1 model whenever a level-2 model exists.
            modelData.setModelsName1(productModelsBeanOneLevel.get(0).getModelsName());
            modelData.setSku1(productModelsBeanOneLevel.get(0).getSku());
            modelData.setSku2(productModelsBeanTwoLevel.get(0).getSku());
            modelData.setModelsId(productModelsBeanOneLevel.get(0).getModelsId());
            modelData.setPrice(productModelsBeanTwoLevel.get(0).getMemberPrice() + "");

            if (productModelsBeanTwoLevel.get(0).getMinOrdercnt()>0){
                modelData.setOrderSum(productModelsBeanTwoLevel.get(0).getMinOrdercnt());
            }
            // The label shows the minimum order only above 1. A minOrdercnt of 3 gives "name，3件
            // ，可选择服务", while 0 or 1 gives "1件".
            if (productModelsBeanTwoLevel.get(0).getMinOrdercnt()>1){
                tv_select_model.setText(productModelsBeanTwoLevel.get(0).getModelsName() + "，" +productModelsBeanTwoLevel.get(0).getMinOrdercnt()+ "件 ，可选择服务");
            }else {
                tv_select_model.setText(productModelsBeanTwoLevel.get(0).getModelsName() + "，1件 ，可选择服务");
            }



        } else if (productModelsBeanOneLevel != null && productModelsBeanOneLevel.size() > 0) {//有1级
            marketCount = "" + productModelsBeanOneLevel.get(0).getMarketCount();//已售
            repertoryCount = productModelsBeanOneLevel.get(0).getRepertoryCount();//库存
            goldPrice = "" + productModelsBeanOneLevel.get(0).getGoldPrice();//金牌会员
            memberPrice = "" + productModelsBeanOneLevel.get(0).getMemberPrice();//会员
            exclusivePrice = "" + productModelsBeanOneLevel.get(0).getExclusivePrice();//独家代理价格

            modelData.setSku1(productModelsBeanOneLevel.get(0).getSku());

            if (productModelsBeanOneLevel.get(0).getMinOrdercnt()>0){
                tv_select_model.setText(productModelsBeanOneLevel.get(0).getModelsName() + "，" +productModelsBeanOneLevel.get(0).getMinOrdercnt() + "件 ，可选择服务");
            }else {
                tv_select_model.setText(productModelsBeanOneLevel.get(0).getModelsName() + "，1件 ，可选择服务");
            }


            modelData.setModelsId(productModelsBeanOneLevel.get(0).getModelsId());
            modelData.setModelsName1(productModelsBeanOneLevel.get(0).getModelsName());
            modelData.setRepertoryCount(productModelsBeanOneLevel.get(0).getRepertoryCount());
            modelData.setMarketCount(marketCount);
            modelData.setPrice(productModelsBeanOneLevel.get(0).getMemberPrice() + "");
            if (productModelsBeanOneLevel.get(0).getMinOrdercnt()>0){
                modelData.setOrderSum(productModelsBeanOneLevel.get(0).getMinOrdercnt());
            }
        } else {
            // With no specs, stock stays 0 and every price string stays "0". modelData then has
            // only orderSum 1 and no price, so buy-now does nothing.
            repertoryCount = 0;
        }


        if (repertoryCount <= 0) {//无库存
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }


        tv_shap_count.setText("在售商品  " + soldCount + " 件");//在售
        tv_isshow.setText("累计已售：" + marketCount + " 件");//已售
        if (!UiUtils.isEmpty(goodsData.getRemary()))
            tv_remark.setText(goodsData.getRemary());//商品规格备注描述
        tv_repertoryCount.setText("库存：" + repertoryCount + " 件");//库存

        ImageLoader2.loadImageSource(GoodsShowActivity3.this, UiUtils.nullToEmpty(""+goodsData.getCommIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        shopNameView.setText(UiUtils.nullToEmpty(goodsData.getShopName()));
        detailImages.add("");
        // Always switches to the cash price display and hides the coin view, whatever the listing
        // bean showed.
        moneyView.setVisibility(View.VISIBLE);
        ll_akbi.setVisibility(View.GONE);

        tv_original_money.setVisibility(View.VISIBLE);
        tv_original_money.setText("原价：" + goodsData.getMarketPrice());
        // The strike-through flag is ORed in, so the paint flags already set stay on.
        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        moneyView.setText("会员价 ¥ " + memberPrice);
        // A whole-number member price loses its decimals, so "99.0" shows as "会员价 ¥ 99". Parse
        // failures keep the text set just above.
        try {
            if (UiUtils.isWholeNumber(Double.parseDouble("" + memberPrice))) {
                double amount = Double.parseDouble("" + memberPrice);
                int money = (int) amount;
                moneyView.setText("会员价 ¥ " + money);
            }
        } catch (Exception e) {

        }

        // These parses sit outside any try, so a non-numeric price string ends the method with
        // NumberFormatException. With member 99.0 and gold 89.5, the remark shows "9.50".
        Double gold = Double.parseDouble(goldPrice);
        Double member = Double.parseDouble("" + memberPrice);
        Double difference = member - gold;
        tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", difference) + "元");
        tv_level_text.setText("金牌会员:  ¥ " + goldPrice);


        expressageView.setText(UiUtils.isEmpty(goodsData.getExpressage()) ? "" : goodsData.getExpressage());
        expAddView.setText(UiUtils.isEmpty(goodsData.getExpadd()) ? "" : goodsData.getExpadd());
        commercialNameView.setText(UiUtils.isEmpty(goodsData.getCommercialName()) ? "" : goodsData.getCommercialName());

        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        //下划线的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Clearing first matters because fillShopInfo may already have added the two tabs. Without
        // this the bar would show four.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        adjustTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + goodsData.getProductDescription());
        wv.loadDataWithBaseURL(null, goodsData.getProductDescription(), "text/html", "utf-8", null);


        // Replaces the listener set in fillShopInfo with one that has the same scroll behaviour.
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



        // Cleared before refilling, so listing images already added in fillShopInfo are not shown
        // twice.
        bannerImages.clear();
        if (goodsData.getBannerImg() != null && goodsData.getBannerImg().size() > 0) {
            bannerImages.addAll(goodsData.getBannerImg());
        }

        setupBanner(bannerImages);
        //请求评价接口
        if (shopEntity == null) {
            GoodsApi.loadEvaluateLabels(GoodsShowActivity3.this, goodsData.getHomeshopId());
            GoodsApi.loadEvaluates(this, goodsData.getHomeshopId(), "", 0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the detail request. Its result goes through showData, then fillGoodsData.
        GoodsApi.loadGoodsDetail(this, shopId);
        Log.e("getSelectsingle", "----" + shopId);

    }

    /**
     * Only accepts results from the spec screen, which means request code 100 with result code
     * 101. The returned ModelData replaces the default one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode    标识请求的标示   （跳转到其他页面的时候会传递一个自己定义的值）
        //resultCode     为结果码        （被跳转页面会传递一个结果码，表示处理结果）
        //data           为数据          （它里面存放的就是那个返回的Intent对象）
        if (requestCode == 100 && resultCode == 101) {
            modelData = (ModelData) data.getSerializableExtra("ModelData");

            // A second-level selection takes precedence. For example, name2 "L" with orderSum 2
            // shows "L，2件 ，可选择服务".
            if (modelData.getSku2() != null) {
                tv_select_model.setText(modelData.getModelsName2() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            } else if (modelData.getSku1() != null) {
                tv_select_model.setText(modelData.getModelsName1() + "，" + modelData.getOrderSum() + "件 ，可选择服务");
            }

            if (modelData.getPrice() != null) {
                // The raw price string is shown without the whole-number trimming that
                // fillGoodsData applies.
                moneyView.setText("会员价 ¥ " + modelData.getPrice() + "");
            }


        }
    }
}
