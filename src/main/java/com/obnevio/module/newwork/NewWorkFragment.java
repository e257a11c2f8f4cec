/*
 * Runs the work dashboard, which shows four icon grids of shortcuts and a header card describing
 * the current business. The header is first filled from a per-user JSON cache, then from
 * presenter.getCommDetail(), whose result arrives in onCommInfoLoaded; that method rewrites the
 * cache and redraws the card. A manual refresh sets the refreshing flag, and the flag makes the
 * next header load schedule a delayed toast and spinner stop. onCreateView runs bindViews before
 * initViews, initParams and loadCommInfo, because the later steps use the bound views. Event-bus
 * subscriptions for "getCommDetail" and "updataImg" start further reloads.
 */
package com.obnevio.module.newwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.MyCommercialEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.managementcard.ManagementCardActivity;
import com.obnevio.module.messages.MessagesActivity2;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.obnevio.module.newwork.comm.BusinessInformationSettingActivity;
import com.obnevio.module.newwork.repair.RepairActivity;
import com.obnevio.module.newwork.shoppreview.ShopPreviewActivity;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity2;
import com.obnevio.module.view.activity.mine.NewDetailActivity;
import com.obnevio.module.view.activity.work.AppointmentListActivity;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.vondear.rxtool.RxSPTool;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

/**
 * 工作台
 */
