/*
 * Hosts the follow-up screen for one customer. It reads the customer id, name, phone and a list of
 * earlier records from the launching intent and exposes them through getters, which the pager's
 * fragments reach by casting getActivity(). The tab strip is linked to a FlowPagerAdapter, and
 * adjustTabWidths resizes each tab to fit its text once layout has run. A request-100 result with
 * RESULT_OK also finishes this activity with RESULT_OK, passing the success back to whatever
 * opened it.
 */
package com.obnevio.module.customer.flow;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @context  跟进页
 */

public class FlowActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    private FlowPagerAdapter pagerAdapter;
    /**
     * These empty defaults are overwritten in initViews by the intent extras, and getStringExtra
     * gives null when an extra is absent.
     */
    private String id="";
    private String name="";
    private String phone="";
    /**
     * Replaced by the intent's "list" extra, which can be null; FlowFragment checks for null
     * before copying it.
     */
    private List<GetCommallEntity.DataBean> dataList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_activity_layout);
    }
    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("跟进");
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        dataList= (List<GetCommallEntity.DataBean>) getIntent().getSerializableExtra("list");
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        pagerAdapter = new FlowPagerAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Pages within two of the current one are kept alive, so switching tabs does not recreate
        // their fragments or lose typed text.
        my_viewpager.setOffscreenPageLimit(2);
        // 调整选项卡的宽度和间距
        adjustTabWidths(my_sliding_tabs);

        permissionAppName="发送短信";
        EasyPermissions.requestPermissions(
                this, "女人帮应用需要以下权限，请允许", 0,
                Manifest.permission.SEND_SMS);
    }

    @Override
    public void showLoading() {
    }@Override
    public void hideLoading() {
    }
    @Override
    public void showMessage(String message) {

    }
    /**
     * Returns this list itself, not a copy; FlowFragment copies its items into its own list.
     */
    public List<GetCommallEntity.DataBean> getDataList() {
        return dataList;
    }
    /**
     * Returns the customer id from the intent. The add screens send it with
     * each follow-up.
     */
    public String getCustomerId() {
        return id;
    }
    public String getCustomerName() {
        return name;
    }
    public String getCustomerPhone() {
        return phone;
    }
    @Override
    public void showResult(Object result) {}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK is passed on; any other result leaves this screen open.
        if (requestCode==100&& resultCode== RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void back(View view) {
        finish();
    }
    /**
     * 调整选项卡的宽度和间距
     * @param tabLayout
     */
    private void adjustTabWidths(final TabLayout tabLayout) {
        // Posted so it runs after the TabLayout has created and laid out its tab views; before
        // then the strip may be empty or report zero widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Assumes the TabLayout's first child is the LinearLayout holding the tab
                    // views, and that each tab view has a private mTextView field, read by
                    // reflection. If that field is missing, the exception is printed and this tab
                    // and any after it keep their default size.
                    LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // 25dp is converted to pixels and used as both side margins of every tab.
                    int xLeftPaddingPx = UiUtils.dpToPx(tabLayout.getContext(), 25.0F);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);
                        // 获取TabItem的TextView文本控件Width宽度
                        TextView textView = null;
                        int textWidth = 0;
                        Field field = tabView.getClass().getDeclaredField("mTextView");
                        field.setAccessible(true);
                        textView = (TextView) field.get(tabView);
                        // 设置TabItem左右内边距为0
                        tabView.setPadding(0, 0, 0, 0);
                        // 如果控件未完成显示,手动设置TextView宽度
                        textWidth = textView.getWidth();
                        // A width of 0 means the TextView has not been measured yet; measure(0, 0)
                        // passes UNSPECIFIED on both axes and so gives the natural width of the
                        // text.
                        if (textWidth == 0) {
                            textView.measure(0, 0);
                            textWidth = textView.getMeasuredWidth();
                        }
                        // Each tab becomes exactly as wide as its text, with 25dp on each side,
                        // instead of sharing the strip evenly.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        layoutParams.width = textWidth;
                        layoutParams.leftMargin = xLeftPaddingPx;
                        layoutParams.rightMargin = xLeftPaddingPx;
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
