/*
 * Shows the current user's card transfer records as a searchable, paged list, lets an eligible row
 * be cancelled after a confirmation dialog, and lets a row be shared as an encrypted QR code.
 * Every list request goes through presenter.getCardTransfer with the user id, the search text and
 * pageIndex, and answers come back through onResult. A page result appends to transferList, which
 * the adapter also holds, and advances pageIndex. A String result, a new search, clearing the
 * search, or an OK return from the input screen calls reloadData, which resets both before asking
 * again.
 */
package com.obnevio.module.oncecard.transfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.obnevio.module.bean.ShareCardEntity;
import com.obnevio.module.bean.responsebean.GetcardtransferEntity;
import com.obnevio.module.customer.CustomEmptyView;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.module.scan.qrcode.QrCodeUtils;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DesUtils;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the OnceCardView for the presenter, so the presenter drives loading state through
 * showLoading, hideLoading and showMessage, and sends data back through onResult.
 */
public class TransferActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.searchEt)
    EditText searchEt;

    @BindView(R.id.tv_clean)
    TextView tv_clean;

    /**
     * Created in initViews over transferList itself, so changes to that list show after a
     * notifyDataSetChanged call.
     */
    private TransferCardAdapter adapter;

    /**
     * Injected into the activity in initViews and switched between its loading and content states
     * by showLoading and showMessage.
     */
    private StateView stateView;
    /**
     * Its view is set as the adapter's empty view, so it appears whenever transferList has no
     * rows.
     */
    private CustomEmptyView customerHeader;
    private View headerView;
    /**
     * Next page number sent to the presenter as a string: it starts at 0, grows by one for each
     * page result and is reset to 0 by reloadData; after two pages arrive it is 2, so the next
     * load-more asks for "2".
     */
    private int pageIndex = 0;
    /**
     * Must be changed in place (clear, addAll) and never reassigned, because the adapter keeps
     * this same instance.
     */
    private List<GetcardtransferEntity.DataBean> transferList = new ArrayList<>();

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity_layout);

    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("");

        stateView = StateView.inject(this);
        inputMethodManager = (InputMethodManager) getSystemService("");

        adapter = new TransferCardAdapter(R.layout.transfrer_list_adapter_layout, transferList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        customerHeader = new CustomEmptyView(this);
        headerView = customerHeader.getView();
        customerHeader.setTitle("");
        customerHeader.setButtonText("");

        // The empty view's button and the fab both open InputTransferActivity with request code
        // 100, which onActivityResult checks before reloading.
        customerHeader.setListener(new CustomEmptyView.EmptyAddListener() {
            @Override
            public void onAddClick() {
                startActivityForResult(new Intent(TransferActivity.this, InputTransferActivity.class), 100);
            }
        });
        adapter.setEmptyView(headerView);

        // Asks for the page in pageIndex with the current search text; onResult has already
        // advanced pageIndex past the last page it received.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCardTransfer(AppSession.getUserId(), searchEt.getText().toString(), pageIndex + "");
            }
        });
        // Load-more stays off until onResult or hideLoading turns it on, so no load-more request
        // runs before the first page comes back.
        adapter.setEnableLoadMore(false);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TransferActivity.this, InputTransferActivity.class), 100);
            }
        });
        // The two view ids checked here are the ones the adapter registers in convert with
        // addOnClickListener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_cancle) {
                    // A cancel tap opens the dialog only when the row's order state equals the
                    // literal compared here; for any other row the tap does nothing.
                    if ("".equals(transferList.get(position).getOrderState())) {
                        new MaterialDialog.Builder(TransferActivity.this)
                                .content("")
                                .positiveText("")
                                .negativeText("").
                                onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // Sends the row's card order id; a String result from the
                                        // presenter then shows a toast and reloads the list from
                                        // page 0.
                                        presenter.updateCardData(transferList.get(position).getCardOrderId());
                                    }
                                }).
                                onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).
                                cancelable(false)
                                .show();
                    }
                } else if (view.getId() == R.id.tv_share) {
                    // The share payload mixes fields of the tapped row with the phone and name of
                    // the logged-in session.
                    ShareCardEntity shareCardEntity = new ShareCardEntity();

                    shareCardEntity.setReceptionPhone(transferList.get(position).getReceptionPhone());
                    shareCardEntity.setOrC(transferList.get(position).getOrC());
                    shareCardEntity.setOrderNumber(transferList.get(position).getOrderNumber() + "");
                    shareCardEntity.setProjectName(transferList.get(position).getProjectName());
                    shareCardEntity.setSponsorPhone(AppSession.userPhone);
                    shareCardEntity.setReceptionName(AppSession.getUserName());

                    // The payload is turned into JSON, encrypted by DesUtils, and drawn as a 130
                    // dp QR code, with the size converted to pixels for this screen.
                    Gson gson = new Gson();
                    String content = gson.toJson(shareCardEntity);

                    try {
                        Bitmap qrCode = QrCodeUtils.createQrCode(
                                DesUtils.encrypt("", content.getBytes()) + "",
                                UiUtils.dp2px(TransferActivity.this, 130.0F));
                        new ShareSelectorDialog(TransferActivity.this, qrCode, true).show();
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware search key; event is
                // null for keyboard actions, so it is checked first. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    reloadData();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the search box holds text; setText("") in
                // isClick hides it through this callback.
                if (searchEt.getText().toString().length() > 0) {
                    tv_clean.setVisibility(View.VISIBLE);
                } else {
                    tv_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    //隐藏软键盘
    private void hideKeyboard() {
        // Skips the call when the window's soft input mode is STATE_HIDDEN or no view has focus,
        // since the focused view supplies the window token.
        if ((getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // First request, sent with pageIndex 0 and whatever text the search box holds.
        presenter.getCardTransfer(AppSession.getUserId(), searchEt.getText().toString(), pageIndex + "");
    }

    public void reloadData() {
        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once instead of mixing with the new first page.
        pageIndex = 0;
        transferList.clear();
        adapter.notifyDataSetChanged();
        presenter.getCardTransfer(AppSession.getUserId(), searchEt.getText().toString(), pageIndex + "");
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onResult(Object o) {
        if (o instanceof GetcardtransferEntity) {
            // Advances for every page result, including an empty one.
            pageIndex++;
            GetcardtransferEntity list = (GetcardtransferEntity) o;
            transferList.addAll(list.getData());
            adapter.setEnableLoadMore(true);
            // Marks this load-more as finished, so the adapter can ask again when the user scrolls
            // to the end.
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        } else if (o instanceof String) {
            // Any String result is shown as a success toast and followed by a full reload.
            ToastHelper.showSuccessToast((String) o);
            reloadData();
        }
    }

    @Override
    public void hideLoading() {
        adapter.setEnableLoadMore(true);
        // Tells the adapter there are no more pages, which stops further load-more requests until
        // the next onResult re-enables them.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not used; the call only switches the state view back to content.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 100, the input screen, triggers a reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                reloadData();
            }
        }
    }

    /**
     * Wired by TransferActivity_ViewBinding, which routes debounced clicks on both views here.
     */
    @OnClick({R.id.searchTv, R.id.tv_clean})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.searchTv:
                reloadData();
                break;

            case R.id.tv_clean:
                // Empties the query first, so the reload that follows asks for the unfiltered
                // list.
                searchEt.setText("");
                reloadData();
                break;

            default:
                break;
        }
    }
}
