/*
 * Shows one level of a two-level category tree and routes to child lists and to
 * AddCategoryActivity. With typeLevel "1" it asks the presenter for the full list, keeps it in
 * allCategories and shows only the level-"1" entries; tapping one filters allCategories by superId
 * and reopens this activity at level "2" with that subset and the parent entity as extras. At
 * level "2" the rows and the parent come only from the intent, and a row tap or either button
 * opens AddCategoryActivity. Every child screen uses request code 101; a RESULT_OK reply reloads
 * at level "1" and is passed upward at level "2".
 */
package com.obnevio.module.tutor.addCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc : 项目类别显示页面
 */

public class CategoryListActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_setting)
    TextView tv_setting;

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.ll_top_c)
    LinearLayout ll_top_c;

    @BindView(R.id.tv_top_count1)
    TextView tv_top_count1;

    @BindView(R.id.tv_top_count2)
    TextView tv_top_count2;

    private EmptyView loadingView;
    private View headerView;

    private CategoryAdapter adapter;

    /**
     * Instance given to the adapter at construction; at level "2" it is filled in place, while
     * onDataLoaded replaces it with a new filtered list and hands that to setNewData.
     */
    private List<CategoryEntity> topCategories = new ArrayList<>();
    /**
     * Full server list, kept at level "1" so a parent's children can be filtered from it without
     * another request.
     */
    private List<CategoryEntity> allCategories = new ArrayList<>();

    /**
     * Overwritten in initViews from the "typeLevel" extra, so this default holds only until then.
     */
    private String typeLevel = "1";

    /**
     * Parent of the shown children; assigned only at level "2", from the "categoryEntity" extra,
     * and null at level "1".
     */
    private CategoryEntity selectedEntity;

    /**
     * The cast to Serializable throws ClassCastException if the given List implementation is not
     * serializable.
     */
    public static void startWithCategories(Activity activity, String typeLevel,
                                           List<CategoryEntity> list, CategoryEntity categoryEntity) {
        Intent intent = new Intent(activity, CategoryListActivity.class);
        intent.putExtra("typeLevel", typeLevel);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("categoryEntity", categoryEntity);
        // Request code 101 is the value onActivityResult checks, for this and the other launcher.
        activity.startActivityForResult(intent, 101);
    }

    public static void startWithType(Activity activity, String typeLevel) {
        Intent intent = new Intent(activity, CategoryListActivity.class);
        intent.putExtra("typeLevel", typeLevel);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_list_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        typeLevel = getIntent().getStringExtra("typeLevel");
        loadingView = new EmptyView(this);
        headerView = loadingView.getView();
        tv_title.setText("项目类别");
        adapter = new CategoryAdapter(R.layout.category_adapter_layout, topCategories);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, true, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                // At level "1" a row opens its children; at any other level it opens
                // AddCategoryActivity with false, level "2", the tapped child and the parent's
                // name.
                if ("1".equals(typeLevel)) {
                    // children of the clicked top-level category
                    List<CategoryEntity> list = new ArrayList<>();
                    list = CollectionUtils.filter(allCategories, new FilterCallback<CategoryEntity>() {
                        @Override
                        public boolean accept(CategoryEntity item) {
                            // When UiUtils.isEmpty reports the parent's typeId empty, "" is
                            // compared instead of the id. Example: a parent with typeId "7" keeps
                            // every entity whose superId is "7".
                            return (UiUtils.isEmpty(topCategories.get(position).getTypeId()) ?
                                    "" : topCategories.get(position).getTypeId())
                                    .equals(item.getSuperId());
                        }
                    });
                    // The tapped parent travels as "categoryEntity" and becomes selectedEntity and
                    // the header name in the child screen.
                    CategoryListActivity.startWithCategories(CategoryListActivity.this, "2",
                            list, topCategories.get(position));
                } else {
                    // selectedEntity here is the parent read from the intent in initViews, so its
                    // name goes along with the tapped child.
                    AddCategoryActivity.startAddCategory(CategoryListActivity.this, false, "2",
                            topCategories.get(position), selectedEntity.getTypeName());
                }
            }
        });

        // Level "2" makes no request: it shows the setting button and header, lets the adapter
        // show headerView when the child list is empty, and fills rows from the intent.
        if ("2".equals(typeLevel)) {
            tv_setting.setVisibility(View.VISIBLE);
            ll_top_c.setVisibility(View.VISIBLE);
            adapter.setEmptyView(headerView);
            tv_add.setText("添加子类");
            selectedEntity = (CategoryEntity) getIntent().getSerializableExtra("categoryEntity");
            tv_top_count1.setText(selectedEntity.getTypeName());
            // Added into the existing list instance rather than replacing it, because the adapter
            // holds that instance; notifyDataSetChanged then redraws it.
            topCategories.addAll((List<CategoryEntity>) getIntent().getSerializableExtra("list"));
            // Header shows the child count, e.g. three children give "3".
            tv_top_count2.setText("" + topCategories.size());
            adapter.notifyDataSetChanged();
        } else {
            // Rows for this level arrive asynchronously through onDataLoaded.
            presenter.loadCategoryList(AppSession.getCommercialCode());
        }
    }

    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_setting, R.id.tv_add})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // Passes false, "1", the current parent and an empty name; at level "1" the parent
                // passed is null.
                AddCategoryActivity.startAddCategory(this, false, "1", selectedEntity, "");
                break;
            case R.id.tv_add:
                String name = "";
                if ("2".equals(typeLevel)) {
                    name = selectedEntity.getTypeName();
                }
                // Passes true and the current level; the parent name is filled in only at level
                // "2" and otherwise stays "".
                AddCategoryActivity.startAddCategory(this, true, typeLevel, selectedEntity, name);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDataLoaded(Object data, int id) {
        // Both lists are cleared before refilling, so each reload after a successful child screen
        // does not duplicate rows.
        allCategories.clear();
        topCategories.clear();
        CategoryListEntity categoryListEntity = (CategoryListEntity) data;
        allCategories.addAll(categoryListEntity.getData());
        // Only entities whose typeLevel is exactly "1" become rows; children stay in allCategories
        // for the click filter.
        topCategories = CollectionUtils.filter(allCategories, new FilterCallback<CategoryEntity>() {
            @Override
            public boolean accept(CategoryEntity item) {
                if ("1".equals(item.getTypeLevel())) {
                    return true;
                }
                return false;
            }
        });
        // The count of level-"1" entries goes to the header field of the current level, e.g. four
        // such entries show "4".
        if ("2".equals(typeLevel)) {
            tv_top_count2.setText("" + topCategories.size());
        } else {
            tv_top_count1.setText("" + topCategories.size());
        }

        // setNewData installs the new list instance, which is why topCategories can be reassigned
        // above.
        adapter.setNewData(topCategories);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The loading view doubles as the adapter's empty view while rows load.
        adapter.setEmptyView(headerView);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to request code 101 act; a cancelled child screen changes
        // nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if ("1".equals(typeLevel)) {
                presenter.loadCategoryList(AppSession.getCommercialCode());
            } else {
                // At level "2" the change is reported upward and this screen closes, so the
                // level-"1" screen that started it reloads the whole list.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
