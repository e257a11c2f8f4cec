package com.obnevio.module.view.activity.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.view.adapter.ProjectPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目
 * <p/>
 * Picks the projects of an appointment from two tabs: the store's projects (ShopProjectFragment)
 * and the projects the customer has already done (DoneProjectFragment). Extras: "clientId" (whose
 * done projects are listed) and "entity" (the projects chosen so far). "完成" returns the chosen
 * projects under "item" with RESULT_OK.
 */
public class SelectProjectActivity extends BaseActivity {

    /**
     * The customer whose done projects the second tab lists.
     */
    public String clientId = "";
    /**
     * Ids of every chosen row: the detailId of a store project, the commPigeonholeId of a done
     * project. The tabs' adapters show a row as checked when its id is here.
     */
    public ArrayList<String> detailIds = new ArrayList<>();
    /**
     * Chosen store projects, and the projects passed in through "entity".
     */
    public List<GetProjectListEntity.DataBean> projectList = new ArrayList<>();
    /**
     * Chosen done projects.
     */
    public List<GetPigenholeEntity.DataBean> pigeonholeList = new ArrayList<>();

    private TextView tv_title;
    private TextView tv_right_text;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_project_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right_text = (TextView) findViewById(R.id.tv_right_text);
        tabLayout = (TabLayout) findViewById(R.id.my_sliding_tabs);
        viewPager = (ViewPager) findViewById(R.id.my_viewpager);

        tv_title.setText("选择项目");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("完成");

        clientId = UiUtils.nullToEmpty(getIntent().getStringExtra("clientId"));
        // The projects chosen before stay chosen; the tabs check their rows by id.
        List<GetProjectListEntity.DataBean> chosen = (List<GetProjectListEntity.DataBean>) getIntent().getSerializableExtra("entity");
        if (chosen != null) {
            for (GetProjectListEntity.DataBean bean : chosen) {
                projectList.add(bean);
                detailIds.add(bean.getDetailId());
            }
        }

        viewPager.setAdapter(new ProjectPagerAdapter(getSupportFragmentManager()));
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("item", (Serializable) getSelectedProjects());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The chosen rows in the order they were chosen, each id once. A done project goes back as a
     * project of type "1" whose detailId is its commPigeonholeId (store projects are type "0").
     */
    private ArrayList<GetProjectListEntity.DataBean> getSelectedProjects() {
        ArrayList<GetProjectListEntity.DataBean> selected = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (GetProjectListEntity.DataBean bean : projectList) {
            if (detailIds.contains(bean.getDetailId()) && !ids.contains(bean.getDetailId())) {
                ids.add(bean.getDetailId());
                selected.add(bean);
            }
        }
        for (GetPigenholeEntity.DataBean done : pigeonholeList) {
            if (detailIds.contains(done.getCommPigeonholeId()) && !ids.contains(done.getCommPigeonholeId())) {
                ids.add(done.getCommPigeonholeId());
                GetProjectListEntity.DataBean bean = new GetProjectListEntity.DataBean();
                bean.setDetailId(done.getCommPigeonholeId());
                bean.setType("1");
                bean.setProjectName(done.getProjectName());
                bean.setProjectDuration(done.getProjectDuration());
                bean.setProductIcon(done.getProductIcon());
                bean.setProductMoney(UiUtils.isEmpty(done.getOrderMoney()) ? 0 : Double.parseDouble(done.getOrderMoney()));
                selected.add(bean);
            }
        }
        return selected;
    }

    public void back(View view) {
        finish();
    }
}
