/*
 * Shows a brand headquarters page for one company passed in as a serializable
 * TrumpEntity.DataBean, with its icon, name, address, introduction, phone and a menu of seven
 * entries. initViews reads the company, requests the call-phone permission, fills the header views
 * and builds the menu from menuItems. Each menu position maps to one destination: the project
 * list, the tutor list, the knowledge index, or BandHomeOtherActivity with a category key, the
 * company id and the menu label as its title. Tapping the phone number dials it unless the text is
 * empty or the 暂无 placeholder.
 */
package com.obnevio.module.mall.bandhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.knowledge.KnowledgeIndexActivity;
import com.obnevio.module.tutor.TutorListActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.imageviewall.NiceImageView;
import com.yiyanjia.dsdorg.R;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 品牌总部主页
 */

public class BandHomePageActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {

    private BandMenuAdapter adapter;
    /**
     * Order matters: click handling switches on the position in this array, and several cases pass
     * menuItems[i] as the next screen's title, so reordering the entries means changing the switch
     * as well.
     */
    private String[] menuItems = {"品牌项目", "导师", "宣传工具", "能量库", "销售工具", "检测报告", "案例分享"};

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_top)
    NiceImageView iv_top;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_ind)
    TextView tv_ind;

    /**
     * Set once in initViews from the Intent extra; every header field and every menu action reads
     * from it.
     */
    private TrumpEntity.DataBean company;

    /**
     * 打开品牌总部主页
     */
    public static void startBandHomePageActivity(Activity context, TrumpEntity.DataBean companyBean) {
        Intent intent = new Intent(context, BandHomePageActivity.class);
        // The bean travels as a Serializable extra, matching getSerializableExtra in initViews.
        intent.putExtra("bean", companyBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.band_home_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();

        //参数接收
        company = (TrumpEntity.DataBean) getIntent().getSerializableExtra("bean");

        permissionAppName = "拨打电话";
        // Asks for CALL_PHONE with request code 0 as soon as the screen opens, before the user
        // taps the number; the rationale string is shown if the system calls for one.
        EasyPermissions.requestPermissions(this, "女人帮应用需要以下权限，请允许", 0, new String[]{"android.permission.CALL_PHONE"});

        //内容
        tv_phone.setText(UiUtils.nullToEmpty(company.getPhone()));

        iv_top.setClick(false);
        ImageLoader2.loadImageSource(this, company.getCompanyIcon(), iv_top, R.drawable.default_image, R.drawable.default_image);
        tv_name.setText(UiUtils.nullToEmpty(company.getCompanyName()));
        tv_addr.setText(UiUtils.nullToEmpty(company.getCompanyAdd()));
        tv_ind.setText(UiUtils.nullToEmpty(company.getBrandIntroduction()));

        // The title prefers the short name, then the company name, and stays empty if
        // UiUtils.isEmpty2 reports both empty. For example, an empty shortName with companyName
        // "X" gives "X".
        String title = "";
        if (!UiUtils.isEmpty2(company.getShortName())) {
            title = company.getShortName();
        } else if (UiUtils.isEmpty2(company.getShortName()) && !UiUtils.isEmpty2(company.getCompanyName())) {
            title = company.getCompanyName();
        }

        tv_title.setText(title);

        adapter = new BandMenuAdapter(R.layout.band_homepage_adapter_layout, Arrays.asList(menuItems));
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter, 4);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is the adapter position, which equals the index in menuItems; any position
                // outside 0 to 6 matches no case and does nothing.
                switch (i) {
                    case 0://品牌项目
                        BrandProjectActivity.start(BandHomePageActivity.this, company);
                        break;
                    case 1://导师
                        TutorListActivity.startTutorList(BandHomePageActivity.this, company.getCompanyId(),false);
                        break;
                    case 2://宣传工具
                        // Four of the seven entries open BandHomeOtherActivity and differ only in
                        // the key they pass: position 2 uses XCKEY, 4 SELLKEY, 5 JCKEY and 6
                        // SHAREKEY.
                        BandHomeOtherActivity.startBandHomeOtherActivity(BandHomePageActivity.this, "XCKEY", company.getCompanyId(), menuItems[i]);
                        break;
                    case 3://能量库
                        // Unlike the other entries, the knowledge index opens without the company
                        // id.
                        Intent intent4 = new Intent(BandHomePageActivity.this, KnowledgeIndexActivity.class);
                        startActivity(intent4);
                        break;
                    case 4://销售工具
                        BandHomeOtherActivity.startBandHomeOtherActivity(BandHomePageActivity.this, "SELLKEY", company.getCompanyId(), menuItems[i]);
                        break;
                    case 5://检测报告
                        BandHomeOtherActivity.startBandHomeOtherActivity(BandHomePageActivity.this, "JCKEY", company.getCompanyId(), menuItems[i]);
                        break;
                    case 6://案例分享
                        BandHomeOtherActivity.startBandHomeOtherActivity(BandHomePageActivity.this, "SHAREKEY", company.getCompanyId(), menuItems[i]);
                        break;
                }
            }
        });

    }

    @Override
    public void onSuccess(Object s) {

    }

    @OnClick({R.id.tv_phone})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // Skips dialing when the shown text is empty or equals the 暂无 placeholder, so only
                // other text reaches RxDeviceTool.dial.
                if (!UiUtils.isEmpty2(tv_phone.getText().toString()) && !"暂无".equals(tv_phone.getText().toString())) {
                    com.vondear.rxtool.RxDeviceTool.dial(BandHomePageActivity.this, tv_phone.getText().toString());
                }
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void back(View view) {
        finish();
    }

}
