/*
 * Tabbed mall screen: a ViewPager fed by MallPagerAdapter with a TabLayout above it. initViews
 * puts two local tabs at indexes 0 and 1 before any network data, then asks MallPresenter for
 * categories. showData appends the server categories from index 2 and refreshes the pager. The
 * pager adapter holds this same dataList object, which is why adding to it and calling
 * notifyDataSetChanged adds tabs. After the data arrives the pager jumps to the tab named by the
 * tabTitle extra, and setCurrentTab and selectByTypeId let callers switch tabs later.
 */
package com.obnevio.module.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.ShopParent;
import com.obnevio.module.mall.detail.MallDetailFragment;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastUtil;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class MallIndexActivity extends BaseMvpActivity<MallPresenter, MallModel> implements MallContract.View2 {

    private MallPagerAdapter pagerAdapter;
    private ArrayList<ShopParent.DataBean> dataList = new ArrayList<ShopParent.DataBean>();
    private ArrayList<MallDetailFragment> fragments = new ArrayList<MallDetailFragment>();
    private StateView stateView;
    private EmptyView loadingView;
    private View loadingRoot;

    private int currentIndex = 0;
    /**
     * Matched against each type name in showData; a null title or no match leaves the pager where
     * it is.
     */
    private String tabTitle = "";

    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_select)
    EditText et_select;

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    @BindView(R.id.tv_right_img)
    TextView tv_right;

    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_page_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();


        // The tab to open on; without the extra (GoodsActivity passes none) the first tab stays.
        tabTitle = getIntent().getStringExtra("tabTitle");
        tv_title.setText("品牌馆");
        tv_right.setBackgroundResource(R.mipmap.mall_shopping_cart);
        stateView = StateView.create(this);
        loadingView = new EmptyView(this);
        loadingRoot = loadingView.getView();

        // Unselected tab text is black and the selected tab's text uses the rgb colour.
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        /**
         * 新增推荐Tab
         */
        ShopParent.DataBean dataRecommend = new ShopParent.DataBean();
        dataRecommend.setTypeName("推荐");
        ShopParent.DataBean dataTrump = new ShopParent.DataBean();
        dataTrump.setTypeName("王牌专区");
        // Added first so they stay at indexes 0 and 1, which MallPagerAdapter maps by position to
        // its two fixed fragments; neither bean has a typeId set here.
        dataList.add(dataRecommend);
        dataList.add(dataTrump);

        // The adapter keeps a reference to this same list, so entries added in showData show up
        // after notifyDataSetChanged.
        pagerAdapter = new MallPagerAdapter(dataList, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to three pages alive on each side of the current one until categories arrive.
        my_viewpager.setOffscreenPageLimit(3);
        mPresenter.loadShopType();
    }

    public void back(View view) {
        finish();
    }


    @OnClick(R.id.ll_right_img)
    public void isClick(View view) {
        ToastUtil.showInfo("敬请期待");

    }

    @Override
    public void showData(Object data) {
        ShopParent parent = (ShopParent) data;
        dataList.addAll(parent.getData());
        pagerAdapter.notifyDataSetChanged();
        OrderListActivity.applyTabMargins(my_sliding_tabs);
        // With the limit equal to the tab count, every tab's fragment stays alive while the user
        // swipes.
        my_viewpager.setOffscreenPageLimit(dataList.size());
        // The loop does not stop at a match, so if two tabs share the title the later one is
        // selected. For example, with four tabs where only index 3 matches, the pager moves to 3.
        for (int i = 0; i < dataList.size(); i++) {
            if(TextUtils.equals(tabTitle, dataList.get(i).getTypeName())){
                my_viewpager.setCurrentItem(i);
            }
        }
        my_viewpager.setOffscreenPageLimit(dataList.size());
    }

    public void setCurrentTab(int tab){
        my_viewpager.setCurrentItem(tab);
    }
    /**
     * Compares the int as text with each typeId, so typeId 7 matches a bean whose typeId is "7".
     * The two local tabs never had a typeId set here, and a typeId that matches no entry leaves
     * the current tab.
     */
    public void selectByTypeId(int typeId){
        for (int i = 0; i < dataList.size(); i++) {
            if((typeId+"").equals(dataList.get(i).getTypeId())){
                my_viewpager.setCurrentItem(i);
            }
        }
    }


    @Override

    public void hideLoading() {
        // Shown when the category response is unflagged or empty.
        stateView.showEmpty("暂无数据");
    }

    @Override
    public void showMessage( String message) {
        // Called as a request is subscribed to switch to the loading state; message is ignored.
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        // Called first in every presenter callback to return to the content state.
        stateView.showContent();
    }
}
