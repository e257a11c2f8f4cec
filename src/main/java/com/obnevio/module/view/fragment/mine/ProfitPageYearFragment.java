/*
 * Shows a user's profit totals in one RecyclerView, first per year and then, after a year row is
 * tapped, per month. timelineType selects the level: 0 loads year totals for currentYear and 1
 * loads month totals. The arguments set the starting level, the user and the year. The presenter
 * answers through updateItem, which turns the returned key-value map into year or month beans and
 * passes them to the adapter. A year click moves the fragment to level 1 and tells the host
 * through OnYearSwitchListener.
 */
package com.obnevio.module.view.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.normalbean.UserAllMonthProfit;
import com.obnevio.module.bean.normalbean.UserAllYearProfit;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.ProfitPageItemBean;
import com.obnevio.module.contract.mine.ProfitPageContract;
import com.obnevio.module.model.mine.ProfitPageModel;
import com.obnevio.module.presenter.mine.ProfitPagePresenter;
import com.obnevio.module.view.adapter.ProfitRecordAdapter;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ProfitPageYearFragment extends BaseFrameFragment<ProfitPagePresenter, ProfitPageModel> implements ProfitPageContract.View2{
    private static final String TAG = ProfitPageYearFragment.class.getSimpleName();
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.empty)
    ConstraintLayout mClEmpty;
    @BindView(R.id.root)
    LinearLayout mRoot;
    private ProfitRecordAdapter profitAdapter;
    private OnYearSwitchListener yearSwitchListener;
    private String userId="";
    private String currentYear="";
    private String startTime="";
    private String stopTime="";
    /**
     * 0 means the year list is shown and 1 the month list; a year click sets it to 1, and
     * initViews and onHiddenChanged reset it from the arguments.
     */
    private int timelineType;

    /**
     * profitItems is only the adapter's starting list; updateItem replaces it with yearProfits or
     * monthProfits.
     */
    private ArrayList<ProfitPageItemBean> profitItems = new ArrayList<>();
    private ArrayList<UserAllYearProfit> yearProfits = new ArrayList<>();
    private ArrayList<UserAllMonthProfit> monthProfits = new ArrayList<>();
    /**
     * Holds the last map returned by the presenter; each updateItem call replaces it.
     */
    Map<String,String> dataMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call; later calls bind and initialise the same
        // view again.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_profit_page,null);
        }
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }


    @SuppressLint("ResourceType")
    @Override
    public void initParams() {
        super.initParams();
        profitAdapter = new ProfitRecordAdapter<>(R.layout.item_profit_page_item,profitItems);
        profitAdapter.setEnableLoadMore(true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(),mRv,false,profitAdapter);
    }


    @Override
    public void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        // Reads the starting level, the user and the time range from the arguments, which must not
        // be null; a missing level reads as 0.
        timelineType = arguments.getInt("ARG_TIMELINE_TYPE");
        userId = arguments.getString("USER_ID");
        currentYear = arguments.getString("CURRENT_YEAR");
        startTime = arguments.getString("START_TIME");
        stopTime = arguments.getString("STOP_TIME");
        if(timelineType==0){
            if(TextUtils.isEmpty(currentYear)){
                // An empty or missing year falls back to the current calendar year, written as a
                // decimal string.
                currentYear = Calendar.getInstance().get(Calendar.YEAR) +"";
            }
            presenter.getUserYearProfit(userId,currentYear);
        }else if(timelineType==1){
            // The month request needs a year entry to take the month from, so nothing is requested
            // while yearProfits is empty; the first entry is used.
            if(yearProfits.size()>0){
                String month = yearProfits.get(0).getMonth();
                presenter.getUserMonthProfit(month,userId);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, the level is read again from the arguments. A fragment that started
        // at 0 and moved into months therefore goes back to the year list and reloads it. Hiding
        // the fragment does nothing.
        if(!hidden){
            Bundle arguments = getArguments();
            timelineType = arguments.getInt("ARG_TIMELINE_TYPE");
            //一级目录
            if(timelineType==0){
                presenter.getUserYearProfit(userId,currentYear);
            }else if(timelineType==1){
                if(yearProfits.size()>0){
                    String month = yearProfits.get(0).getMonth();
                    presenter.getUserMonthProfit(month,userId);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        if(profitAdapter!=null){
            profitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击的数组是年份数组
                    if(timelineType==0){
                        // Only the year level reacts to taps. Because the level is set before the
                        // request, further taps are ignored until it is reset.
                        timelineType= 1;
                        // The month is taken from the clicked year entry. Clicks come from rows
                        // built from yearProfits, so the position is valid here.
                        String month = yearProfits.get(position).getMonth();
                        presenter.getUserMonthProfit(month,userId);
                        if(yearSwitchListener!=null){
                            // The host receives 1, the new level.
                            yearSwitchListener.onSwitch(1);
                        }

                    }
                }
            });
        }

    }
    /**
     * position is a result code, not a row index: 1 carries year totals and 2 carries month
     * totals, each as a String-to-String map inside a BaseSimpleEntity, and any other value is
     * ignored. Each map entry becomes one bean of key and value, in the map's iteration order, and
     * the rebuilt list replaces the adapter's data.
     */
    @Override
    public void updateItem(Object data,int position) {
        //年
        if(position == 1){
            // The list is cleared first so a new response replaces the shown rows instead of
            // adding to them; a map with three entries gives exactly three rows.
            yearProfits.clear();
            dataMap.clear();
            // Unchecked cast: data must be a BaseSimpleEntity whose data is a map, or a
            // ClassCastException is thrown.
            dataMap = (Map<String, String>) ((BaseSimpleEntity) data).getData();
            for(Map.Entry<String,String> item:dataMap.entrySet()){
                yearProfits.add(new UserAllYearProfit(item.getKey(),item.getValue()));
                LogUtils.verbose(TAG,"MAP="+item.getKey()+":"+item.getValue());
            }
            profitAdapter.setNewData(yearProfits);
            //月
        }else if(position == 2){
            monthProfits.clear();
            dataMap.clear();
            dataMap = (Map<String, String>) ((BaseSimpleEntity) data).getData();
            for(Map.Entry<String,String> item:dataMap.entrySet()){
                monthProfits.add(new UserAllMonthProfit(item.getKey(),item.getValue()));
                LogUtils.verbose(TAG,"MAP="+item.getKey()+":"+item.getValue());
            }
            profitAdapter.setNewData(monthProfits);
        }

    }

    /**
     * Both callbacks are empty, so errors and loading cause no visible change in this fragment.
     */
    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showLoading() {
    }

    /**
     * The host registers here to learn when the fragment moves from the year list to the month
     * list; without a listener the switch still happens.
     */
    public void setOnYearSwitchListener(OnYearSwitchListener listener) {
        yearSwitchListener = listener;
    }

    public interface OnYearSwitchListener{
        void onSwitch(int type);
    }
}
