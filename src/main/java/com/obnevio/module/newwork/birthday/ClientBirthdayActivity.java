/*
 * Shows one client's birthday detail from the bean passed under the "item" extra, the key
 * BirthdayActivity writes, and offers three actions. The welfare button opens TokerActivity. The
 * message and invitation buttons open BirthdaySendSmsActivity with the same bean under "dataBean"
 * and type 0 or 1, which that screen uses to pick its title.
 */
package com.obnevio.module.newwork.birthday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.newwork.TokerActivity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

/**
 * 客户生日详情
 */

public class ClientBirthdayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_lable)
    TextView tv_lable;
    @BindView(R.id.tv_birth)
    TextView tv_birth;

    private ClientdayEntity.DataBean birthdayData;
    private String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clientbirthday_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The extra is required: without it, the next line throws.
        birthdayData = (ClientdayEntity.DataBean) getIntent().getSerializableExtra("item");
        clientId = birthdayData.getClientId();
        String clientName = birthdayData.getClientName();
        String clientIcon = birthdayData.getClientIcon();
        String lableName = birthdayData.getLableName();
        String sex = birthdayData.getSex();

        tv_title.setText(clientName + "的生日");
        // Only month and day are shown; the year is left out.
        tv_birth.setText(DateUtils2.formatDate(birthdayData.getClientDay(), "MM月dd日"));
        // Only sex "2" gets the girl placeholder; any other value, including null, gets the male
        // one.
        if ("2".equals(sex)) {    //女孩
            ImageLoader2.loadAuthCircleImage(this, clientIcon, iv_img, R.drawable.work_head_portrait_girl
                    , R.drawable.work_head_portrait_girl);
        } else {   //男孩头像
            ImageLoader2.loadAuthCircleImage(this, clientIcon, iv_img, R.drawable.personal_head_male
                    , R.drawable.personal_head_male);
        }

        // When there is no label, the label view is hidden rather than left blank.
        if (!UiUtils.isEmpty2(lableName)) {
            tv_lable.setText(lableName);
        }else {
            tv_lable.setVisibility(View.GONE);
        }
    }

    //返回
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.iv_birth_welfare, R.id.iv_birth_message, R.id.iv_birth_invitation})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_birth_welfare:
                startActivity(new Intent(this, TokerActivity.class));
                break;
            //短信祝福
            case R.id.iv_birth_message:
                // The whole bean is passed along, so the SMS screen can read id, name and phone
                // without another load.
                startActivity(new Intent(this, BirthdaySendSmsActivity.class).putExtra("dataBean", birthdayData)
                .putExtra("type",0));
                break;
            //短信邀请
            case R.id.iv_birth_invitation:
                startActivity(new Intent(this, BirthdaySendSmsActivity.class).putExtra("dataBean", birthdayData)
                        .putExtra("type",1));
        }
    }
}
