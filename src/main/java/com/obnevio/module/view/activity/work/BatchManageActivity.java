/*
 * Menu screen that opens either customer assignment or contact import, both with request code 100.
 * When either returns RESULT_OK, this screen also sets RESULT_OK and closes.
 */
package com.obnevio.module.view.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.customer.selectcustom.SelectCustomActivity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class BatchManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_fp)
    LinearLayout ll_fp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batch_manage_activity);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("批量管理");
        // The assignment row is hidden when canAssignCustomers returns false.
        if (!UiUtils.canAssignCustomers()) {
            ll_fp.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_fp_cust, R.id.ll_txl_import})
    public void isClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_fp_cust:
                intent = new Intent(BatchManageActivity.this, SelectCustomActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_txl_import:
                intent = new Intent(BatchManageActivity.this, BatchImportActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as backing out of either screen, leaves this screen open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Closes without setting a result, so the caller receives RESULT_CANCELED.
     */
    public void back(View view) {
        finish();
    }

}
