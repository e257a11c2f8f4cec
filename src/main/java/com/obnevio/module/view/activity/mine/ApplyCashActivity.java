/*
 * Shows a withdrawal form, checks the amount entered and sends it through the presenter after the
 * user confirms. The intent extra "applycash" picks the mode. In withdrawal mode, onResume asks
 * the presenter for the bank cards and the balance. In application mode, the balance comes from
 * the "money" extra, and the "weixin" extra can switch the target from a bank card to a Weixin
 * account. Presenter results come back through updateItem, keyed by an int type. Clicks on the
 * bound views go to isClick, whose save branch validates with checkInput and opens a confirmation
 * dialog that makes the actual request.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.ProfitForwardEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.bean.responsebean.GetFollowEntity;
import com.obnevio.module.contract.mine.ApplyCashContract;
import com.obnevio.module.model.mine.ApplyCashModel;
import com.obnevio.module.presenter.mine.ApplyCashPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.BankCardAdapter;
import com.obnevio.shared.widget.BankSelectDialog;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The presenter and model types come from BaseMvpActivity's generics, and View2 is the callback
 * interface the presenter reports into.
 */
public class ApplyCashActivity extends BaseMvpActivity<ApplyCashPresenter, ApplyCashModel> implements ApplyCashContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.tv_money)
    EditText tv_money;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Rebuilt on each card-row tap, so it always shows the current contents of bankList.
     */
    private BankSelectDialog bankPicker;
    /**
     * Filled only by updateItem type 1. It stays empty until the first card load returns.
     */
    private List<GetBankEntity.DataBean> bankList = new ArrayList<>();   //储蓄卡
    /**
     * Null until the user picks a card in the dialog. checkInput rejects submission in card mode
     * while it is null.
     */
    private GetBankEntity.DataBean selectedBank;   //记录当前点击的卡
    /**
     * Upper bound checked by checkInput(). It starts at 0.0, so every amount is rejected until a balance is
     * loaded or read from the intent.
     */
    private Double balance = 0.0;    //当前的可用余额
    private StateView stateView;
    /**
     * Defaults to true when the intent has no "applycash" extra.
     */
    private boolean isApplyCash = true;  //true提交到帐 false进件
    /**
     * Read only when isApplyCash is false, so it stays false in withdrawal mode.
     */
    private boolean isWeixin = false;    //申请的类型 true微信 false储蓄卡
    /**
     * Only its first data entry is used, for the nickname shown here and the id sent on submit.
     */
    private GetFollowEntity followEntity;   //微信列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_cash_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        isApplyCash = getIntent().getBooleanExtra("applycash", true);
        if (!isApplyCash) {

            isWeixin = getIntent().getBooleanExtra("weixin", false);    //判断是否是微信入件
            // Application mode needs the "money" extra to be a numeric string; Double.parseDouble
            // throws on null or non-numeric text.
            balance = Double.parseDouble(getIntent().getStringExtra("money"));
            if (isWeixin) {
                followEntity = (GetFollowEntity) getIntent().getSerializableExtra("entity");
                // Reads element 0 of the follow list, so the entity passed in must hold at least
                // one entry.
                tv_card_name.setText(AppSession.userPhone + "(" + followEntity.getData().get(0).getNickname() + ")");
                // A Weixin target has no card type or picker hint, so those views are hidden.
                tv_right.setVisibility(View.GONE);
                tv_card.setVisibility(View.GONE);
                tv_1.setVisibility(View.INVISIBLE);
                iv_icon.setImageResource(R.mipmap.earnings_weixin);
                tv_money.setHint("可提现到微信" + getIntent().getStringExtra("money") + "元");
            } else {
                tv_money.setHint("可提现到卡" + getIntent().getStringExtra("money") + "元");
            }
        }
        tv_title.setText("提现");
        tv_right_text.setText("明细");
        tv_right_text.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cards are reloaded on every resume, so cards added on another screen show up on return.
        presenter.loadBankCards();   //刷新银行卡
        // Only withdrawal mode queries the balance; application mode keeps the value parsed from
        // the intent.
        if (isApplyCash) {    //查询余额
            presenter.loadReloadBalance();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @OnClick({R.id.tv_right_text, R.id.tv_all, R.id.rl_select_card, R.id.saveTv})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:     //明细记录
                startActivity(new Intent(this, ApplyCashDetailActivity.class).putExtra("applycash", isApplyCash));
                break;
            case R.id.tv_all:    //全部提现
                // Fills the amount with the balance as Double.toString gives it, e.g. 12.5 becomes
                // "12.5". The balance from updateItem is already rounded to two decimals.
                tv_money.setText("" + balance);
                tv_money.setSelection(tv_money.getText().toString().length());
                break;
            case R.id.rl_select_card:    //选择银行卡
                // In Weixin mode the target is fixed, so a tap on the card row does nothing.
                if (!isWeixin) {
                    bankPicker = new BankSelectDialog(this, bankList);
                    bankPicker.setListener(new BankSelectDialog.OnBankSelectListener() {
                        @Override
                        public void onBankSelected(GetBankEntity.DataBean bank) {
                            selectedBank = bank;
                            String lastFour = "";
                            // Keeps the last four characters of the card code, e.g. "6222001234"
                            // gives "1234" and a label like "BankName(1234)". Codes of four
                            // characters or fewer leave the brackets empty.
                            if (bank.getBankCode() !=null && bank.getBankCode().length() > 4){
                                String code = bank.getBankCode();
                                lastFour = code.substring(code.length()-4, code.length());
                            }
                            tv_card_name.setText(bank.getBankName() + "(" + lastFour + ")");
                            tv_card.setText(bank.getBankType());
                            tv_1.setVisibility(View.INVISIBLE);
                            iv_icon.setImageResource(BankCardAdapter.getBankIcon(bank.getBankName()));
                        }
                    });
                    bankPicker.show();
                }
                break;
            case R.id.saveTv:  //立即提现

                presenter.repository.testRequest("123456", "hhhhhh");

                // The confirmation dialog opens only when checkInput() accepts the input. The request
                // itself is sent from the confirm callback.
                if (checkInput()){
                    // Suffix that names the target in the confirmation text.
                    String target;
                    if (isWeixin){
                        target = "元到微信   ";
                    }else {
                        target = "元到银行卡   ";
                    }
                    // The message joins the typed amount, the target suffix and the current card
                    // label, e.g. "确认提现100元到银行卡   BankName(1234)?". Because cancelable is false,
                    // only the two buttons close the dialog.
                    new MaterialDialog.Builder(this).content("确认提现" + tv_money.getText().toString() +target + tv_card_name.getText().toString() + "?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //确定操作
                                    if (isApplyCash) {
                                        // Deposit mode never has isWeixin set, so checkInput() has already
                                        // required selectedBank to be non-null here.
                                        LogUtils.info("insertMyDeposit", "insertMyDeposit: getBankName-" + selectedBank.getBankName() + " id:" + selectedBank.getUserBankId() + " code:" + selectedBank.getBankCode());
                                        presenter.insertDeposit(tv_money.getText().toString(), selectedBank.getUserBankId(), selectedBank.getBankName(), selectedBank.getBankCode());
                                    } else {
                                        // Application mode builds the request from AppSession data
                                        // plus the amounts, with no selected-card details beyond
                                        // its id.
                                        ProfitForwardEntity entity = new ProfitForwardEntity();
                                        entity.setUsername(AppSession.getUserName());
                                        entity.setUserId(AppSession.getUserId());
                                        entity.setCompanyName(AppSession.getCompanyName());
                                        entity.setCompanyId(AppSession.getAuthorizationTeamid());
                                        // The original amount is the unparsed "money" extra, sent
                                        // alongside the amount the user typed.
                                        entity.setOriginalMoney(getIntent().getStringExtra("money"));
                                        entity.setSubmitMoney(tv_money.getText().toString());
                                        // Weixin mode sends the cxId of the first follow entry.
                                        // Card mode sends the chosen card's id, which checkInput
                                        // has ensured exists.
                                        entity.setBankNum(isWeixin ? followEntity.getData().get(0).getCxId() : selectedBank.getUserBankId());
                                        entity.setCardType(isWeixin ? "微信提现" : "储蓄卡");

                                        presenter.submitApply(entity);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //取消操作
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                }
                break;
        }
    }

    //提交数据判断
    private boolean checkInput() {

        // Returns true only when every check passes, and each failure shows one warning. Checks
        // run in this order: card chosen, amount not empty, amount parses, amount within balance,
        // per-target cap (20000 Weixin, 50000 card), minimum 2. Example: balance 100, card mode,
        // "150" fails the balance check, and "1.5" fails the minimum.
        if (!isWeixin && selectedBank == null) {
            ToastHelper.showWarning("请选择到账银行卡");
        } else if (UiUtils.isEmpty(tv_money.getText().toString())) {
            ToastHelper.showWarning("请输入到账金额");
        } else {
            try {
                // Text that does not parse, e.g. "12a", throws and lands in the catch with the
                // format warning.
                Double money = Double.parseDouble(tv_money.getText().toString());
                // This branch does not return, so it falls through to the final return false.
                if (money > balance) {
                    ToastHelper.showWarning("提现金额超限");
                } else if (isWeixin && money > 20000.00) {  //微信超过2万元
                    ToastHelper.showWarning("微信单笔最多提现2万元");
                    return false;
                } else if (!isWeixin && money > 50000.00) {
                    ToastHelper.showWarning("银行卡单笔最多提现5万元");
                    return false;
                } else if (money < 2.00) {
                    ToastHelper.showWarning("最低提现2元");
                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
                ToastHelper.showWarning("钱数格式不对哦");
            }
        }
        return false;
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void updateItem(Object data, int type) {
        if (type == 0) {      //查询余额
            // Rounds to two decimals with Locale.US, so the separator is always '.' and
            // parseDouble accepts it, e.g. 123.456 becomes "123.46" and then 123.46.
            balance = Double.parseDouble(String.format(Locale.US, "%.2f", (Double)data));
            // The hint formats the unrounded value with formatMoney, which uses the default
            // locale.
            tv_money.setHint("可提现到卡" + formatMoney((Double)data) + "元");
        } else if (type == 1) {
            GetBankEntity entity = (GetBankEntity) data;
            // Clears and refills the same list object, so each dialog created later sees the new
            // cards.
            bankList.clear();
            bankList.addAll(entity.getData());
        } else if (type == 3) {   //提交数据
            ToastHelper.show((String) data);
            // After a submission succeeds, the activity opens the record list in the same mode and
            // closes itself.
            startActivity(new Intent(this, ApplyCashDetailActivity.class).putExtra("applycash", isApplyCash));
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * Formats to two decimals with the default locale, e.g. 12.5 becomes "12.50".
     */
    public static String formatMoney(double money) {
        return String.format("%.2f", money);
    }
}
