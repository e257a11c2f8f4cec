/*
 * Shows the content list for the typeId held by KnowledgeContentActivity, and opens
 * Knowledge_videoActivity for a tapped item. onCreateView reuses one inflated root view, then runs
 * bindViews, initParams, initViews and initListeners in that order. initParams reads typeId, asks
 * the presenter for data and builds the adapter over dataList. showData replaces the list
 * contents, and showLoading and showMessage switch the StateView.
 */
package com.obnevio.module.knowledge.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obnevio.module.bean.KnowledgeData;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/*找知识内容*/
public class KnowledgeContenFragment extends BaseFrameFragment<DiscoverPresenter, DiscoverModel>
        implements DiscoverContract.View2 {

    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private EmptyView emptyStateHelper;
    private View emptyView;
    private StateView stateView;
    private KnowledgeAdapter contentAdapter;
    private String typeId;
    /**
     * Shared with contentAdapter and the click handler, so adapter positions index this list.
     */
    private List<KnowledgeData.DataBean> dataList = new ArrayList<KnowledgeData.DataBean>();


    /**
     * Stores timelineType in the arguments bundle under "ARG_TIMELINE_TYPE".
     */
    public static KnowledgeContenFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", timelineType);
        KnowledgeContenFragment fragment = new KnowledgeContenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept when the fragment's view is recreated. Passing a
        // null parent means it gets no parent layout params from the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.knowledge_conten_fragment_layout, null);
        }
        // A view can have only one parent, so the kept root is detached from its old container
        // before being returned again; otherwise adding it would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding must come first because initParams uses rv.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();

        stateView = StateView.attach(getActivity());
        // Casts the host activity, so this fragment works only inside KnowledgeContentActivity;
        // any other host throws ClassCastException. typeId is null when the activity got no
        // "typeId" extra.
        typeId = ((KnowledgeContentActivity) getActivity()).typeId;
        // Runs on every onCreateView, so each view recreation requests the data again and builds a
        // new adapter.
        presenter.getVideoType(typeId);
        contentAdapter = new KnowledgeAdapter(R.layout.knowledge_conten_adapter_layout, dataList);
        emptyStateHelper = new EmptyView(getActivity());
        emptyView = emptyStateHelper.getView();
        contentAdapter.setEmptyView(emptyView);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, contentAdapter, 3);
        contentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), Knowledge_videoActivity.class);
                // Title, video id and brand id all come from the tapped item at the same position
                // in dataList.
                intent.putExtra("title", dataList.get(position).getTypeName());
                intent.putExtra("videoId", dataList.get(position).getTypeId());
                intent.putExtra("barndMargessId",dataList.get(position).getBarndMargessId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void showMessage(String message) {
        // Every message, whatever its text, switches the page to the error state.
        stateView.showError();
    }

    @Override
    public void showData(Object object) {
        // New items replace the current ones, and the whole list is then
        // refreshed.
        KnowledgeData knowledgeData = (KnowledgeData) object;
        dataList.clear();
        dataList.addAll(knowledgeData.getData());
        // notifyDataSetChanged redraws every row, since the whole list was replaced.
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {

    }

}
