/*
 * Product detail screen for a MallDetailHelperEntity passed as the serializable extra "entity".
 * initViews fills in the name, price, shipping and merchant text, a two-tab bar with trimmed
 * indicators, an HTML description web view and an image banner. All bound clicks arrive at
 * isClick. There, buy-now copies the entity field by field into a DataArrayBean and starts
 * MallPurchaseActivity, the shop link opens MallIndexActivity, and tv_right_img shows a toast.
 * initViews depends on the content view set in onCreate and on the intent extra being present.
 */
package com.obnevio.module.mall.detail.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MallDetailHelperEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.mall.MallIndexActivity;
import com.obnevio.module.mall.purchase.MallPurchaseActivity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ToastUtil;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.NoScrollWebView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseActivity {
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    private Banner banner;
    private TextView shopNameView;
    private TextView moneyView;
    private TextView expressageView;
    private TextView expAddView;
    private TextView commercialNameView;
    private MallDetailHelperEntity entity;
    /**
     * After initViews this holds either the entity's detail images or a single empty string, so it
     * is never empty.
     */
    private List<String> detailImages = new ArrayList<>();
    /**
     * Holds the main picture first and then the extra banner images. For example, a url "a" with
     * banner images [b, c] gives [a, b, c].
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private static final String TAG = GoodsActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The extra is read without a null check, so a missing "entity" fails at the first getter
        // call below.
        entity = (MallDetailHelperEntity) getIntent().getSerializableExtra("entity");
        banner = (Banner) findViewById(R.id.banner);
        shopNameView = (TextView) findViewById(R.id.tv_shopName);
        moneyView = (TextView) findViewById(R.id.tv_money);
        expressageView = (TextView) findViewById(R.id.tv_expressage);
        expAddView = (TextView) findViewById(R.id.tv_expadd);
        commercialNameView = (TextView) findViewById(R.id.tv_commercialName);
        shopNameView.setText(entity.getShopName());
        if (entity.getDetailsImg() != null && entity.getDetailsImg().size() > 0) {
            detailImages.addAll(entity.getDetailsImg());
        } else {
            detailImages.add("");
        }
        moneyView.setVisibility(View.VISIBLE);
        moneyView.setText("¥ " + entity.getMoney());
        // Empty values are mapped to "" so these text views are always cleared rather than keeping
        // their layout text.
        expressageView.setText(UiUtils.isEmpty2(entity.getExpressage()) ? "" : entity.getExpressage());
        expAddView.setText(UiUtils.isEmpty2(entity.getExpadd()) ? "" : entity.getExpadd());
        commercialNameView.setText(UiUtils.isEmpty2(entity.getCommercialName()) ? "" : entity.getCommercialName());
        // Unselected tabs use black text and the selected tab uses rgb(252, 64, 112).
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabLayout.addTab(tabLayout.newTab().setText("图文"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        // Called only after both tabs exist, because it walks the tab views that addTab creates.
        adjustTabIndicator(tabLayout);
        // The description is loaded as an HTML string with no base URL and UTF-8 encoding.
        wv.loadDataWithBaseURL(null, entity.getProductDescription(), "text/html", "utf-8", null);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("详情")) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The main url goes in first so that it becomes the banner's first slide.
        if (!UiUtils.isEmpty2(entity.getUrl())) {
            bannerImages.add(entity.getUrl());
        }
        if (entity.getBannerImg() != null && entity.getBannerImg().size() > 0) {
            bannerImages.addAll(entity.getBannerImg());
        }
        setupBanner(bannerImages);
    }

    @OnClick({R.id.tv_right_1, R.id.tv_right_img, R.id.product_buyNow, R.id.ll_contact, R.id.ll_shop})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop:
                startActivity(new Intent(this, MallIndexActivity.class));
                break;
            case R.id.product_buyNow:
                // The purchase screen takes a DataArrayBean, so every needed field is copied over.
                // Numeric values are turned into strings with + "" to fit the bean's setters.
                HomeEverydayBean.DataBean.DataArrayBean mHomeEverydata = new HomeEverydayBean.DataBean.DataArrayBean();
                mHomeEverydata.setHomeshopId(entity.getShopId());
                mHomeEverydata.setUrl(entity.getUrl());
                mHomeEverydata.setShopName(entity.getShopName());
                mHomeEverydata.setShopCode(entity.getShopCode());
                mHomeEverydata.setCreateDate(entity.getCreateDate());
                mHomeEverydata.setMoney(entity.getMoney() + "");
                mHomeEverydata.setRemary(entity.getRemark());
                mHomeEverydata.setCommercialCode(entity.getCommercialCode());
                mHomeEverydata.setExpressage(entity.getExpressage());
                mHomeEverydata.setExpadd(entity.getExpadd());
                mHomeEverydata.setCommercialName(entity.getCommercialName());
                mHomeEverydata.setTypeName(entity.getTypeName());
                mHomeEverydata.setTypeId(entity.getTypeId());
                mHomeEverydata.setMarketCount(entity.getMarketCount() + "");
                mHomeEverydata.setRepertoryCount(entity.getRepertoryCount());
                mHomeEverydata.setExpressageMoney(entity.getGetExpressageMoney() + "");
                mHomeEverydata.setHomeshopState(entity.getHomeshopState());
                mHomeEverydata.setCheckState(entity.getCheckState());
                mHomeEverydata.setProductDescription(entity.getProductDescription());
                mHomeEverydata.setProductDescription(entity.getProductDescription());
                mHomeEverydata.setDetailsImg(entity.getDetailsImg());
                mHomeEverydata.setBannerImg(entity.getBannerImg());
                mHomeEverydata.setSoldCnt(entity.getSoldCnt() + "");
                mHomeEverydata.setCompanyIcon(entity.getCompanyIcon());
                mHomeEverydata.setCoinPay(entity.getCoinPay());
                mHomeEverydata.setCoinPaycount(entity.getCoinPaycount() + "");
                MallPurchaseActivity.start(this, mHomeEverydata);
                break;
            case R.id.tv_right_img:
                ToastUtil.showInfo("敬请期待");
                break;
        }
    }

    /**
     * 反射调整tablayout的指示器长度
     */
    private void adjustTabIndicator(final TabLayout tabs) {
        // tabLayout item宽度计算（适配字数不同的字符串）
        tabs.post(new Runnable() {

            // Runs as a posted task so that the tabs have been laid out and their widths are
            // available.
            @Override
            public void run() {
                try {
                    // Takes the first child of the TabLayout as the strip of tab views and reads
                    // each tab's private "mTextView" field by reflection. If that field is absent,
                    // the NoSuchFieldException caught below ends the whole loop.
                    LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View mTabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = mTabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(mTabView);
                        mTabView.setPadding(0, 0, 0, 0);

                        int width = 0;
                        width = mTextView.getWidth();
                        // If the text has not been laid out yet, measure(0, 0) measures it
                        // unconstrained to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params
                                = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
                        // Example: a tab 200 wide with text 60 wide gets margins of (200 - 60) / 2
                        // - 10 = 60 on each side. The remaining view is then 80 wide, the text
                        // plus 10 on each side.
                        params.leftMargin = (mTabView.getWidth() - width) / 2 - 10;
                        params.rightMargin = (mTabView.getWidth() - width) / 2 - 10;
                        mTabView.setLayoutParams(params);

                        mTabView.invalidate();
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
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        // Same empty-list fallback as MallDetailHelperAdapter.setupBanner. A single image,
        // however, keeps the isAutoPlay(true) setting from above.
        Object[] imagesUrl = bannerImages.toArray(new String[bannerImages.size()]);
        if (imagesUrl == null || imagesUrl.length == 0) {
            imagesUrl = new Object[]{""};
            banner.isAutoPlay(false);
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        // The cast holds because the array only contains Strings, or the "" fallback.
        banner.setImages(imagesUrl, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) path, imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });
        // Registers a click listener that does nothing, so banner taps have no effect.
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int positon) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    public void back(View view) {
        finish();
    }
}
