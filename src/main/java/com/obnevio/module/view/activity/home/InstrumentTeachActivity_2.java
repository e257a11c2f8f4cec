/*
 * Shows a paged list of course entries for type id "1009" inside a NestedScrollView, and asks for
 * the next page when the scroll reaches the bottom. initViews sets up the adapter over items and
 * requests page 0. showKnowledgeTypes appends each page that arrives and advances page, and
 * showKnowledgeList marks the end of the data. The loading flag is set before each request and
 * cleared by the result or message callbacks, so a new request waits for the previous one. Tapping
 * a row opens the course detail screen with that row's course fields.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeCourseAdapter2;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class InstrumentTeachActivity_2 extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel>
        implements FindKnowledgeContract.View2 {

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rv)
    RecyclerView     rv;

    private KnowledgeCourseAdapter2 videoAdapter;

    /**
     * items backs videoAdapter, so it is changed in place and the adapter is then notified.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> items = new ArrayList<>();

    /**
     * page is the index of the next page to request. It only advances when a page arrives, so
     * after a failure the next bottom scroll asks for the same index again.
     */
    private int page = 0;
    private boolean loading;
    /**
     * Once this is true, bottom scrolls send no more requests; nothing shown resets it.
     */
    private boolean noMore;
    private String    typeId = "1009";
    private Context   context;
    private StateView pageStateView;
    private View      placeholderView;
    private EmptyView placeholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_teach_2);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        pageStateView = StateView.inject(this);

        videoAdapter = new KnowledgeCourseAdapter2(R.layout.item_video_share_fragment_home_2, items);
        RecyclerViewUtils.setupRecyclerView(this, rv, videoAdapter, 1);

        placeholder = new EmptyView(this);
        placeholderView = placeholder.getView();
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean = items.get(position);
                Intent intent = new Intent(context, KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", dataBean.getCourseId());
                intent.putExtra("courseDescription", dataBean.getCourseDescription());
                intent.putExtra("path", dataBean.getCoverIcon());
                startActivity(intent);
            }
        });

        // The list's own nested scrolling is turned off so the outer NestedScrollView scrolls all
        // the content and its listener sees every move.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                                 int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the view's
                // height. For example, 3000 px of content in a 1200 px view is at the bottom at
                // scrollY 1800. The test is exact equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                        && !loading && !noMore) {
                    loading = true;
                    presenter.loadHomeList(typeId, page);
                }
            }
        });

        // Registered after the earlier listener, this one is in effect. Only taps on the R.id.root
        // child act, and they also pass the title and CoverIcon extras.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean bean = items.get(position);
                switch (view.getId()) {
                    case R.id.root:
                        FindKnowledgeHomeListEntity.DataBean dataBean = items.get(position);
                        Intent intent = new Intent(context, KonwledgeOtherDetailActivity.class);
                        intent.putExtra("courseId", dataBean.getCourseId());
                        intent.putExtra("courseDescription", dataBean.getCourseDescription());
                        intent.putExtra("path", dataBean.getCoverIcon());
                        intent.putExtra("title", dataBean.getCourseTitle());
                        intent.putExtra("CoverIcon", dataBean.getCoverIcon());
                        startActivity(intent);
                        break;
                }
            }
        });
        // loading is set before the first request, so a scroll to the bottom while it runs sends
        // no duplicate.
        loading = true;
        presenter.loadHomeList(typeId, page);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showKnowledgeTypes(Object list) {
        // On page 0 the list is cleared so the first page replaces old rows. After that response
        // page becomes 1, so the next scroll asks for page 1.
        if (page == 0) items.clear();
        FindKnowledgeHomeListEntity listEntity = (FindKnowledgeHomeListEntity) list;
        loading = false;
        page++;
        items.addAll(listEntity.getData());

        // items was changed directly, so the adapter has to be told to redraw everything.
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showKnowledgeList(Object list) {
        // The presenter sends an empty page here, so no later page is asked for.
        noMore = true;
        // This tells the adapter's load-more footer that no further data is coming.
        videoAdapter.loadMoreEnd();
    }

    @Override
    public void hideLoading() {
        // Every request ends here, a failed one included, so a failed page does not stop paging.
        loading = false;
        super.hideLoading();
    }

    /**
     * Here iv_message closes the screen.
     */
    @OnClick({ R.id.iv_message })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A message is handled as a failed load: the flag is cleared so paging can resume, and the
     * retry state is shown.
     */
    @Override
    public void showMessage(String message) {
        loading = false;
        pageStateView.showRetry();
    }

    @Override
    public void showLoading() {
        pageStateView.showContent();
        videoAdapter.setEmptyView(placeholderView);
        videoAdapter.loadMoreComplete();
    }
}
