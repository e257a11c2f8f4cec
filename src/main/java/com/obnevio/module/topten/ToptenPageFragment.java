/*
 * Shows one ranking. The first three entries go into a header with circular icons, names, counts
 * and a fixed label, and the remaining entries go into a RecyclerView through ToptenListAdapter.
 * newInstance stores the ranking type as an argument, and lazyLoad reads it back to ask the
 * presenter for the list, whose result arrives in showItem. onCreateView inflates the root view
 * once and detaches it from any earlier parent. It then binds the views and only afterwards calls
 * initParams, which needs rv to be bound already.
 */
package com.obnevio.module.topten;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.ToptenListEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ToptenPageFragment extends BaseLazyFrameFragment<CommomPresenter, CommomModel> implements CommomContract.View2 {

    /**
     * Kept across onCreateView calls, so the same inflated layout is reused when the fragment's
     * view is recreated.
     */
    private View rootView;
    private ImageView ivTop1, ivTop2, ivTop3;
    private TextView tvTopName1,tvTopName2,tvTopName3,tvTopCount1,tvTopCount2,tvTopCount3;
    private TextView tvKjcs1,tvKjcs2,tvKjcs3;

    /**
     * Shared with the adapter, and showItem appends entries from the fourth onward to it.
     */
    private List<ToptenListEntity.DataBean> dataList = new ArrayList<>();
    private ToptenListAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The ranking type, read back in lazyLoad. The pager passes 0 or 1, and the salon screen
     * passes 1.
     */
    public static ToptenPageFragment newInstance(int rankingType) {
        Bundle args = new Bundle();
        // lazyLoad reads this same key, so the two strings must stay identical.
        args.putInt("ARG_TIMELINE_TYPE", rankingType);
        ToptenPageFragment fragment = new ToptenPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.topten_page_fragment_layout, null);
        }

        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            // A cached view may still belong to an older container, and adding it again while it
            // has a parent throws.
            parent.removeView(rootView);
        }

        bindViews(rootView);
        // This runs on every onCreateView, including the cached-view case, so a new adapter and
        // header are built each time over the same dataList.
        initParams();
        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();

        adapter = new ToptenListAdapter(R.layout.topten_page_adapter_layout, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, true, adapter);

        // The header views are looked up here by hand, because the bindings cover only rv.
        View headView = getLayoutInflater().inflate(R.layout.topten_head_layout, null);
        adapter.addHeaderView(headView);

        ivTop1 = (ImageView) headView.findViewById(R.id.iv_top_1);
        ivTop2 = (ImageView) headView.findViewById(R.id.iv_top_2);
        ivTop3 = (ImageView) headView.findViewById(R.id.iv_top_3);

        tvTopName1 = (TextView) headView.findViewById(R.id.tv_top_name_1);
        tvTopName2 = (TextView) headView.findViewById(R.id.tv_top_name_2);
        tvTopName3 = (TextView) headView.findViewById(R.id.tv_top_name_3);

        tvTopCount1 = (TextView) headView.findViewById(R.id.tv_top_count_1);
        tvTopCount2 = (TextView) headView.findViewById(R.id.tv_top_count_2);
        tvTopCount3 = (TextView) headView.findViewById(R.id.tv_top_count_3);

        tvKjcs1 = (TextView) headView.findViewById(R.id.tv_kjcs_1);
        tvKjcs2 = (TextView) headView.findViewById(R.id.tv_kjcs_2);
        tvKjcs3 = (TextView) headView.findViewById(R.id.tv_kjcs_3);
    }

    @Override
    public void showItem(Object data, int requestCode) {
        // The data must be a ToptenListEntity; requestCode is not used.
        ToptenListEntity entity = (ToptenListEntity) data;
        List<ToptenListEntity.DataBean> datas = entity.getData();
        // A null or empty list returns at once and leaves the header and the list untouched.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        ImageLoader2.loadCircleImage(getActivity(), datas.get(0).getStroeIcon(), ivTop1, R.mipmap.top_default, R.mipmap.top_default);
        tvTopName1.setText(datas.get(0).getStroeName());
        tvTopCount1.setText(datas.get(0).getUseCnt());
        tvKjcs1.setText("开机次数");

        // Each header slot is filled only when the list is long enough. With two entries, for
        // example, slot three keeps the content from its layout.
        if (entity.getData().size() > 1) {
            ImageLoader2.loadCircleImage(getActivity(), datas.get(1).getStroeIcon(), ivTop2, R.mipmap.top_default, R.mipmap.top_default);
            tvTopName2.setText(datas.get(1).getStroeName());
            tvTopCount2.setText(datas.get(1).getUseCnt());
            tvKjcs2.setText("开机次数");
        }

        if (entity.getData().size() > 2) {
            ImageLoader2.loadCircleImage(getActivity(), datas.get(2).getStroeIcon(), ivTop3, R.mipmap.top_default, R.mipmap.top_default);
            tvTopName3.setText(datas.get(2).getStroeName());
            tvTopCount3.setText(datas.get(2).getUseCnt());
            tvKjcs3.setText("开机次数");
        }
        // With five entries, indexes 3 and 4 are appended, so the list gains two rows below the
        // header.
        if (entity.getData().size() > 3) {
            for (int i = 3; i < datas.size(); i++) {
                dataList.add(datas.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void lazyLoad() {
        LogUtils.debug("lazyLoad", "lazyLoad...");
        // This depends on the arguments set by newInstance; a fragment created without them has no
        // bundle to read from.
        presenter.loadTopTenList(getArguments().getInt("ARG_TIMELINE_TYPE"));
    }

}
