/*
 * Lists project records for the client held by the host SelectProjectActivity and lets the user
 * toggle them into the host's detailIds and pigeonholeList. initParams requests the records once
 * through presenter.getPigeonhole. onDataLoaded replaces the list and swaps in the fresh bean for
 * each id that is already selected. Every access goes through a cast of getActivity(), so the host
 * must be a SelectProjectActivity.
 */
package com.obnevio.module.view.fragment.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.view.adapter.SelectProjectAdapter;
import com.obnevio.module.view.activity.work.SelectProjectActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class DoneProjectFragment extends BaseOptimizeFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.rv)
    RecyclerView rv;
    private List<GetPigenholeEntity.DataBean> makeList = new ArrayList<>();
    private SelectProjectAdapter adapter;
    private int page = 0;
    private View emptyView;

    private boolean firstLoad = true;
    private View rootView;

    public static DoneProjectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", type);
        DoneProjectFragment fragment = new DoneProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached and detached from any previous parent, so it can be returned
        // again from onCreateView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.comm_recycleview_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();

        adapter = new SelectProjectAdapter(R.layout.done_project_adapter_layout, makeList);
        emptyView = new EmptyView(getActivity()).getView();
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Tapping a row toggles it. A selected id is removed from detailIds, and its bean
                // is removed from pigeonholeList by List.remove; an unselected one is added to
                // both.
                if (((SelectProjectActivity) getActivity()).detailIds.contains(makeList.get(position).getCommPigeonholeId())) {
                    ((SelectProjectActivity) getActivity()).detailIds.remove(makeList.get(position).getCommPigeonholeId());
                    ((SelectProjectActivity) getActivity()).pigeonholeList.remove(makeList.get(position));
                } else {
                    ((SelectProjectActivity) getActivity()).detailIds.add(makeList.get(position).getCommPigeonholeId());
                    ((SelectProjectActivity) getActivity()).pigeonholeList.add(makeList.get(position));
                }
                // Passing the same list back redraws the rows after a selection changes.
                quickAdapter.setNewData(makeList);
            }
        });

        presenter.getPigeonhole(((SelectProjectActivity) getActivity()).clientId);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        super.showLoading();
        adapter.setEmptyView(emptyView);
    }
    @Override
    public void onDataLoaded(Object result) {
        // Each load replaces the whole list; no page parameter is sent.
        makeList.clear();

        GetPigenholeEntity entity = (GetPigenholeEntity) result;
        makeList.addAll(entity.getData());
        // Ids already in detailIds get their freshly loaded beans put into pigeonholeList,
        // replacing any earlier bean for the same id.
        if (((SelectProjectActivity) getActivity()).detailIds.size() > 0) {
            for (GetPigenholeEntity.DataBean pigi : makeList) {
                if (((SelectProjectActivity) getActivity()).detailIds.contains(pigi.getCommPigeonholeId())) {
                    putSelected(((SelectProjectActivity) getActivity()).pigeonholeList, pigi);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ids are compared by their string forms. If selected holds beans with ids 7 and 9, a fresh
     * bean with id 9 replaces the entry at index 1, while one with id 4 is appended.
     */
    private void putSelected(List<GetPigenholeEntity.DataBean> selected, GetPigenholeEntity.DataBean bean) {
        for (int i = 0; i < selected.size(); i++) {
            if (String.valueOf(selected.get(i).getCommPigeonholeId()).equals(String.valueOf(bean.getCommPigeonholeId()))) {
                selected.set(i, bean);
                return;
            }
        }
        selected.add(bean);
    }
}
