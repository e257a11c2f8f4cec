/*
 * Screen for adding or renaming a category at level 1, or at level 2 as a child under a parent.
 * The launch extras set the mode: "add" chooses create or edit, "type" "2" marks a level-2
 * category and shows the parent name, and the passed CategoryEntity supplies the ids. Save builds
 * a new CategoryEntity from the typed name and the session's commercial code and sends it to the
 * presenter. onSuccess shows the server message, sets RESULT_OK and closes, so the caller that
 * used request code 101 can react.
 */
package com.obnevio.module.tutor.addCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class AddCategoryActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements
    CommomContract.View2 {


  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_right_text)
  TextView tv_right_text;
  @BindView(R.id.et_name)
  EditText et_name;
  @BindView(R.id.tv_parent)
  TextView tv_parent;
  @BindView(R.id.rl_parent)
  RelativeLayout rl_parent;
  /**
   * Level from the launch extra: "2" means a child category, and any other value is handled as
   * level 1.
   */
  private String type;
  private boolean isAdd;
  /**
   * When adding at level 2, this is the parent, whose typeId becomes the new entry's superId. When
   * editing, it is the category being changed.
   */
  private CategoryEntity category;
  private String superName;

  /**
   * Starts for a result with request code 101. categoryEntity is read only when editing or when
   * type is "2", and superName is shown only when type is "2".
   */
  public static void startAddCategory(Activity activity, boolean isAdd, String type,
      CategoryEntity categoryEntity, String superName) {
    Intent intent = new Intent(activity, AddCategoryActivity.class);
    intent.putExtra("add", isAdd);
    intent.putExtra("type", type);
    intent.putExtra("superName", superName);
    intent.putExtra("categoryEntity", categoryEntity);
    activity.startActivityForResult(intent, 101);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_category_activity_layout);
  }

  @Override
  public void initViews() {
    super.initViews();
    // A missing "add" extra means add mode.
    isAdd = getIntent().getBooleanExtra("add", true);
    type = getIntent().getStringExtra("type");
    superName = getIntent().getStringExtra("superName");
    // the existing category is needed when editing or when adding a sub-category
    if (!isAdd || "2".equals(type)) {
      category = (CategoryEntity) getIntent().getSerializableExtra("categoryEntity");
    }
    tv_right_text.setVisibility(View.VISIBLE);
    tv_right_text.setText("保存");
    if (isAdd) {
      tv_title.setText("新增类别");
    } else {
      // Editing with type "1" is titled as renaming a parent, and any other edit as changing a
      // category. Both prefill the current name and put the cursor at its end.
      if ("1".equals(type)) {
        tv_title.setText("修改上级名称");
      } else {
        tv_title.setText("修改类别");
      }
      et_name.setText(UiUtils.nullToEmpty(category.getTypeName()));
      et_name.setSelection(et_name.getText().length());
    }
    if ("2".equals(type)) {
      rl_parent.setVisibility(View.VISIBLE);
      tv_parent.setText(superName);
    }
  }

  public void back(View v) {
    finish();
  }

  @Override
  public void onSuccess(Object obj, int requestId) {
    BaseSimpleEntity entity = (BaseSimpleEntity) obj;
    ToastHelper.showSuccessToast(entity.getMsg());
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showEmpty() {

  }

  @OnClick({R.id.tv_right_text})
  public void isClick(View view) {
    switch (view.getId()) {
      case R.id.tv_right_text:
        if (isAdd) {
          if (UiUtils.isEmpty(et_name.getText().toString())) {
            ToastHelper.showErrorToast("请输入类别名称");
          }else  {
            if ("2".equals(type)) {
              CategoryEntity categoryEntity = new CategoryEntity();
              categoryEntity.setTypeLevel("2");
              categoryEntity.setSuperId(category.getTypeId());
              categoryEntity.setTypeName(et_name.getText().toString());
              categoryEntity.setCommercialCode(AppSession.getCommercialCode());
              presenter.addCategory(categoryEntity);
            } else {
              CategoryEntity categoryEntity = new CategoryEntity();
              categoryEntity.setTypeLevel("1");
              categoryEntity.setTypeName(et_name.getText().toString());
              categoryEntity.setCommercialCode(AppSession.getCommercialCode());
              presenter.addCategory(categoryEntity);
            }
          }

        } else {
          if ("2".equals(type)) {
            CategoryEntity categoryEntity = new CategoryEntity();
            categoryEntity.setTypeLevel("2");
            categoryEntity.setSuperId(category.getSuperId());
            categoryEntity.setTypeId(category.getTypeId());
            categoryEntity.setTypeName(et_name.getText().toString());
            categoryEntity.setCommercialCode(AppSession.getCommercialCode());
            presenter.changeCategory(categoryEntity);
          } else {
            CategoryEntity categoryEntity = new CategoryEntity();
            categoryEntity.setTypeLevel("1");
            categoryEntity.setTypeId(category.getTypeId());
            categoryEntity.setTypeName(et_name.getText().toString());
            categoryEntity.setCommercialCode(AppSession.getCommercialCode());
            presenter.changeCategory(categoryEntity);
          }
        }
        break;
    }
  }
}
