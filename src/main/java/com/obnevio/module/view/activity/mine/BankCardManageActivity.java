/*
 * Manages one bound bank card: the name and card id arrive as Intent extras, and the unbind row
 * asks for confirmation before calling presenter.deleteBankCard. The presenter reports back
 * through updateItem, which shows a toast, sets RESULT_OK and closes the screen. showMessage and
 * showLoading switch the injected StateView between its retry and content views.
 */
package com.obnevio.module.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.contract.mine.BankCardManageContract;
import com.obnevio.module.model.mine.BankCardManageModel;
import com.obnevio.module.presenter.mine.BankCardManagePresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

public class BankCardManageActivity extends BaseMvpActivity<BankCardManagePresenter, BankCardManageModel> implements BankCardManageContract.View2 {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    /**
     * Injected in onCreate after setContentView, so the layout exists when it attaches.
     */
    private StateView stateView;
    /**
     * Starts as "", so deleteBankCard receives an empty string, not null, when the extra is absent
     * or empty.
     */
    private String userBankId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankcardmanageactivity_layout);
        stateView = StateView.inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("管理");
        // The label is overwritten only when the extra is non-empty; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bankName"))) {
            tv_bankName.setText(getIntent().getStringExtra("bankName"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userBankId")))
            userBankId = getIntent().getStringExtra("userBankId");
    }

    /**
     * cancelable(false) means only the two buttons can close the dialog, and only the positive one
     * sends the delete request.
     */
    @OnClick({R.id.ll_unbind})
    public void isClick(View v){
        new MaterialDialog.Builder(this)
                .content("是否解除绑定？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request, so it is gone by the time
                        // updateItem finishes the activity.
                        presenter.deleteBankCard(userBankId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .show();
    }

    public void back(View v){
        finish();
    }

    /**
     * The message text is ignored; any failure just shows the retry view.
     */
    @Override
    public void showMessage(String message) {
        stateView.showRetry();
    }

    /**
     * Switches to the content view rather than a progress view.
     */
    @Override
    public void showLoading() {
        stateView.showContent();
    }

    /**
     * data and tag are ignored, so any call counts as a successful unbind and returns RESULT_OK to
     * the caller.
     */
    @Override
    public void updateItem(Object data, int tag) {
        Toast.makeText(getApplicationContext(),"解绑成功",Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
