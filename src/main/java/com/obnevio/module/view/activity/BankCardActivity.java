/*
 * Lists the user's bank cards and lets them add a card or open one for management. dataList is
 * refilled by each update and then ends with an empty DataBean that acts as the add-card row.
 * initViews builds the adapter, initData asks the presenter for cards, and showData replaces the
 * list with the returned cards plus that row. A tap on the last row opens AddBankCarActivity, any
 * other row opens BankCardManageActivity, and a RESULT_OK from either reloads the cards. The view
 * callbacks act as written: hideLoading resets the list to only the add row, showMessage shows the
 * loading state, and showLoading shows the content.
 */
package com.obnevio.module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.contract.mine.BankCardContract;
import com.obnevio.module.model.mine.BankCardModel;
import com.obnevio.module.presenter.mine.BankCardPresenter;
import com.obnevio.module.view.adapter.BankCardAdapter;
import com.obnevio.module.view.activity.mine.AddBankCarActivity;
import com.obnevio.module.view.activity.mine.BankCardManageActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseMvpActivity<BankCardPresenter, BankCardModel> implements BankCardContract.View2 {
    private StateView stateView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_bandcard)
    RecyclerView rv_bandcard;
    private BankCardAdapter adapter;
    private List<MultiItemEntity> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankcardactivity_layout);
        stateView = StateView.inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("银行卡");
        // The placeholder is appended before the adapter is built so the first render already
        // shows the add-card row, even before any cards load.
        appendAddCardItem();
        adapter = new BankCardAdapter(dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_bandcard, false, adapter);

    }


    // The trailing empty entry is the "add bank card" item
    private void appendAddCardItem() {
        GetBankEntity.DataBean dataBean = new GetBankEntity.DataBean();
        dataList.add(dataBean);
    }


    @Override
    public void initData() {
        super.initData();
        presenter.getBankCards();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the add row: with two cards the list has size 3, positions
                // 0 and 1 open the manage screen, and position 2 opens the add screen with request
                // code 100.
                if (position == dataList.size() - 1) {
                    Intent intent = new Intent();
                    intent.setClass(BankCardActivity.this, AddBankCarActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(BankCardActivity.this, BankCardManageActivity.class);
                    // Null fields fall back to empty strings so the label never shows the word
                    // null.
                    String bankName = "";
                    String bankType = "";
                    String bankCode = "";
                    if (((GetBankEntity.DataBean) dataList.get(position)).getBankName() != null) {
                        bankName = ((GetBankEntity.DataBean) dataList.get(position)).getBankName();
                    }
                    if (((GetBankEntity.DataBean) dataList.get(position)).getBankType() != null) {
                        bankType = ((GetBankEntity.DataBean) dataList.get(position)).getBankType();
                    }
                    if (((GetBankEntity.DataBean) dataList.get(position)).getBankCode() != null) {
                        // Only codes longer than four characters are cut to their last four:
                        // 6222021234567890 becomes 7890, while a code of four characters or fewer
                        // leaves bankCode empty and the label ends in (尾号).
                        if (((GetBankEntity.DataBean) dataList.get(position)).getBankCode().length() > 4) {
                            bankCode = ((GetBankEntity.DataBean) dataList.get(position)).getBankCode();
                            bankCode = bankCode.substring(bankCode.length() - 4, bankCode.length());
                        }

                    }
                    intent.putExtra("bankName", bankName + bankType + "(尾号" + bankCode + ")");
                    intent.putExtra("userBankId", ((GetBankEntity.DataBean) dataList.get(position)).getUserBankId());
                    startActivityForResult(intent, 200);

                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from either the add screen (100) or the
        // manage screen (200) reloads the list.
        if (resultCode == RESULT_OK) {
            presenter.getBankCards();

        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void showData(Object obj) {
        // obj must be a GetBankEntity; its cards replace the old entries and the add row is
        // appended after them so it stays last.
        dataList.clear();
        GetBankEntity getBankEntity = (GetBankEntity) obj;
        dataList.addAll(getBankEntity.getData());
        appendAddCardItem();
        adapter.setNewData(dataList);


    }

    @Override
    public void hideLoading() {
        // Drops any cards shown and leaves only the add row.
        dataList.clear();
        appendAddCardItem();
        adapter.setNewData(dataList);

    }

    @Override
    public void showMessage(String msg) {
        stateView.setOnLoadingMessage(msg);
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }
}
