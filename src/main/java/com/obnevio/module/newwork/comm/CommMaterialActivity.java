/*
 * Hosts a tabbed pager of shop material pages for the shop whose id arrives as commId. The
 * intent's change flag, true when absent, selects edit mode or a read-only display mode, which
 * retitles the screen and opens the page given by po.
 */
package com.obnevio.module.newwork.comm;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.LogUtils;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

public class CommMaterialActivity extends BaseActivity {

    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public boolean changeMode;

    private CommMaterialPagerAdapter pagerAdapter;
    public String commId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_material_activity_layout);

        changeMode = getIntent().getBooleanExtra("change", true);
    }

    @Override
    public void initViews() {
        super.initViews();
        commId = getIntent().getStringExtra("commId");

        // Unselected tabs are black and the selected tab is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        pagerAdapter = new CommMaterialPagerAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to five pages on each side of the current one alive, so they are not rebuilt
        // when switching tabs.
        my_viewpager.setOffscreenPageLimit(5);

        tv_title.setText("资料上传及修改");

        if (!changeMode) {
            tv_title.setText("资料展示");
            // po defaults to 0, the first page.
            my_viewpager.setCurrentItem(getIntent().getIntExtra("po", 0));
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A crop result under code 102 is only logged; nothing else is done with the path here.
        if (resultCode == RESULT_OK && requestCode == 102) {
            Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            LogUtils.debug("onActivityResult", "onActivityResult..uriStr:" + uriStr);
        }
    }
}
