/*
 * Shows one goods item: it reads the item from the launching intent, fills the price, stock, shop
 * and remark views, sets up a two-tab header, a banner and an HTML description in a web view, and
 * then asks the presenter for the review label summary and the review list. Presenter results come
 * back through showData, which tells them apart by runtime type and fills the review area or
 * reports a cart result. A single click handler sends the user to chat (after an asynchronous
 * messaging login), the brand page, all reviews, the add-to-cart screen, checkout or a share
 * dialog. Most of these paths read goodsEntity, which is set once in initViews before bindGoods
 * runs.
 */
package com.obnevio.module.mall.detail.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MallDetailHelperEntity;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.mall.bandhomepage.BrandProjectActivity;
import com.obnevio.module.mall.comments.AllCommentsActivity;
import com.obnevio.module.mall.purchase.MallPurchaseActivity;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity;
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
 * Serves as View2 of the address contract for its presenter; only hideLoading and showData do
 * work, and the other view callbacks are left empty.
 */
public class GoodsShowActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    /**
     * Holds the item passed under the extra "entity2"; it stays null when that extra is absent,
     * and then bindGoods never runs.
     */
    private HomeEverydayBean.DataBean.DataArrayBean goodsEntity;

    /**
     * Filled by bindGoods; when the item has no detail images it gets one empty entry, so the list
     * is never empty after binding.
     */
    private List<String> detailImages = new ArrayList<>();//商品详情图片列表
    /**
     * Collects the item's banner URLs before setupBanner copies them into the banner.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private Banner banner;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    @BindView(R.id.tl)
    TabLayout tabLayout;

    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.product_addCart)//加入购物车
            TextView mProductAddCart;
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    private TextView shopNameView, moneyView;
    private TextView expressageView;
    private TextView expAddressView;
    private TextView commercialNameView;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    /**
     * Holds the label summary from showData and is forwarded to the all-reviews screen; it is null
     * until that response arrives.
     */
    private selectshopevauate evaluateEntity;
    private static final String TAG = GoodsShowActivity.class.getSimpleName();
    /**
     * Comes from the extra "close"; when true, the "more goods" button closes this screen instead
     * of opening the brand page.
     */
    private boolean closeFlag = false; //是否关闭当前页面
    /**
     * Only the contact handler reads it, and that handler checks it for null first.
     */
    private MallDetailHelperEntity helperEntity;
    /**
     * hideLoading checks this flag and then clears it, so a failure message is shown at most once
     * per pending add.
     */
    private boolean addPending = false;
    /**
     * Serialized with Gson and stored in the session when an add-to-cart result arrives.
     */
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();
    private int selectedIndex = -1;
    private int currentIndex = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout);
        ButterKnife.bind(this);

    }

    @Override
    public void initViews() {
        super.initViews();

        // The cast needs the sender to put a DataArrayBean under this key; a missing extra gives
        // null.
        goodsEntity = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        closeFlag = getIntent().getBooleanExtra("close", false);
        banner = findViewById(R.id.banner);
        shopNameView = findViewById(R.id.tv_shopName);
        moneyView = findViewById(R.id.tv_money);
        expressageView = findViewById(R.id.tv_expressage);
        expAddressView = findViewById(R.id.tv_expadd);
        commercialNameView = findViewById(R.id.tv_commercialName);
        // bindGoods is the only step that adds tabs, loads the banner and description, and fires
        // the review requests, so none of these happen without an item.
        if (goodsEntity != null) {
            bindGoods(goodsEntity);
            LogUtils.verbose(TAG, "shopId=" + goodsEntity.getHomeshopId());

        }

        // A wide viewport, overview mode and the single-column layout make the description HTML
        // fit the screen width. JavaScript must stay enabled, because fitImagesToWidth injects a
        // script once the page finishes loading.
        WebSettings settings = wv.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new GoodsShowActivity.ImageScalingWebClient());
        wv.getSettings().setDisplayZoomControls(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void hideLoading() {
        // Acts only while an add is pending: it shows the failure text, then clears the flag so
        // later loading callbacks stay silent.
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
    public void selectTab(int tabNum) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void refreshList() {

    }


    /**
     * Dispatches on the runtime type: a label summary, a review list, or a simple server reply
     * after an add-to-cart; other types are ignored.
     */
    @Override
    public void showData(Object data) {
        // A label named 全部 always sets the header count, whatever its index. Other labels fill tag
        // views only at indexes 1 to 3, so a non-全部 label at index 0 or any label from index 4 on
        // is not shown. For example, [全部 12, 好评 10, 差评 2] gives "商品评价(12)", "好评(10)" and "差评(2)",
        // and tv_num_3 keeps its layout visibility.
        if (data instanceof selectshopevauate) {
            evaluateEntity = (selectshopevauate) data;
            List<selectshopevauate.DataBean> dataBeans = evaluateEntity.getData();
            for (int i = 0; i < dataBeans.size(); i++) {
                if ("全部".equals(dataBeans.get(i).getLabelName())) {
                    tv_all.setText("商品评价" + "(" + dataBeans.get(i).getLabelNumber() + ")");
                } else if (i == 1) {
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText(UiUtils.nullToEmpty(dataBeans.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(dataBeans.get(i).getLabelNumber()) + ")");
                } else if (i == 2) {
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText(UiUtils.nullToEmpty(dataBeans.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(dataBeans.get(i).getLabelNumber()) + ")");
                } else if (i == 3) {
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText(UiUtils.nullToEmpty(dataBeans.get(i).getLabelName()) + "(" + UiUtils.nullToEmpty(dataBeans.get(i).getLabelNumber()) + ")");
                }
            }
            return;
        }

        // At most the first two reviews are shown, each block with its divider line made visible
        // only when that review exists; an empty list leaves both blocks unchanged.
        if (data instanceof SelectevauateEntity) {
            List<SelectevauateEntity.DataBean> dataBeans = ((SelectevauateEntity) data).getData();

            if (dataBeans.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                // An isShow value of "1" hides the reviewer, showing the anonymous label and the
                // default avatar; any other value shows the name and loads the icon as a circle,
                // with the same default as placeholder and error image.
                if ("1".equals(dataBeans.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(dataBeans.get(0).getUserName());
                    ImageLoader2.loadCircleImage(this, dataBeans.get(0).getUserIcon(), iv_person, R.mipmap.anonymous, R.mipmap.anonymous);

                }

                // The review timestamp is formatted by DateUtils2 with the pattern yyyy-MM-dd.
                tv_time.setText(DateUtils2.formatDate(dataBeans.get(0).getCreateDate(), "yyyy-MM-dd"));
                tv_desc.setText(UiUtils.nullToEmpty(dataBeans.get(0).getEvaluateCountent()));
            }

            if (dataBeans.size() > 1) {
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(dataBeans.get(1).getIsShow())) {
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name_1.setText(dataBeans.get(1).getUserName());
                    ImageLoader2.loadCircleImage(this, dataBeans.get(1).getUserIcon(), iv_person1, R.mipmap.anonymous, R.mipmap.anonymous);

                }
                tv_time_1.setText(DateUtils2.formatDate(dataBeans.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(UiUtils.nullToEmpty(dataBeans.get(1).getEvaluateCountent()));
            }


        } else if (data instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) data).getMsg(), Toast.LENGTH_SHORT).show();
            String shoppingCarStr = new Gson().toJson(cartGoods);
            AppSession.setShoppingCarGoodsJson(shoppingCarStr);
            LogUtils.verbose("GoodsShowActivity", "添加成功");
        }

    }


    /**
     * One handler serves every listed view; the switch picks the action by comparing the tapped
     * view's id with the R.id constants below.
     */
    @OnClick({2131298379, 2131298339, 2131298338, 2131297309, 2131297080, 2131297138, 2131297078, 2131297308})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contact:
                // The login is asynchronous, and the chat screen is opened from the callback
                // only when the result code is 0. Any other code is logged and shown.
                JMessageClient.login(AppSession.getUserId(), "<JMESSAGE_PASSWORD>", new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        String message;
                        if (i == 0) {
                            message = "正常信息:";
                        } else {
                            message = "异常信息:" + s;
                            LogUtils.verbose(TAG, message);
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LogUtils.verbose(TAG, message);
                        LogUtils.verbose(TAG, "userId=" + AppSession.getUserId());
                        Intent intent = new Intent(GoodsShowActivity.this, ConversationB2CActivity.class);
                        if (helperEntity != null) {
                            LogUtils.verbose(TAG, "helperEntity1.getCompanyIcon=" +helperEntity.getCompanyIcon());
                            if ("demo-user-0001".equals(AppSession.getUserId())) {
                                intent.putExtra("targetUserId", "demo-user-0002");
                                intent.putExtra("companyIcon", helperEntity.getCompanyIcon());
                            } else if ("demo-user-0002".equals(AppSession.getUserId())) {
                                intent.putExtra("targetUserId", "demo-user-0001");
                                intent.putExtra("companyIcon", helperEntity.getCompanyIcon());

                            }
                        }

                        // This block runs after the helperEntity block, so when both entities
                        // exist, the goods entity's company icon overwrites the helper's. The
                        // target id is swapped between the two fixed user ids. Any other user
                        // chats with the goods' shop, as the other goods screens do.
                        if (goodsEntity != null) {
                            LogUtils.verbose(TAG, "helperEntity2.getCompanyIcon=" +goodsEntity.getCompanyIcon());
                            if ("demo-user-0001".equals(AppSession.getUserId())) {
                                intent.putExtra("targetUserId", "demo-user-0002");
                                intent.putExtra("companyIcon", goodsEntity.getCompanyIcon());
                            } else if ("demo-user-0002".equals(AppSession.getUserId())) {
                                intent.putExtra("targetUserId", "demo-user-0001");
                                intent.putExtra("companyIcon", goodsEntity.getCompanyIcon());

                            } else {
                                intent.putExtra("targetUserId", goodsEntity.getCommercialCode());
                                intent.putExtra("companyIcon", goodsEntity.getCompanyIcon());
                            }
                        }
                        startActivity(intent);
                    }
                });
                break;
            // Besides this case, the public back method below also just finishes the screen.
            case R.id.ll_shop://返回
                finish();
                break;
            case R.id.tv_shap_look://查看更多商品
                // With closeFlag set, going back returns to the screen that opened this one,
                // instead of stacking another brand page.
                if (closeFlag) {
                    finish();
                } else {
                    // The brand page is keyed by the item's commercial code, which is used as the
                    // company id, together with its icon and name.
                    TrumpEntity.DataBean dataBean=new TrumpEntity.DataBean(false,"");
                    dataBean.setCompanyId(goodsEntity.getCommercialCode());
                    dataBean.setCompanyIcon(goodsEntity.getCompanyIcon());
                    dataBean.setCompanyName(goodsEntity.getCommercialName());
                    BrandProjectActivity.start(this, dataBean);
                }

                break;
            case R.id.ll_com://查看全部
                // Passes the stored label summary, which is still null if the summary response has
                // not arrived yet.
                AllCommentsActivity.launch(this, goodsEntity.getHomeshopId(), goodsEntity.getCommercialCode(), goodsEntity.getCommercialName(), evaluateEntity);
                break;
            // Quantity and options are chosen on a separate screen, which gets the whole item
            // under the extra "good".
            case R.id.product_addCart: {
                Intent intent1 = new Intent(this, AddGoodsToShoppingCarActivity.class);
                intent1.putExtra("good", goodsEntity);
                startActivity(intent1);
            }
            break;
            case R.id.product_buyNow:
                // The order quantity is set to 1 on the shared item before the stock check.
                // Checkout opens only when stock is above zero; otherwise the tap does nothing,
                // and bindGoods has already relabelled the button 缺货 (out of stock).
                goodsEntity.setOrderSum(1);
                if (goodsEntity.getRepertoryCount() > 0) {

                    MallPurchaseActivity.start(this, goodsEntity);

                }
                break;
            case R.id.tv_right_img: {
                if (goodsEntity != null) {
                    // The share page is addressed by the item's shop id; the dialog gets the shop
                    // name as title, the remark as text and the item URL as image.
                    String url = "https://www.shop.example/shop/index.html?id=" + goodsEntity.getHomeshopId();
                    LogUtils.verbose(TAG, "shopId=" + goodsEntity.getHomeshopId());
                    String title = goodsEntity.getShopName();
                    String content = goodsEntity.getRemary();
                    String imgUrl = goodsEntity.getUrl();
                    new ShareSelectorDialog(this, url, title, content, imgUrl).show();
                }
            }

            break;


        }
    }

    /**
     * Fills all item views, builds the tabs, loads the description and banner, and finally
     * requests reviews. It appends tabs and images instead of replacing them, so it must run once
     * per screen; a second call would double both.
     */
    private void bindGoods(HomeEverydayBean.DataBean.DataArrayBean data) {
        String soldCnt = data.getSoldCnt();
        tv_shap_count.setText("在售商品  " + soldCnt + " 件");
        tv_isshow.setText("累计已售：" + data.getMarketCount() + " 件");
        if (!UiUtils.isEmpty(data.getRemary())) {
            tv_remark.setText(data.getRemary());
        }
        tv_repertoryCount.setText("库存：" + data.getRepertoryCount() + " 件");
        LogUtils.debug("getCompanyIcon", "getCompanyIcon:" + data.getCompanyIcon());
        ImageLoader2.loadImageSource(this, UiUtils.nullToEmpty(data.getCompanyIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        shopNameView.setText(UiUtils.nullToEmpty(data.getShopName()));
        // A null or empty detail list gets a single empty entry, so the list still ends up with
        // one element.
        if (data.getDetailsImg() != null && data.getDetailsImg().size() > 0) {
            detailImages.addAll(data.getDetailsImg());
        } else {
            detailImages.add("");
        }

        // Stock of zero or less greys out the buy button; the click handler separately refuses
        // checkout for the same condition.
        if (data.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
        }

        // When coinPay is "Y" the price is in coins: the money view is hidden and the coin count
        // is shown, with "0" for an empty count.
        if ("Y".equals(data.getCoinPay())) {
            moneyView.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(UiUtils.isEmpty(data.getCoinPaycount()) ? "0" : data.getCoinPaycount());
        } else {
            moneyView.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            moneyView.setText("¥ " + data.getMoney());
            // The price first shows as "¥ " plus the raw string; when UiUtils.isWholeNumber
            // accepts the parsed value, it becomes "¥" plus the integer part, for example "25.0"
            // to "¥25". A null or non-numeric price throws, and the catch keeps the raw text.
            try {
                if (UiUtils.isWholeNumber(Double.parseDouble(data.getMoney()))) {
                    double amount = Double.parseDouble(data.getMoney());
                    moneyView.setText("¥" + (int) amount);
                }
            } catch (Exception e) {
            }
        }
        expressageView.setText(UiUtils.isEmpty(data.getExpressage()) ? "" : data.getExpressage());
        expAddressView.setText(UiUtils.isEmpty(data.getExpadd()) ? "" : data.getExpadd());
        commercialNameView.setText(UiUtils.isEmpty(data.getCommercialName()) ? "" : data.getCommercialName());
        // Unselected tab text is black and the selected text is RGB 252,64,112.
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));

        // Called after both tabs are added, so the tab strip already has its child views when the
        // posted task runs.
        adjustTabPadding(tabLayout);
        LogUtils.debug("loadDataWithBaseURL", "loadDataWithBaseURL:" + data.getProductDescription());
        // With a null base URL, the description HTML is loaded as UTF-8 text.
        wv.loadDataWithBaseURL(null, data.getProductDescription(), "text/html", "utf-8", null);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The 详情 (details) tab scrolls to the top of the review container; any other tab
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
        // With no banner images the list stays empty, and setupBanner then puts in one placeholder
        // page.
        if (data.getBannerImg() != null && data.getBannerImg().size() > 0) {
            bannerImages.addAll(data.getBannerImg());
        }
        setupBanner(bannerImages);
        // Results from both requests come back through showData.
        mPresenter.selectShopEvaluate(this, data.getHomeshopId());
        mPresenter.selectEvaluate(this, data.getHomeshopId(), "", 0);
    }

    @BindView(android.support.v4.R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;

    /**
     * Posted to the tab layout, so it runs after layout, when tab widths are known. For each tab
     * it reads the private field mTextView by reflection, clears the padding and sets margins so
     * the tab narrows to its text width plus 10 pixels on each side. If the field is missing or
     * inaccessible, the exception is printed and the remaining tabs keep their default layout.
     */
    private void adjustTabPadding(final TabLayout tabs) {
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

                        // A zero width means the text has not been laid out yet; measure(0, 0)
                        // uses unspecified specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For a tab 300 pixels wide with text 100 pixels wide, each margin is (300
                        // - 100) / 2 - 10 = 90.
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
     * Sets a centered circle indicator with titles and auto-play every 5000 ms. An empty URL list
     * is replaced by a single empty entry, and auto-play is turned off, so the banner shows one
     * static page.
     */
    private void setupBanner(ArrayList<String> banner_images) {
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.isAutoPlay(true);

        banner.setDelayTime(5000);
        String[] strings = new String[banner_images.size()];
        Object[] array = banner_images.toArray(strings);
        if (array == null || array.length == 0) {
            array = new Object[]{""};
            banner.isAutoPlay(false);
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        banner.setImages(array, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object url) {
                // Images load with the application context rather than the activity; each item is
                // cast to String, which holds because the array comes from a String list.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) url, imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });
    }

    /**
     * Public and taking a View, the signature an XML onClick attribute needs; it only finishes the
     * screen.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Runs fitImagesToWidth after each page load and loads every clicked link inside this same web
     * view; returning true means the view does not hand the URL on.
     */
    private class ImageScalingWebClient extends WebViewClient {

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

    /**
     * 图片手动适应屏幕方法
     */
    private void fitImagesToWidth() {
        // Injects a script that caps every img element at 100% width; it works only because
        // initViews enabled JavaScript on this web view.
        wv.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img');"
                + " for(var i=0;i<objs.length;i++) " + " {" + "var img = objs[i]; "
                + "   img.style.maxWidth = '100%';"
                + "}" + "})()");
    }
}
