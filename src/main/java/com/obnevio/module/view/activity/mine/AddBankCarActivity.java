/*
 * Runs a two-page form for adding a bank card. Page ll_1 takes the cardholder name and card
 * number, and tv_next moves to page ll_2 once validateBankInfo passes. Page ll_2 takes a card type
 * from SelectCarDialog, a phone number and an SMS code. The code button starts a 60-second
 * countdown and asks the presenter for a code, which comes back through updateItem with request
 * code 0 and is stored in verifyCode. tv_binding checks the typed code against it before calling
 * presenter.insertBankCard, and updateItem with request code 1 then reports success and closes the
 * screen.
 */
package com.obnevio.module.view.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.contract.mine.AddCardContract;
import com.obnevio.module.model.mine.AddCardModel;
import com.obnevio.module.presenter.mine.AddCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.SelectCarDialog;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

public class AddBankCarActivity extends BaseMvpActivity<AddCardPresenter, AddCardModel> implements AddCardContract.View2 {

    /**
     * Created in onCreate; the presenter's showMessage shows it and its showLoading hides it.
     */
    private StateView stateView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.et_name)
    EditText et_name;//姓名
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;//卡号
    @BindView(R.id.num_clear)
    TextView num_clear;//清空卡号
    @BindView(R.id.name_clear)
    TextView name_clear;//清空姓名
    @BindView(R.id.tv_phone_clear)
    TextView tv_phone_clear;//清空手机号
    @BindView(R.id.tv_code_clear)
    TextView tv_code_clear;//清空验证码
    @BindView(R.id.tv_card)
    TextView tv_card;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.timeBtn)
    TextView tvTime;
    /**
     * Created once in initViews, drives the resend label and canSendCode, and is cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the code last delivered by updateItem with request code 0. validateBindingInfo
     * requires an exact match, so until a code arrives any non-empty entry is rejected.
     */
    private String verifyCode = "";

    //选择的卡片类型
    private String cardType = "";
    /**
     * Set together with cardType by the card-type dialog; both are passed to insertBankCard.
     */
    private String cardCode = "";
    //是否允许发送验证码
    private boolean canSendCode = true;

    private SelectCarDialog carDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbankcaractivity_layout);
        stateView = StateView.inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("添加银行卡");

        // The null check keeps a repeated initViews call from replacing a timer that may still be
        // running.
        if (countDownTimer == null) {
            // Runs for 60000 ms with a tick every 1000 ms, so the label counts down through whole
            // seconds.
            countDownTimer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {
                    canSendCode = false;//不能重复获取
                    // Integer division drops the fraction: 45300 ms left shows 45.
                    tvTime.setText(millisUntilFinished / 1000 + "秒后可重发");
                }

                // Reopens the code button and puts the original label back once the full minute
                // has passed.
                public void onFinish() {
                    canSendCode = true;
                    tvTime.setText("获取验证码");
                }
            };
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Each of the four watchers shows its field's clear button only while the field has text.
        // Emptying a field, including through its clear button, hides the button again.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_name.getText().toString().length() == 0) {
                    name_clear.setVisibility(View.GONE);
                } else {
                    name_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_bank_num.getText().toString().length() == 0) {
                    num_clear.setVisibility(View.GONE);
                } else {
                    num_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_phone.getText().toString().length() == 0) {
                    tv_phone_clear.setVisibility(View.GONE);
                } else {
                    tv_phone_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_code.getText().toString().length() == 0) {
                    tv_code_clear.setVisibility(View.GONE);
                } else {
                    tv_code_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * One handler for every clickable view bound in AddBankCarActivity_ViewBinding; the id decides
     * the action, and ids not listed fall through with no effect.
     */
    @OnClick({R.id.num_clear, R.id.name_clear, R.id.tv_phone_clear, R.id.tv_code_clear, R.id.timeBtn, R.id.tv_binding, R.id.tv_next, R.id.rl_car_type})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.num_clear:
                et_bank_num.setText("");
                break;
            case R.id.name_clear:
                et_name.setText("");
                break;
            case R.id.tv_phone_clear:
                et_phone.setText("");
                break;
            case R.id.tv_code_clear:
                et_code.setText("");
                break;
            case R.id.tv_binding:
                // Runs only after every check on page two passes; the name and card number typed
                // on page one are sent along with the type, code and phone.
                if (validateBindingInfo()) {
                    presenter.insertBankCard(cardCode, cardType, et_bank_num.getText().toString(),
                            et_phone.getText().toString(),
                            et_name.getText().toString());
                }
                break;
            case R.id.timeBtn://获取验证码
                // The phone must be non-empty and pass AppSession.isInvalidPhone before any code
                // is requested; each failure shows a toast and stops.
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showErrorToast("请输入手机号码");
                    return;
                }
                if (AppSession.isInvalidPhone(phone)) {
                    ToastHelper.showErrorToast("请输入正确的手机号码");
                    return;
                }
                // Once the first tick has set canSendCode to false, further taps during the
                // countdown neither restart the timer nor request another code.
                if (null != countDownTimer && canSendCode) {
                    countDownTimer.start();
                    presenter.requestSmsCode(phone);
                }
                break;
            case R.id.rl_car_type://选择卡片类型
                // A new dialog is created on each tap; its listener fills cardType and cardCode
                // and shows them as "type(code)", for example "A(01)".
                carDialog = new SelectCarDialog(this);
                carDialog.show();
                carDialog.setOnConfirmListener(new SelectCarDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String type, String code) {
                        cardType = type;
                        cardCode = code;
                        tv_card.setText(cardType + "(" + cardCode + ")");
                    }
                });
                break;
            case R.id.tv_next:
                // Page one is swapped for page two and the title changed only when
                // validateBankInfo passes.
                boolean isNext = validateBankInfo();
                if (isNext) {
                    ll_1.setVisibility(View.GONE);
                    ll_2.setVisibility(View.VISIBLE);
                    tv_title.setText("填写银行卡信息");
                }
                break;
        }
    }

    /**
     * Checks page two in order: card label, phone present, phone format, code present, code
     * matching verifyCode. The first failure shows its toast and returns false.
     */
    private boolean validateBindingInfo() {
        boolean isNext = false;
        String cardStr = tv_card.getText().toString();//卡片类型
        String phoneStr = et_phone.getText().toString();//手机号
        String codeStr = et_code.getText().toString();//验证码

        // This tests tv_card's text rather than cardType, so it passes whenever the label shows
        // any text.
        if (null == cardStr || cardStr.length() == 0) {
            ToastHelper.showErrorToast("请选择卡片类型");
            return false;
        }
        if (null == phoneStr || phoneStr.length() == 0) {
            ToastHelper.showErrorToast("请输入手机号码");
            return false;
        }
        if (AppSession.isInvalidPhone(phoneStr)) {
            ToastHelper.showErrorToast("请输入正确的手机号码");
            return false;
        }
        if (null == codeStr || codeStr.length() == 0) {
            ToastHelper.showErrorToast("请填写验证码");
            return false;
        }
        if (!codeStr.equals(verifyCode)) {
            ToastHelper.showErrorToast("验证码错误，请重新输入");
            return false;
        } else {
            isNext = true;
        }
        return isNext;
    }

    /**
     * Checks page one: the name must be non-empty, and the card number must be non-empty and 16 to
     * 19 characters long.
     */
    private boolean validateBankInfo() {
        boolean isNext = false;
        String nameStr = et_name.getText().toString();//姓名
        String bankNum = et_bank_num.getText().toString();//银行卡号

        if (null == nameStr || nameStr.length() == 0) {
            ToastHelper.showErrorToast("请输入持卡人姓名");
            return false;
        }
        if (null == bankNum || bankNum.length() == 0) {
            ToastHelper.showErrorToast("请输入银行卡号");
            return false;
        }
        // Only the length is checked, inclusive at both ends: 15 characters fail, 16 and 19 pass,
        // 20 fail.
        if (bankNum.length() >= 16 && bankNum.length() <= 19) {
            isNext = true;
        } else {
            ToastHelper.showErrorToast("请输入正确的银行卡号");
            return false;
        }
        return isNext;
    }


    /**
     * Behaves like onBackPressed: on page two it returns to page one and restores the title, and
     * on page one it closes the screen.
     */
    public void back(View view) {
        if (ll_1.getVisibility() == View.GONE) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            tv_title.setText("添加银行卡");
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // step back to the first page before leaving
        if (ll_1.getVisibility() == View.GONE) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            tv_title.setText("添加银行卡");
        } else {
            finish();
        }
    }

    /**
     * Presenter callback that puts msg into the state view and shows it.
     */
    @Override
    public void showMessage(String msg) {
        stateView.setOnLoadingMessage(msg);
        stateView.show();
    }

    /**
     * Presenter callback that hides the state view.
     */
    @Override
    public void showLoading() {
        stateView.hide();
    }

    @Override
    public void updateItem(Object result, int requestCode) {
        if (0 == requestCode) {
            verifyCode = (String) result;

        } else if (1 == requestCode) {
            ToastHelper.showSuccessToast((String) result);
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
