/*
 * Shows the details of one cash withdrawal record passed in the launching Intent under the extra
 * "item": its dates, amounts, fee row, bank name and a state label. onCreate sets the layout, then
 * initViews reads the record and fills the bound views.
 */
package com.obnevio.module.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class ApplyCashDetailItemActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_o_money)
    TextView tv_o_money;
    @BindView(R.id.tv_s_time)
    TextView tv_s_time;
    @BindView(R.id.tv_t_time)
    TextView tv_t_time;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.ll_7)
    LinearLayout ll_7;
    @BindView(R.id.tv_Charge)
    TextView tv_Charge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applycashdetail_item_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The extras must hold a serializable ApplyCashEntity.DataBean under "item"; getExtras()
        // returns null when the Intent carries no extras, so this line needs the caller to supply
        // them.
        ApplyCashEntity.DataBean item = (ApplyCashEntity.DataBean) getIntent().getExtras().getSerializable("item");
        tv_s_time.setText(DateUtils2.formatDateTime(item.getDepositDate()));
        // A close date of zero or less counts as absent and leaves tv_t_time with its layout text.
        if (item.getDepositClose() > 0)
            tv_t_time.setText(DateUtils2.formatDateTime(item.getDepositClose()));
        // The fee row ll_7 is hidden when the fee is empty; the value "-1" shows the row but
        // leaves tv_Charge unset.
        if (UiUtils.isEmpty(item.getCmmsAmt())) {
            ll_7.setVisibility(View.GONE);
        } else {
            ll_7.setVisibility(View.VISIBLE);
            if (!item.getCmmsAmt().equals("-1"))
                tv_Charge.setText("¥ " + item.getCmmsAmt());
        }
        tv_o_money.setText("¥ " + item.getDepositMoney());
        tv_state.setText(getStateText(item.getState()));
        tv_bankName.setText(item.getBankname());
        // tv_money gets the deposit amount only for state "3", the code getStateText labels 提现已到账;
        // other states leave its layout text.
        if ("3".equals(item.getState()))
            tv_money.setText("¥ " + item.getDepositMoney());

        tv_title.setText("详细信息");
    }

    /**
     * Codes "1", "2" and "3" get their own labels; any other value, null included, falls through
     * to 提现未通过, since equals is called on the literal.
     */
    private String getStateText(String state) {
        return "1".equals(state) ? "提现待处理" : "2".equals(state) ? "提现已审核" : "3".equals(state) ? "提现已到账" : "提现未通过";
    }

    /**
     * Takes a View so it can serve as a click handler; it just closes the screen.
     */
    public void back(View view) {
        finish();
    }
}
