/*
 * Shows one "find" list, chosen by an integer type: goods for 0, lessons for 1 and news for 2. The
 * type is read from the fragment arguments, and it picks the adapter layout, the backing list and
 * the presenter call used to fetch pages. The presenter replies through showLessonList with data,
 * or through showNewsList, which switches between the list and the empty view. Paging uses
 * pageIndex and the loadingMore flag: a first page replaces the backing list, and a load-more page
 * is appended to it.
 */
package com.obnevio.module.view.fragment.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindGoodsEntity;
import com.obnevio.module.bean.responsebean.FindLessionEntity;
import com.obnevio.module.bean.responsebean.FindNewsEntity;
import com.obnevio.module.contract.find.FindPageContract;
import com.obnevio.module.find.FindAdapter;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.find.FindPageModel;
import com.obnevio.module.presenter.find.FindPagePresenter;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 类描述：发现   单独页面
 */
public class FindPageFragment extends BaseFrameFragment<FindPagePresenter, FindPageModel> implements FindPageContract.View2 {

    /**
     * These two views are shown one at a time by setContentVisible.
     */
    @BindView(R.id.empty)
    ConstraintLayout mClEmpty;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Kept across onCreateView calls so the layout is inflated only once for this fragment
     * instance.
     */
    private View rootView;
    Unbinder unbinder;
    /**
     * Read again from the arguments in initParams; every branch below compares against 0, 1 and 2.
     */
    private int timelineType = 0; // 请求服务类型


    public FindAdapter adapter;
    /**
     * One list per type, though only the one matching timelineType is filled. Each list is passed
     * to the adapter as its data, so item positions index straight into it.
     */
    private ArrayList<FindGoodsEntity.DataBean> goodsItems = new ArrayList<>();
    private ArrayList<FindLessionEntity.DataBean> lessonItems = new ArrayList<>();
    private ArrayList<FindNewsEntity.DataBean> newsItems = new ArrayList<>();
    // 上下拉刷新
    private boolean loadingMore = false;
    /**
     * Page number sent to the presenter: 0 for a first or refreshed page, then incremented once
     * per load-more request.
     */
    private int pageIndex = 0;

