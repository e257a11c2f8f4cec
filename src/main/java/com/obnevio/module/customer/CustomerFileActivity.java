/*
 * Shows a paged, searchable list of customers and decides what a tap on a row does from how the
 * screen was opened. initViews fills the list from a JSON cache, reads the launch extras that
 * decide which controls show, builds the filter popup and subscribes to an event that reloads.
 * initData asks the presenter for page 0 with an empty keyword. Each result arrives in
 * onDataLoaded, which replaces the list on page 0 and appends otherwise, advances pageIndex and
 * rewrites the cache; load-more then asks for the next page with the stored keyword. The filter
 * bar opens one shared popup whose rows are swapped per filter, and currentFilter records which
 * filter it is serving.
 */
package com.obnevio.module.customer;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.demand.test.DemandTestActivity;
import com.obnevio.module.customer.detail.DetailCustomerActivity;
import com.obnevio.module.customer.label.LableActivity;
import com.obnevio.module.view.activity.work.AddCustomerActivity;
import com.obnevio.module.view.activity.work.BatchManageActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.JsonCacheUtil;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.vondear.rxtool.RxKeyboardTool;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 顾客档案列表 */

public class CustomerFileActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel>
    implements CustomerContract.View2 {
  /** 当前筛选的key索引 */
  private int currentFilter;
  // 产品
  private List<Map<String, String>> productOptions;
  // 排序
  private List<Map<String, String>> sortOptions;
  // 跟进
  private List<Map<String, String>> activityOptions;
  // 预约
  private List<Map<String, String>> bookingOptions;
  @BindView(R.id.tv_right_img)
  TextView tv_right_img;
  @BindView(R.id.ll_right_img)
  LinearLayout ll_right_img;
  @BindView(R.id.searchEt)
  EditText searchEt;
  // 当前选中的筛选条件
  public static List<String> selectedFilters = new ArrayList<>();
  @BindView(R.id.supplier_list_product_tv)
  TextView productTv;
  @BindView(R.id.supplier_list_sort_tv)
  TextView sortTv;
  @BindView(R.id.supplier_list_activity_tv)
  TextView activityTv;
  @BindView(R.id.tv_supplier_list_activity_shaixuan)
  TextView tv_supplier_list_activity_shaixuan;
  @BindView(R.id.tv_under_line)
  TextView tv_under_line;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.filter_all)
  LinearLayout filter_all;
  /**
   * Supplies the view customerAdapter shows when the list is empty; its add button opens
   * AddCustomerActivity with request code 100, so a RESULT_OK return reloads the list.
   */
  private CustomEmptyView headerAdapter;
  private StateView stateView;
  private CustomerAdapter customerAdapter;
  /**
   * Next page to request; 0 means the next result replaces the list, and onDataLoaded increments
   * it after every result.
   */
  private int pageIndex = 0;
  /**
   * Data handed to customerAdapter; it is cleared and appended in place, and row clicks index into
   * it by adapter position.
   */
  private ArrayList<CustomerFileListEntity.DataBean> customerList = new ArrayList<>();
  private InputMethodManager inputMethodManager;
  private int openFlag; // 打开顾客档案的渠道 :0:默认渠道;1:活动确定--选择顾客;
  private View headerView;
  /**
   * Becomes selectedFilters in initViews; the popup writes the choice for filter n into slot n, so
   * the four entries line up with currentFilter 0 to 3.
   */
  private String[] filterLabels = new String[] {"全部", "生日", "跟进", "预约"};
  /**
   * Read from the selectguess extra; when true, a row tap returns that customer to the caller
   * instead of opening details.
   */
  private boolean selectMode = false;
  private StringAdapter topButtonAdapter;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_clean)
  TextView tv_clean;
  private PopupWindow popupWindow;
  private SimpleAdapter popupAdapter;
  private ListView popupListView;
  /**
   * Backing list of popupAdapter; the show*Filter methods replace its contents in place, so one
   * adapter serves every filter.
   */
  private List<Map<String, String>> popupItems;
  @BindView(R.id.ll_top_btn)
  LinearLayout ll_top_btn;

  /** 进入类型 1:跟进 2:预约 */
  private int fromType = 0;
  /** Keyword of the request that loaded page 0; load-more pages use the same keyword. */
  private String keyword = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.customer_file_activity_layout);
  }

  @Override
  public void initViews() {
    super.initViews();
    tv_title.setText("顾客管理");
    // 读取缓存的顾客列表
    List<CustomerFileListEntity.DataBean> cacheList =
        JsonCacheUtil.getInstance()
            .readJsonCache(
                CustomerFileActivity.this,
                CustomerFileListEntity.DataBean.class,
                "CustomerFileListEntity");
    // Shows the last cached rows before the network answers; onDataLoaded clears them when page 0
    // arrives.
    customerList.addAll(cacheList);

    ll_right_img.setVisibility(View.VISIBLE);
    tv_right_img.setBackgroundResource(R.mipmap.title_add);
    stateView = StateView.attach(this);
    headerAdapter = new CustomEmptyView(this);
    customerAdapter = new CustomerAdapter(R.layout.customer_adapter_layout, customerList, false);
    com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, customerAdapter);
    headerView = headerAdapter.getView();

    headerAdapter.setListener(
        new CustomEmptyView.EmptyAddListener() {
          @Override
          public void onAddClick() {
            Intent intent = new Intent(CustomerFileActivity.this, AddCustomerActivity.class);
            startActivityForResult(intent, 100);
          }
        });
    customerAdapter.setEmptyView(headerView);
    // type picks follow-up (1) or booking (2) mode; open 1 means a pick is being returned to the
    // screen that creates an activity.
    fromType = getIntent().getIntExtra("type", 0);
    openFlag = getIntent().getIntExtra("open", 0);
    selectMode = getIntent().getBooleanExtra("selectguess", false);
    if (fromType == 1) { // 跟进
      tv_title.setText("客户跟进");
      ll_top_btn.setVisibility(View.GONE);
      ll_right_img.setVisibility(View.GONE);
      headerAdapter.setTitle("请先添加客户档案");
    } else if (fromType == 2) { // 预约
      ll_top_btn.setVisibility(View.GONE);
      ll_right_img.setVisibility(View.GONE);
    }

    // This block runs after the type checks; when selectMode is false ll_top_btn is shown only
    // for fromType 0.
    if (selectMode) {
      ll_top_btn.setVisibility(View.GONE);
      filter_all.setVisibility(View.GONE);
      tv_right_img.setVisibility(View.GONE);
    } else {
      // Follow-up and booking modes already hid ll_top_btn above; this line keeps that, showing it
      // for fromType 0 only.
      ll_top_btn.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);
      filter_all.setVisibility(View.VISIBLE);
      tv_right_img.setVisibility(View.VISIBLE);
    }
    // 顶部按钮初始化
    selectedFilters = Arrays.asList(filterLabels);
    List<String> temp = new ArrayList<>();
    temp.add("");
    temp.add("");
    temp.add("");
    temp.add("");
    topButtonAdapter = new StringAdapter(R.layout.main_top_button_adapter_layout, temp);
    // Must run before any filter tap, since isClick and toggleFilterPopup use popupWindow and the
    // option lists it builds.
    initPopup();

    // 注册事件通知
    presenter.subscribeHelper.subscribe(
        "CustomerFileActivity",
        new rx.functions.Action1<Object>() {
          @Override
          public void call(Object o) {
            // The payload is ignored; any post under this key restarts from page 0 with the
            // keyword in searchEt.
            reloadData();
          }
        });
  }

  @Override
  public void initData() {
    super.initData();
    // First request, for page 0 with an empty keyword; its result replaces any cached rows.
    presenter.getCustomerInRange(AppSession.getUserId(), "", pageIndex);
  }

  @Override
  public void initListeners() {
    super.initListeners();
    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // 3 is the value of EditorInfo.IME_ACTION_SEARCH, which the listener below checks for.
    searchEt.setImeOptions(3);
    searchEt.setHint("姓名/手机号码");
    searchEt.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 软键盘搜索键或硬件搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
              LogUtils.info("setOnEditorActionListener", "setOnEditorActionListener");
              // Resetting to page 0 and clearing first removes stale rows at once and makes
              // onDataLoaded treat the answer as a fresh first page.
              pageIndex = 0;
              customerList.clear();
              customerAdapter.notifyDataSetChanged();
              // The keyword from v is kept for load-more, so editing the text between pages does
              // not change the keyword of later pages.
              keyword = v.getText().toString();
              presenter.getCustomerInRange(AppSession.getUserId(), keyword, pageIndex);
              hideKeyboard();
              // Returning true consumes the search action; any other action falls through to the
              // default handling.
              return true;
            }
            return false;
          }
        });

    customerAdapter.setOnItemChildClickListener(
        new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // selectMode is checked first, so it wins over any fromType and openFlag.
            if (selectMode) {
              Intent intent = new Intent();
              intent.putExtra("client", customerList.get(position));
              setResult(RESULT_OK, intent);
              // Hides the keyboard only when a view holds the focus (none may).
              hideKeyboard();
              finish();
            } else if (fromType == 0 && openFlag == 1) {
              // 由活动管理的创建活动跳转(封闭流程,只可以选择已有顾客)
              CustomerFileListEntity.DataBean dataBean = customerList.get(position);
              // The caller gets result code 101 with the id, name and phone extras rather than the
              // whole entity.
              Intent intent = new Intent();
              intent.putExtra("clientId", dataBean.getClientId());
              intent.putExtra("clientName", dataBean.getClientName());
              intent.putExtra("clientPhone ", dataBean.getClientPhone());
              setResult(101, intent);
              finish();
            } else if (fromType == 0 && openFlag == 0) {
              // 默认
              Intent intent = new Intent(CustomerFileActivity.this, DetailCustomerActivity.class);
              // Details open in normal mode (flow false); request code 100 means a RESULT_OK
              // return reloads this list.
              intent.putExtra("item", customerList.get(position));
              intent.putExtra("flow", false);
              startActivityForResult(intent, 100);
            } else if (fromType == 1) {
              // 跟进
              Intent intent = new Intent(CustomerFileActivity.this, DetailCustomerActivity.class);
              // Same screen as the default case, but with flow true for follow-up mode.
              intent.putExtra("item", customerList.get(position));
              intent.putExtra("flow", true);
              startActivityForResult(intent, 100);
            } else if (fromType == 2) {
              // 预约：点击不回退
            }
          }
        });
    // 输入框修改监听
    searchEt.addTextChangedListener(
        new TextWatcher() {
          public void afterTextChanged(Editable s) {
            // Shows the clear button only while the box holds text; tv_clean empties it through
            // isClick.
            if (searchEt.getText().toString().length() > 0) {
              tv_clean.setVisibility(View.VISIBLE);
            } else {
              tv_clean.setVisibility(View.GONE);
            }
          }

          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
  }

  /** 触发关闭键盘 */
  private void hideKeyboard() {
    // Skips hiding when the window's soft input mode is the hidden state; the manager needs a
    // window token, which comes from the focused view.
    if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
      if (getCurrentFocus() != null) {
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  @OnClick({ R.id.ll_right_img, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.searchTv, R.id.tv_clean,
      R.id.supplier_list_product, R.id.supplier_list_sort, R.id.supplier_list_activity,
      R.id.supplier_list_activity_shaixuan
  })
  public void isClick(View v) {
    // One handler for every bound click, dispatched by view id; the binding class routes each
    // listed id here.
    switch (v.getId()) {
      case R.id.tv_clean:
        searchEt.setText("");
        break;
      case R.id.supplier_list_product:
        // 所有
        currentFilter = 0;
        searchEt.setText("");
        sortTv.setText("生日");
        activityTv.setText("跟进");
        tv_supplier_list_activity_shaixuan.setText("预约");
        reloadData();

        searchEt.setEnabled(true);
        popupWindow.dismiss();
        break;
      case R.id.supplier_list_sort:
        // 生日
        toggleFilterPopup(1, popupWindow, tv_under_line, 0, 0);
        showSortFilter();
        break;

      // 跟进
      case R.id.supplier_list_activity:
        toggleFilterPopup(2, popupWindow, tv_under_line, 0, 0);
        showActivityFilter();
        break;

      //预约
      case R.id.supplier_list_activity_shaixuan:
        toggleFilterPopup(3, popupWindow, tv_under_line, 0, 0);
        showBookingFilter();
        break;

      case R.id.ll_1:// 标签
        openActivity(LableActivity.class, null);
        break;
      case R.id.ll_2:// 批量
        // Request code 100, so a RESULT_OK return from batch management reloads the list.
        startActivityForResult(new Intent(this, BatchManageActivity.class), 100);
        break;
      case R.id.ll_3:// 需求
        Intent intent = new Intent(this, DemandTestActivity.class);
        intent.putExtra("inner", false);
        startActivity(intent);
        break;
      case R.id.searchTv:
        // 重置筛选条件
        sortTv.setText("生日");
        // Labels return to defaults and page 0 is reloaded with the keyword searchEt holds.
        activityTv.setText("跟进");
        tv_supplier_list_activity_shaixuan.setText("预约");

        reloadData();
        break;
      case R.id.ll_right_img:
        startActivityForResult(new Intent(this, AddCustomerActivity.class), 100);

        break;
    }
  }

	/**
	 * Points the shared popup at the booking rows; currentFilter tells the item click which slot
	 * of selectedFilters and which label to update.
	 */
	private void showBookingFilter() {
		currentFilter = 3;
		popupItems.clear();
		popupItems.addAll(bookingOptions);
		popupAdapter.notifyDataSetChanged();
	}

	private void showActivityFilter() {
    currentFilter = 2;
    popupItems.clear();
    popupItems.addAll(activityOptions);
    popupAdapter.notifyDataSetChanged();
  }

  private void showSortFilter() {
    currentFilter = 1;
    popupItems.clear();
    popupItems.addAll(sortOptions);
    popupAdapter.notifyDataSetChanged();
  }

  /**
   * Wraps each option string in a map under "name", the key the popup's SimpleAdapter binds to its
   * text view.
   */
  private void buildFilterOptions() {
    productOptions = new ArrayList<>();
    String[] productList = {"全部"};
    for (String component : productList) {
      Map<String, String> item = new HashMap<>();
      item.put("name", component);
      productOptions.add(item);
    }
    sortOptions = new ArrayList<>();
    String[] sortList = {"全部", "今天", "3天内", "1月内",};
    for (String component : sortList) {
      Map<String, String> item = new HashMap<>();
      item.put("name", component);
      sortOptions.add(item);
    }
    activityOptions = new ArrayList<>();
    String[] activityList = {"全部", "今天", "3天内", "7天内",};
    for (String component : activityList) {
      Map<String, String> item = new HashMap<>();
      item.put("name", component);
      activityOptions.add(item);
    }

	  bookingOptions = new ArrayList<>();
		String[]	bookingList = {"全部", "今天", "3天内", "7天内",};
	  for (String component : activityList) {
		  Map<String, String> item = new HashMap<>();
		  item.put("name", component);
		  bookingOptions.add(item);
	  }
  }

  private void initPopup() {
    buildFilterOptions();

    View view = View.inflate(this, R.layout.popwin_supplier_list, null);
    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // Dismissal here goes through the bottom view, a list item or a repeat tap handled by
    // toggleFilterPopup.
    popupWindow.setFocusable(false);
    popupWindow.setOutsideTouchable(false);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    // toggleFilterPopup disables searchEt while the popup opens; every dismissal path turns it
    // back on.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        searchEt.setEnabled(true);
      }
    });
    popupListView = (ListView) view.findViewById(R.id.popwin_supplier_list_lv);
    View bottomView = view.findViewById(R.id.popwin_supplier_list_bottom);
    bottomView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchEt.setEnabled(true);
        popupWindow.dismiss();
      }
    });
    popupItems = new ArrayList<>();
    // Shows each map's "name" value in listview_popwind_tv of item_listview_popwin.
    popupAdapter = new SimpleAdapter(this, popupItems,
        R.layout.item_listview_popwin, new String[] {"name",},
        new int[] {R.id.listview_popwind_tv,});
    popupListView.setAdapter(popupAdapter);
    popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        searchEt.setEnabled(true);
        popupWindow.dismiss();
        // Example: in the sort popup, tapping "3天内" stores it in slot 1 and shows it on sortTv;
        // tapping "全部" stores "全部" but restores the label "生日". No reload is requested here.
        String selected = popupItems.get(position).get("name");
        if (currentFilter == 0) {
          selectedFilters.set(0, selected);
        } else if (currentFilter == 1) {
          // 排序
          selectedFilters.set(1, selected);
          if ("全部".equals(selected)) {
            sortTv.setText("生日");
          } else {
            sortTv.setText(selected);
          }
        } else if (currentFilter == 2) {
          // 跟进
          selectedFilters.set(2, selected);
          if ("全部".equals(selected)) {
            activityTv.setText("跟进");
          } else {
            activityTv.setText(selected);
          }
        } else {
          // 预约
	        selectedFilters.set(3, selected);
	        if ("全部".equals(selected)) {
		        tv_supplier_list_activity_shaixuan.setText("预约");
	        } else {
		        tv_supplier_list_activity_shaixuan.setText(selected);
	        }
        }
      }
    });
  }

  /**
   * Opens the popup under anchorView when it is hidden or serving another filter, otherwise closes
   * it. Showing waits 200 ms after the keyboard is asked to hide. On API 24 and up the height is
   * the screen height minus the anchor's visible bottom, e.g. 1920 − 400 = 1520 px, so the popup
   * fills the space below the bar.
   */
  private void toggleFilterPopup(final int index, final PopupWindow popupWin, final View anchorView,
      final int x, final int y) {
    if (!popupWindow.isShowing() || currentFilter != index) {
      searchEt.setEnabled(false);
      RxKeyboardTool.hideSoftInput(CustomerFileActivity.this);
      searchEt.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int mHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
            int height = mHeight - visibleFrame.bottom;
            popupWin.setHeight(height);
            popupWin.showAsDropDown(anchorView, x, y);
          } else {
            popupWin.showAsDropDown(anchorView, x, y);
          }
        }
      }, 200L);
    } else {
      searchEt.setEnabled(true);
      popupWindow.dismiss();
    }
  }

  @Override
  public void onDataLoaded(Object obj) {
    // Page 0 replaces cached or earlier rows, and the load-more listener is set again each time a
    // first page arrives.
    if (pageIndex == 0) {
      customerList.clear();
      setLoadMoreListener();
    }
    // After a result for page k, pageIndex becomes k + 1, the page the load-more listener asks for
    // next.
    pageIndex++;
    customerAdapter.loadMoreComplete();
    CustomerFileListEntity entity = (CustomerFileListEntity) obj;
    customerList.addAll(entity.getData());
    customerAdapter.setNewData(customerList);
    LogUtils.debug("CacheUtil", "list size" + customerList.size() + " page:" + pageIndex);
    // The whole accumulated list is cached, so the next initViews shows every page loaded so far.
    JsonCacheUtil.putJsonCache(this, "CustomerFileListEntity", new Gson().toJson(customerList));
  }

  @Override
  public void hideLoading() {
    stateView.showContent();
    // Every hideLoading also ends the adapter's load-more state.
    customerAdapter.loadMoreEnd();
  }

  @Override
  public void showMessage(String message) {
    // The message text is not shown; the state view switches to its error layout.
    stateView.showError();
  }

  @Override
  public void showLoading() {
    stateView.showLoading();
  }

  public void back(View view) {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK for request 100 reloads; screens started with startActivity or openActivity
    // never reach here with that code.
    if (RESULT_OK == resultCode && 100 == requestCode) {
      reloadData();
    }
  }

  /**
   * Common restart: page 0, cleared rows, and the keyword taken from searchEt at this moment. The
   * event subscription, searchTv, the all filter and onActivityResult all use it.
   */
  private void reloadData() {
    pageIndex = 0;
    customerList.clear();
    customerAdapter.notifyDataSetChanged();
    keyword = searchEt.getText().toString();
    presenter.getCustomerInRange(AppSession.getUserId(), keyword, pageIndex);
  }

  @Override
  protected void onDestroy() {
    // A PopupWindow still showing when its activity is destroyed leaks its window, so it is closed
    // first.
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    super.onDestroy();
  }

  public void setLoadMoreListener() {
    // Bound to rv; pageIndex is read when the adapter asks for more, so it is always the page
    // after the last one loaded.
    customerAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The keyword of the first page is reused, whatever searchEt holds now.
        presenter.getCustomerInRange(AppSession.getUserId(), keyword,
            pageIndex);
      }
    }, rv);
  }
}
