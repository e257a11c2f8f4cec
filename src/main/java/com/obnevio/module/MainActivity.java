package com.obnevio.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obnevio.module.find.FindFragment;
import com.obnevio.module.newwork.NewWorkFragment;
import com.obnevio.module.shoppingcard.ShoppingCardFragment2;
import com.obnevio.module.user.MineFragment;
import com.obnevio.module.view.fragment.HomeFragment_s;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.AppSession;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：底部标签（首页、发现、工作、购物车、我的）的宿主。
 * Each tab's fragment is created once and switched by show/hide, so the fragments get
 * onHiddenChanged. Started after login or as a visitor, with no extras.
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_FIND = 1;
    public static final int TAB_WORK = 2;
    public static final int TAB_CART = 3;
    public static final int TAB_MINE = 4;
    /** Request code the tabs use to open the message centre; its result refreshes the badge. */
    public static final int REQUEST_MESSAGES = 333;

    private final int[] tabIds = {R.id.rb_home, R.id.rb_find, R.id.rb_work, R.id.rb_cart, R.id.rb_mine};
    private final List<Fragment> tabs = new ArrayList<>();
    private RadioGroup rgTabs;
    private TextView tvBadge;
    private int currentTab = -1;

    private final BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int key = intent.getIntExtra("key", 0);
            if (key == 1) {
                // a goods was added to the cart or bought
                selectTab(TAB_CART);
            } else if (key == 10) {
                // the "去分享" home tool
                selectTab(TAB_FIND);
            } else {
                updateBadge();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rgTabs = (RadioGroup) findViewById(R.id.rg_tabs);
        tvBadge = (TextView) findViewById(R.id.tv_badge);
        createTabs();
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        selectTab(TAB_HOME);
        updateBadge();
        registerReceiver(badgeReceiver, new IntentFilter("android.setBadgeData"));
    }

    /**
     * The tab fragments, in the order of tabIds. Each is added when it is first shown, so a
     * fragment gets onHiddenChanged only once its view exists.
     */
    private void createTabs() {
        for (int i = 0; i < tabIds.length; i++) {
            tabs.add(newTab(i));
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment_s();
            case TAB_FIND:
                return new FindFragment();
            case TAB_WORK:
                return new NewWorkFragment();
            case TAB_CART:
                return new ShoppingCardFragment2();
            case TAB_MINE:
                return new MineFragment();
            default:
                return null;
        }
    }

    public void selectTab(int index) {
        ((RadioButton) findViewById(tabIds[index])).setChecked(true);
        showTab(index);
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = tabs.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fl_content, fragment, "tab" + i);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    /** Unread messages: activity messages plus cash and rent notices, as the tabs count them. */
    private void updateBadge() {
        int count = AppSession.spareInt + AppSession.pendingInt;
        tvBadge.setText("未读消息 " + count);
        tvBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The user answered the home tab's "发现新版本" prompt: the home tab, which shows it, stays in front. */
    public void onUpdateDialogClick() {
        selectTab(TAB_HOME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MESSAGES) {
            updateBadge();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(badgeReceiver);
    }
}
