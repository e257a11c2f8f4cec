/*
 * Shows a paged list of article entries in a RecyclerView inside a NestedScrollView, and asks the
 * presenter for the next page whenever the scroll view reaches its bottom. Two flags gate those
 * requests. loading is set before each call and cleared in hideLoading. noMore is set once
 * showInformationList reports the end, and after that no further page is requested.
 * showSelectTypes adds each returned page to items, the list the adapter holds, and advances the
 * page counter. Tapping an entry opens a detail screen with its fields, and tapping its share
 * control opens a share dialog for a link built from the entry's id.
 */
package com.obnevio.module.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.contract.home.FindInformationContract;
import com.obnevio.module.model.home.FindInformationModel;
import com.obnevio.module.presenter.home.FindInformationPresenter;
import com.obnevio.module.view.adapter.InformationHomeAdapter;
import com.obnevio.module.view.activity.home.ArticleShareDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleShareFragment extends BaseLazyFrameFragment<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View2 {

    //动态类型
    private String timelineType = "";

    /**
     * Bundle key that newInstance writes and onCreateView reads back with getArguments(), so the
     * fragment has to be created through newInstance or given the same argument.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private View rootView;

    private StateView pageStateView;
    private EmptyView emptyViewHelper;
    private View emptyView;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;


    /**
     * The adapter is built over this same list in initParams. The list is changed in place and
     * then followed by notifyDataSetChanged, so the adapter always sees the current contents.
     */
    private List<FindInformationHomeListEntity.DataBean> items = new ArrayList<>();

    /**
     * Index of the next page to request. It starts at 0 and goes up by one for each page that
     * showSelectTypes receives.
     */
    private int page = 0;

    /**
     * True while a page request is outstanding. It is set just before each loadHomeList call and
     * reset in hideLoading, so repeated bottom-of-scroll events don't fire duplicate requests.
     */
    private boolean loading = false;

    /**
     * Once this is true, the scroll listener never requests another page for this instance.
     */
    private boolean noMore = false;

    private InformationHomeAdapter adapter;

    public static ArticleShareFragment newInstance(String timelineType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TIMELINE_TYPE, timelineType);
        ArticleShareFragment fragment = new ArticleShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and kept, so a recreated view reuses the same tree and list
        // contents. It must be detached from its former parent first, because a view can have only
        // one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_article_share_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The order matters. Views are bound before initParams uses rv and mNestedScrollView, and
        // initListeners runs after initParams because it needs the adapter created there.
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        bindViews(rootView);
        this.initParams();
        this.initViews();
        this.initListeners();
        return rootView;
    }



    @Override
    public void initParams() {
        super.initParams();

        pageStateView = StateView.create(getActivity());

        adapter = new InformationHomeAdapter(R.layout.item_article_share_fragment_home, items);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);

        emptyViewHelper = new EmptyView(getActivity());
        emptyView = emptyViewHelper.getView();

        // Nested scrolling is off so the outer NestedScrollView does all the scrolling. That is
        // why paging is driven from the scroll view's listener and not from the RecyclerView.
        rv.setNestedScrollingEnabled(false);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is where scrollY equals the child's height minus the viewport height.
                // For example, a 3000px child in a 1200px scroll view triggers at scrollY 1800.
                // The test uses exact equality, so it fires only when the scroll lands on that
                // last offset.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()
                        && !loading && !noMore) {
                    // 滚动到了底部
                    loading = true;
                    presenter.loadHomeList(timelineType, page);
                }
            }
        });

    }

    @Override
    public void initListeners() {
        super.initListeners();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are told apart by the id of the tapped child view. Null fields are turned
                // into empty strings before they are passed to the detail screen.
                if (view.getId() == R.id.root) {
                    ArticleShareDetailsActivity.start(getActivity(),
                            UiUtils.nullToEmpty(items.get(position).getCourseTitle()),
                            UiUtils.nullToEmpty(items.get(position).getContentDesc()),
                            UiUtils.nullToEmpty(items.get(position).getCoverIcon()),
                            UiUtils.nullToEmpty(items.get(position).getBlogId()));
                } else if (view.getId() == R.id.ll_share) {
                    FindInformationHomeListEntity.DataBean itemX = items.get(position);
                    String shopId = itemX.getBlogId();
                    // The link is a fixed page address with the entry's blog id appended as the
                    // query value. The title, description and cover go to the dialog as they are,
                    // without null conversion.
                    String shareUrl = "https://www.shop-site.example/shop/information.html?blogId=" + shopId;
                    Log.i("shareUrl", "---" + shareUrl);
                    String courseTitle = itemX.getCourseTitle();
                    String contentDesc = itemX.getContentDesc();
                    String coverIcon = itemX.getCoverIcon();
                    new ShareSelectorDialog(getActivity(), shareUrl, courseTitle, contentDesc, coverIcon).show();
                }
            }
        });

    }


    @Override
    public void showSelectTypes(Object data) {

        // A response for page 0 replaces the list, and any later page is appended to it.
        if (page == 0) {
            items.clear();
        }
        FindInformationHomeListEntity responseCourseHomeBean = (FindInformationHomeListEntity) data;

        // The counter moves forward before the data is added, so the next bottom scroll asks for
        // the following page.
        page++;

        items.addAll(responseCourseHomeBean.getData());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showInformationList(Object data) {
        // An empty or missing page: the list has ended.
        noMore = true;

        // Tells the adapter that nothing more will be loaded and switches the state view back to
        // content.
        adapter.loadMoreEnd();
        pageStateView.showContent();

    }

    @Override
    public void showMessage(String message) {
        // Only the state view changes to its error layout; the message text isn't shown. The
        // loading flag is left for hideLoading to reset.
        pageStateView.showError();
    }

    /**
     * Every answer to a page request, an error too, ends here first; a failed page may then be asked for again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        loading = false;
    }

    @Override
    public void showLoading() {
        // Shows content and attaches the empty view, so an empty list displays it. It also marks
        // the adapter's current load-more as complete.
        pageStateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        // loading is set before the first request so that a bottom-of-scroll event during it
        // doesn't start a second request for the same page.
        loading = true;
        presenter.loadHomeList(timelineType, page);
    }

}
