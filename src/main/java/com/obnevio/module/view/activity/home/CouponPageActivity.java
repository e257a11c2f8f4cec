/*
 * Shows the user's coupons as a tabbed pager and hands each group of coupons to the pages through
 * the presenter's repository. initViews builds the tabs from the pager adapter, schedules a tab
 * margin adjustment, then requests the user's coupons. updateItem receives them and posts the
 * unused, cancelled and expired lists, each under its own key. A title-bar button toggles between
 * the title and a search field with drop animations, and hides the keyboard when the field closes.
 */
package com.obnevio.module.view.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.module.setting.SettingContract;
import com.obnevio.module.setting.SettingModel;
import com.obnevio.module.setting.SettingPresenter;
import com.obnevio.module.view.adapter.CouponPagerAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.lang.reflect.Field;

//我的优惠卷
public class CouponPageActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    private StateView stateView;
    private CouponPagerAdapter pagerAdapter;
    /**
     * Public; holds the last coupon response passed to updateItem, or null before one arrives.
     */
    public MycouponEntity couponEntity;
    private EmptyView emptyHelper;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_page_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("我的优惠券");
        stateView = StateView.inject(this);
        emptyHelper = new EmptyView(CouponPageActivity.this);
        contentView = emptyHelper.getView();
        ll_right_img.setVisibility(View.GONE);
        tv_right.setBackgroundResource(R.mipmap.work_search);
        // Unselected tab text is black; selected tab text is the pink rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // hideKeyboard needs this field. It is declared further down the class.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        pagerAdapter = new CouponPagerAdapter(CouponPageActivity.this, getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // Tabs are built from the adapter, so this call must follow setAdapter and come before
        // adjustTabPadding, which walks the created tab views.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps pages up to three positions away from the current one alive instead of destroying
        // them when they go off screen.
        my_viewpager.setOffscreenPageLimit(3);
        adjustTabPadding(my_sliding_tabs);
        // The result comes back through updateItem.
        presenter.getMyCoupon(AppSession.getUserId());
    }

    /**
     * Treats every type except 3 as a MycouponEntity. Only the first element of getData() is read,
     * so the response must hold at least one element; an empty list throws at get(0). Each of the
     * three lists is posted only when it is non-null and non-empty, so no empty list is ever
     * posted.
     */
    @Override
    public void updateItem(Object _data, int type) {
        if (type != 3) {
            MycouponEntity entity=(MycouponEntity)_data;
            couponEntity=entity;
            LogUtils.debug("mycoupon","mycoupon loadData");
            if (entity.getData().get(0).getUnused()!=null&&
                    entity.getData().get(0).getUnused().size()>0){
                presenter.repository.post("CouponPageFragment0",entity.getData().get(0).getUnused());
            }
            if (entity.getData().get(0).getCancelled()!=null&&
                    entity.getData().get(0).getCancelled().size()>0){
                presenter.repository.post("CouponPageFragment1",entity.getData().get(0).getCancelled());
            }
            if (entity.getData().get(0).getHaveExpired()!=null&&
                    entity.getData().get(0).getHaveExpired().size()>0){
                presenter.repository.post("CouponPageFragment2",entity.getData().get(0).getHaveExpired());
            }

        }
    }

    /**
     * Posted to the TabLayout's queue so it runs after the tabs exist and, normally, after they
     * have been laid out; before layout, tab.getWidth() would be 0. It reads each tab's private
     * mTextView by reflection. If that field is missing, the exception ends the loop and leaves
     * the remaining tabs unchanged.
     */
    public static void adjustTabPadding(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The TabLayout's first child is the strip that holds one view per tab.
                    LinearLayout tabs = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < tabs.getChildCount(); i++) {
                        View tab = tabs.getChildAt(i);
                        Field f = tab.getClass().getDeclaredField("mTextView");
                        f.setAccessible(true);
                        TextView mTextView = (TextView) f.get(tab);
                        tab.setPadding(0, 0, 0, 0);
                        // 因为我们不能getWidth()在此之前测量文本的实际宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes an unspecified spec of size 0, so the text view
                            // reports its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LogUtils.debug("mTextView","width:"+width+" tabView:"+tab.getWidth());
                        // 设置自定义选项卡的左右边距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        // Centres the text with 5 px to spare on each side. Example: a 200 px tab
                        // with 60 px of text gives (200 - 60) / 2 - 5 = 65 px per side, leaving 70
                        // px (the text plus 10) between the margins. Text wider than the tab width
                        // minus 10 gives negative margins.
                        params.leftMargin = (tab.getWidth() - width) / 2 - 5;
                        params.rightMargin = (tab.getWidth() - width) / 2 - 5;

                        tab.setLayoutParams(params);
                        tab.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only an INVISIBLE search field counts as hidden; any other state, such as GONE, takes the
     * closing branch. The two animations swap between the views on each toggle, so the view that
     * appears always plays dropdown_in.
     */
    @OnClick({R.id.ll_right_img})
    public void isClick(View view) {
        Animation a1 = AnimationUtils.loadAnimation(CouponPageActivity.this,
                R.anim.dropdown_in);
        Animation a2 = AnimationUtils.loadAnimation(CouponPageActivity.this,
                R.anim.dropdown_out);

        if (et_select.getVisibility() == View.INVISIBLE) {
            et_select.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            et_select.startAnimation(a1);
            tv_title.startAnimation(a2);
        } else {
            et_select.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            et_select.startAnimation(a2);
            tv_title.startAnimation(a1);
            // Runs only when closing, since the search field is going away.
            hideKeyboard();
        }
    }

    /**
     * Stays null until initViews assigns it.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Skips when the window's soft input mode equals exactly the hidden state, or when nothing has
     * focus, since the window token comes from the focused view. HIDE_NOT_ALWAYS leaves the
     * keyboard up if it was shown with SHOW_FORCED.
     */
    private void hideKeyboard() {
        //软键盘
        if (getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            inputMethodManager
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showMessage(String message) {
        // Any message shows the retry state.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    public void back(View view) {
        finish();
    }
}
