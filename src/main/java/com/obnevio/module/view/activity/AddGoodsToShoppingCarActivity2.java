/*
 * Shows one product's two-tier model options, keeps a chosen model and quantity, and on confirm
 * does one of three things: hands the choice back to the calling screen, opens a purchase screen,
 * or sends an add-to-cart request. initData reads the intent extras, prepares both model lists and
 * asks the presenter for the product. The GoodsSelectSingleEntity reply in onSuccess splits the
 * models into level-1 and level-2 lists, preselects a model according to the mode and builds
 * currentGoods. The two adapter listeners keep selectedModel, the sku fields, the price text and
 * modelData in step with what the user taps, while onViewClicked steps the quantity and dispatches
 * the confirm. The mode comes from the extras: modelData without the add-to-cart flag is a picker
 * answering with result code 101, goBuy is buy-now, and the rest is the cart path, which merges
 * with the cart JSON cached in AppSession.
 */
package com.obnevio.module.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnevio.module.bean.ModelData;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.module.mall.purchase.MallPurchaseActivity2;
import com.obnevio.module.shoppingcard.ShoppingCardContract;
import com.obnevio.module.shoppingcard.ShoppingCardModel;
import com.obnevio.module.shoppingcard.ShoppingCardPresenter;
import com.obnevio.module.view.adapter.ProductModelAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/*添加单个商品到购物车*/
public class AddGoodsToShoppingCarActivity2 extends BaseOptimizeActivity<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.ShoppingCardView {

