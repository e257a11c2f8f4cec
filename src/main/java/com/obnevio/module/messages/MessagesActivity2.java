/*
 * Shows the same five-row message list as MessagesActivity, but starts its own loads through the
 * presenter in initData, and updateItem fills the lists and rows from each answer. Entries are
 * tagged with a type name, icon, link data and ids for MessageItemActivity2. The unread mark on
 * row 0 follows the server's unread count. The mark on row 1 follows whether any activity's
 * frontId lacks the AppSession opened mark that the detail screen writes. The item screen is
 * started for a result, and result code 102 reloads notices, cash and rent.
 */
package com.obnevio.module.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgBackProfitEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.normalbean.Apprembs;
import com.obnevio.module.messages.item.MessageItemActivity2;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化items并创建等长的list 跳转至详情页
 * 传递信息  创建初始化集合的UI
 */

public class MessagesActivity2 extends BaseOptimizeActivity<MessagesPresenter, MessagesModel> implements MessagesContract.MessagesView {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    private MessagesAdapter adapter;
    private List<Apprembs> summaries = new ArrayList<>();

    private ArrayList<Apprembs> noticeList = new ArrayList<>();
    private ArrayList<Apprembs> activityList = new ArrayList<>();
    private ArrayList<Apprembs> profitList = new ArrayList<>();
    private ArrayList<Apprembs> cashList = new ArrayList<>();
    private ArrayList<Apprembs> rentList = new ArrayList<>();
    /**
     * Unlike in MessagesActivity, this list belongs to the instance and is not cleared before
     * initViews adds the five lists.
     */
    public List<List<Apprembs>> messageGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText(R.string.message);
        messageGroups.add(noticeList);
        messageGroups.add(activityList);
        messageGroups.add(profitList);
        messageGroups.add(cashList);
        messageGroups.add(rentList);
        adapter = new MessagesAdapter(R.layout.message_adapter_layout, summaries);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_message, false, adapter);
    }

    @Override
    public void initData() {
        super.initData();


        String[] titles = {MessagesActivity2.this.getString(R.string.notice), MessagesActivity2.this.getString(R.string.activity), MessagesActivity2.this.getString(R.string.Antirun), MessagesActivity2.this.getString(R.string.Withdrawals), MessagesActivity2.this.getString(R.string.rent)};

        // Placeholders match MessagesActivity: time 0 and fixed content until a non-empty list
        // replaces them.
        for (int i = 0; i < titles.length; i++) {
            Apprembs message = new Apprembs();
            message.setTitle(titles[i]);
            message.setCreatTime(0L);
            message.setContent("暂无内容");
            summaries.add(message);
        }
        adapter.setNewData(summaries);
        // The five rows must exist before these loads start, because updateItem writes to them by
        // index when the answers arrive.
        presenter.loadNoticeCashRent2();
        presenter.loadActivities();
        presenter.loadBackProfits(0);

        MessageBadge.clearCash();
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
                // The extras match MessagesActivity. Request code 100 is never checked, because
                // onActivityResult acts on the result code alone.
                intent.putExtra("type", position);
                intent.putExtra("title", MessagesActivity2.this.summaries.get(position).getTitle());
                intent.putExtra("msgNoticeEntities", MessagesActivity2.this.noticeList);
                intent.putExtra("msgActivityEntities", MessagesActivity2.this.activityList);
                intent.putExtra("msgBackProfitEntities", MessagesActivity2.this.profitList);
                intent.putExtra("msgCashEntities", MessagesActivity2.this.cashList);
                intent.putExtra("msgRentEntities", MessagesActivity2.this.rentList);
                intent.setClass(MessagesActivity2.this, MessageItemActivity2.class);
                MessagesActivity2.this.startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void updateItem(Object data, int type) {
        switch (type) {
            case 1:
                MsgNoticeCashRentEntity2 noticeEntity = (MsgNoticeCashRentEntity2) data;

                noticeList.clear();
                cashList.clear();
                rentList.clear();
                // Entries sit under data.newList here, and the unread total nread sits beside them
                // under data.
                for (MsgNoticeCashRentEntity2.DataBean.NewListBean message : noticeEntity.getData().getNewList()) {
                    Apprembs summary = new Apprembs();
                    summary.setTitle(message.getNewTitle());
                    summary.setContent(message.getNewsCont());
                    summary.setCreatTime(message.getCreateDate());
                    summary.setIsNew(message.getIsNew());
                    summary.setIcon(message.getIcon());
                    summary.setNewsId(message.getNewsId());
                    // likePath is stored as frontSrc, which is the field the detail screen parses
                    // as JSON when its root is tapped.
                    summary.setFrontSrc(message.getLikePath());

                    // When an icon is present it is also copied to frontImg, which is the field
                    // the detail screen loads its image from.
                    if (message.getIcon() != null) {
                        summary.setFrontImg(message.getIcon());
                    }
                    // Besides choosing the list, each contType sets the Chinese type name stored
                    // on the entry. Entries with other values are dropped.
                    if ("1".equals(message.getContType()) || "4".equals(message.getContType())) {
                        //通知
                        summary.setTypeName("通知");
                        noticeList.add(summary);
                    } else if ("2".equals(message.getContType())) {
                        //提现
                        summary.setTypeName("提现");
                        cashList.add(summary);
                    } else if ("3".equals(message.getContType())) {
                        //租用
                        summary.setTypeName("租用");
                        rentList.add(summary);
                    }

                }
                if (noticeList.size() > 0) {
                    Apprembs summary = summaries.get(0);
                    Apprembs first = noticeList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    // Row 0's isNew comes from the server's unread total, not from the first
                    // notice. For example, nread 3 gives "0" and nread 0 gives "1".
                    if (noticeEntity.getData().getNread() > 0) {
                        summary.setIsNew("0");
                    } else {
                        summary.setIsNew("1");
                    }


                }
                if (cashList.size() > 0) {
                    Apprembs summary = summaries.get(3);
                    Apprembs first = cashList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                if (rentList.size() > 0) {
                    Apprembs summary = summaries.get(4);
                    Apprembs first = rentList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                break;
            case 2:
                MsgActivityEntity activityEntity = (MsgActivityEntity) data;

                activityList.clear();
                // Becomes true if at least one activity's frontId has no matching opened mark in
                // AppSession.
                boolean hasUnopened = false;
                for (MsgActivityEntity.DataBean message : activityEntity.getData()) {
                    Apprembs summary = new Apprembs();
                    summary.setTitle(message.getFrontTitle());
                    summary.setContent(message.getOtnerInfo());
                    summary.setCreatTime(message.getFrontDate());
                    summary.setUrl(message.getShareUrl());
                    summary.setFrontImg(message.getFrontImg());
                    summary.setIsNew(message.getIsNew());
                    summary.setFrontId(message.getFrontId());
                    summary.setTypeName("活动");
                    // Type 2 is what makes the detail screen save the opened mark for this entry.
                    summary.setType(2);
                    summary.setIsClicklink(message.getIsClicklink());
                    summary.setFrontSrc(message.getFrontSrc());

                    activityList.add(summary);
                    // The detail screen stores an opened frontId under itself, so a cache value
                    // equal to the id means the entry was opened. getFrontId must be non-null
                    // here, or equals throws.
                    if (!message.getFrontId().equals(AppSession.getCache(message.getFrontId()))) {
                        hasUnopened = true;
                    }
                }
                if (activityList.size() > 0) {
                    Apprembs summary = summaries.get(1);
                    Apprembs activityFirst = activityList.get(0);
                    summary.setContent(activityFirst.getTitle());
                    summary.setCreatTime(activityFirst.getCreatTime());
                    // This follows row 0's convention: "0" when some activity is unopened and "1"
                    // when all have been opened.
                    if (hasUnopened) {
                        summary.setIsNew("0");
                    } else {
                        summary.setIsNew("1");
                    }
                }
                break;
            case 3:
                MsgBackProfitEntity backProfitEntity = (MsgBackProfitEntity) data;

                profitList.clear();
                for (MsgBackProfitEntity.DataBean message : backProfitEntity.getData()) {
                    Apprembs summary = new Apprembs();
                    summary.setTitle(message.getRembRemark());

                    String type1 = "";
                    if (!UiUtils.isEmpty(message.getRembType())) {
                        type1 = message.getRembType();
                    }
                    String isSuccess = "";
                    if (!UiUtils.isEmpty(message.getIsSuccess())) {
                        isSuccess = message.getIsSuccess();
                    }
                    summary.setContent(type1 + isSuccess + message.getRembMoney());
                    summary.setCreatTime(message.getCreateDate());
                    // Profit entries get their type name here, while notice, cash and rent entries
                    // get theirs from contType above.
                    summary.setTypeName("反润");
                    profitList.add(summary);
                }
                if (profitList.size() > 0) {
                    Apprembs summary = summaries.get(2);
                    Apprembs first = profitList.get(0);
                    summary.setContent(first.getTitle());
                    summary.setCreatTime(first.getCreatTime());
                    summary.setIsNew(first.getIsNew());
                }
                break;
        }
        // All five rows are redrawn after each answer, whichever type it was.
        adapter.setNewData(summaries);
    }

    /**
     * MessagesPresenter calls this after every answer too; the loaded list stays in view.
     */
    @Override
    public void showLoading() {
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 triggers the refresh. Any other result, including a back press that
        // returns the cancelled code, leaves the rows as they are.
        if (resultCode == 102) {
            MessageBadge.clearCash();
            MessageBadge.refresh();

            Log.e("---", "getmes2()");
            // Only the notice, cash and rent answer is requested again, so the activity and profit
            // rows keep their last data.
            presenter.loadNoticeCashRent2();
        }
    }

}
