/*
 * Shows the details of one of four marketing item kinds, chosen by the integer "type" intent
 * extra. onCreate picks the layout for that type; initViews sets up the state view and the project
 * list, then calls the one bind method that matches the type. Each bind method reads a
 * Serializable "bean" extra of its own class, fills the shared text views and decides from the
 * item's state and dates whether it can still be ended early. Clicks on the share row open a share
 * dialog whose link is built from that bean. A click on the finish label asks the presenter to end
 * the item early, and the presenter answers through showData, which marks the screen as ended.
 */
package com.obnevio.module.work.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.module.bean.responsebean.BargainEntity;
import com.obnevio.module.bean.responsebean.ChaseShopEntity;
import com.obnevio.module.bean.responsebean.CommTookeenEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.module.work.WrokContract;
import com.obnevio.module.work.WrokModel;
import com.obnevio.module.work.WrokPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class WrokPageDetailsActivity extends BaseMvpActivity<WrokPresenter, WrokModel> implements WrokContract.View2 {

    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.tv_joinnunber)
    TextView tv_joinnunber;
    @BindView(R.id.tv_2_1)
    TextView tv_2_1;
    @BindView(R.id.tv_3_1)
    TextView tv_3_1;
    @BindView(R.id.tv_4_1)
    TextView tv_4_1;
    @BindView(R.id.tv_5_1)
    TextView tv_5_1;
    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;

    @BindView(R.id.tv_originalPrice)
    TextView tv_originalPrice;
    @BindView(R.id.tv_minimumPrice)
    TextView tv_minimumPrice;

    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;

    /**
     * Item kind (0 general voucher, 1 ordinary campaign, 2 price-comparison campaign, 3 store
     * traffic); layout choice, binding, share link and early-end request all branch on it.
     */
    private int type;
    /**
     * Starts empty; a bind method replaces it with the parsed project list and hands that list to
     * the adapter.
     */
    private List<GetProjectListEntity.DataBean> projectList = new ArrayList<>();
    private ProjectListAdapter adapter;
    /**
     * The four beans start as empty instances; only the one matching type is replaced from the
     * intent, and isClick reads only that one.
     */
    private WrokPageEntity.DataBean wrokPageBean = new WrokPageEntity.DataBean();
    private BargainEntity.DataBean bargainBean = new BargainEntity.DataBean();
    private CommTookeenEntity.DataBean commTookeenBean = new CommTookeenEntity.DataBean();
    private ChaseShopEntity.DataBean chaseShopBean = new ChaseShopEntity.DataBean();
    private StateView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0, so the voucher layout is used by default.
        type = this.getIntent().getIntExtra("type", 0);
        if (type == 1) {//普通营销活动
            setContentView(R.layout.wrokpagedetails_activity_layout);
        } else if (type == 2) {//比价营销活动
            setContentView(R.layout.wrokpagedetails_bargain_activity_layout);
        } else if (type == 0) {//通用代金券
            setContentView(R.layout.wrokpagedetails_toker_activity_layout);
        } else if (type == 3) {//进店引流
            setContentView(R.layout.wrokpagedetails_chaseshop_activity_layout);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        stateView = StateView.inject(this);

        // The adapter starts on the empty list; rows appear only after a bind method calls
        // setNewData.
        adapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projectList);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        // Runs after the adapter exists, because each bind method may push parsed projects into
        // it.
        if (type == 1) {
            bindWrokPage();
        } else if (type == 2) {
            bindBargain();
        } else if (type == 0) {
            bindCommTookeen();
        } else if (type == 3) {
            bindChaseShop();
        }

    }

    private void bindChaseShop() {
        //进店引流
        chaseShopBean = (ChaseShopEntity.DataBean) this.getIntent().getSerializableExtra("bean");
        // The same views hold different fields per type: here tv_joinnunber shows the minimum
        // price in yuan and tv_originalPrice shows markNeed.
        tv_title.setText(chaseShopBean.getTitle());
        tv_joinnunber.setText(chaseShopBean.getMinimumPrice() + "元");
        tv_2_1.setText(chaseShopBean.getExistingNunber() + "人");
        // Dates arrive here as epoch milliseconds; bindWrokPage gets them as strings instead.
        long openDate = chaseShopBean.getOpenDate();
        long overDate = chaseShopBean.getOverDate();
        tv_3_1.setText(DateUtils2.formatDate(openDate, "yyyy年MM月dd日") + " - " + DateUtils2.formatDate(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(chaseShopBean.getMarkNeed());
        tv_5_1.setText(chaseShopBean.getContent());
        tv_ac_title.setText(chaseShopBean.getTitle());
        tv_originalPrice.setText(chaseShopBean.getMarkNeed());
        //按钮状态
        if (!"2".equals(chaseShopBean.getState()) && chaseShopBean.getOverDate() + 86400000L >= DateUtils2.getCurrentTime()) {//判断活动是否过期
            // An active item whose openDate lies ahead has not started, so the share row stays in
            // its layout state and the label is one that isClick ignores.
            if (chaseShopBean.getOpenDate() > DateUtils2.getCurrentTime()) {
                tv_finish.setText("未进行");
            } else {
                // Only a started, active item gets the share row and the early-end label, which is
                // the exact text isClick checks before sending the end request.
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");//已经失效
        }

        //商品列表
        if (!UiUtils.isEmpty((chaseShopBean.getProjectContent()))) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            // projectContent must be a JSON array string; anything else makes parseProjectList
            // throw from getAsJsonArray.
            projectList = parseProjectList(new Gson(), chaseShopBean.getProjectContent());
            adapter.setNewData(projectList);
        }
    }


    private void bindCommTookeen() {
        //通用代金券
        commTookeenBean = (CommTookeenEntity.DataBean) this.getIntent().getSerializableExtra("bean");
        tv_title.setText(commTookeenBean.getTookeenName());
        // For vouchers, the two count rows show how many people used the voucher and how many
        // received it.
        tv_joinnunber.setText(commTookeenBean.getUseCount() + "人");
        tv_2_1.setText(commTookeenBean.getGetCount() + "人");
        long openDate = commTookeenBean.getOpenDate();
        long overDate = commTookeenBean.getOverDate();
        tv_3_1.setText(DateUtils2.formatDate(openDate, "yyyy年MM月dd日") + " - " + DateUtils2.formatDate(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(commTookeenBean.getOther());
        tv_5_1.setText(commTookeenBean.getUseRule());
        tv_ac_title.setText(commTookeenBean.getTookeenName());
        tv_originalPrice.setText(commTookeenBean.getOther());
        //按钮状态
        if (!"2".equals(commTookeenBean.getState()) && commTookeenBean.getOverDate() + 86400000L >= DateUtils2.getCurrentTime()) {//判断活动是否过期
            if (commTookeenBean.getOpenDate() > DateUtils2.getCurrentTime()) {
                tv_finish.setText("未进行");
            } else {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");//已经失效
        }
        //商品列表
        if (!UiUtils.isEmpty((commTookeenBean.getProjectContent()))) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            projectList = parseProjectList(new Gson(), commTookeenBean.getProjectContent());
            adapter.setNewData(projectList);
        }
    }

    private void bindBargain() {
        //比价营销活动
        bargainBean = (BargainEntity.DataBean) this.getIntent().getSerializableExtra("bean");
        tv_title.setText(bargainBean.getTitle());
        // For price-comparison items, tv_joinnunber shows the original price rather than a
        // participant count.
        tv_joinnunber.setText(bargainBean.getOriginalPrice() + "元");
        tv_2_1.setText(bargainBean.getExistingNunber() + "人");
        long openDate = bargainBean.getOpenDate();
        long overDate = bargainBean.getOverDate();
        tv_3_1.setText(DateUtils2.formatDate(openDate, "yyyy年MM月dd日") + " - " + DateUtils2.formatDate(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(bargainBean.getMarkNeed());
        tv_5_1.setText(bargainBean.getContent());
        tv_ac_title.setText(bargainBean.getTitle());
        tv_originalPrice.setText("原价" + bargainBean.getOriginalPrice() + "元");
        // Only types 1 and 2 fill tv_minimumPrice; the voucher and store-traffic bindings leave it
        // as the layout sets it.
        tv_minimumPrice.setText(bargainBean.getMinimumPrice() + "元");
        //按钮状态
        if (!"2".equals(bargainBean.getState()) && bargainBean.getOverDate() + 86400000L >= DateUtils2.getCurrentTime()) {//判断活动是否过期
            if (bargainBean.getOpenDate() > DateUtils2.getCurrentTime()) {
                tv_finish.setText("未进行");
            } else {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");//已经失效
        }
        //商品列表
        if (!UiUtils.isEmpty((bargainBean.getProjectContent()))) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            projectList = parseProjectList(new Gson(), bargainBean.getProjectContent());
            adapter.setNewData(projectList);
        }
    }

    private void bindWrokPage() {
        //普通营销活动
        wrokPageBean = (WrokPageEntity.DataBean) this.getIntent().getSerializableExtra("bean");
        tv_title.setText(wrokPageBean.getTitle());
        tv_joinnunber.setText(wrokPageBean.getJoinNunber() + "人");
        tv_2_1.setText(wrokPageBean.getExistingNunber() + "人");
        // Ordinary campaign dates come as strings, so Long.parseLong throws NumberFormatException
        // if either is not a plain integer.
        long openDate = Long.parseLong(wrokPageBean.getOpenDate());
        long overDate = Long.parseLong(wrokPageBean.getOverDate());
        tv_3_1.setText(DateUtils2.formatDate(openDate, "yyyy年MM月dd日") + " - " + DateUtils2.formatDate(overDate, "yyyy年MM月dd日"));
        tv_4_1.setText(wrokPageBean.getMarkNeed());
        tv_5_1.setText(wrokPageBean.getContent());
        tv_ac_title.setText(wrokPageBean.getTitle());
        tv_originalPrice.setText("原价" + wrokPageBean.getOriginalPrice() + "元");
        tv_minimumPrice.setText(wrokPageBean.getMinimumPrice() + "元");

        //判断按钮文字
        if (!"2".equals(wrokPageBean.getState()) && Long.parseLong(wrokPageBean.getOverDate()) + 86400000L >= DateUtils2.getCurrentTime()) {//判断活动是否过期
            if (Long.parseLong(wrokPageBean.getOpenDate()) > DateUtils2.getCurrentTime()) {
                tv_finish.setText("未进行");
            } else {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_finish.setText("提前结束");
            }
        } else {
            tv_finish.setText("已失效");//已经失效
        }
        //商品列表
        if (!UiUtils.isEmpty((wrokPageBean.getProjectContent()))) {
            ll_5.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            projectList = parseProjectList(new Gson(), wrokPageBean.getProjectContent());
            adapter.setNewData(projectList);
        }

    }

    /**
     * Handles clicks routed from the binding class for the share row and the finish label.
     */
    @OnClick({R.id.ll_right_img, R.id.tv_finish})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                // The random five-character code ends up only in the type 1 and 2 links, as the cd
                // parameter; it is logged every time.
                String randomCode = UiUtils.createRandomCharData(5);
                LogUtils.debug("createRandomCharData", "createRandomCharData:" + randomCode);
                if (type == 1) {
                    // The query string carries the user's invite code, the activity item id, the
                    // commercial id and the random code, appended to the bean's share path.
                    String shareLink = wrokPageBean.getSharePath() + "?a_sdb=" + AppSession.getInvitCode() + "&make_id=" + wrokPageBean.getAcitvityItmeId() + "&cm=" + wrokPageBean.getCommercialId() + "&cd=" + randomCode;
                    new ShareSelectorDialog(this, shareLink, wrokPageBean.getTitle(), wrokPageBean.getContent(), wrokPageBean.getImg()).show();
                } else if (type == 2) {
                    String shareLink = bargainBean.getSharePath() + "?a_sdb=" + AppSession.getInvitCode() + "&make_id=" + bargainBean.getAcitvityItmeId() + "&cm=" + bargainBean.getCommercialId() + "&cd=" + randomCode;
                    new ShareSelectorDialog(this, shareLink, bargainBean.getTitle(), bargainBean.getContent(), bargainBean.getImg()).show();
                } else if (type == 0) {
                    // Voucher links carry only the voucher id as cm, added to the share URL.
                    String shareLink = commTookeenBean.getShareUrl() + "?cm=" + commTookeenBean.getCommTookeenId();
                    new ShareSelectorDialog(this, shareLink, commTookeenBean.getTookeenName(), commTookeenBean.getUseRule(), commTookeenBean.getShareIcon()).show();
                } else if (type == 3) {
                    //进店引流
                    String shareLink = chaseShopBean.getShareUrl();
                    // Store-traffic items share their URL unchanged and pass an empty string as
                    // the image.
                    new ShareSelectorDialog(this, shareLink, chaseShopBean.getTitle(), chaseShopBean.getContent(), "").show();
                }
                break;

            case R.id.tv_finish:
                //提前结束
                if ("提前结束".equals(tv_finish.getText().toString())) {
                    if (type == 1) {
                        // The id sent depends on type: activity item id for 1 and 2, voucher id
                        // for 0, purchase id for 3; type goes along with it.
                        mPresenter.advanceEnd(wrokPageBean.getAcitvityItmeId(), type);
                    } else if (type == 2) {
                        mPresenter.advanceEnd(bargainBean.getAcitvityItmeId(), type);
                    } else if (type == 0) {
                        mPresenter.advanceEnd(commTookeenBean.getCommTookeenId(), type);
                    } else if (type == 3) {
                        mPresenter.advanceEnd(chaseShopBean.getPurchaseId(), type);
                    }
                }
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object obj) {
        // The result object is ignored; any call hides the share row (INVISIBLE keeps its space)
        // and replaces the label, so later clicks no longer match the early-end text.
        ll_right_img.setVisibility(View.INVISIBLE);
        tv_finish.setText("已结束");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only the content state is restored; the message text is not displayed.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    //解析项目列表
    @NonNull
    public static ArrayList<GetProjectListEntity.DataBean> parseProjectList(Gson gson, String json) {
        // Each array element is converted on its own with the given Gson, so one element that
        // fails to map aborts the whole list.
        JsonArray asJsonArray = new JsonParser().parse(json).getAsJsonArray();
        ArrayList<GetProjectListEntity.DataBean> list = new ArrayList<>();
        for (JsonElement bean : asJsonArray) {
            GetProjectListEntity.DataBean result = gson.fromJson(bean, GetProjectListEntity.DataBean.class);
            list.add(result);
            // Logs every parsed item back as JSON.
            LogUtils.debug("InsertAppointmentEntity", "InsertAppointmentEntity:" + gson.toJson(result));
        }
        return list;
    }
}
