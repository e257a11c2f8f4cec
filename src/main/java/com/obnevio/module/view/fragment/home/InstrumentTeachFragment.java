/*
 * Builds a home tab page made of a banner carousel and up to eight titled product sections, each
 * shown in its own RecyclerView inside a NestedScrollView. onCreateView reads the
 * "ARG_TIMELINE_BIG_TYPE" argument, prepares the state views, the three-image header and the first
 * section's adapter, and then asks the presenter to load banner data and section data for that
 * type. Both results arrive through showTabTypes, which tells them apart by class, sorts the
 * section items into per-group lists by group number and fills the matching views. The group lists
 * are fields shared with the click listeners, so each listener reads whatever data the latest load
 * left there. Clicks open the goods page, a web page, the login screen or the cart screen, passing
 * the item's shop id as "shopId".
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
import com.obnevio.module.view.adapter.InstrumentAdapter;
import com.obnevio.module.view.adapter.InstrumentPictureAdapter;
import com.obnevio.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.module.view.widget.RightSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InstrumentTeachFragment extends BaseLazyFrameFragment<FindInstrumentPresenter, FindInstrumentModel> implements FindInstrumentContract.View2 {

    /**
     * Assigned from the first three group-0 items whenever that group has at least three entries,
     * at the same time as the header images are loaded.
     */
    private FindInstrumentEntity.DataBean firstTopBean;
    private FindInstrumentEntity.DataBean secondTopBean;
    private FindInstrumentEntity.DataBean thirdTopBean;
    /**
     * Cached across onCreateView calls so the layout is inflated only once; later calls reuse it
     * after detaching it from its old parent.
     */
    private View rootView;
    /**
     * The view fields below are bound by bindViews in onCreateView, which runs before initParams
     * and initViews touch them.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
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
    /**
     * Description and title views come in pairs numbered 1 to 8, and pair n belongs to the section
     * fed by group n-1.
     */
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
    /**
     * Its view is kept as placeholderView.
     */
    private EmptyView stateHelper;
    private String emptyText = "";
    /**
     * Replaced by each banner response; the banner click listener reads this field rather than its
     * own parameter, so it always indexes the latest list.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    /**
     * Created eagerly because gridAdapter is built over this very list in initParams; showTabTypes
     * caps it at five items.
     */
    private ArrayList<FindInstrumentEntity.DataBean> group0List = new ArrayList<>();
    /**
     * Groups 1 to 9 stay null until an item with that group number arrives; after that the same
     * list object is kept and reused on later loads.
     */
    private List<FindInstrumentEntity.DataBean> group1List = null;
    private List<FindInstrumentEntity.DataBean> group2List = null;
    private List<FindInstrumentEntity.DataBean> group3List = null;
    private List<FindInstrumentEntity.DataBean> group4List = null;
    private List<FindInstrumentEntity.DataBean> group5List = null;
    private List<FindInstrumentEntity.DataBean> group6List = null;
    private List<FindInstrumentEntity.DataBean> group7List = null;
    private List<FindInstrumentEntity.DataBean> group8List = null;
    private List<FindInstrumentEntity.DataBean> group9List = null;
    /**
     * Taken from the fragment arguments and passed unchanged to both presenter loads.
     */
    private String bigType = "";
    private View placeholderView;
    /**
     * One flag per RecyclerView so each gets its spacing decoration only once; addItemDecoration
     * stacks, and both initParams and showTabTypes can run more than once on the same cached
     * views.
     */
    private boolean decorationAddedRv1;
    private boolean decorationAddedRv2;
    private boolean decorationAddedRv3;
    private boolean decorationAddedRv4;
    private boolean decorationAddedRv5;
    private boolean decorationAddedRv6;
    private boolean decorationAddedRv7;
    private boolean decorationAddedRv8;
    private boolean dataLoaded = false;
    private StateView stateView;
    /**
     * Adapter for the first section (group 0); it also carries headerView when that group has
     * three or more items.
     */
    private InstrumentPictureAdapter gridAdapter;
    private ImageView firstPrefectureImage;
    private ImageView secondPrefectureImage;
    private ImageView thirdPrefectureImage;
    /**
     * Holds the three large images for the first three group-0 items; it is added to gridAdapter
     * as a header only when those three exist.
     */
    private LinearLayout headerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            // Inflated without a parent, so the layout's own root parameters are not applied;
            // explicit MATCH_PARENT parameters are set below instead.
            rootView = inflater.inflate(R.layout.fragment_instrument_teach, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，否则会发生这个rootView已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(lp);
        // Requires the fragment to have been given arguments; if getArguments() returns null this
        // line throws.
        bigType = getArguments().getString("ARG_TIMELINE_BIG_TYPE");
        // Order matters: views must be bound before initParams configures mRv1, and initParams
        // must build gridAdapter before initViews starts the loads whose results fill it.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.create(getActivity());
        stateHelper = new EmptyView(getActivity());
        placeholderView = stateHelper.getView();

        headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_prefecture_head_view, null);
        firstPrefectureImage = (ImageView) headerView.findViewById(R.id.iv_first_prefecture);
        secondPrefectureImage = (ImageView) headerView.findViewById(R.id.iv_second_prefeture);
        thirdPrefectureImage = (ImageView) headerView.findViewById(R.id.iv_third_prefeture);

        gridAdapter = new InstrumentPictureAdapter(R.layout.item_instrument_teach_layout, group0List);
        // The same argument 2 is passed here and for every other section's RecyclerView.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv1, gridAdapter, 2);
        // Without this flag, a reused rootView would get one extra spacing decoration every time
        // the view is created.
        if (!decorationAddedRv1) {
            mRv1.addItemDecoration(new RightSpacingDecoration(3));
            decorationAddedRv1 = true;
        }
        mRv1.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own and the outer
        // NestedScrollView moves the whole page.
        mRv1.setNestedScrollingEnabled(false);
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // With more than three items the adapter holds only indices 3 and up, so adapter
                // position p maps to index p+3; with five items the grid shows indices 3 and 4,
                // and position 1 opens index 4. With exactly three items the grid data is empty,
                // so there is nothing here to click.
                if (group0List.size() > 3) {
                    // the first three items are shown in the header, so the list starts at the fourth
                    FindInstrumentEntity.DataBean dataBean = group0List.get(position + 3);
                    Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    getActivity().startActivity(intent);
                } else if (group0List.size() < 3) {
                    // With fewer than three items there is no header and the adapter holds
                    // group0List itself, so positions map directly.
                    FindInstrumentEntity.DataBean dataBean = group0List.get(position);
                    Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    getActivity().startActivity(intent);
                }

            }
        });
        // The header is added to the grid only when group 0 has at least three items, so indices 0
        // to 2 exist whenever these images are showing; each listener reads the list at click
        // time.
        firstPrefectureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindInstrumentEntity.DataBean item_first = group0List.get(0);
                Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                intent.putExtra("shopId", group0List.get(0).getHomeshopId());
                getActivity().startActivity(intent);
            }
        });
        secondPrefectureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindInstrumentEntity.DataBean item_second = group0List.get(1);
                Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                intent.putExtra("shopId", group0List.get(1).getHomeshopId());
                getActivity().startActivity(intent);
            }
        });
        thirdPrefectureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindInstrumentEntity.DataBean item_third = group0List.get(2);
                Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                intent.putExtra("shopId", group0List.get(2).getHomeshopId());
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
        Log.i("FindInstrumentFragment2", "---FindInstrumentFragment2");
        mPresenter.loadBanner(getContext(), bigType);
        mPresenter.loadInstrumentData(getContext(), bigType);
    }

    @Override
    public void showTabTypes(Object object) {
        if (object instanceof FindInstumentFirstEntity) {
            FindInstumentFirstEntity instumentFirstEntity = (FindInstumentFirstEntity) object;
            // The cast requires getData() to return an ArrayList; any other List type throws
            // ClassCastException here.
            bannerList = (ArrayList<FindInstumentFirstEntity.DataBean>) instumentFirstEntity.getData();
            setupBanner(bannerList);

        } else if (object instanceof FindInstrumentEntity) {
            // Lists are cleared before regrouping so that a reload replaces the items instead of
            // appending duplicates; the adapters built over these lists see the change as well.
            group0List.clear();
            if (group1List != null)
                group1List.clear();
            if (group2List != null)
                group2List.clear();
            if (group3List != null)
                group3List.clear();
            if (group4List != null)
                group4List.clear();
            if (group5List != null)
                group5List.clear();
            if (group6List != null)
                group6List.clear();
            if (group7List != null)
                group7List.clear();

            FindInstrumentEntity findInstrumentEntity = (FindInstrumentEntity) object;
            // Sorts each item into a list by its group number. Only the first five group-0 items
            // are kept, and numbers outside 0 to 9 are dropped; for example, six group-0 items
            // followed by one group-3 item give group0List five entries and group3List one.
            for (FindInstrumentEntity.DataBean bean : findInstrumentEntity.getData()) {
                if (bean.getGroupNumber() == 0) {
                    if (group0List.size() < 5) {
                        group0List.add(bean);
                    }
                } else if (bean.getGroupNumber() == 1) {
                    if (group1List == null) {
                        group1List = new ArrayList<>();
                    }
                    group1List.add(bean);
                } else if (bean.getGroupNumber() == 2) {
                    if (group2List == null) {
                        group2List = new ArrayList<>();
                    }
                    group2List.add(bean);
                } else if (bean.getGroupNumber() == 3) {
                    if (group3List == null) {
                        group3List = new ArrayList<>();
                    }
                    group3List.add(bean);
                } else if (bean.getGroupNumber() == 4) {
                    if (group4List == null) {
                        group4List = new ArrayList<>();
                    }
                    group4List.add(bean);
                } else if (bean.getGroupNumber() == 5) {
                    if (group5List == null) {
                        group5List = new ArrayList<>();
                    }
                    group5List.add(bean);
                } else if (bean.getGroupNumber() == 6) {
                    if (group6List == null) {
                        group6List = new ArrayList<>();
                    }
                    group6List.add(bean);
                } else if (bean.getGroupNumber() == 7) {
                    if (group7List == null) {
                        group7List = new ArrayList<>();
                    }
                    group7List.add(bean);
                } else if (bean.getGroupNumber() == 8) {
                    if (group8List == null) {
                        group8List = new ArrayList<>();
                    }
                    group8List.add(bean);
                } else if (bean.getGroupNumber() == 9) {

                    if (group9List == null) {
                        group9List = new ArrayList<>();
                    }
                    group9List.add(bean);
                }
            }
            // One decoration with 10 dp of spacing, converted to pixels, is shared by sections 2
            // to 8, but it is attached only to lists whose flag is still false.
            LeftSpacingDecoration decoration = new LeftSpacingDecoration(UiUtils.dp2px(getContext(), 10));
            if (group0List != null && group0List.size() > 0) {
                if (headerView != null) {
                    // The header is removed first so that a reload never adds it twice; it is
                    // added again below only when group 0 still has three or more items.
                    gridAdapter.removeHeaderView(headerView);
                }
                // The section header views are only ever set to VISIBLE; the title and description
                // come from the first item in the group.
                mTvTop1.setVisibility(View.VISIBLE);
                mTvDicript1.setVisibility(View.VISIBLE);
                mRv1.setVisibility(View.VISIBLE);
                mTvTop1.setText(UiUtils.nullToEmpty(group0List.get(0).getAdvertisingName()));
                mTvDicript1.setText(UiUtils.nullToEmpty(group0List.get(0).getAdvertisingDesc()));
                // With three or more items, items 0 to 2 go into the header and the rest into the
                // grid; the five-item cap leaves at most indices 3 and 4 for the grid.
                if (group0List.size() >= 3) {
                    firstTopBean = group0List.get(0);
                    secondTopBean = group0List.get(1);
                    thirdTopBean = group0List.get(2);
                    ImageLoader2.loadImage(firstPrefectureImage.getContext(), UiUtils.nullToEmpty(group0List.get(0).getAdvertisingIcon()), firstPrefectureImage, R.drawable.default_image, R.drawable.default_image);
                    ViewGroup.LayoutParams layoutParams = firstPrefectureImage.getLayoutParams();
                    // The first image is a square half the screen wide; the second and third are
                    // half wide and a quarter high, so their two heights together equal the first
                    // image's height.
                    layoutParams.width = UiUtils.getScreenWidth(getActivity()) / 2;
                    layoutParams.height = UiUtils.getScreenWidth(getActivity()) / 2;
                    firstPrefectureImage.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams layoutParams2 = secondPrefectureImage.getLayoutParams();
                    layoutParams2.width = UiUtils.getScreenWidth(getActivity()) / 2;
                    layoutParams2.height = UiUtils.getScreenWidth(getActivity()) / 4;
                    secondPrefectureImage.setLayoutParams(layoutParams2);
                    ImageLoader2.loadSizedImage(secondPrefectureImage.getContext(), UiUtils.nullToEmpty(group0List.get(1).getAdvertisingIcon()), secondPrefectureImage, R.drawable.default_image, R.drawable.default_image);
                    ViewGroup.LayoutParams layoutParams3 = thirdPrefectureImage.getLayoutParams();
                    layoutParams3.width = UiUtils.getScreenWidth(getActivity()) / 2;
                    layoutParams3.height = UiUtils.getScreenWidth(getActivity()) / 4;
                    thirdPrefectureImage.setLayoutParams(layoutParams3);
                    ImageLoader2.loadSizedImage(thirdPrefectureImage.getContext(), UiUtils.nullToEmpty(group0List.get(2).getAdvertisingIcon()), thirdPrefectureImage, R.drawable.default_image, R.drawable.default_image);
                    gridAdapter.addHeaderView(headerView);
                    List<FindInstrumentEntity.DataBean> datas = new ArrayList<>();
                    // Copies every item from index 3 onward, matching the p+3 mapping in the grid
                    // click listener.
                    for (int i = 0; i < group0List.size(); i++) {
                        if (i > 2) {
                            datas.add(group0List.get(i));
                        }
                    }
                    gridAdapter.setNewData(datas);

                } else {
                    // The adapter is given the field list itself here, so the direct position
                    // mapping in the click listener holds.
                    gridAdapter.setNewData(group0List);
                }
            }

            // Group 1 feeds the second section (mTvTop2, mTvDicript2, mRv2); the same pattern
            // repeats below for groups 2 to 7.
            if (group1List != null && group1List.size() > 0) {
                mTvTop2.setVisibility(View.VISIBLE);
                mTvDicript2.setVisibility(View.VISIBLE);
                mRv2.setVisibility(View.VISIBLE);
                mTvTop2.setText(UiUtils.nullToEmpty(group1List.get(0).getAdvertisingName()));
                mTvDicript2.setText(UiUtils.nullToEmpty(group1List.get(0).getAdvertisingDesc()));
                // A new adapter is created on every load and replaces the one installed before; it
                // wraps the field list, so the listener's group1List.get(position) reads the same
                // data the adapter shows.
                InstrumentAdapter adapter = new InstrumentAdapter(R.layout.item_instrument_teach_1_3, group1List);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv2, adapter, 2);
                if (!decorationAddedRv2) {
                    mRv2.addItemDecoration(decoration);
                    decorationAddedRv2 = true;
                }
                mRv2.setHasFixedSize(true);
                mRv2.setNestedScrollingEnabled(false);
                adapter.setNewData(group1List);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        // Reads the field at click time; it is the same list object the adapter
                        // shows, so positions line up.
                        FindInstrumentEntity.DataBean dataBean = group1List.get(position);
                        onItemClick(view, dataBean);
                    }
                });
            }

            // Group 2 feeds the third section.
            if (group2List != null && group2List.size() > 0) {
                mTvTop3.setVisibility(View.VISIBLE);
                mTvDicript3.setVisibility(View.VISIBLE);
                mRv3.setVisibility(View.VISIBLE);
                mTvTop3.setText(UiUtils.nullToEmpty(group2List.get(0).getAdvertisingName()));
                mTvDicript3.setText(UiUtils.nullToEmpty(group2List.get(0).getAdvertisingDesc()));
                InstrumentAdapter adapter = new InstrumentAdapter(R.layout.item_instrument_teach_1_3, group2List);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv3, adapter, 2);
                if (!decorationAddedRv3) {
                    mRv3.addItemDecoration(decoration);
                    decorationAddedRv3 = true;
                }
                mRv3.setHasFixedSize(true);
                mRv3.setNestedScrollingEnabled(false);
                adapter.setNewData(group2List);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        // Position maps directly into group2List, the same list this adapter
                        // shows.
                        FindInstrumentEntity.DataBean dataBean = group2List.get(position);
                        onItemClick(view, dataBean);
                    }
                });
            }

            // Group 3 feeds the fourth section.
            if (group3List != null && group3List.size() > 0) {
                mTvTop4.setVisibility(View.VISIBLE);
                mTvDicript4.setVisibility(View.VISIBLE);
                mRv4.setVisibility(View.VISIBLE);
                mTvTop4.setText(UiUtils.nullToEmpty(group3List.get(0).getAdvertisingName()));
                mTvDicript4.setText(UiUtils.nullToEmpty(group3List.get(0).getAdvertisingDesc()));
                InstrumentAdapter adapter = new InstrumentAdapter(R.layout.item_instrument_teach_1_3, group3List);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv4, adapter, 2);
                if (!decorationAddedRv4) {
                    mRv4.addItemDecoration(decoration);
                    decorationAddedRv4 = true;
                }
                mRv4.setHasFixedSize(true);
                mRv4.setNestedScrollingEnabled(false);
                adapter.setNewData(group3List);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = group3List.get(position);
                        onItemClick(view, dataBean);
                    }
                });
            }

            // Group 4 feeds the fifth section.
            if (group4List != null && group4List.size() > 0) {
                mTvTop5.setVisibility(View.VISIBLE);
                mTvDicript5.setVisibility(View.VISIBLE);
                mRv5.setVisibility(View.VISIBLE);
                mTvTop5.setText(UiUtils.nullToEmpty(group4List.get(0).getAdvertisingName()));
                mTvDicript5.setText(UiUtils.nullToEmpty(group4List.get(0).getAdvertisingDesc()));
                InstrumentAdapter adapter = new InstrumentAdapter(R.layout.item_instrument_teach_1_3, group4List);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv5, adapter, 2);
                if (!decorationAddedRv5) {
                    mRv5.addItemDecoration(decoration);
                    decorationAddedRv5 = true;
                }
                mRv5.setHasFixedSize(true);
                mRv5.setNestedScrollingEnabled(false);
                adapter.setNewData(group4List);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = group4List.get(position);
                        onItemClick(view, dataBean);
                    }
                });
            }

            // Group 5 feeds the sixth section.
            if (group5List != null && group5List.size() > 0) {
                mTvTop6.setVisibility(View.VISIBLE);
                mTvDicript6.setVisibility(View.VISIBLE);
                mRv6.setVisibility(View.VISIBLE);
                mTvTop6.setText(UiUtils.nullToEmpty(group5List.get(0).getAdvertisingName()));
                mTvDicript6.setText(UiUtils.nullToEmpty(group5List.get(0).getAdvertisingDesc()));
                InstrumentAdapter adapter = new InstrumentAdapter(R.layout.item_instrument_teach_1_3, group5List);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv6, adapter, 2);
                if (!decorationAddedRv6) {
                    mRv6.addItemDecoration(decoration);
                    decorationAddedRv6 = true;
                }
                mRv6.setHasFixedSize(true);
                mRv6.setNestedScrollingEnabled(false);
                adapter.setNewData(group5List);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = group5List.get(position);
                        onItemClick(view, dataBean);
                    }
                });
            }

            // Group 6 feeds the seventh section.
            if (group6List != null && group6List.size() > 0) {
                mTvTop7.setVisibility(View.VISIBLE);
                mTvDicript7.setVisibility(View.VISIBLE);
                mRv7.setVisibility(View.VISIBLE);
                mTvTop7.setText(UiUtils.nullToEmpty(group6List.get(0).getAdvertisingName()));
                mTvDicript7.setText(UiUtils.nullToEmpty(group6List.get(0).getAdvertisingDesc()));
                InstrumentAdapter adapter = new InstrumentAdapter(R.layout.item_instrument_teach_1_3, group6List);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv7, adapter, 2);
                if (!decorationAddedRv7) {
                    mRv7.addItemDecoration(decoration);
                    decorationAddedRv7 = true;
                }
                mRv7.setHasFixedSize(true);
                mRv7.setNestedScrollingEnabled(false);
                adapter.setNewData(group6List);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = group6List.get(position);
                        onItemClick(view, dataBean);
                    }
                });
            }

            // Group 7 feeds the eighth and last section; groups 8 and 9 are collected above but
            // not shown by any view here.
            if (group7List != null && group7List.size() > 0) {
                mTvTop8.setVisibility(View.VISIBLE);
                mTvDicript8.setVisibility(View.VISIBLE);
                mRv8.setVisibility(View.VISIBLE);
                mTvTop8.setText(UiUtils.nullToEmpty(group7List.get(0).getAdvertisingName()));
                mTvDicript8.setText(UiUtils.nullToEmpty(group7List.get(0).getAdvertisingDesc()));
                InstrumentAdapter adapter = new InstrumentAdapter(R.layout.item_instrument_teach_1_3, group7List);
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), mRv8, adapter, 2);
                if (!decorationAddedRv8) {
                    mRv8.addItemDecoration(decoration);
                    decorationAddedRv8 = true;
                }
                mRv8.setHasFixedSize(true);
                mRv8.setNestedScrollingEnabled(false);
                adapter.setNewData(group7List);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        FindInstrumentEntity.DataBean dataBean = group7List.get(position);
                        onItemClick(view, dataBean);
                    }
                });
            }

            // Switches to the content state only after every section has been filled.
            stateView.showContent();
        }
    }

    @Override
    public void showInstrumentList(Object object) {

    }

    @Override
    public void showMessage(String message) {
        // Any message, whatever its text, switches the page to the error state; the text itself is
        // not shown.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        // Shows the content state instead of a loading indicator.
        stateView.showContent();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets up the carousel to auto-play every 5000 ms with a centred title indicator; auto-play is
     * turned off again when there are no banner items.
     */
    private void setupBanner(final ArrayList<FindInstumentFirstEntity.DataBean> bannerList) {
        mBanner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        mBanner.setIndicatorGravity(Banner.CENTER);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        if (bannerList == null || bannerList.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(bannerList, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object object) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each slide loads the item's image path into a centre-cropped ImageView, using
                // the application context rather than the fragment's.
                ImageLoader2.loadBannerImage(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) object).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // banner positions start at 1
                    String path = InstrumentTeachFragment.this.bannerList.get(position - 1).getLinkPath();
                    JSONObject json = new JSONObject(path);
                    String target = json.getString("android");

                    if (target != null) {
                        if (target.contains("http://") || target.contains("https://")) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("linkPath", target);
                            intent.putExtra("title", "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                            intent.putExtra("shopId", target);
                            startActivity(intent);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by the click listeners of sections 2 to 8. It dispatches on the clicked child's id:
     * the item root opens the goods page, and the buy button goes either to login or to the cart
     * screen. Clicks on any other child id are ignored.
     */
    private void onItemClick(View view, FindInstrumentEntity.DataBean dataBean) {
        if (R.id.root == view.getId()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), GoodsShowActivity2.class);
            intent.putExtra("shopId", dataBean.getHomeshopId());
            startActivity(intent);

        } else if (view.getId() == R.id.tv_go_buy) {// 购买
            // An empty session token sends the user to login instead; the cart screen is opened
            // only when a token is present.
            if (UiUtils.isEmpty(AppSession.getToken())) {// 未登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {// 跳转购买界面
                Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                // The "gobuy" flag is passed to the cart screen together with the item's shop id.
                intent.putExtra("gobuy", true);
                intent.putExtra("shopId", dataBean.getHomeshopId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtils.debug("setUserVisibleHint", "check: !hidden");
        }
    }
}
