/*
 * Recharge history screen for one month at a time: onCreate shows the current month and loads it,
 * and each month chosen in the date picker updates the label and reloads. loadHistory GETs the
 * order list with the session token, replaces rechargeList with the response data and refreshes
 * the adapter, which shares that same list; the list's empty view takes over whenever no rows
 * remain.
 */
package com.obnevio.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obnevio.module.bean.Recharge;
import com.obnevio.module.bean.RechargeData;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.CustomDatePicker;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class RechargeHistoryListActivity extends BaseActivity implements View.OnClickListener {

    private TextView returnView;
    private Context context;

    // 空布局
    private FrameLayout emptyLayout;
    private ListView listView;
    /**
     * Shared with rechargeAdapter by reference, so loadHistory edits this list in place and then
     * calls notifyDataSetChanged.
     */
    private List<Recharge> rechargeList = new ArrayList<>();
    private RechargeHistoryAdapter rechargeAdapter;
    private RelativeLayout dateSelectLayout;
    private TextView dateView;
    private CustomDatePicker datePicker;
    /**
     * Filled by RechargeHistoryListActivity_ViewBinding, not by bindViews.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_recharge_history_list);
        bindViews();
        Date date = new Date();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
        String createDate = monthFormat.format(new Date(date.getTime()));
        // initDatePicker sets dateView again with the same pattern right after, so this text is
        // replaced at once.
        dateView.setText(createDate);

        initDatePicker();
        loadHistory(DateUtils2.formatNow("yyyy-MM"));
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("充值记录");

    }

    public void back(View view) {
        finish();
    }

    private void initDatePicker() {

        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        String createDate = dateformat1.format(new Date());
        dateView.setText(dateformat2.format(new Date()));
        LogUtils.debug("getFightGroup", "getFightGroup:" + DateUtils2.currentTimeMillis());

        // The callback gets a full timestamp string and derives two forms from it: yyyy年MM月 for
        // the label and yyyy-MM for the query.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                dateView.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                loadHistory(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
                LogUtils.debug("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");


        datePicker.setDisplayMode(0);
        datePicker.setLoopEnabled(false);
    }

    public void bindViews() {
        dateSelectLayout = (RelativeLayout) findViewById(R.id.selectDate);

        returnView = (TextView) findViewById(R.id.returnTv);
        listView = (ListView) findViewById(R.id.rechargeListView);

        returnView.setOnClickListener(this);
        dateSelectLayout.setOnClickListener(this);

        dateView = (TextView) findViewById(R.id.rechargeDate);
        // 空布局
        emptyLayout = (FrameLayout) findViewById(R.id.include_empty);

        rechargeAdapter = new RechargeHistoryAdapter(this, rechargeList);
        listView.setAdapter(rechargeAdapter);
        //设置空布局
        listView.setEmptyView(emptyLayout);


    }

    @Override
    public void onClick(View v) {

        if (v.getId() == returnView.getId()) {     //返回
            finish();
        } else if (v.getId() == dateSelectLayout.getId()) {  //选择日期
            // The label is converted back to the picker's date format so the picker opens on the
            // month being shown.
            datePicker.show(DateUtils2.convertDateFormat("yyyy年MM月", "yyyy-MM-dd", dateView.getText().toString()));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void loadHistory(String month) {

        String rechargeHistoryUrl = "https://service.example/app/apporder/getOrder?tokenCode=" + AppSession.getToken();
        String createDateParam = "&createDate=" + month;
        String urlStr = "";
        // An empty month leaves createDate off the URL; the shown callers always pass a formatted
        // month.
        if (!"".equals(month)) {
            urlStr = rechargeHistoryUrl + createDateParam;
        } else {
            urlStr = rechargeHistoryUrl;
        }

        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        // The token goes both in the tokenCode query parameter and in a header of the same name.
        client.addHeader("tokenCode", AppSession.getToken());

        client.get(urlStr, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                          byte[] body) {


                try {
                    // Clearing first means each response replaces the rows instead of appending,
                    // and that a parse error after this line leaves an empty list.
                    rechargeList.clear();
                    String json = new String(body, "utf-8");
                    System.out.println("json=" + json);
                    JSONObject jsonObj = new JSONObject(json);
                    // flag代表了是否成功
                    Boolean success = jsonObj.getBoolean("flag");
                    // getBoolean above and getString here throw JSONException when the key is
                    // missing, which lands in the catch block.
                    String msg = jsonObj.getString("msg");
                    // flag false empties the list, and the empty layout set in bindViews then
                    // shows.
                    if (success) {

                        // The whole body is parsed again with Gson; only its data list is copied
                        // into rechargeList.
                        Gson gson = new Gson();
                        RechargeData rechargeData = gson.fromJson(json,
                                RechargeData.class);

                        List<Recharge> recharges = rechargeData.data;
                        for (Recharge recharge : recharges) {
                            rechargeList.add(recharge);
                            System.out.println("recharge=" + recharge.money);
                        }
                        rechargeAdapter.notifyDataSetChanged();

                    } else {
                        rechargeList.clear();
                        rechargeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Because the list was cleared at the start, this refresh shows the empty view
                    // along with the error toast.
                    rechargeAdapter.notifyDataSetChanged();
                    ToastHelper.showErrorToast("获取失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                          byte[] body, Throwable error) {
                // A failed request never reaches the clear in onSuccess, so the previous rows stay
                // under the new month label.
                ToastHelper.showErrorToast("获取失败");

            }


        });

    }

}
