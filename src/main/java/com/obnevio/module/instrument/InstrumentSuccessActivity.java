/*
 * Shows a success screen after a scan, in one of two layouts chosen by the "type" extra. Type 1
 * shows a received card with four labelled rows, and every other value shows a bound device with
 * three values. The time shown is the device clock when the screen opens, and the data comes only
 * from the serializable "item" extra.
 */
package com.obnevio.module.instrument;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.ShareCardEntity;
import com.obnevio.module.bean.responsebean.BingInstrumentEntity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

public class InstrumentSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_1_1)
    TextView tv_1_1;
    @BindView(R.id.tv_2_1)
    TextView tv_2_1;
    @BindView(R.id.tv_3_1)
    TextView tv_3_1;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Read from the intent in initViews. Only the value 1 selects the card layout.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("扫码成功");
        // Uses the current local time rather than any time carried in the intent.
        tv_time.setText(DateUtils2.formatDateTime(System.currentTimeMillis()));
        // Defaults to 2 when no "type" extra is present, which leads into the device branch.
        type=getIntent().getIntExtra("type",2);
        if (type==1){
            // With type 1 the "item" extra must be a ShareCardEntity, otherwise the cast throws.
            ShareCardEntity item = (ShareCardEntity) getIntent().getSerializableExtra("item");
            tv_state.setText("卡项接收成功");
            tv_1_1.setText("卡项名称");
            tv_2_1.setText("卡项次数");
            tv_3_1.setText("发起人");
            tv_1.setText(item.getProjectName());
            // Appends a count unit to the number; for example, an order number of 5 shows as "5次".
            tv_2.setText(item.getOrderNumber()+"次");
            tv_3.setText(item.getReceptionName());
            tv_4.setText(item.getSponsorPhone());
            // Only the card branch shows the fourth row.
            ll_4.setVisibility(View.VISIBLE);
        }
        else {
            tv_state.setText("仪器绑定成功");
            // In this branch the "item" extra must be a BingInstrumentEntity.DataBean. The row
            // labels stay as the layout defines them, and ll_4 keeps its layout visibility.
            BingInstrumentEntity.DataBean item = (BingInstrumentEntity.DataBean) getIntent().getSerializableExtra("item");
            tv_1.setText(item.getDeviceName());
            tv_2.setText(item.getDeviceCode());
            tv_3.setText(item.getCompanyName());

        }
    }
    public void back(View view){
        finish();
    }
}
