/*
 * Shows marketing templates of one share type as swipeable image pages and returns the chosen one
 * to the caller. initViews picks the type from the launching intent, asks the presenter for
 * templates and attaches the adapter; showData later fills three parallel lists from the result.
 * Arrow buttons and swipes move between pages, and each arrow is hidden at its end. The confirm
 * button opens a dialog that sets the current page's share path and remark as the activity result
 * before finishing.
 */
package com.obnevio.module.work.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.TemplateEntity;
import com.obnevio.module.work.WrokContract;
import com.obnevio.module.work.WrokModel;
import com.obnevio.module.work.WrokPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class TemplateActivity extends BaseMvpActivity<WrokPresenter, WrokModel> implements WrokContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    private PageViewAdapter pageAdapter;
    /**
     * pageViews, sharePaths and remarks stay index-aligned: entry i of each describes the same
     * template, and the confirm dialog relies on that.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    private ArrayList<String> sharePaths = new ArrayList<>();
    private ArrayList<String> remarks = new ArrayList<>();

    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("使用");
        tv_title.setText("模板");
        stateView = StateView.inject(this);

        // A missing extra defaults to 0. The mapping is 0 to parcel, 2 to bargain, 3 to purchase,
        // and any other value, 1 included, to combine.
        int type = getIntent().getIntExtra("type", 0);
        String shareType;
        if (type == 0) {
            shareType = "parcel";
        } else {
            if (type == 2) {
                shareType = "bargain";
            } else if (type == 3) {
                shareType = "purchase";
            } else {
                shareType = "combine";
            }
        }
        presenter.getTemplate(shareType);
        // The adapter keeps this same pageViews list, so showData refills it in place and
        // then only notifies the adapter.
        pageAdapter = new PageViewAdapter(pageViews);
        vp.setAdapter(pageAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The left arrow hides on the first page and the right arrow on the last; with
                // three pages, position 2 equals size - 1, so the right arrow is hidden.
                if (position == 0) {
                    iv_left.setVisibility(View.GONE);
                } else {
                    iv_left.setVisibility(View.VISIBLE);
                }

                if (position == pageViews.size() - 1) {
                    iv_right.setVisibility(View.GONE);
                } else {
                    iv_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_right_text, R.id.iv_right})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                vp.setCurrentItem(vp.getCurrentItem() - 1);
                break;
            case R.id.iv_right:
                vp.setCurrentItem(vp.getCurrentItem() + 1);
                break;
            case R.id.tv_right_text:
                // With no templates loaded there is nothing to return, so the button does nothing.
                // The dialog is not cancelable, so only its two buttons close it.
                if (sharePaths.size() > 0) {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("您是否发布该模板的营销项目？")
                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            try {
                                Intent intent = new Intent();
                                // Both extras come from the page the pager is currently showing.
                                intent.putExtra("url", sharePaths.get(vp.getCurrentItem()));
                                intent.putExtra("urlsName", remarks.get(vp.getCurrentItem()));
                                setResult(Activity.RESULT_OK, intent);
                            } catch (Exception e) {
                            }
                            finish();
                            dialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).cancelable(false).show();
                }
                break;
        }
    }

    /**
     * Closes the screen without setting a result.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object model) {
        // All three lists are cleared and refilled together, so a later result replaces the pages
        // rather than appending to them. model must be a TemplateEntity or the cast throws
        // ClassCastException.
        sharePaths.clear();
        remarks.clear();
        pageViews.clear();
        for (TemplateEntity.DataBean dataBean : ((TemplateEntity) model).getData()) {
            sharePaths.add(dataBean.getSharePath());
            remarks.add(dataBean.getRemark());
            // Each page is built in code with no attributes and default style 0, and starts
            // loading its image at once.
            PageLinelayout page = new PageLinelayout(this, null, 0, dataBean.getTemplateImg());
            pageViews.add(page);
        }
        pageAdapter.notifyDataSetChanged();
    }


    @Override
    public void hideLoading() {
        // Shows an error toast and closes the activity.
        ToastHelper.showError("暂无模板");
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Switches the state view to its loading display; msg is not used.
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        // Switches the state view to its content display.
        stateView.showContent();
    }
}
