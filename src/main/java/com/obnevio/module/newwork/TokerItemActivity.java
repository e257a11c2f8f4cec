/*
 * Shows one of four categories chosen by the integer "type" extra. initViews reads the extra, sets
 * the matching title and adds a WrokFragment built with that type into R.id.root. The header's
 * right button is made visible with an edit icon. Tapping it opens WrokSetUpActivity with the same
 * type. The value is kept in a field so that the click handler reuses the type read at setup.
 */
package com.obnevio.module.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.work.WrokFragment;
import com.obnevio.module.work.setup.WrokSetUpActivity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

public class TokerItemActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    private int type;  //0: 红包拓客 1：拼团优惠 2：砍价活动 3：限时抢购
    /**
     * Set in initViews and left null when type falls outside 0 to 3.
     */
    private WrokFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toker_item_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.work_editor);

        // A missing extra falls back to 0, so an intent without "type" shows the first category. A
        // value outside 0 to 3 reaches default: no title is set and no fragment is added, but the
        // edit button still opens setup with that value.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            //红包拓客
            case 0:
                tv_title.setText("红包拓客");
                fragment = WrokFragment.newInstance(type);
                // commit() schedules the transaction, so the fragment is not yet attached when
                // initViews returns.
                getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
                break;
            //拼团优惠
            case 1:
                tv_title.setText("拼团优惠");
                fragment = WrokFragment.newInstance(type);
                getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
                break;
            //砍价活动
            case 2:
                tv_title.setText("砍价活动");
                fragment = WrokFragment.newInstance(type);
                getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
                break;
            //限时抢购
            case 3:
                tv_title.setText("限时抢购");
                fragment = WrokFragment.newInstance(type);
                getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
                break;
            default:
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @OnClick({R.id.ll_right_img})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                // Passes the stored type, so the setup screen opens for the same category that is
                // shown here.
                startSetUpActivity(type);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到拓客设置界面
     */
    private void startSetUpActivity(int num) {
        Intent intent = new Intent();
        intent.setClass(TokerItemActivity.this, WrokSetUpActivity.class);
        intent.putExtra("type", num);
        startActivity(intent);
    }
}
