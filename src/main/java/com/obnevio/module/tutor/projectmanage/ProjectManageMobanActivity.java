/*
 * Lets the user pick one image template and returns its picture path to the calling screen.
 * initViews sets up the title bar, builds the adapter over mobans and asks the presenter for
 * templates; onDataLoaded swaps in the received list. A tap on an item records its path and
 * highlights it. The confirm text returns the path under "selectUrl" with RESULT_OK, or shows an
 * error toast if nothing was chosen.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.MobanEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class ProjectManageMobanActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView rv;

    private StateView stateView;
    private ArrayList<MobanEntity.DataBean> mobans = new ArrayList<>();
    private ProjectManageMobanAdapter mobanAdapter;
    /**
     * Null until an item is tapped; the confirm click accepts only a non-empty value.
     */
    private String selectedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_moban_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();

        stateView = StateView.inject(this);

        tv_right_text.setText("确定");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_title.setText("选择图片模板");

        mobanAdapter = new ProjectManageMobanAdapter(R.layout.moban_adapter_layout, mobans);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, mobanAdapter, 2);

        LeftSpacingDecoration leftSpacingDecoration = new LeftSpacingDecoration(UiUtils.dp2px(this, 10.0F));
        rv.addItemDecoration(leftSpacingDecoration);

        // Results arrive in onDataLoaded, which replaces the adapter's data.
        presenter.getMoban();
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no path.
     */
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_right_text})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // On success the picture path goes back under the "selectUrl" extra; otherwise the
                // activity stays open and shows a toast.
                if (!UiUtils.isEmpty2(selectedUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("selectUrl", selectedUrl);

                    setResult(RESULT_OK, intent);

                    finish();
                } else {
                    ToastHelper.showErrorToast("请选择图片");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataLoaded(Object data) {
        // Every result is cast to a list of templates. Reassigning mobans matters because the
        // click listener reads this field at click time.
        mobans = (ArrayList<MobanEntity.DataBean>)data;
        mobanAdapter.setNewData(mobans);
    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Uses mobanAdapter, so it must run after initViews has created the adapter.
     */
    @Override
    public void initListeners() {
        super.initListeners();

        mobanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped template's path and moves the highlight to it; a later tap
                // replaces both.
                selectedUrl = mobans.get(position).getPicturePath();
                mobanAdapter.setSelectedPosition(position);
            }
        });
    }
}
