/*
 * Shows one brand's product grid. The brand bean arrives through the "bean" extra, and its icon
 * and name fill a header view. The presenter's shopTug request for the company id returns the
 * products. showData replaces the list, updates the on-sale count and title from the first
 * product, and hands the list to the adapter. A tap on a product opens its detail page. A tap on
 * its buy button opens the cart page, or the login page when no token is stored.
 */
package com.obnevio.module.mall.bandhomepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.ShopTugEntity;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2_S;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class BrandProjectActivity extends BaseOptimizeActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    /**
     * Taken from the brand bean in initViews and sent to the presenter.
     */
    private String companyId;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    private BrandShopAdapter shopAdapter;
    /**
     * Starts empty and is handed to the adapter. showData swaps in the server's list, and the
     * click handler reads this field on each tap, so it uses the latest list.
     */
    private ArrayList<ShopTugEntity.DataBean> shopList = new ArrayList<>();
    private ImageView topImage;
    private TextView commNameText;
    private TextView stockText;
    private TrumpEntity.DataBean brandBean;
    private Context context;

    /**
     * initViews reads the bean back under the same "bean" key as a Serializable extra.
     */
    public static void start(Activity activity, TrumpEntity.DataBean bean) {
        Intent intent = new Intent(activity, BrandProjectActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_project_activity_layout);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("品牌项目");
        brandBean = (TrumpEntity.DataBean) getIntent().getSerializableExtra("bean");
        // A missing extra leaves brandBean null, and this call then throws NullPointerException.
        companyId = brandBean.getCompanyId();
        // stateView is inherited. showMessage and showLoading switch it between the loading and
        // content states.
        stateView = StateView.inject(this);
        shopAdapter = new BrandShopAdapter(R.layout.mall_detail_layout2, shopList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, shopAdapter, 2);
        // Item spacing is 10 dp converted to pixels for the current screen.
        LeftSpacingDecoration decoration = new LeftSpacingDecoration(UiUtils.dip2px(this, 10.0F));
        rv.addItemDecoration(decoration);
        // The header is inflated without a parent and added to the adapter, so it scrolls together
        // with the products.
        View topView = getLayoutInflater().inflate(R.layout.branprojecttop, null);
        shopAdapter.addHeaderView(topView);
        topImage = topView.findViewById(R.id.iv_top);
        commNameText = topView.findViewById(R.id.tv_comm_name);
        stockText = topView.findViewById(R.id.tv_ku);
        ImageLoader2.loadImageSource(this, UiUtils.safeString(brandBean.getCompanyIcon()), topImage, R.drawable.default_image, R.drawable.default_image);
        commNameText.setText(UiUtils.safeString(brandBean.getCompanyName()));
        // The count starts at 0 and only changes when a non-empty list arrives.
        stockText.setText("(在售商品 " + 0 + " 件)");

        // Issued last, after the adapter and header exist, because the answer writes into both.
        presenter.shopTug(UiUtils.safeString(companyId));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        LogUtils.debug("BrandProjectActivity", "BrandProjectActivity initListener");
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Whole-card taps and buy-button taps both arrive here, because BrandShopAdapter
                // registers both ids.
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", shopList.get(position).getHomeshopId());
                    intent.setClass(BrandProjectActivity.this, GoodsShowActivity2_S.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {//立即购买
                    // With no stored token, the user is sent to login and nothing is added to the
                    // cart.
                    if (UiUtils.isEmpty(AppSession.getToken())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AddGoodsToShoppingCarActivity2.class);
                        intent.putExtra("shopId", shopList.get(position).getHomeshopId());
                        intent.putExtra("gobuy", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The tab and list-refresh callbacks of the contract do nothing on this screen.
     */
    @Override
    public void selectTab(int position) {

    }

    @Override
    public void refreshList() {

    }

    /**
     * Finishes the screen. The View parameter fits the signature of a layout click handler.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter calls this when a request starts and showLoading when its answer arrives.
     */
    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void showData(Object data) {
        // data must be a ShopTugEntity whose getData returns an ArrayList, or the casts throw
        // ClassCastException.
        shopList = (ArrayList<ShopTugEntity.DataBean>) ((ShopTugEntity) data).getData();
        if (shopList != null && shopList.size() > 0) {
            // The count and title come from the first product only. For example, a soldCnt of 12
            // shows "(在售商品 12 件)".
            String soldCount = UiUtils.safeString("" + shopList.get(0).getSoldCnt());
            stockText.setText("(在售商品 " + soldCount + " 件)");
            tv_title.setText(shopList.get(0).getCommercialName());
            shopAdapter.setNewData(shopList);
        }
    }
}
