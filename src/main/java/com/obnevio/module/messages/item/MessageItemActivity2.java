/*
 * Shows one message category taken from the launching Intent, and keeps the read state of tapped
 * rows up to date through MessagesPresenter. initData fills messages from five serialized lists,
 * using the int type extra as the index. Tapping an activity row (type 1) marks it read locally:
 * it sets isNew to "1" and caches its frontId in AppSession, which MessageItemAdapter checks for
 * items whose own type is 2. Tapping an unread notice (type 0) calls presenter.updateIsRead and
 * remembers the row in clickedPosition. updateItem later flips that row to read.
 */
package com.obnevio.module.messages.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.normalbean.Apprembs;
import com.obnevio.module.messages.MessageAcitivityDetailActivity;
import com.obnevio.module.messages.MessagesContract;
import com.obnevio.module.messages.MessagesModel;
import com.obnevio.module.messages.MessagesPresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MessageItemActivity2 extends BaseOptimizeActivity<MessagesPresenter, MessagesModel> implements MessagesContract.MessagesView {

    @BindView(R.id.rv_message_item)
    RecyclerView rv_message_item;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    private MessageItemAdapter adapter;
    private List<Apprembs> messages = new ArrayList<>();
    private EmptyView stateView;
    private View emptyView;
    private int type = 0;
    /**
     * Set on each notice tap and read by updateItem, which runs after the tap handler has
     * returned.
     */
    private int clickedPosition;
    private ArrayList<Apprembs> noticeEntities = new ArrayList<>();
    private ArrayList<Apprembs> activityEntities = new ArrayList<>();
    private ArrayList<Apprembs> backProfitEntities = new ArrayList<>();
    private ArrayList<Apprembs> cashEntities = new ArrayList<>();
    private ArrayList<Apprembs> rentEntities = new ArrayList<>();
    /**
     * Instance field filled once by initData, so indexes 0 to 4 match the add order there.
     */
    public List<List<Apprembs>> allMessageLists = new ArrayList<>();
    private boolean refreshed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messageitem_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = new EmptyView(this);
        emptyView = stateView.getView();
        title_back.setVisibility(View.VISIBLE);
        adapter = new MessageItemAdapter(R.layout.message_item_adapter_layout, messages);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_message_item, false, adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing type defaults to 0, the notice list.
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        noticeEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgNoticeEntities");
        activityEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgActivityEntities");
        backProfitEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgBackProfitEntities");
        cashEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgCashEntities");
        rentEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgRentEntities");
        // This add order fixes the meaning of type: 0 notice, 1 activity, 2 back-profit, 3 cash, 4
        // rent; type 1, for example, selects activityEntities.
        allMessageLists.add(noticeEntities);
        allMessageLists.add(activityEntities);
        allMessageLists.add(backProfitEntities);
        allMessageLists.add(cashEntities);
        allMessageLists.add(rentEntities);
        if (allMessageLists != null && allMessageLists.size() > 0) {
            List<Apprembs> apprembs = allMessageLists.get(type);
            // Only a non-null, non-empty list is copied; otherwise the adapter keeps its empty
            // messages list.
            if (apprembs != null && apprembs.size() > 0) {
                messages.addAll(apprembs);
                LogUtils.debug("MessageItemActivity", "MessageItemActivity tv_title:" + tv_title.getText().toString() + "  apprembs:" + messages.size());
                adapter.setNewData(messages);
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (1 == type) {//当是第一个默认点击那么进到活动详情
                    Intent intent = new Intent();
                    intent.putExtra("item", messages.get(position));
                    // Both read markers are set. isNew covers rows the adapter judges by isNew,
                    // and the frontId cache below covers rows whose own type is 2. Redrawing now
                    // clears the badge before the detail screen opens.
                    messages.get(position).setIsNew("1");
                    MessageItemActivity2.this.adapter.notifyDataSetChanged();
                    // The cache stores frontId under itself as key, so a read item is one whose
                    // cached value equals its frontId. The save is skipped when that entry already
                    // exists.
                    if (!messages.get(position).getFrontId().equals(AppSession.getCache(messages.get(position).getFrontId()))) {//不相等需要存入缓存定义为已经读过
                        AppSession.saveCache(messages.get(position).getFrontId(), messages.get(position).getFrontId());
                    }
                    intent.setClass(MessageItemActivity2.this, MessageAcitivityDetailActivity.class);
                    startActivity(intent);
                } else if (type == 0) {//当type 为通知时
                    // Remembered for updateItem, which has no position argument of its own.
                    clickedPosition = position;
                    Intent intent = new Intent();
                    intent.putExtra("item", messages.get(position));
                    intent.setClass(MessageItemActivity2.this, MessageAcitivityDetailActivity.class);
                    // Only unread notices, isNew "0", that have a newsId are reported to the
                    // presenter; the detail screen opens either way.
                    if (messages.get(position).getNewsId() != null && "0".equals(messages.get(position).getIsNew())) {
                        presenter.updateIsRead(messages.get(position).getNewsId());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * MessagesPresenter calls this after every answer too; the loaded list stays in view.
     */
    @Override
    public void showLoading() {
    }

    public void back(View view) {
        // Sets result code 102 for the caller before closing; the View parameter lets this serve
        // as a click handler.
        setResult(102);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateItem(Object object, int action) {
        // MessagesView callback. It ignores both arguments and marks the row at clickedPosition
        // read. For example, tapping unread notice 2 sets clickedPosition to 2, and this call
        // clears that row's badge.
        refreshed = true;
        messages.get(clickedPosition).setIsNew("1");
        adapter.notifyDataSetChanged();
    }
}
