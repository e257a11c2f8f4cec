/*
 * Shows the messages tab as a five-row summary list, one row per message group, and feeds it from
 * three server requests started through MessagesPresenter. Each response comes back to updateItem
 * with a type code. updateItem refills the matching group lists, copies the first entry's title,
 * time and new flag into that group's header row, and hands the same header list back to the
 * adapter. onCreateView must call bindViews, initParams, initViews and initListeners in that
 * order, since each step uses what the previous one set up. Tapping a row opens
 * MessageItemActivity with every group list attached.
 */
package com.obnevio.module.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgBackProfitEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity;
import com.obnevio.module.bean.normalbean.Apprembs;
import com.obnevio.module.messages.item.MessageItemActivity;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 消息页面
 */
public class MessagesFragment extends BaseFrameFragment<MessagesPresenter, MessagesModel>
        implements MessagesContract.MessagesView {

    /**
     * 分组
     */
    public static List<List<Apprembs>> messageGroups = new ArrayList<>();


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_back)
    LinearLayout title_back;


    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    @BindView(R.id.tv_status)
    TextView tv_status;


    /**
     * Created in initParams; initViews, initListeners and updateItem all call it, so they would
     * throw NullPointerException if initParams had not run first.
     */
    private MessagesAdapter adapter;
    /**
     * Five header rows, one per group, in the order notice, activity, back profit, withdrawal,
     * rent. updateItem writes into them by fixed index 0–4, so this order and the title order in
     * initViews must agree.
     */
    private List<Apprembs> sections = new ArrayList<>();

    /**
     * Each group list is allocated once and afterwards only cleared and refilled by updateItem,
     * never reassigned. The static messageGroups holds these same objects, so it keeps showing the
     * latest response.
     */
    private ArrayList<Apprembs> notices = new ArrayList<>();

    private ArrayList<Apprembs> activities = new ArrayList<>();
    private ArrayList<Apprembs> backProfits = new ArrayList<>();

    private ArrayList<Apprembs> cashEntries = new ArrayList<>();
    private ArrayList<Apprembs> rentEntries = new ArrayList<>();

    /**
     * Kept across onCreateView calls, so when the fragment's view is recreated, the same inflated
     * tree is returned again.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_message, null);
        }
        // A reused rootView can still be attached to the container of an earlier view. Android
        // allows a View only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // initParams reads the bound views and creates the adapter, initViews fills sections and
        // calls the adapter, and initListeners registers on the adapter; swapping any two would
        // touch something not yet set.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        UiUtils.fitStatusBar(tv_status,getActivity());
        tv_title.setText(R.string.message);
        title_back.setVisibility(View.GONE);
        // messageGroups is static, so it is cleared before the five lists are added; without that,
        // each new view creation would append five more entries. Its index order 0–4 matches the
        // header rows.
        messageGroups.clear();
        messageGroups.add(notices);
        messageGroups.add(activities);
        messageGroups.add(backProfits);
        messageGroups.add(cashEntries);
        messageGroups.add(rentEntries);

        //表头信息
        adapter = new MessagesAdapter(R.layout.message_adapter_layout, sections);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv_message, false, adapter);
    }

    @Override
    public void initViews() {
        super.initViews();
        // These titles are the only titles the header rows get. Later updates change just content,
        // time and new flag, so a row keeps its title until initViews runs again.
        String[] sectionTitles = {
                getString(R.string.notice),
                getString(R.string.activity),
                getString(R.string.Antirun),
                getString(R.string.Withdrawals),
                getString(R.string.rent),
        };

        sections.clear();
        for (int i = 0; i < sectionTitles.length; i++) {

            Apprembs entity = new Apprembs();
            entity.setTitle(sectionTitles[i]);
            // A zero time and a fixed placeholder text fill a row until a response with at least
            // one entry for that group arrives.
            entity.setCreatTime(0L);
            entity.setContent("暂无内容");
            sections.add(entity);
        }

        adapter.setNewData(sections);
        // Starts the three loads at once; onResume, which follows, starts them again.
        refreshMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from MessageItemActivity refreshes the rows.
        presenter.loadNoticeCashRent();
        presenter.loadActivities();
        presenter.loadBackProfits(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only when a show or hide transaction changes this fragment, not on
        // resume. Reloading here covers switching back to this tab while the host activity stays
        // resumed.
        if(!hidden){
            presenter.loadNoticeCashRent();
            presenter.loadActivities();
            presenter.loadBackProfits(0);
            //Fragment从隐藏到显示
            LogUtils.debug("setUserVisibleHint", "onHiddenChanged !hidden");
        }
    }

    /**
     * The three requests are independent and may answer in any order. Each answer touches only its
     * own group lists and header rows in updateItem.
     */
    public void refreshMessages() {
        presenter.loadNoticeCashRent();
        presenter.loadActivities();
        presenter.loadBackProfits(0);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position is the header row index 0–4, which follows the group order, so it tells
                // the opened screen which group was tapped. All five lists are attached whichever
                // row it was.
                intent.putExtra("type", position);
                intent.putExtra("title", sections.get(position).getTitle());
                intent.putExtra("msgNoticeEntities", notices);
                intent.putExtra("msgActivityEntities", activities);
                intent.putExtra("msgBackProfitEntities", backProfits);
                intent.putExtra("msgCashEntities", cashEntries);
                intent.putExtra("msgRentEntities", rentEntries);
                intent.setClass(getActivity(), MessageItemActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * The presenter calls this just before each request starts; it does nothing here.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * The presenter calls this first on every response and every error; it does nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void updateItem(Object object, int type) {
        // type comes from MessagesPresenter: 1 carries notices together with cash and rent
        // entries, 2 activities, and 3 back profits. The presenter skips updateItem for a reply
        // whose flag is false or whose data is empty, so such a reply leaves the lists as they
        // were.
        switch (type) {
            // Type 0 changes no list, but the setNewData call after the switch still runs.
            case 0:
                break;
            case 1:
                MsgNoticeCashRentEntity noticeEntity = (MsgNoticeCashRentEntity) object;
                // One response feeds three groups, so all three lists are emptied together before
                // its rows are sorted into them.
                notices.clear();
                cashEntries.clear();
                rentEntries.clear();
                for (MsgNoticeCashRentEntity.DataBean noticeBean : noticeEntity.getData()) {
                    Apprembs apprembs = new Apprembs();
                    apprembs.setTitle(noticeBean.getNewTitle());
                    apprembs.setContent(noticeBean.getNewsCont());
                    apprembs.setCreatTime(noticeBean.getCreateDate());
                    apprembs.setIsNew(noticeBean.getIsNew());

                    // contType decides the group: 1 and 4 go to notices, 2 to cash, 3 to rent, and
                    // any other value is dropped. For beans with types 1, 2, 4 and 9 in that
                    // order, notices holds two entries, cashEntries one and rentEntries none.
                    if ("1".equals(noticeBean.getContType()) || "4".equals(noticeBean.getContType())) {
                        notices.add(apprembs);
                    } else if ("2".equals(noticeBean.getContType())) {
                        cashEntries.add(apprembs);
                    } else if ("3".equals(noticeBean.getContType())) {
                        rentEntries.add(apprembs);
                    }
                }
                //更新消息简介
                if (notices.size() > 0) {
                    Apprembs sectionEntity = sections.get(0);
                    Apprembs notice = notices.get(0);
                    sectionEntity.setContent(notice.getTitle());
                    sectionEntity.setCreatTime(notice.getCreatTime());
                    sectionEntity.setIsNew(notice.getIsNew());
                }
                if (cashEntries.size() > 0) {
                    Apprembs sectionEntity = sections.get(3);
                    Apprembs rent = cashEntries.get(0);
                    sectionEntity.setContent(rent.getTitle());
                    sectionEntity.setCreatTime(rent.getCreatTime());
                    sectionEntity.setIsNew(rent.getIsNew());
                }
                if (rentEntries.size() > 0) {
                    Apprembs sectionEntity = sections.get(4);
                    Apprembs rent = rentEntries.get(0);
                    sectionEntity.setContent(rent.getTitle());
                    sectionEntity.setCreatTime(rent.getCreatTime());
                    sectionEntity.setIsNew(rent.getIsNew());
                }
                break;
            case 2:
                // Besides title, text and time, each activity row copies the share URL, front
                // image, new flag and front id. Header row 1 is then updated from the first
                // activity.
                MsgActivityEntity activityEntity = (MsgActivityEntity) object;
                activities.clear();
                for (MsgActivityEntity.DataBean activityBean : activityEntity.getData()) {
                    Apprembs apprembs = new Apprembs();
                    apprembs.setTitle(activityBean.getFrontTitle());
                    apprembs.setContent(activityBean.getOtnerInfo());
                    apprembs.setCreatTime(activityBean.getFrontDate());
                    apprembs.setUrl(activityBean.getShareUrl());
                    apprembs.setFrontImg(activityBean.getFrontImg());
                    apprembs.setIsNew(activityBean.getIsNew());
                    apprembs.setFrontId(activityBean.getFrontId());

                    activities.add(apprembs);
                }
                if (activities.size() > 0) {
                    Apprembs sectionEntity = sections.get(1);
                    Apprembs activity = activities.get(0);
                    sectionEntity.setContent(activity.getTitle());
                    sectionEntity.setCreatTime(activity.getCreatTime());
                    sectionEntity.setIsNew(activity.getIsNew());
                }
                break;
            case 3:
                MsgBackProfitEntity backProfitEntity = (MsgBackProfitEntity) object;
                backProfits.clear();
                for (MsgBackProfitEntity.DataBean backProfitBean : backProfitEntity.getData()) {
                    Apprembs apprembs = new Apprembs();
                    apprembs.setTitle(backProfitBean.getRembRemark());
                    // Both parts start as empty strings and take the bean's value only when
                    // UiUtils.isEmpty does not report it empty, so a missing part adds nothing to
                    // the content.
                    String REMB_TYPE = "";
                    String IS_SUCCESS = "";
                    if (!UiUtils.isEmpty(backProfitBean.getRembType())) REMB_TYPE = backProfitBean.getRembType();
                    if (!UiUtils.isEmpty(backProfitBean.getIsSuccess())) IS_SUCCESS = backProfitBean.getIsSuccess();

                    // The content is a plain concatenation: for rembType T, isSuccess S and
                    // rembMoney 12 it reads TS12.
                    apprembs.setContent(REMB_TYPE + IS_SUCCESS + backProfitBean.getRembMoney());
                    apprembs.setCreatTime(backProfitBean.getCreateDate());

                    backProfits.add(apprembs);
                }

                if (backProfits.size() > 0) {
                    Apprembs sectionEntity = sections.get(2);
                    Apprembs backProfit = backProfits.get(0);
                    sectionEntity.setContent(backProfit.getTitle());
                    sectionEntity.setCreatTime(backProfit.getCreatTime());
                    sectionEntity.setIsNew(backProfit.getIsNew());
                }

                break;
        }
        // The adapter gets the same sections list every time, and setNewData makes it redraw all
        // five rows from their updated fields.
        adapter.setNewData(sections);
    }

}
