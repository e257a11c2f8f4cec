/*
 * Shows a banner carousel and a list of tool items for one brand, titled by the kind of tool
 * requested. initViews reads brandsId, companyId and keyName from the launching Intent, sets the
 * title and asks the presenter for banner data and for the tool list. The presenter answers
 * through showFirstList, which tells the two answers apart by their entity type: banner data goes
 * to bannerList and initBanner, and tool data replaces toolList and the adapter's data. Tapping a
 * child view of a tool item opens BandpageDetailActivity with that item's course details, while
 * banner taps open either a web page or a goods page.
 */
package com.obnevio.module.view.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.module.mall.bandhomepage.BandpageDetailActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.PrefetureModel;
import com.obnevio.module.presenter.home.PrefeturePresenter;
import com.obnevio.module.view.adapter.PrefectureHomeToolsAdapter;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 工具的首页
 */
public class PrefectureHomeToolsActivity extends BaseOptimizeActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View2 {

    @BindView(R.id.banner)
    Banner mBanner;
    private Context context;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private EmptyView stateHelper;
    private View emptyView;
    private PrefectureHomeToolsAdapter toolsAdapter;
    /**
     * Replaced wholesale by showFirstList; the banner click handler reads this field, not the list
     * passed to initBanner.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    /**
     * After showFirstList this is the same list the adapter holds, so a click position indexes it
     * directly.
     */
    private ArrayList<PrefectureHomeToolsEntity.DataBean> toolList = new ArrayList<>();
    /**
     * Selects the title and is passed with the tool request; values other than the five checked
     * keys leave the title unchanged and make item clicks do nothing.
     */
    private String keyName;
    private String brandsId;
    private String companyId;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefecture_home_tools_layout);
        context = this;
        activity = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The empty view is attached to the adapter, so it shows whenever toolList has no items,
        // including before the first answer arrives.
        stateHelper = new EmptyView(this);
        emptyView = stateHelper.getView();
        stateView = StateView.create(this);
        toolsAdapter = new PrefectureHomeToolsAdapter(R.layout.prefecture_home_tools_layout, toolList);
        toolsAdapter.setEmptyView(emptyView);
        RecyclerViewUtils.setupRecyclerView(this, rv, toolsAdapter, 2);
        // The spacing is 5 dp converted to pixels for this screen's density.
        LeftSpacingDecoration leftSpacingDecoration = new LeftSpacingDecoration(UiUtils.dp2px(this, 5f));
        rv.addItemDecoration(leftSpacingDecoration);
        // A missing extra comes back as null; a null keyName matches none of the branches below,
        // so the title keeps its layout text.
        brandsId = getIntent().getStringExtra("brandsId");
        companyId = getIntent().getStringExtra("companyId");
        keyName = getIntent().getStringExtra("keyName");
        if ("XCKEY".equals(keyName)) {
            tv_title.setText("海报宣传");
        } else if ("SELLKEY".equals(keyName)) {
            tv_title.setText("销售话术");
        } else if ("JCKEY".equals(keyName)) {
            tv_title.setText("检测报告");
        } else if ("SHAREKEY".equals(keyName)) {
            tv_title.setText("案例分析");
        } else if ("COMPANYVIDEO".equals(keyName)) {
            tv_title.setText("企业视频");
        }

        stateView = StateView.create(this);
        // showFirstList dispatches on the answer's type, so the two answers can arrive in either
        // order.
        presenter.loadBannerList(this, brandsId);
        presenter.loadHomeTools(this, brandsId, keyName);

    }


    @Override
    public void initListeners() {
        super.initListeners();
        LogUtils.debug("BrandProjectActivity", "BrandProjectActivity initListener");
        // Requires toolsAdapter, which initViews creates. All five keys lead to the same call;
        // with any other keyName a click does nothing. The position i indexes toolList, which is
        // the adapter's current data.
        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                if ("XCKEY".equals(keyName)) {
                    BandpageDetailActivity.startBandpageDetailActivity(activity, toolList.get(i).getCourseId(), toolList.get(i).getCourseDescription(), toolList.get(i).getCoverIcon());

                } else if ("SELLKEY".equals(keyName)) {
                    BandpageDetailActivity.startBandpageDetailActivity(activity, toolList.get(i).getCourseId(), toolList.get(i).getCourseDescription(), toolList.get(i).getCoverIcon());

                } else if ("JCKEY".equals(keyName)) {
                    BandpageDetailActivity.startBandpageDetailActivity(activity, toolList.get(i).getCourseId(), toolList.get(i).getCourseDescription(), toolList.get(i).getCoverIcon());
                } else if ("SHAREKEY".equals(keyName)) {
                    BandpageDetailActivity.startBandpageDetailActivity(activity, toolList.get(i).getCourseId(), toolList.get(i).getCourseDescription(), toolList.get(i).getCoverIcon());

                } else if ("COMPANYVIDEO".equals(keyName)) {
                    BandpageDetailActivity.startBandpageDetailActivity(activity, toolList.get(i).getCourseId(), toolList.get(i).getCourseDescription(), toolList.get(i).getCoverIcon());

                }


            }
        });
    }


    public void back(View view) {
        finish();
    }


    @Override
    public void showFirstList(Object firstList) {
        if (firstList instanceof FindInstumentFirstEntity) {
            // The field is replaced before initBanner so the click handler, which reads the field,
            // sees the same entries that supply the images.
            bannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) firstList).getData();
            initBanner(bannerList);
        } else if (firstList instanceof PrefectureHomeToolsEntity) {
            toolList = (ArrayList<PrefectureHomeToolsEntity.DataBean>) ((PrefectureHomeToolsEntity) firstList).getData();
            // toolList now refers to the adapter's new data, keeping click positions in step with
            // what is shown.
            toolsAdapter.setNewData(toolList);
        }
    }

    /**
     * Nothing is shown for a second list.
     */
    @Override
    public void showSecondList(Object secondList) {

    }

    private void initBanner(final ArrayList<FindInstumentFirstEntity.DataBean> bannerList) {
        //设置banner样式
        mBanner.setBannerStyle(4);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // With no banner entries, auto-play is switched back off so an empty carousel does not
        // cycle.
        if (bannerList == null || bannerList.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        //设置图片加载器
        mBanner.setImages(bannerList, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object o) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                FindInstumentFirstEntity.DataBean listsBean = (FindInstumentFirstEntity.DataBean) o;
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), listsBean.getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        //设置点击事件
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

                try {
                    // position is treated as 1-based, so position 1 reads bannerList entry 0; the
                    // link path is parsed as a JSON object whose "android" string holds the
                    // target.
                    String linkPath = PrefectureHomeToolsActivity.this.bannerList.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(linkPath);
                    String android = jsonObject.getString("android");
                    if (android != null && android.contains("http://") || android.contains("https://")) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("linkPath", android);
                        intent.putExtra("title", "");
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(context, GoodsShowActivity2.class);
                        intent.putExtra("shopId", android);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
