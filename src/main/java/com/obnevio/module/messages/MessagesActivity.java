/*
 * Lists five message categories as summary rows and opens MessageItemActivity for a tapped row.
 * initViews registers this instance's five category lists in the static messageGroups and hands
 * the adapter the summaries list. initData then fills summaries with one placeholder row per
 * category and calls MessageBadge. updateItem takes answers by type (1 for notices, cash and rent;
 * 2 for activities; 3 for profit), rebuilds the matching lists and copies each list's first entry
 * into its fixed summary row. A row tap sends its position and all five lists to the item screen.
 */
package com.obnevio.module.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgBackProfitEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity;
import com.obnevio.module.bean.normalbean.Apprembs;
import com.obnevio.module.messages.item.MessageItemActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化items并创建等长的list 跳转至详情页
 * 传递信息  创建初始化集合的UI
 */

public class MessagesActivity extends BaseOptimizeActivity<MessagesPresenter, MessagesModel> implements MessagesContract.MessagesView {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    private MessagesAdapter adapter;
    /**
     * Holds exactly the five rows added in initData. updateItem reads rows 0 to 4 by index, so it
     * depends on initData having run.
     */
    private List<Apprembs> summaries = new ArrayList<>();

    /**
     * Category lists are only cleared and refilled, never reassigned, so the references held by
     * messageGroups and the adapter keep pointing at current data.
     */
    private ArrayList<Apprembs> noticeList = new ArrayList<>();
    private ArrayList<Apprembs> activityList = new ArrayList<>();
    private ArrayList<Apprembs> profitList = new ArrayList<>();
    private ArrayList<Apprembs> cashList = new ArrayList<>();
    private ArrayList<Apprembs> rentList = new ArrayList<>();
    /**
     * This list is static and so shared by all instances. Each initViews replaces its contents with
     * this instance's five lists in row order: notice, activity, profit, cash, rent.
     */
    public static List<List<Apprembs>> messageGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText(R.string.message);
        // Clearing first keeps messageGroups at five entries when another instance runs initViews
        // again.
        messageGroups.clear();
        messageGroups.add(noticeList);
        messageGroups.add(activityList);
        messageGroups.add(profitList);
        messageGroups.add(cashList);
        messageGroups.add(rentList);
        // The adapter gets the same summaries list that initData fills and updateItem edits in
        // place.
        adapter = new MessagesAdapter(R.layout.message_adapter_layout, summaries);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_message, false, adapter);
    }

    @Override
    public void initData() {
        super.initData();


        // This order fixes the row positions: 0 notice, 1 activity, 2 Antirun, 3 Withdrawals, 4
        // rent. updateItem writes to rows by these fixed indices, and the item screen receives
        // the position as "type", so reordering breaks both.
        String[] titles = {MessagesActivity.this.getString(R.string.notice), MessagesActivity.this.getString(R.string.activity), MessagesActivity.this.getString(R.string.Antirun), MessagesActivity.this.getString(R.string.Withdrawals), MessagesActivity.this.getString(R.string.rent)};

        // Each placeholder starts with time 0 and fixed content. updateItem overwrites content and
        // time only for categories whose list turns out non-empty.
        for (int i = 0; i < titles.length; i++) {
            Apprembs message = new Apprembs();
            message.setTitle(titles[i]);
            message.setCreatTime(0L);
            message.setContent("暂无内容");
            summaries.add(message);
        }
        // The adapter already holds this same list, so passing it again makes the adapter redraw
        // every row.
        adapter.setNewData(summaries);

        MessageBadge.clearNotice();
        MessageBadge.refresh();
        MessageBadge.setType(0);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes summaries, whose rows follow the titles order. Position 0 opens
                // notices, 1 opens activities, and so on up to 4 for rent.
                intent.putExtra("type", position);
                intent.putExtra("title", MessagesActivity.this.summaries.get(position).getTitle());
                // All five lists are sent whatever row was tapped, and the item screen picks one
                // by "type". Sending them as Serializable extras requires Apprembs to be
                // Serializable.
                intent.putExtra("msgNoticeEntities", MessagesActivity.this.noticeList);
                intent.putExtra("msgActivityEntities", MessagesActivity.this.activityList);
                intent.putExtra("msgBackProfitEntities", MessagesActivity.this.profitList);
                intent.putExtra("msgCashEntities", MessagesActivity.this.cashList);
                intent.putExtra("msgRentEntities", MessagesActivity.this.rentList);

                intent.setClass(MessagesActivity.this, MessageItemActivity.class);
                MessagesActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void updateItem(Object data, int type) {
        // A type other than 1, 2 or 3 matches no case and only redraws the rows.
        switch (type) {
            case 1:
                // Data for type 1 must be a MsgNoticeCashRentEntity, or the cast throws
                // ClassCastException.
                MsgNoticeCashRentEntity noticeEntity = (MsgNoticeCashRentEntity) data;

                // One answer feeds three lists, so all three are emptied before the entries are
                // split by contType.
                noticeList.clear();
                cashList.clear();
                rentList.clear();
                for (MsgNoticeCashRentEntity.DataBean message : noticeEntity.getData()) {
                    Apprembs summary = new Apprembs();
                    summary.setTitle(message.getNewTitle());
                    summary.setContent(message.getNewsCont());
                    summary.setCreatTime(message.getCreateDate());
                    summary.setIsNew(message.getIsNew());

                    // contType "1" and "4" both count as notices. An entry with any value outside
                    // "1" to "4", for example "5", goes into no list.
                    if ("1".equals(message.getContType()) || "4".equals(message.getContType())) {
                        //通知
                        noticeList.add(summary);
                    } else if ("2".equals(message.getContType())) {
                        //提现
                        cashList.add(summary);
                    } else if ("3".equals(message.getContType())) {
                        //租用
                        rentList.add(summary);
                    }

                }
                // Row 0 previews the first notice in answer order, using its title as the row
                // content together with its time and isNew.
                if (noticeList.size() > 0) {
                    Apprembs summary = summaries.get(0);
                    Apprembs first = noticeList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                if (cashList.size() > 0) {
                    // Index 3 is the Withdrawals row, which matches the titles order set in
                    // initData.
                    Apprembs summary = summaries.get(3);
                    Apprembs first = cashList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                if (rentList.size() > 0) {
                    // Index 4 is the rent row.
                    Apprembs summary = summaries.get(4);
                    Apprembs first = rentList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                break;
            case 2:
                MsgActivityEntity activityEntity = (MsgActivityEntity) data;

                // Activities come in a separate answer and touch only activityList and row 1.
                activityList.clear();
                for (MsgActivityEntity.DataBean message : activityEntity.getData()) {
                    Apprembs summary = new Apprembs();
                    summary.setTitle(message.getFrontTitle());
                    summary.setContent(message.getOtnerInfo());
                    summary.setCreatTime(message.getFrontDate());
                    summary.setUrl(message.getShareUrl());
                    summary.setFrontImg(message.getFrontImg());
                    summary.setIsNew(message.getIsNew());
                    // frontId is what the detail screen uses for the share link and for the opened
                    // mark.
                    summary.setFrontId(message.getFrontId());

                    activityList.add(summary);
                }
                if (activityList.size() > 0) {
                    Apprembs summary = summaries.get(1);
                    Apprembs activityFirst = activityList.get(0);
                    summary.setContent(activityFirst.getTitle());
                    summary.setCreatTime(activityFirst.getCreatTime());
                    summary.setIsNew(activityFirst.getIsNew());
                }
                break;
            case 3:
                MsgBackProfitEntity backProfitEntity = (MsgBackProfitEntity) data;

                profitList.clear();
                for (MsgBackProfitEntity.DataBean message : backProfitEntity.getData()) {
                    Apprembs summary = new Apprembs();
                    summary.setTitle(message.getRembRemark());
                    String type1 = "";
                    // Values that UiUtils.isEmpty flags become "", so the content is just the
                    // non-empty parts joined. For example, rembType "A", isSuccess "B" and money 5
                    // give the content "AB5".
                    if (!UiUtils.isEmpty(message.getRembType())) {
                        type1 = message.getRembType();
                    }
                    String isSuccess = "";
                    if (!UiUtils.isEmpty(message.getIsSuccess())) {
                        isSuccess = message.getIsSuccess();
                    }
                    summary.setContent(type1 + isSuccess + message.getRembMoney());
                    summary.setCreatTime(message.getCreateDate());
                    profitList.add(summary);
                }
                if (profitList.size() > 0) {
                    // Row 2 previews the first profit entry's remark and time.
                    Apprembs summary = summaries.get(2);
                    Apprembs first = profitList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                break;
        }
        // All five rows are redrawn after any answer, including rows this answer left unchanged.
        adapter.setNewData(summaries);
    }

    public void back(View view) {
        finish();
    }

}
