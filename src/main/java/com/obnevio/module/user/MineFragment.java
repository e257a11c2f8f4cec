/*
 * Shows the signed-in user's personal page: a profile header, badges on the order-status icons,
 * asset totals, two grids of shortcuts, and taps that open other screens. Data moves through the
 * MVP presenter: onResume, pull-to-refresh and a "person_reflesh" repository event call
 * presenter.loadUserInfo, and every reply comes back into showData, which branches on the runtime
 * type of the result. A user-info reply is copied into AppSession and then triggers loadProperty,
 * whose reply fills the wallet, income, coupon and card counts, while loadOrders replies set the
 * three order badges. onCreateView must bind views before initParams, because initParams uses the
 * bound widgets.
 */
package com.obnevio.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.longteng.utils.myzxing.zxing.utils.BitmapDecoder;
import com.obnevio.module.assets.AssetsContract;
import com.obnevio.module.assets.AssetsModel;
import com.obnevio.module.assets.AssetsPresenter;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.responsebean.GetFollowEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.bean.responsebean.UserPropertyEntity;
import com.obnevio.module.instrument.MyInstrumentListActivity;
import com.obnevio.module.messages.MessagesActivity2;
import com.obnevio.module.myteam.MyTeamActivity1;
import com.obnevio.module.newwork.TokerActivity;
import com.obnevio.module.oncecard.my.MyOnceCardActivity;
import com.obnevio.module.oncecard.transfer.TransferActivity;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.setting.InviteFriendActivity;
import com.obnevio.module.setting.SettingActivity;
import com.obnevio.module.use.UseHistoryListActivity;
import com.obnevio.module.view.activity.BankCardActivity;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.module.view.activity.mine.AddressListActivity;
import com.obnevio.module.view.activity.mine.MyChanceActivity;
import com.obnevio.module.view.activity.mine.MyInformationActivity;
import com.obnevio.module.view.activity.mine.MyInstrumentTeachActivity;
import com.obnevio.module.view.activity.mine.MyProductActivity;
import com.obnevio.module.view.activity.mine.MyShareActivity;
import com.obnevio.module.view.activity.mine.MyTalentActivity;
import com.obnevio.module.view.activity.mine.MyTechniqueActivity;
import com.obnevio.module.view.activity.mine.MyVideoActivity;
import com.obnevio.module.view.activity.mine.MyWorkActivity;
import com.obnevio.module.view.activity.mine.ProfitActivity1;
import com.obnevio.module.view.activity.mine.YimeiliangActivity;
import com.obnevio.module.wallet.WalletActivity;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.obnevio.shared.widget.dialog.ConfirmDialog;
import com.obnevio.shared.widget.dialog.PromptDialog;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import rx.functions.Action1;

/**
 * Receives the presenter's view callbacks, such as showData and showLoading, and its type
 * parameters tie it to AssetsPresenter and AssetsModel.
 */
public class MineFragment extends BaseFrameFragment<AssetsPresenter, AssetsModel> implements SwipeRefreshLayout.OnRefreshListener, AssetsContract.AssetsView {

    private static final String TAG = MineFragment.class.getName();

    /**
     * Set from getActivity in onCreateView, then used to start activities and to load the avatar
     * image.
     */
    private Context activity;//上下文
    private View rootView;//布局
    /**
     * Injected into the host activity in initParams, then used for the loading and retry states.
     */
    private StateView stateView;//错误弹框
    /**
     * Drawn over the three order icons and created in initParams, with their text set from the
     * counts in showData's order branch.
     */
    private Badge waitingPaymentBadge, takeDeliveryBadge, waitingCommentBadge;
    private UserInfoEntity.DataBean userInfo;                           //用户信息
    /**
     * Rebuilt from zero each time an OrderEntity result arrives, so badges never add to an earlier
     * result.
     */
    private int waitingPaymentCount, takeDeliveryCount, waitingCommentCount;
    /**
     * The badge on the message icon, changed only by refreshBadge.
     */
    private Badge messageBadge;    //消息角标


