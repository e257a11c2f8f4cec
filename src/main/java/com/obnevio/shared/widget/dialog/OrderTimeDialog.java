/*
 * Shows a bottom sheet where the user picks a clerk, a day and a run of half-hour slots, then
 * passes the clerk id, clerk name and start and end times in milliseconds to an
 * OnSlotSelectedListener. onCreate binds the views and calls setupContent, which fills the
 * horizontal clerk list, starts an asynchronous fetch of bookings, builds 48 slots from 00:00 to
 * 23:30 and creates one pager page per day tab. Every day page's TimeSlotAdapter shares the one
 * timeSlots list. refreshGrayStates runs whenever the clerk, day or booking data changes; it
 * rewrites the gray flags for the current day and clears startIndex and endIndex. Tapping a slot
 * sets that range, and the select button reports it only once startIndex is not -1.
 */
package com.obnevio.shared.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.obnevio.module.bean.SelgrovelistEntity;
import com.obnevio.module.bean.normalbean.DialogContentDatas;
import com.obnevio.module.bean.requestbean.WeekMakeEntity;
import com.obnevio.module.bean.responsebean.GetWeekMakeEntity;
import com.obnevio.shared.api.endpoints.MainApi;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderTimeDialog extends Dialog {
    private TimePagerAdapter pagerAdapter;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private FragmentActivity activity;
    /**
     * Each map holds a day tab's time key and label; only the first non-null key and value are
     * read, through getFirstKey and getFirstValue.
     */
    private List<HashMap<Long, String>> dayTabs = new ArrayList<>();
    /**
     * Index i stands for i half-hours past midnight, and isClick relies on this when it turns
     * indexes into offsets from baseTime.
     */
    private List<DialogContentDatas> timeSlots = new ArrayList<>();
    private List<SelgrovelistEntity.DataBean> clerks = new ArrayList<>();
    /**
     * Replaced by the constructor argument; TimeSlotAdapter uses it to size a selected range.
     */
    private int durationMinutes = 30;
    /**
     * Time key of the selected day tab. It is set from tab 0 during setup and again on each tab
     * selection, and reported times are offsets from it.
     */
    private long baseTime;
    private OnSlotSelectedListener listener;
    private ClerkAdapter clerkAdapter;
    /**
     * Bookings from the server, appended only after the request succeeds; while it is empty, no
     * slot is gray.
     */
    private List<GetWeekMakeEntity.DataBean> weekMakes = new ArrayList<>();
    /**
     * Both stay empty when the clerk list is empty, and are then passed to the listener as empty
     * strings.
     */
    private String selectedUserId = "";
    private String selectedClerkName = "";

    public OrderTimeDialog(@NonNull FragmentActivity context, List<SelgrovelistEntity.DataBean> clerks, int durationMinutes, OnSlotSelectedListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = context;
        this.clerks.clear();
        // addAll copies references, so the setSelect calls in setupContent also change the
        // caller's element objects.
        this.clerks.addAll(clerks);
        this.durationMinutes = durationMinutes;
        this.listener = listener;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_select})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_select:
                // -1 means there is no range: either no slot has been tapped yet, or
                // refreshGrayStates cleared the range after a clerk, day or booking change.
                if (startIndex == -1) {
                    ToastHelper.showErrorToast("请选择预约时间段");
                } else {
                    // Example: startIndex 4 and endIndex 7 give a start of baseTime + 7,200,000 ms
                    // and an end of baseTime + 10,800,000 ms, which is the start of the last
                    // highlighted slot (index 6).
                    listener.onSlotSelected(selectedUserId, selectedClerkName, baseTime + startIndex * 30 * 60 * 1000, baseTime + (endIndex - 1) * 30 * 60 * 1000);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_time_dialog_layout);
        ButterKnife.bind(this);
        UiUtils.setupDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setupContent();
    }

    private void setupContent() {
        // Clears any earlier flags on the passed-in elements so that only one clerk shows as
        // selected; the first clerk is then preselected, and its id and name become the current
        // choice.
        for (SelgrovelistEntity.DataBean clerk : clerks) {
            clerk.setSelect(false);
        }
        if (clerks.size() > 0) {
            clerks.get(0).setSelect(true);
            selectedUserId = clerks.get(0).getUserId();
            selectedClerkName = clerks.get(0).getClerkName();
        }
        clerkAdapter = new ClerkAdapter(R.layout.teacher_adapter_item, clerks);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupHorizontalRecyclerView(activity, recyclerView, clerkAdapter);
        // Item-child clicks come from the root view registered in ClerkAdapter.convert. Switching
        // clerk moves the single selected flag, recomputes gray slots for that clerk and redraws
        // the chips.
        clerkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (SelgrovelistEntity.DataBean clerk : clerks) {
                clerk.setSelect(false);
            }
            clerks.get(position).setSelect(true);
            selectedUserId = clerks.get(position).getUserId();
            selectedClerkName = clerks.get(position).getClerkName();
            refreshGrayStates();
            clerkAdapter.notifyDataSetChanged();
        });
        MainApi mainapi = ApiManager.getInstance(activity).getMainApi();
        // The request carries the commercial code from AppSession and an empty consume code.
        WeekMakeEntity orderEntity = new WeekMakeEntity();
        orderEntity.setCommercialCode(AppSession.getCommercialCode());
        orderEntity.setConsumeCode("");
        // The call runs on the io scheduler and delivers on the main thread, so the success
        // handler itself calls refreshGrayStates to gray the slots once bookings arrive.
        mainapi.queryWeekMake("https://api.example/ayzk/appclientmake/getweekmake", orderEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetWeekMakeEntity>() {
                    @Override
                    public void call(GetWeekMakeEntity response) {
                        LogUtils.info("OrderTimeDialog", "OrderTimeDialog:" + new Gson().toJson(response));
                        // A false flag, null data or an empty list leaves weekMakes untouched, so
                        // nothing is grayed.
                        if (response.isFlag() && response.getData() != null && response.getData().size() > 0) {
                            weekMakes.addAll(response.getData());
                            refreshGrayStates();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the dialog stays usable with no gray slots.
                        LogUtils.info("OrderTimeDialog", "throwable:" + throwable.getMessage());
                        if (throwable instanceof NoNetworkException) {
                        }
                    }
                });
        // Tab titles and time keys come from UiUtils.getDayTabs, and their count sets the number
        // of pager pages.
        dayTabs.addAll(UiUtils.getDayTabs());
        // 48 half-hour entries, all ungrayed, with indexes 0 to 47.
        timeSlots.add(new DialogContentDatas("00:00", false));
        timeSlots.add(new DialogContentDatas("00:30", false));
        timeSlots.add(new DialogContentDatas("01:00", false));
        timeSlots.add(new DialogContentDatas("01:30", false));
        timeSlots.add(new DialogContentDatas("02:00", false));
        timeSlots.add(new DialogContentDatas("02:30", false));
        timeSlots.add(new DialogContentDatas("03:00", false));
        timeSlots.add(new DialogContentDatas("03:30", false));
        timeSlots.add(new DialogContentDatas("04:00", false));
        timeSlots.add(new DialogContentDatas("04:30", false));
        timeSlots.add(new DialogContentDatas("05:00", false));
        timeSlots.add(new DialogContentDatas("05:30", false));
        timeSlots.add(new DialogContentDatas("06:00", false));
        timeSlots.add(new DialogContentDatas("06:30", false));
        timeSlots.add(new DialogContentDatas("07:00", false));
        timeSlots.add(new DialogContentDatas("07:30", false));
        timeSlots.add(new DialogContentDatas("08:00", false));
        timeSlots.add(new DialogContentDatas("08:30", false));
        timeSlots.add(new DialogContentDatas("09:00", false));
        timeSlots.add(new DialogContentDatas("09:30", false));
        timeSlots.add(new DialogContentDatas("10:00", false));
        timeSlots.add(new DialogContentDatas("10:30", false));
        timeSlots.add(new DialogContentDatas("11:00", false));
        timeSlots.add(new DialogContentDatas("11:30", false));
        timeSlots.add(new DialogContentDatas("12:00", false));
        timeSlots.add(new DialogContentDatas("12:30", false));
        timeSlots.add(new DialogContentDatas("13:00", false));
        timeSlots.add(new DialogContentDatas("13:30", false));
        timeSlots.add(new DialogContentDatas("14:00", false));
        timeSlots.add(new DialogContentDatas("14:30", false));
        timeSlots.add(new DialogContentDatas("15:00", false));
        timeSlots.add(new DialogContentDatas("15:30", false));
        timeSlots.add(new DialogContentDatas("16:00", false));
        timeSlots.add(new DialogContentDatas("16:30", false));
        timeSlots.add(new DialogContentDatas("17:00", false));
        timeSlots.add(new DialogContentDatas("17:30", false));
        timeSlots.add(new DialogContentDatas("18:00", false));
        timeSlots.add(new DialogContentDatas("18:30", false));
        timeSlots.add(new DialogContentDatas("19:00", false));
        timeSlots.add(new DialogContentDatas("19:30", false));
        timeSlots.add(new DialogContentDatas("20:00", false));
        timeSlots.add(new DialogContentDatas("20:30", false));
        timeSlots.add(new DialogContentDatas("21:00", false));
        timeSlots.add(new DialogContentDatas("21:30", false));
        timeSlots.add(new DialogContentDatas("22:00", false));
        timeSlots.add(new DialogContentDatas("22:30", false));
        timeSlots.add(new DialogContentDatas("23:00", false));
        timeSlots.add(new DialogContentDatas("23:30", false));
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.colorAccent));
        pagerAdapter = new TimePagerAdapter();
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps every day page alive, so pages and their adapters are not torn down when swiping.
        my_viewpager.setOffscreenPageLimit(dayTabs.size());
        // getTabAt works here because setupWithViewPager has just created one tab per page. Tab 0
        // is marked selected by hand, and its key becomes the initial baseTime.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = my_sliding_tabs.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                baseTime = getFirstKey(dayTabs.get(0));
            }
            ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(getFirstValue(dayTabs.get(i)));
        }
        my_sliding_tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                my_viewpager.setCurrentItem(tab.getPosition());
                LogUtils.debug("TabLayout", "TabLayout tab.getPosition():" + tab.getPosition());
                // Switching day moves baseTime and selectedTab, then regrays the shared slot list
                // against that day and clears the current range.
                baseTime = getFirstKey(dayTabs.get(tab.getPosition()));
                selectedTab = tab.getPosition();
                refreshGrayStates();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    // Grays out the slots covered by the selected clerk's bookings on the selected day
    private void refreshGrayStates() {
        // Runs on the calling UI thread. It rewrites the gray flags on timeSlots, which all day
        // pages share, and then redraws the current page.
        new Runnable() {
            @Override
            public void run() {
                // Resetting the range here means any clerk, day or booking change discards the
                // user's slot choice, so a range picked against old gray flags cannot be
                // submitted.
                endIndex = -1;
                startIndex = -1;
                List<GetWeekMakeEntity.DataBean> content = new ArrayList<>();
                // Bookings are matched to the day by comparing date strings, so only a booking's
                // start date decides which day it belongs to.
                String dayTimestamp = DateUtils2.formatDate(baseTime, "yyyy-MM-dd");
                for (GetWeekMakeEntity.DataBean weekMake : weekMakes) {
                    LogUtils.debug("ashData", "tecId:" + selectedUserId + "   getMakeTeacherid:" + weekMake.getMakeTeacherid());
                    if ((selectedUserId.equals(weekMake.getMakeTeacherid()) && dayTimestamp.equals(DateUtils2.formatDate(weekMake.getMakestateDate(), "yyyy-MM-dd")))) {
                        content.add(weekMake);
                    }
                }
                // All flags are cleared first because the list is shared by every day page and
                // still holds the previous day's marks.
                for (DialogContentDatas listContent : timeSlots) {
                    listContent.setGray(false);
                }
                for (DialogContentDatas timeSlot : timeSlots) {
                    long slotStart = DateUtils2.parseDateToMillis(dayTimestamp + " " + timeSlot.getTime(), "yyyy-MM-dd HH:mm");
                    for (GetWeekMakeEntity.DataBean listContent : content) {
                        // Both ends are inclusive: a booking from 09:00 to 10:00 grays 09:00,
                        // 09:30 and 10:00.
                        if (listContent.getMakestateDate() <= slotStart && slotStart <= listContent.getMakestopDate()) {
                            timeSlot.setGray(true);
                            LogUtils.debug("listContent", "listContent 置灰时间:" + DateUtils2.formatDateTime(slotStart));
                        }
                    }
                }
                refreshTimeTabs();
            }
        }.run();
    }

    /**
     * Posts the redraw to the UI thread; only the adapter at selectedTab is told to redraw.
     */
    private void refreshTimeTabs() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.refreshCurrentPage();
            }
        });
    }

    /**
     * Position of the current day tab, used by refreshCurrentPage to pick an adapter; it starts at
     * 0 to match the first tab.
     */
    private int selectedTab = 0;

    public class TimePagerAdapter extends PagerAdapter {

        /**
         * Filled by instantiateItem in the order pages are created; destroyItem does not remove
         * entries.
         */
        public List<TimeSlotAdapter> slotAdapters = new ArrayList<>();

        public TimePagerAdapter() {
            slotAdapters.clear();
        }

        public void refreshCurrentPage() {
            // Skips the redraw when no adapter exists at that index yet.
            if (slotAdapters.size() > selectedTab) {
                // setNewData gets the same shared list, so this only makes that page rebind and
                // redraw with the current flags and range.
                slotAdapters.get(selectedTab).setNewData(timeSlots);
            }
        }

        @Override
        public int getCount() {
            return dayTabs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.tab_pager_adapter_layout, null);
            // The view is inflated without a parent, so its width and height are given here when
            // it is attached.
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
            RecyclerView rv = view.findViewById(R.id.rv);
            // Each page binds its own adapter to the shared timeSlots list, so gray flags and the
            // selected range look the same on every day page.
            TimeSlotAdapter adpter = new TimeSlotAdapter(R.layout.item_adapter_layout, timeSlots);
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(activity, rv, true, adpter, 6);
            slotAdapters.add(adpter);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Nullable
    private static String getFirstValue(Map<Long, String> map) {
        String value = null;
        Iterator<Map.Entry<Long, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            value = iterator.next().getValue();
            if (value != null) {
                break;
            }
        }
        return value;
    }

    /**
     * Returns the first non-null key, or null for an empty map; assigning a null result to the
     * primitive baseTime throws NullPointerException on unboxing.
     */
    private static Long getFirstKey(Map<Long, String> map) {
        Long value = null;
        Iterator<Map.Entry<Long, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            value = iterator.next().getKey();
            if (value != null) {
                break;
            }
        }
        return value;
    }

    public class ClerkAdapter extends BaseQuickAdapter<SelgrovelistEntity.DataBean, BaseViewHolder> {

        public ClerkAdapter(int layoutResId, @Nullable List<SelgrovelistEntity.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelgrovelistEntity.DataBean item, int position) {
            // Registers the root as a child-click target; without this, the item-child listener
            // set in setupContent never fires.
            helper.addOnClickListener(R.id.root);
            helper.setText(R.id.tab_text, item.getClerkName());
            LinearLayout linearLayout = helper.getView(R.id.root);
            TextView textView = helper.getView(R.id.tab_text);
            // The selected clerk gets a red background with white text, and all others get white
            // with mid-black text.
            if (item.isSelect()) {
                linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));
            }
        }
    }

    /**
     * Selected slot range [startIndex, endIndex), with the end exclusive; both are -1 when nothing
     * is chosen. Slot taps write it, and refreshGrayStates resets it.
     */
    public int startIndex = -1;
    public int endIndex = -1;


    public class TimeSlotAdapter extends BaseQuickAdapter<DialogContentDatas, BaseViewHolder> {

        public TimeSlotAdapter(int layoutResId, @Nullable List<DialogContentDatas> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DialogContentDatas item, int position) {
            TextView tv_time = helper.getView(R.id.tv_time);
            helper.setText(R.id.tv_time, item.getTime());
            // Gray is checked first, so a booked slot never shows as selected.
            if (item.isGray()) {
                helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (startIndex <= position && position < endIndex) {
                helper.getView(R.id.root).setSelected(true);
                helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.red));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.root).setSelected(false);
                helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            }
            LogUtils.debug("endClick", "endClick:" + endIndex);
            // The listener is set on every bind and captures that bind's position.
            helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exclusive end index: half-hour slots covering the duration, plus one
                    int itemCount = durationMinutes % 30 != 0 ? position + durationMinutes / 30 + 2 : position + durationMinutes / 30 + 1;
                    // With durationMinutes 60 and position 4, itemCount is 4+2+1 = 7. With 45 it
                    // is 4+1+2 = 7, rounding up to whole slots. Either way slots 4 to 6 are
                    // checked, so the slot after the duration must also be free.
                    int count = 0;
                    for (int i = position; i < itemCount; i++) {
                        // Indexes past the list are skipped here, and the size test below rejects
                        // that case.
                        if (i < mData.size()) {
                            // Any gray slot in the range, including the tapped one, blocks the
                            // choice.
                            if (timeSlots.get(i).isGray()) {
                                count = 1;
                            }
                        }
                    }
                    if (count != 0) {
                        ToastHelper.showErrorToast("预约时间冲突，请重新选择预约时间");
                    } else if (itemCount <= mData.size()) {
                        endIndex = itemCount;
                        startIndex = position;
                        LogUtils.debug("endClick", "endClick:" + endIndex + "  startClick:" + startIndex);
                        // Redraws this page's adapter so the new range turns red.
                        notifyDataSetChanged();
                    } else {
                        ToastHelper.showErrorToast("可预约时间不足，请重新选择预约时间");
                    }
                }
            });
        }
    }

    /**
     * start and end are offsets from baseTime in milliseconds; end is the start of the last
     * highlighted slot.
     */
    public interface OnSlotSelectedListener {
        void onSlotSelected(String clerkId, String clerkName, Long start, Long end);
    }
}
