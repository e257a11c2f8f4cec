/*
 * Shows talent entries split over three RecyclerViews inside a NestedScrollView. lazyLoad asks the
 * presenter for the home list with the fragment's type argument. showTalenterTypes then cuts the
 * response into up to three slices and refreshes the three adapters. Tapping a child view in any
 * list opens TutorHomepageActivity2 with the tapped entry as a Serializable extra. The view tree
 * is inflated once and reused, while adapters and listeners are set up again on every onCreateView
 * call.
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
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.module.model.home.FindTalenterModel;
import com.obnevio.module.presenter.home.FindTalenterPresenter;
import com.obnevio.module.tutor.TutorHomepageActivity2;
import com.obnevio.module.view.adapter.TalentHomeAdapter;
import com.obnevio.module.view.adapter.TalenterInfoAdapter;
import com.obnevio.module.view.adapter.TalenterUserHeadAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalentShareFragment extends BaseLazyFrameFragment<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    @BindView(R.id.rv_3)
    RecyclerView rv_3;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_name_3)
    TextView tv_name_3;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private TalentHomeAdapter firstAdapter;
    private TalenterInfoAdapter secondAdapter;
    private TalenterUserHeadAdapter thirdAdapter;
    @BindView(R.id.banner)
    Banner mBanner;

    private String timelineType = "";
    /**
     * Backing lists for the three adapters, filled in showTalenterTypes. The click listeners index
     * them by adapter position, so their order must match what the adapters display.
     */
    private List<FindTalenterHomeListEntity.DataBean> firstList = new ArrayList<>();
    private List<FindTalenterHomeListEntity.DataBean> secondList = new ArrayList<>();
    private List<FindTalenterHomeListEntity.DataBean> thirdList = new ArrayList<>();

    private ArrayList<BannerEntity.DataBean> bannerList = new ArrayList<>();
    private View rootView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private StateView stateView;

    /**
     * Stores the type in the arguments Bundle, which the framework keeps across fragment
     * recreation. onCreateView reads it back, and lazyLoad passes it to loadHomeList.
     */
    public static TalentShareFragment newInstance(String timelineType) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        TalentShareFragment fragment = new TalentShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout root's params, hence the explicit
        // MATCH_PARENT params set below. The inflated tree is cached in rootView and reused on
        // later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_talent_share_layout, null);
        }
        // A cached rootView may still be attached to an earlier container. A view can have only
        // one parent, so it is detached before being returned for re-adding.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Throws a NullPointerException if the fragment was created without arguments, so
        // instances should come from newInstance.
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        // initParams dereferences rv, rv_2 and rv_3, so they must be set before it runs; bindViews
        // is called first for that.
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
        firstAdapter = new TalentHomeAdapter(R.layout.item_talent_share_fragment_home_1_1,firstList);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, firstAdapter, 2);
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), TutorHomepageActivity2.class);
                // The cast requires the entry class to implement Serializable. position is used
                // directly as an index into firstList.
                intent.putExtra("entity",(Serializable) firstList.get(position));
                getActivity().startActivity(intent);

            }
        });
        // With nested scrolling off, the inner list does not scroll on its own, and the outer
        // NestedScrollView scrolls the whole page.
        rv.setNestedScrollingEnabled(false);


        secondAdapter = new TalenterInfoAdapter(R.layout.item_talent_share_fragment_home_1_2,secondList);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv_2, secondAdapter, 2);
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), TutorHomepageActivity2.class);
                intent.putExtra("entity",(Serializable) secondList.get(position));
                getActivity().startActivity(intent);

            }
        });
        rv_2.setNestedScrollingEnabled(false);

        thirdAdapter = new TalenterUserHeadAdapter(R.layout.item_talent_share_fragment_home_1_3,thirdList);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv_3, thirdAdapter, 1);
        thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), TutorHomepageActivity2.class);
                intent.putExtra("entity",(Serializable) thirdList.get(position));
                getActivity().startActivity(intent);

            }
        });
        rv_3.setNestedScrollingEnabled(false);
    }

    @Override
    public void showTalenterTypes(Object response) {
        // Clearing first makes each response replace the previous content rather than add to it.
        firstList.clear();
        secondList.clear();
        thirdList.clear();

        FindTalenterHomeListEntity entity=(FindTalenterHomeListEntity) response;
        // Entries 0 to 5 go to the first list. A response of 4 entries fills it with all 4 and
        // leaves the other two lists empty.
        if(entity.getData().size()>6){
            firstList.addAll(entity.getData().subList(0,6));
        }else{
            firstList.addAll(entity.getData());
        }firstAdapter.notifyDataSetChanged();

        // The second and third lists are filled only when the response holds at least 12 and at
        // least 16 entries respectively.
        if(entity.getData().size()>=12){
            // With 14 entries, entries 6 to 11 go here. The third list stays empty because 14 is
            // below 16, so entries 12 and 13 are not shown.
            secondList.addAll(entity.getData().subList(6,12));
        }
        secondAdapter.notifyDataSetChanged();
        if(entity.getData().size()>=16){
            thirdList.addAll(entity.getData().subList(12,16));
        }
        thirdAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTalenterList(Object response) {
        // Ends load-more on the first list only; the other two adapters are untouched.
        firstAdapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
        firstAdapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        // Requests page 0 with the argument's type. This is the only request this fragment makes,
        // as it has no paging.
        presenter.loadHomeList(timelineType,0);
    }
}
