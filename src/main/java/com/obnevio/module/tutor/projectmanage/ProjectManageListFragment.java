/*
 * Shows a project list for one timeline type. When the given category has sub-items, a wrapping
 * row of category tabs sits above the list. onCreateView reuses a cached root view, reads the
 * timeline type and category from the arguments, and calls initParams; initParams builds the
 * project adapter and asks the presenter for either the category list or the first page of
 * projects. Results come back through onDataLoaded, which fills the project rows, rebuilds the
 * tabs from a filtered category list, or reloads after a String result. pageNo, projects and
 * categories are shared between these callbacks, the tab click handler and the presenter's
 * showLoading/hideLoading calls.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obnevio.module.bean.ProductDetailEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理
 */
public class ProjectManageListFragment extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Sent with the first project request and with every reload after a String result; read from
     * the "ARG_TIMELINE_TYPE" argument in each onCreateView.
     */
    private String timelineType = "";
    private EmptyView loadingHelper;
    private View emptyView;
    /**
     * Parent category from the "Entity" argument. Its type id filters the level-2 categories, and
     * its sub-items become the tabs. The lifecycle hooks log its type name, so it must not be
     * null.
     */
    private CategoryEntity category;
    private ProjectListAdapter projectAdapter;
    private StateView stateView;
    private List<GetProjectListEntity.DataBean> projects = new ArrayList<>();
    /**
     * Set when onCreateView finds an already inflated root view. initParams then fetches the
     * category list instead of projects and clears the flag.
     */
    private boolean viewReused;
    /**
     * onCreateView and tab clicks reset it to 0, and each project list result adds 1. While it is
     * 0, hideLoading empties the rows.
     */
    private int pageNo = 1;
    private boolean loading = false;
    private List<CategoryEntity> categories = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CategoryAdapter categoryAdapter;
    private CategoryEntity selectedTab;
    /**
     * Kept across onCreateView calls, so a recreated fragment view reuses the same inflated layout
     * instead of inflating again.
     */
    private View rootView;

    /**
     * Both values go into the argument bundle under the keys that onCreateView reads back, so they
     * survive fragment recreation; category must be serializable for putSerializable.
     */
    public static ProjectManageListFragment newInstance(String timelineType, CategoryEntity category)
    {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TIMELINE_TYPE", timelineType);
        bundle.putSerializable("Entity", category);
        ProjectManageListFragment fragment = new ProjectManageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts again at page 0. Until a project result increments pageNo,
        // hideLoading clears the shown rows.
        pageNo = 0;
        if (rootView == null) {
            // Inflated with no parent, so the layout parameters are set by hand below.
            rootView = inflater.inflate(R.layout.project_manage_list_fragment_layout, null);
        } else {
            viewReused = true;
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，
        // 防止发生这种异常：the specified child already has a parent. you must call removeView() on the child's parent first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Without a parent at inflation, the root has no layout params from the XML; match-parent
        // RelativeLayout params fill that gap.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");
        category = (CategoryEntity) getArguments().getSerializable("Entity");
        // initParams reads rv and registers adapters, so it runs only after setupView has received
        // the root view.
        setupView(rootView);
        initParams();

        // Runs after the arguments are read, because the tabs come from category.getSubItems().
        setupCategoryTabs();
        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();
        Log.i("initData", "--initView---" + category.getTypeName());
        stateView = StateView.inject(getActivity());
        // The adapter wraps the same projects list. Clearing or filling projects and then
        // notifying updates the rows, and click positions index projects directly.
        projectAdapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projects, true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), rv, projectAdapter);
        loadingHelper = new EmptyView(getActivity());
        emptyView = loadingHelper.getView();
        // A tap opens the detail screen with the tapped project as the "entity" extra, using
        // request code 100.
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProjectManageListFragment.this.getContext(), TutorInfoProjectDetailsActivity.class);
                intent.putExtra("entity", projects.get(position));
                startActivityForResult(intent, 100);
            }
        });

        // A long press opens a drop dialog titled with the project name and a single pin option.
        // Returning true consumes the press.
        projectAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                List<String> list = new ArrayList<String>();
                list.add("置顶");

                new CommonDropDialog(getActivity(), projects.get(position).getProjectName(), list,
                        new CommonDropDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int pos) {
                                // Only a reported position of 1 calls pinProject; any other value
                                // does nothing.
                                switch (pos) {
                                    case 1:
                                        pinProject(projects.get(position));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                return true;
            }
        });

        // A reused view fetches the category list for the session's commercial code, so
        // onDataLoaded can rebuild the tabs and load the first tab. A fresh view loads page 0 for
        // timelineType directly.
        if (viewReused == true) {
            // 加载自己的数据
            presenter.getCategoryList(AppSession.getCommercialCode());
            viewReused = false;
        }
        else
            presenter.getProjectManageList(0, timelineType);
    }

    /**
     * initViews, initListeners and initData only call the base method and log the category name.
     */
    @Override
    public void initViews() {
        super.initViews();
        Log.i("initData", "--initData---" + category.getTypeName());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        Log.i("initData", "--initListener---" + category.getTypeName());

    }

    @Override
    public void initData() {
        super.initData();
        Log.i("initData", "--initListener---" + category.getTypeName());
    }

    @Override
    public void onDataLoaded(Object data) {
        // A project result replaces the rows rather than appending, then counts the page. For
        // example, after a tab click pageNo is 0, and the first result leaves it at 1.
        if (data instanceof GetProjectListEntity) {
            projects.clear();
            GetProjectListEntity res = (GetProjectListEntity) data;
            pageNo++;
            projects.addAll(res.getData());
            projectAdapter.notifyDataSetChanged();
        } else if (data instanceof CategoryListEntity) {
            // categories can be null here, because setupCategoryTabs copies it from getSubItems.
            if (categories != null) categories.clear();
            else categories = new ArrayList<>();

            // Keeps only entries at type level "2" whose superId equals the parent's typeId. With
            // a parent typeId of "7", a level-2 entry with superId "7" is kept and a level-1 entry
            // is dropped.
            for(CategoryEntity e: ((CategoryListEntity) data).getData()) {
                // The constant comes first, so a null typeLevel simply fails the test; getTypeId()
                // must not return null.
                if ("2".equals(e.getTypeLevel())&&category.getTypeId().equals(e.getSuperId())) {
                    categories.add(e);
                }
            }

            // Because the filtered list is non-empty, setupCategoryTabs creates categoryAdapter if
            // it is missing. The calls below therefore have an adapter, and the first tab's
            // projects load from page 0.
            if (categories != null && categories.size() > 0) {
                // Stored as the sub-items because setupCategoryTabs reads the tab list from the
                // category, not from this field.
                category.setSubItems(categories);
                setupCategoryTabs();
                categoryAdapter.setSelectedPosition(0);
                categoryAdapter.notifyDataSetChanged();
                pageNo = 0;
                presenter.getProjectManageList(0, categories.get(0).getTypeId());
            }
        } else if (data instanceof String) {
            presenter.getProjectManageList(0, timelineType);
        }
    }


    /**
     * The message text is ignored; only the state view switches to content.
     */
    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    /**
     * Shows the loading state, attaches the empty view so an empty list shows it, and completes
     * any pending load-more.
     */
    @Override
    public void showLoading() {
        stateView.showLoading();
        projectAdapter.setEmptyView(emptyView);
        projectAdapter.loadMoreComplete();
    }

    /**
     * Only logs, because loading is already started from initParams.
     */
    @Override
    public void lazyLoad() {
        Log.i("initData", "--lazyLoad---" + category.getTypeName());
    }

    /**
     * Clears the rows only while pageNo is still 0. It then always marks load-more as ended, so
     * the adapter asks for no further pages.
     */
    @Override
    public void hideLoading() {
       if (pageNo == 0) {
           projects.clear();
           projectAdapter.notifyDataSetChanged();
       }

        projectAdapter.loadMoreEnd();
    }

    /**
     * Re-reads the sub-items into categories each time, which can leave the field null. Without
     * sub-items no layout manager or adapter is set, and the tab row stays empty.
     */
    private void setupCategoryTabs() {
        categories = category.getSubItems();

        // 没有子分类时不显示分类标签
        if (categories != null && categories.size() != 0) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(0);
            layoutManager.setFlexWrap(1);
            layoutManager.setJustifyContent(0);
            mRecyclerView.setLayoutManager(layoutManager);

            // The tab adapter is created once. Later calls keep it and move the selection back to
            // the first tab.
            if(categoryAdapter == null){
                categoryAdapter = new CategoryAdapter(getContext(), categories);
                mRecyclerView.setAdapter(categoryAdapter);
                mRecyclerView.setSelected(true);
            }else{
                categoryAdapter.setSelectedPosition(0);
                categoryAdapter.notifyDataSetChanged();
            }

            // Rebinding replaces the previous click listener, so repeated setup leaves one
            // handler.
            bindCategoryTabs();
        }
    }

    /**
     * A tab click highlights that tab, restarts at page 0 and requests the tab's projects.
     * categories is read at click time, so the handler follows the current list.
     */
    private void bindCategoryTabs() {
        categoryAdapter.setOnItemClickListener((view, position) -> {
            categoryAdapter.setSelectedPosition(position);
            categoryAdapter.notifyDataSetChanged();
            selectedTab = categories.get(position);
            pageNo = 0;
            presenter.getProjectManageList(pageNo, selectedTab.getTypeId());
        });
    }


    /**
     * Copies the pressed project into a ProductDetailEntity with row number "0" and sends it
     * through addOrUpdateProjectNotify with true.
     */
    private void pinProject(GetProjectListEntity.DataBean de) {
        // 保存数据
        ProductDetailEntity entity = new ProductDetailEntity();

        entity.setDetailId(de.getDetailId());
        entity.setCommercialCode(de.getCommercialCode());
        entity.setRowNumber("0");

        entity.setUserId(de.getUserId());
        entity.setUserName(de.getUserName());

        entity.setProjectName(de.getProjectName());
        entity.setProjectNumber(de.getProjectNumber());
        entity.setNumberNuit(de.getNumberNuit());
        entity.setProjectDuration(de.getProjectDuration());

        // Appending "" turns each price into a String, because the entity setters take strings.
        entity.setProductOriginal(de.getProductOriginal() + "");   // 原价
        entity.setProductMoney( de.getProductMoney() + "");   // 现价

        entity.setProductEfficacy( de.getProductEfficacy());
        entity.setUsePart( de.getUsePart());
        entity.setUseProduct( de.getUseProduct());

        entity.setUseFlow( de.getUseFlow());

        entity.setTypeId( de.getTypeId());
        entity.setTypeName(de.getTypeName());
        entity.setIsOnline( de.getIsOnline());
        entity.setProductIcon( de.getProductIcon());
        entity.setProductDescimg( de.getProductDescimg()); // 详细图片

        entity.setProjectTypename(de.getProjectTypename());
        // Any exception while copying the project type id is ignored, and the entity is still sent
        // without it.
        try {
            entity.setProjectTypeid(de.getProjectTypeid());
        } catch (Exception e) {

        }


        presenter.addOrUpdateProjectNotify(entity, true);
    }

}
