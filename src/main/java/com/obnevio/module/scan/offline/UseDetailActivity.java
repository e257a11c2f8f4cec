/*
 * Shows the details of one offline use: device name, amount charged, minutes used and the current
 * time. The "success" intent extra picks a success panel or a code panel. The code panel also
 * shows the first six characters of the entity's key, one per text view. View fields are filled by
 * the generated binding before initViews() reads them. updateItem() repeats the code-panel fill
 * for an entity supplied by the presenter side.
 */
package com.obnevio.module.scan.offline;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.OffLineUseDetailEntity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

public class UseDetailActivity extends BaseMvpActivity<UseDetailPresenter, UseDetailModel> implements UseDetailContract.View2 {

    private static final String TAG = UseDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_count_1)
    TextView tv_count_1;
    @BindView(R.id.tv_count_2)
    TextView tv_count_2;
    @BindView(R.id.tv_count_3)
    TextView tv_count_3;
    @BindView(R.id.tv_count_4)
    TextView tv_count_4;
    @BindView(R.id.tv_count_5)
    TextView tv_count_5;
    @BindView(R.id.tv_count_6)
    TextView tv_count_6;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_deviceName)
    TextView tv_deviceName;
    @BindView(R.id.tv_useMoney)
    TextView tv_useMoney;
    @BindView(R.id.tv_useTime)
    TextView tv_useTime;

    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.rl_success)
    RelativeLayout rl_success;

    /**
     * Injected in initViews() and used only to switch between loading and content states.
     */
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_detail_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);

        tv_title.setText("使用详情");

        // A missing "success" extra counts as false, so the code panel is shown by default.
        if (getIntent().getBooleanExtra("success", false)) {
            rl_success.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);

            // The "entity" extra is expected to be present; only its getData() result is checked
            // for null.
            OffLineUseDetailEntity offLineUseDetailEntity = (OffLineUseDetailEntity) getIntent().getSerializableExtra("entity");
            if (offLineUseDetailEntity.getData() != null) {
                // Empty values become "" so the labels never show "null".
                String deviceName = UiUtils.isEmpty(offLineUseDetailEntity.getData().getDeviceName()) ? "" : offLineUseDetailEntity.getData().getDeviceName();
                String useMoney = UiUtils.isEmpty(offLineUseDetailEntity.getData().getUseMoney()) ? "" : offLineUseDetailEntity.getData().getUseMoney();
                try {
                    // Formats to two decimals, so "12.5" becomes "12.50". An empty or non-numeric
                    // value throws, is caught, and is left as it was, so an empty amount shows
                    // only the currency suffix.
                    useMoney = String.format("%.2f", Double.parseDouble(useMoney));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String useTime = UiUtils.isEmpty(offLineUseDetailEntity.getData().getUseTime()) ? "" : offLineUseDetailEntity.getData().getUseTime();

                tv_deviceName.setText(deviceName);
                tv_useMoney.setText(useMoney + "元");
                tv_useTime.setText(useTime + " 分钟");
            }
        } else {
            OffLineUseDetailEntity offLineUseDetailEntity = (OffLineUseDetailEntity) getIntent().getSerializableExtra("entity");
            if (offLineUseDetailEntity.getData() != null) {
                String deviceName = UiUtils.isEmpty(offLineUseDetailEntity.getData().getDeviceName()) ? "" : offLineUseDetailEntity.getData().getDeviceName();
                String useMoney = UiUtils.isEmpty(offLineUseDetailEntity.getData().getUseMoney()) ? "" : offLineUseDetailEntity.getData().getUseMoney();
                try {
                    useMoney = String.format("%.2f", Double.parseDouble(useMoney));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String useTime = UiUtils.isEmpty(offLineUseDetailEntity.getData().getUseTime()) ? "" : offLineUseDetailEntity.getData().getUseTime();

                tv_deviceName.setText(deviceName);
                tv_useMoney.setText(useMoney + "元");
                tv_useTime.setText(useTime + " 分钟");

                // A key needs at least six characters. Only the first six are shown, so "1234567"
                // fills the boxes with 1 to 6 and drops the 7. Shorter keys leave the boxes
                // untouched.
                if (!UiUtils.isEmpty(offLineUseDetailEntity.getData().getKey()) && offLineUseDetailEntity.getData().getKey().length() > 5) {
                    try {
                        String code = offLineUseDetailEntity.getData().getKey();

                        tv_count_1.setText(Character.toString(code.charAt(0)));
                        tv_count_2.setText(Character.toString(code.charAt(1)));
                        tv_count_3.setText(Character.toString(code.charAt(2)));
                        tv_count_4.setText(Character.toString(code.charAt(3)));
                        tv_count_5.setText(Character.toString(code.charAt(4)));
                        tv_count_6.setText(Character.toString(code.charAt(5)));
                    } catch (Exception e) {
                        LogUtils.debug(TAG, "UseDetailActivity:" + e.toString());
                    }
                }
            }
        }

        // The time shown is when the screen was built, not a time taken from the entity.
        tv_time.setText(DateUtils2.formatNow("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Its public signature with a View parameter fits an XML onClick handler.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Fills the same labels and code boxes as initViews() but leaves panel visibility alone. It
     * expects obj to be an OffLineUseDetailEntity with non-null data, and position is not used.
     */
    @Override
    public void updateItem(Object obj, int position) {
        OffLineUseDetailEntity offLineUseDetailEntity = (OffLineUseDetailEntity) obj;
        String deviceName = UiUtils.isEmpty(offLineUseDetailEntity.getData().getDeviceName()) ? "" : offLineUseDetailEntity.getData().getDeviceName();
        String useMoney = UiUtils.isEmpty(offLineUseDetailEntity.getData().getUseMoney()) ? "" : offLineUseDetailEntity.getData().getUseMoney();
        try {
            useMoney = String.format("%.2f", Double.parseDouble(useMoney));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String useTime = UiUtils.isEmpty(offLineUseDetailEntity.getData().getUseTime()) ? "" : offLineUseDetailEntity.getData().getUseTime();

        tv_deviceName.setText(deviceName);
        tv_useMoney.setText(useMoney + "元");
        tv_useTime.setText(useTime + " 分钟");

        if (!UiUtils.isEmpty(offLineUseDetailEntity.getData().getKey()) && offLineUseDetailEntity.getData().getKey().length() > 5) {
            try {
                String code = offLineUseDetailEntity.getData().getKey();

                tv_count_1.setText(Character.toString(code.charAt(0)));
                tv_count_2.setText(Character.toString(code.charAt(1)));
                tv_count_3.setText(Character.toString(code.charAt(2)));
                tv_count_4.setText(Character.toString(code.charAt(3)));
                tv_count_5.setText(Character.toString(code.charAt(4)));
                tv_count_6.setText(Character.toString(code.charAt(5)));
            } catch (Exception e) {
                LogUtils.debug(TAG, "UseDetailActivity:" + e.toString());
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; the state view just switches back to content.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

}
