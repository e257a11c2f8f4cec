/*
 * Shows one project list with no arguments and no category tabs. initParams sets up the adapter
 * and asks the presenter for page 0 with an empty type string. Results come back through
 * onDataLoaded, which replaces the rows; a String result triggers a fresh request. Tapping a row
 * opens its detail screen, and long-pressing offers a pin action that rebuilds the project as a
 * ProductDetailEntity and sends it to the presenter.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.ProductDetailEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理
 */
public class ProjectManageListFragment2 extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    @BindView(R.id.rv)
    RecyclerView rv;
    private EmptyView loadingHelper;
    private View emptyView;
    private ProjectListAdapter projectAdapter;
    private StateView stateView;
    private List<GetProjectListEntity.DataBean> projects = new ArrayList<>();
    /**
     * onCreateView sets it to 0 and nothing here changes it afterwards, so from then on the check
     * in hideLoading always passes.
     */
    private int pageNo = 1;
    private boolean loading = false;
    private List<CategoryEntity> categories = new ArrayList<>();

    /**
     * Cached so a recreated view reuses the inflated layout; any old parent is detached before it
     * is returned.
     */
    private View rootView;

    /**
     * The factory. The bundle is empty, and no arguments are read later.
     */
    public static ProjectManageListFragment2 newInstance()
    {
        Bundle bundle = new Bundle();
        ProjectManageListFragment2 fragment = new ProjectManageListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only on the first call; later calls detach it from its previous
        // parent and return it again.
        pageNo = 0;
        if (rootView == null)
         rootView = inflater.inflate(R.layout.project_manage_list_fragment_layout, null);

        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，
        // 防止发生这种异常：the specified child already has a parent. you must call removeView() on the child's parent first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // initParams uses rv, so it runs after setupView has received the root view.
        setupView(rootView);
        initParams();
        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.inject(getActivity());
        // The adapter wraps the projects list itself, so positions from click callbacks index
        // projects directly.
        projectAdapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projects, true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), rv, projectAdapter);
        loadingHelper = new EmptyView(getActivity());
        emptyView = loadingHelper.getView();
        // A tap opens the detail screen with that project as the "entity" extra, using request
        // code 100.
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProjectManageListFragment2.this.getContext(), TutorInfoProjectDetailsActivity.class);
                intent.putExtra("entity", projects.get(position));
                startActivityForResult(intent, 100);
            }
        });

        // A long press shows a drop dialog titled with the project name and one pin option; true
        // consumes the press.
        projectAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                List<String> list = new ArrayList<String>();
                list.add("置顶");

                new CommonDropDialog(getActivity(), projects.get(position).getProjectName(), list,
                        new CommonDropDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int pos) {
                                // pinProject runs only when the dialog reports position 1.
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

        // Every load in this fragment uses page 0 and an empty type string.
        presenter.getProjectManageList(0, "");
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDataLoaded(Object data) {
        // A project result clears and refills projects, then hands the same list back to the
        // adapter with setNewData to redraw it. pageNo is not changed here.
        if (data instanceof GetProjectListEntity) {
            projects.clear();
            GetProjectListEntity res = (GetProjectListEntity) data;
            projects.addAll(res.getData());
            projectAdapter.setNewData(projects);
        } else if (data instanceof String) {
            presenter.getProjectManageList(0, "");
        }
    }

    /**
     * Ignores the text and just shows the content state.
     */
    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        // Attaching the empty view here means an empty project list shows it once loading ends.
        stateView.showLoading();
        projectAdapter.setEmptyView(emptyView);
        projectAdapter.loadMoreComplete();
    }

    /**
     * Left empty because the request is already made in initParams.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void hideLoading() {
        // Empties the rows whenever pageNo is 0, then ends load-more so no further pages are asked
        // for.
        if (pageNo == 0) {
            projects.clear();
            projectAdapter.notifyDataSetChanged();
        }

        projectAdapter.loadMoreEnd();
    }


    /**
     * Builds a ProductDetailEntity from the pressed project, with row number "0" and prices
     * converted to strings, and sends it with addOrUpdateProjectNotify(entity, true). Errors while
     * copying the project type id are swallowed, and the entity is sent anyway.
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
        try {
            entity.setProjectTypeid(de.getProjectTypeid());
        } catch (Exception e) {

        }


        presenter.addOrUpdateProjectNotify(entity, true);
    }

}
