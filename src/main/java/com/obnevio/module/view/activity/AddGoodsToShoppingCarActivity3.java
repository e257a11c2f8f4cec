/*
 * Shows a bottom-sheet style picker for one product. The user chooses a level-1 spec, then a
 * level-2 spec that belongs to it, sets a quantity, and confirms to open the purchase screen.
 * initData reads the intent extras, builds both spec lists with their click listeners, and asks
 * the presenter for the product. onSuccess splits the returned models by level, preselects a
 * default, builds the order bean through fillOrderBean, and then applies the chosen model through
 * setOrderBeanModel. The two listeners and onViewClicked then keep editing that same bean, which
 * is null until the response arrives and is the one passed on at confirm. The chosen price depends
 * on the user grade, read from AppSession each time.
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

public class AddGoodsToShoppingCarActivity3 extends BaseOptimizeActivity<ShoppingCardPresenter, ShoppingCardModel> implements ShoppingCardContract.ShoppingCardView {
    private static final String TAG = AddGoodsToShoppingCarActivity3.class.getSimpleName();
    private String price;
    /**
     * Starting quantity taken from the ModelData extra, and 0 when there is none. fillOrderBean
     * copies it into the order bean.
     */
    private int orderSum;
    private Boolean addToCar;
    /**
     * SKU of the current selection, passed to the purchase screen on confirm. It is seeded from
     * ModelData's second SKU, and onSuccess and both listeners overwrite it.
     */
    private String sku;
    /**
     * Optional selection state from the intent. When it is present, both spec listeners write the
     * new choice back into it.
     */
    private ModelData modelData;
    private ProductModelAdapter modelAdapter1;
    private ProductModelAdapter modelAdapter2;
    private GoodsSelectSingleEntity.DataBean goodsData;
    private String shopId;
    private Context context;
    private ArrayList<ShoppingCarGoods> cartGoods = new ArrayList<>();
    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> buyGoods = new ArrayList<>();
    /**
     * Models whose modelsidLevel is "1". This exact list instance backs modelAdapter1.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> models1 = new ArrayList<>();
    /**
     * Every model whose modelsidLevel is "2", across all level-1 parents. Only the filtered subset
     * below is shown.
     */
    private ArrayList<GoodsSelectSingleEntity.DataBean.ProductModelsBean> models2 = new ArrayList<>();
    private int selectedIndex = -1;
    private ShoppingCarBuyGoodEntity.DataBean buyGoodBean = new ShoppingCarBuyGoodEntity.DataBean();
    private boolean goBuy = false;
    /**
     * Model whose stock, price and minimum order drive the order bean. It is null until onSuccess
     * picks one, and onViewClicked ignores clicks until then.
     */
    private GoodsSelectSingleEntity.DataBean.ProductModelsBean selectedModel;
    /**
     * Level-2 models whose baseModelsid equals the selected level-1 modelsId. modelAdapter2 holds
     * this same instance, so the list is cleared and refilled in place rather than replaced; a new
     * list would leave the adapter showing the old one.
     */
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> filteredModels2 = new ArrayList<>();
    // 新规格 确认购买 需要把整条数据传递到界面
    private HomeEverydayBean.DataBean.DataArrayBean dataArrayBean;
    private String sku1;
    /**
     * Spec name passed to the purchase screen together with sku.
     */
    private String modelsName;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv_model_1)
    RecyclerView rv_model_1;
    @BindView(R.id.rv_model_2)
    RecyclerView rv_model_2;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R.id.line_3)
    View mLine3;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_minordercnt)
    TextView tv_minordercnt;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.tv_default)
    TextView tv_default;
    /// 新规格 规格1
    @BindView(R.id.tv_standards)
    TextView tv_standards;
    /// 新规格 规格2
    @BindView(R.id.tv_standards2)
    TextView tv_standards2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous click listeners can pass the activity to ImageLoader2.
        context = this;
        setContentView(R.layout.activity_add_goods_car_to_shopping2);
    }

    @Override
    public void initData() {
        super.initData();
        shopId = getIntent().getStringExtra("shopId");
        goBuy = getIntent().getBooleanExtra("gobuy", false);
        modelData = (ModelData) getIntent().getSerializableExtra("ModelData");
        addToCar = getIntent().getBooleanExtra("AddShopingCar", false);
        // Without ModelData, sku, modelsName and price stay null and orderSum stays 0 until the
        // response sets them.
        if (modelData != null) {
            sku1 = modelData.getSku1();
            sku = modelData.getSku2();
            modelsName = modelData.getModelsName1();
            orderSum = modelData.getOrderSum();
            price = modelData.getPrice();
        }
        initModelLists();
        presenter.getYourLoveSingle(this, shopId);
    }

    @OnClick({R.id.tv_sub, R.id.tv_add, R.id.btn_comfirm, R.id.iv_close})
    public void onViewClicked(View view) {
        // Until onSuccess has built dataArrayBean and chosen selectedModel, only the close button
        // does anything. Both stay null when the product has no level-1 models, so the sheet then
        // only closes.
        if (view.getId() != R.id.iv_close && (dataArrayBean == null || selectedModel == null)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sub:
                // Decrement: the count may not go below the selected model's minimum order. For
                // example, with a minimum of 3 a count of 3 shows the toast, while a count of 5
                // becomes 4.
                int i = dataArrayBean.getOrderSum();
                if (i <= selectedModel.getMinOrdercnt()) {
                    ToastHelper.showErrorToast("购买数量不能低于" + selectedModel.getMinOrdercnt());
                } else {
                    dataArrayBean.setUserName(AppSession.getUserName());
                    dataArrayBean.setUserId(AppSession.getUserId());
                    // Reaching here means i is above the minimum. If the minimum is 0 and i is 1,
                    // the i > 1 test fails and the count stays 1, so it never drops to 0.
                    dataArrayBean.setOrderSum(i > 1 ? --i : 1);
                    mTvNumber.setText(dataArrayBean.getOrderSum() + "");
                }
                break;
            case R.id.tv_add:
                // Despite its name, this local holds the current order count, not the stock.
                int repertoryCount = dataArrayBean.getOrderSum();
                // Increment is refused once the count reaches stock. For example, with stock 10 a
                // count of 10 shows the toast and a count of 9 becomes 10.
                if (dataArrayBean.getRepertoryCount() <= repertoryCount) {
                    ToastHelper.showErrorToast("已经超过库存量");
                } else {
                    // A count of 0 goes straight to 1 instead of being incremented from 0.
                    dataArrayBean.setOrderSum(repertoryCount >= 1 ? ++repertoryCount : 1);
                    mTvNumber.setText(dataArrayBean.getOrderSum() + "");
                    dataArrayBean.setUserName(AppSession.getUserName());
                    dataArrayBean.setUserId(AppSession.getUserId());
                }
                break;

            case R.id.iv_close:
                AddGoodsToShoppingCarActivity3.this.finish();
                break;
            case R.id.btn_comfirm:
                // Confirm needs at least one unit in stock. A bean count of 0, which happens when
                // no ModelData quantity was given, is raised to 1 before launching.
                if (dataArrayBean.getRepertoryCount() < 1) {
                    ToastHelper.showErrorToast("库存量为0");
                } else {
                    if (dataArrayBean.getOrderSum() == 0) {
                        dataArrayBean.setOrderSum(1);
                    }
                    // Hands the whole bean, the current SKU and name, and the minimum order to the
                    // purchase screen. finish then closes this picker.
                    MallPurchaseActivity2.start2(this, dataArrayBean, sku, modelsName, selectedModel.getMinOrdercnt());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object data, String resultCode) {
        // Only a product-detail response is handled here; any other success payload is ignored.
        if (data instanceof GoodsSelectSingleEntity) {
            goodsData = ((GoodsSelectSingleEntity) data).getData();
            // Sorts the models by level string, and models with any other level are dropped. The
            // results are added to the lists the adapters already hold.
            for (GoodsSelectSingleEntity.DataBean.ProductModelsBean r : ((GoodsSelectSingleEntity) data).getData().getProductModels()) {
                if ("1".equals(r.getModelsidLevel())) {
                    models1.add(r);
                } else if ("2".equals(r.getModelsidLevel())) {
                    models2.add(r);
                }
            }
            // The standard name is a comma-separated pair of labels, for example "Color,Size". One
            // label hides the second title, two fill both, and any other count leaves the titles
            // as they are.
            if (!UiUtils.isEmpty(goodsData.getStandardName())) {
                String[] standardsStr = goodsData.getStandardName().split(",");
                if (standardsStr.length == 1) {
                    tv_standards.setText(standardsStr[0]);
                    tv_standards2.setVisibility(View.GONE);
                } else if (standardsStr.length == 2) {
                    tv_standards.setText(standardsStr[0]);
                    tv_standards2.setText(standardsStr[1]);
                }
            }
            // Shows the product image first. Each branch below replaces it with the image of the
            // default model.
            ImageLoader2.loadImageSource(this, goodsData.getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
            // Everything after this, including building the order bean, happens only when at least
            // one level-1 model exists.
            if (models1 != null && models1.size() > 0) {
                rv_model_1.setVisibility(View.VISIBLE);
                modelAdapter1.notifyDataSetChanged();

                // Initially the level-2 list shows the children of the first level-1 model,
                // matching the adapter's default highlight.
                filteredModels2.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model : models2) {
                    if (models1.get(0).getModelsId().equals(model.getBaseModelsid())) {
                        filteredModels2.add(model);
                    }
                }
                if (filteredModels2 != null && filteredModels2.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    modelAdapter2.notifyDataSetChanged();
                } else {
                    rv_model_2.setVisibility(View.GONE);
                }
                // The default selection is the first child of the first level-1 model if it has
                // children, and otherwise that level-1 model itself.
                if (filteredModels2 != null && filteredModels2.size() > 0) {
                    sku = filteredModels2.get(0).getSku();
                    modelsName = filteredModels2.get(0).getModelsName();
                    // The price field always stores the member price, whatever grade is used for
                    // the displayed price.
                    price = filteredModels2.get(0).getMemberPrice() + "";
                    int grade = 0;
                    try {
                        // Grade 2 shows the member price, grades above 2 show the gold price, and
                        // anything else shows the exclusive price. An unparsable grade stays 0 and
                        // so shows the exclusive price; for example, "3" shows the gold price.
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (grade == 2) {
                        mTvPrice.setText("¥ " + filteredModels2.get(0).getMemberPrice() + "");
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + filteredModels2.get(0).getGoldPrice() + "");
                    } else {
                        mTvPrice.setText("¥ " + filteredModels2.get(0).getExclusivePrice() + "");
                    }
                    ImageLoader2.loadImageSource(this, filteredModels2.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);

                    // View updates are wrapped so that a failing getter only logs a stack trace.
                    // selectedModel is assigned first so that it is still set if a later line
                    // throws.
                    try {
                        selectedModel = filteredModels2.get(0);
                        tv_minordercnt.setText("起订量:" + filteredModels2.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + filteredModels2.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + filteredModels2.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + filteredModels2.get(0).getExclusivePrice());
                        // ORs the strike-through flag into the existing paint flags so that the
                        // retail price is shown crossed out without losing the other flags.
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    int grade = 0;
                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (grade == 2) {
                        mTvPrice.setText("¥ " + models1.get(0).getMemberPrice() + "");
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + models1.get(0).getGoldPrice() + "");
                    } else {
                        mTvPrice.setText("¥ " + models1.get(0).getExclusivePrice() + "");
                    }
                    ImageLoader2.loadImageSource(this, models1.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    sku = models1.get(0).getSku();
                    modelsName = models1.get(0).getModelsName();

                    try {
                        selectedModel = models1.get(0);
                        tv_minordercnt.setText("起订量:" + models1.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + models1.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + models1.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + models1.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A quantity passed in through ModelData is shown and becomes the starting count.
                // Otherwise the count stays at orderSum's default of 0.
                if (modelData != null) {
                    orderSum = modelData.getOrderSum();
                    mTvNumber.setText(modelData.getOrderSum() + "");
                }
                // fillOrderBean creates the bean, so it must come first. setOrderBeanModel then
                // overwrites stock, market count and price with the selected model's values, which
                // can be a level-2 child rather than models1[0].
                fillOrderBean(goodsData);
                setOrderBeanModel(selectedModel);
            }
        }
    }

    @Override
    public void onError(Object data, String errorMsg) {
        // Only errors that carry a BaseSimpleEntity show the add-to-cart failure toast; other
        // errors are ignored.
        if (data instanceof BaseSimpleEntity) {
            Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void initModelLists() {
        // Both lists lay out their chips in rows that wrap, justified to the start. The raw ints
        // are the flexbox library's values for row direction, wrap and flex-start.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        layoutManager1.setFlexDirection(0);
        layoutManager1.setFlexWrap(1);
        layoutManager1.setJustifyContent(0);

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this);
        layoutManager2.setFlexDirection(0);
        layoutManager2.setFlexWrap(1);
        layoutManager2.setJustifyContent(0);

        rv_model_1.setLayoutManager(layoutManager1);
        rv_model_2.setLayoutManager(layoutManager2);

        // The adapters are created once and bound by reference to models1 and filteredModels2.
        // Later changes mutate those lists and only call notifyDataSetChanged.
        if (modelAdapter1 == null) {
            modelAdapter1 = new ProductModelAdapter(this, models1);
            rv_model_1.setAdapter(modelAdapter1);
            rv_model_1.setSelected(true);
        } else {
            modelAdapter1.notifyDataSetChanged();
        }
        if (modelAdapter2 == null) {
            modelAdapter2 = new ProductModelAdapter(this, filteredModels2);
            rv_model_2.setAdapter(modelAdapter2);
            rv_model_2.setSelected(true);
        } else {
            modelAdapter2.notifyDataSetChanged();
        }
        // Listeners are attached last because setModelClickListeners dereferences both adapters.
        setModelClickListeners();
    }

    private void setModelClickListeners() {
        // For a level-1 click, the clicked chip is marked, the level-2 highlight is reset to its
        // first chip, and the children are rebuilt from models2 by comparing baseModelsid with the
        // clicked modelsid. For example, a parent "A" with two children selects the first child,
        // and a parent with none selects itself and hides the second list.
        modelAdapter1.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View view, int position, String modelsid, String sku, String modelname) {
                int grade;
                modelAdapter1.setSelectedPosition(position);
                modelAdapter1.notifyDataSetChanged();

                // The level-2 highlight is reset before the list is refilled, so it points at the
                // first child of the new parent.
                modelAdapter2.setSelectedPosition(0);
                modelAdapter2.notifyDataSetChanged();
                filteredModels2.clear();
                for (GoodsSelectSingleEntity.DataBean.ProductModelsBean model : models2) {
                    if (modelsid.equals(model.getBaseModelsid())) {
                        filteredModels2.add(model);
                    }
                }
                if (filteredModels2 != null && filteredModels2.size() > 0) {
                    rv_model_2.setVisibility(View.VISIBLE);
                    modelAdapter2.notifyDataSetChanged();
                    // The qualified name is needed because this listener's parameter, also called
                    // sku, hides the field.
                    AddGoodsToShoppingCarActivity3.this.sku = filteredModels2.get(0).getSku();
                    modelsName = filteredModels2.get(0).getModelsName();
                    price = filteredModels2.get(0).getMemberPrice() + "";
                    grade = 0;
                    try {
                        grade = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (grade == 2) {
                        mTvPrice.setText("¥ " + filteredModels2.get(0).getMemberPrice() + "");
                    } else if (grade > 2) {
                        mTvPrice.setText("¥ " + filteredModels2.get(0).getGoldPrice() + "");
                    } else {
                        mTvPrice.setText("¥ " + filteredModels2.get(0).getExclusivePrice() + "");
                    }
                    try {
                        tv_minordercnt.setText("起订量:" + filteredModels2.get(0).getMinOrdercnt());
                        tv_default.setText("已选择：" + filteredModels2.get(0).getModelsName());
                        tv_repertoryCount.setText("库存：" + filteredModels2.get(0).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + filteredModels2.get(0).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Choosing a new spec resets the order count to that spec's minimum order.
                        dataArrayBean.setOrderSum(filteredModels2.get(0).getMinOrdercnt());
                        mTvNumber.setText(dataArrayBean.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader2.loadImageSource(context, filteredModels2.get(0).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    // selectedModel is set only after the views are updated. setOrderBeanModel
                    // below reads it to copy stock, market count and price into the bean.
                    selectedModel = filteredModels2.get(0);
                } else {
                    rv_model_2.setVisibility(View.GONE);
                    // With no children, the level-1 model at the clicked position is used for
                    // everything that follows.
                    selectedModel = models1.get(position);
                    int gradeNotBolean = 0;
                    try {
                        gradeNotBolean = Integer.parseInt(AppSession.getGrade());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (gradeNotBolean == 2) {
                        mTvPrice.setText("¥ " + models1.get(position).getMemberPrice() + "");
                    } else if (gradeNotBolean > 2) {
                        mTvPrice.setText("¥ " + models1.get(position).getGoldPrice() + "");
                    } else {
                        mTvPrice.setText("¥ " + models1.get(position).getExclusivePrice() + "");
                    }
                    try {
                        tv_minordercnt.setText("起订量:" + models1.get(position).getMinOrdercnt());
                        tv_default.setText("已选择：" + models1.get(position).getModelsName());
                        tv_repertoryCount.setText("库存：" + models1.get(position).getRepertoryCount());
                        tv_original_money.setVisibility(View.VISIBLE);
                        tv_original_money.setText("零售价：¥ " + models1.get(position).getExclusivePrice());
                        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        dataArrayBean.setOrderSum(models1.get(position).getMinOrdercnt());
                        mTvNumber.setText(dataArrayBean.getOrderSum() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageLoader2.loadImageSource(context, models1.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                    AddGoodsToShoppingCarActivity3.this.sku = models1.get(position).getSku();
                    modelsName = models1.get(position).getModelsName();
                    price = models1.get(position).getMemberPrice() + "";
                }

                setOrderBeanModel(selectedModel);
                // The bean's spec name is always the level-1 name, even when a level-2 child is
                // selected.
                dataArrayBean.setModelsName(models1.get(position).getModelsName());
                // When ModelData exists, the level-1 SKU, id and name are written back, and the
                // stock, market count and member price come from the first child when there is
                // one, otherwise from the level-1 model. The second price write inside the if
                // below repeats the first.
                if (modelData != null) {
                    modelData.setSku1(models1.get(position).getSku());
                    modelData.setModelsId(models1.get(position).getModelsId());
                    modelData.setModelsName1(models1.get(position).getModelsName());
                    if (filteredModels2 != null && filteredModels2.size() > 0) {
                        modelData.setModelsName2(filteredModels2.get(0).getModelsName());
                        modelData.setSku2(filteredModels2.get(0).getSku());
                        modelData.setPrice(filteredModels2.get(0).getMemberPrice() + "");
                    }


                    if (filteredModels2 != null && filteredModels2.size() > 0) {
                        modelData.setRepertoryCount(filteredModels2.get(0).getRepertoryCount());
                        modelData.setMarketCount(filteredModels2.get(0).getMarketCount() + "");
                        modelData.setPrice(filteredModels2.get(0).getMemberPrice() + "");
                    } else {
                        modelData.setRepertoryCount(models1.get(position).getRepertoryCount());
                        modelData.setMarketCount(models1.get(position).getMarketCount() + "");
                        modelData.setPrice(models1.get(position).getMemberPrice() + "");
                    }
                }

            }
        });
        modelAdapter2.setOnModelClickListener(new ProductModelAdapter.OnModelClickListener() {
            @Override
            public void onModelClick(View view, int position, String baseId, String sku, String name) {
                modelAdapter2.setSelectedPosition(position);
                modelAdapter2.notifyDataSetChanged();
                AddGoodsToShoppingCarActivity3.this.sku = sku;
                int grade = 0;
                try {
                    grade = Integer.parseInt(AppSession.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (grade == 2) {
                    mTvPrice.setText("¥ " + filteredModels2.get(position).getMemberPrice() + "");
                } else if (grade > 2) {
                    mTvPrice.setText("¥ " + filteredModels2.get(position).getGoldPrice() + "");
                } else {
                    mTvPrice.setText("¥ " + filteredModels2.get(position).getExclusivePrice() + "");
                }

                try {
                    tv_minordercnt.setText("起订量:" + filteredModels2.get(position).getMinOrdercnt());
                    tv_default.setText("已选择：" + filteredModels2.get(position).getModelsName());
                    tv_repertoryCount.setText("库存：" + filteredModels2.get(position).getRepertoryCount());
                    tv_original_money.setVisibility(View.VISIBLE);
                    tv_original_money.setText("零售价：¥ " + filteredModels2.get(position).getExclusivePrice());
                    tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // As with level-1 clicks, picking a child resets the count to that child's
                    // minimum order.
                    dataArrayBean.setOrderSum(filteredModels2.get(position).getMinOrdercnt());
                    mTvNumber.setText(dataArrayBean.getOrderSum() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageLoader2.loadImageSource(context, filteredModels2.get(position).getUrl(), mIvGoodsPic, R.drawable.default_image, R.drawable.default_image);
                modelsName = filteredModels2.get(position).getModelsName();
                price = filteredModels2.get(position).getMemberPrice() + "";

                // Updating selectedModel here makes the next decrement check and the confirm
                // launch use this child's minimum.
                selectedModel = filteredModels2.get(position);
                setOrderBeanModel(selectedModel);

                // Only the level-2 fields of ModelData are updated; the level-1 SKU, id and name
                // set earlier stay as they were.
                if (modelData != null) {
                    modelData.setSku2(AddGoodsToShoppingCarActivity3.this.sku);
                    modelData.setModelsName2(filteredModels2.get(position).getModelsName());
                    modelData.setRepertoryCount(filteredModels2.get(position).getRepertoryCount());
                    modelData.setMarketCount(filteredModels2.get(position).getMarketCount() + "");
                    modelData.setPrice(filteredModels2.get(position).getMemberPrice() + "");
                }
            }
        });
    }

    /**
     * Copies the market count, stock and grade-based price of the given model into dataArrayBean.
     * It dereferences dataArrayBean, so it works only after fillOrderBean has created it.
     */
    private void setOrderBeanModel(GoodsSelectSingleEntity.DataBean.ProductModelsBean model) {
        dataArrayBean.setMarketCount(model.getMarketCount() + "");
        dataArrayBean.setRepertoryCount(model.getRepertoryCount());
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same grade rule as the displayed price: 2 uses the member price, above 2 the gold price,
        // and otherwise the exclusive price.
        if (grade == 2) {
            dataArrayBean.setMoney("" + model.getMemberPrice());
        } else if (grade > 2) {
            dataArrayBean.setMoney("" + model.getGoldPrice());
        } else {
            dataArrayBean.setMoney("" + model.getExclusivePrice());
        }
    }

    /**
     * 将确认下单所需的信息填入实体
     * 把查询到的商品信息传入对象里面
     */
    private void fillOrderBean(GoodsSelectSingleEntity.DataBean data) {
        // Each call replaces the bean, dropping any quantity or user fields set on the previous
        // one.
        dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
        dataArrayBean.setHomeshopId(data.getHomeshopId());
        dataArrayBean.setUrl(data.getUrl());
        dataArrayBean.setShopName(data.getShopName());
        dataArrayBean.setShopCode(data.getShopCode());
        // This market price is a placeholder; the grade-based block further down overwrites the
        // money field with models1[0]'s price.
        dataArrayBean.setMoney("" + data.getMarketPrice());
        dataArrayBean.setRemary(data.getRemary());
        dataArrayBean.setCommercialCode(data.getCommercialCode());
        dataArrayBean.setExpressage(data.getExpressage());
        dataArrayBean.setExpadd(data.getExpadd());
        dataArrayBean.setCommercialName(data.getCommercialName());
        dataArrayBean.setTypeName(data.getTypeName());
        dataArrayBean.setTypeId(data.getTypeId());
        // Stock, market count and name start from the first level-1 model; setOrderBeanModel then
        // takes stock, market count and price from the selected model.
        dataArrayBean.setMarketCount(models1.get(0).getMarketCount() + "");
        dataArrayBean.setRepertoryCount(models1.get(0).getRepertoryCount());
        dataArrayBean.setModelsName(models1.get(0).getModelsName());
        // Grade parsing falls back to 0, and therefore the exclusive price, when the stored grade
        // is not a number.
        int grade = 0;
        try {
            grade = Integer.parseInt(AppSession.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (grade == 2) {
            dataArrayBean.setMoney("" + models1.get(0).getMemberPrice());
        } else if (grade > 2) {
            dataArrayBean.setMoney("" + models1.get(0).getGoldPrice());
        } else {
            dataArrayBean.setMoney("" + models1.get(0).getExclusivePrice());
        }
        // Numeric fields such as the delivery fee and sold count are stored as strings by
        // concatenating them with an empty string.
        dataArrayBean.setExpressageMoney(data.getExpressageMoney() + "");
        dataArrayBean.setHomeshopState(data.getHomeshopState());
        dataArrayBean.setProductDescription(data.getProductDescription());
        dataArrayBean.setBannerImg(data.getBannerImg());
        dataArrayBean.setSoldCnt(data.getSoldCnt() + "");
        dataArrayBean.setCompanyIcon(data.getCommIcon() + "");

        /// 设置初始的数量
        dataArrayBean.setOrderSum(orderSum);
    }
}
