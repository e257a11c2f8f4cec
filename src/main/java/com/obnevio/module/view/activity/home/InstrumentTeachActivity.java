/*
 * Shows the level-"2" entries of base type "1009" as scrollable tabs over a ViewPager. A drop-down
 * popup grid lists the same entries for a quick jump. initViews wires the pager adapter, the tabs
 * and the popup adapter to the shared typeList, and initData asks the presenter for the entries.
 * showKnowledgeTypes refills typeList in place, so both adapters see the result. Selection is kept
 * in step both ways: a pick in the popup moves the pager, and selecting a tab marks the matching
 * entry as selected for the popup.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.discover.GlobalSearchActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeTypePagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class InstrumentTeachActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel>
        implements FindKnowledgeContract.View2 {

    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    /**
     * tabAdapter and searchTabAdapter both hold this list object. It is therefore changed with
     * clear and add rather than replaced, so neither adapter is left with a stale list.
     */
    ArrayList<FindKnowledgeSeltypeEntity.DataBean> typeList = new ArrayList<>();
    private EasyPopup            popup;
    private RecyclerView         popupList;
    private FilterAdapter        searchTabAdapter;
    private KnowledgeTypePagerAdapter tabAdapter;
    private              String selectedType  = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_teach);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabAdapter = new KnowledgeTypePagerAdapter(typeList, getSupportFragmentManager());
        mVp.setAdapter(tabAdapter);
        mTb.setupWithViewPager(mVp);
        mTb.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        mVp.setOffscreenPageLimit(3);
        WindowManager wm = this.getWindowManager();
        // The popup spans the full display width and wraps its content height; the height read
        // here is not used.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        popup = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        popupList = popup.findViewById(R.id.rv);
        // The popup grid lists the same typeList entries that back the tabs.
        searchTabAdapter = new FilterAdapter<>(R.layout.item_search_tab, typeList);
        RecyclerViewUtils.setupRecyclerView(this, popupList, false, searchTabAdapter, 3);
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("仪器教学");
        presenter.loadSeltype();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        searchTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the chosen one is set, so one entry is marked.
                // Moving the pager also selects its tab, and the tab listener below then marks the
                // entry again by name.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                searchTabAdapter.setNewData(typeList);
                mVp.setCurrentItem(position);
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });
        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Entries are matched by tab text against type name, not by position. For names
                // [A, B], selecting tab B marks index 1, clears index 0 and moves the pager to 1.
                // If two entries share a name, both are marked and the pager ends on the later
                // one.
                String s = tab.getText().toString();
                for (int i = 0; i < typeList.size(); i++) {
                    if (UiUtils.nullToEmpty(s).equals(typeList.get(i).getTypeName())) {
                        typeList.get(i).setSelected(true);
                        mVp.setCurrentItem(i);
                    } else {
                        typeList.get(i).setSelected(false);
                    }
                }
                searchTabAdapter.setNewData(typeList);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({ R.id.iv_down, R.id.iv_message, R.id.iv_search, R.id.iv_scan })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_down:
                // The popup data is refreshed before it is shown so it carries flags set by tab
                // selection. It is anchored below the tab row, and a click while it is already
                // open does nothing.
                searchTabAdapter.setNewData(typeList);
                if (popup != null && !popup.isShowing()) {
                    popup.showAsDropDown(mTb);
                }
                break;
            case R.id.iv_message:
                finish();
                break;
            case R.id.iv_scan:
                startActivity(new Intent(InstrumentTeachActivity.this, CaptureActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(InstrumentTeachActivity.this, GlobalSearchActivity.class));
                break;
        }
    }

    @Override
    public void showKnowledgeTypes(Object list) {
        // Clearing and adding keeps the shared list object that both adapters hold.
        typeList.clear();
        ArrayList<FindKnowledgeSeltypeEntity.DataBean> res =
                ((FindKnowledgeSeltypeEntity) list).getData();

        for (FindKnowledgeSeltypeEntity.DataBean dataBean : res) {
            // Only entries with base type id "1009" and level "2" are kept. For example, three
            // entries under "1009" with levels "1", "2" and "2" leave the last two.
            if ("1009".equals(dataBean.getBaseTypeid()) && ("2".equals(dataBean.getTypeLevel()))) {
                typeList.add(dataBean);//添加二级标题
            }
        }

        // With setupWithViewPager, this notification makes the TabLayout rebuild its tabs from the
        // new page titles. applyTabMargins therefore runs afterwards, so it acts on the new tabs.
        tabAdapter.notifyDataSetChanged();
        OrderListActivity.applyTabMargins(mTb);
        for (int i = 0; i < typeList.size(); i++) {
            // selectedType starts as "", so with no assignment only an entry whose type name is
            // empty would move the pager.
            if (selectedType.equals(typeList.get(i).getTypeName())) {//说明当前点击的是哪一个标题
                mVp.setCurrentItem(i);
            }
        }
        mVp.setOffscreenPageLimit(3);
    }

    /**
     * This screen uses only type results; list results are ignored.
     */
    @Override
    public void showKnowledgeList(Object list) {

    }
}
