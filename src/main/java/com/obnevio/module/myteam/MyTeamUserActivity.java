/*
 * Shows one team member's data in two tabs that share a single RecyclerView: a paged list of
 * beauty shops and a paged instrument usage ranking, each with its own adapter and backing list.
 * showTeamUsers fills the shop list and showDeviceRanking fills the ranking. selectedTab, pageNo
 * and the static loadMode tell them whether to replace or append, and tell the failure path which
 * adapter to notify. A filter screen opened for a result supplies province and city, which reload
 * the shop tab from its first page. initData and initListeners use the adapters created in
 * initViews, so initViews has to run first.
 */
package com.obnevio.module.myteam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.module.myteam.Instrumentdetails.DeviceUseRankingAdapter;
import com.obnevio.module.myteam.Instrumentdetails.InstrumentDetailActivity;
import com.obnevio.module.myteam.analysis.MyTeamAnalysisActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyTeamUserActivity extends BaseMvpActivity<MyTeamUserPresenter, MyTeamUserModel> implements MyTeamUserContract.MyTeamUserView {
    @BindView(R.id.rb_beauty_shop)
    RadioButton mRbBeautyShop;
    @BindView(R.id.rb_instrument)
    RadioButton mRbInstrument;
    @BindView(R.id.rg)
    RadioGroup mRg;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.rl_empty)
    RelativeLayout mFrameLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;

    /**
     * Both adapters bind to mRv; setupRecyclerView is called again on each tab switch to choose
     * which one the RecyclerView shows.
     */
    private MyTeamDetailAdapter teamAdapter;
    private DeviceUseRankingAdapter instrumentAdapter;
    private EmptyView emptyViewHelper;
    private View emptyView;
    /**
     * 0 means a first-page load and 1 a load-more. The field is static, so every instance of this
     * activity shares it, and initData resets it to 0.
     */
    public static int loadMode = 0;
    private StateView stateView;
    /**
     * Empty strings mean no location filter until the filter screen returns values.
     */
    String province = "";
    String city = "";
    /**
     * The same list object is given to the adapter when it is built and again through setNewData,
     * so clearing or appending here changes what the adapter shows.
     */
    private ArrayList<MyTeamDetailListEntity.DataBean> teamList = new ArrayList<>();
    private List<GetDeviceUseRanking.DataBean> instrumentList = new ArrayList<>();
    private String companyId;
    private String userId;
    private String userRoleId;

    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_user);
    }

    @Override
    public void initData() {
        super.initData();
        loadMode = 0;
        realName = getIntent().getStringExtra("realName");
        // selectedTab is initialised to 0, so on a fresh instance this branch runs. The companyId
        // read here is also the one the instrument tab requests with.
        if (selectedTab == 0) {
            companyId = getIntent().getStringExtra("companyId");
            userId = getIntent().getStringExtra("userId");
            userRoleId = getIntent().getStringExtra("userRoleid");
            teamAdapter.setEnableLoadMore(true);
            presenter.loadTeamUsers(companyId, userId, userRoleId, province, city, pageNo);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, teamAdapter);
        }
        mTvTitle.setText(UiUtils.toSafeString(realName));
    }

    @Override
    public void initViews() {
        super.initViews();

        stateView = StateView.inject(this);
        showContentState();
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        teamAdapter = new MyTeamDetailAdapter(R.layout.team_child_item, teamList);
        instrumentAdapter = new DeviceUseRankingAdapter(R.layout.instrument_list_adapter_layout, instrumentList);
        instrumentAdapter.setEnableLoadMore(true);
        // The instrument adapter is attached first; initData then replaces it with the team
        // adapter for the default tab.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, instrumentAdapter);
    }

    private int selectedTab = 0;   //0 美容店 、1 仪器
    /**
     * One page counter serves both tabs; switching tabs or applying a filter resets it to 0.
     */
    private int pageNo = 0;

    @Override
    public void initListeners() {
        super.initListeners();
        teamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and stepped back by loadMoreFailed on
                // failure. For example, at page 1 a load-more asks for page 2; a failure returns
                // pageNo to 1, and the next retry asks for page 2 again.
                pageNo++;
                loadMode = 1;
                presenter.loadTeamUsers(companyId, userId, userRoleId, province, city, pageNo);
            }
        });

        // This listener is registered together with mRv, unlike the team adapter's listener.
        instrumentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMode = 1;
                pageNo++;
                presenter.loadDeviceRanking(companyId, pageNo);
            }
        }, mRv);
        instrumentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InstrumentDetailActivity.start(MyTeamUserActivity.this, instrumentList.get(position));
            }
        });
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Either tab choice resets paging to the first page, requests that page and puts
                // the tab's adapter on mRv.
                if (i == R.id.rb_beauty_shop) {
                    selectedTab = 0;
                    loadMode = 0;
                    pageNo = 0;
                    presenter.loadTeamUsers(companyId, userId, userRoleId, province, city, pageNo);
                    com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyTeamUserActivity.this, mRv, teamAdapter);

                } else if (i == R.id.rb_instrument) {
                    selectedTab = 1;
                    loadMode = 0;
                    pageNo = 0;
                    presenter.loadDeviceRanking(companyId, pageNo);
                    com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyTeamUserActivity.this, mRv, instrumentAdapter);
                }


            }
        });
        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyTeamUserActivity.this, MyTeamAnalysisActivity.class);
                intent.putExtra("entity", teamList.get(position));
                startActivity(intent);
            }
        });
        mRlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyTeamUserActivity.this, MyteamUserFilterActivity.class);
                // Request code 22 is what onActivityResult checks to pick up the chosen province
                // and city.
                startActivityForResult(intent, 22);
            }
        });
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown. On a first-page load the state view switches to its error
        // state; during a load-more the current list stays visible.
        if (loadMode == 0) {
            stateView.showError();
        }
    }

    @Override
    public void showError(String msg) {
        // Both the error and the no-network paths end in loadMoreFailed, which does nothing for a
        // first-page load.
        super.showError(msg);
        loadMoreFailed();
    }

    @Override
    public void release() {
        super.release();
        loadMoreFailed();
    }

    /**
     * A failed load-more gives its page back and lets the footer offer a retry.
     */
    private void loadMoreFailed() {
        // Only a load-more rolls back; selectedTab decides which adapter's footer is marked
        // failed.
        if (loadMode == 1) {
            pageNo--;
            if (selectedTab == 0) {
                teamAdapter.loadMoreFail();
            } else {
                instrumentAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void showTeamUsers(MyTeamDetailListEntity entity) {
        showContentState();
        // The team adapter is put back on mRv whenever team data arrives, whichever tab is
        // selected.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, teamAdapter);
        // Page 0 replaces the list and later pages append to it: a first page of 10 rows followed
        // by a second page of 10 leaves 20 rows.
        if (pageNo == 0) {
            teamList.clear();
        }
        teamList.addAll(entity.getData());
        teamAdapter.setNewData(teamList);
        teamAdapter.loadMoreComplete();
        teamAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showEmpty() {
        teamAdapter.loadMoreComplete();
        // No more pages: load-more is switched off and the footer shows its end. Only an empty
        // first page replaces the content with the empty layout.
        teamAdapter.setEnableLoadMore(false);
        teamAdapter.loadMoreEnd();
        if (pageNo == 0) {
            showEmptyState();
        }
    }

    @Override
    public void showDeviceRanking(GetDeviceUseRanking deviceUseRanking) {
        showContentState();
        if (pageNo == 0) {
            instrumentList.clear();
        }
        instrumentList.addAll(deviceUseRanking.getData());
        instrumentAdapter.setNewData(instrumentList);
        instrumentAdapter.loadMoreComplete();
        instrumentAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showDeviceRankingEmpty() {
        // Same end-of-data handling for the ranking, without the loadMoreComplete call that
        // showEmpty makes.
        instrumentAdapter.loadMoreEnd();
        instrumentAdapter.setEnableLoadMore(false);
        if (pageNo == 0) {
            showEmptyState();
        }
    }

    /**
     * The content layout and the rl_empty layout are shown one at a time; showContentState does
     * the reverse.
     */
    private void showEmptyState() {
        ll_content.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.VISIBLE);
    }


    private void showContentState() {
        ll_content.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.GONE);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 22 changes the filter and restarts paging.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            province = UiUtils.toSafeString(data.getStringExtra("province"));
            city = UiUtils.toSafeString(data.getStringExtra("city"));
            loadMode = 0;
            pageNo = 0;
            // The ranking request takes no province or city. On the instrument tab the filter is
            // applied by checking the beauty-shop button, which fires the group's listener and
            // loads that tab's first page with the new values.
            if (selectedTab == 0) {
                presenter.loadTeamUsers(companyId, userId, userRoleId, province, city, pageNo);
            } else {
                mRbBeautyShop.setChecked(true);
            }
        }
    }
}
