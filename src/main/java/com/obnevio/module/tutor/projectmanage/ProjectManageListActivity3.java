/*
 * Shows the project catalogue as one ViewPager page per top-level category, with a scrollable tab
 * strip and a drop-down grid of the same categories, kept in step through the shared categories
 * list. initViews reads the intent extras to choose selection, editable or read-only mode, then
 * asks the presenter for categories. showCategories turns the reply into a two-level tree and
 * refreshes the pages and tabs. Tab selection and popup clicks both update the selected flags and
 * the current page. In selection mode the done button returns the chosen projects, with duplicates
 * by detailId removed, as the activity result.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomEmptyView;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.tutor.addCategory.CategoryListActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reaches the screen through the overridden showLoading, showMessage and
 * showCategories callbacks.
 */
public class ProjectManageListActivity3 extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.tv_right_text)
    TextView tv_right;


    private StateView stateView;
    private boolean selectMode = false;//是否是选择
    private CustomEmptyView emptyTipView;
    public ArrayList<String> categoryNames=new ArrayList<>();
    private boolean canChange;
    /**
     * Projects handed back in selection mode. The done button copies them into the result and
     * keeps only the first entry for each detailId.
     */
    private List<GetProjectListEntity.DataBean> selectedProjects = new ArrayList<>();
    private View emptyContentView;
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> adapterItems = new ArrayList<>();

    private String searchText = "";
    private CategoryPagerAdapter pagerAdapter;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    /**
     * One list shared by the pager adapter and the popup adapter. It is cleared and refilled in
     * place, because a new list would leave both adapters holding the old one.
     */
    private ArrayList<CategoryEntity> categories = new ArrayList<>();

    @BindView(R.id.iv_down)
    ImageView ivDown;
    private EasyPopup labelPopup;
    private RecyclerView popupRecyclerView;
    private FilterAdapter tabAdapter;
    /**
     * Name of the category last chosen from the tabs. showCategories uses it to return to the same
     * page after a reload.
     */
    private String selectedTypeName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_list_activity_layout3);
        // initViews and the listeners use the fields bound here, so they depend on this bind
        // having run.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("项目管理");
        stateView = StateView.inject(this);
        //查询字符串标识是否为选择模式
        selectMode = getIntent().getBooleanExtra("select", false);
        //先查询是否可编辑
        canChange = getIntent().getBooleanExtra("change", true);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252,64,112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The adapter is built over the still-empty categories list. Pages appear only after
        // showCategories fills the list and notifies the adapter.
        pagerAdapter = new CategoryPagerAdapter(categories, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager ties the tab strip to the pager's adapter, so the tabs are rebuilt
        // from the pages whenever showCategories resets the adapter.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        my_viewpager.setOffscreenPageLimit(3);
        if (selectMode) {//如果是选择模式进入， 则可以选择项目
            tv_title.setText("选择相关项目");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("完成");
        } else {//不是选择模式进入
            if(!canChange) tv_title.setText("店内项目");
            // The add button and the empty view with an add prompt appear only when the "change"
            // extra allows edits and UiUtils.hasEditPermission passes. Otherwise the plain empty
            // view is used.
            if (canChange&& UiUtils.hasEditPermission()) {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_right_img.setBackgroundResource(R.mipmap.title_add);
                emptyTipView = new CustomEmptyView(this);
                emptyContentView = emptyTipView.getView();
                emptyTipView.setTitle("暂未发现更多项目，赶紧去添加吧~");
                emptyTipView.setListener(new CustomEmptyView.EmptyAddListener() {
                    @Override
                    public void onAddClick() {
                        // Permission is checked again at click time. Request code 100 makes
                        // onActivityResult reload the categories on return.
                        if(UiUtils.hasEditPermission()){
                            Intent intent = new Intent(ProjectManageListActivity3.this, ProjectManageChangeActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            } else {
                ll_right_img.setVisibility(View.GONE);
                emptyContentView = new EmptyView(this).getView();

            }
        }
        // Loads the categories for the current commercial code. showCategories is where a
        // CategoryListEntity reply becomes pages.
        presenter.getCategoryList(AppSession.getCommercialCode());

        // Drop-down listing every category. It closes on an outside touch, and the iv_down button
        // opens it under the tab strip.
        labelPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select
                        , ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();

        popupRecyclerView = (RecyclerView) labelPopup.findViewById(R.id.rv);
        // The popup adapter uses the same categories list as the pager, so both show the same
        // entries and the same selected flags.
        tabAdapter = new FilterAdapter<>(R.layout.item_search_tab, categories);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(ProjectManageListActivity3.this, popupRecyclerView, false, tabAdapter, 3);


    }

    @Override
    public void initListeners() {
        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped category as selected, redraws the popup and moves the
                // pager. When the page actually changes, the linked tab becomes selected and
                // onTabSelected below sets the same flags and stores selectedTypeName.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setSelected(false);
                }
                categories.get(position).setSelected(true);
                tabAdapter.setNewData(categories);
                my_viewpager.setCurrentItem(position);
                if (labelPopup != null && labelPopup.isShowing()) {
                    labelPopup.dismiss();
                }
            }
        });
        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matching is by name, not by tab index. UiUtils.getTabName derives a name from
                // the tab text; each category whose typeName equals it is selected and the pager
                // moves there, while every other category is cleared.
                String tabText = tab.getText().toString();
                for (int i = 0; i < categories.size(); i++) {
                    if (UiUtils.getTabName(tabText).equals(categories.get(i).getTypeName())) {
                        categories.get(i).setSelected(true);
                        selectedTypeName = categories.get(i).getTypeName();
                        my_viewpager.setCurrentItem(i);
                    } else {
                        categories.get(i).setSelected(false);
                    }
                }
                // Refreshes the popup so its selected flags match the chosen tab.
                tabAdapter.setNewData(categories);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Switches from the loading state to the content; msg itself is not displayed here.
        stateView.showContent();

    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick({R.id.iv_down, R.id.ll_right_img, R.id.tv_right_text})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_down:
                // The grid is redrawn before it is shown, so selections made from the tabs are
                // visible. Tapping again while it is open does nothing.
                tabAdapter.setNewData(categories);
                if (labelPopup != null && !labelPopup.isShowing()) {
                    labelPopup.showAsDropDown(my_sliding_tabs);
                }
                break;
            case R.id.ll_right_img:
                // Without edit permission this button does nothing.
                if(UiUtils.hasEditPermission()) {
                    List<String> item_s = new ArrayList<>();
                    item_s.add("添加项目");
                    item_s.add("添加项目类别");
                    CommonDropDialog dropDialog = new CommonDropDialog(ProjectManageListActivity3.this, "项目", item_s, new CommonDropDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int i) {
                            // Option 1 opens the project editor with request code 100; option 2
                            // opens the category list for type "1".
                            switch (i) {
                                case 1:
                                    Intent intent = new Intent(ProjectManageListActivity3.this, ProjectManageChangeActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                                case 2:
                                    CategoryListActivity.startWithType(ProjectManageListActivity3.this, "1");
                                    break;
                            }

                        }
                    });
                    dropDialog.show();
                }

                break;
            case R.id.tv_right_text:
                Intent returnIntent = new Intent();
                List<GetProjectListEntity.DataBean> items = new ArrayList<>();
                // Keeps the first project for each detailId. For example, selections with ids 7, 9
                // and 7 return two items, 7 and 9, in that order.
                for (GetProjectListEntity.DataBean cb1 : selectedProjects) {
                    boolean isExist = false;
                    for (GetProjectListEntity.DataBean cb2 : items) {
                        if (cb2.getDetailId().equals(cb1.getDetailId())) {
                            isExist = true;
                        }
                    }
                    if (isExist == false) {
                        items.add(cb1);
                    }
                }
                // The ArrayList is passed as Serializable under the "item" extra, where the
                // calling screen reads it in its own onActivityResult.
                returnIntent.putExtra("item", (Serializable) items);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * 页面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload whatever the resultCode is, so even a cancelled editor
        // triggers a refresh.
        if (requestCode == 100 ) {//重新请求 所有分类数据
            presenter.getCategoryList(AppSession.getCommercialCode());
        }
        else if (requestCode == 101 ) {
             //重新请求 所有分类数据
            presenter.getCategoryList(AppSession.getCommercialCode());
        }
    }

    @Override
    public void showCategories(Object categoryListEntity) {
        if (categoryListEntity instanceof CategoryListEntity) {
            // Saved before the list is cleared so that the user's page can be restored once the
            // new categories are in place.
            String typeName = selectedTypeName;
            categories.clear();
            CategoryListEntity categoryListEntity1 = (CategoryListEntity) categoryListEntity;
            // Builds a two-level tree. Each entry with typeLevel "1" becomes a page, and every
            // other entry whose superId equals that page's typeId is attached as its sub item. For
            // example, A (level 1, id 5), B (level 2, super 5) and C (level 1, id 7) give pages A,
            // holding B, and C. An entry whose superId matches no top-level entry is dropped.
            for (CategoryEntity categoryEntity1 : categoryListEntity1.getData()) {
                if ("1".equals(categoryEntity1.getTypeLevel())) {
                    {
                        for (CategoryEntity categoryEntity2 : categoryListEntity1.getData()) {
                            if (!"1".equals(categoryEntity2.getTypeLevel())) {
                                if (categoryEntity1.getTypeId().equals(categoryEntity2.getSuperId())) {
                                    categoryEntity1.addSubItem(categoryEntity2);

                                }
                            }
                        }

                        categories.add(categoryEntity1);
                    }
                }
            }

            // Setting the adapter again after the notify makes the pager and its linked tabs
            // rebuild from the refilled list.
            pagerAdapter.notifyDataSetChanged();
            my_viewpager.setAdapter(pagerAdapter);
            OrderListActivity.applyTabMargins(my_sliding_tabs);
            // A limit equal to the category count keeps every page in memory once created, instead
            // of recreating it when tabs are switched.
            my_viewpager.setOffscreenPageLimit(categories.size());
            // Moves back to the page whose name equals the selectedTypeName saved before the
            // refill. If nothing matches, no page is chosen here.
            for (int i = 0; i < categories.size(); i++) {
                if (typeName.equals(categories.get(i).getTypeName())) {
                    my_viewpager.setCurrentItem(i);
                }
            }
            my_viewpager.setOffscreenPageLimit(categories.size());
        }
    }
}
