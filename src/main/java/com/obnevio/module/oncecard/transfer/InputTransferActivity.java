/*
 * Form for moving part of a card's remaining uses to another person. Picking a card opens
 * MyOnceCardActivity in select mode, and its result fills the card type, device name and remaining
 * count. The receiver's name, phone and the number of uses are typed in. On confirm, checkInput
 * validates the form, and a CardTransferOrderEntity built from session and form data goes to the
 * presenter's inCardData. Any reply through onDataLoaded counts as success: a toast asks to share
 * the order QR code, RESULT_OK is set and the screen closes.
 */
package com.obnevio.module.oncecard.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.requestbean.CardTransferOrderEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.module.oncecard.my.MyOnceCardActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vondear.rxtool.RxRegTool;
import com.yiyanjia.dsdorg.R;

public class InputTransferActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_times)
    MaterialEditText ed_times;
    @BindView(R.id.ed_device)
    MaterialEditText ed_device;
    @BindView(R.id.ed_name)
    MaterialEditText ed_name;
    @BindView(R.id.ed_photo)
    MaterialEditText ed_photo;

    /**
     * Upper bound for the typed use count; stays 0 until a card is picked, so every count is
     * rejected before that.
     */
    private int remainingCount = 0;
    private String cardType;
    private String deviceName;

    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.input_transfer_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("卡项转移");
        stateView = StateView.attach(this);
    }

    @OnClick({R.id.tv_select_card, R.id.tv_sure})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_card:
                Intent intent = new Intent(InputTransferActivity.this, MyOnceCardActivity.class);
                // Request code 100 is matched in onActivityResult, which expects the picked card
                // under the "item" extra.
                intent.putExtra("select", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_sure:
                if (checkInput()) {
                    CardTransferOrderEntity orderEntity = new CardTransferOrderEntity();
                    orderEntity.setCommercialCode(AppSession.getCommercialCode());
                    orderEntity.setUserId(AppSession.getUserId());
                    orderEntity.setDeviceName(deviceName);
                    // The typed use count is sent as the order's orderNumber.
                    orderEntity.setOrderNumber(ed_times.getText().toString());
                    orderEntity.setReceptionName(ed_name.getText().toString());
                    orderEntity.setReceptionPhone(ed_photo.getText().toString());
                    orderEntity.setCardType(cardType);
                    presenter.inCardData(orderEntity);
                }
                break;
        }
    }


    /**
     * Checks, in this order, card chosen, name filled, phone filled, phone format, count filled,
     * then the count's range; the first failure shows a toast and returns false. For an empty
     * field, the field's own hint is used as the message.
     */
    private boolean checkInput() {
        int input_times = 0;
        if (UiUtils.isEmpty(deviceName)) {
            ToastHelper.showErrorToast("请选择卡项");
            return false;
        } else if (UiUtils.isEmpty(ed_name.getText().toString())) {
            ToastHelper.showErrorToast(ed_name.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(ed_photo.getText().toString())) {
            ToastHelper.showErrorToast(ed_photo.getHint().toString());
            return false;
        } else if (!RxRegTool.isMobileExact(ed_photo.getText().toString())) {
            ToastHelper.showErrorToast("请输入正确的手机号码");
            return false;
        } else if (UiUtils.isEmpty(ed_times.getText().toString())) {
            ToastHelper.showErrorToast(ed_times.getHint().toString());
            return false;
        } else {
            // A count that fails to parse, such as "abc" or one beyond int range, leaves
            // input_times at 0 and is rejected by the check below.
            try {
                input_times = Integer.parseInt(ed_times.getText().toString());
            } catch (Exception e) {
            }
            if (input_times <= 0) {
                ToastHelper.showErrorToast("转移次数必须大于0次");
                return false;
            } else if (remainingCount - input_times < 0) {
                ToastHelper.showErrorToast("转移次数不能大于剩余次数");
                return false;
            }
        }
        return true;
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onDataLoaded(Object data) {
        // The reply's content is not inspected; receiving anything is treated as the order being
        // created.
        ToastHelper.showSuccessToast("创建成功，请分享订单二维码");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the picked card's type and device name and shows its name with its remaining
        // count. If that count does not parse, the previous remainingCount is kept.
        if (resultCode == RESULT_OK && requestCode == 100) {
            GetcrdetypeEntity.DataBean item = (GetcrdetypeEntity.DataBean) data.getSerializableExtra("item");
            cardType = item.getCardType();
            deviceName = item.getDeviceName();
            ed_device.setText(item.getProjectName()+"(剩余" + item.getProjectCount() + "次)");
            try {
                remainingCount = Integer.parseInt(item.getProjectCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