    /**
     * Putting the type into the arguments lets initParams read it back with getArguments(), and
     * Fragment arguments are restored when the fragment is recreated.
     */
    public static FindPageFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", timelineType);
        FindPageFragment fragment = new FindPageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null parent means the layout is inflated without container layout params, and a second
        // onCreateView returns the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find_page,null);
        }
        // Order matters: views must be bound before initParams hands mRv to the adapter setup, and
        // initListeners needs the adapter that initParams creates.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initParams() {
        super.initParams();
        timelineType = getArguments().getInt("ARG_TIMELINE_TYPE");
        // 初始化数据集
        if (timelineType == 0) {
            adapter = new FindAdapter<FindGoodsEntity.DataBean>(R.layout.item_find_good2, goodsItems, timelineType);
            adapter.setEnableLoadMore(false);
        } else if (timelineType == 1) {
            adapter = new FindAdapter<FindLessionEntity.DataBean>(R.layout.item_home_star_lession2, lessonItems, timelineType);
            adapter.setEnableLoadMore(false);
        } else if (timelineType == 2) {
            adapter = new FindAdapter<FindNewsEntity.DataBean>(R.layout.item_find_news2, newsItems, timelineType);
            adapter.setEnableLoadMore(true);
        }
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), mRv, false, adapter);
    }


    @Override
    public void initViews() {
        super.initViews();
        // Fetches page 0 only when no load-more has happened. Once loadingMore is true, a new
        // onCreateView does not request the first page again.
        if (!loadingMore) {
            if (timelineType == 0) {
                // 商品
                pageIndex = 0;
                presenter.getFindGoods(getContext(), pageIndex);
            } else if (timelineType == 1) {
                // 讲课
                pageIndex = 0;
                presenter.getLession(getContext(), pageIndex);
            } else if (timelineType == 2) {
                pageIndex = 0;
                presenter.getNews(getContext(), pageIndex);
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //事件处理
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before the request so the reply is appended rather than
                // replacing the list. For example, after page 0, one trigger sends page 1 and two
                // triggers send page 2.
                loadingMore = true;
                pageIndex++;
                if (timelineType == 0) {
                    presenter.getFindGoods(getContext(), pageIndex);
                } else if (timelineType == 1) {
                    presenter.getLession(getContext(), pageIndex);
                } else if (timelineType == 2) {
                    presenter.getNews(getContext(), pageIndex);
                }
            }
        }, mRv);
        // Only the root view of each item type opens a detail screen: root1 for goods, root2 for
        // lessons and root3 for news. Other child clicks only log.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.verbose("setOnItemChildClickListener","setOnItemChildClickListener 我被点击了");
                if (timelineType == 0) {
                    if (view.getId() == R.id.root1) {
                        Intent intent = new Intent();
                        // position comes from the adapter, whose data is this same goodsItems
                        // list, so the index lines up with the row that was tapped.
                        FindGoodsEntity.DataBean dataBean = goodsItems.get(position);
                        intent.setClass(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        startActivity(intent);
                    }
                } else if (timelineType == 1) {
                    if (view.getId() == R.id.root2) {
                        FindLessionEntity.DataBean dataBean = lessonItems.get(position);
                        Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                        intent.putExtra("courseId", dataBean.getCourseId());
                        intent.putExtra("courseDescription", dataBean.getCourseDescription());
                        intent.putExtra("path", dataBean.getCoverIcon());
                        startActivity(intent);
                    }
                } else if (timelineType == 2) {
                    if (view.getId() == R.id.root3) {
                        // Title and description go through UiUtils.toSafeString before being
                        // passed to the text web view screen.
                        TextWebviewActivity.start(getActivity(), UiUtils.toSafeString(newsItems.get(position).getCourseTitle()), UiUtils.toSafeString(newsItems.get(position).getContentDesc()));
                    }
                }

            }
        });
    }

    @Override
    public void showMessage(String message) {
        
    }

    @Override
    public void showLoading() {
        
    }

    /**
     * The runtime type of the response picks the list, not timelineType. For example, with 10
     * goods shown, a load-more reply of 10 gives 20, while a first-page reply of 10 clears the
     * list and leaves 10.
     */
    @Override
    public void showLessonList(Object response) {

        setContentVisible(true);
        if (response instanceof FindGoodsEntity) {
            List<FindGoodsEntity.DataBean> data = ((FindGoodsEntity) response).getData();
            if (loadingMore) {
                goodsItems.addAll(data);
            } else {
                goodsItems.clear();
                goodsItems.addAll(data);
            }
            // The same list instance is handed back to the adapter after it has been changed in
            // place.
            adapter.setNewData(goodsItems);
        } else if (response instanceof FindNewsEntity) {
            List<FindNewsEntity.DataBean> data = ((FindNewsEntity) response).getData();
            if (loadingMore) {
                newsItems.addAll(data);
            } else {
                newsItems.clear();
                newsItems.addAll(data);
            }
            adapter.setNewData(newsItems);
        } else if (response instanceof FindLessionEntity) {
            ArrayList<FindLessionEntity.DataBean> data = ((FindLessionEntity) response).getData();
            if (loadingMore) {
                lessonItems.addAll(data);
            } else {
                lessonItems.clear();
                lessonItems.addAll(data);
            }
            adapter.setNewData(lessonItems);
        }

    }

    @Override
    public void showNewsList(Object response) {
        // The empty view is shown only for a first-page reply; during load-more the list stays
        // visible. adapter.setEnableLoadMore(false) runs either way.
        if (!loadingMore) {
            setContentVisible(false);
        } else {
            setContentVisible(true);
        }

        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unbinding, including a null unbinder or a second unbind, is printed
        // and dropped.
        try {
            unbinder.unbind();
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * true shows the list and hides the empty view; false does the reverse.
     */
    private void setContentVisible(boolean noData) {
        if (noData) {
            mClEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            mClEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    /**
     * Each time the fragment becomes visible, the first page is requested again for the current
     * type.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (timelineType == 0) {
                pageIndex = 0;
                presenter.getFindGoods(getContext(), pageIndex);
            } else if (timelineType == 1) {
                pageIndex = 0;
                presenter.getLession(getContext(), pageIndex);
            } else if (timelineType == 2) {
                pageIndex = 0;
                presenter.getNews(getContext(), pageIndex);
            }
            // The flag is reset only after the request call, so a reply delivered later replaces
            // the list instead of appending to it.
            loadingMore = false;
        }
    }
}