    @BindView(R.id.sr_mine)
    VpSwipeRefreshLayout sr_mine;

    @BindView(R.id.tv_my_information_num)
    TextView tv_my_information_num;

    @BindView(R.id.tv_instrument_teach_num)
    TextView tv_instrument_teach_num;

    @BindView(R.id.tv_my_chance_num)
    TextView tv_my_chance_num;

    @BindView(R.id.tv_my_product_num)
    TextView tv_my_product_num;

    @BindView(R.id.tv_my_share_num)
    TextView tv_my_share_num;

    @BindView(R.id.tv_my_video_num)
    TextView tv_my_video_num;

    @BindView(R.id.tv_my_talent_num)
    TextView tv_my_talent_num;

    @BindView(R.id.tv_my_technique_num)
    TextView tv_my_technique_num;


    @BindView(R.id.person_head)
    CircleImageView mPersonHead;        //头像

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;               //用户名称

    @BindView(R.id.tv_partner)
    TextView mTvPartner;                //合伙人

    @BindView(R.id.tv_level)
    TextView mTvLevel;                  //级别数字

    @BindView(R.id.iv_scan)
    ImageView mIvScan;                  //扫一扫

    @BindView(R.id.iv_message)
    ImageView mIvMessage;               //消息

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;               //设置

    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;               //全部订单

    @BindView(R.id.rl_all_order)
    RelativeLayout mClAllOrder;         //全部订单item

    @BindView(R.id.iv_waiting_payment)
    ImageView mIvWaitingPayment;        //待付款

    @BindView(R.id.rl_waiting_payment)
    RelativeLayout mClWaitingPayment;   //待付款item

    @BindView(R.id.iv_take_delivery)
    ImageView mIvTakeDelivery;          //已发货

    @BindView(R.id.rl_take_delivery)
    RelativeLayout mClTakeDelivery;     //已发货item

    @BindView(R.id.iv_waiting_comment)
    ImageView mIvWaitingComment;

    @BindView(R.id.rl_waiting_comment)
    RelativeLayout mClWaitingComment;

    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;            //收益金额

    @BindView(R.id.tv_wallet_money)
    TextView mTvWalletMoney;            //钱包金额

    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;              //优惠券张数

    @BindView(R.id.cl_invite_share)
    ConstraintLayout mClInviteShare;    //邀请分享

    @BindView(R.id.cl_collect)
    ConstraintLayout mClCollect;        //我的收藏

    @BindView(R.id.tv_card_num)
    TextView mTvCardNum;                //次卡数量

    @BindView(R.id.ll2)
    LinearLayout mLl2;


    @BindView(R.id.gv_activ)
    GridView gvActiv;

    @BindView(R.id.gv_guest_manager)
    GridView gvGuestManager;


    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;                //二维码

    @BindView(R.id.cl_address_manage)
    ConstraintLayout mClAddressManage;  //地址管理

    @BindView(R.id.cl_bank_card)
    ConstraintLayout mClBankCard;       //银行卡管理

    @BindView(R.id.cl_use_record)
    ConstraintLayout mClUseRecord;      //使用记录

    @BindView(R.id.cl_instrument)
    ConstraintLayout mClInstrument;     //我的仪器

    @BindView(R.id.cl_card)
    ConstraintLayout mClCard;           //我的次卡

    @BindView(R.id.cl_project_transfer)
    ConstraintLayout mClProjectTransfer;//项目转让

    @BindView(R.id.cl_visiting_card)
    ConstraintLayout mClVisitingCard;           //我的名片

    @BindView(R.id.cl_coupon)
    ConstraintLayout mClCoupon;           //我的优惠券

    @BindView(R.id.cl_my_team)
    ConstraintLayout mClMyTeam;             //我的团队

    @BindView(R.id.cl_wallet)
    ConstraintLayout mClWallet;             //我的钱包

    @BindView(R.id.cl_income)
    ConstraintLayout mClIncome;             //我的收益

