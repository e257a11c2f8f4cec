/*
 * Shows the card home screen: a banner header above a list of cards built from the projects loaded
 * for a brand. initData reads the company and brand ids from the launching intent, creates the
 * adapter and asks the presenter for projects and banners. initListeners then adds the banner
 * header and item taps to that adapter, so it relies on initData having run first. Results come
 * back through onDataLoaded, which turns projects into one card per group key and hands banners to
 * initBanner. A welfare-card success event reloads the projects.
 */
package com.obnevio.module.view.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.MyApplication;
import com.obnevio.module.bean.OnceCardListEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 次卡一级页面
 */
public class CardHomeActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {
    private String companyId;
    /**
     * Cards currently shown; the adapter holds this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<OnceCardListEntity> cardList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv)
    RecyclerView rv;
    private OnceCardListAdapter adapter;
    private StateView stateView;
    private Context context;
    private Banner banner;
    /**
     * Replaced on each banner load; the banner click handler reads this field, so it indexes the
     * latest list.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    /**
     * Full, ungrouped project list from the last load, passed whole to the pay screen along with
     * the chosen card.
     */
    private List<CrdeProjectEntity.DataBean> projectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_card_home_layout);
        // Lets the layout draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The header is inflated here, so banner stays null until this runs, and initBanner
        // depends on it.
        View headView = View.inflate(this, R.layout.card_home_top_layout, null);
        banner = (Banner) headView.findViewById(R.id.banner);
        adapter.addHeaderView(headView);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                Intent intent = new Intent(CardHomeActivity.this, CardTypePayActivity.class);
                // The pay screen gets the tapped card and the full project list, both as
                // Serializable extras.
                intent.putExtra("item", (Serializable) cardList.get(i));
                intent.putExtra("list", (Serializable) projectList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        context = CardHomeActivity.this;
        stateView = StateView.inject(this);
        companyId = getIntent().getStringExtra("companyId");
        String brandsId = getIntent().getStringExtra("brandsId");
        adapter = new OnceCardListAdapter(R.layout.card_home_adapter_layout, cardList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        // onDataLoaded handles both result types, telling them apart by class.
        presenter.getCrdeProjectByType(brandsId, false);
        presenter.getBanner(this, brandsId);
        // After a welfare card is claimed, projects are reloaded with getCrdeProject, which takes
        // no brand id, unlike the first load.
        presenter.subscribeHelper.subscribe("getWelfareCardSuccess_projectId", new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.verbose("OnceCardActivity", "领取成功");
                presenter.getCrdeProject(false);
            }
        });

    }


    public void back(View view) {

        this.finish();
    }

    @Override
    public void onDataLoaded(Object data) {
        if (data instanceof CrdeProjectEntity) {
            // Cleared before grouping so that a reload does not append to the old cards.
            cardList.clear();
            projectList = ((CrdeProjectEntity) data).getData();
            Map<String, CrdeProjectEntity.DataBean> map = new HashMap<>();

            for (CrdeProjectEntity.DataBean dataBean : projectList) {
                // Projects sharing a group key collapse to one entry and the later one wins: keys
                // A, A, B give two cards, the A card taken from the second project. A HashMap
                // keeps no order, so card order need not match the server's.
                map.put(dataBean.getGroupByKey(), dataBean);
            }
            for (CrdeProjectEntity.DataBean dataBean : map.values()) {
                OnceCardListEntity listEntity = new OnceCardListEntity();
                listEntity.setProjectId(dataBean.getProjectId());
                listEntity.setProjectName(dataBean.getProjectName());
                listEntity.setCreateDate(dataBean.getCreateDate());
                listEntity.setProjectCode(dataBean.getProjectCode());
                listEntity.setProjectIocn(dataBean.getProjectIocn());
                listEntity.setOnceTime(dataBean.getOnceTime());
                listEntity.setOncePrice(dataBean.getOncePrice());
                listEntity.setIncludeCnt(dataBean.getIncludeCnt());
                listEntity.setCommercialCode(dataBean.getCommercialCode());
                listEntity.setProjectDesc(dataBean.getProjectDesc());
                listEntity.setOtherDesc(dataBean.getOtherDesc());
                listEntity.setTypeId(dataBean.getTypeId());
                listEntity.setTypeName(dataBean.getTypeName());
                listEntity.setCardType(dataBean.getCardType());
                listEntity.setIsPutaway(dataBean.getIsPutaway());
                listEntity.setProjectMoney(dataBean.getProjectMoney());
                listEntity.setCompanyId(dataBean.getCompanyId());
                listEntity.setCompanyName(dataBean.getCompanyName());
                listEntity.setSharePercent(dataBean.getSharePercent());

                cardList.add(listEntity);
            }
            // The adapter sees the refilled list only after this notify call.
            adapter.notifyDataSetChanged();
            stateView.showContent();
            LogUtils.debug("CrdeProjectEntity", "CrdeProjectEntity map:" + map.size());
        } else if (data instanceof FindInstumentFirstEntity) {
            // Stored before initBanner so the click handler reads the same data the banner shows.
            bannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) data).getData();
            initBanner(bannerList);
        }

    }

    /**
     * Loading has no indicator on this screen, so this method and showLoading do nothing.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // The retry state covers the screen only while no card is shown, so a failed banner
        // load leaves the loaded cards usable.
        if (cardList.isEmpty()) {
            stateView.showRetry();
        }
    }

    /**
     * Messages are not shown to the user.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showContent() {
        stateView.showContent();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Does the same as back(View), for the header back button.
     */
    @OnClick({R.id.iv_back})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    //加载轮播图
    private void initBanner(final ArrayList<FindInstumentFirstEntity.DataBean> mList) {

        // Autoplay is turned on with a 5000 ms delay, then switched off again when there are no
        // images.
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        if (mList == null || mList.size() == 0) {
            banner.isAutoPlay(false);
        }
        banner.setImages(mList, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }

        });

        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // Positions are shifted down by one to index bannerList.
                    String linkPath = bannerList.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(linkPath);
                    // The link is a JSON object whose "android" entry holds either a web address
                    // or a shop id.
                    String shopId = jsonObject.getString("android");
                    if (shopId != null && shopId.contains("http://") || shopId.contains("https://")) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("linkPath", shopId);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GoodsShowActivity2.class);
                        intent.putExtra("shopId", shopId);
                        startActivity(intent);
                    }


                } catch (Exception e) {
                    // Bad JSON, a missing key or an out-of-range position only prints a stack
                    // trace, so the tap does nothing.
                    e.printStackTrace();
                }
            }
        });
    }

}
