/*
 * Shows one tab of repair reports, chosen by the list type in its arguments. It loads nothing
 * itself. It subscribes to the RepairActivityPost event on the host RepairActivity's presenter
 * repository. On each event it copies the host's feedbackList and keeps the entries whose
 * disposeStart matches its type. The host must therefore be a RepairActivity.
 */
package com.obnevio.module.newwork.repair;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetFeedbackListEntity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RepairListFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private int listType;
    private View rootView;
    private EmptyView stateView;
    private View emptyView;
    private RepairFeedbackAdapter listAdapter;

    private List<GetFeedbackListEntity.DataBean> dataList = new ArrayList<>();

    /**
     * Type 0 or 1 from FragmentTabAdapter, stored under ARG_TIMELINE_TYPE so it survives
     * re-creation through the arguments Bundle.
     */
    public static RepairListFragment newInstance(int listType) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", listType);
        RepairListFragment fragment = new RepairListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; bindViews and initParams still run on every call,
        // so each call builds a new adapter over dataList and adds another subscription.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.repair_list_fragment_layout, null);
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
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
        listType = getArguments().getInt("ARG_TIMELINE_TYPE");
        listAdapter = new RepairFeedbackAdapter(R.layout.repair_list_adapter_layout, dataList, listType);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, listAdapter);

        stateView = new EmptyView(getActivity());
        emptyView = stateView.getView();

        LogUtils.debug("RepairActivity","initView");
        ((RepairActivity) getActivity()).presenter.repository.subscribe("RepairActivityPost", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.debug("RepairActivity","get"+o.toString());
                // The empty view is attached only once data arrives, so it does not show before
                // the first load.
                listAdapter.setEmptyView(emptyView);
                // dataList is cleared before refilling because loadFilteredList appends to it.
                dataList.clear();
                listAdapter.notifyDataSetChanged();
                loadFilteredList();
            }
        });
    }

    private void loadFilteredList() {
        dataList.addAll(((RepairActivity) getActivity()).feedbackList);
        LogUtils.debug("RepairActivity","getlist"+dataList.size());
        List<GetFeedbackListEntity.DataBean> filteredList = CollectionUtils.filter(dataList, new FilterCallback<GetFeedbackListEntity.DataBean>() {
            @Override
            public boolean accept(GetFeedbackListEntity.DataBean dataBean) {
                // Example: disposeStart values 0, 1, 0 give two items on tab 0 and one on tab 1;
                // any other value appears on neither tab.
                return (listType == 0 && "0".equals(dataBean.getDisposeStart())) || (listType == 1 && "1".equals(dataBean.getDisposeStart()));
            }
        });
        // The adapter switches to the filtered list; dataList keeps the unfiltered copy until the
        // next event clears it.
        listAdapter.setNewData(filteredList);
    }
}
