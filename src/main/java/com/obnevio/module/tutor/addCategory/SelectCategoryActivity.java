/*
 * Lets the user pick one child category in a two-column picker and returns it to the caller that
 * used request code 166. One presenter request fills allCategories; level-"1" entries go to the
 * left adapter and the children of the first of them go to the right. Tapping another left row
 * refilters the children by that row's typeId and resets the right choice to the first child, and
 * tapping a right row moves the check. The confirm text returns the chosen child's typeId and name
 * plus its parent's name, or shows an error toast when the right column is empty.
 */
package com.obnevio.module.tutor.addCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 选类别页面
 */

public class SelectCategoryActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {
    @BindView(R.id.rv_left)
    RecyclerView rv_left;

    @BindView(R.id.rv_right)
    RecyclerView rv_right;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;
    /**
     * Full response; topCategories and subCategories are the lists shown, replaced on each filter
     * and handed to setNewData.
     */
    private List<CategoryEntity> allCategories = new ArrayList<>();
    private List<CategoryEntity> topCategories = new ArrayList<>();
    private List<CategoryEntity> subCategories = new ArrayList<>();

    public static void start(Activity activity) {
        // The caller must match request code 166 in its onActivityResult to read typeId, typeName
        // and superName.
        activity.startActivityForResult(new Intent(activity, SelectCategoryActivity.class), 166);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_category_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("选择项目类别");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        leftAdapter = new CategoryLeftAdapter(R.layout.category_left_adapter_layout, topCategories);
        rightAdapter = new CategoryRightAdapter(R.layout.category_right_adapter_layout, subCategories);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_left, leftAdapter);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_right, rightAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                // Tapping the parent that is already selected does nothing, so the current child
                // choice stays.
                if (position != leftAdapter.getSelectedPosition()) {
                    subCategories.clear();
                    subCategories = CollectionUtils.filter(allCategories, new FilterCallback<CategoryEntity>() {
                        @Override
                        public boolean accept(CategoryEntity item) {
                            // The parent's typeId must be non-null here, since equals is called on
                            // it directly.
                            return topCategories.get(position).getTypeId().equals(item.getSuperId());
                        }
                    });
                    // Reset before the new list is installed, e.g. after choosing child 3 under
                    // parent A, tapping parent B checks B's first child.
                    rightAdapter.setSelectedPosition(0);
                    rightAdapter.setNewData(subCategories);
                    // Updated last; its position is what the confirm handler reads for superName.
                    leftAdapter.setSelectedPosition(position);
                }
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Any tap, including one on the row already checked, rebinds every row.
                rightAdapter.setSelectedPosition(position);
            }
        });
        presenter.loadCategoryList(AppSession.getCommercialCode());
    }

    @OnClick(R.id.tv_right_text)
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                // An empty right column, from having no parents or a parent with no children,
                // cannot be confirmed.
                if (subCategories.size() > 0) {
                    Intent intent = new Intent();
                    // The child and its parent are found through the two adapters' selected
                    // positions, which the click handlers keep in step with the lists.
                    intent.putExtra("typeId", subCategories.get(rightAdapter.getSelectedPosition()).getTypeId());
                    // Both names pass through UiUtils.sanitize; the typeId is sent unchanged.
                    intent.putExtra("typeName", UiUtils.sanitize(subCategories.get(rightAdapter.getSelectedPosition()).getTypeName()));
                    intent.putExtra("superName", UiUtils.sanitize(topCategories.get(leftAdapter.getSelectedPosition()).getTypeName()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastHelper.showErrorToast("请选择项目");
                }
                break;
            default:
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onDataLoaded(Object data, int id) {
        CategoryListEntity categoryListEntity = (CategoryListEntity) data;
        // Appends without clearing; initViews requests the list once.
        allCategories.addAll(categoryListEntity.getData());
        topCategories = CollectionUtils.filter(allCategories, new FilterCallback<CategoryEntity>() {
            @Override
            public boolean accept(CategoryEntity item) {
                if ("1".equals(item.getTypeLevel())) {
                    return true;
                }
                return false;
            }
        });
        // With no level-"1" entries, subCategories stays the empty list, and confirming shows the
        // error toast.
        if (topCategories.size() > 0) {
            subCategories = CollectionUtils.filter(allCategories, new FilterCallback<CategoryEntity>() {
                @Override
                public boolean accept(CategoryEntity item) {
                    // The first parent is preselected, matching both adapters' default
                    // selectedPosition of 0.
                    return topCategories.get(0).getTypeId().equals(item.getSuperId());
                }
            });
        }
        // New list instances are installed in both adapters, because the fields were reassigned
        // above.
        leftAdapter.setNewData(topCategories);
        rightAdapter.setNewData(subCategories);
    }

    @Override
    public void showEmpty() {

    }
}
