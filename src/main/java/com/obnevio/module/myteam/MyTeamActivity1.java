/*
 * Drives a team-structure screen with a header of company totals above one RecyclerView that shows
 * one of three lists: child companies, company users, or detail rows. requestMode (0, 1 or 2)
 * picks which adapter is attached to mRv and which presenter call fills it. The presenter answers
 * through the View2 callbacks below, which append to the matching backing list. pageIndex and
 * loadMode are shared by all three lists, so every switch resets both to 0 before the first
 * request. Header cells and list rows either re-render this screen in another mode or open this
 * activity again for a chosen company, so drill-down stacks screens.
 */
package com.obnevio.module.myteam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevio.module.bean.IbcompanyEntity;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.MyTeamListEntity;
import com.obnevio.module.bean.MyTeamUserEntity;
import com.obnevio.module.myteam.Instrumentdetails.InstrumentListActivity;
import com.obnevio.module.myteam.analysis.MyTeamAnalysisActivity;
import com.obnevio.module.view.activity.home.MyReportActivity;
import com.obnevio.module.view.activity.mine.ProfitActivity1;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的团队
 */
public class MyTeamActivity1 extends BaseMvpActivity<MyTeamPresenter, MyTeamModel> implements View.OnClickListener,
        MyTeamContract.View2 {

    /**
     * Log tag for the verbose drill-down messages.
     */
    private static final String TAG = MyTeamActivity1.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.manager_info)
    TextView mTvManagerInfo;
    @BindView(R.id.tv_agent_num)
    TextView mTvAgentNum;
    @BindView(R.id.tv_beauty_shop_num)
    TextView mTvBeautyShopNum;
    @BindView(R.id.tv_member)
    TextView mTvMember;
    @BindView(R.id.tv_instrument_income)
    TextView mTvInstrumentIncome;
    @BindView(R.id.tv_instrument_use)
    TextView mTvInstrumentUse;
    @BindView(R.id.ll_agent_num)
    LinearLayout mLlAgentNum;
    @BindView(R.id.ll_beauty_shop_num)
    LinearLayout mLlBeautyShopNum;
    @BindView(R.id.ll_instrument_income)
    LinearLayout mLlInstrumentIncome;
    @BindView(R.id.ll_instrument_use)
    LinearLayout mLlInstrumentUse;
    @BindView(R.id.ll_member)
    LinearLayout mLlMember;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_empty)
    RelativeLayout mFrameLayout;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private EmptyView emptyView;
    private View emptyRoot;
    /**
     * Provides the loading spinner and the error view used by showLoading and showMessage.
     */
    private StateView stateView;

    private Context context;
    /**
     * Zero-based page shared by all three lists; on page 0 a response clears the list before
     * appending, and on later pages it appends.
     */
    private int pageIndex = 0;
    /**
     * Only one of these three adapters is attached to mRv at a time; setupRecyclerView swaps them
     * whenever requestMode changes.
     */
    private MyTeamListAdapter fatherAdapter;
    private MyTeamUserAdapter middleAdapter;
    private MyTeamDetailAdapter childAdapter;

    /**
     * These lists are handed to the adapters and then changed in place, so clearing or appending
     * here changes what the adapters hold.
     */
    private ArrayList<MyTeamListEntity.DataBean> fatherList = new ArrayList<>();
    private ArrayList<MyTeamUserEntity.DataBean> middleList = new ArrayList<>();
    private ArrayList<MyTeamDetailListEntity.DataBean> childList = new ArrayList<>();

    /**
     * Replaced by showCompanyInfo; the header income cell reads the company id from it.
     */
    private IbcompanyEntity companyEntity = new IbcompanyEntity();
    /**
     * Both stay empty in this class and are passed as they are to getCommCompany.
     */
    private String startTime = "";
    private String stopTime = "";
    /**
     * Starts from the "companyId" extra and is replaced by a tapped row's company when the member
     * list is opened from the company list.
     */
    private String companyId = "";
    /**
     * 0 shows child companies (fatherAdapter), 1 shows company users (middleAdapter), 2 shows
     * detail rows (childAdapter).
     */
    private int requestMode = 0;
    /**
     * Region filter set by the city picker; null until a pick is made, and province and city go
     * into every getCompany call.
     */
    private String city = null;
    private String province = null;
    private String district = null;
    private CityPickerView cityPicker = new CityPickerView();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be bound before the @BindView fields are used, and context is kept for
        // the row-click intents.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myteam_activity_layout);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The inject call sets up the spinner and error views, and showContentState then makes the
        // content visible and hides the empty layout.
        stateView = StateView.inject(this);
        showContentState();
        //注册
        cityPicker.init(this);

        emptyView = new EmptyView(this);
        emptyRoot = emptyView.getView();

        mTvTitle.setText("团队架构");
        // Each adapter wraps its live list; fatherAdapter is attached first, so mode 0 needs no
        // further setup in initData.
        fatherAdapter = new MyTeamListAdapter(R.layout.team_father_item, fatherList);
        middleAdapter = new MyTeamUserAdapter(R.layout.team_middle_item, middleList);
        childAdapter = new MyTeamDetailAdapter(R.layout.team_child_item, childList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, fatherAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        tvAddress.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        // A company row has several tappable cells, and the id of the tapped view decides the
        // target.
        fatherAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root: {
                        Intent intent = new Intent(context, MyReportActivity.class);
                        startActivity(intent);
                        break;
                    }
                    // Opens a new instance of this screen for the row's company in mode 0, one
                    // level deeper; this screen's requestMode is also set to 0.
                    case R.id.ll_agent_num:
                        Intent intent = new Intent(MyTeamActivity1.this, MyTeamActivity1.class);
                        intent.putExtra("companyId", fatherList.get(position).getCompanyId());
                        requestMode = 0;
                        intent.putExtra("requestMode", requestMode);
                        startActivity(intent);
                        LogUtils.verbose(TAG, fatherList.get(position).getCompanyName() + "的代理");
                        break;
                    // Same drill-down as the agent cell, but the new screen opens in mode 2 and
                    // shows that company's detail list.
                    case R.id.ll_beauty_shop_num:
                        Intent intent1 = new Intent(MyTeamActivity1.this, MyTeamActivity1.class);
                        intent1.putExtra("companyId", fatherList.get(position).getCompanyId());
                        requestMode = 2;
                        intent1.putExtra("requestMode", requestMode);
                        startActivity(intent1);
                        LogUtils.verbose(TAG, fatherList.get(position).getCompanyName() + "的美容店");
                        break;
                    // Stays on this screen: switches it to the user list for the row's company and
                    // reloads the header for that company. companyId is stored afterwards so later
                    // clicks and load-more calls use it.
                    case R.id.ll_member_num:
                        loadMode = 0;
                        pageIndex = 0;
                        requestMode = 1;
                        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyTeamActivity1.this, mRv, middleAdapter);
                        presenter.getCompanyUser(fatherList.get(position).getCompanyId());
                        presenter.getHeadCompany(fatherList.get(position).getCompanyId(), MyTeamActivity1.this);
                        companyId = fatherList.get(position).getCompanyId();
                        break;
                    case R.id.ll_instrument_use:
                        // Passes the row's device count, its share number converted to a string,
                        // and its company id.
                        InstrumentListActivity.start(MyTeamActivity1.this,
                                fatherList.get(position).getBi().getDeviceNumber(),
                                fatherList.get(position).getBi().getShareNumber() + "",
                                fatherList.get(position).getCompanyId());
                        break;
                    case R.id.ll_instrument_income:
                        // Opens the profit screen only when the session holds a company id;
                        // team=true scopes it to the row's company.
                        if (!TextUtils.isEmpty(AppSession.getCompanyId())) {
                            Intent intent2 = new Intent(MyTeamActivity1.this, ProfitActivity1.class);
                            intent2.putExtra("team", true);
                            intent2.putExtra("companyId", fatherList.get(position).getCompanyId());
                            startActivity(intent2);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        middleAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the user's store screen unless the store count reads "0".
                    case R.id.ll_beauty_shop_num:
                        if (!"0".equals(UiUtils.nullToEmpty(middleList.get(position).getUserStoreNumber()))) {
                            Intent intent = new Intent();
                            intent.putExtra("companyId", middleList.get(position).getCompanyId());
                            intent.putExtra("userId", middleList.get(position).getUserId());
                            intent.putExtra("userRoleid", middleList.get(position).getUserRoleid());
                            intent.putExtra("realName", middleList.get(position).getRealName());
                            intent.setClass(MyTeamActivity1.this, MyTeamUserActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_instrument_income:
                        // The share money is formatted to two decimals before the check, so
                        // "0.004" gives "0.00" and is skipped, while "1.5" gives "1.50" and opens
                        // the profit screen. Double.valueOf throws if the value is null or not
                        // numeric.
                        if (!"0.00".equals(String.format("%.2f",
                                Double.valueOf(middleList.get(position).getUserShareMoney())))) {
                            Intent intent2 = new Intent(MyTeamActivity1.this, ProfitActivity1.class);
                            intent2.putExtra("team", false);
                            intent2.putExtra("userId", middleList.get(position).getUserId());
                            startActivity(intent2);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        childAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Any tapped child view of a detail row opens the analysis screen with that row's
                // entity as an extra.
                Intent intent = new Intent(MyTeamActivity1.this, MyTeamAnalysisActivity.class);
                intent.putExtra("entity", childList.get(position));
                startActivity(intent);
            }
        });


        // Asks for the next company page with the current region filter; loadMode 1 keeps a
        // failure from replacing the list with the error view.
        fatherAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadMode = 1;
                presenter.getCompany(companyId, pageIndex, province, city);
            }
        });

        // Detail-list paging: same page counter, using the stored company id and the time range.
        childAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadMode = 1;
                presenter.getCommCompany(companyId, startTime, stopTime, pageIndex);
            }
        });
    }

    /**
     * 0 means a first load and 1 means paging. The field is static, so every instance of this
     * screen shares it, and a screen opened by drill-down resets it in its initData.
     */
    public static int loadMode = 0;

    /**
     * Reads the mode and company from the extras; getStringExtra gives null when "companyId" is
     * absent.
     */
    @Override
    public void initData() {
        super.initData();
        companyId = getIntent().getStringExtra("companyId");
        requestMode = getIntent().getIntExtra("requestMode", 0);
        loadMode = 0;
        pageIndex = 0;
        // Mode 0 keeps the fatherAdapter attached in initViews, while modes 1 and 2 attach their
        // own adapter before requesting data.
        if (requestMode == 0) {
            presenter.getCompany(companyId, pageIndex, province, city);
        } else if (requestMode == 1) {
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, middleAdapter);
            presenter.getCompanyUser(companyId);
        } else if (requestMode == 2) {
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, childAdapter);
            presenter.getCommCompany(companyId, startTime, stopTime, pageIndex);
        }
        LogUtils.verbose("token", "token set=" + !TextUtils.isEmpty(AppSession.getToken()));
        // The header is requested in every mode.
        presenter.getHeadCompany(companyId, this);
        fatherAdapter.setEnableLoadMore(true);
        middleAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each header count cell resets paging, attaches the adapter for its list and reloads
            // that list for the current companyId.
            case R.id.ll_agent_num:
                loadMode = 0;
                pageIndex = 0;
                requestMode = 0;
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, fatherAdapter);
                presenter.getCompany(companyId, pageIndex, province, city);
                break;
            case R.id.ll_beauty_shop_num:
                loadMode = 0;
                pageIndex = 0;
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, childAdapter);
                requestMode = 2;
                presenter.getCommCompany(companyId, startTime, stopTime, pageIndex);
                break;
            case R.id.ll_member:
                loadMode = 0;
                pageIndex = 0;
                requestMode = 1;
                com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, middleAdapter);
                presenter.getCompanyUser(companyId);
                break;
            case R.id.ll_instrument_use:
                // Passes the header's displayed device count and income text instead of row data.
                InstrumentListActivity.start(MyTeamActivity1.this, mTvInstrumentUse.getText().toString(), mTvInstrumentIncome.getText().toString(), companyId);
                break;
            case R.id.ll_instrument_income:
                // Takes the company id from the header entity loaded by showCompanyInfo.
                if (!TextUtils.isEmpty(AppSession.getCompanyId())) {
                    Intent intent2 = new Intent(this, ProfitActivity1.class);
                    intent2.putExtra("team", true);
                    intent2.putExtra("companyId", companyEntity.getData().getSyscompany().getCompanyId());
                    startActivity(intent2);
                }
                break;
            case R.id.tv_address:
                // 自定义选择器的属性
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")                     //标题
                        .titleTextSize(16)                     //标题文字大小
                        .titleTextColor("#535353")             //标题文字颜色
                        .titleBackgroundColor("#99ffffff")     //标题栏背景色
                        .confirTextColor("#fc4070")            //确定按钮文字颜色
                        .confirmTextSize(14)                   //确定按钮文字大小
                        .cancelTextColor("#fc4070")            //取消按钮文字颜色
                        .cancelTextSize(14)                    //取消按钮文字大小
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示省市两级
                        .showBackground(true)                 //是否显示半透明背景
                        .visibleItemsCount(5)                 //显示item的数量
                        .province(province)                 //默认显示的省份
                        .city(city)                           //默认显示省份下面的城市
                        .district(district)              //默认显示省市下面的区县数据
                        .provinceCyclic(false)                //省份滚轮是否可以循环滚动
                        .cityCyclic(false)                    //城市滚轮是否可以循环滚动
                        .drawShadows(false)                   //滚轮不显示模糊效果
                        .setLineColor("#f5f8fa")                //中间横线的颜色
                        .setLineHeigh(5)                      //中间横线的高度
                        .setShowGAT(true)                     //显示港澳台数据
                        .build();

                //设置自定义属性
                cityPicker.setConfig(cityConfig);
                //城市选择
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A level that comes back null keeps its previous value, but a null
                        // district is stored as "".
                        if (province != null) {
                            MyTeamActivity1.this.province = province.getName();
                        }
                        if (city != null) {
                            MyTeamActivity1.this.city = city.getName();
                        }
                        if (district != null) {
                            MyTeamActivity1.this.district = district.getName();
                        } else {
                            MyTeamActivity1.this.district = "";
                        }
                        // The label shows only the city. The company list is then reloaded from
                        // page 0 with the new province and city.
                        tvAddress.setText(MyTeamActivity1.this.city);
                        loadMode = 0;
                        pageIndex = 0;
                        requestMode = 0;
                        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyTeamActivity1.this, mRv, fatherAdapter);
                        presenter.getCompany(companyId, pageIndex, MyTeamActivity1.this.province, MyTeamActivity1.this.city);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                //显示
                tvAddress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shown 150 ms after the tap, through a runnable posted on the address
                        // label.
                        cityPicker.showCityPicker();
                    }
                }, 150);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCompanyInfo(IbcompanyEntity entity) {
        ll_head.setVisibility(View.VISIBLE);
        companyEntity = entity;
        String companyName = UiUtils.nullToEmpty(entity.getData().getSyscompany().getCompanyName());
        String principal = UiUtils.nullToEmpty(entity.getData().getSyscompany().getPrincipal());
        String phone = UiUtils.nullToEmpty(entity.getData().getSyscompany().getPhone());
        String companyNumber = UiUtils.nullToEmpty(entity.getData().getCompanyNumber());
        String commNumber = UiUtils.nullToEmpty(entity.getData().getCommNumber());
        String teamNumber = UiUtils.nullToEmpty(entity.getData().getTeamNumber());
        // The share number is formatted to two decimals, so 12.5 shows as "12.50" and zero as
        // "0.00".
        String shareNumber = UiUtils.nullToEmpty(String.format("%.2f", Double.valueOf(entity.getData().getShareNumber())));
        String deviceNumber = UiUtils.nullToEmpty(entity.getData().getDeviceNumber());
        mTvCompanyName.setText(companyName);
        mTvManagerInfo.setText("负责人：" + principal + "  " + phone);
        mTvAgentNum.setText(companyNumber);
        mTvBeautyShopNum.setText(commNumber);
        mTvMember.setText(teamNumber);
        mTvInstrumentIncome.setText(shareNumber);
        mTvInstrumentUse.setText(deviceNumber);

        // A count other than "0" or empty gets underlined. The click listener is attached in both
        // branches, so the cell stays tappable even when it shows zero.
        if (!"0".equals(companyNumber) && !"".equals(companyNumber)) {
            // Only the underline bit is changed; the paint's other flags stay.
            mTvAgentNum.setPaintFlags(mTvAgentNum.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            mLlAgentNum.setOnClickListener(this);
        } else {
            mTvAgentNum.setPaintFlags(mTvAgentNum.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG); //取消下划线
            mLlAgentNum.setOnClickListener(this);
        }

        if (!"0".equals(commNumber) && !"".equals(commNumber)) {
            mTvBeautyShopNum.setPaintFlags(mTvBeautyShopNum.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            mLlBeautyShopNum.setOnClickListener(this);
        } else {
            mTvBeautyShopNum.setPaintFlags(mTvBeautyShopNum.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG); //取消下划线
            mLlBeautyShopNum.setOnClickListener(this);
        }

        if (!"0".equals(teamNumber) && !"".equals(teamNumber)) {
            mTvMember.setPaintFlags(mTvMember.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            mLlMember.setOnClickListener(this);
        } else {
            mTvMember.setPaintFlags(mTvMember.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG); //取消下划线
            mLlMember.setOnClickListener(this);
        }

        // Compared with "0.00" instead of "0" because the value was formatted to two decimals
        // above.
        if (!"0.00".equals(shareNumber) && !"".equals(shareNumber)) {
            mTvInstrumentIncome.setPaintFlags(mTvInstrumentIncome.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            mLlInstrumentIncome.setOnClickListener(this);
        } else {
            mTvInstrumentIncome.setPaintFlags(mTvInstrumentIncome.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG); //取消下划线
            mLlInstrumentIncome.setOnClickListener(this);
        }

        if (!"0".equals(deviceNumber) && !"".equals(deviceNumber)) {
            mTvInstrumentUse.setPaintFlags(mTvInstrumentUse.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            mLlInstrumentUse.setOnClickListener(this);
        } else {
            mTvInstrumentUse.setPaintFlags(mTvInstrumentUse.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG); //取消下划线
            mLlInstrumentUse.setOnClickListener(this);
        }

    }

    @Override
    public void hideCompanyInfo() {
        ll_head.setVisibility(View.GONE);
    }

    @Override
    public void showUserList(MyTeamUserEntity entity) {
        showContentState();
        if (pageIndex == 0) {
            middleList.clear();
        }
        // Reattaches middleAdapter so the user list shows even if another adapter was attached
        // when the response arrived.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, middleAdapter);
        middleList.addAll(entity.getData());
        middleAdapter.setNewData(middleList);
        middleAdapter.loadMoreComplete();
        middleAdapter.setEnableLoadMore(false);
    }

    @Override
    public void showEmptyUsers() {
        if (pageIndex == 0) {
            showEmptyState();
        }
        middleAdapter.loadMoreComplete();
        middleAdapter.setEnableLoadMore(false);
        middleAdapter.loadMoreEnd();
        if (1 == loadMode) {
        }
    }

    @Override
    public void showData(Object data) {
        if (pageIndex == 0) {
            fatherList.clear();
            showContentState();
        }
        if (data instanceof MyTeamListEntity) {
            fatherList.addAll(((MyTeamListEntity) data).getData());
            fatherAdapter.setNewData(fatherList);
            fatherAdapter.loadMoreComplete();
            fatherAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void hideLoading() {
        fatherAdapter.loadMoreComplete();
        fatherAdapter.setEnableLoadMore(false);
        fatherAdapter.loadMoreEnd();
        if (pageIndex == 0) {
            showEmptyState();
        }
        // pageIndex is reset after the check, so the next load starts again from the first page.
        pageIndex = 0;
        if (1 == loadMode) {
        }
    }

    @Override
    public void showDetailList(MyTeamDetailListEntity entity) {
        showContentState();
        if (pageIndex == 0) {
            childList.clear();
        }
        childList.addAll(entity.getData());
        childAdapter.setNewData(childList);
        childAdapter.loadMoreComplete();
        childAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showEmptyDetails() {
        childAdapter.loadMoreComplete();
        childAdapter.setEnableLoadMore(false);
        childAdapter.loadMoreEnd();
        if (pageIndex == 0) {
            showEmptyState();
        }
    }

    @Override
    public void showMessage(String message) {
        if (loadMode == 0) {
            stateView.showError();
        }
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }


    /**
     * Hides the list container and shows the empty layout; showContentState does the reverse.
     */
    private void showEmptyState() {
        ll_content.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.VISIBLE);
    }

    private void showContentState() {
        ll_content.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.GONE);
    }
}