    @BindView(R.id.cl_bind_wechat)
    ConstraintLayout mClBindWechat;             //绑定微信号


    private SimpleAdapter activAdapter;                 //功能列表adapter
    private SimpleAdapter guestManagerAdapter;
    /**
     * Only the first onResume schedules the delayed WeChat follow check.
     */
    private boolean firstResume = true;          //用于第一次进入时进行一些操作
    /**
     * Cleared after the first user-info result, so the push account binding and tag happen once
     * per fragment instance.
     */
    private boolean firstBindPush = true;        //用于第一次进入时绑定信鸽推送
    /**
     * Stays true until setUserVisibleHint first reports the fragment visible, and until then
     * showMessage shows no retry view.
     */
    private boolean firstVisible = true;         //用于Fragment第一次可见进行一些操作
    /**
     * Gates the requestData calls in initViews and in pull-to-refresh, which run only while it
     * equals 0.
     */
    private int loadState = 0;
    /**
     * Each map holds the keys "img" and "text", which SimpleAdapter binds to R.id.img and
     * R.id.text, and the list position decides which screen a tap opens.
     */
    private ArrayList<Map<String, Object>> activItems = new ArrayList<Map<String, Object>>();    //功能列表item
    private ArrayList<Map<String, Object>> guestManagerItems = new ArrayList<Map<String, Object>>();;    //功能列表item


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns the layout unattached, and the fragment manager
        // attaches the returned root.
        activity = getActivity();
        rootView = View.inflate(activity, R.layout.fragment_mine, null);
        // Binding must come before initParams, which reads sr_mine, the grids and the badge
        // targets; otherwise those fields would still be null there.
        bindViews(rootView);
        initViews();
        initParams();
        return rootView;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (loadState == 0) {
            requestData();
        }
        // Lets any poster of the "person_reflesh" event force a user-info reload, whose result
        // arrives in showData like every other reply.
        presenter.repository.subscribe("person_reflesh", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.debug("person_reflesh", "person_reflesh on");
                presenter.loadUserInfo();
            }
        });


        // Titles and icons are parallel arrays paired by index, so the loops assume equal lengths;
        // a shorter icon array would throw ArrayIndexOutOfBoundsException.
        String[] titles = {"拓展营销", "活动优惠"};
        int[] res = new int[]{R.mipmap.work_marketing, R.mipmap.work_preferential};

        String[] titles2 = {"企业店铺","医美链"};
        int[] res2 = new int[]{R.mipmap.imiyun,R.mipmap.yimeiliang};

        //通过循环生成item选项
        for (int i = 0; i < titles.length; ++i) {
            // A new map per item, because SimpleAdapter reads each row's own map.
            Map<String, Object> item = new HashMap<>();
            item.put("img", res[i]);
            item.put("text", titles[i]);
            activItems.add(item);
        }

        for (int i = 0; i < titles2.length; ++i) {
            Map<String, Object> item = new HashMap<>();
            item.put("img", res2[i]);
            item.put("text", titles2[i]);
            guestManagerItems.add(item);
        }

        // Requests the order list whose OrderEntity reply drives the three order badges.
        presenter.loadOrders();
    }

    @Override
    public void initParams() {
        // The badges are created here, so the order branch of showData and refreshBadge would hit
        // null if they ran before initParams.
        messageBadge = new QBadgeView(getContext()).bindTarget(mIvMessage);
        stateView = StateView.inject(getActivity());

        waitingPaymentBadge = new QBadgeView(getContext()).bindTarget(mIvWaitingPayment);
        takeDeliveryBadge = new QBadgeView(getContext()).bindTarget(mIvTakeDelivery);
        waitingCommentBadge = new QBadgeView(getContext()).bindTarget(mIvWaitingComment);

        // Passing false marks text size 25 and offset (-2, -5) as raw pixels rather than sp and
        // dp.
        waitingPaymentBadge.setBadgeTextSize(25, false).setGravityOffset(-2, -5, false);
        takeDeliveryBadge.setBadgeTextSize(25, false).setGravityOffset(-2, -5, false);
        waitingCommentBadge.setBadgeTextSize(25, false).setGravityOffset(-2, -5, false);


        sr_mine.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sr_mine.setColorSchemeResources(R.color.red, R.color.blue, R.color.yellow);
        // The anonymous listener is the one registered, so a pull reloads both user info and
        // orders; the fragment's own onRefresh, which reloads only user info, is not wired here.
        sr_mine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadState == 0) {
                    requestData();
                }
                presenter.loadOrders();

            }
        });

        //功能列表设置
        final String[] fromKeys = new String[]{"img", "text"};
        final int[] toKeyIds = new int[]{R.id.img, R.id.text};
        activAdapter = new SimpleAdapter(getContext(), activItems, R.layout.item_new_work, fromKeys, toKeyIds);
        gvActiv.setAdapter(activAdapter);
        // A transparent selector removes the highlight drawn behind a pressed cell.
        gvActiv.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置gridview选中时背景色为透明
        gvActiv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of titles: 0 opens TokerActivity, 1 shows a toast,
                // and any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), TokerActivity.class));
                        break;
                    case 1:
                        Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();

                        break;
                }
            }
        });

        guestManagerAdapter= new SimpleAdapter(getContext(), guestManagerItems, R.layout.item_new_work, fromKeys, toKeyIds);
        gvGuestManager.setAdapter(guestManagerAdapter);
        gvGuestManager.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置gridview选中时背景色为透明
        gvGuestManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow titles2 and open the same screens as rl_1 and rl_2 in
                // onViewClicked.
                switch (position) {
                    case 0:
                        Intent intent1 = new Intent(getActivity(), MyWorkActivity.class);
                        getActivity().startActivity(intent1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(getActivity(), YimeiliangActivity.class);
                        getActivity().startActivity(intent2);
                        break;

                }
            }
        });

    }

    @Override
    public void initListeners() {
        super.initListeners();
        LogUtils.verbose("MineFragment", "initListener");
    }

    /*返回值处理*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9 is the request code used when the header opens PersonInfoActivity, so an OK result
        // reloads user info to show edits; a cancelled result changes nothing.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            presenter.loadUserInfo();
            LogUtils.verbose("MineFragment", "onActivityResult");
        }
    }

    /**
     * 当MineFragment显示时
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again through show/hide: it reapplies this page's
        // status bar style and reloads the avatar from the cached userInfo, which is left alone
        // before the first user-info result.
        if (!hidden) {
            UiUtils.setStatusBarLightMode(getActivity(), false);
            UiUtils.setStatusBarDrawable(getActivity(), R.drawable.shape_mine_head_bg);
            LogUtils.verbose(TAG, "手机品牌名：" + Build.BRAND);

            if (userInfo != null) {
                if (userInfo.getIocImg() != null) {
                    ImageLoader2.loadAuthCircleImage(activity, userInfo.getIocImg(), mPersonHead, R.drawable.personal_head_male, R.drawable.personal_head_male);
                }
            }
        }
    }


    /**
     * 数据加载回调
     */
    @Override
    public void showData(Object o) {
        // Stops the pull-to-refresh spinner on any reply, whatever its type.
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        resetState();
        // Branches on the runtime type of the reply, and an object matching none of the branches
        // is ignored.
        if (o instanceof UserInfoEntity) {
            // Uses only the first element of the data list, so an empty list throws before
            // anything is stored.
            userInfo = ((UserInfoEntity) o).getData().get(0);
            AppSession.setUserInfo(userInfo);
            AppSession.setCompanyId(userInfo.getCompanyId());
            AppSession.setAuthorizationTeamid(userInfo.getAuthorizationTeamid());          //授权团队   companyId
            AppSession.setCompanyName(userInfo.getCompanyName());
            AppSession.setUserPath(userInfo.getIocImg());
            AppSession.setInvitCode(userInfo.getInvitationCode());
            AppSession.setCommercialCode(userInfo.getCommercialCode());
            AppSession.setCommercialName(userInfo.getCommercialName());
            AppSession.setUserId(userInfo.getUserId());
            LogUtils.verbose( TAG, "userId=" + userInfo.getUserId());
            // Appending "" turns the grade into the string that AppSession stores.
            AppSession.setGrade(userInfo.getGrade() + "");
            AppSession.setUnionid(userInfo.getUnionid());
            AppSession.setCommRoleId(userInfo.getCommRoleId());
            AppSession.setBangCoin(userInfo.getBangCoin());
            AppSession.setMyCnt(userInfo.getMyCnt());
            AppSession.setSuplusMoney(userInfo.getSurplus_money() + "");//余额
            AppSession.setUserName(userInfo.getUserName());

            AppSession.userPhone = userInfo.getPhone();

            MyApplication.token = userInfo.getIocImg();

            ImageLoader2.loadAuthCircleImage(activity, userInfo.getIocImg(), mPersonHead, R.drawable.personal_head_male, R.drawable.personal_head_male);

            // Posts a "getCommDetail" event on the same repository this fragment uses for
            // "person_reflesh".
            presenter.repository.post("getCommDetail", "getCommDetail");
            // runOnUiThread queues the view updates onto the main thread when showData is called
            // from another thread, and runs them at once when already on it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvUserName.setText(userInfo.getRealName());   //个人名字
                    LogUtils.info("appsysnrblogin_getUserInfo", "appsysnrblogin_getUserInfo:" + userInfo.getIocImg());
                    // showLevel runs before the push tag below, so mTvPartner already holds this
                    // result's grade name when it is read; reordering would tag with stale or
                    // empty text.
                    showLevel(userInfo.getGrade());         //等级
                    if (firstBindPush) {
                        //绑定信鸽推送
                        XGPushManager.bindAccount(MyApplication.getAppContext(), AppSession.getUserId(), new XGIOperateCallback() {
                            @Override
                            public void onSuccess(Object o, int i) {
                                LogUtils.info("appsysnrblogin_getUserInfo", "bindAccount:" + o.toString() + "   getUserId:" + AppSession.getUserId());
                            }
                            @Override
                            public void onFail(Object o, int i, String s) {

                            }
                        });

                        // A tag is set only when the grade name is non-empty.
                        if(!UiUtils.isEmpty(mTvPartner.getText().toString())){
                            //绑定打标签
                            XGPushManager.setTag(MyApplication.getAppContext(), mTvPartner.getText().toString());
                        }


                        firstBindPush = false;
                    }
                }
            });

            // The property request uses the team id and user id from this reply, and its answer
            // returns to showData as UserPropertyEntity.
            presenter.loadProperty(userInfo.getAuthorizationTeamid(), userInfo.getUserId());

        } else if (o instanceof GetFollowEntity) {
            // Stores the first element's cxId, which onResume's delayed check reads to decide
            // whether to call loadFollow(0).
            AppSession.setWxcode(((GetFollowEntity) o).getData().get(0).getCxId());
            String nickName = ((GetFollowEntity) o).getData().get(0).getNickname();
            LogUtils.debug("getFollow","WX nickname:"+nickName);
            AppSession.setWxNickname(nickName);
        } else if (o instanceof String) {
            // A String reply is stored and shown in a confirmation dialog whose confirm button
            // calls loadFollow(1).
            AppSession.setWxZxingQ((String) o);
            showConfirmDialog((String) o);
        } else if (o instanceof UserPropertyEntity) {
            UserPropertyEntity.DataBean bean = ((UserPropertyEntity) o).getData();

            // Each property result replaces the four asset texts outright.
            mTvCardNum.setText(bean.getCardProject());
            mTvWalletMoney.setText(bean.getMoney());
            mTvIncomeMoney.setText(bean.getEarnings());
            mTvCouponNum.setText(bean.getCoupon());
        } else if (o instanceof OrderEntity) {
            // Counts restart at zero so every order result is tallied fresh.
            waitingPaymentCount = 0;
            takeDeliveryCount = 0;
            waitingCommentCount = 0;

            List<OrderEntity.DataBean> beans = ((OrderEntity) o).getData();
            for (OrderEntity.DataBean b : beans) {
                // An empty status counts as 0, which matches no counter, and a non-numeric one
                // throws NumberFormatException; codes 1, 3 and 4 are the same values onViewClicked
                // passes to OrderListActivity.start.
                int type = UiUtils.isEmpty(b.getIsSucceed()) ? 0 : Integer.parseInt(b.getIsSucceed());
                LogUtils.debug("OrderEntity", "type:" + type + "  b.getIsSucceed():" + b.getIsSucceed());


                if (type == 1) {
                    waitingPaymentCount++;
                } else if (type == 3) {
                    takeDeliveryCount++;
                } else if (type == 4) {
                    waitingCommentCount++;
                }
            }

            // For orders with statuses "1", "1" and "4", this gives payment 2 with badge "2",
            // comment 1 with badge "1", and delivery 0, whose badge is cleared with null.
            if (waitingPaymentCount > 0) {
                waitingPaymentBadge.setBadgeText("" + waitingPaymentCount);
            } else {
                waitingPaymentBadge.setBadgeText(null);
            }

            if (takeDeliveryCount > 0) {
                takeDeliveryBadge.setBadgeText("" + takeDeliveryCount);

            } else {
                takeDeliveryBadge.setBadgeText(null);
            }

            if (waitingCommentCount > 0) {
                waitingCommentBadge.setBadgeText("" + waitingCommentCount);
            } else {
                waitingCommentBadge.setBadgeText(null);
            }


        }

    }

    /**
     * 显示等级
     */
    private void showLevel(final int level) {
        // Both views are always shown and the number is set, but the grade name is filled only
        // when userInfo is non-null.
        mTvLevel.setVisibility(View.VISIBLE);
        mTvPartner.setVisibility(View.VISIBLE);
        mTvLevel.setText(level + "");
        if (userInfo != null) {
            mTvPartner.setText(userInfo.getGradeName());
        }
    }

    @Override
    public void hideLoading() {
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
        if (loadState == 0) {
        }
    }

    /**
     * 给出错误提示
     */
    @Override
    public void showMessage(String msg) {
        // Shows the retry view only once the fragment has been reported visible, so errors before
        // that produce no retry state.
        if (!firstVisible)
            stateView.showRetry();
    }

    /**
     * 当前加载中的状态
     */
    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume only, posts a check on mClBindWechat with a 1000 ms delay that calls
        // loadFollow(0) when no WeChat code is stored yet.
        if (firstResume) {
            firstResume = false;
            mClBindWechat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(UiUtils.isEmpty(AppSession.getWxcode())){
                        presenter.loadFollow(0);
                    }
                }
            }, 1000);
        }
        // Every resume reloads user info, on top of the request made in initViews when the view is
        // created.
        presenter.loadUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // firstVisible flips once, on the first visible report, which turns on showMessage's
            // retry view.
            if (firstVisible) {
                firstVisible = false;


            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife routes every listed id to this one handler, and the switch picks the screen by
     * view id.
     */
    @OnClick({R.id.tv_user_name, R.id.iv_scan, R.id.iv_message, R.id.iv_setting, R.id.rl_all_order, R.id.rl_waiting_payment, R.id.rl_take_delivery, R.id.rl_waiting_comment, R.id.cl_invite_share, R.id.cl_collect, R.id.person_head, R.id.iv_qr_code, R.id.cl_card, R.id.cl_address_manage, R.id.cl_bank_card, R.id.cl_use_record, R.id.cl_instrument, R.id.cl_project_transfer, R.id.cl_visiting_card, R.id.cl_coupon, R.id.cl_my_team, R.id.cl_wallet, R.id.cl_income, R.id.cl_bind_wechat, R.id.cl_instrument_teach, R.id.cl_information, R.id.cl_chance, R.id.cl_product, R.id.cl_share,R.id.rl_1,R.id.rl_2,R.id.cl_video, R.id.cl_talent,R.id.cl_technique})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cl_instrument_teach:
                Intent intent8 = new Intent(getActivity(), MyInstrumentTeachActivity.class);
                getActivity().startActivity(intent8);
                break;

            case R.id.cl_product:
                Intent intent5 = new Intent(getActivity(), MyProductActivity.class);
                getActivity().startActivity(intent5);
                break;

            case R.id.cl_chance:
                Intent intent3 = new Intent(getActivity(), MyChanceActivity.class);
                getActivity().startActivity(intent3);
                break;


            case R.id.cl_information:
                Intent intent2 = new Intent(getActivity(), MyInformationActivity.class);
                getActivity().startActivity(intent2);
                break;

            case R.id.cl_share:
                Intent intent4 = new Intent(getActivity(), MyShareActivity.class);
                getActivity().startActivity(intent4);
                break;

            case R.id.cl_technique:
                Intent intent7 = new Intent(getActivity(), MyTechniqueActivity.class);
                getActivity().startActivity(intent7);
                break;

            case R.id.cl_video:
                Intent intent9 = new Intent(getActivity(), MyVideoActivity.class);
                getActivity().startActivity(intent9);
                break;

            case R.id.cl_talent:
                Intent intent6 = new Intent(getActivity(), MyTalentActivity.class);
                getActivity().startActivity(intent6);
                break;

            case R.id.rl_1:

                Intent intent11 = new Intent(getActivity(), MyWorkActivity.class);
                getActivity().startActivity(intent11);

                break;

            case R.id.rl_2:

                Intent intent22= new Intent(getActivity(), YimeiliangActivity.class);
                getActivity().startActivity(intent22);

                break;

            case R.id.cl_bind_wechat:

                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();

                break;

            case R.id.cl_income:

                // Passes "team" as true and the authorization team id that showData stored from
                // user info under "companyId".
                Intent intent = new Intent(getActivity(),  ProfitActivity1.class);
                intent.putExtra("team", true);
                intent.putExtra("companyId", AppSession.getAuthorizationTeamid());
                startActivity(intent);
                break;
            case R.id.cl_wallet:
                startActivity(new Intent(activity, WalletActivity.class));
                break;

            case R.id.cl_my_team:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), MyTeamActivity1.class);
                LogUtils.debug("AuthorizationTeamid"," AuthorizationTeamid："+AppSession.getAuthorizationTeamid());
                // The team screen gets the same AppSession authorization team id under
                // "companyId".
                intent1.putExtra("companyId",AppSession.getAuthorizationTeamid());
                startActivity(intent1);
                break;
            case R.id.cl_coupon:
                startActivity(new Intent(activity, CouponPageActivity.class));
                break;
            case R.id.cl_address_manage:
                Intent intent3333 = new Intent(activity, AddressListActivity.class);
                activity.startActivity(intent3333);
                break;
            case R.id.cl_bank_card:
                startActivity(new Intent(activity, BankCardActivity.class));
                break;
            case R.id.cl_use_record:
                startActivity(new Intent(activity, UseHistoryListActivity.class));
                break;
            case R.id.cl_instrument:
                startActivity(new Intent(activity, MyInstrumentListActivity.class));    //我的设备列表
                break;
            case R.id.cl_project_transfer:
                startActivity(new Intent(activity, TransferActivity.class));
                break;
            case R.id.cl_card:
                // "isMine" set to true is passed to the card screen.
                Intent intent3333333 = new Intent(activity, MyOnceCardActivity.class);
                intent3333333.putExtra("isMine", true);
                startActivity(intent3333333);
                break;
            case R.id.cl_visiting_card:
                // Passes userInfo, which stays null until the first user-info result, and the
                // avatar taken from the drawing cache and encoded by BitmapDecoder before it is
                // put into the intent.
                Intent intent2_ = new Intent(activity, MyPerson_QR_CodeActivity.class);
                intent2_.putExtra("item", userInfo);
                mPersonHead.setDrawingCacheEnabled(true);
                Bitmap bitmap = mPersonHead.getDrawingCache();
                intent2_.putExtra("bitmap", BitmapDecoder.getInstance().encode(bitmap));
                startActivity(intent2_);
                break;

            case R.id.cl_collect:
                Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT).show();

                break;
            // Name, avatar and QR icon all open the profile screen with request code 9, which
            // onActivityResult checks to reload user info.
            case R.id.tv_user_name:
            case R.id.person_head:
            case R.id.iv_qr_code:
                Intent intent222 = new Intent(activity, PersonInfoActivity.class);
                intent222.putExtra("person", userInfo);
                startActivityForResult(intent222, 9);
                break;
            case R.id.cl_invite_share:
                startActivity(new Intent(activity, InviteFriendActivity.class));
                break;

            // Status 0 opens all orders, and 1, 3 and 4 match the isSucceed codes counted for the
            // badges in showData.
            case R.id.rl_all_order: {
                //全部订单
                OrderListActivity.start(activity, 0);
            }
            break;

            case R.id.rl_waiting_payment: {
                //待付款
                OrderListActivity.start(activity, 1);
            }
            break;

            case R.id.rl_take_delivery: {
                //待收货
                OrderListActivity.start(activity, 3);
            }
            break;

            case R.id.rl_waiting_comment: {
                //待评价
                OrderListActivity.start(activity, 4);
            }
            break;
            case R.id.iv_scan: {
                startActivity(new Intent(getContext(), CaptureActivity.class));
                break;
            }
            case R.id.iv_message: {
                Intent intentMessages = new Intent(getContext(), MessagesActivity2.class);
                // Started through the host activity with code 333, so its result goes to the
                // activity's onActivityResult, not to this fragment's check for 9.
                getActivity().startActivityForResult(intentMessages, 333);
                break;
            }
            case R.id.iv_setting: {
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    private void resetState() {
    }

    /**
     * 如果首次进来，请求数据
     */
    public void requestData() {
        // User info is the root of the load chain, because its reply triggers the property request
        // in showData.
        presenter.loadUserInfo();
    }


    /**
     * 显示二次确认弹框
     */
    private void showConfirmDialog(String text) {
        // Confirming calls loadFollow(1), and dismissing sends no request.
        new ConfirmDialog(getActivity(), text, new PromptDialog.OnPromptClickListener() {
            @Override
            public void onClick2(View v) {
                presenter.loadFollow(1);
            }
        }).show();
    }


    public void refreshBadge() {
        // Adds AppSession.spareInt and pendingInt, for example 2 and 3, which gives 5 and the
        // badge text "5" at size 24; a sum of 0 or less clears the badge with null.
        int pandingNum=AppSession.spareInt+AppSession.pendingInt;
        if(pandingNum>0){
            Log.i("refurbishBadge", "refurbishBadge-2");
            messageBadge.setBadgeText(pandingNum + "");
            messageBadge.setBadgeTextSize(24, false);
        }else{
            messageBadge.setBadgeText(null);
        }
    }
    @Override
    public void release() {
        super.release();
        // Stops a running spinner when released so it is not left spinning.
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
    }


    @Override
    public void showError(String msg) {
        // Stops the spinner after an error, because showData, which normally stops it, is not
        // reached on failure.
        super.showError(msg);
        if (sr_mine != null && sr_mine.isRefreshing()) {
            sr_mine.setRefreshing(false);
        }
    }

    /**
     * Reloads the avatar from the last user-info result, and does nothing before one has arrived
     * or when it has no image path.
     */
    public void refreshHeadImage() {
        if (userInfo != null) {
            if (userInfo.getIocImg() != null) {
                LogUtils.debug("setHeadImage","--setHeadImage");
                ImageLoader2.loadAuthCircleImage(activity, userInfo.getIocImg(), mPersonHead, R.drawable.personal_head_male, R.drawable.personal_head_male);
            }
        }
    }
}
