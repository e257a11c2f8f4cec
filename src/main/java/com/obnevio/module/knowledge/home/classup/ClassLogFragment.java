/*
 * Lists the course catalog in a RecyclerView through ClassCatalogAdapter. The list starts empty
 * and is filled from the hosting KonwledgeOtherDetailActivity: the fragment subscribes on the
 * presenter's repository under the activity's simple class name, and when the activity posts under
 * that key after loading its data, the fragment copies the activity's course list into its own and
 * refreshes the adapter. Taps on playable rows start that entry's video in the activity.
 */
package com.obnevio.module.knowledge.home.classup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ClassLogFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The adapter holds this same list object, so clearing it, refilling it and calling
     * notifyDataSetChanged updates the rows without building a new adapter.
     */
    private List<CoursecatalogEntity.DataBean> courseList = new ArrayList<>();
    private ClassCatalogAdapter adapter;


    public static ClassLogFragment newInstance(String timelineType) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TIMELINE_TYPE", timelineType);
        ClassLogFragment fragment = new ClassLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.class_log_fragment_layout, null);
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

        // The hosting activity must be a KonwledgeOtherDetailActivity, since the adapter, the
        // click listener and the subscription all cast to it.
        adapter = new ClassCatalogAdapter(getActivity(), R.layout.class_log_adapter_layout, courseList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // This is the same "0" check the adapter uses, and i indexes courseList, the
                // adapter's own data.
                if ("0".equals(courseList.get(i).getIsWrite())) {
                    ((KonwledgeOtherDetailActivity) getActivity()).playVideoAt(i);
                }
            }
        });
        // refresh the catalog once the activity has loaded the course data
        ((KonwledgeOtherDetailActivity) getActivity()).presenter.repository.subscribe(KonwledgeOtherDetailActivity.class.getSimpleName(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.debug(KonwledgeOtherDetailActivity.class.getSimpleName(), "ClassLogFragment getdata");
                // The list is cleared before copying, so each post replaces the rows; for example,
                // an activity list of 5 entries posted twice still yields 5 rows here.
                courseList.clear();
                courseList.addAll(((KonwledgeOtherDetailActivity) getActivity()).getCourseList());
                adapter.notifyDataSetChanged();
            }
        });
    }

}
