/*
 * Shows course entries in three lists inside a nested scroll view, all filled from a single
 * presenter request. lazyLoad asks for page 0 with a fixed type string, and showKnowledgeTypes
 * splits the returned entries into groups of up to six for list1, list2 and list3. Tapping the
 * root view of an item in any list opens the course detail screen with that entry's details. The
 * loading and end callbacks act only on the first list's load-more state.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeHomeDescAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class VideoShareFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    @BindView(R.id.rv_3)
    RecyclerView rv_3;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_course_name_2)
    TextView tv_course_name_2;
    @BindView(R.id.tv_course_name_3)
    TextView tv_course_name_3;

    private StateView stateView;

    private KnowledgeHomeDescAdapter videoAdapter1;

    /**
     * All three adapters use the same item layout, and each one wraps its own list below.
     */
    private KnowledgeHomeDescAdapter videoAdapter2;
    private KnowledgeHomeDescAdapter videoAdapter3;

    private View rootView;


    private String timelineType = "";


    /**
     * Stores the timeline type under "ARG_TIMELINE_TYPE", the key that onCreateView reads back. A
     * fragment made with the bare constructor and no setArguments call makes onCreateView throw.
     */
    public static VideoShareFragment newInstance(String timelineType) {
        Bundle args = new Bundle();
        args.putString("ARG_TIMELINE_TYPE", timelineType);
        VideoShareFragment fragment = new VideoShareFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and reused; a reused root is detached from its previous parent before it
        // is returned, because a view can have only one parent.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_video_share_layout, null);
        }
        ViewGroup viewGroup = (ViewGroup)rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");
        this.bindViews(rootView);
        this.initParams();
        this.initViews();
        this.initListeners();
        return rootView;
    }

    /**
     * Each list backs one adapter. showKnowledgeTypes appends to these lists and never clears
     * them, so every further response adds more entries.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> list1 = new ArrayList<>();
    private List<FindKnowledgeHomeListEntity.DataBean> list2 = new ArrayList<>();
    private List<FindKnowledgeHomeListEntity.DataBean> list3 = new ArrayList<>();


    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.inject(getActivity());
        // Each adapter is constructed on its own list, so entries appended there show once that
        // adapter is notified.
        videoAdapter1 = new KnowledgeHomeDescAdapter(R.layout.item_video_share_fragment_home_1, list1);
        RecyclerViewUtils.setupRecyclerView(getActivity(),rv, videoAdapter1, 2);

        // Nested scrolling is off so the outer NestedScrollView scrolls the page as one.
        rv.setNestedScrollingEnabled(false);
        videoAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean bean = list1.get(position);
                // Only taps on the root view navigate, and position indexes list1, so it must lie
                // within that list. The cover icon is sent twice, under "path" and "CoverIcon",
                // along with the course id, description and title.
                if(view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean clickedBean = list1.get(position);
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", clickedBean.getCourseId());
                    intent.putExtra("courseDescription", clickedBean.getCourseDescription());
                    intent.putExtra("path", clickedBean.getCoverIcon());
                    intent.putExtra("title", clickedBean.getCourseTitle());
                    intent.putExtra("CoverIcon", clickedBean.getCoverIcon());
                    startActivity(intent);
                }

            }
        });

        videoAdapter2 = new KnowledgeHomeDescAdapter(R.layout.item_video_share_fragment_home_1, list2);
        RecyclerViewUtils.setupRecyclerView(getActivity(),rv_2, videoAdapter2, 2);
        rv_2.setNestedScrollingEnabled(false);

        videoAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean bean = list2.get(position);
                // Same navigation as the first list, reading the entry from list2.
                if(view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean clickedBean = list2.get(position);
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", clickedBean.getCourseId());
                    intent.putExtra("courseDescription", clickedBean.getCourseDescription());
                    intent.putExtra("path", clickedBean.getCoverIcon());
                    intent.putExtra("title", clickedBean.getCourseTitle());
                    intent.putExtra("CoverIcon", clickedBean.getCoverIcon());
                    startActivity(intent);
                }

            }
        });

        videoAdapter3 = new KnowledgeHomeDescAdapter(R.layout.item_video_share_fragment_home_1, list3);
        RecyclerViewUtils.setupRecyclerView(getActivity(),rv_3, videoAdapter3, 2);
        rv_3.setNestedScrollingEnabled(false);

        videoAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean bean = list3.get(position);
                // Same navigation again, reading the entry from list3.
                if(view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean clickedBean = list3.get(position);
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", clickedBean.getCourseId());
                    intent.putExtra("courseDescription", clickedBean.getCourseDescription());
                    intent.putExtra("path", clickedBean.getCoverIcon());
                    intent.putExtra("title", clickedBean.getCourseTitle());
                    intent.putExtra("CoverIcon", clickedBean.getCoverIcon());
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void lazyLoad() {
        // Always requests page 0 with this fixed type string; timelineType is not used for the
        // request.
        mPresenter.loadHomeList("1004", 0);
    }


    @Override
    public void showKnowledgeTypes(Object response) {

        // split the result into up to three groups of six items
        if(!(response instanceof FindInstumentFirstEntity)) {
            // Responses of type FindInstumentFirstEntity are ignored. Any other type is cast here,
            // and a type other than FindKnowledgeHomeListEntity throws ClassCastException.
            FindKnowledgeHomeListEntity entity = (FindKnowledgeHomeListEntity) response;
            // With 20 items, list1 gets 0–5, list2 gets 6–11 and list3 gets 12–17, and items 18–19
            // are not used. With fewer items, the last filled group holds the remaining items.
            if (entity.getData().size() > 6){
                // subList is a view of the response data; addAll copies its entries into list1.
                list1.addAll(entity.getData().subList(0, 6));
            }else {

                list1.addAll(entity.getData());
            }
            // list1 is notified even when it got nothing new, while list2 and list3 are notified
            // only when their checks pass.
            videoAdapter1.notifyDataSetChanged();

            if (entity.getData().size() > 6){
                // Math.min caps the range at the data size: with 9 entries, list2 receives entries
                // 6 to 8 and list3 stays empty, because the next check needs more than 12.
                list2.addAll(entity.getData().subList(6, Math.min(12, entity.getData().size())));
                videoAdapter2.notifyDataSetChanged();
            }

            if (entity.getData().size() > 12){
                list3.addAll(entity.getData().subList(12, Math.min(18, entity.getData().size())));
                videoAdapter3.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void showKnowledgeList(Object response) {
        // Marks only the first list as having no more pages.
        videoAdapter1.loadMoreEnd();
    }

    @Override
    public void showMessage(String msg) {
        // Shows the retry state regardless of msg.
        stateView.showRetry();
    }


    @Override
    public void showLoading() {
        // Shows the content and completes the first list's load-more round; the other two lists
        // are not touched.
        stateView.showContent();
        videoAdapter1.loadMoreComplete();
    }

}
