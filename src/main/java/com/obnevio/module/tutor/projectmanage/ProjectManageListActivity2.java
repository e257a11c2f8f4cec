/*
 * Shows products through a ViewPager with a scrollable tab strip linked to it, plus a drop-down
 * popup grid for jumping to a category. The pager adapter and the popup adapter both receive the
 * categories list. That list always starts with a synthetic "all" entry, and onDataLoaded rebuilds
 * the rest of it from each category response. The tab listener and the popup click handler keep
 * every category's selected flag in step with the current page. Category reloads are triggered by
 * returns from requests 100 and 101 and by broadcasts with action "android.project.manage", whose
 * receiver is registered in initViews and unregistered in onDestroy.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity.DataBean;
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

public class ProjectManageListActivity2 extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {


    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    @BindView(R.id.iv_down)
    ImageView ivDown;

    private CategoryPagerAdapter pagerAdapter;
    private StateView stateView;
    /**
     * Read from the extras "select" and "change"; in selection mode only the title and the done
     * button change here.
     */
    private boolean selectMode = false, canChange;
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * The done button's result is taken from this list after duplicates by detail id are removed.
     */
    private List<DataBean> projectList = new ArrayList<>();
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> categoryItems = new ArrayList<>();
    private String categoryId = "";

    private CustomEmptyView customEmptyView;
    private View emptyView;
    /**
     * Index 0 always holds the "all" entry added in initViews; onDataLoaded keeps it and replaces
     * the rest, so categories.get on the current page index has an entry even before the first
     * load.
     */
    private ArrayList<CategoryEntity> categories = new ArrayList<>();

    private EasyPopup filterPopup;
    private RecyclerView popupList;
    private FilterAdapter searchTabAdapter;
    private Myreceiver receiver;
    /**
     * Name of the page shown before a reload; after the pager is rebuilt it is used to return to
     * that category.
     */
    private String currentCategoryName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_list_activity_layout2);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("产品管理");
        CategoryEntity entity = new CategoryEntity();
        entity.setTypeName("全部");
        // Added before the pager adapter is built, so the list the adapter receives already holds
        // this entry.
        entity.setTypeId("0999");
        categories.add(entity);

        stateView = StateView.inject(this);

        selectMode = getIntent().getBooleanExtra("select",false);
        canChange = getIntent().getBooleanExtra("change",true);

        // Unselected tab text is black and selected text is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        pagerAdapter = new CategoryPagerAdapter(categories,getSupportFragmentManager());

        my_viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager adapter and keeps the tab and page
        // selection linked; tabs scroll because their number depends on the response.
        my_sliding_tabs.setupWithViewPager(my_viewpager);

        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // onDataLoaded raises this limit to the category count.
        my_viewpager.setOffscreenPageLimit(3);

        if(selectMode){
            tv_title.setText("选择相关项目");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("完成");
        }else{
            if(!canChange)
                tv_title.setText("店内项目");


            // The add button and the clickable empty view require editing to be allowed and
            // UiUtils.checkPermission to pass; the check runs again when the empty view is tapped.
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
                            Intent intent = new Intent(ProjectManageListActivity2.this, ProjectManageChangeActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }else{
                ll_right_img.setVisibility(View.GONE);
                emptyView = new EmptyView(this).getView();
            }
        }
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // The popup spans the full screen width with content height; focus and outside-touch are
        // enabled, so a touch outside it can close it.
        filterPopup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();

        popupList = (RecyclerView) filterPopup.findViewById(R.id.rv);
        // Gets the same categories list as the pager; each later refresh calls setNewData with
        // that list again.
        searchTabAdapter = new FilterAdapter<CategoryEntity>(R.layout.item_search_tab, categories);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, popupList, false,searchTabAdapter,3);
        presenter.getCategoryList(AppSession.getCommercialCode());

        // Registered here and unregistered in onDestroy, so the two must stay paired.
        registerProjectReceiver();

    }

    @Override
    public void onDataLoaded(Object result) {
        if(result instanceof CategoryListEntity){
            CategoryListEntity entity = (CategoryListEntity)result;
            // Read before the list changes, while the current index still points at the old
            // entries.
            currentCategoryName = categories.get(my_viewpager.getCurrentItem()).getTypeName();

            // keep only the leading "all" entry before adding the reloaded categories
            if (categories.size() > 1) {
                categories.subList(1, categories.size()).clear();
            }

                // Only level "1" entries are added to the list; an entry of another level is
                // attached as a sub-item of the level "1" entry whose typeId equals its superId.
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

            pagerAdapter.notifyDataSetChanged();
            // Setting the adapter again makes the pager rebuild its pages from the changed list,
            // not only notify it.
            my_viewpager.setAdapter(pagerAdapter);
            OrderListActivity.applyTabMargins(my_sliding_tabs);
            // Keeping as many offscreen pages as there are categories keeps every page alive while
            // switching.
            my_viewpager.setOffscreenPageLimit(categories.size());

            // Restores the page by name. For example, if the user was on "Face" at index 2 and the
            // reload puts it at index 4, the pager moves to 4. With duplicate names the last match
            // wins, and with no match the pager stays where setAdapter left it.
            for (int i=0;i<categories.size();i++){
                if(currentCategoryName.equals(categories.get(i).getTypeName())){
                    my_viewpager.setCurrentItem(i);
                }
            }
            my_viewpager.setOffscreenPageLimit(categories.size());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick({R.id.ll_right_img, R.id.tv_right_text, R.id.iv_down})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.iv_down:
                // Refreshes the popup from categories so it shows the latest entries and selected
                // flags, then anchors it below the tab strip unless it is already showing.
                searchTabAdapter.setNewData(categories);
                if (filterPopup != null && !filterPopup.isShowing()) {
                    filterPopup.showAsDropDown(my_sliding_tabs);
                }
                break;
            case R.id.ll_right_img:
                if(UiUtils.checkPermission()){
                    List<String> strings = new ArrayList<>();
                    strings.add("添加项目");
                    strings.add("添加项目类别");
                    strings.add("添加项目模板");
                    final CommonDropDialog dropDialog = new CommonDropDialog(this,"项目",strings,new CommonDropDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Positions 1 to 3 are handled; 3 opens the template screen under
                            // request 200, which onActivityResult ignores.
                            switch (position){
                                case 1:
                                    Intent intent = new Intent(ProjectManageListActivity2.this, ProjectManageChangeActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                                case 2:
                                    CategoryListActivity.startWithType(ProjectManageListActivity2.this,"1");
                                    break;
                                case 3:
                                    Intent intent1 = new Intent(ProjectManageListActivity2.this, ProjectManageAddMobanActivity.class);
                                    startActivityForResult(intent1, 200);
                                    break;

                            }
                        }
                    });
                    dropDialog.show();
                }
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent();

                // This local list hides the field, so the loop reads this.projectList and keeps
                // the first bean for each detail id, for example ids [a, b, a] become [a, b]. The
                // result goes back under "item" with RESULT_OK.
                List<DataBean> projectList = new ArrayList<>();
                for (DataBean bean : this.projectList){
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
        // Reloads categories for requests 100 and 101 whatever the resultCode, so even a cancelled
        // screen triggers a refetch.
        if(requestCode == 100){
            presenter.getCategoryList(AppSession.getCommercialCode());

        }else if (requestCode==101){
            presenter.getCategoryList(AppSession.getCommercialCode());
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Depends on searchTabAdapter having been created in initViews. A popup tap clears every
        // flag, marks the tapped category, and moves the pager; through setupWithViewPager the
        // matching tab is selected too, which runs onTabSelected below.
        searchTabAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setSelected(false);
                }

                categories.get(position).setSelected(true);

                searchTabAdapter.setNewData(categories);
                my_viewpager.setCurrentItem(position);


                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
            }
        });



        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Uses the tab position as the index into categories, marks only that entry as
                // selected, and pushes the flags to the popup so it highlights the same category
                // as the tab strip.
                int potion = tab.getPosition();

                for (int i =0 ;i<categories.size();i++){
                    if (i == potion) {
                        categories.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        categories.get(i).setSelected(false);
                    }
                }
                searchTabAdapter.setNewData(categories);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //动态注册广播来实现改变Tab数据源
    private void registerProjectReceiver() {
        receiver = new Myreceiver();//创建广播接收者对象
        IntentFilter filter = new IntentFilter();//创建IntentFilter对象
        filter.addAction("android.project.manage");
        this.registerReceiver(receiver, filter);//注册Broadcast_
    }

    public class Myreceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int key = intent.getIntExtra("key", 0);



            // Any broadcast with this action refetches the categories; onDataLoaded then rebuilds
            // the pages and returns to the category that was showing.
            presenter.getCategoryList(AppSession.getCommercialCode());//调用请求数据接口
        }
    }



    @Override
    protected void onDestroy() {
        // Pairs with the registration in registerProjectReceiver. unregisterReceiver throws if the receiver
        // was never registered.
        super.onDestroy();
        //取消广播
        unregisterReceiver(receiver);
    }
}
