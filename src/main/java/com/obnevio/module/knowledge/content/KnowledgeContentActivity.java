/*
 * Shows two content pages in a ViewPager, switched by two radio tabs, and holds the "typeId" extra
 * that the first page reads. onCreate fills the parallel fragment and tab-id lists, then
 * initViewPager installs an adapter over the fragments and a page listener that checks the
 * matching tab. Tapping a tab checks it and scrolls the pager to its page. JZVideoPlayer's
 * auto-fullscreen listener is registered on the accelerometer only between onResume and onPause,
 * and the player gets the first chance to handle the back key.
 */
package com.obnevio.module.knowledge.content;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jzvd.JZVideoPlayer;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

///找知识
public class KnowledgeContentActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton tab1Button;
    private RadioButton tab2Button;
    /**
     * After onCreate, only the radio group's change listener writes this value, as 1 for tab1 and
     * 2 for tab2.
     */
    private int currentPage;
    /**
     * fragments and tabIds are parallel lists: page i pairs with the tab whose id is
     * tabIds.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> tabIds = new ArrayList<>();
    //适用于视频播放 横竖屏幕切换
    SensorManager sensorManager;
    /**
     * Receives accelerometer events so the video player can switch between fullscreen and normal
     * with device orientation.
     */
    JZVideoPlayer.JZAutoFullscreenListener orientationListener;
    /**
     * Public so KnowledgeContenFragment can read it in initParams. initTabsAndPages overwrites it with
     * the "typeId" extra, which is null when absent.
     */
    public String typeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_knowledge_content);
        // initTabsAndPages must run before initViewPager, because it fills fragments and tabIds, which the
        // adapter and page listener index.
        initTabsAndPages();
        initViewPager();
    }

    private void initTabsAndPages() {
        typeId = getIntent().getStringExtra("typeId");
        tabGroup = (RadioGroup) findViewById(R.id.knowledge_tab_group);
        tab1Button = (RadioButton) findViewById(R.id.tab1);
        tab2Button = (RadioButton) findViewById(R.id.tab2);
        tab1Button.setOnClickListener(this);
        tab2Button.setOnClickListener(this);
        // The tab ids are added in the same order as the fragments below; the page listener
        // depends on that matching order.
        tabIds.add(tab1Button.getId());
        tabIds.add(tab2Button.getId());
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        fragments.add(KnowledgeContenFragment.newInstance(1));
        fragments.add(new Knowledge_pictureFragment());

        // setOnPageChangeListener keeps a single listener, so this one is replaced by the one set
        // in initViewPager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Also fires when tabGroup.check is called from code, such as from the page listener or
        // onClick.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab1:
                        currentPage = 1;
                        break;
                    case R.id.tab2:
                        currentPage = 2;
                        break;
                }
            }
        });

        //适用于视频播放 横竖屏幕切换
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        orientationListener = new JZVideoPlayer.JZAutoFullscreenListener();

    }

    public void back(View view) {
        finish();
    }

    //设置ViewPager的适配器，翻页时同步选中页签
    private void initViewPager() {
        // Serves the prebuilt fragments by index; the FragmentManager calls getItem only for
        // positions that have no attached fragment yet.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Checking the tab for the new page keeps swipes and tabs in step. Checking an
                // already checked id does nothing, so this and onClick cannot trigger each other
                // in a loop.
                tabGroup.check(tabIds.get(i));
            }
        });

    }

    //设置点击切换页签
    @Override
    public void onClick(View view) {
        if (view.getId() == tab1Button.getId()) {
            tabGroup.check(tab1Button.getId());
            // The smooth scroll fires onPageSelected, which checks the same tab again and so has
            // no further effect.
            viewPager.setCurrentItem(0, true);
        } else if (view.getId() == tab2Button.getId()) {
            tabGroup.check(tab2Button.getId());
            viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, for example by leaving
        // fullscreen, and then the activity stays open.
        if (JZVideoPlayer.backPress()) {

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the orientation listener while the screen is hidden and hands the current video to
        // the player's pause handling.
        sensorManager.unregisterListener(orientationListener);
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume pairs with unregistering in onPause, so sensor events arrive
        // only while the activity is in the foreground.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
