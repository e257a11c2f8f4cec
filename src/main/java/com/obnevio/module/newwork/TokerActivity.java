/*
 * Shows a menu screen whose title comes from MyApplication.identifier and routes each tap by view
 * id. The four rows rl_1 to rl_4 each open TokerItemActivity with an integer "type" extra from 0
 * to 3. Rows rl_5 and rl_6 only show a toast, and the record link opens TokerRecordActivity. The
 * click wiring and the tv_title lookup are done by TokerActivity_ViewBinding, which calls isClick
 * for every listed id.
 */
package com.obnevio.module.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.MyApplication;
import com.obnevio.module.work.record.TokerRecordActivity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.ToastHelper;
import com.yiyanjia.dsdorg.R;

public class TokerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toker_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // tv_title must already be bound by TokerActivity_ViewBinding, or this line throws
        // NullPointerException.
        tv_title.setText(MyApplication.identifier);
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.tv_toker_record})
    public void isClick(View view) {
        switch (view.getId()) {
            //红包拓客
            case R.id.rl_1:
                Intent intent0 = new Intent(this, TokerItemActivity.class);
                // TokerItemActivity reads "type" with a default of 0 and uses it to pick the title
                // and the fragment. The values sent here must stay within its cases 0 to 3.
                intent0.putExtra("type", 0);
                startActivity(intent0);
                break;
            //拼团优惠
            case R.id.rl_2:
                Intent intent1 = new Intent(this, TokerItemActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            //砍价活动
            case R.id.rl_3:
                Intent intent2 = new Intent(this, TokerItemActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            //限时抢购
            case R.id.rl_4:
                Intent intent3 = new Intent(this, TokerItemActivity.class);
                intent3.putExtra("type", 3);
                startActivity(intent3);
                break;
            // Rows 5 and 6 have no destination screen and only show a toast.
            case R.id.rl_5:
                ToastHelper.showSuccessToast("敬请期待");
                break;
            case R.id.rl_6:
                ToastHelper.showSuccessToast("敬请期待");
                break;
            //拓客记录
            case R.id.tv_toker_record:
                openActivity(TokerRecordActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Ends this activity and returns to the screen that started it.
     */
    public void back(View view) {
        finish();
    }
}
