/*
 * Lists card items and routes taps according to the extras the screen was opened with. With
 * "scan", cards are loaded by card type and device name for the session user. A tap on a row's
 * root then asks for confirmation and returns the row's client id and card type. With "select",
 * any child tap returns the whole item. Otherwise the row buttons open the usage record, booking
 * or booking record screens. "team" loads the cards of the "userId" extra under the "title" extra;
 * the default loads the session user's cards. A booking that returns RESULT_OK reloads the list in
 * the same mode.
 */
package com.obnevio.module.oncecard.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次卡
 */
public class MyOnceCardActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView rv;

    private CardListAdapter adapter;
    /**
     * Passed by reference to the adapter, so showData must change this list in place rather than
     * replace it.
     */
    private List<GetcrdetypeEntity.DataBean> cardList = new ArrayList<>();
    private StateView stateView;
    private EmptyView placeholderHelper;
    private View placeholderView;
    private boolean selectMode = false;
    private boolean isMine;
    private Context context;
    /**
     * Read once in initViews; it picks the loader and makes root taps open the confirm dialog.
     */
    private boolean scan;
    /**
     * Only used in the confirm dialog's text.
     */
    private String cardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.myoncecard_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        selectMode = getIntent().getBooleanExtra("select", false);
        isMine = getIntent().getBooleanExtra("isMine", false);
        tv_title.setText("我的卡项");
        stateView = StateView.inject(this);
        placeholderHelper = new EmptyView(this);
        placeholderView = placeholderHelper.getView();
        adapter = new CardListAdapter(R.layout.myoncecard_adapter_layout, cardList, selectMode);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        // Load more is turned off, so a single response fills the list.
        adapter.setEnableLoadMore(false);
        boolean team = getIntent().getBooleanExtra("team", false);
        scan = getIntent().getBooleanExtra("scan", false);
        // Scan wins over team, and team wins over the default. With both flags set, cards load by
        // type and device and the title stays 我的卡项.
        if (scan) {
            String cardType = getIntent().getStringExtra("cardType");
            cardName = getIntent().getStringExtra("cardName");
            String deviceName = getIntent().getStringExtra("deviceName");
            presenter.getCrdeTypeByParams(AppSession.getUserId(), cardType, deviceName);

        } else if (team) {


            tv_title.setText(getIntent().getStringExtra("title"));
            presenter.getCrdeType(getIntent().getStringExtra("userId"));
        } else {
            presenter.getCrdeType(AppSession.getUserId());
        }


    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The position indexes cardList directly, which holds because the adapter shares
                // the same list.
                GetcrdetypeEntity.DataBean item = cardList.get(position);
                //扫码消耗次数
                if (view.getId() == R.id.root && scan) {
                    // The dialog cannot be dismissed outside its buttons, so the user must confirm
                    // or cancel. Its text pairs the row's client name with the cardName extra.
                    new MaterialDialog.Builder(context)
                            .content("确认消耗" + item.getClientName() + "  " + cardName + " 1次")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback()
                            {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                {

                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("clientId", item.getClientId());
                                    intent.putExtra("cardType", item.getCardType());

                                    // The caller receives clientId and cardType from this row, and
                                    // the screen closes.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback()
                            {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                } else if (selectMode) {
                    Intent intent = new Intent();
                    intent.putExtra("item", item);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    switch (view.getId()) {
                        case R.id.tv_user_record:
                            Intent intent = new Intent(MyOnceCardActivity.this, MyOnceCardRecordActivity.class);
                            intent.putExtra("title", "¥ " + UiUtils.nullToEmpty(item.getProjectPrice()) + "    " + item.getProjectName());
                            LogUtils.debug("deviceName", "deviceName:" + item.getDeviceName());
                            intent.putExtra("deviceName", item.getDeviceName());
                            intent.putExtra("cardType", item.getCardType());
                            intent.putExtra("clientId", item.getClientId());
                            intent.putExtra("isMine", isMine);
                            // The user id is forwarded only for someone else's cards; for the
                            // user's own cards the record screen is told so through "isMine".
                            if (!isMine) {
                                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                            }
                            startActivity(intent);
                            break;

                        case R.id.tv_aoppoinment_comsumer:
                            Intent intent2 = new Intent(MyOnceCardActivity.this
                                    , AppoinmentGuestActivity.class);
                            intent2.putExtra("item", item);

                            // Request code 18 is what onActivityResult checks to reload after a
                            // successful booking.
                            MyOnceCardActivity.this.startActivityForResult(intent2, 18);
                            break;
                        case R.id.tv_aoppoinment_record:
                            Intent intent3 = new Intent(MyOnceCardActivity.this, MyOppionmentGuestRecordActivity.class);
                            intent3.putExtra("myOppionmentGuestRecordList", item.getCardRelationsList());
                            intent3.putExtra("projectName", item.getProjectName());
                            MyOnceCardActivity.this.startActivity(intent3);
                            break;
                    }
                }

            }
        });
    }


    public void back(View view) {
        finish();
    }


    @Override
    public void showData(Object data) {
        // Both branches do the same work: the list is emptied and refilled with the response data,
        // then the adapter is told to redraw.
        cardList.clear();
        if (scan) {
            GetcrdetypeEntity entity = (GetcrdetypeEntity) data;
            cardList.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        } else {
            GetcrdetypeEntity entity = (GetcrdetypeEntity) data;
            cardList.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18 && resultCode == RESULT_OK) {
            // Reloads in the same mode the screen opened in.
            if (scan) {
                presenter.getCrdeTypeByParams(AppSession.getUserId(), getIntent().getStringExtra("cardType"), getIntent().getStringExtra("deviceName"));
            } else if (getIntent().getBooleanExtra("team", false)) {
                presenter.getCrdeType(getIntent().getStringExtra("userId"));
            } else {
                presenter.getCrdeType(AppSession.getUserId());
            }
        }
    }

    /**
     * Sets the placeholder as the adapter's empty view, which is displayed whenever the list has
     * no items.
     */
    @Override
    public void hideLoading() {
        adapter.setEmptyView(placeholderView);
    }


    /**
     * The presenter's showMessage call puts the screen into its loading state.
     */
    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    /**
     * The presenter's showLoading call returns the screen to its content.
     */
    @Override
    public void showLoading() {
        stateView.showContent();
    }
}
