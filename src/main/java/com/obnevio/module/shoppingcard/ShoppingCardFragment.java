/*
 * Shows the user's shopping cart as an expandable list of cash and coin-payment groups, keeps item
 * selection and quantities in step with a JSON copy cached in AppSession, and sends the selected
 * items to checkout. The presenter's replies arrive in onSuccess and are told apart by type and
 * name: "get_buy_goods" rebuilds goodsGroups by splitting items on their coin-pay flag,
 * "type_your_love" fills the recommendation list, and a BaseSimpleEntity reply applies the last
 * quantity change or removal recorded in currentBean and operationType. goodsGroups is the shared
 * state: the check listeners change it, write it to the cache, recompute the totals and hand it to
 * the adapter. onResume and onHiddenChanged reload it from that cache and ask the server only when
 * the cache is empty or "[]". After data changes, adjustListHeight resizes the list so it fits
 * inside the NestedScrollView.
 */
package com.obnevio.module.shoppingcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity;
import com.obnevio.module.mall.purchase.MallPurchaseActivity;
import com.obnevio.module.messages.MessagesActivity;
import com.obnevio.module.view.adapter.ShoppingCarAdapter;
import com.obnevio.module.view.adapter.ShoppingCarBuyGoodAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The presenter field used throughout comes from BaseFrameFragment, typed by the generic
 * arguments; results come back through the contract's onSuccess and onError callbacks.
 */