public class NewWorkFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements
        SwipeRefreshLayout.OnRefreshListener, CustomerContract.CustomerView{

    //人事管理
    private ArrayList<Map<String, Object>> humanItems = new ArrayList<Map<String, Object>>();
    //活动管理
    private ArrayList<Map<String, Object>> activItems = new ArrayList<Map<String, Object>>();
    //会员与顾客管理
    private ArrayList<Map<String, Object>> guestItems = new ArrayList<Map<String, Object>>();
    //门店管理
    private ArrayList<Map<String, Object>> shopItems = new ArrayList<Map<String, Object>>();
    /**
     * Each grid shows one of the item lists above through a SimpleAdapter built in initParams, and
     * each grid's click listener maps positions to the order of its titles in initViews.
     */
    @BindView(R.id.gv_human_manager)
    GridView gvHumanManger;
    @BindView(R.id.gv_activ)
    GridView gvActiv;
    @BindView(R.id.gv_guest_manager)
    GridView gvGuestManager;
    @BindView(R.id.gv_shop_manager)
    GridView gvShopManager;
    private SimpleAdapter humanAdapter,activAdapter,guestAdapter,shopAdapter;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Injected into the host activity in initParams; showMessage switches it to the retry state
     * and showLoading switches it to content.
     */
    private StateView stateView;
    private Badge badgeView;
    /**
     * Inflated once and reused by later onCreateView calls, so the same view tree comes back each
     * time the fragment's view is recreated.
     */
    private View rootView;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_p_name)
    TextView tv_p_name;
    @BindView(R.id.tv_p_tel)
    TextView tv_p_tel;
    @BindView(R.id.tv_addr)
    TextView tv_addr;

    /**
     * Holds the first entry of the most recently shown entity; it changes only when that entity
     * has at least one data entry.
     */
    private MyCommercialEntity.DataBean commInfo;

    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_top_change)
    TextView tvTopChange;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * True from onRefresh until a delayed runnable from stopRefreshingLater runs; while it is
     * true, each header load posts that runnable.
     */
    private boolean refreshing = false;
    /**
     * Guards loadCommInfo so the two event-bus handlers are subscribed only once per fragment
     * instance.
     */
    private boolean commListenersRegistered;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the fragment container does not receive the view at this
        // point; the caller attaches the returned view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_work, null);
        }
        // A reused rootView may still sit in an earlier container, and Android throws
        // IllegalStateException when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding is redone on every call so the view fields point at this view tree; it must come
        // first because initParams and loadCommInfo write to those fields.
        bindViews(rootView);
        initViews();
        initParams();
        loadCommInfo();
        tvTopChange.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Titles and icons pair by index, so each icon array must be at least as long as its title
        // array or the fill loops throw ArrayIndexOutOfBoundsException. The title order also fixes
        // the positions used by the click switches in initParams.
        String[]humanTitles={"考勤打卡","签到","请假","出差","外出","加班","审批"};
        int[]humanIcons={
                R.mipmap.work_attendance_card,R.mipmap.work_sign_in,R.mipmap.work_leave,R.mipmap.work_away,R.mipmap.work_go_out,R.mipmap.work_overtime,R.mipmap.work_approval};

        String[]activTitles={"拓展营销","活动优惠"};
        int[]activIcons={R.mipmap.work_marketing,R.mipmap.work_preferential};

        String[]guestTitles={"会员管理","外部联系人"};
        int[]guestIcons={R.mipmap.work_member_manage,R.mipmap.work_external};

        String[]shopTitles={"预约管理","顾客管理","员工管理","卡项管理","产品管理","报修管理"};
        int[]shopIcons={
                R.mipmap.work_oppoinment_manage,R.mipmap.work_members_document,R.mipmap.work_employees_manage,
                R.mipmap.work_card_manage,R.mipmap.work_project_manage,R.mipmap.work_repair_manage};

        // Clearing keeps repeated calls from stacking entries; without it a second onCreateView
        // would leave 14 items in the personnel grid instead of 7.
        humanItems.clear();
        activItems.clear();
        guestItems.clear();
        shopItems.clear();
        for(int i=0;i<humanTitles.length;i++){
            Map<String,Object> itemMap = new HashMap<String, Object>();
            // The keys "img" and "text" must match the from array in initParams, or SimpleAdapter
            // leaves the cells empty.
            itemMap.put("img",humanIcons[i]);
            itemMap.put("text", humanTitles[i]);
            humanItems.add(itemMap);
        }
        for(int i=0;i<activTitles.length;i++){
            Map<String,Object> itemMap = new HashMap<String, Object>();
            itemMap.put("img",activIcons[i]);
            itemMap.put("text", activTitles[i]);
            activItems.add(itemMap);
        }
        for(int i=0;i<guestTitles.length;i++){
            Map<String,Object> itemMap = new HashMap<String, Object>();
            itemMap.put("img",guestIcons[i]);
            itemMap.put("text", guestTitles[i]);
            guestItems.add(itemMap);
        }
        for(int i=0;i<shopTitles.length;i++){
            Map<String,Object> itemMap = new HashMap<String, Object>();
            itemMap.put("img",shopIcons[i]);
            itemMap.put("text", shopTitles[i]);
            shopItems.add(itemMap);
        }

        // This request is sent before loadCommInfo shows the cached header, so the cache usually
        // appears first and onCommInfoLoaded replaces it when the reply arrives.
        presenter.getCommDetail();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setVerticalScrollBarEnabled(false);
    }

    private void loadCommInfo() {
        // The cache key includes the user id, so each signed-in user reads only the header that
        // was saved for them.
        String cachedJson=RxSPTool.readJSONCache(MyApplication.getAppContext(),"NRBappCommInformation"+ AppSession.getUserId());
        if(!UiUtils.isEmpty(cachedJson)) {
            Gson gson=new Gson();
            // A cache entry that fails to parse is ignored, and the card keeps its current text
            // until the network reply arrives.
            try{
                MyCommercialEntity cachedEntity=gson.fromJson(cachedJson,MyCommercialEntity.class);
                showCommInfo(cachedEntity);
            }catch(Exception e){}
        }
        // Registered once: this runs again on every onCreateView and every "updataImg" event.
        if (!commListenersRegistered) {
            commListenersRegistered = true;
            presenter.repository.subscribe("getCommDetail", new Action1<Object>()
            {
                @Override
                public void call(Object o) {
                    LogUtils.debug("getCommDetail",o.toString());
                    // The header is fetched again only while a non-empty commercial code is in the
                    // session.
                    if(!UiUtils.isEmpty(AppSession.getCommercialCode()))
                        presenter.getCommDetail();
                }
            });
            presenter.repository.subscribe("updataImg", new Action1<Object>()
            {
                @Override
                public void call(Object o) {
                    LogUtils.debug("updataImg",o.toString());
                    // This re-reads the cached header; the guard above stops this call from
                    // subscribing both handlers again.
                    loadCommInfo();
                }
            });
        }
        // This schedules the delayed spinner stop when a refresh is in progress, so a cache reload
        // during a refresh also posts a runnable.
        stopRefreshingLater();
    }

    /**
     * The refresh spinner stays on for 3000 ms, and then the success toast appears. Only the
     * delayed runnable resets refreshing to false.
     */
    private void stopRefreshingLater() {
        if(refreshing) {
            // The runnable runs later on the UI thread through the layout's handler. Each call
            // made while the flag is still true posts its own runnable.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showSuccessToast("刷新成功");
                    refreshing=false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            },3000);
        }
    }

    private void showCommInfo(MyCommercialEntity entity) {
        // A null entity or an empty data list leaves every header field unchanged.
        if(entity!=null&&entity.getData().size()>0) {
            commInfo=entity.getData().get(0);
            iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadRoundedImage(getContext(),commInfo.getCommIcon(),iv_img,R.drawable.default_image,R.drawable.default_image,50);
            tv_comm_name.setText(commInfo.getCommName());
            // This stores the business name in a static field of the application class, where any
            // other code can read it.
            MyApplication.identifier=commInfo.getCommName();
            tv_p_name.setText(UiUtils.nullToEmpty(commInfo.getPersonName()));
            tv_p_tel.setText(UiUtils.nullToEmpty(commInfo.getCommPhone()));
            // Null parts become empty strings and the parts are joined without separators; for
            // example a province P, city C, a null area and a street S display as "PCS".
            tv_addr.setText(UiUtils.nullToEmpty(commInfo.getProvinceName())+UiUtils.nullToEmpty(commInfo.getCityName())+UiUtils.nullToEmpty(commInfo.getAreaName())+UiUtils.nullToEmpty(commInfo.getCommAdd()));
        }
    }

    @Override
    public void initParams() {
        super.initParams();

        //角标
        badgeView = new QBadgeView(getContext()).bindTarget(mIvMessage);

        // Pull-to-refresh is turned off, so a refresh can only start from the tv_refresh button,
        // which calls onRefresh.
        mSwipeRefreshLayout.setEnabled(false);

        stateView = StateView.inject(getActivity());

        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.knowledge_base_use_help);
        tv_title.setText("工作");
        title_back.setVisibility(View.GONE);

        String[] from={"img","text"};//这里需要注意了,两个数组里面存放的是键的值（在map布局里面）;

        // Each item map's "img" value goes to the view with id img and its "text" value to the
        // text view; for an int value on an ImageView, SimpleAdapter sets it as the image
        // resource.
        int[] to={R.id.img,android.support.v4.R.id.text};//这里是找到要去填充数据的控件;
        //人事管理
        humanAdapter=new SimpleAdapter(getContext(), humanItems, R.layout.item_new_work,from, to);
        gvHumanManger.setAdapter(humanAdapter);
        gvHumanManger.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //设置GridView的的item的点机事件
        gvHumanManger.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions follow humanTitles, and all seven personnel entries show the same
                // short toast.
                switch (position) {
                    case 0:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 6:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
        //活动管理
        activAdapter=new SimpleAdapter(getContext(), activItems, R.layout.item_new_work,from, to);
        gvActiv.setAdapter(activAdapter);
        gvActiv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //设置GridView的的item的点机事件
        gvActiv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                switch (position) {
                    case 0:
                        // Position 0 is the first activity title and opens TokerActivity; position
                        // 1 only shows a toast.
                        startActivity(new Intent (getActivity(),TokerActivity.class));
                        break;
                    case 1:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();;
                        break;
                    default:
                        break;
                }
            }
        });
        //会员与顾客管理
        guestAdapter=new SimpleAdapter(getContext(), guestItems, R.layout.item_new_work,from, to);
        gvGuestManager.setAdapter(guestAdapter);
        gvGuestManager.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //设置GridView的的item的点机事件
        gvGuestManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Both member and contact entries show the same short toast.
                switch (position) {
                    case 0:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();;
                        break;
                    case 1:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待",
                                Toast.LENGTH_SHORT).show();;
                        break;
                    default:
                        break;
                }
            }
        });
        //门店管理
        shopAdapter=new SimpleAdapter(getContext(), shopItems, R.layout.item_new_work,from, to);
        gvShopManager.setAdapter(shopAdapter);
        gvShopManager.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //设置GridView的的item的点机事件
        gvShopManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions follow shopTitles: appointments, customers, employees, cards,
                // products, then repairs.
                switch (position) {
                    case 0:
                    {
                        Intent intent=new Intent(getActivity(),
                                AppointmentListActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 1:
                    {
                        Intent intent=new Intent(getActivity(), CustomerFileActivity.class);
                        // The customer file screen receives type 0 as an extra.
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                    break;
                    case 2:
                        startActivity(new Intent(getActivity(), EmployeeManagementActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), ManagementCardActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), ProjectManageListActivity2.class));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), RepairActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_scan,R.id.iv_message,R.id.ll_new,R.id.tv_preview,R.id.tv_top_change,R.id.tv_refresh})
    public void isClick(View v){
        // Only the ids listed in the @OnClick annotation reach this switch, and each one matches
        // one case.
        switch (v.getId()){
            case R.id.iv_scan:
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_message:
                Intent intent1 = new Intent(getContext(),MessagesActivity2.class);
                // The request is started on the activity, so the result for code 333 is delivered
                // to the host activity and not to the request-code 100 check in this fragment's
                // onActivityResult.
                getActivity().startActivityForResult(intent1,333);
                break;
            case R.id.ll_new:
                startActivity(new Intent(getContext(), NewDetailActivity.class));
                break;
            case R.id.tv_preview:
                // The preview screen receives the session's commercial code under the extra key
                // "id".
                startActivity(new Intent(getActivity(), ShopPreviewActivity.class).putExtra("id",AppSession.getCommercialCode()));
                break;
            case R.id.tv_top_change:
                startActivity(new Intent(getActivity(), BusinessInformationSettingActivity.class));
                break;
            case R.id.tv_refresh:
                onRefresh();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Any message switches the state view to its retry layout; the message text is not shown.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {

        // The spinner stops here without resetting the refreshing flag, so a pending delayed
        // runnable still shows the success toast.
        stateView.showContent();
        if(mSwipeRefreshLayout!=null&&mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 100 reloads the header; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {

            presenter.getCommDetail();
        }
    }

    @Override
    public void onRefresh() {

        // The flag makes the next header load schedule the delayed spinner stop and the
        // toast.
        refreshing=true;
        // The spinner is started by code here even though the pull gesture is disabled in
        // initParams.
        mSwipeRefreshLayout.setRefreshing(true);
        //刷新本页数据
        presenter.getCommDetail();
    }

    @Override
    public void onCommInfoLoaded(Object o) {
        // The cast assumes the presenter always delivers a MyCommercialEntity; any other type
        // throws ClassCastException.
        MyCommercialEntity comm=(MyCommercialEntity)o;
        Gson gson=new Gson();
        // The reply is cached before it is shown, so the next loadCommInfo and the next
        // onCreateView display it right away under the same per-user key.
        RxSPTool.putJSONCache(MyApplication.getAppContext(),"NRBappCommInformation"+AppSession.getUserId(),gson.toJson(comm));
        showCommInfo(comm);
        tvTopChange.setVisibility(View.VISIBLE);
        stopRefreshingLater();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is styled only when the fragment becomes visible; hiding it leaves the
        // bar as it is.
        if(!hidden){
            UiUtils.setStatusBarDarkMode(getActivity(),true);
            UiUtils.setStatusBarBackground(getActivity(),R.drawable.shape_comm_head_bg_white);
        }
    }
}
