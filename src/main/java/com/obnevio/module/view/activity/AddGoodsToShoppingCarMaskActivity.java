/*
 * Shows a product's specification choices and a quantity picker as a mask over the previous
 * screen, then hands the chosen item to the purchase screen. initData reads the intent extras,
 * builds the two model lists and asks the presenter for the product; onSuccess fills the lists,
 * picks a default model and builds cartItem. Clicks on a level-one model refilter the level-two
 * list, and each model click moves selectedModel, sku2, modelsName and the price and stock labels
 * together. The quantity and confirm buttons first copy the selected model's stock and grade price
 * into cartItem, then read it.
 */
package com.obnevio.module.view.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.obnevio.module.bean.ModelData;
import com.obnevio.module.bean.normalbean.ShoppingCarGoods;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.module.mall.purchase.MallPurchaseActivity2;
import com.obnevio.module.shoppingcard.ShoppingCardContract;
import com.obnevio.module.shoppingcard.ShoppingCardModel;
import com.obnevio.module.shoppingcard.ShoppingCardPresenter;
import com.obnevio.module.view.adapter.ProductModelAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入购物车蒙层页面：选择商品规格与数量
 */
public class AddGoodsToShoppingCarMaskActivity extends BaseOptimizeActivity<ShoppingCardPresenter, ShoppingCardModel>
        implements ShoppingCardContract.ShoppingCardView {

    private static final String TAG = AddGoodsToShoppingCarMaskActivity.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;

    @BindView(R.id.rv_model_1)
    RecyclerView rv_model_1;
    @BindView(R.id.rv_model_2)
    RecyclerView rv_model_2;

    /**
     * Each adapter is created once in initModelLists and holds a list by reference:
     * levelOneAdapter shows levelOneModels and levelTwoAdapter shows filteredLevelTwoModels.
     */
    private ProductModelAdapter levelOneAdapter;
    private ProductModelAdapter levelTwoAdapter;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_minordercnt)
    TextView tv_minordercnt;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;

    /**
     * Purchase bean built by copyGoodsToCartBean once the product arrives. It stays null until
     * then, so the quantity and confirm buttons return early without acting.
     */
    private HomeEverydayBean.DataBean.DataArrayBean cartItem;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    private String shopId;
    /**
     * SKU handed to MallPurchaseActivity2 on confirm. It starts from ModelData and is overwritten
     * by the default selection in onSuccess and by every model click.
     */
    private String sku2;
    private String sku1;

    private String modelsName;//当前选择的规格名称
    @BindView(R.id.line_3)
    View mLine3;
    @BindView(R.id.tv_standards)
    TextView tv_standards;
    @BindView(R.id.tv_standards2)
    TextView tv_standards2;
    /**
     * Starting quantity from ModelData; copyGoodsToCartBean writes it into cartItem.
     */
    private int orderSum;
    /**
     * Optional selection state passed in by the caller. When present, the click listeners write
     * the chosen SKUs, names, stock, market count and member price back into it.
     */
    private ModelData modelData;
    /**
     * Model whose stock, market count and grade price syncCartItemWithSelectedModel copies into
     * cartItem. onSuccess sets it to the first model shown, and each model click replaces it.
     */
    private GoodsSelectSingleEntity.DataBean.ProductModelsBean selectedModel;
    private Boolean addToCart;
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();
    private String price;
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> buyGoodsList = new ArrayList<>();
    private GoodsSelectSingleEntity.DataBean goodsData;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_add_goods_car_to_shopping2);
    }

    @Override
    public void initData() {
        super.initData();
        // The caller supplies the product id (shopId), an optional ModelData and two flags; both
        // flags default to false when absent.
        shopId = getIntent().getStringExtra("shopId");
        goBuy = getIntent().getBooleanExtra("gobuy", false);
        modelData = (ModelData) getIntent().getSerializableExtra("ModelData");
        addToCart = getIntent().getBooleanExtra("AddShopingCar", false);

        // Without ModelData the SKU, name, quantity and price fields keep their defaults until
        // onSuccess sets a default selection.
        if (modelData != null) {
            sku1 = modelData.getSku1();
            sku2 = modelData.getSku2();
            modelsName = modelData.getModelsName1();
            orderSum = modelData.getOrderSum();

            price = modelData.getPrice();

        }
        // initModelLists runs before the request so both adapters and their listeners exist by the
        // time onSuccess notifies them.
        initModelLists();

        // The answer comes back through onSuccess or onError; until then cartItem and
        // selectedModel are null.
        presenter.getYourLoveSingle(this,shopId);
    }

    @OnClick({R.id.iv_close, R.id.tv_sub, R.id.tv_add, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        // Close skips the guard so the mask can be dismissed before the product has loaded.
        if (view.getId() != R.id.iv_close) {
            if (cartItem == null || selectedModel == null) {
                return;
            }
            // Refreshes cartItem's stock and price from the current model first, so the stock
            // checks below use the visible selection rather than the values from
            // copyGoodsToCartBean.
            syncCartItemWithSelectedModel();
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_sub:
                // Decrements only above the model's minimum order count. Example: with a minimum
                // of 2, a quantity of 3 becomes 2, and a quantity of 2 shows the toast and stays.
                // The else branch keeps the result at least 1 when the minimum is below 1.
                int orderSum = cartItem.getOrderSum();
                if (orderSum <= selectedModel.getMinOrdercnt()) {
                    ToastHelper.show("购买数量不能低于" + selectedModel.getMinOrdercnt());
                    return;
                }
                cartItem.setUserName(AppSession.getUserName());
                cartItem.setUserId(AppSession.getUserId());
                if (orderSum > 1) {
                    orderSum--;
                } else {
                    orderSum = 1;
                }
                cartItem.setOrderSum(orderSum);
                mTvNumber.setText(cartItem.getOrderSum() + "");

                break;
            case R.id.tv_add:
                // The quantity is capped at a fixed 200 no matter the stock. Example: at 200 the
                // toast shows and the count is unchanged.
                int orderMax = 200;
                if (cartItem.getOrderSum() >= orderMax) {//最大购买数量
                    ToastHelper.show("购买数量不超过" + orderMax);
                    return;
                }

                // Increments only while stock is above the current count. Example: stock 5 and
                // count 4 gives 5; stock 5 and count 5 shows the stock toast. A count below 1
                // jumps to 1 if any stock exists.
                int count = cartItem.getOrderSum();
                if (cartItem.getRepertoryCount() > count) {
                    if (count >= 1) {
                        count = count + 1;
                    } else {
                        count = 1;
                    }
                }else{
                    ToastHelper.show("已经超过库存量");
                    return;
                }
                cartItem.setOrderSum(count);
                mTvNumber.setText(cartItem.getOrderSum() + "");

                cartItem.setUserName(AppSession.getUserName());

                cartItem.setUserId(AppSession.getUserId());

                break;

            case R.id.btn_comfirm:

                // Refuses to continue when the selected model has no stock. A zero quantity is
                // raised to 1 before the hand-off.
                if(cartItem.getRepertoryCount()<1) {
                    ToastHelper.show("库存量为0");
                    return;
                }
                if(cartItem.getOrderSum()==0) {
                    cartItem.setOrderSum(1);
                }

                // Passes the minimum order count along with the item, SKU and model name, then
                // closes the mask so going back skips it.
                MallPurchaseActivity2.start2(this, cartItem, sku2, modelsName, selectedModel.getMinOrdercnt());
                finish();
                break;

        }
    }

    /**
     * Raw level-one and level-two models from the response. onSuccess adds to them without
     * clearing them first.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> levelOneModels = new ArrayList<>();
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> levelTwoModels = new ArrayList<>();
    private int selectedIndex = -1;

    private ShoppingCarBuyGoodEntity.DataBean buyGoodsBean = new ShoppingCarBuyGoodEntity.DataBean();

    /**
     * Level-two models whose base id matches the chosen level-one model. levelTwoAdapter holds
     * this same list, so it is only cleared and refilled, never reassigned.
     */
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> filteredLevelTwoModels = new ArrayList<>();


    @Override
    public void onSuccess(Object data, String msg) {
        // Any other response type is ignored here.
        if (data instanceof GoodsSelectSingleEntity) {
            goodsData = ((GoodsSelectSingleEntity) data).getData();

            List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> productModels = ((GoodsSelectSingleEntity) data).getData().getProductModels();

            // Models are sorted by their level string, "1" or "2". Models with any other level are
            // dropped.
            for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model : productModels) {


                if ("1".equals(model.getModelsidLevel())) {//一级规格
                    levelOneModels.add(model);
                } else if ("2".equals(model.getModelsidLevel())) {//二级规格
                    levelTwoModels.add(model);
                }
            }


            // The standard name is a comma-separated pair of header labels. One part hides the
            // second header, two parts fill both, and more than two leaves the headers unchanged.
            // Example: "Color,Size" sets both labels.
            if (!UiUtils.isEmpty(goodsData.getStandardName())) {
                String[] split = goodsData.getStandardName().split(",");
                if (split.length == 1) {
                    tv_standards.setText(split[0]);
                    tv_standards2.setVisibility(View.GONE);
                } else if (split.length == 2) {
                    tv_standards.setText(split[0]);
                    tv_standards2.setText(split[1]);
                }
            }
            ImageLoader2.loadImageSource(this, goodsData.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);


            // All default selection and the building of cartItem happen only when at least one
            // level-one model exists. Otherwise the buttons other than close keep returning early.
            if (levelOneModels != null && levelOneModels.size() > 0) {
                rv_model_1.setVisibility(View.VISIBLE);
                levelOneAdapter.notifyDataSetChanged();


                // The default view mirrors a click on the first level-one model: level-two models
                // are kept when their base id equals that model's id.
                filteredLevelTwoModels.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model : levelTwoModels) {
                    String baseModelsId = levelOneModels.get(0).getModelsId();
                    if (baseModelsId.equals(model.getBaseModelsid())) {
                        filteredLevelTwoModels.add(model);
                    }
                }
                if (filteredLevelTwoModels != null && filteredLevelTwoModels.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);

                    levelTwoAdapter.notifyDataSetChanged();
                } else {
                    rv_model_2.setVisibility(View.GONE);
                }


                // A grade that is missing or not numeric fails to parse and leaves grade at 0,
                // which falls to the exclusive price.
                int grade = 0;
                if (filteredLevelTwoModels != null && filteredLevelTwoModels.size() > 0) {

                    sku2 = filteredLevelTwoModels.get(0).getSku();
                    modelsName = filteredLevelTwoModels.get(0).getModelsName();
                    price = filteredLevelTwoModels.get(0).getMemberPrice() + "";

                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Price tier by grade. Example: grade "2" shows the member price, "3" or
                    // higher the gold price, and "1", "0" or an unparsable value the exclusive
                    // price.
                    if (grade == 2) {
                        mTvPrice.setText("¥ " + filteredLevelTwoModels.get(0).getMemberPrice());
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + filteredLevelTwoModels.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + filteredLevelTwoModels.get(0).getExclusivePrice());

                    }
                    ImageLoader2.loadImageSource(this, filteredLevelTwoModels.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);

                    // The first filtered level-two model becomes the selection; the labels show
                    // its minimum order count, name, stock and retail price.
                    try {
                        selectedModel = filteredLevelTwoModels.get(0);
                        tv_minordercnt.setText("起订量:" + filteredLevelTwoModels.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + filteredLevelTwoModels.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + filteredLevelTwoModels.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);

                        tv_original_money.setText("零售价：¥ " + filteredLevelTwoModels.get(0).getExclusivePrice());
                        // Strike-through is added to the paint's existing flags.
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }else{
                    // With no matching level-two models, the first level-one model supplies the
                    // price, image, SKU, name and selection.
                    try {


                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    if (grade == 2) {
                        mTvPrice.setText("¥ " + levelOneModels.get(0).getMemberPrice());
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + levelOneModels.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + levelOneModels.get(0).getExclusivePrice());

                    }
                    ImageLoader2.loadImageSource(this, levelOneModels.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    sku2 = levelOneModels.get(0).getSku();
                    modelsName = levelOneModels.get(0).getModelsName();

                    try {
                        selectedModel = levelOneModels.get(0);
                        tv_minordercnt.setText("起订量:" + levelOneModels.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + levelOneModels.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + levelOneModels.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);

                        tv_original_money.setText("零售价：¥ " + levelOneModels.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                // The quantity shown here comes from ModelData, not from the model's minimum order
                // count; a model click later resets it to that minimum.
                this.orderSum = modelData.getOrderSum();

                mTvNumber.setText(modelData.getOrderSum() + "");

                // Runs last, after the level-one list is filled, because copyGoodsToCartBean reads
                // levelOneModels.get(0).
                copyGoodsToCartBean(goodsData);

            }

        }
    }

    @Override
    public void onError(Object data, String msg) {

        // Only a BaseSimpleEntity error payload shows the failure toast; other error payloads are
        // silent.
        if (data instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Called from initData before any data exists, so both adapters start on empty lists that
     * onSuccess fills in place.
     */
    private void initModelLists() {
        FlexboxLayoutManager topLayoutManager = new FlexboxLayoutManager(this);
        // With Flexbox constants, 0 and 1 give row direction with wrapping, and 0 packs items at
        // the start, so model items flow left to right and onto new lines.
        topLayoutManager.setFlexDirection(0);
        topLayoutManager.setFlexWrap(1);
        topLayoutManager.setJustifyContent(0);

        FlexboxLayoutManager topLayoutManager2 = new FlexboxLayoutManager(this);
        topLayoutManager2.setFlexDirection(0);
        topLayoutManager2.setFlexWrap(1);
        topLayoutManager2.setJustifyContent(0);


        rv_model_1.setLayoutManager(topLayoutManager);
        rv_model_2.setLayoutManager(topLayoutManager2);
        // The null checks keep one adapter per list if this runs again; a repeat call only
        // refreshes the adapters and rebinds the listeners.
        if (levelOneAdapter == null) {
            levelOneAdapter = new ProductModelAdapter(this, levelOneModels);
            rv_model_1.setAdapter(levelOneAdapter);
            rv_model_1.setSelected(true);

        } else {
            levelOneAdapter.notifyDataSetChanged();
        }
        if (levelTwoAdapter == null) {
            levelTwoAdapter = new ProductModelAdapter(this, filteredLevelTwoModels);
            rv_model_2.setAdapter(levelTwoAdapter);
            rv_model_2.setSelected(true);

        } else {
            levelTwoAdapter.notifyDataSetChanged();
        }
        bindAdapterListeners();
    }

    private void bindAdapterListeners() {
        // A level-one click rebuilds the level-two list for that model and selects either its
        // first level-two model or the clicked level-one model.
        levelOneAdapter.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View view, int position, String baseModelsId, String modelsId, String text) {
                levelOneAdapter.setSelectedPosition(position);
                levelOneAdapter.notifyDataSetChanged();

                // Level-two selection returns to the first item, matching the default chosen
                // below.
                levelTwoAdapter.setSelectedPosition(0);
                levelTwoAdapter.notifyDataSetChanged();

                // The baseModelsId reported by the adapter for the clicked item is compared with
                // each level-two model's base id.
                filteredLevelTwoModels.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model : levelTwoModels) {
                    if (baseModelsId.equals(model.getBaseModelsid())) {
                        filteredLevelTwoModels.add(model);
                    }
                }
                if (filteredLevelTwoModels != null && filteredLevelTwoModels.size() > 0) {

                    rv_model_2.setVisibility(View.VISIBLE);
                    levelTwoAdapter.notifyDataSetChanged();


                    // The first matching level-two model becomes the selection, as in onSuccess.
                    sku2 = filteredLevelTwoModels.get(0).getSku();
                    modelsName = filteredLevelTwoModels.get(0).getModelsName();
                    price = filteredLevelTwoModels.get(0).getMemberPrice() + "";
                    int grade = 0;
                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (grade == 2) {
                        mTvPrice.setText("¥ " + filteredLevelTwoModels.get(0).getMemberPrice());
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + filteredLevelTwoModels.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + filteredLevelTwoModels.get(0).getExclusivePrice());

                    }

                    try {
                        tv_minordercnt.setText("起订量:" + filteredLevelTwoModels.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + filteredLevelTwoModels.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + filteredLevelTwoModels.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);

                        tv_original_money.setText("零售价：¥ " + filteredLevelTwoModels.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Switching model resets the quantity to the new model's minimum order
                        // count. This line sits inside the try block, so an exception here is
                        // caught and printed.
                        cartItem.setOrderSum(filteredLevelTwoModels.get(0).getMinOrdercnt());
                        mTvNumber.setText(cartItem.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    ImageLoader2.loadImageSource(context, filteredLevelTwoModels.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);

                    selectedModel = filteredLevelTwoModels.get(0);



                } else {

                    // No level-two options: the clicked level-one model at position becomes the
                    // selection and supplies the price, stock, image, SKU and name.
                    rv_model_2.setVisibility(View.GONE);
                    selectedModel = levelOneModels.get(position);
                    int grade = 0;
                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    if (grade == 2) {
                        mTvPrice.setText("¥ " + levelOneModels.get(position).getMemberPrice());
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + levelOneModels.get(position).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + levelOneModels.get(position).getExclusivePrice());

                    }

                    try {
                        tv_minordercnt.setText("起订量:" + levelOneModels.get(position).getMinOrdercnt());
                        tv_default.setText("已选择：" + levelOneModels.get(position).getModelsName());
                        tv_repertoryCount.setText("库存：" + levelOneModels.get(position).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);

                        tv_original_money.setText("零售价：¥ " + levelOneModels.get(position).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        cartItem.setOrderSum(levelOneModels.get(position).getMinOrdercnt());
                        mTvNumber.setText(cartItem.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader2.loadImageSource(context, levelOneModels.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    sku2 = levelOneModels.get(position).getSku();
                    modelsName = levelOneModels.get(position).getModelsName();
                    price = levelOneModels.get(position).getMemberPrice() + "";
                }


                // Keeps the caller's ModelData in step with the new selection. The level-one SKU,
                // id and name always come from the clicked item.
                if (modelData != null) {
                    modelData.setSku1(levelOneModels.get(position).getSku());
                    modelData.setModelsId(levelOneModels.get(position).getModelsId());
                    modelData.setModelsName1(levelOneModels.get(position).getModelsName());

                    // Stock, market count and member price come from the first level-two model
                    // when one exists, otherwise from the clicked level-one model.
                    if (filteredLevelTwoModels != null && filteredLevelTwoModels.size() > 0) {
                        modelData.setModelsName2(filteredLevelTwoModels.get(0).getModelsName());
                        modelData.setSku2(filteredLevelTwoModels.get(0).getSku());

                        modelData.setPrice(filteredLevelTwoModels.get(0).getMemberPrice() + "");
                    }

                    if (filteredLevelTwoModels != null && filteredLevelTwoModels.size() > 0) {
                        modelData.setRepertoryCount(filteredLevelTwoModels.get(0).getRepertoryCount());
                        modelData.setMarketCount(filteredLevelTwoModels.get(0).getMarketCount() + "");
                        modelData.setPrice(filteredLevelTwoModels.get(0).getMemberPrice() + "");
                    } else {
                        modelData.setRepertoryCount(levelOneModels.get(position).getRepertoryCount());
                        modelData.setMarketCount(levelOneModels.get(position).getMarketCount() + "");

                        modelData.setPrice(levelOneModels.get(position).getMemberPrice() + "");
                    }

                }
            }
        });

        // A level-two click picks filteredLevelTwoModels at the clicked position; position indexes
        // that filtered list, not levelTwoModels.
        levelTwoAdapter.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View view, int position, String baseModelsId, String modelsId, String text) {
                levelTwoAdapter.setSelectedPosition(position);
                levelTwoAdapter.notifyDataSetChanged();
                // Here sku2 takes the adapter's modelsId argument, while the default selection and
                // the level-one listener take it from the model's getSku().
                sku2 = modelsId;
                int grade = 0;
                try {
                    grade = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (grade == 2) {
                    mTvPrice.setText("¥ " + filteredLevelTwoModels.get(position).getMemberPrice());
                } else if (grade > 2) {
                    mTvPrice.setText("¥ " + filteredLevelTwoModels.get(position).getGoldPrice());
                } else {
                    mTvPrice.setText("¥ " + filteredLevelTwoModels.get(position).getExclusivePrice());

                }

                try {
                    tv_minordercnt.setText("起订量:" + filteredLevelTwoModels.get(position).getMinOrdercnt());
                    tv_default.setText("已选择：" + filteredLevelTwoModels.get(position).getModelsName());
                    tv_repertoryCount.setText("库存：" + filteredLevelTwoModels.get(position).getRepertoryCount());
                    tv_original_money.setVisibility(View.VISIBLE);

                    tv_original_money.setText("零售价：¥ " + filteredLevelTwoModels.get(position).getExclusivePrice());
                    tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // As with level-one clicks, the quantity resets to this model's minimum order
                    // count.
                    cartItem.setOrderSum(filteredLevelTwoModels.get(position).getMinOrdercnt());
                    mTvNumber.setText(cartItem.getOrderSum() + "");
                } catch (Exception e) {
                    e.printStackTrace();

                }
                ImageLoader2.loadImageSource(context, filteredLevelTwoModels.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);


                modelsName = filteredLevelTwoModels.get(position).getModelsName();

                price = filteredLevelTwoModels.get(position).getMemberPrice() + "";

                selectedModel = filteredLevelTwoModels.get(position);


                // Writes the level-two choice into ModelData, leaving the level-one fields set by
                // the level-one listener unchanged.
                if (modelData != null) {
                    modelData.setSku2(sku2);
                    modelData.setModelsName2(filteredLevelTwoModels.get(position).getModelsName());

                    modelData.setRepertoryCount(filteredLevelTwoModels.get(position).getRepertoryCount());
                    modelData.setMarketCount(filteredLevelTwoModels.get(position).getMarketCount() + "");
                    modelData.setPrice(filteredLevelTwoModels.get(position).getMemberPrice() + "");
                }
            }
        });
    }


    private boolean goBuy = false;

    /**
     * Copies market count, stock and the grade-based price of selectedModel into cartItem. Callers
     * must have checked that both are non-null.
     */
    private void syncCartItemWithSelectedModel() {
        cartItem.setMarketCount(selectedModel.getMarketCount() + "");
        cartItem.setRepertoryCount(selectedModel.getRepertoryCount());
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same tiers as the price labels, so the price sent on matches the one displayed.
        if (grade == 2) {
            cartItem.setMoney(selectedModel.getMemberPrice() + "");
        } else if (grade > 2) {
            cartItem.setMoney(selectedModel.getGoldPrice() + "");
        } else {
            cartItem.setMoney(selectedModel.getExclusivePrice() + "");
        }
    }


    /**
     * 复制商品数据到 HomeEverydayBean.DataBean.DataArrayBean
     */
    private void copyGoodsToCartBean(GoodsSelectSingleEntity.DataBean data) {
        // A new bean is created on each call, so quantity changes made on an earlier cartItem do
        // not carry over.
        cartItem = new HomeEverydayBean.DataBean.DataArrayBean();

        cartItem.setHomeshopId(data.getHomeshopId());
        cartItem.setUrl(data.getUrl());
        cartItem.setShopName(data.getShopName());
        cartItem.setShopCode(data.getShopCode());
        // The market price set here is overwritten by the grade price further down.
        cartItem.setMoney(data.getMarketPrice() + "");
        cartItem.setRemary(data.getRemary());
        cartItem.setCommercialCode(data.getCommercialCode());
        cartItem.setExpressage(data.getExpressage());
        cartItem.setExpadd(data.getExpadd());
        cartItem.setCommercialName(data.getCommercialName());

        cartItem.setTypeName(data.getTypeName());//种类名称
        cartItem.setTypeId(data.getTypeId());//种类ID

        // Stock, market count and model name start from the first level-one model. The buttons
        // refresh stock, market count and price from the selected model before using them.
        cartItem.setMarketCount((levelOneModels.get(0).getMarketCount()) + "");//市场数量
        cartItem.setRepertoryCount(levelOneModels.get(0).getRepertoryCount());//库存数量
        cartItem.setModelsName( levelOneModels.get(0).getModelsName());

        // The unit price uses the first level-one model even when a level-two model is selected;
        // syncCartItemWithSelectedModel replaces it before the buttons use it.
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (grade == 2) {
            cartItem.setMoney(levelOneModels.get(0).getMemberPrice() + "");//商品单价
        } else if (grade > 2) {
            cartItem.setMoney(levelOneModels.get(0).getGoldPrice() + "");//商品单价
        } else {
            cartItem.setMoney(levelOneModels.get(0).getExclusivePrice() + "");//商品单价
        }

        cartItem.setExpressageMoney(data.getExpressageMoney() + "");

        cartItem.setHomeshopState(data.getHomeshopState());
        cartItem.setProductDescription(data.getProductDescription());
        cartItem.setBannerImg(data.getBannerImg());
        cartItem.setSoldCnt(data.getSoldCnt() + "");//已售数量
        cartItem.setCompanyIcon(data.getCommIcon() + "");

        // Quantity comes from the orderSum field, which onSuccess set from ModelData just before
        // this call.
        cartItem.setOrderSum(orderSum);    //选择数量
    }



}