public class ShoppingCardFragment extends BaseFrameFragment<ShoppingCardPresenter, ShoppingCardModel> implements
        ShoppingCardContract.ShoppingCardView {

    /**
     * Log tag for the verbose messages below; it resolves to the simple class name.
     */
    private static final String TAG = ShoppingCardFragment.class.getSimpleName();
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.cl_gopay)
    ConstraintLayout mClGopay;
    @BindView(R.id.elv)
    ExpandableListView mElv;
    @BindView(R.id.tv_all_goods)
    TextView mTvAllGoods;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.empty_view)
    ConstraintLayout mEmptyView;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    /**
     * Adapter for the recommendation grid; its item clicks are mapped back to loveGoodsList by
     * position.
     */
    private ShoppingCarBuyGoodAdapter goodsAdapter;
    /**
     * Adapter for the grouped cart; it is given goodsGroups again through setData after every
     * change, because goodsGroups may be replaced by a freshly parsed list.
     */
    private ShoppingCarAdapter expandableAdapter;

    //一维数组
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> buyGoodsList = new ArrayList<>();
    /**
     * Recommendation items; their positions must match goodsAdapter's rows, because the click
     * listener indexes this list directly.
     */
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> loveGoodsList = new ArrayList<>();
    //二维数组
    private ArrayList<ShoppingCarGoods> goodsGroups = new ArrayList<>();

    /**
     * Kept across onCreateView calls so the layout is inflated only once and reused when the view
     * is recreated.
     */
    private View rootView;
    /**
     * Held so the item decoration is added to the RecyclerView only once, even if initRecyclerView
     * runs again.
     */
    private LeftSpacingDecoration decoration;
    /**
     * Set by the scroll listener when the bottom is reached; it decides whether a recommendation
     * reply appends or replaces, and whether a failed load shows the "no more data" toast.
     */
    private boolean isLoadingMore = false;
    /**
     * Recommendation page number; it starts at 0 and grows by one each time the scroll view
     * reaches its bottom.
     */
    private int pageIndex = 0;
    /**
     * Badge attached to the message icon in initParams.
     */
    private Badge badgeView;
    private StateView stateView;
    /**
     * Which cart change awaits the server: -1 none yet, 1 add, 2 subtract, 3 remove. The
     * BaseSimpleEntity branch of onSuccess reads it.
     */
    private int operationType = -1;
    /**
     * The cart item most recently changed; onSuccess matches cart items to it by homeshopId.
     */
    ShoppingCarBuyGoodEntity.DataBean currentBean = new ShoppingCarBuyGoodEntity.DataBean();//当前的商品

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = View.inflate(getContext(), R.layout.fragment_shopping_card, null);
        }

        // A new StateView is created on every call, even when rootView is reused.
        stateView = StateView.create(getActivity());

        bindViews(rootView);
        initParams();
        initViews();
        initListeners();

        return rootView;
    }

    /**
     * Creates the badge and both adapters, so it has to run before initListeners.
     */
    @Override
    public void initParams() {
        super.initParams();

        badgeView = new QBadgeView(getContext()).bindTarget(mIvMessage);
        // Passing null hides the default expand/collapse arrow on group rows.
        mElv.setGroupIndicator(null);
        initRecyclerView();
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Starts with no data; the item layout is shared with another screen's list.
        goodsAdapter = new ShoppingCarBuyGoodAdapter(R.layout.item_find_instument_third, null);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv, goodsAdapter, 2);

        // Prevents stacking a second spacing decoration when this method runs again.
        if (decoration == null) {
            // 5 dp converted to pixels for the current screen density.
            decoration = new LeftSpacingDecoration(UiUtils.dpToPx(getContext(), 5.0F));
            mRv.addItemDecoration(decoration);
        }

        // The adapter starts with the current goodsGroups list object; later updates go through
        // setData.
        expandableAdapter = new ShoppingCarAdapter(getContext(), goodsGroups);
        mElv.setAdapter(expandableAdapter);
    }

    /**
     * Starts both loads: the cart and the first page of recommendations. Both replies come back
     * through onSuccess.
     */
    @Override
    public void initViews() {
        super.initViews();

        presenter.getBuyGoods(AppSession.getUserId());
        presenter.getYourLove(getContext(), AppSession.getUserId(), pageIndex);
        LogUtils.verbose("ShoppingCardFragment", "useriD=" + AppSession.getUserId());
    }

    /**
     * Wires recommendation clicks, paging on scroll, group and item checks, quantity changes,
     * removal and the message icon.
     */
    @Override
    public void initListeners() {
        super.initListeners();

        /**
         * 设置解决RecyclerView在ScrollView中只显示一个item的问题
         */
        mRv.setNestedScrollingEnabled(false);


        /**
         * 你喜欢条目的点击或者是点击去购买
         */
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Copies the cart-style bean field by field into the type that the detail and
            // add-to-cart screens accept. Numeric fields are turned into strings with + "", so a
            // price of 12.5 becomes "12.5".
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCarBuyGoodEntity.DataBean bean = loveGoodsList.get(position);
                final HomeEverydayBean.DataBean.DataArrayBean goodsBean = new HomeEverydayBean.DataBean
                        .DataArrayBean();
                goodsBean.setHomeshopId(bean.getHomeshopId());
                goodsBean.setUrl(bean.getUrl());
                goodsBean.setShopName(bean.getShopName());
                goodsBean.setShopCode(bean.getShopCode());
                goodsBean.setCreateDate(bean.getCreateDate());
                goodsBean.setMoney(bean.getMoney() + "");
                goodsBean.setRemary(bean.getRemary());
                goodsBean.setCommercialCode(bean.getCommercialCode());
                goodsBean.setExpressage(bean.getExpressage());
                goodsBean.setExpadd(bean.getExpadd());
                goodsBean.setCommercialName(bean.getCommercialName());
                goodsBean.setTypeName(bean.getTypeName());
                goodsBean.setTypeId(bean.getTypeId());
                goodsBean.setMarketCount(bean.getMarketCount() + "");
                goodsBean.setRepertoryCount(bean.getRepertoryCount());
                goodsBean.setExpressageMoney(bean.getExpressageMoney() + "");
                goodsBean.setHomeshopState(bean.getHomeshopState());
                goodsBean.setCheckState(bean.getCheckState());
                goodsBean.setProductDescription(bean.getProductDescription());
                goodsBean.setBannerImg(bean.getBannerImg());
                goodsBean.setSoldCnt(bean.getSoldCnt() + "");
                goodsBean.setCompanyIcon(bean.getCompanyIcon());
                goodsBean.setCoinPay(bean.getCoinPay());//是否支持爱康币兑换
                goodsBean.setCoinPaycount(bean.getCoinPaycount() + "");//爱康币兑换数量

                // A click on the row root opens the detail screen with the extra "entity2". A
                // click on the buy button opens the add-to-cart screen with "good" and gobuy set
                // to true. Other child views do nothing.
                if (view.getId() == R.id.root) {//点击item进入商品详情
                    Intent intent = new Intent();
                    intent.putExtra("entity2", goodsBean);
                    intent.setClass(getActivity(), GoodsShowActivity.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity.class);
                    intent.putExtra("good", goodsBean);
                    intent.putExtra("gobuy", true);
                    startActivity(intent);
                }

            }
        });

        /**
         * 解决NestedScrollView和RecyclerView的分页加载的冲突
         */
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Bottom detection: with a 2400 px content child and a 1600 px viewport, the bottom is
            // reached when scrollY equals 800. The test is exact equality, and each time it
            // matches another page is requested.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int
                    oldScrollY) {
                // scrollY 是 ScrollView 当前View显示在 当前可见区域的顶端 到 ScrollView所指示的整个区域的顶端 的距离
                // child.getMeasuredHeight() - v.getMeasuredHeight()就是ScrollView 当前view的整个区域-可见区域的高度=剩余不可见区域的大小
                // 如果不可见区域的大小=ScrollView离顶端的距离 说明到最底部了
                View child = v.getChildAt(0);
                if (scrollY == (child.getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The page number is raised before the request, so the first load-more asks
                    // for page 1.
                    pageIndex++;
                    isLoadingMore = true;
                    presenter.getYourLove(getContext(), AppSession.getUserId(), pageIndex);
                }
            }
        });


        // Keeps group and item checkboxes consistent and lets only one payment group hold
        // selections when several groups exist.
        expandableAdapter.setGroupCheckListener(new ShoppingCarAdapter.OnGroupCheckListener() {
            @Override
            public void onGroupCheck(int groupPosition, boolean isSelected) {
                // Stored first; the single-group branch reads this value back.
                goodsGroups.get(groupPosition).setFatherSelected(isSelected);

                //一次只能勾选一种支付方式(爱康币/现金)的商品组
                if (goodsGroups.size() > 1) {
                    if (isSelected) {
                        for (int i = 0; i < goodsGroups.size(); i++) {
                            if (i != groupPosition) {
                                //处理干扰的那些项
                                goodsGroups.get(i).setFatherSelected(false);
                                //影响的项对应子条目也取消
                                for (int j = 0; j < goodsGroups.get(i).getDataBeans().size(); j++) {
                                    ShoppingCarBuyGoodEntity.DataBean dataBean = goodsGroups.get(i).getDataBeans()
                                            .get(j);
                                    dataBean.setChildSelected(false);
                                    goodsGroups.get(i).getDataBeans().set(j, dataBean);
                                }
                                goodsGroups.set(i, goodsGroups.get(i));
                            }
                            else {
                                //处理被选中的项
                                goodsGroups.get(i).setFatherSelected(true);
                                for (int j = 0; j < goodsGroups.get(i).getDataBeans().size(); j++) {
                                    ShoppingCarBuyGoodEntity.DataBean dataBean = goodsGroups.get(i).getDataBeans()
                                            .get(j);
                                    dataBean.setChildSelected(true);
                                    goodsGroups.get(i).getDataBeans().set(j, dataBean);
                                }

                                goodsGroups.set(i, goodsGroups.get(i));
                            }
                        }
                    }
                    else {
                        //取消该组及其子条目的勾选
                        goodsGroups.get(groupPosition).setFatherSelected(false);
                        // Unchecking affects only the tapped group: it and all its items are
                        // cleared, and the other groups keep their state.
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = goodsGroups.get(groupPosition)
                                .getDataBeans();
                        for (int j = 0; j < dataBeans.size(); j++) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                            dataBean.setChildSelected(false);
                            dataBeans.set(j, dataBean);
                        }
                        goodsGroups.get(groupPosition).setDataBeans(dataBeans);
                    }
                } else {
                    // This reads the value just stored above, so it equals isSelected. With a
                    // single group, checking selects every item. Unchecking clears all of its
                    // items.
                    boolean isGroupSelected = goodsGroups.get(groupPosition).isFatherSelected();

                    //如果是正选就把所有类别的条目都置为选中
                    if (isGroupSelected) {
                        //处理被选中的项
                        for (int i = 0; i < goodsGroups.size(); i++) {
                            // Only one group exists here, so this loop selects that group and
                            // every item in it.
                            ShoppingCarGoods group = goodsGroups.get(i);
                            group.setFatherSelected(isGroupSelected);
                            for (int j = 0; j < goodsGroups.get(i).getDataBeans().size(); j++) {
                                ShoppingCarBuyGoodEntity.DataBean dataBean = goodsGroups.get(i).getDataBeans().get(j);
                                dataBean.setChildSelected(true);
                                goodsGroups.get(i).getDataBeans().set(j, dataBean);
                            }

                            goodsGroups.set(i, group);
                        }
                    }
                    //取消该组及其子条目的勾选
                    else {
                        goodsGroups.get(groupPosition).setFatherSelected(false);
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = goodsGroups.get(groupPosition)
                                .getDataBeans();
                        for (int j = 0; j < dataBeans.size(); j++) {
                            dataBeans.get(j).setChildSelected(false);
                        }
                        goodsGroups.get(groupPosition).setDataBeans(dataBeans);
                    }

                }

                //将勾选状态缓存到本地,并刷新合计和可展开列表
                try {
                    // Saving after every change lets onResume and onHiddenChanged restore the same
                    // selection from the cache. An exception here is only logged, which skips the
                    // total and the list refresh.
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                    updateTotalPrice(goodsGroups);
                    expandableAdapter.setData(goodsGroups);
                } catch (Exception ex) {
                    LogUtils.verbose(TAG, "异常信息：" + ex.getMessage());
                }
            }
        });

        // Updates one item, sets the group checkbox from its items, and clears any group whose
        // payment type differs from the item's.
        expandableAdapter.setChildCheckListener(new ShoppingCarAdapter.OnChildCheckListener() {
            @Override
            public void onChildCheck(int groupPosition, int childPosition, boolean isSelected) {
                // The item object is changed in place; the set calls put back the same references.
                ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = goodsGroups.get(groupPosition).getDataBeans();
                ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(childPosition);
                dataBean.setChildSelected(isSelected);
                dataBeans.set(childPosition, dataBean);
                goodsGroups.get(groupPosition).setDataBeans(dataBeans);

                //子级勾选了，父级也需要考虑勾选问题
                int selectedCount = 0;
                // The group counts as checked only when every item is selected: 3 of 3 checks the
                // group, while 2 of 3 unchecks it.
                for (int j = 0; j < dataBeans.size(); j++) {
                    if (dataBeans.get(j).isChildSelected()) {
                        selectedCount++;
                    }
                }
                //如果子条目被勾选的数量和listView的数量一样就是全选
                if (selectedCount == dataBeans.size())
                    goodsGroups.get(groupPosition).setFatherSelected(true);
                else {
                    goodsGroups.get(groupPosition).setFatherSelected(false);
                }

                //爱康币的操作: 取消支付方式不同的组的勾选
                for (int j = 0; j < goodsGroups.size(); j++) {
                    // Compares each group's coin-pay value with the tapped item's. Every group
                    // that differs loses all its item selections and its group check, so cash and
                    // coin items are never selected together after this listener runs.
                    if (!goodsGroups.get(j).getCoinPay().equals(dataBean.getCoinPay())) {
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans1 = goodsGroups.get(j).getDataBeans();
                        for (int k = 0; k < dataBeans1.size(); k++) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean1 = dataBeans1.get(k);
                            dataBean1.setChildSelected(false);
                            dataBeans1.set(k, dataBean1);
                        }
                        goodsGroups.get(j).setDataBeans(dataBeans1);
                        goodsGroups.get(j).setFatherSelected(false);
                    }
                }

                // Same save, total and refresh sequence as the group listener, but without the
                // try/catch.
                AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                updateTotalPrice(goodsGroups);
                expandableAdapter.setData(goodsGroups);
            }


        });

        /**
         * 给expandableListView设置加法减法和删除item的相关监听
         */
        expandableAdapter.setAddListener(new ShoppingCarAdapter.OnAddListener() {
            // Raises the count locally first, records the item and the operation, and then asks
            // the presenter to save it. The BaseSimpleEntity reply in onSuccess copies the new
            // count to every cart item with the same homeshopId.
            @Override
            public void onAdd(int groupPosition, int childPosition) {
                ShoppingCarBuyGoodEntity.DataBean child = goodsGroups.get(groupPosition).getDataBeans().get(childPosition);
                int count = child.getOrderSum();
                count++;
                child.setOrderSum(count);
                currentBean = child;
                presenter.addShoppingCar(getActivity(), child);//添加选购商品的数量
                operationType = 1;
            }
        });
        expandableAdapter.setSubListener(new ShoppingCarAdapter.OnSubListener() {
            @Override
            public void onSub(int groupPosition, int childPosition) {
                // The count never goes below 1: at 1 it would become 0, so it is set back to 1,
                // and the request is still sent.
                ShoppingCarBuyGoodEntity.DataBean child = goodsGroups.get(groupPosition).getDataBeans().get(childPosition);
                int count = child.getOrderSum();
                count--;
                if (count <= 0)
                    child.setOrderSum(1);
                else
                    child.setOrderSum(count);
                currentBean = child;
                presenter.addShoppingCar(getActivity(), child);//减少选购商品的数量
                operationType = 2;
            }
        });

        // Records only the item and operation 3. The item is taken out of goodsGroups in onSuccess
        // when a BaseSimpleEntity reply arrives.
        expandableAdapter.setRemoveListener(new ShoppingCarAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int groupPosition, int childPosition) {

                ShoppingCarBuyGoodEntity.DataBean child = goodsGroups.get(groupPosition).getDataBeans().get(childPosition);
                currentBean = child;
                operationType = 3;

            }
        });

        // Opens the message screen; the badge bound to this icon is created in initParams.
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MessagesActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * 根据购物车是否为空切换空视图和列表
     */
    private void updateEmptyState() {
        // When empty, the cache is also set to "[]", which makes onResume and onHiddenChanged ask
        // the server again instead of parsing the cache.
        if (isAllGoodsEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mElv.setVisibility(View.GONE);
            mLine.setVisibility(View.VISIBLE);
            AppSession.setShoppingCarGoodsJson("[]");
        } else {
            mLine.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mElv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts the groups that have no items and reports empty when that count equals the group
     * count. Zero groups gives 0 == 0, so an empty list counts as empty. isEmpty stays false, so
     * the result is simply value == count.
     */
    private boolean isAllGoodsEmpty() {
        boolean isEmpty = false;

        int value = goodsGroups.size();
        int count = 0;
        for (int i = 0; i < goodsGroups.size(); i++) {
            if (goodsGroups.get(i).getDataBeans().size() == 0) {
                count++;
            }
        }

        return value == count ? true : isEmpty;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The pay button collects every selected item from all groups, converts it to the purchase
     * screen's type and opens that screen. The scan icon opens the QR capture screen.
     */
    @OnClick({R.id.cl_gopay, R.id.iv_scan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cl_gopay) {
            try {
                final ArrayList<HomeEverydayBean.DataBean.DataArrayBean> entitys = new ArrayList<>();
                for (int i = 0; i < goodsGroups.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = goodsGroups.get(i).getDataBeans();
                    for (int j = 0; j < dataBeans.size(); j++) {
                        if (dataBeans.get(j).isChildSelected()) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                            HomeEverydayBean.DataBean.DataArrayBean entity = new HomeEverydayBean.DataBean
                                    .DataArrayBean();
                            entity.setHomeshopId(dataBean.getHomeshopId());
                            entity.setUrl(dataBean.getUrl());
                            entity.setShopName(dataBean.getShopName());
                            entity.setShopCode(dataBean.getShopCode());
                            entity.setCreateDate(dataBean.getCreateDate());
                            entity.setMoney(dataBean.getMoney() + "");
                            entity.setRemary(dataBean.getRemary());
                            entity.setCommercialCode(dataBean.getCommercialCode());
                            entity.setExpressage(dataBean.getExpressage());
                            entity.setExpadd(dataBean.getExpadd());
                            entity.setCommercialName(dataBean.getCommercialName());
                            entity.setTypeName(dataBean.getTypeName());
                            entity.setTypeId(dataBean.getTypeId());
                            entity.setMarketCount(dataBean.getMarketCount() + "");
                            entity.setRepertoryCount(dataBean.getRepertoryCount());
                            entity.setExpressageMoney(dataBean.getExpressageMoney() + "");
                            entity.setHomeshopState(dataBean.getHomeshopState());
                            entity.setCheckState(dataBean.getCheckState());
                            entity.setProductDescription(dataBean.getProductDescription());
                            entity.setBannerImg(dataBean.getBannerImg());
                            entity.setSoldCnt(dataBean.getSoldCnt() + "");
                            entity.setCompanyIcon(dataBean.getCompanyIcon());
                            entity.setCoinPay(dataBean.getCoinPay());//是否支持爱康币兑换
                            entity.setCoinPaycount(dataBean.getCoinPaycount() + "");//爱康币兑换数量
                            // The quantity is copied here so the purchase screen receives how many
                            // of each item to buy; the recommendation click path does not set it.
                            entity.setOrderSum(dataBean.getOrderSum());

                            entitys.add(entity);
                        }
                    }
                }

                if (entitys.size() > 0) {
                    Intent intent = new Intent(getContext(), MallPurchaseActivity.class);
                    intent.putExtra("entitys", entitys);
                    // Request code 20 is the one onActivityResult checks before reloading the
                    // cart.
                    startActivityForResult(intent, 20);
                } else {
                    // Nothing selected: a short toast is shown instead of opening checkout.
                    Toast.makeText(getActivity().getApplicationContext(), "您的购物车没有商品", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {

            }
        } else if (view.getId() == R.id.iv_scan) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Replies are told apart by their data type and, for the cart entity, by the request name.
     * Every branch ends with adjustListHeight.
     */
    @Override
    public void onSuccess(Object data, String name) {
        if (data instanceof ShoppingCarBuyGoodEntity && name.equals("get_buy_goods")) {
            // The cast requires getData to return an ArrayList at run time.
            buyGoodsList = (ArrayList<ShoppingCarBuyGoodEntity.DataBean>) ((ShoppingCarBuyGoodEntity) data).getData();
            goodsGroups.clear();
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> cashGroup = new ArrayList<>();
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> coinGroup = new ArrayList<>();

            for (int i = 0; i < buyGoodsList.size(); i++) {
                // Items whose coin-pay value is neither "Y" nor "N" go into no group and are not
                // shown.
                if ("Y".equals(buyGoodsList.get(i).getCoinPay())) {
                    coinGroup.add(buyGoodsList.get(i));
                } else if ("N".equals(buyGoodsList.get(i).getCoinPay())) {
                    cashGroup.add(buyGoodsList.get(i));
                }
            }

            // The cash group is added before the coin group. For example, 2 cash items and 1 coin
            // item give [cash(2), coin(1)]; only coin items give [coin].
            if (cashGroup.size() > 0) {
                ShoppingCarGoods goods = new ShoppingCarGoods(0, "N",
                        cashGroup);
                goodsGroups.add(goods);
            }
            if (coinGroup.size() > 0) {
                ShoppingCarGoods goods = new ShoppingCarGoods(0, "Y",
                        coinGroup);
                goodsGroups.add(goods);
            }

            // Expands each group so items appear without a tap.
            for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                mElv.expandGroup(i);    //将ExpandableListView以展开的方式呈现
            }
            expandableAdapter.setData(goodsGroups);
            updateEmptyState();
            updateTotalPrice(goodsGroups);
            // The cache is overwritten with the groups just built from the server reply.
            AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));

            // Same visibility choice as updateEmptyState, but based only on the number of groups.
            if (goodsGroups.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mElv.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mElv.setVisibility(View.GONE);
            }
        } else if (data instanceof ShoppingCarBuyGoodEntity && name.equals("type_your_love")) {
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> loveList = (ArrayList<ShoppingCarBuyGoodEntity.DataBean>) ((ShoppingCarBuyGoodEntity) data).getData();
            // Load-more appends the new page; otherwise the list is replaced.
            if (isLoadingMore) {
                loveGoodsList.addAll(loveList);
            } else {
                loveGoodsList.clear();
                loveGoodsList.addAll(loveList);
            }
        } else if (data instanceof BaseSimpleEntity) {
            // A BaseSimpleEntity reply confirms a quantity change or removal started by the
            // adapter listeners.
            LogUtils.verbose(TAG, "我是BaseSimpleEntity");
            // With no usable cache, the whole cart is fetched again instead of patching
            // goodsGroups.
            String json = AppSession.getShoppingCarGoodsJson();
            if (TextUtils.isEmpty(json) || "[]".equals(json)) {
                presenter.getBuyGoods(AppSession.getUserId());
            } else {
                // Matching is by homeshopId, so every cart item with the same id gets
                // currentBean's count; the cache is written again after each group.
                if (operationType == 1) {//修改商品数量的操作
                    LogUtils.verbose(TAG, "添加商品数量成功");
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans;
                    ShoppingCarBuyGoodEntity.DataBean dataBean;
                    for (int i = 0; i < goodsGroups.size(); i++) {
                        dataBeans = goodsGroups.get(i).getDataBeans();
                        for (int j = 0; j < dataBeans.size(); j++) {
                            dataBean = dataBeans.get(j);
                            if (dataBean.getHomeshopId().equals(currentBean.getHomeshopId())) {
                                dataBean.setOrderSum(currentBean.getOrderSum());
                            }
                            dataBeans.set(j, dataBean);
                        }
                        goodsGroups.get(i).setDataBeans(dataBeans);
                        AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                    }
                } else if (operationType == 2) {//修改商品数量的操作
                    LogUtils.verbose(TAG, "减少商品数量成功");
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans;
                    ShoppingCarBuyGoodEntity.DataBean dataBean;
                    for (int i = 0; i < goodsGroups.size(); i++) {
                        dataBeans = goodsGroups.get(i).getDataBeans();
                        for (int j = 0; j < dataBeans.size(); j++) {
                            dataBean = dataBeans.get(j);
                            if (dataBean.getHomeshopId().equals(currentBean.getHomeshopId())) {
                                dataBean.setOrderSum(currentBean.getOrderSum());
                            }
                            dataBeans.set(j, dataBean);
                        }
                        goodsGroups.get(i).setDataBeans(dataBeans);
                        AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                    }
                } else if (operationType == 3) {
                    LogUtils.verbose(TAG, "移除商品数量成功");
                    ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans;
                    // Both loops run backwards so that removing an entry does not shift the ones
                    // still to be checked. For example, removing the only item of group 0 in
                    // [cash(1), coin(2)] leaves coin untouched, then empties and removes cash,
                    // giving [coin].
                    for (int i = goodsGroups.size() - 1; i >= 0; i--) {
                        dataBeans = goodsGroups.get(i).getDataBeans();
                        for (int j = dataBeans.size() - 1; j >= 0; j--) {
                            ShoppingCarBuyGoodEntity.DataBean dataBean = dataBeans.get(j);
                            if (dataBean.getHomeshopId().equals(currentBean.getHomeshopId())) {
                                dataBeans.remove(dataBean);
                            }
                        }
                        goodsGroups.get(i).setDataBeans(dataBeans);
                        //组内已没有商品时移除该组
                        if (dataBeans.size() == 0)
                            goodsGroups.remove(i);
                        AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                    }
                }

                // Logs the cache after the patch.
                LogUtils.verbose(TAG, "移除商品数量后的json=" + AppSession.getShoppingCarGoodsJson());

                // Re-expands the groups; the count comes from the adapter before setData below.
                for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                    mElv.expandGroup(i);    //将ExpandableListView以展开的方式呈现
                }
                updateEmptyState();

                updateTotalPrice(goodsGroups);
                if (goodsGroups.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    mElv.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mElv.setVisibility(View.GONE);
                }

                //修改成功后刷新页面
                expandableAdapter.setData(goodsGroups);
            }
        }
        // Runs after every reply so the list height matches its rows.
        adjustListHeight(mElv);
    }

    /**
     * 更新合计
     *
     * @param goodsGroups
     */
    private void updateTotalPrice(ArrayList<ShoppingCarGoods> goodsGroups) {
        // Sums only the selected items. Coin items add coinPaycount × orderSum, and cash items add
        // money × orderSum. For example, cash items 12.5 × 2 and 3.0 × 1 give 28.0, shown as
        // "¥28.00" for 3 pieces, while a coin item with 100 × 2 gives 200. The labels are
        // rewritten after each group, and isCoinGroup follows the last selected item seen. With no
        // groups the loop does not run and the labels keep their old text.
        double priceTotal = 0;
        int userCoinTotal = 0;
        int goodsCount = 0;
        boolean isCoinGroup = false;
        for (int i = 0; i < goodsGroups.size(); i++) {
            ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = goodsGroups.get(i).getDataBeans();
            for (int j = 0; j < dataBeans.size(); j++) {
                if (dataBeans.get(j).isChildSelected()) {
                    if ("Y".equals(dataBeans.get(j).getCoinPay())) {
                        int coinPaycount = dataBeans.get(j).getCoinPaycount();
                        userCoinTotal += coinPaycount * dataBeans.get(j).getOrderSum();
                        isCoinGroup = true;
                    } else if ("N".equals(dataBeans.get(j).getCoinPay())) {
                        priceTotal += dataBeans.get(j).getMoney() * dataBeans.get(j).getOrderSum();
                        isCoinGroup = false;
                    }
                    goodsCount += dataBeans.get(j).getOrderSum();
                }
            }
            if (isCoinGroup) {
                mTvPrice.setText("爱康币：" + userCoinTotal);
                mTvAllGoods.setText("总额：" + "爱康币" + userCoinTotal + "，" + "共" + goodsCount + "件");
            } else {
                // Rounds the cash total to two decimals; the summary label reuses this formatted
                // text.
                mTvPrice.setText("¥" + String.format("%.2f", priceTotal));
                mTvAllGoods.setText("总额：" + mTvPrice.getText().toString() + "，共" + goodsCount + "件");
            }
        }
    }

    /**
     * Only a failed recommendation request during load-more shows a message; other failures are
     * ignored.
     */
    @Override
    public void onError(Object data, String name) {
        if (data instanceof ShoppingCarBuyGoodEntity && name.equals("type_your_love")) {
            if (isLoadingMore) {
                Toast.makeText(getActivity().getApplicationContext(), "猜你喜欢没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When the fragment becomes visible, it restyles the status bar and header, then rebuilds the
     * cart from the cache or, if the cache is empty, from the server.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UiUtils.setStatusBarDarkMode(getActivity(), true);
            UiUtils.setHeadBackground(getActivity(), R.drawable.shape_comm_head_bg_white);

            String json = getCartJson();
            LogUtils.verbose(TAG, "onHiddenChanged商品数量后的json=" + json);
            if (TextUtils.isEmpty(json) || "[]".equals(json)) {
                presenter.getBuyGoods(AppSession.getUserId());
            } else {
                // A TypeToken is needed so Gson parses a list of ShoppingCarGoods rather than
                // generic maps. The parsed list replaces goodsGroups, so the adapter receives it
                // through setData.
                goodsGroups = new Gson().fromJson(json, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                }.getType());
                expandableAdapter.setData(goodsGroups);
                for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                    mElv.expandGroup(i);    //将ExpandableListView以展开的方式呈现
                }
                updateEmptyState();
                updateTotalPrice(goodsGroups);
                if (goodsGroups.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    mElv.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mElv.setVisibility(View.GONE);
                }
            }
        }

        //需要在数据绑定完成后执行
        adjustListHeight(mElv);
    }


    /**
     * Same reload as onHiddenChanged: parse the cache when it holds data, otherwise fetch the
     * cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        String json = getCartJson();
        if (TextUtils.isEmpty(json) || "[]".equals(json)) {
            presenter.getBuyGoods(AppSession.getUserId());
        } else {
            goodsGroups = new Gson().fromJson(json, new TypeToken<ArrayList<ShoppingCarGoods>>() {
            }.getType());
            expandableAdapter.setData(goodsGroups);
            for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                mElv.expandGroup(i);    //将ExpandableListView以展开的方式呈现
            }
            updateEmptyState();
            updateTotalPrice(goodsGroups);
            if (goodsGroups.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mElv.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mElv.setVisibility(View.GONE);
            }
        }
        //需要在数据绑定完成后执行
        adjustListHeight(mElv);
    }

    /**
     * Single read point for the cart JSON that the listeners and onSuccess keep up to date.
     */
    private String getCartJson() {
        return AppSession.getShoppingCarGoodsJson();
    }

    /**
     * After the purchase screen (request 20) returns RESULT_OK, goodsGroups is replaced from the
     * cache; an empty string leaves the current list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            //从本地缓存重新读取购物车数据
            String json = getCartJson();
            if (!TextUtils.isEmpty(json)) {
                goodsGroups = new Gson().fromJson(json, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                }.getType());
            }
        }

    }

    /**
     * Measures every group view and every child view with an unspecified size and sums their
     * heights. It then sets the list's layout height so the list shows all its rows inside the
     * scroll view. Children are measured whether or not their group is expanded, and a null
     * convertView makes the adapter build a fresh view for each measurement.
     */
    public void adjustListHeight(ExpandableListView list) {
        ExpandableListAdapter eListAdapter = list.getExpandableListAdapter();
        if (eListAdapter != null) {
            int height = 0; //ExpandableListView Group和Children的总高度
            int childCount = 0;
            for (int i = 0; i < eListAdapter.getGroupCount(); i++) {
                View view = eListAdapter.getGroupView(i, true, null, list);
                // measure(0, 0) passes unspecified specs, so each row reports its natural height.
                view.measure(0, 0);
                height += view.getMeasuredHeight();
                LogUtils.verbose(TAG, "height : group" + i + "次" + height);
                for (int j = 0; j < eListAdapter.getChildrenCount(i); j++) {
                    View cView = eListAdapter.getChildView(i, j, false, null, list);
                    cView.measure(0, 0);
                    height += cView.getMeasuredHeight();
                    childCount++;
                    LogUtils.verbose(TAG, "height :group:" + i + " child:" + j + "次" + height);
                }
            }
            ViewGroup.LayoutParams params = list.getLayoutParams();
            int divideHeight = list.getDividerHeight();
            // Every gap between two rows, group or child, adds divider height. For example, 3 rows
            // summing to 900 px and a 2 px divider give (3 - 1) * 2 + 900 = 904 px.
            int totalHeight = (eListAdapter.getGroupCount() + childCount - 1) * divideHeight + height;
            // The computed height is applied through the layout params; setLayoutParams then
            // requests a new layout.
            params.height = totalHeight;

            list.setLayoutParams(params);
        }
    }
}
