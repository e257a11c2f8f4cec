/*
 * Shows one month of usage records in a paged list with a month picker. Each load sends the chosen
 * month as yyyy-MM along with the page counter. Each accepted reply with a true flag appends its
 * records to useList, which the adapter shares, and advances page. Picking a new month resets page
 * to 0, so the next reply replaces the rows instead of adding to them. requestSeq tags each
 * request so that only the newest reply updates the screen.
 */
package com.obnevio.module.use;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.google.gson.Gson;
import com.obnevio.module.bean.Use;
import com.obnevio.module.bean.UseData;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

//使用记录
public class UseHistoryListActivity  extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title) TextView tv_title;
    private TextView returnTv,selectDateTv;
    private RecyclerView useListView;
    private UseHistoryAdapter adapter;
    private RelativeLayout selectDateLayout;
    private EmptyView emptyViewHelper;
    private View emptyView;
    private Context context;
    private StateView stateView;
    private CustomDatePicker datePicker;
    /**
     * Backing list handed to the adapter; replies append to it in place, and a page-0 reply clears
     * it first.
     */
    private List<Use> useList = new ArrayList<>();

    /**
     * Zero-based page to request next; it goes up after each accepted page and is reset to 0 when
     * a month is picked.
     */
    private int page = 0;
    /**
     * Incremented for each request; a callback compares the value it captured with this one to
     * drop replies that a later request has replaced.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = UseHistoryListActivity.this;
        setContentView(R.layout.activity_use_history_list);
        stateView = StateView.attach(this);
        bindViews();

        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月");
        String currentMonth=sdf.format(new Date(date.getTime()));
        selectDateTv.setText(currentMonth);

        // The label is converted from its 年/月 form to yyyy-MM, the form the createDate query
        // parameter carries.
        loadUseList(DateUtils2.convertFormat("yyyy年MM月", "yyyy-MM", selectDateTv.getText().toString()));
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("使用记录");
    }

    public void back(View view) {
        finish();
    }
    public void bindViews() {
        selectDateLayout = findViewById(R.id.selectDate);
        returnTv = findViewById(R.id.returnTv);
        selectDateTv = findViewById(R.id.selectDateTv);
        useListView = findViewById(R.id.useListView);

        returnTv.setOnClickListener(this);
        selectDateLayout.setOnClickListener(this);
        selectDateTv=findViewById(R.id.selectDateTv);
        adapter = new UseHistoryAdapter(R.layout.item_use_history, useList);
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        adapter.setEmptyView(emptyView);
        RecyclerViewUtils.setupRecyclerView(this, useListView, adapter);
        // Reaching the end loads the next page for the month on the label, because page already
        // points past the last loaded page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadUseList(DateUtils2.convertFormat("yyyy年MM月", "yyyy-MM", selectDateTv.getText().toString()));
            }
        });
        // Load-more stays off until the first reply arrives, so it cannot fire before page 0 has
        // loaded.
        adapter.setEnableLoadMore(false);
        initDatePicker();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == returnTv.getId()){
            finish();
        }else if(v.getId() == selectDateLayout.getId()){
            // The picker opens at the month currently shown, passed in yyyy-MM-dd form.
            datePicker.show(DateUtils2.convertFormat("yyyy年MM月","yyyy-MM-dd",selectDateTv.getText().toString()));
        }
    }
    //日期选择
    private void initDatePicker() {
        SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA) ;
        SimpleDateFormat labelFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA) ;
        requestFormat.format(new Date()) ;

        selectDateTv.setText(labelFormat.format(new Date()));

        LogUtils.log("getFightGroup","getFightGroup:" + DateUtils2.currentTime() );

        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // page goes back to 0 before loading, so the reply clears the previous month's
                // rows instead of appending to them.
                page = 0;
                selectDateTv.setText(DateUtils2.convertFormat("yyyy-MM-dd HH:mm:ss","yyyy年MM月",time));
                loadUseList(DateUtils2.convertFormat("yyyy-MM-dd HH:mm:ss","yyyy-MM",time));
                LogUtils.log("getFightGroup","getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00","2100-01-01 00:00:00");

        datePicker.setMode(0);
        datePicker.setLoop(false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Omits createDate when it is empty, sends the session token both in the query and as a
     * header, and shows the loading state until a reply arrives.
     */
    private void loadUseList(String createDate) {
        String url =  "https://api.example/ayzk/appmyuse/getusePage?tokenCode=" + AppSession.getToken() + "&page=" + page;
        if(!"".equals(createDate)){
            url = "https://api.example/ayzk/appmyuse/getusePage?tokenCode=" + AppSession.getToken() + "&createDate=" + createDate + "&page=" + page;
        }

        // Example: picking a month while another page is still loading raises requestSeq from 3 to
        // 4, so the older reply still carries 3 and returns without touching the list.
        final int seq = ++requestSeq;
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("tokenCode", AppSession.getToken());
        stateView.showLoading();
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (seq != requestSeq) {
                    return;
                }
                // Clearing happens before parsing, so a page-0 reply that fails to parse still
                // leaves the list empty.
                if (page == 0) {
                    useList.clear();
                    adapter.notifyDataSetChanged();
                }

                // Turns load-more on after the first reply and marks any pending load-more as
                // finished.
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
                stateView.showContent();
                try {
                    String json = new String(bytes, "utf-8");
                    LogUtils.log("getListData", "json:" + json);

                    JSONObject jsonObject = new JSONObject(json);
                    Boolean success = jsonObject.getBoolean("flag");
                    jsonObject.getString("msg");
                    // A false flag is treated as no more data: page stays where it is and
                    // load-more is ended.
                    if (success) {
                        page++;
                        Gson gson = new Gson();
                        UseData useData = gson.fromJson(json, UseData.class);
                        List<Use> uses = useData.data;

                        for (Use use : uses) {
                            useList.add(use);
                            System.out.println("use=" + use.howMuch);
                        }
                        // useList is handed to the adapter again after appending, so the adapter
                        // redraws with every page loaded so far.
                        adapter.setNewData(useList);
                    } else {
                        adapter.setNewData(useList);
                        adapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Stale failures are ignored in the same way as stale successes.
                if (seq != requestSeq) {
                    return;
                }
                // On a network failure page is left unchanged and load-more is ended, so the list
                // stays as it was.
                stateView.showContent();
                LogUtils.log("getListData", "getListData:" + throwable.getMessage());
                adapter.setEnableLoadMore(true);
                adapter.loadMoreEnd();
            }
        });
    }

}
