/*
 * Shows a page of three vertical lists inside a nested scroll view, and fills them with fixed
 * placeholder strings. onCreateView builds or reuses the root view, then binds the views and runs
 * initParams, which sets up one adapter per list and loads the placeholder rows. The presenter
 * callbacks never change the lists: a list response only raises a counter, while the loading and
 * error callbacks switch the state view and the second list's load-more state.
 */
package com.obnevio.module.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.BlankStringAdapter;
import com.obnevio.module.view.adapter.BlankStringListAdapter;
import com.obnevio.module.view.adapter.BlankTextAdapter2;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TechniqueShareFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    /**
     * Bound fields are package-private because the generated binding class assigns them directly,
     * looking each one up by its id.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.banner)
    Banner mBanner;

    private StateView stateView;

    private BlankStringAdapter shareAdapter1;

    private BlankStringListAdapter shareAdapter2;

    private BlankTextAdapter2 shareAdapter3;

    private View rootView;


    private String timelineType = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept, so later calls return the same view object; it
        // is inflated without a parent, which is why its layout params are set explicitly below.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_technique_share_layout, null);
        }
        // A reused root may still be attached to the container of an earlier view. Android allows
        // only one parent per view, so it must be detached before it is returned again, or adding
        // it would throw IllegalStateException.
        ViewGroup viewGroup = (ViewGroup)rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // getArguments() must be non-null here; a fragment created without arguments fails with
        // NullPointerException.
        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");
        // Views are bound before initParams because initParams uses rv, rv2 and rv3.
        this.bindViews(rootView);
        this.initParams();
        this.initViews();
        this.initListeners();
        return rootView;
    }

    /**
     * These lists are the adapters' own data: each adapter is constructed with one of them, so
     * changing a list and then notifying its adapter changes what is shown.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();

    @Override
    public void initParams() {
        super.initParams();
        // The lists sit inside the NestedScrollView, so nested scrolling is turned off and the
        // outer view scrolls the whole page in one motion.
        rv.setNestedScrollingEnabled(false);
        stateView = StateView.inject(getActivity());
        shareAdapter1 = new BlankStringAdapter(R.layout.item_technique_share_fragment_home_1_1, list1);
        RecyclerViewUtils.setupRecyclerView(getActivity(),rv, shareAdapter1, 1);
        shareAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        shareAdapter2 = new BlankStringListAdapter(R.layout.item_technique_share_fragment_home_1_2, list2);
        RecyclerViewUtils.setupRecyclerView(getActivity(),rv2, shareAdapter2, 1);
        shareAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv2.setNestedScrollingEnabled(false);
        // BaseQuickAdapter keeps a single child-click listener, so this registration replaces the
        // one set just above; the same holds for the third adapter below.
        shareAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.root) {
                }

            }
        });


        shareAdapter3 = new BlankTextAdapter2(R.layout.item_technique_share_fragment_home_1_3, list3);
        RecyclerViewUtils.setupRecyclerView(getActivity(),rv3, shareAdapter3, 1);
        shareAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv3.setNestedScrollingEnabled(false);
        shareAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.root) {
                }

            }
        });

        // placeholder items
        list1.clear();
        // Clearing first keeps the counts fixed when initParams runs again on a reused root: every
        // run leaves two, three and three rows, not four, six and six.
        list2.clear();
        list3.clear();
        list1.add("1");
        list1.add("1");

        list2.add("1");
        list2.add("1");
        list2.add("1");

        list3.add("1");
        list3.add("1");
        list3.add("1");

        // setNewData hands each adapter its list and refreshes it, so the rows added above are
        // displayed.
        shareAdapter1.setNewData(list1);
        shareAdapter2.setNewData(list2);
        shareAdapter3.setNewData(list3);

    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Counts the calls to showKnowledgeTypes that got past the cast.
     */
    private int loadCount = 0;

    @Override
    public void showKnowledgeTypes(Object response) {
        if (loadCount == 0){

        }
        // A response of any other type makes this cast throw ClassCastException, so loadCount is
        // not raised.
        FindKnowledgeHomeListEntity findKnowledgeHomeListEntity = (FindKnowledgeHomeListEntity) response;



        loadCount++;

    }

    @Override
    public void showKnowledgeList(Object response) {
        // Marks the second list as having no more pages to load.
        shareAdapter2.loadMoreEnd();
    }

    @Override
    public void showMessage(String msg) {
        // Shows the retry state whatever the message says; msg is not read.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        // Switches the state view to its content and ends the second list's current load-more
        // round, so that round can trigger again.
        stateView.showContent();
        shareAdapter2.loadMoreComplete();
    }


}
