/*
 * A bottom-sheet-like screen where the user picks a quantity for one product and then either buys
 * it directly or adds it to the cart. Minus and plus change the product's orderSum, which never
 * goes below 1. In cart mode, confirm reads the cart JSON from AppSession. It adds the count to
 * the stored line with the same homeshopId, or builds a new line, and passes that line to
 * presenter.addShoppingCar. A successful add triggers getBuyGoods. The second onSuccess then
 * regroups the returned lines by coinPay, saves them as JSON in AppSession and closes the screen.
 */
package com.obnevio.module.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.mall.purchase.MallPurchaseActivity;
import com.obnevio.module.shoppingcard.ShoppingCardContract;
import com.obnevio.module.shoppingcard.ShoppingCardModel;
import com.obnevio.module.shoppingcard.ShoppingCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

/**
 * The presenter reports both replies through onSuccess and onError, and the handlers tell the add
 * reply from the cart list by the runtime type of data.
 */
public class AddGoodsToShoppingCarActivity extends BaseOptimizeActivity<ShoppingCardPresenter, ShoppingCardModel>
        implements ShoppingCardContract.ShoppingCardView {

    private static final String TAG = AddGoodsToShoppingCarActivity.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.line_3)
    View mLine3;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;

    /**
     * Product passed in under the "good" extra. Its orderSum is the quantity being chosen, and in
     * buy mode this same object goes to the purchase screen.
     */
    private HomeEverydayBean.DataBean.DataArrayBean goods;
    /**
     * Cart as groups of lines. It is replaced from the session JSON on each cart-mode tap, and
     * cleared and refilled from the server list in onSuccess.
     */
    private ArrayList<ShoppingCarGoods> shoppingCarGoodsList = new ArrayList<>();
    /**
     * Cart lines from the last getBuyGoods reply.
     */
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> buyGoodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_car_to_shopping);
    }

    @Override
    public void initData() {
        super.initData();
        // The launching Intent must carry "good", or goods is null and the lines below throw. A
        // missing "gobuy" means false, which selects cart mode.
        goods = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("good");
        goBuy = getIntent().getBooleanExtra("gobuy", false);
        // A coinPay of "Y" shows the coin count and "N" shows the money price. Any other value,
        // including null, leaves the price text as the layout set it.
        if ("Y".equals(UiUtils.nullToEmpty(goods.getCoinPay()))) {
            mTvPrice.setText("爱康币 " + goods.getCoinPaycount());
        } else if ("N".equals(UiUtils.nullToEmpty(goods.getCoinPay()))) {
            mTvPrice.setText("¥" + goods.getMoney());
        }
        ImageLoader2.loadImageSource(this, goods.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable
                .default_image);
        // Every flow starts from a quantity of 1, whatever count the passed object held.
        goods.setOrderSum(1);
    }

    private int selectedIndex = -1;
    /**
     * The cart line last built or matched; confirm passes it to presenter.addShoppingCar.
     */
    private ShoppingCarBuyGoodEntity.DataBean selectedGood = new ShoppingCarBuyGoodEntity.DataBean();

    @OnClick({R.id.iv_close, R.id.tv_sub, R.id.btn_comfirm, R.id.tv_add})
    public void onViewClicked(View view) {
        // Read on every click, so each tap starts from the cart as last saved in the session, not
        // from edits made by earlier taps.
        String shoppingCarGoodsJson = AppSession.getShoppingCarGoodsJson();
        LogUtils.verbose(TAG, "shoppingCarGoodsJson=" + shoppingCarGoodsJson);
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Minus: the count drops by one but never below 1. For example 3 becomes 2, 1 stays 1,
            // and 0 or less becomes 1.
            case R.id.tv_sub:
                // In buy mode only the product's own count changes, with no cart lookup.
                if (goBuy) {
                    int orderSum = goods.getOrderSum();
                    goods.setUserName(AppSession.getUserName());
                    goods.setUserId(AppSession.getUserId());
                    if (orderSum <= 1) {
                        orderSum = 1;
                    } else {
                        orderSum--;
                    }
                    goods.setOrderSum(orderSum);
                    mTvNumber.setText("" + goods.getOrderSum());
                } else {
                    // Both an empty string and the literal "[]" count as no cart, so no parse is
                    // done.
                    if (!TextUtils.isEmpty(shoppingCarGoodsJson) && !"[]".equals(shoppingCarGoodsJson)) {
                        shoppingCarGoodsList = new Gson().fromJson(shoppingCarGoodsJson, new
                                TypeToken<ArrayList<ShoppingCarGoods>>() {}.getType());
                        //遍历--判断是不是有该的条目
                        for (int i = 0; i < shoppingCarGoodsList.size(); i++) {
                            ArrayList<ShoppingCarBuyGoodEntity.DataBean> shoppingCarBuyGoodEntityDataList =
                                    shoppingCarGoodsList.get(i)
                                    .getDataBeans();
                            for (int j = 0; j < shoppingCarBuyGoodEntityDataList.size(); j++) {
                                ShoppingCarBuyGoodEntity.DataBean shoppingCarBuyGoodEntityDataBean =
                                        shoppingCarBuyGoodEntityDataList.get(j);
                                // Lines match by homeshopId. A stored line must have a non-null
                                // id, since equals is called on it.
                                if (shoppingCarBuyGoodEntityDataBean.getHomeshopId().equals(goods.getHomeshopId())) {
                                    int orderSum = goods.getOrderSum();
                                    goods.setUserName(AppSession.getUserName());
                                    goods.setUserId(AppSession.getUserId());

                                    //如果提交的数量小于等于1就重置为1
                                    if (orderSum <= 1) {
                                        orderSum = 1;
                                    } else {//如果提交的数量大于1就减1
                                        orderSum = orderSum - 1;
                                    }
                                    goods.setOrderSum(orderSum);
                                    mTvNumber.setText("" + goods.getOrderSum());
                                    shoppingCarBuyGoodEntityDataBean.setOrderSum(orderSum + shoppingCarBuyGoodEntityDataBean.getOrderSum());

                                    shoppingCarBuyGoodEntityDataBean.setUserName(AppSession.getUserName());
                                    shoppingCarBuyGoodEntityDataBean.setUserId(AppSession.getUserId());

                                    // These edits touch only the parsed copy. Confirm re-reads the
                                    // session and merges again, so only the product's count
                                    // carries forward.
                                    shoppingCarBuyGoodEntityDataList.set(j, shoppingCarBuyGoodEntityDataBean);
                                    shoppingCarGoodsList.get(i).setDataBeans(shoppingCarBuyGoodEntityDataList);

                                    selectedGood = shoppingCarBuyGoodEntityDataBean;
                                    LogUtils.verbose(TAG, "有缓存 在购物车中 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());

                                    // Returning here stops at the first match, so later lines with
                                    // the same id are never visited.
                                    return;
                                }
                            }
                        }
                        // No stored line matched: the count is adjusted the same way and a fresh
                        // line is built from the product.
                        int orderSum = goods.getOrderSum();

                        //如果提交的数量小于等于1就重置为1
                        if (orderSum <= 1) {
                            orderSum = 1;
                        } else {//如果提交的数量大于1就减1
                            orderSum = orderSum - 1;
                        }
                        goods.setOrderSum(orderSum);
                        mTvNumber.setText("" + goods.getOrderSum());
                        goods.setUserName(AppSession.getUserName());
                        goods.setUserId(AppSession.getUserId());
                        // Whatever line is built here gets replaced when confirm runs, because
                        // confirm builds or matches its own.
                        selectedGood = toShoppingCarGood(goods);
                        LogUtils.verbose(TAG, "有缓存 缓存没有该商品 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());
                    } else {
                        // No saved cart: same clamp-and-build steps as the unmatched case.
                        int orderSum = goods.getOrderSum();

                        //如果提交的数量小于等于1就重置为1
                        if (orderSum <= 1) {
                            orderSum = 1;
                        } else {//如果提交的数量大于1就减1
                            orderSum = orderSum - 1;
                        }
                        goods.setOrderSum(orderSum);
                        mTvNumber.setText("" + goods.getOrderSum());
                        goods.setUserName(AppSession.getUserName());
                        goods.setUserId(AppSession.getUserId());
                        selectedGood = toShoppingCarGood(goods);
                        LogUtils.verbose(TAG, "没有缓存 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());
                    }
                }
                break;
            case R.id.btn_comfirm:
                // Buy mode skips the cart. The product, with its chosen count, goes to the
                // purchase screen and this screen closes.
                if (goBuy) {
                    MallPurchaseActivity.start(this, goods);
                    finish();
                    return;
                }
                //第一步有没有缓存 ---没有购物车的话就new一个
                if (!TextUtils.isEmpty(shoppingCarGoodsJson) && !"[]".equals(shoppingCarGoodsJson)) {
                    shoppingCarGoodsList = new Gson().fromJson(shoppingCarGoodsJson, new
                            TypeToken<ArrayList<ShoppingCarGoods>>() {}.getType());
                    //遍历--判断是不是有该的条目
                    for (int i = 0; i < shoppingCarGoodsList.size(); i++) {
                        ArrayList<ShoppingCarBuyGoodEntity.DataBean> shoppingCarBuyGoodEntityDataList =
                                shoppingCarGoodsList.get(i)
                                .getDataBeans();
                        for (int j = 0; j < shoppingCarBuyGoodEntityDataList.size(); j++) {
                            ShoppingCarBuyGoodEntity.DataBean shoppingCarBuyGoodEntityDataBean =
                                    shoppingCarBuyGoodEntityDataList.get(j);
                            if (shoppingCarBuyGoodEntityDataBean.getHomeshopId().equals(goods.getHomeshopId())) {
                                int orderSum = goods.getOrderSum();

                                mTvNumber.setText("" + goods.getOrderSum());
                                goods.setUserName(AppSession.getUserName());
                                goods.setUserId(AppSession.getUserId());

                                // Merge: the chosen count is added to the stored one. For example,
                                // chosen 2 and stored 5 send a line with 7.
                                shoppingCarBuyGoodEntityDataBean.setOrderSum(orderSum + shoppingCarBuyGoodEntityDataBean.getOrderSum());
                                shoppingCarBuyGoodEntityDataBean.setUserName(AppSession.getUserName());
                                shoppingCarBuyGoodEntityDataBean.setUserId(AppSession.getUserId());

                                shoppingCarBuyGoodEntityDataList.set(j, shoppingCarBuyGoodEntityDataBean);
                                shoppingCarGoodsList.get(i).setDataBeans(shoppingCarBuyGoodEntityDataList);

                                selectedGood = shoppingCarBuyGoodEntityDataBean;
                                LogUtils.verbose(TAG, "有缓存 在购物车中 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());

                                // A matched line is sent at once and the method returns, so the
                                // shared send below only runs for a newly built line.
                                presenter.addShoppingCar(this, selectedGood);
                                return;
                            }
                        }
                    }
                    // Confirm applies no clamp; it sends whatever count minus and plus left,
                    // starting from 1.
                    int orderSum = goods.getOrderSum();

                    goods.setOrderSum(orderSum);
                    goods.setUserName(AppSession.getUserName());
                    goods.setUserId(AppSession.getUserId());
                    mTvNumber.setText("" + goods.getOrderSum());
                    // A new line copies the product's fields; toShoppingCarGood parses the price
                    // and coin count, which can throw.
                    selectedGood = toShoppingCarGood(goods);
                    LogUtils.verbose(TAG, "有缓存 缓存没有该商品 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());
                } else {//返回的购物车walt是空 或者 为"[]"空集合
                    int orderSum = goods.getOrderSum();

                    goods.setOrderSum(orderSum);
                    goods.setUserName(AppSession.getUserName());
                    goods.setUserId(AppSession.getUserId());
                    mTvNumber.setText("" + goods.getOrderSum());
                    selectedGood = toShoppingCarGood(goods);
                    LogUtils.verbose(TAG, "没有缓存 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());
                }

                // The result arrives later in onSuccess or onError; the session cart is not
                // written at this point.
                presenter.addShoppingCar(this, selectedGood);
                break;
            case R.id.tv_add:
                // Plus: a count of 1 or more rises by one, for example 2 becomes 3; a count of 0
                // or less resets to 1.
                if (goBuy) {
                    int orderSum = goods.getOrderSum();

                    //如果提交的数量大于等于1就加1,否则重置为1
                    if (orderSum >= 1) {
                        orderSum = orderSum + 1;
                    } else {
                        orderSum = 1;
                    }

                    goods.setOrderSum(orderSum);
                    mTvNumber.setText("" + goods.getOrderSum());
                    goods.setUserName(AppSession.getUserName());
                    goods.setUserId(AppSession.getUserId());
                } else {
                    // Same lookup as for minus: a match adjusts the parsed line and returns,
                    // otherwise a fresh line is built from the product.
                    if (!TextUtils.isEmpty(shoppingCarGoodsJson) && !"[]".equals(shoppingCarGoodsJson)) {
                        shoppingCarGoodsList = new Gson().fromJson(shoppingCarGoodsJson, new
                                TypeToken<ArrayList<ShoppingCarGoods>>() {}.getType());
                        //遍历--判断是不是有该的条目
                        for (int i = 0; i < shoppingCarGoodsList.size(); i++) {
                            ArrayList<ShoppingCarBuyGoodEntity.DataBean> shoppingCarBuyGoodEntityDataList =
                                    shoppingCarGoodsList.get(i)
                                    .getDataBeans();
                            for (int j = 0; j < shoppingCarBuyGoodEntityDataList.size(); j++) {
                                ShoppingCarBuyGoodEntity.DataBean shoppingCarBuyGoodEntityDataBean =
                                        shoppingCarBuyGoodEntityDataList.get(j);
                                if (shoppingCarBuyGoodEntityDataBean.getHomeshopId().equals(goods.getHomeshopId())) {
                                    int orderSum = goods.getOrderSum();

                                    //如果提交的数量大于等于1就加1,否则重置为1
                                    if (orderSum >= 1) {
                                        orderSum = orderSum + 1;
                                    } else {
                                        orderSum = 1;
                                    }
                                    goods.setOrderSum(orderSum);
                                    mTvNumber.setText("" + goods.getOrderSum());
                                    goods.setUserName(AppSession.getUserName());
                                    goods.setUserId(AppSession.getUserId());
                                    shoppingCarBuyGoodEntityDataBean.setOrderSum(orderSum + shoppingCarBuyGoodEntityDataBean.getOrderSum());

                                    shoppingCarBuyGoodEntityDataBean.setUserName(AppSession.getUserName());
                                    shoppingCarBuyGoodEntityDataBean.setUserId(AppSession.getUserId());

                                    shoppingCarBuyGoodEntityDataList.set(j, shoppingCarBuyGoodEntityDataBean);
                                    shoppingCarGoodsList.get(i).setDataBeans(shoppingCarBuyGoodEntityDataList);

                                    selectedGood = shoppingCarBuyGoodEntityDataBean;
                                    LogUtils.verbose(TAG, "有缓存 在购物车中 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());

                                    return;
                                }
                            }
                        }
                        int orderSum = goods.getOrderSum();

                        //如果提交的数量大于等于1就加1,否则重置为1
                        if (orderSum >= 1) {
                            orderSum = orderSum + 1;
                        } else {
                            orderSum = 1;
                        }
                        goods.setOrderSum(orderSum);
                        mTvNumber.setText("" + goods.getOrderSum());
                        goods.setUserName(AppSession.getUserName());
                        goods.setUserId(AppSession.getUserId());
                        selectedGood = toShoppingCarGood(goods);
                        LogUtils.verbose(TAG, "有缓存 缓存没有该商品 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());
                    } else {
                        int orderSum = goods.getOrderSum();

                        //如果提交的数量大于等于1就加1,否则重置为1
                        if (orderSum >= 1) {
                            orderSum = orderSum + 1;
                        } else {
                            orderSum = 1;
                        }
                        goods.setOrderSum(orderSum);
                        mTvNumber.setText("" + goods.getOrderSum());
                        goods.setUserName(AppSession.getUserName());
                        goods.setUserId(AppSession.getUserId());
                        selectedGood = toShoppingCarGood(goods);
                        LogUtils.verbose(TAG, "没有缓存 添加的商品名称：" + goods.getShopName() + "  添加的数量总共是：" + goods.getOrderSum());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies a listing product into a cart line. money must parse as a double and coinPaycount as
     * an int, for example "12.5" gives 12.5 and "300" gives 300. Null or non-numeric text throws,
     * which ends the confirm tap before anything is sent.
     */
    private ShoppingCarBuyGoodEntity.DataBean toShoppingCarGood(HomeEverydayBean.DataBean.DataArrayBean item) {
        ShoppingCarBuyGoodEntity.DataBean bean = new ShoppingCarBuyGoodEntity.DataBean();

        bean.setHomeshopId(item.getHomeshopId());
        bean.setUrl(item.getUrl());
        bean.setShopName(item.getShopName());
        bean.setShopCode(item.getShopCode());
        bean.setCreateDate(item.getCreateDate());
        bean.setMoney(Double.parseDouble(item.getMoney()));
        bean.setRemary(item.getRemary());
        bean.setCommercialCode(item.getCommercialCode());
        bean.setExpressage(item.getExpressage());
        bean.setExpadd(item.getExpadd());
        bean.setCommercialName(item.getCommercialName());
        bean.setTypeName(item.getTypeName());
        bean.setTypeId(item.getTypeId());
        bean.setMarketCount(item.getMarketCount());
        bean.setRepertoryCount(item.getRepertoryCount());
        bean.setExpressageMoney(item.getExpressageMoney());
        bean.setHomeshopState(item.getHomeshopState());
        bean.setCheckState(item.getCheckState());
        bean.setProductDescription(item.getProductDescription());
        bean.setBannerImg(item.getBannerImg());
        bean.setSoldCnt(item.getSoldCnt());
        bean.setCompanyIcon(item.getCompanyIcon());

        bean.setCoinPay(item.getCoinPay());
        bean.setCoinPaycount(Integer.parseInt(item.getCoinPaycount()));
        // Takes the user the click handler set on the product just before this call.
        bean.setUserId(item.getUserId());
        bean.setUserName(item.getUserName());

        // The quantity is copied as it stands when the method is called.
        bean.setOrderSum(item.getOrderSum());
        return bean;
    }

    /**
     * A successful add calls this twice: first with the add reply, then with the cart list that
     * reply requests.
     */
    @Override
    public void onSuccess(Object data, String size) {
        if (data instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车成功", Toast.LENGTH_SHORT).show();
            // Requests the whole cart so the session cache is rebuilt from the server's list
            // rather than from the local merge.
            presenter.getBuyGoods(AppSession.getUserId());
        } else if (data instanceof ShoppingCarBuyGoodEntity) {
            buyGoodsList = (ArrayList<ShoppingCarBuyGoodEntity.DataBean>) ((ShoppingCarBuyGoodEntity) data).getData();
            // The cache is rebuilt from scratch, so the parsed copy from the click handlers is
            // dropped.
            shoppingCarGoodsList.clear();

            ArrayList<ShoppingCarBuyGoodEntity.DataBean> buyGoodsListFalse = new ArrayList<>();

            ArrayList<ShoppingCarBuyGoodEntity.DataBean> buyGoodsListTrue = new ArrayList<>();

            // Lines are split by coinPay. A line whose coinPay is neither "Y" nor "N", or is null,
            // lands in neither list and is left out of the cache.
            for (int i = 0; i < buyGoodsList.size(); i++) {
                if ("Y".equals(buyGoodsList.get(i).getCoinPay())) {//coinPay为 是否爱康币支付 如果 Y:爱康币支付  N:钱支付
                    buyGoodsListTrue.add(buyGoodsList.get(i));
                } else if ("N".equals(buyGoodsList.get(i).getCoinPay())) {
                    buyGoodsListFalse.add(buyGoodsList.get(i));
                }
            }

            // The money group is stored first and the coin group second. An empty group is
            // skipped, so an empty cart saves as "[]", which the click handlers treat as no cart.
            if (buyGoodsListFalse.size() > 0) {
                ShoppingCarGoods goods = new ShoppingCarGoods(0, "N", buyGoodsListFalse);
                shoppingCarGoodsList.add(goods);
            }

            if (buyGoodsListTrue.size() > 0) {
                ShoppingCarGoods trueGoods = new ShoppingCarGoods(0, "Y", buyGoodsListTrue);
                shoppingCarGoodsList.add(trueGoods);
            }

            String json = new Gson().toJson(shoppingCarGoodsList);
            AppSession.setShoppingCarGoodsJson(json);
            // The screen closes only after the cache has been saved.
            finish();
        }
    }

    @Override
    public void onError(Object data, String msg) {
        // Only a failed add shows a message. A failed cart reload shows nothing, leaves the cache
        // as it was and keeps the screen open.
        if (data instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when started with the "gobuy" extra. Then minus and plus change only the product's
     * count, and confirm opens the purchase screen instead of adding to the cart.
     */
    private boolean goBuy = false;
}
