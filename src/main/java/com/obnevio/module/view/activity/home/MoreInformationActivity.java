/*
 * Shows a paged list of information items under a title, both taken from intent extras. The list
 * sits in a RecyclerView inside a NestedScrollView. Each time the scroll view reaches its exact
 * bottom, the presenter is asked for the next page of the chosen type. A tap on an item child
 * opens a text web page built from that item's course title and description. The adapter is
 * created in initViews and reused by initListeners, so initViews must run first.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.contract.home.FindInformationContract;
import com.obnevio.module.model.home.FindInformationModel;
import com.obnevio.module.presenter.home.FindInformationPresenter;
import com.obnevio.module.view.adapter.FindInformationListAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MoreInformationActivity extends BaseOptimizeActivity<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View2 {
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The same list instance goes to the adapter and is read by the item click handler, so a
     * position from the adapter indexes this list.
     */
    private List<FindInformationHomeListEntity.DataBean> dataList = new ArrayList<>();
    private String type;
    /**
     * Starts at 0 and rises by one with every bottom-of-scroll request.
     */
    private int page;
    @BindView(R.id.rv)
    RecyclerView rv;
    private FindInformationListAdapter adapter;
    private Context context;
    private EmptyView stateHelper;
    private View emptyContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more_information);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        stateHelper = new EmptyView(this);
        // 获取到缺省页显示的View
        emptyContentView = stateHelper.getView();
        adapter = new FindInformationListAdapter(R.layout.item_findinformation_fragment_home, dataList);
        // Sets up the RecyclerView with the adapter; context is passed in as a separate argument.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(context, rv, adapter, 1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter qa, View view, int position) {
            }
        });
        // With nested scrolling off, the enclosing NestedScrollView takes the flings, and its
        // scroll position drives paging.
        rv.setNestedScrollingEnabled(false);
        // Load the next page once the scroll view reaches its bottom
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when the scroll offset equals content height minus viewport height,
                // for example 2400 - 1800 = 600, so it fires at scrollY 600. page++ passes the
                // current value, then increments: the first request sends 0 and the next sends 1.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    presenter.loadHomeList(type, page++);
                }
            }
        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    presenter.loadHomeList(type, page++);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives null for either value; type is passed unchanged to loadHomeList.
        String title = getIntent().getStringExtra("Title");
        type = getIntent().getStringExtra("Type");
        tv_title.setText(title);
    }

    @Override
    public void showSelectTypes(Object data) {

    }

    @Override
    public void showInformationList(Object data) {
    }


    @OnClick(R.id.iv_message)
    public void onViewClicked(View view) {
        // Compares with the bound view's id, which is R.id.iv_message, so tapping the icon closes
        // the screen.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        }
    }

    @Override
    public void initListeners() {
        // Replaces the item-child listener set in initViews; adapter must already exist here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Title and description of the tapped row pass through UiUtils.nullToEmpty before
                // being handed to TextWebviewActivity.start.
                TextWebviewActivity.start(MoreInformationActivity.this,
                        UiUtils.nullToEmpty(dataList.get(position).getCourseTitle()),
                        UiUtils.nullToEmpty(dataList.get(position).getContentDesc()));

            }
        });
    }
}
