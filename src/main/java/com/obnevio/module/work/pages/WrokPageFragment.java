/*
 * Shows one tab of marketing activities (red packets, group buys, bargains or flash sales, each in
 * one of three states), chosen by the timeline type given to newInstance. initParams maps that
 * type to adapterType, builds all four adapters over the fragment's lists, and attaches only the
 * matching one to the RecyclerView. onResume asks the presenter for that category. showData then
 * casts the result, keeps only items whose computed status matches the tab, and hands the filtered
 * list to the adapter. Child taps open a details or record screen, passing a numeric type extra
 * and the clicked bean or its id.
 */
package com.obnevio.module.work.pages;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.module.bean.responsebean.BargainEntity;
import com.obnevio.module.bean.responsebean.ChaseShopEntity;
import com.obnevio.module.bean.responsebean.CommTookeenEntity;
import com.obnevio.module.work.WrokContract;
import com.obnevio.module.work.WrokModel;
import com.obnevio.module.work.WrokPresenter;
import com.obnevio.module.work.details.WrokPageDetailsActivity;
import com.obnevio.module.work.record.WrokRecordActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class WrokPageFragment extends BaseFrameFragment<WrokPresenter, WrokModel> implements WrokContract.View2{
    private static final String TAG = WrokPageFragment.class.getCanonicalName();


    @BindView(R.id.rv)
    RecyclerView rv;


    private StateView stateView;
    private View contentView;
    /**
     * A single empty placeholder is given to whichever adapter gets attached; BaseQuickAdapter
     * shows it when that adapter's data is empty, for example when the filter keeps no items.
     */
    private View emptyView;
    private EmptyView emptyViewHelper;


    private GroupBuyAdapter groupBuyAdapter;
    private BargainAdapter bargainAdapter;
    private RedPacketAdapter redPacketAdapter;
    private ChaseShopAdapter chaseShopAdapter;

    /**
     * These are the adapters' backing lists. showData replaces each field with the filtered list
     * and passes that same instance to setNewData. This keeps the click listeners, which read
     * these fields by position, in step with the rows on screen.
     */
    private ArrayList<WrokPageEntity.DataBean> groupBuyList=new ArrayList<>();
    private ArrayList<BargainEntity.DataBean> bargainList=new ArrayList<>();
    private ArrayList<CommTookeenEntity.DataBean> redPacketList=new ArrayList<>();
    private ArrayList<ChaseShopEntity.DataBean> chaseShopList=new ArrayList<>();


    /**
     * timelineType is read from the arguments and expected to be 1 to 12. adapterType 0 to 3
     * selects red packet, group buy, bargain or flash sale, and it drives both the fetch in
     * onResume and the cast in showData.
     */
    private int timelineType=0;
    private int adapterType=0;


    /**
     * Stores the timeline type in the arguments bundle, which Android restores when it recreates
     * the fragment; initParams reads it back under the same key.
     */
    public static WrokPageFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", timelineType);
        WrokPageFragment fragment = new WrokPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView on the same instance reuses it
        // instead of inflating again.
        if(contentView==null){
            contentView=inflater.inflate(R.layout.fragment_wrok_page,null);
        }
        // A cached view may still be attached to its previous container. Detaching it first avoids
        // the IllegalStateException that Android throws when a view that already has a parent is
        // added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        // The order matters. bindViews runs before initParams passes rv to RecyclerViewUtils, and
        // initParams creates the adapters that initListeners then dereferences.
        bindViews(contentView);
        initParams();
        initViews();
        initListeners();
        return contentView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // This requires creation through newInstance, since getArguments() is null otherwise.
        // getInt returns 0 for an absent key, and 0 or any value above 12 matches none of the
        // branches below, so no adapter is attached to rv and adapterType stays 0.
        timelineType=getArguments().getInt("ARG_TIMELINE_TYPE");
        stateView= StateView.inject(getActivity());

        // All four adapters share one item layout and start over the matching list fields, even
        // though only one of them is attached below.
        groupBuyAdapter=new GroupBuyAdapter(R.layout.wrok_page_item_layout,groupBuyList);
        bargainAdapter=new BargainAdapter(R.layout.wrok_page_item_layout,bargainList);
        redPacketAdapter=new RedPacketAdapter(R.layout.wrok_page_item_layout,redPacketList);
        chaseShopAdapter=new ChaseShopAdapter(R.layout.wrok_page_item_layout, chaseShopList);

        emptyViewHelper=new EmptyView(getActivity());
        emptyView=emptyViewHelper.getView();
        // timeline types 1-3: red packets, 4-6: group buys, 7-9: bargains, 10-12: flash sales
        if(timelineType>=1&&timelineType<=3){
            adapterType=0;
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv,redPacketAdapter);
            redPacketAdapter.setEmptyView(emptyView);

        }else if(timelineType<=6&&timelineType>3){
            adapterType=1;
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv,groupBuyAdapter);
            groupBuyAdapter.setEmptyView(emptyView);
        }else if(timelineType<=9&&timelineType>6){
            adapterType=2;
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv,bargainAdapter);
            bargainAdapter.setEmptyView(emptyView);
        }else if(timelineType<=12&&timelineType>9){
            adapterType=3;
            com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv,chaseShopAdapter);
            chaseShopAdapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so returning from the details or record screen reloads
        // the tab. The request chosen here decides what showData receives, and showData casts that
        // payload by the same adapterType.
        if(adapterType==0){
            presenter.getCommTookeen();
        }else if(adapterType==1){
            presenter.getFightGroup();
        }else if(adapterType==2){
            presenter.getBargain();
        }else if(adapterType==3){
            presenter.getChaseShop();
        }
    }

    @Override
    public void initListeners() {
        // All four adapters get listeners, but only the one matching adapterType is filled by
        // showData. The "type" extra in each listener equals that adapterType.
        super.initListeners();
        // ll_root opens the details screen with the whole bean, and ll_record opens the record
        // screen with the activity item id. Both index groupBuyList by the tapped position, which
        // matches only while the adapter shows that same list.
        groupBuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_root:
                        Intent intent=new Intent();
                        intent.setClass(getActivity(), WrokPageDetailsActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("bean",groupBuyList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.ll_record:
                        Intent intent1=new Intent();
                        intent1.putExtra("activityId",groupBuyList.get(position).getAcitvityItmeId());
                        intent1.putExtra("type",1);
                        intent1.setClass(getActivity(), WrokRecordActivity.class);
                        startActivity(intent1);
                        break;
                }

            }
        });
        bargainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_root:
                        Intent intent=new Intent();
                        intent.setClass(getActivity(), WrokPageDetailsActivity.class);
                        intent.putExtra("type",2);
                        intent.putExtra("bean",bargainList.get(position));
                        startActivity(intent);
                           break;
                    case R.id.ll_record:
                        Intent intent1=new Intent();
                        intent1.putExtra("activityId",bargainList.get(position).getAcitvityItmeId());
                        intent1.putExtra("type",2);
                        intent1.setClass(getActivity(), WrokRecordActivity.class);
                        startActivity(intent1);
                        break;
                }
            }
        });
        redPacketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_root:
                        Intent intent=new Intent();
                        intent.setClass(getActivity(), WrokPageDetailsActivity.class);
                        intent.putExtra("type",0);
                        intent.putExtra("bean",redPacketList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.ll_record:
                        Intent intent1=new Intent();
                        // Red packets pass getCommTookeenId as the activityId extra, and flash
                        // sales below pass getPurchaseId.
                        intent1.putExtra("activityId",redPacketList.get(position).getCommTookeenId());
                        intent1.putExtra("type",0);
                        intent1.setClass(getActivity(), WrokRecordActivity.class);
                        startActivity(intent1);
                        break;
                }
            }
        });
        chaseShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_root:
                        Intent intent=new Intent();
                        intent.setClass(getActivity(), WrokPageDetailsActivity.class);
                        intent.putExtra("type",3);
                        intent.putExtra("bean",chaseShopList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.ll_record:
                        Intent intent1=new Intent();
                        intent1.putExtra("activityId",chaseShopList.get(position).getPurchaseId());
                        intent1.putExtra("type",3);
                        intent1.setClass(getActivity(), WrokRecordActivity.class);
                        startActivity(intent1);
                        break;
                }
            }
        });
    }


    /**
     * The loading and message callbacks of the view contract are left empty, so this tab shows no
     * progress indicator or message text.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showData(Object data) {
        // The wanted state repeats every three timeline types: 1, 4, 7 and 10 mean in progress; 2,
        // 5, 8 and 11 mean not started; 3, 6, 9 and 12 mean expired. For example, timelineType 8
        // gives adapterType 2 and "未进行", so only bargains whose openDate is still in the future
        // remain.
        String state="";
        if(timelineType==1||timelineType==4||timelineType==7||timelineType==10){
            state="进行中";
        }else if(timelineType==2||timelineType==5||timelineType==8||timelineType==11){
            state="未进行";
        }else if(timelineType==3||timelineType==6||timelineType==9||timelineType==12){
            state="已失效";
        }
        // state is reassigned above, so it is not effectively final, and the anonymous filter
        // callbacks can only capture this final copy.
        final String targetState=state;
        if(adapterType==1){
           // data must be the payload type of the request made in onResume for the same
           // adapterType; any other type fails this cast with ClassCastException.
           WrokPageEntity wrokPageEntity=(WrokPageEntity)data;
            // clear() empties the list the adapter is currently showing, and then the field is
            // pointed at the filtered result. That result is cast to ArrayList, so
            // CollectionUtils.filter must return one.
            groupBuyList.clear();
            groupBuyList=(ArrayList<WrokPageEntity.DataBean>)CollectionUtils.filter(wrokPageEntity.getData(), new FilterCallback<WrokPageEntity.DataBean>() {
                @Override
                public boolean accept(WrokPageEntity.DataBean dataBean) {
                    // Overload resolution picks the WrokPageEntity version of getBargainState
                    // here. Each item gets exactly one of the three states, so the three tabs of
                    // one category receive disjoint lists from the same fetch.
                    return targetState.equals(getBargainState(dataBean));
                }
            });
            groupBuyAdapter.setNewData(groupBuyList);
        }else if(adapterType==0){
            CommTookeenEntity commTookeenEntity=(CommTookeenEntity)data;
            redPacketList.clear();
            redPacketList=(ArrayList<CommTookeenEntity.DataBean>)CollectionUtils.filter(commTookeenEntity.getData(), new FilterCallback<CommTookeenEntity.DataBean>() {
                @Override
                public boolean accept(CommTookeenEntity.DataBean dataBean) {
                    return targetState.equals(getBargainState(dataBean));
                }
            });
            redPacketAdapter.setNewData(redPacketList);
        }else if(adapterType==2){
            BargainEntity bargainEntity=(BargainEntity)data;
            bargainList.clear();
            bargainList=(ArrayList<BargainEntity.DataBean>)CollectionUtils.filter(bargainEntity.getData(), new FilterCallback<BargainEntity.DataBean>() {
                @Override
                public boolean accept(BargainEntity.DataBean dataBean) {
                    return targetState.equals(getBargainState(dataBean));
                }
            });
            bargainAdapter.setNewData(bargainList);
        }else if(adapterType==3){
            ChaseShopEntity chaseShopEntity=(ChaseShopEntity)data;
            chaseShopList.clear();
            chaseShopList=(ArrayList<ChaseShopEntity.DataBean>)CollectionUtils.filter(chaseShopEntity.getData(), new FilterCallback<ChaseShopEntity.DataBean>() {
                @Override
                public boolean accept(ChaseShopEntity.DataBean dataBean) {
                    return targetState.equals(getBargainState(dataBean));
                }
            });
            chaseShopAdapter.setNewData(chaseShopList);
        }
    }

    /**
     * Applies the same three-way rule the card adapters use for their label, so when both are
     * evaluated at the same moment, the filter and the label agree. The initial empty string is
     * never returned, because every branch assigns a state.
     */
    private String getBargainState(WrokPageEntity.DataBean item){
        String state="";
        // The dates are strings here. Long.parseLong throws NumberFormatException on null or
        // non-numeric input, and that exception propagates out of showData.
        if("2".equals(item.getState())|| Long.parseLong(item.getOverDate())+ 86400000L<DateUtils2.currentTimeMillis()){
            state="已失效";
        }else{
            if(Long.parseLong(item.getOpenDate())>DateUtils2.currentTimeMillis()){
                state="未进行";
            }else{
                state="进行中";
            }
        }
        return state;
    }
    /**
     * The overloads differ only in bean type and in whether the dates need parsing; Java picks one
     * at compile time from the declared type of the argument.
     */
    private String getBargainState(BargainEntity.DataBean item){
        String state="";
        // Worked case: state "1", overDate 1,000,000,000,000, now 1,000,050,000,000. Since
        // 1,000,086,400,000 is not below now, the item is not expired, and with openDate
        // 999,000,000,000 at or before now the result is "进行中".
        if("2".equals(item.getState())|| item.getOverDate()+ 86400000L<DateUtils2.currentTimeMillis()){
            state="已失效";
        }else{
            if(item.getOpenDate()>DateUtils2.currentTimeMillis()){
                state="未进行";
            }else{
                state="进行中";
            }
        }
        return state;
    }
    private String getBargainState(CommTookeenEntity.DataBean item){
        String state="";
        if("2".equals(item.getState())|| item.getOverDate()+ 86400000L<DateUtils2.currentTimeMillis()){
            state="已失效";
        }else{
            if(item.getOpenDate()>DateUtils2.currentTimeMillis()){
                state="未进行";
            }else{
                state="进行中";
            }
        }
        return state;
    }

    private String getBargainState(ChaseShopEntity.DataBean item){
        String state="";
        if("2".equals(item.getState())|| item.getOverDate()+ 86400000L<DateUtils2.currentTimeMillis()){
            state="已失效";
        }else{
            if(item.getOpenDate()>DateUtils2.currentTimeMillis()){
                state="未进行";
            }else{
                state="进行中";
            }
        }
        return state;
    }
}
