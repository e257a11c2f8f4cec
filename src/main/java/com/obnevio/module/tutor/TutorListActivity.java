/*
 * Shows a paged, searchable grid of tutors for one company and opens a tutor's homepage when a
 * cell is tapped. initViews reads the launch extras, wires up the search box and the adapter, then
 * requests page 0. Each page reply arrives in onSuccess, which appends it to the tutors list the
 * adapter renders and advances pageIndex. The next loadTeachers call, from a search or from
 * load-more, therefore asks for the following page. Every search resets pageIndex to 0 and empties
 * the list first.
 */
package com.obnevio.module.tutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.HometeacherBeanEntity;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.bean.normalbean.AreaEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.tutor.addtutor.AddTutorBasicActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.dropdownmenu.DropDownMenu;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TutorListActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements
    CommomContract.View2 {

  @BindView(R.id.dropDownMenu)
  DropDownMenu mDropDownMenu;

  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_right_text)
  TextView tv_right_text;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private TutorListAdapter tutorAdapter;
  private RecyclerView listRecycler;
  @BindView(R.id.searchEt)
  EditText searchEt;
  private InputMethodManager inputMethodManager;
  private boolean changed;
  private String companyId;
  /**
   * The adapter is built over this same list, so clearing or appending here and then calling
   * notifyDataSetChanged updates the grid. Click positions also index into this list.
   */
  private List<ShopPreviewEntity.DataBean.HometeacherBean> tutors = new ArrayList<>();
  private List<View> headerViews = new ArrayList<>();
  private View statusView;
  private EmptyView statusViewHelper;
  private String[] typeNames = {"全部", "平台导师", "店铺导师"};
  private String[] sortNames = {"智能排序", "评分最高", "服务舒适度", "服务质量最佳", "服务态度最好"};
  private String[] serviceNames = {"皮肤管理", "美体塑形", "调理养生"};
  private String[] filterNames = {"有服务项目"};
  private String[] menuTitles = {"全部", "区域", "智能排序", "筛选"};

  private List<AreaEntity.AreadataBean> areas = new ArrayList<AreaEntity.AreadataBean>();
  private List<AreaEntity.AreadataBean.CityListBeanX> cities = new ArrayList<AreaEntity.AreadataBean.CityListBeanX>();
  /**
   * Page number sent with the next request: searches reset it to 0, and onSuccess adds 1 for each
   * page received.
   */
  private int pageIndex = 0;


  /**
   * Opens the list without the storeTec extra, so initViews reads it as false and loadTeachers
   * requests store type "1002".
   */
  public static void startTutorList(Activity context, String companyId, boolean change) {
    Intent intent = new Intent(context, TutorListActivity.class);
    intent.putExtra("companyId", companyId);
    intent.putExtra("change", change);
    context.startActivity(intent);
  }

  /**
   * Also passes storeTec; true makes loadTeachers send store type "1001".
   */
  public static void startTutorListWithStoreTec(Activity context, String companyId, boolean change,
      boolean storeTec) {
    Intent intent = new Intent(context, TutorListActivity.class);
    intent.putExtra("companyId", companyId);
    intent.putExtra("change", change);
    intent.putExtra("storeTec", storeTec);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tutor_list_activity_layout);
  }

  @Override
  public void initViews() {
    super.initViews();
    tv_title.setText("导师");
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    searchEt.setHint("导师姓名");
    // The IME search action or a hardware search key restarts the list from page 0 with the
    // current text. Returning true consumes the event; any other action falls through to default
    // handling.
    searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null &&
            event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
          pageIndex = 0;
          tutors.clear();
          tutorAdapter.notifyDataSetChanged();
          loadTeachers();
          hideKeyboard();
          flag = true;
        }
        return flag;
      }
    });
    // These extras must be read before the loadTeachers call at the end of this method, because the
    // request uses storeTec and companyId.
    changed = getIntent().getBooleanExtra("change", false);
    storeTec = getIntent().getBooleanExtra("storeTec", false);
    statusViewHelper = new EmptyView(this);
    statusView = statusViewHelper.getView();
    companyId = getIntent().getStringExtra("companyId");
    tutorAdapter = new TutorListAdapter(R.layout.tutor_list_adapter_layout, tutors);
    com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView, tutorAdapter, 2);
    // Fires for the cell root that TutorListAdapter registers; the tapped tutor goes to
    // TutorHomepageActivity as the "entity" extra.
    tutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(TutorListActivity.this, TutorHomepageActivity.class);
        intent.putExtra("entity", tutors.get(position));
        startActivity(intent);
      }
    });
    loadTeachers();
  }

  /**
   * Does nothing when soft input is already in the hidden state or when no view has focus, because
   * the focused view's window token is needed to hide the keyboard.
   */
  private void hideKeyboard() {
    if (getWindow().getAttributes().softInputMode !=
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
      if (getCurrentFocus() != null) {
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }


  @OnClick({R.id.searchTv, R.id.tv_right_text})
  public void isClick(View view) {
    switch (view.getId()) {
      case R.id.tv_right_text:
        Intent intent = new Intent(TutorListActivity.this, AddTutorBasicActivity.class);
        startActivity(intent);
        break;
      // Same restart-from-page-0 sequence as the keyboard search action.
      case R.id.searchTv:
        pageIndex = 0;
        tutors.clear();
        tutorAdapter.notifyDataSetChanged();
        loadTeachers();
        hideKeyboard();
        break;
    }
  }

  public void back(View v) {
    finish();
  }

  @Override
  public void onSuccess(Object obj, int requestId) {
    HometeacherBeanEntity entity = (HometeacherBeanEntity) obj;
    if (pageIndex == 0) {
      tutors.clear();
      enableLoadMore();
    }
    pageIndex++;
    tutors.addAll(entity.getData());
    tutorAdapter.notifyDataSetChanged();
  }

  @Override
  public void showEmpty() {
    tutorAdapter.loadMoreEnd();
  }

  @Override
  public void showLoading() {
    stateView.dismiss();
    tutorAdapter.setEmptyView(statusView);
    tutorAdapter.loadMoreComplete();
  }

  private boolean storeTec = false;

  /**
   * Installed by onSuccess on each first page. The adapter calls back when it needs more, and
   * loadTeachers then sends the current pageIndex.
   */
  private void enableLoadMore() {
    tutorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadTeachers();
      }
    }, listRecycler);
  }

  /**
   * Sends one request per call for companyId, filtered by the search text. The page is whatever
   * pageIndex holds, so callers set it first.
   */
  public void loadTeachers() {
    String storeType = "1002";
    if (storeTec) {
      storeType = "1001";
    }
    presenter.loadTeacherList(companyId,
        searchEt.getText().toString(), storeType, pageIndex);
  }

}
