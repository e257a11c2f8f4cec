/*
 * Shows the shop's projects next to a category tree in one of two modes. In browsing mode, tapping
 * a project opens its details, and with permission new projects or categories can be added. In
 * selection mode, started with the boolean extra "select", taps toggle projects and the done
 * button returns the picked beans. initViews sets up both RecyclerViews and asks the presenter for
 * the categories and the project list. onDataLoaded takes either result and fills the lists the
 * adapters draw from. categoryId holds the current filter and is reused on every reload.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity.DataBean;
import com.obnevio.module.customer.CustomEmptyView;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.addCategory.CategoryListActivity;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectManageListActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;

    private ProjectListAdapter serviceAdapter;
    private CategoryMultiAdapter categoryAdapter;
    private StateView stateView;
    /**
     * selectMode comes from extra "select" (default false) and canChange from "change" (default
     * true); canChange is only consulted in browsing mode.
     */
    private boolean selectMode = false, canChange;
    /**
     * Detail ids of the chosen projects, seeded from extra "entity" and changed on every tap in
     * selection mode.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    private List<DataBean> projectList = new ArrayList<>();
    /**
     * Beans whose ids are in selectedIds; each project load appends matches again, so the same id
     * can appear more than once here.
     */
    private List<DataBean> selectedProjects = new ArrayList<>();
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> categories = new ArrayList<>();
    /**
     * An empty string means no category filter; the "all" row's "-1" is mapped to it in
     * onCategorySelected.
     */
    private String categoryId = "";

    private CustomEmptyView customEmptyView;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_list_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("项目管理");
        stateView = StateView.inject(this);

        selectMode = getIntent().getBooleanExtra("select",false);
        canChange = getIntent().getBooleanExtra("change",true);

        if(selectMode){
            tv_title.setText("选择相关项目");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("完成");
            // The caller passes earlier picks as a serializable list of beans; only their detail
            // ids are kept, and onDataLoaded finds the matching beans in the loaded list.
            if(getIntent().getSerializableExtra("entity") != null){
                for (DataBean bean : (List<DataBean>) getIntent().getSerializableExtra("entity")){
                    selectedIds.add(bean.getDetailId());
                }
            }
            serviceAdapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projectList,true);
            emptyView = new EmptyView(this).getView();
        }else{
            if(!canChange)
                tv_title.setText("店内项目");

            serviceAdapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projectList);
            // The add button and the clickable empty view appear only when editing is allowed and
            // UiUtils.checkPermission passes; the check is repeated when the empty view is tapped.
            if(canChange && UiUtils.checkPermission()){
                ll_right_img.setVisibility(View.VISIBLE);
                tv_right_img.setBackgroundResource(R.mipmap.title_add);
                customEmptyView = new CustomEmptyView(this);
                emptyView = customEmptyView.getView();
                customEmptyView.setTitle("暂未发现更多项目，赶紧去添加吧~");
                customEmptyView.setListener(new CustomEmptyView.EmptyAddListener() {
                    @Override
                    public void onAddClick() {
                        if(UiUtils.checkPermission()){
                            Intent intent = new Intent(ProjectManageListActivity.this, ProjectManageChangeActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }else{
                ll_right_img.setVisibility(View.GONE);
                emptyView = new EmptyView(this).getView();
            }
        }
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, serviceAdapter);
        serviceAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View itemView, int position) {

                // Toggle: a chosen id leaves selectedIds once and every bean with that id leaves
                // selectedProjects; an unchosen id adds one entry to each.
                if(selectMode){
                    if(selectedIds.contains(projectList.get(position).getDetailId())){
                        selectedIds.remove(projectList.get(position).getDetailId());
                        List<DataBean> tmp = new ArrayList<>();
                        for (DataBean bean1 : selectedProjects){
                            if(bean1.getDetailId().equals(projectList.get(position).getDetailId())){
                                tmp.add(bean1);
                            }
                        }
                        selectedProjects.removeAll(tmp);
                    }else{
                        selectedIds.add(projectList.get(position).getDetailId());
                        selectedProjects.add(projectList.get(position));
                    }

                    // Passes the same list back to the adapter so the rows are redrawn after the
                    // selection changed.
                    adapter.setNewData(projectList);
                }else{
                    Intent intent = new Intent(ProjectManageListActivity.this, TutorInfoProjectDetailsActivity.class);
                    // Request 100 is shared with the add screen; onActivityResult reloads the list
                    // for either one on RESULT_OK.
                    intent.putExtra("entity",(Serializable)projectList.get(position));
                    startActivityForResult(intent, 100);
                }

            }
        });



        categoryAdapter = new CategoryMultiAdapter(categories);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_left, categoryAdapter);
        categoryAdapter.setOnCategorySelectedListener(new CategoryMultiAdapter.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(String typeId) {
                // Example: tapping the "all" row sends "-1", which becomes "", so no filter is
                // applied; tapping a category with typeId "7" sends "7". The list is cleared first
                // so old rows don't stay visible while the request runs.
                categoryId = ("-1".equals(typeId)) ? "" : typeId;
                projectList.clear();
                serviceAdapter.notifyDataSetChanged();
                presenter.getProjectManageList(0,categoryId);
            }
        });

        // The adapter shows this when projectList is empty; which view is used depends on the mode
        // and permission branches above.
        serviceAdapter.setEmptyView(emptyView);

        // Both requests report back through onDataLoaded in whatever order they finish, and the
        // result type tells them apart.
        presenter.getCategoryList(AppSession.getCommercialCode());
        presenter.getProjectManageList(0,categoryId);
    }

    @Override
    public void onDataLoaded(Object result) {
        if(result instanceof GetProjectListEntity){
            // Each load replaces the whole list, so rows from an earlier filter never mix with new
            // ones.
            projectList.clear();
            GetProjectListEntity entity = (GetProjectListEntity)result;
            projectList.addAll(entity.getData());

            // Links preselected ids to beans in the fresh list without clearing selectedProjects,
            // so the done button has to remove duplicates.
            if(selectedIds.size() > 0){
                for(DataBean bean  : projectList){
                    if(selectedIds.contains(bean.getDetailId())){
                        selectedProjects.add(bean);
                    }
                }
            }

            serviceAdapter.notifyDataSetChanged();
        }else if(result instanceof CategoryListEntity){
            CategoryListEntity entity = (CategoryListEntity)result;

            // The synthetic top row is expanded, at level "1", and uses typeId "-1", which
            // onCategorySelected treats as no filter.
            CategoryEntity entity_all = new CategoryEntity();
            entity_all.setTypeName("全部");
            entity_all.setExpanded(true);
            entity_all.setTypeLevel("1");
            entity_all.setTypeId("-1");

            categories.add(entity_all);

            // Builds two levels: each level "1" entry collects every entry of any other level
            // whose superId equals its typeId. For example, parent "7" gains a level "2" entry
            // whose superId is "7". A child whose superId matches no level "1" typeId is never
            // shown. The work grows with the square of the entry count.
            for (CategoryEntity category : entity.getData()){
                if("1".equals(category.getTypeLevel())){
                    for (CategoryEntity childCategory : entity.getData()){
                        if(!"1".equals(childCategory.getTypeLevel())){
                            if(category.getTypeId().equals(childCategory.getSuperId())){
                                category.addSubItem(childCategory);
                            }
                        }
                    }
                    categories.add(category);
                }
            }
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Any message is replaced by the state view's error page, and the text itself is not
        // shown.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick({R.id.ll_right_img, R.id.tv_right_text})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.ll_right_img:
                if(UiUtils.checkPermission()){
                    List<String> strings = new ArrayList<>();
                    strings.add("添加项目");
                    strings.add("添加项目类别");
                    final CommonDropDialog dropDialog = new CommonDropDialog(this,"项目",strings,new CommonDropDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Only positions 1 and 2 are handled: 1 opens the add screen under
                            // request 100, and 2 opens the category list with type "1".
                            switch (position){
                                case 1:
                                    Intent intent = new Intent(ProjectManageListActivity.this, ProjectManageChangeActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                                case 2:
                                    CategoryListActivity.startWithType(ProjectManageListActivity.this,"1");
                                    break;
                            }
                        }
                    });
                    dropDialog.show();
                }
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent();

                // This local list hides the field and keeps the first bean for each detail id, for
                // example ids [a, b, a] become [a, b]. The result goes back under "item" with
                // RESULT_OK.
                List<DataBean> projectList = new ArrayList<>();
                for (DataBean bean : selectedProjects){
                    boolean isExit = false;
                    for (DataBean bean1 : projectList){
                        if(bean1.getDetailId().equals(bean.getDetailId())){
                            isExit = true;
                        }
                    }
                    if(!isExit)
                        projectList.add(bean);
                }

                intent.putExtra("item",(Serializable) projectList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public void back(View view){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 100 with RESULT_OK, and keeps the current categoryId filter.
        if(requestCode == 100 && resultCode == RESULT_OK){
            presenter.getProjectManageList(0,categoryId);
        }
    }
}
