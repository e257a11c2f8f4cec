/*
 * Screen for today's work: a title, a store label that opens a picker dialog, and an add button
 * that opens WorkWriteLogActivity. Clicks from five views arrive in isClick; only the store
 * selector and the add button have cases, and the rest fall to default and do nothing. The
 * presenter view callbacks have empty bodies.
 */
package com.obnevio.module.newwork.worktoday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.SelectPickerDialog;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class WorkTodayActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
  @BindView(R.id.tv_title)        TextView        tv_title;
  @BindView(R.id.tv_select_dept)  TextView        tv_select_dept;

  private List<String>            deptList = new ArrayList<>();

  private SelectPickerDialog      deptPicker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.work_today_activity_layout);
  }

  @Override
  public void initViews() {
    super.initViews();
    tv_title.setText("今日工作");

    // The second entry is also shown as the initial label, so the label starts out matching an
    // option in the list; the dialog's confirm callback only rewrites the label.
    deptList.add("全部");
    deptList.add("示例门店总部");
    deptList.add("示例门店1");
    deptList.add("示例门店2");
    deptList.add("示例门店3");
    tv_select_dept.setText("示例门店总部");
    deptPicker = new SelectPickerDialog(WorkTodayActivity.this, new SelectPickerDialog.OnConfirmListener() {
      @Override
      public void onConfirm(String s) {
        tv_select_dept.setText(s);

      }
    }, "请选择门店", deptList);

  }

  @OnClick({R.id.fl_select, R.id.ll_look_date, R.id.fl_set_goal, R.id.iv_add, R.id.fl_more})
  public void isClick(View v) {
    switch (v.getId()) {
      case R.id.fl_select:
        // The picker opens only when the label is non-empty, and the current label is passed to
        // show().
        if (!UiUtils.isEmpty(tv_select_dept.getText().toString())) {
          deptPicker.show(tv_select_dept.getText().toString());
        }
          break;
      case R.id.iv_add:
          startActivityForResult(new Intent(this,WorkWriteLogActivity.class),100);
        break;
      default:
        break;
    }
  }

  public void back(View v) {
    finish();
  }

  @Override public void showData(Object object) {

  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void showMessage(String message) {

  }
}
