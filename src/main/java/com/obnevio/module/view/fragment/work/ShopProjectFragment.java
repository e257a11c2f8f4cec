/*
 * Loads all of the store's projects through the presenter when the view is first built and lists
 * them. onDataLoaded replaces the list when a GetProjectListEntity arrives. A tap on a row child
 * toggles that project in the host's selection: its detail id in detailIds and its bean in
 * projectList are added or removed together, and then every row is rebound.
 */
package com.obnevio.module.view.fragment.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.module.view.activity.work.SelectProjectActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the store's projects for the host SelectProjectActivity. A tap toggles the row; the
 * selection lives in that activity's detailIds and projectList, so the fragment must be hosted by
 * it.
 */
public class ShopProjectFragment extends BaseOptimizeFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    private RecyclerView rv;
    private List<GetProjectListEntity.DataBean> projects = new ArrayList<>();
    private ProjectListAdapter adapter;
    private View rootView;

    public static ShopProjectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", type);
        ShopProjectFragment fragment = new ShopProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and the project request are created once per fragment instance; a reused view
        // is detached from any old parent before it is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.comm_recycleview_layout, null);
            rv = (RecyclerView) rootView.findViewById(R.id.rv);
            initParams();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        adapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projects, true);
        adapter.setEmptyView(new EmptyView(getActivity()).getView());
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The cast only succeeds when SelectProjectActivity hosts the fragment.
                SelectProjectActivity host = (SelectProjectActivity) getActivity();
                GetProjectListEntity.DataBean project = projects.get(position);
                // The id and every bean with that id leave together, so the two lists stay in
                // step.
                if (host.detailIds.contains(project.getDetailId())) {
                    host.detailIds.remove(project.getDetailId());
                    // Matches are collected first and removed afterwards, because removing from
                    // projectList while iterating over it would throw
                    // ConcurrentModificationException. Comparing by detail id also catches beans
                    // with the same id that are not this exact object.
                    List<GetProjectListEntity.DataBean> removed = new ArrayList<>();
                    for (GetProjectListEntity.DataBean bean : host.projectList) {
                        if (project.getDetailId().equals(bean.getDetailId())) {
                            removed.add(bean);
                        }
                    }
                    host.projectList.removeAll(removed);
                } else {
                    host.detailIds.add(project.getDetailId());
                    host.projectList.add(project);
                }
                // Rebinds every row after the host's selection has changed.
                quickAdapter.notifyDataSetChanged();
            }
        });

        // All of the store's projects, of every category.
        presenter.getProjectManageList(0, "");
    }

    @Override
    public void onDataLoaded(Object result) {
        // Other results delivered to this view are ignored.
        if (result instanceof GetProjectListEntity) {
            // Clearing and refilling keeps the list the adapter holds.
            projects.clear();
            projects.addAll(((GetProjectListEntity) result).getData());
            adapter.notifyDataSetChanged();
        }
    }
}
