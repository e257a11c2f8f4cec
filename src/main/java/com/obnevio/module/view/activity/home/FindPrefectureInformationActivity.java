/*
 * Shows a company's basic information: a banner carousel followed by its name, phone, address,
 * introduction and icon. initViews reads companyId and brandsId from the launching Intent, and
 * initData then uses them, so initViews must run first. initData makes two presenter requests, one
 * for banners and one for company details. Both results come back through showFirstList, which
 * tells them apart by runtime type. Tapping a banner parses the JSON link stored on that item and
 * opens either a web page or a goods page.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.MyApplication;
import com.obnevio.module.bean.FindPrefectureInformationEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.PrefetureModel;
import com.obnevio.module.presenter.home.PrefeturePresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The presenter and model types plug into BaseOptimizeActivity, and the presenter field used in
 * initData is inherited from it.
 */
public class FindPrefectureInformationActivity extends BaseOptimizeActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View2 {


    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    /**
     * Kept so the anonymous banner click listener can build Intents from this activity.
     */
    private Context context;
    @BindView(R.id.iv_company_icon)
    ImageView iv_company_icon;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private StateView pageStateView;
    private EmptyView emptyViewHelper;
    private View emptyView;
    /**
     * Read once from Intent extras, so each is null when its extra is absent, and is handed to the
     * presenter unchanged.
     */
    private String companyId,brandsId;
    /**
     * Replaced by each banner result; the banner click listener reads this field, so taps index
     * into the latest list.
     */
    private    	ArrayList<FindInstumentFirstEntity.DataBean> banners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before binding, because the generated binder needs every
        // bound id to exist in it.
        setContentView(R.layout.activity_find_prefecture_information);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        context = this;
        pageStateView = StateView.inject(this);
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        companyId = getIntent().getStringExtra("companyId");
        brandsId = getIntent().getStringExtra("brandsId");
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("基础信息");
        // Each result is routed by its type in showFirstList, so neither request depends on the
        // other's response.
        presenter.loadBannerList(this,brandsId);
        presenter.loadPrefectureInformation(this, companyId);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void showFirstList(Object object) {
        if (object instanceof FindInstumentFirstEntity) {
            // The banner list also becomes the source for the click listener set up in
            // setupBanner.
            banners = (ArrayList) ((FindInstumentFirstEntity) object).getData();
            setupBanner(banners);
        }
        // A details response with null data hides the bottom section and leaves the text fields
        // unchanged.
        if (object instanceof FindPrefectureInformationEntity) {
            FindPrefectureInformationEntity.DataBean dataBean=((FindPrefectureInformationEntity) object).getData();
            if(dataBean!=null){
            tv_name.setText(UiUtils.emptyIfNull(dataBean.getCompanyName()));
            tv_phone.setText(UiUtils.emptyIfNull(dataBean.getPhone()));
            tv_address.setText(UiUtils.emptyIfNull(dataBean.getCompanyAdd()));
            tv_introduction.setVisibility(View.VISIBLE);
            tv_introduction.setText(UiUtils.emptyIfNull(dataBean.getBrandIntroduction()));
            // The icon loads only when its value is non-empty; otherwise the ImageView keeps what
            // the layout gave it.
            if (!UiUtils.isEmpty(dataBean.getCompanyIcon())) {
                ImageLoader2.loadImageFitWidth(iv_company_icon.getContext(),dataBean.getCompanyIcon(),R.drawable.default_image,iv_company_icon);
            } }
            else{
                ll_bottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSecondList(Object object) {

    }

    /**
     * iv_message is the only bound click target, and it closes this screen.
     */
    @OnClick(R.id.iv_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
        }
    }

    /**
     * Sets up the carousel's look and the 5000 ms (5 s) slide interval. Autoplay stays on only for
     * a non-empty list. Each element of lable then goes to the image loader and the click handler.
     */
    private void setupBanner(ArrayList<FindInstumentFirstEntity.DataBean> lable) {

        //设置样式
        mBanner.setBannerStyle(4);
        //设置指示器位置
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        // 设置轮播时间
        mBanner.setDelayTime(5000);
        // For a null or empty list, the earlier isAutoPlay(true) call is followed by isAutoPlay(false).
        if (lable == null || lable.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(lable, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Every slide receives one DataBean as path; its image path is loaded with
                // default_image passed for both drawable arguments.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The click position is treated as 1-based, so a tap reported as position 1
                    // reads banners.get(0).
                    String link = banners.get(position - 1).getLinkPath();

                    // linkPath must be JSON text holding an "android" key; otherwise an exception
                    // is thrown and caught below.
                    JSONObject json = new JSONObject (link);
                    link =  json.getString("android");
                    // A value containing an http or https scheme opens WebActivity with an empty
                    // title; any other value is passed as the shop id.
                    if ((link != null && link.contains("http://")) || link.contains("https://")) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("linkPath", link);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GoodsShowActivity2.class);
                        intent.putExtra("shopId", link);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

}
