/*
 * Shows one "see more" list, and the integer extra moreType in the launching intent picks which of
 * four item kinds it holds. initViews builds all four adapters over their backing lists. initData
 * then reads the extras, installs only the matching adapter and asks the presenter to load. The
 * presenter answers through showEverydayList, which fills the right list according to the runtime
 * type of the response. createAdapters has to run before setupList and initListeners, because both
 * of them dereference every adapter. Item clicks open a goods page, a course detail or a text web
 * page for the item at the clicked position.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.contract.home.HomeMoreContract;
import com.obnevio.module.discover.DiscoverCourseAdapter;
import com.obnevio.module.discover.EverydayProductAdapter;
import com.obnevio.module.discover.NurseblogCoverAdapter;
import com.obnevio.module.discover.NurseblogDetailAdapter;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.HomeMoreModel;
import com.obnevio.module.presenter.home.HomeMorePresenter;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看更多
 */
public class HomeMoreActivity extends BaseOptimizeActivity<HomeMorePresenter, HomeMoreModel>
    implements HomeMoreContract.View2 {

  private static final String TAG = HomeMoreActivity.class.getSimpleName();

  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.empty)
  ConstraintLayout mFlEmpty;
  @BindView(R.id.tv_title)
  TextView mTvTitle;

  private String title = "";
  /**
   * Read by showMessage to decide whether to dismiss the state view; initData resets it to false.
   */
  private boolean loading;
  /**
   * Stays -1 when the intent has no moreType extra, and in that case setupList installs no adapter
   * and initData sends no request.
   */
  private int moreType = -1;
  private int page = 0;

  /**
   * These lists are handed to the adapters at construction. showEverydayList refills everydayItems
   * in place, but it points courseItems, newsItems and beautyItems at the response's own lists.
   * The click listeners read these fields, so they follow whichever list is current.
   */
  private ArrayList<HomeEverydayBean2.DataBean.DataArrayBean> everydayItems = new ArrayList<>();
  private ArrayList<HomeLessionEntity.DataBean.CourseBean> courseItems = new ArrayList<>();
  private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> newsItems = new ArrayList<>();
  private ArrayList<HomeNewsBean.DataBean.NurseblogsBean> beautyItems = new ArrayList<>();

  private EverydayProductAdapter everydayAdapter;
  private DiscoverCourseAdapter lessonAdapter;
  private NurseblogDetailAdapter newsAdapter;
  private NurseblogCoverAdapter beautyAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_more);
    ButterKnife.bind(this);
  }

  @Override public void initViews() {
    super.initViews();
    createAdapters();
  }

  /**
   * Installs only the adapter for the current moreType. Types 0 and 3 pass an extra argument of 2,
   * and type 0 also gets a left spacing decoration of 10 dp converted to pixels. Any other value
   * leaves the RecyclerView without an adapter.
   */
  private void setupList() {
    if (moreType == 0) {

      RecyclerViewUtils.setupRecyclerView(this, mRv, false, everydayAdapter, 2);
      LeftSpacingDecoration decoration =
          new LeftSpacingDecoration(UiUtils.dp2px(this, 10));
      mRv.addItemDecoration(decoration);
    } else if (moreType == 1) {
      RecyclerViewUtils.setupRecyclerView(this, mRv, false, lessonAdapter);
    } else if (moreType == 2) {
      RecyclerViewUtils.setupRecyclerView(this, mRv, false, newsAdapter);
    } else if (moreType == 3) {
      RecyclerViewUtils.setupRecyclerView(this, mRv, false, beautyAdapter, 2);
    }
  }

  @Override public void initData() {
    super.initData();
    title = getIntent().getStringExtra("title");
    moreType = getIntent().getIntExtra("moreType", -1);
    setupList();
    mTvTitle.setText(title);
    page = 0;
    loading = false;
    if (!loading) {
      if (moreType == 0) {
        presenter.loadEverydayList(this);
      } else if (moreType == 1) {
        presenter.loadLessonList(this);
      } else if (moreType == 2) {
        presenter.loadNewsList(this);
      } else if (moreType == 3) {

        // Type 3 sends the same news request as type 2, because the news response carries both the
        // news section and the beauty section (see showEverydayList).
        presenter.loadNewsList(this);

      }
    }
  }

  @Override public void initListeners() {
    super.initListeners();

    // All four adapters get a listener whatever moreType is, so every adapter must already exist.
    everydayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The position indexes the activity's list field. This matches the row only while the
        // adapter shows that same list, which the setNewData calls in showEverydayList keep true.
        intent.putExtra("shopId", everydayItems.get(position).getHomeshopId());
        intent.setClass(HomeMoreActivity.this, GoodsShowActivity2.class);
        startActivity(intent);
      }
    });

    lessonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeLessionEntity.DataBean.CourseBean courseBean = courseItems.get(position);

        Intent intent = new Intent(HomeMoreActivity.this, KonwledgeOtherDetailActivity.class);
        intent.putExtra("courseId",courseBean.getCourseId());
        intent.putExtra("courseDescription",courseBean.getCourseDescription());
        intent.putExtra("path",courseBean.getCoverIcon());

        startActivity(intent);

      }
    });

    newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        TextWebviewActivity.start(HomeMoreActivity.this, UiUtils.nullToEmpty(newsItems.get(position).getCourseTitle()), UiUtils.nullToEmpty(newsItems.get(position).getContentDesc()));

      }
    });

    beautyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        TextWebviewActivity.start(HomeMoreActivity.this, UiUtils.nullToEmpty(beautyItems.get(position).getCourseTitle()), UiUtils.nullToEmpty(beautyItems.get(position).getContentDesc()));

      }
    });
  }

  /**
   * Each adapter is built over the list object the field holds at this moment. The course and news
   * adapters share one item layout.
   */
  private void createAdapters() {
    //everyday adapter
    everydayAdapter = new EverydayProductAdapter(R.layout.item_home_more_everyday, everydayItems, false);
    //star lession adapter
    lessonAdapter = new DiscoverCourseAdapter(R.layout.item_home_more_star_lession, courseItems, false);
    //hot news adapter
    newsAdapter = new NurseblogDetailAdapter(R.layout.item_home_more_star_lession, newsItems,false);
    //health beauty adapter
    beautyAdapter = new NurseblogCoverAdapter(R.layout.item_home_more_beauty, beautyItems, false);

  }

  /**
   * The binding registers this handler for iv_back only, and that click closes the screen.
   */
  @OnClick({ R.id.iv_back })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * The message text is not shown. The base class's stateView is dismissed only when no load is
   * marked in progress.
   */
  @Override public void showMessage(String message) {
    if (!loading) {
      stateView.dismiss();
    }
  }

  /**
   * The contract hands over an Object, so the branch is chosen by the response's runtime type:
   * every-day entries, news with beauty, or courses.
   */
  @Override public void showEverydayList(Object everydayList) {
    if(everydayList instanceof HomeEverydayBean2){//每日甄选
      everydayItems.clear();
      List<HomeEverydayBean2.DataBean> data = ((HomeEverydayBean2) everydayList).getData();
      // Each pass appends that entry's array to everydayItems, so with 3 entries the list holds
      // all three arrays in order.
      for (int i = 0; i < data.size(); i++) {
        List<HomeEverydayBean2.DataBean.DataArrayBean> dataArray = data.get(i).getDataArray();
        // An entry whose array is null adds nothing, so a response whose entries are all null
        // leaves an empty list.
        if (dataArray != null) {
          everydayItems.addAll(dataArray);
        }
      }
      // The adapter receives the same list object it was built over, now refilled.
      everydayAdapter.setNewData(everydayItems);

    }else if(everydayList instanceof HomeNewsBean){//热点资讯

      // The old list is cleared before the field is pointed at the response's list. The cast needs
      // getNurseblogs to return an ArrayList at runtime, otherwise it throws ClassCastException.
      newsItems.clear();
      HomeNewsBean.DataBean newsData = ((HomeNewsBean) everydayList).getData().get(0);
      // A null first entry leaves newsItems empty and does not call the adapter.
      if(newsData != null){
        newsItems = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) newsData.getNurseblogs();
        newsAdapter.setNewData(newsItems);
      }

      beautyItems.clear();
      // Reading index 1 requires the response to hold at least two entries, otherwise get throws
      // IndexOutOfBoundsException.
      HomeNewsBean.DataBean beautyData = ((HomeNewsBean) everydayList).getData().get(1);
      if(beautyData != null){
        beautyItems = (ArrayList<HomeNewsBean.DataBean.NurseblogsBean>) beautyData.getNurseblogs();
        beautyAdapter.setNewData(beautyItems);
      }

    }else if(everydayList instanceof HomeLessionEntity){//每日新知

      // The field is replaced without a clear, and the course click listener reads the new list
      // from here on.
      courseItems = ((HomeLessionEntity) everydayList).getData().getCourse();
      lessonAdapter.setNewData(courseItems);
    }
  }

  /**
   * News and beauty results are handled in the HomeNewsBean branch of showEverydayList; this
   * callback changes no state.
   */
  @Override public void showNewsList(Object newsList) {
    if (!loading) {
    }
  }

}
