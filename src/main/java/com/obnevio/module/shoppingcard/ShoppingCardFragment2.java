/*
 * Runs the shopping cart tab: cart items sit in an expandable list with checkboxes, quantity
 * buttons and a running total, and a paged grid of recommended goods sits below it in one scroll
 * view. Requests go through the presenter, and their answers come back in onSuccess or onError,
 * told apart by result type and tag string. Add, decrease and remove record their target in
 * currentBean and pendingAction, and a BaseSimpleEntity answer then applies the change to every
 * matching item. After each change goodsGroups is saved as Gson JSON in AppSession, and onResume
 * rebuilds the cart from that JSON when it holds items.
 */
package com.obnevio.module.shoppingcard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.obnevio.module.bean.normalbean.ShoppingCarGoods2;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.mall.purchase.MallPurchaseActivity2;
import com.obnevio.module.messages.MessagesActivity2;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.adapter.ShoppingCarBuyGoodAdapter;
import com.obnevio.module.view.adapter.ShoppingCarGoods2Adapter;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as the contract's view: the presenter answers through onSuccess, onError, showError and
 * hideLoading, and the fragment holds all cart and recommendation state between those calls.
 */
public class ShoppingCardFragment2 extends BaseFrameFragment<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.ShoppingCardView {

    private static final String logTag = ShoppingCardFragment2.class.getSimpleName();
    /**
     * Kept when the view is recreated: onCreateView inflates only while this is null, so the same
     * tree and bound widgets are returned again.
     */
    private View rootView;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.elv)
    ExpandableListView mElv;
    @BindView(R.id.tv_all_goods)
    TextView mTvAllGoods;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.cl_gopay)
    ConstraintLayout mClGopay;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.empty_view)
    ConstraintLayout mEmptyView;
    @BindView(R.id.sr_shopping_car)
    VpSwipeRefreshLayout sr_shopping_car;

    private StateView stateView;
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> entityBeans = new ArrayList<>();
    /**
     * Item list of the latest cart response; onSuccess copies it into a new group instead of
     * showing it directly.
     */
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> responseBeans = new ArrayList<>();
    /**
     * This is the list the recommendation adapter is built on; onSuccess appends to it or refills
     * it in place.
     */
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> recommendBeans = new ArrayList<>();
    /**
     * Assigned only in onActivityResult, from the stored cart JSON read as ShoppingCarGoods.
     */
    private ArrayList<ShoppingCarGoods> selectedGoods = new ArrayList<>();

    private ShoppingCarBuyGoodAdapter recommendAdapter;
    private ShoppingCarGoods2Adapter goodsAdapter;

    /**
     * Cart state shared by the adapter, the listeners, the total and checkout. Each change is
     * written back to AppSession as JSON, and onResume may replace this field with a deserialized
     * list.
     */
    private ArrayList<ShoppingCarGoods2> goodsGroups = new ArrayList<>();

    private Badge badgeView;

    /**
     * Added only once. rootView is reused, so initAdapters can run again on the same RecyclerView,
     * and without the null check the spacing would stack.
     */
    private LeftSpacingDecoration itemDecoration;


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.fragment_shopping_card, null);
        }
        stateView = StateView.inject(this.getActivity());
        bindViews(rootView);
        // initParams must run before initListeners, because the listeners attach to the adapters
        // that initAdapters creates.
        initParams();
        initViews();
        initListeners();

        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();

        // Badge drawn on the message icon; refreshBadge sets its text.
        badgeView = new QBadgeView(getContext()).bindTarget(mIvMessage);

        // Null removes the default expand arrow from the group rows.
        mElv.setGroupIndicator(null);
        initAdapters();
    }

    /**
     * True after a scroll-triggered page request, so the next recommendation answer is appended;
     * pull-to-refresh sets it back to false.
     */
    private boolean isLoadingMore = false;
    /**
     * While true, reaching the bottom again sends no new page request; hideLoading clears it.
     */
    private boolean isPagePending = false;
    /**
     * Starts at 0, moves up by one before each page request, and goes back to 0 on refresh.
     */
    private int pageIndex = 0;// 页码

    private void initAdapters() {
        // 大家爱买
        recommendAdapter = new ShoppingCarBuyGoodAdapter(R.layout.item_find_instument_third, recommendBeans);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv, recommendAdapter, 2);
        if (itemDecoration == null) {
            itemDecoration = new LeftSpacingDecoration(UiUtils.dp2px(getContext(), 10.0F));
            mRv.addItemDecoration(itemDecoration);
        }
        // 可展开的列表
        goodsAdapter = new ShoppingCarGoods2Adapter(getContext(), goodsGroups);
        mElv.setAdapter(goodsAdapter);

    }

    @Override
    public void initViews() {
        super.initViews();

        // Loads the cart and page 0 of the recommendations; both answers arrive in onSuccess, told
        // apart by result type and tag.
        presenter.getBuyGoods2(AppSession.getUserId());
        presenter.getYourLove(getContext(), AppSession.getUserId(), pageIndex);
        LogUtils.verbose("ShoppingCardFragment", "useriD=" + AppSession.getUserId());
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Both lists have nested scrolling turned off so the outer NestedScrollView does all the
        // scrolling; setListHeight gives the expandable list its full height for the same reason.
        mRv.setNestedScrollingEnabled(false);
        mElv.setNestedScrollingEnabled(false);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes recommendBeans, the adapter's own backing list.
                ShoppingCarBuyGoodEntity3.DataBean bean = recommendBeans.get(position);
                switch (view.getId()) {
                    case R.id.root: {
                        Intent intent = new Intent();
                        intent.putExtra("shopId", bean.getHomeshopId());
                        intent.setClass(getActivity(), GoodsShowActivity2.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.tv_go_buy: {
                        // Without a login token the user is sent to the login screen instead of
                        // the add-to-cart screen.
                        if (UiUtils.isEmpty(AppSession.getToken())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                            intent.putExtra("shopId", bean.getHomeshopId());
                            intent.putExtra("gobuy", true);
                            startActivity(intent);
                        }

                    }
                    break;

                }
            }
        });

        /**
         * 设置猜你喜欢的 分页请求
         */
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This counts as the bottom only when scrollY equals content height minus viewport
                // height. With 2400 px of content and a 1600 px viewport it fires at exactly 800.
                // Each hit requests the next page, unless one is still on its way.
                if (!isPagePending && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {// 判断滚动到底部
                    // The pending flag is set before pageIndex moves, so further bottom hits
                    // before the answer arrives do not skip pages.
                    isPagePending = true;
                    pageIndex++;
                    isLoadingMore = true;
                    presenter.getYourLove(getContext(), AppSession.getUserId(), pageIndex);
                }
            }
        });
        /**
         * 设置父级标签复选框的监听
         */
        goodsAdapter.setGroupCheckListener(new ShoppingCarGoods2Adapter.OnGroupCheckListener() {
            @Override
            public void onGroupCheck(int position, boolean isChecked) {
                // The checkbox state is stored on the group first; the branches below then bring
                // its items into line.
                goodsGroups.get(position).setFatherSelected(isChecked);// 更新当前父级标签的选中状态

                // With several groups, checking one makes it the only checked group. For groups A
                // and B with A checked, checking B clears A and its items and checks every item of
                // B. Unchecking changes only the group that was touched.
                if (goodsGroups.size() > 1) {
                    // 有2个或者多个父级标签
                    if (isChecked) {
                        //3.1如果当前父级标签是选中的，那么更新其他父级标签的选中状态是没被选中，子级标签也是
                        for (int i = 0; i < goodsGroups.size(); i++) {
                            if (i != position) {
                                ShoppingCarGoods2 entity = goodsGroups.get(i);
                                entity.setFatherSelected(false);
                                for (int j = 0; j < entity.getDataBeans().size(); j++) {
                                    ShoppingCarBuyGoodEntity3.DataBean bean1 = entity.getDataBeans().get(j);
                                    bean1.setChildSelected(false);
                                    entity.getDataBeans().set(j, bean1);
                                }
                                goodsGroups.set(i, entity);
                            } else {
                                // 针对当前父级标签#position下被选中的子级标签的状态进行存储
                                ShoppingCarGoods2 entity = goodsGroups.get(i);
                                entity.setFatherSelected(true);
                                for (int j = 0; j < entity.getDataBeans().size(); j++) {
                                    ShoppingCarBuyGoodEntity3.DataBean bean1 = entity.getDataBeans().get(j);
                                    bean1.setChildSelected(true);
                                    entity.getDataBeans().set(j, bean1);
                                }
                                goodsGroups.set(i, entity);
                            }

                        }
                    } else {
                        //3.2如果当前父级标签是未选中的状态，那么只将当前父级标签#position下其所有状态进行存储
                        goodsGroups.get(position).setFatherSelected(false);

                        ArrayList<ShoppingCarBuyGoodEntity3.DataBean> subs = goodsGroups.get(position).getDataBeans();
                        for (int i = 0; i < subs.size(); i++) {
                            ShoppingCarBuyGoodEntity3.DataBean bean = subs.get(i);
                            bean.setChildSelected(false);
                            subs.set(i, bean);
                        }
                        goodsGroups.get(position).setDataBeans(subs);
                    }

                } else {
                    // 只有一个父级标签的时候
                    boolean isSelected = goodsGroups.get(position).isFatherSelected();// 父级标签的选中状态
                    if (isSelected) {
                        for (int i = 0; i < goodsGroups.size(); i++) {
                            ShoppingCarGoods2 entity = goodsGroups.get(i);
                            entity.setFatherSelected(isSelected);
                            for (int j = 0; j < entity.getDataBeans().size(); j++) {
                                ShoppingCarBuyGoodEntity3.DataBean bean1 = entity.getDataBeans().get(j);
                                bean1.setChildSelected(true);
                                entity.getDataBeans().set(j, bean1);
                            }
                            goodsGroups.set(i, entity);
                        }
                    } else {
                        // An empty group is left as it is.
                        if (goodsGroups.get(position).getDataBeans().size() > 0) {
                            // 只有一个父级标签，取消其所有子级标签
                            goodsGroups.get(position).setFatherSelected(false);
                            ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = goodsGroups.get(position).getDataBeans();
                            for (ShoppingCarBuyGoodEntity3.DataBean bean : list) {
                                bean.setChildSelected(false);
                            }
                            goodsGroups.get(position).setDataBeans(list);
                        }

                    }

                }
                // Saves, recomputes the total, then refreshes the adapter. If a step throws, for
                // example on a non-numeric price in updateTotal, the error is only logged and the
                // later steps do not run.
                try {
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));// 序列化字符串然后存储
                    updateTotal(goodsGroups);

                    goodsAdapter.setData(goodsGroups);
                } catch (Exception e) {
                    LogUtils.verbose(logTag, "异常信息：" + e.getMessage());
                }

            }
        });

        /**
         * 设置子级标签的监听
         */
        goodsAdapter.setChildCheckListener(new ShoppingCarGoods2Adapter.OnChildCheckListener() {
            @Override
            public void onChildCheck(int groupPosition, int childPosition, boolean isChecked) {
                ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = goodsGroups.get(groupPosition)
                        .getDataBeans();
                ShoppingCarBuyGoodEntity3.DataBean bean = list.get(childPosition);
                bean.setChildSelected(isChecked);
                list.set(childPosition, bean);
                goodsGroups.get(groupPosition).setDataBeans(list);
                // The group checkbox follows its items and is checked only when every item is.
                // With three items, two checked gives a count of 2 and the group stays unchecked;
                // checking the third gives 3 and checks it.
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChildSelected()) {
                        count++;
                    }
                }
                if (count == list.size()) {
                    // 如果此时所有的子级标签都是选中的
                    goodsGroups.get(groupPosition).setFatherSelected(true);
                } else {
                    goodsGroups.get(groupPosition).setFatherSelected(false);
                }
                // Unlike the group listener, these steps run outside a try block.
                AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                // 存储完json之后，需要更新购物车的价格
                updateTotal(goodsGroups);
                goodsAdapter.setData(goodsGroups);
            }
        });

        goodsAdapter.setAddListener(new ShoppingCarGoods2Adapter.OnAddListener() {
            @Override
            public void onAdd(int groupPosition, int childPosition) {
                ShoppingCarBuyGoodEntity3.DataBean bean = goodsGroups.get(groupPosition).getDataBeans().get(childPosition);
                int currentCount = bean.getOrderSum();
                try {
                    // Stops at the stock count: with repertoryCount "5" and orderSum 5 the toast
                    // shows and nothing is sent. A stock value that does not parse is only
                    // printed, and the increase goes ahead.
                    if (currentCount >= Integer.parseInt(bean.getDefaultModel().getRepertoryCount())) {
                        ToastHelper.showErrorToast("已经超出库存量");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The count on the list item is raised before the server answers. currentBean
                // points at that same object, and onSuccess copies its count to every item with
                // the same shop id and sku.
                bean.setOrderSum(++currentCount);
                ShoppingCardFragment2.this.currentBean = bean;
                presenter.addShoppingCar(getActivity(), bean);
                // Tells onSuccess which local update to apply when the acknowledgement arrives.
                pendingAction = ACTION_ADD;
            }
        });
        goodsAdapter.setSubListener(new ShoppingCarGoods2Adapter.OnSubListener() {
            @Override
            public void onSub(int groupPosition, int childPosition) {
                ShoppingCarBuyGoodEntity3.DataBean bean = goodsGroups.get(groupPosition).getDataBeans()
                        .get(childPosition);
                int currentCount = bean.getOrderSum();
                // Minimum quantity kept in AppSession under the shop id; a value of 0 or less
                // skips the check.
                int wholesale = AppSession.getInt(bean.getHomeshopId());
                if (wholesale > 0) {
                    // With a minimum of 5, a count of 5 is refused with a toast and no request is
                    // sent; a count of 6 becomes 5 and is sent.
                    if (currentCount <= wholesale) {
                        ToastHelper.showErrorToast("购买数量不能低于" + wholesale);
                    } else {

                        // Floors the count at 1. From 1 it would reach 0, so it stays at 1, and
                        // the request is still sent.
                        if (--currentCount <= 0) {
                            bean.setOrderSum(1);
                        } else {
                            bean.setOrderSum(currentCount);
                        }
                        ShoppingCardFragment2.this.currentBean = bean;
                        // Decreases also use addShoppingCar, sending the bean with its lowered
                        // count.
                        presenter.addShoppingCar(getActivity(), bean);
                        pendingAction = ACTION_MINUS;
                    }
                } else {
                    if (--currentCount <= 0) {
                        bean.setOrderSum(1);
                    } else {
                        bean.setOrderSum(currentCount);
                    }
                    ShoppingCardFragment2.this.currentBean = bean;
                    presenter.addShoppingCar(getActivity(), bean);
                    pendingAction = ACTION_MINUS;
                }


            }
        });
        goodsAdapter.setRemoveListener(new ShoppingCarGoods2Adapter.OnRemoveListener() {
            @Override
            public void onRemove(int groupPosition, int childPositon) {
                ShoppingCarBuyGoodEntity3.DataBean bean = goodsGroups.get(groupPosition).getDataBeans()
                        .get(childPositon);
                // The item leaves goodsGroups only after the server acknowledges; onSuccess
                // removes every item with this shop id and sku.
                ShoppingCardFragment2.this.currentBean = bean;
                // 移除当前商品
                presenter.removeShoppingCar(getContext(), bean.getHomeshopId(), bean.getDefaultModel().getSku(), AppSession.getUserId());
                pendingAction = ACTION_REMOVE;
            }
        });
        goodsAdapter.setItemClickListener(new ShoppingCarGoods2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                ShoppingCarBuyGoodEntity3.DataBean bean = goodsGroups.get(groupPosition).getDataBeans().get(childPosition);
                Intent intent = new Intent(getContext(), GoodsShowActivity2.class);
                intent.putExtra("shopId", bean.getHomeshopId());
                getContext().startActivity(intent);
            }
        });
        goodsAdapter.setModelListener(new ShoppingCarGoods2Adapter.OnModelSelectListener() {
            @Override
            public void onModelSelect(int groupPosition, int childPosition) {
                ShoppingCarBuyGoodEntity3.DataBean bean = goodsGroups.get(groupPosition).getDataBeans().get(childPosition);

            }
        });
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MessagesActivity2.class);
                // Started through the activity, so the result for request code 333 goes to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 333);
            }
        });

        sr_shopping_car.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sr_shopping_car.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);
        sr_shopping_car.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageIndex and isLoadingMore makes the next recommendation answer
                // replace the list instead of being appended.
                pageIndex = 0;
                isLoadingMore = false;
                presenter.getBuyGoods2(AppSession.getUserId());
                presenter.getYourLove(getContext(), AppSession.getUserId(), pageIndex);
            }
        });

    }

    /**
     * 更新是否还有数据
     */
    private void updateEmptyState() {
        // Writing "[]" makes onResume treat the cart as not saved and fetch it from the server.
        if (isAllGroupsEmpty()) {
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
     * 判断商品列表数据是否为空
     */
    private boolean isAllGroupsEmpty() {
        // Counts the groups that have no items. The cart counts as empty when that count equals
        // the group count, so an empty goodsGroups also counts as empty (0 == 0).
        int count = 0;
        for (int i = 0; i < goodsGroups.size(); i++) {
            ShoppingCarGoods2 entity = goodsGroups.get(i);
            if (entity.getDataBeans().size() == 0) {
                count++;
            }
        }
        if (goodsGroups.size() == count) {
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.cl_gopay, R.id.iv_scan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cl_gopay) {
            try {
                ArrayList<HomeEverydayBean.DataBean.DataArrayBean> entitys = new ArrayList<>();
                // Only checked items are copied into order beans, in group order and then item
                // order.
                for (int i = 0; i < goodsGroups.size(); i++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = goodsGroups.get(i).getDataBeans();
                    for (int j = 0; j < list.size(); j++) {
                        ShoppingCarBuyGoodEntity3.DataBean entity1 = list.get(j);
                        if (entity1.isChildSelected()) {
                            // 被选中的商品
                            HomeEverydayBean.DataBean.DataArrayBean bean = new HomeEverydayBean.DataBean.DataArrayBean();
                            bean.setHomeshopId(entity1.getHomeshopId());
                            bean.setUrl(entity1.getUrl());
                            bean.setShopName(entity1.getShopName());
                            bean.setShopCode(entity1.getShopCode());
                            // This market-price money is replaced below by the grade price. A
                            // market price that is not numeric throws, and the outer catch then
                            // drops the whole checkout.
                            bean.setMoney("" + Double.parseDouble("" + entity1.getMarketPrice()));
                            bean.setRemary(entity1.getRemary());
                            bean.setCommercialCode(entity1.getCommercialCode());
                            bean.setExpressage(entity1.getExpressage());
                            bean.setExpadd(entity1.getExpadd());
                            bean.setCommercialName(entity1.getCommercialName());
                            bean.setTypeName(entity1.getTypeName());
                            bean.setTypeId(entity1.getTypeId());
                            bean.setMarketCount("" + entity1.getDefaultModel().getMarketCount());
                            // A non-numeric stock count is skipped here and does not stop the
                            // order screen from opening.
                            try {
                                bean.setRepertoryCount(Integer.parseInt(entity1.getDefaultModel().getRepertoryCount()));
                            } catch (Exception e) {
                            }
                            bean.setExpressageMoney("" + entity1.getExpressageMoney());
                            bean.setHomeshopState(entity1.getHomeshopState());
                            bean.setProductDescription(entity1.getProductDescription());
                            bean.setBannerImg(entity1.getBannerImg());
                            bean.setSoldCnt("" + entity1.getSoldCnt());
                            bean.setCompanyIcon("" + entity1.getCommIcon());
                            bean.setOrderSum(entity1.getOrderSum());

                            // The grade picks the price: 2 uses memberPrice, above 2 uses
                            // goldPrice, and anything else uses exclusivePrice, including a grade
                            // that fails to parse and stays 0. updateTotal applies the same rule.
                            int level = 0;
                            try {
                                level = Integer.parseInt(AppSession.getGrade());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (level == 2) {
                                bean.setMoney(entity1.getDefaultModel().getMemberPrice());
                            } else if (level > 2) {
                                bean.setMoney(entity1.getDefaultModel().getGoldPrice());
                            } else {
                                bean.setMoney(entity1.getDefaultModel().getExclusivePrice());
                            }
                            bean.setModelsName(entity1.getDefaultModel().getModelsName());
                            try {
                                bean.setRepertoryCount(Integer.parseInt(entity1.getDefaultModel().getRepertoryCount()));
                            } catch (Exception e) {
                            }

                            entitys.add(bean);

                            // Setting the sku after the add still reaches the list entry, because
                            // the list holds the same object.
                            bean.setSku("" + entity1.getDefaultModel().getSku());
                        }
                    }
                }

                // 跳转到确认订单界面
                if (entitys.size() > 0) {
                    Intent intent = new Intent(getContext(), MallPurchaseActivity2.class);

                    intent.putExtra("entitys", entitys);
                    startActivityForResult(intent, 20);
                } else {
                    // Also shown when the cart has items but none of them is checked.
                    Toast.makeText(getActivity().getApplicationContext(), "您的购物车没有商品", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.iv_scan) {
            // 跳转到扫一扫
            startActivity(new Intent(getContext(), CaptureActivity.class));
        }
    }

    /**
     * VALUE等于1表示当前操作是添加商品
     * VALUE等于2表示当前操作是减少商品
     */
    private static final int ACTION_ADD = 1;
    private static final int ACTION_MINUS = 2;
    /**
     * 3 marks a removal; onSuccess branches on these three values.
     */
    private static final int ACTION_REMOVE = 3;

    /**
     * -1 matches none of the actions, so an acknowledgement with no action pending only refreshes
     * the views.
     */
    private int pendingAction = -1;
    /**
     * Item targeted by the last add, decrease or remove. onSuccess finds matching items by its
     * shop id and sku; it starts as an empty bean.
     */
    ShoppingCarBuyGoodEntity3.DataBean currentBean = new ShoppingCarBuyGoodEntity3.DataBean();

    @Override
    public void onSuccess(Object result, String tag) {

        // Any successful answer stops the pull-to-refresh spinner.
        if (sr_shopping_car != null && sr_shopping_car.isRefreshing()) {
            sr_shopping_car.setRefreshing(false);// 请求成功停止刷新动画
        }

        if (result instanceof ShoppingCarBuyGoodEntity3 && tag.equals("get_buy_goods")) {
            responseBeans = (ArrayList<ShoppingCarBuyGoodEntity3.DataBean>) ((ShoppingCarBuyGoodEntity3) result).getData();
            goodsGroups.clear();
            ArrayList<ShoppingCarBuyGoodEntity3.DataBean> subData = new ArrayList<>();

            for (int i = 0; i < responseBeans.size(); i++) {
                subData.add(responseBeans.get(i));
            }
            if (subData.size() > 0) {
                // All returned items go into one group built with 0. An empty response leaves
                // goodsGroups empty, and the empty view shows.
                ShoppingCarGoods2 entity3 = new ShoppingCarGoods2(0, subData);
                goodsGroups.add(entity3);

            }
            for (int i = 0; i < goodsAdapter.getGroupCount(); i++) {
                mElv.expandGroup(i);
            }// 将列表展开
            goodsAdapter.setData(goodsGroups);

            // updateEmptyState runs first, and the visibility below then decides by group count.
            // Empty groups are never added here, so the two agree.
            updateEmptyState();
            updateTotal(goodsGroups);
            // The server copy is saved so onResume can show it without a request.
            AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
            if (goodsGroups.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mElv.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mElv.setVisibility(View.GONE);
            }
        } else if (result instanceof ShoppingCarBuyGoodEntity3 && tag.equals("type_your_love")) {
            // 大家都喜欢
            ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = (ArrayList<ShoppingCarBuyGoodEntity3.DataBean>) ((ShoppingCarBuyGoodEntity3) result).getData();
            if (isLoadingMore) {
                recommendBeans.addAll(list);
            } else {
                recommendBeans.clear();
                recommendBeans.addAll(list);
            }
            // recommendBeans goes back in as the new data; it is the same list the adapter was
            // built on.
            recommendAdapter.setNewData(recommendBeans);
        } else if (result instanceof BaseSimpleEntity) {
            LogUtils.verbose(logTag, "我是BaseSimpleEntity");
            AppSession.getShoppingCarGoodsJson();
            // Every item whose shop id and model sku equal currentBean's gets the new count, so
            // other models of the same product keep their own orderSum.
            if (pendingAction == ACTION_ADD) {
                LogUtils.verbose(logTag, "添加商品数量成功");
                for (int j = 0; j < goodsGroups.size(); j++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = goodsGroups.get(j).getDataBeans();
                    for (int i = 0; i < list.size(); i++) {
                        ShoppingCarBuyGoodEntity3.DataBean bean = list.get(i);
                        if (bean.getHomeshopId().equals(currentBean.getHomeshopId())
                                && ("" + bean.getDefaultModel().getSku()).equals("" + currentBean.getDefaultModel().getSku())) {
                            bean.setOrderSum(currentBean.getOrderSum());
                        }
                        list.set(i, bean);
                    }
                    goodsGroups.get(j).setDataBeans(list);
                    // The JSON is saved again after each group is processed.
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                }

            } else if (pendingAction == ACTION_MINUS) {
                LogUtils.verbose(logTag, "减少商品数量成功");
                // 更新本地数据
                for (int j = 0; j < goodsGroups.size(); j++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = goodsGroups.get(j).getDataBeans();
                    for (int i = 0; i < list.size(); i++) {
                        ShoppingCarBuyGoodEntity3.DataBean bean = list.get(i);
                        if (bean.getHomeshopId().equals(currentBean.getHomeshopId())
                                && ("" + bean.getDefaultModel().getSku()).equals("" + currentBean.getDefaultModel().getSku())) {
                            bean.setOrderSum(currentBean.getOrderSum());
                        }
                        list.set(i, bean);
                    }
                    goodsGroups.get(j).setDataBeans(list);
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                }

            } else if (pendingAction == ACTION_REMOVE) {
                LogUtils.verbose(logTag, "移除商品数量成功");

                // 更新本地数据
                for (int j = 0; j < goodsGroups.size(); j++) {
                    ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = goodsGroups.get(j).getDataBeans();
                    // Walks backwards, so removing an item does not shift the items still to be
                    // checked.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        ShoppingCarBuyGoodEntity3.DataBean bean = list.get(i);
                        // Items are matched by shop id and sku, as the server call for removal.
                        if (bean.getHomeshopId().equals(currentBean.getHomeshopId())
                                && ("" + bean.getDefaultModel().getSku()).equals("" + currentBean.getDefaultModel().getSku())) {
                            list.remove(bean);
                        }

                    }
                    goodsGroups.get(j).setDataBeans(list);
                    // A group left with no items is dropped from goodsGroups.
                    if (list.size() == 0) {
                        goodsGroups.remove(j);
                    }
                    AppSession.setShoppingCarGoodsJson(new Gson().toJson(goodsGroups));
                }
            }

            LogUtils.verbose(logTag, "移除商品数量后的json=" + AppSession.getShoppingCarGoodsJson());

            // Groups are expanded again because the group count may have changed.
            for (int i = 0; i < goodsAdapter.getGroupCount(); i++) {
                mElv.expandGroup(i);
            }// 将列表展开
            updateEmptyState();
            updateTotal(goodsGroups);
            if (goodsGroups.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mElv.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mElv.setVisibility(View.GONE);
            }
            goodsAdapter.setData(goodsGroups);
        }

        // 需要动态设置高度
        setListHeight(mElv);
    }

    /**
     * 更新商品总量和价格
     *
     * @param goodsGroups
     */
    private void updateTotal(ArrayList<ShoppingCarGoods2> goodsGroups) {
        // Sums price times quantity over the checked items only; count adds up quantities, not
        // items.
        double money = 0;
        int count = 0;
        for (int j = 0; j < goodsGroups.size(); j++) {
            ArrayList<ShoppingCarBuyGoodEntity3.DataBean> list = goodsGroups.get(j).getDataBeans();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChildSelected()) {
                    int level = 0;
                    try {
                        // The grade is parsed again for each checked item, using the same price
                        // rule as checkout.
                        level = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (level == 2) {
                        // A price that does not parse throws out of updateTotal; only the
                        // group-check listener catches it.
                        money = money + Double.parseDouble(list.get(i).getDefaultModel().getMemberPrice()) * list.get(i).getOrderSum();
                    } else if (level > 2) {
                        money = money + Double.parseDouble(list.get(i).getDefaultModel().getGoldPrice()) * list.get(i).getOrderSum();
                    } else {
                        money = money + Double.parseDouble(list.get(i).getDefaultModel().getExclusivePrice()) * list.get(i).getOrderSum();
                    }
                    count = count + list.get(i).getOrderSum();
                }
            }
        }
        // The labels are written after the group loop, so with no groups they show a zero total.
        mTvPrice.setText("¥" + String.format("%.2f", money));

        // The summary reuses the price label's text, so that label must be set first. Example:
        // grade 2 and one checked item with memberPrice "12.50" and orderSum 3 give ¥37.50 and
        // 共3件.
        mTvAllGoods.setText("总额：" + mTvPrice.getText().toString() + "，共" + count + "件");
    }

    /**
     * Every answer to a request, an error too, ends here first; the next page may then be asked for.
     */
    @Override
    public void hideLoading() {
        isPagePending = false;
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        if (sr_shopping_car != null && sr_shopping_car.isRefreshing()) {
            sr_shopping_car.setRefreshing(false);// 刷新失败停止刷新动画
        }
    }

    @Override
    public void onError(Object result, String tag) {
        if (sr_shopping_car != null && sr_shopping_car.isRefreshing()) {
            sr_shopping_car.setRefreshing(false);// 停止刷新动画
        }

        // Only a failed page load (isLoadingMore) with a ShoppingCarBuyGoodEntity result and tag
        // type_your_love tells the user there are no more recommendations; other errors only stop
        // the spinner.
        if (result instanceof ShoppingCarBuyGoodEntity && tag.equals("type_your_love") && isLoadingMore) {
            Toast.makeText(getActivity().getApplicationContext(), "猜你喜欢没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, restoreTitleBar fetches the cart again.
        if (!hidden) {
            // 恢复
            restoreTitleBar();

        }
        // The height is recomputed whether the tab is being hidden or shown.
        setListHeight(mElv);
    }

    public void refreshBadge() {
        // The badge shows the sum of two counters held in AppSession; at 0 or below its text is
        // cleared.
        int total = AppSession.spareInt + AppSession.pendingInt;
        if (total > 0) {
            Log.i("refurbishBadge", "refurbishBadge-2");
            badgeView.setBadgeText("" + total);
            badgeView.setBadgeTextSize(24f, false);
        } else {
            badgeView.setBadgeText((String) null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String json = getSavedJson();
        // A saved cart that is neither empty nor "[]" is shown straight from AppSession without a
        // request; otherwise the cart is fetched from the server.
        if (!TextUtils.isEmpty(json) && !"[]".equals(json)) {
            ArrayList<ShoppingCarGoods2> goods = new Gson().fromJson(json, new TypeToken<ArrayList<ShoppingCarGoods2>>() {
            }.getType());
            // The field now points to the deserialized list, so the listeners, updateTotal and
            // checkout all work on the restored data.
            this.goodsGroups = goods;
            goodsAdapter.setData(goodsGroups);
            for (int i = 0; i < goodsAdapter.getGroupCount(); i++) {
                mElv.expandGroup(i);
            }// 将列表展开
            updateEmptyState();
            updateTotal(this.goodsGroups);
            if (this.goodsGroups.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mElv.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mElv.setVisibility(View.GONE);
            }
        } else {
            presenter.getBuyGoods2(AppSession.getUserId());
        }
        setListHeight(mElv);
    }

    private String getSavedJson() {
        return AppSession.getShoppingCarGoodsJson();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the purchase screen (request code 20) returns RESULT_OK; the stored JSON is
        // read as ShoppingCarGoods into selectedGoods.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            String json = getSavedJson();
            if (!TextUtils.isEmpty(json)) {
                ArrayList<ShoppingCarGoods> goods = new Gson().fromJson(json, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                }.getType());
                selectedGoods = goods;
            }
        }
    }

    /**
     * ExpandableListView 动态设置高度
     *
     * @param listView
     */
    public void setListHeight(ExpandableListView listView) {
        // Adds up the measured heights of every group row and every child row, dividers included,
        // and fixes the list at that height so it shows at full length inside the
        // NestedScrollView. If the list has no adapter, its height is left unchanged.
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        if (listAdapter != null) {
            for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                View groupItem = listAdapter.getGroupView(i, true, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                groupItem.measure(0, 0);
                totalHeight += groupItem.getMeasuredHeight();
                LogUtils.verbose(logTag, "height : group" + i + "次" + totalHeight);

                // Children are counted for every group, whether that group is expanded or not.
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listpItem = listAdapter.getChildView(i, j, false, null, listView);
                    listpItem.measure(0, 0);
                    totalHeight += listpItem.getMeasuredHeight() + listView.getDividerHeight();
                    LogUtils.verbose(logTag, "height :group:" + i + " child:" + j + "次" + totalHeight);
                }

            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int height = listView.getDividerHeight();
            // Dividers are added above each child and between groups. Example: one group of 80 px
            // with three items of 200 px and a divider of 2 px gives 686 + 2 × 0 = 686.
            params.height = totalHeight + (height * (listAdapter.getGroupCount() - 1));
            listView.setLayoutParams(params);
        }

    }

    /**
     * Public entry point that fetches the cart again; onSuccess applies the answer.
     */
    public void refreshCart() {
        presenter.getBuyGoods2(AppSession.getUserId());
    }

    /**
     * Applies this tab's status bar mode and header background, then fetches the cart from the
     * server.
     */
    private void restoreTitleBar() {
        UiUtils.setStatusBarDarkMode(getActivity(), true);
        UiUtils.setBackgroundRes(getActivity(), R.drawable.shape_comm_head_bg_white);
        String json = getSavedJson();
        LogUtils.verbose(logTag, "onHiddenChanged商品数量后的json=" + json);
        presenter.getBuyGoods2(AppSession.getUserId());
    }

    @Override
    public void release() {
        super.release();
        // The spinner is stopped here too, so it does not keep running after release.
        if (sr_shopping_car != null && sr_shopping_car.isRefreshing()) {
            sr_shopping_car.setRefreshing(false);// 停止刷新动画
        }
    }
}
