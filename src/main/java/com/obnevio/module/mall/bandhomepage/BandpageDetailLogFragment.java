/*
 * Builds the catalog tab of a course. loadData asks the presenter for a GdEntity by the timeline
 * type argument. onSuccess groups level-2 entries under level-1 entries with the same super
 * catalog id, numbers the level-1 entries from 1, counts level-2 entries by data type into three
 * header labels and refreshes the expandable list. Selecting a video posts its DataBean on the
 * "BandpageDetailLogFragment" channel, and opening a detail posts an empty string;
 * BandpageDetailActivity listens there to swap between player and cover.
 */
package com.obnevio.module.mall.bandhomepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GdEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情中的目录列表
 */

public class BandpageDetailLogFragment extends BaseLazyFrameFragment<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_picture_count)
    TextView tv_picture_count;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.tv_vidio_count)
    TextView tv_video_count;

    private BandExpandAdapter logAdapter;

    /**
     * Inflated once and reused across onCreateView calls.
     */
    private View rootView;
    private String timelineType;
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> logItems = new ArrayList<>();

    /**
     * Running totals for the three header labels, added to in onSuccess.
     */
    private int pictureCount = 0;
    private int textCount = 0;
    private int videoCount = 0;

    public static BandpageDetailLogFragment newInstance(String timelineType) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TIMELINE_TYPE", timelineType);
        BandpageDetailLogFragment fragment = new BandpageDetailLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only on the first call and reused afterwards. Because it may still
        // be attached to a previous container, it is removed from that parent before being
        // returned, as a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.band_page_detail_log_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Binding and initViews run on every onCreateView, so a reused rootView gets a fresh
        // adapter over the same logItems list.
        bindView(rootView);
        initViews();
        return rootView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // getArguments() is non-null only when the fragment was created through newInstance.
        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");

        logAdapter = new BandExpandAdapter(logItems);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, logAdapter);

        logAdapter.setExpandListener(new BandExpandAdapter.ExpandListener() {
            @Override
            public void onVideoSelected(GdEntity.DataBean dataBean) {
                presenter.subscribeHelper.post("BandpageDetailLogFragment", dataBean);
            }

            @Override
            public void onDetailOpen() {
                presenter.subscribeHelper.post("BandpageDetailLogFragment", "");
            }

        });
    }

    @Override
    public void onSuccess(Object s, int whichApi) {
        GdEntity gdEntity = (GdEntity) s;
        List<GdEntity.DataBean> dataBeans = gdEntity.getData();

        //赋每个item属性
        boolean isFrist = true;
        // index1 numbers level-1 entries in response order: the first gets mPosition 1, the second
        // 2, and level-2 entries get no position. For the type counts, entries text, img, video,
        // video give 1 picture, 1 text and 2 video.
        int index1 = 0;
        for (GdEntity.DataBean item : dataBeans) {
            if ("1".equals(item.getLogLevel())) {
                index1++;
                item.setmPosition(index1);

                // For each level-1 entry the whole response is scanned again, both to collect its
                // children and, on the first pass only, to count types.
                for (GdEntity.DataBean item2 : dataBeans) {
                    // 各类型数量只在第一个一级目录时统计一次
                    if ("2".equals(item2.getLogLevel()) && isFrist) {
                        if ("text".equals(item2.getDataType())) {
                            textCount++;
                        } else if ("img".equals(item2.getDataType())) {
                            pictureCount++;
                        } else if ("video".equals(item2.getDataType())) {
                           videoCount++;
                        }
                    }

                    // A level-2 entry is attached when it shares the super catalog id of the
                    // level-1 entry; item2's id must be non-null, or the equals call throws.
                    if ("2".equals(item2.getLogLevel()) && item2.getSuperCatalogid().equals(item.getSuperCatalogid())) {
                        item.addSubItem(item2);
                    }
                }

                // Only level-1 entries go into logItems; level-2 entries reach the adapter as
                // their sub items.
                logItems.add(item);
                isFrist = false;
            }
        }


        // Each label shows its running total, e.g. two pictures give 图片（2）.
        tv_picture_count.setText("图片（"+pictureCount+"）");
        tv_text_count.setText("图文（"+textCount+"）");
        tv_video_count.setText("视频（"+videoCount+"）");

        logAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void loadData() {
        // Issues the request with timelineType, which initViews set from the arguments.
        presenter.loadGdEntity(timelineType);
    }

}
