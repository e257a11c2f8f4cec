/*
 * Hosts a MessageFlowFragment for texting one client and exposes that client's id, name and phone
 * from the bean passed in the "dataBean" extra. The "type" extra only picks the title: 0, the
 * default, gives the greeting title and any other value gives the invitation title.
 */
package com.obnevio.module.newwork.birthday;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.customer.flow.MessageFlowFragment;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

/**
 * 生日短信
 */

public class BirthdaySendSmsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    private ClientdayEntity.DataBean birthdayData;
    private MessageFlowFragment messageFragment;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday_sendsms_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The getters below read this bean, so they must not be called before initViews has run or
        // when the extra is absent.
        birthdayData = (ClientdayEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tv_title.setText("短信祝福");
        } else {
            tv_title.setText("短信邀请");
        }

    }

    @Override
    public void initData() {
        messageFragment = MessageFlowFragment.newInstance(2);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.root_main, messageFragment)
                .commit();
    }

    //获取客户ID
    public String getClientId() {
        return birthdayData.getClientId();
    }

    //获取客户姓名
    public String getClientName() {
        return birthdayData.getClientName();
    }

    //获取客户电话
    public String getClientPhone() {
        return birthdayData.getClientPhone();
    }

    //返回
    public void back(View view) {
        finish();
    }
}
