/*
 * Shows a product's specifications in two tiers, lets the user pick one, and hands the choice to
 * the purchase screen. initData reads the launch extras, builds both RecyclerViews and their
 * adapters, then calls the presenter. onSuccess splits the returned product models into level-1
 * models and a pool of level-2 models, and the level-2 row lists only those whose base id matches
 * the chosen level-1 model. onSuccess and both click listeners share mutable state: the current
 * sku, model name, price text, selectedModel and the optional ModelData, which is kept in step
 * with each choice. buildCartItem fills goodsBean once data arrives, and the confirm button does
 * nothing until it exists; it then sets the money from the selected model and starts the purchase
 * activity.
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
import com.obnevio.module.mall.purchase.MallPurchaseWebActivity;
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
 * Acts as the view side of the shopping-card contract, so presenter results reach onSuccess and
 * onError.
 */
public class AddGoodsToShoppingCarWebActivity extends BaseOptimizeActivity<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.ShoppingCardView {

    private static final String TAG = AddGoodsToShoppingCarWebActivity.class.getSimpleName();

    @BindView(R.id.rv_model_1)
    RecyclerView rv_model_1;
    @BindView(R.id.rv_model_2)
    RecyclerView rv_model_2;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.line_3)
    View mLine3;

    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_default)
    TextView tv_default;

    @BindView(R.id.tv_standards)
    TextView tv_standards;
    @BindView(R.id.tv_standards2)
    TextView tv_standards2;
    @BindView(R.id.tv_minordercnt)
    TextView tv_minordercnt;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    /**
     * Adapter over model1List, created once in initModelLists and afterwards only notified.
     */
    private ProductModelAdapter modelAdapter1;
    /**
     * Adapter over model2List, the filtered level-2 list, not over model2Source.
     */
    private ProductModelAdapter modelAdapter2;
    /**
     * Purchase item handed to MallPurchaseWebActivity; null until buildCartItem runs inside
     * onSuccess, which the confirm button checks.
     */
    private HomeEverydayBean.DataBean.DataArrayBean goodsBean;
    /**
     * Optional selection passed in through the intent; when present, each model click writes the
     * new sku, names, price and counts back into it.
     */
    private ModelData modelData;
    private Boolean addToCart;
    private Context mContext;
    /**
     * Model whose stock, price and minimum order count the confirm button reads; set to the first
     * shown model on load and to the clicked model afterwards.
     */
    private GoodsSelectSingleEntity.DataBean.ProductModelsBean selectedModel;
    private GoodsSelectSingleEntity.DataBean goodsData;
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> buyGoods = new ArrayList<>();
    private String shopId;
    /**
     * Sku passed to the purchase screen: the level-2 sku when one is chosen, otherwise the level-1
     * sku.
     */
    private String sku;
    /**
     * Models whose modelsidLevel is "1", in server order; the first one is the default choice.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> model1List = new ArrayList<>();
    /**
     * Every level-2 model, unfiltered; model2List is rebuilt from it on each level-1 choice.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> model2Source = new ArrayList<>();
    private int selectedIndex = -1;
    private ShoppingCarBuyGoodEntity.DataBean buyGoodData = new ShoppingCarBuyGoodEntity.DataBean();
    private boolean goBuy = false;
    /**
     * Each assignment in this class stores the member price as text, whatever the user's grade,
     * unlike the grade-dependent price shown in mTvPrice.
     */
    private String price;
    /**
     * Order count from ModelData, 0 when none was passed; it seeds goodsBean's order sum.
     */
    private int orderSum;
    private String sku1;
    private String modelsName;
    /**
     * Level-2 models whose base id matches the chosen level-1 model; cleared and refilled in
     * place, never replaced.
     */
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> model2List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous click listeners can pass the activity to ImageLoader2.
        mContext = this;
        setContentView(R.layout.activity_add_goods_car_to_shopping2);
    }

    @Override
    public void initData() {
        super.initData();

        // A missing ModelData leaves sku, modelsName, orderSum and price at their defaults until
        // onSuccess fills what it can.
        shopId = getIntent().getStringExtra("shopId");
        goBuy = getIntent().getBooleanExtra("gobuy", false);
        modelData = (ModelData) getIntent().getSerializableExtra("ModelData");
        addToCart = getIntent().getBooleanExtra("AddShopingCar", false);

        // These values are only a starting point: when any level-1 model exists, onSuccess
        // replaces sku and modelsName with the default model's.
        if (modelData != null) {
            sku1 = modelData.getSku1();
            sku = modelData.getSku2();
            modelsName = modelData.getModelsName1();
            orderSum = modelData.getOrderSum();
            price = modelData.getPrice();

        }
        // Must run before onSuccess, which calls notifyDataSetChanged on the adapters created
        // here.
        initModelLists();
        presenter.removeShoppingCarSingle(this, shopId);

    }


    @Override
    public void onSuccess(Object object, String word) {
        if (object instanceof GoodsSelectSingleEntity) {
            goodsData = ((GoodsSelectSingleEntity) object).getData();
            // Models are split by modelsidLevel: "1" goes to model1List, "2" to model2Source, and
            // any other level is dropped.
            for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model : ((GoodsSelectSingleEntity) object).getData().getProductModels()) {
                if ("1".equals(model.getModelsidLevel())) {
                    model1List.add(model);
                } else if ("2".equals(model.getModelsidLevel())) {
                    model2Source.add(model);

                }
            }

            // Example: "Color,Size" fills both labels; "Color" fills the first and hides the
            // second; "Color," also counts as one part because split drops trailing empty strings;
            // "A,B,C" changes neither label.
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


            // Shows the goods image first; the default model's image loaded below replaces it.
            ImageLoader2.loadImageSource(AddGoodsToShoppingCarWebActivity.this, goodsData.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);

            // Everything below, buildCartItem included, runs only when there is a level-1 model,
            // so with none goodsBean stays null and confirm does nothing.
            if (model1List != null && model1List.size() > 0) {
                rv_model_1.setVisibility(View.VISIBLE);
                modelAdapter1.notifyDataSetChanged();

                // Only children of the first level-1 model are listed at first, matching the
                // default level-1 selection.
                model2List.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model2 : model2Source) {
                    if (model1List.get(0).getModelsId().equals(model2.getBaseModelsid())) {
                        model2List.add(model2);
                    }
                }


                if (model2List != null && model2List.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    this.modelAdapter2.notifyDataSetChanged();
                } else {
                    rv_model_2.setVisibility(View.GONE);

                }

                // The default selection is the first level-2 child when one exists, otherwise the
                // first level-1 model.
                if (model2List != null && model2List.size() > 0) {
                    sku = model2List.get(0).getSku();
                    modelsName = model2List.get(0).getModelsName();
                    price = model2List.get(0).getMemberPrice() + "";
                    int level = 0;
                    try {
                        // A grade that is null or not a number throws here and leaves level at 0,
                        // which falls into the exclusive-price branch.
                        level = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Example: grade "2" shows the member price, "3" or higher the gold price, and
                    // "1", "0" or an unreadable grade the exclusive price.
                    if (level == 2) {
                        mTvPrice.setText("¥ " + model2List.get(0).getMemberPrice());
                    } else if (level > 2) {
                        mTvPrice.setText("¥ " + model2List.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + model2List.get(0).getExclusivePrice());
                    }

                    ImageLoader2.loadImageSource(this, model2List.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);

                    // The labels are guarded so that a failure while filling them does not stop
                    // the rest of onSuccess.
                    try {
                        selectedModel = model2List.get(0);
                        tv_minordercnt.setText("起订量:" + model2List.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + model2List.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + model2List.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + model2List.get(0).getExclusivePrice());
                        // OR-ing in the strike-through flag keeps the paint's other flags, so the
                        // retail price shows crossed out.
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // No level-2 children: the first level-1 model is the default, and the price
                    // field keeps whatever ModelData supplied.
                    int level = 0;
                    try {
                        level = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (level == 2) {
                        mTvPrice.setText("¥ " + model1List.get(0).getMemberPrice());
                    } else if (level > 2) {
                        mTvPrice.setText("¥ " + model1List.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + model1List.get(0).getExclusivePrice());
                    }
                    ImageLoader2.loadImageSource(AddGoodsToShoppingCarWebActivity.this, model1List.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    sku = model1List.get(0).getSku();
                    modelsName = model1List.get(0).getModelsName();
                    try {
                        selectedModel = model1List.get(0);
                        tv_minordercnt.setText("起订量:" + model1List.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + model1List.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + model1List.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + model1List.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // With ModelData present, its order count is shown as the quantity and copied to
                // orderSum, which buildCartItem then stores in goodsBean.
                if (modelData != null) {
                    orderSum = modelData.getOrderSum();
                    mTvNumber.setText(modelData.getOrderSum() + "");
                }

                // model1List is known to be non-empty here, which buildCartItem relies on when it
                // reads its first entry.
                buildCartItem(goodsData);
            }


        }

    }

    @Override
    public void onError(Object object, String word) {

        // Only a BaseSimpleEntity error shows the failure toast; other error objects pass
        // silently.
        if (object instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
        }

    }

    private void initModelLists() {
        // Each RecyclerView gets its own FlexboxLayoutManager, since one layout manager cannot be
        // attached to two RecyclerViews at once.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(0);   // 设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(1);     // 设置是否换行
        flexboxLayoutManager.setJustifyContent(0);

        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
        flexboxLayoutManager2.setFlexDirection(0);   // 设置主轴排列方式
        flexboxLayoutManager2.setFlexWrap(1);     // 设置是否换行
        flexboxLayoutManager2.setJustifyContent(0);

        rv_model_1.setLayoutManager(flexboxLayoutManager);
        rv_model_2.setLayoutManager(flexboxLayoutManager2);

        // The adapters are given model1List and model2List themselves, which is why those lists
        // are only ever changed in place.
        if (modelAdapter1 == null) {
            modelAdapter1 = new ProductModelAdapter(this, model1List);
            rv_model_1.setAdapter(modelAdapter1);
            rv_model_1.setSelected(true);
        } else {
            modelAdapter1.notifyDataSetChanged();
        }

        if (modelAdapter2 == null) {
            modelAdapter2 = new ProductModelAdapter(this, model2List);
            rv_model_2.setAdapter(modelAdapter2);
            rv_model_2.setSelected(true);
        } else {
            modelAdapter2.notifyDataSetChanged();
        }
        // Listeners are set only after both adapters exist, because a level-1 click also updates
        // modelAdapter2.
        setAdapterListeners();
    }

    private void setAdapterListeners() {
        // A level-1 click picks that model, rebuilds the level-2 row from its children, and
        // selects either its first child or the model itself when it has none.
        modelAdapter1.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View v, int position, String id, String modelSku, String price) {
                modelAdapter1.setSelectedPosition(position);
                modelAdapter1.notifyDataSetChanged();

                // The level-2 highlight goes back to the first entry, matching the default chosen
                // below.
                modelAdapter2.setSelectedPosition(0);
                modelAdapter2.notifyDataSetChanged();

                // Example: with level-2 models based on A, B and A, clicking level-1 model B
                // leaves one entry in model2List.
                model2List.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model2 : model2Source) {
                    if (id.equals(model2.getBaseModelsid())) {
                        model2List.add(model2);
                    }
                }

                // When the chosen level-1 model has children, the first child becomes the
                // selection and every shown value comes from it.
                if (model2List != null && model2List.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    modelAdapter2.notifyDataSetChanged();

                    sku = model2List.get(0).getSku();
                    modelsName = model2List.get(0).getModelsName();
                    AddGoodsToShoppingCarWebActivity.this.price = model2List.get(0).getMemberPrice() + "";

                    int level = 0;
                    try {
                        level = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (level == 2) {
                        mTvPrice.setText("¥ " + model2List.get(0).getMemberPrice());
                    } else if (level > 2) {
                        mTvPrice.setText("¥ " + model2List.get(0).getGoldPrice());
                    } else {
                        mTvPrice.setText("¥ " + model2List.get(0).getExclusivePrice());
                    }
                    try {
                        tv_minordercnt.setText("起订量:" + model2List.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + model2List.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + model2List.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + model2List.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The quantity resets to the new model's minimum order count, both in
                        // goodsBean and on screen.
                        goodsBean.setOrderSum(model2List.get(0).getMinOrdercnt());

                        mTvNumber.setText(goodsBean.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader2.loadImageSource(mContext, model2List.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    selectedModel = model2List.get(0);
                } else {
                    // Without children the clicked level-1 model itself is the selection, so its
                    // values are read at position.
                    rv_model_2.setVisibility(View.GONE);

                    selectedModel = model1List.get(position);
                    int level = 0;
                    try {
                        level = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (level == 2) {
                        mTvPrice.setText("¥ " + model1List.get(position).getMemberPrice());
                    } else if (level > 2) {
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
                        goodsBean.setOrderSum(model1List.get(position).getMinOrdercnt());

                        mTvNumber.setText(goodsBean.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader2.loadImageSource(mContext, model1List.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    sku = model1List.get(position).getSku();
                    modelsName = model1List.get(position).getModelsName();
                    AddGoodsToShoppingCarWebActivity.this.price = model1List.get(position).getMemberPrice() + "";
                }

                // Level-1 fields of ModelData come from the clicked model; level-2, stock, market
                // count and price come from the first child when there is one, otherwise from the
                // clicked model.
                if (modelData != null) {
                    modelData.setSku1(model1List.get(position).getSku());
                    modelData.setModelsId(model1List.get(position).getModelsId());
                    modelData.setModelsName1(model1List.get(position).getModelsName());
                    if (model2List != null && model2List.size() > 0) {
                        modelData.setModelsName2(model2List.get(0).getModelsName());
                        modelData.setSku2(model2List.get(0).getSku());
                        modelData.setPrice(model2List.get(0).getMemberPrice() + "");
                    }
                    if (model2List != null && model2List.size() > 0) {
                        modelData.setRepertoryCount(model2List.get(0).getRepertoryCount());
                        modelData.setMarketCount(model2List.get(0).getMarketCount() + "");
                        modelData.setPrice(model2List.get(0).getMemberPrice() + "");

                    } else {
                        modelData.setRepertoryCount(model1List.get(position).getRepertoryCount());
                        modelData.setMarketCount(model1List.get(position).getMarketCount() + "");
                        modelData.setPrice(model1List.get(position).getMemberPrice() + "");

                    }
                }
            }
        });

        // A level-2 click takes the sku from the adapter's callback argument, while every other
        // value is read from model2List at the clicked position.
        modelAdapter2.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View v, int position, String id, String modelSku, String price) {
                modelAdapter2.setSelectedPosition(position);
                modelAdapter2.notifyDataSetChanged();
                sku = modelSku;

                int level = 0;
                try {
                    level = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (level == 2) {
                    mTvPrice.setText("¥ " + model2List.get(position).getMemberPrice());
                } else if (level > 2) {
                    mTvPrice.setText("¥ " + model2List.get(position).getGoldPrice());
                } else {
                    mTvPrice.setText("¥ " + model2List.get(position).getExclusivePrice());
                }

                try {
                    tv_minordercnt.setText("起订量:" + model2List.get(position).getMinOrdercnt());
                    tv_default.setText("已选择：" + model2List.get(position).getModelsName());
                    tv_repertoryCount.setText("库存：" + model2List.get(position).getRepertoryCount());
                    tv_original_money.setVisibility(View.VISIBLE);
                    tv_original_money.setText("零售价：¥ " + model2List.get(position).getExclusivePrice());
                    tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // As with a level-1 click, the quantity restarts at the chosen model's minimum
                    // order count.
                    goodsBean.setOrderSum(model2List.get(position).getMinOrdercnt());

                    mTvNumber.setText(goodsBean.getOrderSum() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageLoader2.loadImageSource(mContext, model2List.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                modelsName = model2List.get(position).getModelsName();
                AddGoodsToShoppingCarWebActivity.this.price = model2List.get(position).getMemberPrice() + "";
                selectedModel = model2List.get(position);
                // Only the level-2 side of ModelData changes here; its level-1 fields keep the
                // last level-1 choice.
                if (modelData != null) {
                    modelData.setSku2(sku);
                    modelData.setModelsName2(model2List.get(position).getModelsName());

                    modelData.setRepertoryCount(model2List.get(position).getRepertoryCount());
                    modelData.setMarketCount(model2List.get(position).getMarketCount() + "");
                    modelData.setPrice(model2List.get(position).getMemberPrice() + "");
                }
            }
        });
    }


    // Builds the purchase item from the loaded goods and its first level-1 model
    private void buildCartItem(GoodsSelectSingleEntity.DataBean bean) {

        // A fresh item replaces any earlier one each time data loads.
        goodsBean = new HomeEverydayBean.DataBean.DataArrayBean();
        goodsBean.setHomeshopId(bean.getHomeshopId());
        goodsBean.setUrl(bean.getUrl());
        goodsBean.setShopName(bean.getShopName());
        goodsBean.setShopCode(bean.getShopCode());

        int level = 0;
        try {
            level = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Money starts as the market price. For grade 2 it is replaced by the first level-1
        // model's member price, for grades above 2 by its gold price, and for grades below 2, or
        // an unparseable grade, by its exclusive price.
        goodsBean.setMoney(bean.getMarketPrice() + "");
        goodsBean.setRemary(bean.getRemary());
        goodsBean.setCommercialCode(bean.getCommercialCode());
        goodsBean.setExpressage(bean.getExpressage());
        goodsBean.setExpadd(bean.getExpadd());
        goodsBean.setCommercialName(bean.getCommercialName());
        goodsBean.setTypeName(bean.getTypeName());
        goodsBean.setTypeId(bean.getTypeId());
        // Market count, stock and model name come from the first level-1 model even when a level-2
        // model is the default; confirm later updates only the money from the selected model.
        goodsBean.setMarketCount(model1List.get(0).getMarketCount() + "");
        goodsBean.setRepertoryCount(model1List.get(0).getRepertoryCount());
        goodsBean.setModelsName(model1List.get(0).getModelsName());

        if (level == 2) {
            goodsBean.setMoney(model1List.get(0).getMemberPrice() + "");
        } else if (level > 2) {
            goodsBean.setMoney(model1List.get(0).getGoldPrice() + "");
        } else {
            goodsBean.setMoney(model1List.get(0).getExclusivePrice() + "");
        }

        goodsBean.setExpressageMoney(bean.getExpressageMoney() + "");
        goodsBean.setHomeshopState(bean.getHomeshopState());
        goodsBean.setProductDescription(bean.getProductDescription());
        goodsBean.setBannerImg(bean.getBannerImg());
        goodsBean.setSoldCnt(bean.getSoldCnt() + "");

        goodsBean.setCompanyIcon(bean.getCommIcon() + "");
        // orderSum is 0 when no ModelData was passed; the confirm button turns that 0 into 1.
        goodsBean.setOrderSum(orderSum);
    }


    /**
     * The switch handles only the close and confirm ids; a click on any other bound view falls
     * through with no effect.
     */
    @OnClick({2131298428, 2131297805, 2131296348, 2131296859})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_comfirm:
                // Stops a confirm that comes before onSuccess has built the purchase item.
                if (goodsBean == null) {
                    return;
                }
                // Confirm is refused when the stock of the selected model is below 1.
                if (selectedModel.getRepertoryCount() < 1) {
                    ToastHelper.showErrorToast("库存量为0");
                    return;
                }
                // The money follows the selected model, by the same grade rule as the shown price.
                int level = 0;
                try {
                    level = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (level == 2) {
                    goodsBean.setMoney(selectedModel.getMemberPrice() + "");
                } else if (level > 2) {
                    goodsBean.setMoney(selectedModel.getGoldPrice() + "");
                } else {
                    goodsBean.setMoney(selectedModel.getExclusivePrice() + "");
                }
                // An order sum of 0, as left when no ModelData came in, is sent as 1.
                if (goodsBean.getOrderSum() == 0) {
                    goodsBean.setOrderSum(1);
                }
                // The selected model's minimum order count goes along separately from goodsBean's
                // order sum; finishing afterwards removes this screen from the back stack.
                MallPurchaseWebActivity.start(this, goodsBean, sku, modelsName, selectedModel.getMinOrdercnt());
                finish();
                break;
        }
    }
}
