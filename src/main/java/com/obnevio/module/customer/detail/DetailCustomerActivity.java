/*
 * Shows one customer's record: a profile header filled from the "item" intent extra, a timeline of
 * that customer's records loaded through the presenter, and links to related screens. initViews
 * builds the timeline adapter with the header view attached, finds the header widgets, wires their
 * clicks and adds a scroll listener that toggles ll_top. initData relies on those widgets, so it
 * only works after initViews. It fills the header, asks for records with getCommAll, and re-asks
 * whenever the "getCommall" event fires. onDataLoaded refills the shared dataList in place, and
 * onActivityResult reacts to the three request codes that onClick starts.
 */
package com.obnevio.module.customer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.demand.DemandActivity;
import com.obnevio.module.customer.demand.calenderview.CalenderViewActivity;
import com.obnevio.module.customer.demand.had.HadProjectListActivity;
import com.obnevio.module.customer.demand.test.DemandTestActivity;
import com.obnevio.module.customer.flow.FlowActivity;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.obnevio.module.newwork.birthday.BirthdaySendSmsActivity;
import com.obnevio.module.view.activity.mine.CustomerFeedBackActivity;
import com.obnevio.module.view.activity.work.AddCustomerActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class DetailCustomerActivity extends BaseMvpActivity<CustomerPresenter,CustomerModel> implements View.OnClickListener ,CustomerContract.View2{
    /**
     * These three fields are set by DetailCustomerActivity_ViewBinding from the content view. The
     * header widgets below are looked up by hand in initViews because they live in the separately
     * inflated header.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ImageView avatarImage;
    private TextView labelText;
    private TextView phoneText;
    private ImageView sexIcon;
    private TextView gwText;
    private TextView ageText;
    private TextView dayText;
    private LinearLayout selectGwLayout;
    private LinearLayout birthLayout;

    private TextView flowText;
    private TextView feedbackText;
    private TextView demandText;
    private TextView calendarText;
    private TextView testText,hadProjectText;
    private TextView nameText;
    private RelativeLayout personLayout;

    private StateView stateView;

    /**
     * Built with showHeader true, so the first record row, which sits after the header, shows its
     * ll_rv_top marker.
     */
    private TimelineAdapter adapter;
    boolean firstLoad = true;
    private String clientId;
    /**
     * This single list instance is given to the adapter and later to FlowActivity. onDataLoaded
     * clears and refills it rather than replacing it, so both keep seeing current records.
     */
    private List<GetCommallEntity.DataBean> dataList = new ArrayList<>();

    /**
     * Replaced in initData by the intent extra. Result 300 updates its adviser fields, so screens
     * opened afterwards get the new adviser.
     */
    private CustomerFileListEntity.DataBean customerItem = new CustomerFileListEntity.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_customer_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        adapter = new TimelineAdapter(R.layout.detailcustomeradapter_layout,dataList,true);
        tv_title.setText("档案详情");
        // Inflated without a parent and added as the adapter header, so its widgets must be found
        // through topView, not through the activity.
        View topView = getLayoutInflater().inflate(R.layout.include_detail_head_layout,null);
        adapter.addHeaderView(topView);
        topView.setFocusable(true);
        avatarImage = (ImageView) topView.findViewById(R.id.iv_img);
        labelText = (TextView) topView.findViewById(R.id.tv_lable);
        phoneText = (TextView) topView.findViewById(R.id.tv_phone);
        nameText = (TextView) topView.findViewById(R.id.tv_name);
        personLayout = (RelativeLayout) topView.findViewById(R.id.rl_person);
        sexIcon = (ImageView) topView.findViewById(R.id.iv_icon);
        selectGwLayout = (LinearLayout) topView.findViewById(R.id.ll_select_gw);
        gwText= (TextView) topView.findViewById(R.id.tv_gw);
        ageText = (TextView) topView.findViewById(R.id.tv_age);
        dayText = (TextView) topView.findViewById(R.id.tv_day);
        birthLayout = (LinearLayout) topView.findViewById(R.id.ll_birth);


        flowText= (TextView) topView.findViewById(R.id.tv_flow);
        feedbackText= (TextView) topView.findViewById(R.id.tv_feedback);
        demandText= (TextView) topView.findViewById(R.id.tv_demand);
        calendarText= (TextView) topView.findViewById(R.id.tv_calender);
        testText= (TextView) topView.findViewById(R.id.tv_test);
        hadProjectText= (TextView) topView.findViewById(R.id.tv_had_project);
        hadProjectText.setOnClickListener(this);
        testText.setOnClickListener(this);
        calendarText.setOnClickListener(this);
        demandText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        birthLayout.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        selectGwLayout.setOnClickListener(this);
        flowText.setOnClickListener(this);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,rv,adapter);

        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The header occupies adapter position 0, so a value of 0 means part of the
                    // header is still on screen.
                    int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    LogUtils.debug("RecyclerViewHelper", "firstItemPosition:" + firstItemPosition);
                    // The top bar is shown only once the header has scrolled out of view
                    if(firstItemPosition == 0) {
                        LogUtils.debug("RecyclerViewHelper", "show");
                        ll_top.setVisibility(View.GONE);
                    } else {
                        LogUtils.debug("RecyclerViewHelper", " show no");
                        ll_top.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
       // The caller must pass a CustomerFileListEntity.DataBean under "item"; without it
       // customerItem is null and the next line throws a NullPointerException.
       customerItem = (CustomerFileListEntity.DataBean)getIntent().getSerializableExtra("item");
      clientId = customerItem.getClientId();
        String clientName= customerItem.getClientName();
        String clientIcon= customerItem.getClientIcon();
        String lableName= customerItem.getLableName();
        String clientPhone= customerItem.getClientPhone();
      customerItem.getClientAdd();
      String sex= customerItem.getSex();
      getIntent().getBooleanExtra("flow",false);
       // Only sex "2" picks the female icon and female placeholder. Any other value, including
       // null, since equals is called on the literal, gets the male ones.
       if("2".equals(sex)){
           sexIcon.setImageResource(R.drawable.wuman_icon);
           ImageLoader2.loadAuthCircleImage(this, clientIcon, avatarImage, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
       }else{
           sexIcon.setImageResource(R.drawable.man_icon);
           ImageLoader2.loadAuthCircleImage(this, clientIcon, avatarImage, R.drawable.personal_head_male, R.drawable.personal_head_male);
       }
        gwText.setText(customerItem.getAddUsername());
        if(!UiUtils.isEmpty(lableName)){
            labelText.setText(lableName);
        }else{
            labelText.setVisibility(View.GONE);
        }
        // Days are counted to the next birthday by month and day. For example, a birthday 15 days
        // away is shown as "15天". A count of 0 shows the "today" text. A count over 30 hides
        // birthLayout.
        String burithday = DateUtils2.formatDate(customerItem.getClientDay(),"dd");
        // Month and day go in as strings and are parsed with Integer.parseInt, so a zero-padded
        // value such as "05" gives 5 and non-numeric text throws NumberFormatException.
        int days = daysUntilBirthday(DateUtils2.formatDate(customerItem.getClientDay(),"MM"), burithday);
       if(days==0){
           // On the birthday itself the age from getAge is shown as is. The next branch adds one,
           // showing the age that the coming birthday reaches.
           dayText.setText("今天"+ DateUtils2.getAge(DateUtils2.formatDateTime(customerItem.getClientDay()), "yyyy-MM-dd HH:mm:ss") +"岁生日");
       }else if(days>=0&&days<=30){
           ageText.setText("距"+ (DateUtils2.getAge(DateUtils2.formatDateTime(customerItem.getClientDay()), "yyyy-MM-dd HH:mm:ss")+1) +"岁生日还有");
           dayText.setText(days+"天");
       }else{
           birthLayout.setVisibility(View.GONE);
       }
        if(!UiUtils.isEmpty(clientPhone)){
            phoneText.setText(clientPhone);
        }else{
            phoneText.setVisibility(View.GONE);
        }
        if(!UiUtils.isEmpty(clientName)){
            nameText.setText(clientName);
        }else{
            nameText.setVisibility(View.GONE);
        }
        // This is the first load. Its result arrives through onDataLoaded, or through showMessage
        // on failure.
        presenter.getCommAll(clientId,"");
        // Registers a callback under the "getCommall" key on the presenter's repository. Each time
        // it fires, the same client's records are requested again.
        presenter.repository.subscribe("getCommall", new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.getCommAll(clientId,"");
            }
        });
    }

    /**
     * The object is cast to GetCommallEntity, so any other type throws ClassCastException.
     * Clearing and adding keeps the list identity shared with the adapter.
     */
    @Override
    public void onDataLoaded(Object datas) {
        dataList.clear();
        GetCommallEntity temp = (GetCommallEntity)datas;
        dataList.addAll(temp.getData());
        adapter.setNewData(dataList);
    }
    @Override
    public void hideLoading() {

    }

    /**
     * The message text is ignored; any reported message switches the state view to its error
     * display.
     */
    @Override
    public void showMessage(String message) {
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * Code 100 comes from AddCustomerActivity after an edit: this screen passes RESULT_OK up and
     * closes so the caller can refresh. Code 200 comes from FlowActivity and reloads the timeline.
     * Code 300 comes from EmployeeManagementActivity, whose "item" and "id" extras become the new
     * adviser name and id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       if(requestCode == 100&&resultCode == RESULT_OK){
           setResult(RESULT_OK);
           finish();
       }else if(requestCode == 200&&resultCode == RESULT_OK){
            presenter.getCommAll(clientId,"");
       }else if(requestCode == 300&&resultCode== RESULT_OK){
           gwText.setText(data.getStringExtra("item"));
           customerItem.setAddUsername(data.getStringExtra("item"));
           customerItem.setAddUserid(data.getStringExtra("id"));
       }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Counts whole days from today's midnight to the next given month and day. Example: today is
     * March 10 and the birthday is "03","25", which gives 15. With "01","05", January 5 is already
     * past, so it moves to next year and gives 301. The same day gives 0, because equal times are
     * not before.
     */
    private static int daysUntilBirthday(String month, String day) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar next = (Calendar) today.clone();
        // Calendar months start at 0, hence the minus one. Because Calendar is lenient by default,
        // day 29 of February in a non-leap year rolls to March 1.
        next.set(today.get(Calendar.YEAR), Integer.parseInt(month) - 1, Integer.parseInt(day));
        if (next.before(today)) {
            next.add(Calendar.YEAR, 1);
        }
        // 86400000 is the number of milliseconds in a day. Rounding instead of truncating absorbs
        // days that are an hour shorter or longer across a daylight-saving change.
        return (int) Math.round((next.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only id, name and phone are copied into a ClientdayEntity bean for the SMS screen,
            // with type 0.
            case R.id.ll_birth:
                ClientdayEntity.DataBean bean = new ClientdayEntity.DataBean();
                bean.setClientId(customerItem.getClientId());
                bean.setClientName(customerItem.getClientName());
                bean.setClientPhone(customerItem.getClientPhone());
                startActivity(new Intent(this, BirthdaySendSmsActivity.class).putExtra("dataBean", bean).putExtra("type",0));
                break;
            // Opens the adviser picker with type 1 and a one-item list holding this customer. The
            // chosen adviser comes back as request code 300.
            case R.id.ll_select_gw:
                Intent intent =new Intent(DetailCustomerActivity.this,
                        EmployeeManagementActivity.class);
                intent.putExtra("type",1);
                ArrayList<CustomerFileListEntity.DataBean> list = new ArrayList<>();
                list.add(customerItem);
                intent.putExtra("list",list);
                startActivityForResult(intent,300);
                break;
            case R.id.rl_person:
                // The "edit" extra defaults to true, so the profile opens for editing unless the
                // caller passed false.
                if(getIntent().getBooleanExtra("edit",true)){
                    Intent intent1 = new Intent(this, AddCustomerActivity.class);
                    intent1.putExtra("edit",true);
                    intent1.putExtra("item",customerItem);
                    startActivityForResult(intent1,100);
                }


                break;
            case R.id.tv_flow:
                    Intent intent1 = new Intent(this, FlowActivity.class);
                // dataList is declared as List but holds an ArrayList, which is Serializable, so
                // this cast succeeds. The result comes back as code 200 and triggers a reload.
                intent1.putExtra("list", (Serializable) dataList);
                intent1.putExtra("id", customerItem.getClientId());
                intent1.putExtra("name", customerItem.getClientName());
                intent1.putExtra("phone", customerItem.getClientPhone());
                startActivityForResult(intent1,200);
                break;
                // This and the cases below use startActivity, so nothing they do reaches
                // onActivityResult. Each passes the current customerItem, under "item" or
                // "entity".
                case R.id.tv_feedback:
                    Intent intent2 = new Intent(this, CustomerFeedBackActivity.class);
                    intent2.putExtra("item",customerItem);
                    startActivity(intent2);
                break;
            case R.id.tv_test:
                Intent intent3 = new Intent(this, DemandTestActivity.class);
                intent3.putExtra("entity",customerItem);
                intent3.putExtra("inner",true);
                startActivity(intent3);
            break;
            case R.id.tv_demand:
                Intent intent5 = new Intent(this, DemandActivity.class);
                intent5.putExtra("entity",customerItem);
                intent5.putExtra("inner",true);
                startActivity(intent5);
            break;
            case R.id.tv_calender:
                Intent intent4 = new Intent(this, CalenderViewActivity.class);

                intent4.putExtra("item",customerItem);
                startActivity(intent4);
                break;
            case R.id.tv_had_project:
                Intent intent6 = new Intent(this, HadProjectListActivity.class);
                intent6.putExtra("item",customerItem);
                startActivity(intent6);

                break;
        }
    }
}
