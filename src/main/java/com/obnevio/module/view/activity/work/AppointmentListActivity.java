/*
 * Shows appointments in tabs backed by a ViewPager, with a search field that swaps in for the
 * title when the right-hand icon is tapped. Typing keeps the public searchKeyword in sync. Either
 * the keyboard search action or closing the search field turns the current tab position into a
 * type code and posts it through the presenter's repository under the key
 * "AppointmentListActivityPost". Selecting a tab only records its position and clears the keyword;
 * it posts nothing. The view callbacks required by CommomContract.View2 are left empty.
 */
package com.obnevio.module.view.activity.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.module.view.adapter.AppointmentPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

/**
 * Description:预约列表
 */
public class AppointmentListActivity extends BaseOptimizeActivity<CommomPresenter,CommomModel> implements  CommomContract.View2{

    @BindView(R.id.tv_title)
    TextView            tv_title;
    @BindView(R.id.my_viewpager)
    ViewPager           my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout           my_sliding_tabs;
    @BindView(R.id.tv_sure)
    TextView            tv_sure;
    @BindView(R.id.et_select)
    EditText            et_select;
    @BindView(R.id.tv_right_img)
    TextView            tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout        ll_right_img;
    private AppointmentPagerAdapter pagerAdapter;

    private InputMethodManager inputMethodManager;
    public String searchKeyword = "";
    private int tabPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_list_activity_layout);

    }

    @Override
    public void initViews() {
        super.initViews();

        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_search);

        tv_title.setText("预约管理");

        // Unselected tabs draw black text; the selected tab draws pink text, rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // on the pager first.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        my_viewpager.setOffscreenPageLimit(3);
        CouponPageActivity.adjustTabPadding(my_sliding_tabs);



        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        et_select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        et_select.setHint("姓名/手机号码");
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME search actions can arrive with a null KeyEvent, so the event is checked for
                // null before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    //点击搜索的时候关闭软键盘
                    searchKeyword = v.getText().toString();
                    loadCurrentTab();
                    hideKeyboard();
                    handled = true;
                }
                return handled;
            }
        });

        //搜索功能
        et_select.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every edit, so closing the search field with the icon uses the latest
                // text even if search was never pressed.
                searchKeyword = et_select.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        my_sliding_tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing tabs does not reload. setText("") also fires onTextChanged, which sets
                // searchKeyword to "" again.
                tabPosition = tab.getPosition();
                searchKeyword = "";
                et_select.setText("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void loadCurrentTab() {
        // Maps the tab position to a type code. Position 0 gives 0, 1 gives 2, 2 gives 5, and any
        // other position falls back to 0. For example, searching on the second tab posts 2.
        int type = 0;
        if (tabPosition == 1) {
            type = 2;
        } else if (tabPosition == 2) {
            type = 5;
        }

        //按当前标签页发送对应的类型
        presenter.repository.post("AppointmentListActivityPost", type);

    }

    private void hideKeyboard() {
        // Hiding is skipped when the window's soft input mode is already STATE_HIDDEN. It also
        // needs a focused view, because that view supplies the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void back(View view){
        finish();
    }

    @OnClick({R.id.tv_sure,R.id.ll_right_img})
    public void isClick(View v){
        switch (v.getId()) {
            case R.id.tv_sure:
                // Opens the new-appointment screen with an empty string argument.
                AtOnceAppointmentActivity.start(this,"");
                break;
            case R.id.ll_right_img:
                Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
                Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
                // The visibility check decides the direction. An invisible field is shown and
                // animated in while the title slides out. A visible field is hidden and the search
                // runs, keeping searchKeyword rather than clearing it.
                if (et_select.getVisibility() == View.INVISIBLE) {
                    et_select.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.GONE);
                    et_select.startAnimation(inAnimation);
                    tv_title.startAnimation(outAnimation);
                } else {
                    et_select.setVisibility(View.INVISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    et_select.startAnimation(outAnimation);
                    tv_title.startAnimation(inAnimation);
                    loadCurrentTab();
                    hideKeyboard();
                }
                break;
        }
    }

    /**
     * Left empty; the contract requires it but this screen does nothing with it.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void onResult(Object object, int what) {

    }
}