    /**
     * Tag for the verbose cart logs written by the click handler.
     */
    private static final String TAG = AddGoodsToShoppingCarActivity2.class.getSimpleName();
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
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Quantity label, rewritten after every change to currentGoods' or modelData's order count.
     */
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    /**
     * Level-1 model chips, backed by model1List and laid out by a wrapping flexbox manager.
     */
    @BindView(R.id.rv_model_1)
    RecyclerView rv_model_1;
    /**
     * Level-2 model chips, backed by filteredModel2List so that they list only the children of the
     * chosen level-1 model.
     */
    @BindView(R.id.rv_model_2)
    RecyclerView rv_model_2;
    /**
     * Created once in initModelLists over model1List, so appending to that list and calling
     * notifyDataSetChanged is enough to show new models.
     */
    private ProductModelAdapter model1Adapter;
    /**
     * Bound to filteredModel2List itself, not to model2List. The filtered list must be cleared and
     * refilled in place, never reassigned, or this adapter would keep showing the old list.
     */
    private ProductModelAdapter model2Adapter;
    /**
     * Replaced by a fresh parse of the cached cart JSON on each cart-path click. Edits made to it
     * are not written back to AppSession from this class.
     */
    private ArrayList<ShoppingCarGoods> cartGoodsList = new ArrayList<>();
    /**
     * Filled from a ShoppingCarBuyGoodEntity3 reply and then serialised into AppSession as the new
     * cart cache.
     */
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> buyGoodsList = new ArrayList<>();
    /**
     * Level-1 models from the product reply, in reply order. Entries are only appended, never
     * cleared, in this class.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> model1List = new ArrayList<>();
    /**
     * Every level-2 model of the product. filteredModel2List picks from it by base models id.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> model2List = new ArrayList<>();
    /**
     * Working copy of the product that the quantity buttons and confirm act on. It is null until
     * fillCurrentGoods runs after the product reply.
     */
    private HomeEverydayBean.DataBean.DataArrayBean currentGoods;
    private int selectedIndex = -1;
    /**
     * Cart entry handed to buildOrderEntity. It is either the matching entry from the cached cart
     * or a bean built from currentGoods by toCartBean.
     */
    private ShoppingCarBuyGoodEntity.DataBean cartBean = new ShoppingCarBuyGoodEntity.DataBean();
    /**
     * Stored in onCreate and used by the adapter listeners, where this refers to the anonymous
     * listener rather than the activity.
     */
    private Context context;
    /**
     * Set from the "gobuy" extra. When true, confirm opens the purchase screen instead of touching
     * the cart.
     */
    private boolean goBuy = false;
    /**
     * Set from the "ModelData" extra. When present and addToCart is false, the screen acts as a
     * model picker and returns this object as its result.
     */
    private ModelData modelData;

    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_standards)
    TextView tv_standards;
    @BindView(R.id.tv_standards2)
    TextView tv_standards2;
    @BindView(R.id.tv_minordercnt)
    TextView tv_minordercnt;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;

    /**
     * Product detail from the reply. buildOrderEntity reads every product-level field of the cart
     * request from it.
     */
    private GoodsSelectSingleEntity.DataBean goodsData;
    /**
     * The model the user has chosen: the first or tapped level-2 child when the chosen level-1
     * model has children, otherwise the level-1 model itself. Stock and minimum-order checks read
     * it.
     */
    private GoodsSelectSingleEntity.DataBean.ProductModelsBean selectedModel;
    /**
     * Boxed flag filled in initData from "AddShopingCar". The negations in the click and reply
     * handlers unbox it, so they rely on initData having run.
     */
    private Boolean addToCart;
    /**
     * Children of the chosen level-1 model: the entries of model2List whose base models id equals
     * that model's id.
     */
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> filteredModel2List = new ArrayList<>();
    /**
     * Product id sent to the presenter's single-product request.
     */
    private String shopId;
    /**
     * Starting quantity. fillCurrentGoods copies it into currentGoods, so it must be set before
     * that call.
     */
    private int orderSum;
    /**
     * Sku of the chosen level-1 model. Picker-mode confirm writes it back into modelData.
     */
    private String sku1;
    /**
     * Sku of the chosen model. When there are no level-2 children it holds the level-1 sku
     * instead.
     */
    private String sku2;
    private String modelsName1;
    /**
     * Member price of the chosen model as text. In buy-now mode it replaces currentGoods' money
     * when it is not empty.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that the anonymous click listeners can pass an activity context to the image
        // loader.
        context = this;
        setContentView(R.layout.activity_add_goods_car_to_shopping2);
    }

    @Override
    public void initData() {
        // The base class's own data setup runs first; the reads below only need the intent.
        super.initData();
        shopId = getIntent().getStringExtra("shopId");
        // Extras absent from the intent fall back to false here, which leaves the plain cart path.
        goBuy = getIntent().getBooleanExtra("gobuy", false);
        modelData = (ModelData) getIntent().getSerializableExtra("ModelData");
        addToCart = getIntent().getBooleanExtra("AddShopingCar", false);
        // Without a ModelData extra, the sku, name and price fields stay null and orderSum stays 0
        // until the product reply sets them.
        if (modelData != null) {
            sku1 = modelData.getSku1();
            sku2 = modelData.getSku2();
            modelsName1 = modelData.getModelsName1();
            orderSum = modelData.getOrderSum();
            price = modelData.getPrice();
        }
        // The recycler views and adapters must exist before the reply arrives, because onSuccess
        // calls notifyDataSetChanged and setSelectedPosition on both adapters.
        initModelLists();
        // The reply is handled in onSuccess's GoodsSelectSingleEntity branch, which fills the
        // model lists and currentGoods.
        presenter.getYourLoveSingle(this, shopId);
    }

    /**
     * Copies the listing fields of currentGoods into a new cart bean. Money is stored as text on
     * the listing but as a double here, so "12.5" becomes 12.5. A null or non-numeric money string
     * makes Double.parseDouble throw before the bean is returned.
     */
    private ShoppingCarBuyGoodEntity.DataBean toCartBean(HomeEverydayBean.DataBean.DataArrayBean dataArrayBean) {

        ShoppingCarBuyGoodEntity.DataBean data = new ShoppingCarBuyGoodEntity.DataBean();
        data.setHomeshopId(dataArrayBean.getHomeshopId());
        data.setUrl(dataArrayBean.getUrl());
        data.setShopName(dataArrayBean.getShopName());
        data.setShopCode(dataArrayBean.getShopCode());
        data.setCreateDate(dataArrayBean.getCreateDate());
        data.setMoney(Double.parseDouble(dataArrayBean.getMoney()));
        data.setRemary(dataArrayBean.getRemary());
        data.setCommercialCode(dataArrayBean.getCommercialCode());
        data.setExpressage(dataArrayBean.getExpressage());
        data.setExpadd(dataArrayBean.getExpadd());
        data.setCommercialName(dataArrayBean.getCommercialName());
        data.setTypeName(dataArrayBean.getTypeName());
        data.setTypeId(dataArrayBean.getTypeId());
        data.setMarketCount(dataArrayBean.getMarketCount());
        data.setRepertoryCount(dataArrayBean.getRepertoryCount());
        data.setExpressageMoney(dataArrayBean.getExpressageMoney());
        data.setHomeshopState(dataArrayBean.getHomeshopState());
        data.setCheckState(dataArrayBean.getCheckState());
        data.setProductDescription(dataArrayBean.getProductDescription());
        data.setBannerImg(dataArrayBean.getBannerImg());
        data.setSoldCnt(dataArrayBean.getSoldCnt());
        data.setCompanyIcon(dataArrayBean.getCompanyIcon());
        data.setCoinPay(dataArrayBean.getCoinPay());
        data.setUserId(dataArrayBean.getUserId());
        data.setUserName(dataArrayBean.getUserName());
        data.setOrderSum(dataArrayBean.getOrderSum());

        return data;
    }

    @OnClick({R.id.iv_close, R.id.tv_add, R.id.btn_comfirm, R.id.tv_sub})
    public void onViewClicked(View view) {
        // Read before the switch on every click, including close, so the cart branches all see the
        // same snapshot of the cached cart.
        String jsonData = AppSession.getShoppingCarGoodsJson();
        LogUtils.verbose(TAG, "shoppingCarGoodsJson=" + jsonData);
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_comfirm:
                // Picker mode is tested before goBuy here, while the quantity buttons test goBuy
                // first, so a screen with both flags confirms as a picker but steps its quantity
                // as buy-now.
                if (modelData != null && !addToCart) {
                    // The chosen skus go back into the caller's ModelData. The caller receives it
                    // under result code 101, and nothing is sent to the server.
                    modelData.setSku1(sku1);
                    modelData.setSku2(sku2);
                    Intent intent = new Intent();
                    intent.putExtra("ModelData", modelData);
                    setResult(101, intent);
                    finish();
                    break;
                } else if (goBuy) {
                    // Buy-now is refused when the chosen model has no stock. A quantity of 0 is
                    // raised to 1 before the purchase screen starts.
                    if (selectedModel.getRepertoryCount() < 1) {
                        ToastHelper.showErrorToast("库存量为0");
                        return;
                    }
                    if (currentGoods.getOrderSum() == 0) {
                        currentGoods.setOrderSum(1);
                    }
                    // price holds the chosen model's member price, so it overrides the grade-based
                    // money that fillCurrentGoods set. For example, price "88.0" makes
                    // currentGoods' money "88.0".
                    if (!UiUtils.isEmpty(price)) {
                        currentGoods.setMoney(price);
                    }
                    // The purchase screen receives the product, the chosen sku, its name and the
                    // chosen model's minimum order count; this screen then closes.
                    MallPurchaseActivity2.start2(this, currentGoods, sku2,modelsName1,selectedModel.getMinOrdercnt());
                    finish();
                    return;
                } else {
                    // An empty string or the literal "[]" both count as an empty cart and go to
                    // the else branch. Otherwise the cache is parsed as a list of ShoppingCarGoods
                    // groups, each holding its cart beans.
                    if (!TextUtils.isEmpty(jsonData) && !"[]".equals(jsonData)) {
                        Gson gson = new Gson();
                        cartGoodsList = gson.fromJson(jsonData, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                        }.getType());
                        for (int i = 0; i < cartGoodsList.size(); i++) {
                            ArrayList<ShoppingCarBuyGoodEntity.DataBean> cartList = cartGoodsList.get(i).getDataBeans();
                            for (int j = 0; j < cartList.size(); j++) {
                                ShoppingCarBuyGoodEntity.DataBean data =
                                        cartList.get(j);
                                // Entries are matched on homeshopId alone, so a cached entry of
                                // the same product matches whatever model it was saved with.
                                if (data.getHomeshopId().equals(currentGoods.getHomeshopId())) {
                                    int sum = currentGoods.getOrderSum();
                                    Log.i("----", "---orderSum3=" + data.getOrderSum());
                                    // The wanted quantity plus the quantity already in the cart
                                    // must fit in the chosen model's stock. For example, 3 wanted
                                    // plus 5 cached against a stock of 7 gives 8 > 7 and is
                                    // refused; with a stock of 8 it passes.
                                    if (sum + data.getOrderSum() > selectedModel.getRepertoryCount()) {
                                        ToastHelper.showErrorToast("超过库存量");
                                        return;
                                    }
                                    mTvNumber.setText(currentGoods.getOrderSum() + "");
                                    currentGoods.setUserName(AppSession.getUserName());
                                    currentGoods.setUserId(AppSession.getUserId());
                                    // The matched entry carries the combined total, for example 3
                                    // + 5 = 8, and buildOrderEntity sends that total as the
                                    // request's order count.
                                    data.setOrderSum(sum + data.getOrderSum());
                                    data.setUserName(AppSession.getUserName());
                                    data.setUserId(AppSession.getUserId());
                                    // The updated entry is written back only into the parsed copy.
                                    // The AppSession cache changes only when a
                                    // ShoppingCarBuyGoodEntity3 reply arrives.
                                    cartList.set(j, data);
                                    cartGoodsList.get(i).setDataBeans(cartList);
                                    cartBean = data;
                                    LogUtils.verbose(TAG, "有缓存 在购物车中 添加的商品名称：" +
                                            currentGoods.getShopName() + "  添加的数量总共是：" +
                                            currentGoods.getOrderSum());
                                    // This branch sends its own request and returns, so the shared
                                    // send after the loops does not run a second time.
                                    presenter.addShoppingCarByEntity2(this, buildOrderEntity(cartBean));
                                    // Stores the chosen model's minimum order count under the
                                    // model's homeshopId key.
                                    AppSession.saveInt(selectedModel.getHomeshopId(), selectedModel.getMinOrdercnt());
                                    return;
                                }
                            }
                        }
                        // No cached entry matched, so the request carries only the quantity chosen
                        // here, in a bean built from currentGoods.
                        int sum = currentGoods.getOrderSum();
                        currentGoods.setOrderSum(sum);
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                        cartBean = toCartBean(currentGoods);
                        LogUtils.verbose(TAG, "有缓存 缓存没有该商品 添加的商品名称：" +
                                currentGoods.getShopName() + "  添加的数量总共是：" +
                                currentGoods.getOrderSum());
                    } else {
                        // With no cached cart, the request is built from currentGoods alone and no
                        // stock total is combined.
                        int sum = currentGoods.getOrderSum();
                        currentGoods.setOrderSum(sum);
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                        cartBean = toCartBean(currentGoods);
                        LogUtils.verbose(TAG, "没有缓存 添加的商品名称：" +
                                currentGoods.getShopName() + "  添加的数量总共是：" +
                                currentGoods.getOrderSum());
                    }
                    // Reached by both non-matching paths, so each confirm on those paths sends
                    // exactly one add-to-cart request.
                    presenter.addShoppingCarByEntity2(this, buildOrderEntity(cartBean));
                    AppSession.saveInt(selectedModel.getHomeshopId(), selectedModel.getMinOrdercnt());
                }
                break;
            case R.id.tv_add:
                if (goBuy) {
                    int sum = currentGoods.getOrderSum();
                    // The upper bound is the selected model's stock: a quantity already at or above it
                    // cannot grow. A quantity below 1 jumps straight to 1. For example, 0 becomes
                    // 1, and 3 becomes 4 when the stock is at least 4.
                    if (selectedModel.getRepertoryCount() <= sum) {
                        ToastHelper.showErrorToast("已经超过库存量");
                        return;
                    }
                    currentGoods.setOrderSum(sum >= 1 ? sum + 1 : 1);
                    mTvNumber.setText(currentGoods.getOrderSum() + "");
                    currentGoods.setUserName(AppSession.getUserName());
                    currentGoods.setUserId(AppSession.getUserId());
                    return;
                } else if (modelData != null && !addToCart) {
                    int sum = modelData.getOrderSum();
                    if (modelData.getRepertoryCount() <= sum) {
                        ToastHelper.showErrorToast("已经超过库存量");
                        return;
                    }
                    modelData.setOrderSum(sum >= 1 ? sum + 1 : 1);
                    mTvNumber.setText(modelData.getOrderSum() + "");
                    break;
                } else {
                    // The cart-path "+" only changes local state; nothing is sent until confirm.
                    if (!TextUtils.isEmpty(jsonData) && !"[]".equals(jsonData)) {
                        Gson gson = new Gson();
                        cartGoodsList = gson.fromJson(jsonData, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                        }.getType());
                        for (int i = 0; i < cartGoodsList.size(); i++) {
                            ArrayList<ShoppingCarBuyGoodEntity.DataBean> cartList = cartGoodsList.get(i).getDataBeans();
                            for (int j = 0; j < cartList.size(); j++) {
                                ShoppingCarBuyGoodEntity.DataBean data = cartList.get(j);
                                // The entry changed below lives only in this parsed copy. Confirm
                                // re-parses the cached JSON, so only currentGoods' new quantity
                                // carries over.
                                if (data.getHomeshopId().equals(currentGoods.getHomeshopId())) {
                                    int sum = currentGoods.getOrderSum();
                                    Log.i("----", "---orderSum2=" + data.getOrderSum());
                                    Log.i("----", "---orderSum3=" + data.getOrderSum());
                                    // Same combined check as on confirm, applied to the quantity
                                    // after this increment. The entry's new cart count is the
                                    // incremented quantity plus the cart's stored count.
                                    if ((sum >= 1 ? sum + 1 : 1) + data.getOrderSum() > selectedModel.getRepertoryCount()) {
                                        ToastHelper.showErrorToast("超过库存量");
                                        return;
                                    }
                                    currentGoods.setOrderSum(sum >= 1 ? sum + 1 : 1);
                                    mTvNumber.setText(currentGoods.getOrderSum() + "");
                                    currentGoods.setUserName(AppSession.getUserName());
                                    currentGoods.setUserId(AppSession.getUserId());
                                    data.setOrderSum((sum >= 1 ? sum + 1 : 1) + data.getOrderSum());
                                    data.setUserName(AppSession.getUserName());
                                    data.setUserId(AppSession.getUserId());
                                    cartList.set(j, data);
                                    cartGoodsList.get(i).setDataBeans(cartList);
                                    cartBean = data;
                                    LogUtils.verbose(TAG, "有缓存 在购物车中 添加的商品名称：" +
                                            currentGoods.getShopName() + "  添加的数量总共是：" +
                                            currentGoods.getOrderSum());
                                    return;
                                }
                            }
                        }
                        // Without a cached entry the bound is the stock alone. For example, with a
                        // stock of 4, a quantity of 3 becomes 4 and a quantity of 4 is refused.
                        int sum = currentGoods.getOrderSum();
                        if (selectedModel.getRepertoryCount() <= sum) {
                            ToastHelper.showErrorToast("已经超过库存量");
                            return;
                        }
                        currentGoods.setOrderSum(sum >= 1 ? sum + 1 : 1);
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                        // cartBean is rebuilt here, but confirm rebuilds it again from the current
                        // currentGoods before sending.
                        cartBean = toCartBean(currentGoods);
                        LogUtils.verbose(TAG, "有缓存 缓存没有该商品 添加的商品名称：" +
                                currentGoods.getShopName() + "  添加的数量总共是：" +
                                currentGoods.getOrderSum());
                    } else {
                        int sum = currentGoods.getOrderSum();
                        if (selectedModel.getRepertoryCount() <= sum) {
                            ToastHelper.showErrorToast("已经超过库存量");
                            return;
                        }
                        currentGoods.setOrderSum(sum >= 1 ? sum + 1 : 1);
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                        cartBean = toCartBean(currentGoods);
                        LogUtils.verbose(TAG, "没有缓存 添加的商品名称：" +
                                currentGoods.getShopName() + "  添加的数量总共是：" +
                                currentGoods.getOrderSum());
                    }
                    break;
                }
            case R.id.tv_sub:
                // The lower bound is the chosen model's minimum order count: a quantity at or
                // below it cannot shrink. With a minimum of 3, a quantity of 3 is refused and 5
                // becomes 4. With a minimum of 0, a quantity of 1 passes the check and stays 1.
                if (goBuy) {
                    int sum = currentGoods.getOrderSum();
                    if (sum <= selectedModel.getMinOrdercnt()) {
                        ToastHelper.showErrorToast("购买数量不能低于" + selectedModel.getMinOrdercnt());
                        return;
                    } else {
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        currentGoods.setOrderSum(sum <= 1 ? 1 : sum - 1);
                    }
                    mTvNumber.setText(currentGoods.getOrderSum() + "");
                    break;
                } else if (modelData != null && !addToCart) {
                    int sum = modelData.getOrderSum();
                    if (sum <= selectedModel.getMinOrdercnt()) {
                        ToastHelper.showErrorToast("购买数量不能低于" + selectedModel.getMinOrdercnt());
                        return;
                    } else {
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        modelData.setOrderSum(sum > 1 ? sum - 1 : 1);
                    }
                    mTvNumber.setText(modelData.getOrderSum() + "");
                    break;
                } else {
                    if (!TextUtils.isEmpty(jsonData) && !"[]".equals(jsonData)) {
                        Gson gson = new Gson();
                        cartGoodsList = gson.fromJson(jsonData, new TypeToken<ArrayList<ShoppingCarGoods>>() {
                        }.getType());
                        // The minimum check runs before the cart search, so a quantity at the
                        // minimum is refused whether or not the product is already cached.
                        if (currentGoods.getOrderSum() <= selectedModel.getMinOrdercnt()) {
                            ToastHelper.showErrorToast("购买数量不能低于" + selectedModel.getMinOrdercnt());
                            return;
                        }
                        for (int i = 0; i < cartGoodsList.size(); i++) {
                            ArrayList<ShoppingCarBuyGoodEntity.DataBean> cartList = cartGoodsList.get(i).getDataBeans();
                            for (int j = 0; j < cartList.size(); j++) {
                                ShoppingCarBuyGoodEntity.DataBean data = cartList.get(j);
                                if (data.getHomeshopId().equals(currentGoods.getHomeshopId())) {
                                    int sum = currentGoods.getOrderSum();
                                    Log.i("----", "---orderSum=" + data.getOrderSum());
                                    currentGoods.setUserName(AppSession.getUserName());
                                    currentGoods.setUserId(AppSession.getUserId());
                                    currentGoods.setOrderSum(sum <= 1 ? 1 : sum - 1);
                                    mTvNumber.setText(currentGoods.getOrderSum() + "");
                                    // The matched entry in the parsed copy gets the lowered
                                    // quantity plus its cached count. For example, quantity 5 and
                                    // cached 2 give currentGoods 4 and entry 6. Nothing is saved
                                    // or sent here.
                                    data.setOrderSum((sum <= 1 ? 1 : sum - 1) + data.getOrderSum());
                                    data.setUserName(AppSession.getUserName());
                                    data.setUserId(AppSession.getUserId());
                                    cartList.set(j, data);
                                    cartGoodsList.get(i).setDataBeans(cartList);
                                    cartBean = data;
                                    LogUtils.verbose(TAG, "有缓存 在购物车中 添加的商品名称：" +
                                            currentGoods.getShopName() + "  添加的数量总共是：" +
                                            currentGoods.getOrderSum());
                                    return;
                                }
                            }
                        }
                        int sum = currentGoods.getOrderSum();
                        if (sum <= selectedModel.getMinOrdercnt()) {
                            ToastHelper.showErrorToast("购买数量不能低于" + selectedModel.getMinOrdercnt());
                            return;
                        }
                        // Lowers the quantity by one; the 1 floor only matters when the minimum
                        // order count is below 1.
                        currentGoods.setOrderSum(sum > 1 ? sum - 1 : 1);
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        cartBean = toCartBean(currentGoods);
                        LogUtils.verbose(TAG, "有缓存 缓存没有该商品 添加的商品名称：" +
                                currentGoods.getShopName() + "  添加的数量总共是：" +
                                currentGoods.getOrderSum());
                    } else {
                        int sum = currentGoods.getOrderSum();
                        if (sum <= selectedModel.getMinOrdercnt()) {
                            ToastHelper.showErrorToast("购买数量不能低于" + selectedModel.getMinOrdercnt());
                            return;
                        }
                        currentGoods.setOrderSum(sum > 1 ? sum - 1 : 1);
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                        currentGoods.setUserName(AppSession.getUserName());
                        currentGoods.setUserId(AppSession.getUserId());
                        cartBean = toCartBean(currentGoods);
                        LogUtils.verbose(TAG, "没有缓存 添加的商品名称：" +
                                currentGoods.getShopName() + "  添加的数量总共是：" +
                                currentGoods.getOrderSum());
                    }
                    break;
                }
        }

    }

    @Override
    public void onSuccess(Object object, String method) {
        // A BaseSimpleEntity reply means the add-to-cart request succeeded. The
        // "android.setBadgeData" broadcast with key 1 goes out before the toast, and the screen
        // closes.
        if (object instanceof BaseSimpleEntity) {
            Intent intent = new Intent("android.setBadgeData");
            intent.putExtra("key", 1);
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "加入购物车成功", Toast.LENGTH_SHORT).show();
            finish();
        } else if (object instanceof ShoppingCarBuyGoodEntity3) {
            // The unchecked cast needs getData to return an ArrayList at run time; any other List
            // type raises ClassCastException here.
            buyGoodsList = (ArrayList<ShoppingCarBuyGoodEntity3.DataBean>) ((ShoppingCarBuyGoodEntity3) object).getData();
            String jsonGoods = new Gson().toJson(buyGoodsList);
            // The new cart list replaces the cached cart JSON that the click handler reads.
            AppSession.setShoppingCarGoodsJson(jsonGoods);
            finish();
        } else if (object instanceof GoodsSelectSingleEntity) {
            goodsData = ((GoodsSelectSingleEntity) object).getData();
            // Models are sorted by level text. A level other than "1" or "2", including null, is
            // dropped from both lists.
            for (GoodsSelectSingleEntity.DataBean.ProductModelsBean m : ((GoodsSelectSingleEntity) object).getData().getProductModels()) {
                if ("1".equals(m.getModelsidLevel())) {
                    model1List.add(m);
                } else if ("2".equals(m.getModelsidLevel())) {
                    model2List.add(m);
                }
            }

            // The standard name is comma separated: one part fills the first label and hides the
            // second, and two parts fill both. For example, "Color,Size" fills both labels, while
            // three or more parts leave both labels unchanged.
            if (!UiUtils.isEmpty(goodsData.getStandardName())) {
                String[] standardName = goodsData.getStandardName().split(",");
                if (standardName.length == 1) {
                    tv_standards.setText(standardName[0]);
                    tv_standards2.setVisibility(View.GONE);
                } else if (standardName.length == 2) {
                    tv_standards.setText(standardName[0]);
                    tv_standards2.setText(standardName[1]);
                }
            }
            // Market price is only the initial text; each branch below replaces it with the
            // selected model's grade price.
            mTvPrice.setText("¥ " + goodsData.getMarketPrice());
            // Picker mode preselects the level-1 model whose id matches modelData and, under it,
            // the child whose sku matches modelData's sku2.
            if (modelData != null && !addToCart) {
                ImageLoader2.loadImageSource(this, goodsData.getUrl(), mIvGoodsPic,
                        R.drawable.default_image, R.drawable.default_image);
                if (model1List != null && model1List.size() > 0) {
                    rv_model_1.setVisibility(View.VISIBLE);
                    model1Adapter.notifyDataSetChanged();

                    filteredModel2List.clear();
                    for (int i = 0; i < model1List.size(); i++) {
                        if (model1List.get(i).getModelsId().equals(modelData.getModelsId())) {
                            model1Adapter.setSelectedPosition(i);
                            model1Adapter.notifyDataSetChanged();
                            // The user grade picks the price column: 2 shows the member price,
                            // above 2 the gold price, and anything else the exclusive price. A
                            // grade that does not parse stays 0 and so shows the exclusive price.
                            // The same rule repeats in every branch below.
                            int grade = 0;
                            try {
                                grade = Integer.parseInt(AppSession.getGrade());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (grade == 2) {
                                mTvPrice.setText("¥ " + model1List.get(i).getMemberPrice());
                            } else if (grade > 2) {
                                mTvPrice.setText("¥ " + model1List.get(i).getGoldPrice());
                            } else {
                                mTvPrice.setText("¥ " + model1List.get(i).getExclusivePrice());
                            }
                            // The label updates sit in a try so that an exception from one model's
                            // fields is printed and skipped instead of stopping the reply
                            // handling.
                            try {
                                selectedModel = model1List.get(i);
                                tv_minordercnt.setText("起订量:" + model1List.get(i).getMinOrdercnt());
                                tv_default.setText("已选择：" + model1List.get(i).getModelsName());
                                tv_repertoryCount.setText("库存：" + model1List.get(i).getRepertoryCount());
                                tv_original_money.setVisibility(View.VISIBLE);
                                tv_original_money.setText("零售价：¥ " + model1List.get(i).getExclusivePrice());
                                // OR-ing the strike-through flag into the existing flags keeps the
                                // paint's other flags, such as anti-aliasing, intact.
                                tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sku1 = model1List.get(i).getSku();
                            ImageLoader2.loadImageSource(this, model1List.get(i).getUrl(), mIvGoodsPic,
                                    R.drawable.default_image, R.drawable.default_image);

                            // The first level-1 model with a matching id wins.
                            break;
                        }
                    }
                    // Children are filtered by modelData's id directly, so the filter runs even
                    // when no level-1 model matched.
                    for (int j = 0; j < model2List.size(); j++) {
                        if (modelData.getModelsId().equals(model2List.get(j).getBaseModelsid())) {
                            filteredModel2List.add(model2List.get(j));
                        }
                    }
                    if (filteredModel2List != null && filteredModel2List.size() > 0) {
                        rv_model_2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < filteredModel2List.size(); i++) {
                            // When no child sku equals modelData's sku2, no child is selected and
                            // selectedModel keeps the level-1 choice.
                            if (filteredModel2List.get(i).getSku().equals(modelData.getSku2())) {
                                model2Adapter.setSelectedPosition(i);
                                model2Adapter.notifyDataSetChanged();
                                sku2 = filteredModel2List.get(i).getSku();
                                modelsName1 = filteredModel2List.get(i).getModelsName();
                                // The stored price is always the member price, whatever grade
                                // price the label shows.
                                price = filteredModel2List.get(i).getMemberPrice() + "";
                                ImageLoader2.loadImageSource(this, filteredModel2List.get(i).getUrl(), mIvGoodsPic,
                                        R.drawable.default_image, R.drawable.default_image);
                                int grade = 0;
                                try {
                                    grade = Integer.parseInt(AppSession.getGrade());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (grade == 2) {
                                    mTvPrice.setText("¥ " + filteredModel2List.get(i).getMemberPrice());
                                } else if (grade > 2) {
                                    mTvPrice.setText("¥ " + filteredModel2List.get(i).getGoldPrice());
                                } else {
                                    mTvPrice.setText("¥ " + filteredModel2List.get(i).getExclusivePrice());
                                }
                                try {
                                    selectedModel = filteredModel2List.get(i);
                                    tv_minordercnt.setText("起订量:" + filteredModel2List.get(i).getMinOrdercnt());
                                    tv_default.setText("已选择：" + filteredModel2List.get(i).getModelsName());
                                    tv_repertoryCount.setText("库存：" + filteredModel2List.get(i).getRepertoryCount());
                                    tv_original_money.setVisibility(View.VISIBLE);
                                    tv_original_money.setText("零售价：¥ " + filteredModel2List.get(i).getExclusivePrice());
                                    tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    } else {
                        rv_model_2.setVisibility(View.GONE);
                    }
                    // currentGoods takes its quantity from orderSum, so orderSum is refreshed from
                    // modelData just before fillCurrentGoods runs.
                    orderSum = modelData.getOrderSum();
                    mTvNumber.setText(modelData.getOrderSum() + "");
                    // Called only when model1List is not empty, since fillCurrentGoods reads
                    // model1List.get(0). With no level-1 models, currentGoods stays null.
                    fillCurrentGoods(goodsData);
                }
            } else if (goBuy) {
                ImageLoader2.loadImageSource(this, goodsData.getUrl(), mIvGoodsPic,
                        R.drawable.default_image, R.drawable.default_image);
                if (model1List != null && model1List.size() > 0) {
                    rv_model_1.setVisibility(View.VISIBLE);
                    model1Adapter.notifyDataSetChanged();

                    filteredModel2List.clear();

                    for (int j = 0; j < model2List.size(); j++) {
                        // Only children of the first level-1 model are kept, matching that default
                        // choice.
                        if (model1List.get(0).getModelsId().equals(model2List.get(j).getBaseModelsid())) {
                            filteredModel2List.add(model2List.get(j));
                        }
                    }
                    if (filteredModel2List != null && filteredModel2List.size() > 0) {
                        rv_model_2.setVisibility(View.VISIBLE);
                        model2Adapter.notifyDataSetChanged();
                    } else {
                        rv_model_2.setVisibility(View.GONE);
                    }
                    if (filteredModel2List != null && filteredModel2List.size() > 0) {
                        sku2 = filteredModel2List.get(0).getSku();
                        modelsName1 = filteredModel2List.get(0).getModelsName();
                        price = filteredModel2List.get(0).getMemberPrice() + "";
                        int grade = 0;
                        try {
                            grade = Integer.parseInt(AppSession.getGrade());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (grade == 2) {
                            mTvPrice.setText("¥ " + filteredModel2List.get(0).getMemberPrice());
                        } else if (grade > 2) {
                            mTvPrice.setText("¥ " + filteredModel2List.get(0).getGoldPrice());
                        } else {
                            mTvPrice.setText("¥ " + filteredModel2List.get(0).getExclusivePrice());
                        }
                        try {
                            selectedModel = filteredModel2List.get(0);
                            tv_minordercnt.setText("起订量:" + filteredModel2List.get(0).getMinOrdercnt());
                            tv_default.setText("已选择：" + filteredModel2List.get(0).getModelsName());
                            tv_repertoryCount.setText("库存：" + filteredModel2List.get(0).getRepertoryCount());
                            tv_original_money.setVisibility(View.VISIBLE);
                            tv_original_money.setText("零售价：¥ " + filteredModel2List.get(0).getExclusivePrice());
                            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // The starting quantity is the default model's minimum order count, or
                            // 1 when that is not positive. For example, a minimum of 5 starts at 5
                            // and a minimum of 0 starts at 1.
                            if (filteredModel2List.get(0).getMinOrdercnt() > 0) {
                                orderSum = filteredModel2List.get(0).getMinOrdercnt();
                                mTvNumber.setText(orderSum + "");
                            } else {
                                orderSum = 1;
                                mTvNumber.setText(orderSum + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ImageLoader2.loadImageSource(this, filteredModel2List.get(0).getUrl(), mIvGoodsPic,
                                R.drawable.default_image, R.drawable.default_image);
                    } else {
                        // With no children the first level-1 model becomes the selection, and its
                        // sku goes into sku2, which the purchase screen receives.
                        int grade = 0;
                        try {
                            grade = Integer.parseInt(AppSession.getGrade());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (grade == 2) {
                            mTvPrice.setText("¥ " + model1List.get(0).getMemberPrice());
                        } else if (grade > 2) {
                            mTvPrice.setText("¥ " + model1List.get(0).getGoldPrice());
                        } else {
                            mTvPrice.setText("¥ " + model1List.get(0).getExclusivePrice());
                        }
                        try {
                            selectedModel = model1List.get(0);
                            tv_minordercnt.setText("起订量:" + model1List.get(0).getMinOrdercnt());
                            tv_default.setText("已选择：" + model1List.get(0).getModelsName());
                            tv_repertoryCount.setText("库存：" + model1List.get(0).getRepertoryCount());
                            tv_original_money.setVisibility(View.VISIBLE);
                            tv_original_money.setText("零售价：¥ " + model1List.get(0).getExclusivePrice());
                            tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            if (model1List.get(0).getMinOrdercnt() > 0) {
                                orderSum = model1List.get(0).getMinOrdercnt();
                                mTvNumber.setText(orderSum + "");
                            } else {
                                orderSum = 1;
                                mTvNumber.setText(orderSum + "");
                            }
                            selectedModel = model1List.get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ImageLoader2.loadImageSource(this, model1List.get(0).getUrl(), mIvGoodsPic,
                                R.drawable.default_image, R.drawable.default_image);
                        sku2 = model1List.get(0).getSku();
                        modelsName1 = model1List.get(0).getModelsName();
                    }
                    // Called after orderSum is set above, so currentGoods starts at the
                    // minimum-based quantity.
                    fillCurrentGoods(goodsData);
                }
            } else if (modelData != null && addToCart) {
                ImageLoader2.loadImageSource(this, goodsData.getUrl(), mIvGoodsPic,
                        R.drawable.default_image, R.drawable.default_image);
                if (model1List != null && model1List.size() > 0) {
                    rv_model_1.setVisibility(View.VISIBLE);
                    model1Adapter.notifyDataSetChanged();

                    filteredModel2List.clear();
                    for (int i = 0; i < model1List.size(); i++) {
                        if (model1List.get(i).getModelsId().equals(modelData.getModelsId())) {
                            model1Adapter.setSelectedPosition(i);
                            model1Adapter.notifyDataSetChanged();
                            int grade = 0;
                            try {
                                grade = Integer.parseInt(AppSession.getGrade());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (grade == 2) {
                                mTvPrice.setText("¥ " + model1List.get(i).getMemberPrice());
                            } else if (grade > 2) {
                                mTvPrice.setText("¥ " + model1List.get(i).getGoldPrice());
                            } else {
                                mTvPrice.setText("¥ " + model1List.get(i).getExclusivePrice());
                            }
                            try {
                                selectedModel = model1List.get(i);
                                tv_minordercnt.setText("起订量:" + model1List.get(i).getMinOrdercnt());
                                tv_default.setText("已选择：" + model1List.get(i).getModelsName());
                                tv_repertoryCount.setText("库存：" + model1List.get(i).getRepertoryCount());
                                tv_original_money.setVisibility(View.VISIBLE);
                                tv_original_money.setText("零售价：¥ " + model1List.get(i).getExclusivePrice());
                                tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImageLoader2.loadImageSource(this, model1List.get(i).getUrl(), mIvGoodsPic,
                                    R.drawable.default_image, R.drawable.default_image);
                            sku1 = model1List.get(i).getSku();

                            break;
                        }
                    }
                    for (int j = 0; j < model2List.size(); j++) {
                        if (modelData.getModelsId().equals(model2List.get(j).getBaseModelsid())) {
                            filteredModel2List.add(model2List.get(j));
                        }
                    }
                    if (filteredModel2List != null && filteredModel2List.size() > 0) {
                        rv_model_2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < filteredModel2List.size(); i++) {
                            if (filteredModel2List.get(i).getSku().equals(modelData.getSku2())) {
                                model2Adapter.setSelectedPosition(i);
                                model2Adapter.notifyDataSetChanged();
                                sku2 = filteredModel2List.get(i).getSku();
                                modelsName1 = filteredModel2List.get(i).getModelsName();
                                price = filteredModel2List.get(i).getMemberPrice() + "";
                                int grade = 0;
                                try {
                                    grade = Integer.parseInt(AppSession.getGrade());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (grade == 2) {
                                    mTvPrice.setText("¥ " + filteredModel2List.get(i).getMemberPrice());
                                } else if (grade > 2) {
                                    mTvPrice.setText("¥ " + filteredModel2List.get(i).getGoldPrice());
                                } else {
                                    mTvPrice.setText("¥ " + filteredModel2List.get(i).getExclusivePrice());
                                }
                                try {
                                    selectedModel = filteredModel2List.get(i);
                                    tv_minordercnt.setText("起订量:" + filteredModel2List.get(i).getMinOrdercnt());
                                    tv_default.setText("已选择：" + filteredModel2List.get(i).getModelsName());
                                    tv_repertoryCount.setText("库存：" + filteredModel2List.get(i).getRepertoryCount());
                                    tv_original_money.setVisibility(View.VISIBLE);
                                    tv_original_money.setText("零售价：¥ " + filteredModel2List.get(i).getExclusivePrice());
                                    tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ImageLoader2.loadImageSource(this, filteredModel2List.get(i).getUrl(), mIvGoodsPic,
                                        R.drawable.default_image, R.drawable.default_image);
                                break;
                            }
                        }
                    } else {
                        rv_model_2.setVisibility(View.GONE);
                    }
                    // As in picker mode, the quantity is refreshed from modelData before
                    // currentGoods is built.
                    orderSum = modelData.getOrderSum();
                    mTvNumber.setText(modelData.getOrderSum() + "");
                    fillCurrentGoods(goodsData);
                }
            }
        }
    }

    @Override
    public void onError(Object object, String method) {
        // Only add-to-cart failures are reported to the user; other failed replies do nothing
        // here.
        if (object instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void initModelLists() {
        // Flexbox direction 0 is row, wrap 1 wraps onto new lines, and justify 0 aligns to the
        // start. Each RecyclerView gets its own manager because one layout manager cannot be
        // attached to two views.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(0);
        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(this);
        manager2.setFlexDirection(0);
        manager2.setFlexWrap(1);
        manager2.setJustifyContent(0);
        rv_model_1.setLayoutManager(manager);
        rv_model_2.setLayoutManager(manager2);
        // Adapters are created only once; a later call just refreshes them over the same lists.
        if (model1Adapter == null) {
            model1Adapter = new ProductModelAdapter(this, model1List);
            rv_model_1.setAdapter(model1Adapter);
            rv_model_1.setSelected(true);
        } else {
            model1Adapter.notifyDataSetChanged();
        }
        if (model2Adapter == null) {
            model2Adapter = new ProductModelAdapter(this, filteredModel2List);
            rv_model_2.setAdapter(model2Adapter);
            rv_model_2.setSelected(true);
        } else {
            model2Adapter.notifyDataSetChanged();
        }
        // Listeners are attached after both adapters exist, because each listener touches both of
        // them.
        setAdapterListeners();
    }

    /**
     * A level-1 tap reselects the chips and refilters the children. It then picks the first child,
     * or the level-1 model when there are none, as selectedModel, resets the quantity, and mirrors
     * the choice into modelData when there is one.
     */
    private void setAdapterListeners() {
        model1Adapter.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View view, final int position, String modelId, String sku, String price) {
                model1Adapter.setSelectedPosition(position);
                model1Adapter.notifyDataSetChanged();
                sku1 = model1List.get(position).getSku();
                // Child selection is reset to position 0 before refiltering, matching the first
                // child that becomes the selection below.
                model2Adapter.setSelectedPosition(0);
                model2Adapter.notifyDataSetChanged();

                filteredModel2List.clear();
                for (int i = 0; i < model2List.size(); i++) {
                    // Filters on the modelId passed by the adapter callback.
                    if (modelId.equals(model2List.get(i).getBaseModelsid())) {
                        filteredModel2List.add(model2List.get(i));
                    }
                }

                if (filteredModel2List != null && filteredModel2List.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    model2Adapter.notifyDataSetChanged();
                    sku2 = filteredModel2List.get(0).getSku();
                    modelsName1 = filteredModel2List.get(0).getModelsName();
                    // Qualified because the callback's price parameter hides the field.
                    AddGoodsToShoppingCarActivity2.this.price = filteredModel2List.get(0).getMemberPrice() + "";
                    int grade = 0;
                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (grade == 2) {
                        mTvPrice.setText("¥ " + filteredModel2List.get(0).getMemberPrice());
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + filteredModel2List.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + filteredModel2List.get(0).getExclusivePrice());
                    }
                    try {
                        tv_minordercnt.setText("起订量:" + filteredModel2List.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + filteredModel2List.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + filteredModel2List.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + filteredModel2List.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The quantity restarts at the new model's minimum order count, or 1.
                        // Inside the try, a failure such as a still-null currentGoods is printed
                        // and leaves the label unchanged.
                        currentGoods.setOrderSum(Math.max(1, filteredModel2List.get(0).getMinOrdercnt()));
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader2.loadImageSource(context, filteredModel2List.get(0).getUrl(), mIvGoodsPic,
                            R.drawable.default_image, R.drawable.default_image);
                    selectedModel = filteredModel2List.get(0);
                } else {
                    rv_model_2.setVisibility(View.GONE);
                    // Without children the tapped level-1 model is the selection, and its sku is
                    // stored in sku2.
                    selectedModel = model1List.get(position);
                    int grade = 0;
                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (grade == 2) {
                        mTvPrice.setText("¥ " + model1List.get(position).getMemberPrice());
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + model1List.get(position).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + model1List.get(position).getExclusivePrice());
                    }

                    try {
                        tv_minordercnt.setText("起订量:" + model1List.get(position).getMinOrdercnt());
                        tv_default.setText("已选择：" + model1List.get(position).getModelsName());
                        tv_repertoryCount.setText("库存：" + model1List.get(position).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + model1List.get(position).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        currentGoods.setOrderSum(Math.max(1, model1List.get(position).getMinOrdercnt()));
                        mTvNumber.setText(currentGoods.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader2.loadImageSource(context, model1List.get(position).getUrl(), mIvGoodsPic,
                            R.drawable.default_image, R.drawable.default_image);
                    sku2 = model1List.get(position).getSku();
                    modelsName1 = model1List.get(position).getModelsName();
                    AddGoodsToShoppingCarActivity2.this.price = model1List.get(position).getMemberPrice() + "";
                }

                // modelData follows the new selection so that picker mode returns it and the
                // picker's "+" bound uses the new stock. Stock, market count and price come from
                // the first child when there is one, otherwise from the tapped level-1 model.
                if (modelData != null) {
                    modelData.setSku1(model1List.get(position).getSku());
                    modelData.setModelsId(model1List.get(position).getModelsId());
                    modelData.setModelsName1(model1List.get(position).getModelsName());
                    if (filteredModel2List != null && filteredModel2List.size() > 0) {
                        modelData.setModelsName2(filteredModel2List.get(0).getModelsName());
                        modelData.setSku2(filteredModel2List.get(0).getSku());
                        modelData.setPrice(filteredModel2List.get(0).getMemberPrice() + "");
                    }
                    if (filteredModel2List != null && filteredModel2List.size() > 0) {
                        modelData.setRepertoryCount(filteredModel2List.get(0).getRepertoryCount());
                        modelData.setMarketCount(filteredModel2List.get(0).getMarketCount() + "");
                        modelData.setPrice(filteredModel2List.get(0).getMemberPrice() + "");
                    } else {
                        modelData.setRepertoryCount(model1List.get(position).getRepertoryCount());
                        modelData.setMarketCount(model1List.get(position).getMarketCount() + "");
                        modelData.setPrice(model1List.get(position).getMemberPrice() + "");
                    }
                }
            }
        });

        model2Adapter.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View view, int position, String baseModelsId,
                                     String sku, String price) {
                model2Adapter.setSelectedPosition(position);
                model2Adapter.notifyDataSetChanged();
                // sku2 comes from the callback's argument, while every other field is read from
                // filteredModel2List at the same position.
                sku2 = sku;
                int grade = 0;
                try {
                    grade = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (grade == 2) {
                    mTvPrice.setText("¥ " + filteredModel2List.get(position).getMemberPrice());
                } else if (grade > 2) {
                    mTvPrice.setText("¥ " + filteredModel2List.get(position).getGoldPrice());
                } else {
                    mTvPrice.setText("¥ " + filteredModel2List.get(position).getExclusivePrice());
                }
                try {
                    tv_minordercnt.setText("起订量:" + filteredModel2List.get(position).getMinOrdercnt());
                    tv_default.setText("已选择：" + filteredModel2List.get(position).getModelsName());
                    tv_repertoryCount.setText("库存：" + filteredModel2List.get(position).getRepertoryCount());
                    tv_original_money.setVisibility(View.VISIBLE);
                    tv_original_money.setText("零售价：¥ " + filteredModel2List.get(position).getExclusivePrice());
                    tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Picking a model restarts the quantity at that model's minimum order count, or 1
                    // when that is zero or negative.
                    currentGoods.setOrderSum(Math.max(1, filteredModel2List.get(position).getMinOrdercnt()));
                    mTvNumber.setText(currentGoods.getOrderSum() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageLoader2.loadImageSource(context, filteredModel2List.get(position).getUrl(), mIvGoodsPic,
                        R.drawable.default_image, R.drawable.default_image);

                modelsName1 = filteredModel2List.get(position).getModelsName();
                AddGoodsToShoppingCarActivity2.this.price = filteredModel2List.get(position).getMemberPrice() + "";
                // selectedModel is set last, after the labels and image, so the stock and minimum
                // checks use this child from now on.
                selectedModel = filteredModel2List.get(position);
                // Mirrors the child choice into modelData for the picker's result and its stock
                // bound.
                if (modelData != null) {
                    modelData.setSku2(sku2);
                    modelData.setModelsName2(filteredModel2List.get(position).getModelsName());
                    modelData.setRepertoryCount(filteredModel2List.get(position).getRepertoryCount());
                    modelData.setMarketCount(filteredModel2List.get(position).getMarketCount() + "");
                    modelData.setPrice(filteredModel2List.get(position).getMemberPrice() + "");
                }
            }
        });
    }

    /**
     * Rebuilds currentGoods from the product detail. Stock, market count, model name and price
     * come from the first level-1 model, whatever model is selected. Callers must make sure
     * model1List is not empty.
     */
    private void fillCurrentGoods(GoodsSelectSingleEntity.DataBean data) {
        currentGoods = new HomeEverydayBean.DataBean.DataArrayBean();
        currentGoods.setHomeshopId(data.getHomeshopId());
        currentGoods.setUrl(data.getUrl());
        currentGoods.setShopName(data.getShopName());
        currentGoods.setShopCode(data.getShopCode());
        // Market price is only a first value; the grade-based price below overwrites it.
        currentGoods.setMoney(data.getMarketPrice() + "");
        currentGoods.setRemary(data.getRemary());
        currentGoods.setCommercialCode(data.getCommercialCode());
        currentGoods.setExpressage(data.getExpressage());
        currentGoods.setExpadd(data.getExpadd());
        currentGoods.setCommercialName(data.getCommercialName());
        currentGoods.setTypeName(data.getTypeName());
        currentGoods.setTypeId(data.getTypeId());
        currentGoods.setMarketCount(model1List.get(0).getMarketCount() + "");
        currentGoods.setRepertoryCount(model1List.get(0).getRepertoryCount());
        currentGoods.setModelsName(model1List.get(0).getModelsName());
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (grade == 2) {
            currentGoods.setMoney(model1List.get(0).getMemberPrice() + "");
        } else if (grade > 2) {
            currentGoods.setMoney(model1List.get(0).getGoldPrice() + "");
        } else {
            currentGoods.setMoney(model1List.get(0).getExclusivePrice() + "");
        }

        currentGoods.setExpressageMoney(data.getExpressageMoney() + "");
        currentGoods.setHomeshopState(data.getHomeshopState());
        currentGoods.setProductDescription(data.getProductDescription());
        currentGoods.setBannerImg(data.getBannerImg());
        currentGoods.setSoldCnt(data.getSoldCnt() + "");
        currentGoods.setCompanyIcon(data.getCommIcon() + "");
        // Copies the field orderSum, so each caller sets orderSum before calling.
        currentGoods.setOrderSum(orderSum);
    }

    /**
     * Builds the add-to-cart request: product-level fields from goodsData, count and user from the
     * given bean, and a default-model block from selectedModel. Numbers are turned into text by
     * concatenation, so a null field becomes the text "null".
     */
    private ShoppingCarBuyGoodEntity2 buildOrderEntity(ShoppingCarBuyGoodEntity.DataBean bean) {
        ShoppingCarBuyGoodEntity2 orderEntity = new ShoppingCarBuyGoodEntity2();
        orderEntity.setBrandsId(goodsData.getBrandsId());
        orderEntity.setBrandsName(goodsData.getBrandsName());
        orderEntity.setClearingDesc(goodsData.getClearingDesc() + "");
        orderEntity.setCommIcon(goodsData.getCommIcon() + "");
        orderEntity.setCommercialCode(goodsData.getCommercialCode());
        orderEntity.setCommercialName(goodsData.getCommercialName());
        orderEntity.setCreateDate(goodsData.getCreateDate() + "");
        orderEntity.setExpadd(goodsData.getExpadd());
        orderEntity.setExpressage(goodsData.getExpressage());
        orderEntity.setExpressageMoney(goodsData.getExpressageMoney() + "");
        orderEntity.setHomeshopId(goodsData.getHomeshopId());
        orderEntity.setHomeshopState(goodsData.getHomeshopState());
        orderEntity.setKeyMsg(goodsData.getKeyMsg() + "");
        orderEntity.setLabelId(goodsData.getLabelId());
        orderEntity.setLabelName(goodsData.getLabelName());
        orderEntity.setMarketPrice(goodsData.getMarketPrice() + "");
        // The count comes from the bean, which for a matched cart entry is the combined
        // cached-plus-new total.
        orderEntity.setOrderSum(bean.getOrderSum() + "");
        orderEntity.setProductDescription(goodsData.getProductDescription());
        orderEntity.setPropertyId(goodsData.getPropertyId() + "");
        orderEntity.setPropertyName(goodsData.getPropertyName() + "");
        orderEntity.setPushHome(goodsData.getPushHome());
        orderEntity.setRemary(goodsData.getRemary());
        orderEntity.setRowNumber(goodsData.getRowNumber());
        orderEntity.setShareDesc(goodsData.getShareDesc());
        orderEntity.setShopCode(goodsData.getShopCode());
        orderEntity.setShopName(goodsData.getShopName());
        orderEntity.setSoldCnt(goodsData.getSoldCnt() + "");
        orderEntity.setSoldCnt(goodsData.getSoldCnt() + "");
        orderEntity.setTypeId(goodsData.getTypeId());
        orderEntity.setTypeName(goodsData.getTypeName());
        orderEntity.setUrl(goodsData.getUrl());
        orderEntity.setUserId(bean.getUserId());
        orderEntity.setUserName(bean.getUserName());
        orderEntity.setBannerImg(goodsData.getBannerImg());
        new ArrayList<>();
        ShoppingCarBuyGoodEntity2.DefaultModelsBean defaultModelsBean = new ShoppingCarBuyGoodEntity2.DefaultModelsBean();
        // The default-model block describes selectedModel, so selectedModel must be set before a
        // cart confirm.
        defaultModelsBean.setBaseModelsid(selectedModel.getBaseModelsid());
        defaultModelsBean.setExclusivePrice(selectedModel.getExclusivePrice() + "");
        defaultModelsBean.setMemberPrice(selectedModel.getMemberPrice() + "");
        defaultModelsBean.setGoldPrice(selectedModel.getGoldPrice() + "");
        defaultModelsBean.setHomeshopId(selectedModel.getHomeshopId());
        defaultModelsBean.setMarketCount(selectedModel.getMarketCount() + "");
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Side effect: currentGoods' money follows the selected model's grade price; the request
        // itself carries all three prices.
        if (grade == 2) {
            currentGoods.setMoney(selectedModel.getMemberPrice() + "");
        } else if (grade > 2) {
            currentGoods.setMoney(selectedModel.getGoldPrice() + "");
        } else {
            currentGoods.setMoney(selectedModel.getExclusivePrice() + "");
        }
        defaultModelsBean.setModelsId(selectedModel.getModelsId());
        defaultModelsBean.setModelsName(selectedModel.getModelsName());
        defaultModelsBean.setModelsidLevel(selectedModel.getModelsidLevel());
        defaultModelsBean.setRepertoryCount(selectedModel.getRepertoryCount() + "");
        defaultModelsBean.setSku(selectedModel.getSku());
        defaultModelsBean.setUrl(selectedModel.getUrl());
        defaultModelsBean.setModelsName(selectedModel.getModelsName());

        orderEntity.setDefaultModel(defaultModelsBean);
        return orderEntity;
    }
}
