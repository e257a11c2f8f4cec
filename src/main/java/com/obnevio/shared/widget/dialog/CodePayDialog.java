/*
 * Shows a payment-method picker for code payments and reports the chosen entry to a listener.
 * `onCreate` fills `entities` in a fixed order: one row per account detail of `priceScheme` when
 * it has any, then the 帮币 row, then the 余额 row. `PayTypeAdapter` draws these rows, and a row tap
 * stores its position in `selectedIndex` and redraws the list so the highlight moves. The pay
 * button sends `entities.get(selectedIndex)` to the listener and leaves the dialog open. The
 * return area sends null and dismisses the dialog.
 */
package com.obnevio.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.bean.PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean;
import com.obnevio.module.bean.normalbean.CodePaySelectEntity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码支付选择.
 */
public class CodePayDialog extends AlertDialog implements View.OnClickListener {

    /**
     * `onClick` calls this without a null check, so it must be set before either button can be
     * tapped.
     */
    OnPayTypeSelectListener listener;

    private RecyclerView recyclerView;

    private RelativeLayout returnLayout;
    private TextView payButton;

    private PayTypeAdapter adapter;
    /**
     * Rows are only ever appended, and they keep the order built in `initViews`. A list position
     * is also the `selectedIndex` value for that row.
     */
    private List<CodePaySelectEntity> entities = new ArrayList<>();

    private boolean cardEnabled;
    private boolean bangbiEnabled;
    private boolean moneyEnabled;

    private double bangbiBalance;
    private double moneyBalance;

    /**
     * Starts at 0, so the first row is highlighted and would be reported if pay is tapped before
     * any row is chosen.
     */
    private int selectedIndex;

    private PriceSchemeEntity priceScheme;
    private List<AccountDetailListBean> accountDetails;

    protected CodePayDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The return path passes null instead of an entity, so a listener can tell cancelling from
        // paying by the second argument as well as by the view id.
        if (v.getId() == R.id.rl_return) {
            listener.onPayTypeSelected(v, null);
            dismiss();
        }else if (v.getId() == R.id.tv_pay) {
            // Pay does not dismiss; closing the dialog after a payment choice is left to the
            // listener.
            listener.onPayTypeSelected(v, entities.get(selectedIndex));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codepay_select_type_dialog2);
        // Touching outside does not close the dialog, so the return area is the only way out here
        // that tells the listener.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {

        // The views are looked up after `setContentView` in `onCreate`, because `findViewById`
        // searches that layout.
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        returnLayout = (RelativeLayout) findViewById(R.id.rl_return);
        returnLayout.setOnClickListener(this);


        payButton = (TextView) findViewById(R.id.tv_pay);
        payButton.setOnClickListener(this);

        // When priceScheme is set, its data and its account type must be non-null; only the detail
        // list may be null.
        accountDetails = priceScheme == null ? null : priceScheme.getData().getAccountType().getAccountDetailList();
        if (accountDetails != null) {
            for (AccountDetailListBean ad : accountDetails) {
                // The last argument becomes the row's tip text. For example, a once price of 2.5
                // and a once time of 30 give "    2.5元/次  30分钟". Every card row shares
                // `cardEnabled`.
                entities.add(new CodePaySelectEntity(ad.getCardName(), ad.getCardType(),  ad.getDeviceName(), R.mipmap.top_up_haoka_pay, ad.getCardType(), cardEnabled, "    " + ad.getOncePrice() + "元/次  " + ad.getOnceTime()+"分钟"));
            }
        }
        // The balance is a double joined into a string, so a balance of 12 shows as "(剩余12.0帮币)".
        // The code strings `BBPAY` and `MONEYPAY` separate these two fixed rows from the card
        // rows.
        entities.add(new CodePaySelectEntity("帮币", "", "", R.mipmap.top_up_bangbi_pay, "BBPAY", bangbiEnabled, "(剩余" + bangbiBalance + "帮币)"));
        entities.add(new CodePaySelectEntity("余额", "", "", R.mipmap.top_up_xianjin_pay, "MONEYPAY", moneyEnabled, "(剩余¥" + moneyBalance + ")"));

        adapter = new PayTypeAdapter(R.layout.pay_dialog_adapter_layout, entities);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), recyclerView, adapter);

        // This fires only for child views registered with `addOnClickListener` in `convert`, which
        // here is the row root. `notifyDataSetChanged` rebinds every row so the previous highlight
        // is cleared.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * An inner, non-static class, so `convert` can read the dialog's `selectedIndex` and context
     * directly.
     */
    public class PayTypeAdapter extends BaseQuickAdapter<CodePaySelectEntity, BaseViewHolder> {
        public PayTypeAdapter(int layoutResId, @Nullable List<CodePaySelectEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CodePaySelectEntity item, int position) {
            helper.setText(R.id.tv_name, item.getName());
            helper.addOnClickListener(R.id.root);
            ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.getIcon());

            // `tv_tip` shows the entity's money text, which is the price and time line for card
            // rows or the balance line for the fixed rows.
            helper.setText(R.id.tv_tip, item.getMoney());

            ((TextView) helper.getView(R.id.tv_name)).setTextColor(CodePayDialog.this.getContext().getResources().getColor(R.color.text_color_mid_black));
            // Only the row whose position equals `selectedIndex` gets the success background. All
            // other rows are reset to white, which matters because row views are recycled.
            if (selectedIndex == position) {
                helper.getView(R.id.root).setBackgroundColor(CodePayDialog.this.getContext().getResources().getColor(R.color.success_bg_color));
            } else {
                helper.getView(R.id.root).setBackgroundColor(CodePayDialog.this.getContext().getResources().getColor(R.color.white));
            }

        }
    }

    /**
     * `selectEntity` is null when the return area was tapped.
     */
    public interface OnPayTypeSelectListener {
        void onPayTypeSelected(View v, CodePaySelectEntity selectEntity);
    }
}
