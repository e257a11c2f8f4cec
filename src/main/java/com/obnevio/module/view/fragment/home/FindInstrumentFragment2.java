/*
 * Shows an instrument catalogue for one category: a banner carousel, a top section with up to
 * three large "prefecture" images above a grid, and up to seven more titled sections. onCreateView
 * reads the category from the arguments, builds the top adapter and header in initParams, then
 * initViews asks the presenter for banner and instrument data. Both replies come back through
 * showTabTypes, which tells them apart by entity type and either fills the banner or splits beans
 * by group number into topList and the group lists. Click listeners read those shared lists when
 * clicked and open goods details, a web page, login or the cart.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.FindInstrumentContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.FindInstrumentModel;
import com.obnevio.module.presenter.home.FindInstrumentPresenter;
import com.obnevio.module.view.adapter.FindInstrumentBannerAdapter;
import com.obnevio.module.view.adapter.InstrumentShopAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.module.view.widget.RightSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发现仪器 --Fragment
 */
public class FindInstrumentFragment2 extends BaseLazyFrameFragment<FindInstrumentPresenter,
        FindInstrumentModel> implements FindInstrumentContract.View2 {


    /**
     * Carousel filled by initBanner from banner responses.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * rv1 shows group 0: items after the first three, under the prefecture header when there are
     * at least three.
     */
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    /**
     * rv2 to rv8 show groups 1 to 7 in that order.
     */
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    @BindView(R.id.rv4)
    RecyclerView mRv4;
    @BindView(R.id.rv5)
    RecyclerView mRv5;
    @BindView(R.id.rv6)
    RecyclerView mRv6;
    @BindView(R.id.rv7)
    RecyclerView mRv7;
    @BindView(R.id.rv8)
    RecyclerView mRv8;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    /**
     * Each tv_top/tv_dicript pair is the title and description of one section, taken from that
     * section's first bean.
     */
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.tv_top3)
    TextView mTvTop3;
    @BindView(R.id.tv_top4)
    TextView mTvTop4;
    @BindView(R.id.tv_top5)
    TextView mTvTop5;
    @BindView(R.id.tv_top6)
    TextView mTvTop6;
    @BindView(R.id.tv_top7)
    TextView mTvTop7;
    @BindView(R.id.tv_top8)
    TextView mTvTop8;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.tv_dicript2)
    TextView mTvDicript2;
    @BindView(R.id.tv_dicript3)
    TextView mTvDicript3;
    @BindView(R.id.tv_dicript4)
    TextView mTvDicript4;
    @BindView(R.id.tv_dicript5)
    TextView mTvDicript5;
    @BindView(R.id.tv_dicript6)
    TextView mTvDicript6;
    @BindView(R.id.tv_dicript7)
    TextView mTvDicript7;
    @BindView(R.id.tv_dicript8)
    TextView mTvDicript8;

    /**
     * Kept across onCreateView calls, so a recreated view reuses the same tree, RecyclerViews and
     * decorations.
     */
    private View rootView;
    private String name = "";
    private StateView stateView;
    private EmptyView emptyHelper;
    private View emptyView;
    /**
     * Replaced by each banner response; the banner click listener indexes this field rather than
     * the list passed to initBanner.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    /**
     * Group-0 beans, capped at five; firstAdapter is built over this list, and the prefecture and
     * rv1 click handlers index into it.
     */
    private ArrayList<FindInstrumentEntity.DataBean> topList = new ArrayList<>();
    /**
     * Each group list is created on the first bean for its group and stays null until then, so
     * every use checks for null first.
     */
    private List<FindInstrumentEntity.DataBean> groupOneList = null, groupTwoList = null, groupThreeList = null,
            groupFourList = null, groupFiveList = null, groupSixList = null, groupSevenList = null, groupEightList
            = null, groupNineList = null;
    /**
     * Category read from the arguments and sent with both presenter loads.
     */
    private String bigType = "";
    private boolean hasLoaded = false;
    private FindInstrumentBannerAdapter firstAdapter;
    /**
     * Header with three images for topList items 0 to 2; it is attached to firstAdapter only when
     * topList has at least three items.
     */
    private LinearLayout prefectureHeadView;
    private ImageView firstPrefectureImage;
    private ImageView secondPrefectureImage;
    private ImageView thirdPrefectureImage;
    /**
     * Each RecyclerView gets its spacing decoration once; the views are reused across onCreateView
     * and showTabTypes calls, and without these flags the spacing would add up with every call.
     */
    private boolean hasDecorationRv1, hasDecorationRv2, hasDecorationRv3, hasDecorationRv4,
            hasDecorationRv5, hasDecorationRv6, hasDecorationRv7, hasDecorationRv8;
    private FindInstrumentEntity.DataBean firstBean;
    private FindInstrumentEntity.DataBean secondBean;
    private FindInstrumentEntity.DataBean thirdBean;

    /**
     * Builds the fragment with the category in its arguments; onCreateView reads it back under the
     * same key.
     */
    public static FindInstrumentFragment2 newInstance(String bigType) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TIMELINE_BIG_TYPE", bigType);
        FindInstrumentFragment2 fragment = new FindInstrumentFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once and reuses the view on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find_instrument2, null);
        }
        // A view can only have one parent, so it is detached from the old container before the
        // framework attaches it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Inflating with a null root leaves no layout params from the XML root, so match-parent
        // params are set here.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Requires arguments set by newInstance; getArguments() is null otherwise, and this line
        // would throw.
        bigType = getArguments().getString("ARG_TIMELINE_BIG_TYPE");
        // initParams must run before initViews so that firstAdapter and the header exist when
        // showTabTypes handles a response.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();
        // The state view and empty view are made on every initParams call.
        stateView = StateView.inject(getActivity());
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();

        // 头部View的数据绑定
        prefectureHeadView = (LinearLayout) getLayoutInflater().inflate(R.layout
                .layout_prefecture_head_view, null);
        firstPrefectureImage = (ImageView) prefectureHeadView.findViewById(R.id.iv_first_prefecture);
        secondPrefectureImage = (ImageView) prefectureHeadView.findViewById(R.id.iv_second_prefeture);
        thirdPrefectureImage = (ImageView) prefectureHeadView.findViewById(R.id.iv_third_prefeture);
        // 第一层专区适配器设置
        firstAdapter = new FindInstrumentBannerAdapter(R.layout.item_find_instument_second, topList);
        // firstAdapter starts over the empty topList; showTabTypes later replaces its data.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv1, firstAdapter, 2);
        // Guards against stacking spacing when initParams runs again on the reused view.
        if (!hasDecorationRv1) {
            mRv1.addItemDecoration(new RightSpacingDecoration(3));
            hasDecorationRv1 = true;
        }
        mRv1.setHasFixedSize(true);
        // Turns off nested scrolling for this RecyclerView so it does not scroll on its own inside
        // the outer scroll view.
        mRv1.setNestedScrollingEnabled(false);
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                // Maps the adapter position back to topList. With four or five items the header
                // shows indexes 0 to 2 and the adapter holds the rest, so pos 0 is topList index
                // 3. With fewer than three the adapter holds topList as is. With exactly three the
                // adapter list is empty, so there is nothing to click.
                if (topList.size() > 3) {
                    FindInstrumentEntity.DataBean bean = topList.get(pos + 3);
                    Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                    intent.putExtra("shopId", bean.getHomeshopId());
                    getActivity().startActivity(intent);
                } else {
                    if (topList.size() < 3) {
                        FindInstrumentEntity.DataBean bean = topList.get(pos );
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", bean.getHomeshopId());
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        // 专区点击事件设置
        firstPrefectureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header images link to topList items 0, 1 and 2; the header is only attached
                // when at least three items exist.
                FindInstrumentEntity.DataBean bean = topList.get(0);
                Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                intent.putExtra("shopId", topList.get(0).getHomeshopId());
                getActivity().startActivity(intent);
            }
        });
        secondPrefectureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindInstrumentEntity.DataBean bean = topList.get(1);
                Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                intent.putExtra("shopId", topList.get(1).getHomeshopId());
                getActivity().startActivity(intent);
            }
        });
        thirdPrefectureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindInstrumentEntity.DataBean bean = topList.get(2);
                Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                intent.putExtra("shopId", topList.get(2).getHomeshopId());
                getActivity().startActivity(intent);
            }
        });


    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        Log.i("FindInstrumentFragment2","---FindInstrumentFragment2");
        // Both loads run on every onCreateView, because lazyLoad does nothing.
        presenter.loadBanner(getContext(), bigType);
        presenter.loadInstrumentData(getContext(), bigType);
    }


    /**
     * Handles both presenter replies, told apart by runtime type: banner entities go to
     * initBanner, instrument entities are grouped and drawn.
     */
    @Override
    public void showTabTypes(Object data) {
        if (data instanceof FindInstumentFirstEntity) {
            // The cast assumes getData() returns an ArrayList.
            bannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) ((FindInstumentFirstEntity) data).getData();
            initBanner(bannerList);
        } else if (data instanceof FindInstrumentEntity) {

            // Clears old contents so a repeated response replaces the lists instead of adding to
            // them; groups 1 to 7 are cleared here.
            topList.clear();
            if (groupOneList != null) {
                groupOneList.clear();
            }
            if (groupTwoList != null) {
                groupTwoList.clear();
            }
            if (groupThreeList != null) {
                groupThreeList.clear();
            }
            if (groupFourList != null) {
                groupFourList.clear();
            }
            if (groupFiveList != null) {
                groupFiveList.clear();
            }
            if (groupSixList != null) {
                groupSixList.clear();
            }
            if (groupSevenList != null) {
                groupSevenList.clear();
            }
            // Sorts beans into lists by group number; numbers outside 0 to 9 are dropped.
            for (FindInstrumentEntity.DataBean bean : ((FindInstrumentEntity) data).getData()) {
                if (bean.getGroupNumber() == 0) {
                    // Group-0 beans after the fifth are dropped, leaving at most three for the
                    // header and two for the grid.
                    if (topList.size() < 5) {
                        topList.add(bean);
                    }
                } else if (bean.getGroupNumber() == 1) {
                    if (groupOneList == null) {
                        groupOneList = new ArrayList<>();
                    }
                    groupOneList.add(bean);
                } else if (bean.getGroupNumber() == 2) {
                    if (groupTwoList == null) {
                        groupTwoList = new ArrayList<>();
                    }
                    groupTwoList.add(bean);
                } else if (bean.getGroupNumber() == 3) {
                    if (groupThreeList == null) {
                        groupThreeList = new ArrayList<>();
                    }
                    groupThreeList.add(bean);
                } else if (bean.getGroupNumber() == 4) {
                    if (groupFourList == null) {
                        groupFourList = new ArrayList<>();
                    }
                    groupFourList.add(bean);
                } else if (bean.getGroupNumber() == 5) {
                    if (groupFiveList == null) {
                        groupFiveList = new ArrayList<>();
                    }
                    groupFiveList.add(bean);
                } else if (bean.getGroupNumber() == 6) {
                    if (groupSixList == null) {
                        groupSixList = new ArrayList<>();
                    }
                    groupSixList.add(bean);
                } else if (bean.getGroupNumber() == 7) {
                    if (groupSevenList == null) {
                        groupSevenList = new ArrayList<>();
                    }
                    groupSevenList.add(bean);
                } else if (bean.getGroupNumber() == 8) {
                    if (groupEightList == null) {
                        groupEightList = new ArrayList<>();
                    }
                    groupEightList.add(bean);
                } else if (bean.getGroupNumber() == 9) {
                    if (groupNineList == null) {
                        groupNineList = new ArrayList<>();
                    }
                    groupNineList.add(bean);
                }
            }
            // One decoration instance is shared by rv2 to rv8; the per-view flags mean it is only
            // attached on the first response. The spacing value is UiUtils.dp2px applied to 10.
            final LeftSpacingDecoration itemDecoration = new LeftSpacingDecoration(UiUtils.dp2px(getContext(), 10.0F));
            if (topList != null && topList.size() > 0) {
                if (prefectureHeadView != null) {
                    // Removing first means re-adding below never leaves two header copies; with
                    // fewer than three items the header stays removed.
                    firstAdapter.removeHeaderView(prefectureHeadView);
                }

                mTvTop1.setVisibility(View.VISIBLE);
                mTvDicript1.setVisibility(View.VISIBLE);
                mRv1.setVisibility(View.VISIBLE);
                // The section title and description come from the first bean, which with three or
                // more items is also the first header image.
                mTvTop1.setText(UiUtils.nullToEmpty(topList.get(0).getAdvertisingName()));
                mTvDicript1.setText(UiUtils.nullToEmpty(topList.get(0).getAdvertisingDesc()));
                // With three or more items the first three go to the header images and the rest to
                // rv1; with fewer, rv1 shows them all.
                if (topList.size() >= 3) {
                    firstBean = topList.get(0);
                    secondBean = topList.get(1);
                    thirdBean = topList.get(2);

                    ImageLoader2.loadImage(firstPrefectureImage.getContext(),
                            UiUtils.nullToEmpty(topList.get(0).getAdvertisingIcon()), firstPrefectureImage, R.drawable
                                    .default_image, R.drawable.default_image);
                    android.view.ViewGroup.LayoutParams firstLayoutParams = firstPrefectureImage
                            .getLayoutParams();
                    // The first image is square and half the value from getScreenWidth: for 1080
                    // it is 540 by 540.
                    firstLayoutParams.width = UiUtils.getScreenWidth(getActivity()) / 2;
                    firstLayoutParams.height = UiUtils.getScreenWidth(getActivity()) / 2;
                    firstPrefectureImage.setLayoutParams(firstLayoutParams);
                    // 第二个专区的图片
                    android.view.ViewGroup.LayoutParams secondLayoutParams = secondPrefectureImage
                            .getLayoutParams();
                    // Width is half and height a quarter of the value UiUtils.getScreenWidth returns; for 1080
                    // that gives 540 by 270.
                    secondLayoutParams.width = UiUtils.getScreenWidth(getActivity()) / 2;
                    secondLayoutParams.height = UiUtils.getScreenWidth(getActivity()) / 4;
                    secondPrefectureImage.setLayoutParams(secondLayoutParams);

                    ImageLoader2.loadSizedImage(secondPrefectureImage.getContext(), UiUtils.nullToEmpty(topList.get(1).getAdvertisingIcon()),
                            secondPrefectureImage, R.drawable.default_image, R.drawable.default_image);
                    // 第三个专区的图片
                    android.view.ViewGroup.LayoutParams thirdLayoutParams = thirdPrefectureImage
                            .getLayoutParams();
                    // The third image uses the same half-by-quarter size as the second.
                    thirdLayoutParams.width = UiUtils.getScreenWidth(getActivity()) / 2;
                    thirdLayoutParams.height = UiUtils.getScreenWidth(getActivity()) / 4;
                    thirdPrefectureImage.setLayoutParams(thirdLayoutParams);
                    ImageLoader2.loadSizedImage(thirdPrefectureImage.getContext(), UiUtils.nullToEmpty(topList.get(2)
                            .getAdvertisingIcon()), thirdPrefectureImage, R.drawable.default_image, R
                            .drawable.default_image);
                    firstAdapter.addHeaderView(prefectureHeadView);
                    // This local list hides the field and holds indexes 3 and up: five items give
                    // indexes 3 and 4, three items give an empty list.
                    List<FindInstrumentEntity.DataBean> topList = new ArrayList<>();
                    for (int i = 0; i < this.topList.size(); i++) {
                        if (i > 2) {
                            topList.add(this.topList.get(i));
                        }
                    }
                    firstAdapter.setNewData(topList);
                } else {
                    // Here topList is the field, so rv1 shows every group-0 item.
                    firstAdapter.setNewData(topList);
                }

            }
            // Group 1 fills the second section. A new adapter is made on each response, and the
            // section is only ever made visible here, never hidden.
            if (groupOneList != null && groupOneList.size() > 0) {
                mTvTop2.setVisibility(View.VISIBLE);
                mTvDicript2.setVisibility(View.VISIBLE);
                mRv2.setVisibility(View.VISIBLE);
                mTvTop2.setText(UiUtils.nullToEmpty(groupOneList.get(0).getAdvertisingName()));
                mTvDicript2.setText(UiUtils.nullToEmpty(groupOneList.get(0).getAdvertisingDesc()));
                InstrumentShopAdapter adapter = new InstrumentShopAdapter(R.layout
                        .item_find_instument_third, groupOneList);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv2, adapter, 2);
                if (!hasDecorationRv2) {
                    mRv2.addItemDecoration(itemDecoration);
                    hasDecorationRv2 = true;
                }
                mRv2.setHasFixedSize(true);
                mRv2.setNestedScrollingEnabled(false);
                // Gives the adapter the same list instance it was built with.
                adapter.setNewData(groupOneList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                        // Reads the field list at click time, so pos indexes the group's current
                        // contents.
                        FindInstrumentEntity.DataBean bean = groupOneList.get(pos);
                        handleItemClick(v, bean);
                    }
                });
            }
            // Group 2 fills the third section in the same way as group 1.
            if (groupTwoList != null && groupTwoList.size() > 0) {
                mTvTop3.setVisibility(View.VISIBLE);
                mTvDicript3.setVisibility(View.VISIBLE);
                mRv3.setVisibility(View.VISIBLE);
                mTvTop3.setText(UiUtils.nullToEmpty(groupTwoList.get(0).getAdvertisingName()));
                mTvDicript3.setText(UiUtils.nullToEmpty(groupTwoList.get(0).getAdvertisingDesc()));

                InstrumentShopAdapter adapter = new InstrumentShopAdapter(R.layout
                        .item_find_instument_third, groupTwoList);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv3, adapter, 2);
                if (!hasDecorationRv3) {
                    mRv3.addItemDecoration(itemDecoration);
                    hasDecorationRv3 = true;
                }
                mRv3.setHasFixedSize(true);
                mRv3.setNestedScrollingEnabled(false);
                adapter.setNewData(groupTwoList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                        FindInstrumentEntity.DataBean bean = groupTwoList.get(pos);
                        handleItemClick(v, bean);
                    }
                });
            }
            // Group 3 fills the fourth section.
            if (groupThreeList != null && groupThreeList.size() > 0) {
                mTvTop4.setVisibility(View.VISIBLE);
                mTvDicript4.setVisibility(View.VISIBLE);
                mRv4.setVisibility(View.VISIBLE);
                mTvTop4.setText(UiUtils.nullToEmpty(groupThreeList.get(0).getAdvertisingName()));
                mTvDicript4.setText(UiUtils.nullToEmpty(groupThreeList.get(0).getAdvertisingDesc()));
                InstrumentShopAdapter adapter = new InstrumentShopAdapter(R.layout
                        .item_find_instument_third, groupThreeList);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv4, adapter, 2);
                if (!hasDecorationRv4) {
                    mRv4.addItemDecoration(itemDecoration);
                    hasDecorationRv4 = true;
                }
                mRv4.setHasFixedSize(true);
                mRv4.setNestedScrollingEnabled(false);
                adapter.setNewData(groupThreeList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                        FindInstrumentEntity.DataBean bean = groupThreeList.get(pos);
                        handleItemClick(v, bean);
                    }
                });
            }
            // Group 4 fills the fifth section.
            if (groupFourList != null && groupFourList.size() > 0) {
                mTvTop5.setVisibility(View.VISIBLE);
                mTvDicript5.setVisibility(View.VISIBLE);
                mRv5.setVisibility(View.VISIBLE);
                mTvTop5.setText(UiUtils.nullToEmpty(groupFourList.get(0).getAdvertisingName()));
                mTvDicript5.setText(UiUtils.nullToEmpty(groupFourList.get(0).getAdvertisingDesc()));
                InstrumentShopAdapter adapter = new InstrumentShopAdapter(R.layout
                        .item_find_instument_third, groupFourList);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv5, adapter, 2);
                if (!hasDecorationRv5) {
                    mRv5.addItemDecoration(itemDecoration);
                    hasDecorationRv5 = true;
                }
                mRv5.setHasFixedSize(true);
                mRv5.setNestedScrollingEnabled(false);
                adapter.setNewData(groupFourList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                        FindInstrumentEntity.DataBean bean = groupFourList.get(pos);
                        handleItemClick(v, bean);
                    }
                });
            }
            // Group 5 fills the sixth section.
            if (groupFiveList != null && groupFiveList.size() > 0) {
                mTvTop6.setVisibility(View.VISIBLE);
                mTvDicript6.setVisibility(View.VISIBLE);
                mRv6.setVisibility(View.VISIBLE);
                mTvTop6.setText(UiUtils.nullToEmpty(groupFiveList.get(0).getAdvertisingName()));
                mTvDicript6.setText(UiUtils.nullToEmpty(groupFiveList.get(0).getAdvertisingDesc()));
                InstrumentShopAdapter adapter = new InstrumentShopAdapter(R.layout
                        .item_find_instument_third, groupFiveList);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv6, adapter, 2);
                if (!hasDecorationRv6) {
                    mRv6.addItemDecoration(itemDecoration);
                    hasDecorationRv6 = true;
                }
                mRv6.setHasFixedSize(true);
                mRv6.setNestedScrollingEnabled(false);
                adapter.setNewData(groupFiveList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                        FindInstrumentEntity.DataBean bean = groupFiveList.get(pos);
                        handleItemClick(v, bean);
                    }
                });
            }
            // Group 6 fills the seventh section.
            if (groupSixList != null && groupSixList.size() > 0) {
                mTvTop7.setVisibility(View.VISIBLE);
                mTvDicript7.setVisibility(View.VISIBLE);
                mRv7.setVisibility(View.VISIBLE);
                mTvTop7.setText(UiUtils.nullToEmpty(groupSixList.get(0).getAdvertisingName()));
                mTvDicript7.setText(UiUtils.nullToEmpty(groupSixList.get(0).getAdvertisingDesc()));
                InstrumentShopAdapter adapter = new InstrumentShopAdapter(R.layout
                        .item_find_instument_third, groupSixList);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv7, adapter, 2);
                if (!hasDecorationRv7) {
                    mRv7.addItemDecoration(itemDecoration);
                    hasDecorationRv7 = true;
                }
                mRv7.setHasFixedSize(true);
                mRv7.setNestedScrollingEnabled(false);
                adapter.setNewData(groupSixList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                        FindInstrumentEntity.DataBean bean = groupSixList.get(pos);
                        handleItemClick(v, bean);
                    }
                });
            }
            // Group 7 fills the eighth and last section, shown in rv8.
            if (groupSevenList != null && groupSevenList.size() > 0) {
                mTvTop8.setVisibility(View.VISIBLE);
                mTvDicript8.setVisibility(View.VISIBLE);
                mRv8.setVisibility(View.VISIBLE);
                mTvTop8.setText(UiUtils.nullToEmpty(groupSevenList.get(0).getAdvertisingName()));
                mTvDicript8.setText(UiUtils.nullToEmpty(groupSevenList.get(0).getAdvertisingDesc()));
                InstrumentShopAdapter adapter = new InstrumentShopAdapter(R.layout
                        .item_find_instument_third, groupSevenList);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv8, adapter, 2);
                if (!hasDecorationRv8) {
                    mRv8.addItemDecoration(itemDecoration);
                    hasDecorationRv8 = true;
                }
                mRv8.setHasFixedSize(true);
                mRv8.setNestedScrollingEnabled(false);
                adapter.setNewData(groupSevenList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
                        FindInstrumentEntity.DataBean bean = groupSevenList.get(pos);
                        handleItemClick(v, bean);
                    }
                });
            }
            // Shows the content state once every section has been filled.
            stateView.showContent();
        }


    }

    /**
     * Does nothing; instrument data arrives through showTabTypes.
     */
    @Override
    public void showInstrumentList(Object data) {
    }

    /**
     * Ignores the message and only switches the state view to content.
     */
    @Override
    public void showMessage(String msg) {
        stateView.showContent();
    }

    /**
     * Shows content rather than a loading state.
     */
    @Override
    public void showLoading() {
        stateView.showContent();
    }

    /**
     * Left empty; loading starts in initViews instead.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化Banner
     */
    private void initBanner(final ArrayList<FindInstumentFirstEntity.DataBean> list) {
        //设置banner样式
        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        //设置指示器位置
        mBanner.setIndicatorGravity(Banner.CENTER);
        //设置是否自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        // Runs after isAutoPlay(true), so an empty or null list turns autoplay back off.
        if (list == null || list.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        // The images are the bean objects themselves; the loader casts each path back to a
        // DataBean and reads its image path, so the list must hold DataBeans.
        mBanner.setImages(list, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadBannerImage(MyApplication
                        .getAppContext(), ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // Subtracts one from the banner position, so position 1 reads bannerList index
                    // 0.
                    String linkJson = bannerList.get(position - 1).getLinkPath();
                    JSONObject object = null;
                    // The link path is JSON, and its "android" field holds the target.
                    object = new JSONObject(linkJson);
                    //超链接的值
                    String target = object.getString("android");
                    //判断字符串中是否包含http
                    if (target != null && target.contains("http://") || target.contains
                            ("https://")) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", target);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", target);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Bad JSON, a missing "android" key or an out-of-range position lands here;
                    // the stack trace is printed and the click does nothing.
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Picks an action by the id of the clicked child: the item root opens goods details, tv_go_buy
     * opens the cart flow, and any other id does nothing.
     */
    private void handleItemClick(View v, FindInstrumentEntity.DataBean bean) {
        if (v.getId() == R.id.root) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), GoodsShowActivity2.class);
            intent.putExtra("shopId", bean.getHomeshopId());
            startActivity(intent);
        } else if (v.getId() == R.id.tv_go_buy) {
            // When UiUtils.isEmpty returns true for AppSession.getToken(), the user goes to LoginActivity
            // instead of the cart screen.
            if (UiUtils.isEmpty(AppSession.getToken())) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2
                        .class);
                // Passes gobuy true together with the shopId to the cart screen.
                intent.putExtra("gobuy", true);
                intent.putExtra("shopId", bean.getHomeshopId());
                startActivity(intent);
            }
        }
    }

    /**
     * Only logs when the fragment becomes visible again; nothing is reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtils.debug("setUserVisibleHint", "check: !hidden");

        }
    }
}
